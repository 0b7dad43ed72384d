/*
 * Connects a screen's views to a SetUpViewModel. Eighteen observable fields drive text,
 * backgrounds, visibility and progress, and four edit fields write typed text back into the model.
 * One long, mDirtyFlags, records what needs refreshing: each observable owns one bit from 0x1 to
 * 0x20000, a new view model sets 0x40000, and invalidateAll sets 0x80000. Change callbacks arrive
 * through onFieldChange, set their bit under the object's lock and return true so the base class
 * schedules a rebind. executeBindings then takes and clears the flags, re-reads and re-registers
 * only the observables whose mask matches, and pushes the results onto the views. An included
 * loading-dialog binding is kept in step by forwarding invalidation, lifecycle owner, pending
 * checks and execution to it.
 */
package com.zaldarel.szpos.tool.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;

import com.zaldarel.szpos.tool.BR;
import com.zaldarel.szpos.tool.R;

public class ActivitySetupBindingLandImpl extends ActivitySetupBinding {

    /**
     * Describes the single include: it hangs off the root at slot 0 and uses the
     * dialog_loading_dark_for_view layout, whose binding lands in slot 17 of the bindings array.
     * The capacity of 24 matches the array size that the public constructor passes to mapBindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps views that carry an id but take part in no expression to array slots 18 through 23, so
     * mapBindings can still place them. For example, imgLogo ends up at bindings[18] and
     * bottom_bar at bindings[23], which the private constructor then hands to the base class.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(24);
        sIncludes.setIncludes(0,
                new String[]{"dialog_loading_dark_for_view"},
                new int[]{17},
                new int[]{R.layout.dialog_loading_dark_for_view});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.imgLogo, 18);
        sViewsWithIds.put(R.id.ly_contain, 19);
        sViewsWithIds.put(R.id.server_url, 20);
        sViewsWithIds.put(R.id.store_code, 21);
        sViewsWithIds.put(R.id.machine_code, 22);
        sViewsWithIds.put(R.id.bottom_bar, 23);
    }

    /**
     * Root view from slot 0. It has no expression of its own, but it is the parent that sIncludes
     * names for the include, and its binding tag is cleared like the others.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Binding of the included loading layout from slot 17. It receives the dialogMsg text, and it
     * is invalidated, checked for pending work, given the lifecycle owner and executed together
     * with this binding.
     */
    @NonNull
    private final com.zaldarel.szpos.tool.databinding.DialogLoadingDarkForViewBinding mboundView01;
    /**
     * Text view from slot 12 that shows the progress value followed by a percent sign, for example
     * "42%" when progressValue holds 42.
     */
    @NonNull
    private final android.widget.TextView mboundView12;
    // Inverse Binding Event Handlers
    private InverseBindingListener editCompanyCodeandroidTextAttrChanged = new InverseBindingListener() {
        // Two-way half for editCompanyCode: the text watcher installed under bit 0x80000 calls
        // this on each edit, and it copies the view's current text into viewModel.companyCode. The
        // set fires onChangeViewModelCompanyCode, which sets 0x8000 and leads to setText on the
        // same view; TextViewBindingAdapter.setText leaves a view alone when its text already
        // matches, so the round trip stops there instead of looping.
        @Override
        public void onChange() {
            // Inverse of viewModel.companyCode.get()
            //         is viewModel.companyCode.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editCompanyCode);
            // localize variables for thread safety
            // viewModel
            com.zaldarel.szpos.viewmodel.setup.SetUpViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.companyCode
            androidx.databinding.ObservableField<java.lang.String> viewModelCompanyCode = null;
            // viewModel.companyCode != null
            boolean viewModelCompanyCodeJavaLangObjectNull = false;

            // If no view model is bound yet, or its companyCode field is null, the typed text is
            // simply dropped. The model is not updated and no NullPointerException is thrown.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelCompanyCode = viewModel.companyCode;

                viewModelCompanyCodeJavaLangObjectNull = (viewModelCompanyCode) != (null);
                if (viewModelCompanyCodeJavaLangObjectNull) {

                    viewModelCompanyCode.set(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    /**
     * Same pattern for editPosCode, writing into viewModel.posCode. That change sets bit 0x20000,
     * and the 0xe0000 block of executeBindings then sends the value back to editPosCode. A null
     * view model or a null posCode field drops the edit.
     */
    private InverseBindingListener editPosCodeandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.posCode.get()
            //         is viewModel.posCode.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editPosCode);
            // localize variables for thread safety
            // viewModel.posCode
            androidx.databinding.ObservableField<java.lang.String> viewModelPosCode = null;
            // viewModel
            com.zaldarel.szpos.viewmodel.setup.SetUpViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.posCode != null
            boolean viewModelPosCodeJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelPosCode = viewModel.posCode;

                viewModelPosCodeJavaLangObjectNull = (viewModelPosCode) != (null);
                if (viewModelPosCodeJavaLangObjectNull) {

                    viewModelPosCode.set(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    /**
     * Same pattern for editSiteUrl, writing into viewModel.siteUrl. That change sets bit 0x8, and
     * the 0xc0008 block then re-applies the text. A null view model or a null siteUrl field drops
     * the edit.
     */
    private InverseBindingListener editSiteUrlandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.siteUrl.get()
            //         is viewModel.siteUrl.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editSiteUrl);
            // localize variables for thread safety
            // viewModel.siteUrl != null
            boolean viewModelSiteUrlJavaLangObjectNull = false;
            // viewModel
            com.zaldarel.szpos.viewmodel.setup.SetUpViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.siteUrl
            androidx.databinding.ObservableField<java.lang.String> viewModelSiteUrl = null;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelSiteUrl = viewModel.siteUrl;

                viewModelSiteUrlJavaLangObjectNull = (viewModelSiteUrl) != (null);
                if (viewModelSiteUrlJavaLangObjectNull) {

                    viewModelSiteUrl.set(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    /**
     * Same pattern for editStoreCode, writing into viewModel.storeCode. That change sets bit
     * 0x400, and the 0xc0400 block then re-applies the text. A null view model or a null storeCode
     * field drops the edit.
     */
    private InverseBindingListener editStoreCodeandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.storeCode.get()
            //         is viewModel.storeCode.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editStoreCode);
            // localize variables for thread safety
            // viewModel
            com.zaldarel.szpos.viewmodel.setup.SetUpViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.storeCode
            androidx.databinding.ObservableField<java.lang.String> viewModelStoreCode = null;
            // viewModel.storeCode != null
            boolean viewModelStoreCodeJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelStoreCode = viewModel.storeCode;

                viewModelStoreCodeJavaLangObjectNull = (viewModelStoreCode) != (null);
                if (viewModelStoreCodeJavaLangObjectNull) {

                    viewModelStoreCode.set(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    /**
     * Pending-work bits. The field starts at -1L with every bit set and is replaced with 0x80000
     * when the constructor calls invalidateAll. All reads and writes in this class happen inside
     * synchronized(this), so change callbacks from other threads and executeBindings cannot lose
     * each other's bits.
     */
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the inflated root and fills a 24-slot array with views and the include's
     * binding. It finds expression views through their binding tags and id-only views through
     * sViewsWithIds, then hands the array to the private constructor.
     */
    public ActivitySetupBindingLandImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }

    /**
     * Passes 18, the number of local observable ids (0 to 17, matching the cases in
     * onFieldChange), along with the views by slot, so the base class can hold its view fields.
     * The three null arguments leave those base-class view fields without a view in this layout.
     * The body then fills this class's own fields and prepares the first bind.
     */
    private ActivitySetupBindingLandImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 18
                , (com.zaldarel.szpos.widget.BottomBar) bindings[23]
                , (android.widget.TextView) bindings[2]
                , (com.zaldarel.szpos.widget.ActionEditTextView) bindings[5]
                , (com.zaldarel.szpos.widget.ActionEditTextView) bindings[7]
                , (com.zaldarel.szpos.widget.ActionEditTextView) bindings[3]
                , (com.zaldarel.szpos.widget.ActionEditTextView) bindings[6]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.ImageView) bindings[18]
                , null
                , (android.view.View) bindings[19]
                , (android.widget.RelativeLayout) bindings[10]
                , (android.widget.TextView) bindings[22]
                , (android.widget.ProgressBar) bindings[13]
                , (com.zaldarel.szpos.widget.QwertyNumKeyPadLargeView) bindings[16]
                , (android.widget.TextView) bindings[20]
                , (android.widget.ImageView) bindings[15]
                , (android.widget.TextView) bindings[21]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[8]
                , null
                , (android.widget.TextView) bindings[14]
                , null
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[1]
        );
        // Clears the tags that mapBindings used to locate each bound view, so after construction
        // these views carry no tag of their own.
        this.companyCode.setTag(null);
        this.editCompanyCode.setTag(null);
        this.editPosCode.setTag(null);
        this.editSiteUrl.setTag(null);
        this.editStoreCode.setTag(null);
        this.icoScan.setTag(null);
        this.lyProgress.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (com.zaldarel.szpos.tool.databinding.DialogLoadingDarkForViewBinding) bindings[17];
        // Registers the included binding as a child of this one, so it follows this binding's
        // lifecycle rather than standing alone.
        setContainedBinding(this.mboundView01);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.progressBar.setTag(null);
        this.qwerty.setTag(null);
        this.shut.setTag(null);
        this.sure.setTag(null);
        this.tipError.setTag(null);
        this.tvPgHint.setTag(null);
        this.tvProgressTitle.setTag(null);
        this.tvSignTitle.setTag(null);
        // Stores this binding on the root view, which is what lets DataBindingUtil.getBinding find
        // it again from the view.
        setRootTag(root);
        // Must come last. invalidateAll calls mboundView01.invalidateAll(), so any earlier call
        // would dereference a still-null field. It also sets 0x80000 so that the first
        // executeBindings fills every view and installs the text watchers.
        invalidateAll();
    }

    /**
     * Replaces the flags with 0x80000 instead of OR-ing them in, because every block in
     * executeBindings includes that bit in its mask (0xc0000 or 0xfffff) and so runs anyway. The
     * included binding is invalidated as well, and requestRebind schedules the pass that refreshes
     * all views and reinstalls the text watchers.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x80000L;
        }
        mboundView01.invalidateAll();
        requestRebind();
    }

    /**
     * Reports true while any own bit is set or the include still has work pending. For example,
     * right after setViewModel the flags include 0x40000, so this returns true until
     * executeBindings clears them.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Accepts only the BR.viewModel id. Any other id returns false and changes nothing. Null is
     * accepted and unbinds the model, while an object that is not a SetUpViewModel fails the cast
     * with a ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.zaldarel.szpos.viewmodel.setup.SetUpViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the new model and sets 0x40000. Every value block masks with 0xc0000, so the next
     * pass re-reads each observable from the new model, moves the listener registrations over to
     * it, and refreshes the three click commands. Observers of BR.viewModel are told about the
     * change before the rebind is requested.
     */
    @Override
    public void setViewModel(@Nullable com.zaldarel.szpos.viewmodel.setup.SetUpViewModel ViewModel) {
        this.mViewModel = ViewModel;
        // The reference is stored before the bit is set. A pass that sees 0x40000 therefore reads
        // the new mViewModel and not the old one.
        synchronized (this) {
            mDirtyFlags |= 0x40000L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Forwards the same owner to the include, so both bindings respond to the same lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * localFieldId is the id that executeBindings passed to updateRegistration for that
     * observable, and each id maps to the bit 1 << id. For example, id 14 is progressValue and
     * sets 0x4000. An id outside 0 to 17 returns false, and no rebind follows.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelPosCodeStatusErr((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1:
                return onChangeViewModelProgressTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2:
                return onChangeViewModelShowProgressHintAnim((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3:
                return onChangeViewModelSiteUrl((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4:
                return onChangeViewModelLoadingTip((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5:
                return onChangeViewModelCompanyCodeStatusErr((androidx.databinding.ObservableBoolean) object, fieldId);
            case 6:
                return onChangeViewModelShowCompanyCode((androidx.databinding.ObservableBoolean) object, fieldId);
            case 7:
                return onChangeViewModelSiteStatusErr((androidx.databinding.ObservableBoolean) object, fieldId);
            case 8:
                return onChangeViewModelShowQwerty((androidx.databinding.ObservableBoolean) object, fieldId);
            case 9:
                return onChangeViewModelErrorHint((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 10:
                return onChangeViewModelStoreCode((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 11:
                return onChangeViewModelStoreCodeStatusErr((androidx.databinding.ObservableBoolean) object, fieldId);
            case 12:
                return onChangeViewModelShowProgressAnim((androidx.databinding.ObservableBoolean) object, fieldId);
            case 13:
                return onChangeViewModelDialogMsg((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 14:
                return onChangeViewModelProgressValue((androidx.databinding.ObservableInt) object, fieldId);
            case 15:
                return onChangeViewModelCompanyCode((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 16:
                return onChangeViewModelSelfMode((androidx.databinding.ObservableBoolean) object, fieldId);
            case 17:
                return onChangeViewModelPosCode((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }

    /**
     * Reacts only to BR._all, the id the Observable* types send when their whole value changes;
     * any other field id returns false and is ignored. On a match it sets bit 0x1 and returns
     * true, which makes the base class request a rebind. The 0xc0001 blocks then reload
     * editPosCode's background.
     */
    private boolean onChangeViewModelPosCodeStatusErr(androidx.databinding.ObservableBoolean ViewModelPosCodeStatusErr, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x2 selects the 0xc0002 blocks, which re-read progressTitle and set tvProgressTitle's
     * text.
     */
    private boolean onChangeViewModelProgressTitle(androidx.databinding.ObservableField<java.lang.String> ViewModelProgressTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x4 selects the 0xc0004 blocks, which recompute tvPgHint's visibility.
     */
    private boolean onChangeViewModelShowProgressHintAnim(androidx.databinding.ObservableBoolean ViewModelShowProgressHintAnim, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x8 selects the 0xc0008 blocks, which set editSiteUrl's text. It is also set when the
     * user types, through editSiteUrlandroidTextAttrChanged.
     */
    private boolean onChangeViewModelSiteUrl(androidx.databinding.ObservableField<java.lang.String> ViewModelSiteUrl, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x10 selects the 0xc0010 blocks, which set tvPgHint's text from loadingTip.
     */
    private boolean onChangeViewModelLoadingTip(androidx.databinding.ObservableField<java.lang.String> ViewModelLoadingTip, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x20 selects the 0xc0020 blocks, which reload editCompanyCode's red or blue background.
     */
    private boolean onChangeViewModelCompanyCodeStatusErr(androidx.databinding.ObservableBoolean ViewModelCompanyCodeStatusErr, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x40 selects the 0xc0040 blocks, which set the visibility of both the companyCode view
     * and editCompanyCode.
     */
    private boolean onChangeViewModelShowCompanyCode(androidx.databinding.ObservableBoolean ViewModelShowCompanyCode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x80 selects the 0xc0080 blocks, which reload editSiteUrl's background.
     */
    private boolean onChangeViewModelSiteStatusErr(androidx.databinding.ObservableBoolean ViewModelSiteStatusErr, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x100 selects the 0xc0100 blocks, which show or remove the qwerty keypad.
     */
    private boolean onChangeViewModelShowQwerty(androidx.databinding.ObservableBoolean ViewModelShowQwerty, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x200 selects the 0xc0200 blocks, which set tipError's text.
     */
    private boolean onChangeViewModelErrorHint(androidx.databinding.ObservableField<java.lang.String> ViewModelErrorHint, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x400 selects the 0xc0400 blocks, which set editStoreCode's text. It is also set by
     * typing, through the store-code inverse listener.
     */
    private boolean onChangeViewModelStoreCode(androidx.databinding.ObservableField<java.lang.String> ViewModelStoreCode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x800 selects the 0xc0800 blocks, which reload editStoreCode's background.
     */
    private boolean onChangeViewModelStoreCodeStatusErr(androidx.databinding.ObservableBoolean ViewModelStoreCodeStatusErr, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x1000 selects the 0xc1000 blocks, which show or remove lyProgress.
     */
    private boolean onChangeViewModelShowProgressAnim(androidx.databinding.ObservableBoolean ViewModelShowProgressAnim, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x2000 selects the 0xc2000 blocks, which pass dialogMsg to the included binding.
     */
    private boolean onChangeViewModelDialogMsg(androidx.databinding.ObservableField<java.lang.String> ViewModelDialogMsg, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x4000 selects the 0xc4000 blocks, which update both the percentage text and
     * progressBar.
     */
    private boolean onChangeViewModelProgressValue(androidx.databinding.ObservableInt ViewModelProgressValue, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x8000 selects the 0xc8000 blocks, which set editCompanyCode's text. It is also set by
     * typing, through the company-code inverse listener.
     */
    private boolean onChangeViewModelCompanyCode(androidx.databinding.ObservableField<java.lang.String> ViewModelCompanyCode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x10000 selects the 0xd0000 blocks, which choose tvSignTitle's string.
     */
    private boolean onChangeViewModelSelfMode(androidx.databinding.ObservableBoolean ViewModelSelfMode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x20000 selects the 0xe0000 blocks, which set editPosCode's text. It is also set by
     * typing, through the pos-code inverse listener.
     */
    private boolean onChangeViewModelPosCode(androidx.databinding.ObservableField<java.lang.String> ViewModelPosCode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }

    /**
     * The base class runs this after a rebind request. It works in two phases: it first computes
     * values for each dirty group, then applies them to the views under the same masks. At the end
     * it lets the include run its own pending work.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot of the flags and zeroes them in one locked step. A change that arrives
        // while this pass is running sets fresh bits and schedules another pass, instead of being
        // wiped out by a clear at the end.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel
        com.zaldarel.szpos.viewmodel.setup.SetUpViewModel viewModel = mViewModel;
        // viewModel.posCodeStatusErr
        androidx.databinding.ObservableBoolean viewModelPosCodeStatusErr = null;
        // viewModel.posCodeStatusErr.get()
        boolean viewModelPosCodeStatusErrGet = false;
        // viewModel.posCodeStatusErr.get() ? R.drawable.bg_et_red_err : R.drawable.bg_et_blue
        android.graphics.drawable.Drawable viewModelPosCodeStatusErrErrorBgEtRedErrViewModelPosCodeStatusErrBgEtBlue = null;
        // viewModel.progressTitle
        androidx.databinding.ObservableField<java.lang.String> viewModelProgressTitle = null;
        // viewModel.progressTitle.get()
        java.lang.String viewModelProgressTitleGet = null;
        // viewModel.showProgressHintAnim
        androidx.databinding.ObservableBoolean viewModelShowProgressHintAnim = null;
        // viewModel.showProgressHintAnim.get()
        boolean viewModelShowProgressHintAnimGet = false;
        // viewModel.showProgressHintAnim.get() ? View.VISIBLE : View.INVISIBLE
        int viewModelShowProgressHintAnimViewVISIBLEViewINVISIBLE = 0;
        // viewModel.siteUrl
        androidx.databinding.ObservableField<java.lang.String> viewModelSiteUrl = null;
        // viewModel.siteUrl.get()
        java.lang.String viewModelSiteUrlGet = null;
        // viewModel.loadingTip
        androidx.databinding.ObservableField<java.lang.String> viewModelLoadingTip = null;
        // viewModel.loadingTip.get()
        java.lang.String viewModelLoadingTipGet = null;
        // viewModel.companyCodeStatusErr
        androidx.databinding.ObservableBoolean viewModelCompanyCodeStatusErr = null;
        // viewModel.companyCodeStatusErr.get()
        boolean viewModelCompanyCodeStatusErrGet = false;
        // viewModel.companyCodeStatusErr.get() ? R.drawable.bg_et_red_err : R.drawable.bg_et_blue
        android.graphics.drawable.Drawable viewModelCompanyCodeStatusErrErrorBgEtRedErrViewModelCompanyCodeStatusErrBgEtBlue = null;
        // viewModel.showCompanyCode
        androidx.databinding.ObservableBoolean viewModelShowCompanyCode = null;
        // viewModel.showCompanyCode.get()
        boolean viewModelShowCompanyCodeGet = false;
        // viewModel.showCompanyCode.get() ? View.VISIBLE : View.GONE
        int viewModelShowCompanyCodeViewVISIBLEViewGONE = 0;
        // viewModel.siteStatusErr
        androidx.databinding.ObservableBoolean viewModelSiteStatusErr = null;
        // viewModel.siteStatusErr.get()
        boolean viewModelSiteStatusErrGet = false;
        // viewModel.siteStatusErr.get() ? R.drawable.bg_et_red_err : R.drawable.bg_et_blue
        android.graphics.drawable.Drawable viewModelSiteStatusErrErrorBgEtRedErrViewModelSiteStatusErrBgEtBlue = null;
        // viewModel.showQwerty
        androidx.databinding.ObservableBoolean viewModelShowQwerty = null;
        // viewModel.showQwerty.get()
        boolean viewModelShowQwertyGet = false;
        // viewModel.showQwerty.get() ? View.VISIBLE : View.GONE
        int viewModelShowQwertyViewVISIBLEViewGONE = 0;
        // viewModel.errorHint
        androidx.databinding.ObservableField<java.lang.String> viewModelErrorHint = null;
        // viewModel.errorHint.get()
        java.lang.String viewModelErrorHintGet = null;
        // viewModel.storeCode
        androidx.databinding.ObservableField<java.lang.String> viewModelStoreCode = null;
        // viewModel.storeCode.get()
        java.lang.String viewModelStoreCodeGet = null;
        // viewModel.storeCodeStatusErr
        androidx.databinding.ObservableBoolean viewModelStoreCodeStatusErr = null;
        // viewModel.storeCodeStatusErr.get()
        boolean viewModelStoreCodeStatusErrGet = false;
        // viewModel.storeCodeStatusErr.get() ? R.drawable.bg_et_red_err : R.drawable.bg_et_blue
        android.graphics.drawable.Drawable viewModelStoreCodeStatusErrErrorBgEtRedErrViewModelStoreCodeStatusErrBgEtBlue = null;
        // viewModel.exitClick
        com.zaldarel.szpos.tool.command.BindingCommand<java.lang.Void> viewModelExitClick = null;
        // viewModel.submitOnClickCommand
        com.zaldarel.szpos.tool.command.BindingCommand viewModelSubmitOnClickCommand = null;
        // viewModel.scanOnClickCommand
        com.zaldarel.szpos.tool.command.BindingCommand<java.lang.Void> viewModelScanOnClickCommand = null;
        // viewModel.showProgressAnim
        androidx.databinding.ObservableBoolean viewModelShowProgressAnim = null;
        // viewModel.showProgressAnim.get()
        boolean viewModelShowProgressAnimGet = false;
        // viewModel.showProgressAnim.get() ? View.VISIBLE : View.GONE
        int viewModelShowProgressAnimViewVISIBLEViewGONE = 0;
        // viewModel.dialogMsg
        androidx.databinding.ObservableField<java.lang.String> viewModelDialogMsg = null;
        // viewModel.dialogMsg.get()
        java.lang.String viewModelDialogMsgGet = null;
        // viewModel.progressValue
        androidx.databinding.ObservableInt viewModelProgressValue = null;
        // viewModel.progressValue.get()
        int viewModelProgressValueGet = 0;
        // viewModel.progressValue.get() + "%"
        java.lang.String viewModelProgressValueGetJavaLangString = null;
        // viewModel.companyCode
        androidx.databinding.ObservableField<java.lang.String> viewModelCompanyCode = null;
        // viewModel.companyCode.get()
        java.lang.String viewModelCompanyCodeGet = null;
        // viewModel.selfMode
        androidx.databinding.ObservableBoolean viewModelSelfMode = null;
        // viewModel.selfMode.get()
        boolean viewModelSelfModeGet = false;
        // viewModel.selfMode.get() ? @string/self_machine_init : @string/configuration_name
        java.lang.String viewModelSelfModeSelfMachineInitConfigurationName = null;
        // viewModel.posCode
        androidx.databinding.ObservableField<java.lang.String> viewModelPosCode = null;
        // viewModel.posCode.get()
        java.lang.String viewModelPosCodeGet = null;

        // 0xfffff covers bits 0 through 19, so any pending flag enters the compute phase. Locals
        // keep their defaults (null, false, 0) whenever viewModel or an observable is null. For
        // example, with no view model the views end up with GONE for the company-code views and
        // qwerty, blue backgrounds, "0%", and the configuration_name title.
        if ((dirtyFlags & 0xfffffL) != 0) {

            // Every block uses the same mask shape: 0xc0000 plus the block's own bit. A new model
            // or a full invalidation therefore runs every block, while a single change runs only
            // its own. For example, if only 0x8000 is pending, then 0x8000 & 0xc0001 is 0 and this
            // block is skipped.
            if ((dirtyFlags & 0xc0001L) != 0) {

                if (viewModel != null) {
                    // read viewModel.posCodeStatusErr
                    viewModelPosCodeStatusErr = viewModel.posCodeStatusErr;
                }
                // Points listener id 0 at the current posCodeStatusErr and drops the registration
                // for whatever observable held that id before. Passing null stops listening
                // altogether, which is why the call happens even when viewModel is null: the old
                // model's observable can no longer trigger rebinds.
                updateRegistration(0, viewModelPosCodeStatusErr);

                // With no observable the flag stays false. The block then loads the drawable from
                // editPosCode's context through AppCompatResources: true gives bg_et_red_err and
                // false gives bg_et_blue.
                if (viewModelPosCodeStatusErr != null) {
                    // read viewModel.posCodeStatusErr.get()
                    viewModelPosCodeStatusErrGet = viewModelPosCodeStatusErr.get();
                }
                if((dirtyFlags & 0xc0001L) != 0) {
                    if(viewModelPosCodeStatusErrGet) {
                            dirtyFlags |= 0x20000000L;
                    }
                    else {
                            dirtyFlags |= 0x10000000L;
                    }
                }
                // read viewModel.posCodeStatusErr.get() ? R.drawable.bg_et_red_err : R.drawable.bg_et_blue
                viewModelPosCodeStatusErrErrorBgEtRedErrViewModelPosCodeStatusErrBgEtBlue = ((viewModelPosCodeStatusErrGet) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(editPosCode.getContext(), R.drawable.bg_et_red_err)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(editPosCode.getContext(), R.drawable.bg_et_blue)));
            }
            // progressTitle's value may be null and is passed to setText as it is.
            // TextViewBindingAdapter.setText skips the call when the view's text already equals
            // the new value.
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
            // The hint uses INVISIBLE rather than GONE when hidden, so tvPgHint keeps its space in
            // the layout and nearby views do not shift when the hint toggles.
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
                if((dirtyFlags & 0xc0004L) != 0) {
                    if(viewModelShowProgressHintAnimGet) {
                            dirtyFlags |= 0x2000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000L;
                    }
                }
                // read viewModel.showProgressHintAnim.get() ? View.VISIBLE : View.INVISIBLE
                viewModelShowProgressHintAnimViewVISIBLEViewINVISIBLE = ((viewModelShowProgressHintAnimGet) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            }
            // This block runs both for model-side changes and after the user types into
            // editSiteUrl, because both paths set bit 0x8.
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
            // Same red-or-blue choice as for posCode, with drawables loaded from editCompanyCode's
            // context. A missing observable counts as false and gives the blue background.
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
                if((dirtyFlags & 0xc0020L) != 0) {
                    if(viewModelCompanyCodeStatusErrGet) {
                            dirtyFlags |= 0x2000000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000000L;
                    }
                }
                // read viewModel.companyCodeStatusErr.get() ? R.drawable.bg_et_red_err : R.drawable.bg_et_blue
                viewModelCompanyCodeStatusErrErrorBgEtRedErrViewModelCompanyCodeStatusErrBgEtBlue = ((viewModelCompanyCodeStatusErrGet) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(editCompanyCode.getContext(), R.drawable.bg_et_red_err)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(editCompanyCode.getContext(), R.drawable.bg_et_blue)));
            }
            // A single flag sets the visibility of two views, applied under the same mask in the
            // second phase. False or a missing observable gives GONE, which removes both views
            // from the layout.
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
                if((dirtyFlags & 0xc0040L) != 0) {
                    if(viewModelShowCompanyCodeGet) {
                            dirtyFlags |= 0x800000000L;
                    }
                    else {
                            dirtyFlags |= 0x400000000L;
                    }
                }
                // read viewModel.showCompanyCode.get() ? View.VISIBLE : View.GONE
                viewModelShowCompanyCodeViewVISIBLEViewGONE = ((viewModelShowCompanyCodeGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Loads editSiteUrl's background from siteStatusErr using the same red-or-blue rule. A
            // missing flag counts as false and gives bg_et_blue.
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
                if((dirtyFlags & 0xc0080L) != 0) {
                    if(viewModelSiteStatusErrGet) {
                            dirtyFlags |= 0x8000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000L;
                    }
                }
                // read viewModel.siteStatusErr.get() ? R.drawable.bg_et_red_err : R.drawable.bg_et_blue
                viewModelSiteStatusErrErrorBgEtRedErrViewModelSiteStatusErrBgEtBlue = ((viewModelSiteStatusErrGet) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(editSiteUrl.getContext(), R.drawable.bg_et_red_err)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(editSiteUrl.getContext(), R.drawable.bg_et_blue)));
            }
            // showQwerty chooses VISIBLE or GONE for the keypad. If the flag is absent, the keypad
            // is removed.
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
                if((dirtyFlags & 0xc0100L) != 0) {
                    if(viewModelShowQwertyGet) {
                            dirtyFlags |= 0x80000000L;
                    }
                    else {
                            dirtyFlags |= 0x40000000L;
                    }
                }
                // read viewModel.showQwerty.get() ? View.VISIBLE : View.GONE
                viewModelShowQwertyViewVISIBLEViewGONE = ((viewModelShowQwertyGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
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
            // Same red-or-blue rule for editStoreCode, with drawables loaded from that view's
            // context.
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
                if((dirtyFlags & 0xc0800L) != 0) {
                    if(viewModelStoreCodeStatusErrGet) {
                            dirtyFlags |= 0x200000000L;
                    }
                    else {
                            dirtyFlags |= 0x100000000L;
                    }
                }
                // read viewModel.storeCodeStatusErr.get() ? R.drawable.bg_et_red_err : R.drawable.bg_et_blue
                viewModelStoreCodeStatusErrErrorBgEtRedErrViewModelStoreCodeStatusErrBgEtBlue = ((viewModelStoreCodeStatusErrGet) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(editStoreCode.getContext(), R.drawable.bg_et_red_err)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(editStoreCode.getContext(), R.drawable.bg_et_blue)));
            }
            // The commands are plain fields rather than observables, so nothing is registered for
            // them and they are read only when the model is replaced or everything is invalidated.
            // If a command field is reassigned on an existing model, the views see it only after
            // setViewModel or invalidateAll. With a null model all three stay null.
            if ((dirtyFlags & 0xc0000L) != 0 && viewModel != null) {

                // read viewModel.exitClick
                viewModelExitClick = viewModel.exitClick;
                // read viewModel.submitOnClickCommand
                viewModelSubmitOnClickCommand = viewModel.submitOnClickCommand;
                // read viewModel.scanOnClickCommand
                viewModelScanOnClickCommand = viewModel.scanOnClickCommand;
            }
            // Controls lyProgress: true gives VISIBLE, false or an absent flag gives GONE.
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
                if((dirtyFlags & 0xc1000L) != 0) {
                    if(viewModelShowProgressAnimGet) {
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                    }
                }
                // read viewModel.showProgressAnim.get() ? View.VISIBLE : View.GONE
                viewModelShowProgressAnimViewVISIBLEViewGONE = ((viewModelShowProgressAnimGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // The message string is only read here. It is handed to the included binding in the
            // apply phase.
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
            // The same int feeds two outputs. For example, 42 becomes "42%" for the text and
            // setProgress(42) for the bar; a missing observable gives 0 and "0%".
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
                viewModelProgressValueGetJavaLangString = (viewModelProgressValueGet) + ("%");
            }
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
            // Both strings are looked up from tvSignTitle's resources. True gives
            // self_machine_init, and false or a missing observable gives configuration_name.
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
                if((dirtyFlags & 0xd0000L) != 0) {
                    if(viewModelSelfModeGet) {
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x400000L;
                    }
                }
                // read viewModel.selfMode.get() ? @string/self_machine_init : @string/configuration_name
                viewModelSelfModeSelfMachineInitConfigurationName = ((viewModelSelfModeGet) ? (tvSignTitle.getResources().getString(R.string.self_machine_init)) : (tvSignTitle.getResources().getString(R.string.configuration_name)));
            }
            // The mask 0xe0000 combines posCode's own bit 0x20000 with the two full-refresh bits.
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
        // Each apply block repeats its compute mask, so a view is touched only when its value was
        // recomputed in this pass. Otherwise the still-default locals would overwrite views whose
        // data has not changed.
        if ((dirtyFlags & 0xc0040L) != 0) {

            this.companyCode.setVisibility(viewModelShowCompanyCodeViewVISIBLEViewGONE);
            this.editCompanyCode.setVisibility(viewModelShowCompanyCodeViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc0020L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.editCompanyCode, viewModelCompanyCodeStatusErrErrorBgEtRedErrViewModelCompanyCodeStatusErrBgEtBlue);
        }
        if ((dirtyFlags & 0xc8000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editCompanyCode, viewModelCompanyCodeGet);
        }
        // The text watchers are installed only under 0x80000, that is, on the first pass and after
        // each invalidateAll, not when the model changes. That is enough because each inverse
        // listener reads mViewModel at the moment it fires. setTextWatcher replaces the watcher it
        // installed before rather than stacking another one.
        if ((dirtyFlags & 0x80000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editCompanyCode, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editCompanyCodeandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editPosCode, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editPosCodeandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editSiteUrl, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editSiteUrlandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editStoreCode, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editStoreCodeandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0xc0001L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.editPosCode, viewModelPosCodeStatusErrErrorBgEtRedErrViewModelPosCodeStatusErrBgEtBlue);
        }
        if ((dirtyFlags & 0xe0000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editPosCode, viewModelPosCodeGet);
        }
        if ((dirtyFlags & 0xc0080L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.editSiteUrl, viewModelSiteStatusErrErrorBgEtRedErrViewModelSiteStatusErrBgEtBlue);
        }
        if ((dirtyFlags & 0xc0008L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editSiteUrl, viewModelSiteUrlGet);
        }
        if ((dirtyFlags & 0xc0800L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.editStoreCode, viewModelStoreCodeStatusErrErrorBgEtRedErrViewModelStoreCodeStatusErrBgEtBlue);
        }
        if ((dirtyFlags & 0xc0400L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editStoreCode, viewModelStoreCodeGet);
        }
        // Binds the scan, exit and submit commands to icoScan, shut and sure. These are refreshed
        // together, because the three values are read together in the 0xc0000 block.
        if ((dirtyFlags & 0xc0000L) != 0) {

            com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter.onClickCommand(this.icoScan, viewModelScanOnClickCommand, false);
            com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter.onClickCommand(this.shut, viewModelExitClick, false);
            com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter.onClickCommand(this.sure, viewModelSubmitOnClickCommand, false);
        }
        if ((dirtyFlags & 0xc1000L) != 0) {

            this.lyProgress.setVisibility(viewModelShowProgressAnimViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc2000L) != 0) {

            // The message goes to the included binding as text. The include applies it when
            // executeBindingsOn runs at the end of this pass.
            this.mboundView01.setText(viewModelDialogMsgGet);
        }
        if ((dirtyFlags & 0xc4000L) != 0) {

            // The text and the bar are updated together from one value, so they cannot show
            // different numbers.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView12, viewModelProgressValueGetJavaLangString);
            this.progressBar.setProgress(viewModelProgressValueGet);
        }
        if ((dirtyFlags & 0xc0100L) != 0) {

            this.qwerty.setVisibility(viewModelShowQwertyViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc0200L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tipError, viewModelErrorHintGet);
        }
        if ((dirtyFlags & 0xc0010L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPgHint, viewModelLoadingTipGet);
        }
        // tvPgHint's text and visibility depend on different bits (0x10 and 0x4), so either can
        // change without the other.
        if ((dirtyFlags & 0xc0004L) != 0) {

            this.tvPgHint.setVisibility(viewModelShowProgressHintAnimViewVISIBLEViewINVISIBLE);
        }
        if ((dirtyFlags & 0xc0002L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvProgressTitle, viewModelProgressTitleGet);
        }
        // Applied under 0xd0000, the same mask that chose the string, so tvSignTitle is updated
        // only when selfMode or the model changed.
        if ((dirtyFlags & 0xd0000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSignTitle, viewModelSelfModeSelfMachineInitConfigurationName);
        }
        // Runs the include's pending bindings last. The dialog text set above then appears in the
        // same pass instead of waiting for another frame.
        executeBindingsOn(mboundView01);
    }
}
