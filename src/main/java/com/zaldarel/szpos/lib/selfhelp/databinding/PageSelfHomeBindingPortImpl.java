/*
 * Binds a home page layout of 27 mapped views, two of them included layouts, to a
 * SelfHomeViewModel through the AndroidX data binding runtime. Setting the view model or calling
 * invalidateAll marks bits in mDirtyFlags and requests a rebind. Each of the sixteen observable
 * fields read from the view model is registered under its own local field id, and a change to one
 * of them sets its matching bit through onFieldChange. executeBindings takes and clears those bits
 * under the object lock, reads only the dirty observables, derives visibilities, alpha, text and a
 * background, writes them to the views and then runs the two included bindings. Text typed into
 * etHomeScan flows back into viewModel.scanCode through an inverse binding listener, so that one
 * field is two-way while every other value only flows from the view model to the views.
 */
package com.zaldarel.szpos.lib.selfhelp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.zaldarel.szpos.lib.selfhelp.BR;

/**
 * Concrete binding for the page. View fields inherited from PageSelfHomeBinding, such as adPic,
 * etHomeScan, progressBar and tvStore, arrive through the super constructor. The private fields
 * declared here are only reachable from this class and are written only in executeBindings.
 */
public class PageSelfHomeBindingPortImpl extends PageSelfHomeBinding  {

    /**
     * Tells mapBindings which include tags of the root expand into nested bindings. It is filled
     * once in the static block and shared by every instance.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps resource ids of views that have an id but no binding expression to their slots in the
     * bindings array, so mapBindings can place those views too.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 27 is the size of the bindings array. Slots 0 to 20 are tagged views, 21 and 22 are the
        // included bindings, and 23 to 26 are the id-only views added below.
        sIncludes = new ViewDataBinding.IncludedLayouts(27);
        // Slot 0 is the root that holds both include tags. The two names, the slots 21 and 22 and
        // the two layout ids are parallel arrays and must stay in the same order.
        sIncludes.setIncludes(0, 
            new String[] {"dialog_loading_for_view", "toast_my"},
            new int[] {21, 22},
            new int[] {com.zaldarel.szpos.tool.R.layout.dialog_loading_for_view, com.zaldarel.szpos.tool.R.layout.toast_my});
        // These four views are found by id rather than by tag. The constructor casts slot 23 to
        // ImageView, slot 24 to View, slot 25 to HostSwitchView and slot 26 to ConfirmView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.zaldarel.szpos.lib.selfhelp.R.id.test, 23);
        sViewsWithIds.put(com.zaldarel.szpos.lib.selfhelp.R.id.baseline, 24);
        sViewsWithIds.put(com.zaldarel.szpos.lib.selfhelp.R.id.hostSwitchView, 25);
        sViewsWithIds.put(com.zaldarel.szpos.lib.selfhelp.R.id.confirmView, 26);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    /**
     * Nested binding for the included loading layout. Its text comes from viewModel.dialogMsg.
     */
    @NonNull
    private final com.zaldarel.szpos.tool.databinding.DialogLoadingForViewBinding loadingBinding;
    /**
     * Nested binding for the included toast layout. It receives tipMsg, tipMsgIco and a constant
     * noBg flag of true.
     */
    @NonNull
    private final com.zaldarel.szpos.tool.databinding.ToastMyBinding toastBinding;
    /**
     * Row holding the sign buttons. It is INVISIBLE when vipSignType is -1 and VISIBLE for any
     * other value.
     */
    @NonNull
    private final android.widget.LinearLayout signTypeLayout;
    /**
     * Shown only when vipSignType is 1. A click runs viewModel.startClick.
     */
    @NonNull
    private final android.widget.TextView startView;
    /**
     * Shown when vipSignType is 1 or 2. A click runs viewModel.signClick.
     */
    @NonNull
    private final android.widget.TextView signView;
    /**
     * Shown only when vipSignType is 0. It shares startClick with startView, so both start buttons
     * trigger the same command.
     */
    @NonNull
    private final android.widget.TextView startSecondView;
    /**
     * Its text, visibility and background all come from the view model. It is hidden when
     * netTipMsg is null or empty, and its background is green or red depending on netConnected.
     */
    @NonNull
    private final android.widget.TextView netTipView;
    /**
     * Visible only while gotNewVersion is true; otherwise GONE.
     */
    @NonNull
    private final android.view.View newVersionView;
    /**
     * Shows viewModel.cashierName as plain text.
     */
    @NonNull
    private final android.widget.TextView cashierNameView;
    /**
     * One of four corner areas. Each gets its own click command with true as the third argument,
     * while the buttons pass false.
     */
    @NonNull
    private final android.view.View areaLeftTopView;
    /**
     * Besides its click command, this area's clickable flag follows viewModel.syncEntranceEnable.
     */
    @NonNull
    private final android.view.View areaRightTopView;
    @NonNull
    private final android.view.View areaLeftBtmView;
    @NonNull
    private final android.view.View areaRightBtmView;
    /**
     * Its alpha is set to 1 or 0 from reprintVisible. Its visibility is never changed in this
     * class.
     */
    @NonNull
    private final android.widget.TextView reprintButtonView;
    /**
     * Receives only a long-click command, viewModel.testClick, and no plain click command.
     */
    @NonNull
    private final android.widget.TextView testView;
    // Inverse Binding Event Handlers
    private InverseBindingListener etHomeScanandroidTextAttrChanged = new InverseBindingListener() {
        // Runs when etHomeScan's text changes, once executeBindings has installed the watcher. It
        // reads the current text and writes it into viewModel.scanCode. If the view model or its
        // scanCode field is null, the typed text is dropped and nothing is stored. A stored value
        // makes scanCode notify, which sets bit 0x2 through onFieldChange, so the next pass passes
        // the same text back to etHomeScan.
        @Override
        public void onChange() {
            // Inverse of viewModel.scanCode.get()
            //         is viewModel.scanCode.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etHomeScan);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.scanCode != null
            boolean viewModelScanCodeJavaLangObjectNull = false;
            // viewModel
            com.zaldarel.szpos.selfhelp.viewmodel.SelfHomeViewModel viewModel = mViewModel;
            // viewModel.scanCode
            androidx.databinding.ObservableField<java.lang.String> viewModelScanCode = null;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelScanCode = viewModel.scanCode;

                viewModelScanCodeJavaLangObjectNull = (viewModelScanCode) != (null);
                if (viewModelScanCodeJavaLangObjectNull) {

                    // This is the only place the binding writes into the view model. The cast has
                    // no effect on a String value.
                    viewModelScanCode.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // General
    private long mDirtyFlags = -1L;
    /**
     * Inflation entry point. mapBindings walks root and fills a 27-slot array using sIncludes and
     * sViewsWithIds, and the private constructor then unpacks that array into fields.
     */
    public PageSelfHomeBindingPortImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    /**
     * The 16 passed to super is the number of local field ids, one for each observable registered
     * in executeBindings (ids 0 to 15). The casts assume the layout puts these exact view types at
     * these slots; any mismatch fails here with ClassCastException. The fourth argument is passed
     * as null instead of being taken from the array.
     */
    private PageSelfHomeBindingPortImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 16
            , (android.widget.ImageView) bindings[2]
            , (com.zaldarel.szpos.widget.AdVideoPlayer) bindings[1]
            , (android.view.View) bindings[24]
            , null
            , (com.zaldarel.szpos.widget.ConfirmView) bindings[26]
            , (com.zaldarel.szpos.widget.NoKeypadEditTextView) bindings[14]
            , (com.zaldarel.szpos.widget.HostSwitchView) bindings[25]
            , (com.zaldarel.szpos.widget.MyLoadingProgressBar) bindings[3]
            , (com.zaldarel.szpos.widget.ReprintView) bindings[20]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            );
        // Clears the tags that marked views for mapBindings, now that each view is held in a
        // field.
        this.adPic.setTag(null);
        this.adPlayerView.setTag(null);
        this.etHomeScan.setTag(null);
        // Slot 0 is the root layout, the same view that setRootTag receives below.
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Slots 21 and 22 hold bindings, not views. setContainedBinding attaches each one to this
        // binding as its container.
        this.loadingBinding = (com.zaldarel.szpos.tool.databinding.DialogLoadingForViewBinding) bindings[21];
        setContainedBinding(this.loadingBinding);
        this.toastBinding = (com.zaldarel.szpos.tool.databinding.ToastMyBinding) bindings[22];
        setContainedBinding(this.toastBinding);
        this.signTypeLayout = (android.widget.LinearLayout) bindings[10];
        this.signTypeLayout.setTag(null);
        this.startView = (android.widget.TextView) bindings[11];
        this.startView.setTag(null);
        this.signView = (android.widget.TextView) bindings[12];
        this.signView.setTag(null);
        this.startSecondView = (android.widget.TextView) bindings[13];
        this.startSecondView.setTag(null);
        this.netTipView = (android.widget.TextView) bindings[15];
        this.netTipView.setTag(null);
        this.newVersionView = (android.view.View) bindings[18];
        this.newVersionView.setTag(null);
        this.cashierNameView = (android.widget.TextView) bindings[19];
        this.cashierNameView.setTag(null);
        this.areaLeftTopView = (android.view.View) bindings[4];
        this.areaLeftTopView.setTag(null);
        this.areaRightTopView = (android.view.View) bindings[5];
        this.areaRightTopView.setTag(null);
        this.areaLeftBtmView = (android.view.View) bindings[6];
        this.areaLeftBtmView.setTag(null);
        this.areaRightBtmView = (android.view.View) bindings[7];
        this.areaRightBtmView.setTag(null);
        this.reprintButtonView = (android.widget.TextView) bindings[8];
        this.reprintButtonView.setTag(null);
        this.testView = (android.widget.TextView) bindings[9];
        this.testView.setTag(null);
        this.progressBar.setTag(null);
        this.reprintView.setTag(null);
        this.tvStore.setTag(null);
        this.tvVersion.setTag(null);
        // Links the root view back to this binding, so the binding can later be found from the
        // view.
        setRootTag(root);
        // Marks everything dirty and requests the first pass. Without it the views would keep
        // layout defaults until some observable changed.
        invalidateAll();
    }

    /**
     * Bits 0x1 to 0x8000 of mDirtyFlags stand for the sixteen observables, 0x10000 for the
     * viewModel variable and 0x20000 for a full refresh. This method assigns 0x20000 rather than
     * ORing it in. That bit alone passes every check in executeBindings, because each mask there
     * includes 0x20000, so earlier partial bits are already covered. Both included bindings are
     * invalidated as well, and then one rebind is requested.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20000L;
        }
        loadingBinding.invalidateAll();
        toastBinding.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true while this binding or either included binding has work queued. The lock guards
     * only the read of mDirtyFlags; the nested checks run outside it.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (loadingBinding.hasPendingBindings()) {
            return true;
        }
        if (toastBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only BR.viewModel is accepted. For any other id nothing changes and false is returned, which
     * tells the caller this layout has no such variable. A value that is not a SelfHomeViewModel
     * fails the cast with ClassCastException.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.zaldarel.szpos.selfhelp.viewmodel.SelfHomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the reference before setting 0x10000, so a pass triggered by the request reads the
     * new model. That bit makes every group re-read and re-register its observable on the new
     * model's fields, and also refreshes the click commands, which have no listeners of their own.
     * A null model is allowed and every value falls back to its default. For example, vipSignType
     * then reads 0, so the row shows only startSecondView, netTipView is hidden and gets the red
     * background, and adPlayerView is shown while adPic is GONE.
     */
    public void setViewModel(@Nullable com.zaldarel.szpos.selfhelp.viewmodel.SelfHomeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10000L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Forwards the owner to both included bindings, so they follow the same lifecycle as this one.
     */
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        loadingBinding.setLifecycleOwner(lifecycleOwner);
        toastBinding.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * localFieldId is the id passed to updateRegistration in executeBindings, so these cases must
     * keep that numbering, from 0 for syncEntranceEnable to 15 for netConnected. Any other id
     * returns false. Each handler reacts only to BR._all, sets its own bit and returns true, which
     * reports that the change affects this layout.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSyncEntranceEnable((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelScanCode((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelNetTipMsg((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelAdLoading((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModelVersionName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelStoreName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelVipSignType((androidx.databinding.ObservableInt) object, fieldId);
            case 7 :
                return onChangeViewModelTipMsg((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeViewModelShowReprintView((androidx.databinding.ObservableBoolean) object, fieldId);
            case 9 :
                return onChangeViewModelReprintVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 10 :
                return onChangeViewModelDialogMsg((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 11 :
                return onChangeViewModelTipMsgIco((androidx.databinding.ObservableField<com.zaldarel.szpos.tool.APPConstance.NoticeIcon>) object, fieldId);
            case 12 :
                return onChangeViewModelGotNewVersion((androidx.databinding.ObservableBoolean) object, fieldId);
            case 13 :
                return onChangeViewModelAdIsPic((androidx.databinding.ObservableBoolean) object, fieldId);
            case 14 :
                return onChangeViewModelCashierName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 15 :
                return onChangeViewModelNetConnected((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Bit 0x1 drives whether areaRightTopView is clickable.
     */
    private boolean onChangeViewModelSyncEntranceEnable(androidx.databinding.ObservableBoolean ViewModelSyncEntranceEnable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 drives etHomeScan's text.
     */
    private boolean onChangeViewModelScanCode(androidx.databinding.ObservableField<java.lang.String> ViewModelScanCode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 drives netTipView's text and its visibility.
     */
    private boolean onChangeViewModelNetTipMsg(androidx.databinding.ObservableField<java.lang.String> ViewModelNetTipMsg, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 drives progressBar's visibility.
     */
    private boolean onChangeViewModelAdLoading(androidx.databinding.ObservableBoolean ViewModelAdLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 drives tvVersion's text.
     */
    private boolean onChangeViewModelVersionName(androidx.databinding.ObservableField<java.lang.String> ViewModelVersionName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 drives tvStore's text.
     */
    private boolean onChangeViewModelStoreName(androidx.databinding.ObservableField<java.lang.String> ViewModelStoreName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 drives the sign row and its three buttons together.
     */
    private boolean onChangeViewModelVipSignType(androidx.databinding.ObservableInt ViewModelVipSignType, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 drives the included toast's text.
     */
    private boolean onChangeViewModelTipMsg(androidx.databinding.ObservableField<java.lang.String> ViewModelTipMsg, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100 drives reprintView's visibility.
     */
    private boolean onChangeViewModelShowReprintView(androidx.databinding.ObservableBoolean ViewModelShowReprintView, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x200 drives reprintButtonView's alpha.
     */
    private boolean onChangeViewModelReprintVisible(androidx.databinding.ObservableBoolean ViewModelReprintVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x400 drives the included loading layout's text.
     */
    private boolean onChangeViewModelDialogMsg(androidx.databinding.ObservableField<java.lang.String> ViewModelDialogMsg, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x800 drives the included toast's icon.
     */
    private boolean onChangeViewModelTipMsgIco(androidx.databinding.ObservableField<com.zaldarel.szpos.tool.APPConstance.NoticeIcon> ViewModelTipMsgIco, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x1000 drives newVersionView's visibility.
     */
    private boolean onChangeViewModelGotNewVersion(androidx.databinding.ObservableBoolean ViewModelGotNewVersion, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2000 drives which of adPic and adPlayerView is shown.
     */
    private boolean onChangeViewModelAdIsPic(androidx.databinding.ObservableBoolean ViewModelAdIsPic, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4000 drives cashierNameView's text.
     */
    private boolean onChangeViewModelCashierName(androidx.databinding.ObservableField<java.lang.String> ViewModelCashierName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8000 drives netTipView's background.
     */
    private boolean onChangeViewModelNetConnected(androidx.databinding.ObservableBoolean ViewModelNetConnected, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies mDirtyFlags and resets it to 0 under the lock, so a change that arrives mid-pass sets
     * bits for a later pass instead of being lost. The method has two phases: it first reads and
     * derives values for each dirty group, and then writes them to the views. The local copy also
     * gains bits above 0x20000 that record which branch a derived value took. These bits are never
     * written back to mDirtyFlags.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zaldarel.szpos.selfhelp.viewmodel.SelfHomeViewModel viewModel = mViewModel;
        // The defaults below are what the views receive when the view model or one of its fields
        // is null: false, 0, 0.0f or null.
        com.zaldarel.szpos.tool.command.BindingCommand<java.lang.Void> viewModelAreaRightTopClick = null;
        com.zaldarel.szpos.tool.command.BindingCommand<java.lang.Void> viewModelAreaLeftTopClick = null;
        com.zaldarel.szpos.tool.command.BindingCommand<java.lang.Void> viewModelTestClick = null;
        com.zaldarel.szpos.tool.command.BindingCommand<java.lang.Void> viewModelAreaRightBtmClick = null;
        com.zaldarel.szpos.tool.command.BindingCommand<java.lang.Void> viewModelAreaLeftBtmClick = null;
        com.zaldarel.szpos.tool.command.BindingCommand<java.lang.Void> viewModelSignClick = null;
        com.zaldarel.szpos.tool.command.BindingCommand<java.lang.Void> viewModelReprintClick = null;
        com.zaldarel.szpos.tool.command.BindingCommand<java.lang.Void> viewModelNetTipClick = null;
        com.zaldarel.szpos.tool.command.BindingCommand<java.lang.Void> viewModelStartClick = null;
        boolean viewModelSyncEntranceEnableGet = false;
        java.lang.String viewModelScanCodeGet = null;
        java.lang.String viewModelNetTipMsgGet = null;
        int viewModelNetTipMsgEmptyViewGONEViewVISIBLE = 0;
        int viewModelAdLoadingViewVISIBLEViewGONE = 0;
        java.lang.String viewModelVersionNameGet = null;
        java.lang.String viewModelStoreNameGet = null;
        int viewModelVipSignTypeGet = 0;
        boolean viewModelVipSignTypeOne = false;
        boolean viewModelVipSignTypeTwo = false;
        int viewModelVipSignTypeNotNeg1ViewVISIBLEViewINVISIBLE = 0;
        int viewModelVipSignTypeZeroViewVISIBLEViewGONE = 0;
        int viewModelVipSignTypeOneViewVISIBLEViewGONE = 0;
        boolean viewModelVipSignTypeOneOrTwo = false;
        int viewModelVipSignTypeOneOrTwoViewVISIBLEViewGONE = 0;
        java.lang.String viewModelTipMsgGet = null;
        int viewModelShowReprintViewViewVISIBLEViewGONE = 0;
        float viewModelReprintVisibleFloat10Float00 = 0.0f;
        java.lang.String viewModelDialogMsgGet = null;
        com.zaldarel.szpos.tool.APPConstance.NoticeIcon viewModelTipMsgIcoGet = null;
        int viewModelGotNewVersionViewVISIBLEViewGONE = 0;
        int viewModelAdIsPicViewGONEViewVISIBLE = 0;
        int viewModelAdIsPicViewVISIBLEViewGONE = 0;
        java.lang.String viewModelCashierNameGet = null;
        android.graphics.drawable.Drawable viewModelNetConnectedBgGreenBgRed = null;

        // 0x3ffff covers all eighteen stored bits. If none are set, no value is read and none of
        // the writes below run; only the included bindings are executed.
        if ((dirtyFlags & 0x3ffffL) != 0) {

            // Commands are plain fields, not observables, so they are read again only when the
            // view model is set (0x10000) or on a full refresh (0x20000).
            if ((dirtyFlags & 0x30000L) != 0) {
                if (viewModel != null) {
                    viewModelAreaRightTopClick = viewModel.areaRightTopClick;
                    viewModelAreaLeftTopClick = viewModel.areaLeftTopClick;
                    viewModelTestClick = viewModel.testClick;
                    viewModelAreaRightBtmClick = viewModel.areaRightBtmClick;
                    viewModelAreaLeftBtmClick = viewModel.areaLeftBtmClick;
                    viewModelSignClick = viewModel.signClick;
                    viewModelReprintClick = viewModel.reprintClick;
                    viewModelNetTipClick = viewModel.netTipClick;
                    viewModelStartClick = viewModel.startClick;
                }
            }
            // Every block below follows one pattern. Its mask is the field's own bit plus 0x30000,
            // so a new model or a full refresh also enters it. It re-registers local field id N on
            // the current field before reading it, and passing null drops the old listener, so the
            // listener always tracks the field of the model that is set now.
            if ((dirtyFlags & 0x30001L) != 0) {
                androidx.databinding.ObservableBoolean viewModelSyncEntranceEnable = null;
                if (viewModel != null) {
                    viewModelSyncEntranceEnable = viewModel.syncEntranceEnable;
                }
                updateRegistration(0, viewModelSyncEntranceEnable);
                if (viewModelSyncEntranceEnable != null) {
                    viewModelSyncEntranceEnableGet = viewModelSyncEntranceEnable.get();
                }
            }
            if ((dirtyFlags & 0x30002L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> viewModelScanCode = null;
                if (viewModel != null) {
                    viewModelScanCode = viewModel.scanCode;
                }
                updateRegistration(1, viewModelScanCode);
                if (viewModelScanCode != null) {
                    viewModelScanCodeGet = viewModelScanCode.get();
                }
            }
            if ((dirtyFlags & 0x30004L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> viewModelNetTipMsg = null;
                if (viewModel != null) {
                    viewModelNetTipMsg = viewModel.netTipMsg;
                }
                updateRegistration(2, viewModelNetTipMsg);
                if (viewModelNetTipMsg != null) {
                    viewModelNetTipMsgGet = viewModelNetTipMsg.get();
                }
                // TextUtils.isEmpty is true for both null and an empty string, so either one hides
                // the tip. Any non-empty message, such as "offline", shows it.
                boolean viewModelNetTipMsgEmpty = android.text.TextUtils.isEmpty(viewModelNetTipMsgGet);
                if ((dirtyFlags & 0x30004L) != 0) {
                    dirtyFlags |= viewModelNetTipMsgEmpty ? 0x8000000000L : 0x4000000000L;
                }
                viewModelNetTipMsgEmptyViewGONEViewVISIBLE = viewModelNetTipMsgEmpty ? android.view.View.GONE : android.view.View.VISIBLE;
            }
            if ((dirtyFlags & 0x30008L) != 0) {
                androidx.databinding.ObservableBoolean viewModelAdLoading = null;
                if (viewModel != null) {
                    viewModelAdLoading = viewModel.adLoading;
                }
                updateRegistration(3, viewModelAdLoading);
                boolean viewModelAdLoadingGet = false;
                if (viewModelAdLoading != null) {
                    viewModelAdLoadingGet = viewModelAdLoading.get();
                }
                if ((dirtyFlags & 0x30008L) != 0) {
                    dirtyFlags |= viewModelAdLoadingGet ? 0x80000000L : 0x40000000L;
                }
                // The progress bar shows only while adLoading is true.
                viewModelAdLoadingViewVISIBLEViewGONE = viewModelAdLoadingGet ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            if ((dirtyFlags & 0x30010L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> viewModelVersionName = null;
                if (viewModel != null) {
                    viewModelVersionName = viewModel.versionName;
                }
                updateRegistration(4, viewModelVersionName);
                if (viewModelVersionName != null) {
                    viewModelVersionNameGet = viewModelVersionName.get();
                }
            }
            if ((dirtyFlags & 0x30020L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> viewModelStoreName = null;
                if (viewModel != null) {
                    viewModelStoreName = viewModel.storeName;
                }
                updateRegistration(5, viewModelStoreName);
                if (viewModelStoreName != null) {
                    viewModelStoreNameGet = viewModelStoreName.get();
                }
            }
            if ((dirtyFlags & 0x30040L) != 0) {
                androidx.databinding.ObservableInt viewModelVipSignType = null;
                if (viewModel != null) {
                    viewModelVipSignType = viewModel.vipSignType;
                }
                updateRegistration(6, viewModelVipSignType);
                if (viewModelVipSignType != null) {
                    viewModelVipSignTypeGet = viewModelVipSignType.get();
                }
                // Three tests of one int: -1 hides the whole row, 0 shows the second start button,
                // and 1 shows the first one. A value of 2 is tested after this group.
                boolean viewModelVipSignTypeNotNeg1 = -1 != viewModelVipSignTypeGet;
                boolean viewModelVipSignTypeZero = viewModelVipSignTypeGet == 0;
                viewModelVipSignTypeOne = 1 == viewModelVipSignTypeGet;
                if ((dirtyFlags & 0x30040L) != 0) {
                    dirtyFlags |= viewModelVipSignTypeNotNeg1 ? 0x8000000L : 0x4000000L;
                }
                if ((dirtyFlags & 0x30040L) != 0) {
                    dirtyFlags |= viewModelVipSignTypeZero ? 0x2000000000L : 0x1000000000L;
                }
                // Only the else branch sets 0x400000000. That bit gates the test for 2 after this
                // group, so 2 is compared only when the value is not 1.
                if ((dirtyFlags & 0x30040L) != 0) {
                    if (viewModelVipSignTypeOne) {
                        dirtyFlags |= 0x80000L | 0x800000000L;
                    } else {
                        dirtyFlags |= 0x40000L | 0x400000000L;
                    }
                }
                // INVISIBLE rather than GONE keeps the row's space in the layout when the value is
                // -1.
                viewModelVipSignTypeNotNeg1ViewVISIBLEViewINVISIBLE = viewModelVipSignTypeNotNeg1 ? android.view.View.VISIBLE : android.view.View.INVISIBLE;
                viewModelVipSignTypeZeroViewVISIBLEViewGONE = viewModelVipSignTypeZero ? android.view.View.VISIBLE : android.view.View.GONE;
                viewModelVipSignTypeOneViewVISIBLEViewGONE = viewModelVipSignTypeOne ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            if ((dirtyFlags & 0x30080L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> viewModelTipMsg = null;
                if (viewModel != null) {
                    viewModelTipMsg = viewModel.tipMsg;
                }
                updateRegistration(7, viewModelTipMsg);
                if (viewModelTipMsg != null) {
                    viewModelTipMsgGet = viewModelTipMsg.get();
                }
            }
            if ((dirtyFlags & 0x30100L) != 0) {
                androidx.databinding.ObservableBoolean viewModelShowReprintView = null;
                if (viewModel != null) {
                    viewModelShowReprintView = viewModel.showReprintView;
                }
                updateRegistration(8, viewModelShowReprintView);
                boolean viewModelShowReprintViewGet = false;
                if (viewModelShowReprintView != null) {
                    viewModelShowReprintViewGet = viewModelShowReprintView.get();
                }
                if ((dirtyFlags & 0x30100L) != 0) {
                    dirtyFlags |= viewModelShowReprintViewGet ? 0x200000L : 0x100000L;
                }
                viewModelShowReprintViewViewVISIBLEViewGONE = viewModelShowReprintViewGet ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            if ((dirtyFlags & 0x30200L) != 0) {
                androidx.databinding.ObservableBoolean viewModelReprintVisible = null;
                if (viewModel != null) {
                    viewModelReprintVisible = viewModel.reprintVisible;
                }
                updateRegistration(9, viewModelReprintVisible);
                boolean viewModelReprintVisibleGet = false;
                if (viewModelReprintVisible != null) {
                    viewModelReprintVisibleGet = viewModelReprintVisible.get();
                }
                if ((dirtyFlags & 0x30200L) != 0) {
                    dirtyFlags |= viewModelReprintVisibleGet ? 0x20000000000L : 0x10000000000L;
                }
                // Maps the flag to full or zero opacity for reprintButtonView.
                viewModelReprintVisibleFloat10Float00 = viewModelReprintVisibleGet ? 1.0f : 0.0f;
            }
            if ((dirtyFlags & 0x30400L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> viewModelDialogMsg = null;
                if (viewModel != null) {
                    viewModelDialogMsg = viewModel.dialogMsg;
                }
                updateRegistration(10, viewModelDialogMsg);
                if (viewModelDialogMsg != null) {
                    viewModelDialogMsgGet = viewModelDialogMsg.get();
                }
            }
            if ((dirtyFlags & 0x30800L) != 0) {
                androidx.databinding.ObservableField<com.zaldarel.szpos.tool.APPConstance.NoticeIcon> viewModelTipMsgIco = null;
                if (viewModel != null) {
                    viewModelTipMsgIco = viewModel.tipMsgIco;
                }
                updateRegistration(11, viewModelTipMsgIco);
                if (viewModelTipMsgIco != null) {
                    viewModelTipMsgIcoGet = viewModelTipMsgIco.get();
                }
            }
            if ((dirtyFlags & 0x31000L) != 0) {
                androidx.databinding.ObservableBoolean viewModelGotNewVersion = null;
                if (viewModel != null) {
                    viewModelGotNewVersion = viewModel.gotNewVersion;
                }
                updateRegistration(12, viewModelGotNewVersion);
                boolean viewModelGotNewVersionGet = false;
                if (viewModelGotNewVersion != null) {
                    viewModelGotNewVersionGet = viewModelGotNewVersion.get();
                }
                if ((dirtyFlags & 0x31000L) != 0) {
                    dirtyFlags |= viewModelGotNewVersionGet ? 0x200000000L : 0x100000000L;
                }
                viewModelGotNewVersionViewVISIBLEViewGONE = viewModelGotNewVersionGet ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            if ((dirtyFlags & 0x32000L) != 0) {
                androidx.databinding.ObservableBoolean viewModelAdIsPic = null;
                if (viewModel != null) {
                    viewModelAdIsPic = viewModel.adIsPic;
                }
                updateRegistration(13, viewModelAdIsPic);
                boolean viewModelAdIsPicGet = false;
                if (viewModelAdIsPic != null) {
                    viewModelAdIsPicGet = viewModelAdIsPic.get();
                }
                if ((dirtyFlags & 0x32000L) != 0) {
                    if (viewModelAdIsPicGet) {
                        dirtyFlags |= 0x20000000L | 0x80000000000L;
                    } else {
                        dirtyFlags |= 0x10000000L | 0x40000000000L;
                    }
                }
                // The two values are always opposites, so exactly one of adPic and adPlayerView is
                // shown: true shows the picture and false shows the player.
                viewModelAdIsPicViewGONEViewVISIBLE = viewModelAdIsPicGet ? android.view.View.GONE : android.view.View.VISIBLE;
                viewModelAdIsPicViewVISIBLEViewGONE = viewModelAdIsPicGet ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            if ((dirtyFlags & 0x34000L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> viewModelCashierName = null;
                if (viewModel != null) {
                    viewModelCashierName = viewModel.cashierName;
                }
                updateRegistration(14, viewModelCashierName);
                if (viewModelCashierName != null) {
                    viewModelCashierNameGet = viewModelCashierName.get();
                }
            }
            if ((dirtyFlags & 0x38000L) != 0) {
                androidx.databinding.ObservableBoolean viewModelNetConnected = null;
                if (viewModel != null) {
                    viewModelNetConnected = viewModel.netConnected;
                }
                updateRegistration(15, viewModelNetConnected);
                boolean viewModelNetConnectedGet = false;
                if (viewModelNetConnected != null) {
                    viewModelNetConnectedGet = viewModelNetConnected.get();
                }
                if ((dirtyFlags & 0x38000L) != 0) {
                    dirtyFlags |= viewModelNetConnectedGet ? 0x2000000L : 0x1000000L;
                }
                // Resolves the drawable with netTipView's context. True picks bg_green, and false,
                // including a null field, picks bg_red.
                viewModelNetConnectedBgGreenBgRed = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.netTipView.getContext(),
                        viewModelNetConnectedGet ? com.zaldarel.szpos.lib.selfhelp.R.drawable.bg_green : com.zaldarel.szpos.lib.selfhelp.R.drawable.bg_red);
            }
        }
        // the sign button shows for vip sign types 1 and 2
        if ((dirtyFlags & 0x400000000L) != 0) {
            // Runs only when vipSignType was read in this pass and was not 1. Otherwise
            // viewModelVipSignTypeTwo keeps its default of false.
            viewModelVipSignTypeTwo = 2 == viewModelVipSignTypeGet;
        }
        if ((dirtyFlags & 0x30040L) != 0) {
            // Worked cases: for 2, One is false and Two is true, so signView shows. For 1 the
            // expression short-circuits to true without testing for 2. For 0 or -1 both are false,
            // so signView is GONE.
            viewModelVipSignTypeOneOrTwo = viewModelVipSignTypeOne ? true : viewModelVipSignTypeTwo;
            if ((dirtyFlags & 0x30040L) != 0) {
                dirtyFlags |= viewModelVipSignTypeOneOrTwo ? 0x800000L : 0x400000L;
            }
            viewModelVipSignTypeOneOrTwoViewVISIBLEViewGONE = viewModelVipSignTypeOneOrTwo ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // batch finished
        if ((dirtyFlags & 0x32000L) != 0) {
            // Writes start here. Each write uses the same mask that computed its value, so a view
            // is touched only when its source changed, a new model was set, or a full refresh is
            // running.
            this.adPic.setVisibility(viewModelAdIsPicViewVISIBLEViewGONE);
            this.adPlayerView.setVisibility(viewModelAdIsPicViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x30002L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etHomeScan, viewModelScanCodeGet);
        }
        if ((dirtyFlags & 0x20000L) != 0) {
            // The text watcher and the constant noBg flag depend only on 0x20000. They are
            // therefore set again on each invalidateAll, including the call from the constructor,
            // and not on view-model changes. Without the watcher, typed text would never reach
            // scanCode.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etHomeScan, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etHomeScanandroidTextAttrChanged);
            this.toastBinding.setNoBg(true);
        }
        if ((dirtyFlags & 0x30400L) != 0) {
            // Feeds the included layouts. They push these values to their own views when
            // executeBindingsOn runs at the end of this method.
            this.loadingBinding.setText(viewModelDialogMsgGet);
        }
        if ((dirtyFlags & 0x30800L) != 0) {
            this.toastBinding.setIco(viewModelTipMsgIcoGet);
        }
        if ((dirtyFlags & 0x30080L) != 0) {
            this.toastBinding.setText(viewModelTipMsgGet);
        }
        if ((dirtyFlags & 0x30040L) != 0) {
            // Worked case for vipSignType 0: the row is VISIBLE, startView and signView are GONE
            // and startSecondView is VISIBLE. For -1 the row is INVISIBLE and all three buttons
            // are GONE.
            this.signTypeLayout.setVisibility(viewModelVipSignTypeNotNeg1ViewVISIBLEViewINVISIBLE);
            this.startView.setVisibility(viewModelVipSignTypeOneViewVISIBLEViewGONE);
            this.signView.setVisibility(viewModelVipSignTypeOneOrTwoViewVISIBLEViewGONE);
            this.startSecondView.setVisibility(viewModelVipSignTypeZeroViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x30000L) != 0) {
            // startView and startSecondView get the same startClick command. The third argument is
            // false for the buttons and true for the four corner areas, and it is handed to
            // ViewAdapter.onClickCommand unchanged.
            com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter.onClickCommand((android.view.View)startView, viewModelStartClick, false);
            com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter.onClickCommand((android.view.View)signView, viewModelSignClick, false);
            com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter.onClickCommand((android.view.View)startSecondView, viewModelStartClick, false);
            com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter.onClickCommand((android.view.View)netTipView, viewModelNetTipClick, false);
            com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter.onClickCommand(this.areaLeftTopView, viewModelAreaLeftTopClick, androidx.databinding.ViewDataBinding.safeUnbox(true));
            com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter.onClickCommand(this.areaRightTopView, viewModelAreaRightTopClick, androidx.databinding.ViewDataBinding.safeUnbox(true));
            com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter.onClickCommand(this.areaLeftBtmView, viewModelAreaLeftBtmClick, androidx.databinding.ViewDataBinding.safeUnbox(true));
            com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter.onClickCommand(this.areaRightBtmView, viewModelAreaRightBtmClick, androidx.databinding.ViewDataBinding.safeUnbox(true));
            com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter.onClickCommand(this.reprintButtonView, viewModelReprintClick, false);
            // testView takes testClick only as a long-click.
            com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter.onLongClickCommand(this.testView, viewModelTestClick);
        }
        if ((dirtyFlags & 0x38000L) != 0) {
            // The background is applied before the text and visibility of the same view.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.netTipView, viewModelNetConnectedBgGreenBgRed);
        }
        if ((dirtyFlags & 0x30004L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.netTipView, viewModelNetTipMsgGet);
            // Text and visibility come from the same read of netTipMsg, so an empty message is
            // never shown as a visible blank tip.
            this.netTipView.setVisibility(viewModelNetTipMsgEmptyViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x31000L) != 0) {
            this.newVersionView.setVisibility(viewModelGotNewVersionViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x34000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cashierNameView, viewModelCashierNameGet);
        }
        if ((dirtyFlags & 0x30001L) != 0) {
            // Runs after the click commands above in the same pass. When both are due, the
            // clickable value written last is the one from syncEntranceEnable.
            this.areaRightTopView.setClickable(viewModelSyncEntranceEnableGet);
        }
        // The alpha is applied only when the build SDK is 11 or higher. Below that, the view keeps
        // its current alpha.
        if (((dirtyFlags & 0x30200L) != 0) && (getBuildSdkInt() >= 11)) {
            this.reprintButtonView.setAlpha(viewModelReprintVisibleFloat10Float00);
        }
        if ((dirtyFlags & 0x30008L) != 0) {
            // GONE also frees the bar's space in the layout while no ad is loading.
            this.progressBar.setVisibility(viewModelAdLoadingViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x30100L) != 0) {
            // reprintView is a separate widget from reprintButtonView; only this one has its
            // visibility changed.
            this.reprintView.setVisibility(viewModelShowReprintViewViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x30020L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStore, viewModelStoreNameGet);
        }
        if ((dirtyFlags & 0x30010L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvVersion, viewModelVersionNameGet);
        }
        // Included bindings run last, after this pass has given them their new values, so they
        // show values from this same pass.
        executeBindingsOn(loadingBinding);
        executeBindingsOn(toastBinding);
    }
}
