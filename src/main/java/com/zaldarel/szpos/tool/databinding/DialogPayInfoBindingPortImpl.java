/*
 * Copies values from a PaidDealDialog into the pay-info dialog's views: payment and change lines,
 * the discount line, button labels and visibility, click commands, ticket areas and theme colors.
 * Setting the dialog or changing any of its nine observable fields sets a bit in mDirtyFlags and
 * requests a rebind. executeBindings then takes and clears those bits under the lock, re-reads
 * only the dialog fields whose masks match, re-points listeners at the current observables and
 * writes the views. Every field mask also contains the dialog bit 0x200 and the theme bit 0x400,
 * so replacing the dialog or calling invalidateAll refreshes every view group. Theme colors are
 * re-read only after invalidateAll.
 */
package com.zaldarel.szpos.tool.databinding;

import android.text.Html;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zaldarel.szpos.binding.viewadapter.appcompattextview.ViewAdapter;
import com.zaldarel.szpos.dialog.PaidDealDialog;
import com.zaldarel.szpos.tool.BR;
import com.zaldarel.szpos.tool.R;
import com.zaldarel.szpos.tool.ThemeMode;
import com.zaldarel.szpos.tool.command.BindingCommand;

public class DialogPayInfoBindingPortImpl extends DialogPayInfoBinding  {

    /**
     * No included layouts, so mapBindings has no nested bindings to create.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Puts the views that are reached by id into slots 11 to 13 of the bindings array;
        // mapBindings fills the lower slots, 0 to 10.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ly_tool_bar, 11);
        sViewsWithIds.put(R.id.title, 12);
        sViewsWithIds.put(R.id.et_cart_scan, 13);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    /**
     * Gets the same close command as the cancel button and ticketCloseText.
     */
    @NonNull
    private final android.widget.ImageView closeIcon;
    @NonNull
    private final android.widget.TextView payFeeTip;
    @NonNull
    private final android.widget.TextView changeFeeTip;
    /**
     * Its visibility is always the opposite of ticketActionLayout's, so exactly one of the two is
     * shown.
     */
    @NonNull
    private final android.widget.TextView ticketCloseText;
    @NonNull
    private final android.widget.LinearLayout ticketLayout;
    /**
     * Its text is set from an HTML string resource, and only on a theme pass.
     */
    @NonNull
    private final android.widget.TextView reprintGiftText;
    @NonNull
    private final android.widget.LinearLayout ticketActionLayout;
    // dirty flag bits: one per observed field, 0x200 for the dialog variable, 0x400 for the theme values
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings fills a 14-slot array (indexes 0 to 13) from root; the private constructor casts
     * each slot to its view type.
     */
    public DialogPayInfoBindingPortImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private DialogPayInfoBindingPortImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 9 matches the observable dialog fields registered as ids 0 to 8
        // in executeBindings. The base fields given null here (changeFee, ico, labelPayFee, line,
        // lyChangeFee, payFee, text, tipChangeFee, tipPayFee) stay null on this class.
        super(bindingComponent, root, 9
            , (android.widget.TextView) null
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (android.widget.EditText) bindings[13]
            , (android.widget.ImageView) null
            , (android.widget.TextView) null
            , (android.view.View) null
            , (android.widget.LinearLayout) null
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) null
            , (android.widget.TextView) null
            , (android.widget.TextView) null
            , (android.widget.TextView) null
            , (android.widget.TextView) bindings[12]
            );
        // Clears the tag of each mapped view once mapBindings has read it.
        this.dialogBtnCancel.setTag(null);
        this.dialogBtnSure.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.closeIcon = (android.widget.ImageView) bindings[1];
        this.closeIcon.setTag(null);
        this.payFeeTip = (android.widget.TextView) bindings[2];
        this.payFeeTip.setTag(null);
        this.changeFeeTip = (android.widget.TextView) bindings[3];
        this.changeFeeTip.setTag(null);
        this.ticketCloseText = (android.widget.TextView) bindings[5];
        this.ticketCloseText.setTag(null);
        this.ticketLayout = (android.widget.LinearLayout) bindings[6];
        this.ticketLayout.setTag(null);
        this.reprintGiftText = (android.widget.TextView) bindings[7];
        this.reprintGiftText.setTag(null);
        this.ticketActionLayout = (android.widget.LinearLayout) bindings[8];
        this.ticketActionLayout.setTag(null);
        this.orderAmountDescribe.setTag(null);
        // Stores this binding on the root view so that later lookups from the view find it.
        setRootTag(root);
        // Schedules the first full bind; the constructor must finish assigning every view before
        // this, because executeBindings writes to all of them.
        invalidateAll();
    }

    /**
     * Replaces any pending bits with 0x400 instead of adding to them. Every mask tested in
     * executeBindings contains 0x400, so every view group is recomputed and the theme colors are
     * read again.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    /**
     * Returns true while any dirty bit remains; executeBindings resets the bits to zero when it
     * takes them.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false for any variable id other than the dialog's, so the caller can tell the value
     * was not used.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.dialog == variableId) {
            setDialog((com.zaldarel.szpos.dialog.PaidDealDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the dialog before setting bit 0x200 so that the rebind reads the new object. Bit
     * 0x200 is in every mask except the theme mask, so a new dialog recomputes all texts,
     * visibilities and click commands and moves the observers to the new dialog's fields, while
     * the current colors stay as they are.
     */
    public void setDialog(@Nullable com.zaldarel.szpos.dialog.PaidDealDialog Dialog) {
        this.mDialog = Dialog;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        // Notifies listeners of the bindable dialog property before the rebind is requested.
        notifyPropertyChanged(BR.dialog);
        super.requestRebind();
    }

    /**
     * Maps a change from observable slot localFieldId (0 to 8, the ids given to
     * updateRegistration) to the handler that sets bit 1 << localFieldId, for example slot 4 sets
     * 0x10. Any other id returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDialogBtnCancel((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeDialogPayFeeShowNegative((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeDialogPayPrice((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeDialogDiscFee((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeDialogChangePrice((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeDialogShowTicketLayout((androidx.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeDialogBtnConfirm((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeDialogChangeFeeShowNegative((androidx.databinding.ObservableBoolean) object, fieldId);
            case 8 :
                return onChangeDialogShowTicketActionLayout((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler marks its bit only for the all-fields id, which ObservableField and
     * ObservableBoolean send when set; any other fieldId returns false and schedules nothing.
     */
    private boolean onChangeDialogBtnCancel(androidx.databinding.ObservableField<java.lang.String> DialogBtnCancel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogPayFeeShowNegative(androidx.databinding.ObservableBoolean DialogPayFeeShowNegative, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogPayPrice(androidx.databinding.ObservableField<java.lang.String> DialogPayPrice, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogDiscFee(androidx.databinding.ObservableField<java.lang.String> DialogDiscFee, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogChangePrice(androidx.databinding.ObservableField<java.lang.String> DialogChangePrice, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogShowTicketLayout(androidx.databinding.ObservableBoolean DialogShowTicketLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogBtnConfirm(androidx.databinding.ObservableField<java.lang.String> DialogBtnConfirm, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogChangeFeeShowNegative(androidx.databinding.ObservableBoolean DialogChangeFeeShowNegative, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogShowTicketActionLayout(androidx.databinding.ObservableBoolean DialogShowTicketActionLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies the dirty bits and clears them inside the lock. A change that arrives while the views
     * are being written sets new bits and causes another pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads mDialog once, so every block below works on the same dialog even if setDialog runs
        // during the pass.
        PaidDealDialog dialog = mDialog;
        int textColor = 0;
        int cancelTextColor = 0;
        int positiveBtnTxtColor = 0;
        java.lang.String dialogBtnCancelGet = null;
        int dialogBtnCancelVisibility = 0;
        java.lang.String payFeeTipText = null;
        BindingCommand dialogSureOnClickCommand = null;
        BindingCommand dialogCloseOnClickCommand = null;
        java.lang.String orderAmountDescribeText = null;
        int orderAmountDescribeVisibility = 0;
        java.lang.String changeFeeTipText = null;
        int changeFeeTipVisibility = 0;
        int ticketLayoutVisibility = 0;
        java.lang.String dialogBtnConfirmGet = null;
        boolean dialogBtnConfirmGetIsNull = false;
        int ticketCloseTextVisibility = 0;
        int ticketActionLayoutVisibility = 0;

        // Theme values are read only when 0x400 is set, which happens in invalidateAll and never
        // in setDialog.
        if ((dirtyFlags & 0x400L) != 0) {
                textColor = ThemeMode.textColor();
                cancelTextColor = ThemeMode.getText();
                positiveBtnTxtColor = ThemeMode.positiveBtnTxtColor();
        }
        // 0x7ff covers bits 0 to 10, so any pending work enters this block.
        if ((dirtyFlags & 0x7ffL) != 0) {

            if ((dirtyFlags & 0x601L) != 0) {
                    // read Dialog.btnCancel
                    ObservableField<java.lang.String> btnCancelField = (dialog != null) ? dialog.btnCancel : null;
                    // Moves slot 0's listener to the current btnCancel field, or drops it when the
                    // dialog or the field is null.
                    updateRegistration(0, btnCancelField);
                    dialogBtnCancelGet = (btnCancelField != null) ? btnCancelField.get() : null;
                    boolean btnCancelEmpty = TextUtils.isEmpty(dialogBtnCancelGet);
                if((dirtyFlags & 0x601L) != 0) {
                    if(btnCancelEmpty) {
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                    }
                }
                    // A null or empty label hides the cancel button with GONE, and any other text
                    // shows it; a null dialog therefore hides the button.
                    dialogBtnCancelVisibility = btnCancelEmpty ? View.GONE : View.VISIBLE;
            }
            if ((dirtyFlags & 0x606L) != 0) {
                    // read Dialog.payFeeShowNegative and Dialog.payPrice
                    ObservableBoolean payFeeShowNegativeField = (dialog != null) ? dialog.payFeeShowNegative : null;
                    ObservableField<java.lang.String> payPriceField = (dialog != null) ? dialog.payPrice : null;
                    updateRegistration(1, payFeeShowNegativeField);
                    updateRegistration(2, payPriceField);
                    boolean payFeeShowNegative = (payFeeShowNegativeField != null) ? payFeeShowNegativeField.get() : false;
                if((dirtyFlags & 0x606L) != 0) {
                    if(payFeeShowNegative) {
                            dirtyFlags |= 0x10000000L;
                    }
                    else {
                            dirtyFlags |= 0x8000000L;
                    }
                }
                    java.lang.String payPrice = (payPriceField != null) ? payPriceField.get() : null;
                    // The payFeeShowNegative flag picks rmb_negate instead of rmb as the currency
                    // part. The text joins pay_fee_tip, the currency, space and the price in that
                    // order. A null price is appended by string concatenation as the text null.
                    java.lang.String payCurrency = payFeeTip.getResources().getString(payFeeShowNegative ? R.string.rmb_negate : R.string.rmb);
                    payFeeTipText = payFeeTip.getResources().getString(R.string.pay_fee_tip) + payCurrency
                            + payFeeTip.getResources().getString(R.string.space) + payPrice;
            }
            // The click commands are plain fields with no registered observer, so they are copied
            // only when the dialog or theme bit is set. When the dialog is null, both stay null.
            if ((dirtyFlags & 0x600L) != 0 && dialog != null) {
                    dialogSureOnClickCommand = dialog.sureOnClickCommand;
                    dialogCloseOnClickCommand = dialog.closeOnClickCommand;
            }
            if ((dirtyFlags & 0x608L) != 0) {
                    // read Dialog.discFee
                    ObservableField<java.lang.String> discFeeField = (dialog != null) ? dialog.discFee : null;
                    updateRegistration(3, discFeeField);
                    java.lang.String discFee = (discFeeField != null) ? discFeeField.get() : null;
                    // The discount text is the tip_disc_fee_colon_cn prefix followed by discFee,
                    // joined by concatenation in the same way.
                    orderAmountDescribeText = orderAmountDescribe.getResources().getString(R.string.tip_disc_fee_colon_cn) + discFee;
                    boolean discFeeEmpty = TextUtils.isEmpty(discFee);
                if((dirtyFlags & 0x608L) != 0) {
                    if(discFeeEmpty) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }
                    // An empty discount makes the line INVISIBLE, so it keeps its space in the
                    // layout; the cancel button and change line use GONE instead.
                    orderAmountDescribeVisibility = discFeeEmpty ? View.INVISIBLE : View.VISIBLE;
            }
            // Mask 0x690 combines changePrice (0x10) and changeFeeShowNegative (0x80), so either
            // one rebuilds the change text. The visibility under 0x610 depends only on
            // changePrice.
            if ((dirtyFlags & 0x690L) != 0) {
                    // read Dialog.changePrice and Dialog.changeFeeShowNegative
                    ObservableField<java.lang.String> changePriceField = (dialog != null) ? dialog.changePrice : null;
                    ObservableBoolean changeFeeShowNegativeField = (dialog != null) ? dialog.changeFeeShowNegative : null;
                    updateRegistration(4, changePriceField);
                    updateRegistration(7, changeFeeShowNegativeField);
                    java.lang.String changePrice = (changePriceField != null) ? changePriceField.get() : null;
                    boolean changeFeeShowNegative = (changeFeeShowNegativeField != null) ? changeFeeShowNegativeField.get() : false;
                if((dirtyFlags & 0x690L) != 0) {
                    if(changeFeeShowNegative) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                if((dirtyFlags & 0x610L) != 0) {
                        boolean changePriceEmpty = TextUtils.isEmpty(changePrice);
                    if(changePriceEmpty) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                        // With an empty or null change price the change line uses GONE; for
                        // example, an empty string hides it and any other text shows it.
                        changeFeeTipVisibility = changePriceEmpty ? View.GONE : View.VISIBLE;
                }
                    java.lang.String changeCurrency = changeFeeTip.getResources().getString(changeFeeShowNegative ? R.string.rmb_negate : R.string.rmb);
                    changeFeeTipText = changeFeeTip.getResources().getString(R.string.change_fee_tip) + changeCurrency
                            + changeFeeTip.getResources().getString(R.string.space) + changePrice;
            }
            if ((dirtyFlags & 0x620L) != 0) {
                    // read Dialog.showTicketLayout
                    ObservableBoolean showTicketLayoutField = (dialog != null) ? dialog.showTicketLayout : null;
                    updateRegistration(5, showTicketLayoutField);
                    boolean showTicketLayout = (showTicketLayoutField != null) ? showTicketLayoutField.get() : false;
                if((dirtyFlags & 0x620L) != 0) {
                    if(showTicketLayout) {
                            dirtyFlags |= 0x4000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000L;
                    }
                }
                    // The ticket layout is shown only when showTicketLayout is true; a null dialog
                    // or field reads false and gives GONE.
                    ticketLayoutVisibility = showTicketLayout ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x640L) != 0) {
                    // read Dialog.btnConfirm
                    ObservableField<java.lang.String> btnConfirmField = (dialog != null) ? dialog.btnConfirm : null;
                    updateRegistration(6, btnConfirmField);
                    dialogBtnConfirmGet = (btnConfirmField != null) ? btnConfirmField.get() : null;
                    // Only null triggers the default confirm label below; an empty string is shown
                    // as an empty button label.
                    dialogBtnConfirmGetIsNull = dialogBtnConfirmGet == null;
                if((dirtyFlags & 0x640L) != 0) {
                    if(dialogBtnConfirmGetIsNull) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }
            }
            if ((dirtyFlags & 0x700L) != 0) {
                    // read Dialog.showTicketActionLayout
                    ObservableBoolean showTicketActionLayoutField = (dialog != null) ? dialog.showTicketActionLayout : null;
                    updateRegistration(8, showTicketActionLayoutField);
                    boolean showTicketActionLayout = (showTicketActionLayoutField != null) ? showTicketActionLayoutField.get() : false;
                if((dirtyFlags & 0x700L) != 0) {
                    if(showTicketActionLayout) {
                            dirtyFlags |= 0x10000L;
                            dirtyFlags |= 0x1000000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                            dirtyFlags |= 0x800000L;
                    }
                }
                    // The two visibilities are always opposite: true shows the action layout and
                    // hides ticketCloseText. A null dialog reads false and shows only
                    // ticketCloseText.
                    ticketActionLayoutVisibility = showTicketActionLayout ? View.VISIBLE : View.GONE;
                    ticketCloseTextVisibility = showTicketActionLayout ? View.GONE : View.VISIBLE;
            }
        }
        // The confirm string resource replaces a null btnConfirm value, which includes the case
        // where the dialog is null.
        if ((dirtyFlags & 0x640L) != 0) {
                // falls back to the default confirm label when no text is set
                if (dialogBtnConfirmGetIsNull) {
                    dialogBtnConfirmGet = dialogBtnSure.getResources().getString(R.string.confirm);
                }
        }
        else {
                dialogBtnConfirmGet = null;
        }

        if ((dirtyFlags & 0x601L) != 0) {
            TextViewBindingAdapter.setText(this.dialogBtnCancel, dialogBtnCancelGet);
            this.dialogBtnCancel.setVisibility(dialogBtnCancelVisibility);
        }
        // Theme pass: text colors for both buttons and both tips, the rounded button backgrounds,
        // and the reprint-gift text, which Html.fromHtml parses from its string resource so the
        // markup shows as styled text.
        if ((dirtyFlags & 0x400L) != 0) {
            this.dialogBtnCancel.setTextColor(cancelTextColor);
            ViewAdapter.setRoundByteRes(this.dialogBtnCancel, false, true);
            this.dialogBtnSure.setTextColor(positiveBtnTxtColor);
            ViewAdapter.setRoundByteRes(this.dialogBtnSure, false, false);
            this.payFeeTip.setTextColor(textColor);
            this.changeFeeTip.setTextColor(textColor);
            TextViewBindingAdapter.setText(this.reprintGiftText,
                    Html.fromHtml(this.reprintGiftText.getResources().getString(R.string.deal_reprint_gift_ticket)));
        }
        // closeOnClickCommand is shared by the cancel button, the close icon and ticketCloseText,
        // while dialogBtnSure gets the sure command; null commands are passed through when the
        // dialog is null.
        if ((dirtyFlags & 0x600L) != 0) {
            com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter.onClickCommand(this.dialogBtnCancel, dialogCloseOnClickCommand, false);
            com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter.onClickCommand(this.dialogBtnSure, dialogSureOnClickCommand, false);
            com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter.onClickCommand(this.closeIcon, dialogCloseOnClickCommand, false);
            com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter.onClickCommand(this.ticketCloseText, dialogCloseOnClickCommand, false);
        }
        if ((dirtyFlags & 0x640L) != 0) {
            TextViewBindingAdapter.setText(this.dialogBtnSure, dialogBtnConfirmGet);
        }
        if ((dirtyFlags & 0x606L) != 0) {
            TextViewBindingAdapter.setText(this.payFeeTip, payFeeTipText);
        }
        if ((dirtyFlags & 0x690L) != 0) {
            TextViewBindingAdapter.setText(this.changeFeeTip, changeFeeTipText);
        }
        // The change line's visibility has its own mask, 0x610, separate from the text mask 0x690,
        // so a flip of only the negative flag leaves the visibility alone.
        if ((dirtyFlags & 0x610L) != 0) {
            this.changeFeeTip.setVisibility(changeFeeTipVisibility);
        }
        if ((dirtyFlags & 0x700L) != 0) {
            this.ticketCloseText.setVisibility(ticketCloseTextVisibility);
            this.ticketActionLayout.setVisibility(ticketActionLayoutVisibility);
        }
        if ((dirtyFlags & 0x620L) != 0) {
            this.ticketLayout.setVisibility(ticketLayoutVisibility);
        }
        // The discount text and its visibility are written together, both derived from the same
        // discFee value.
        if ((dirtyFlags & 0x608L) != 0) {
            TextViewBindingAdapter.setText(this.orderAmountDescribe, orderAmountDescribeText);
            this.orderAmountDescribe.setVisibility(orderAmountDescribeVisibility);
        }
    }
}
