/*
 * Keeps the pre-order search views in step with a PreOrderSearchViewModel and carries edits of the
 * order number and phone fields back into it. setViewModel, invalidateAll and onFieldChange only
 * set bits in mDirtyFlags and ask for a rebind. executeBindings then takes a snapshot of those
 * bits, rereads only the view-model fields whose bits are set, and moves its change observers onto
 * those fields. Next it writes the values, click commands, refresh commands, list adapters and
 * toast text and icon into the views. The two inverse listeners copy typed text into keyOrderNo
 * and keyTelNo through text watchers that are attached only on a full invalidation. The included
 * toastMy binding is invalidated with this binding, gets the same lifecycle owner, and is executed
 * at the end of each pass.
 */
package com.zaldarel.szpos.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zaldarel.szpos.BR;

/**
 * Binds a PreOrderSearchViewModel to frag_trade_search_pre_order, the appointment order search: order
 * number and phone keys (two-way), the date range and order type filter, the order, product and
 * payment lists, refresh and load-more, the buttons' commands and the tip of the included toast_my.
 */
public class FragTradeSearchPreOrderBindingImpl extends FragTradeSearchPreOrderBinding  {

    /**
     * Describes the one included layout: inside the root (index 0), toast_my fills slot 17 of the
     * 28-slot binding array, and its binding object becomes toastMy.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Lists views that have an id but no binding expression, each pinned to a fixed slot from 18
     * to 27 so the base constructor can receive them as plain fields.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 28 must equal the size passed to mapBindings: slot 0 is the root, 1 to 16 are bound
        // views, 17 is the include and 18 to 27 are the id-only views.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(28);
        sIncludes.setIncludes(0, 
            new String[] {"toast_my"},
            new int[] {17},
            new int[] {com.zaldarel.szpos.R.layout.toast_my});
        sViewsWithIds = new android.util.SparseIntArray();
        // Each slot number here must agree with the index cast in the private constructor; for
        // example foot at 18 becomes the BottomBar argument.
        sViewsWithIds.put(com.zaldarel.szpos.R.id.foot, 18);
        sViewsWithIds.put(com.zaldarel.szpos.R.id.lineCentre, 19);
        sViewsWithIds.put(com.zaldarel.szpos.R.id.lineDash, 20);
        sViewsWithIds.put(com.zaldarel.szpos.R.id.lineTitle, 21);
        sViewsWithIds.put(com.zaldarel.szpos.R.id.lyFilter, 22);
        sViewsWithIds.put(com.zaldarel.szpos.R.id.lyTime, 23);
        sViewsWithIds.put(com.zaldarel.szpos.R.id.lyTitleOrder, 24);
        sViewsWithIds.put(com.zaldarel.szpos.R.id.lyUser, 25);
        sViewsWithIds.put(com.zaldarel.szpos.R.id.orderFeeListView, 26);
        sViewsWithIds.put(com.zaldarel.szpos.R.id.tvTitle, 27);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Binding of the included toast layout. It keeps its own dirty state, so invalidation, pending
     * checks, the lifecycle owner and execution are all forwarded to it from this class.
     */
    @NonNull
    private final com.zaldarel.szpos.tool.databinding.ToastMyBinding toastMy;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener etOrderNoandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Called by the text watcher on etOrderNo after each edit; copies the current text into
        // viewModel.keyOrderNo. If no view model is set, or its keyOrderNo is null, the typed text
        // is dropped and nothing else happens.
        @Override
        public void onChange() {
            // Inverse of viewModel.keyOrderNo.get()
            //         is viewModel.keyOrderNo.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etOrderNo);
            // localize variables for thread safety
            // viewModel
            com.zaldarel.szpos.activity.more.preorder.PreOrderSearchViewModel viewModel = mViewModel;
            // viewModel.keyOrderNo
            androidx.databinding.ObservableField<java.lang.String> viewModelKeyOrderNo = null;
            if ((viewModel) != (null)) {
                viewModelKeyOrderNo = viewModel.keyOrderNo;
                if ((viewModelKeyOrderNo) != (null)) {
                    // Setting the field notifies this binding with flag 0x1, and the next pass
                    // writes the same text back; TextViewBindingAdapter.setText returns early for
                    // unchanged text, so this neither loops nor moves the cursor.
                    viewModelKeyOrderNo.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same write-back as for the order number, from etTel into viewModel.keyTelNo; it is skipped
     * when the view model or its keyTelNo field is null.
     */
    private androidx.databinding.InverseBindingListener etTelandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.keyTelNo.get()
            //         is viewModel.keyTelNo.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etTel);
            // localize variables for thread safety
            // viewModel
            com.zaldarel.szpos.activity.more.preorder.PreOrderSearchViewModel viewModel = mViewModel;
            // viewModel.keyTelNo
            androidx.databinding.ObservableField<java.lang.String> viewModelKeyTelNo = null;
            if ((viewModel) != (null)) {
                viewModelKeyTelNo = viewModel.keyTelNo;
                if ((viewModelKeyTelNo) != (null)) {
                    viewModelKeyTelNo.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * Builds the binding from an inflated root: mapBindings walks the view tree and fills the 28
     * slots described by sIncludes and sViewsWithIds before the private constructor takes them
     * over.
     */
    public FragTradeSearchPreOrderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private FragTradeSearchPreOrderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 10 is the number of observable fields this binding can watch, local ids 0 to 9 in
        // onFieldChange; the casts must follow the parent's field order, and each index must match
        // the layout tag or the id table above.
        super(bindingComponent, root, 10
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (com.zaldarel.szpos.widget.ActionEditTextView) bindings[1]
            , (com.zaldarel.szpos.widget.ActionEditTextView) bindings[2]
            , (com.zaldarel.szpos.widget.BottomBar) bindings[18]
            , (android.view.View) bindings[19]
            , (android.widget.ImageView) bindings[20]
            , (android.view.View) bindings[21]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.RelativeLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.RelativeLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[25]
            , (androidx.recyclerview.widget.RecyclerView) bindings[26]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (com.zaldarel.szpos.widget.MyLoadingProgressBar) bindings[7]
            , (com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout) bindings[13]
            , (com.zaldarel.szpos.widget.TitleBar) bindings[6]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[5]
            );
        // Clearing the tags of the root and every bound view removes the markers that mapBindings
        // used, so no binding marker stays on those views after mapping.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.etOrderNo.setTag(null);
        this.etTel.setTag(null);
        this.lyCalendarStart.setTag(null);
        this.lyCalendarLimit.setTag(null);
        this.tvType.setTag(null);
        this.titleView.setTag(null);
        this.progressBar.setTag(null);
        this.tvRefund.setTag(null);
        this.btnSearch.setTag(null);
        this.lyTradeBack.setTag(null);
        this.tvPrint.setTag(null);
        this.tvTake.setTag(null);
        this.refreshLayout.setTag(null);
        this.orderListView.setTag(null);
        this.orderProductListView.setTag(null);
        this.orderPaymentListView.setTag(null);
        // The include's binding sits in slot 17, as set in sIncludes; setContainedBinding makes it
        // a child of this binding, so a rebind it requests is routed through this one.
        this.toastMy = (com.zaldarel.szpos.tool.databinding.ToastMyBinding) bindings[17];
        setContainedBinding(this.toastMy);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    /**
     * Replaces the dirty bits with flag 11 (0x800) alone. Every mask in executeBindings includes
     * 0x800, so one pass then rereads every view-model field and also attaches the two text
     * watchers, which no other flag does. The toast binding is invalidated too, then a rebind is
     * scheduled.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x800L;
        }
        toastMy.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true while any own dirty bit is set or while the toast binding still has work; the
     * lock keeps this read consistent with the methods that set bits.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toastMy.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Accepts only BR.viewModel and returns false for any other id, so a caller can tell the
     * variable was not used; a value of the wrong type fails the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.zaldarel.szpos.activity.more.preorder.PreOrderSearchViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the new view model and sets flag 10 (0x400). Every section of executeBindings tests a
     * mask that includes 0x400, so the next pass rereads all fields from the new object and moves
     * each observer onto them. Passing null clears the views and drops those registrations; the
     * text watchers are not reattached, since that needs 0x800.
     */
    public void setViewModel(@Nullable com.zaldarel.szpos.activity.more.preorder.PreOrderSearchViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Forwards the owner to the toast binding as well, so both bindings observe with the same
     * owner.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toastMy.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Dispatches a change notice by the local id under which executeBindings registered the field
     * (0 to 9 in updateRegistration) to the handler that sets the matching bit; an unknown id
     * returns false, meaning no rebind is needed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelKeyOrderNo((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelKeyTelNo((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelTradeSearchDateStart((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelTradeSearchDateLimit((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelSelectedType((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelHideTitle((androidx.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeViewModelLoading((androidx.databinding.ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeViewModelShowRefundBtn((androidx.databinding.ObservableBoolean) object, fieldId);
            case 8 :
                return onChangeViewModelTipMsg((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeViewModelTipMsgIco((androidx.databinding.ObservableField<com.zaldarel.szpos.tool.APPConstance.NoticeIcon>) object, fieldId);
        }
        return false;
    }
    /**
     * Marks flag 0x1 only for a whole-value change (BR._all), which is what ObservableField.set
     * sends; any other property id returns false. Every handler below follows the same rule with
     * its own bit.
     */
    private boolean onChangeViewModelKeyOrderNo(androidx.databinding.ObservableField<java.lang.String> ViewModelKeyOrderNo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelKeyTelNo(androidx.databinding.ObservableField<java.lang.String> ViewModelKeyTelNo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTradeSearchDateStart(androidx.databinding.ObservableField<java.lang.String> ViewModelTradeSearchDateStart, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTradeSearchDateLimit(androidx.databinding.ObservableField<java.lang.String> ViewModelTradeSearchDateLimit, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSelectedType(androidx.databinding.ObservableField<java.lang.String> ViewModelSelectedType, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHideTitle(androidx.databinding.ObservableBoolean ViewModelHideTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoading(androidx.databinding.ObservableBoolean ViewModelLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowRefundBtn(androidx.databinding.ObservableBoolean ViewModelShowRefundBtn, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Flag 0x100 reaches only the toast text section (mask 0xd00), so new text does not resend the
     * icon.
     */
    private boolean onChangeViewModelTipMsg(androidx.databinding.ObservableField<java.lang.String> ViewModelTipMsg, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Flag 0x200 reaches only the toast icon section (mask 0xe00), so a new icon does not resend
     * the text.
     */
    private boolean onChangeViewModelTipMsgIco(androidx.databinding.ObservableField<com.zaldarel.szpos.tool.APPConstance.NoticeIcon> ViewModelTipMsgIco, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs one binding pass: all needed view-model values are first read into locals, and only
     * then written to views, so no view changes while values are still being gathered.
     */
    @Override
    protected void executeBindings() {
        // Bits are copied and cleared under the lock. A field that changes while the pass runs
        // sets a fresh bit and is handled by a later pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelKeyOrderNoGet = null;
        java.lang.String viewModelKeyTelNoGet = null;
        java.lang.String viewModelTradeSearchDateStartGet = null;
        java.lang.String viewModelTradeSearchDateLimitGet = null;
        java.lang.String viewModelSelectedTypeGet = null;
        boolean viewModelHideTitleGet = false;
        boolean viewModelHideTitleGetNot = false;
        boolean viewModelLoadingGet = false;
        boolean viewModelShowRefundBtnGet = false;
        com.zaldarel.szpos.tool.command.BindingCommand viewModelStartCalendarOnClickCommand = null;
        com.zaldarel.szpos.tool.command.BindingCommand viewModelEndCalendarOnClickCommand = null;
        com.zaldarel.szpos.tool.command.BindingCommand viewModelTypeFilterOnClickCommand = null;
        com.zaldarel.szpos.tool.command.BindingCommand viewModelSearchClick = null;
        com.zaldarel.szpos.tool.command.BindingCommand viewModelBackClick = null;
        com.zaldarel.szpos.tool.command.BindingCommand viewModelPrintClick = null;
        com.zaldarel.szpos.tool.command.BindingCommand viewModelRefundClick = null;
        com.zaldarel.szpos.tool.command.BindingCommand viewModelTakeClick = null;
        com.zaldarel.szpos.tool.command.BindingCommand viewModelOnRefreshCommand = null;
        com.zaldarel.szpos.tool.command.BindingCommand viewModelOnLoadMoreCommand = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding<com.zaldarel.szpos.activity.more.preorder.PreOrderSearchItemViewModel> viewModelItemBindingTrade = null;
        androidx.databinding.ObservableList<com.zaldarel.szpos.activity.more.preorder.PreOrderSearchItemViewModel> viewModelListTrade = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding<com.zaldarel.szpos.activity.more.preorder.PreOrderSearchPluItemViewModel> viewModelItemBindingOrderProduct = null;
        androidx.databinding.ObservableList<com.zaldarel.szpos.activity.more.preorder.PreOrderSearchPluItemViewModel> viewModelListOrderProduct = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding<com.zaldarel.szpos.activity.more.preorder.PreOrderSearchPayItemViewModel> viewModelItemBindingTradeOrderPayment = null;
        androidx.databinding.ObservableList<com.zaldarel.szpos.activity.more.preorder.PreOrderSearchPayItemViewModel> viewModelListTradeOrderPayment = null;
        java.lang.String viewModelTipMsgGet = null;
        com.zaldarel.szpos.tool.APPConstance.NoticeIcon viewModelTipMsgIcoGet = null;
        // Read once, so the whole pass uses the same view model even if setViewModel is called
        // meanwhile.
        com.zaldarel.szpos.activity.more.preorder.PreOrderSearchViewModel viewModel = mViewModel;

        // 0xfff covers all twelve flags, so this block is skipped only when the pass runs with no
        // bit set.
        if ((dirtyFlags & 0xfffL) != 0) {

            // Each observable section tests its own bit plus 0x400 (view model replaced) and 0x800
            // (full invalidate). Example: after the phone field changes, only 0x2 is set; 0x2 &
            // 0xc01 is 0, so the order number is not reread, while 0x2 & 0xc02 is 0x2, so the
            // phone value is read and later written to etTel.
            if ((dirtyFlags & 0xc01L) != 0) {
                    androidx.databinding.ObservableField<java.lang.String> viewModelKeyOrderNo = null;
                    if (viewModel != null) {
                        // read viewModel.keyOrderNo
                        viewModelKeyOrderNo = viewModel.keyOrderNo;
                    }
                    // Registering under local id 0 moves the listener to the current field object
                    // and drops the one on any previous object; with a null view model it just
                    // unregisters, and the text stays null.
                    updateRegistration(0, viewModelKeyOrderNo);

                    if (viewModelKeyOrderNo != null) {
                        // read viewModel.keyOrderNo.get()
                        viewModelKeyOrderNoGet = viewModelKeyOrderNo.get();
                    }
            }

            if ((dirtyFlags & 0xc02L) != 0) {
                    androidx.databinding.ObservableField<java.lang.String> viewModelKeyTelNo = null;
                    if (viewModel != null) {
                        // read viewModel.keyTelNo
                        viewModelKeyTelNo = viewModel.keyTelNo;
                    }
                    updateRegistration(1, viewModelKeyTelNo);

                    if (viewModelKeyTelNo != null) {
                        // read viewModel.keyTelNo.get()
                        viewModelKeyTelNoGet = viewModelKeyTelNo.get();
                    }
            }

            if ((dirtyFlags & 0xc04L) != 0) {
                    androidx.databinding.ObservableField<java.lang.String> viewModelTradeSearchDateStart = null;
                    if (viewModel != null) {
                        // read viewModel.tradeSearchDateStart
                        viewModelTradeSearchDateStart = viewModel.tradeSearchDateStart;
                    }
                    updateRegistration(2, viewModelTradeSearchDateStart);

                    if (viewModelTradeSearchDateStart != null) {
                        // read viewModel.tradeSearchDateStart.get()
                        viewModelTradeSearchDateStartGet = viewModelTradeSearchDateStart.get();
                    }
            }

            if ((dirtyFlags & 0xc08L) != 0) {
                    androidx.databinding.ObservableField<java.lang.String> viewModelTradeSearchDateLimit = null;
                    if (viewModel != null) {
                        // read viewModel.tradeSearchDateLimit
                        viewModelTradeSearchDateLimit = viewModel.tradeSearchDateLimit;
                    }
                    updateRegistration(3, viewModelTradeSearchDateLimit);

                    if (viewModelTradeSearchDateLimit != null) {
                        // read viewModel.tradeSearchDateLimit.get()
                        viewModelTradeSearchDateLimitGet = viewModelTradeSearchDateLimit.get();
                    }
            }

            if ((dirtyFlags & 0xc10L) != 0) {
                    androidx.databinding.ObservableField<java.lang.String> viewModelSelectedType = null;
                    if (viewModel != null) {
                        // read viewModel.selectedType
                        viewModelSelectedType = viewModel.selectedType;
                    }
                    updateRegistration(4, viewModelSelectedType);

                    if (viewModelSelectedType != null) {
                        // read viewModel.selectedType.get()
                        viewModelSelectedTypeGet = viewModelSelectedType.get();
                    }
            }

            if ((dirtyFlags & 0xc20L) != 0) {
                    androidx.databinding.ObservableBoolean viewModelHideTitle = null;
                    if (viewModel != null) {
                        // read viewModel.hideTitle
                        viewModelHideTitle = viewModel.hideTitle;
                    }
                    updateRegistration(5, viewModelHideTitle);

                    if (viewModelHideTitle != null) {
                        // read viewModel.hideTitle.get()
                        viewModelHideTitleGet = viewModelHideTitle.get();
                    }
            }

            // hideTitle is inverted here: true hides titleView (GONE), while false or a missing
            // view model shows it.
            if ((dirtyFlags & 0xc20L) != 0) {
                    // read !viewModelHideTitleGet
                    viewModelHideTitleGetNot = !viewModelHideTitleGet;
            }

            if ((dirtyFlags & 0xc40L) != 0) {
                    androidx.databinding.ObservableBoolean viewModelLoading = null;
                    if (viewModel != null) {
                        // read viewModel.loading
                        viewModelLoading = viewModel.loading;
                    }
                    updateRegistration(6, viewModelLoading);

                    if (viewModelLoading != null) {
                        // read viewModel.loading.get()
                        viewModelLoadingGet = viewModelLoading.get();
                    }
            }

            if ((dirtyFlags & 0xc80L) != 0) {
                    androidx.databinding.ObservableBoolean viewModelShowRefundBtn = null;
                    if (viewModel != null) {
                        // read viewModel.showRefundBtn
                        viewModelShowRefundBtn = viewModel.showRefundBtn;
                    }
                    updateRegistration(7, viewModelShowRefundBtn);

                    if (viewModelShowRefundBtn != null) {
                        // read viewModel.showRefundBtn.get()
                        viewModelShowRefundBtnGet = viewModelShowRefundBtn.get();
                    }
            }

            // Commands, item bindings and lists are plain fields with no observer, so they are
            // read only under mask 0xc00; assigning a new object to one of them later reaches the
            // views only after setViewModel or invalidateAll.
            if ((dirtyFlags & 0xc00L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.startCalendarOnClickCommand
                        viewModelStartCalendarOnClickCommand = viewModel.startCalendarOnClickCommand;
                    }
            }

            if ((dirtyFlags & 0xc00L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.endCalendarOnClickCommand
                        viewModelEndCalendarOnClickCommand = viewModel.endCalendarOnClickCommand;
                    }
            }

            if ((dirtyFlags & 0xc00L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.typeFilterOnClickCommand
                        viewModelTypeFilterOnClickCommand = viewModel.typeFilterOnClickCommand;
                    }
            }

            if ((dirtyFlags & 0xc00L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.searchClick
                        viewModelSearchClick = viewModel.searchClick;
                    }
            }

            if ((dirtyFlags & 0xc00L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.backClick
                        viewModelBackClick = viewModel.backClick;
                    }
            }

            if ((dirtyFlags & 0xc00L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.printClick
                        viewModelPrintClick = viewModel.printClick;
                    }
            }

            if ((dirtyFlags & 0xc00L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.refundClick
                        viewModelRefundClick = viewModel.refundClick;
                    }
            }

            if ((dirtyFlags & 0xc00L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.takeClick
                        viewModelTakeClick = viewModel.takeClick;
                    }
            }

            if ((dirtyFlags & 0xc00L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.onRefreshCommand
                        viewModelOnRefreshCommand = viewModel.onRefreshCommand;
                    }
            }

            if ((dirtyFlags & 0xc00L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.onLoadMoreCommand
                        viewModelOnLoadMoreCommand = viewModel.onLoadMoreCommand;
                    }
            }

            if ((dirtyFlags & 0xc00L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.itemBindingTrade
                        viewModelItemBindingTrade = viewModel.itemBindingTrade;
                    }
            }

            // The list object is handed to the adapter as it is; later changes to its elements
            // reach the RecyclerView through that adapter, not through these dirty bits.
            if ((dirtyFlags & 0xc00L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.listTrade
                        viewModelListTrade = viewModel.listTrade;
                    }
            }

            if ((dirtyFlags & 0xc00L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.itemBindingOrderProduct
                        viewModelItemBindingOrderProduct = viewModel.itemBindingOrderProduct;
                    }
            }

            if ((dirtyFlags & 0xc00L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.listOrderProduct
                        viewModelListOrderProduct = viewModel.listOrderProduct;
                    }
            }

            if ((dirtyFlags & 0xc00L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.itemBindingTradeOrderPayment
                        viewModelItemBindingTradeOrderPayment = viewModel.itemBindingTradeOrderPayment;
                    }
            }

            if ((dirtyFlags & 0xc00L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.listTradeOrderPayment
                        viewModelListTradeOrderPayment = viewModel.listTradeOrderPayment;
                    }
            }

            // Toast text depends on flag 0x100 and the toast icon on 0x200, each combined with
            // 0xc00, so the two are read and written independently.
            if ((dirtyFlags & 0xd00L) != 0) {
                    androidx.databinding.ObservableField<java.lang.String> viewModelTipMsg = null;
                    if (viewModel != null) {
                        // read viewModel.tipMsg
                        viewModelTipMsg = viewModel.tipMsg;
                    }
                    updateRegistration(8, viewModelTipMsg);

                    if (viewModelTipMsg != null) {
                        // read viewModel.tipMsg.get()
                        viewModelTipMsgGet = viewModelTipMsg.get();
                    }
            }

            if ((dirtyFlags & 0xe00L) != 0) {
                    androidx.databinding.ObservableField<com.zaldarel.szpos.tool.APPConstance.NoticeIcon> viewModelTipMsgIco = null;
                    if (viewModel != null) {
                        // read viewModel.tipMsgIco
                        viewModelTipMsgIco = viewModel.tipMsgIco;
                    }
                    updateRegistration(9, viewModelTipMsgIco);

                    if (viewModelTipMsgIco != null) {
                        // read viewModel.tipMsgIco.get()
                        viewModelTipMsgIcoGet = viewModelTipMsgIco.get();
                    }
            }
        }
        // A null value, as when no view model or field is set, leaves the edit field empty.
        if ((dirtyFlags & 0xc01L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etOrderNo, viewModelKeyOrderNoGet);
        }
        if ((dirtyFlags & 0xc02L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etTel, viewModelKeyTelNoGet);
        }
        if ((dirtyFlags & 0xc04L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.lyCalendarStart, viewModelTradeSearchDateStartGet);
        }
        if ((dirtyFlags & 0xc08L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.lyCalendarLimit, viewModelTradeSearchDateLimitGet);
        }
        if ((dirtyFlags & 0xc10L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvType, viewModelSelectedTypeGet);
        }
        if ((dirtyFlags & 0xc20L) != 0) {
            // api target 1

            this.titleView.setVisibility(viewModelHideTitleGetNot ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        if ((dirtyFlags & 0xc40L) != 0) {
            // api target 1

            this.progressBar.setVisibility(viewModelLoadingGet ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        if ((dirtyFlags & 0xc80L) != 0) {
            // api target 1

            this.tvRefund.setVisibility(viewModelShowRefundBtnGet ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        // The eight click bindings below all pass a command that may be null when no view model is
        // set; each goes through the app's ViewAdapter.onClickCommand with the same false
        // argument.
        if ((dirtyFlags & 0xc00L) != 0) {
            // api target 1

            com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter.onClickCommand(this.lyCalendarStart, viewModelStartCalendarOnClickCommand, false);
        }
        if ((dirtyFlags & 0xc00L) != 0) {
            // api target 1

            com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter.onClickCommand(this.lyCalendarLimit, viewModelEndCalendarOnClickCommand, false);
        }
        if ((dirtyFlags & 0xc00L) != 0) {
            // api target 1

            com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter.onClickCommand(this.tvType, viewModelTypeFilterOnClickCommand, false);
        }
        if ((dirtyFlags & 0xc00L) != 0) {
            // api target 1

            com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter.onClickCommand(this.btnSearch, viewModelSearchClick, false);
        }
        if ((dirtyFlags & 0xc00L) != 0) {
            // api target 1

            com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter.onClickCommand(this.lyTradeBack, viewModelBackClick, false);
        }
        if ((dirtyFlags & 0xc00L) != 0) {
            // api target 1

            com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter.onClickCommand(this.tvPrint, viewModelPrintClick, false);
        }
        if ((dirtyFlags & 0xc00L) != 0) {
            // api target 1

            com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter.onClickCommand(this.tvRefund, viewModelRefundClick, false);
        }
        if ((dirtyFlags & 0xc00L) != 0) {
            // api target 1

            com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter.onClickCommand(this.tvTake, viewModelTakeClick, false);
        }
        // Refresh and load-more commands are handed to the TwinklingRefreshLayout together in one
        // call.
        if ((dirtyFlags & 0xc00L) != 0) {
            // api target 1

            com.zaldarel.szpos.binding.viewadapter.twinklingrefreshlayout.ViewAdapter.onRefreshAndLoadMoreCommand(this.refreshLayout, viewModelOnRefreshCommand, viewModelOnLoadMoreCommand);
        }
        // Each RecyclerView gets a binding adapter built from an ItemBinding and its list; the
        // four trailing nulls leave the optional adapter arguments unset.
        if ((dirtyFlags & 0xc00L) != 0) {
            // api target 1

            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.orderListView, viewModelItemBindingTrade, viewModelListTrade, null, null, null, null);
        }
        if ((dirtyFlags & 0xc00L) != 0) {
            // api target 1

            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.orderProductListView, viewModelItemBindingOrderProduct, viewModelListOrderProduct, null, null, null, null);
        }
        if ((dirtyFlags & 0xc00L) != 0) {
            // api target 1

            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.orderPaymentListView, viewModelItemBindingTradeOrderPayment, viewModelListTradeOrderPayment, null, null, null, null);
        }
        // The toast setters only record the new text or icon and mark the toast binding dirty; the
        // views change when executeBindingsOn runs at the end.
        if ((dirtyFlags & 0xd00L) != 0) {
            // api target 1

            this.toastMy.setText(viewModelTipMsgGet);
        }
        if ((dirtyFlags & 0xe00L) != 0) {
            // api target 1

            this.toastMy.setIco(viewModelTipMsgIcoGet);
        }
        // Only flag 0x800 attaches the text watchers, because the two inverse listeners are fixed
        // fields that never change; after this, every edit of etOrderNo or etTel calls its
        // listener above.
        if ((dirtyFlags & 0x800L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etOrderNo, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etOrderNoandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etTel, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etTelandroidTextAttrChanged);
        }
        // Runs the toast binding's pending work last, after its setters have marked it dirty, so
        // one pass updates both layouts.
        executeBindingsOn(toastMy);
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModelKeyOrderNo
        flag 1 (0x2L): viewModelKeyTelNo
        flag 2 (0x4L): viewModelTradeSearchDateStart
        flag 3 (0x8L): viewModelTradeSearchDateLimit
        flag 4 (0x10L): viewModelSelectedType
        flag 5 (0x20L): viewModelHideTitle
        flag 6 (0x40L): viewModelLoading
        flag 7 (0x80L): viewModelShowRefundBtn
        flag 8 (0x100L): viewModelTipMsg
        flag 9 (0x200L): viewModelTipMsgIco
        flag 10 (0x400L): viewModel
        flag 11 (0x800L): null
    flag mapping end*/
    //end
}
