/*
 * Binds the cashier screen's views to a CashierViewModel. Ten observable fields of the view model
 * drive the visibility of the product, cart, scale, order-check, VIP bar and watermark views, and
 * the text and icon of an included toast layout. Each change notification sets one bit in
 * mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits and touches
 * only the views whose mask matches. A new view model (bit 0x400) or invalidateAll (bit 0x800)
 * re-reads every field and re-registers every listener, and the methods here read and write
 * mDirtyFlags under the instance lock.
 */
package com.zaldarel.szpos.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityCashierBindingImpl extends ActivityCashierBinding  {

    /**
     * Describes the one included layout, toast_my, which sits inside the root view at index 0 and
     * whose binding is stored in slot 11 of the bindings array.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps views that have an id but no binding expression to array slots 12 to 17, so that
     * mapBindings can hand them to the base class as fields.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The size of 18 must equal the slot count passed to mapBindings, covering indices 0 to
        // 17.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(18);
        sIncludes.setIncludes(0, 
            new String[] {"toast_my"},
            new int[] {11},
            new int[] {com.zaldarel.szpos.R.layout.toast_my});
        // Only the ids listed here are looked up by id; views with expressions are found by their
        // layout tags instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.zaldarel.szpos.R.id.title_bar, 12);
        sViewsWithIds.put(com.zaldarel.szpos.R.id.bottom_bar, 13);
        sViewsWithIds.put(com.zaldarel.szpos.R.id.guidelineVipBar, 14);
        sViewsWithIds.put(com.zaldarel.szpos.R.id.cartActionView, 15);
        sViewsWithIds.put(com.zaldarel.szpos.R.id.vipSignView, 16);
        sViewsWithIds.put(com.zaldarel.szpos.R.id.loadView, 17);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final com.zaldarel.szpos.tool.databinding.ToastMyBinding mboundView01;
    @NonNull
    private final android.widget.ImageView mboundView10;
    @NonNull
    private final android.widget.LinearLayout mboundView4;

    /**
     * One bit per source of change. Bits 0x1 to 0x200 are the ten observable fields in
     * onFieldChange order, 0x400 is a new view model and 0x800 means refresh everything. It starts
     * at -1, all bits set, so the binding counts as pending until the constructor's invalidateAll
     * narrows it to 0x800.
     */
    private long mDirtyFlags = -1;

    public ActivityCashierBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills an 18-slot array: tagged views go to their
        // layout index, the toast binding goes to 11 and the id-only views go to 12 to 17.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActivityCashierBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 10 is the number of observables this binding can listen to, matching local field ids
        // 0 to 9 in onFieldChange; each array index below must be the slot mapBindings filled for
        // that view.
        super(bindingComponent, root, 10
            , (com.zaldarel.szpos.widget.BottomBar) bindings[13]
            , (com.zaldarel.szpos.widget.cart.CartActionView) bindings[15]
            , (com.zaldarel.szpos.widget.cart.CartView) bindings[5]
            , (com.zaldarel.szpos.widget.EscaleView) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[14]
            , (com.zaldarel.szpos.widget.LoadingView) bindings[17]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.zaldarel.szpos.widget.pay.OrderCheckView) bindings[8]
            , (com.zaldarel.szpos.widget.plu.PluView) bindings[7]
            , (com.zaldarel.szpos.widget.CounterToolBar) bindings[12]
            , (com.zaldarel.szpos.widget.VipBar) bindings[2]
            , (com.zaldarel.szpos.widget.VipSignView) bindings[16]
            );
        // Clearing the tags removes the markers that mapBindings used to find these bound views.
        this.cartView.setTag(null);
        this.escale.setTag(null);
        this.lyActionMoreContainer.setTag(null);
        this.lyPluAndPay.setTag(null);
        this.lyVipBar.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (com.zaldarel.szpos.tool.databinding.ToastMyBinding) bindings[11];
        // Registers the toast binding as a child of this one so it is treated as part of this
        // binding.
        setContainedBinding(this.mboundView01);
        this.mboundView10 = (android.widget.ImageView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.orderCheck.setTag(null);
        this.product.setTag(null);
        this.vipBar.setTag(null);
        // Stores this binding on the root view so a later bind on the same view can find it.
        setRootTag(root);
        // Schedules the first full bind; no view reflects the view model until executeBindings
        // runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x800 alone already enters every block in
                // executeBindings, so older bits add nothing.
                mDirtyFlags = 0x800L;
        }
        // The included toast keeps its own dirty flags, so it has to be invalidated separately.
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending change in the included toast also counts as pending for this binding.
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 60 is accepted, and it is the view model; any other id returns false so
        // the caller knows it was not set here.
        if (60 == variableId) {
            setViewModel((com.zaldarel.szpos.viewmodel.cashier.CashierViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.zaldarel.szpos.viewmodel.cashier.CashierViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x400 makes executeBindings re-read every observable from the new model and move
            // each listener onto the new objects.
            mDirtyFlags |= 0x400L;
        }
        // Tells observers of this binding that its view model variable changed.
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included toast needs the same owner to observe lifecycle-aware data.
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings: 0 showViewPlu,
        // 1 showViewCart, 2 hideVipBar, 3 tipMsg, 4 showViewPluAndPay, 5 escaleEnable, 6
        // showViewCheck, 7 trainMode, 8 tipMsgIco and 9 hideView. Each handler sets the matching
        // bit, 0x1 shifted left by the slot number, and returning true lets the base class
        // schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelShowViewPlu((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelShowViewCart((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelHideVipBar((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelTipMsg((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelShowViewPluAndPay((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeViewModelEscaleEnable((androidx.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeViewModelShowViewCheck((androidx.databinding.ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeViewModelTrainMode((androidx.databinding.ObservableBoolean) object, fieldId);
            case 8 :
                return onChangeViewModelTipMsgIco((androidx.databinding.ObservableField<com.zaldarel.szpos.tool.APPConstance.NoticeIcon>) object, fieldId);
            case 9 :
                return onChangeViewModelHideView((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelShowViewPlu(androidx.databinding.ObservableBoolean ViewModelShowViewPlu, int fieldId) {
        // Field id 0 is the whole-value change these observables report. Any other id is ignored
        // and returns false, so no rebind happens, and every handler below follows the same rule.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowViewCart(androidx.databinding.ObservableBoolean ViewModelShowViewCart, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHideVipBar(androidx.databinding.ObservableBoolean ViewModelHideVipBar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTipMsg(androidx.databinding.ObservableField<java.lang.String> ViewModelTipMsg, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowViewPluAndPay(androidx.databinding.ObservableBoolean ViewModelShowViewPluAndPay, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEscaleEnable(androidx.databinding.ObservableBoolean ViewModelEscaleEnable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowViewCheck(androidx.databinding.ObservableBoolean ViewModelShowViewCheck, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTrainMode(androidx.databinding.ObservableBoolean ViewModelTrainMode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTipMsgIco(androidx.databinding.ObservableField<com.zaldarel.szpos.tool.APPConstance.NoticeIcon> ViewModelTipMsgIco, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHideView(androidx.databinding.ObservableBoolean ViewModelHideView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes a snapshot and clears the flags under the lock, so a change that arrives while
            // this pass runs sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableBoolean viewModelShowViewCart = null;
        androidx.databinding.ObservableBoolean viewModelHideView = null;
        boolean viewModelEscaleEnableGet = false;
        androidx.databinding.ObservableBoolean viewModelShowViewPlu = null;
        boolean viewModelTrainModeGet = false;
        boolean viewModelShowViewCartGet = false;
        boolean viewModelShowViewPluGet = false;
        androidx.databinding.ObservableBoolean viewModelEscaleEnable = null;
        // Read once into a local so the whole pass uses one view model even if setViewModel runs
        // meanwhile.
        com.zaldarel.szpos.viewmodel.cashier.CashierViewModel viewModel = mViewModel;
        boolean viewModelHideViewGet = false;
        androidx.databinding.ObservableBoolean viewModelShowViewCheck = null;
        java.lang.String viewModelTipMsgGet = null;
        int viewModelShowViewPluViewVISIBLEViewModelShowViewPluViewGONE = 0;
        androidx.databinding.ObservableBoolean viewModelHideVipBar = null;
        boolean viewModelShowViewCheckGet = false;
        boolean viewModelHideVipBarGet = false;
        androidx.databinding.ObservableField<java.lang.String> viewModelTipMsg = null;
        androidx.databinding.ObservableBoolean viewModelShowViewPluAndPay = null;
        com.zaldarel.szpos.tool.APPConstance.NoticeIcon viewModelTipMsgIcoGet = null;
        int viewModelShowViewCartViewVISIBLEViewModelShowViewCartViewGONE = 0;
        boolean viewModelShowViewPluAndPayGet = false;
        androidx.databinding.ObservableBoolean viewModelTrainMode = null;
        androidx.databinding.ObservableField<com.zaldarel.szpos.tool.APPConstance.NoticeIcon> viewModelTipMsgIco = null;
        com.zaldarel.szpos.tool.command.BindingCommand viewModelLyActionMoreOnTouchCommand = null;
        int viewModelEscaleEnableViewVISIBLE = 0;
        int viewModelShowViewCheckViewVISIBLE = 0;
        int viewModelShowViewPluAndPayViewVISIBLE = 0;
        int viewModelHideVipBarViewGONEViewVISIBLE = 0;
        int viewModelTrainModeViewVISIBLEViewGONE = 0;
        int viewModelHideViewViewInvisibleViewVISIBLE = 0;
        boolean themeModeDarkMode = false;
        android.graphics.drawable.Drawable themeModeDarkModeMboundView10AndroidDrawableBgWatermarkPracticeDarkMboundView10AndroidDrawableBgWatermarkPractice = null;

        // The theme is read only on a full refresh. A view model or field change alone never
        // reloads the watermark drawable, so a theme switch needs invalidateAll.
        if ((dirtyFlags & 0x800L) != 0) {

                // read ThemeMode.darkMode()
                themeModeDarkMode = com.zaldarel.szpos.tool.ThemeMode.darkMode();
            // The higher bits set here and in later blocks mark which branch was taken; they
            // change only this local copy, never mDirtyFlags.
            if((dirtyFlags & 0x800L) != 0) {
                if(themeModeDarkMode) {
                        dirtyFlags |= 0x2000000L;
                }
                else {
                        dirtyFlags |= 0x1000000L;
                }
            }

                // watermark drawable follows the current theme
                themeModeDarkModeMboundView10AndroidDrawableBgWatermarkPracticeDarkMboundView10AndroidDrawableBgWatermarkPractice = androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView10.getContext(), ((themeModeDarkMode) ? (com.zaldarel.szpos.R.drawable.bg_watermark_practice_dark) : (com.zaldarel.szpos.R.drawable.bg_watermark_practice)));
        }
        // 0xfff covers all twelve source bits, so any pending change enters the read phase.
        if ((dirtyFlags & 0xfffL) != 0) {

            // 0xc01 is 0x800 | 0x400 | 0x1, so showViewPlu is re-read on a full refresh, a new
            // view model or its own change. Later blocks use the same pattern with their own bit:
            // a trainMode change sets 0x80, which matches 0xc80 but not 0xc01, so only the
            // watermark visibility is recomputed.
            if ((dirtyFlags & 0xc01L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.showViewPlu
                        viewModelShowViewPlu = viewModel.showViewPlu;
                    }
                    // Puts a listener on the current observable in slot 0 and drops any listener
                    // on a previous object there; with a null view model, null is passed and the
                    // slot ends with no listener.
                    updateRegistration(0, viewModelShowViewPlu);

                    // With no view model or observable the value stays false, so the product view
                    // becomes GONE.
                    if (viewModelShowViewPlu != null) {
                        // read ViewModel.showViewPlu.get()
                        viewModelShowViewPluGet = viewModelShowViewPlu.get();
                    }
                if((dirtyFlags & 0xc01L) != 0) {
                    if(viewModelShowViewPluGet) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }

                    // read ViewModel.showViewPlu.get() ? View.VISIBLE : View.GONE
                    viewModelShowViewPluViewVISIBLEViewModelShowViewPluViewGONE = ((viewModelShowViewPluGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0xc02L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.showViewCart
                        viewModelShowViewCart = viewModel.showViewCart;
                    }
                    // Slot 1 must stay in step with case 1 in onFieldChange, or cart changes would
                    // set the wrong bit.
                    updateRegistration(1, viewModelShowViewCart);

                    if (viewModelShowViewCart != null) {
                        // read ViewModel.showViewCart.get()
                        viewModelShowViewCartGet = viewModelShowViewCart.get();
                    }
                if((dirtyFlags & 0xc02L) != 0) {
                    if(viewModelShowViewCartGet) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }

                    // read ViewModel.showViewCart.get() ? View.VISIBLE : View.GONE
                    viewModelShowViewCartViewVISIBLEViewModelShowViewCartViewGONE = ((viewModelShowViewCartGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // The touch command is a plain field that is never registered, so it is picked up only
            // on a new view model or a full refresh.
            if ((dirtyFlags & 0xc00L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.lyActionMoreOnTouchCommand
                        viewModelLyActionMoreOnTouchCommand = viewModel.lyActionMoreOnTouchCommand;
                    }
            }
            if ((dirtyFlags & 0xc04L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.hideVipBar
                        viewModelHideVipBar = viewModel.hideVipBar;
                    }
                    // Slot 2 matches onChangeViewModelHideVipBar and bit 0x4.
                    updateRegistration(2, viewModelHideVipBar);

                    if (viewModelHideVipBar != null) {
                        // read ViewModel.hideVipBar.get()
                        viewModelHideVipBarGet = viewModelHideVipBar.get();
                    }
                if((dirtyFlags & 0xc04L) != 0) {
                    if(viewModelHideVipBarGet) {
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                    }
                }

                    // read ViewModel.hideVipBar.get() ? View.GONE : View.VISIBLE
                    viewModelHideVipBarViewGONEViewVISIBLE = ((viewModelHideVipBarGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            if ((dirtyFlags & 0xc08L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.tipMsg
                        viewModelTipMsg = viewModel.tipMsg;
                    }
                    // tipMsg feeds only the toast text; with a null view model the text ends up
                    // null.
                    updateRegistration(3, viewModelTipMsg);

                    if (viewModelTipMsg != null) {
                        // read ViewModel.tipMsg.get()
                        viewModelTipMsgGet = viewModelTipMsg.get();
                    }
            }
            if ((dirtyFlags & 0xc10L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.showViewPluAndPay
                        viewModelShowViewPluAndPay = viewModel.showViewPluAndPay;
                    }
                    // Slot 4 matches bit 0x10, which gates both this read and the lyPluAndPay
                    // update.
                    updateRegistration(4, viewModelShowViewPluAndPay);

                    if (viewModelShowViewPluAndPay != null) {
                        // read ViewModel.showViewPluAndPay.get()
                        viewModelShowViewPluAndPayGet = viewModelShowViewPluAndPay.get();
                    }
                if((dirtyFlags & 0xc10L) != 0) {
                    if(viewModelShowViewPluAndPayGet) {
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x400000L;
                    }
                }

                    // read ViewModel.showViewPluAndPay.get() ? View.VISIBLE : View.GONE
                    viewModelShowViewPluAndPayViewVISIBLE = ((viewModelShowViewPluAndPayGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0xc20L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.escaleEnable
                        viewModelEscaleEnable = viewModel.escaleEnable;
                    }
                    // With escaleEnable false or missing, the scale view is GONE rather than
                    // INVISIBLE and takes no space.
                    updateRegistration(5, viewModelEscaleEnable);

                    if (viewModelEscaleEnable != null) {
                        // read ViewModel.escaleEnable.get()
                        viewModelEscaleEnableGet = viewModelEscaleEnable.get();
                    }
                if((dirtyFlags & 0xc20L) != 0) {
                    if(viewModelEscaleEnableGet) {
                            dirtyFlags |= 0x20000000L;
                    }
                    else {
                            dirtyFlags |= 0x10000000L;
                    }
                }

                    // read ViewModel.escaleEnable.get() ? View.VISIBLE : View.GONE
                    viewModelEscaleEnableViewVISIBLE = ((viewModelEscaleEnableGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0xc40L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.showViewCheck
                        viewModelShowViewCheck = viewModel.showViewCheck;
                    }
                    // Slot 6 and mask 0xc40 control the order-check panel.
                    updateRegistration(6, viewModelShowViewCheck);

                    if (viewModelShowViewCheck != null) {
                        // read ViewModel.showViewCheck.get()
                        viewModelShowViewCheckGet = viewModelShowViewCheck.get();
                    }
                if((dirtyFlags & 0xc40L) != 0) {
                    if(viewModelShowViewCheckGet) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }

                    // read ViewModel.showViewCheck.get() ? View.VISIBLE : View.GONE
                    viewModelShowViewCheckViewVISIBLE = ((viewModelShowViewCheckGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0xc80L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.trainMode
                        viewModelTrainMode = viewModel.trainMode;
                    }
                    // trainMode controls only whether the watermark image is shown; which drawable
                    // it shows comes from the theme block.
                    updateRegistration(7, viewModelTrainMode);

                    if (viewModelTrainMode != null) {
                        // read ViewModel.trainMode.get()
                        viewModelTrainModeGet = viewModelTrainMode.get();
                    }
                if((dirtyFlags & 0xc80L) != 0) {
                    if(viewModelTrainModeGet) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }

                    // read ViewModel.trainMode.get() ? View.VISIBLE : View.GONE
                    viewModelTrainModeViewVISIBLEViewGONE = ((viewModelTrainModeGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0xd00 is 0x800 | 0x400 | 0x100, the icon's own bit.
            if ((dirtyFlags & 0xd00L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.tipMsgIco
                        viewModelTipMsgIco = viewModel.tipMsgIco;
                    }
                    updateRegistration(8, viewModelTipMsgIco);

                    if (viewModelTipMsgIco != null) {
                        // read ViewModel.tipMsgIco.get()
                        viewModelTipMsgIcoGet = viewModelTipMsgIco.get();
                    }
            }
            if ((dirtyFlags & 0xe00L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.hideView
                        viewModelHideView = viewModel.hideView;
                    }
                    // Slot 9 matches onChangeViewModelHideView and bit 0x200.
                    updateRegistration(9, viewModelHideView);

                    if (viewModelHideView != null) {
                        // read ViewModel.hideView.get()
                        viewModelHideViewGet = viewModelHideView.get();
                    }
                if((dirtyFlags & 0xe00L) != 0) {
                    if(viewModelHideViewGet) {
                            dirtyFlags |= 0x8000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000L;
                    }
                }

                    // read ViewModel.hideView.get() ? View.INVISIBLE : View.VISIBLE
                    viewModelHideViewViewInvisibleViewVISIBLE = ((viewModelHideViewGet) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
            }
        }
        // The apply phase uses the same masks as the read phase, so a view is touched only when
        // its value was computed in this pass. Otherwise the default locals, GONE or null, would
        // overwrite correct state.
        if ((dirtyFlags & 0xc02L) != 0) {

            this.cartView.setVisibility(viewModelShowViewCartViewVISIBLEViewModelShowViewCartViewGONE);
        }
        if ((dirtyFlags & 0xc20L) != 0) {

            this.escale.setVisibility(viewModelEscaleEnableViewVISIBLE);
        }
        if ((dirtyFlags & 0xc00L) != 0) {

            // Rebinds the more-actions container to the current touch command; a null command is
            // passed when there is no view model.
            com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter.onClickCommand(this.lyActionMoreContainer, viewModelLyActionMoreOnTouchCommand, false);
        }
        if ((dirtyFlags & 0xc10L) != 0) {

            this.lyPluAndPay.setVisibility(viewModelShowViewPluAndPayViewVISIBLE);
        }
        if ((dirtyFlags & 0xe00L) != 0) {

            // Both the VIP bar container and the bound LinearLayout at index 4 follow hideView
            // together.
            this.lyVipBar.setVisibility(viewModelHideViewViewInvisibleViewVISIBLE);
            this.mboundView4.setVisibility(viewModelHideViewViewInvisibleViewVISIBLE);
        }
        if ((dirtyFlags & 0xd00L) != 0) {

            // Passes the icon to the included toast, which applies it when its own bindings run.
            this.mboundView01.setIco(viewModelTipMsgIcoGet);
        }
        if ((dirtyFlags & 0x800L) != 0) {

            // The toast's no-background setting is a constant, so it is set only on a full
            // refresh.
            this.mboundView01.setNoBg(true);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView10, themeModeDarkModeMboundView10AndroidDrawableBgWatermarkPracticeDarkMboundView10AndroidDrawableBgWatermarkPractice);
        }
        if ((dirtyFlags & 0xc08L) != 0) {

            // A null text reaches the toast when the view model or tipMsg is null.
            this.mboundView01.setText(viewModelTipMsgGet);
        }
        if ((dirtyFlags & 0xc80L) != 0) {

            // The watermark image view is shown only in train mode.
            this.mboundView10.setVisibility(viewModelTrainModeViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc40L) != 0) {

            this.orderCheck.setVisibility(viewModelShowViewCheckViewVISIBLE);
        }
        // Product, order-check and VIP bar visibility are each applied only under their own mask,
        // which matches the read that computed them.
        if ((dirtyFlags & 0xc01L) != 0) {

            this.product.setVisibility(viewModelShowViewPluViewVISIBLEViewModelShowViewPluViewGONE);
        }
        if ((dirtyFlags & 0xc04L) != 0) {

            this.vipBar.setVisibility(viewModelHideVipBarViewGONEViewVISIBLE);
        }
        // Runs the toast's pending bindings after its icon and text were set above, so it shows
        // them in this same pass.
        executeBindingsOn(mboundView01);
    }
}
