/*
 * Binds a SelfHomeViewModel's observable fields and click commands onto a page's views and two
 * included layouts, and copies edits in the scan field back into the view model. One long bit set,
 * mDirtyFlags, is shared by every path. Observable change callbacks, setViewModel and
 * invalidateAll each set bits under the object's lock, and executeBindings takes a snapshot,
 * clears it and rewrites only the views whose bits are set. Observers are registered inside
 * executeBindings through updateRegistration, so a field is watched only after a pass has read it.
 * The constructor maps the inflated views and then calls invalidateAll, so the first scheduled
 * pass writes every view.
 */
package com.zaldarel.szpos.lib.selfhelp.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter;
import com.zaldarel.szpos.lib.selfhelp.BR;
import com.zaldarel.szpos.selfhelp.viewmodel.SelfHomeViewModel;
import com.zaldarel.szpos.tool.APPConstance;
import com.zaldarel.szpos.tool.command.BindingCommand;

/**
 * Extends the PageSelfHomeBinding base, which holds the shared view fields (adPic, etHomeScan,
 * progressBar and others) and mViewModel. This class adds private fields for the remaining bound
 * views and all of the dirty-flag bookkeeping.
 */
public class PageSelfHomeBindingLandImpl extends PageSelfHomeBinding {

    /**
     * Describes the layouts included into the root. Slot 0, the root, pulls in two layouts whose
     * bindings land at indices 23 and 24 of the mapped array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 27 is the size of the array that mapBindings fills. Indices 0 to 22 hold tagged views,
        // 23 and 24 hold the included bindings, and 25 and 26 hold the two views found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(27);
        sIncludes.setIncludes(0, 
            new String[] {"dialog_loading_for_view", "toast_my"},
            new int[] {23, 24},
            new int[] {com.zaldarel.szpos.tool.R.layout.dialog_loading_for_view, com.zaldarel.szpos.tool.R.layout.toast_my});
        // Views that carry an id but no binding expression. mapBindings looks them up by id and
        // stores them at the given indices, so the base class can expose them.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.zaldarel.szpos.lib.selfhelp.R.id.hostSwitchView, 25);
        sViewsWithIds.put(com.zaldarel.szpos.lib.selfhelp.R.id.confirmView, 26);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    /**
     * Binding of the included loading dialog. Its text follows viewModel.dialogMsg, and it is
     * invalidated, checked for pending work, given the lifecycle owner and executed together with
     * this binding.
     */
    @Nullable
    private final com.zaldarel.szpos.tool.databinding.DialogLoadingForViewBinding dialogLoadingBinding;
    /**
     * Binding of the included toast layout. It gets its icon from tipMsgIco and its text from
     * tipMsg, and noBg is set to true on each full-invalidation pass.
     */
    @Nullable
    private final com.zaldarel.szpos.tool.databinding.ToastMyBinding toastBinding;
    /**
     * Container that is VISIBLE unless vipSignType is -1. In that case it is INVISIBLE, not GONE,
     * so it still keeps its space in the layout.
     */
    @NonNull
    private final android.widget.LinearLayout signTypeLayout;
    /**
     * Shown for every vipSignType other than 1, and GONE when the type is 1.
     */
    @NonNull
    private final android.widget.ImageView signTypeIconA;
    /**
     * Shown only when vipSignType is 1.
     */
    @NonNull
    private final android.widget.ImageView signTypeIconB;
    /**
     * Shown when vipSignType is 1 or 2; clicking it runs signClick.
     */
    @NonNull
    private final android.widget.TextView signTextA;
    /**
     * Shown only when vipSignType is 1; clicking it runs startClick.
     */
    @NonNull
    private final android.widget.TextView signTextB;
    /**
     * Shown only when vipSignType is 0; clicking it also runs startClick.
     */
    @NonNull
    private final android.widget.TextView signTextC;
    /**
     * Network notice. Its text comes from netTipMsg and it is hidden when that text is null or
     * empty. Its background is green or red from netConnected, and clicks go to netTipClick.
     */
    @NonNull
    private final android.widget.TextView netTipText;
    /**
     * Visible only while gotNewVersion is true.
     */
    @NonNull
    private final android.view.View noticeDivider;
    /**
     * Shows viewModel.cashierName.
     */
    @NonNull
    private final android.widget.TextView cashierNameText;
    /**
     * Four corner areas, each wired to its own click command. They pass true as the last argument
     * of ViewAdapter.onClickCommand, while every other clickable view passes false.
     */
    @NonNull
    private final android.view.View areaLeftTopView;
    @NonNull
    private final android.view.View areaLeftBtmView;
    @NonNull
    private final android.view.View areaRightTopView;
    @NonNull
    private final android.view.View areaRightBtmView;
    /**
     * Bound to testClick through a long-click command, not a plain click.
     */
    @NonNull
    private final android.widget.TextView testText;
    // Inverse Binding Event Handlers
    private InverseBindingListener etHomeScanTextListener = new InverseBindingListener() {
        // Runs when the scan field's text changes and pushes the current text into
        // viewModel.scanCode. The listener is attached as a text watcher only in the
        // full-invalidation pass of executeBindings.
        @Override
        public void onChange() {
            // Inverse of viewModel.scanCode.get()
            //         is viewModel.scanCode.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etHomeScan);
            // localize variables for thread safety
            // viewModel
            com.zaldarel.szpos.selfhelp.viewmodel.SelfHomeViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.scanCode
            androidx.databinding.ObservableField<java.lang.String> viewModelScanCode = null;
            // viewModel.scanCode != null
            boolean viewModelScanCodeJavaLangObjectNull = false;

            // The view model and its scanCode field are read into locals and null-checked. If
            // either is null, the typed text is dropped instead of throwing.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelScanCode = viewModel.scanCode;

                viewModelScanCodeJavaLangObjectNull = (viewModelScanCode) != (null);
                if (viewModelScanCodeJavaLangObjectNull) {




                    // Setting scanCode notifies local field 0, which marks bit 0x1 and schedules a
                    // pass that writes the same text back with TextViewBindingAdapter.setText.
                    // That adapter leaves the view alone when the text is unchanged, so the round
                    // trip does not loop.
                    viewModelScanCode.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * Public entry point for binding an inflated root. mapBindings walks the view tree under root
     * and returns a 27-slot array of views and included bindings, placed using sIncludes and
     * sViewsWithIds.
     */
    public PageSelfHomeBindingLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    /**
     * Takes the mapped array. Each index cast below must match the slot that mapBindings filled,
     * so adding or removing tagged views in the layout means changing these indices together.
     */
    private PageSelfHomeBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 15 is the number of observable local field ids this binding registers, 0 to 14 in
        // onFieldChange. null is passed for two view parameters, so those base-class slots hold no
        // view here.
        super(bindingComponent, root, 15
            , (android.widget.ImageView) bindings[2]
            , (com.zaldarel.szpos.widget.AdVideoPlayer) bindings[1]
            , null
            , (android.widget.TextView) bindings[8]
            , (com.zaldarel.szpos.widget.ConfirmView) bindings[26]
            , (com.zaldarel.szpos.widget.NoKeypadEditTextView) bindings[16]
            , (com.zaldarel.szpos.widget.HostSwitchView) bindings[25]
            , (com.zaldarel.szpos.widget.MyLoadingProgressBar) bindings[3]
            , (com.zaldarel.szpos.widget.ReprintView) bindings[22]
            , null
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            );
        // Clearing each tag removes the marker that mapBindings used to find the view.
        this.adPic.setTag(null);
        this.adPlayerView.setTag(null);
        this.btnReprint.setTag(null);
        this.etHomeScan.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.dialogLoadingBinding = (com.zaldarel.szpos.tool.databinding.DialogLoadingForViewBinding) bindings[23];
        // Registering the included binding as contained ties it to this binding, so rebinds it
        // requests are handled through this one.
        setContainedBinding(this.dialogLoadingBinding);
        this.toastBinding = (com.zaldarel.szpos.tool.databinding.ToastMyBinding) bindings[24];
        setContainedBinding(this.toastBinding);
        this.signTypeLayout = (android.widget.LinearLayout) bindings[10];
        this.signTypeLayout.setTag(null);
        this.signTypeIconA = (android.widget.ImageView) bindings[11];
        this.signTypeIconA.setTag(null);
        this.signTypeIconB = (android.widget.ImageView) bindings[12];
        this.signTypeIconB.setTag(null);
        this.signTextA = (android.widget.TextView) bindings[13];
        this.signTextA.setTag(null);
        this.signTextB = (android.widget.TextView) bindings[14];
        this.signTextB.setTag(null);
        this.signTextC = (android.widget.TextView) bindings[15];
        this.signTextC.setTag(null);
        this.netTipText = (android.widget.TextView) bindings[17];
        this.netTipText.setTag(null);
        this.noticeDivider = (android.view.View) bindings[20];
        this.noticeDivider.setTag(null);
        this.cashierNameText = (android.widget.TextView) bindings[21];
        this.cashierNameText.setTag(null);
        this.areaLeftTopView = (android.view.View) bindings[4];
        this.areaLeftTopView.setTag(null);
        this.areaLeftBtmView = (android.view.View) bindings[5];
        this.areaLeftBtmView.setTag(null);
        this.areaRightTopView = (android.view.View) bindings[6];
        this.areaRightTopView.setTag(null);
        this.areaRightBtmView = (android.view.View) bindings[7];
        this.areaRightBtmView.setTag(null);
        this.testText = (android.widget.TextView) bindings[9];
        this.testText.setTag(null);
        this.progressBar.setTag(null);
        this.reprintView.setTag(null);
        this.tvStore.setTag(null);
        this.tvVersion.setTag(null);
        // Attaches this binding to the root view so it can be retrieved from that view later.
        setRootTag(root);
        // Marks everything dirty and schedules the first pass, replacing the all-ones starting
        // value of mDirtyFlags.
        invalidateAll();
    }

    /**
     * Replaces the flags with 0x10000 alone, the full-invalidation bit. Every block in
     * executeBindings tests a mask that includes this bit, so the next pass recomputes all views.
     * It also installs the text watcher and the toast noBg setting, which depend on this bit only.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10000L;
        }
        // The included bindings are invalidated too, so the executeBindingsOn calls at the end of
        // the next pass refresh them fully.
        dialogLoadingBinding.invalidateAll();
        toastBinding.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if any bit is set here or either included binding has its own. After
     * construction the flags hold 0x10000 from invalidateAll, so this returns true until the first
     * pass runs.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (dialogLoadingBinding.hasPendingBindings()) {
            return true;
        }
        if (toastBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Generic setter keyed by BR id. Only BR.viewModel is handled; any other id returns false
     * without storing anything, and a value of the wrong type fails the cast.
     */
    @Override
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
     * Stores the new model and sets bit 0x8000, which every field block in executeBindings also
     * tests. The next pass therefore re-reads all fields and click commands and moves the observer
     * registrations to the new model. Passing null leaves every value at its default. Example:
     * vipSignType then reads as 0, so the sign container stays visible with only signTypeIconA and
     * signTextC showing, and netTipText gets the red background.
     */
    @Override
    public void setViewModel(@Nullable com.zaldarel.szpos.selfhelp.viewmodel.SelfHomeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8000L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Passes the lifecycle owner on to both included bindings so they observe with the same owner.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        dialogLoadingBinding.setLifecycleOwner(lifecycleOwner);
        toastBinding.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Called when a registered observable notifies. localFieldId is the index given to
     * updateRegistration in executeBindings, from 0 for scanCode to 14 for netConnected, and the
     * matching handler sets bit 1 << localFieldId. Unknown ids return false, which requests no
     * rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelScanCode((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelNetTipMsg((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelAdLoading((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelVersionName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelStoreName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelVipSignType((androidx.databinding.ObservableInt) object, fieldId);
            case 6 :
                return onChangeViewModelTipMsg((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelShowReprintView((androidx.databinding.ObservableBoolean) object, fieldId);
            case 8 :
                return onChangeViewModelReprintVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 9 :
                return onChangeViewModelDialogMsg((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 10 :
                return onChangeViewModelTipMsgIco((androidx.databinding.ObservableField<com.zaldarel.szpos.tool.APPConstance.NoticeIcon>) object, fieldId);
            case 11 :
                return onChangeViewModelGotNewVersion((androidx.databinding.ObservableBoolean) object, fieldId);
            case 12 :
                return onChangeViewModelAdIsPic((androidx.databinding.ObservableBoolean) object, fieldId);
            case 13 :
                return onChangeViewModelCashierName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 14 :
                return onChangeViewModelNetConnected((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler reacts only to fieldId BR._all, which is what ObservableField,
     * ObservableBoolean and ObservableInt report from set(); any other id returns false. Example:
     * scanCode.set("x") arrives with BR._all, sets 0x1, and the true result schedules a pass.
     */
    private boolean onChangeViewModelScanCode(androidx.databinding.ObservableField<java.lang.String> ViewModelScanCode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNetTipMsg(androidx.databinding.ObservableField<java.lang.String> ViewModelNetTipMsg, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAdLoading(androidx.databinding.ObservableBoolean ViewModelAdLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVersionName(androidx.databinding.ObservableField<java.lang.String> ViewModelVersionName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStoreName(androidx.databinding.ObservableField<java.lang.String> ViewModelStoreName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVipSignType(androidx.databinding.ObservableInt ViewModelVipSignType, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTipMsg(androidx.databinding.ObservableField<java.lang.String> ViewModelTipMsg, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowReprintView(androidx.databinding.ObservableBoolean ViewModelShowReprintView, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelReprintVisible(androidx.databinding.ObservableBoolean ViewModelReprintVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDialogMsg(androidx.databinding.ObservableField<java.lang.String> ViewModelDialogMsg, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTipMsgIco(androidx.databinding.ObservableField<com.zaldarel.szpos.tool.APPConstance.NoticeIcon> ViewModelTipMsgIco, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelGotNewVersion(androidx.databinding.ObservableBoolean ViewModelGotNewVersion, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAdIsPic(androidx.databinding.ObservableBoolean ViewModelAdIsPic, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCashierName(androidx.databinding.ObservableField<java.lang.String> ViewModelCashierName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Last of the fifteen handlers. Bit 0x4000 is the highest field bit; 0x8000 and 0x10000 above
     * it belong to setViewModel and invalidateAll.
     */
    private boolean onChangeViewModelNetConnected(androidx.databinding.ObservableBoolean ViewModelNetConnected, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs when a scheduled rebind fires or executePendingBindings is called. It first computes
     * every value into locals, then applies them to the views, and finally runs the included
     * bindings.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the flags under the lock. A change that arrives while the pass runs
        // sets a fresh bit in mDirtyFlags and gets its own pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SelfHomeViewModel viewModel = mViewModel;
        BindingCommand<Void> viewModelAreaRightTopClick = null;
        BindingCommand<Void> viewModelAreaLeftTopClick = null;
        BindingCommand<Void> viewModelTestClick = null;
        BindingCommand<Void> viewModelAreaRightBtmClick = null;
        BindingCommand<Void> viewModelAreaLeftBtmClick = null;
        BindingCommand<Void> viewModelSignClick = null;
        BindingCommand<Void> viewModelReprintClick = null;
        BindingCommand<Void> viewModelNetTipClick = null;
        BindingCommand<Void> viewModelStartClick = null;
        String viewModelScanCodeGet = null;
        String viewModelNetTipMsgGet = null;
        String viewModelVersionNameGet = null;
        String viewModelStoreNameGet = null;
        String viewModelTipMsgGet = null;
        String viewModelDialogMsgGet = null;
        String viewModelCashierNameGet = null;
        APPConstance.NoticeIcon viewModelTipMsgIcoGet = null;
        Drawable viewModelNetConnectedBackground = null;
        int viewModelVipSignTypeGet = 0;
        boolean viewModelVipSignTypeGetEquals1 = false;
        float viewModelReprintVisibleAlpha = 0.0F;
        int viewModelNetTipMsgVisibility = 0;
        int viewModelAdLoadingVisibility = 0;
        int viewModelVipSignTypeSetVisibility = 0;
        int viewModelVipSignTypeEquals0Visibility = 0;
        int viewModelVipSignTypeEquals1Visibility = 0;
        int viewModelVipSignTypeNot1Visibility = 0;
        int viewModelShowReprintViewVisibility = 0;
        int viewModelGotNewVersionVisibility = 0;
        int viewModelAdIsPicPicVisibility = 0;
        int viewModelAdIsPicVideoVisibility = 0;

        // 0x1ffff covers the fifteen field bits plus the model and full-invalidation bits. Bits
        // above it are only added to the local copy below, to record which branch of a condition
        // was taken.
        if ((dirtyFlags & 0x1ffffL) != 0) {


            // Click commands are plain fields, not observables. They are re-read only when the
            // model changes or everything is invalidated (mask 0x18000), so a later reassignment
            // inside the model goes unnoticed.
            if ((dirtyFlags & 0x18000L) != 0) {

                if (viewModel != null) {
                    // read viewModel.areaRightTopClick
                    viewModelAreaRightTopClick = viewModel.areaRightTopClick;
                    // read viewModel.areaLeftTopClick
                    viewModelAreaLeftTopClick = viewModel.areaLeftTopClick;
                    // read viewModel.testClick
                    viewModelTestClick = viewModel.testClick;
                    // read viewModel.areaRightBtmClick
                    viewModelAreaRightBtmClick = viewModel.areaRightBtmClick;
                    // read viewModel.areaLeftBtmClick
                    viewModelAreaLeftBtmClick = viewModel.areaLeftBtmClick;
                    // read viewModel.signClick
                    viewModelSignClick = viewModel.signClick;
                    // read viewModel.reprintClick
                    viewModelReprintClick = viewModel.reprintClick;
                    // read viewModel.netTipClick
                    viewModelNetTipClick = viewModel.netTipClick;
                    // read viewModel.startClick
                    viewModelStartClick = viewModel.startClick;
                }
            }
            // Each field block follows one pattern. It runs when its own bit, the model bit 0x8000
            // or the invalidation bit 0x10000 is set. It reads the observable from the model,
            // registers it under its local id, and then reads its value if the observable exists.
            if ((dirtyFlags & 0x18001L) != 0) {
                    ObservableField<String> viewModelScanCode = null;

                    if (viewModel != null) {
                        // read viewModel.scanCode
                        viewModelScanCode = viewModel.scanCode;
                    }
                    // updateRegistration(0, ...) listens to this observable and drops the listener
                    // on any previously registered one. With a null model it receives null, which
                    // only removes the old listener.
                    updateRegistration(0, viewModelScanCode);


                    if (viewModelScanCode != null) {
                        // read viewModel.scanCode.get()
                        viewModelScanCodeGet = viewModelScanCode.get();
                    }
            }
            if ((dirtyFlags & 0x18002L) != 0) {
                    ObservableField<String> viewModelNetTipMsg = null;

                    if (viewModel != null) {
                        // read viewModel.netTipMsg
                        viewModelNetTipMsg = viewModel.netTipMsg;
                    }
                    updateRegistration(1, viewModelNetTipMsg);


                    if (viewModelNetTipMsg != null) {
                        // read viewModel.netTipMsg.get()
                        viewModelNetTipMsgGet = viewModelNetTipMsg.get();
                    }

                    // read TextUtils.isEmpty(viewModel.netTipMsg.get())
                    boolean viewModelNetTipMsgGetEmpty = TextUtils.isEmpty(viewModelNetTipMsgGet);
                // These branch bits only record which side of the empty test was taken; nothing
                // later in the pass reads them.
                if((dirtyFlags & 0x18002L) != 0) {
                    // TextUtils.isEmpty treats null and "" alike. A missing model, a null value or
                    // an empty message therefore all hide the notice with GONE.
                    if(viewModelNetTipMsgGetEmpty) {
                            dirtyFlags |= 0x1000000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000000L;
                    }
                }


                    // read TextUtils.isEmpty(viewModel.netTipMsg.get()) ? View.GONE : View.VISIBLE
                    viewModelNetTipMsgVisibility = ((viewModelNetTipMsgGetEmpty) ? (View.GONE) : (View.VISIBLE));
            }
            // adLoading drives only progressBar: VISIBLE while true, otherwise GONE.
            if ((dirtyFlags & 0x18004L) != 0) {
                    ObservableBoolean viewModelAdLoading = null;
                    boolean viewModelAdLoadingGet = false;

                    if (viewModel != null) {
                        // read viewModel.adLoading
                        viewModelAdLoading = viewModel.adLoading;
                    }
                    updateRegistration(2, viewModelAdLoading);


                    if (viewModelAdLoading != null) {
                        // read viewModel.adLoading.get()
                        viewModelAdLoadingGet = viewModelAdLoading.get();
                    }
                if((dirtyFlags & 0x18004L) != 0) {
                    if(viewModelAdLoadingGet) {
                            dirtyFlags |= 0x10000000L;
                    }
                    else {
                            dirtyFlags |= 0x8000000L;
                    }
                }


                    // read viewModel.adLoading.get() ? View.VISIBLE : View.GONE
                    viewModelAdLoadingVisibility = ((viewModelAdLoadingGet) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x18008L) != 0) {
                    ObservableField<String> viewModelVersionName = null;

                    if (viewModel != null) {
                        // read viewModel.versionName
                        viewModelVersionName = viewModel.versionName;
                    }
                    updateRegistration(3, viewModelVersionName);


                    if (viewModelVersionName != null) {
                        // read viewModel.versionName.get()
                        viewModelVersionNameGet = viewModelVersionName.get();
                    }
            }
            if ((dirtyFlags & 0x18010L) != 0) {
                    ObservableField<String> viewModelStoreName = null;

                    if (viewModel != null) {
                        // read viewModel.storeName
                        viewModelStoreName = viewModel.storeName;
                    }
                    updateRegistration(4, viewModelStoreName);


                    if (viewModelStoreName != null) {
                        // read viewModel.storeName.get()
                        viewModelStoreNameGet = viewModelStoreName.get();
                    }
            }
            // vipSignType yields four flags. != -1 drives the container; == 0 drives signTextC; ==
            // 1 drives signTypeIconB and signTextB, and its negation drives signTypeIconA; the
            // later 1-or-2 test drives signTextA.
            if ((dirtyFlags & 0x18020L) != 0) {
                    ObservableInt viewModelVipSignType = null;

                    if (viewModel != null) {
                        // read viewModel.vipSignType
                        viewModelVipSignType = viewModel.vipSignType;
                    }
                    updateRegistration(5, viewModelVipSignType);


                    if (viewModelVipSignType != null) {
                        // read viewModel.vipSignType.get()
                        viewModelVipSignTypeGet = viewModelVipSignType.get();
                    }

                    // read viewModel.vipSignType.get() != -1
                    boolean viewModelVipSignTypeGetSet = (-1) != (viewModelVipSignTypeGet);
                    // read viewModel.vipSignType.get() == 0
                    boolean viewModelVipSignTypeGetEquals0 = (viewModelVipSignTypeGet) == (0);
                    // read viewModel.vipSignType.get() == 1
                    viewModelVipSignTypeGetEquals1 = (1) == (viewModelVipSignTypeGet);
                if((dirtyFlags & 0x18020L) != 0) {
                    if(viewModelVipSignTypeGetSet) {
                            dirtyFlags |= 0x1000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000L;
                    }
                }
                if((dirtyFlags & 0x18020L) != 0) {
                    if(viewModelVipSignTypeGetEquals0) {
                            dirtyFlags |= 0x400000000L;
                    }
                    else {
                            dirtyFlags |= 0x200000000L;
                    }
                }
                // Of the branch bits set here, only 0x80000000, the not-1 side, is read again,
                // when the 1-or-2 flag is computed after this block.
                if((dirtyFlags & 0x18020L) != 0) {
                    if(viewModelVipSignTypeGetEquals1) {
                            dirtyFlags |= 0x40000L;
                            dirtyFlags |= 0x100000000L;
                            dirtyFlags |= 0x10000000000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                            dirtyFlags |= 0x80000000L;
                            dirtyFlags |= 0x8000000000L;
                    }
                }


                    // read viewModel.vipSignType.get() != -1 ? View.VISIBLE : View.INVISIBLE
                    viewModelVipSignTypeSetVisibility = ((viewModelVipSignTypeGetSet) ? (View.VISIBLE) : (View.INVISIBLE));
                    // read viewModel.vipSignType.get() == 0 ? View.VISIBLE : View.GONE
                    viewModelVipSignTypeEquals0Visibility = ((viewModelVipSignTypeGetEquals0) ? (View.VISIBLE) : (View.GONE));
                    // read viewModel.vipSignType.get() == 1 ? View.VISIBLE : View.GONE
                    viewModelVipSignTypeEquals1Visibility = ((viewModelVipSignTypeGetEquals1) ? (View.VISIBLE) : (View.GONE));
                    // read viewModel.vipSignType.get() == 1 ? View.GONE : View.VISIBLE
                    viewModelVipSignTypeNot1Visibility = ((viewModelVipSignTypeGetEquals1) ? (View.GONE) : (View.VISIBLE));
            }
            if ((dirtyFlags & 0x18040L) != 0) {
                    ObservableField<String> viewModelTipMsg = null;

                    if (viewModel != null) {
                        // read viewModel.tipMsg
                        viewModelTipMsg = viewModel.tipMsg;
                    }
                    updateRegistration(6, viewModelTipMsg);


                    if (viewModelTipMsg != null) {
                        // read viewModel.tipMsg.get()
                        viewModelTipMsgGet = viewModelTipMsg.get();
                    }
            }
            // showReprintView drives reprintView's visibility, VISIBLE or GONE. This is separate
            // from the reprint button's alpha below.
            if ((dirtyFlags & 0x18080L) != 0) {
                    ObservableBoolean viewModelShowReprintView = null;
                    boolean viewModelShowReprintViewGet = false;

                    if (viewModel != null) {
                        // read viewModel.showReprintView
                        viewModelShowReprintView = viewModel.showReprintView;
                    }
                    updateRegistration(7, viewModelShowReprintView);


                    if (viewModelShowReprintView != null) {
                        // read viewModel.showReprintView.get()
                        viewModelShowReprintViewGet = viewModelShowReprintView.get();
                    }
                if((dirtyFlags & 0x18080L) != 0) {
                    if(viewModelShowReprintViewGet) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }


                    // read viewModel.showReprintView.get() ? View.VISIBLE : View.GONE
                    viewModelShowReprintViewVisibility = ((viewModelShowReprintViewGet) ? (View.VISIBLE) : (View.GONE));
            }
            // reprintVisible controls the reprint button's alpha, not its visibility. When it is
            // false, the button stays laid out but fully transparent.
            if ((dirtyFlags & 0x18100L) != 0) {
                    ObservableBoolean viewModelReprintVisible = null;
                    boolean viewModelReprintVisibleGet = false;

                    if (viewModel != null) {
                        // read viewModel.reprintVisible
                        viewModelReprintVisible = viewModel.reprintVisible;
                    }
                    updateRegistration(8, viewModelReprintVisible);


                    if (viewModelReprintVisible != null) {
                        // read viewModel.reprintVisible.get()
                        viewModelReprintVisibleGet = viewModelReprintVisible.get();
                    }
                if((dirtyFlags & 0x18100L) != 0) {
                    if(viewModelReprintVisibleGet) {
                            dirtyFlags |= 0x40000000000L;
                    }
                    else {
                            dirtyFlags |= 0x20000000000L;
                    }
                }


                    // read viewModel.reprintVisible.get() ? 1.0f : 0.0f
                    if (viewModelReprintVisibleGet) {
                        // Alpha starts at 0.0 and becomes 1.0 only for true, so a missing model or
                        // field also gives 0.0.
                        viewModelReprintVisibleAlpha = 1.0F;
                    }
            }
            // dialogMsg is passed to the included loading layout, not to a view of this layout.
            if ((dirtyFlags & 0x18200L) != 0) {
                    ObservableField<String> viewModelDialogMsg = null;

                    if (viewModel != null) {
                        // read viewModel.dialogMsg
                        viewModelDialogMsg = viewModel.dialogMsg;
                    }
                    updateRegistration(9, viewModelDialogMsg);


                    if (viewModelDialogMsg != null) {
                        // read viewModel.dialogMsg.get()
                        viewModelDialogMsgGet = viewModelDialogMsg.get();
                    }
            }
            // The icon value is passed unchanged to the toast binding; this class does not inspect
            // it.
            if ((dirtyFlags & 0x18400L) != 0) {
                    ObservableField<APPConstance.NoticeIcon> viewModelTipMsgIco = null;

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
            // gotNewVersion drives only noticeDivider, VISIBLE or GONE.
            if ((dirtyFlags & 0x18800L) != 0) {
                    ObservableBoolean viewModelGotNewVersion = null;
                    boolean viewModelGotNewVersionGet = false;

                    if (viewModel != null) {
                        // read viewModel.gotNewVersion
                        viewModelGotNewVersion = viewModel.gotNewVersion;
                    }
                    updateRegistration(11, viewModelGotNewVersion);


                    if (viewModelGotNewVersion != null) {
                        // read viewModel.gotNewVersion.get()
                        viewModelGotNewVersionGet = viewModelGotNewVersion.get();
                    }
                if((dirtyFlags & 0x18800L) != 0) {
                    if(viewModelGotNewVersionGet) {
                            dirtyFlags |= 0x40000000L;
                    }
                    else {
                            dirtyFlags |= 0x20000000L;
                    }
                }


                    // read viewModel.gotNewVersion.get() ? View.VISIBLE : View.GONE
                    viewModelGotNewVersionVisibility = ((viewModelGotNewVersionGet) ? (View.VISIBLE) : (View.GONE));
            }
            // adIsPic picks which ad view shows. true shows adPic and hides adPlayerView with
            // GONE, and false does the reverse, so exactly one of the two is visible after the
            // pass.
            if ((dirtyFlags & 0x19000L) != 0) {
                    ObservableBoolean viewModelAdIsPic = null;
                    boolean viewModelAdIsPicGet = false;

                    if (viewModel != null) {
                        // read viewModel.adIsPic
                        viewModelAdIsPic = viewModel.adIsPic;
                    }
                    updateRegistration(12, viewModelAdIsPic);


                    if (viewModelAdIsPic != null) {
                        // read viewModel.adIsPic.get()
                        viewModelAdIsPicGet = viewModelAdIsPic.get();
                    }
                if((dirtyFlags & 0x19000L) != 0) {
                    if(viewModelAdIsPicGet) {
                            dirtyFlags |= 0x4000000L;
                            dirtyFlags |= 0x100000000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000L;
                            dirtyFlags |= 0x80000000000L;
                    }
                }


                    // read viewModel.adIsPic.get() ? View.GONE : View.VISIBLE
                    viewModelAdIsPicVideoVisibility = ((viewModelAdIsPicGet) ? (View.GONE) : (View.VISIBLE));
                    // read viewModel.adIsPic.get() ? View.VISIBLE : View.GONE
                    viewModelAdIsPicPicVisibility = ((viewModelAdIsPicGet) ? (View.VISIBLE) : (View.GONE));
            }
            // 0x1a000 is 0x2000 for cashierName plus the model and invalidation bits.
            if ((dirtyFlags & 0x1a000L) != 0) {
                    ObservableField<String> viewModelCashierName = null;

                    if (viewModel != null) {
                        // read viewModel.cashierName
                        viewModelCashierName = viewModel.cashierName;
                    }
                    updateRegistration(13, viewModelCashierName);


                    if (viewModelCashierName != null) {
                        // read viewModel.cashierName.get()
                        viewModelCashierNameGet = viewModelCashierName.get();
                    }
            }
            // 0x1c000 is 0x4000 for netConnected plus the model and invalidation bits.
            if ((dirtyFlags & 0x1c000L) != 0) {
                    ObservableBoolean viewModelNetConnected = null;
                    boolean viewModelNetConnectedGet = false;

                    if (viewModel != null) {
                        // read viewModel.netConnected
                        viewModelNetConnected = viewModel.netConnected;
                    }
                    updateRegistration(14, viewModelNetConnected);


                    if (viewModelNetConnected != null) {
                        // read viewModel.netConnected.get()
                        viewModelNetConnectedGet = viewModelNetConnected.get();
                    }
                if((dirtyFlags & 0x1c000L) != 0) {
                    if(viewModelNetConnectedGet) {
                            dirtyFlags |= 0x4000000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000000L;
                    }
                }


                    // read viewModel.netConnected.get() ? R.drawable.bg_green : R.drawable.bg_red
                    Context netTipContext = netTipText.getContext();
                    // false, including the case of a missing model, picks the red background.
                    int netTipBackgroundRes = viewModelNetConnectedGet
                            ? com.zaldarel.szpos.lib.selfhelp.R.drawable.bg_green
                            : com.zaldarel.szpos.lib.selfhelp.R.drawable.bg_red;
                    // The drawable is resolved from netTipText's own context through
                    // AppCompatResources, so it follows that view's theme.
                    viewModelNetConnectedBackground = AppCompatResources.getDrawable(netTipContext, netTipBackgroundRes);
            }
        }
        // read viewModel.vipSignType.get() == 1 || viewModel.vipSignType.get() == 2
        boolean viewModelVipSignTypeGetEquals1Or2 = ((dirtyFlags & 0x80000000L) != 0) && (2 == viewModelVipSignTypeGet);
        // signTextA's flag is true for type 1 or 2. Type 2 only counts when the block above ran
        // and took the not-1 branch (bit 0x80000000), and type 1 then forces the flag true.
        // Example: type 2 gives true, so signTextA is VISIBLE while signTextB and signTypeIconB
        // are GONE. Type 3 gives false, and only signTypeIconA shows in the container.
        int viewModelVipSignTypeEquals1Or2Visibility = 0;
        // Guarded by the same mask as the vipSignType block, so the visibility is computed only
        // when that block ran and is applied only then.
        if ((dirtyFlags & 0x18020L) != 0) {
            if (viewModelVipSignTypeGetEquals1) {
                viewModelVipSignTypeGetEquals1Or2 = true;
            }
            if((dirtyFlags & 0x18020L) != 0) {
                if(viewModelVipSignTypeGetEquals1Or2) {
                        dirtyFlags |= 0x400000L;
                }
                else {
                        dirtyFlags |= 0x200000L;
                }
            }
            viewModelVipSignTypeEquals1Or2Visibility = ((viewModelVipSignTypeGetEquals1Or2) ? (View.VISIBLE) : (View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0x19000L) != 0) {
            // From here, each view is written only when its bits are in the snapshot, using the
            // values computed above.
            this.adPic.setVisibility(viewModelAdIsPicPicVisibility);
            this.adPlayerView.setVisibility(viewModelAdIsPicVideoVisibility);
        }
        if ((dirtyFlags & 0x18100L) != 0) {
            // setAlpha exists from API 11, so on older builds the alpha is not applied.
            if(getBuildSdkInt() >= 11) {
                this.btnReprint.setAlpha(viewModelReprintVisibleAlpha);
            }
        }
        // Click listeners are re-set only with a new model or on full invalidation. signTextB and
        // signTextC share startClick.
        if ((dirtyFlags & 0x18000L) != 0) {
            ViewAdapter.onClickCommand(this.btnReprint, viewModelReprintClick, false);
            ViewAdapter.onClickCommand(this.signTextA, viewModelSignClick, false);
            ViewAdapter.onClickCommand(this.signTextB, viewModelStartClick, false);
            ViewAdapter.onClickCommand(this.signTextC, viewModelStartClick, false);
            ViewAdapter.onClickCommand(this.netTipText, viewModelNetTipClick, false);
            // ViewDataBinding.safeUnbox(Boolean.TRUE) is simply true; the same value is used for
            // all four corner areas.
            ViewAdapter.onClickCommand(this.areaLeftTopView, viewModelAreaLeftTopClick, ViewDataBinding.safeUnbox(Boolean.TRUE));
            ViewAdapter.onClickCommand(this.areaLeftBtmView, viewModelAreaLeftBtmClick, ViewDataBinding.safeUnbox(Boolean.TRUE));
            ViewAdapter.onClickCommand(this.areaRightTopView, viewModelAreaRightTopClick, ViewDataBinding.safeUnbox(Boolean.TRUE));
            ViewAdapter.onClickCommand(this.areaRightBtmView, viewModelAreaRightBtmClick, ViewDataBinding.safeUnbox(Boolean.TRUE));
            ViewAdapter.onLongClickCommand(this.testText, viewModelTestClick);
        }
        // Writes scanCode into the scan field. This is the forward half of the two-way binding
        // whose reverse half is etHomeScanTextListener.
        if ((dirtyFlags & 0x18001L) != 0) {
            TextViewBindingAdapter.setText(this.etHomeScan, viewModelScanCodeGet);
        }
        // Runs only on a full invalidation. The text watcher that feeds etHomeScanTextListener is
        // installed once, and the toast is given noBg true; neither depends on model data.
        if ((dirtyFlags & 0x10000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etHomeScan, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etHomeScanTextListener);
            this.toastBinding.setNoBg(true);
        }
        // The included bindings receive values through their own setters and apply them when
        // executeBindingsOn runs them at the end.
        if ((dirtyFlags & 0x18200L) != 0) {
            this.dialogLoadingBinding.setText(viewModelDialogMsgGet);
        }
        if ((dirtyFlags & 0x18400L) != 0) {
            this.toastBinding.setIco(viewModelTipMsgIcoGet);
        }
        if ((dirtyFlags & 0x18040L) != 0) {
            this.toastBinding.setText(viewModelTipMsgGet);
        }
        // Example: type -1 makes the container INVISIBLE. Its children still get values
        // (signTypeIconA visible, the rest GONE), but none of them show. Type 0 shows the
        // container, signTypeIconA and signTextC. Type 1 shows signTypeIconB, signTextA and
        // signTextB.
        if ((dirtyFlags & 0x18020L) != 0) {
            this.signTypeLayout.setVisibility(viewModelVipSignTypeSetVisibility);
            this.signTypeIconA.setVisibility(viewModelVipSignTypeNot1Visibility);
            this.signTypeIconB.setVisibility(viewModelVipSignTypeEquals1Visibility);
            this.signTextA.setVisibility(viewModelVipSignTypeEquals1Or2Visibility);
            this.signTextB.setVisibility(viewModelVipSignTypeEquals1Visibility);
            this.signTextC.setVisibility(viewModelVipSignTypeEquals0Visibility);
        }
        // Uses the drawable resolved from netConnected; with no model it is the red one.
        if ((dirtyFlags & 0x1c000L) != 0) {
            ViewBindingAdapter.setBackground(this.netTipText, viewModelNetConnectedBackground);
        }
        // Text and visibility come from the same snapshot of netTipMsg, so an empty message is
        // both cleared and hidden.
        if ((dirtyFlags & 0x18002L) != 0) {
            TextViewBindingAdapter.setText(this.netTipText, viewModelNetTipMsgGet);
            this.netTipText.setVisibility(viewModelNetTipMsgVisibility);
        }
        // noticeDivider follows gotNewVersion.
        if ((dirtyFlags & 0x18800L) != 0) {
            this.noticeDivider.setVisibility(viewModelGotNewVersionVisibility);
        }
        if ((dirtyFlags & 0x1a000L) != 0) {
            TextViewBindingAdapter.setText(this.cashierNameText, viewModelCashierNameGet);
        }
        // progressBar follows adLoading and is GONE when there is no model.
        if ((dirtyFlags & 0x18004L) != 0) {
            this.progressBar.setVisibility(viewModelAdLoadingVisibility);
        }
        // reprintView follows showReprintView, independently of btnReprint's alpha.
        if ((dirtyFlags & 0x18080L) != 0) {
            this.reprintView.setVisibility(viewModelShowReprintViewVisibility);
        }
        // tvStore shows storeName; tvVersion below shows versionName.
        if ((dirtyFlags & 0x18010L) != 0) {
            TextViewBindingAdapter.setText(this.tvStore, viewModelStoreNameGet);
        }
        if ((dirtyFlags & 0x18008L) != 0) {
            TextViewBindingAdapter.setText(this.tvVersion, viewModelVersionNameGet);
        }
        // The included bindings run last so the values set on them above are applied in this same
        // pass.
        executeBindingsOn(dialogLoadingBinding);
        executeBindingsOn(toastBinding);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
