/*
 * Fills a six-view ticket counter from a PayBaseDialog: quantity, paid or refunded fee, fee still
 * to pay, and two labels whose wording follows dialog.viewModel.isPay, with no theme coloring.
 * setDialog, the observable callbacks and invalidateAll only set bits in mDirtyFlags under the
 * lock and request a rebind. executeBindings later takes and clears those bits and rewrites only
 * the affected views. Bit 0x1 tracks dialog.ticketVerifyInfo, 0x2 tracks isPay, 0x4 a new dialog
 * and 0x8 a full refresh; each pass re-registers both observables so their changes return through
 * onFieldChange.
 */
package com.zaldarel.szpos.tool.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zaldarel.szpos.tool.BR;
import com.zaldarel.szpos.tool.R;

public class ViewPayTicketCounterBindingPortImpl extends ViewPayTicketCounterBinding  {

    /**
     * Null here means no included layouts and no views looked up by id; the bound views come only
     * from the tag-indexed array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;

    public ViewPayTicketCounterBindingPortImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the number of bound views, giving array indices 0 through 5 for the mboundView
        // fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ViewPayTicketCounterBindingPortImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots: 0 for dialog.ticketVerifyInfo and 1 for dialog.viewModel.isPay.
        super(bindingComponent, root, 2
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // The tag only served mapBindings to locate the view and is set back to null once the
        // field is stored.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // Schedules the first bind so every bound view gets its values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 has no block of its own here, but it lies in both masks 0xe and 0xd, so it
                // forces every view to be rewritten.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Only BR.dialog is accepted; other ids return false, and a value of another type
            // makes the cast throw ClassCastException.
            if (BR.dialog == variableId) {
                setDialog((com.zaldarel.szpos.dialog.pay.PayBaseDialog) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    public void setDialog(@Nullable com.zaldarel.szpos.dialog.pay.PayBaseDialog Dialog) {
        // Written before the flag so the next pass reads the new dialog; bit 0x4 lies in both
        // masks, so labels and fee texts are all recomputed.
        this.mDialog = Dialog;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Tells callbacks registered on this binding that its dialog property changed.
        notifyPropertyChanged(BR.dialog);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId matches the slot given to updateRegistration; any other slot reports no
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangeDialogTicketVerifyInfo((androidx.databinding.ObservableField<com.zaldarel.szpos.vo.TicketPayCounterVO>) object, fieldId);
            case 1 :
                return onChangeDialogViewModelIsPay((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDialogTicketVerifyInfo(androidx.databinding.ObservableField<com.zaldarel.szpos.vo.TicketPayCounterVO> DialogTicketVerifyInfo, int fieldId) {
        // Only BR._all counts as a change; returning true lets the base class request a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x1 lies only in mask 0xd, so only quantity and fee texts are rewritten.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogViewModelIsPay(androidx.databinding.ObservableBoolean DialogViewModelIsPay, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x2 lies only in mask 0xe, so only the two label texts are rewritten.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy-and-clear under the lock, so changes made during this pass set new bits and cause
        // another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<com.zaldarel.szpos.vo.TicketPayCounterVO> dialogTicketVerifyInfo = null;
        com.zaldarel.szpos.vo.TicketPayCounterVO dialogTicketVerifyInfoGet = null;
        java.lang.String dialogViewModelIsPayPaidFeeRefundedFee = null;
        java.math.BigDecimal dialogTicketVerifyInfoNeedPayFee = null;
        java.lang.String dialogTicketVerifyInfoQtyStr = null;
        java.math.BigDecimal dialogTicketVerifyInfoPaidFee = null;
        com.zaldarel.szpos.viewmodel.pay.PayAndRefundViewModel dialogViewModel = null;
        java.lang.String dialogViewModelIsPayPayWaitingRefundWaiting = null;
        int dialogTicketVerifyInfoQty = 0;
        java.lang.String dialogTicketVerifyInfoPaidFeeStr = null;
        boolean dialogViewModelIsPayGet = false;
        java.lang.String dialogTicketVerifyInfoNeedPayFeeStr = null;
        boolean dialogTicketVerifyInfoNeedPayFeeStrIsNull = false;
        boolean dialogTicketVerifyInfoPaidFeeStrIsNull = false;
        boolean dialogTicketVerifyInfoQtyStrIsNull = false;
        java.lang.String dialogTicketVerifyInfoNeedPayFeeText = null;
        java.lang.String dialogTicketVerifyInfoPaidFeeText = null;
        java.lang.String dialogTicketVerifyInfoQtyText = null;
        androidx.databinding.ObservableBoolean dialogViewModelIsPay = null;
        // mDialog is read once so the whole pass uses one dialog.
        com.zaldarel.szpos.dialog.pay.PayBaseDialog dialog = mDialog;

        if ((dirtyFlags & 0xfL) != 0) {

            // Mask 0xe is bits 0x2, 0x4 and 0x8; flags 0x1 alone give 0x1 & 0xe = 0 and skip the
            // label work.
            if ((dirtyFlags & 0xeL) != 0) {

                // A null dialog, viewModel or isPay leaves dialogViewModelIsPayGet false, which
                // selects the refund wording.
                if (dialog != null) {
                    // read dialog.viewModel
                    dialogViewModel = dialog.viewModel;
                }


                if (dialogViewModel != null) {
                    // read dialog.viewModel.isPay
                    dialogViewModelIsPay = dialogViewModel.isPay;
                }
                // Re-points slot 1 at the current isPay, even when it is null, so a replaced
                // object is the one watched.
                updateRegistration(1, dialogViewModelIsPay);


                if (dialogViewModelIsPay != null) {
                    // read dialog.viewModel.isPay.get()
                    dialogViewModelIsPayGet = dialogViewModelIsPay.get();
                }
                if ((dirtyFlags & 0xeL) != 0) {
                    // true selects paid_fee and pay_waiting, false selects refunded_fee and
                    // refund_waiting; these bits live only in the local copy.
                    if (dialogViewModelIsPayGet) {
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x1000L;
                    }
                }

                // read dialog.viewModel.isPay.get() ? @string/paid_fee : @string/refunded_fee
                dialogViewModelIsPayPaidFeeRefundedFee = dialogViewModelIsPayGet ? mboundView3.getResources().getString(R.string.paid_fee) : mboundView3.getResources().getString(R.string.refunded_fee);
                // read dialog.viewModel.isPay.get() ? @string/pay_waiting : @string/refund_waiting
                dialogViewModelIsPayPayWaitingRefundWaiting = dialogViewModelIsPayGet ? mboundView5.getResources().getString(R.string.pay_waiting) : mboundView5.getResources().getString(R.string.refund_waiting);
            }
            // Mask 0xd is bits 0x1, 0x4 and 0x8, so a new ticket value, dialog or full refresh
            // recomputes the quantity and fee texts.
            if ((dirtyFlags & 0xdL) != 0) {

                if (dialog != null) {
                    // read dialog.ticketVerifyInfo
                    dialogTicketVerifyInfo = dialog.ticketVerifyInfo;
                }
                // Re-points slot 0 at the current ticketVerifyInfo so its set() reaches
                // onFieldChange.
                updateRegistration(0, dialogTicketVerifyInfo);


                if (dialogTicketVerifyInfo != null) {
                    // read dialog.ticketVerifyInfo.get()
                    dialogTicketVerifyInfoGet = dialogTicketVerifyInfo.get();
                }


                // With no ticket value the fees stay null and qty stays 0 before formatting.
                if (dialogTicketVerifyInfoGet != null) {
                    // read dialog.ticketVerifyInfo.get().needPayFee
                    dialogTicketVerifyInfoNeedPayFee = dialogTicketVerifyInfoGet.getNeedPayFee();
                    // read dialog.ticketVerifyInfo.get().paidFee
                    dialogTicketVerifyInfoPaidFee = dialogTicketVerifyInfoGet.getPaidFee();
                    // read dialog.ticketVerifyInfo.get().qty
                    dialogTicketVerifyInfoQty = dialogTicketVerifyInfoGet.getQty();
                }


                // read Formatter.configFeeStrZero(dialog.ticketVerifyInfo.get().needPayFee)
                dialogTicketVerifyInfoNeedPayFeeStr = com.zaldarel.szpos.tool.Formatter.configFeeStrZero(dialogTicketVerifyInfoNeedPayFee);
                // read Formatter.configFeeStrZero(dialog.ticketVerifyInfo.get().paidFee)
                dialogTicketVerifyInfoPaidFeeStr = com.zaldarel.szpos.tool.Formatter.configFeeStrZero(dialogTicketVerifyInfoPaidFee);
                // read String.valueOf(dialog.ticketVerifyInfo.get().qty)
                dialogTicketVerifyInfoQtyStr = java.lang.String.valueOf(dialogTicketVerifyInfoQty);


                // A null result shows value_none below; String.valueOf of an int is never null, so
                // the quantity always shows a number, e.g. "0" with no ticket value.
                dialogTicketVerifyInfoNeedPayFeeStrIsNull = dialogTicketVerifyInfoNeedPayFeeStr == null;
                dialogTicketVerifyInfoPaidFeeStrIsNull = dialogTicketVerifyInfoPaidFeeStr == null;
                dialogTicketVerifyInfoQtyStrIsNull = dialogTicketVerifyInfoQtyStr == null;
                if ((dirtyFlags & 0xdL) != 0) {
                    if (dialogTicketVerifyInfoNeedPayFeeStrIsNull) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                if ((dirtyFlags & 0xdL) != 0) {
                    if (dialogTicketVerifyInfoPaidFeeStrIsNull) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                if ((dirtyFlags & 0xdL) != 0) {
                    if (dialogTicketVerifyInfoQtyStrIsNull) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
            }
        }
        // Runs under the same mask as the ticket block, so the null checks it reads were set in
        // this pass; otherwise the texts stay null and their setText calls are skipped.
        if ((dirtyFlags & 0xdL) != 0) {

                // a missing value is shown as @string/value_none
                dialogTicketVerifyInfoPaidFeeText = dialogTicketVerifyInfoPaidFeeStrIsNull ? mboundView2.getResources().getString(R.string.value_none) : dialogTicketVerifyInfoPaidFeeStr;
                dialogTicketVerifyInfoNeedPayFeeText = dialogTicketVerifyInfoNeedPayFeeStrIsNull ? mboundView4.getResources().getString(R.string.value_none) : dialogTicketVerifyInfoNeedPayFeeStr;
                dialogTicketVerifyInfoQtyText = dialogTicketVerifyInfoQtyStrIsNull ? mboundView1.getResources().getString(R.string.value_none) : dialogTicketVerifyInfoQtyStr;
        }
        // batch finished

        if ((dirtyFlags & 0xeL) != 0) {

            // Views 3 and 5 take the pay or refund label texts.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, dialogViewModelIsPayPaidFeeRefundedFee);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, dialogViewModelIsPayPayWaitingRefundWaiting);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Views 1, 2 and 4 receive the quantity, the paid fee and the fee still to pay.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, dialogTicketVerifyInfoQtyText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, dialogTicketVerifyInfoPaidFeeText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, dialogTicketVerifyInfoNeedPayFeeText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): dialog.ticketVerifyInfo
        flag 1 (0x2L): dialog.viewModel.isPay
        flag 2 (0x4L): dialog
        flag 3 (0x8L): null
        higher flags: branches taken by the conditional expressions
    flag mapping end*/
}
