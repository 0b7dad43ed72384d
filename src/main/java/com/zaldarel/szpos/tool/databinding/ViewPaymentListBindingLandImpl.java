/*
 * Binds the landscape payment-list layout's eleven views to five variables and to two observables
 * held by a PayAndRefundViewModel. Each setter stores its value, ORs one bit into mDirtyFlags,
 * notifies listeners and requests a rebind; the list and selected-group callbacks add bits of
 * their own. executeBindings takes and clears those bits under the lock, computes only the values
 * whose bits are set, then pushes them to the views in a second pass. The bits are 0x1
 * listPayment, 0x2 selectedPaymentGroup, 0x4 secSelfPayResultStr, 0x8 secPaymentName, 0x10
 * showSecTip, 0x20 showSecLoading, 0x40 viewModel and 0x80 full refresh.
 */
package com.zaldarel.szpos.tool.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zaldarel.szpos.tool.BR;
import com.zaldarel.szpos.tool.R;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;

/**
 * Fills the view and variable fields inherited from ViewPaymentListBinding (editForSecDisplay,
 * paymentRecyclerview, tvSelectPayment and the m-prefixed variables) and keeps the remaining views
 * in its own fields.
 */
public class ViewPaymentListBindingLandImpl extends ViewPaymentListBinding {

    /**
     * No included layouts, so mapBindings is given null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No view is mapped by id alone; every slot in the bindings array comes from the layout's own
     * bookkeeping.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Shown while showSecTip is false or null and hidden while it is true, the opposite of
     * mboundView4.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    /**
     * Shows secSelfPayResultStr, or the "none" string when that value is null.
     */
    @NonNull
    private final android.widget.TextView mboundView10;
    /**
     * Shown only while showSecTip unboxes to true.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    /**
     * Receives only the theme text colour.
     */
    @NonNull
    private final android.widget.TextView mboundView5;
    /**
     * Receives only the theme text colour.
     */
    @NonNull
    private final android.widget.TextView mboundView6;
    /**
     * Shows the "none" string when secPaymentName is empty, otherwise hint_user_choice followed by
     * the name.
     */
    @NonNull
    private final android.widget.TextView mboundView7;
    /**
     * Loading indicator, visible only while showSecLoading unboxes to true.
     */
    @NonNull
    private final com.zaldarel.szpos.widget.MyLoadingProgressBar mboundView9;

    public ViewPaymentListBindingLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks mapBindings for 11 slots; indices 0 to 10 must match the casts in the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ViewPaymentListBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observables this binding listens to, matching localFieldIds 0 and
        // 1 in onFieldChange; slots 8, 3 and 2 become editForSecDisplay, paymentRecyclerview and
        // tvSelectPayment.
        super(bindingComponent, root, 2
            , (android.widget.EditText) bindings[8]
            , (com.zaldarel.szpos.widget.FocusedRecyclerView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Each mapped view's tag is reset to null once it has been found.
        this.editForSecDisplay.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView9 = (com.zaldarel.szpos.widget.MyLoadingProgressBar) bindings[9];
        this.mboundView9.setTag(null);
        this.paymentRecyclerview.setTag(null);
        this.tvSelectPayment.setTag(null);
        // Associates the root view with this binding object.
        setRootTag(root);
        // Marks everything dirty so the first executeBindings fills every view, theme colours
        // included.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting only 0x80 is enough, because every mask tested in executeBindings
                // includes 0x80; it also replaces the all-ones starting value.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True until executeBindings has taken the flags and reset them to zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for an id this layout does not declare; a value of the wrong type makes
        // its cast throw ClassCastException.
        boolean variableSet = true;
        if (BR.secSelfPayResultStr == variableId) {
            setSecSelfPayResultStr((java.lang.String) variable);
        }
        else if (BR.secPaymentName == variableId) {
            setSecPaymentName((java.lang.String) variable);
        }
        else if (BR.showSecTip == variableId) {
            setShowSecTip((java.lang.Boolean) variable);
        }
        else if (BR.showSecLoading == variableId) {
            setShowSecLoading((java.lang.Boolean) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.zaldarel.szpos.viewmodel.pay.PayAndRefundViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The field is written before the bit is set, so a rebind that sees 0x4 reads the new string.
     */
    public void setSecSelfPayResultStr(@Nullable java.lang.String SecSelfPayResultStr) {
        this.mSecSelfPayResultStr = SecSelfPayResultStr;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.secSelfPayResultStr);
        super.requestRebind();
    }
    /**
     * Bit 0x8 drives the blocks masked 0x88 and 0x98: alpha, hint, mboundView7 text and the
     * enabled state.
     */
    public void setSecPaymentName(@Nullable java.lang.String SecPaymentName) {
        this.mSecPaymentName = SecPaymentName;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.secPaymentName);
        super.requestRebind();
    }
    /**
     * Bit 0x10 drives visibility of mboundView1 and mboundView4 and, through mask 0x98, the
     * enabled state of editForSecDisplay.
     */
    public void setShowSecTip(@Nullable java.lang.Boolean ShowSecTip) {
        this.mShowSecTip = ShowSecTip;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.showSecTip);
        super.requestRebind();
    }
    /**
     * Bit 0x20 drives only the visibility of mboundView9.
     */
    public void setShowSecLoading(@Nullable java.lang.Boolean ShowSecLoading) {
        this.mShowSecLoading = ShowSecLoading;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.showSecLoading);
        super.requestRebind();
    }
    /**
     * Bit 0x40 falls inside masks 0xc1 and 0xc2, so a new view model re-reads its fields and moves
     * both observable listeners to its list and group.
     */
    public void setViewModel(@Nullable com.zaldarel.szpos.viewmodel.pay.PayAndRefundViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelListPayment((androidx.databinding.ObservableList<com.zaldarel.szpos.viewmodel.pay.PaymentItemViewModel>) object, fieldId);
            case 1 :
                return onChangeViewModelSelectedPaymentGroup((androidx.databinding.ObservableField<com.zaldarel.szpos.data.vo.PayModeVO>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelListPayment(androidx.databinding.ObservableList<com.zaldarel.szpos.viewmodel.pay.PaymentItemViewModel> ViewModelListPayment, int fieldId) {
        // Only a BR._all notification marks the list dirty; any other fieldId is ignored and
        // returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSelectedPaymentGroup(androidx.databinding.ObservableField<com.zaldarel.szpos.data.vo.PayModeVO> ViewModelSelectedPaymentGroup, int fieldId) {
        // Any BR._all change of the selected group sets bit 0x2, so tvSelectPayment is recomputed
        // on the next pass.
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
        // Flags are copied and cleared together under the lock, so a setter running during this
        // pass sets bits for the next pass instead of losing them.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Variables are read once into locals, and every later step in this pass uses these
        // copies.
        java.lang.String secSelfPayResultStr = mSecSelfPayResultStr;
        java.lang.String secPaymentName = mSecPaymentName;
        java.lang.Boolean showSecTip = mShowSecTip;
        java.lang.Boolean showSecLoading = mShowSecLoading;
        com.zaldarel.szpos.viewmodel.pay.PayAndRefundViewModel viewModel = mViewModel;
        java.lang.String viewModelSelectedPaymentGroupPayName = null;
        androidx.databinding.ObservableField<com.zaldarel.szpos.data.vo.PayModeVO> viewModelSelectedPaymentGroup = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding viewModelItemBindingPayment = null;
        boolean viewModelSelectedPaymentGroupPayNameNull = false;
        com.zaldarel.szpos.data.vo.PayModeVO viewModelSelectedPaymentGroupGet = null;
        androidx.databinding.ObservableList viewModelListPayment = null;
        android.graphics.drawable.Drawable boundViewModelBinding2EditBGEditFocus = null;
        java.lang.String viewModelSelectedPaymentGroupPayNameNullViewTvSelectPaymentAndroidStringTvSelectPayment = null;
        int boundViewModelBinding2TextWhite = 0;
        int boundViewModelBinding2TextHint = 0;

        // Theme drawable and colours are read only on a full refresh; changing a variable never
        // re-reads them.
        if ((dirtyFlags & 0x80L) != 0) {



                    // read ThemeMode.getEditBGFocus(true)
                    boundViewModelBinding2EditBGEditFocus = com.zaldarel.szpos.tool.ThemeMode.getEditBGFocus(true);
                    // read ThemeMode.textColor()
                    boundViewModelBinding2TextWhite = com.zaldarel.szpos.tool.ThemeMode.textColor();
                    // read ThemeMode.getTextHint()
                    boundViewModelBinding2TextHint = com.zaldarel.szpos.tool.ThemeMode.getTextHint();
        }
        // 0xc3 covers the list, the selected group, a new view model and a full refresh, the only
        // cases that need fields of the view model.
        if ((dirtyFlags & 0xc3L) != 0) {


            if ((dirtyFlags & 0xc1L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.itemBindingPayment
                        viewModelItemBindingPayment = viewModel.itemBindingPayment;
                        // read viewModel.listPayment
                        viewModelListPayment = viewModel.listPayment;
                    }
                    // With a null view model this registers null in slot 0, which leaves the
                    // binding listening to no list.
                    updateRegistration(0, viewModelListPayment);
            }
            if ((dirtyFlags & 0xc2L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.selectedPaymentGroup
                            viewModelSelectedPaymentGroup = viewModel.selectedPaymentGroup;
                        }
                        // Same for slot 1: a null view model or a null selectedPaymentGroup leaves
                        // no group listener.
                        updateRegistration(1, viewModelSelectedPaymentGroup);


                        // The null checks chain: a missing group, missing value or null payName
                        // all end with the tv_select_payment string as the label.
                        if (viewModelSelectedPaymentGroup != null) {
                            // read viewModel.selectedPaymentGroup.get()
                            viewModelSelectedPaymentGroupGet = viewModelSelectedPaymentGroup.get();
                        }


                        if (viewModelSelectedPaymentGroupGet != null) {
                            // read viewModel.selectedPaymentGroup.get().getPayName()
                            viewModelSelectedPaymentGroupPayName = viewModelSelectedPaymentGroupGet.getPayName();
                        }


                        // read (viewModel.selectedPaymentGroup.get().getPayName()) == (null)
                        viewModelSelectedPaymentGroupPayNameNull = (viewModelSelectedPaymentGroupPayName) == (null);
                    if((dirtyFlags & 0xc2L) != 0) {
                        if(viewModelSelectedPaymentGroupPayNameNull) {
                                dirtyFlags |= 0x200L;
                        }
                        else {
                                dirtyFlags |= 0x100L;
                        }
                    }



                    // read (viewModel.selectedPaymentGroup.get().getPayName()) == (null) ? @string/tv_select_payment : viewModel.selectedPaymentGroup.get().getPayName()
                    viewModelSelectedPaymentGroupPayNameNullViewTvSelectPaymentAndroidStringTvSelectPayment = ((viewModelSelectedPaymentGroupPayNameNull) ? (tvSelectPayment.getResources().getString(R.string.tv_select_payment)) : (viewModelSelectedPaymentGroupPayName));
            }
        }

        java.lang.String stringHintUserChoiceContextGetResourcesGetStringMboundView70 = null;
        java.lang.String secSelfPayResultStrAndroidStringNoneMboundView100 = null;
        java.lang.String editForSecDisplayAndroidStringHintWaitSecSelfChoicePaymentEditForSecDisplayAndroidStringHintScanForSecSelf = null;
        int showSecTipViewGoneMboundView40 = 0;
        int showSecTipViewVisibleMboundView10 = 0;
        float editForSecDisplayAndroidSecPaymentNameEmpty05f10f = 0;
        boolean secPaymentNameEmpty = false;
        boolean isShowSecTip = false;
        boolean secPaymentNameEmptyShowSecTip = false;
        int showSecLoadingViewVisibleViewGone = 0;
        boolean isSecPaymentNameEmpty = false;

        // The edit field's enabled state needs both a non-empty secPaymentName and showSecTip
        // unboxing to true; for example, name "Cash" with showSecTip null gives false, because
        // safeUnbox turns null into false.
        if ((dirtyFlags & 0x98L) != 0) {

                // read TextUtils.isEmpty(secPaymentName)
                secPaymentNameEmpty = android.text.TextUtils.isEmpty(secPaymentName);



            if((dirtyFlags & 0x88L) != 0) {
                if(secPaymentNameEmpty) {
                        dirtyFlags |= 0x8000L;
                    dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                    dirtyFlags |= 0x40000L;
                }
            }


                // read !TextUtils.isEmpty(secPaymentName)
                isSecPaymentNameEmpty = !secPaymentNameEmpty;
                // read showSecTip ? true : false
                isShowSecTip = safeUnbox(showSecTip);
            if((dirtyFlags & 0x98L) != 0) {
                if(isSecPaymentNameEmpty) {
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x100000L;
                }
            }

                // read !TextUtils.isEmpty(secPaymentName) ? (showSecTip ? true : false) : false
                secPaymentNameEmptyShowSecTip = (isSecPaymentNameEmpty) ? (isShowSecTip) : (false);
        }
        // For an empty name the edit field is drawn at alpha 0.5 with the waiting hint; for "Cash"
        // it is drawn at 1.0 with the scan hint and mboundView7 reads hint_user_choice + "Cash".
        if ((dirtyFlags & 0x88L) != 0) {


                // read TextUtils.isEmpty(secPaymentName) ? 0.5f : 1.0f
                editForSecDisplayAndroidSecPaymentNameEmpty05f10f = ((secPaymentNameEmpty) ? (0.5f) : (1.0f));



                // read TextUtils.isEmpty(secPaymentName) ? @string/hint_wait_sec_self_choice_payment : @string/hint_scan_for_sec_self
                editForSecDisplayAndroidStringHintWaitSecSelfChoicePaymentEditForSecDisplayAndroidStringHintScanForSecSelf = ((secPaymentNameEmpty) ? (editForSecDisplay.getResources().getString(R.string.hint_wait_sec_self_choice_payment)) : (editForSecDisplay.getResources().getString(R.string.hint_scan_for_sec_self)));
                // read TextUtils.isEmpty(secPaymentName) ? @string/none : ((@string/hint_user_choice) + (secPaymentName))
                stringHintUserChoiceContextGetResourcesGetStringMboundView70 = ((secPaymentNameEmpty) ? (mboundView7.getResources().getString(R.string.none)) : (((mboundView7.getResources().getString(R.string.hint_user_choice)) + (secPaymentName))));
        }
        // Only null maps to the "none" string; an empty string is shown as it is.
        if ((dirtyFlags & 0x84L) != 0) {

                        // read secSelfPayResultStr == null
                        boolean secSelfPayResultStrNull = (secSelfPayResultStr) == (null);
                    if((dirtyFlags & 0x84L) != 0) {
                        if(secSelfPayResultStrNull) {
                                dirtyFlags |= 0x800000L;
                        }
                        else {
                                dirtyFlags |= 0x400000L;
                        }
                    }


                        // read (secSelfPayResultStr == null) ? @string/none : secSelfPayResultStr
                        secSelfPayResultStrAndroidStringNoneMboundView100 = ((secSelfPayResultStrNull) ? (mboundView10.getResources().getString(R.string.none)) : (secSelfPayResultStr));
        }
        // mboundView1 and mboundView4 always get opposite visibilities, so exactly one of them is
        // visible at a time.
        if ((dirtyFlags & 0x90L) != 0) {

                // read showSecTip ? true : false
                isShowSecTip = safeUnbox(showSecTip);



                // read (showSecTip ? true : false) ? (0) : (8)
                showSecTipViewGoneMboundView40 = ((isShowSecTip) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read (showSecTip ? true : false) ? (8) : (0)
                showSecTipViewVisibleMboundView10 = ((isShowSecTip) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // A null showSecLoading unboxes to false, so the loading indicator is GONE.
        if ((dirtyFlags & 0xa0L) != 0) {

                // read showSecLoading ? true : false
                boolean isShowSecLoading = safeUnbox(showSecLoading);
            if((dirtyFlags & 0xa0L) != 0) {
                if(isShowSecLoading) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }



                // read (showSecLoading ? true : false) ? (0) : (8)
                showSecLoadingViewVisibleViewGone = ((isShowSecLoading) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        // From here the values computed above are written to the views, each guarded by the same
        // mask that produced it.
        if ((dirtyFlags & 0x88L) != 0) {




            // setAlpha is called only when getBuildSdkInt() is 11 or higher.
            if (getBuildSdkInt() >= 11) {

                editForSecDisplay.setAlpha(editForSecDisplayAndroidSecPaymentNameEmpty05f10f);
            }
            editForSecDisplay.setHint(editForSecDisplayAndroidStringHintWaitSecSelfChoicePaymentEditForSecDisplayAndroidStringHintScanForSecSelf);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, stringHintUserChoiceContextGetResourcesGetStringMboundView70);
        }
        // Rewritten whenever the name or the tip flag changes, because the enabled state depends
        // on both.
        if ((dirtyFlags & 0x98L) != 0) {

                this.editForSecDisplay.setEnabled(secPaymentNameEmptyShowSecTip);
        }
        // Every text view except mboundView7... receives the same theme text colour, and the edit
        // field also gets the focus background and hint colour.
        if ((dirtyFlags & 0x80L) != 0) {

                androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.editForSecDisplay, boundViewModelBinding2EditBGEditFocus);
            this.editForSecDisplay.setTextColor(boundViewModelBinding2TextWhite);
            this.editForSecDisplay.setHintTextColor(boundViewModelBinding2TextHint);
            this.mboundView10.setTextColor(boundViewModelBinding2TextWhite);
            this.mboundView5.setTextColor(boundViewModelBinding2TextWhite);
            this.mboundView6.setTextColor(boundViewModelBinding2TextWhite);
            this.mboundView7.setTextColor(boundViewModelBinding2TextWhite);
            this.tvSelectPayment.setTextColor(boundViewModelBinding2TextWhite);
        }
        // Both containers are updated together so their visibilities stay complementary.
        if ((dirtyFlags & 0x90L) != 0) {

                this.mboundView1.setVisibility(showSecTipViewVisibleMboundView10);
            this.mboundView4.setVisibility(showSecTipViewGoneMboundView40);
        }
        if ((dirtyFlags & 0x84L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, secSelfPayResultStrAndroidStringNoneMboundView100);
        }
        if ((dirtyFlags & 0xa0L) != 0) {

                this.mboundView9.setVisibility(showSecLoadingViewVisibleViewGone);
        }
        // Called with a null item binding and list when the view model is null.
        if ((dirtyFlags & 0xc1L) != 0) {

                BindingRecyclerViewAdapters.setAdapter(this.paymentRecyclerview, viewModelItemBindingPayment, viewModelListPayment, null, null, null, null);
        }
        // Rewritten after every change of the selected group or the view model.
        if ((dirtyFlags & 0xc2L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSelectPayment, viewModelSelectedPaymentGroupPayNameNullViewTvSelectPaymentAndroidStringTvSelectPayment);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
