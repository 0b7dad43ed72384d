/*
 * Binds the portrait payment-success dialog layout to a PayRefSucDialog. It has no included
 * layout, so all pending state lives in this binding's own dirty mask. Setting the dialog, a
 * change to one of its three observed fields (disc fee, pay price, title), or invalidateAll each
 * sets a mask bit. executeBindings later takes and clears the mask and refreshes only the views
 * tied to those bits. The price is shown as one combined line, the title fills two text views, and
 * an icon and a text view share the confirm click command.
 */
package com.zaldarel.szpos.tool.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.zaldarel.szpos.tool.BR;
import com.zaldarel.szpos.tool.R;
import com.zaldarel.szpos.tool.ThemeMode;
import com.zaldarel.szpos.tool.command.BindingCommand;

public class DialogPaySucBindingPortImpl extends DialogPaySucBinding {

    /**
     * Null because this layout includes no other layouts, so mapBindings needs only the id map
     * below.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These views have ids but no expressions. ly_tool_bar goes to slot 7 and icoStatus to
        // slot 8 of the 9-slot array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ly_tool_bar, 7);
        sViewsWithIds.put(R.id.icoStatus, 8);
    }
    @NonNull
    private final android.widget.LinearLayout contentLayout;
    @NonNull
    private final android.widget.TextView statusText;
    @NonNull
    private final android.widget.ImageView sureIcon;
    @NonNull
    private final android.widget.TextView payPriceView;
    @NonNull
    private final android.widget.TextView sureText;

    /**
     * mapBindings fills a 9-slot array (slots 0 to 8), which the private constructor unpacks by
     * slot.
     */
    public DialogPaySucBindingPortImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private DialogPaySucBindingPortImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 3 covers registration slots 0 (disc fee), 1 (pay price) and 2
        // (title). The null arguments leave those superclass view fields null for this layout.
        super(bindingComponent, root, 3
            , (android.widget.ImageView) bindings[8]
            , null
            , (android.widget.RelativeLayout) bindings[7]
            , null
            , (android.widget.TextView) bindings[5]
            , null
            , (android.widget.TextView) bindings[3]
            );
        this.contentLayout = (android.widget.LinearLayout) bindings[0];
        this.contentLayout.setTag(null);
        this.statusText = (android.widget.TextView) bindings[1];
        this.statusText.setTag(null);
        this.sureIcon = (android.widget.ImageView) bindings[2];
        this.sureIcon.setTag(null);
        this.payPriceView = (android.widget.TextView) bindings[4];
        this.payPriceView.setTag(null);
        this.sureText = (android.widget.TextView) bindings[6];
        this.sureText.setTag(null);
        // Views held by the superclass also need the tags that mapBindings used cleared.
        this.orderAmountDescribe.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets bit 0x10, which every mask in executeBindings contains, so the next pass recomputes all
     * views and re-reads the theme text colour.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    /**
     * With no included binding, pending work depends only on this mask.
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
     * Accepts only the dialog variable id and returns false for any other id.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.dialog == variableId) {
            setDialog((com.zaldarel.szpos.dialog.PayRefSucDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x8 is in every field mask but is not the theme bit. Replacing the dialog therefore
     * refreshes text, visibility and click handlers, but not the colour.
     */
    public void setDialog(@Nullable com.zaldarel.szpos.dialog.PayRefSucDialog Dialog) {
        this.mDialog = Dialog;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.dialog);
        super.requestRebind();
    }

    /**
     * Slots match the updateRegistration calls: 0 is disc fee, 1 pay price and 2 title, with no
     * background alpha slot. A true result makes the base class schedule a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDialogDiscFee((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeDialogPayPrice((androidx.databinding.ObservableField<java.math.BigDecimal>) object, fieldId);
            case 2 :
                return onChangeDialogTitleStr((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only BR._all notifications, such as those from ObservableField.set, mark bit 0x1.
     */
    private boolean onChangeDialogDiscFee(androidx.databinding.ObservableField<java.lang.String> Dialog, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern, marking bit 0x2 for the pay price.
     */
    private boolean onChangeDialogPayPrice(androidx.databinding.ObservableField<java.math.BigDecimal> Dialog, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern, marking bit 0x4 for the title.
     */
    private boolean onChangeDialogTitleStr(androidx.databinding.ObservableField<java.lang.String> Dialog, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Snapshots and clears the mask under the lock, so changes made during the pass are kept for a
     * later one. Bits: 0x1 disc fee, 0x2 pay price, 0x4 title, 0x8 dialog replaced, 0x10 full
     * invalidation.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zaldarel.szpos.dialog.PayRefSucDialog dialog = mDialog;
        int themeModeTextColor = 0;
        java.lang.String dialogDiscFeeGet = null;
        java.lang.String tipDiscFeeDialogDiscFee = null;
        boolean dialogDiscFeeNotNull = false;
        int dialogDiscFeeVisibility = 0;
        java.math.BigDecimal dialogPayPriceGet = null;
        java.math.BigDecimal dialogAbsPayPrice = null;
        boolean dialogPayPriceLt = false;
        java.lang.String formatterConfigFeeStr = null;
        java.lang.String rmbSymbol = null;
        java.lang.String payFeeTip = null;
        java.lang.String dialogTitleStrGet = null;
        boolean dialogTitleStrNull = false;
        java.lang.String statusTextText = null;
        java.lang.String titleText = null;
        androidx.databinding.ObservableField<java.lang.String> dialogDiscFee = null;
        androidx.databinding.ObservableField<java.math.BigDecimal> dialogPayPrice = null;
        BindingCommand dialogSureOnClickCommand = null;
        androidx.databinding.ObservableField<java.lang.String> dialogTitleStr = null;

        // The theme colour is read only on full invalidation.
        if ((dirtyFlags & 0x10L) != 0) {
            themeModeTextColor = ThemeMode.textColor();
        }

        if ((dirtyFlags & 0x1fL) != 0) {


            if ((dirtyFlags & 0x19L) != 0) {

                    if (dialog != null) {
                        // read Dialog.discFee
                        dialogDiscFee = dialog.discFee;
                    }
                    // Moves the slot 0 listener to the current disc fee observable, or drops it
                    // when there is none.
                    updateRegistration(0, dialogDiscFee);


                    // Worked case: a fee of "1.50" gives the tip string plus "1.50", with VISIBLE.
                    // A null fee gives text ending in "null", with GONE.
                    if (dialogDiscFee != null) {
                        // read Dialog.discFee.get()
                        dialogDiscFeeGet = dialogDiscFee.get();
                    }


                    // read view.getResources().getString(R.string.tip_disc_fee_colon_cn) + Dialog.discFee.get()
                    tipDiscFeeDialogDiscFee = orderAmountDescribe.getResources().getString(R.string.tip_disc_fee_colon_cn) + dialogDiscFeeGet;
                    // read Dialog.discFee.get() != null
                    dialogDiscFeeNotNull = (dialogDiscFeeGet)!=null;
                    if((dirtyFlags & 0x19L) != 0) {
                            if(dialogDiscFeeNotNull) {
                                    dirtyFlags |= 0x400L;
                            }
                            else {
                                    dirtyFlags |= 0x200L;
                            }
                    }


                    // read (Dialog.discFee.get() != null) ? (View.VISIBLE) : (View.GONE)
                    dialogDiscFeeVisibility = ((dialogDiscFeeNotNull) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x1aL) != 0) {


                    if (dialog != null) {
                        // read Dialog.payPrice
                        dialogPayPrice = dialog.payPrice;
                    }
                    // Same registration step for the pay price in slot 1.
                    updateRegistration(1, dialogPayPrice);


                    if (dialogPayPrice != null) {
                        // read Dialog.payPrice.get()
                        dialogPayPriceGet = dialogPayPrice.get();
                    }
                    // abs() strips the sign from the amount, and the sign is shown through the
                    // currency symbol instead.
                    if (dialogPayPriceGet != null) {
                        // read Dialog.payPrice.get().abs()
                        dialogAbsPayPrice = dialogPayPriceGet.abs();
                    }

                    // read com.zaldarel.szpos.utils.MathUtil.lt(Dialog.payPrice.get(), java.math.BigDecimal.ZERO)
                    dialogPayPriceLt = com.zaldarel.szpos.utils.MathUtil.lt(dialogPayPriceGet, java.math.BigDecimal.ZERO);
                    if((dirtyFlags & 0x1aL) != 0) {
                            if(dialogPayPriceLt) {
                                    dirtyFlags |= 0x1000L;
                            }
                            else {
                                    dirtyFlags |= 0x800L;
                            }
                    }

                    formatterConfigFeeStr = com.zaldarel.szpos.tool.Formatter.configFeeStr(dialogAbsPayPrice);

                    // read com.zaldarel.szpos.utils.MathUtil.lt(Dialog.payPrice.get(), java.math.BigDecimal.ZERO) ? view.getResources().getString(R.string.rmb_negate) : view.getResources().getString(R.string.rmb)
                    rmbSymbol = ((dialogPayPriceLt) ? (payPriceView.getResources().getString(R.string.rmb_negate)) : (payPriceView.getResources().getString(R.string.rmb)));
                    // read view.getResources().getString(R.string.pay_fee_tip) + currency symbol + formatted amount
                    payFeeTip = payPriceView.getResources().getString(R.string.pay_fee_tip) + rmbSymbol;
                    // Worked case: a payPrice of -8.00 gives 8.00 and the rmb_negate symbol, so
                    // payFeeTip is the pay_fee_tip text, then that symbol, then the formatted
                    // 8.00.
                    payFeeTip = payFeeTip + formatterConfigFeeStr;
            }
            if ((dirtyFlags & 0x18L) != 0) {



                    // The click command is a plain field, refreshed only when the dialog is
                    // replaced or everything is invalidated (mask 0x18).
                    if (dialog != null) {
                        // read Dialog.sureOnClickCommand
                        dialogSureOnClickCommand = dialog.sureOnClickCommand;
                    }
            }
            if ((dirtyFlags & 0x1cL) != 0) {



                    if (dialog != null) {
                        // read Dialog.titleStr
                        dialogTitleStr = dialog.titleStr;
                    }
                    // Slot 2 tracks the title observable.
                    updateRegistration(2, dialogTitleStr);


                    if (dialogTitleStr != null) {
                        // read Dialog.titleStr.get()
                        dialogTitleStrGet = dialogTitleStr.get();
                    }


                    // read Dialog.titleStr.get() == null
                    dialogTitleStrNull = (dialogTitleStrGet) == null;
                    if((dirtyFlags & 0x1cL) != 0) {
                            if(dialogTitleStrNull) {
                                    dirtyFlags |= 0x40L | 0x100L;
                            }
                            else {
                                    dirtyFlags |= 0x20L | 0x80L;
                            }
                    }
            }
        }
        // statusText and title get the same value, which falls back to pay_success when the title
        // is null or there is no dialog.
        if ((dirtyFlags & 0x1cL) != 0) {
            // read (Dialog.titleStr.get() == null) ? (view.getResources().getString(R.string.pay_success)) : (Dialog.titleStr.get())
            statusTextText = ((dialogTitleStrNull) ? (statusText.getResources().getString(R.string.pay_success)) : (dialogTitleStrGet));
            titleText = ((dialogTitleStrNull) ? (title.getResources().getString(R.string.pay_success)) : (dialogTitleStrGet));
        }

        // batch finished
        if ((dirtyFlags & 0x1cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusText, statusTextText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, titleText);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // The icon and the text both forward clicks to the same command, which is null when
            // there is no dialog.
            com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter.onClickCommand(this.sureIcon, dialogSureOnClickCommand, false);
            com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter.onClickCommand(this.sureText, dialogSureOnClickCommand, false);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // payPriceView receives the combined line of tip, sign and amount.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.payPriceView, payFeeTip);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            this.payPriceView.setTextColor(themeModeTextColor);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // For a null fee the text ends in "null", but the view is GONE in that case.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.orderAmountDescribe, tipDiscFeeDialogDiscFee);
            this.orderAmountDescribe.setVisibility(dialogDiscFeeVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
