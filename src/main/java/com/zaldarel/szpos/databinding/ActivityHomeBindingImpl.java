/*
 * Concrete binding for activity_home that keeps the panels' visibility and the included toast
 * layout in step with a HomeViewModel. setViewModel and the observable change callbacks only set
 * bits in mDirtyFlags and request a rebind. executeBindings later takes a snapshot of those bits
 * and re-reads only the model fields whose bits are set. It then re-registers listeners on the
 * observables it read and pushes visibility, text, icon and click commands to the views. The
 * included ToastMyBinding is invalidated, checked, given the lifecycle owner and executed together
 * with this binding. Every access to mDirtyFlags happens inside synchronized(this).
 */
package com.zaldarel.szpos.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zaldarel.szpos.R;

public class ActivityHomeBindingImpl extends ActivityHomeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ten binding slots in all; slot 0, the root, includes the toast_my layout, and that
        // layout's binding goes into slot 7.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, 
            new String[] {"toast_my"},
            new int[] {7},
            new int[] {R.layout.toast_my});
        // These views carry ids but no expressions: bottom_bar maps to slot 8 and hostSwitchView
        // to slot 9.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.bottom_bar, 8);
        sViewsWithIds.put(R.id.hostSwitchView, 9);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Binding of the included toast layout; it receives the icon and text, and its own bindings
     * run at the end of executeBindings.
     */
    @NonNull
    private final com.zaldarel.szpos.tool.databinding.ToastMyBinding mboundView01;
    /**
     * Plain view in slot 2 that receives the model's areaTopClick command.
     */
    @NonNull
    private final android.view.View mboundView2;

    /**
     * Bit map of pending work: 0x1 tipMsgIco, 0x2 viewSettingUpShow, 0x4 tipMsg, 0x8 viewMoreShow,
     * 0x10 viewReportShow, 0x20 viewMainShow, 0x40 a new view model, 0x80 full invalidation. It
     * starts as -1, so every bit counts as dirty until the constructor's invalidateAll sets it to
     * 0x80.
     */
    private long mDirtyFlags = -1L;

    public ActivityHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Six local fields, one for each observable watched in executeBindings; the index passed
        // to updateRegistration is the localFieldId that onFieldChange later receives.
        super(bindingComponent, root, 6
            , (com.zaldarel.szpos.widget.BottomBar) bindings[8]
            , (com.zaldarel.szpos.widget.HomeMainView) bindings[6]
            , (com.zaldarel.szpos.widget.HomeMoreView) bindings[5]
            , (com.zaldarel.szpos.widget.HomeReportView) bindings[3]
            , (com.zaldarel.szpos.widget.HomeSettingView) bindings[4]
            , (com.zaldarel.szpos.widget.HostSwitchView) bindings[9]
            , (com.zaldarel.szpos.widget.TitleBar) bindings[1]
            );
        this.homeMainView.setTag(null);
        this.homeMore.setTag(null);
        this.homeReports.setTag(null);
        this.homeSetting.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (com.zaldarel.szpos.tool.databinding.ToastMyBinding) bindings[7];
        // Makes this binding the container of the included one, so the included binding's rebind
        // requests go through this binding.
        setContainedBinding(this.mboundView01);
        this.mboundView2 = (android.view.View) bindings[2];
        this.mboundView2.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // Marks everything dirty and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, because 0x80 alone already matches every mask tested
                // in executeBindings: each mask includes 0x80.
                mDirtyFlags = 0x80L;
        }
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
        // The included binding's pending work counts as well, because executeBindings runs it
        // through executeBindingsOn.
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 60 is the same id that setViewModel passes to notifyPropertyChanged; any other id
        // returns false, so callers know the variable does not belong here.
        if (60 == variableId) {
            setViewModel((com.zaldarel.szpos.activity.home.HomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.zaldarel.szpos.activity.home.HomeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x40 forces every section that depends on the model to re-read it; the field is
            // assigned first so that the next pass sees the new model.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on so the included binding follows the same lifecycle.
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 tipMsgIco, 1 viewSettingUpShow,
        // 2 tipMsg, 3 viewMoreShow, 4 viewReportShow, 5 viewMainShow. A true return makes the base
        // class schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTipMsgIco((androidx.databinding.ObservableField<com.zaldarel.szpos.tool.APPConstance.NoticeIcon>) object, fieldId);
            case 1 :
                return onChangeViewModelViewSettingUpShow((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelTipMsg((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelViewMoreShow((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModelViewReportShow((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeViewModelViewMainShow((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTipMsgIco(androidx.databinding.ObservableField<com.zaldarel.szpos.tool.APPConstance.NoticeIcon> ViewModelTipMsgIco, int fieldId) {
        // ObservableField and ObservableBoolean send fieldId 0 when they are set, so only a change
        // of the whole value marks bit 0x1; the handlers below follow the same pattern with their
        // own bits.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelViewSettingUpShow(androidx.databinding.ObservableBoolean ViewModelViewSettingUpShow, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTipMsg(androidx.databinding.ObservableField<java.lang.String> ViewModelTipMsg, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelViewMoreShow(androidx.databinding.ObservableBoolean ViewModelViewMoreShow, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelViewReportShow(androidx.databinding.ObservableBoolean ViewModelViewReportShow, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelViewMainShow(androidx.databinding.ObservableBoolean ViewModelViewMainShow, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset under the lock; any change that arrives during this pass sets
            // fresh bits and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<com.zaldarel.szpos.tool.APPConstance.NoticeIcon> viewModelTipMsgIco = null;
        int viewModelViewSettingUpShowViewVISIBLEViewGONE = 0;
        java.lang.String viewModelTipMsgGet = null;
        int viewModelViewMoreShowViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableBoolean viewModelViewReportShow = null;
        // Read once into a local, so the whole pass uses one model even if setViewModel runs
        // meanwhile.
        com.zaldarel.szpos.activity.home.HomeViewModel viewModel = mViewModel;
        int viewModelViewReportShowViewVISIBLEViewGONE = 0;
        com.zaldarel.szpos.tool.APPConstance.NoticeIcon viewModelTipMsgIcoGet = null;
        int viewModelViewMainShowViewVISIBLEViewGONE = 0;
        com.zaldarel.szpos.tool.command.BindingCommand viewModelAreaTopClick = null;
        androidx.databinding.ObservableBoolean viewModelViewSettingUpShow = null;
        boolean viewModelViewSettingUpShowGet = false;
        androidx.databinding.ObservableField<java.lang.String> viewModelTipMsg = null;
        androidx.databinding.ObservableBoolean viewModelViewMoreShow = null;
        boolean viewModelViewMoreShowGet = false;
        boolean viewModelViewReportShowGet = false;
        androidx.databinding.ObservableBoolean viewModelViewMainShow = null;
        boolean viewModelViewMainShowGet = false;

        // 0xff covers all eight source bits; when none of them is set, only the included binding
        // runs.
        if ((dirtyFlags & 0xffL) != 0) {


            // 0xc1 is 0x80, 0x40 and 0x1, so the icon is re-read after a full invalidation, a new
            // model, or a change to tipMsgIco itself. For example, after setViewModel the snapshot
            // is 0x40; 0x40 & 0xc1 is nonzero, and every section below runs.
            if ((dirtyFlags & 0xc1L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.tipMsgIco
                        viewModelTipMsgIco = viewModel.tipMsgIco;
                    }
                    // Moves the listener in slot 0 to the current observable; with a null model it
                    // passes null and drops the old registration.
                    updateRegistration(0, viewModelTipMsgIco);


                    if (viewModelTipMsgIco != null) {
                        // read viewModel.tipMsgIco.get()
                        viewModelTipMsgIcoGet = viewModelTipMsgIco.get();
                    }
            }
            if ((dirtyFlags & 0xc2L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.viewSettingUpShow
                        viewModelViewSettingUpShow = viewModel.viewSettingUpShow;
                    }
                    updateRegistration(1, viewModelViewSettingUpShow);


                    if (viewModelViewSettingUpShow != null) {
                        // read viewModel.viewSettingUpShow.get()
                        viewModelViewSettingUpShowGet = viewModelViewSettingUpShow.get();
                    }
                // Records the branch taken in bit 0x200 or 0x100 of the local snapshot only;
                // mDirtyFlags is not changed.
                if((dirtyFlags & 0xc2L) != 0) {
                    if(viewModelViewSettingUpShowGet) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                    // read viewModel.viewSettingUpShow.get() ? View.VISIBLE : View.GONE
                    viewModelViewSettingUpShowViewVISIBLEViewGONE = (viewModelViewSettingUpShowGet) ? (View.VISIBLE) : (View.GONE);
            }
            if ((dirtyFlags & 0xc4L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.tipMsg
                        viewModelTipMsg = viewModel.tipMsg;
                    }
                    updateRegistration(2, viewModelTipMsg);


                    if (viewModelTipMsg != null) {
                        // read viewModel.tipMsg.get()
                        viewModelTipMsgGet = viewModelTipMsg.get();
                    }
            }
            // If only viewMoreShow changes, the snapshot is 0x8; 0x8 & 0xc8 is nonzero while every
            // other model mask gives zero, so only this section and homeMore's visibility update
            // run.
            if ((dirtyFlags & 0xc8L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.viewMoreShow
                        viewModelViewMoreShow = viewModel.viewMoreShow;
                    }
                    updateRegistration(3, viewModelViewMoreShow);


                    if (viewModelViewMoreShow != null) {
                        // read viewModel.viewMoreShow.get()
                        viewModelViewMoreShowGet = viewModelViewMoreShow.get();
                    }
                if((dirtyFlags & 0xc8L) != 0) {
                    if(viewModelViewMoreShowGet) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }


                    // read viewModel.viewMoreShow.get() ? View.VISIBLE : View.GONE
                    viewModelViewMoreShowViewVISIBLEViewGONE = (viewModelViewMoreShowGet) ? (View.VISIBLE) : (View.GONE);
            }
            // areaTopClick is read without a registration, so it is picked up again only for a new
            // model or a full invalidation.
            if ((dirtyFlags & 0xc0L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.areaTopClick
                        viewModelAreaTopClick = viewModel.areaTopClick;
                    }
            }
            if ((dirtyFlags & 0xd0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.viewReportShow
                        viewModelViewReportShow = viewModel.viewReportShow;
                    }
                    updateRegistration(4, viewModelViewReportShow);


                    if (viewModelViewReportShow != null) {
                        // read viewModel.viewReportShow.get()
                        viewModelViewReportShowGet = viewModelViewReportShow.get();
                    }
                if((dirtyFlags & 0xd0L) != 0) {
                    if(viewModelViewReportShowGet) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }


                    // read viewModel.viewReportShow.get() ? View.VISIBLE : View.GONE
                    viewModelViewReportShowViewVISIBLEViewGONE = (viewModelViewReportShowGet) ? (View.VISIBLE) : (View.GONE);
            }
            // With a null model or a null observable, the get stays false and the panel becomes
            // GONE.
            if ((dirtyFlags & 0xe0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.viewMainShow
                        viewModelViewMainShow = viewModel.viewMainShow;
                    }
                    updateRegistration(5, viewModelViewMainShow);


                    if (viewModelViewMainShow != null) {
                        // read viewModel.viewMainShow.get()
                        viewModelViewMainShowGet = viewModelViewMainShow.get();
                    }
                if((dirtyFlags & 0xe0L) != 0) {
                    if(viewModelViewMainShowGet) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }


                    // read viewModel.viewMainShow.get() ? View.VISIBLE : View.GONE
                    viewModelViewMainShowViewVISIBLEViewGONE = (viewModelViewMainShowGet) ? (View.VISIBLE) : (View.GONE);
            }
        }
        // Each view update uses the same mask as the section that computed its value, so it writes
        // only when that value was recomputed.
        if ((dirtyFlags & 0xe0L) != 0) {

            this.homeMainView.setVisibility(viewModelViewMainShowViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            this.homeMore.setVisibility(viewModelViewMoreShowViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            this.homeReports.setVisibility(viewModelViewReportShowViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            this.homeSetting.setVisibility(viewModelViewSettingUpShowViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            this.mboundView01.setIco(viewModelTipMsgIcoGet);
        }
        // Runs only on a full invalidation: it sets the toast's noBg to true and binds the title
        // with a null command and true.
        if ((dirtyFlags & 0x80L) != 0) {

            this.mboundView01.setNoBg(true);
            com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter.onClickCommand(this.title, null, androidx.databinding.ViewDataBinding.safeUnbox(java.lang.Boolean.TRUE));
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            this.mboundView01.setText(viewModelTipMsgGet);
        }
        if ((dirtyFlags & 0xc0L) != 0) {

            com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView2, viewModelAreaTopClick, androidx.databinding.ViewDataBinding.safeUnbox(java.lang.Boolean.TRUE));
        }
        // Runs the included binding after its icon and text are set, so the toast shows them in
        // the same pass.
        executeBindingsOn(mboundView01);
    }
}
