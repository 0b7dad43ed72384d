/*
 * Pushes CartViewModel state into the views of the cart info panel. Each change is stored as a bit
 * in mDirtyFlags: 0x1, 0x2 and 0x4 for the three observed fields, 0x8 for a new model and 0x10 for
 * a full refresh. setViewModel, the onChange handlers and invalidateAll set bits and ask for a
 * rebind. executeBindings then takes and clears the bits and updates only the views whose inputs
 * changed. Theme colours and drawables are read from ThemeMode only on a full refresh, while
 * visibility, the keypad command and the focused item's labelled texts follow the model.
 */
package com.zaldarel.szpos.tool.databinding;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter;
import com.zaldarel.szpos.tool.BR;
import com.zaldarel.szpos.tool.Formatter;
import com.zaldarel.szpos.tool.R;
import com.zaldarel.szpos.tool.ThemeMode;
import com.zaldarel.szpos.tool.command.BindingCommand;
import com.zaldarel.szpos.viewmodel.cart.CartViewModel;
import com.zaldarel.szpos.vo.CartFocusVO;

/**
 * Keeps the cart info panel of view_cart_info_with_serial in step with CartViewModel. It covers theme colours, the visibility
 * of the blue background and checking parts, and labelled texts for the focused cart item.
 */
public class ViewCartInfoWithSerialBindingImpl extends ViewCartInfoWithSerialBinding {

    /**
     * There are no included layouts, so mapBindings has no include lists to resolve.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to bindings-array slots for views that have an id but carry no binding tag.
     */
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 25 is the last of the 26 slots that mapBindings fills, and the constructor passes
        // it to the base class as lyLeft.
        sViewsWithIds.put(R.id.lyLeft, 25);
    }
    // views
    private final android.widget.RelativeLayout rootLayout;
    /**
     * Only this class uses these views. Each one takes a fixed slot of the bindings array in the
     * private constructor.
     */
    private final android.view.View blueBgView;
    private final android.view.View bottomBgView;
    private final android.view.View bottomDividerView;
    private final android.widget.TextView ticketQtyText;
    private final android.view.View countBgView;
    private final android.widget.TextView oriFeeTipText;
    private final android.view.View discountBgView;
    private final android.view.View checkingBgView;
    private final android.view.View editBgView;
    private final android.view.View pluDiscBgView;
    private final android.widget.LinearLayout barCodeLayout;
    private final android.widget.TextView countTipText;
    private final android.view.View specBgView;
    private final android.view.View sellerBgView;
    private final android.widget.TextView pluDiscTipText;
    private final android.view.View oriFeeBgView;
    private final android.widget.TextView discountTipText;
    private final android.widget.LinearLayout checkingLayout;
    /**
     * Shows the keyboard icon for the current theme and runs the model's keypad command when
     * tapped.
     */
    private final android.widget.ImageView keypadIcon;
    private final android.widget.TextView barCodeTipText;
    private final android.widget.TextView specTipText;
    private final android.widget.TextView sellerTipText;
    /**
     * Starts with every bit set and is cut to 0x10 by the constructor's invalidateAll. All reads
     * and writes happen under synchronized(this), so a change that arrives while executeBindings
     * runs is kept for the next pass.
     */
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks root and fills a 26-slot array indexed by the layout's binding tags and by
     * sViewsWithIds. The private constructor then casts those slots into fields.
     */
    public ViewCartInfoWithSerialBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }

    private ViewCartInfoWithSerialBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The local field count is 3, one slot for each observable registered through
        // updateRegistration: ids 0 to 2, the same ids that onFieldChange switches on. Slots 23,
        // 25 and 21 become the base class's edit, lyLeft and productBarCode.
        super(bindingComponent, root, 3
                , (com.zaldarel.szpos.widget.MulLineEditTextView) bindings[23]
                , (android.widget.LinearLayout) bindings[25]
                , (android.widget.TextView) bindings[21]
        );
        // Clears the tag that mapBindings used to locate this view. Each view below gets the same
        // treatment.
        this.edit.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.blueBgView = (android.view.View) bindings[1];
        this.blueBgView.setTag(null);
        this.pluDiscBgView = (android.view.View) bindings[10];
        this.pluDiscBgView.setTag(null);
        this.pluDiscTipText = (android.widget.TextView) bindings[11];
        this.pluDiscTipText.setTag(null);
        this.ticketQtyText = (android.widget.TextView) bindings[12];
        this.ticketQtyText.setTag(null);
        this.countBgView = (android.view.View) bindings[13];
        this.countBgView.setTag(null);
        this.countTipText = (android.widget.TextView) bindings[14];
        this.countTipText.setTag(null);
        this.oriFeeBgView = (android.view.View) bindings[15];
        this.oriFeeBgView.setTag(null);
        this.oriFeeTipText = (android.widget.TextView) bindings[16];
        this.oriFeeTipText.setTag(null);
        this.discountBgView = (android.view.View) bindings[17];
        this.discountBgView.setTag(null);
        this.discountTipText = (android.widget.TextView) bindings[18];
        this.discountTipText.setTag(null);
        this.checkingLayout = (android.widget.LinearLayout) bindings[19];
        this.checkingLayout.setTag(null);
        this.bottomBgView = (android.view.View) bindings[2];
        this.bottomBgView.setTag(null);
        this.checkingBgView = (android.view.View) bindings[20];
        this.checkingBgView.setTag(null);
        this.editBgView = (android.view.View) bindings[22];
        this.editBgView.setTag(null);
        this.keypadIcon = (android.widget.ImageView) bindings[24];
        this.keypadIcon.setTag(null);
        this.bottomDividerView = (android.view.View) bindings[3];
        this.bottomDividerView.setTag(null);
        this.barCodeLayout = (android.widget.LinearLayout) bindings[4];
        this.barCodeLayout.setTag(null);
        this.barCodeTipText = (android.widget.TextView) bindings[5];
        this.barCodeTipText.setTag(null);
        this.specBgView = (android.view.View) bindings[6];
        this.specBgView.setTag(null);
        this.specTipText = (android.widget.TextView) bindings[7];
        this.specTipText.setTag(null);
        this.sellerBgView = (android.view.View) bindings[8];
        this.sellerBgView.setTag(null);
        this.sellerTipText = (android.widget.TextView) bindings[9];
        this.sellerTipText.setTag(null);
        this.productBarCode.setTag(null);
        // Stores this binding on root, so a later bind on the same root view finds this instance.
        setRootTag(root);
        // Queues the first full pass, so every view gets theme values and defaults even before a
        // model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs the bit. Every mask tested in executeBindings includes 0x10,
            // so this one bit alone drives all branches.
            mDirtyFlags = 0x10L;
        }
        // Defers executeBindings instead of running it now, so several changes close together fold
        // into one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including the bit for a full refresh, means some view still shows stale
            // values.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // viewModel is the only variable this layout declares. Any other id leaves the binding
        // unchanged and returns false.
        if (BR.viewModel == variableId) {
            setViewModel((com.zaldarel.szpos.viewmodel.cart.CartViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(com.zaldarel.szpos.viewmodel.cart.CartViewModel ViewModel) {
        // The reference is stored before the bit is set, because executeBindings reads mViewModel.
        // Bit 0x8 is part of every mask except the theme-only 0x10, so all model-driven views are
        // recomputed but theme colours are not.
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        // Tells listeners of this binding's own bindable viewModel property that the model
        // changed.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings: 0 for
        // cartBlueBg, 1 for focusCartPlu and 2 for isChecking. A true result makes the base class
        // schedule a rebind, while an unknown slot returns false.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelCartBlueBg((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1:
                return onChangeViewModelFocusCartPlu((androidx.databinding.ObservableField<com.zaldarel.szpos.vo.CartFocusVO>) object, fieldId);
            case 2:
                return onChangeViewModelIsChecking((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelCartBlueBg(androidx.databinding.ObservableBoolean ViewModelCartBlueBg, int fieldId) {
        // Only a whole-value notification (BR._all, sent when the ObservableBoolean is set) marks
        // 0x1. Any other field id is ignored.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelFocusCartPlu(androidx.databinding.ObservableField<com.zaldarel.szpos.vo.CartFocusVO> ViewModelFocusCartPlu, int fieldId) {
        // Only a notification for the whole field, such as setting a new CartFocusVO, marks 0x2
        // and leads to all labelled texts being rebuilt.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIsChecking(androidx.databinding.ObservableBoolean ViewModelIsChecking, int fieldId) {
        // Marks 0x4 when isChecking is set; that bit later decides whether checkingLayout is
        // shown.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot and clears it under the lock. Bits that arrive while views are updated
        // stay in mDirtyFlags and trigger the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These locals hold every value for one pass. Their defaults (false, 0 or null) remain
        // when the model or one of its fields is null.
        ObservableBoolean viewModelCartBlueBg = null;
        boolean viewModelCartBlueBgGet = false;
        int viewModelCartBlueBgVisibleGone = 0;
        int viewModelCartBlueBgGoneVisible = 0;
        BindingCommand uiKeypadOnClickCommand = null;
        ObservableField<CartFocusVO> viewModelFocusCartPlu = null;
        CartFocusVO viewModelFocusCartPluGet = null;
        String viewModelFocusCartPluSpec = null;
        String viewModelFocusCartPluSeller = null;
        String viewModelFocusCartPluBarCode = null;
        String viewModelFocusCartPluTotalQtyStr = null;
        String viewModelFocusCartPluTotalTicketQtyStr = null;
        String viewModelFocusCartPluPluDiscStr = null;
        String viewModelFocusCartPluTotalDiscStr = null;
        String viewModelFocusCartPluTotalFeeStr = null;
        boolean viewModelFocusCartPluSpecNull = false;
        boolean viewModelFocusCartPluSellerNull = false;
        boolean viewModelFocusCartPluBarCodeNull = false;
        boolean viewModelFocusCartPluTotalDiscStrNull = false;
        boolean viewModelFocusCartPluTotalFeeStrNull = false;
        boolean viewModelFocusCartPluTotalTicketQtyStrIsEmpty = false;
        String countTipTextString = null;
        String pluDiscTipTextString = null;
        String specTipTextString = null;
        String oriFeeTipTextString = null;
        String sellerTipTextString = null;
        String discountTipTextString = null;
        String barCodeTipTextString = null;
        String ticketQtyTextEstimateString = null;
        String ticketQtyTextString = null;
        ObservableBoolean viewModelIsChecking = null;
        boolean viewModelIsCheckingGet = false;
        int viewModelIsCheckingInvisibleVisible = 0;
        int cartInfoBgTopPreOrder = 0;
        boolean darkMode = false;
        int oriFeeTipTextBgColor = 0;
        int discountTipTextColor = 0;
        int sellerBgViewColor = 0;
        int discountTipTextBgColor = 0;
        int barCodeLayoutColor = 0;
        int pluDiscBgViewColor = 0;
        int ticketQtyTextColor = 0;
        int countBgViewColor = 0;
        int countTipTextBgColor = 0;
        Drawable keypadIconDrawable = null;
        int oriFeeBgViewColor = 0;
        Drawable ticketQtyTextBgDrawable = null;
        int checkingBgViewColor = 0;
        int pluDiscTipTextColor = 0;
        Drawable bottomBgViewDrawable = null;
        int specBgViewColor = 0;
        int countTipTextColor = 0;
        int discountBgViewColor = 0;

        // Read once into a local, so every branch in this pass works on the same model even if
        // setViewModel runs meanwhile.
        CartViewModel viewModel = mViewModel;

        // 0x1f covers all five change bits. When none of them is set, the model is not read at
        // all.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 means a full refresh, a new model or a cartBlueBg change.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.cartBlueBg
                        viewModelCartBlueBg = viewModel.cartBlueBg;
                    }
                    // Moves listener slot 0 onto the current cartBlueBg and drops the listener on
                    // a previous model's field. With a null model it only unregisters, and the
                    // value stays false.
                    updateRegistration(0, viewModelCartBlueBg);


                    if (viewModelCartBlueBg != null) {
                        // read viewModel.cartBlueBg.get()
                        viewModelCartBlueBgGet = viewModelCartBlueBg.get();
                    }
                if((dirtyFlags & 0x19L) != 0) {
                    if(viewModelCartBlueBgGet) {
                        dirtyFlags |= 0x40000L;
                        dirtyFlags |= 0x40000000L;
                    }
                    else {
                        dirtyFlags |= 0x20000L;
                        dirtyFlags |= 0x20000000L;
                    }
                }
                    // read viewModel.cartBlueBg.get() ? View.VISIBLE : View.GONE
                    viewModelCartBlueBgVisibleGone = ((viewModelCartBlueBgGet) ? (View.VISIBLE) : (View.GONE));
                    // read viewModel.cartBlueBg.get() ? View.GONE : View.VISIBLE
                    viewModelCartBlueBgGoneVisible = ((viewModelCartBlueBgGet) ? (View.GONE) : (View.VISIBLE));
            }
            // The keypad command is a plain field with no observation, so it is read again only
            // for a new model or a full refresh (0x18).
            if ((dirtyFlags & 0x18L) != 0) {



                if (viewModel != null) {
                    // read viewModel.uiKeypadOnClickCommand
                    uiKeypadOnClickCommand = viewModel.uiKeypadOnClickCommand;
                }
            }
            // 0x1a means a full refresh, a new model or a new focused item.
            if ((dirtyFlags & 0x1aL) != 0) {



                    if (viewModel != null) {
                        // read viewModel.focusCartPlu
                        viewModelFocusCartPlu = viewModel.focusCartPlu;
                    }
                    // Moves listener slot 1 onto this model's focusCartPlu, so setting a new
                    // focused item later marks 0x2.
                    updateRegistration(1, viewModelFocusCartPlu);


                    if (viewModelFocusCartPlu != null) {
                        // read viewModel.focusCartPlu.get()
                        viewModelFocusCartPluGet = viewModelFocusCartPlu.get();
                    }


                    // With no model or no focused item, every string here stays null. The null
                    // checks that follow then make spec, seller and barcode fall back to "-", and
                    // fee and discount fall back to the value_none string.
                    if (viewModelFocusCartPluGet != null) {
                        // read viewModel.focusCartPlu.seller
                        viewModelFocusCartPluSeller = viewModelFocusCartPluGet.seller;
                        // read viewModel.focusCartPlu.barCode
                        viewModelFocusCartPluBarCode = viewModelFocusCartPluGet.barCode;
                        // read viewModel.focusCartPlu.totalQtyStr()
                        viewModelFocusCartPluTotalQtyStr = viewModelFocusCartPluGet.totalQtyStr();
                        // read viewModel.focusCartPlu.totalTicketQtyStr()
                        viewModelFocusCartPluTotalTicketQtyStr = viewModelFocusCartPluGet.totalTicketQtyStr();
                        // read viewModel.focusCartPlu.pluDiscStr()
                        viewModelFocusCartPluPluDiscStr = viewModelFocusCartPluGet.pluDiscStr();
                        // read viewModel.focusCartPlu.totalDiscStr()
                        viewModelFocusCartPluTotalDiscStr = viewModelFocusCartPluGet.totalDiscStr();
                        // read viewModel.focusCartPlu.totalFeeStr()
                        viewModelFocusCartPluTotalFeeStr = viewModelFocusCartPluGet.totalFeeStr();
                        // read viewModel.focusCartPlu.spec
                        viewModelFocusCartPluSpec = viewModelFocusCartPluGet.spec;
                    }
                    // read viewModel.focusCartPlu.seller == null
                    viewModelFocusCartPluSellerNull = (viewModelFocusCartPluSeller) == (null);
                    // read viewModel.focusCartPlu.barCode == null
                    viewModelFocusCartPluBarCodeNull = (viewModelFocusCartPluBarCode) == (null);
                    // read @string/cart_tip_count + viewModel.focusCartPlu.totalQtyStr()
                    countTipTextString = (countTipText.getResources().getString(R.string.cart_tip_count)) + (viewModelFocusCartPluTotalQtyStr);
                    // read TextUtils.isEmpty(viewModel.focusCartPlu.totalTicketQtyStr())
                    viewModelFocusCartPluTotalTicketQtyStrIsEmpty = TextUtils.isEmpty(viewModelFocusCartPluTotalTicketQtyStr);
                    // read @string/cart_tip_plu_discount + viewModel.focusCartPlu.pluDiscStr()
                    pluDiscTipTextString = (pluDiscTipText.getResources().getString(R.string.cart_tip_plu_discount)) + (viewModelFocusCartPluPluDiscStr);
                    // read viewModel.focusCartPlu.totalDiscStr() == null
                    viewModelFocusCartPluTotalDiscStrNull = (viewModelFocusCartPluTotalDiscStr) == (null);
                    // read viewModel.focusCartPlu.totalFeeStr() == null
                    viewModelFocusCartPluTotalFeeStrNull = (viewModelFocusCartPluTotalFeeStr) == (null);
                    // read viewModel.focusCartPlu.spec == null
                    viewModelFocusCartPluSpecNull = (viewModelFocusCartPluSpec) == (null);
                if((dirtyFlags & 0x1aL) != 0) {
                    if(viewModelFocusCartPluSellerNull) {
                        dirtyFlags |= 0x1000000000L;
                    }
                    else {
                        dirtyFlags |= 0x800000000L;
                    }
                }
                if((dirtyFlags & 0x1aL) != 0) {
                    if(viewModelFocusCartPluBarCodeNull) {
                        dirtyFlags |= 0x40000000000000L;
                    }
                    else {
                        dirtyFlags |= 0x20000000000000L;
                    }
                }
                // Records in the local dirtyFlags whether the ticket quantity is present. The
                // 0x8000000000 bit, set when it is not empty, is the only one of these recorded
                // bits that a later branch reads.
                if((dirtyFlags & 0x1aL) != 0) {
                    if(viewModelFocusCartPluTotalTicketQtyStrIsEmpty) {
                        dirtyFlags |= 0x10000000000L;
                    }
                    else {
                        dirtyFlags |= 0x8000000000L;
                    }
                }
                if((dirtyFlags & 0x1aL) != 0) {
                    if(viewModelFocusCartPluTotalDiscStrNull) {
                        dirtyFlags |= 0x10000000000000L;
                    }
                    else {
                        dirtyFlags |= 0x8000000000000L;
                    }
                }
                if((dirtyFlags & 0x1aL) != 0) {
                    if(viewModelFocusCartPluTotalFeeStrNull) {
                        dirtyFlags |= 0x4000000L;
                    }
                    else {
                        dirtyFlags |= 0x2000000L;
                    }
                }
                if((dirtyFlags & 0x1aL) != 0) {
                    if(viewModelFocusCartPluSpecNull) {
                        dirtyFlags |= 0x1000L;
                    }
                    else {
                        dirtyFlags |= 0x800L;
                    }
                }
            }
            // 0x1c means a full refresh, a new model or an isChecking change.
            if ((dirtyFlags & 0x1cL) != 0) {



                    if (viewModel != null) {
                        // read viewModel.isChecking
                        viewModelIsChecking = viewModel.isChecking;
                    }
                    // Moves listener slot 2 onto this model's isChecking. A null model leaves the
                    // value false, so checkingLayout is shown.
                    updateRegistration(2, viewModelIsChecking);


                    if (viewModelIsChecking != null) {
                        // read viewModel.isChecking.get()
                        viewModelIsCheckingGet = viewModelIsChecking.get();
                    }
                if((dirtyFlags & 0x1cL) != 0) {
                    if(viewModelIsCheckingGet) {
                        dirtyFlags |= 0x100L;
                    }
                    else {
                        dirtyFlags |= 0x80L;
                    }
                }
                    // read viewModel.isChecking.get() ? View.INVISIBLE : View.VISIBLE
                    viewModelIsCheckingInvisibleVisible = viewModelIsCheckingGet ? View.INVISIBLE : View.VISIBLE;
            }
        }
        // Applies the placeholders. For example, a null barCode gives the cart_tip_barcode label
        // followed by Formatter.formatCodeNumber("-"), and a null totalFeeStr() gives the
        // cart_tip_order_ori_fee label followed by the value_none string.
        if ((dirtyFlags & 0x1aL) != 0) {

                // read viewModel.focusCartPlu.spec == null ? '-' : viewModel.focusCartPlu.spec
                viewModelFocusCartPluSpec = ((viewModelFocusCartPluSpecNull) ? ("-") : (viewModelFocusCartPluSpec));
                // read viewModel.focusCartPlu.totalFeeStr() == null ? @string/value_none : viewModel.focusCartPlu.totalFeeStr()
                viewModelFocusCartPluTotalFeeStr = ((viewModelFocusCartPluTotalFeeStrNull) ? (oriFeeTipText.getResources().getString(R.string.value_none)) : (viewModelFocusCartPluTotalFeeStr));
                // read viewModel.focusCartPlu.seller == null ? '-' : viewModel.focusCartPlu.seller
                viewModelFocusCartPluSeller = ((viewModelFocusCartPluSellerNull) ? ("-") : (viewModelFocusCartPluSeller));
                // read viewModel.focusCartPlu.totalDiscStr() == null ? @string/value_none : viewModel.focusCartPlu.totalDiscStr()
                viewModelFocusCartPluTotalDiscStr = ((viewModelFocusCartPluTotalDiscStrNull) ? (discountTipText.getResources().getString(R.string.value_none)) : (viewModelFocusCartPluTotalDiscStr));
                // read viewModel.focusCartPlu.barCode == null ? '-' : viewModel.focusCartPlu.barCode
                viewModelFocusCartPluBarCode = ((viewModelFocusCartPluBarCodeNull) ? ("-") : (viewModelFocusCartPluBarCode));
                // read @string/cart_tip_spec + spec
                specTipTextString = (specTipText.getResources().getString(R.string.cart_tip_spec)) + (viewModelFocusCartPluSpec);
                // read @string/cart_tip_order_ori_fee + totalFeeStr
                oriFeeTipTextString = (oriFeeTipText.getResources().getString(R.string.cart_tip_order_ori_fee)) + (viewModelFocusCartPluTotalFeeStr);
                // read @string/cart_tip_seller + seller
                sellerTipTextString = (sellerTipText.getResources().getString(R.string.cart_tip_seller)) + (viewModelFocusCartPluSeller);
                // read @string/cart_tip_order_discount + totalDiscStr
                discountTipTextString = (discountTipText.getResources().getString(R.string.cart_tip_order_discount)) + (viewModelFocusCartPluTotalDiscStr);
                // read @string/cart_tip_barcode + Formatter.formatCodeNumber(barCode)
                barCodeTipTextString = (barCodeTipText.getResources().getString(R.string.cart_tip_barcode)) + (Formatter.formatCodeNumber(viewModelFocusCartPluBarCode));
        }
        // Builds the estimate text only when the ticket quantity is not empty, so the label is not
        // looked up when the none string will be shown.
        if ((dirtyFlags & 0x8000000000L) != 0) {

                // read @string/cart_tip_estimate_ticket_count + viewModel.focusCartPlu.totalTicketQtyStr()
                ticketQtyTextEstimateString = (ticketQtyText.getResources().getString(R.string.cart_tip_estimate_ticket_count)) + (viewModelFocusCartPluTotalTicketQtyStr);
        }
        // Example: if totalTicketQtyStr() returns null or "", ticketQtyText shows the none string.
        // If it returns "3", it shows the cart_tip_estimate_ticket_count label followed by 3.
        if ((dirtyFlags & 0x1aL) != 0) {

                // read TextUtils.isEmpty(viewModel.focusCartPlu.totalTicketQtyStr()) ? @string/none : @string/cart_tip_estimate_ticket_count + viewModel.focusCartPlu.totalTicketQtyStr()
                ticketQtyTextString = ((viewModelFocusCartPluTotalTicketQtyStrIsEmpty) ? (this.ticketQtyText.getResources().getString(R.string.none)) : (ticketQtyTextEstimateString));
        }
        // Theme values are read only when 0x10 is set, that is after invalidateAll. A theme switch
        // made without calling invalidateAll leaves the old colours in place.
        if ((dirtyFlags & 0x10L) != 0) {
                // read ThemeMode.cartInfoBgTopPreOrder()
                cartInfoBgTopPreOrder = ThemeMode.cartInfoBgTopPreOrder();
                // read ThemeMode.darkMode()
                darkMode = ThemeMode.darkMode();
            if((dirtyFlags & 0x10L) != 0) {
                if(darkMode) {

                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x10000L;
                        dirtyFlags |= 0x100000L;
                        dirtyFlags |= 0x400000L;
                        dirtyFlags |= 0x1000000L;
                        dirtyFlags |= 0x10000000L;
                        dirtyFlags |= 0x100000000L;
                        dirtyFlags |= 0x400000000L;
                        dirtyFlags |= 0x4000000000L;
                        dirtyFlags |= 0x40000000000L;
                        dirtyFlags |= 0x100000000000L;
                        dirtyFlags |= 0x400000000000L;
                        dirtyFlags |= 0x1000000000000L;
                        dirtyFlags |= 0x4000000000000L;
                        dirtyFlags |= 0x100000000000000L;
                        dirtyFlags |= 0x400000000000000L;
                }
                else {

                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x8000L;
                        dirtyFlags |= 0x80000L;
                        dirtyFlags |= 0x200000L;
                        dirtyFlags |= 0x800000L;
                        dirtyFlags |= 0x8000000L;
                        dirtyFlags |= 0x80000000L;
                        dirtyFlags |= 0x200000000L;
                        dirtyFlags |= 0x2000000000L;
                        dirtyFlags |= 0x20000000000L;
                        dirtyFlags |= 0x80000000000L;
                        dirtyFlags |= 0x200000000000L;
                        dirtyFlags |= 0x800000000000L;
                        dirtyFlags |= 0x2000000000000L;
                        dirtyFlags |= 0x80000000000000L;
                        dirtyFlags |= 0x200000000000000L;
                }
            }
                // Each colour resource is chosen by darkMode and resolved through the target view.
                // For example, discountTipText gets yellow_fff7 in dark mode and red_ff0
                // otherwise.
                oriFeeTipTextBgColor = getColorFromResource(oriFeeTipText, darkMode ? R.color.blue_104E8B : R.color.blue_66CCFF);
                discountTipTextColor = getColorFromResource(discountTipText, darkMode ? R.color.yellow_fff7 : R.color.red_ff0);
                sellerBgViewColor = getColorFromResource(sellerBgView, darkMode ? R.color.blue_213245 : R.color.white);
                discountTipTextBgColor = getColorFromResource(discountTipText, darkMode ? R.color.blue_104E8B : R.color.blue_66CCFF);
                barCodeLayoutColor = getColorFromResource(barCodeLayout, darkMode ? R.color.blue_5876F6 : R.color.blue_ADD8E6);
                pluDiscBgViewColor = getColorFromResource(pluDiscBgView, darkMode ? R.color.blue_213245 : R.color.white);
                ticketQtyTextColor = getColorFromResource(ticketQtyText, darkMode ? R.color.yellow_fff7 : R.color.red_ff4);
                countBgViewColor = getColorFromResource(countBgView, darkMode ? R.color.blue_213245 : R.color.white);
                countTipTextBgColor = getColorFromResource(countTipText, darkMode ? R.color.brown_685 : R.color.pink_f1e3);
                // AppCompatResources loads the drawable through the view's context, which also
                // works for vector drawables on older platform versions.
                keypadIconDrawable = AppCompatResources.getDrawable(keypadIcon.getContext(), darkMode ? R.drawable.icon_keyboard_grey : R.drawable.icon_keyboard_dark);
                oriFeeBgViewColor = getColorFromResource(oriFeeBgView, darkMode ? R.color.blue_213245 : R.color.white);
                ticketQtyTextBgDrawable = AppCompatResources.getDrawable(ticketQtyText.getContext(), darkMode ? R.drawable.base_round_left_btm_4_brown_685 : R.drawable.base_round_left_btm_4_pink_f1e3);
                checkingBgViewColor = getColorFromResource(checkingBgView, darkMode ? R.color.blue_213245 : R.color.white);
                pluDiscTipTextColor = getColorFromResource(pluDiscTipText, darkMode ? R.color.yellow_fff7 : R.color.red_ff0);
                bottomBgViewDrawable = AppCompatResources.getDrawable(bottomBgView.getContext(), darkMode ? R.drawable.base_round_btm_2_blue_2a7 : R.drawable.base_round_btm_2_blue_d6f);
                specBgViewColor = getColorFromResource(specBgView, darkMode ? R.color.blue_213245 : R.color.white);
                countTipTextColor = getColorFromResource(countTipText, darkMode ? R.color.yellow_fff7 : R.color.red_ff4);
                discountBgViewColor = getColorFromResource(discountBgView, darkMode ? R.color.blue_213245 : R.color.white);
        }

        // While checking, checkingLayout is hidden with INVISIBLE rather than GONE, so it keeps
        // its space in the layout.
        if ((dirtyFlags & 0x1cL) != 0) {

            this.checkingLayout.setVisibility(viewModelIsCheckingInvisibleVisible);
        }
        // Example: cartBlueBg true makes blueBgView VISIBLE and hides the bottom background and
        // divider with GONE. False, or no model, gives the reverse.
        if ((dirtyFlags & 0x19L) != 0) {

            this.blueBgView.setVisibility(viewModelCartBlueBgVisibleGone);
            this.bottomBgView.setVisibility(viewModelCartBlueBgGoneVisible);
            this.bottomDividerView.setVisibility(viewModelCartBlueBgGoneVisible);
        }
        // Runs only on a full refresh. Some colours come straight from ThemeMode getters here
        // instead of from the dark/light picks made above.
        if ((dirtyFlags & 0x10L) != 0) {

            this.edit.setTextColor(ThemeMode.getText());
            // The top background takes its colour from ThemeMode.cartInfoBgTopPreOrder, wrapped in
            // a drawable by Converters.
            ViewBindingAdapter.setBackground(this.blueBgView, Converters.convertColorToDrawable(cartInfoBgTopPreOrder));
            ViewBindingAdapter.setBackground(this.pluDiscBgView, Converters.convertColorToDrawable(pluDiscBgViewColor));
            this.pluDiscTipText.setTextColor(pluDiscTipTextColor);
            ViewBindingAdapter.setBackground(this.ticketQtyText, ticketQtyTextBgDrawable);
            this.ticketQtyText.setTextColor(ticketQtyTextColor);
            ViewBindingAdapter.setBackground(this.countBgView, Converters.convertColorToDrawable(countBgViewColor));
            ViewBindingAdapter.setBackground(this.countTipText, Converters.convertColorToDrawable(countTipTextBgColor));
            this.countTipText.setTextColor(countTipTextColor);
            ViewBindingAdapter.setBackground(this.oriFeeBgView, Converters.convertColorToDrawable(oriFeeBgViewColor));
            ViewBindingAdapter.setBackground(this.oriFeeTipText, Converters.convertColorToDrawable(oriFeeTipTextBgColor));
            this.oriFeeTipText.setTextColor(ThemeMode.txtGenderColor(false));
            ViewBindingAdapter.setBackground(this.discountBgView, Converters.convertColorToDrawable(discountBgViewColor));
            ViewBindingAdapter.setBackground(this.discountTipText, Converters.convertColorToDrawable(discountTipTextBgColor));
            this.discountTipText.setTextColor(discountTipTextColor);
            ViewBindingAdapter.setBackground(this.bottomBgView, bottomBgViewDrawable);
            ViewBindingAdapter.setBackground(this.checkingBgView, Converters.convertColorToDrawable(checkingBgViewColor));
            ViewBindingAdapter.setBackground(this.editBgView, ThemeMode.getCashierEditBG());
            ImageViewBindingAdapter.setImageDrawable(this.keypadIcon, keypadIconDrawable);
            ViewBindingAdapter.setBackground(this.barCodeLayout, Converters.convertColorToDrawable(barCodeLayoutColor));
            this.barCodeTipText.setTextColor(ThemeMode.txtGenderColor(false));
            ViewBindingAdapter.setBackground(this.specBgView, Converters.convertColorToDrawable(specBgViewColor));
            this.specTipText.setTextColor(ThemeMode.txtGenderColor(false));
            ViewBindingAdapter.setBackground(this.sellerBgView, Converters.convertColorToDrawable(sellerBgViewColor));
            this.sellerTipText.setTextColor(ThemeMode.txtGenderColor(false));
            this.productBarCode.setTextColor(ThemeMode.getText());
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // Rebinds the keypad click for a new model or a full refresh. With no model, the
            // command passed is null.
            ViewAdapter.onClickCommand(this.keypadIcon, uiKeypadOnClickCommand, false);
        }
        // Texts are set only when the focused item, the model or the full refresh bit changed.
        // TextViewBindingAdapter.setText skips a view whose text is already equal.
        if ((dirtyFlags & 0x1aL) != 0) {

            TextViewBindingAdapter.setText(this.pluDiscTipText, pluDiscTipTextString);
            TextViewBindingAdapter.setText(this.ticketQtyText, ticketQtyTextString);
            TextViewBindingAdapter.setText(this.countTipText, countTipTextString);
            TextViewBindingAdapter.setText(this.oriFeeTipText, oriFeeTipTextString);
            TextViewBindingAdapter.setText(this.discountTipText, discountTipTextString);
            TextViewBindingAdapter.setText(this.barCodeTipText, barCodeTipTextString);
            TextViewBindingAdapter.setText(this.specTipText, specTipTextString);
            TextViewBindingAdapter.setText(this.sellerTipText, sellerTipTextString);
        }
    }
}
