/*
 * Binds a cart action bar to a CartActionViewModel by keeping a bit mask of changed inputs and
 * letting executeBindings re-read and push only the values whose bits are set. Each of these sets
 * a bit and requests a rebind: setting the view model, a change in one of the three observed
 * fields (listAction, refundMode, cartActualFee), or invalidateAll. The rebind later copies and
 * clears the mask under the instance lock. Refund mode chooses a red or blue check button and
 * white or theme text colors. The sign of the actual fee shows or hides a marker view, and the
 * action list feeds the RecyclerView adapter.
 */
package com.zaldarel.szpos.tool.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zaldarel.szpos.tool.BR;
import com.zaldarel.szpos.tool.R;
import com.zaldarel.szpos.tool.ThemeMode;
import com.zaldarel.szpos.utils.Calculate;

public class ViewCartActionBindingImpl extends ViewCartActionBinding {

    /**
     * There are no included sub-layouts, so mapBindings receives null for includes.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that have an id but no binding expression, mapped to their slot in the bindings array.
     * The guideline lands at index 7 and the arrow icon at 8, after the bound views at 0 to 6.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.guideline, 7);
        sViewsWithIds.put(R.id.ico_arrow, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Marker view whose visibility follows the sign of the actual fee.
     */
    @NonNull
    private final android.view.View mboundView2;
    /**
     * Text view whose color switches between white and the theme color with refund mode.
     */
    @NonNull
    private final android.widget.TextView mboundView3;
    /**
     * Shows the formatted absolute fee and also takes the refund-dependent text color.
     */
    @NonNull
    private final android.widget.TextView mboundView4;

    public ViewCartActionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 9 is the size of the bindings array and matches indices 0 to 8 used in the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ViewCartActionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 reserves one observer slot per observed field: 0 for listAction, 1 for refundMode
        // and 2 for cartActualFee, the same ids onFieldChange switches on.
        super(bindingComponent, root, 3
            , (android.view.View) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.TextView) bindings[5]
            );
        // Clearing each tag removes the marker the layout used to locate this bound view.
        this.btnCheck.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.view.View) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.recyclerView.setTag(null);
        this.tvCheck.setTag(null);
        // Tagging the root lets a later lookup on the root view find this binding.
        setRootTag(root);
        // Replaces the all-ones initial mask with 0x10, so the first pass reads every value,
        // including the theme background that later passes skip.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The 0x10 bit is part of every mask tested in executeBindings. It is the only bit that
        // reloads ThemeMode.getCartActionMoreBg(), so a theme change reaches the root background
        // only through this call.
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any change bit is still waiting for executeBindings to consume it.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.viewModel is accepted; any other id returns false so the caller knows the
        // variable does not belong to this layout.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.zaldarel.szpos.viewmodel.cart.CartActionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.zaldarel.szpos.viewmodel.cart.CartActionViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 marks a new view model. Every view-model read in executeBindings is gated by
            // a mask that contains it, so all fields are re-read and re-registered from the new
            // object, which may be null.
            mDirtyFlags |= 0x8L;
        }
        // Tells listeners of this binding's bindable viewModel property about the swap;
        // requestRebind then schedules executeBindings.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration. Returning true marks the binding
        // dirty and leads to a rebind, while false ignores the event.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelListAction((androidx.databinding.ObservableList<com.zaldarel.szpos.viewmodel.cart.CartActionItemViewModel>) object, fieldId);
            case 1 :
                return onChangeViewModelRefundMode((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelCartActualFee((androidx.databinding.ObservableField<java.math.BigDecimal>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelListAction(androidx.databinding.ObservableList<com.zaldarel.szpos.viewmodel.cart.CartActionItemViewModel> ViewModelListAction, int fieldId) {
        // Only a whole-object change (BR._all) counts. Bit 0x1 reruns just the list and adapter
        // step, whose mask is 0x19.
        if (fieldId == com.zaldarel.szpos.tool.BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRefundMode(androidx.databinding.ObservableBoolean ViewModelRefundMode, int fieldId) {
        if (fieldId == com.zaldarel.szpos.tool.BR._all) {
            synchronized(this) {
                // Bit 0x2 reruns the refund-mode step (mask 0x1a): the button drawable and the
                // three text colors.
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCartActualFee(androidx.databinding.ObservableField<java.math.BigDecimal> ViewModelCartActualFee, int fieldId) {
        if (fieldId == com.zaldarel.szpos.tool.BR._all) {
            synchronized(this) {
                // Bit 0x4 reruns the fee step (mask 0x1c): the marker visibility and the fee text.
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and clear happen under the lock. A change that arrives while this pass runs
        // therefore sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The view model is read once for the whole pass. If it is null, every read keeps its
        // default of null, false or 0, and those defaults are still pushed to the views.
        com.zaldarel.szpos.viewmodel.cart.CartActionViewModel viewModel = mViewModel;
        androidx.databinding.ObservableList<com.zaldarel.szpos.viewmodel.cart.CartActionItemViewModel> viewModelListAction = null;
        android.graphics.drawable.GradientDrawable viewModelCartActionMoreBg = null;
        int positiveBtnTxtColor = 0;
        androidx.databinding.ObservableBoolean viewModelRefundMode = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelRefundMode0 = false;
        int tvCheckTextColor = 0;
        com.zaldarel.szpos.tool.command.BindingCommand viewModelCheckOnClickCommand = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding viewModelItemBindingAction = null;
        android.graphics.drawable.Drawable btnCheckIsRefundModeViewModelBgBtnRedViewModelBgBtnBlueJavaLangObjectViewModelBgBtnBlueBgBtnRed = null;
        boolean cartActualFeeNegative = false;
        int mboundView2Visibility = 0;
        Calculate cartActualFeeCalculate = null;
        androidx.databinding.ObservableField<java.math.BigDecimal> viewModelCartActualFee = null;
        java.math.BigDecimal decimalCartActualFee = null;
        java.math.BigDecimal cartActualFeeAbs = null;
        java.lang.String cartActualFeeStr = null;
        int mboundView3TextColor = 0;

        int btnCheckIsRefundModeViewModelBgBtnRedViewModelBgBtnBlueJavaLangObjectViewModelBgBtnBlueBgBtnRedJavaLangObjectViewModelPositiveBtnTxtColor0 = 0;

        // 0x1f is the union of the five input bits; the higher bits are added only later in this
        // pass, as branch markers.
        if ((dirtyFlags & 0x1fL) != 0) {



                // 0x19 means invalidate, new view model or list change. The list and the item
                // binding are read together because the adapter call needs both.
                if ((dirtyFlags & 0x19L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.listAction
                            viewModelListAction = viewModel.listAction;
                            // read viewModel.itemBindingAction
                            viewModelItemBindingAction = viewModel.itemBindingAction;
                        }
                        // Moves the slot-0 listener onto the current list, or drops it on null, so
                        // a list from a previous view model no longer triggers rebinds.
                        updateRegistration(0, viewModelListAction);
                }
                if ((dirtyFlags & 0x1aL) != 0) {



                        if (viewModel != null) {
                            // read viewModel.refundMode
                            viewModelRefundMode = viewModel.refundMode;
                        }
                        // Slot 1 now observes the current refundMode object; a null field leaves
                        // the flag false.
                        updateRegistration(1, viewModelRefundMode);


                        if (viewModelRefundMode != null) {
                            // read viewModel.refundMode.get()
                            androidxDatabindingViewDataBindingSafeUnboxViewModelRefundMode0 = viewModelRefundMode.get();
                        }
                    // Branch bits record which side of the refund condition was taken. True adds
                    // 0x40, 0x400, 0x1000 and 0x4000, false adds 0x20, 0x200, 0x800 and 0x2000.
                    // The later 0x2a00 test (0x2000|0x800|0x200) therefore reads the theme color
                    // only when refund mode is off.
                    if((dirtyFlags & 0x1aL) != 0) {
                        if(androidxDatabindingViewDataBindingSafeUnboxViewModelRefundMode0) {
                                dirtyFlags |= 0x40L;
                                dirtyFlags |= 0x400L;
                                dirtyFlags |= 0x1000L;
                        }
                        else {
                                dirtyFlags |= 0x20L;
                                dirtyFlags |= 0x200L;
                                dirtyFlags |= 0x800L;
                        }
                            if((dirtyFlags & 0x1aL) != 0) {
                                if(androidxDatabindingViewDataBindingSafeUnboxViewModelRefundMode0) {
                                        dirtyFlags |= 0x4000L;
                                }
                                else {
                                        dirtyFlags |= 0x2000L;
                                }
                            }
                    }


                    // The drawable is resolved from the button's own context: btn_red in refund
                    // mode, otherwise btn_blue.
                    btnCheckIsRefundModeViewModelBgBtnRedViewModelBgBtnBlueJavaLangObjectViewModelBgBtnBlueBgBtnRed = androidx.appcompat.content.res.AppCompatResources.getDrawable(btnCheck.getContext(),
                        androidxDatabindingViewDataBindingSafeUnboxViewModelRefundMode0 ? R.drawable.btn_red : R.drawable.btn_blue);
                }
                // The command is a plain field with no observer slot, so it is re-read only on a
                // new view model or invalidate (0x18).
                if ((dirtyFlags & 0x18L) != 0) {



                        if (viewModel != null) {
                            // read viewModel.checkOnClickCommand
                            viewModelCheckOnClickCommand = viewModel.checkOnClickCommand;
                        }
                }
                if ((dirtyFlags & 0x1cL) != 0) {



                        if (viewModel != null) {
                            // read viewModel.cartActualFee
                            viewModelCartActualFee = viewModel.cartActualFee;
                        }
                        // Slot 2 now observes the current cartActualFee holder.
                        updateRegistration(2, viewModelCartActualFee);


                        // The fee is read once and used two ways: it is wrapped by
                        // Calculate.create for the sign test, and its absolute value goes to
                        // Formatter.configFeeStr for the text. A null fee gives a null absolute
                        // value.
                        if (viewModelCartActualFee != null) {
                            // read viewModel.cartActualFee.get()
                            decimalCartActualFee = viewModelCartActualFee.get();
                        }


                        // read Calculate.create(viewModel.cartActualFee.get())
                        cartActualFeeCalculate = Calculate.create(decimalCartActualFee);


                        // read viewModel.cartActualFee.get().abs()
                        cartActualFeeAbs = (decimalCartActualFee != null) ? decimalCartActualFee.abs() : null;
                        // read Formatter.configFeeStr(viewModel.cartActualFee.get().abs())
                        cartActualFeeStr = com.zaldarel.szpos.tool.Formatter.configFeeStr(cartActualFeeAbs);
                        // read MathUtil.lt(Calculate.create(viewModel.cartActualFee.get()).bd(), BigDecimal.ZERO)
                        cartActualFeeNegative = com.zaldarel.szpos.utils.MathUtil.lt((cartActualFeeCalculate != null) ? cartActualFeeCalculate.bd() : null, java.math.BigDecimal.ZERO);
                    // Like the refund bits, 0x100 marks a negative fee and 0x80 a non-negative
                    // one.
                    if((dirtyFlags & 0x1cL) != 0) {
                        if(cartActualFeeNegative) {
                                dirtyFlags |= 0x100L;
                        }
                        else {
                                dirtyFlags |= 0x80L;
                        }
                    }


                    // 0 is View.VISIBLE and 4 is View.INVISIBLE, so the hidden marker still keeps
                    // its space. Example: a fee of -12.50 shows the marker, and the text is built
                    // from 12.50; a fee of 8.00 hides it, and the text is built from 8.00.
                    mboundView2Visibility = (cartActualFeeNegative) ? 0 : 4;
                }
        }
        // batch finished

        if ((dirtyFlags & 0x2a00L) != 0) {
            // read com.zaldarel.szpos.tool.ThemeMode.positiveBtnTxtColor()
            positiveBtnTxtColor = ThemeMode.positiveBtnTxtColor();
        }
        // Each of the three colors is white in refund mode, resolved from that view's own context,
        // and otherwise the theme's positive button text color.
        if ((dirtyFlags & 0x1aL) != 0) {



                // read viewModel.refundMode.get()
                mboundView3TextColor = (androidxDatabindingViewDataBindingSafeUnboxViewModelRefundMode0) ? getColorFromResource(mboundView3, R.color.white) : positiveBtnTxtColor;

                // read viewModel.refundMode.get()
                btnCheckIsRefundModeViewModelBgBtnRedViewModelBgBtnBlueJavaLangObjectViewModelBgBtnBlueBgBtnRedJavaLangObjectViewModelPositiveBtnTxtColor0 = (androidxDatabindingViewDataBindingSafeUnboxViewModelRefundMode0) ? getColorFromResource(mboundView4, R.color.white) : positiveBtnTxtColor;

                // read viewModel.refundMode.get()
                tvCheckTextColor = (androidxDatabindingViewDataBindingSafeUnboxViewModelRefundMode0) ? getColorFromResource(tvCheck, R.color.white) : positiveBtnTxtColor;
        }
        // batch finished
        if ((dirtyFlags & 0x10L) != 0) {
            // read com.zaldarel.szpos.tool.ThemeMode.getCartActionMoreBg()
            viewModelCartActionMoreBg = ThemeMode.getCartActionMoreBg();
        }
        // batch finished
        if ((dirtyFlags & 0x1aL) != 0) {

            // Views are written only after all reads. Each group is guarded by the same mask as
            // its reads, so views tied to an unchanged input are not touched.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.btnCheck, btnCheckIsRefundModeViewModelBgBtnRedViewModelBgBtnBlueJavaLangObjectViewModelBgBtnBlueBgBtnRed);
            this.mboundView3.setTextColor(mboundView3TextColor);
            this.mboundView4.setTextColor(btnCheckIsRefundModeViewModelBgBtnRedViewModelBgBtnBlueJavaLangObjectViewModelBgBtnBlueBgBtnRedJavaLangObjectViewModelPositiveBtnTxtColor0);
            this.tvCheck.setTextColor(tvCheckTextColor);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // Attaches the view model's check command to the check button; a null command is
            // passed through as is.
            com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter.onClickCommand(this.btnCheck, viewModelCheckOnClickCommand, false);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // The themed root background is applied only on a full invalidation (0x10).
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, viewModelCartActionMoreBg);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // Visibility and fee text share mask 0x1c because both come from the same fee read.
            this.mboundView2.setVisibility(mboundView2Visibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, cartActualFeeStr);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // Runs on an in-place list change (0x1) as well as on a new view model or invalidate,
            // so the adapter is handed the current list and item binding.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.recyclerView, viewModelItemBindingAction, viewModelListAction, null, null, null, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
