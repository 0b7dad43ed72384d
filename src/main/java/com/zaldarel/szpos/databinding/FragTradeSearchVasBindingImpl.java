/*
 * Keeps the views of the value-added order search screen in step with a TradeSearchViewModel, and
 * writes the two typed search keys back into it. Setting a view model, a change in one of its
 * eleven observed fields, or invalidateAll each sets a bit in mDirtyFlags and requests a rebind.
 * executeBindings then takes and clears those bits under a lock and refreshes only the views whose
 * masks match. The viewModel bit and the full-invalidation bit are part of every mask, so either
 * one rewrites everything. The included toast_my binding receives the tip text and icon and is run
 * at the end of each pass.
 */
package com.zaldarel.szpos.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zaldarel.szpos.BR;

/**
 * Binds a TradeSearchViewModel to frag_trade_search_vas, the value-added order search: the search keys
 * (two-way), the date range and cashier filter, the VAS summary texts, the four result lists, refresh
 * and load-more, the buttons' commands and the tip of the included toast_my.
 */
public class FragTradeSearchVasBindingImpl extends FragTradeSearchVasBinding  {

    /**
     * Describes the one included layout: toast_my sits under the root view (parent index 0), and
     * its binding takes slot 19 of the array that mapBindings fills.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views found only by resource id, each mapped to a slot from 20 to 30. No expression is bound
     * to them; they are only handed to the base class as named fields.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 31 is the full slot count: slots 0 to 18 are bound views, 19 is the include and 20 to 30
        // are the id-only views.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(31);
        sIncludes.setIncludes(0, 
            new String[] {"toast_my"},
            new int[] {19},
            new int[] {com.zaldarel.szpos.R.layout.toast_my});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.zaldarel.szpos.R.id.foot, 20);
        sViewsWithIds.put(com.zaldarel.szpos.R.id.inputSpace, 21);
        sViewsWithIds.put(com.zaldarel.szpos.R.id.lineTitle, 22);
        sViewsWithIds.put(com.zaldarel.szpos.R.id.lyCalendar, 23);
        sViewsWithIds.put(com.zaldarel.szpos.R.id.lyCartTitle, 24);
        sViewsWithIds.put(com.zaldarel.szpos.R.id.lyTips, 25);
        sViewsWithIds.put(com.zaldarel.szpos.R.id.lyVipInfo, 26);
        sViewsWithIds.put(com.zaldarel.szpos.R.id.tabLayout, 27);
        sViewsWithIds.put(com.zaldarel.szpos.R.id.tvPayFee, 28);
        sViewsWithIds.put(com.zaldarel.szpos.R.id.tvPrint, 29);
        sViewsWithIds.put(com.zaldarel.szpos.R.id.tvTitle, 30);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * mboundView6 to mboundView8 show vasLeft, vasRight and vasRightLine1 in that order; they have
     * no id, so only this class holds them.
     */
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    /**
     * Child binding for the included toast_my; its pending state, lifecycle owner and invalidation
     * follow this binding's.
     */
    @NonNull
    private final com.zaldarel.szpos.tool.databinding.ToastMyBinding toastMy;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener editPluCodeandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs on every text edit of editPluCode and copies the current text into
        // viewModel.keyPluCode. With no view model, or with a null field, the edit is dropped and
        // nothing is stored.
        @Override
        public void onChange() {
            // Inverse of viewModel.keyPluCode.get()
            //         is viewModel.keyPluCode.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editPluCode);
            // localize variables for thread safety
            // viewModel
            com.zaldarel.szpos.activity.more.ordersearch.TradeSearchViewModel viewModel = mViewModel;
            // viewModel.keyPluCode
            androidx.databinding.ObservableField<java.lang.String> viewModelKeyPluCode = null;
            // mViewModel is read once into a local, so a model swapped in during the call cannot
            // split the null check from the write.
            if ((viewModel) != (null)) {
                viewModelKeyPluCode = viewModel.keyPluCode;
                if ((viewModelKeyPluCode) != (null)) {
                    // set() notifies registered callbacks when the value changes, which reaches
                    // onFieldChange as bit 0 and leads back to setText on editPluCode.
                    // TextViewBindingAdapter.setText leaves the view alone when the text already
                    // matches, so the round trip stops there.
                    viewModelKeyPluCode.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener editOrderNoandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Works like the PLU listener, but for editOrderNo and viewModel.keyOrderNo.
        @Override
        public void onChange() {
            // Inverse of viewModel.keyOrderNo.get()
            //         is viewModel.keyOrderNo.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editOrderNo);
            // localize variables for thread safety
            // viewModel
            com.zaldarel.szpos.activity.more.ordersearch.TradeSearchViewModel viewModel = mViewModel;
            // viewModel.keyOrderNo
            androidx.databinding.ObservableField<java.lang.String> viewModelKeyOrderNo = null;
            if ((viewModel) != (null)) {
                viewModelKeyOrderNo = viewModel.keyOrderNo;
                if ((viewModelKeyOrderNo) != (null)) {
                    // The write comes back through onFieldChange as bit 1 and rewrites editOrderNo
                    // only if the text differs.
                    viewModelKeyOrderNo.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * mapBindings walks the inflated root once and returns the 31-slot array of views and the
     * included binding, which the private constructor then unpacks.
     */
    public FragTradeSearchVasBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    private FragTradeSearchVasBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 11 is the number of observable fields this binding can register, local ids 0 to 10 as
        // used in onFieldChange and executeBindings. The order of the cast slots must match the
        // parameter order of the base class constructor.
        super(bindingComponent, root, 11
            , (com.zaldarel.szpos.widget.autoComplete.MyAutoEditView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (com.zaldarel.szpos.widget.ActionEditTextView) bindings[2]
            , (com.zaldarel.szpos.widget.ActionEditTextView) bindings[1]
            , (com.zaldarel.szpos.widget.BottomBar) bindings[20]
            , (android.view.View) bindings[21]
            , (android.view.View) bindings[22]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.RelativeLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[26]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout) bindings[14]
            , (com.google.android.material.tabs.TabLayout) bindings[27]
            , (com.zaldarel.szpos.widget.TitleBar) bindings[9]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[30]
            );
        // Slot 0 is the root RelativeLayout, which the base class does not keep as a named field.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Each bound view's tag is set to null once the view has been found, so the marker tag
        // from the layout does not stay on it.
        this.mboundView0.setTag(null);
        this.editPluCode.setTag(null);
        this.editOrderNo.setTag(null);
        this.lyCalendarStart.setTag(null);
        this.lyCalendarLimit.setTag(null);
        this.autoCompleteUser.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.titleView.setTag(null);
        this.lyUser.setTag(null);
        this.btnSearch.setTag(null);
        this.lyTradeBack.setTag(null);
        this.ltPrint.setTag(null);
        this.refreshLayout.setTag(null);
        this.orderListView.setTag(null);
        this.orderProductListView.setTag(null);
        this.orderFeeListView.setTag(null);
        this.orderPaymentListView.setTag(null);
        this.toastMy = (com.zaldarel.szpos.tool.databinding.ToastMyBinding) bindings[19];
        // Registers toast_my as a contained binding, so it is tied to this one as its parent.
        setContainedBinding(this.toastMy);
        // Tags the root with this binding so the binding can later be found from the view; the
        // constructor then ends with invalidateAll, which schedules the first full pass.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    /**
     * Replaces the flags with bit 12 alone. Every mask in executeBindings includes that bit, so
     * the next pass rebinds every view and also attaches the two text watchers, which only bit 12
     * triggers.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing drops any bits already set; nothing is lost, because
                // bit 12 covers them all.
                mDirtyFlags = 0x1000L;
        }
        // The child binding is marked as well, so its views are rewritten in the same rebind.
        toastMy.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true while this binding has any dirty bit, or while the included toast_my has
     * pending work of its own.
     */
    @Override
    public boolean hasPendingBindings() {
        // Own flags are read under the same lock that every writer of mDirtyFlags uses.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reached only when this binding is clean; the included binding is asked separately.
        if (toastMy.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Accepts only BR.viewModel; any other id returns false and the value is ignored. A value of
     * another type makes the cast throw ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.zaldarel.szpos.activity.more.ordersearch.TradeSearchViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model before setting bit 11, so any pass that sees the bit also sees the new
     * model. A null model is allowed: the next pass clears the texts, shows the title bar, passes
     * null commands and lists, and drops every field registration.
     */
    public void setViewModel(@Nullable com.zaldarel.szpos.activity.more.ordersearch.TradeSearchViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 11 (0x800) is part of every read mask, so the next pass re-reads every value
            // from the new model.
            mDirtyFlags |= 0x800L;
        }
        // Notifies observers of this binding itself that its viewModel property changed; this is
        // separate from the rebind request that follows.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * The owner is passed on so the included toast_my uses the same lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toastMy.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Called when a registered observable notifies. localFieldId is the slot given to
     * updateRegistration in executeBindings, 0 for keyPluCode through 10 for tipMsgIco, and each
     * maps to dirty bit 1 << localFieldId. Returning true makes the base class request a rebind;
     * an unknown id returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelKeyPluCode((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelKeyOrderNo((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelTradeSearchDateStart((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelTradeSearchDateLimit((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelSelectedUserName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelVasLeft((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelVasRight((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelVasRightLine1((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                // Slot 8 is the only ObservableBoolean; every other slot holds an ObservableField.
                return onChangeViewModelHideTitle((androidx.databinding.ObservableBoolean) object, fieldId);
            case 9 :
                return onChangeViewModelTipMsg((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 10 :
                return onChangeViewModelTipMsgIco((androidx.databinding.ObservableField<com.zaldarel.szpos.tool.APPConstance.NoticeIcon>) object, fieldId);
        }
        return false;
    }
    /**
     * ObservableField reports a set with BR._all, so only that id marks bit 0 (0x1); any other
     * property id is ignored and returns false.
     */
    private boolean onChangeViewModelKeyPluCode(androidx.databinding.ObservableField<java.lang.String> ViewModelKeyPluCode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 1 (0x2) drives editOrderNo.
     */
    private boolean onChangeViewModelKeyOrderNo(androidx.databinding.ObservableField<java.lang.String> ViewModelKeyOrderNo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 2 (0x4) drives the start date text on lyCalendarStart.
     */
    private boolean onChangeViewModelTradeSearchDateStart(androidx.databinding.ObservableField<java.lang.String> ViewModelTradeSearchDateStart, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 3 (0x8) drives the end date text on lyCalendarLimit.
     */
    private boolean onChangeViewModelTradeSearchDateLimit(androidx.databinding.ObservableField<java.lang.String> ViewModelTradeSearchDateLimit, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 4 (0x10) drives the cashier name shown in autoCompleteUser.
     */
    private boolean onChangeViewModelSelectedUserName(androidx.databinding.ObservableField<java.lang.String> ViewModelSelectedUserName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bits 5 to 7 (0x20, 0x40, 0x80) each drive one of the three VAS summary texts.
     */
    private boolean onChangeViewModelVasLeft(androidx.databinding.ObservableField<java.lang.String> ViewModelVasLeft, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVasRight(androidx.databinding.ObservableField<java.lang.String> ViewModelVasRight, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVasRightLine1(androidx.databinding.ObservableField<java.lang.String> ViewModelVasRightLine1, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 8 (0x100) drives the visibility of the title bar.
     */
    private boolean onChangeViewModelHideTitle(androidx.databinding.ObservableBoolean ViewModelHideTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 9 (0x200) drives the text of toast_my.
     */
    private boolean onChangeViewModelTipMsg(androidx.databinding.ObservableField<java.lang.String> ViewModelTipMsg, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 10 (0x400) drives the icon of toast_my.
     */
    private boolean onChangeViewModelTipMsgIco(androidx.databinding.ObservableField<com.zaldarel.szpos.tool.APPConstance.NoticeIcon> ViewModelTipMsgIco, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    /**
     * First reads every needed value into locals, registering each observable under its slot, and
     * only then writes the views. A block runs when the snapshot shares a bit with its mask, and
     * each mask is the field's own bit plus 0x800 and 0x1000. For example, if only keyOrderNo
     * changed, dirtyFlags is 0x2, only the 0x1802 blocks run, and only editOrderNo is set.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock means a change that arrives during this
        // pass sets a fresh bit and causes another pass, rather than being wiped out.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelKeyPluCodeGet = null;
        java.lang.String viewModelKeyOrderNoGet = null;
        java.lang.String viewModelTradeSearchDateStartGet = null;
        java.lang.String viewModelTradeSearchDateLimitGet = null;
        java.lang.String viewModelSelectedUserNameGet = null;
        java.lang.String viewModelVasLeftGet = null;
        java.lang.String viewModelVasRightGet = null;
        java.lang.String viewModelVasRightLine1Get = null;
        boolean viewModelHideTitleGet = false;
        boolean viewModelHideTitleGetNot = false;
        com.zaldarel.szpos.tool.command.BindingCommand viewModelStartCalendarOnClickCommand = null;
        com.zaldarel.szpos.tool.command.BindingCommand viewModelEndCalendarOnClickCommand = null;
        com.zaldarel.szpos.tool.command.BindingCommand viewModelUserOnClickCommand = null;
        com.zaldarel.szpos.tool.command.BindingCommand viewModelSearchClick = null;
        com.zaldarel.szpos.tool.command.BindingCommand viewModelBackClick = null;
        com.zaldarel.szpos.tool.command.BindingCommand viewModelPrintClick = null;
        com.zaldarel.szpos.tool.command.BindingCommand viewModelOnRefreshCommand = null;
        com.zaldarel.szpos.tool.command.BindingCommand viewModelOnLoadMoreCommand = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding<com.zaldarel.szpos.activity.more.ordersearch.TradeItemViewModel> viewModelItemBindingTrade = null;
        androidx.databinding.ObservableList<com.zaldarel.szpos.activity.more.ordersearch.TradeItemViewModel> viewModelListTrade = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding<com.zaldarel.szpos.activity.more.ordersearch.TradeProductRecordItemViewModel> viewModelItemBindingOrderProduct = null;
        androidx.databinding.ObservableList<com.zaldarel.szpos.activity.more.ordersearch.TradeProductRecordItemViewModel> viewModelListOrderProduct = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding<com.zaldarel.szpos.activity.more.ordersearch.SimpleItemViewModel> viewModelItemBindingTradeOrderFee = null;
        androidx.databinding.ObservableList<com.zaldarel.szpos.activity.more.ordersearch.SimpleItemViewModel> viewModelListTradeOrderFee = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding<com.zaldarel.szpos.activity.more.ordersearch.TradePaidRecordItemViewModel> viewModelItemBindingTradeOrderPayment = null;
        androidx.databinding.ObservableList<com.zaldarel.szpos.activity.more.ordersearch.TradePaidRecordItemViewModel> viewModelListTradeOrderPayment = null;
        java.lang.String viewModelTipMsgGet = null;
        com.zaldarel.szpos.tool.APPConstance.NoticeIcon viewModelTipMsgIcoGet = null;
        // The model is read once, so the whole pass uses one instance even if setViewModel runs
        // meanwhile.
        com.zaldarel.szpos.activity.more.ordersearch.TradeSearchViewModel viewModel = mViewModel;

        // 0x1fff covers bits 0 to 12. With a zero snapshot nothing is read, every write block
        // below is skipped too, and only executeBindingsOn still runs.
        if ((dirtyFlags & 0x1fffL) != 0) {

            // Runs on bit 0, 11 or 12. With no model the text stays null and editPluCode is
            // cleared.
            if ((dirtyFlags & 0x1801L) != 0) {
                    androidx.databinding.ObservableField<java.lang.String> viewModelKeyPluCode = null;
                    if (viewModel != null) {
                        // read viewModel.keyPluCode
                        viewModelKeyPluCode = viewModel.keyPluCode;
                    }
                    // Points slot 0 at the current field: it drops the listener on a field from an
                    // earlier model and listens to the new one, and with null it only drops.
                    // Without this, edits to the field of a replaced model would go unseen.
                    updateRegistration(0, viewModelKeyPluCode);

                    if (viewModelKeyPluCode != null) {
                        // read viewModel.keyPluCode.get()
                        viewModelKeyPluCodeGet = viewModelKeyPluCode.get();
                    }
            }

            if ((dirtyFlags & 0x1802L) != 0) {
                    androidx.databinding.ObservableField<java.lang.String> viewModelKeyOrderNo = null;
                    if (viewModel != null) {
                        // read viewModel.keyOrderNo
                        viewModelKeyOrderNo = viewModel.keyOrderNo;
                    }
                    // Slot 1 is re-registered the same way for keyOrderNo.
                    updateRegistration(1, viewModelKeyOrderNo);

                    if (viewModelKeyOrderNo != null) {
                        // read viewModel.keyOrderNo.get()
                        viewModelKeyOrderNoGet = viewModelKeyOrderNo.get();
                    }
            }

            if ((dirtyFlags & 0x1804L) != 0) {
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

            if ((dirtyFlags & 0x1808L) != 0) {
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

            if ((dirtyFlags & 0x1810L) != 0) {
                    androidx.databinding.ObservableField<java.lang.String> viewModelSelectedUserName = null;
                    if (viewModel != null) {
                        // read viewModel.selectedUserName
                        viewModelSelectedUserName = viewModel.selectedUserName;
                    }
                    updateRegistration(4, viewModelSelectedUserName);

                    if (viewModelSelectedUserName != null) {
                        // read viewModel.selectedUserName.get()
                        viewModelSelectedUserNameGet = viewModelSelectedUserName.get();
                    }
            }

            if ((dirtyFlags & 0x1820L) != 0) {
                    androidx.databinding.ObservableField<java.lang.String> viewModelVasLeft = null;
                    if (viewModel != null) {
                        // read viewModel.vasLeft
                        viewModelVasLeft = viewModel.vasLeft;
                    }
                    // Slots 5 to 7 carry the three VAS texts; each is re-registered before its
                    // value is read.
                    updateRegistration(5, viewModelVasLeft);

                    if (viewModelVasLeft != null) {
                        // read viewModel.vasLeft.get()
                        viewModelVasLeftGet = viewModelVasLeft.get();
                    }
            }

            if ((dirtyFlags & 0x1840L) != 0) {
                    androidx.databinding.ObservableField<java.lang.String> viewModelVasRight = null;
                    if (viewModel != null) {
                        // read viewModel.vasRight
                        viewModelVasRight = viewModel.vasRight;
                    }
                    updateRegistration(6, viewModelVasRight);

                    if (viewModelVasRight != null) {
                        // read viewModel.vasRight.get()
                        viewModelVasRightGet = viewModelVasRight.get();
                    }
            }

            if ((dirtyFlags & 0x1880L) != 0) {
                    androidx.databinding.ObservableField<java.lang.String> viewModelVasRightLine1 = null;
                    if (viewModel != null) {
                        // read viewModel.vasRightLine1
                        viewModelVasRightLine1 = viewModel.vasRightLine1;
                    }
                    updateRegistration(7, viewModelVasRightLine1);

                    if (viewModelVasRightLine1 != null) {
                        // read viewModel.vasRightLine1.get()
                        viewModelVasRightLine1Get = viewModelVasRightLine1.get();
                    }
            }

            // hideTitleGet defaults to false, so a missing model or field leaves the title shown.
            if ((dirtyFlags & 0x1900L) != 0) {
                    androidx.databinding.ObservableBoolean viewModelHideTitle = null;
                    if (viewModel != null) {
                        // read viewModel.hideTitle
                        viewModelHideTitle = viewModel.hideTitle;
                    }
                    updateRegistration(8, viewModelHideTitle);

                    if (viewModelHideTitle != null) {
                        // read viewModel.hideTitle.get()
                        viewModelHideTitleGet = viewModelHideTitle.get();
                    }
            }

            // Uses the same mask as the read above, so the inverted value always comes from this
            // pass. For example, hideTitle true gives false here, and titleView becomes GONE.
            if ((dirtyFlags & 0x1900L) != 0) {
                    // read !viewModelHideTitleGet
                    viewModelHideTitleGetNot = !viewModelHideTitleGet;
            }

            // Commands and lists from here to the tip blocks are read only on bit 11 or 12. They
            // are not observed, so assigning a new command or list object on the model later has
            // no effect until setViewModel or invalidateAll runs again.
            if ((dirtyFlags & 0x1800L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.startCalendarOnClickCommand
                        viewModelStartCalendarOnClickCommand = viewModel.startCalendarOnClickCommand;
                    }
            }

            if ((dirtyFlags & 0x1800L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.endCalendarOnClickCommand
                        viewModelEndCalendarOnClickCommand = viewModel.endCalendarOnClickCommand;
                    }
            }

            if ((dirtyFlags & 0x1800L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.userOnClickCommand
                        viewModelUserOnClickCommand = viewModel.userOnClickCommand;
                    }
            }

            if ((dirtyFlags & 0x1800L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.searchClick
                        viewModelSearchClick = viewModel.searchClick;
                    }
            }

            if ((dirtyFlags & 0x1800L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.backClick
                        viewModelBackClick = viewModel.backClick;
                    }
            }

            if ((dirtyFlags & 0x1800L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.printClick
                        viewModelPrintClick = viewModel.printClick;
                    }
            }

            if ((dirtyFlags & 0x1800L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.onRefreshCommand
                        viewModelOnRefreshCommand = viewModel.onRefreshCommand;
                    }
            }

            if ((dirtyFlags & 0x1800L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.onLoadMoreCommand
                        viewModelOnLoadMoreCommand = viewModel.onLoadMoreCommand;
                    }
            }

            // Item bindings and lists are read in pairs, and each pair feeds one RecyclerView.
            if ((dirtyFlags & 0x1800L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.itemBindingTrade
                        viewModelItemBindingTrade = viewModel.itemBindingTrade;
                    }
            }

            // Only the list reference is taken here. Additions and removals inside an
            // ObservableList are followed by the bound adapter itself, not through a dirty bit.
            if ((dirtyFlags & 0x1800L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.listTrade
                        viewModelListTrade = viewModel.listTrade;
                    }
            }

            if ((dirtyFlags & 0x1800L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.itemBindingOrderProduct
                        viewModelItemBindingOrderProduct = viewModel.itemBindingOrderProduct;
                    }
            }

            if ((dirtyFlags & 0x1800L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.listOrderProduct
                        viewModelListOrderProduct = viewModel.listOrderProduct;
                    }
            }

            if ((dirtyFlags & 0x1800L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.itemBindingTradeOrderFee
                        viewModelItemBindingTradeOrderFee = viewModel.itemBindingTradeOrderFee;
                    }
            }

            if ((dirtyFlags & 0x1800L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.listTradeOrderFee
                        viewModelListTradeOrderFee = viewModel.listTradeOrderFee;
                    }
            }

            if ((dirtyFlags & 0x1800L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.itemBindingTradeOrderPayment
                        viewModelItemBindingTradeOrderPayment = viewModel.itemBindingTradeOrderPayment;
                    }
            }

            if ((dirtyFlags & 0x1800L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.listTradeOrderPayment
                        viewModelListTradeOrderPayment = viewModel.listTradeOrderPayment;
                    }
            }

            // tipMsg (bit 9) and tipMsgIco (bit 10) go to the included toast_my, not to a view of
            // this layout.
            if ((dirtyFlags & 0x1a00L) != 0) {
                    androidx.databinding.ObservableField<java.lang.String> viewModelTipMsg = null;
                    if (viewModel != null) {
                        // read viewModel.tipMsg
                        viewModelTipMsg = viewModel.tipMsg;
                    }
                    updateRegistration(9, viewModelTipMsg);

                    if (viewModelTipMsg != null) {
                        // read viewModel.tipMsg.get()
                        viewModelTipMsgGet = viewModelTipMsg.get();
                    }
            }

            if ((dirtyFlags & 0x1c00L) != 0) {
                    androidx.databinding.ObservableField<com.zaldarel.szpos.tool.APPConstance.NoticeIcon> viewModelTipMsgIco = null;
                    if (viewModel != null) {
                        // read viewModel.tipMsgIco
                        viewModelTipMsgIco = viewModel.tipMsgIco;
                    }
                    updateRegistration(10, viewModelTipMsgIco);

                    if (viewModelTipMsgIco != null) {
                        // read viewModel.tipMsgIco.get()
                        viewModelTipMsgIcoGet = viewModelTipMsgIco.get();
                    }
            }
        }
        // The write phase starts here. Each block reuses the mask of its read block, so a view is
        // written only when its value was re-read in this pass.
        if ((dirtyFlags & 0x1801L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editPluCode, viewModelKeyPluCodeGet);
        }
        if ((dirtyFlags & 0x1802L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editOrderNo, viewModelKeyOrderNoGet);
        }
        if ((dirtyFlags & 0x1804L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.lyCalendarStart, viewModelTradeSearchDateStartGet);
        }
        if ((dirtyFlags & 0x1808L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.lyCalendarLimit, viewModelTradeSearchDateLimitGet);
        }
        if ((dirtyFlags & 0x1810L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.autoCompleteUser, viewModelSelectedUserNameGet);
        }
        if ((dirtyFlags & 0x1820L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, viewModelVasLeftGet);
        }
        if ((dirtyFlags & 0x1840L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, viewModelVasRightGet);
        }
        if ((dirtyFlags & 0x1880L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, viewModelVasRightLine1Get);
        }
        // VISIBLE when hideTitle is false and GONE when it is true; GONE also takes the bar out of
        // the layout.
        if ((dirtyFlags & 0x1900L) != 0) {
            // api target 1

            this.titleView.setVisibility(viewModelHideTitleGetNot ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        // Click commands are bound only on bit 11 or 12, and all six views pass false as the third
        // argument.
        if ((dirtyFlags & 0x1800L) != 0) {
            // api target 1

            com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter.onClickCommand(this.lyCalendarStart, viewModelStartCalendarOnClickCommand, false);
        }
        if ((dirtyFlags & 0x1800L) != 0) {
            // api target 1

            com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter.onClickCommand(this.lyCalendarLimit, viewModelEndCalendarOnClickCommand, false);
        }
        if ((dirtyFlags & 0x1800L) != 0) {
            // api target 1

            com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter.onClickCommand(this.lyUser, viewModelUserOnClickCommand, false);
        }
        if ((dirtyFlags & 0x1800L) != 0) {
            // api target 1

            com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter.onClickCommand(this.btnSearch, viewModelSearchClick, false);
        }
        if ((dirtyFlags & 0x1800L) != 0) {
            // api target 1

            com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter.onClickCommand(this.lyTradeBack, viewModelBackClick, false);
        }
        if ((dirtyFlags & 0x1800L) != 0) {
            // api target 1

            com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter.onClickCommand(this.ltPrint, viewModelPrintClick, false);
        }
        // Refresh and load-more go through one adapter call, so both commands are always bound
        // together.
        if ((dirtyFlags & 0x1800L) != 0) {
            // api target 1

            com.zaldarel.szpos.binding.viewadapter.twinklingrefreshlayout.ViewAdapter.onRefreshAndLoadMoreCommand(this.refreshLayout, viewModelOnRefreshCommand, viewModelOnLoadMoreCommand);
        }
        // Each list is bound with its item binding; the remaining adapter arguments are left null.
        if ((dirtyFlags & 0x1800L) != 0) {
            // api target 1

            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.orderListView, viewModelItemBindingTrade, viewModelListTrade, null, null, null, null);
        }
        if ((dirtyFlags & 0x1800L) != 0) {
            // api target 1

            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.orderProductListView, viewModelItemBindingOrderProduct, viewModelListOrderProduct, null, null, null, null);
        }
        if ((dirtyFlags & 0x1800L) != 0) {
            // api target 1

            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.orderFeeListView, viewModelItemBindingTradeOrderFee, viewModelListTradeOrderFee, null, null, null, null);
        }
        if ((dirtyFlags & 0x1800L) != 0) {
            // api target 1

            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.orderPaymentListView, viewModelItemBindingTradeOrderPayment, viewModelListTradeOrderPayment, null, null, null, null);
        }
        // Values are pushed into toast_my's variables here; its views change when
        // executeBindingsOn runs at the end.
        if ((dirtyFlags & 0x1a00L) != 0) {
            // api target 1

            this.toastMy.setText(viewModelTipMsgGet);
        }
        if ((dirtyFlags & 0x1c00L) != 0) {
            // api target 1

            this.toastMy.setIco(viewModelTipMsgIcoGet);
        }
        // Only bit 12 triggers this block, so the watchers are attached at construction and on
        // invalidateAll, not on every model change. The listeners look up mViewModel at each edit,
        // so swapping the model needs no new watcher.
        if ((dirtyFlags & 0x1000L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editPluCode, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editPluCodeandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editOrderNo, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editOrderNoandroidTextAttrChanged);
        }
        // Runs the included binding's pending work after its text and icon were set, so the tip
        // updates in the same pass.
        executeBindingsOn(toastMy);
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModelKeyPluCode
        flag 1 (0x2L): viewModelKeyOrderNo
        flag 2 (0x4L): viewModelTradeSearchDateStart
        flag 3 (0x8L): viewModelTradeSearchDateLimit
        flag 4 (0x10L): viewModelSelectedUserName
        flag 5 (0x20L): viewModelVasLeft
        flag 6 (0x40L): viewModelVasRight
        flag 7 (0x80L): viewModelVasRightLine1
        flag 8 (0x100L): viewModelHideTitle
        flag 9 (0x200L): viewModelTipMsg
        flag 10 (0x400L): viewModelTipMsgIco
        flag 11 (0x800L): viewModel
        flag 12 (0x1000L): null
    flag mapping end*/
    //end
}
