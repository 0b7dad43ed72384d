/*
 * Binds a pre-order product-spec selector dialog's state to its view tree and keeps the views in
 * step with that state. The dialog object supplies twelve observable values and eight click
 * commands, and a theme source supplies the colours and dark-mode flag. Each observable change or
 * new dialog sets a bit in a shared dirty mask, and executeBindings later takes a snapshot of that
 * mask and redraws only the views whose bits are set. Within one pass it derives more bits locally
 * to choose between focus and border backgrounds, and between dark and light drawables. Two
 * included sub-layouts (a background and a toast) are invalidated, given the lifecycle owner and
 * executed together with this binding.
 */
package com.zaldarel.szpos.databinding;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableFloat;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.zaldarel.szpos.R;
import com.zaldarel.szpos.binding.viewadapter.appcompattextview.ViewAdapter;
import com.zaldarel.szpos.dialog.PreOrderPluSelectorDialog;
import com.zaldarel.szpos.tool.APPConstance;
import com.zaldarel.szpos.tool.ThemeMode;
import com.zaldarel.szpos.tool.command.BindingCommand;
import com.zaldarel.szpos.tool.databinding.ContentDialogBgBinding;
import com.zaldarel.szpos.tool.databinding.ToastMyBinding;
import com.youth.banner.Banner;

public class DialogPreOrderPluSelectorBindingImpl extends DialogPreOrderPluSelectorBinding  {

    /**
     * Describes the included layouts: which slots of the binding array they fill and which layout
     * resources they come from.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 39 slots means binding-array indexes 0 to 38, which matches the size passed to
        // mapBindings in the public constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(39);
        // The root layout, index 0, includes the two sub-layouts. Their bindings land in slots 33
        // and 34, and the constructor casts those slots to ContentDialogBgBinding and
        // ToastMyBinding.
        sIncludes.setIncludes(0,
            new String[] {"content_dialog_bg", "toast_my"},
            new int[] {33, 34},
            new int[] { R.layout.content_dialog_bg,
                            R.layout.toast_my});
        // Maps view ids to slots 35 to 38 for views that have an id but no bound expression. Those
        // slots are handed straight to the superclass constructor, and executeBindings never
        // touches them.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lyBtn, 35);
        sViewsWithIds.put(R.id.lineCentre, 36);
        sViewsWithIds.put(R.id.imgBanner, 37);
        sViewsWithIds.put(R.id.lineDash, 38);
    }
    // views
    @NonNull
    private final ContentDialogBgBinding contentDialogBg;
    @NonNull
    private final RelativeLayout dialogRoot;
    @NonNull
    private final ToastMyBinding toastMy;
    /**
     * The twelve text views from text11 to text32 only ever receive the theme text colour, and
     * each is set once per theme pass.
     */
    @NonNull
    private final TextView text11;
    /**
     * Six spec option rows: option12, 16, 20 and 24 follow checkedSpecFirst_1 to _4, and option29
     * and 31 follow checkedSpecSecond_1 and _2. Each row gets a click command and a focus or
     * border background.
     */
    @NonNull
    private final LinearLayout option12;
    @NonNull
    private final TextView text13;
    /**
     * Four indicator strips, each sitting beside one of the first four option rows. Each is
     * painted green_32d when its spec is checked and grey_d2 when it is not.
     */
    @NonNull
    private final View indicator14;
    @NonNull
    private final TextView text15;
    @NonNull
    private final LinearLayout option16;
    @NonNull
    private final TextView text17;
    @NonNull
    private final View indicator18;
    @NonNull
    private final TextView text19;
    @NonNull
    private final LinearLayout option20;
    @NonNull
    private final TextView text21;
    @NonNull
    private final View indicator22;
    @NonNull
    private final TextView text23;
    @NonNull
    private final LinearLayout option24;
    @NonNull
    private final TextView text25;
    @NonNull
    private final View indicator26;
    @NonNull
    private final TextView text27;
    @NonNull
    private final TextView text28;
    @NonNull
    private final LinearLayout option29;
    @NonNull
    private final TextView text30;
    @NonNull
    private final LinearLayout option31;
    @NonNull
    private final TextView text32;
    /**
     * Three dots marking banner pages 0, 1 and 2. Their background follows the theme and their
     * alpha follows bannerPos.
     */
    @NonNull
    private final ImageView dot6;
    @NonNull
    private final ImageView dot7;
    @NonNull
    private final ImageView dot8;
    // bits 0x1..0x800: observable fields of the dialog, 0x1000: the dialog itself, 0x2000: theme (full rebind)
    private long mDirtyFlags = -1L;
    /**
     * Cleared and checked together with mDirtyFlags under the same lock. Both start at -1, which
     * means all bits set, until the constructor's invalidateAll replaces them.
     */
    private long mDirtyFlags_1 = -1L;

    /**
     * Public entry point. mapBindings walks the root view tree once and fills a 39-slot array from
     * the binding tags and sViewsWithIds, and the private constructor then casts each slot into a
     * field.
     */
    public DialogPreOrderPluSelectorBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 39, sIncludes, sViewsWithIds));
    }
    private DialogPreOrderPluSelectorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 12 is the number of observable slots this binding can register, matching local field ids
        // 0 to 11 in onFieldChange and updateRegistration.
        super(bindingComponent, root, 12
            , (RelativeLayout) bindings[2]
            , (AppCompatTextView) bindings[3]
            , (AppCompatTextView) bindings[4]
            , (AppCompatImageView) bindings[5]
            , (Banner) bindings[37]
            , (View) bindings[36]
            , (View) bindings[38]
            , (LinearLayout) bindings[35]
            , (TextView) bindings[9]
            , (TextView) bindings[10]
            , (TextView) bindings[1]
            );
        // The tags on bound views were only needed by mapBindings to find them, so they are
        // cleared once the views are held in fields.
        this.contentLayout.setTag(null);
        this.dialogBtnCancel.setTag(null);
        this.dialogBtnSure.setTag(null);
        this.img.setTag(null);
        this.contentDialogBg = (ContentDialogBgBinding) bindings[33];
        // Registers the included background binding as a child of this one. It is also
        // invalidated, given the lifecycle owner and executed from this class.
        setContainedBinding(this.contentDialogBg);
        this.dialogRoot = (RelativeLayout) bindings[0];
        this.dialogRoot.setTag(null);
        this.toastMy = (ToastMyBinding) bindings[34];
        // Same registration for the included toast binding, which receives the icon, the text and
        // the no-background flag during executeBindings.
        setContainedBinding(this.toastMy);
        this.text11 = (TextView) bindings[11];
        this.text11.setTag(null);
        this.option12 = (LinearLayout) bindings[12];
        this.option12.setTag(null);
        this.text13 = (TextView) bindings[13];
        this.text13.setTag(null);
        this.indicator14 = (View) bindings[14];
        this.indicator14.setTag(null);
        this.text15 = (TextView) bindings[15];
        this.text15.setTag(null);
        this.option16 = (LinearLayout) bindings[16];
        this.option16.setTag(null);
        this.text17 = (TextView) bindings[17];
        this.text17.setTag(null);
        this.indicator18 = (View) bindings[18];
        this.indicator18.setTag(null);
        this.text19 = (TextView) bindings[19];
        this.text19.setTag(null);
        this.option20 = (LinearLayout) bindings[20];
        this.option20.setTag(null);
        this.text21 = (TextView) bindings[21];
        this.text21.setTag(null);
        this.indicator22 = (View) bindings[22];
        this.indicator22.setTag(null);
        this.text23 = (TextView) bindings[23];
        this.text23.setTag(null);
        this.option24 = (LinearLayout) bindings[24];
        this.option24.setTag(null);
        this.text25 = (TextView) bindings[25];
        this.text25.setTag(null);
        this.indicator26 = (View) bindings[26];
        this.indicator26.setTag(null);
        this.text27 = (TextView) bindings[27];
        this.text27.setTag(null);
        this.text28 = (TextView) bindings[28];
        this.text28.setTag(null);
        this.option29 = (LinearLayout) bindings[29];
        this.option29.setTag(null);
        this.text30 = (TextView) bindings[30];
        this.text30.setTag(null);
        this.option31 = (LinearLayout) bindings[31];
        this.option31.setTag(null);
        this.text32 = (TextView) bindings[32];
        this.text32.setTag(null);
        this.dot6 = (ImageView) bindings[6];
        this.dot6.setTag(null);
        this.dot7 = (ImageView) bindings[7];
        this.dot7.setTag(null);
        this.dot8 = (ImageView) bindings[8];
        this.dot8.setTag(null);
        this.tvFee.setTag(null);
        this.tvName.setTag(null);
        this.tvTitle.setTag(null);
        // After the root is tagged with this binding, invalidateAll schedules the first full pass
        // so every view gets its value before it is shown.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 8192 is 0x2000, the theme bit. Every field check in executeBindings masks with
                // 0x3000 plus its own bit, so this one bit alone makes the next pass recompute
                // every section.
                mDirtyFlags = 8192L;
                mDirtyFlags_1 = 0L;
        }
        // The included bindings are invalidated too, otherwise they would keep their old values
        // after a full rebind.
        contentDialogBg.invalidateAll();
        toastMy.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Both flag words are read under the same lock that the setters and change handlers
            // use, so a bit set on another thread is not missed.
            if ((mDirtyFlags != 0) || (mDirtyFlags_1 != 0)) {
                return true;
            }
        }
        // Pending work in either included layout also counts, because their bindings run from this
        // class's executeBindings.
        if (contentDialogBg.hasPendingBindings()) {
            return true;
        }
        if (toastMy.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 10 is the variable id of the dialog. Any other id leaves this binding untouched and
        // returns false, so the caller knows the variable is not used here.
        if (10 == variableId) {
            setDialog((PreOrderPluSelectorDialog) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setDialog(@Nullable PreOrderPluSelectorDialog dialog) {
        // Only the flag update is inside the lock. executeBindings copies mDialog once into a
        // local, so a pass uses one dialog throughout.
        this.mDialog = dialog;
        synchronized(this) {
            // Bit 0x1000 is part of every field mask, so with a new dialog the next pass reads
            // each observable from it again, re-registers each one and recopies the click
            // commands.
            mDirtyFlags |= 0x1000L;
        }
        // Notifies listeners on this binding that variable 10 changed, then schedules the rebind
        // that applies the new dialog.
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The same owner is passed down so both included layouts observe under the same lifecycle
        // as the parent.
        super.setLifecycleOwner(lifecycleOwner);
        contentDialogBg.setLifecycleOwner(lifecycleOwner);
        toastMy.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings. Slot n belongs
        // to one dialog observable and its handler sets dirty bit 1<<n; for example, slot 10
        // (bannerPos) sets 0x400. Returning true asks for a rebind, and an unknown slot returns
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeDialogCheckedSpecFirst1((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeDialogCheckedSpecSecond2((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeDialogCheckedSpecFirst2((ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeDialogBgAlpha((ObservableFloat) object, fieldId);
            case 4 :
                return onChangeDialogTipMsg((ObservableField<String>) object, fieldId);
            case 5 :
                return onChangeDialogPluImgPath((ObservableField<String>) object, fieldId);
            case 6 :
                return onChangeDialogTipMsgIco((ObservableField<APPConstance.NoticeIcon>) object, fieldId);
            case 7 :
                return onChangeDialogCheckedSpecFirst3((ObservableBoolean) object, fieldId);
            case 8 :
                return onChangeDialogTotalFeeStr((ObservableField<String>) object, fieldId);
            case 9 :
                return onChangeDialogCheckedSpecSecond1((ObservableBoolean) object, fieldId);
            case 10 :
                return onChangeDialogBannerPos((ObservableInt) object, fieldId);
            case 11 :
                return onChangeDialogCheckedSpecFirst4((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 means the observable as a whole changed, so only then is the bit set and true
     * returned. The other eleven handlers below follow the same pattern and differ only in the
     * bit.
     */
    private boolean onChangeDialogCheckedSpecFirst1(ObservableBoolean DialogCheckedSpecFirst1, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogCheckedSpecSecond2(ObservableBoolean DialogCheckedSpecSecond2, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogCheckedSpecFirst2(ObservableBoolean DialogCheckedSpecFirst2, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogBgAlpha(ObservableFloat DialogBgAlpha, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogTipMsg(ObservableField<String> DialogTipMsg, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogPluImgPath(ObservableField<String> DialogPluImgPath, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogTipMsgIco(ObservableField<APPConstance.NoticeIcon> DialogTipMsgIco, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogCheckedSpecFirst3(ObservableBoolean DialogCheckedSpecFirst3, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogTotalFeeStr(ObservableField<String> DialogTotalFeeStr, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogCheckedSpecSecond1(ObservableBoolean DialogCheckedSpecSecond1, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * bannerPos is slot 10. Its bit 0x400 makes the next pass recompute the dot alphas and nothing
     * else that depends on the dialog.
     */
    private boolean onChangeDialogBannerPos(ObservableInt DialogBannerPos, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogCheckedSpecFirst4(ObservableBoolean DialogCheckedSpecFirst4, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The snapshot is taken and both words are zeroed inside the lock. A change that arrives
        // while the views are being updated sets a fresh bit and schedules another pass instead of
        // being lost.
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
            mDirtyFlags_1 = 0;
        }
        // A single local copy of the dialog keeps the whole pass consistent even if setDialog runs
        // concurrently.
        PreOrderPluSelectorDialog dialog = mDialog;

        // Theme values start as zero or null. Each one is assigned and applied only when the theme
        // bit 0x2000 is in the snapshot.
        int textColor = 0;
        GradientDrawable dialogContentBgDrawable = null;
        Drawable dialogTitleBgDrawable = null;
        int dialogNormalTextColor = 0;
        int dialogTextColor = 0;
        Drawable dot6Drawable = null;
        Drawable dot7Drawable = null;
        Drawable dot8Drawable = null;
        // Theme pass: reads every colour and drawable once, and records darkMode as extra bits in
        // the local dirtyFlags.
        if ((dirtyFlags & 0x2000L) != 0) {
            textColor = ThemeMode.textColor();
            dialogContentBgDrawable = ThemeMode.getDialogContentBG();
            boolean darkMode = ThemeMode.darkMode();
            dialogTitleBgDrawable = ThemeMode.getDialogTitleBG();
            dialogNormalTextColor = ThemeMode.getText();
            dialogTextColor = ThemeMode.positiveBtnTxtColor();

            // The bits ORed here, and in the conditionals below, exist only in this local copy for
            // this pass. They are never written back to mDirtyFlags.
            if (darkMode) {
                dirtyFlags |= 0x8000L | 0x800000000L | 36028797018963968L;
            }
            else {
                dirtyFlags |= 0x4000L | 0x400000000L | 18014398509481984L;
            }
            // Each bit set earlier to choose a spec background, focus or border, gets a sibling
            // bit for the dark or light variant. This only matters for bits already present, for
            // example from a field change handled in this same snapshot.
            if ((dirtyFlags & 0x200000000L) != 0) {
                dirtyFlags |= darkMode ? 524288L : 262144L;
            }
            if ((dirtyFlags & 0x1000000000L) != 0) {
                dirtyFlags |= darkMode ? 2097152L : 1048576L;
            }
            if ((dirtyFlags & 0x4000000000000L) != 0) {
                dirtyFlags |= darkMode ? 33554432L : 16777216L;
            }
            if ((dirtyFlags & 0x200000000000L) != 0) {
                dirtyFlags |= darkMode ? 134217728L : 67108864L;
            }
            if ((dirtyFlags & 0x8000000000000L) != 0) {
                dirtyFlags |= darkMode ? 8796093022208L : 4398046511104L;
            }
            if ((dirtyFlags & 0x100000000000L) != 0) {
                dirtyFlags |= darkMode ? 140737488355328L : 70368744177664L;
            }
            if ((dirtyFlags & 0x10000000L) != 0) {
                dirtyFlags |= darkMode ? 9007199254740992L : 4503599627370496L;
            }
            if ((dirtyFlags & 0x20000000L) != 0) {
                dirtyFlags |= darkMode ? 144115188075855872L : 72057594037927936L;
            }
            if ((dirtyFlags & 0x4000000000L) != 0) {
                dirtyFlags |= darkMode ? 576460752303423488L : 288230376151711744L;
            }
            if ((dirtyFlags & 0x8000000000L) != 0) {
                dirtyFlags |= darkMode ? 2305843009213693952L : 1152921504606846976L;
            }
            if ((dirtyFlags & 0x100000000L) != 0) {
                dirtyFlags |= darkMode ? Long.MIN_VALUE : 4611686018427387904L;
            }

            // The three page dots use dot_white on a dark theme and dot_dark otherwise. Each is
            // resolved against its own view's context.
            dot8Drawable = AppCompatResources.getDrawable(dot8.getContext(), darkMode ? R.drawable.dot_white : R.drawable.dot_dark);
            dot7Drawable = AppCompatResources.getDrawable(dot7.getContext(), darkMode ? R.drawable.dot_white : R.drawable.dot_dark);
            dot6Drawable = AppCompatResources.getDrawable(dot6.getContext(), darkMode ? R.drawable.dot_white : R.drawable.dot_dark);
        }

        // These defaults apply when the dialog or one of its observables is null. An unchecked
        // state, alpha 0, null text and a null command are what the views then receive.
        boolean dialogCheckedSpecFirst12 = false;
        int indicator14Color = 0;
        boolean dialogCheckedSpecSecond22 = false;
        boolean dialogCheckedSpecFirst22 = false;
        int indicator18Color = 0;
        float dialogBgAlphaGet = 0.0F;
        String dialogTipMsgGet = null;
        String dialogPluImgPathGet = null;
        APPConstance.NoticeIcon dialogTipMsgIcoGet = null;
        boolean dialogCheckedSpecFirst32 = false;
        int indicator22Color = 0;
        String tvFeeText = null;
        boolean dialogCheckedSpecSecond12 = false;
        float dot6Alpha = 0.0F;
        float dot7Alpha = 0.0F;
        float dot8Alpha = 0.0F;
        boolean dialogCheckedSpecFirst42 = false;
        int indicator26Color = 0;
        BindingCommand sureOnClick = null;
        BindingCommand closeOnClick = null;
        BindingCommand specFirstOnClick1 = null;
        BindingCommand specFirstOnClick2 = null;
        BindingCommand specFirstOnClick3 = null;
        BindingCommand specFirstOnClick4 = null;
        BindingCommand specSecondOnClick1 = null;
        BindingCommand specSecondOnClick2 = null;

        // 0x3fff covers the twelve field bits plus 0x1000 (dialog) and 0x2000 (theme), so this
        // block is skipped only when nothing relevant changed.
        if ((dirtyFlags & 0x3fffL) != 0) {
            if ((dirtyFlags & 0x3001L) != 0) {
                ObservableBoolean dialogCheckedSpecFirst1 = null;
                if (dialog != null) {
                    dialogCheckedSpecFirst1 = dialog.checkedSpecFirst_1;
                }
                // Points slot 0 at the dialog's current observable, so a later change to it
                // reaches onFieldChange with id 0. With a null dialog, null is registered.
                updateRegistration(0, dialogCheckedSpecFirst1);
                if (dialogCheckedSpecFirst1 != null) {
                    dialogCheckedSpecFirst12 = dialogCheckedSpecFirst1.get();
                }
                // The checked state becomes a selection bit: one bit for the focus background and
                // the other for the border background of option12. The drawable block further down
                // acts on it.
                if (dialogCheckedSpecFirst12) {
                        dirtyFlags |= 0x8000000000000L;
                }
                else {
                        dirtyFlags |= 0x4000000000000L;
                }
                // The indicator colour is chosen here directly, without a theme variant: green_32d
                // when checked and grey_d2 when not.
                indicator14Color = getColorFromResource(indicator14, dialogCheckedSpecFirst12 ? R.color.green_32d : R.color.grey_d2);
            }
            if ((dirtyFlags & 0x3002L) != 0) {
                ObservableBoolean dialogCheckedSpecSecond2 = null;
                if (dialog != null) {
                    dialogCheckedSpecSecond2 = dialog.checkedSpecSecond_2;
                }
                // Slot 1 follows checkedSpecSecond_2, which drives option31's background only.
                // There is no indicator strip for the second spec group.
                updateRegistration(1, dialogCheckedSpecSecond2);
                if (dialogCheckedSpecSecond2 != null) {
                    dialogCheckedSpecSecond22 = dialogCheckedSpecSecond2.get();
                }
                if (dialogCheckedSpecSecond22) {
                        dirtyFlags |= 0x8000000000L;
                }
                else {
                        dirtyFlags |= 0x4000000000L;
                }
            }
            // The eight click commands are copied only when the dialog or theme bit is set. Their
            // own changes are not observed, so replacing a command on the same dialog has no
            // effect until setDialog or invalidateAll.
            if ((dirtyFlags & 0x3000L) != 0 && dialog != null) {
                specFirstOnClick3 = dialog.specFirstOnClickCommand_3;
                sureOnClick = dialog.sureOnClickCommand;
                closeOnClick = dialog.closeOnClickCommand;
                specSecondOnClick2 = dialog.specSecondOnClickCommand_2;
                specFirstOnClick4 = dialog.specFirstOnClickCommand_4;
                specSecondOnClick1 = dialog.specSecondOnClickCommand_1;
                specFirstOnClick1 = dialog.specFirstOnClickCommand_1;
                specFirstOnClick2 = dialog.specFirstOnClickCommand_2;
            }
            if ((dirtyFlags & 0x3004L) != 0) {
                ObservableBoolean dialogCheckedSpecFirst2 = null;
                if (dialog != null) {
                    dialogCheckedSpecFirst2 = dialog.checkedSpecFirst_2;
                }
                // Slot 2 follows checkedSpecFirst_2. It sets two bits per branch, and only the
                // larger of each pair is later used to choose option16's drawable.
                updateRegistration(2, dialogCheckedSpecFirst2);
                if (dialogCheckedSpecFirst2 != null) {
                    dialogCheckedSpecFirst22 = dialogCheckedSpecFirst2.get();
                }
                if (dialogCheckedSpecFirst22) {
                        dirtyFlags |= 0x800000L;
                        dirtyFlags |= 0x2000000000L;
                }
                else {
                        dirtyFlags |= 0x400000L;
                        dirtyFlags |= 0x1000000000L;
                }
                indicator18Color = getColorFromResource(indicator18, dialogCheckedSpecFirst22 ? R.color.green_32d : R.color.grey_d2);
            }
            if ((dirtyFlags & 0x3008L) != 0) {
                ObservableFloat dialogBgAlpha = null;
                if (dialog != null) {
                    dialogBgAlpha = dialog.bgAlpha;
                }
                // Slot 3 follows bgAlpha, which is passed as a float to the included background
                // binding.
                updateRegistration(3, dialogBgAlpha);
                if (dialogBgAlpha != null) {
                    dialogBgAlphaGet = dialogBgAlpha.get();
                }
            }
            if ((dirtyFlags & 0x3010L) != 0) {
                ObservableField<String> dialogTipMsg = null;
                if (dialog != null) {
                    dialogTipMsg = dialog.tipMsg;
                }
                // Slot 4 follows tipMsg, which becomes the toast text. A null observable sends
                // null text.
                updateRegistration(4, dialogTipMsg);
                if (dialogTipMsg != null) {
                    dialogTipMsgGet = dialogTipMsg.get();
                }
            }
            if ((dirtyFlags & 0x3020L) != 0) {
                ObservableField<String> dialogPluImgPath = null;
                if (dialog != null) {
                    dialogPluImgPath = dialog.pluImgPath;
                }
                // Slot 5 follows pluImgPath, which is handed as a string to the image adapter for
                // the product picture.
                updateRegistration(5, dialogPluImgPath);
                if (dialogPluImgPath != null) {
                    dialogPluImgPathGet = dialogPluImgPath.get();
                }
            }
            if ((dirtyFlags & 0x3040L) != 0) {
                ObservableField<APPConstance.NoticeIcon> dialogTipMsgIco = null;
                if (dialog != null) {
                    dialogTipMsgIco = dialog.tipMsgIco;
                }
                // Slot 6 follows tipMsgIco, the NoticeIcon value given to the toast.
                updateRegistration(6, dialogTipMsgIco);
                if (dialogTipMsgIco != null) {
                    dialogTipMsgIcoGet = dialogTipMsgIco.get();
                }
            }
            if ((dirtyFlags & 0x3080L) != 0) {
                ObservableBoolean dialogCheckedSpecFirst3 = null;
                if (dialog != null) {
                    dialogCheckedSpecFirst3 = dialog.checkedSpecFirst_3;
                }
                // Slot 7 follows checkedSpecFirst_3, which drives option20's background and
                // indicator22's colour.
                updateRegistration(7, dialogCheckedSpecFirst3);
                if (dialogCheckedSpecFirst3 != null) {
                    dialogCheckedSpecFirst32 = dialogCheckedSpecFirst3.get();
                }
                if (dialogCheckedSpecFirst32) {
                        dirtyFlags |= 0x20000L;
                        dirtyFlags |= 0x20000000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                        dirtyFlags |= 0x10000000L;
                }
                indicator22Color = getColorFromResource(indicator22, dialogCheckedSpecFirst32 ? R.color.green_32d : R.color.grey_d2);
            }
            if ((dirtyFlags & 0x3100L) != 0) {
                ObservableField<String> dialogTotalFeeStr = null;
                if (dialog != null) {
                    dialogTotalFeeStr = dialog.totalFeeStr;
                }
                updateRegistration(8, dialogTotalFeeStr);
                // A null observable or a null value makes dialogTotalFeeStrGet null.
                String dialogTotalFeeStrGet = dialogTotalFeeStr != null ? dialogTotalFeeStr.get() : null;
                // The fee text is the rmb string resource followed by the value. For example, with
                // totalFeeStr "12.50" the view shows that resource's text directly followed by
                // 12.50, and Java string concatenation turns a null value into the text null.
                tvFeeText = tvFee.getResources().getString(R.string.rmb) + dialogTotalFeeStrGet;
            }
            if ((dirtyFlags & 0x3200L) != 0) {
                ObservableBoolean dialogCheckedSpecSecond1 = null;
                if (dialog != null) {
                    dialogCheckedSpecSecond1 = dialog.checkedSpecSecond_1;
                }
                // Slot 9 follows checkedSpecSecond_1, which drives option29's background only.
                updateRegistration(9, dialogCheckedSpecSecond1);
                if (dialogCheckedSpecSecond1 != null) {
                    dialogCheckedSpecSecond12 = dialogCheckedSpecSecond1.get();
                }
                if (dialogCheckedSpecSecond12) {
                        dirtyFlags |= 0x200000000L;
                }
                else {
                        dirtyFlags |= 0x100000000L;
                }
            }
            if ((dirtyFlags & 0x3400L) != 0) {
                ObservableInt dialogBannerPos = null;
                if (dialog != null) {
                    dialogBannerPos = dialog.bannerPos;
                }
                // Slot 10 follows bannerPos. A null observable is read as page 0.
                updateRegistration(10, dialogBannerPos);
                int dialogBannerPosGet = 0;
                if (dialogBannerPos != null) {
                    dialogBannerPosGet = dialogBannerPos.get();
                }
                // The page is compared with each of the three dot indexes. With bannerPos 1, only
                // the page-1 test is true; with 5, none are, and all three dots stay dim.
                boolean dialogBannerPosGet1 = dialogBannerPosGet == 1;
                boolean dialogBannerPosGet0 = dialogBannerPosGet == 0;
                boolean dialogBannerPosGet2 = dialogBannerPosGet == 2;
                // Each comparison also records a pair of selection bits, one for true and one for
                // false.
                dirtyFlags |= dialogBannerPosGet1 ? 2199023255552L : 1099511627776L;
                if ((dirtyFlags & 0x3400L) != 0) {
                    dirtyFlags |= dialogBannerPosGet0 ? 562949953421312L : 281474976710656L;
                }
                if ((dirtyFlags & 0x3400L) != 0) {
                    dirtyFlags |= dialogBannerPosGet2 ? 2147483648L : 1073741824L;
                }
                // the dot of the current banner page is highlighted
                dot7Alpha = dialogBannerPosGet1 ? 0.8F : 0.3F;
                // For example, bannerPos 0 gives dot6 0.8 and dots 7 and 8 0.3 each.
                dot6Alpha = dialogBannerPosGet0 ? 0.8F : 0.3F;
                dot8Alpha = dialogBannerPosGet2 ? 0.8F : 0.3F;
            }
            if ((dirtyFlags & 0x3800L) != 0) {
                ObservableBoolean dialogCheckedSpecFirst4 = null;
                if (dialog != null) {
                    dialogCheckedSpecFirst4 = dialog.checkedSpecFirst_4;
                }
                // Slot 11 follows checkedSpecFirst_4, which drives option24's background and
                // indicator26's colour.
                updateRegistration(11, dialogCheckedSpecFirst4);
                if (dialogCheckedSpecFirst4 != null) {
                    dialogCheckedSpecFirst42 = dialogCheckedSpecFirst4.get();
                }
                if (dialogCheckedSpecFirst42) {
                        dirtyFlags |= 0x200000000000L;
                }
                else {
                        dirtyFlags |= 0x100000000000L;
                }
                indicator26Color = getColorFromResource(indicator26, dialogCheckedSpecFirst42 ? R.color.green_32d : R.color.grey_d2);
            }
        }

        // background variants for the spec options, selected by the bits set above
        Drawable option29FocusBg = null;
        // Each option has one focus and one border drawable slot. Only the variant whose selection
        // bit was set in this pass gets loaded; the other stays null.
        Drawable option16BorderBg = null;
        Drawable option12BorderBg = null;
        Drawable option24FocusBg = null;
        Drawable option12FocusBg = null;
        Drawable option24BorderBg = null;
        Drawable option20BorderBg = null;
        Drawable option20FocusBg = null;
        Drawable option31BorderBg = null;
        Drawable option31FocusBg = null;
        Drawable option29BorderBg = null;
        Drawable option16FocusBg = null;
        // This mask is made of selection bits that are only set earlier in this same pass, so the
        // block runs only when some checked state or the theme was evaluated.
        if ((dirtyFlags & 0xc30f330000000L) != 0) {
            // darkMode is read again here, because the theme block may have been skipped when only
            // a checked-state field changed.
            boolean darkMode = ThemeMode.darkMode();
            // Repeats the dark or light marking only when this pass is a theme pass, so that the
            // marking is present when this block runs.
            if ((dirtyFlags & 0x2000L) != 0) {
                if (darkMode) {
                    dirtyFlags |= 0x8000L | 0x800000000L | 36028797018963968L;
                }
                else {
                    dirtyFlags |= 0x4000L | 0x400000000L | 18014398509481984L;
                }
            }
            if ((dirtyFlags & 0x200000000L) != 0) {
                dirtyFlags |= darkMode ? 524288L : 262144L;
            }
            if ((dirtyFlags & 0x1000000000L) != 0) {
                dirtyFlags |= darkMode ? 2097152L : 1048576L;
            }
            if ((dirtyFlags & 0x4000000000000L) != 0) {
                dirtyFlags |= darkMode ? 33554432L : 16777216L;
            }
            if ((dirtyFlags & 0x200000000000L) != 0) {
                dirtyFlags |= darkMode ? 134217728L : 67108864L;
            }
            if ((dirtyFlags & 0x8000000000000L) != 0) {
                dirtyFlags |= darkMode ? 8796093022208L : 4398046511104L;
            }
            if ((dirtyFlags & 0x100000000000L) != 0) {
                dirtyFlags |= darkMode ? 140737488355328L : 70368744177664L;
            }
            if ((dirtyFlags & 0x10000000L) != 0) {
                dirtyFlags |= darkMode ? 9007199254740992L : 4503599627370496L;
            }
            if ((dirtyFlags & 0x20000000L) != 0) {
                dirtyFlags |= darkMode ? 144115188075855872L : 72057594037927936L;
            }
            if ((dirtyFlags & 0x4000000000L) != 0) {
                dirtyFlags |= darkMode ? 576460752303423488L : 288230376151711744L;
            }
            if ((dirtyFlags & 0x8000000000L) != 0) {
                dirtyFlags |= darkMode ? 2305843009213693952L : 1152921504606846976L;
            }
            if ((dirtyFlags & 0x100000000L) != 0) {
                dirtyFlags |= darkMode ? Long.MIN_VALUE : 4611686018427387904L;
            }

            // Focus backgrounds use bg_edit_dark_focus or bg_edit_light_focus, and border
            // backgrounds use bg_border_d2_3 or bg_border_gray_cc_3, chosen by darkMode.
            if ((dirtyFlags & 0x200000000L) != 0) {
                option29FocusBg = AppCompatResources.getDrawable(option29.getContext(), darkMode ? R.drawable.bg_edit_dark_focus : R.drawable.bg_edit_light_focus);
            }
            if ((dirtyFlags & 0x1000000000L) != 0) {
                option16BorderBg = AppCompatResources.getDrawable(option16.getContext(), darkMode ? R.drawable.bg_border_d2_3 : R.drawable.bg_border_gray_cc_3);
            }
            if ((dirtyFlags & 0x4000000000000L) != 0) {
                option12BorderBg = AppCompatResources.getDrawable(option12.getContext(), darkMode ? R.drawable.bg_border_d2_3 : R.drawable.bg_border_gray_cc_3);
            }
            if ((dirtyFlags & 0x200000000000L) != 0) {
                option24FocusBg = AppCompatResources.getDrawable(option24.getContext(), darkMode ? R.drawable.bg_edit_dark_focus : R.drawable.bg_edit_light_focus);
            }
            if ((dirtyFlags & 0x8000000000000L) != 0) {
                option12FocusBg = AppCompatResources.getDrawable(option12.getContext(), darkMode ? R.drawable.bg_edit_dark_focus : R.drawable.bg_edit_light_focus);
            }
            if ((dirtyFlags & 0x100000000000L) != 0) {
                option24BorderBg = AppCompatResources.getDrawable(option24.getContext(), darkMode ? R.drawable.bg_border_d2_3 : R.drawable.bg_border_gray_cc_3);
            }
            if ((dirtyFlags & 0x10000000L) != 0) {
                option20BorderBg = AppCompatResources.getDrawable(option20.getContext(), darkMode ? R.drawable.bg_border_d2_3 : R.drawable.bg_border_gray_cc_3);
            }
            if ((dirtyFlags & 0x20000000L) != 0) {
                option20FocusBg = AppCompatResources.getDrawable(option20.getContext(), darkMode ? R.drawable.bg_edit_dark_focus : R.drawable.bg_edit_light_focus);
            }
            if ((dirtyFlags & 0x4000000000L) != 0) {
                option31BorderBg = AppCompatResources.getDrawable(option31.getContext(), darkMode ? R.drawable.bg_border_d2_3 : R.drawable.bg_border_gray_cc_3);
            }
            if ((dirtyFlags & 0x8000000000L) != 0) {
                option31FocusBg = AppCompatResources.getDrawable(option31.getContext(), darkMode ? R.drawable.bg_edit_dark_focus : R.drawable.bg_edit_light_focus);
            }
            if ((dirtyFlags & 0x100000000L) != 0) {
                option29BorderBg = AppCompatResources.getDrawable(option29.getContext(), darkMode ? R.drawable.bg_border_d2_3 : R.drawable.bg_border_gray_cc_3);
            }
            // The focus drawable for option16 is loaded only when checkedSpecFirst_2 was true in
            // this pass.
            if ((dirtyFlags & 0x2000000000L) != 0) {
                option16FocusBg = AppCompatResources.getDrawable(option16.getContext(), darkMode ? R.drawable.bg_edit_dark_focus : R.drawable.bg_edit_light_focus);
            }
        }

        // 0x3080 is the dialog, theme and checkedSpecFirst_3 bits. Example: with
        // checkedSpecFirst_3 true, option20 gets the focus drawable loaded above; with false, it
        // gets the border drawable.
        long option20Dirty = dirtyFlags & 0x3080L;
        Drawable option20Bg = null;
        if (option20Dirty != 0) {
            option20Bg = dialogCheckedSpecFirst32 ? option20FocusBg : option20BorderBg;
        }
        // 0x3200 is the dialog, theme and checkedSpecSecond_1 bits, which choose option29's
        // background.
        long option29Dirty = dirtyFlags & 0x3200L;
        Drawable option29Bg = null;
        if (option29Dirty != 0) {
            option29Bg = dialogCheckedSpecSecond12 ? option29FocusBg : option29BorderBg;
        }
        // 0x3004 is the dialog, theme and checkedSpecFirst_2 bits. The same mask later gates
        // indicator18.
        long option16Dirty = dirtyFlags & 0x3004L;
        Drawable option16Bg = null;
        if (option16Dirty != 0) {
            option16Bg = dialogCheckedSpecFirst22 ? option16FocusBg : option16BorderBg;
        }
        // 0x3002 is the dialog, theme and checkedSpecSecond_2 bits, which choose option31's
        // background.
        long option31Dirty = dirtyFlags & 0x3002L;
        Drawable option31Bg = null;
        if (option31Dirty != 0) {
            option31Bg = dialogCheckedSpecSecond22 ? option31FocusBg : option31BorderBg;
        }
        // 0x3800 is the dialog, theme and checkedSpecFirst_4 bits, for option24 and indicator26.
        long option24Dirty = dirtyFlags & 0x3800L;
        Drawable option24Bg = null;
        if (option24Dirty != 0) {
            option24Bg = dialogCheckedSpecFirst42 ? option24FocusBg : option24BorderBg;
        }
        // 0x3001 is the dialog, theme and checkedSpecFirst_1 bits, for option12 and indicator14.
        long option12Dirty = dirtyFlags & 0x3001L;
        Drawable option12Bg = null;
        if (option12Dirty != 0) {
            option12Bg = dialogCheckedSpecFirst12 ? option12FocusBg : option12BorderBg;
        }

        // Applies the theme values read at the top of the pass. These views change only on a full
        // rebind, so a theme switch needs invalidateAll.
        if ((dirtyFlags & 0x2000L) != 0) {
            ViewBindingAdapter.setBackground(this.contentLayout, dialogContentBgDrawable);
            this.dialogBtnCancel.setTextColor(dialogNormalTextColor);
            // The cancel and sure buttons differ only in the last flag passed to the rounding
            // adapter, and they get different theme text colours.
            ViewAdapter.setRoundByteRes(this.dialogBtnCancel, false, true);
            this.dialogBtnSure.setTextColor(dialogTextColor);
            ViewAdapter.setRoundByteRes(this.dialogBtnSure, false, false);
            // The toast is told to draw without its own background on every theme pass.
            this.toastMy.setNoBg(true);
            this.text11.setTextColor(textColor);
            this.text13.setTextColor(textColor);
            this.text15.setTextColor(textColor);
            this.text17.setTextColor(textColor);
            this.text19.setTextColor(textColor);
            this.text21.setTextColor(textColor);
            this.text23.setTextColor(textColor);
            this.text25.setTextColor(textColor);
            this.text27.setTextColor(textColor);
            this.text28.setTextColor(textColor);
            this.text30.setTextColor(textColor);
            this.text32.setTextColor(textColor);
            ViewBindingAdapter.setBackground(this.dot6, dot6Drawable);
            ViewBindingAdapter.setBackground(this.dot7, dot7Drawable);
            ViewBindingAdapter.setBackground(this.dot8, dot8Drawable);
            this.tvName.setTextColor(textColor);
            // The title takes the theme title background and the normal text colour, the same
            // colour the cancel button uses.
            ViewBindingAdapter.setBackground(this.tvTitle, dialogTitleBgDrawable);
            this.tvTitle.setTextColor(dialogNormalTextColor);
        }
        // Click commands are reattached only when the dialog or theme changed, matching the
        // condition under which they were copied. A null dialog attaches null commands.
        if ((dirtyFlags & 0x3000L) != 0) {
            com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter.onClickCommand(this.dialogBtnCancel, closeOnClick, false);
            com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter.onClickCommand(this.dialogBtnSure, sureOnClick, false);
            com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter.onClickCommand(this.option12, specFirstOnClick1, false);
            com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter.onClickCommand(this.option16, specFirstOnClick2, false);
            com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter.onClickCommand(this.option20, specFirstOnClick3, false);
            com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter.onClickCommand(this.option24, specFirstOnClick4, false);
            com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter.onClickCommand(this.option29, specSecondOnClick1, false);
            com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter.onClickCommand(this.option31, specSecondOnClick2, false);
        }
        if ((dirtyFlags & 0x3020L) != 0) {
            // The product image is reloaded whenever pluImgPath, the dialog or the theme changes.
            // bg_holder_pos_plu_none is passed as the drawable resource argument.
            com.zaldarel.szpos.binding.viewadapter.image.ViewAdapter.setImageByteStr(this.img, dialogPluImgPathGet, null, R.drawable.bg_holder_pos_plu_none, 8, null);
        }
        if ((dirtyFlags & 0x3008L) != 0) {
            // The alpha travels into the included background binding, which applies it during its
            // own pass at the end of this method.
            this.contentDialogBg.setBgAlpha(dialogBgAlphaGet);
        }
        // The icon and the text are gated separately, so a text-only change does not push the icon
        // again.
        if ((dirtyFlags & 0x3040L) != 0) {
            this.toastMy.setIco(dialogTipMsgIcoGet);
        }
        if ((dirtyFlags & 0x3010L) != 0) {
            this.toastMy.setText(dialogTipMsgGet);
        }
        if (option12Dirty != 0) {
            // The option row background and its indicator are updated together. The indicator
            // colour is wrapped as a colour drawable because it is set as a background.
            ViewBindingAdapter.setBackground(this.option12, option12Bg);
            ViewBindingAdapter.setBackground(this.indicator14, Converters.convertColorToDrawable(indicator14Color));
        }
        if (option16Dirty != 0) {
            ViewBindingAdapter.setBackground(this.option16, option16Bg);
            ViewBindingAdapter.setBackground(this.indicator18, Converters.convertColorToDrawable(indicator18Color));
        }
        if (option20Dirty != 0) {
            ViewBindingAdapter.setBackground(this.option20, option20Bg);
            ViewBindingAdapter.setBackground(this.indicator22, Converters.convertColorToDrawable(indicator22Color));
        }
        if (option24Dirty != 0) {
            ViewBindingAdapter.setBackground(this.option24, option24Bg);
            ViewBindingAdapter.setBackground(this.indicator26, Converters.convertColorToDrawable(indicator26Color));
        }
        // option29 and option31 belong to the second spec group and have no indicator, so only
        // their background is set.
        if (option29Dirty != 0) {
            ViewBindingAdapter.setBackground(this.option29, option29Bg);
        }
        if (option31Dirty != 0) {
            ViewBindingAdapter.setBackground(this.option31, option31Bg);
        }
        // setAlpha on View needs API level 11. Below that, the dots keep their layout alpha.
        if ((dirtyFlags & 0x3400L) != 0 && getBuildSdkInt() >= 11) {
            this.dot6.setAlpha(dot6Alpha);
            this.dot7.setAlpha(dot7Alpha);
            this.dot8.setAlpha(dot8Alpha);
        }
        if ((dirtyFlags & 0x3100L) != 0) {
            // The fee text is set only when totalFeeStr, the dialog or the theme changed, and
            // always with the rmb prefix built above.
            TextViewBindingAdapter.setText(this.tvFee, tvFeeText);
        }
        // The included bindings run now so the values passed to them in this pass, such as alpha,
        // icon, text and the no-background flag, reach their views within the same frame.
        executeBindingsOn(contentDialogBg);
        executeBindingsOn(toastMy);
    }
}
