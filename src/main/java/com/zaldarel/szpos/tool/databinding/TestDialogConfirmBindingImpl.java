/*
 * Binds the confirm dialog layout. Eight variables, set through setVariable or their setters, each
 * mark one dirty bit, and two observable fields of the dialog (countdown and bgAlpha) mark bits
 * through onFieldChange. executeBindings then turns the collected bits into view updates. Every
 * bit lives in mDirtyFlags under the object's lock, and 0x400 is the full-refresh bit found in
 * every mask. The included content_dialog_bg binding is kept in step: invalidation, pending checks
 * and the lifecycle owner are forwarded to it, and its bindings run at the end of each pass of
 * this one.
 */
package com.zaldarel.szpos.tool.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zaldarel.szpos.tool.BR;

/**
 * Binds a TestConfirmDialog to test_dialog_confirm: title, text and button labels from the variables,
 * the confirm countdown of dialog.countdown, the optional status row (icoSuc, icoStr), and the two
 * button commands. dialog.bgAlpha is pushed into the included content_dialog_bg binding.
 */
public class TestDialogConfirmBindingImpl extends TestDialogConfirmBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized to the 11 binding slots that mapBindings fills. Only slot 0, the root, has an
        // include.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(11);
        // The include sits under the root view, and its binding object is stored in slot 8 of the
        // bindings array. That slot is later read as mboundView11.
        sIncludes.setIncludes(0, 
            new String[] {"content_dialog_bg"},
            new int[] {8},
            new int[] {com.zaldarel.szpos.tool.R.layout.content_dialog_bg});
        // Views that have ids but no expressions take slots 9 and 10, after the tagged views 0 to
        // 8, so the layout needs 11 slots in all.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.zaldarel.szpos.tool.R.id.contentLayout, 9);
        sViewsWithIds.put(com.zaldarel.szpos.tool.R.id.lyBtn, 10);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.ImageView mboundView7;
    @NonNull
    private final com.zaldarel.szpos.tool.databinding.ContentDialogBgBinding mboundView11;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public TestDialogConfirmBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the total slot count: nine tagged entries, including the include at slot 8, plus
        // the two id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private TestDialogConfirmBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots: slot 0 watches dialog.countdown and slot 1 watches dialog.bgAlpha.
        // This count must match the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.LinearLayout) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[5]
            );
        // The tags served only to let mapBindings locate the views. They are cleared once the
        // fields hold the views.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.dialogTxt.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.dialogBtnSure.setTag(null);
        this.dialogBtnCancel.setTag(null);
        this.tvTitle.setTag(null);
        this.lyStatus.setTag(null);
        this.mboundView7 = (android.widget.ImageView) bindings[7];
        this.mboundView7.setTag(null);
        // Slot 8 holds a binding object rather than a view, so it is cast to
        // ContentDialogBgBinding. setContainedBinding then links it to this binding.
        this.mboundView11 = (com.zaldarel.szpos.tool.databinding.ContentDialogBgBinding) bindings[8];
        setContainedBinding(this.mboundView11);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x400 appears in every mask in executeBindings, so this
                // one bit re-runs every binding.
                mDirtyFlags = 0x400L;
        }
        // The included binding is invalidated as well, so a full refresh of this dialog also
        // redraws the background layout.
        mboundView11.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here, even when this binding's
        // own bits are clear.
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any variable id not listed, so the caller can tell the value was
        // ignored.
        boolean variableSet = true;
        if (BR.dialog == variableId) {
            setDialog((com.zaldarel.szpos.dialog.TestConfirmDialog) variable);
        }
        else if (BR.title == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (BR.text == variableId) {
            setText((java.lang.CharSequence) variable);
        }
        else if (BR.btnConfirm == variableId) {
            setBtnConfirm((java.lang.String) variable);
        }
        else if (BR.btnCancel == variableId) {
            setBtnCancel((java.lang.String) variable);
        }
        else if (BR.icoSuc == variableId) {
            setIcoSuc((java.lang.Boolean) variable);
        }
        else if (BR.icoStr == variableId) {
            setIcoStr((java.lang.String) variable);
        }
        else if (BR.redBtn == variableId) {
            setRedBtn((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setDialog(@Nullable com.zaldarel.szpos.dialog.TestConfirmDialog Dialog) {
        this.mDialog = Dialog;
        synchronized(this) {
            // The dialog bit is part of the 0x405, 0x404 and 0x406 masks. A new dialog therefore
            // re-reads countdown, both commands and bgAlpha, and moves both field listeners.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.dialog);
        super.requestRebind();
    }

    public void setTitle(@Nullable java.lang.String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }

    public void setText(@Nullable java.lang.CharSequence Text) {
        this.mText = Text;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.text);
        super.requestRebind();
    }

    public void setBtnConfirm(@Nullable java.lang.String BtnConfirm) {
        this.mBtnConfirm = BtnConfirm;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.btnConfirm);
        super.requestRebind();
    }

    public void setBtnCancel(@Nullable java.lang.String BtnCancel) {
        this.mBtnCancel = BtnCancel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.btnCancel);
        super.requestRebind();
    }

    public void setIcoSuc(@Nullable java.lang.Boolean IcoSuc) {
        this.mIcoSuc = IcoSuc;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.icoSuc);
        super.requestRebind();
    }

    public void setIcoStr(@Nullable java.lang.String IcoStr) {
        this.mIcoStr = IcoStr;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.icoStr);
        super.requestRebind();
    }

    public void setRedBtn(@Nullable java.lang.Boolean RedBtn) {
        this.mRedBtn = RedBtn;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.redBtn);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included binding observes with the same lifecycle owner as this one.
        mboundView11.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers follow the updateRegistration calls in executeBindings: 0 for countdown and
        // 1 for bgAlpha.
        switch (localFieldId) {
            case 0 :
                return onChangeDialogCountdown((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeDialogBgAlpha((androidx.databinding.ObservableFloat) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDialogCountdown(androidx.databinding.ObservableField<java.lang.String> DialogCountdown, int fieldId) {
        // Only a whole-object notification marks the countdown bit. Any other property id returns
        // false and schedules no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogBgAlpha(androidx.databinding.ObservableFloat DialogBgAlpha, int fieldId) {
        // Same rule as for countdown: only BR._all sets the bgAlpha bit.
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
        // Snapshot and clear under the lock. A change that arrives during this pass sets fresh
        // bits for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dialogCountdownGet = null;
        com.zaldarel.szpos.tool.command.BindingCommand dialogSureOnClickCommand = null;
        com.zaldarel.szpos.tool.command.BindingCommand dialogCloseOnClickCommand = null;
        float dialogBgAlphaGet = 0.0f;
        // The variables are copied to locals once, so every binding in this pass sees the same
        // values even if a setter runs meanwhile.
        com.zaldarel.szpos.dialog.TestConfirmDialog dialog = mDialog;
        java.lang.String title = mTitle;
        java.lang.CharSequence text = mText;
        java.lang.String btnConfirm = mBtnConfirm;
        java.lang.String btnCancel = mBtnCancel;
        java.lang.Boolean icoSuc = mIcoSuc;
        java.lang.String icoStr = mIcoStr;
        java.lang.Boolean redBtn = mRedBtn;

        // 0x407 combines the countdown, bgAlpha, dialog and full-refresh bits. All reads from the
        // dialog happen inside this guard.
        if ((dirtyFlags & 0x407L) != 0) {

            if ((dirtyFlags & 0x405L) != 0) {
                    androidx.databinding.ObservableField<java.lang.String> dialogCountdown = null;
                    if (dialog != null) {
                        // read dialog.countdown
                        dialogCountdown = dialog.countdown;
                    }
                    // Moves slot 0's listener to the current dialog's countdown field. With a null
                    // dialog, passing null drops the old registration, and the countdown text
                    // stays null.
                    updateRegistration(0, dialogCountdown);

                    if (dialogCountdown != null) {
                        // read dialog.countdown.get()
                        dialogCountdownGet = dialogCountdown.get();
                    }
            }

            if ((dirtyFlags & 0x404L) != 0) {

                    // sureOnClickCommand and closeOnClickCommand are plain fields, not
                    // observables. They are re-read only when the dialog is replaced or on a full
                    // refresh.
                    if (dialog != null) {
                        // read dialog.sureOnClickCommand
                        dialogSureOnClickCommand = dialog.sureOnClickCommand;
                    }
            }

            if ((dirtyFlags & 0x404L) != 0) {

                    if (dialog != null) {
                        // read dialog.closeOnClickCommand
                        dialogCloseOnClickCommand = dialog.closeOnClickCommand;
                    }
            }

            if ((dirtyFlags & 0x406L) != 0) {
                    androidx.databinding.ObservableFloat dialogBgAlpha = null;
                    if (dialog != null) {
                        // read dialog.bgAlpha
                        dialogBgAlpha = dialog.bgAlpha;
                    }
                    // Moves slot 1's listener to the current dialog's bgAlpha. If the dialog or
                    // the field is null, dialogBgAlphaGet keeps its default of 0.0f, and that
                    // value is passed on to the included binding.
                    updateRegistration(1, dialogBgAlpha);

                    if (dialogBgAlpha != null) {
                        // read dialog.bgAlpha.get()
                        dialogBgAlphaGet = dialogBgAlpha.get();
                    }
            }
        }
        if ((dirtyFlags & 0x408L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, title);
            // A null or empty title hides tvTitle with GONE, so it takes no space.
            this.tvTitle.setVisibility(android.text.TextUtils.isEmpty(title) ? android.view.View.GONE : android.view.View.VISIBLE);
        }
        if ((dirtyFlags & 0x410L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dialogTxt, text);
        }
        // 0x425 covers a countdown change, a new btnConfirm, a new dialog or a full refresh. For
        // example, btnConfirm "OK" with countdown "5" shows "OK(5)". A null or empty countdown
        // shows "OK" alone.
        if ((dirtyFlags & 0x425L) != 0) {
            // api target 1

            // while a countdown runs its seconds follow the confirm text
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dialogBtnSure, android.text.TextUtils.isEmpty(dialogCountdownGet) ? btnConfirm : btnConfirm + "(" + dialogCountdownGet + ")");
        }
        if ((dirtyFlags & 0x440L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dialogBtnCancel, btnCancel);
            // A null or empty btnCancel hides the cancel button entirely.
            this.dialogBtnCancel.setVisibility(android.text.TextUtils.isEmpty(btnCancel) ? android.view.View.GONE : android.view.View.VISIBLE);
        }
        if ((dirtyFlags & 0x480L) != 0) {
            // api target 1

            // no icoSuc: no status row
            this.lyStatus.setVisibility((icoSuc == null) ? android.view.View.GONE : android.view.View.VISIBLE);
            // safeUnbox turns a null icoSuc into false, so pay_err_large is set even when the
            // status row is hidden. Only true selects pay_suc_large.
            this.mboundView7.setImageResource(androidx.databinding.ViewDataBinding.safeUnbox(icoSuc) ? com.zaldarel.szpos.tool.R.drawable.pay_suc_large : com.zaldarel.szpos.tool.R.drawable.pay_err_large);
        }
        if ((dirtyFlags & 0x500L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, icoStr);
        }
        // Only a true redBtn makes a color call. A false or null value leaves dialogBtnSure's
        // current text color unchanged.
        if ((dirtyFlags & 0x600L) != 0) {
            // api target 1

            if (androidx.databinding.ViewDataBinding.safeUnbox(redBtn)) {
                this.dialogBtnSure.setTextColor(android.graphics.Color.RED);
            }
        }
        // Both click commands are rebound only on a new dialog or a full refresh. A countdown tick
        // does not touch them.
        if ((dirtyFlags & 0x404L) != 0) {
            // api target 1

            com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter.onClickCommand(this.dialogBtnSure, dialogSureOnClickCommand, false);
        }
        if ((dirtyFlags & 0x404L) != 0) {
            // api target 1

            com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter.onClickCommand(this.dialogBtnCancel, dialogCloseOnClickCommand, false);
        }
        // Runs when bgAlpha changes, the dialog is replaced or on a full refresh. The value is
        // handed to the included binding as a variable.
        if ((dirtyFlags & 0x406L) != 0) {
            // api target 1

            this.mboundView11.setBgAlpha(dialogBgAlphaGet);
        }
        // Runs the included binding's pending work in this same pass, so a bgAlpha just set on it
        // shows without waiting for a separate rebind.
        executeBindingsOn(mboundView11);
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): dialogCountdown
        flag 1 (0x2L): dialogBgAlpha
        flag 2 (0x4L): dialog
        flag 3 (0x8L): title
        flag 4 (0x10L): text
        flag 5 (0x20L): btnConfirm
        flag 6 (0x40L): btnCancel
        flag 7 (0x80L): icoSuc
        flag 8 (0x100L): icoStr
        flag 9 (0x200L): redBtn
        flag 10 (0x400L): null
    flag mapping end*/
    //end
}
