/*
 * Binds the setup screen's views to a SetUpViewModel through androidx data binding: four edit
 * fields copy user input back into the model's string fields, and the other observed values drive
 * texts, backgrounds, visibility and the progress display. A single long, mDirtyFlags, holds one
 * bit per observed model field, one bit for a newly set view model and one for a full refresh.
 * setViewModel, invalidateAll and the onChange handlers set bits under the object lock and ask for
 * a rebind. executeBindings later takes and clears those bits, re-registers listeners, reads the
 * model and writes only the views whose bits are set. An included loading-dialog layout has its
 * own binding, which this class invalidates, gives the lifecycle owner, feeds dialogMsg and
 * executes at the end of every pass.
 */
package com.zaldarel.szpos.tool.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;

import com.zaldarel.szpos.tool.BR;
import com.zaldarel.szpos.tool.R;

/**
 * The unchecked warnings come from onFieldChange, which casts a plain Object to
 * ObservableField<String> for each string field it dispatches.
 */
@SuppressWarnings("unchecked")
public class ActivitySetupBindingPortImpl extends ActivitySetupBinding {

    /**
     * Describes the one included layout: dialog_loading_dark_for_view sits inside the view at slot
     * 0 (the root), and its binding object is stored in slot 17 of the 25-slot array that
     * mapBindings fills.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views located by resource id instead of by slot number; each id is sent to a fixed slot from
     * 18 to 24, and the private constructor casts those slots, for example slot 18 to the logo
     * ImageView and slot 23 to the BottomBar.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(25);
        // The first argument 0 is the slot of the view that holds the include, and 17 is the slot
        // that will receive the included binding; the constructor reads that binding back from
        // bindings[17].
        sIncludes.setIncludes(0, 
            new String[] {"dialog_loading_dark_for_view"},
            new int[] {17},
            new int[] {com.zaldarel.szpos.tool.R.layout.dialog_loading_dark_for_view});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.zaldarel.szpos.tool.R.id.imgLogo, 18);
        sViewsWithIds.put(com.zaldarel.szpos.tool.R.id.ly_contain, 19);
        sViewsWithIds.put(com.zaldarel.szpos.tool.R.id.server_url, 20);
        sViewsWithIds.put(com.zaldarel.szpos.tool.R.id.store_code, 21);
        sViewsWithIds.put(com.zaldarel.szpos.tool.R.id.machine_code, 22);
        sViewsWithIds.put(com.zaldarel.szpos.tool.R.id.bottom_bar, 23);
        sViewsWithIds.put(com.zaldarel.szpos.tool.R.id.line_area, 24);
    }
    /**
     * The next four fields are views or bindings that this class updates itself and that are not
     * passed to the base-class constructor: the root layout, the included dialog binding, the view
     * in slot 15 that gets areaLeftClick, and the TextView in slot 9 that gets
     * submitOnClickCommand.
     */
    @NonNull
    private final RelativeLayout mboundView0;
    /**
     * Receives dialogMsg through setText in executeBindings, and is invalidated, given the
     * lifecycle owner and executed together with this binding.
     */
    @NonNull
    private final com.zaldarel.szpos.tool.databinding.DialogLoadingDarkForViewBinding mboundView01;
    @NonNull
    private final android.view.View mboundView15;
    @NonNull
    private final TextView mboundView9;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener editCompanyCodeandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs on each text change in editCompanyCode once executeBindings has attached it with
        // setTextWatcher, and copies the current text into viewModel.companyCode; when the view
        // model or its companyCode field is null the edit is dropped and nothing else changes.
        @Override
        public void onChange() {
            // Inverse of viewModel.companyCode
            //         is viewModel.companyCode.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editCompanyCode);
            // localize variables for thread safety
            // viewModel.companyCode
            androidx.databinding.ObservableField<java.lang.String> viewModelCompanyCode = null;
            // viewModel.companyCode != null
            boolean viewModelBoolean = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // mViewModel is read once into a local so that both null checks and the write act on
            // the same object even if setViewModel replaces it while this runs.
            com.zaldarel.szpos.viewmodel.setup.SetUpViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelCompanyCode = viewModel.companyCode;

                viewModelBoolean = (viewModelCompanyCode) != (null);
                if (viewModelBoolean) {




                    // The set notifies listeners, which reaches onChangeViewModelCompanyCode,
                    // marks bit 0x8000 and schedules a rebind; that rebind writes the same string
                    // back through TextViewBindingAdapter.setText, which leaves a view alone when
                    // its text already matches, so typing does not loop.
                    viewModelCompanyCode.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener editPosCodeandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Same write-back as the company code listener, from editPosCode into viewModel.posCode; a
        // null model or null field drops the edit.
        @Override
        public void onChange() {
            // Inverse of viewModel.posCode
            //         is viewModel.posCode.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editPosCode);
            // localize variables for thread safety
            // viewModel.posCode
            androidx.databinding.ObservableField<java.lang.String> viewModelPosCode = null;
            // viewModel.posCode != null
            boolean viewModelBoolean = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            com.zaldarel.szpos.viewmodel.setup.SetUpViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelPosCode = viewModel.posCode;

                viewModelBoolean = (viewModelPosCode) != (null);
                if (viewModelBoolean) {




                    // Notifying here marks bit 0x20000, so the next pass rereads posCode and
                    // writes it into editPosCode.
                    viewModelPosCode.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener editSiteUrlandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Same write-back pattern, from editSiteUrl into viewModel.siteUrl, again skipped when the
        // model or the field is null.
        @Override
        public void onChange() {
            // Inverse of viewModel.siteUrl
            //         is viewModel.siteUrl.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editSiteUrl);
            // localize variables for thread safety
            // viewModel.siteUrl
            androidx.databinding.ObservableField<java.lang.String> viewModelSiteUrl = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            com.zaldarel.szpos.viewmodel.setup.SetUpViewModel viewModel = mViewModel;
            // viewModel.siteUrl != null
            boolean viewModelBoolean = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelSiteUrl = viewModel.siteUrl;

                viewModelBoolean = (viewModelSiteUrl) != (null);
                if (viewModelBoolean) {




                    // The resulting notification marks bit 0x8, the siteUrl bit.
                    viewModelSiteUrl.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener editStoreCodeandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Same write-back pattern, from editStoreCode into viewModel.storeCode, skipped when the
        // model or the field is null.
        @Override
        public void onChange() {
            // Inverse of viewModel.storeCode
            //         is viewModel.storeCode.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editStoreCode);
            // localize variables for thread safety
            // viewModel.storeCode
            androidx.databinding.ObservableField<java.lang.String> viewModelStoreCode = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.storeCode != null
            boolean viewModelBoolean = false;
            com.zaldarel.szpos.viewmodel.setup.SetUpViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelStoreCode = viewModel.storeCode;

                viewModelBoolean = (viewModelStoreCode) != (null);
                if (viewModelBoolean) {




                    // The resulting notification marks bit 0x400, the storeCode bit.
                    viewModelStoreCode.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * Bits 0x1 to 0x20000 stand for local field ids 0 to 17 in the order of onFieldChange (bit = 1
     * shifted left by the id), 0x40000 for a new view model and 0x80000 for a full refresh; the
     * initial value is replaced with 0x80000 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the root view and fills a 25-slot array with views found by slot or by id
     * and with the included binding; the private constructor then pulls each view out of that
     * array.
     */
    public ActivitySetupBindingPortImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private ActivitySetupBindingPortImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 18 is the number of local observable field ids, 0 to 17, that updateRegistration and
        // onFieldChange use; each slot is cast to the type the base class expects, and three
        // arguments are null, so those base-class view fields have no view in this binding.
        super(bindingComponent, root, 18
            , (com.zaldarel.szpos.widget.BottomBar) bindings[23]
            , (android.widget.TextView) bindings[3]
            , (com.zaldarel.szpos.widget.ActionEditTextView) bindings[5]
            , (com.zaldarel.szpos.widget.ActionEditTextView) bindings[7]
            , (com.zaldarel.szpos.widget.ActionEditTextView) bindings[4]
            , (com.zaldarel.szpos.widget.ActionEditTextView) bindings[6]
            , null
            , (android.widget.ImageView) bindings[18]
            , (android.view.View) bindings[24]
            , (android.view.View) bindings[19]
            , (RelativeLayout) bindings[10]
            , (android.widget.TextView) bindings[22]
            , (android.widget.ProgressBar) bindings[13]
            , (com.zaldarel.szpos.widget.QwertyNumKeyPadLargeView) bindings[16]
            , (android.widget.TextView) bindings[20]
            , null
            , (android.widget.TextView) bindings[21]
            , null
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[2]
            );
        // Tags on the bound views are cleared once mapping has used them, so they no longer hold
        // mapping data.
        this.companyCode.setTag(null);
        this.editCompanyCode.setTag(null);
        this.editPosCode.setTag(null);
        this.editSiteUrl.setTag(null);
        this.editStoreCode.setTag(null);
        this.lyProgress.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (com.zaldarel.szpos.tool.databinding.DialogLoadingDarkForViewBinding) bindings[17];
        // Registers the included binding as a child of this one.
        setContainedBinding(this.mboundView01);
        this.mboundView15 = (android.view.View) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.progressBar.setTag(null);
        this.qwerty.setTag(null);
        this.tipError.setTag(null);
        this.tvHint.setTag(null);
        this.tvPgHint.setTag(null);
        this.tvPgs.setTag(null);
        this.tvProgressTitle.setTag(null);
        this.tvSignTitle.setTag(null);
        // Stores this binding on the root view so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // Sets the full-refresh bit so the first executeBindings pass writes every view and
        // attaches the four text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment instead of OR is enough, because every mask tested in
                // executeBindings contains 0x80000, so this one bit already forces every section
                // to run.
                mDirtyFlags = 0x80000L;
        }
        // The included binding is refreshed too, since its views are not covered by this class's
        // flags.
        mboundView01.invalidateAll();
        // Schedules executeBindings instead of running it now, so several invalidations before the
        // next frame cost one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including a single field bit, means a pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Bindings are also pending while the included dialog binding has its own unprocessed
        // changes, even if this class has none.
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.viewModel is accepted; any other id returns false and changes nothing, while a
        // value of the wrong type for viewModel fails at the cast.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.zaldarel.szpos.viewmodel.setup.SetUpViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.zaldarel.szpos.viewmodel.setup.SetUpViewModel ViewModel) {
        // The model is stored before the bit is set, so a pass started after this line sees the
        // new object; passing null makes the next pass unregister every field listener and write
        // the default values.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Every field mask in executeBindings includes 0x40000, so a new model makes all
            // eighteen fields reread and re-registered; with a null model the edit fields get blue
            // backgrounds, the company code views become GONE, tvPgs shows "0%" and the title
            // shows configuration_name.
            mDirtyFlags |= 0x40000L;
        }
        // Lets anything observing this binding know that its viewModel property changed.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included dialog binding needs the same owner so its own lifecycle-aware observations
        // follow this screen.
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Called through the listeners set up by updateRegistration; localFieldId is the id given
        // at registration and picks the handler, and each handler sets bit 1 shifted left by that
        // id, for example case 14, progressValue, sets 0x4000.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPosCodeStatusErr((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelProgressTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelShowProgressHintAnim((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelSiteUrl((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelLoadingTip((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelCompanyCodeStatusErr((androidx.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeViewModelShowCompanyCode((androidx.databinding.ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeViewModelSiteStatusErr((androidx.databinding.ObservableBoolean) object, fieldId);
            case 8 :
                return onChangeViewModelShowQwerty((androidx.databinding.ObservableBoolean) object, fieldId);
            case 9 :
                return onChangeViewModelErrorHint((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 10 :
                return onChangeViewModelStoreCode((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 11 :
                return onChangeViewModelStoreCodeStatusErr((androidx.databinding.ObservableBoolean) object, fieldId);
            case 12 :
                return onChangeViewModelShowProgressAnim((androidx.databinding.ObservableBoolean) object, fieldId);
            case 13 :
                return onChangeViewModelDialogMsg((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 14 :
                return onChangeViewModelProgressValue((androidx.databinding.ObservableInt) object, fieldId);
            case 15 :
                return onChangeViewModelCompanyCode((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 16 :
                return onChangeViewModelSelfMode((androidx.databinding.ObservableBoolean) object, fieldId);
            case 17 :
                return onChangeViewModelPosCode((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        // Ids outside 0 to 17 are not registered by this class, so they report no change.
        return false;
    }
    /**
     * Observable fields announce changes with BR._all, and only that id marks bit 0x1 and reports
     * true; any other fieldId leaves the flags alone and returns false, so no rebind follows; the
     * same pattern holds for each handler below.
     */
    private boolean onChangeViewModelPosCodeStatusErr(androidx.databinding.ObservableBoolean ViewModelPosCodeStatusErr, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks 0x2, which only the progressTitle section (mask 0xc0002) and the tvProgressTitle write
     * test.
     */
    private boolean onChangeViewModelProgressTitle(androidx.databinding.ObservableField<java.lang.String> ViewModelProgressTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks 0x4, which controls only tvPgHint's visibility.
     */
    private boolean onChangeViewModelShowProgressHintAnim(androidx.databinding.ObservableBoolean ViewModelShowProgressHintAnim, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks 0x8, the bit that rereads siteUrl and writes it into editSiteUrl.
     */
    private boolean onChangeViewModelSiteUrl(androidx.databinding.ObservableField<java.lang.String> ViewModelSiteUrl, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks 0x10, which drives tvPgHint's text; the text and visibility of that view use separate
     * bits.
     */
    private boolean onChangeViewModelLoadingTip(androidx.databinding.ObservableField<java.lang.String> ViewModelLoadingTip, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks 0x20, which swaps editCompanyCode between the red error drawable and the blue one.
     */
    private boolean onChangeViewModelCompanyCodeStatusErr(androidx.databinding.ObservableBoolean ViewModelCompanyCodeStatusErr, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks 0x40, which toggles both the companyCode label and editCompanyCode.
     */
    private boolean onChangeViewModelShowCompanyCode(androidx.databinding.ObservableBoolean ViewModelShowCompanyCode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks 0x80, which picks editSiteUrl's background.
     */
    private boolean onChangeViewModelSiteStatusErr(androidx.databinding.ObservableBoolean ViewModelSiteStatusErr, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks 0x100, which shows or removes the qwerty keypad view.
     */
    private boolean onChangeViewModelShowQwerty(androidx.databinding.ObservableBoolean ViewModelShowQwerty, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks 0x200, which writes errorHint into tipError.
     */
    private boolean onChangeViewModelErrorHint(androidx.databinding.ObservableField<java.lang.String> ViewModelErrorHint, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks 0x400, which writes storeCode into editStoreCode.
     */
    private boolean onChangeViewModelStoreCode(androidx.databinding.ObservableField<java.lang.String> ViewModelStoreCode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks 0x800, which picks editStoreCode's background.
     */
    private boolean onChangeViewModelStoreCodeStatusErr(androidx.databinding.ObservableBoolean ViewModelStoreCodeStatusErr, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks 0x1000, which sets both lyProgress and tvHint visibility, always in opposite
     * directions.
     */
    private boolean onChangeViewModelShowProgressAnim(androidx.databinding.ObservableBoolean ViewModelShowProgressAnim, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks 0x2000, which passes dialogMsg to the included dialog binding.
     */
    private boolean onChangeViewModelDialogMsg(androidx.databinding.ObservableField<java.lang.String> ViewModelDialogMsg, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks 0x4000; for example a change of progressValue to 42 leads only to progressBar set to
     * 42 and tvPgs set to "42%", because 0xc4000 is the only mask containing that bit.
     */
    private boolean onChangeViewModelProgressValue(androidx.databinding.ObservableInt ViewModelProgressValue, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks 0x8000, which writes companyCode into editCompanyCode.
     */
    private boolean onChangeViewModelCompanyCode(androidx.databinding.ObservableField<java.lang.String> ViewModelCompanyCode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks 0x10000, which switches tvSignTitle between two string resources.
     */
    private boolean onChangeViewModelSelfMode(androidx.databinding.ObservableBoolean ViewModelSelfMode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks 0x20000, which writes posCode into editPosCode.
     */
    private boolean onChangeViewModelPosCode(androidx.databinding.ObservableField<java.lang.String> ViewModelPosCode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared in one locked step; a change that arrives while the
        // pass runs sets a fresh bit and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once so every section in this pass uses the same model; all locals below start at
        // null, false or 0 and keep those values when the model or a field is null.
        com.zaldarel.szpos.viewmodel.setup.SetUpViewModel viewModel = mViewModel;
        androidx.databinding.ObservableBoolean viewModelPosCodeStatusErr = null;
        boolean viewModelPosCodeStatusErrGet = false;
        Drawable viewModelPosCodeStatusErrEditPosCodeDrawableBgEtRedErrDrawableBgEtBlue = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelProgressTitle = null;
        java.lang.String viewModelProgressTitleGet = null;
        androidx.databinding.ObservableBoolean viewModelShowProgressHintAnim = null;
        boolean viewModelShowProgressHintAnimGet = false;
        int viewModelShowProgressHintAnimTvPgHintVISIBLETvPgHintINVISIBLE = 0;
        androidx.databinding.ObservableField<java.lang.String> viewModelSiteUrl = null;
        java.lang.String viewModelSiteUrlGet = null;
        com.zaldarel.szpos.tool.command.BindingCommand<java.lang.Void> viewModelAreaLeftClick = null;
        com.zaldarel.szpos.tool.command.BindingCommand viewModelSubmitOnClickCommand = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelLoadingTip = null;
        java.lang.String viewModelLoadingTipGet = null;
        androidx.databinding.ObservableBoolean viewModelCompanyCodeStatusErr = null;
        boolean viewModelCompanyCodeStatusErrGet = false;
        Drawable viewModelCompanyCodeStatusErrEditCompanyCodeDrawableBgEtRedErrDrawableBgEtBlue = null;
        androidx.databinding.ObservableBoolean viewModelShowCompanyCode = null;
        boolean viewModelShowCompanyCodeGet = false;
        int viewModelShowCompanyCodeViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableBoolean viewModelSiteStatusErr = null;
        boolean viewModelSiteStatusErrGet = false;
        Drawable viewModelSiteStatusErrEditSiteUrlDrawableBgEtRedErrDrawableBgEtBlue = null;
        androidx.databinding.ObservableBoolean viewModelShowQwerty = null;
        boolean viewModelShowQwertyGet = false;
        int viewModelShowQwertyViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableField<java.lang.String> viewModelErrorHint = null;
        java.lang.String viewModelErrorHintGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelStoreCode = null;
        java.lang.String viewModelStoreCodeGet = null;
        androidx.databinding.ObservableBoolean viewModelStoreCodeStatusErr = null;
        boolean viewModelStoreCodeStatusErrGet = false;
        Drawable viewModelStoreCodeStatusErrEditStoreCodeDrawableBgEtRedErrDrawableBgEtBlue = null;
        androidx.databinding.ObservableBoolean viewModelShowProgressAnim = null;
        boolean viewModelShowProgressAnimGet = false;
        int viewModelShowProgressAnimLyProgressVISIBLEViewGONE = 0;
        int viewModelShowProgressAnimTvHintINVISIBLEViewVISIBLE = 0;
        androidx.databinding.ObservableField<java.lang.String> viewModelDialogMsg = null;
        java.lang.String viewModelDialogMsgGet = null;
        androidx.databinding.ObservableInt viewModelProgressValue = null;
        int viewModelProgressValueGet = 0;
        java.lang.String viewModelProgressValuePercent = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelCompanyCode = null;
        java.lang.String viewModelCompanyCodeGet = null;
        androidx.databinding.ObservableBoolean viewModelSelfMode = null;
        boolean viewModelSelfModeGet = false;
        java.lang.String viewModelSelfModeRStringSelfMachineInitRStringConfigurationName = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelPosCode = null;
        java.lang.String viewModelPosCodeGet = null;

        // 0xfffff covers all twenty flag bits; if none is set no model value is read, and each
        // view write below is skipped as well.
        if ((dirtyFlags & 0xfffffL) != 0) {


            // Each section tests its own field bit together with 0xc0000, the new-model and
            // full-refresh bits; here 0x1 is posCodeStatusErr.
            if ((dirtyFlags & 0xc0001L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.posCodeStatusErr
                        viewModelPosCodeStatusErr = viewModel.posCodeStatusErr;
                    }
                    // updateRegistration moves the id-0 listener onto the current observable,
                    // dropping any listener on an older one; with null it only removes the old
                    // listener.
                    updateRegistration(0, viewModelPosCodeStatusErr);


                    if (viewModelPosCodeStatusErr != null) {
                        // read viewModel.posCodeStatusErr.get()
                        viewModelPosCodeStatusErrGet = viewModelPosCodeStatusErr.get();
                    }
                // The local copy of the flags also records which branch of the ternary ran,
                // 0x20000000 for true and 0x10000000 for false; when the field is null the value
                // stays false and the blue drawable is chosen.
                if((dirtyFlags & 0xc0001L) != 0) {
                    if(viewModelPosCodeStatusErrGet) {
                            dirtyFlags |= 0x20000000L;
                    }
                    else {
                            dirtyFlags |= 0x10000000L;
                    }
                }
                // read viewModel.posCodeStatusErr.get() ? @drawable/bg_et_red_err : @drawable/bg_et_blue
                viewModelPosCodeStatusErrEditPosCodeDrawableBgEtRedErrDrawableBgEtBlue = viewModelPosCodeStatusErrGet ? AppCompatResources.getDrawable(editPosCode.getContext(), R.drawable.bg_et_red_err) : AppCompatResources.getDrawable(editPosCode.getContext(), R.drawable.bg_et_blue);
            }

            // progressTitle feeds tvProgressTitle; a null field leaves the text null.
            if ((dirtyFlags & 0xc0002L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.progressTitle
                        viewModelProgressTitle = viewModel.progressTitle;
                    }
                    updateRegistration(1, viewModelProgressTitle);


                    if (viewModelProgressTitle != null) {
                        // read viewModel.progressTitle.get()
                        viewModelProgressTitleGet = viewModelProgressTitle.get();
                    }
            }

            // showProgressHintAnim chooses VISIBLE or INVISIBLE for tvPgHint; INVISIBLE keeps the
            // view's space in the layout, unlike GONE.
            if ((dirtyFlags & 0xc0004L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.showProgressHintAnim
                        viewModelShowProgressHintAnim = viewModel.showProgressHintAnim;
                    }
                    updateRegistration(2, viewModelShowProgressHintAnim);


                    if (viewModelShowProgressHintAnim != null) {
                        // read viewModel.showProgressHintAnim.get()
                        viewModelShowProgressHintAnimGet = viewModelShowProgressHintAnim.get();
                    }
                // Records the chosen branch in the local flags, 0x2000000 for visible and
                // 0x1000000 for invisible.
                if((dirtyFlags & 0xc0004L) != 0) {
                    if(viewModelShowProgressHintAnimGet) {
                            dirtyFlags |= 0x2000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000L;
                    }
                }
                // read viewModel.showProgressHintAnim.get() ? View.VISIBLE : View.INVISIBLE
                viewModelShowProgressHintAnimTvPgHintVISIBLETvPgHintINVISIBLE = viewModelShowProgressHintAnimGet ? android.view.View.VISIBLE : android.view.View.INVISIBLE;
            }

            // siteUrl is registered with id 3, the same field that editSiteUrl's listener writes
            // into.
            if ((dirtyFlags & 0xc0008L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.siteUrl
                        viewModelSiteUrl = viewModel.siteUrl;
                    }
                    updateRegistration(3, viewModelSiteUrl);


                    if (viewModelSiteUrl != null) {
                        // read viewModel.siteUrl.get()
                        viewModelSiteUrlGet = viewModelSiteUrl.get();
                    }
            }

            // areaLeftClick and submitOnClickCommand are plain fields, not observables, so they
            // are read only when a new model is set or on a full refresh; reassigning them on the
            // same model reaches the views only through those two paths.
            if ((dirtyFlags & 0xc0000L) != 0 && viewModel != null) {
                // read viewModel.areaLeftClick
                viewModelAreaLeftClick = viewModel.areaLeftClick;
                // read viewModel.submitOnClickCommand
                viewModelSubmitOnClickCommand = viewModel.submitOnClickCommand;
            }

            // loadingTip supplies tvPgHint's text; its visibility comes from the
            // showProgressHintAnim section.
            if ((dirtyFlags & 0xc0010L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.loadingTip
                        viewModelLoadingTip = viewModel.loadingTip;
                    }
                    updateRegistration(4, viewModelLoadingTip);


                    if (viewModelLoadingTip != null) {
                        // read viewModel.loadingTip.get()
                        viewModelLoadingTipGet = viewModelLoadingTip.get();
                    }
            }

            // companyCodeStatusErr picks editCompanyCode's background: true gives bg_et_red_err,
            // false or a null field gives bg_et_blue.
            if ((dirtyFlags & 0xc0020L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.companyCodeStatusErr
                        viewModelCompanyCodeStatusErr = viewModel.companyCodeStatusErr;
                    }
                    updateRegistration(5, viewModelCompanyCodeStatusErr);


                    if (viewModelCompanyCodeStatusErr != null) {
                        // read viewModel.companyCodeStatusErr.get()
                        viewModelCompanyCodeStatusErrGet = viewModelCompanyCodeStatusErr.get();
                    }
                // Records the chosen branch in the local flags, 0x8000000000 for red and
                // 0x4000000000 for blue.
                if((dirtyFlags & 0xc0020L) != 0) {
                    if(viewModelCompanyCodeStatusErrGet) {
                            dirtyFlags |= 0x8000000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000000L;
                    }
                }
                // read viewModel.companyCodeStatusErr.get() ? @drawable/bg_et_red_err : @drawable/bg_et_blue
                viewModelCompanyCodeStatusErrEditCompanyCodeDrawableBgEtRedErrDrawableBgEtBlue = viewModelCompanyCodeStatusErrGet ? AppCompatResources.getDrawable(editCompanyCode.getContext(), R.drawable.bg_et_red_err) : AppCompatResources.getDrawable(editCompanyCode.getContext(), R.drawable.bg_et_blue);
            }

            // showCompanyCode becomes one visibility value shared by the label and the edit field;
            // false or a null field gives GONE, which also removes their space from the layout.
            if ((dirtyFlags & 0xc0040L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.showCompanyCode
                        viewModelShowCompanyCode = viewModel.showCompanyCode;
                    }
                    updateRegistration(6, viewModelShowCompanyCode);


                    if (viewModelShowCompanyCode != null) {
                        // read viewModel.showCompanyCode.get()
                        viewModelShowCompanyCodeGet = viewModelShowCompanyCode.get();
                    }
                // Records the chosen branch in the local flags, 0x2000000000 for visible and
                // 0x1000000000 for gone.
                if((dirtyFlags & 0xc0040L) != 0) {
                    if(viewModelShowCompanyCodeGet) {
                            dirtyFlags |= 0x2000000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000000L;
                    }
                }
                // read viewModel.showCompanyCode.get() ? View.VISIBLE : View.GONE
                viewModelShowCompanyCodeViewVISIBLEViewGONE = viewModelShowCompanyCodeGet ? android.view.View.VISIBLE : android.view.View.GONE;
            }

            // siteStatusErr picks editSiteUrl's background with the same red and blue drawables as
            // the other error flags.
            if ((dirtyFlags & 0xc0080L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.siteStatusErr
                        viewModelSiteStatusErr = viewModel.siteStatusErr;
                    }
                    updateRegistration(7, viewModelSiteStatusErr);


                    if (viewModelSiteStatusErr != null) {
                        // read viewModel.siteStatusErr.get()
                        viewModelSiteStatusErrGet = viewModelSiteStatusErr.get();
                    }
                // Records the chosen branch in the local flags, 0x8000000 for red and 0x4000000
                // for blue.
                if((dirtyFlags & 0xc0080L) != 0) {
                    if(viewModelSiteStatusErrGet) {
                            dirtyFlags |= 0x8000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000L;
                    }
                }
                // read viewModel.siteStatusErr.get() ? @drawable/bg_et_red_err : @drawable/bg_et_blue
                viewModelSiteStatusErrEditSiteUrlDrawableBgEtRedErrDrawableBgEtBlue = viewModelSiteStatusErrGet ? AppCompatResources.getDrawable(editSiteUrl.getContext(), R.drawable.bg_et_red_err) : AppCompatResources.getDrawable(editSiteUrl.getContext(), R.drawable.bg_et_blue);
            }

            // showQwerty gives VISIBLE or GONE for the qwerty keypad view.
            if ((dirtyFlags & 0xc0100L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.showQwerty
                        viewModelShowQwerty = viewModel.showQwerty;
                    }
                    updateRegistration(8, viewModelShowQwerty);


                    if (viewModelShowQwerty != null) {
                        // read viewModel.showQwerty.get()
                        viewModelShowQwertyGet = viewModelShowQwerty.get();
                    }
                // Records the chosen branch in the local flags, 0x80000000 for visible and
                // 0x40000000 for gone.
                if((dirtyFlags & 0xc0100L) != 0) {
                    if(viewModelShowQwertyGet) {
                            dirtyFlags |= 0x80000000L;
                    }
                    else {
                            dirtyFlags |= 0x40000000L;
                    }
                }
                // read viewModel.showQwerty.get() ? View.VISIBLE : View.GONE
                viewModelShowQwertyViewVISIBLEViewGONE = viewModelShowQwertyGet ? android.view.View.VISIBLE : android.view.View.GONE;
            }

            // errorHint supplies tipError's text; a null field writes null text.
            if ((dirtyFlags & 0xc0200L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.errorHint
                        viewModelErrorHint = viewModel.errorHint;
                    }
                    updateRegistration(9, viewModelErrorHint);


                    if (viewModelErrorHint != null) {
                        // read viewModel.errorHint.get()
                        viewModelErrorHintGet = viewModelErrorHint.get();
                    }
            }

            // storeCode is registered with id 10, the same field that editStoreCode's listener
            // writes into.
            if ((dirtyFlags & 0xc0400L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.storeCode
                        viewModelStoreCode = viewModel.storeCode;
                    }
                    updateRegistration(10, viewModelStoreCode);


                    if (viewModelStoreCode != null) {
                        // read viewModel.storeCode.get()
                        viewModelStoreCodeGet = viewModelStoreCode.get();
                    }
            }

            // storeCodeStatusErr picks editStoreCode's background, red when true and blue
            // otherwise.
            if ((dirtyFlags & 0xc0800L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.storeCodeStatusErr
                        viewModelStoreCodeStatusErr = viewModel.storeCodeStatusErr;
                    }
                    updateRegistration(11, viewModelStoreCodeStatusErr);


                    if (viewModelStoreCodeStatusErr != null) {
                        // read viewModel.storeCodeStatusErr.get()
                        viewModelStoreCodeStatusErrGet = viewModelStoreCodeStatusErr.get();
                    }
                // Records the chosen branch in the local flags, 0x800000000 for red and
                // 0x400000000 for blue.
                if((dirtyFlags & 0xc0800L) != 0) {
                    if(viewModelStoreCodeStatusErrGet) {
                            dirtyFlags |= 0x800000000L;
                    }
                    else {
                            dirtyFlags |= 0x400000000L;
                    }
                }
                // read viewModel.storeCodeStatusErr.get() ? @drawable/bg_et_red_err : @drawable/bg_et_blue
                viewModelStoreCodeStatusErrEditStoreCodeDrawableBgEtRedErrDrawableBgEtBlue = viewModelStoreCodeStatusErrGet ? AppCompatResources.getDrawable(editStoreCode.getContext(), R.drawable.bg_et_red_err) : AppCompatResources.getDrawable(editStoreCode.getContext(), R.drawable.bg_et_blue);
            }

            // showProgressAnim yields two opposite values: true gives lyProgress VISIBLE and
            // tvHint INVISIBLE, false gives lyProgress GONE and tvHint VISIBLE.
            if ((dirtyFlags & 0xc1000L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.showProgressAnim
                        viewModelShowProgressAnim = viewModel.showProgressAnim;
                    }
                    updateRegistration(12, viewModelShowProgressAnim);


                    if (viewModelShowProgressAnim != null) {
                        // read viewModel.showProgressAnim.get()
                        viewModelShowProgressAnimGet = viewModelShowProgressAnim.get();
                    }
                // Two branch bits are recorded per case because two separate ternaries depend on
                // the same value.
                if((dirtyFlags & 0xc1000L) != 0) {
                    if(viewModelShowProgressAnimGet) {
                            dirtyFlags |= 0x200000L;
                            dirtyFlags |= 0x200000000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                            dirtyFlags |= 0x100000000L;
                    }
                }
                // read viewModel.showProgressAnim.get() ? View.VISIBLE : View.GONE
                viewModelShowProgressAnimLyProgressVISIBLEViewGONE = viewModelShowProgressAnimGet ? android.view.View.VISIBLE : android.view.View.GONE;
                // read viewModel.showProgressAnim.get() ? View.INVISIBLE : View.VISIBLE
                viewModelShowProgressAnimTvHintINVISIBLEViewVISIBLE = viewModelShowProgressAnimGet ? android.view.View.INVISIBLE : android.view.View.VISIBLE;
            }

            // dialogMsg is only read here; it is handed to the included dialog binding further
            // down.
            if ((dirtyFlags & 0xc2000L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.dialogMsg
                        viewModelDialogMsg = viewModel.dialogMsg;
                    }
                    updateRegistration(13, viewModelDialogMsg);


                    if (viewModelDialogMsg != null) {
                        // read viewModel.dialogMsg.get()
                        viewModelDialogMsgGet = viewModelDialogMsg.get();
                    }
            }

            // progressValue supplies the bar position and a percent label; a null field leaves 0,
            // so the bar shows 0 and tvPgs "0%".
            if ((dirtyFlags & 0xc4000L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.progressValue
                        viewModelProgressValue = viewModel.progressValue;
                    }
                    updateRegistration(14, viewModelProgressValue);


                    if (viewModelProgressValue != null) {
                        // read viewModel.progressValue.get()
                        viewModelProgressValueGet = viewModelProgressValue.get();
                    }
                // read viewModel.progressValue.get() + "%"
                viewModelProgressValuePercent = viewModelProgressValueGet + "%";
            }

            // companyCode is registered with id 15, the same field that editCompanyCode's listener
            // writes into.
            if ((dirtyFlags & 0xc8000L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.companyCode
                        viewModelCompanyCode = viewModel.companyCode;
                    }
                    updateRegistration(15, viewModelCompanyCode);


                    if (viewModelCompanyCode != null) {
                        // read viewModel.companyCode.get()
                        viewModelCompanyCodeGet = viewModelCompanyCode.get();
                    }
            }

            // 0xd0000 is the selfMode bit 0x10000 together with 0xc0000; the title string is
            // loaded from tvSignTitle's resources.
            if ((dirtyFlags & 0xd0000L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.selfMode
                        viewModelSelfMode = viewModel.selfMode;
                    }
                    updateRegistration(16, viewModelSelfMode);


                    if (viewModelSelfMode != null) {
                        // read viewModel.selfMode.get()
                        viewModelSelfModeGet = viewModelSelfMode.get();
                    }
                // Records the chosen branch in the local flags, 0x800000 for self_machine_init and
                // 0x400000 for configuration_name.
                if((dirtyFlags & 0xd0000L) != 0) {
                    if(viewModelSelfModeGet) {
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x400000L;
                    }
                }
                // read viewModel.selfMode.get() ? R.string.self_machine_init : R.string.configuration_name
                viewModelSelfModeRStringSelfMachineInitRStringConfigurationName = viewModelSelfModeGet ? tvSignTitle.getResources().getString(R.string.self_machine_init) : tvSignTitle.getResources().getString(R.string.configuration_name);
            }

            // 0xe0000 is the posCode bit 0x20000 together with 0xc0000.
            if ((dirtyFlags & 0xe0000L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.posCode
                        viewModelPosCode = viewModel.posCode;
                    }
                    updateRegistration(17, viewModelPosCode);


                    if (viewModelPosCode != null) {
                        // read viewModel.posCode.get()
                        viewModelPosCodeGet = viewModelPosCode.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xc0040L) != 0) {
            // The label and the edit field always share one visibility value, so they appear and
            // disappear together.
            this.companyCode.setVisibility(viewModelShowCompanyCodeViewVISIBLEViewGONE);
            this.editCompanyCode.setVisibility(viewModelShowCompanyCodeViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc0020L) != 0) {
            // The drawable is fetched again on each pass that runs this section, from the edit
            // view's own context.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.editCompanyCode, viewModelCompanyCodeStatusErrEditCompanyCodeDrawableBgEtRedErrDrawableBgEtBlue);
        }
        if ((dirtyFlags & 0xc8000L) != 0) {
            // When the view already shows the same text the adapter leaves it unchanged, which
            // keeps the cursor in place while the user types.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editCompanyCode, viewModelCompanyCodeGet);
        }
        // Text watchers are attached only on a full refresh, not on setViewModel; the listeners
        // read mViewModel when text changes, so they follow a newly set model without being
        // attached again.
        if ((dirtyFlags & 0x80000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editCompanyCode, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editCompanyCodeandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editPosCode, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editPosCodeandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editSiteUrl, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editSiteUrlandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editStoreCode, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editStoreCodeandroidTextAttrChanged);
        }
        // Writes the background chosen from posCodeStatusErr.
        if ((dirtyFlags & 0xc0001L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.editPosCode, viewModelPosCodeStatusErrEditPosCodeDrawableBgEtRedErrDrawableBgEtBlue);
        }
        // Writes the current posCode into editPosCode.
        if ((dirtyFlags & 0xe0000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editPosCode, viewModelPosCodeGet);
        }
        // Writes the background chosen from siteStatusErr.
        if ((dirtyFlags & 0xc0080L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.editSiteUrl, viewModelSiteStatusErrEditSiteUrlDrawableBgEtRedErrDrawableBgEtBlue);
        }
        // Writes the current siteUrl into editSiteUrl.
        if ((dirtyFlags & 0xc0008L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editSiteUrl, viewModelSiteUrlGet);
        }
        // Writes the background chosen from storeCodeStatusErr.
        if ((dirtyFlags & 0xc0800L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.editStoreCode, viewModelStoreCodeStatusErrEditStoreCodeDrawableBgEtRedErrDrawableBgEtBlue);
        }
        // Writes the current storeCode into editStoreCode.
        if ((dirtyFlags & 0xc0400L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editStoreCode, viewModelStoreCodeGet);
        }
        // Both visibilities come from the same showProgressAnim value, so the progress layout and
        // the hint never show at once.
        if ((dirtyFlags & 0xc1000L) != 0) {
            this.lyProgress.setVisibility(viewModelShowProgressAnimLyProgressVISIBLEViewGONE);
            this.tvHint.setVisibility(viewModelShowProgressAnimTvHintINVISIBLEViewVISIBLE);
        }
        if ((dirtyFlags & 0xc2000L) != 0) {
            // The included binding receives dialogMsg through its own setText.
            this.mboundView01.setText(viewModelDialogMsgGet);
        }
        // Both commands are rebound only with a new model or a full refresh;
        // ViewAdapter.onClickCommand gets true for the slot 15 view and false for the slot 9
        // TextView, and a null command is passed on as null.
        if ((dirtyFlags & 0xc0000L) != 0) {
            com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView15, viewModelAreaLeftClick, androidx.databinding.ViewDataBinding.safeUnbox(java.lang.Boolean.TRUE));
            com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView9, viewModelSubmitOnClickCommand, false);
        }
        // The bar and the percent label always change together from the same progress value.
        if ((dirtyFlags & 0xc4000L) != 0) {
            this.progressBar.setProgress(viewModelProgressValueGet);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPgs, viewModelProgressValuePercent);
        }
        // Shows or removes the qwerty keypad view.
        if ((dirtyFlags & 0xc0100L) != 0) {
            this.qwerty.setVisibility(viewModelShowQwertyViewVISIBLEViewGONE);
        }
        // Writes errorHint into tipError.
        if ((dirtyFlags & 0xc0200L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tipError, viewModelErrorHintGet);
        }
        // tvPgHint's text follows loadingTip, while its visibility follows showProgressHintAnim in
        // the block below; each runs on its own bit.
        if ((dirtyFlags & 0xc0010L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPgHint, viewModelLoadingTipGet);
        }
        // Applies the VISIBLE or INVISIBLE value chosen from showProgressHintAnim.
        if ((dirtyFlags & 0xc0004L) != 0) {
            this.tvPgHint.setVisibility(viewModelShowProgressHintAnimTvPgHintVISIBLETvPgHintINVISIBLE);
        }
        // Writes progressTitle into tvProgressTitle.
        if ((dirtyFlags & 0xc0002L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvProgressTitle, viewModelProgressTitleGet);
        }
        // Writes the title string chosen from selfMode.
        if ((dirtyFlags & 0xd0000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSignTitle, viewModelSelfModeRStringSelfMachineInitRStringConfigurationName);
        }
        // Runs the included binding's pending work in the same pass, so the dialog text set just
        // above reaches its views at the same time.
        executeBindingsOn(mboundView01);
    }
}
