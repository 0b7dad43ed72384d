/*
 * Binds a self-service cart screen's views to a SelfCartViewModel. The constructor resolves the
 * layout's views into fields, setViewModel stores the model and schedules a rebind, and
 * executeBindings copies the model's observable values into view text, visibility, click commands
 * and the cart list adapter. Twelve observable members of the model are watched through numbered
 * slots: a change reaches onFieldChange, which marks one bit in mDirtyFlags, and the next
 * executeBindings pass refreshes only the views fed by the marked bits. Two included layouts, a
 * toast and a loading dialog, are held as child bindings; their invalidation, pending state,
 * lifecycle owner and execution follow this binding. Text typed into the scan field flows back
 * into viewModel.scanCode through an inverse listener.
 */
package com.zaldarel.szpos.lib.selfhelp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zaldarel.szpos.lib.selfhelp.BR;

/**
 * The base class PageSelfCartBinding holds the view fields and mViewModel. This class fills those
 * fields from the layout and supplies the dirty-flag update logic that keeps them in sync with the
 * model.
 */
public class PageSelfCartBindingPortImpl extends PageSelfCartBinding  {

    /**
     * Describes the 29 binding slots, the same count passed to mapBindings. The root in slot 0
     * contains two included layouts: the loading dialog lands in slot 18 and the toast in slot 19.
     * That is why the constructor casts bindings[18] and bindings[19] to those binding types.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views located by resource id rather than by binding tag, each mapped to a slot from 20 to
     * 28. They carry no bound expressions; the constructor only passes them to the base class as
     * references.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(29);
        sIncludes.setIncludes(0, 
            new String[] {"dialog_loading_for_view", "toast_my"},
            new int[] {18, 19},
            new int[] {com.zaldarel.szpos.tool.R.layout.dialog_loading_for_view, com.zaldarel.szpos.tool.R.layout.toast_my});
        sViewsWithIds = new android.util.SparseIntArray();
        // For example, ly_self_title_cart fills slot 20, and the constructor hands bindings[20] to
        // the base class as the SelfTitleView argument.
        sViewsWithIds.put(com.zaldarel.szpos.lib.selfhelp.R.id.ly_self_title_cart, 20);
        sViewsWithIds.put(com.zaldarel.szpos.lib.selfhelp.R.id.ly_btm, 21);
        sViewsWithIds.put(com.zaldarel.szpos.lib.selfhelp.R.id.tip_total, 22);
        sViewsWithIds.put(com.zaldarel.szpos.lib.selfhelp.R.id.tip_total_rmb, 23);
        sViewsWithIds.put(com.zaldarel.szpos.lib.selfhelp.R.id.vipBar, 24);
        sViewsWithIds.put(com.zaldarel.szpos.lib.selfhelp.R.id.ly_action, 25);
        sViewsWithIds.put(com.zaldarel.szpos.lib.selfhelp.R.id.noneView, 26);
        sViewsWithIds.put(com.zaldarel.szpos.lib.selfhelp.R.id.selfBagView, 27);
        sViewsWithIds.put(com.zaldarel.szpos.lib.selfhelp.R.id.confirmView, 28);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Child binding of the included toast. It receives tipMsgIco, tipMsg and setNoBg(true) from
     * executeBindings. invalidateAll, hasPendingBindings and setLifecycleOwner dereference it
     * without a check, so it must be assigned before any of them runs.
     */
    @Nullable
    private final com.zaldarel.szpos.tool.databinding.ToastMyBinding mboundView01;
    /**
     * Child binding of the included loading dialog, whose only input from this screen is
     * viewModel.dialogMsg. Like the toast binding, it is used unchecked once the constructor has
     * assigned it.
     */
    @Nullable
    private final com.zaldarel.szpos.tool.databinding.DialogLoadingForViewBinding mboundView02;
    /**
     * Clickable container wired to showPluCodeTypeClick whenever the model is replaced or
     * everything is invalidated.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView10;
    /**
     * Container whose visibility follows showNoneCodeBtn (GONE when false) and whose click runs
     * showPluDialogClick.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView12;
    /**
     * Shows the cart's total fee as an absolute value, so a negative total is displayed without
     * its sign.
     */
    @NonNull
    private final android.widget.TextView mboundView4;
    /**
     * Shows the currency label for the discount: rmb_negate when the discount is below zero,
     * otherwise rmb.
     */
    @NonNull
    private final android.widget.TextView mboundView5;
    /**
     * Shows the absolute value of the discount; the sign is carried only by the label in
     * mboundView5.
     */
    @NonNull
    private final android.widget.TextView mboundView6;
    /**
     * Container that is GONE when vipSignType is 0 and VISIBLE for any other value.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView7;
    /**
     * Container that is VISIBLE only when listCart exists and is empty; a null list leaves it
     * GONE.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView9;

    /**
     * mapBindings walks the view tree under root once, using the include table and the id table to
     * fill a 29-element array. The private constructor then reads views out of that array by slot
     * index.
     */
    public PageSelfCartBindingPortImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private PageSelfCartBindingPortImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 12 is the number of observable slots that executeBindings registers through
        // updateRegistration (0 to 11), matching the cases in onFieldChange. Each null argument
        // leaves the corresponding base-class view field null for this layout, so code touching
        // those fields must allow for null.
        super(bindingComponent, root, 12
            , null
            , ((android.widget.LinearLayout) bindings[11])
            , ((android.widget.TextView) bindings[1])
            , ((androidx.recyclerview.widget.RecyclerView) bindings[8])
            , ((com.zaldarel.szpos.widget.ConfirmView) bindings[28])
            , ((com.zaldarel.szpos.widget.NoKeypadEditTextView) bindings[13])
            , ((com.zaldarel.szpos.widget.SelfFaceSignOptView) bindings[17])
            , ((com.zaldarel.szpos.widget.SelfInputView) bindings[15])
            , null
            , ((android.widget.LinearLayout) bindings[25])
            , ((androidx.constraintlayout.widget.ConstraintLayout) bindings[21])
            , ((com.zaldarel.szpos.widget.SelfTitleView) bindings[20])
            , ((android.widget.RelativeLayout) bindings[26])
            , ((com.zaldarel.szpos.selfhelp.widget.PluSelectorView) bindings[14])
            , ((com.zaldarel.szpos.widget.SelfAcPswInputView) bindings[16])
            , ((com.zaldarel.szpos.selfhelp.widget.SelfBagView) bindings[27])
            , null
            , null
            , ((android.widget.TextView) bindings[22])
            , ((android.widget.TextView) bindings[23])
            , ((android.widget.TextView) bindings[3])
            , null
            , null
            , ((android.widget.TextView) bindings[2])
            , ((com.zaldarel.szpos.widget.VipBar) bindings[24])
            );
        // Clears the tags that mapBindings used to locate these views, so the bound views end up
        // with no leftover tag.
        this.btnBag.setTag(null);
        this.btnCheck.setTag(null);
        this.cartListView.setTag(null);
        this.etCartScan.setTag(null);
        this.faceSignOptView.setTag(null);
        this.inputView.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (com.zaldarel.szpos.tool.databinding.ToastMyBinding) bindings[19];
        // Registers the toast binding as a child of this binding, so it is driven together with
        // this binding.
        setContainedBinding(this.mboundView01);
        this.mboundView02 = (com.zaldarel.szpos.tool.databinding.DialogLoadingForViewBinding) bindings[18];
        setContainedBinding(this.mboundView02);
        this.mboundView10 = (android.widget.LinearLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView12 = (android.widget.LinearLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView9 = (android.widget.LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.pluSelectorView.setTag(null);
        this.selfAcPswInputView.setTag(null);
        this.tvCount.setTag(null);
        this.tvTotal.setTag(null);
        // Stores this binding on the root view so it can be retrieved again from that view.
        setRootTag(root);
        // Must follow the assignment of mboundView01 and mboundView02, because invalidateAll calls
        // into both. Marking everything dirty here makes the first executeBindings pass fill every
        // view.
        invalidateAll();
    }

    /**
     * Assigns 0x2000 rather than OR-ing it in, which discards any pending bits. Those bits are not
     * lost, because every section mask in executeBindings has the form 0x3xxx and includes 0x2000,
     * so every section reruns. Only 0x2000 also triggers the one-time block that installs the
     * scan-field text watcher and turns off the toast background. requestRebind then schedules the
     * pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2000L;
        }
        mboundView02.invalidateAll();
        mboundView01.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work when this binding's own flags are nonzero or when either child binding
     * has unexecuted changes. The own flags are read under the same lock that every writer of
     * mDirtyFlags takes.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView02.hasPendingBindings()) {
            return true;
        }
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Accepts only BR.viewModel; any other id returns false and changes nothing. For the viewModel
     * id, an object of another type fails at the cast with a ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.zaldarel.szpos.selfhelp.viewmodel.SelfCartViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x1000, which appears in every section mask, so the next pass rereads all twelve
     * observables and the four click commands from the new model. A null model is accepted: each
     * observable local stays null, updateRegistration then drops the listeners on the old model's
     * observables, every boolean-driven view becomes GONE, mboundView7 and mboundView9 become
     * GONE, and the fee fields are computed from null.
     */
    @Override
    public void setViewModel(@Nullable com.zaldarel.szpos.selfhelp.viewmodel.SelfCartViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Passes the same owner to both child bindings so the included layouts observe with the same
     * lifecycle as this screen.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView02.setLifecycleOwner(lifecycleOwner);
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * localFieldId is the slot number that executeBindings passed to updateRegistration; for
     * example, slot 5 is tipMsg and slot 9 is listCart. The casts rely on that pairing staying the
     * same in both places. A true result tells the base class to schedule a rebind; false,
     * including for an unknown slot, does nothing.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelShowFaceSignOptView((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelShowTypeView((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelScanCode((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelShowNoneCodeBtn((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModelVipSignType((androidx.databinding.ObservableInt) object, fieldId);
            case 5 :
                return onChangeViewModelTipMsg((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelCartFeeInfo((androidx.databinding.ObservableField<com.zaldarel.szpos.tool.vo.CartFeeVO>) object, fieldId);
            case 7 :
                return onChangeViewModelDialogMsg((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeViewModelTipMsgIco((androidx.databinding.ObservableField<com.zaldarel.szpos.tool.APPConstance.NoticeIcon>) object, fieldId);
            case 9 :
                return onChangeViewModelListCart((androidx.databinding.ObservableList<com.zaldarel.szpos.selfhelp.viewmodel.SelfCartItemViewModel>) object, fieldId);
            case 10 :
                return onChangeViewModelShowAcPswView((androidx.databinding.ObservableBoolean) object, fieldId);
            case 11 :
                return onChangeViewModelShowSelectorView((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler reacts only to BR._all, the id reported for a whole-value change of an
     * observable wrapper or a list. It sets the bit 1 << slot; for example, slot 0 sets 0x1 and
     * slot 11 sets 0x800. Changes reported with other ids are ignored and return false.
     */
    private boolean onChangeViewModelShowFaceSignOptView(androidx.databinding.ObservableBoolean ViewModelShowFaceSignOptView, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowTypeView(androidx.databinding.ObservableBoolean ViewModelShowTypeView, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelScanCode(androidx.databinding.ObservableField<java.lang.String> ViewModelScanCode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowNoneCodeBtn(androidx.databinding.ObservableBoolean ViewModelShowNoneCodeBtn, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVipSignType(androidx.databinding.ObservableInt ViewModelVipSignType, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTipMsg(androidx.databinding.ObservableField<java.lang.String> ViewModelTipMsg, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCartFeeInfo(androidx.databinding.ObservableField<com.zaldarel.szpos.tool.vo.CartFeeVO> ViewModelCartFeeInfo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDialogMsg(androidx.databinding.ObservableField<java.lang.String> ViewModelDialogMsg, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTipMsgIco(androidx.databinding.ObservableField<com.zaldarel.szpos.tool.APPConstance.NoticeIcon> ViewModelTipMsgIco, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Any mutation of the observed cart list arrives here as BR._all and marks 0x200. The next
     * pass then rechecks isEmpty and reapplies the adapter with the same list.
     */
    private boolean onChangeViewModelListCart(androidx.databinding.ObservableList<com.zaldarel.szpos.selfhelp.viewmodel.SelfCartItemViewModel> ViewModelListCart, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowAcPswView(androidx.databinding.ObservableBoolean ViewModelShowAcPswView, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowSelectorView(androidx.databinding.ObservableBoolean ViewModelShowSelectorView, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    /**
     * Works in two phases. It first reads the model and computes every needed value into locals,
     * then applies those values to views, each guarded by the same mask. It finishes by running
     * both child bindings.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes the flags and clears them in one locked step. A change that arrives during this
        // pass sets a fresh bit and schedules another pass instead of being erased at the end.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelShowFaceSignOptViewViewVISIBLEViewVISIBLEGONE = 0;
        int viewModelShowTypeViewViewVISIBLEViewVISIBLEGONE = 0;
        com.zaldarel.szpos.selfhelp.viewmodel.SelfCartViewModel viewModel = mViewModel;
        int viewModelShowNoneCodeBtnViewVISIBLEViewVISIBLEGONE = 0;
        int viewModelVipSignTypeIntViewVISIBLEViewVISIBLEGONE = 0;
        java.lang.String viewModelTipMsgGet = null;
        com.zaldarel.szpos.tool.command.BindingCommand<java.lang.Void> viewModelShowBagClick = null;
        java.lang.String viewModelCartFeeInfoGoCheckWithQty = null;
        com.zaldarel.szpos.tool.vo.CartFeeVO viewModelCartFeeInfoGet = null;
        java.lang.String viewModelCartFeeInfoTotalFeeToStringRmb = null;
        java.lang.String viewModelDialogMsgGet = null;
        java.lang.String viewModelCartFeeInfoDiscFeeToStringRmb = null;
        int viewModelShowSelectorViewViewVISIBLEViewVISIBLEGONE = 0;
        java.lang.String viewModelCartFeeInfoActualFeeToStringRmb = null;
        com.zaldarel.szpos.tool.command.BindingCommand<java.lang.Void> viewModelShowPluDialogClick = null;
        com.zaldarel.szpos.tool.command.BindingCommand<java.lang.Void> viewModelCheckClick = null;
        com.zaldarel.szpos.tool.APPConstance.NoticeIcon viewModelTipMsgIcoGet = null;
        androidx.databinding.ObservableField<com.zaldarel.szpos.tool.APPConstance.NoticeIcon> viewModelTipMsgIco = null;
        androidx.databinding.ObservableBoolean viewModelShowFaceSignOptView = null;
        boolean viewModelShowFaceSignOptViewGet = false;
        androidx.databinding.ObservableBoolean viewModelShowTypeView = null;
        boolean viewModelShowTypeViewGet = false;
        androidx.databinding.ObservableField<java.lang.String> viewModelScanCode = null;
        com.zaldarel.szpos.tool.command.BindingCommand<java.lang.Void> viewModelShowPluCodeTypeClick = null;
        androidx.databinding.ObservableBoolean viewModelShowNoneCodeBtn = null;
        boolean viewModelShowNoneCodeBtnGet = false;
        java.lang.String viewModelCartCountTipViewModelCartFeeInfoGetQty = null;
        java.lang.String viewModelScanCodeGet = null;
        androidx.databinding.ObservableInt viewModelVipSignType = null;
        int viewModelVipSignTypeInt = 0;
        androidx.databinding.ObservableField<java.lang.String> viewModelDialogMsg = null;
        androidx.databinding.ObservableBoolean viewModelShowAcPswView = null;
        boolean viewModelShowAcPswViewGet = false;
        androidx.databinding.ObservableField<java.lang.String> viewModelTipMsg = null;
        boolean intViewModelVipSignTypeInt00 = false;
        androidx.databinding.ObservableField<com.zaldarel.szpos.tool.vo.CartFeeVO> viewModelCartFeeInfo = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding viewModelItemBindingCart = null;
        androidx.databinding.ObservableList<com.zaldarel.szpos.selfhelp.viewmodel.SelfCartItemViewModel> viewModelListCart = null;
        boolean viewModelListCartIsEmpty = false;
        androidx.databinding.ObservableBoolean viewModelShowSelectorView = null;
        boolean viewModelShowSelectorViewGet = false;
        java.math.BigDecimal viewModelCartFeeInfoGetTotalFee = null;
        int viewModelListCartViewVISIBLEViewVISIBLEGONE = 0;
        java.lang.String viewModelCartFeeInfoDiscFeeRmbText = null;
        boolean viewModelCartFeeInfoDiscFeeLtZero = false;
        java.math.BigDecimal viewModelCartFeeInfoGetActualFee = null;
        int viewModelShowAcPswViewViewVISIBLEViewVISIBLEGONE = 0;
        int viewModelCartFeeInfoGetQty = 0;
        java.math.BigDecimal viewModelCartFeeInfoGetDiscFee = null;
        java.math.BigDecimal viewModelCartFeeInfoGetActualFeeAbs = null;
        java.math.BigDecimal viewModelCartFeeInfoGetDiscFeeAbs = null;
        java.math.BigDecimal viewModelCartFeeInfoGetTotalFeeAbs = null;

        // Mask 0x3fff covers the twelve slot bits 0x1 through 0x800, plus 0x1000 for a replaced
        // model and 0x2000 for a full invalidation.
        if ((dirtyFlags & 0x3fffL) != 0) {


            // Each section's mask is its own slot bit OR 0x3000. For example, if only tipMsg
            // changed (0x20), only the 0x3020 section runs and the other views keep their current
            // state.
            if ((dirtyFlags & 0x3001L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showFaceSignOptView
                        viewModelShowFaceSignOptView = viewModel.showFaceSignOptView;
                    }
                    // Points slot 0's listener at the current ObservableBoolean, replacing the one
                    // from a previous model, or removing it when the value is null. Without this,
                    // a swapped-out model's changes would keep reaching this binding.
                    updateRegistration(0, viewModelShowFaceSignOptView);


                    if (viewModelShowFaceSignOptView != null) {
                        // read viewModel.showFaceSignOptView.get()
                        viewModelShowFaceSignOptViewGet = viewModelShowFaceSignOptView.get();
                    }
                // These branch bits are OR-ed into the local copy of the flags only; mDirtyFlags
                // was already cleared above.
                if((dirtyFlags & 0x3001L) != 0) {
                    if(viewModelShowFaceSignOptViewGet) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }



                    // read viewModel.showFaceSignOptView.get() ? View.VISIBLE : View.GONE
                    viewModelShowFaceSignOptViewViewVISIBLEViewVISIBLEGONE = ((viewModelShowFaceSignOptViewGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x3002L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showTypeView
                        viewModelShowTypeView = viewModel.showTypeView;
                    }
                    updateRegistration(1, viewModelShowTypeView);


                    if (viewModelShowTypeView != null) {
                        // read viewModel.showTypeView.get()
                        viewModelShowTypeViewGet = viewModelShowTypeView.get();
                    }
                if((dirtyFlags & 0x3002L) != 0) {
                    if(viewModelShowTypeViewGet) {
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                    }
                }



                    // read viewModel.showTypeView.get() ? View.VISIBLE : View.GONE
                    viewModelShowTypeViewViewVISIBLEViewVISIBLEGONE = ((viewModelShowTypeViewGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // The click commands have no slot of their own. They are plain fields read only when
            // the model is replaced or everything is invalidated (0x3000), so assigning a new
            // command on the same model is not picked up until one of those happens.
            if ((dirtyFlags & 0x3000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showBagClick
                        viewModelShowBagClick = viewModel.showBagClick;
                        // read viewModel.showPluDialogClick
                        viewModelShowPluDialogClick = viewModel.showPluDialogClick;
                        // read viewModel.showPluCodeTypeClick
                        viewModelShowPluCodeTypeClick = viewModel.showPluCodeTypeClick;
                        // read viewModel.checkClick
                        viewModelCheckClick = viewModel.checkClick;
                    }
            }
            // The scan text is read here and written to etCartScan in the apply phase; edits to
            // the field come back through etCartScanandroidTextAttrChanged.
            if ((dirtyFlags & 0x3004L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.scanCode
                        viewModelScanCode = viewModel.scanCode;
                    }
                    updateRegistration(2, viewModelScanCode);


                    if (viewModelScanCode != null) {
                        // read viewModel.scanCode.get()
                        viewModelScanCodeGet = viewModelScanCode.get();
                    }
            }
            if ((dirtyFlags & 0x3008L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showNoneCodeBtn
                        viewModelShowNoneCodeBtn = viewModel.showNoneCodeBtn;
                    }
                    updateRegistration(3, viewModelShowNoneCodeBtn);


                    if (viewModelShowNoneCodeBtn != null) {
                        // read viewModel.showNoneCodeBtn.get()
                        viewModelShowNoneCodeBtnGet = viewModelShowNoneCodeBtn.get();
                    }
                if((dirtyFlags & 0x3008L) != 0) {
                    if(viewModelShowNoneCodeBtnGet) {
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x400000L;
                    }
                }



                    // read viewModel.showNoneCodeBtn.get() ? View.VISIBLE : View.GONE
                    viewModelShowNoneCodeBtnViewVISIBLEViewVISIBLEGONE = ((viewModelShowNoneCodeBtnGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x3010L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.vipSignType
                        viewModelVipSignType = viewModel.vipSignType;
                    }
                    updateRegistration(4, viewModelVipSignType);


                    // A null vipSignType leaves the int at its default 0, which selects GONE
                    // below. For example, a value of 2 gives false for the equality test and
                    // therefore VISIBLE.
                    if (viewModelVipSignType != null) {
                        // read viewModel.vipSignType.get()
                        viewModelVipSignTypeInt = viewModelVipSignType.get();
                    }


                    // read viewModel.vipSignType.get() == 0
                    intViewModelVipSignTypeInt00 = (viewModelVipSignTypeInt) == (0);
                if((dirtyFlags & 0x3010L) != 0) {
                    if(intViewModelVipSignTypeInt00) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }



                    // read viewModel.vipSignType.get() == 0 ? View.GONE : View.VISIBLE
                    viewModelVipSignTypeIntViewVISIBLEViewVISIBLEGONE = ((intViewModelVipSignTypeInt00) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            if ((dirtyFlags & 0x3020L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.tipMsg
                        viewModelTipMsg = viewModel.tipMsg;
                    }
                    updateRegistration(5, viewModelTipMsg);


                    if (viewModelTipMsg != null) {
                        // read viewModel.tipMsg.get()
                        viewModelTipMsgGet = viewModelTipMsg.get();
                    }
            }
            // When cartFeeInfo or its value is null, qty stays 0 and all three fee locals stay
            // null. The abs() calls below are skipped, and the formatter receives null.
            if ((dirtyFlags & 0x3040L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.cartFeeInfo
                        viewModelCartFeeInfo = viewModel.cartFeeInfo;
                    }
                    updateRegistration(6, viewModelCartFeeInfo);


                    if (viewModelCartFeeInfo != null) {
                        // read viewModel.cartFeeInfo.get()
                        viewModelCartFeeInfoGet = viewModelCartFeeInfo.get();
                    }


                    if (viewModelCartFeeInfoGet != null) {
                        // read viewModel.cartFeeInfo.get().getActualFee()
                        viewModelCartFeeInfoGetActualFee = viewModelCartFeeInfoGet.getActualFee();
                        // read viewModel.cartFeeInfo.get().getQty()
                        viewModelCartFeeInfoGetQty = viewModelCartFeeInfoGet.getQty();
                        // read viewModel.cartFeeInfo.get().getDiscFee()
                        viewModelCartFeeInfoGetDiscFee = viewModelCartFeeInfoGet.getDiscFee();
                        // read viewModel.cartFeeInfo.get().getTotalFee()
                        viewModelCartFeeInfoGetTotalFee = viewModelCartFeeInfoGet.getTotalFee();
                    }


                    if (viewModelCartFeeInfoGetActualFee != null) {
                        viewModelCartFeeInfoGetActualFeeAbs = viewModelCartFeeInfoGetActualFee.abs();
                    }
                    // Formats the go_check_with_qty resource with the quantity as its argument, so
                    // a cart with 3 items passes 3. A null CartFeeVO passes 0.
                    viewModelCartFeeInfoGoCheckWithQty = btnCheck.getResources().getString(com.zaldarel.szpos.lib.selfhelp.R.string.go_check_with_qty, viewModelCartFeeInfoGetQty);
                    // This count text is built with String.format over the tip_total_count
                    // resource, using the device's default locale.
                    viewModelCartCountTipViewModelCartFeeInfoGetQty = java.lang.String.format(tvCount.getResources().getString(com.zaldarel.szpos.lib.selfhelp.R.string.tip_total_count), viewModelCartFeeInfoGetQty);
                    // a negative discount is shown with the negated currency label
                    viewModelCartFeeInfoDiscFeeLtZero = com.zaldarel.szpos.utils.MathUtil.lt(viewModelCartFeeInfoGetDiscFee, java.math.BigDecimal.ZERO);
                if((dirtyFlags & 0x3040L) != 0) {
                    if(viewModelCartFeeInfoDiscFeeLtZero) {
                            dirtyFlags |= 0x2000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000L;
                    }
                }


                    if (viewModelCartFeeInfoGetDiscFee != null) {
                        viewModelCartFeeInfoGetDiscFeeAbs = viewModelCartFeeInfoGetDiscFee.abs();
                    }
                    if (viewModelCartFeeInfoGetTotalFee != null) {
                        viewModelCartFeeInfoGetTotalFeeAbs = viewModelCartFeeInfoGetTotalFee.abs();
                    }
                    viewModelCartFeeInfoActualFeeToStringRmb = com.zaldarel.szpos.tool.Formatter.configFeeStr(viewModelCartFeeInfoGetActualFeeAbs);
                    // Example: with a discount of -5.00, the comparison above is true, so the
                    // label comes from rmb_negate. With a discount of 5.00 the label comes from
                    // rmb. In both cases 5.00 is the amount shown.
                    viewModelCartFeeInfoDiscFeeRmbText = ((viewModelCartFeeInfoDiscFeeLtZero) ? (mboundView5.getResources().getString(com.zaldarel.szpos.lib.selfhelp.R.string.rmb_negate)) : (mboundView5.getResources().getString(com.zaldarel.szpos.lib.selfhelp.R.string.rmb)));
                    viewModelCartFeeInfoDiscFeeToStringRmb = com.zaldarel.szpos.tool.Formatter.configFeeStr(viewModelCartFeeInfoGetDiscFeeAbs);
                    // Total and actual fees are shown as absolute values with no label change, so
                    // a negative total or actual fee appears as positive.
                    viewModelCartFeeInfoTotalFeeToStringRmb = com.zaldarel.szpos.tool.Formatter.configFeeStr(viewModelCartFeeInfoGetTotalFeeAbs);
            }
            // itemBindingCart has no slot; it is reread only when the list's slot fires, the model
            // is replaced or everything is invalidated.
            if ((dirtyFlags & 0x3200L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.itemBindingCart
                        viewModelItemBindingCart = viewModel.itemBindingCart;
                        // read viewModel.listCart
                        viewModelListCart = viewModel.listCart;
                    }
                    updateRegistration(9, viewModelListCart);


                    // A null listCart leaves isEmpty false, so mboundView9 is GONE. Only a
                    // present, empty list makes it VISIBLE.
                    if (viewModelListCart != null) {
                        // read viewModel.listCart.isEmpty()
                        viewModelListCartIsEmpty = viewModelListCart.isEmpty();
                    }
                if((dirtyFlags & 0x3200L) != 0) {
                    if(viewModelListCartIsEmpty) {
                            dirtyFlags |= 0x8000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000L;
                    }
                }



                    // read viewModel.listCart.isEmpty() ? View.VISIBLE : View.GONE
                    viewModelListCartViewVISIBLEViewVISIBLEGONE = ((viewModelListCartIsEmpty) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x3080L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.dialogMsg
                        viewModelDialogMsg = viewModel.dialogMsg;
                    }
                    updateRegistration(7, viewModelDialogMsg);


                    if (viewModelDialogMsg != null) {
                        // read viewModel.dialogMsg.get()
                        viewModelDialogMsgGet = viewModelDialogMsg.get();
                    }
            }
            if ((dirtyFlags & 0x3100L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.tipMsgIco
                        viewModelTipMsgIco = viewModel.tipMsgIco;
                    }
                    updateRegistration(8, viewModelTipMsgIco);


                    if (viewModelTipMsgIco != null) {
                        // read viewModel.tipMsgIco.get()
                        viewModelTipMsgIcoGet = viewModelTipMsgIco.get();
                    }
            }
            if ((dirtyFlags & 0x3400L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showAcPswView
                        viewModelShowAcPswView = viewModel.showAcPswView;
                    }
                    updateRegistration(10, viewModelShowAcPswView);


                    if (viewModelShowAcPswView != null) {
                        // read viewModel.showAcPswView.get()
                        viewModelShowAcPswViewGet = viewModelShowAcPswView.get();
                    }
                if((dirtyFlags & 0x3400L) != 0) {
                    if(viewModelShowAcPswViewGet) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }



                    // read viewModel.showAcPswView.get() ? View.VISIBLE : View.GONE
                    viewModelShowAcPswViewViewVISIBLEViewVISIBLEGONE = ((viewModelShowAcPswViewGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x3800L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showSelectorView
                        viewModelShowSelectorView = viewModel.showSelectorView;
                    }
                    updateRegistration(11, viewModelShowSelectorView);


                    if (viewModelShowSelectorView != null) {
                        // read viewModel.showSelectorView.get()
                        viewModelShowSelectorViewGet = viewModelShowSelectorView.get();
                    }
                if((dirtyFlags & 0x3800L) != 0) {
                    if(viewModelShowSelectorViewGet) {
                            dirtyFlags |= 0x20000000L;
                    }
                    else {
                            dirtyFlags |= 0x10000000L;
                    }
                }



                    // read viewModel.showSelectorView.get() ? View.VISIBLE : View.GONE
                    viewModelShowSelectorViewViewVISIBLEViewVISIBLEGONE = ((viewModelShowSelectorViewGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // Hands the item binding and the observed list to the RecyclerView through the
        // binding-collection library, passing null for its remaining optional arguments.
        if ((dirtyFlags & 0x3200L) != 0) {

            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.cartListView, viewModelItemBindingCart, viewModelListCart, null, null, null, null);
        }
        if ((dirtyFlags & 0x3004L) != 0) {

            // TextViewBindingAdapter.setText leaves the view untouched when the new text matches
            // the current one. This keeps the inverse round trip from the scan field from
            // rewriting the text the user just typed.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etCartScan, viewModelScanCodeGet);
        }
        // Runs only on a full invalidation, never on a plain model swap or field change, so the
        // text watcher is not reinstalled on every pass.
        if ((dirtyFlags & 0x2000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etCartScan, null, null, null, etCartScanandroidTextAttrChanged);
            this.mboundView01.setNoBg(true);
        }
        if ((dirtyFlags & 0x3001L) != 0) {

            // faceSignOptView is GONE unless showFaceSignOptView is true; a null model or
            // observable also gives GONE.
            this.faceSignOptView.setVisibility(viewModelShowFaceSignOptViewViewVISIBLEViewVISIBLEGONE);
        }
        if ((dirtyFlags & 0x3002L) != 0) {

            this.inputView.setVisibility(viewModelShowTypeViewViewVISIBLEViewVISIBLEGONE);
        }
        // The toast's icon and text are updated independently, so changing only tipMsg leaves the
        // icon as it was.
        if ((dirtyFlags & 0x3100L) != 0) {

            this.mboundView01.setIco(viewModelTipMsgIcoGet);
        }
        if ((dirtyFlags & 0x3020L) != 0) {

            this.mboundView01.setText(viewModelTipMsgGet);
        }
        if ((dirtyFlags & 0x3080L) != 0) {

            // The loading dialog's only bound input is dialogMsg; the child binding applies it
            // when executeBindingsOn runs at the end of this pass.
            this.mboundView02.setText(viewModelDialogMsgGet);
        }
        if ((dirtyFlags & 0x3008L) != 0) {

            this.mboundView12.setVisibility(viewModelShowNoneCodeBtnViewVISIBLEViewVISIBLEGONE);
        }
        // Rebinds all four click handlers together whenever the model is replaced or everything is
        // invalidated, so each handler follows the current model's commands.
        if ((dirtyFlags & 0x3000L) != 0) {

            com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter.onClickCommand(this.btnBag, viewModelShowBagClick, false);
            com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter.onClickCommand(this.btnCheck, viewModelCheckClick, false);
            com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView10, viewModelShowPluCodeTypeClick, false);
            com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView12, viewModelShowPluDialogClick, false);
        }
        if ((dirtyFlags & 0x3010L) != 0) {

            this.mboundView7.setVisibility(viewModelVipSignTypeIntViewVISIBLEViewVISIBLEGONE);
        }
        // All six fee and count texts are refreshed together whenever cartFeeInfo fires, even if
        // only one of its numbers changed.
        if ((dirtyFlags & 0x3040L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnCheck, viewModelCartFeeInfoGoCheckWithQty);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelCartFeeInfoTotalFeeToStringRmb);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelCartFeeInfoDiscFeeRmbText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, viewModelCartFeeInfoDiscFeeToStringRmb);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCount, viewModelCartCountTipViewModelCartFeeInfoGetQty);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTotal, viewModelCartFeeInfoActualFeeToStringRmb);
        }
        // pluSelectorView and selfAcPswInputView each follow their own boolean, so both can be
        // visible at once if the model sets both.
        if ((dirtyFlags & 0x3800L) != 0) {

            this.pluSelectorView.setVisibility(viewModelShowSelectorViewViewVISIBLEViewVISIBLEGONE);
        }
        if ((dirtyFlags & 0x3400L) != 0) {

            this.selfAcPswInputView.setVisibility(viewModelShowAcPswViewViewVISIBLEViewVISIBLEGONE);
        }
        if ((dirtyFlags & 0x3200L) != 0) {

            this.mboundView9.setVisibility(viewModelListCartViewVISIBLEViewVISIBLEGONE);
        }
        // Child bindings run last, after this pass has pushed their new inputs, so they render the
        // values set above within the same pass.
        executeBindingsOn(mboundView02);
        executeBindingsOn(mboundView01);
    }
    // Listener Stub Implementations
    private androidx.databinding.InverseBindingListener etCartScanandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Called when the scan field's text changes. It copies the field's current text into
        // viewModel.scanCode, closing the two-way link that executeBindings opens in the other
        // direction.
        @Override
        public void onChange() {
            // Inverse of viewModel.scanCode
            java.lang.String callbackArg0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etCartScan);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.scanCode != null
            boolean viewModelScanCodeJavaLangObjectNull = false;
            // viewModel.scanCode
            androidx.databinding.ObservableField<java.lang.String> viewModelScanCode = null;
            // viewModel
            com.zaldarel.szpos.selfhelp.viewmodel.SelfCartViewModel viewModel = mViewModel;



            // mViewModel is read once into a local, so a concurrent setViewModel cannot swap the
            // model between this null check and the write below. When there is no model or no
            // scanCode, the edit is dropped.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelScanCode = viewModel.scanCode;

                viewModelScanCodeJavaLangObjectNull = (viewModelScanCode) != (null);
                if (viewModelScanCodeJavaLangObjectNull) {




                    // Setting scanCode fires slot 2, which marks 0x4 and schedules a rebind that
                    // writes the same text back to etCartScan. Because the text is unchanged, the
                    // adapter skips the write and the cycle stops there.
                    viewModelScanCode.set(((java.lang.String) callbackArg0));
                }
            }
        }
    };
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;


}
