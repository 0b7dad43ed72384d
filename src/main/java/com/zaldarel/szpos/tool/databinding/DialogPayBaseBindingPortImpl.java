/*
 * Keeps a pay/refund dialog layout in step with a PayBaseDialog. Each observable field on the
 * dialog, plus the isPay flag on its view model, is registered for change events, and each change
 * sets one bit in mDirtyFlags. executeBindings later reads the dirty values and pushes text,
 * visibility, colours, alpha and click commands onto the views. The constructor maps the inflated
 * views into fields and ends with invalidateAll, so the first pass binds every view and installs
 * the text watchers; setDialog swaps the bound object and makes every expression be read again.
 * Two inverse listeners copy what the user types into feeEdit and payCode back into the dialog,
 * which makes those two texts two-way. The included toast layout is a child binding that is
 * invalidated, given the lifecycle owner, checked for pending work and executed together with this
 * one.
 */
package com.zaldarel.szpos.tool.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.zaldarel.szpos.dialog.pay.PayBaseDialog;
import com.zaldarel.szpos.tool.APPConstance;
import com.zaldarel.szpos.tool.BR;
import com.zaldarel.szpos.tool.R;
import com.zaldarel.szpos.tool.command.BindingCommand;
import com.zaldarel.szpos.viewmodel.pay.PayAndRefundViewModel;

/**
 * Binding whose only variable is the dialog. Views with ids reach the superclass fields (feeEdit,
 * payCode, lyCode, lyFee, lyTotalFee, icoScan, progressBar and others), while the mboundView
 * fields below hold the remaining bound views under their slot number in the bindings array.
 */
public class DialogPayBaseBindingPortImpl extends DialogPayBaseBinding  {

    /**
     * Shared by every instance; it tells mapBindings which slot the included toast layout's
     * binding goes into.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots for views that carry an id but no binding expression, so mapBindings
     * can still find them.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Twenty-seven slots in all: 0 to 18 are views carrying expressions, 19 is the included
        // toast, and 20 to 26 are the id-only views listed below.
        sIncludes = new ViewDataBinding.IncludedLayouts(27);
        // The root (slot 0) includes toast_pda, and that child binding is stored in slot 19, which
        // the private constructor casts to ToastPdaBinding.
        sIncludes.setIncludes(0, 
            new String[] {"toast_pda"},
            new int[] {19},
            new int[] {com.zaldarel.szpos.tool.R.layout.toast_pda});
        sViewsWithIds = new SparseIntArray();
        // These seven ids fill slots 20 to 26; the private constructor hands those views to
        // superclass fields and binds nothing to them here.
        sViewsWithIds.put(com.zaldarel.szpos.tool.R.id.ly_tool_bar, 20);
        sViewsWithIds.put(com.zaldarel.szpos.tool.R.id.lyContent, 21);
        sViewsWithIds.put(com.zaldarel.szpos.tool.R.id.lyContainer1, 22);
        sViewsWithIds.put(com.zaldarel.szpos.tool.R.id.lyContainer2, 23);
        sViewsWithIds.put(com.zaldarel.szpos.tool.R.id.lyContainerAfterCode, 24);
        sViewsWithIds.put(com.zaldarel.szpos.tool.R.id.num_keypad, 25);
        sViewsWithIds.put(com.zaldarel.szpos.tool.R.id.btnFaceSign, 26);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Child binding of the included toast. Tip text, tip icon and the no-background flag are
     * pushed into it, and invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings
     * all pass on to it, so it never needs separate driving.
     */
    @Nullable
    private final com.zaldarel.szpos.tool.databinding.ToastPdaBinding mboundView01;
    /**
     * Shows dialog.title.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    /**
     * Gets a green background while focusPosition is 0 and a gray one otherwise.
     */
    @NonNull
    private final android.view.View mboundView11;
    /**
     * Shows dialog.labelCodeEdit.
     */
    @NonNull
    private final android.widget.TextView mboundView13;
    /**
     * Wired to dialog.closeOnClickCommand.
     */
    @NonNull
    private final android.widget.ImageView mboundView2;
    /**
     * Shows dialog.actualFeeStr.
     */
    @NonNull
    private final android.widget.TextView mboundView4;
    /**
     * Shows the receivable-amount or refundable-amount label, depending on viewModel.isPay.
     */
    @NonNull
    private final android.widget.TextView mboundView5;
    /**
     * Shows dialog.secTitle.
     */
    @NonNull
    private final android.widget.TextView mboundView6;
    /**
     * Shows dialog.remarkMsg; its text colour is set only in the one-time block.
     */
    @NonNull
    private final android.widget.TextView mboundView7;
    /**
     * Shows the pay-fee or refund-price label, depending on viewModel.isPay.
     */
    @NonNull
    private final android.widget.TextView mboundView9;
    /**
     * Gets a green background while focusPosition is 1 and a gray one otherwise.
     */
    @NonNull
    private final android.view.View mboundView16;
    /**
     * The confirm control. Its text follows loading, its alpha follows loading and btnSureEnable,
     * it is clickable only while btnSureEnable is true, it is hidden while payDone is true, and it
     * runs sureOnClickCommand.
     */
    @NonNull
    private final android.widget.TextView mboundView17;

    // Inverse Binding Event Handlers
    private InverseBindingListener feeEditandroidTextAttrChanged = new InverseBindingListener() {
        // Runs through the text watcher installed in the one-time block whenever feeEdit's text
        // changes. Setting feeInputValue fires flag 5, the next pass writes the same string back
        // into feeEdit, and the androidx setText adapter skips text that has not changed, so the
        // round trip settles instead of looping.
        @Override
        public void onChange() {
            // Inverse of dialog.feeInputValue
            //         is dialog.feeInputValue.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(feeEdit);
            // localize variables for thread safety
            // dialog
            com.zaldarel.szpos.dialog.pay.PayBaseDialog dialog = mDialog;
            // dialog.feeInputValue
            androidx.databinding.ObservableField<java.lang.String> dialogFeeInputValue = null;
            // dialog != null
            boolean dialogJavaLangObjectNull = false;
            // dialog.feeInputValue != null
            boolean dialogFeeInputValueJavaLangObjectNull = false;

            // mDialog may be null before setDialog is called or after it is cleared; in that case
            // typed text is simply not stored anywhere.
            dialogJavaLangObjectNull = (dialog) != (null);
            if (dialogJavaLangObjectNull) {
                dialogFeeInputValue = dialog.feeInputValue;

                dialogFeeInputValueJavaLangObjectNull = (dialogFeeInputValue) != (null);
                if (dialogFeeInputValueJavaLangObjectNull) {
                    // This is the only way user input reaches the dialog; with no dialog or no
                    // field, the edit and the model drift apart silently.
                    dialogFeeInputValue.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Mirrors the fee listener for the pay-code edit: typed text is stored in
     * dialog.payCodeInputValue, which fires flag 11 and writes back unchanged text that the
     * adapter ignores.
     */
    private InverseBindingListener payCodeandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of dialog.payCodeInputValue
            //         is dialog.payCodeInputValue.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(payCode);
            // localize variables for thread safety
            // dialog
            com.zaldarel.szpos.dialog.pay.PayBaseDialog dialog = mDialog;
            // dialog.payCodeInputValue
            androidx.databinding.ObservableField<java.lang.String> dialogPayCodeInputValue = null;
            // dialog != null
            boolean dialogJavaLangObjectNull = false;
            // dialog.payCodeInputValue != null
            boolean dialogPayCodeInputValueJavaLangObjectNull = false;

            dialogJavaLangObjectNull = (dialog) != (null);
            if (dialogJavaLangObjectNull) {
                dialogPayCodeInputValue = dialog.payCodeInputValue;

                dialogPayCodeInputValueJavaLangObjectNull = (dialogPayCodeInputValue) != (null);
                if (dialogPayCodeInputValueJavaLangObjectNull) {
                    // The mDialog read above is copied into a local first, so one callback writes
                    // to a single dialog even if setDialog runs at the same moment.
                    dialogPayCodeInputValue.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * Entry point used when the layout is inflated: all views are collected into an array and the
     * constructor below casts each slot.
     */
    public DialogPayBaseBindingPortImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's view tree and fills the 27 slots, using sIncludes for the
        // toast child and sViewsWithIds for the id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    /**
     * Receives the filled slot array; the slot numbers used here must match the static tables and
     * the bound-view fields.
     */
    private DialogPayBaseBindingPortImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 19 is the number of observable registration slots, matching localFieldId 0 to 18 in
        // onFieldChange and the first 19 dirty bits; three superclass view parameters receive null
        // in this layout.
        super(bindingComponent, root, 19
            , null
            , (android.widget.TextView) bindings[26]
            , null
            , (com.zaldarel.szpos.widget.ActionEditTextView) bindings[10]
            , (android.widget.ImageView) bindings[15]
            , null
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[3]
            , (com.zaldarel.szpos.widget.NumKeyPadEnterView) bindings[25]
            , (com.zaldarel.szpos.widget.ActionEditTextView) bindings[14]
            , (com.zaldarel.szpos.widget.MyLoadingProgressBar) bindings[18]
            );
        // Bound views' tags are cleared once mapBindings has used them to locate the views, which
        // leaves the tags free for other code.
        this.feeEdit.setTag(null);
        this.icoScan.setTag(null);
        this.lyCode.setTag(null);
        this.lyFee.setTag(null);
        this.lyTotalFee.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (com.zaldarel.szpos.tool.databinding.ToastPdaBinding) bindings[19];
        // Links the toast binding to this one as its parent, so the child can take part in this
        // binding's passes.
        setContainedBinding(this.mboundView01);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (android.view.View) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView16 = (android.view.View) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (android.widget.TextView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.payCode.setTag(null);
        this.progressBar.setTag(null);
        // Attaches this binding to the root view so it can be looked up from the view later.
        setRootTag(root);
        // Must come after all view fields are assigned, because the pass it schedules touches
        // every one of them.
        invalidateAll();
    }

    /**
     * Forces a full rebind of this layout and of the included toast.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Bit 0x100000L alone is enough: every section mask in
                // executeBindings contains it, and the one-time watcher and theme block tests only
                // it.
                mDirtyFlags = 0x100000L;
        }
        // The child is invalidated too, so the toast's own expressions are also refreshed on the
        // next pass.
        mboundView01.invalidateAll();
        // Queues executeBindings for later instead of running it inline.
        requestRebind();
    }

    /**
     * Reports pending work if this binding or the toast child still has unapplied changes.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a change that executeBindings has not yet consumed, because that
            // method clears mDirtyFlags when it starts.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Generic setter used by code that knows only the BR variable id.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // dialog is the only variable in this layout; any other id returns false so the caller can
        // tell the variable was not taken.
        if (BR.dialog == variableId) {
            // A value that is not a PayBaseDialog throws ClassCastException here.
            setDialog((com.zaldarel.szpos.dialog.pay.PayBaseDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Replaces the bound dialog and schedules a pass that re-reads everything from it.
     */
    @Override
    public void setDialog(@Nullable com.zaldarel.szpos.dialog.pay.PayBaseDialog Dialog) {
        // Stored before the flag is set, so a pass triggered by the flag already sees the new
        // dialog.
        this.mDialog = Dialog;
        synchronized(this) {
            // Bit 19 is in every section mask (0x18xxxxL), so every expression is re-read and
            // every registration is moved to the new dialog's observables; it does not match the
            // one-time block, so the text watchers are not installed again. They still work,
            // because they read mDialog when they fire. With a null dialog every value falls to
            // its default; for example, lyCode and lyFee become GONE and lyTotalFee becomes
            // VISIBLE.
            mDirtyFlags |= 0x80000L;
        }
        // Lets observers of this binding learn that its dialog property changed.
        notifyPropertyChanged(BR.dialog);
        super.requestRebind();
    }

    /**
     * The toast child gets the same owner, so its lifecycle-aware bindings stop and start together
     * with this layout.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Called when a registered observable fires. localFieldId is the slot passed to
     * updateRegistration, and each case sets bit 1 << localFieldId; for example, slot 11
     * (payCodeInputValue) sets 0x800L. Returning true asks for a rebind, and an unknown slot
     * returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDialogSecTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeDialogRemarkMsg((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeDialogTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeDialogViewModelIsPay((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeDialogLoading((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeDialogFeeInputValue((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeDialogTipMsg((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeDialogShowCodeEdit((androidx.databinding.ObservableBoolean) object, fieldId);
            case 8 :
                return onChangeDialogShowTicketVerifyInfo((androidx.databinding.ObservableBoolean) object, fieldId);
            case 9 :
                return onChangeDialogTipMsgIco((androidx.databinding.ObservableField<com.zaldarel.szpos.tool.APPConstance.NoticeIcon>) object, fieldId);
            case 10 :
                return onChangeDialogShowFeeEdit((androidx.databinding.ObservableBoolean) object, fieldId);
            case 11 :
                return onChangeDialogPayCodeInputValue((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 12 :
                return onChangeDialogHintCodeEdit((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 13 :
                return onChangeDialogBtnSureEnable((androidx.databinding.ObservableBoolean) object, fieldId);
            case 14 :
                return onChangeDialogLabelCodeEdit((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 15 :
                return onChangeDialogFocusPosition((androidx.databinding.ObservableInt) object, fieldId);
            case 16 :
                return onChangeDialogActualFeeStr((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 17 :
                return onChangeDialogPayDone((androidx.databinding.ObservableBoolean) object, fieldId);
            case 18 :
                return onChangeDialogShowCodeScanIco((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * ObservableField, ObservableBoolean and ObservableInt report a set() with BR._all, so only a
     * whole-value change marks the bit; any other fieldId is ignored and no rebind is requested.
     * The handlers below all follow this pattern with their own bit.
     */
    private boolean onChangeDialogSecTitle(androidx.databinding.ObservableField<java.lang.String> DialogSecTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogRemarkMsg(androidx.databinding.ObservableField<java.lang.String> DialogRemarkMsg, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogTitle(androidx.databinding.ObservableField<java.lang.String> DialogTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * The observable belongs to dialog.viewModel rather than to the dialog itself; replacing the
     * viewModel object is not watched, only its isPay value.
     */
    private boolean onChangeDialogViewModelIsPay(androidx.databinding.ObservableBoolean DialogViewModelIsPay, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10L feeds two things: the confirm text and progress bar, and, together with
     * btnSureEnable, the confirm alpha.
     */
    private boolean onChangeDialogLoading(androidx.databinding.ObservableBoolean DialogLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogFeeInputValue(androidx.databinding.ObservableField<java.lang.String> DialogFeeInputValue, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogTipMsg(androidx.databinding.ObservableField<java.lang.String> DialogTipMsg, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogShowCodeEdit(androidx.databinding.ObservableBoolean DialogShowCodeEdit, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogShowTicketVerifyInfo(androidx.databinding.ObservableBoolean DialogShowTicketVerifyInfo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogTipMsgIco(androidx.databinding.ObservableField<com.zaldarel.szpos.tool.APPConstance.NoticeIcon> DialogTipMsgIco, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogShowFeeEdit(androidx.databinding.ObservableBoolean DialogShowFeeEdit, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogPayCodeInputValue(androidx.databinding.ObservableField<java.lang.String> DialogPayCodeInputValue, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogHintCodeEdit(androidx.databinding.ObservableField<java.lang.String> DialogHintCodeEdit, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2000L reaches the clickable state and also the alpha section, because mask 0x182010L
     * includes it.
     */
    private boolean onChangeDialogBtnSureEnable(androidx.databinding.ObservableBoolean DialogBtnSureEnable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogLabelCodeEdit(androidx.databinding.ObservableField<java.lang.String> DialogLabelCodeEdit, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * The int value chooses which of the two underline views turns green; see the focus section in
     * executeBindings.
     */
    private boolean onChangeDialogFocusPosition(androidx.databinding.ObservableInt DialogFocusPosition, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogActualFeeStr(androidx.databinding.ObservableField<java.lang.String> DialogActualFeeStr, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Drives only the confirm control's visibility.
     */
    private boolean onChangeDialogPayDone(androidx.databinding.ObservableBoolean DialogPayDone, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogShowCodeScanIco(androidx.databinding.ObservableBoolean DialogShowCodeScanIco, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs in two phases. First it reads every dirty expression from the dialog, renewing its
     * listener registrations; then it applies the values to the views, each guarded by the same
     * mask, and finally runs the toast child. Bits above 20 are branch markers that exist only in
     * the local dirtyFlags copy.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a change that arrives during the
        // pass sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dialogSecTitleGet = null;
        java.lang.String dialogRemarkMsgGet = null;
        java.lang.String dialogTitleGet = null;
        java.lang.String dialogFeeInputValueGet = null;
        java.lang.String dialogTipMsgGet = null;
        java.lang.String dialogPayCodeInputValueGet = null;
        java.lang.String dialogHintCodeEditGet = null;
        java.lang.String dialogLabelCodeEditGet = null;
        java.lang.String dialogActualFeeStrGet = null;
        java.lang.String dialogLoadingTipHoldOnSure = null;
        java.lang.String dialogViewModelIsPayReceivableAmountRefundableAmount = null;
        java.lang.String dialogViewModelIsPayPayFeeRefundPrice = null;
        APPConstance.NoticeIcon dialogTipMsgIcoGet = null;
        BindingCommand dialogSureOnClickCommand = null;
        BindingCommand dialogCloseOnClickCommand = null;
        BindingCommand dialogScanClickCommand = null;
        ObservableBoolean dialogBtnSureEnable = null;
        boolean dialogLoadingGet = false;
        boolean dialogBtnSureEnableGet = false;
        boolean mboundView17Dimmed = false;
        float mboundView17Alpha = 0f;
        int progressBarVisibility = 0;
        int lyCodeVisibility = 0;
        int lyTotalFeeVisibility = 0;
        int lyFeeVisibility = 0;
        int mboundView17Visibility = 0;
        int icoScanVisibility = 0;
        int mboundView11Color = 0;
        int mboundView16Color = 0;
        // One read of mDialog keeps the whole pass on a single object even if setDialog runs
        // meanwhile; its bit 19 then triggers a new pass.
        PayBaseDialog dialog = mDialog;

        // Covers bits 0 through 20, every bit that the change handlers, setDialog and
        // invalidateAll can set.
        if ((dirtyFlags & 0x1fffffL) != 0) {


            // Each mask is the field's own bit plus 0x80000L (new dialog) and 0x100000L (full
            // invalidate); here 0x180001L means secTitle changed, the dialog changed, or
            // everything was invalidated.
            if ((dirtyFlags & 0x180001L) != 0) {
                    ObservableField<java.lang.String> dialogSecTitle = null;

                    if (dialog != null) {
                        // read dialog.secTitle
                        dialogSecTitle = dialog.secTitle;
                    }
                    // When dialogSecTitle is null, the old listener in slot 0 is removed; when it
                    // is a new object, the listener moves to it. This keeps change events coming
                    // only from the current dialog.
                    updateRegistration(0, dialogSecTitle);


                    if (dialogSecTitle != null) {
                        // read dialog.secTitle.get()
                        dialogSecTitleGet = dialogSecTitle.get();
                    }
            }
            if ((dirtyFlags & 0x180002L) != 0) {
                    ObservableField<java.lang.String> dialogRemarkMsg = null;

                    if (dialog != null) {
                        // read dialog.remarkMsg
                        dialogRemarkMsg = dialog.remarkMsg;
                    }
                    updateRegistration(1, dialogRemarkMsg);


                    if (dialogRemarkMsg != null) {
                        // read dialog.remarkMsg.get()
                        dialogRemarkMsgGet = dialogRemarkMsg.get();
                    }
            }
            // The three commands are plain fields, not observables, so they are read only on a new
            // dialog or a full invalidate; reassigning them on the same dialog is not noticed
            // until then.
            if ((dirtyFlags & 0x180000L) != 0) {

                    if (dialog != null) {
                        // read dialog.sureOnClickCommand
                        dialogSureOnClickCommand = dialog.sureOnClickCommand;
                        // read dialog.closeOnClickCommand
                        dialogCloseOnClickCommand = dialog.closeOnClickCommand;
                        // read dialog.scanClickCommand
                        dialogScanClickCommand = dialog.scanClickCommand;
                    }
            }
            if ((dirtyFlags & 0x180004L) != 0) {
                    ObservableField<java.lang.String> dialogTitle = null;

                    if (dialog != null) {
                        // read dialog.title
                        dialogTitle = dialog.title;
                    }
                    updateRegistration(2, dialogTitle);


                    if (dialogTitle != null) {
                        // read dialog.title.get()
                        dialogTitleGet = dialogTitle.get();
                    }
            }
            // Includes btnSureEnable's bit 0x2000L because the confirm alpha needs loading
            // whenever either value changes.
            if ((dirtyFlags & 0x182010L) != 0) {
                    ObservableBoolean dialogLoading = null;

                    if (dialog != null) {
                        // read dialog.loading
                        dialogLoading = dialog.loading;
                    }
                    updateRegistration(4, dialogLoading);


                    if (dialogLoading != null) {
                        // read dialog.loading.get()
                        dialogLoadingGet = dialogLoading.get();
                    }
                // The false branch sets 0x200000000L, which the later block tests to read
                // btnSureEnable only when loading is false.
                if((dirtyFlags & 0x182010L) != 0) {
                    if(dialogLoadingGet) {
                            dirtyFlags |= 0x400000000L;
                    }
                    else {
                            dirtyFlags |= 0x200000000L;
                    }
                }
                // Narrower mask: the confirm text and the progress bar depend only on loading, so
                // a btnSureEnable change alone does not redo this.
                if((dirtyFlags & 0x180010L) != 0) {
                    if(dialogLoadingGet) {
                            dirtyFlags |= 0x10000000000L;
                            dirtyFlags |= 0x100000000000L;
                    }
                    else {
                            dirtyFlags |= 0x8000000000L;
                            dirtyFlags |= 0x80000000000L;
                    }
                }
                if((dirtyFlags & 0x180010L) != 0) {
                    // read dialog.loading.get() ? @string/tip_hold_on : @string/sure
                    dialogLoadingTipHoldOnSure = mboundView17.getResources().getString(dialogLoadingGet ? R.string.tip_hold_on : R.string.sure);
                    // read dialog.loading.get() ? View.VISIBLE : View.GONE
                    progressBarVisibility = dialogLoadingGet ? android.view.View.VISIBLE : android.view.View.GONE;
                }
            }
            // The value written back into feeEdit here is the same value the inverse listener
            // stored, which keeps the two-way binding consistent.
            if ((dirtyFlags & 0x180020L) != 0) {
                    ObservableField<java.lang.String> dialogFeeInputValue = null;

                    if (dialog != null) {
                        // read dialog.feeInputValue
                        dialogFeeInputValue = dialog.feeInputValue;
                    }
                    updateRegistration(5, dialogFeeInputValue);


                    if (dialogFeeInputValue != null) {
                        // read dialog.feeInputValue.get()
                        dialogFeeInputValueGet = dialogFeeInputValue.get();
                    }
            }
            if ((dirtyFlags & 0x180040L) != 0) {
                    ObservableField<java.lang.String> dialogTipMsg = null;

                    if (dialog != null) {
                        // read dialog.tipMsg
                        dialogTipMsg = dialog.tipMsg;
                    }
                    updateRegistration(6, dialogTipMsg);


                    if (dialogTipMsg != null) {
                        // read dialog.tipMsg.get()
                        dialogTipMsgGet = dialogTipMsg.get();
                    }
            }
            // showCodeEdit false, or a missing dialog or field, hides lyCode with GONE, so it
            // takes no layout space.
            if ((dirtyFlags & 0x180080L) != 0) {
                    ObservableBoolean dialogShowCodeEdit = null;
                    boolean dialogShowCodeEditGet = false;

                    if (dialog != null) {
                        // read dialog.showCodeEdit
                        dialogShowCodeEdit = dialog.showCodeEdit;
                    }
                    updateRegistration(7, dialogShowCodeEdit);


                    if (dialogShowCodeEdit != null) {
                        // read dialog.showCodeEdit.get()
                        dialogShowCodeEditGet = dialogShowCodeEdit.get();
                    }
                if((dirtyFlags & 0x180080L) != 0) {
                    if(dialogShowCodeEditGet) {
                            dirtyFlags |= 0x10000000L;
                    }
                    else {
                            dirtyFlags |= 0x8000000L;
                    }
                }


                    // read dialog.showCodeEdit.get() ? View.VISIBLE : View.GONE
                    lyCodeVisibility = dialogShowCodeEditGet ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            // Inverted mapping: true hides lyTotalFee, while false or a missing dialog shows it.
            if ((dirtyFlags & 0x180100L) != 0) {
                    ObservableBoolean dialogShowTicketVerifyInfo = null;
                    boolean dialogShowTicketVerifyInfoGet = false;

                    if (dialog != null) {
                        // read dialog.showTicketVerifyInfo
                        dialogShowTicketVerifyInfo = dialog.showTicketVerifyInfo;
                    }
                    updateRegistration(8, dialogShowTicketVerifyInfo);


                    if (dialogShowTicketVerifyInfo != null) {
                        // read dialog.showTicketVerifyInfo.get()
                        dialogShowTicketVerifyInfoGet = dialogShowTicketVerifyInfo.get();
                    }
                if((dirtyFlags & 0x180100L) != 0) {
                    if(dialogShowTicketVerifyInfoGet) {
                            dirtyFlags |= 0x40000000000L;
                    }
                    else {
                            dirtyFlags |= 0x20000000000L;
                    }
                }


                    // read dialog.showTicketVerifyInfo.get() ? View.GONE : View.VISIBLE
                    lyTotalFeeVisibility = dialogShowTicketVerifyInfoGet ? android.view.View.GONE : android.view.View.VISIBLE;
            }
            if ((dirtyFlags & 0x180200L) != 0) {
                    ObservableField<APPConstance.NoticeIcon> dialogTipMsgIco = null;

                    if (dialog != null) {
                        // read dialog.tipMsgIco
                        dialogTipMsgIco = dialog.tipMsgIco;
                    }
                    updateRegistration(9, dialogTipMsgIco);


                    if (dialogTipMsgIco != null) {
                        // read dialog.tipMsgIco.get()
                        dialogTipMsgIcoGet = dialogTipMsgIco.get();
                    }
            }
            // Same rule as showCodeEdit, applied to lyFee.
            if ((dirtyFlags & 0x180400L) != 0) {
                    ObservableBoolean dialogShowFeeEdit = null;
                    boolean dialogShowFeeEditGet = false;

                    if (dialog != null) {
                        // read dialog.showFeeEdit
                        dialogShowFeeEdit = dialog.showFeeEdit;
                    }
                    updateRegistration(10, dialogShowFeeEdit);


                    if (dialogShowFeeEdit != null) {
                        // read dialog.showFeeEdit.get()
                        dialogShowFeeEditGet = dialogShowFeeEdit.get();
                    }
                if((dirtyFlags & 0x180400L) != 0) {
                    if(dialogShowFeeEditGet) {
                            dirtyFlags |= 0x100000000L;
                    }
                    else {
                            dirtyFlags |= 0x80000000L;
                    }
                }


                    // read dialog.showFeeEdit.get() ? View.VISIBLE : View.GONE
                    lyFeeVisibility = dialogShowFeeEditGet ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            if ((dirtyFlags & 0x180800L) != 0) {
                    ObservableField<java.lang.String> dialogPayCodeInputValue = null;

                    if (dialog != null) {
                        // read dialog.payCodeInputValue
                        dialogPayCodeInputValue = dialog.payCodeInputValue;
                    }
                    updateRegistration(11, dialogPayCodeInputValue);


                    if (dialogPayCodeInputValue != null) {
                        // read dialog.payCodeInputValue.get()
                        dialogPayCodeInputValueGet = dialogPayCodeInputValue.get();
                    }
            }
            if ((dirtyFlags & 0x181000L) != 0) {
                    ObservableField<java.lang.String> dialogHintCodeEdit = null;

                    if (dialog != null) {
                        // read dialog.hintCodeEdit
                        dialogHintCodeEdit = dialog.hintCodeEdit;
                    }
                    updateRegistration(12, dialogHintCodeEdit);


                    if (dialogHintCodeEdit != null) {
                        // read dialog.hintCodeEdit.get()
                        dialogHintCodeEditGet = dialogHintCodeEdit.get();
                    }
            }
            // dialogBtnSureEnable is declared at method level because the loading-false block
            // below reads the same observable again.
            if ((dirtyFlags & 0x182000L) != 0) {

                    if (dialog != null) {
                        // read dialog.btnSureEnable
                        dialogBtnSureEnable = dialog.btnSureEnable;
                    }
                    updateRegistration(13, dialogBtnSureEnable);


                    if (dialogBtnSureEnable != null) {
                        // read dialog.btnSureEnable.get()
                        dialogBtnSureEnableGet = dialogBtnSureEnable.get();
                    }
            }
            if ((dirtyFlags & 0x184000L) != 0) {
                    ObservableField<java.lang.String> dialogLabelCodeEdit = null;

                    if (dialog != null) {
                        // read dialog.labelCodeEdit
                        dialogLabelCodeEdit = dialog.labelCodeEdit;
                    }
                    updateRegistration(14, dialogLabelCodeEdit);


                    if (dialogLabelCodeEdit != null) {
                        // read dialog.labelCodeEdit.get()
                        dialogLabelCodeEditGet = dialogLabelCodeEdit.get();
                    }
            }
            // A null dialog or viewModel leaves isPay false, so the refund wording is shown.
            if ((dirtyFlags & 0x180008L) != 0) {
                    PayAndRefundViewModel dialogViewModel = null;
                    ObservableBoolean dialogViewModelIsPay = null;
                    boolean dialogViewModelIsPayGet = false;

                    if (dialog != null) {
                        // read dialog.viewModel
                        dialogViewModel = dialog.viewModel;
                    }


                    // dialog.viewModel is read only on a new dialog or a full invalidate; slot 3
                    // watches just the isPay observable of the viewModel present at that time.
                    if (dialogViewModel != null) {
                        // read dialog.viewModel.isPay
                        dialogViewModelIsPay = dialogViewModel.isPay;
                    }
                    updateRegistration(3, dialogViewModelIsPay);


                    if (dialogViewModelIsPay != null) {
                        // read dialog.viewModel.isPay.get()
                        dialogViewModelIsPayGet = dialogViewModelIsPay.get();
                    }
                if((dirtyFlags & 0x180008L) != 0) {
                    if(dialogViewModelIsPayGet) {
                            dirtyFlags |= 0x400000L;
                            dirtyFlags |= 0x1000000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                            dirtyFlags |= 0x800000L;
                    }
                }


                    // read dialog.viewModel.isPay.get() ? @string/pay_fee : @string/refund_price
                    dialogViewModelIsPayPayFeeRefundPrice = dialogViewModelIsPayGet ? mboundView9.getResources().getString(R.string.pay_fee) : mboundView9.getResources().getString(R.string.refund_price);
                    // read dialog.viewModel.isPay.get() ? @string/receivable_amount : @string/refundable_amount
                    dialogViewModelIsPayReceivableAmountRefundableAmount = dialogViewModelIsPayGet ? mboundView5.getResources().getString(R.string.receivable_amount) : mboundView5.getResources().getString(R.string.refundable_amount);
            }
            // Example: focusPosition 0 makes mboundView11 green and mboundView16 gray; 1 does the
            // reverse; any other value, such as 2, makes both gray. A missing dialog reads 0, so
            // mboundView11 is green.
            if ((dirtyFlags & 0x188000L) != 0) {
                    ObservableInt dialogFocusPosition = null;
                    int dialogFocusPositionGet = 0;

                    if (dialog != null) {
                        // read dialog.focusPosition
                        dialogFocusPosition = dialog.focusPosition;
                    }
                    updateRegistration(15, dialogFocusPosition);


                    if (dialogFocusPosition != null) {
                        // read dialog.focusPosition.get()
                        dialogFocusPositionGet = dialogFocusPosition.get();
                    }


                    // read dialog.focusPosition.get() == 1
                    boolean dialogFocusPositionInt1 = (dialogFocusPositionGet == 1);
                    // read dialog.focusPosition.get() == 0
                    boolean dialogFocusPositionInt0 = (dialogFocusPositionGet == 0);
                if((dirtyFlags & 0x188000L) != 0) {
                    if(dialogFocusPositionInt1) {
                            dirtyFlags |= 0x400000000000L;
                    }
                    else {
                            dirtyFlags |= 0x200000000000L;
                    }
                }
                if((dirtyFlags & 0x188000L) != 0) {
                    if(dialogFocusPositionInt0) {
                            dirtyFlags |= 0x4000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000L;
                    }
                }


                    // read dialog.focusPosition.get() == 1 ? @color/green_2bb : @color/gray_66
                    mboundView16Color = dialogFocusPositionInt1 ? getColorFromResource(mboundView16, R.color.green_2bb) : getColorFromResource(mboundView16, R.color.gray_66);
                    // read dialog.focusPosition.get() == 0 ? @color/green_2bb : @color/gray_66
                    mboundView11Color = dialogFocusPositionInt0 ? getColorFromResource(mboundView11, R.color.green_2bb) : getColorFromResource(mboundView11, R.color.gray_66);
            }
            // Shown as-is in mboundView4; any formatting happens before the value reaches
            // actualFeeStr.
            if ((dirtyFlags & 0x190000L) != 0) {
                    ObservableField<java.lang.String> dialogActualFeeStr = null;

                    if (dialog != null) {
                        // read dialog.actualFeeStr
                        dialogActualFeeStr = dialog.actualFeeStr;
                    }
                    updateRegistration(16, dialogActualFeeStr);


                    if (dialogActualFeeStr != null) {
                        // read dialog.actualFeeStr.get()
                        dialogActualFeeStrGet = dialogActualFeeStr.get();
                    }
            }
            // payDone true uses INVISIBLE rather than GONE, so the confirm control keeps its space
            // and the layout does not shift.
            if ((dirtyFlags & 0x1a0000L) != 0) {
                    ObservableBoolean dialogPayDone = null;
                    boolean dialogPayDoneGet = false;

                    if (dialog != null) {
                        // read dialog.payDone
                        dialogPayDone = dialog.payDone;
                    }
                    updateRegistration(17, dialogPayDone);


                    if (dialogPayDone != null) {
                        // read dialog.payDone.get()
                        dialogPayDoneGet = dialogPayDone.get();
                    }
                if((dirtyFlags & 0x1a0000L) != 0) {
                    if(dialogPayDoneGet) {
                            dirtyFlags |= 0x4000000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000000L;
                    }
                }


                    // read dialog.payDone.get() ? View.INVISIBLE : View.VISIBLE
                    mboundView17Visibility = dialogPayDoneGet ? android.view.View.INVISIBLE : android.view.View.VISIBLE;
            }
            // Controls whether the scan icon is shown; hidden with GONE when false or missing.
            if ((dirtyFlags & 0x1c0000L) != 0) {
                    ObservableBoolean dialogShowCodeScanIco = null;
                    boolean dialogShowCodeScanIcoGet = false;

                    if (dialog != null) {
                        // read dialog.showCodeScanIco
                        dialogShowCodeScanIco = dialog.showCodeScanIco;
                    }
                    updateRegistration(18, dialogShowCodeScanIco);


                    if (dialogShowCodeScanIco != null) {
                        // read dialog.showCodeScanIco.get()
                        dialogShowCodeScanIcoGet = dialogShowCodeScanIco.get();
                    }
                if((dirtyFlags & 0x1c0000L) != 0) {
                    if(dialogShowCodeScanIcoGet) {
                            dirtyFlags |= 0x1000000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000000L;
                    }
                }


                    // read dialog.showCodeScanIco.get() ? View.VISIBLE : View.GONE
                    icoScanVisibility = dialogShowCodeScanIcoGet ? android.view.View.VISIBLE : android.view.View.GONE;
            }
        }

            // only evaluated while dialog.loading.get() is false
            if ((dirtyFlags & 0x200000000L) != 0) {


                    // Reached only when the loading section ran with loading false. btnSureEnable
                    // is read again so that mboundView17Dimmed becomes !enabled; while loading is
                    // true this is skipped and dimmed is forced true below.
                    if (dialog != null) {
                        // read dialog.btnSureEnable
                        dialogBtnSureEnable = dialog.btnSureEnable;
                    }
                    // Registering the same observable in slot 13 again leaves the existing
                    // listener in place, so no duplicate listener is added.
                    updateRegistration(13, dialogBtnSureEnable);


                    if (dialogBtnSureEnable != null) {
                        // read dialog.btnSureEnable.get()
                        dialogBtnSureEnableGet = dialogBtnSureEnable.get();
                    }


                    // read !dialog.btnSureEnable.get()
                    mboundView17Dimmed = !dialogBtnSureEnableGet;
            }

        // Alpha = loading || !btnSureEnable ? 0.5f : 1f. Examples: loading true gives 0.5; loading
        // false with enabled false gives 0.5; loading false with enabled true gives 1.
        if ((dirtyFlags & 0x182010L) != 0) {

                // read dialog.loading.get() ? true : !dialog.btnSureEnable.get()
                if (dialogLoadingGet) {
                    // Loading wins regardless of btnSureEnable, so the confirm control looks
                    // disabled while a request is running.
                    mboundView17Dimmed = true;
                }
            if((dirtyFlags & 0x182010L) != 0) {
                if(mboundView17Dimmed) {
                        dirtyFlags |= 0x40000000L;
                }
                else {
                        dirtyFlags |= 0x20000000L;
                }
            }


                // read dialog.loading.get() || !dialog.btnSureEnable.get() ? 0.5f : 1f
                mboundView17Alpha = mboundView17Dimmed ? 0.5f : 1f;
        }
        // setAlpha exists only from API 11, so older devices keep full opacity.
        if ((dirtyFlags & 0x182010L) != 0) {
            // api target 11

            if (getBuildSdkInt() >= 11) {

                    mboundView17.setAlpha(mboundView17Alpha);
            }
        }
        // Commands are wired only on a new dialog or a full invalidate, matching when they are
        // read.
        if ((dirtyFlags & 0x180000L) != 0) {

            com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter.onClickCommand(this.icoScan, dialogScanClickCommand, false);
            com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView17, dialogSureOnClickCommand, false);
            com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView2, dialogCloseOnClickCommand, false);
        }
        // Two-way text: the model value is written in, and the watcher installed in the one-time
        // block sends edits back out.
        if ((dirtyFlags & 0x180020L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.feeEdit, dialogFeeInputValueGet);
        }
        // The tip message and its icon go through the toast child's own setters and are applied
        // when executeBindingsOn runs.
        if ((dirtyFlags & 0x180040L) != 0) {

            this.mboundView01.setText(dialogTipMsgGet);
        }
        if ((dirtyFlags & 0x180200L) != 0) {

            this.mboundView01.setIco(dialogTipMsgIcoGet);
        }
        if ((dirtyFlags & 0x180004L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, dialogTitleGet);
        }
        // Clickable follows btnSureEnable directly, while its alpha additionally dims during
        // loading, so the control can look disabled yet still be clickable while loading with
        // btnSureEnable true.
        if ((dirtyFlags & 0x182000L) != 0) {

            this.mboundView17.setClickable(dialogBtnSureEnableGet);
        }
        // Text and progress bar change together, so the waiting text always appears with the
        // spinner.
        if ((dirtyFlags & 0x180010L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView17, dialogLoadingTipHoldOnSure);
            this.progressBar.setVisibility(progressBarVisibility);
        }
        // Visibility follows payDone only.
        if ((dirtyFlags & 0x1a0000L) != 0) {

            this.mboundView17.setVisibility(mboundView17Visibility);
        }
        if ((dirtyFlags & 0x190000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, dialogActualFeeStrGet);
        }
        // Runs only on a full invalidate, not when the dialog changes: the text watchers, the
        // toast's no-background flag and mboundView7's theme colour are applied once per
        // invalidate.
        if ((dirtyFlags & 0x100000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.feeEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, feeEditandroidTextAttrChanged);
            this.mboundView01.setNoBg(true);
            // ThemeMode.getText() is read only here, so a theme change shows up in mboundView7
            // only after invalidateAll.
            this.mboundView7.setTextColor(com.zaldarel.szpos.tool.ThemeMode.getText());
            // The watcher installed on payCode triggers the inverse listener that copies its text
            // into dialog.payCodeInputValue.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.payCode, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, payCodeandroidTextAttrChanged);
        }
        // The lyCode visibility computed from showCodeEdit is applied here.
        if ((dirtyFlags & 0x180080L) != 0) {

            this.lyCode.setVisibility(lyCodeVisibility);
        }
        if ((dirtyFlags & 0x180400L) != 0) {

            this.lyFee.setVisibility(lyFeeVisibility);
        }
        if ((dirtyFlags & 0x180001L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, dialogSecTitleGet);
        }
        // Both labels switch together on isPay, so the pay and refund wordings never mix.
        if ((dirtyFlags & 0x180008L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, dialogViewModelIsPayReceivableAmountRefundableAmount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, dialogViewModelIsPayPayFeeRefundPrice);
        }
        // Colours are turned into drawables so they can be set as backgrounds; both underlines
        // update on each focus change, so only one can be green at a time.
        if ((dirtyFlags & 0x188000L) != 0) {

            ViewBindingAdapter.setBackground(this.mboundView11, Converters.convertColorToDrawable(mboundView11Color));
            ViewBindingAdapter.setBackground(this.mboundView16, Converters.convertColorToDrawable(mboundView16Color));
        }
        if ((dirtyFlags & 0x180002L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, dialogRemarkMsgGet);
        }
        if ((dirtyFlags & 0x184000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView13, dialogLabelCodeEditGet);
        }
        if ((dirtyFlags & 0x180100L) != 0) {

            this.lyTotalFee.setVisibility(lyTotalFeeVisibility);
        }
        // The hint is set directly on payCode and follows dialog.hintCodeEdit.
        if ((dirtyFlags & 0x181000L) != 0) {

            this.payCode.setHint(dialogHintCodeEditGet);
        }
        // The text written here is the value the payCode watcher stored, so unchanged text is
        // skipped.
        if ((dirtyFlags & 0x180800L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.payCode, dialogPayCodeInputValueGet);
        }
        // The scan icon's visibility is set here; its click command was wired earlier in the pass.
        if ((dirtyFlags & 0x1c0000L) != 0) {

            this.icoScan.setVisibility(icoScanVisibility);
        }
        // The toast child runs last, after its text, icon and no-background flag have been set in
        // this pass.
        executeBindingsOn(mboundView01);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): dialog.secTitle
        flag 1 (0x2L): dialog.remarkMsg
        flag 2 (0x4L): dialog.title
        flag 3 (0x8L): dialog.viewModel.isPay
        flag 4 (0x10L): dialog.loading
        flag 5 (0x20L): dialog.feeInputValue
        flag 6 (0x40L): dialog.tipMsg
        flag 7 (0x80L): dialog.showCodeEdit
        flag 8 (0x100L): dialog.showTicketVerifyInfo
        flag 9 (0x200L): dialog.tipMsgIco
        flag 10 (0x400L): dialog.showFeeEdit
        flag 11 (0x800L): dialog.payCodeInputValue
        flag 12 (0x1000L): dialog.hintCodeEdit
        flag 13 (0x2000L): dialog.btnSureEnable
        flag 14 (0x4000L): dialog.labelCodeEdit
        flag 15 (0x8000L): dialog.focusPosition
        flag 16 (0x10000L): dialog.actualFeeStr
        flag 17 (0x20000L): dialog.payDone
        flag 18 (0x40000L): dialog.showCodeScanIco
        flag 19 (0x80000L): dialog
        flag 20 (0x100000L): null
    flag mapping end*/
}
