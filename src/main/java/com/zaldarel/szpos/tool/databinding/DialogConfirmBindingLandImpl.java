/*
 * Binds a confirm dialog's landscape layout to its variables: the title, the message text, the
 * cancel and confirm labels, a success/failure flag with its status text, a red-button flag, and a
 * ConfirmDialog whose click commands, isPda flag and bgAlpha drive the views. Each setter stores
 * its value, ORs one bit into mDirtyFlags and schedules a rebind. executeBindings then takes and
 * clears the flags under a lock, and recomputes and pushes only the values whose bits are set. Two
 * included bindings, the dialog background and the PDA confirm view, receive the same values and
 * are invalidated, queried and bound alongside this one. The dialog's isPda and bgAlpha
 * observables are watched through local field slots 0 and 1, whose changes arrive at
 * onFieldChange.
 */
package com.zaldarel.szpos.tool.databinding;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableFloat;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.zaldarel.szpos.dialog.ConfirmDialog;
import com.zaldarel.szpos.tool.BR;
import com.zaldarel.szpos.tool.R;
import com.zaldarel.szpos.tool.ThemeMode;
import com.zaldarel.szpos.tool.command.BindingCommand;

public class DialogConfirmBindingLandImpl extends DialogConfirmBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // mapBindings gets 14 slots; root slot 0 includes content_dialog_bg at slot 11 and
        // view_confirm_pda at slot 12.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(0, 
            new String[] {"content_dialog_bg", "view_confirm_pda"},
            new int[] {11, 12},
            new int[] {R.layout.content_dialog_bg,
                R.layout.view_confirm_pda});
        // ly_btn has an id but no bound expression, so it is only mapped to slot 13 and handed to
        // the superclass as a plain view.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ly_btn, 13);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Binding of the included PDA confirm view; most values bound here are also forwarded to it in
     * executeBindings, and dialog.isPda drives its root visibility.
     */
    @Nullable
    private final com.zaldarel.szpos.tool.databinding.ViewConfirmPdaBinding mboundView12;
    /**
     * Binding of the included dialog background; the only value it receives is the dialog's
     * bgAlpha.
     */
    @Nullable
    private final com.zaldarel.szpos.tool.databinding.ContentDialogBgBinding mboundView111;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;

    /**
     * mapBindings walks root and fills a 14-slot array, which the private constructor casts into
     * typed view fields by slot index.
     */
    public DialogConfirmBindingLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private DialogConfirmBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable fields this binding can watch, matching the
        // registration slots used for dialog.isPda and dialog.bgAlpha.
        super(bindingComponent, root, 2
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        // Clearing the tags removes the markers mapBindings used to find each view, leaving the
        // views' tags free.
        this.contentLayout.setTag(null);
        this.dialogBtnCancel.setTag(null);
        this.dialogBtnSure.setTag(null);
        this.dialogBtnSureRed.setTag(null);
        this.dialogTxt.setTag(null);
        this.lyStatus.setTag(null);
        this.mboundView111 = (com.zaldarel.szpos.tool.databinding.ContentDialogBgBinding) bindings[11];
        // Registering the included binding ties its rebinding to this one.
        setContainedBinding(this.mboundView111);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView12 = (com.zaldarel.szpos.tool.databinding.ViewConfirmPdaBinding) bindings[12];
        setContainedBinding(this.mboundView12);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first pass binds every view with the current, still null,
        // variables and the theme values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs: 0x400 is contained in every mask executeBindings tests, so this
        // one bit forces a full recompute and replaces any bits set earlier.
        synchronized(this) {
                mDirtyFlags = 0x400L;
        }
        mboundView111.invalidateAll();
        mboundView12.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending if any own bit is set or if either included binding still has work; the lock
        // guards mDirtyFlags against setters on other threads.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView111.hasPendingBindings()) {
            return true;
        }
        if (mboundView12.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Dispatches a variable by its BR id; an unknown id returns false, and a value of the
        // wrong type fails with ClassCastException in the cast.
        boolean variableSet = true;
        if (BR.icoSuc == variableId) {
            setIcoSuc((java.lang.Boolean) variable);
        }
        else if (BR.text == variableId) {
            setText((java.lang.CharSequence) variable);
        }
        else if (BR.btnCancel == variableId) {
            setBtnCancel((java.lang.String) variable);
        }
        else if (BR.dialog == variableId) {
            setDialog((com.zaldarel.szpos.dialog.ConfirmDialog) variable);
        }
        else if (BR.icoStr == variableId) {
            setIcoStr((java.lang.String) variable);
        }
        else if (BR.btnConfirm == variableId) {
            setBtnConfirm((java.lang.String) variable);
        }
        else if (BR.redBtn == variableId) {
            setRedBtn((java.lang.Boolean) variable);
        }
        else if (BR.title == variableId) {
            setTitle((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Every setter follows this pattern: store the value, OR its own bit (icoSuc 0x4, text 0x8,
     * btnCancel 0x10, dialog 0x20, icoStr 0x40, btnConfirm 0x80, redBtn 0x100, title 0x200),
     * notify the property and request a rebind. Several setters called in a row are therefore
     * applied by one executeBindings pass.
     */
    public void setIcoSuc(@Nullable java.lang.Boolean IcoSuc) {
        this.mIcoSuc = IcoSuc;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.icoSuc);
        super.requestRebind();
    }
    public void setText(@Nullable java.lang.CharSequence Text) {
        this.mText = Text;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.text);
        super.requestRebind();
    }
    public void setBtnCancel(@Nullable java.lang.String BtnCancel) {
        this.mBtnCancel = BtnCancel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.btnCancel);
        super.requestRebind();
    }
    /**
     * Bit 0x20 is inside masks 0x421 and 0x422, so the next pass re-reads isPda and bgAlpha and
     * moves the observer registrations to the new dialog's fields.
     */
    public void setDialog(@Nullable com.zaldarel.szpos.dialog.ConfirmDialog Dialog) {
        this.mDialog = Dialog;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.dialog);
        super.requestRebind();
    }
    public void setIcoStr(@Nullable java.lang.String IcoStr) {
        this.mIcoStr = IcoStr;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.icoStr);
        super.requestRebind();
    }
    public void setBtnConfirm(@Nullable java.lang.String BtnConfirm) {
        this.mBtnConfirm = BtnConfirm;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.btnConfirm);
        super.requestRebind();
    }
    public void setRedBtn(@Nullable java.lang.Boolean RedBtn) {
        this.mRedBtn = RedBtn;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.redBtn);
        super.requestRebind();
    }
    public void setTitle(@Nullable java.lang.String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The included bindings get the same owner, so all three bindings share one lifecycle
        // owner.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView111.setLifecycleOwner(lifecycleOwner);
        mboundView12.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is dialog.isPda and slot 1 is dialog.bgAlpha, as registered in executeBindings;
        // any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeDialogIsPda((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeDialogBgAlpha((androidx.databinding.ObservableFloat) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDialogIsPda(androidx.databinding.ObservableBoolean Dialog_isPda, int fieldId) {
        // Only a whole-object change (BR._all) sets bit 0x1; returning true tells the base class
        // that the binding is dirty and needs a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogBgAlpha(androidx.databinding.ObservableFloat Dialog_bgAlpha, int fieldId) {
        // Same rule as isPda, using bit 0x2 for bgAlpha.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and cleared under the lock, so a setter that runs during this pass
        // sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are read into locals once, so every branch of this pass sees the same values.
        java.lang.Boolean icoSuc = mIcoSuc;
        java.lang.CharSequence text = mText;
        java.lang.String btnCancel = mBtnCancel;
        com.zaldarel.szpos.dialog.ConfirmDialog dialog = mDialog;
        java.lang.String icoStr = mIcoStr;
        java.lang.String btnConfirm = mBtnConfirm;
        java.lang.Boolean redBtn = mRedBtn;
        java.lang.String title = mTitle;
        Drawable dialogTitleBG = null;
        int themeTextColor = 0;
        int themeText = 0;
        int positiveBtnTxtColor = 0;
        boolean icoSucIsNull = false;
        int lyStatusVisibility = 0;
        boolean textIsNull = false;
        int btnCancelVisibility = 0;
        BindingCommand dialogSureOnClickCommand = null;
        BindingCommand dialogCloseOnClickCommand = null;
        ObservableBoolean Dialog_isPda = null;
        boolean dialogIsPDA = false;
        int mboundView1Visibility = 0;
        int pdaViewVisibility = 0;
        ObservableFloat Dialog_bgAlpha = null;
        float Dialog_bgAlpha_get = 0.0f;
        boolean btnConfirmIsNull = false;
        boolean redBtnValue = false;
        int dialogBtnSureRedVisibility = 0;
        boolean dialogBtnSureClickable = false;
        boolean titleIsEmpty = false;
        int tvTitleVisibility = 0;
        Drawable dialogRoundContentBG = null;
        java.lang.String dialogBtnSureText = null;
        java.lang.String dialogBtnSureRedText = null;
        GradientDrawable dialogContentBG = null;
        int icoSucColor = 0;
        Drawable icoSucDrawable = null;
        java.lang.CharSequence dialogTxtText = null;
        Drawable contentLayoutBG = null;
        int mboundView6TextColor = 0;

        // Theme values are read only on a full invalidation, so a theme change appears only after
        // invalidateAll.
        if ((dirtyFlags & 0x400L) != 0) {
            dialogTitleBG = ThemeMode.getDialogTitleBG();
            themeTextColor = ThemeMode.textColor();
            themeText = ThemeMode.getText();
            positiveBtnTxtColor = ThemeMode.positiveBtnTxtColor();
        }
        // 0x404 means icoSuc changed or a full invalidation. Bits above 0x400 are not variables;
        // they record which branch this pass took. For example, 0x20000000 and 0x800000000 mark a
        // non-null icoSuc, so later steps fetch the icon and color only when needed.
        if ((dirtyFlags & 0x404L) != 0) {
            icoSucIsNull = icoSuc == null;
            if ((dirtyFlags & 0x404L) != 0) {
                if (!icoSucIsNull) {
                        dirtyFlags |= 0x4000000L;
                }
                else {
                        dirtyFlags |= 0x2000000L;
                }
            }
            if ((dirtyFlags & 0x404L) != 0) {
                if (icoSucIsNull) {
                        dirtyFlags |= 0x40000000L | 0x1000000000L;
                }
                else {
                        dirtyFlags |= 0x20000000L | 0x800000000L;
                }
            }
            // the status row is only shown once a result has been set
            lyStatusVisibility = ((!icoSucIsNull) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x408L) != 0) {
            textIsNull = text == null;
            if ((dirtyFlags & 0x408L) != 0) {
                if (textIsNull) {
                        dirtyFlags |= 0x100000000L;
                }
                else {
                        dirtyFlags |= 0x80000000L;
                }
            }
        }
        // TextUtils.isEmpty treats null and an empty string alike, so a missing cancel label hides
        // the cancel button.
        if ((dirtyFlags & 0x410L) != 0) {
            boolean btnCancelIsEmpty = TextUtils.isEmpty(btnCancel);
            if ((dirtyFlags & 0x410L) != 0) {
                if (btnCancelIsEmpty) {
                        dirtyFlags |= 0x4000000000L;
                }
                else {
                        dirtyFlags |= 0x2000000000L;
                }
            }
            btnCancelVisibility = ((btnCancelIsEmpty) ? (View.GONE) : (View.VISIBLE));
        }
        // 0x423 covers the dialog itself and its two observables, and each sub-mask reads only
        // what it needs. A null dialog leaves the commands null, isPda false and the alpha 0.
        if ((dirtyFlags & 0x423L) != 0) {
                if ( ((dirtyFlags & 0x420L) != 0) ) {
                        if (dialog != null) {
                                dialogSureOnClickCommand = dialog.sureOnClickCommand;
                                dialogCloseOnClickCommand = dialog.closeOnClickCommand;
                        }
                }
                if ( ((dirtyFlags & 0x421L) != 0) ) {
                        if (dialog != null) {
                                Dialog_isPda = dialog.isPda;
                        }
                        // Registration runs even when Dialog_isPda is null, which drops any
                        // listener on the previous dialog's field; a later set() on the new field
                        // returns through onFieldChange slot 0.
                        updateRegistration(0, Dialog_isPda);

                        if (Dialog_isPda != null) {
                                dialogIsPDA = Dialog_isPda.get();
                        }
                    if((dirtyFlags & 0x421L) != 0) {
                        if(dialogIsPDA) {
                                dirtyFlags |= 0x400000L | 0x10000000L;
                        }
                        else {
                                dirtyFlags |= 0x200000L | 0x8000000L;
                        }
                    }
                    // The PDA view and the regular content row exclude each other: isPda true
                    // shows the included PDA view and hides mboundView1, and false does the
                    // reverse.
                    mboundView1Visibility = ((dialogIsPDA) ? (View.GONE) : (View.VISIBLE));
                    pdaViewVisibility = ((dialogIsPDA) ? (View.VISIBLE) : (View.GONE));
                }
                if ( ((dirtyFlags & 0x422L) != 0) ) {
                        if (dialog != null) {
                                Dialog_bgAlpha = dialog.bgAlpha;
                        }
                        updateRegistration(1, Dialog_bgAlpha);

                        if (Dialog_bgAlpha != null) {
                                Dialog_bgAlpha_get = Dialog_bgAlpha.get();
                        }
                }
        }
        if ((dirtyFlags & 0x480L) != 0) {
            btnConfirmIsNull = btnConfirm == null;
            if ((dirtyFlags & 0x480L) != 0) {
                if (btnConfirmIsNull) {
                        dirtyFlags |= 0x1000L | 0x4000L;
                }
                else {
                        dirtyFlags |= 0x800L | 0x2000L;
                }
            }
        }
        // safeUnbox turns a null redBtn into false. With redBtn true, the red confirm button
        // becomes visible and the normal confirm button stops taking clicks; false hides the red
        // one and keeps the normal one clickable.
        if ((dirtyFlags & 0x500L) != 0) {
                redBtnValue = ViewDataBinding.safeUnbox(redBtn);
            if ((dirtyFlags & 0x500L) != 0) {
                if (redBtnValue) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }
            dialogBtnSureRedVisibility = ((redBtnValue) ? (View.VISIBLE) : (View.GONE));
            dialogBtnSureClickable = ViewDataBinding.safeUnbox(!redBtnValue);
        }
        if ((dirtyFlags & 0x600L) != 0) {
            // An empty or null title hides tvTitle and sets 0x40000, so the rounded content
            // background is fetched. A non-empty title sets 0x20000 for the plain content
            // background, and the other one is never read.
            titleIsEmpty = TextUtils.isEmpty(title);
            if ((dirtyFlags & 0x600L) != 0) {
                if (titleIsEmpty) {
                        dirtyFlags |= 0x40000L | 0x400000000L;
                }
                else {
                        dirtyFlags |= 0x20000L | 0x200000000L;
                }
            }
            tvTitleVisibility = ((titleIsEmpty) ? (View.GONE) : (View.VISIBLE));
        }
        if ((dirtyFlags & 0x40000L) != 0) {
                        dialogRoundContentBG = ThemeMode.dialogRoundContentBG();
        }
        if ((dirtyFlags & 0x480L) != 0) {
                // A null btnConfirm falls back to a default for each button: the confirm string on
                // the normal button and the delete string on the red one. An empty string is kept
                // as given.
                dialogBtnSureText = ((btnConfirmIsNull) ? (dialogBtnSure.getResources().getString(R.string.confirm)) : (btnConfirm));
                dialogBtnSureRedText = ((btnConfirmIsNull) ? (dialogBtnSureRed.getResources().getString(R.string.delete)) : (btnConfirm));
        }
        if ((dirtyFlags & 0x20000L) != 0) {
                        dialogContentBG = ThemeMode.getDialogContentBG();
        }
        // Reached only when icoSuc is non-null. Example: icoSuc FALSE sets 0x800000000 and
        // 0x20000000, so the status text gets red_ff4 and the icon gets pay_err_large; TRUE gives
        // green_32d and pay_suc_large.
        if ((dirtyFlags & 0x820000000L) != 0) {
                boolean icoSucValue = ViewDataBinding.safeUnbox(icoSuc);
            if ((dirtyFlags & 0x800000000L) != 0) {
                if (icoSucValue) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }
            }
            if ((dirtyFlags & 0x20000000L) != 0) {
                if (icoSucValue) {
                        dirtyFlags |= 0x1000000L;
                }
                else {
                        dirtyFlags |= 0x800000L;
                }
            }
            if ((dirtyFlags & 0x800000000L) != 0) {
                icoSucColor = ((icoSucValue) ? (getColorFromResource(this.mboundView6, R.color.green_32d)) : (getColorFromResource(this.mboundView6, R.color.red_ff4)));
            }
            if ((dirtyFlags & 0x20000000L) != 0) {
                icoSucDrawable = ((icoSucValue) ? (AppCompatResources.getDrawable(mboundView5.getContext(), R.drawable.pay_suc_large)) : (AppCompatResources.getDrawable(mboundView5.getContext(), R.drawable.pay_err_large)));
            }
        }
        if ((dirtyFlags & 0x408L) != 0) {
                // A null message shows the none string, while the included PDA view gets the raw
                // text, null included.
                dialogTxtText = ((textIsNull) ? (dialogTxt.getResources().getString(R.string.none)) : (text));
        }
        if ((dirtyFlags & 0x600L) != 0) {
                contentLayoutBG = ((titleIsEmpty) ? (dialogRoundContentBG) : (dialogContentBG));
        }
        // A null icoSuc puts the none drawable and the none color in place of the values that the
        // skipped non-null branch left unset.
        if ((dirtyFlags & 0x404L) != 0) {
                if (icoSucIsNull) {
                        icoSucDrawable = AppCompatResources.getDrawable(mboundView5.getContext(), R.drawable.none);
                }
                mboundView6TextColor = ((icoSucIsNull) ? (getColorFromResource(this.mboundView6, R.color.none)) : (icoSucColor));
        }
        else {
                icoSucDrawable = null;
        }
        // batch finished
        if ((dirtyFlags & 0x600L) != 0) {
            // Views are written only for the groups whose bits are set, so unchanged values are
            // not pushed again.
            ViewBindingAdapter.setBackground(this.contentLayout, contentLayoutBG);
            this.mboundView12.setTitle(title);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, title);
            this.tvTitle.setVisibility(tvTitleVisibility);
        }
        if ((dirtyFlags & 0x410L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dialogBtnCancel, mBtnCancel);
            this.dialogBtnCancel.setVisibility(btnCancelVisibility);
            this.mboundView12.setBtnCancel(mBtnCancel);
        }
        if ((dirtyFlags & 0x400L) != 0) {
            this.dialogBtnCancel.setTextColor(themeText);
            com.zaldarel.szpos.binding.viewadapter.appcompattextview.ViewAdapter.setRoundByteRes(this.dialogBtnCancel, false, true);
            this.dialogBtnSure.setTextColor(positiveBtnTxtColor);
            com.zaldarel.szpos.binding.viewadapter.appcompattextview.ViewAdapter.setRoundByteRes(this.dialogBtnSure, false, false);
            this.dialogTxt.setTextColor(themeTextColor);
            ViewBindingAdapter.setBackground(this.tvTitle, dialogTitleBG);
            this.tvTitle.setTextColor(themeText);
        }
        if ((dirtyFlags & 0x420L) != 0) {
            // The sure command is bound to both confirm buttons and the close command to cancel,
            // so the red button runs the same action as the normal one.
            com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter.onClickCommand(this.dialogBtnCancel, dialogCloseOnClickCommand, false);
            com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter.onClickCommand(this.dialogBtnSure, dialogSureOnClickCommand, false);
            com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter.onClickCommand(this.dialogBtnSureRed, dialogSureOnClickCommand, false);
            this.mboundView12.setSureClick(dialogSureOnClickCommand);
            this.mboundView12.setCloseClick(dialogCloseOnClickCommand);
        }
        if ((dirtyFlags & 0x500L) != 0) {
            this.dialogBtnSure.setClickable(dialogBtnSureClickable);
            this.dialogBtnSureRed.setVisibility(dialogBtnSureRedVisibility);
            // The included PDA view gets the boxed redBtn, null included, not the unboxed value
            // used here.
            this.mboundView12.setRedBtn(redBtn);
        }
        if ((dirtyFlags & 0x480L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dialogBtnSure, dialogBtnSureText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dialogBtnSureRed, dialogBtnSureRedText);
            this.mboundView12.setBtnConfirm(btnConfirm);
        }
        if ((dirtyFlags & 0x408L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dialogTxt, dialogTxtText);
            this.mboundView12.setText(text);
        }
        if ((dirtyFlags & 0x404L) != 0) {
            this.lyStatus.setVisibility(lyStatusVisibility);
            this.mboundView12.setIcoSuc(icoSuc);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView5, icoSucDrawable);
            this.mboundView6.setTextColor(mboundView6TextColor);
        }
        if ((dirtyFlags & 0x422L) != 0) {

                // A null dialog or a null bgAlpha passes 0.0f to the background binding.
                this.mboundView111.setBgAlpha(Dialog_bgAlpha_get);
        }
        if ((dirtyFlags & 0x421L) != 0) {

                this.mboundView12.getRoot().setVisibility(pdaViewVisibility);
                this.mboundView1.setVisibility(mboundView1Visibility);
        }
        // icoStr is both the status text of mboundView6 and a value of the PDA view; that text's
        // color is set separately under 0x404.
        if ((dirtyFlags & 0x440L) != 0) {

                this.mboundView12.setIcoStr(icoStr);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, icoStr);
        }
        // The included bindings run after their variables were set above, so they bind this pass's
        // values at once.
        executeBindingsOn(mboundView111);
        executeBindingsOn(mboundView12);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
