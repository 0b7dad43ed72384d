/*
 * Connects the self lock dialog layout to a SelfLockDialog. It reads the dialog's four click
 * commands and five observable fields (tip icon, lock state, background alpha, tip text,
 * assist-button flag). It writes them, together with ThemeMode colours and drawables, onto the
 * mapped views and two included bindings. Setting the dialog, or a change in any observed field,
 * sets a bit in mDirtyFlags and requests a rebind. executeBindings then takes and clears the bits
 * under the lock and updates only the views that depend on those bits. Each pass that reads a
 * field re-registers it through updateRegistration, so a new dialog moves the listeners to its own
 * fields.
 */
package com.zaldarel.szpos.databinding;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableFloat;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.zaldarel.szpos.R;
import com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter;
import com.zaldarel.szpos.dialog.SelfLockDialog;
import com.zaldarel.szpos.tool.APPConstance;
import com.zaldarel.szpos.tool.ThemeMode;
import com.zaldarel.szpos.tool.command.BindingCommand;
import com.zaldarel.szpos.tool.databinding.ContentDialogBgBinding;
import com.zaldarel.szpos.tool.databinding.ToastMyBinding;

public class DialogSelfLockBindingImpl extends DialogSelfLockBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Fourteen slots: 0 is the root, 1 to 9 the views with binding expressions, 10 and 11 the
        // included background and toast layouts, and 12 and 13 the id-only views listed in
        // sViewsWithIds.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(0, 
            new String[] {"content_dialog_bg", "toast_my"},
            new int[] {10, 11},
            new int[] {R.layout.content_dialog_bg, R.layout.toast_my});
        sViewsWithIds = new SparseIntArray();
        // These two views have ids but no expressions, so they are found by id and placed after
        // the include slots.
        sViewsWithIds.put(R.id.content_layout, 12);
        sViewsWithIds.put(R.id.edit, 13);
    }
    @NonNull
    private final ContentDialogBgBinding mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView01;
    @NonNull
    private final ToastMyBinding mboundView02;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final LinearLayout mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView5;
    @NonNull
    private final LinearLayout mboundView6;
    @NonNull
    private final TextView mboundView7;
    @NonNull
    private final TextView mboundView8;

    public DialogSelfLockBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private DialogSelfLockBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observable fields this binding can watch, matching localFieldId
        // cases 0 to 4 in onFieldChange.
        super(bindingComponent, root, 5
            , (android.widget.TextView) bindings[9]
            , (android.widget.LinearLayout) bindings[12]
            , (com.zaldarel.szpos.widget.ActionEditTextView) bindings[13]
            , (android.widget.ImageView) bindings[4]
            );
        // The tags only helped mapBindings locate the bound views and are cleared once the views
        // are stored.
        this.btnBack.setTag(null);
        this.icoLock.setTag(null);
        this.mboundView0 = (ContentDialogBgBinding) bindings[10];
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView01.setTag(null);
        this.mboundView02 = (ToastMyBinding) bindings[11];
        setContainedBinding(this.mboundView02);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (TextView) bindings[8];
        this.mboundView8.setTag(null);
        setRootTag(root);
        // Schedules the first full bind, so the theme values and every dialog value are applied at
        // least once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is the only bit that makes executeBindings read theme values. It is also
                // part of every field mask below (0x60, 0x61, 0x62, 0x64, 0x68, 0x70), so it
                // rereads everything from the dialog too.
                mDirtyFlags = 0x40L;
        }
        // The included bindings keep their own dirty bits, so they must be invalidated separately.
        mboundView0.invalidateAll();
        mboundView02.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        if (mboundView02.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 10 is the same id setDialog passes to notifyPropertyChanged; any other id leaves the
        // dialog unchanged and returns false.
        if (10 == variableId) {
            setDialog((com.zaldarel.szpos.dialog.SelfLockDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDialog(@Nullable com.zaldarel.szpos.dialog.SelfLockDialog Dialog) {
        this.mDialog = Dialog;
        synchronized(this) {
            // 0x20 is part of every dialog mask in executeBindings, so a new dialog rereads all
            // commands and fields. It leaves theme values alone because 0x40 stays clear.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(10);
        // Schedules executeBindings; several setters in a row still lead to one pass that reads
        // the combined bits.
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so the included bindings observe with the same lifecycle owner.
        mboundView0.setLifecycleOwner(lifecycleOwner);
        mboundView02.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings: 0 tip icon, 1
        // lock, 2 bgAlpha, 3 tip text, 4 showAssBtn. Unknown slots return false, so no rebind
        // follows.
        switch (localFieldId) {
            case 0 :
                return onChangeDialogTipMsgIco((androidx.databinding.ObservableField<com.zaldarel.szpos.tool.APPConstance.NoticeIcon>) object, fieldId);
            case 1 :
                return onChangeDialogLock((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeDialogBgAlpha((androidx.databinding.ObservableFloat) object, fieldId);
            case 3 :
                return onChangeDialogTipMsg((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeDialogShowAssBtn((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDialogTipMsgIco(androidx.databinding.ObservableField<com.zaldarel.szpos.tool.APPConstance.NoticeIcon> DialogTipMsgIco, int fieldId) {
        // fieldId 0 means the observable's whole value changed; other property ids are ignored.
        // Bit 0x1 feeds mask 0x61, the toast icon.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogLock(androidx.databinding.ObservableBoolean DialogLock, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x2 feeds mask 0x62: the lock icon, the lock label and the content
                    // alpha.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogBgAlpha(androidx.databinding.ObservableFloat DialogBgAlpha, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x4 feeds mask 0x64, which only updates the background include's alpha.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogTipMsg(androidx.databinding.ObservableField<java.lang.String> DialogTipMsg, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x8 feeds mask 0x68, which only updates the toast text.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogShowAssBtn(androidx.databinding.ObservableBoolean DialogShowAssBtn, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x10 feeds mask 0x70, the visibility of both assist buttons.
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so a change arriving during the pass sets
        // fresh bits and triggers another rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults reach the views when the dialog or a field is null. For example, a null
        // dialog leaves all four commands and the toast text null and shows the unlocked icon and
        // label.
        float dialogBgAlpha = 0f;
        float edit1AlphaOn = 0f;
        boolean darkMode = false;
        BindingCommand dialogLockOnClickCommand = null;
        Drawable dialogTitleBG = null;
        Drawable btnBackBackground = null;
        int textColor = 0;
        Drawable ico = null;
        int view7TextColor = 0;
        int view8TextColor = 0;
        boolean Dialog_lock = false;
        GradientDrawable dialogContentBG = null;
        Drawable view7Background = null;
        String Dialog_lock3 = null;
        BindingCommand dialogAssistSecDisplayOnClickCommand1 = null;
        APPConstance.NoticeIcon dialogTipMsgIco = null;
        BindingCommand dialogUnlockOnClickCommand = null;
        boolean Dialog_showAssBtn = false;
        BindingCommand dialogTakeOverSecDisplayOrderOnClickCommand = null;
        String dialogTipMsg1 = null;
        // Read once into a local, so the whole pass uses one dialog even if setDialog runs
        // meanwhile.
        SelfLockDialog dialog = mDialog;
        int Dialog_showAssBtnViewVISIBLEViewGONE = 0;

        // theme dependent values, only refreshed on a full rebind
        if ((dirtyFlags & 0x40L) != 0) {
                dialogTitleBG = ThemeMode.getDialogTitleBG();
                textColor = ThemeMode.textColor();
                dialogContentBG = ThemeMode.getDialogContentBG();
                darkMode = ThemeMode.darkMode();
                view7Background = ThemeMode.btnGreen();
            if((dirtyFlags & 0x40L) != 0) {
                if(darkMode) {
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x40000L;
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x20000L;
                        dirtyFlags |= 0x80000L;
                }
            }
            if((dirtyFlags & 0x10000L) != 0) {
                if(darkMode) {
                        dirtyFlags |= 0x400000L;
                }
                else {
                        dirtyFlags |= 0x200000L;
                }
            }
                // Dark mode gives btnBack the dark rounded background and black text on views 7
                // and 8. Light mode gives the grey background and white text.
                btnBackBackground = AppCompatResources.getDrawable(btnBack.getContext(), ((darkMode) ? (R.drawable.bg_round_1d_4_5) : (R.drawable.bg_round_gray_ee_4_5)));
                view7TextColor = ((darkMode) ? (getColorFromResource(mboundView7, R.color.black_111820)) : (getColorFromResource(mboundView7, R.color.white)));
                view8TextColor = ((darkMode) ? (getColorFromResource(mboundView8, R.color.black_111820)) : (getColorFromResource(mboundView8, R.color.white)));
        }

        // When none of the low seven bits is set, no dialog value is read and every view update
        // below is skipped.
        if ((dirtyFlags & 0x7fL) != 0) {

            // Commands are plain fields rather than observables, so they need no registration and
            // only change with the dialog or a full rebind.
            if ((dirtyFlags & 0x60L) != 0) {
                if (dialog != null) {
                    dialogLockOnClickCommand = dialog.lockOnClickCommand;
                    dialogUnlockOnClickCommand = dialog.unlockOnClickCommand;
                    dialogTakeOverSecDisplayOrderOnClickCommand = dialog.takeOverSecDisplayOrderOnClickCommand;
                    dialogAssistSecDisplayOnClickCommand1 = dialog.assistSecDisplayOnClickCommand;
                }
            }
            if ((dirtyFlags & 0x61L) != 0) {
                ObservableField<APPConstance.NoticeIcon> tipMsgIcoField = null;
                if (dialog != null) {
                    tipMsgIcoField = dialog.tipMsgIco;
                }
                // Runs even with a null field, which drops any listener left from a previous
                // dialog's field in slot 0.
                updateRegistration(0, tipMsgIcoField);
                if (tipMsgIcoField != null) {
                    dialogTipMsgIco = tipMsgIcoField.get();
                }
            }
            if ((dirtyFlags & 0x62L) != 0) {
                ObservableBoolean lockField = null;
                if (dialog != null) {
                    lockField = dialog.lock;
                }
                updateRegistration(1, lockField);
                if (lockField != null) {
                    Dialog_lock = lockField.get();
                }
                if((dirtyFlags & 0x62L) != 0) {
                    // Only the locked path adds 0x10000, which the later block needs before it
                    // computes edit1AlphaOn. Unlocked passes leave that value at 0.
                    if(Dialog_lock) {
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x4000L;
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x2000L;
                            dirtyFlags |= 0x8000L;
                    }
                }
                // Label and icon both follow lock: locked shows sec_display_self_sale_lock with
                // ico_self_lock, and unlocked shows the unlock text with ico_self_unlock.
                Dialog_lock3 = mboundView5.getResources().getString(((Dialog_lock) ? (R.string.sec_display_self_sale_lock) : (R.string.sec_display_self_sale_unlock)));
                ico = ((Dialog_lock) ? (AppCompatResources.getDrawable(icoLock.getContext(), R.drawable.ico_self_lock)) : (AppCompatResources.getDrawable(icoLock.getContext(), R.drawable.ico_self_unlock)));
            }
            if ((dirtyFlags & 0x64L) != 0) {
                ObservableFloat bgAlphaField = null;
                if (dialog != null) {
                    bgAlphaField = dialog.bgAlpha;
                }
                updateRegistration(2, bgAlphaField);
                if (bgAlphaField != null) {
                    // Without a field the alpha stays 0f, and that 0 is still passed to the
                    // background include.
                    dialogBgAlpha = bgAlphaField.get();
                }
            }
            if ((dirtyFlags & 0x68L) != 0) {
                ObservableField<String> tipMsgField = null;
                if (dialog != null) {
                    tipMsgField = dialog.tipMsg;
                }
                updateRegistration(3, tipMsgField);
                if (tipMsgField != null) {
                    dialogTipMsg1 = tipMsgField.get();
                }
            }
            if ((dirtyFlags & 0x70L) != 0) {
                ObservableBoolean showAssBtnField = null;
                if (dialog != null) {
                    showAssBtnField = dialog.showAssBtn;
                }
                // Slot 4 is re-registered on each pass that reads it, keeping the listener on the
                // current dialog's flag.
                updateRegistration(4, showAssBtnField);
                if (showAssBtnField != null) {
                    Dialog_showAssBtn = showAssBtnField.get();
                }
                if((dirtyFlags & 0x70L) != 0) {
                    if (Dialog_showAssBtn) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                    // Both assist buttons share this value: true gives VISIBLE, while false or a
                    // missing field gives GONE.
                    Dialog_showAssBtnViewVISIBLEViewGONE = ((Dialog_showAssBtn) ? (View.VISIBLE) : (View.GONE));
            }
        }
        // the dimmed alpha is only needed while locked
        if ((dirtyFlags & 0x10000L) != 0) {
                // darkMode is read again here because this block also runs on lock-only passes,
                // where the theme block above was skipped.
                darkMode = ThemeMode.darkMode();
            if((dirtyFlags & 0x40L) != 0) {
                if(darkMode) {
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x40000L;
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x20000L;
                        dirtyFlags |= 0x80000L;
                }
            }
            if((dirtyFlags & 0x10000L) != 0) {
                if(darkMode) {
                        dirtyFlags |= 0x400000L;
                }
                else {
                        dirtyFlags |= 0x200000L;
                }
            }
                // Opacity of the locked content: 0.3 in dark mode, 0.5 in light mode.
                edit1AlphaOn = ((darkMode) ? (0.3f) : (0.5f));
        }
        // Example: mask 0x62 dirty, lock true, light mode gives 0.5f, and lock false gives 1.0f.
        // When 0x62 is clear the 0f is never applied, because setAlpha below runs only under that
        // mask.
        float Dialog_lockcontentAlphaComponent = ((dirtyFlags & 0x62L) != 0) ? ((!Dialog_lock) ? (1.0f) : (edit1AlphaOn)) : (0f);

        if ((dirtyFlags & 0x40L) != 0) {
                ViewBindingAdapter.setBackground(this.btnBack, btnBackBackground);
                this.btnBack.setTextColor(textColor);
                // Sets the toast include's noBg to true on every full rebind.
                this.mboundView02.setNoBg(true);
                ViewBindingAdapter.setBackground(this.mboundView1, dialogTitleBG);
                this.mboundView1.setTextColor(textColor);
                ViewBindingAdapter.setBackground(this.mboundView2, dialogContentBG);
                this.mboundView3.setTextColor(textColor);
                this.mboundView5.setTextColor(textColor);
                ViewBindingAdapter.setBackground(this.mboundView7, view7Background);
                this.mboundView7.setTextColor(view7TextColor);
                this.mboundView8.setTextColor(view8TextColor);
        }
        if ((dirtyFlags & 0x60L) != 0) {
                // The unlock command goes to btnBack, lock to icoLock, assist to view 7 and take
                // over to view 8, each with false as the third argument.
                ViewAdapter.onClickCommand(this.btnBack, dialogUnlockOnClickCommand, false);
                ViewAdapter.onClickCommand(this.icoLock, dialogLockOnClickCommand, false);
                ViewAdapter.onClickCommand(this.mboundView7, dialogAssistSecDisplayOnClickCommand1, false);
                ViewAdapter.onClickCommand(this.mboundView8, dialogTakeOverSecDisplayOrderOnClickCommand, false);
        }
        if ((dirtyFlags & 0x62L) != 0) {
                ImageViewBindingAdapter.setImageDrawable(this.icoLock, ico);
                TextViewBindingAdapter.setText(this.mboundView5, Dialog_lock3);
            // View.setAlpha needs API 11, so older builds skip the dimming.
            if (getBuildSdkInt() >= 11) {
                    this.mboundView6.setAlpha(Dialog_lockcontentAlphaComponent);
            }
        }
        if ((dirtyFlags & 0x64L) != 0) {
                // Hands the dialog's alpha to the background include, which applies it when it
                // runs below.
                this.mboundView0.setBgAlpha(dialogBgAlpha);
        }
        if ((dirtyFlags & 0x61L) != 0) {
                this.mboundView02.setIco(dialogTipMsgIco);
        }
        if ((dirtyFlags & 0x68L) != 0) {
                this.mboundView02.setText(dialogTipMsg1);
        }
        if ((dirtyFlags & 0x70L) != 0) {
                this.mboundView7.setVisibility(Dialog_showAssBtnViewVISIBLEViewGONE);
                this.mboundView8.setVisibility(Dialog_showAssBtnViewVISIBLEViewGONE);
        }
        // Included bindings run last, so they pick up the values set on them earlier in this same
        // pass.
        executeBindingsOn(mboundView0);
        executeBindingsOn(mboundView02);
    }
    // dirty flag: bits 0-4 the dialog's observable fields, bit 5 the dialog, bit 6 a full rebind
    private long mDirtyFlags = 0xffffffffffffffffL;
}
