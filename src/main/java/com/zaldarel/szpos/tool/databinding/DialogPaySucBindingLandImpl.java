/*
 * Binds the landscape payment-success dialog layout to a PayRefSucDialog. It pushes the dialog's
 * fee, price, background alpha and title into text views and into an included background binding.
 * Setting the dialog, a change in one of its four observed fields, or a full invalidation each
 * sets a bit in a shared dirty mask. executeBindings later takes and clears that mask and
 * refreshes only the views tied to the bits that were set. The dialog's observables are registered
 * as local fields 0 to 3 during each rebind, so their change callbacks come back through
 * onFieldChange. Theme colours and backgrounds are applied only on full invalidation.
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

public class DialogPaySucBindingLandImpl extends DialogPaySucBinding {

    /**
     * A 10-entry slot map. Slot 7 holds the included content_dialog_bg layout that sits under the
     * root view in slot 0, so mapBindings puts that layout's binding object in slot 7 rather than
     * a plain view.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, 
            new String[] {"content_dialog_bg"},
            new int[] {7},
            new int[] {R.layout.content_dialog_bg});
        // These views have ids but no expressions. The status icon lands in slot 8 and the
        // ly_contain container in slot 9 of the array that mapBindings fills.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.icoStatus, 8);
        sViewsWithIds.put(R.id.ly_contain, 9);
    }
    @NonNull
    private final com.zaldarel.szpos.tool.databinding.ContentDialogBgBinding contentDialogBg;
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @NonNull
    private final android.widget.LinearLayout contentLayout;
    @NonNull
    private final android.widget.TextView payPriceView;

    /**
     * mapBindings walks the inflated tree once into a 10-slot array, and the private constructor
     * then unpacks that array by slot.
     */
    public DialogPaySucBindingLandImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private DialogPaySucBindingLandImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 4 matches the four registration ids used in executeBindings:
        // disc fee, pay price, background alpha and title. The null argument leaves that
        // superclass view field null for this layout.
        super(bindingComponent, root, 4
            , (android.widget.ImageView) bindings[8]
            , (android.widget.RelativeLayout) bindings[9]
            , null
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            );
        this.contentDialogBg = (com.zaldarel.szpos.tool.databinding.ContentDialogBgBinding) bindings[7];
        // Making the included binding a contained child routes its rebind requests through this
        // binding.
        setContainedBinding(this.contentDialogBg);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag that mapBindings used to locate this view, now that the view is held in a
        // field.
        this.rootLayout.setTag(null);
        this.contentLayout = (android.widget.LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.payPriceView = (android.widget.TextView) bindings[4];
        this.payPriceView.setTag(null);
        this.orderAmount.setTag(null);
        this.orderAmountDescribe.setTag(null);
        this.sure.setTag(null);
        this.title.setTag(null);
        // setRootTag links the root view to this binding. invalidateAll then schedules the first
        // full bind.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets only bit 0x20, which every mask in executeBindings includes, so the next pass
     * recomputes every view and re-reads the theme colours. Assigning the value instead of or-ing
     * it also replaces the all-ones start value. The included binding is invalidated as well,
     * because its background alpha is pushed from here.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        contentDialogBg.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if either this binding's mask or the included background binding still
     * has something to apply.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (contentDialogBg.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Accepts only the dialog variable id and returns false for any other id. A value for that id
     * that is not a PayRefSucDialog fails the cast.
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
     * Bit 0x10 is in every field mask, so swapping the dialog re-reads all four observables and
     * the click command. It leaves theme colours alone, because those need bit 0x20.
     */
    public void setDialog(@Nullable com.zaldarel.szpos.dialog.PayRefSucDialog Dialog) {
        this.mDialog = Dialog;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.dialog);
        super.requestRebind();
    }

    /**
     * Passes the owner down so the included binding observes the same lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        contentDialogBg.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * localFieldId is the slot passed to updateRegistration in executeBindings: 0 is disc fee, 1
     * pay price, 2 background alpha and 3 title. Returning true makes the base class request a
     * rebind. Unknown ids return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDialogDiscFee((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeDialogPayPrice((androidx.databinding.ObservableField<java.math.BigDecimal>) object, fieldId);
            case 2 :
                return onChangeDialogBgAlpha((androidx.databinding.ObservableFloat) object, fieldId);
            case 3 :
                return onChangeDialogTitleStr((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object notification (BR._all), such as the one ObservableField.set raises,
     * marks bit 0x1. Notifications for any other field id are ignored.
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
     * Same pattern as the disc fee handler, but marks bit 0x2 for the pay price.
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
     * Same pattern, marking bit 0x4 for the background alpha.
     */
    private boolean onChangeDialogBgAlpha(androidx.databinding.ObservableFloat Dialog, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern, marking bit 0x8 for the title.
     */
    private boolean onChangeDialogTitleStr(androidx.databinding.ObservableField<java.lang.String> Dialog, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies the mask and zeroes it under the lock, so a change arriving while views are updated
     * sets fresh bits and triggers another pass instead of being lost. Bits: 0x1 disc fee, 0x2 pay
     * price, 0x4 background alpha, 0x8 title, 0x10 dialog replaced, 0x20 full invalidation. Each
     * block below runs when its field bit, 0x10 or 0x20 is set.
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
        int themeModePositiveBtnTxtColor = 0;
        java.math.BigDecimal dialogPayPriceGet = null;
        boolean dialogPayPriceLt = false;
        java.lang.String dialogDiscFeeGet = null;
        java.lang.String tipDiscFeeDialogDiscFee = null;
        boolean dialogDiscFeeNotNull = false;
        int dialogDiscFeeVisibility = 0;
        java.lang.String rmbSymbol = null;
        float dialogBgAlphaGet = 0f;
        java.lang.String dialogTitleStrGet = null;
        boolean dialogTitleStrNull = false;
        java.lang.String titleText = null;
        BindingCommand dialogSureOnClickCommand = null;
        java.lang.String formatterConfigFeeStrDialogAbsPayPr = null;
        java.math.BigDecimal dialogAbsPayPrice = null;
        androidx.databinding.ObservableField<java.lang.String> dialogDiscFee = null;
        androidx.databinding.ObservableField<java.math.BigDecimal> dialogPayPrice = null;
        androidx.databinding.ObservableFloat dialogBgAlpha = null;
        androidx.databinding.ObservableField<java.lang.String> dialogTitleStr = null;

        // Theme colours are read only on full invalidation, so a theme switch appears after
        // invalidateAll but not after setDialog.
        if ((dirtyFlags & 0x20L) != 0) {
            themeModeTextColor = ThemeMode.textColor();
            themeModePositiveBtnTxtColor = ThemeMode.positiveBtnTxtColor();
        }

        if ((dirtyFlags & 0x3fL) != 0) {


            if ((dirtyFlags & 0x31L) != 0) {

                    // A null dialog leaves dialogDiscFee null, which leads to the describe view
                    // being hidden below.
                    if (dialog != null) {
                        // read Dialog.discFee
                        dialogDiscFee = dialog.discFee;
                    }
                    // Moves the slot 0 listener to the current observable, or removes it when the
                    // observable is null, so replacing the dialog stops updates from the old one.
                    updateRegistration(0, dialogDiscFee);


                    // Worked case: a discFee of "2.00" gives the tip string followed by "2.00",
                    // with VISIBLE. A null value still builds text ending in "null", but the view
                    // is then set to GONE.
                    if (dialogDiscFee != null) {
                        // read Dialog.discFee.get()
                        dialogDiscFeeGet = dialogDiscFee.get();
                    }


                    // read view.getResources().getString(R.string.tip_disc_fee_colon_cn) + Dialog.discFee.get()
                    tipDiscFeeDialogDiscFee = orderAmountDescribe.getResources().getString(R.string.tip_disc_fee_colon_cn) + dialogDiscFeeGet;
                    // read Dialog.discFee.get() != null
                    dialogDiscFeeNotNull = (dialogDiscFeeGet) != null;
                    if((dirtyFlags & 0x31L) != 0) {
                            if(dialogDiscFeeNotNull) {
                                    dirtyFlags |= 0x200L;
                            }
                            else {
                                    dirtyFlags |= 0x100L;
                            }
                    }


                    // read (Dialog.discFee.get() != null) ? (View.VISIBLE) : (View.GONE)
                    dialogDiscFeeVisibility = ((dialogDiscFeeNotNull) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x32L) != 0) {


                    if (dialog != null) {
                        // read Dialog.payPrice
                        dialogPayPrice = dialog.payPrice;
                    }
                    // Same registration step as slot 0, this time for the pay price in slot 1.
                    updateRegistration(1, dialogPayPrice);


                    if (dialogPayPrice != null) {
                        // read Dialog.payPrice.get()
                        dialogPayPriceGet = dialogPayPrice.get();
                    }
                    // abs() feeds the amount text, while the sign is carried by the currency
                    // symbol instead. A payPrice of -12.50 gives 12.50 and, since lt(-12.50, 0) is
                    // true, the rmb_negate string. A payPrice of 12.50 gives the plain rmb string.
                    if (dialogPayPriceGet != null) {
                        // read Dialog.payPrice.get().abs()
                        dialogAbsPayPrice = dialogPayPriceGet.abs();
                    }

                    // read com.zaldarel.szpos.utils.MathUtil.lt(Dialog.payPrice.get(), java.math.BigDecimal.ZERO)
                    dialogPayPriceLt = com.zaldarel.szpos.utils.MathUtil.lt(dialogPayPriceGet, java.math.BigDecimal.ZERO);
                    if((dirtyFlags & 0x32L) != 0) {
                            if(dialogPayPriceLt) {
                                    dirtyFlags |= 0x800L;
                            }
                            else {
                                    dirtyFlags |= 0x400L;
                            }
                    }

                    // Formats the unsigned amount for orderAmount. When payPrice is null, null is
                    // passed here.
                    formatterConfigFeeStrDialogAbsPayPr = com.zaldarel.szpos.tool.Formatter.configFeeStr(dialogAbsPayPrice);

                    // read (com.zaldarel.szpos.utils.MathUtil.lt(Dialog.payPrice.get(), java.math.BigDecimal.ZERO)) ? (view.getResources().getString(R.string.rmb_negate)) : (view.getResources().getString(R.string.rmb))
                    rmbSymbol = ((dialogPayPriceLt) ? (payPriceView.getResources().getString(R.string.rmb_negate)) : (payPriceView.getResources().getString(R.string.rmb)));
            }
            if ((dirtyFlags & 0x30L) != 0) {



                    // sureOnClickCommand is a plain field, not an observable. It is re-read only
                    // when the dialog is replaced or everything is invalidated (mask 0x30).
                    if (dialog != null) {
                        // read Dialog.sureOnClickCommand
                        dialogSureOnClickCommand = dialog.sureOnClickCommand;
                    }
            }
            if ((dirtyFlags & 0x34L) != 0) {



                    if (dialog != null) {
                        // read Dialog.bgAlpha
                        dialogBgAlpha = dialog.bgAlpha;
                    }
                    // Slot 2 tracks the background alpha. With no dialog or no observable, the
                    // value stays 0f and is still pushed to the included binding.
                    updateRegistration(2, dialogBgAlpha);


                    if (dialogBgAlpha != null) {
                        // read Dialog.bgAlpha.get()
                        dialogBgAlphaGet = dialogBgAlpha.get();
                    }
            }
            if ((dirtyFlags & 0x38L) != 0) {


                    if (dialog != null) {
                        // read Dialog.titleStr
                        dialogTitleStr = dialog.titleStr;
                    }
                    // Slot 3 tracks the title, using the same listener swap as the other slots.
                    updateRegistration(3, dialogTitleStr);


                    if (dialogTitleStr != null) {
                        // read Dialog.titleStr.get()
                        dialogTitleStrGet = dialogTitleStr.get();
                    }


                    // read Dialog.titleStr.get() == null
                    dialogTitleStrNull = (dialogTitleStrGet) == null;
                    if((dirtyFlags & 0x38L) != 0) {
                            if(dialogTitleStrNull) {
                                    dirtyFlags |= 0x80L;
                            }
                            else {
                                    dirtyFlags |= 0x40L;
                            }
                    }
            }
        }
        // A null title, including the case where there is no dialog, falls back to the pay_success
        // string.
        if ((dirtyFlags & 0x38L) != 0) {
            // read (Dialog.titleStr.get() == null) ? (view.getResources().getString(R.string.pay_success)) : (Dialog.titleStr.get())
            titleText = ((dialogTitleStrNull) ? (title.getResources().getString(R.string.pay_success)) : (dialogTitleStrGet));
        }

        // batch finished
        if ((dirtyFlags & 0x34L) != 0) {

            // The alpha goes to the included background binding, which applies it when
            // executeBindingsOn runs at the end of this pass.
            this.contentDialogBg.setBgAlpha(dialogBgAlphaGet);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // This styling runs only on bit 0x20, together with the cached theme colours.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.contentLayout, ThemeMode.getPageRoundBG());
            this.payPriceView.setTextColor(themeModeTextColor);
            this.orderAmount.setTextColor(ThemeMode.textColor());
            this.sure.setTextColor(themeModePositiveBtnTxtColor);
            com.zaldarel.szpos.binding.viewadapter.appcompattextview.ViewAdapter.setRoundByteRes(this.sure, false, false);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // The sign symbol and the unsigned amount go to two separate views.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.payPriceView, rmbSymbol);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.orderAmount, formatterConfigFeeStrDialogAbsPayPr);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.orderAmountDescribe, tipDiscFeeDialogDiscFee);
            this.orderAmountDescribe.setVisibility(dialogDiscFeeVisibility);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // Rebinds the confirm button's click handler. The command passed here is null when
            // there is no dialog.
            com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter.onClickCommand(this.sure, dialogSureOnClickCommand, false);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, titleText);
        }
        // Runs the included binding's pending work last, so it sees the alpha set above in the
        // same pass.
        executeBindingsOn(contentDialogBg);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
