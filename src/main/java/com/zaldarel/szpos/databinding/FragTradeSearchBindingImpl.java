/*
 * Keeps the views of a trade search screen in step with a TradeSearchViewModel, and writes typed
 * search keys back into it. Each of thirteen observable fields on the view model is registered
 * under a local id from 0 to 12, and a change to it sets the matching bit of mDirtyFlags.
 * setViewModel sets bit 13 (0x2000) and invalidateAll sets bit 14 (0x4000); either path then calls
 * requestRebind, which leads to executeBindings. executeBindings takes and clears the bits,
 * re-reads only the values whose masks overlap them, and writes those values to views, click
 * commands, RecyclerView adapters and the four included bindings. All reads and writes of
 * mDirtyFlags happen under synchronized(this), since field changes and the binding pass may come
 * from different threads.
 */
package com.zaldarel.szpos.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zaldarel.szpos.BR;

/**
 * Binds a TradeSearchViewModel to frag_trade_search: the search keys (two-way), the date range, cashier
 * and machine filters, the four result lists, refresh and load-more, the buttons' commands, the three
 * included title rows and the tip of the included toast_my.
 */
public class FragTradeSearchBindingImpl extends FragTradeSearchBinding  {

    /**
     * Table of included layouts. 30 is the total number of binding slots (indices 0 to 29) that
     * mapBindings fills for this layout. Every slot index used in the constructor must be below
     * 30, or the array access fails.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that carry an id but no binding expression. mapBindings finds them by id rather than
     * by tag and stores each one in the slot given here.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The include table is keyed by slot 0, the root view, so the four included layouts are
        // looked up under it.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(30);
        // The three arrays are parallel: the layout tag at position i fills slot i of the second
        // array using layout resource i of the third. Changing the order of one array without the
        // others would put the wrong binding type into a slot, and the constructor's cast would
        // then fail.
        sIncludes.setIncludes(0, 
            new String[] {"ly_trade_search_title_order", "ly_trade_search_title_payment", "ly_trade_search_title_plu", "toast_my"},
            new int[] {21, 22, 23, 24},
            new int[] {com.zaldarel.szpos.R.layout.ly_trade_search_title_order, com.zaldarel.szpos.R.layout.ly_trade_search_title_payment, com.zaldarel.szpos.R.layout.ly_trade_search_title_plu, com.zaldarel.szpos.R.layout.toast_my});
        // Slots 25 to 29 hold the BottomBar, the plain View, a RelativeLayout, the TabLayout and a
        // TextView, in the order the constructor casts them.
        sViewsWithIds = new android.util.SparseIntArray();
        // Each id must be unique in this table; a second put for the same id would replace the
        // earlier slot number.
        sViewsWithIds.put(com.zaldarel.szpos.R.id.foot, 25);
        sViewsWithIds.put(com.zaldarel.szpos.R.id.lineTitle, 26);
        sViewsWithIds.put(com.zaldarel.szpos.R.id.lyFilter, 27);
        sViewsWithIds.put(com.zaldarel.szpos.R.id.tabLayout, 28);
        sViewsWithIds.put(com.zaldarel.szpos.R.id.tvTitle, 29);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Binding of the included toast_my layout, taken from slot 24. executeBindings gives it tipMsg
     * and tipMsgIco. It is invalidated, given the lifecycle owner, checked for pending work and
     * executed together with the three title bindings.
     */
    @NonNull
    private final com.zaldarel.szpos.tool.databinding.ToastMyBinding toastMy;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener editPluCodeandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when the text in editPluCode changes, through the text watcher that executeBindings
        // attaches under bit 14. It reads the current text as a String and stores it in
        // keyPluCode, so the view model always holds what the user typed.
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
            // If no view model is set yet, or its keyPluCode field is null, the edit is dropped.
            // The view still shows the text, but nothing in the view model records it.
            if ((viewModel) != (null)) {
                viewModelKeyPluCode = viewModel.keyPluCode;
                if ((viewModelKeyPluCode) != (null)) {
                    // ObservableField.set notifies its listeners when it stores a different
                    // object. onChangeViewModelKeyPluCode then sets bit 0x1, and the next pass
                    // writes the same text back through TextViewBindingAdapter.setText. That
                    // adapter leaves the view alone when the text is unchanged, so the loop ends
                    // there and the cursor is not reset.
                    viewModelKeyPluCode.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Mirror of the keyPluCode listener for editOrderNo and keyOrderNo: an edit in that view
     * becomes a set() on keyOrderNo, which in turn marks bit 0x2.
     */
    private androidx.databinding.InverseBindingListener editOrderNoandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Reads the text of editOrderNo at the moment of the change and writes it to keyOrderNo.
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
            // Without a view model or a keyOrderNo field the typed order number is not stored
            // anywhere.
            if ((viewModel) != (null)) {
                viewModelKeyOrderNo = viewModel.keyOrderNo;
                if ((viewModelKeyOrderNo) != (null)) {
                    // Storing a new string triggers onChangeViewModelKeyOrderNo. The rebind that
                    // follows writes identical text, which the text adapter skips.
                    viewModelKeyOrderNo.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same two-way link for editVipNo and keyVipNo; the change it causes is marked with bit 0x4.
     */
    private androidx.databinding.InverseBindingListener editVipNoandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Pulls the current text of editVipNo and pushes it into keyVipNo.
        @Override
        public void onChange() {
            // Inverse of viewModel.keyVipNo.get()
            //         is viewModel.keyVipNo.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editVipNo);
            // localize variables for thread safety
            // viewModel
            com.zaldarel.szpos.activity.more.ordersearch.TradeSearchViewModel viewModel = mViewModel;
            // viewModel.keyVipNo
            androidx.databinding.ObservableField<java.lang.String> viewModelKeyVipNo = null;
            // Null view model or null keyVipNo: the text stays only in the view.
            if ((viewModel) != (null)) {
                viewModelKeyVipNo = viewModel.keyVipNo;
                if ((viewModelKeyVipNo) != (null)) {
                    // The set() here is what makes the value available to the view model; the echo
                    // it causes comes back unchanged to the view.
                    viewModelKeyVipNo.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * Builds the binding for an inflated root. mapBindings walks the view tree and returns an
     * array of 30 slots, filled from the binding tags on views, the include table and the id
     * table, and the private constructor then casts these slots into fields.
     */
    public FragTradeSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast assumes the view in that slot has the stated type. A layout whose views do not
     * match fails here with ClassCastException.
     */
    private FragTradeSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 13 is the number of local observable ids (0 to 12) that this binding may register
        // through updateRegistration. The views follow in the order of the superclass
        // constructor's parameters, not in slot order; for example, slot 7 comes first and slot 6
        // second.
        super(bindingComponent, root, 13
            , (com.zaldarel.szpos.widget.autoComplete.MyAutoEditView) bindings[7]
            , (com.zaldarel.szpos.widget.autoComplete.MyAutoEditView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (com.zaldarel.szpos.widget.ActionEditTextView) bindings[2]
            , (com.zaldarel.szpos.widget.ActionEditTextView) bindings[1]
            , (com.zaldarel.szpos.widget.ActionEditTextView) bindings[3]
            , (com.zaldarel.szpos.widget.BottomBar) bindings[25]
            , (android.view.View) bindings[26]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.RelativeLayout) bindings[27]
            , (android.widget.RelativeLayout) bindings[8]
            , (com.zaldarel.szpos.databinding.LyTradeSearchTitleOrderBinding) bindings[21]
            , (com.zaldarel.szpos.databinding.LyTradeSearchTitlePaymentBinding) bindings[22]
            , (com.zaldarel.szpos.databinding.LyTradeSearchTitlePluBinding) bindings[23]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[19]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (androidx.recyclerview.widget.RecyclerView) bindings[20]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (com.zaldarel.szpos.widget.MyLoadingProgressBar) bindings[10]
            , (com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout) bindings[16]
            , (com.google.android.material.tabs.TabLayout) bindings[28]
            , (com.zaldarel.szpos.widget.TitleBar) bindings[9]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[29]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clearing each tag removes the marker that mapBindings used to find the view, and leaves
        // the tag free for other uses.
        this.mboundView0.setTag(null);
        this.editPluCode.setTag(null);
        this.editOrderNo.setTag(null);
        this.editVipNo.setTag(null);
        this.lyCalendarStart.setTag(null);
        this.lyCalendarLimit.setTag(null);
        this.autoCompleteUser.setTag(null);
        this.autoCompleteMachine.setTag(null);
        this.lyMachine.setTag(null);
        this.titleView.setTag(null);
        this.progressBar.setTag(null);
        this.tvRefund.setTag(null);
        this.lyUser.setTag(null);
        this.btnSearch.setTag(null);
        this.lyTradeBack.setTag(null);
        this.tvPrint.setTag(null);
        this.refreshLayout.setTag(null);
        this.orderListView.setTag(null);
        this.orderProductListView.setTag(null);
        this.orderFeeListView.setTag(null);
        this.orderPaymentListView.setTag(null);
        // setContainedBinding makes this binding the container of each included binding. A rebind
        // that one of them requests is then carried out through this binding's pass, which ends by
        // running each of them.
        setContainedBinding(this.lyTitleOrder);
        setContainedBinding(this.lyTitlePayment);
        setContainedBinding(this.lyTitlePlu);
        // toastMy is cast from slot 24, the position the include table gave to toast_my.
        this.toastMy = (com.zaldarel.szpos.tool.databinding.ToastMyBinding) bindings[24];
        setContainedBinding(this.toastMy);
        // Stores this binding on the root view so it can be looked up from the view later. The
        // invalidateAll call after it marks everything dirty, so the first pass binds every value
        // and attaches the text watchers.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    /**
     * Assigns 0x4000 rather than ORing it in. Every mask in executeBindings contains 0x4000, so
     * the next pass re-reads all values, and any per-field bits set before would add nothing.
     * Example: 0x4000 & 0x6001 = 0x4000, so the keyPluCode block runs even though bit 0 is clear.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4000L;
        }
        // mDirtyFlags does not track the included bindings, so each child is invalidated on its
        // own.
        lyTitleOrder.invalidateAll();
        lyTitlePayment.invalidateAll();
        lyTitlePlu.invalidateAll();
        toastMy.invalidateAll();
        // requestRebind schedules the pass instead of running it at once, so several invalidations
        // made before it runs lead to a single executeBindings.
        requestRebind();
    }

    /**
     * True when this binding or any of the four included bindings has work that has not been
     * executed.
     */
    @Override
    public boolean hasPendingBindings() {
        // The lock covers only the read of this binding's flags; the children are asked outside
        // it, each under its own rules.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (lyTitleOrder.hasPendingBindings()) {
            return true;
        }
        if (lyTitlePayment.hasPendingBindings()) {
            return true;
        }
        if (lyTitlePlu.hasPendingBindings()) {
            return true;
        }
        if (toastMy.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Sets a layout variable by its BR id. The only id known here is BR.viewModel. For any other
     * id the method returns false, so a caller that sets variables generically can tell that this
     * layout has no such variable. An object of the wrong type for viewModel fails the cast with
     * ClassCastException.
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
     * Stores the view model and sets bit 13. Every read block in executeBindings tests a mask that
     * contains 0x2000, so the next pass reads all fields from the new object, and
     * updateRegistration moves each listener from the old observables to the new ones. Null is
     * accepted: the pass then drops all registrations and binds null text and false booleans.
     */
    public void setViewModel(@Nullable com.zaldarel.szpos.activity.more.ordersearch.TradeSearchViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        // ViewDataBinding is itself Observable, so code that observes this binding learns here
        // that its viewModel property changed.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Passes the same lifecycle owner on to all four included bindings, so they follow the same
     * lifecycle as this binding.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        lyTitleOrder.setLifecycleOwner(lifecycleOwner);
        lyTitlePayment.setLifecycleOwner(lifecycleOwner);
        lyTitlePlu.setLifecycleOwner(lifecycleOwner);
        toastMy.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Called by the listener that updateRegistration attached under localFieldId, when that
     * observable reports a change. Ids 0 to 12 map to one handler each, and each id must equal the
     * first argument of the matching updateRegistration call in executeBindings. A true result
     * asks for a rebind; an unknown id returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // The cast trusts that local id 0 is only ever registered with an ObservableField
                // of String.
                return onChangeViewModelKeyPluCode((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelKeyOrderNo((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelKeyVipNo((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelTradeSearchDateStart((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelTradeSearchDateLimit((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelSelectedUserName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelSelectedMachine((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                // Ids 7 to 10 are registered with ObservableBoolean, so these cases cast to that
                // type instead.
                return onChangeViewModelMachineEnable((androidx.databinding.ObservableBoolean) object, fieldId);
            case 8 :
                return onChangeViewModelHideTitle((androidx.databinding.ObservableBoolean) object, fieldId);
            case 9 :
                return onChangeViewModelLoading((androidx.databinding.ObservableBoolean) object, fieldId);
            case 10 :
                return onChangeViewModelShowRefundBtn((androidx.databinding.ObservableBoolean) object, fieldId);
            case 11 :
                return onChangeViewModelTipMsg((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 12 :
                return onChangeViewModelTipMsgIco((androidx.databinding.ObservableField<com.zaldarel.szpos.tool.APPConstance.NoticeIcon>) object, fieldId);
        }
        return false;
    }
    /**
     * Sets bit 0x1 only for BR._all, the property id that ObservableField.set reports for a
     * whole-value change. Any other property id returns false and leaves the flags alone, so no
     * rebind follows.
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
     * Bit 0x2 drives the text of editOrderNo. As with every handler here, the bit is ORed in under
     * the lock, so bits set by other changes before the next pass are kept.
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
     * Bit 0x4 drives the text of editVipNo.
     */
    private boolean onChangeViewModelKeyVipNo(androidx.databinding.ObservableField<java.lang.String> ViewModelKeyVipNo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 drives the text shown in lyCalendarStart.
     */
    private boolean onChangeViewModelTradeSearchDateStart(androidx.databinding.ObservableField<java.lang.String> ViewModelTradeSearchDateStart, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 drives the text shown in lyCalendarLimit.
     */
    private boolean onChangeViewModelTradeSearchDateLimit(androidx.databinding.ObservableField<java.lang.String> ViewModelTradeSearchDateLimit, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 drives the text of autoCompleteUser.
     */
    private boolean onChangeViewModelSelectedUserName(androidx.databinding.ObservableField<java.lang.String> ViewModelSelectedUserName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 drives the text of autoCompleteMachine.
     */
    private boolean onChangeViewModelSelectedMachine(androidx.databinding.ObservableField<java.lang.String> ViewModelSelectedMachine, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 drives whether lyMachine is shown.
     */
    private boolean onChangeViewModelMachineEnable(androidx.databinding.ObservableBoolean ViewModelMachineEnable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100 drives titleView, whose visibility is the inverse of this value.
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
     * Bit 0x200 drives whether progressBar is shown.
     */
    private boolean onChangeViewModelLoading(androidx.databinding.ObservableBoolean ViewModelLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x400 drives whether tvRefund is shown.
     */
    private boolean onChangeViewModelShowRefundBtn(androidx.databinding.ObservableBoolean ViewModelShowRefundBtn, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x800 drives the text of the included toastMy binding.
     */
    private boolean onChangeViewModelTipMsg(androidx.databinding.ObservableField<java.lang.String> ViewModelTipMsg, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x1000 drives the icon of the included toastMy binding.
     */
    private boolean onChangeViewModelTipMsgIco(androidx.databinding.ObservableField<com.zaldarel.szpos.tool.APPConstance.NoticeIcon> ViewModelTipMsgIco, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    /**
     * One binding pass. First it computes every value whose mask overlaps the dirty bits. Then a
     * second series of checks, using the same masks, writes those values to views. A view is
     * therefore touched only when one of its inputs changed, the view model was replaced, or
     * everything was invalidated.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags in one locked step means a change that arrives during this
        // pass sets a fresh bit and leads to another pass, instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what a view receives when the view model or one of its fields is
        // null: null text, null commands and lists, and false. False hides lyMachine, progressBar
        // and tvRefund, but it shows titleView.
        java.lang.String viewModelKeyPluCodeGet = null;
        java.lang.String viewModelKeyOrderNoGet = null;
        java.lang.String viewModelKeyVipNoGet = null;
        java.lang.String viewModelTradeSearchDateStartGet = null;
        java.lang.String viewModelTradeSearchDateLimitGet = null;
        java.lang.String viewModelSelectedUserNameGet = null;
        java.lang.String viewModelSelectedMachineGet = null;
        boolean viewModelMachineEnableGet = false;
        boolean viewModelHideTitleGet = false;
        boolean viewModelHideTitleGetNot = false;
        boolean viewModelLoadingGet = false;
        boolean viewModelShowRefundBtnGet = false;
        com.zaldarel.szpos.tool.command.BindingCommand viewModelStartCalendarOnClickCommand = null;
        com.zaldarel.szpos.tool.command.BindingCommand viewModelEndCalendarOnClickCommand = null;
        com.zaldarel.szpos.tool.command.BindingCommand viewModelUserOnClickCommand = null;
        com.zaldarel.szpos.tool.command.BindingCommand viewModelMachineNoOnClickCommand = null;
        com.zaldarel.szpos.tool.command.BindingCommand viewModelSearchClick = null;
        com.zaldarel.szpos.tool.command.BindingCommand viewModelBackClick = null;
        com.zaldarel.szpos.tool.command.BindingCommand viewModelPrintClick = null;
        com.zaldarel.szpos.tool.command.BindingCommand viewModelRefundClick = null;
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
        // The view model is read once, so the whole pass works against a single object even if
        // setViewModel is called while it runs.
        com.zaldarel.szpos.activity.more.ordersearch.TradeSearchViewModel viewModel = mViewModel;

        // 0x7fff covers bits 0 to 14, so the read phase is skipped only when no bit is set.
        if ((dirtyFlags & 0x7fffL) != 0) {

            // 0x6001 is bit 0 (keyPluCode changed), bit 13 (new view model) and bit 14
            // (invalidateAll) together. After setViewModel the flags are 0x2000, and 0x2000 &
            // 0x6001 = 0x2000, so this block runs.
            if ((dirtyFlags & 0x6001L) != 0) {
                    androidx.databinding.ObservableField<java.lang.String> viewModelKeyPluCode = null;
                    if (viewModel != null) {
                        // read viewModel.keyPluCode
                        viewModelKeyPluCode = viewModel.keyPluCode;
                    }
                    // updateRegistration is called even when the field is null. This removes the
                    // listener left on the previous view model's keyPluCode. Local id 0 must match
                    // case 0 in onFieldChange.
                    updateRegistration(0, viewModelKeyPluCode);

                    if (viewModelKeyPluCode != null) {
                        // read viewModel.keyPluCode.get()
                        viewModelKeyPluCodeGet = viewModelKeyPluCode.get();
                    }
            }

            // Same pattern for each observable field: the mask is the field's own bit plus 0x6000,
            // and the id passed to updateRegistration is that bit's position. For keyOrderNo the
            // bit is 0x2 and the id is 1.
            if ((dirtyFlags & 0x6002L) != 0) {
                    androidx.databinding.ObservableField<java.lang.String> viewModelKeyOrderNo = null;
                    if (viewModel != null) {
                        // read viewModel.keyOrderNo
                        viewModelKeyOrderNo = viewModel.keyOrderNo;
                    }
                    updateRegistration(1, viewModelKeyOrderNo);

                    if (viewModelKeyOrderNo != null) {
                        // read viewModel.keyOrderNo.get()
                        viewModelKeyOrderNoGet = viewModelKeyOrderNo.get();
                    }
            }

            // keyVipNo uses bit 0x4 and id 2.
            if ((dirtyFlags & 0x6004L) != 0) {
                    androidx.databinding.ObservableField<java.lang.String> viewModelKeyVipNo = null;
                    if (viewModel != null) {
                        // read viewModel.keyVipNo
                        viewModelKeyVipNo = viewModel.keyVipNo;
                    }
                    updateRegistration(2, viewModelKeyVipNo);

                    if (viewModelKeyVipNo != null) {
                        // read viewModel.keyVipNo.get()
                        viewModelKeyVipNoGet = viewModelKeyVipNo.get();
                    }
            }

            // The start date uses bit 0x8 and id 3. Its string goes to lyCalendarStart as it is.
            if ((dirtyFlags & 0x6008L) != 0) {
                    androidx.databinding.ObservableField<java.lang.String> viewModelTradeSearchDateStart = null;
                    if (viewModel != null) {
                        // read viewModel.tradeSearchDateStart
                        viewModelTradeSearchDateStart = viewModel.tradeSearchDateStart;
                    }
                    updateRegistration(3, viewModelTradeSearchDateStart);

                    if (viewModelTradeSearchDateStart != null) {
                        // read viewModel.tradeSearchDateStart.get()
                        viewModelTradeSearchDateStartGet = viewModelTradeSearchDateStart.get();
                    }
            }

            // The end date uses bit 0x10 and id 4, and goes to lyCalendarLimit.
            if ((dirtyFlags & 0x6010L) != 0) {
                    androidx.databinding.ObservableField<java.lang.String> viewModelTradeSearchDateLimit = null;
                    if (viewModel != null) {
                        // read viewModel.tradeSearchDateLimit
                        viewModelTradeSearchDateLimit = viewModel.tradeSearchDateLimit;
                    }
                    updateRegistration(4, viewModelTradeSearchDateLimit);

                    if (viewModelTradeSearchDateLimit != null) {
                        // read viewModel.tradeSearchDateLimit.get()
                        viewModelTradeSearchDateLimitGet = viewModelTradeSearchDateLimit.get();
                    }
            }

            // selectedUserName uses bit 0x20 and id 5.
            if ((dirtyFlags & 0x6020L) != 0) {
                    androidx.databinding.ObservableField<java.lang.String> viewModelSelectedUserName = null;
                    if (viewModel != null) {
                        // read viewModel.selectedUserName
                        viewModelSelectedUserName = viewModel.selectedUserName;
                    }
                    updateRegistration(5, viewModelSelectedUserName);

                    if (viewModelSelectedUserName != null) {
                        // read viewModel.selectedUserName.get()
                        viewModelSelectedUserNameGet = viewModelSelectedUserName.get();
                    }
            }

            // selectedMachine uses bit 0x40 and id 6.
            if ((dirtyFlags & 0x6040L) != 0) {
                    androidx.databinding.ObservableField<java.lang.String> viewModelSelectedMachine = null;
                    if (viewModel != null) {
                        // read viewModel.selectedMachine
                        viewModelSelectedMachine = viewModel.selectedMachine;
                    }
                    updateRegistration(6, viewModelSelectedMachine);

                    if (viewModelSelectedMachine != null) {
                        // read viewModel.selectedMachine.get()
                        viewModelSelectedMachineGet = viewModelSelectedMachine.get();
                    }
            }

            // machineEnable uses bit 0x80 and id 7. A missing field leaves the value false, which
            // hides the machine row.
            if ((dirtyFlags & 0x6080L) != 0) {
                    androidx.databinding.ObservableBoolean viewModelMachineEnable = null;
                    if (viewModel != null) {
                        // read viewModel.machineEnable
                        viewModelMachineEnable = viewModel.machineEnable;
                    }
                    updateRegistration(7, viewModelMachineEnable);

                    if (viewModelMachineEnable != null) {
                        // read viewModel.machineEnable.get()
                        viewModelMachineEnableGet = viewModelMachineEnable.get();
                    }
            }

            // hideTitle uses bit 0x100 and id 8.
            if ((dirtyFlags & 0x6100L) != 0) {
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

            // The inverse is computed under the same mask as the read, so it is only ever based on
            // a value from this pass. A missing hideTitle gives true here, which shows the title.
            if ((dirtyFlags & 0x6100L) != 0) {
                    // read !viewModelHideTitleGet
                    viewModelHideTitleGetNot = !viewModelHideTitleGet;
            }

            // loading uses bit 0x200 and id 9.
            if ((dirtyFlags & 0x6200L) != 0) {
                    androidx.databinding.ObservableBoolean viewModelLoading = null;
                    if (viewModel != null) {
                        // read viewModel.loading
                        viewModelLoading = viewModel.loading;
                    }
                    updateRegistration(9, viewModelLoading);

                    if (viewModelLoading != null) {
                        // read viewModel.loading.get()
                        viewModelLoadingGet = viewModelLoading.get();
                    }
            }

            // showRefundBtn uses bit 0x400 and id 10.
            if ((dirtyFlags & 0x6400L) != 0) {
                    androidx.databinding.ObservableBoolean viewModelShowRefundBtn = null;
                    if (viewModel != null) {
                        // read viewModel.showRefundBtn
                        viewModelShowRefundBtn = viewModel.showRefundBtn;
                    }
                    updateRegistration(10, viewModelShowRefundBtn);

                    if (viewModelShowRefundBtn != null) {
                        // read viewModel.showRefundBtn.get()
                        viewModelShowRefundBtnGet = viewModelShowRefundBtn.get();
                    }
            }

            // Commands, item bindings and lists are plain fields, not observables, and get no
            // local id. They are re-read only when the view model is replaced or everything is
            // invalidated (0x6000). Assigning a new command or list to a view model that is
            // already bound does not reach the views until one of those happens.
            if ((dirtyFlags & 0x6000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.startCalendarOnClickCommand
                        viewModelStartCalendarOnClickCommand = viewModel.startCalendarOnClickCommand;
                    }
            }

            if ((dirtyFlags & 0x6000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.endCalendarOnClickCommand
                        viewModelEndCalendarOnClickCommand = viewModel.endCalendarOnClickCommand;
                    }
            }

            if ((dirtyFlags & 0x6000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.userOnClickCommand
                        viewModelUserOnClickCommand = viewModel.userOnClickCommand;
                    }
            }

            if ((dirtyFlags & 0x6000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.machineNoOnClickCommand
                        viewModelMachineNoOnClickCommand = viewModel.machineNoOnClickCommand;
                    }
            }

            if ((dirtyFlags & 0x6000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.searchClick
                        viewModelSearchClick = viewModel.searchClick;
                    }
            }

            if ((dirtyFlags & 0x6000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.backClick
                        viewModelBackClick = viewModel.backClick;
                    }
            }

            if ((dirtyFlags & 0x6000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.printClick
                        viewModelPrintClick = viewModel.printClick;
                    }
            }

            if ((dirtyFlags & 0x6000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.refundClick
                        viewModelRefundClick = viewModel.refundClick;
                    }
            }

            if ((dirtyFlags & 0x6000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.onRefreshCommand
                        viewModelOnRefreshCommand = viewModel.onRefreshCommand;
                    }
            }

            if ((dirtyFlags & 0x6000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.onLoadMoreCommand
                        viewModelOnLoadMoreCommand = viewModel.onLoadMoreCommand;
                    }
            }

            // Each ItemBinding is paired below with the list of the same item type for one
            // RecyclerView, so each pair must stay matched.
            if ((dirtyFlags & 0x6000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.itemBindingTrade
                        viewModelItemBindingTrade = viewModel.itemBindingTrade;
                    }
            }

            if ((dirtyFlags & 0x6000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.listTrade
                        viewModelListTrade = viewModel.listTrade;
                    }
            }

            if ((dirtyFlags & 0x6000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.itemBindingOrderProduct
                        viewModelItemBindingOrderProduct = viewModel.itemBindingOrderProduct;
                    }
            }

            if ((dirtyFlags & 0x6000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.listOrderProduct
                        viewModelListOrderProduct = viewModel.listOrderProduct;
                    }
            }

            if ((dirtyFlags & 0x6000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.itemBindingTradeOrderFee
                        viewModelItemBindingTradeOrderFee = viewModel.itemBindingTradeOrderFee;
                    }
            }

            if ((dirtyFlags & 0x6000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.listTradeOrderFee
                        viewModelListTradeOrderFee = viewModel.listTradeOrderFee;
                    }
            }

            if ((dirtyFlags & 0x6000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.itemBindingTradeOrderPayment
                        viewModelItemBindingTradeOrderPayment = viewModel.itemBindingTradeOrderPayment;
                    }
            }

            if ((dirtyFlags & 0x6000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.listTradeOrderPayment
                        viewModelListTradeOrderPayment = viewModel.listTradeOrderPayment;
                    }
            }

            // 0x6800 adds bit 11 for tipMsg, which uses local id 11.
            if ((dirtyFlags & 0x6800L) != 0) {
                    androidx.databinding.ObservableField<java.lang.String> viewModelTipMsg = null;
                    if (viewModel != null) {
                        // read viewModel.tipMsg
                        viewModelTipMsg = viewModel.tipMsg;
                    }
                    updateRegistration(11, viewModelTipMsg);

                    if (viewModelTipMsg != null) {
                        // read viewModel.tipMsg.get()
                        viewModelTipMsgGet = viewModelTipMsg.get();
                    }
            }

            // 0x7000 is 0x1000 | 0x2000 | 0x4000: bit 12 for tipMsgIco with local id 12, plus the
            // view model and invalidate bits.
            if ((dirtyFlags & 0x7000L) != 0) {
                    androidx.databinding.ObservableField<com.zaldarel.szpos.tool.APPConstance.NoticeIcon> viewModelTipMsgIco = null;
                    if (viewModel != null) {
                        // read viewModel.tipMsgIco
                        viewModelTipMsgIco = viewModel.tipMsgIco;
                    }
                    updateRegistration(12, viewModelTipMsgIco);

                    if (viewModelTipMsgIco != null) {
                        // read viewModel.tipMsgIco.get()
                        viewModelTipMsgIcoGet = viewModelTipMsgIco.get();
                    }
            }
        }
        // Apply phase. Each check repeats the mask used to read its value, so a view only ever
        // receives a value computed in this pass, never a default left from a block that was
        // skipped.
        if ((dirtyFlags & 0x6001L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editPluCode, viewModelKeyPluCodeGet);
        }
        if ((dirtyFlags & 0x6002L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editOrderNo, viewModelKeyOrderNoGet);
        }
        if ((dirtyFlags & 0x6004L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editVipNo, viewModelKeyVipNoGet);
        }
        // The date strings are set as text on the calendar containers, which also receive click
        // commands further down.
        if ((dirtyFlags & 0x6008L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.lyCalendarStart, viewModelTradeSearchDateStartGet);
        }
        if ((dirtyFlags & 0x6010L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.lyCalendarLimit, viewModelTradeSearchDateLimitGet);
        }
        if ((dirtyFlags & 0x6020L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.autoCompleteUser, viewModelSelectedUserNameGet);
        }
        if ((dirtyFlags & 0x6040L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.autoCompleteMachine, viewModelSelectedMachineGet);
        }
        // GONE rather than INVISIBLE, so a hidden row takes no space in the layout.
        if ((dirtyFlags & 0x6080L) != 0) {
            // api target 1

            this.lyMachine.setVisibility(viewModelMachineEnableGet ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        // Uses the inverted hideTitle value, so titleView is visible exactly when hideTitle is
        // false.
        if ((dirtyFlags & 0x6100L) != 0) {
            // api target 1

            this.titleView.setVisibility(viewModelHideTitleGetNot ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        if ((dirtyFlags & 0x6200L) != 0) {
            // api target 1

            this.progressBar.setVisibility(viewModelLoadingGet ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        if ((dirtyFlags & 0x6400L) != 0) {
            // api target 1

            this.tvRefund.setVisibility(viewModelShowRefundBtnGet ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        // Click commands are bound to the calendar, user and machine containers and to the
        // buttons. The false argument is passed unchanged to ViewAdapter.onClickCommand. A null
        // command is passed as it is when there is no view model.
        if ((dirtyFlags & 0x6000L) != 0) {
            // api target 1

            com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter.onClickCommand(this.lyCalendarStart, viewModelStartCalendarOnClickCommand, false);
        }
        if ((dirtyFlags & 0x6000L) != 0) {
            // api target 1

            com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter.onClickCommand(this.lyCalendarLimit, viewModelEndCalendarOnClickCommand, false);
        }
        if ((dirtyFlags & 0x6000L) != 0) {
            // api target 1

            com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter.onClickCommand(this.lyUser, viewModelUserOnClickCommand, false);
        }
        if ((dirtyFlags & 0x6000L) != 0) {
            // api target 1

            com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter.onClickCommand(this.lyMachine, viewModelMachineNoOnClickCommand, false);
        }
        if ((dirtyFlags & 0x6000L) != 0) {
            // api target 1

            com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter.onClickCommand(this.btnSearch, viewModelSearchClick, false);
        }
        if ((dirtyFlags & 0x6000L) != 0) {
            // api target 1

            com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter.onClickCommand(this.lyTradeBack, viewModelBackClick, false);
        }
        if ((dirtyFlags & 0x6000L) != 0) {
            // api target 1

            com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter.onClickCommand(this.tvPrint, viewModelPrintClick, false);
        }
        // tvRefund gets its click command even while it is hidden; its visibility is controlled
        // separately by showRefundBtn.
        if ((dirtyFlags & 0x6000L) != 0) {
            // api target 1

            com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter.onClickCommand(this.tvRefund, viewModelRefundClick, false);
        }
        // Refresh and load-more are bound in one call, so both commands are replaced together
        // whenever the view model changes.
        if ((dirtyFlags & 0x6000L) != 0) {
            // api target 1

            com.zaldarel.szpos.binding.viewadapter.twinklingrefreshlayout.ViewAdapter.onRefreshAndLoadMoreCommand(this.refreshLayout, viewModelOnRefreshCommand, viewModelOnLoadMoreCommand);
        }
        // setAdapter from the binding collection adapter library connects each RecyclerView to its
        // item binding and list. This binding registers no listener on the lists, so changes
        // inside a list are not tracked by mDirtyFlags. The four trailing nulls leave the optional
        // adapter arguments unset.
        if ((dirtyFlags & 0x6000L) != 0) {
            // api target 1

            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.orderListView, viewModelItemBindingTrade, viewModelListTrade, null, null, null, null);
        }
        if ((dirtyFlags & 0x6000L) != 0) {
            // api target 1

            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.orderProductListView, viewModelItemBindingOrderProduct, viewModelListOrderProduct, null, null, null, null);
        }
        if ((dirtyFlags & 0x6000L) != 0) {
            // api target 1

            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.orderFeeListView, viewModelItemBindingTradeOrderFee, viewModelListTradeOrderFee, null, null, null, null);
        }
        if ((dirtyFlags & 0x6000L) != 0) {
            // api target 1

            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.orderPaymentListView, viewModelItemBindingTradeOrderPayment, viewModelListTradeOrderPayment, null, null, null, null);
        }
        // The three title rows receive the whole view model and bind their own fields from it.
        // Their pending work runs in the executeBindingsOn calls at the end of this pass.
        if ((dirtyFlags & 0x6000L) != 0) {
            // api target 1

            this.lyTitleOrder.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x6000L) != 0) {
            // api target 1

            this.lyTitlePayment.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x6000L) != 0) {
            // api target 1

            this.lyTitlePlu.setViewModel(viewModel);
        }
        // The toast message and its icon have separate bits, so a new message alone does not reset
        // the icon.
        if ((dirtyFlags & 0x6800L) != 0) {
            // api target 1

            this.toastMy.setText(viewModelTipMsgGet);
        }
        if ((dirtyFlags & 0x7000L) != 0) {
            // api target 1

            this.toastMy.setIco(viewModelTipMsgIcoGet);
        }
        // Only bit 14 attaches the text watchers. They read mViewModel when they fire, so a new
        // view model needs no new watcher. The BeforeTextChanged, OnTextChanged and
        // AfterTextChanged callbacks are null, which leaves the inverse listener as the only
        // callback.
        if ((dirtyFlags & 0x4000L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editPluCode, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editPluCodeandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editOrderNo, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editOrderNoandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editVipNo, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editVipNoandroidTextAttrChanged);
        }
        // Runs the pending bindings of the included layouts last, after this pass has given them
        // the view model, text and icon, so they show the new values in the same pass.
        executeBindingsOn(lyTitleOrder);
        executeBindingsOn(lyTitlePayment);
        executeBindingsOn(lyTitlePlu);
        executeBindingsOn(toastMy);
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModelKeyPluCode
        flag 1 (0x2L): viewModelKeyOrderNo
        flag 2 (0x4L): viewModelKeyVipNo
        flag 3 (0x8L): viewModelTradeSearchDateStart
        flag 4 (0x10L): viewModelTradeSearchDateLimit
        flag 5 (0x20L): viewModelSelectedUserName
        flag 6 (0x40L): viewModelSelectedMachine
        flag 7 (0x80L): viewModelMachineEnable
        flag 8 (0x100L): viewModelHideTitle
        flag 9 (0x200L): viewModelLoading
        flag 10 (0x400L): viewModelShowRefundBtn
        flag 11 (0x800L): viewModelTipMsg
        flag 12 (0x1000L): viewModelTipMsgIco
        flag 13 (0x2000L): viewModel
        flag 14 (0x4000L): null
    flag mapping end*/
    //end
}
