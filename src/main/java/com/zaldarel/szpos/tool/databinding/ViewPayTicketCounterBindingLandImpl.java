/*
 * Fills a ticket counter view from a PayBaseDialog with the quantity, the paid or refunded fee and
 * the fee still to pay, switches two labels between pay and refund wording, and colors parts of it
 * from ThemeMode. setDialog, the two observable callbacks and invalidateAll only set bits in
 * mDirtyFlags under the object lock and request a rebind. executeBindings later takes and clears
 * those bits and rewrites just the views whose inputs changed. Bit 0x1 follows
 * dialog.ticketVerifyInfo, 0x2 follows dialog.viewModel.isPay, 0x4 marks a new dialog and 0x8 a
 * full refresh. Each pass re-registers both observables, so their later changes come back through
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
import com.zaldarel.szpos.tool.ThemeMode;

public class ViewPayTicketCounterBindingLandImpl extends ViewPayTicketCounterBinding  {

    /**
     * Null here means the layout includes no other layouts and no view is looked up by id, so
     * every bound view comes from the tag-indexed array built by mapBindings.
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
    /**
     * Only a text color is bound to this view below; its text is not set here.
     */
    @NonNull
    private final android.widget.TextView mboundView2;
    /**
     * Plain View whose background switches between grey_d2 and gray_cc with ThemeMode.darkMode();
     * mboundView6 is handled the same way.
     */
    @NonNull
    private final android.view.View mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.view.View mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;

    public ViewPayTicketCounterBindingLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the number of bound views, so the array passed on holds indices 0 through 8, one
        // per mboundView field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ViewPayTicketCounterBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observable slots: slot 0 watches dialog.ticketVerifyInfo and slot 1
        // watches dialog.viewModel.isPay, the same ids used by updateRegistration and
        // onFieldChange.
        super(bindingComponent, root, 2
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // The tag only served mapBindings to find the view; each view's tag is set back to null
        // once its field is stored.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.view.View) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.view.View) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        // Links the root view to this binding so the library can hand back this instance for that
        // view later.
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x8 and schedules the first bind, so every
        // bound view gets its values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x8 alone is enough because it lies inside each mask
                // executeBindings tests (0xe, 0xd and 0x8), so all three view groups are rewritten
                // and any earlier pending bits are covered.
                mDirtyFlags = 0x8L;
        }
        // Asks the base class to run executeBindings later; the flags set above tell that pass
        // what to rewrite.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit counts, including those set by setDialog or an observable change that have
            // not yet been bound.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Only BR.dialog is accepted; any other id returns false and sets nothing. A value
            // that is not a PayBaseDialog makes the cast throw ClassCastException.
            if (BR.dialog == variableId) {
                setDialog((com.zaldarel.szpos.dialog.pay.PayBaseDialog) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    public void setDialog(@Nullable com.zaldarel.szpos.dialog.pay.PayBaseDialog Dialog) {
        // The field is written before the flag so the next executeBindings reads the new dialog.
        // Bit 0x4 lies in masks 0xe and 0xd but not 0x8, so both text groups are recomputed while
        // theme colors are not re-read.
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
        // localFieldId is the slot number given to updateRegistration in executeBindings; an
        // unknown slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeDialogTicketVerifyInfo((androidx.databinding.ObservableField<com.zaldarel.szpos.vo.TicketPayCounterVO>) object, fieldId);
            case 1 :
                return onChangeDialogViewModelIsPay((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDialogTicketVerifyInfo(androidx.databinding.ObservableField<com.zaldarel.szpos.vo.TicketPayCounterVO> DialogTicketVerifyInfo, int fieldId) {
        // Only BR._all marks the binding dirty, which is the id ObservableField reports on set();
        // any other field id returns false and requests no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x1 lies only in mask 0xd, so a new ticket value rewrites the quantity
                    // and fee texts but not the labels.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogViewModelIsPay(androidx.databinding.ObservableBoolean DialogViewModelIsPay, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x2 lies only in mask 0xe, so an isPay flip rewrites the two label texts
                    // and leaves the fee texts alone.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock; a change that arrives while views are being
        // written sets fresh bits and leads to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<com.zaldarel.szpos.vo.TicketPayCounterVO> dialogTicketVerifyInfo = null;
        com.zaldarel.szpos.vo.TicketPayCounterVO dialogTicketVerifyInfoGet = null;
        java.math.BigDecimal dialogTicketVerifyInfoNeedPayFee = null;
        java.math.BigDecimal dialogTicketVerifyInfoPaidFee = null;
        int dialogTicketVerifyInfoQty = 0;
        java.lang.String dialogTicketVerifyInfoNeedPayFeeStr = null;
        java.lang.String dialogTicketVerifyInfoPaidFeeStr = null;
        java.lang.String dialogTicketVerifyInfoQtyStr = null;
        boolean dialogTicketVerifyInfoNeedPayFeeStrIsNull = false;
        boolean dialogTicketVerifyInfoPaidFeeStrIsNull = false;
        boolean dialogTicketVerifyInfoQtyStrIsNull = false;
        java.lang.String dialogTicketVerifyInfoNeedPayFeeText = null;
        java.lang.String dialogTicketVerifyInfoPaidFeeText = null;
        java.lang.String dialogTicketVerifyInfoQtyText = null;
        com.zaldarel.szpos.viewmodel.pay.PayAndRefundViewModel dialogViewModel = null;
        androidx.databinding.ObservableBoolean dialogViewModelIsPay = null;
        boolean dialogViewModelIsPayGet = false;
        java.lang.String dialogViewModelIsPayPaidFeeRefundedFee = null;
        java.lang.String dialogViewModelIsPayPayWaitingRefundWaiting = null;
        int themeModeTextColor = 0;
        boolean themeModeDarkMode = false;
        int themeModeDarkModeMboundView3GreyD2GrayCc = 0;
        int themeModeDarkModeMboundView6GreyD2GrayCc = 0;
        // mDialog is read once so every expression in this pass uses the same dialog.
        com.zaldarel.szpos.dialog.pay.PayBaseDialog dialog = mDialog;

        if ((dirtyFlags & 0xfL) != 0) {

            // Mask 0xe holds bits 0x2, 0x4 and 0x8, so a flipped isPay, a new dialog or a full
            // refresh recomputes the two labels; for flags 0x2, 0x2 & 0xe = 0x2 and the block
            // runs.
            if ((dirtyFlags & 0xeL) != 0) {

                // A null dialog, viewModel or isPay leaves dialogViewModelIsPayGet false, so the
                // refund wording is chosen.
                if (dialog != null) {
                    // read dialog.viewModel
                    dialogViewModel = dialog.viewModel;
                }


                if (dialogViewModel != null) {
                    // read dialog.viewModel.isPay
                    dialogViewModelIsPay = dialogViewModel.isPay;
                }
                // Points slot 1 at the current isPay object, so a replaced viewModel or isPay is
                // watched instead of the old one; the call is made even when the value is null.
                updateRegistration(1, dialogViewModelIsPay);


                if (dialogViewModelIsPay != null) {
                    // read dialog.viewModel.isPay.get()
                    dialogViewModelIsPayGet = dialogViewModelIsPay.get();
                }
                if ((dirtyFlags & 0xeL) != 0) {
                    // true chooses pay_waiting and paid_fee, false chooses refund_waiting and
                    // refunded_fee; the bits set here go only into the local copy, never back into
                    // mDirtyFlags.
                    if (dialogViewModelIsPayGet) {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x1000L;
                    }
                }

                // read dialog.viewModel.isPay.get() ? @string/pay_waiting : @string/refund_waiting
                dialogViewModelIsPayPayWaitingRefundWaiting = dialogViewModelIsPayGet ? mboundView8.getResources().getString(R.string.pay_waiting) : mboundView8.getResources().getString(R.string.refund_waiting);
                // read dialog.viewModel.isPay.get() ? @string/paid_fee : @string/refunded_fee
                dialogViewModelIsPayPaidFeeRefundedFee = dialogViewModelIsPayGet ? mboundView5.getResources().getString(R.string.paid_fee) : mboundView5.getResources().getString(R.string.refunded_fee);
            }
            // Mask 0xd holds bits 0x1, 0x4 and 0x8, so a new ticket value, a new dialog or a full
            // refresh recomputes the quantity and fee texts; flags 0x2 alone give 0x2 & 0xd = 0
            // and skip it.
            if ((dirtyFlags & 0xdL) != 0) {

                if (dialog != null) {
                    // read dialog.ticketVerifyInfo
                    dialogTicketVerifyInfo = dialog.ticketVerifyInfo;
                }
                // Points slot 0 at the current ticketVerifyInfo field, so a set() on it reaches
                // onFieldChange with slot 0.
                updateRegistration(0, dialogTicketVerifyInfo);


                if (dialogTicketVerifyInfo != null) {
                    // read dialog.ticketVerifyInfo.get()
                    dialogTicketVerifyInfoGet = dialogTicketVerifyInfo.get();
                }


                // With no ticket value both fees stay null and qty stays 0, and those defaults are
                // what get formatted below.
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


                // These null checks choose between the formatted text and value_none.
                // String.valueOf of an int is never null, so the quantity shows a number, e.g. "0"
                // with no ticket value; a fee shows value_none only if Formatter.configFeeStrZero
                // returns null.
                dialogTicketVerifyInfoNeedPayFeeStrIsNull = dialogTicketVerifyInfoNeedPayFeeStr == null;
                dialogTicketVerifyInfoPaidFeeStrIsNull = dialogTicketVerifyInfoPaidFeeStr == null;
                dialogTicketVerifyInfoQtyStrIsNull = dialogTicketVerifyInfoQtyStr == null;
                if ((dirtyFlags & 0xdL) != 0) {
                    if (dialogTicketVerifyInfoNeedPayFeeStrIsNull) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }
                if ((dirtyFlags & 0xdL) != 0) {
                    if (dialogTicketVerifyInfoPaidFeeStrIsNull) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
                if ((dirtyFlags & 0xdL) != 0) {
                    if (dialogTicketVerifyInfoQtyStrIsNull) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
            }
        }
        // Theme values are read only when bit 0x8 is set, which comes from invalidateAll;
        // setDialog and observable changes keep the current colors, so a theme switch shows only
        // after invalidateAll.
        if ((dirtyFlags & 0x8L) != 0) {

                // read ThemeMode.textColor()
                themeModeTextColor = ThemeMode.textColor();
                // read ThemeMode.darkMode()
                themeModeDarkMode = ThemeMode.darkMode();
        if((dirtyFlags & 0x8L) != 0) {
            // Dark mode gives views 3 and 6 the grey_d2 background color, otherwise gray_cc; each
            // color is resolved through the view it is applied to.
            if(themeModeDarkMode) {
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x80L;
            }
            else {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
            }
        }
                // read ThemeMode.darkMode() ? @color/grey_d2 : @color/gray_cc
                themeModeDarkModeMboundView3GreyD2GrayCc = themeModeDarkMode ? getColorFromResource(mboundView3, R.color.grey_d2) : getColorFromResource(mboundView3, R.color.gray_cc);
                // read ThemeMode.darkMode() ? @color/grey_d2 : @color/gray_cc
                themeModeDarkModeMboundView6GreyD2GrayCc = themeModeDarkMode ? getColorFromResource(mboundView6, R.color.grey_d2) : getColorFromResource(mboundView6, R.color.gray_cc);
        }
        // Same mask as the ticket block, so the null checks read here come from this pass; when it
        // is clear the texts stay null and the matching setText calls below are skipped too.
        if ((dirtyFlags & 0xdL) != 0) {

                // a missing value is shown as @string/value_none
                dialogTicketVerifyInfoQtyText = dialogTicketVerifyInfoQtyStrIsNull ? mboundView1.getResources().getString(R.string.value_none) : dialogTicketVerifyInfoQtyStr;
                dialogTicketVerifyInfoPaidFeeText = dialogTicketVerifyInfoPaidFeeStrIsNull ? mboundView4.getResources().getString(R.string.value_none) : dialogTicketVerifyInfoPaidFeeStr;
                dialogTicketVerifyInfoNeedPayFeeText = dialogTicketVerifyInfoNeedPayFeeStrIsNull ? mboundView7.getResources().getString(R.string.value_none) : dialogTicketVerifyInfoNeedPayFeeStr;
        }
        // batch finished

        if ((dirtyFlags & 0xeL) != 0) {

            // Label texts for views 5 and 8; their text color is set in the 0x8 block, so text and
            // color can change in different passes.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, dialogViewModelIsPayPaidFeeRefundedFee);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, dialogViewModelIsPayPayWaitingRefundWaiting);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Text views 2, 5 and 8 take ThemeMode.textColor(); views 3 and 6 get a ColorDrawable
            // made from the chosen color.
            this.mboundView2.setTextColor(themeModeTextColor);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView3, androidx.databinding.adapters.Converters.convertColorToDrawable(themeModeDarkModeMboundView3GreyD2GrayCc));
            this.mboundView5.setTextColor(themeModeTextColor);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView6, androidx.databinding.adapters.Converters.convertColorToDrawable(themeModeDarkModeMboundView6GreyD2GrayCc));
            this.mboundView8.setTextColor(themeModeTextColor);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Views 1, 4 and 7 receive the quantity, the paid fee and the fee still to pay.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, dialogTicketVerifyInfoQtyText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, dialogTicketVerifyInfoPaidFeeText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, dialogTicketVerifyInfoNeedPayFeeText);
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
