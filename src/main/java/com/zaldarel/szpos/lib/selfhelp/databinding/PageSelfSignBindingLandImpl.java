/*
 * Keeps a sign-in and sign-out screen in step with a SelfSignViewModel, and copies typed text back
 * into that model. setViewModel and the per-field change handlers only set bits in mDirtyFlags and
 * ask for a rebind. executeBindings later takes and clears those bits under the object lock, reads
 * just the view-model fields whose bits are set, works out colours, visibilities and alpha, and
 * pushes them to the views and to the two included layouts. Three text watchers, installed on the
 * first full pass, write edited text back into the account and password fields. Flag bits 0x1 to
 * 0x2000 stand for the fourteen observed fields, 0x4000 for the view model and 0x8000 for a full
 * refresh.
 */
package com.zaldarel.szpos.lib.selfhelp.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter;
import com.zaldarel.szpos.data.vo.CasherVO;
import com.zaldarel.szpos.lib.selfhelp.BR;
import com.zaldarel.szpos.selfhelp.viewmodel.SelfSignViewModel;
import com.zaldarel.szpos.tool.APPConstance;
import com.zaldarel.szpos.tool.command.BindingCommand;
import com.zaldarel.szpos.tool.databinding.DialogLoadingForViewBinding;
import com.zaldarel.szpos.tool.databinding.ToastMyBinding;

/**
 * The base type supplies the public view fields (etInputAc, etInputPin, numKeypad, progressBar,
 * tvStore, tvVersion and others) and mViewModel. This class holds the private views that only the
 * binding itself touches.
 */
public class PageSelfSignBindingLandImpl extends PageSelfSignBinding  {

    /**
     * Two included layouts, the loading dialog and the toast, hang under the root in slot 0 and
     * are stored in binding slots 21 and 22.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that have an id but no binding expression, mapped from id to slots 23 to 29, so that
     * mapBindings can still hand them to the base constructor.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Thirty slots: 0 to 20 hold bound views, 21 and 22 the includes, and 23 to 29 the id-only
        // views.
        sIncludes = new ViewDataBinding.IncludedLayouts(30);
        sIncludes.setIncludes(0, 
            new String[] {"dialog_loading_for_view", "toast_my"},
            new int[] {21, 22},
            new int[] {com.zaldarel.szpos.tool.R.layout.dialog_loading_for_view,
                com.zaldarel.szpos.tool.R.layout.toast_my});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.zaldarel.szpos.lib.selfhelp.R.id.bgTop, 23);
        sViewsWithIds.put(com.zaldarel.szpos.lib.selfhelp.R.id.lyEdit, 24);
        sViewsWithIds.put(com.zaldarel.szpos.lib.selfhelp.R.id.lySign, 25);
        sViewsWithIds.put(com.zaldarel.szpos.lib.selfhelp.R.id.tip_1, 26);
        sViewsWithIds.put(com.zaldarel.szpos.lib.selfhelp.R.id.tip_2, 27);
        sViewsWithIds.put(com.zaldarel.szpos.lib.selfhelp.R.id.tip_sign_out_pin, 28);
        sViewsWithIds.put(com.zaldarel.szpos.lib.selfhelp.R.id.confirmView, 29);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Bindings of the included layouts. They share this binding's invalidation and lifecycle
     * owner, and their pending work is flushed at the end of executeBindings.
     */
    @NonNull
    private final DialogLoadingForViewBinding mboundView01;
    @NonNull
    private final ToastMyBinding mboundView02;
    /**
     * Visible only while forSignIn is true. mboundView10 always takes the opposite visibility, so
     * each pass that touches forSignIn leaves exactly one of the two shown.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView10;
    @NonNull
    private final android.widget.TextView mboundView11;
    @NonNull
    private final android.widget.ImageView mboundView13;
    /**
     * mboundView6, mboundView7 and mboundView14 are bars whose background colour follows focus and
     * error state for the account, pin and sign-out pin inputs respectively (focus index 0, 1 and
     * 2).
     */
    @NonNull
    private final android.view.View mboundView14;
    @NonNull
    private final android.widget.TextView mboundView15;
    @NonNull
    private final android.widget.TextView mboundView16;
    /**
     * mboundView4, mboundView5 and mboundView13 each appear for one focused, non-empty input, and
     * all three fire resetEditClick.
     */
    @NonNull
    private final android.widget.ImageView mboundView4;
    @NonNull
    private final android.widget.ImageView mboundView5;
    @NonNull
    private final android.view.View mboundView6;
    @NonNull
    private final android.view.View mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;
    // Inverse Binding Event Handlers
    private InverseBindingListener etInputAcandroidTextAttrChanged = new InverseBindingListener() {
        // Runs on every text change of etInputAc and stores the current text in viewModel.account.
        // If the view model or its field is null it does nothing, so text typed before
        // setViewModel never reaches the model.
        @Override
        public void onChange() {
            // Inverse of viewModel.account.get()
            // is viewModel.account.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(etInputAc);
            // localize variables for thread safety
            // viewModel.account
            ObservableField<String> viewModelAccount = null;
            // viewModel.account != null
            boolean viewModelAccountJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            SelfSignViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelAccount = viewModel.account;

                viewModelAccountJavaLangObjectNull = (viewModelAccount) != (null);
                if (viewModelAccountJavaLangObjectNull) {




                    // set() notifies this binding, which marks bit 0x200 and later writes the same
                    // text back into etInputAc. TextViewBindingAdapter.setText leaves the view
                    // alone when the text is unchanged, which prevents an endless loop.
                    viewModelAccount.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * etInputPin and etInputPinSignOut both feed viewModel.password. Text typed in either box is
     * therefore copied into the other on the next pass, since both are set from password under
     * mask 0xc080.
     */
    private InverseBindingListener etInputPinandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.password.get()
            // is viewModel.password.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(etInputPin);
            // localize variables for thread safety
            // viewModel.password
            ObservableField<String> viewModelPassword = null;
            // viewModel
            SelfSignViewModel viewModel = mViewModel;
            // viewModel.password != null
            boolean viewModelPasswordJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelPassword = viewModel.password;

                viewModelPasswordJavaLangObjectNull = (viewModelPassword) != (null);
                if (viewModelPasswordJavaLangObjectNull) {




                    viewModelPassword.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Same path as the pin listener, but for the sign-out pin box. It writes into the same single
     * password field.
     */
    private InverseBindingListener etInputPinSignOutandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.password.get()
            // is viewModel.password.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(etInputPinSignOut);
            // localize variables for thread safety
            // viewModel.password
            ObservableField<String> viewModelPassword = null;
            // viewModel.password != null
            boolean viewModelPasswordJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            SelfSignViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelPassword = viewModel.password;

                viewModelPasswordJavaLangObjectNull = (viewModelPassword) != (null);
                if (viewModelPasswordJavaLangObjectNull) {




                    viewModelPassword.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Pending-change bits, guarded by synchronized(this). Bits 0x1 to 0x2000 match the local ids 0
     * to 13 in onFieldChange, 0x4000 means a new view model and 0x8000 a full refresh. The higher
     * bits appear only on the local copy inside executeBindings. The field starts as all ones, but
     * the constructor's invalidateAll replaces that with 0x8000.
     */
    private long mDirtyFlags = -1L;
    public PageSelfSignBindingLandImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills the 30-slot array using the include and id
        // tables above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    private PageSelfSignBindingLandImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 14 is the count of local observable ids (0 to 13) handled by onFieldChange. Slots 23 to
        // 29 come from the id table, and two base-class view arguments are passed as null.
        super(bindingComponent, root, 14
            , (android.view.View) bindings[23]
            , (com.zaldarel.szpos.widget.ConfirmView) bindings[29]
            , (com.zaldarel.szpos.widget.ActionEditTextView) bindings[2]
            , (com.zaldarel.szpos.widget.ActionEditTextView) bindings[3]
            , (com.zaldarel.szpos.widget.ActionEditTextView) bindings[12]
            , (android.widget.LinearLayout) bindings[24]
            , null
            , (android.widget.RelativeLayout) bindings[25]
            , (com.zaldarel.szpos.widget.QwertyNumKeyPadForSelfView) bindings[17]
            , (com.zaldarel.szpos.widget.MyLoadingProgressBar) bindings[18]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[19]
            , null
            , (android.widget.TextView) bindings[20]
            );
        // Clears the tags that mapBindings used to find bound views, so those views carry no
        // leftover markers.
        this.etInputAc.setTag(null);
        this.etInputPin.setTag(null);
        this.etInputPinSignOut.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (DialogLoadingForViewBinding) bindings[21];
        // Marks the included binding as contained in this one, so that its rebinds run as part of
        // this binding's passes.
        setContainedBinding(this.mboundView01);
        this.mboundView02 = (ToastMyBinding) bindings[22];
        setContainedBinding(this.mboundView02);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.LinearLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView13 = (android.widget.ImageView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.view.View) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.TextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.view.View) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.view.View) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.numKeypad.setTag(null);
        this.progressBar.setTag(null);
        this.tvStore.setTag(null);
        this.tvVersion.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Schedules the first full pass, which reads every field and installs the text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs. 0x8000 alone is enough because every top-level field check in
        // executeBindings includes that bit.
        synchronized(this) {
                mDirtyFlags = 0x8000L;
        }
        // The included layouts are refreshed as well, so their content redraws on the same pass.
        mboundView01.invalidateAll();
        mboundView02.invalidateAll();
        // requestRebind only schedules executeBindings; it does not run the pass immediately.
        requestRebind();
    }

    /**
     * True if this binding's own flags (read under the lock) or either included binding still hold
     * unapplied changes.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        if (mboundView02.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only BR.viewModel is accepted. Any other id returns false, telling the caller the variable
     * does not belong to this layout.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.zaldarel.szpos.selfhelp.viewmodel.SelfSignViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.zaldarel.szpos.selfhelp.viewmodel.SelfSignViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4000 makes every field block re-read from the new view model and re-register
            // its observers, and it re-reads the click commands.
            mDirtyFlags |= 0x4000L;
        }
        // Tells listeners of this binding's viewModel property about the swap. The views change
        // later, when the scheduled rebind runs.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Passes the owner on to both included bindings so they follow the same lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView01.setLifecycleOwner(lifecycleOwner);
        mboundView02.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Called when a registered observable reports a change. localFieldId is the id given to
     * updateRegistration, so these case numbers must match the registration ids used in
     * executeBindings: 0 loading, 7 password, 9 account, 12 focusIndex, 13 forSignIn, and so on.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLoading((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelVersionName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelPinErr((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelStoreName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelUserNow((androidx.databinding.ObservableField<com.zaldarel.szpos.data.vo.CasherVO>) object, fieldId);
            case 5 :
                return onChangeViewModelTipMsg((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelAcErr((androidx.databinding.ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeViewModelPassword((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeViewModelDialogMsg((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeViewModelAccount((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 10 :
                return onChangeViewModelTipMsgIco((androidx.databinding.ObservableField<com.zaldarel.szpos.tool.APPConstance.NoticeIcon>) object, fieldId);
            case 11 :
                return onChangeViewModelShowKeypad((androidx.databinding.ObservableBoolean) object, fieldId);
            case 12 :
                return onChangeViewModelFocusIndex((androidx.databinding.ObservableInt) object, fieldId);
            case 13 :
                return onChangeViewModelForSignIn((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        // Unknown ids report no change, so no rebind is requested.
        return false;
    }
    /**
     * Each handler reacts only to a whole-object change (BR._all, which set() on these observables
     * reports) and marks its own bit. The bits run loading 0x1, versionName 0x2, pinErr 0x4,
     * doubling up to forSignIn 0x2000. Returning true asks for a rebind; a change reported for any
     * other property id returns false.
     */
    private boolean onChangeViewModelLoading(androidx.databinding.ObservableBoolean ViewModelLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVersionName(androidx.databinding.ObservableField<java.lang.String> ViewModelVersionName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPinErr(androidx.databinding.ObservableBoolean ViewModelPinErr, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStoreName(androidx.databinding.ObservableField<java.lang.String> ViewModelStoreName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUserNow(androidx.databinding.ObservableField<com.zaldarel.szpos.data.vo.CasherVO> ViewModelUserNow, int fieldId) {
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
    private boolean onChangeViewModelAcErr(androidx.databinding.ObservableBoolean ViewModelAcErr, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPassword(androidx.databinding.ObservableField<java.lang.String> ViewModelPassword, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDialogMsg(androidx.databinding.ObservableField<java.lang.String> ViewModelDialogMsg, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAccount(androidx.databinding.ObservableField<java.lang.String> ViewModelAccount, int fieldId) {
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
    private boolean onChangeViewModelShowKeypad(androidx.databinding.ObservableBoolean ViewModelShowKeypad, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFocusIndex(androidx.databinding.ObservableInt ViewModelFocusIndex, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelForSignIn(androidx.databinding.ObservableBoolean ViewModelForSignIn, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Applies pending changes in stages. It takes the dirty bits, then reads each dirty field and
     * re-registers its observer. Next it records which branch each boolean took as extra high bits
     * on the local copy, and computes values whose inputs depend on those branch bits. Last, it
     * sets only the views whose masks match.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset happen together under the lock. A change arriving during this pass
        // therefore sets fresh bits and triggers another rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        SelfSignViewModel viewModel = mViewModel;
        float viewModelLoadingAlpha = 0.0F;
        int progressBarVisibility = 0;
        boolean viewModelNotLoading = false;
        String viewModelVersionNameGet = null;
        boolean viewModelPinErrGet = false;
        int etInputPinHintColor = 0;
        int etInputPinSignOutHintColor = 0;
        String viewModelStoreNameGet = null;
        BindingCommand<Void> viewModelResetEditClick = null;
        BindingCommand<Void> viewModelSignClick = null;
        BindingCommand<Void> viewModelExitClick = null;
        BindingCommand<Void> viewModelBackClick = null;
        BindingCommand<Void> viewModelSignOutClick = null;
        String cashierSignNowText = null;
        String viewModelTipMsgGet = null;
        boolean viewModelAcErrGet = false;
        int etInputAcHintColor = 0;
        ObservableField<String> viewModelPassword = null;
        String viewModelPasswordGet = null;
        String viewModelDialogMsgGet = null;
        ObservableField<String> viewModelAccount = null;
        String viewModelAccountGet = null;
        APPConstance.NoticeIcon viewModelTipMsgIcoGet = null;
        int numKeypadVisibility = 0;
        ObservableInt viewModelFocusIndex = null;
        int viewModelFocusIndexGet = 0;
        boolean focusIndexInt0 = false;
        boolean focusIndexInt1 = false;
        boolean focusIndexInt2 = false;
        int mboundView1Visibility = 0;
        int mboundView10Visibility = 0;

        // Every mask below includes 0xc000 (new view model or full refresh), so replacing the view
        // model re-reads every field.
        if ((dirtyFlags & 0xffffL) != 0) {
            // 0xc001 is the loading bit plus 0xc000. The blocks that follow use the same pattern:
            // 0xc000 plus one field's bit.
            if ((dirtyFlags & 0xc001L) != 0) {
                ObservableBoolean viewModelLoading = null;
                if (viewModel != null) {
                    // read viewModel.loading
                    viewModelLoading = viewModel.loading;
                }
                // Listens to the loading field under id 0. Passing a different object drops the
                // old registration and null removes it, so a replaced view model stops driving
                // this binding.
                updateRegistration(0, viewModelLoading);
                boolean viewModelLoadingGet = false;
                if (viewModelLoading != null) {
                    // read viewModel.loading.get()
                    viewModelLoadingGet = viewModelLoading.get();
                }
                if (viewModelLoadingGet) {
                    dirtyFlags |= 0x80000L;
                    dirtyFlags |= 0x20000000000L;
                    dirtyFlags |= 0x800000000000L;
                }
                else {
                    dirtyFlags |= 0x40000L;
                    dirtyFlags |= 0x10000000000L;
                    dirtyFlags |= 0x400000000000L;
                }
                viewModelNotLoading = !viewModelLoadingGet;
                // Example: loading true gives alpha 0.5, non-clickable buttons and a visible
                // progress bar; false gives alpha 1.0, clickable buttons and a GONE progress bar.
                viewModelLoadingAlpha = viewModelLoadingGet ? 0.5F : 1.0F;
                progressBarVisibility = viewModelLoadingGet ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0xc002L) != 0) {
                ObservableField<String> viewModelVersionName = null;
                if (viewModel != null) {
                    // read viewModel.versionName
                    viewModelVersionName = viewModel.versionName;
                }
                updateRegistration(1, viewModelVersionName);
                if (viewModelVersionName != null) {
                    // read viewModel.versionName.get()
                    viewModelVersionNameGet = viewModelVersionName.get();
                }
            }
            // 0xd004 adds focusIndex (0x1000) to the pinErr mask. The pin bar colours depend on
            // both the error and the focused field, so pinErr must be read when either one
            // changes.
            if ((dirtyFlags & 0xd004L) != 0) {
                ObservableBoolean viewModelPinErr = null;
                if (viewModel != null) {
                    // read viewModel.pinErr
                    viewModelPinErr = viewModel.pinErr;
                }
                updateRegistration(2, viewModelPinErr);
                if (viewModelPinErr != null) {
                    // read viewModel.pinErr.get()
                    viewModelPinErrGet = viewModelPinErr.get();
                }
                // Hint colours need only pinErr, so they use the narrower 0xc004 mask.
                if ((dirtyFlags & 0xc004L) != 0) {
                    if (viewModelPinErrGet) {
                        dirtyFlags |= 0x8000000L;
                        dirtyFlags |= 0x20000000L;
                    }
                    else {
                        dirtyFlags |= 0x4000000L;
                        dirtyFlags |= 0x10000000L;
                    }
                }
                // Bits 0x10000000000000 and 0x100000000000000 mean pinErr is false. They later
                // enable the focus-based colours for the two pin bars, which are skipped when the
                // error forces red.
                if ((dirtyFlags & 0xd004L) != 0) {
                    if (viewModelPinErrGet) {
                        dirtyFlags |= 0x20000000000000L;
                        dirtyFlags |= 0x200000000000000L;
                    }
                    else {
                        dirtyFlags |= 0x10000000000000L;
                        dirtyFlags |= 0x100000000000000L;
                    }
                }
                if ((dirtyFlags & 0xc004L) != 0) {
                    // Both pin boxes share one rule: hint red_ff6 while pinErr is true, gray_99
                    // otherwise.
                    etInputPinHintColor = getColorFromResource(etInputPin,
                            viewModelPinErrGet ? com.zaldarel.szpos.lib.selfhelp.R.color.red_ff6
                            : com.zaldarel.szpos.lib.selfhelp.R.color.gray_99);
                    etInputPinSignOutHintColor = getColorFromResource(etInputPinSignOut,
                            viewModelPinErrGet ? com.zaldarel.szpos.lib.selfhelp.R.color.red_ff6
                            : com.zaldarel.szpos.lib.selfhelp.R.color.gray_99);
                }
            }
            if ((dirtyFlags & 0xc008L) != 0) {
                ObservableField<String> viewModelStoreName = null;
                if (viewModel != null) {
                    // read viewModel.storeName
                    viewModelStoreName = viewModel.storeName;
                }
                updateRegistration(3, viewModelStoreName);
                if (viewModelStoreName != null) {
                    // read viewModel.storeName.get()
                    viewModelStoreNameGet = viewModelStoreName.get();
                }
            }
            // The click commands are plain fields, not observables. They are re-read only when the
            // view model itself changes or on a full refresh.
            if ((dirtyFlags & 0xc000L) != 0 && viewModel != null) {
                viewModelResetEditClick = viewModel.resetEditClick;
                viewModelSignClick = viewModel.signClick;
                viewModelExitClick = viewModel.exitClick;
                viewModelBackClick = viewModel.backClick;
                viewModelSignOutClick = viewModel.signOutClick;
            }
            if ((dirtyFlags & 0xc010L) != 0) {
                ObservableField<CasherVO> viewModelUserNow = null;
                if (viewModel != null) {
                    // read viewModel.userNow
                    viewModelUserNow = viewModel.userNow;
                }
                updateRegistration(4, viewModelUserNow);
                CasherVO viewModelUserNowGet = null;
                if (viewModelUserNow != null) {
                    // read viewModel.userNow.get()
                    viewModelUserNowGet = viewModelUserNow.get();
                }
                // A null userNow field or a null value gives a null code name, and that null is
                // still passed as the argument to the tag_cashier_sign_now string.
                String cashierCodeName = viewModelUserNowGet != null ? viewModelUserNowGet.getCashierCodeName() : null;
                cashierSignNowText = mboundView11.getResources()
                        .getString(com.zaldarel.szpos.lib.selfhelp.R.string.tag_cashier_sign_now, cashierCodeName);
            }
            if ((dirtyFlags & 0xc020L) != 0) {
                ObservableField<String> viewModelTipMsg = null;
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
            if ((dirtyFlags & 0xd040L) != 0) {
                ObservableBoolean viewModelAcErr = null;
                if (viewModel != null) {
                    // read viewModel.acErr
                    viewModelAcErr = viewModel.acErr;
                }
                updateRegistration(6, viewModelAcErr);
                if (viewModelAcErr != null) {
                    // read viewModel.acErr.get()
                    viewModelAcErrGet = viewModelAcErr.get();
                }
                if ((dirtyFlags & 0xc040L) != 0) {
                    dirtyFlags |= viewModelAcErrGet ? 0x200000L : 0x100000L;
                }
                if ((dirtyFlags & 0xd040L) != 0) {
                    // 0x40000000 marks acErr false. It enables the focus-based account bar colour
                    // further down.
                    dirtyFlags |= viewModelAcErrGet ? 0x80000000L : 0x40000000L;
                }
                if ((dirtyFlags & 0xc040L) != 0) {
                    // The account hint follows the same red_ff6 and gray_99 rule as the pin boxes,
                    // driven by acErr.
                    etInputAcHintColor = getColorFromResource(etInputAc,
                            viewModelAcErrGet ? com.zaldarel.szpos.lib.selfhelp.R.color.red_ff6
                            : com.zaldarel.szpos.lib.selfhelp.R.color.gray_99);
                }
            }
            if ((dirtyFlags & 0xc080L) != 0) {
                if (viewModel != null) {
                    // read viewModel.password
                    viewModelPassword = viewModel.password;
                }
                updateRegistration(7, viewModelPassword);
                if (viewModelPassword != null) {
                    // read viewModel.password.get()
                    viewModelPasswordGet = viewModelPassword.get();
                }
            }
            if ((dirtyFlags & 0xc100L) != 0) {
                ObservableField<String> viewModelDialogMsg = null;
                if (viewModel != null) {
                    // read viewModel.dialogMsg
                    viewModelDialogMsg = viewModel.dialogMsg;
                }
                updateRegistration(8, viewModelDialogMsg);
                if (viewModelDialogMsg != null) {
                    // read viewModel.dialogMsg.get()
                    viewModelDialogMsgGet = viewModelDialogMsg.get();
                }
            }
            if ((dirtyFlags & 0xc200L) != 0) {
                if (viewModel != null) {
                    // read viewModel.account
                    viewModelAccount = viewModel.account;
                }
                updateRegistration(9, viewModelAccount);
                if (viewModelAccount != null) {
                    // read viewModel.account.get()
                    viewModelAccountGet = viewModelAccount.get();
                }
            }
            if ((dirtyFlags & 0xc400L) != 0) {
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
            if ((dirtyFlags & 0xc800L) != 0) {
                ObservableBoolean viewModelShowKeypad = null;
                if (viewModel != null) {
                    // read viewModel.showKeypad
                    viewModelShowKeypad = viewModel.showKeypad;
                }
                updateRegistration(11, viewModelShowKeypad);
                boolean viewModelShowKeypadGet = false;
                if (viewModelShowKeypad != null) {
                    // read viewModel.showKeypad.get()
                    viewModelShowKeypadGet = viewModelShowKeypad.get();
                }
                dirtyFlags |= viewModelShowKeypadGet ? 0x200000000L : 0x100000000L;
                // The number keypad is shown while showKeypad is true and GONE otherwise.
                numKeypadVisibility = viewModelShowKeypadGet ? View.VISIBLE : View.GONE;
            }
            // focusIndex drives both the bar colours and the clear-button flags. It is therefore
            // read when focus, password, account or the view model changes, which is what mask
            // 0xd280 covers.
            if ((dirtyFlags & 0xd280L) != 0) {
                if (viewModel != null) {
                    // read viewModel.focusIndex
                    viewModelFocusIndex = viewModel.focusIndex;
                }
                updateRegistration(12, viewModelFocusIndex);
                if (viewModelFocusIndex != null) {
                    // read viewModel.focusIndex.get()
                    viewModelFocusIndexGet = viewModelFocusIndex.get();
                }
                // focusIndexInt1 and focusIndexInt2 decide the pin and sign-out pin clear buttons.
                // Bits 0x8000000000000 (focus 1) and 0x2000000000 (focus 2) later decide whether
                // the password has to be read at all.
                if ((dirtyFlags & 0xd080L) != 0) {
                    focusIndexInt1 = viewModelFocusIndexGet == 1;
                    focusIndexInt2 = viewModelFocusIndexGet == 2;
                    // Only when pinErr is already known to be false does the focus result matter
                    // for the pin bar colour.
                    if ((dirtyFlags & 0x100000000000000L) != 0) {
                        dirtyFlags |= focusIndexInt1 ? 0x200000000000L : 0x100000000000L;
                    }
                    if ((dirtyFlags & 0xd080L) != 0) {
                        dirtyFlags |= focusIndexInt1 ? 0x8000000000000L : 0x4000000000000L;
                    }
                    if ((dirtyFlags & 0xd080L) != 0) {
                        dirtyFlags |= focusIndexInt2 ? 0x2000000000L : 0x1000000000L;
                    }
                    if ((dirtyFlags & 0x10000000000000L) != 0) {
                        dirtyFlags |= focusIndexInt2 ? 0x80000000000L : 0x40000000000L;
                    }
                }
                // The same applies to the account input: bit 0x2000000000000 records focus on
                // index 0, and only then is the account text read.
                if ((dirtyFlags & 0xd200L) != 0) {
                    focusIndexInt0 = viewModelFocusIndexGet == 0;
                    if ((dirtyFlags & 0x40000000L) != 0) {
                        dirtyFlags |= focusIndexInt0 ? 0x20000L : 0x10000L;
                    }
                    if ((dirtyFlags & 0xd200L) != 0) {
                        dirtyFlags |= focusIndexInt0 ? 0x2000000000000L : 0x1000000000000L;
                    }
                }
            }
            // 0xe000 is the forSignIn bit plus the view-model and full-refresh bits.
            if ((dirtyFlags & 0xe000L) != 0) {
                ObservableBoolean viewModelForSignIn = null;
                if (viewModel != null) {
                    // read viewModel.forSignIn
                    viewModelForSignIn = viewModel.forSignIn;
                }
                updateRegistration(13, viewModelForSignIn);
                boolean viewModelForSignInGet = false;
                if (viewModelForSignIn != null) {
                    // read viewModel.forSignIn.get()
                    viewModelForSignInGet = viewModelForSignIn.get();
                }
                if (viewModelForSignInGet) {
                    dirtyFlags |= 0x2000000L;
                    dirtyFlags |= 0x80000000000000L;
                }
                else {
                    dirtyFlags |= 0x1000000L;
                    dirtyFlags |= 0x40000000000000L;
                }
                // The two panels exclude each other: true shows mboundView1 and hides
                // mboundView10, false does the reverse.
                mboundView1Visibility = viewModelForSignInGet ? View.VISIBLE : View.GONE;
                mboundView10Visibility = viewModelForSignInGet ? View.GONE : View.VISIBLE;
            }
        }
        // underline colors: green when focused, gray otherwise, red on error
        int mboundView7Color = 0;
        int mboundView14Color = 0;
        int mboundView6Color = 0;
        // Runs only if some bar has no error, meaning one of bits 0x100000000000000,
        // 0x10000000000000 (pinErr false) or 0x40000000 (acErr false) is set. focusIndex is read
        // again because the earlier focus block may not have run, for example when only pinErr
        // changed.
        if ((dirtyFlags & 0x110000040000000L) != 0) {
            if (viewModel != null) {
                // read viewModel.focusIndex
                viewModelFocusIndex = viewModel.focusIndex;
            }
            updateRegistration(12, viewModelFocusIndex);
            if (viewModelFocusIndex != null) {
                // read viewModel.focusIndex.get()
                viewModelFocusIndexGet = viewModelFocusIndex.get();
            }
            // Example: focusIndex 1 with no pin error makes mboundView7 green_2bb and mboundView14
            // gray_cc.
            if ((dirtyFlags & 0x100000000000000L) != 0) {
                focusIndexInt1 = viewModelFocusIndexGet == 1;
                dirtyFlags |= focusIndexInt1 ? 0x200000000000L : 0x100000000000L;
                if ((dirtyFlags & 0xd080L) != 0) {
                    dirtyFlags |= focusIndexInt1 ? 0x8000000000000L : 0x4000000000000L;
                }
                mboundView7Color = getColorFromResource(mboundView7,
                        focusIndexInt1 ? com.zaldarel.szpos.lib.selfhelp.R.color.green_2bb
                        : com.zaldarel.szpos.lib.selfhelp.R.color.gray_cc);
            }
            if ((dirtyFlags & 0x10000000000000L) != 0) {
                focusIndexInt2 = viewModelFocusIndexGet == 2;
                if ((dirtyFlags & 0xd080L) != 0) {
                    dirtyFlags |= focusIndexInt2 ? 0x2000000000L : 0x1000000000L;
                }
                if ((dirtyFlags & 0x10000000000000L) != 0) {
                    dirtyFlags |= focusIndexInt2 ? 0x80000000000L : 0x40000000000L;
                }
                mboundView14Color = getColorFromResource(mboundView14,
                        focusIndexInt2 ? com.zaldarel.szpos.lib.selfhelp.R.color.green_2bb
                        : com.zaldarel.szpos.lib.selfhelp.R.color.gray_cc);
            }
            // Account bar: green_2bb when index 0 has focus, gray_cc otherwise.
            if ((dirtyFlags & 0x40000000L) != 0) {
                focusIndexInt0 = viewModelFocusIndexGet == 0;
                dirtyFlags |= focusIndexInt0 ? 0x20000L : 0x10000L;
                if ((dirtyFlags & 0xd200L) != 0) {
                    dirtyFlags |= focusIndexInt0 ? 0x2000000000000L : 0x1000000000000L;
                }
                mboundView6Color = getColorFromResource(mboundView6,
                        focusIndexInt0 ? com.zaldarel.szpos.lib.selfhelp.R.color.green_2bb
                        : com.zaldarel.szpos.lib.selfhelp.R.color.gray_cc);
            }
        }
        // An account error replaces the focus colour with red_ff0. Each colour is applied only
        // under this same mask, so the zero set in the else branch never reaches a view.
        if ((dirtyFlags & 0xd040L) != 0) {
            if (viewModelAcErrGet) {
                mboundView6Color = getColorFromResource(mboundView6, com.zaldarel.szpos.lib.selfhelp.R.color.red_ff0);
            }
        }
        else {
            mboundView6Color = 0;
        }
        // pinErr turns both pin bars red_ff0, whichever box has focus.
        if ((dirtyFlags & 0xd004L) != 0) {
            if (viewModelPinErrGet) {
                mboundView14Color = getColorFromResource(mboundView14, com.zaldarel.szpos.lib.selfhelp.R.color.red_ff0);
            }
            if (viewModelPinErrGet) {
                mboundView7Color = getColorFromResource(mboundView7, com.zaldarel.szpos.lib.selfhelp.R.color.red_ff0);
            }
        }
        else {
            mboundView7Color = 0;
            mboundView14Color = 0;
        }
        boolean passwordNotEmpty = false;
        // Password is read only when focus is 1 or 2 (bits 0x8000000000000 or 0x2000000000), like
        // a short-circuit "focused and not empty" test. It is read again here because the password
        // block above runs only when the password or the view model changed, not on a focus
        // change.
        if ((dirtyFlags & 0x8002000000000L) != 0) {
            if (viewModel != null) {
                // read viewModel.password
                viewModelPassword = viewModel.password;
            }
            updateRegistration(7, viewModelPassword);
            if (viewModelPassword != null) {
                // read viewModel.password.get()
                viewModelPasswordGet = viewModelPassword.get();
            }
            passwordNotEmpty = !TextUtils.isEmpty(viewModelPasswordGet);
        }
        boolean accountNotEmpty = false;
        // The account text is checked only when index 0 has focus (bit 0x2000000000000).
        if ((dirtyFlags & 0x2000000000000L) != 0) {
            if (viewModel != null) {
                // read viewModel.account
                viewModelAccount = viewModel.account;
            }
            updateRegistration(9, viewModelAccount);
            if (viewModelAccount != null) {
                // read viewModel.account.get()
                viewModelAccountGet = viewModelAccount.get();
            }
            accountNotEmpty = !TextUtils.isEmpty(viewModelAccountGet);
        }
        // clear buttons are shown only for the focused, non-empty input
        int mboundView13Visibility = 0;
        int mboundView5Visibility = 0;
        if ((dirtyFlags & 0xd080L) != 0) {
            // Example: focusIndex 2 with password "1234" shows mboundView13 and hides mboundView5.
            // An empty or null password hides both, since TextUtils.isEmpty counts null as empty.
            boolean showSignOutPinClear = focusIndexInt2 && passwordNotEmpty;
            boolean showPinClear = focusIndexInt1 && passwordNotEmpty;
            dirtyFlags |= showSignOutPinClear ? 0x800000L : 0x400000L;
            dirtyFlags |= showPinClear ? 0x800000000L : 0x400000000L;
            mboundView5Visibility = showPinClear ? View.VISIBLE : View.GONE;
            mboundView13Visibility = showSignOutPinClear ? View.VISIBLE : View.GONE;
        }
        int mboundView4Visibility = 0;
        if ((dirtyFlags & 0xd200L) != 0) {
            // Example: focusIndex 0 with a non-empty account shows mboundView4; any other focus
            // hides it.
            boolean showAccountClear = focusIndexInt0 && accountNotEmpty;
            dirtyFlags |= showAccountClear ? 0x8000000000L : 0x4000000000L;
            mboundView4Visibility = showAccountClear ? View.VISIBLE : View.GONE;
        }
        // batch finished
        if ((dirtyFlags & 0xc200L) != 0) {
            // From here on each view update is gated by the mask of the values it needs.
            TextViewBindingAdapter.setText(this.etInputAc, viewModelAccountGet);
        }
        if ((dirtyFlags & 0xc040L) != 0) {
            this.etInputAc.setHintTextColor(etInputAcHintColor);
        }
        // Runs only on a full refresh. The watchers are fixed fields, so attaching them once is
        // enough. The toast include also gets setNoBg(true) here.
        if ((dirtyFlags & 0x8000L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.etInputAc, null, null, null, etInputAcandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.etInputPin, null, null, null, etInputPinandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.etInputPinSignOut, null, null, null,
                    etInputPinSignOutandroidTextAttrChanged);
            this.mboundView02.setNoBg(true);
        }
        // Both pin boxes show the same password text.
        if ((dirtyFlags & 0xc080L) != 0) {
            TextViewBindingAdapter.setText(this.etInputPin, viewModelPasswordGet);
            TextViewBindingAdapter.setText(this.etInputPinSignOut, viewModelPasswordGet);
        }
        if ((dirtyFlags & 0xc004L) != 0) {
            this.etInputPin.setHintTextColor(etInputPinHintColor);
            this.etInputPinSignOut.setHintTextColor(etInputPinSignOutHintColor);
        }
        // The dialog message, tip icon and tip text go to the included loading-dialog and toast
        // bindings.
        if ((dirtyFlags & 0xc100L) != 0) {
            this.mboundView01.setText(viewModelDialogMsgGet);
        }
        if ((dirtyFlags & 0xc400L) != 0) {
            this.mboundView02.setIco(viewModelTipMsgIcoGet);
        }
        if ((dirtyFlags & 0xc020L) != 0) {
            this.mboundView02.setText(viewModelTipMsgGet);
        }
        if ((dirtyFlags & 0xe000L) != 0) {
            this.mboundView1.setVisibility(mboundView1Visibility);
            this.mboundView10.setVisibility(mboundView10Visibility);
        }
        if ((dirtyFlags & 0xc010L) != 0) {
            this.mboundView11.setText(cashierSignNowText);
        }
        if ((dirtyFlags & 0xd080L) != 0) {
            this.mboundView13.setVisibility(mboundView13Visibility);
            this.mboundView5.setVisibility(mboundView5Visibility);
        }
        // Commands are rebound only when the view model changes or on a full refresh. The three
        // clear buttons share resetEditClick. mboundView8 gets signClick, mboundView9 exitClick,
        // mboundView15 signOutClick and mboundView16 backClick.
        if ((dirtyFlags & 0xc000L) != 0) {
            ViewAdapter.onClickCommand(this.mboundView13, viewModelResetEditClick, false);
            ViewAdapter.onClickCommand(this.mboundView15, viewModelSignOutClick, false);
            ViewAdapter.onClickCommand(this.mboundView16, viewModelBackClick, false);
            ViewAdapter.onClickCommand(this.mboundView4, viewModelResetEditClick, false);
            ViewAdapter.onClickCommand(this.mboundView5, viewModelResetEditClick, false);
            ViewAdapter.onClickCommand(this.mboundView8, viewModelSignClick, false);
            ViewAdapter.onClickCommand(this.mboundView9, viewModelExitClick, false);
        }
        // Bar colours are applied as ColorDrawable backgrounds.
        if ((dirtyFlags & 0xd004L) != 0) {
            ViewBindingAdapter.setBackground(this.mboundView14, Converters.convertColorToDrawable(mboundView14Color));
            ViewBindingAdapter.setBackground(this.mboundView7, Converters.convertColorToDrawable(mboundView7Color));
        }
        if ((dirtyFlags & 0xc001L) != 0) {
            // setAlpha exists only from API 11. Older builds keep full opacity but still make the
            // buttons unclickable while loading.
            if (getBuildSdkInt() >= 11) {
                this.mboundView15.setAlpha(viewModelLoadingAlpha);
                this.mboundView16.setAlpha(viewModelLoadingAlpha);
                this.mboundView8.setAlpha(viewModelLoadingAlpha);
                this.mboundView9.setAlpha(viewModelLoadingAlpha);
            }
            this.mboundView15.setClickable(viewModelNotLoading);
            this.mboundView16.setClickable(viewModelNotLoading);
            this.mboundView8.setClickable(viewModelNotLoading);
            this.mboundView9.setClickable(viewModelNotLoading);
            // The progress bar visibility uses the same loading value as the button alpha and
            // clickability.
            this.progressBar.setVisibility(progressBarVisibility);
        }
        if ((dirtyFlags & 0xd200L) != 0) {
            this.mboundView4.setVisibility(mboundView4Visibility);
        }
        if ((dirtyFlags & 0xd040L) != 0) {
            ViewBindingAdapter.setBackground(this.mboundView6, Converters.convertColorToDrawable(mboundView6Color));
        }
        if ((dirtyFlags & 0xc800L) != 0) {
            this.numKeypad.setVisibility(numKeypadVisibility);
        }
        if ((dirtyFlags & 0xc008L) != 0) {
            TextViewBindingAdapter.setText(this.tvStore, viewModelStoreNameGet);
        }
        if ((dirtyFlags & 0xc002L) != 0) {
            TextViewBindingAdapter.setText(this.tvVersion, viewModelVersionNameGet);
        }
        // Each included binding applies its pending values last, after the setters above have
        // marked it dirty.
        executeBindingsOn(mboundView01);
        executeBindingsOn(mboundView02);
    }
}
