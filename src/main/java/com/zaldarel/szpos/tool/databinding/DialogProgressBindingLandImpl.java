/*
 * Data binding for the landscape progress dialog layout, pushing the observable state of a
 * DownloadDataDialog into the views: button text and click command, description, progress bar and
 * percent label, error/success icons and the alpha of an included background layout. Setters and
 * observable change callbacks only set bits in mDirtyFlags and request a rebind; executeBindings
 * later reads and clears those bits and refreshes only the views whose bits are set. The included
 * content_dialog_bg binding is invalidated, checked for pending work, given the lifecycle owner
 * and executed together with this one.
 */
package com.zaldarel.szpos.tool.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableFloat;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter;
import com.zaldarel.szpos.dialog.DownloadDataDialog;
import com.zaldarel.szpos.tool.BR;
import com.zaldarel.szpos.tool.R;
import com.zaldarel.szpos.tool.ThemeMode;
import com.zaldarel.szpos.tool.command.BindingCommand;

/**
 * Bits 0x1 to 0x20 of mDirtyFlags stand for the six dialog observables, 0x40 for the dialog
 * variable itself and 0x80 for a full invalidation that also reapplies theme colors and drawables.
 */
public class DialogProgressBindingLandImpl extends DialogProgressBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The layout is mapped into 11 binding slots (0 to 10); the include registered on the root
        // in slot 0 fills slot 9 with a ContentDialogBgBinding.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(
                0,
                new String[]{"content_dialog_bg"},
                new int[]{9},
                new int[]{R.layout.content_dialog_bg});
        sViewsWithIds = new SparseIntArray();
        // The guideline carries no binding tag, so it is located by its view id and stored in slot
        // 10.
        sViewsWithIds.put(R.id.guideline, 10);
    }

    private final RelativeLayout rootLayout;
    private final ImageView ivIcoValueAlt;
    private final ImageView ivShowIco;
    private final ContentDialogBgBinding contentDialogBg;
    /**
     * Starts with every bit set; the constructor's invalidateAll call replaces this with 0x80
     * before the first binding pass.
     */
    private long mDirtyFlags = -1L;

    public DialogProgressBindingLandImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings inflates nothing; it walks the already inflated root and fills the 11-slot
        // array that the private constructor unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private DialogProgressBindingLandImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of observable fields this binding can register listeners on,
        // matching registration indices 0 to 5 in executeBindings; the two null arguments leave
        // those superclass view fields null in this layout variant.
        super(bindingComponent, root, 6
                , (View) bindings[2]
                , (ConstraintLayout) bindings[1]
                , (Guideline) bindings[10]
                , (ImageView) bindings[6]
                , null
                , (ProgressBar) bindings[3]
                , (TextView) bindings[7]
                , null
                , (TextView) bindings[4]
        );
        // Clearing the tags removes the binding markers placed by the layout so the views carry no
        // leftover tag after mapping.
        this.btnBack.setTag(null);
        this.contentLayout.setTag(null);
        this.icoValue.setTag(null);
        this.contentDialogBg = (ContentDialogBgBinding) bindings[9];
        // Registering the include as a contained binding ties its lifecycle and rebinding to this
        // binding.
        setContainedBinding(this.contentDialogBg);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.ivIcoValueAlt = (ImageView) bindings[5];
        this.ivIcoValueAlt.setTag(null);
        this.ivShowIco = (ImageView) bindings[8];
        this.ivShowIco.setTag(null);
        this.progressBar.setTag(null);
        this.tvDesc.setTag(null);
        this.tvValue.setTag(null);
        setRootTag(root);
        // Schedules the first full pass so theme values and the default (no dialog) state are
        // written before anything is shown.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs: 0x80 alone satisfies every mask in executeBindings, so
            // one full pass refreshes all views regardless of the other bits.
            mDirtyFlags = 128;
        }
        // The included binding is invalidated too, since its own flags are separate from
        // mDirtyFlags.
        contentDialogBg.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending work exists if this binding has any dirty bit or the included background binding
        // still has its own.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (contentDialogBg.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only BR.dialog is accepted; any other id returns false so the caller knows the variable
        // does not belong to this layout.
        boolean variableSet = true;
        if (BR.dialog == variableId) {
            setDialog((DownloadDataDialog) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setDialog(@Nullable DownloadDataDialog dialog) {
        this.mDialog = dialog;
        synchronized (this) {
            // Bit 0x40 is part of every dialog-driven mask (0xc0 plus the field bit), so a new
            // dialog, or null, recomputes all dialog values but not the theme block, which needs
            // 0x80.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.dialog);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The include observes the same lifecycle owner so its LiveData-style bindings follow the
        // dialog's lifecycle.
        contentDialogBg.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index passed to updateRegistration in executeBindings: 0 btn, 1
        // icoError, 2 progressValue, 3 desc, 4 bgAlpha, 5 showIco; unknown ids are ignored.
        switch (localFieldId) {
            case 0:
                return onChangeDialogBtn((ObservableField<String>) object, fieldId);
            case 1:
                return onChangeDialogIcoError((ObservableBoolean) object, fieldId);
            case 2:
                return onChangeDialogProgressValue((ObservableInt) object, fieldId);
            case 3:
                return onChangeDialogDesc((ObservableField<String>) object, fieldId);
            case 4:
                return onChangeDialogBgAlpha((ObservableFloat) object, fieldId);
            case 5:
                return onChangeDialogShowIco((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeDialogBtn(ObservableField<String> dialogBtn, int fieldId) {
        // Observable primitives and ObservableField report value changes with BR._all; returning
        // true tells the base class to schedule a rebind for the bit just set.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeDialogIcoError(ObservableBoolean dialogIcoError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeDialogProgressValue(ObservableInt dialogProgressValue, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeDialogDesc(ObservableField<String> dialogDesc, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeDialogBgAlpha(ObservableFloat dialogBgAlpha, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeDialogShowIco(ObservableBoolean dialogShowIco, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking a snapshot and clearing under the lock means a change that arrives while
            // views are being updated sets fresh bits and triggers another pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String dialogBtn = null;
        boolean dialogIcoError = false;
        Drawable tvValueBackground = null;
        Drawable resultIcon = null;
        BindingCommand dialogCloseOnClickCommand = null;
        int dialogProgressValue = 0;
        String progressText = null;
        Drawable contentBackground = null;
        Drawable btnBackground = null;
        Drawable progressDrawable = null;
        float dialogBgAlpha = 0.0f;
        int textColor = 0;
        int positiveBtnTxtColor = 0;
        String dialogDesc = null;
        boolean dialogShowIco = false;
        int icoValueVisibility = 0;
        int altIcoVisibility = 0;
        int resultIconVisibility = 0;

        // With a null dialog every observable stays null, so views receive the defaults below:
        // null text, progress 0, alpha 0.0f, success icon and green background, result icon GONE.
        DownloadDataDialog dialog = mDialog;
        // theme colors and drawables, bound only on a full rebind
        if ((dirtyFlags & 0x80L) != 0) {
            contentBackground = ThemeMode.dialogRoundContentBG();
            textColor = ThemeMode.textColor();
            positiveBtnTxtColor = ThemeMode.positiveBtnTxtColor();
            btnBackground = ThemeMode.btnBlue();
            // The dark-mode flag picks between the two progress drawables; the color values come
            // straight from ThemeMode.
            boolean darkMode = ThemeMode.darkMode();
            if (darkMode) {
                dirtyFlags |= 0x8000L;
            }
            else {
                dirtyFlags |= 0x4000L;
            }
            progressDrawable = AppCompatResources.getDrawable(progressBar.getContext(),
                    darkMode ? R.drawable.progress_bar_drawable : R.drawable.progress_bar_drawable_light);
        }
        // 0xff covers all eight meaningful bits, so this skips the whole read phase when nothing
        // is dirty.
        if ((dirtyFlags & 0xffL) != 0) {


            // 0xc1 is 0x80 | 0x40 | 0x1: the button text is reread on a full rebind, a new dialog,
            // or a change to dialog.btn.
            if ((dirtyFlags & 0xc1L) != 0) {
                    ObservableField<String> btn = null;
                    if (dialog != null) {
                        // read dialog.btn
                        btn = dialog.btn;
                    }
                    // Passing null here drops any listener previously registered in slot 0, so an
                    // old dialog's field no longer triggers rebinds.
                    updateRegistration(0, btn);
                    if (btn != null) {
                        dialogBtn = btn.get();
                    }
            }
            if ((dirtyFlags & 0xc2L) != 0) {
                    ObservableBoolean icoError = null;
                    if (dialog != null) {
                        // read dialog.icoError
                        icoError = dialog.icoError;
                    }
                    updateRegistration(1, icoError);
                    if (icoError != null) {
                        dialogIcoError = icoError.get();
                    }
                if((dirtyFlags & 0xc2L) != 0) {
                    if(dialogIcoError) {
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x2000L;
                            dirtyFlags |= 0x20000L;
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x10000L;
                            dirtyFlags |= 0x40000L;
                    }
                }


                    // One boolean drives four views: icoError true gives a red value background,
                    // hides icoValue, shows the alternate icon and selects the large error image;
                    // false gives green, the reverse visibility and the success image.
                    tvValueBackground = AppCompatResources.getDrawable(tvValue.getContext(),
                            dialogIcoError ? R.drawable.bg_red : R.drawable.bg_green);
                    icoValueVisibility = dialogIcoError ?
                        View.INVISIBLE
                        :
                        View.VISIBLE;
                    altIcoVisibility = dialogIcoError ?
                        View.VISIBLE
                        :
                        View.INVISIBLE;

                    resultIcon = AppCompatResources.getDrawable(ivShowIco.getContext(),
                            dialogIcoError ? R.drawable.pay_err_large : R.drawable.pay_suc_large);
            }

            // closeOnClickCommand is a plain field, not an observable, so it is reread only on a
            // new dialog or full rebind, never by a field change callback.
            if ((dirtyFlags & 0xc0L) != 0) {

                    if (dialog != null) {
                        // read dialog.closeOnClickCommand
                        dialogCloseOnClickCommand = dialog.closeOnClickCommand;
                    }
            }
            if ((dirtyFlags & 0xc4L) != 0) {
                    ObservableInt progressValue = null;
                    if (dialog != null) {
                        // read dialog.progressValue
                        progressValue = dialog.progressValue;
                    }
                    updateRegistration(2, progressValue);
                    if (progressValue != null) {
                        dialogProgressValue = progressValue.get();
                    }


                    // The label is the integer followed by the percent string resource, so a
                    // progressValue of 45 yields "45" plus that resource text, and a missing
                    // dialog yields "0" plus it.
                    progressText = (dialogProgressValue) + (tvValue.getResources().getString(R.string.percent));
            }
            if ((dirtyFlags & 0xc8L) != 0) {
                    ObservableField<String> desc = null;
                    if (dialog != null) {
                        // read dialog.desc
                        desc = dialog.desc;
                    }
                    updateRegistration(3, desc);
                    if (desc != null) {
                        dialogDesc = desc.get();
                    }
            }
            if ((dirtyFlags & 0xd0L) != 0) {
                    ObservableFloat bgAlpha = null;
                    if (dialog != null) {
                        // read dialog.bgAlpha
                        bgAlpha = dialog.bgAlpha;
                    }
                    // Slot 4 watches bgAlpha; its value is handed to the included layout rather
                    // than to a view of this layout.
                    updateRegistration(4, bgAlpha);
                    if (bgAlpha != null) {
                        dialogBgAlpha = bgAlpha.get();
                    }
            }
            if ((dirtyFlags & 0xe0L) != 0) {
                    ObservableBoolean showIco = null;
                    if (dialog != null) {
                        // read dialog.showIco
                        showIco = dialog.showIco;
                    }
                    updateRegistration(5, showIco);
                    if (showIco != null) {
                        dialogShowIco = showIco.get();
                    }
                if((dirtyFlags & 0xe0L) != 0) {
                    if(dialogShowIco) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                    // GONE rather than INVISIBLE, so a hidden result icon takes no space in the
                    // layout.
                    resultIconVisibility = dialogShowIco ? View.VISIBLE : View.GONE;
            }
        }

        // Theme values are written only on a full invalidation; switching dialogs alone keeps the
        // colors and drawables already applied.
        if ((dirtyFlags & 0x80L) != 0) {
            ViewBindingAdapter.setBackground((TextView) this.btnBack, btnBackground);
            ((TextView) this.btnBack).setTextColor(positiveBtnTxtColor);
            ViewBindingAdapter.setBackground(this.contentLayout, contentBackground);
            this.progressBar.setProgressDrawable(progressDrawable);
            this.tvDesc.setTextColor(textColor);
            this.tvValue.setTextColor(positiveBtnTxtColor);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            // The cast relies on the view in slot 2 being a TextView, although the superclass
            // field is typed as View.
            TextViewBindingAdapter.setText((TextView) this.btnBack, dialogBtn);
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            // The click command is rebound under the same 0xc0 condition it was read under, so a
            // null dialog binds a null command.
            ViewAdapter.onClickCommand((TextView) this.btnBack, dialogCloseOnClickCommand, false);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            this.icoValue.setVisibility(icoValueVisibility);
            this.ivIcoValueAlt.setVisibility(altIcoVisibility);
            // The image is swapped under the icoError bits, while its visibility below follows
            // showIco, so each can change without touching the other.
            ImageViewBindingAdapter.setImageDrawable(this.ivShowIco, resultIcon);
            ViewBindingAdapter.setBackground(this.tvValue, tvValueBackground);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            this.contentDialogBg.setBgAlpha(dialogBgAlpha);
        }
        if ((dirtyFlags & 0xe0L) != 0) {
            this.ivShowIco.setVisibility(resultIconVisibility);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            // Progress bar and percent label are updated together from the same value so they
            // cannot disagree.
            this.progressBar.setProgress(dialogProgressValue);
            TextViewBindingAdapter.setText(this.tvValue, progressText);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            TextViewBindingAdapter.setText(this.tvDesc, dialogDesc);
        }
        // Runs the included background binding after this one so the alpha just set on it is
        // applied in the same pass.
        executeBindingsOn(contentDialogBg);
    }
}
