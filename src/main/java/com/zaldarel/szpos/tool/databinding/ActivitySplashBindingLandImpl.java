package com.zaldarel.szpos.tool.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableFloat;
import androidx.databinding.ObservableLong;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zaldarel.szpos.tool.BR;
import com.zaldarel.szpos.tool.R;
import com.zaldarel.szpos.tool.command.BindingCommand;

/**
 * Binds the splash layout to a SplashViewModel: progress hint text, skip countdown text, skip
 * alpha and skip click. Each input owns one bit of mDirtyFlags, as listed in the flag map at the
 * end of the class.
 */
public class ActivitySplashBindingLandImpl extends ActivitySplashBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The bg view sits in slot 3 of the bindings array. Slots 0 to 2 hold the root and the two
        // text views, which is why mapBindings is given a size of 4.
        sViewsWithIds.put(R.id.bg, 3);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    public ActivitySplashBindingLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivitySplashBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of watched observables (progressHint, skipCountdown, alphaSkip). It must
        // match localFieldId 0 to 2 in onFieldChange and updateRegistration.
        super(bindingComponent, root, 3
            , (android.widget.ImageView) bindings[3]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the catch-all bit. Every mask in executeBindings includes it, so this
                // forces every view to rebind.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.zaldarel.szpos.viewmodel.splash.SplashViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.zaldarel.szpos.viewmodel.splash.SplashViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 is part of every field mask. A new view model therefore causes all three
            // observables to be re-read and re-registered, and skipClick to be re-read.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId follows the updateRegistration slots in executeBindings: 0 is progressHint,
        // 1 is skipCountdown and 2 is alphaSkip. Any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelProgressHint((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelSkipCountdown((androidx.databinding.ObservableLong) object, fieldId);
            case 2 :
                return onChangeViewModelAlphaSkip((androidx.databinding.ObservableFloat) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelProgressHint(androidx.databinding.ObservableField<java.lang.String> ViewModelProgressHint, int fieldId) {
        // Only BR._all marks the field dirty. Any other fieldId returns false and schedules no
        // rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSkipCountdown(androidx.databinding.ObservableLong ViewModelSkipCountdown, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAlphaSkip(androidx.databinding.ObservableFloat ViewModelAlphaSkip, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and cleared under one lock. A change that arrives while binding runs
        // then sets fresh bits for the next pass and is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelProgressHintGet = null;
        java.lang.String viewModelSkipCountdownFloatToStringViewModelSkipCountdownGetJavaLangStringSkip = null;
        long viewModelSkipCountdownGet = 0;
        ObservableLong viewModelSkipCountdown = null;
        float viewModelAlphaSkipGet = 0f;
        com.zaldarel.szpos.viewmodel.splash.SplashViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelProgressHint = null;
        ObservableFloat viewModelAlphaSkip = null;
        BindingCommand viewModelSkipClick = null;

        if ((dirtyFlags & 0x1fL) != 0) {


                // 0x19 is progressHint (0x1), viewModel (0x8) and all (0x10). 0x1a and 0x1c follow
                // the same pattern for the other two fields. 0x18 covers skipClick, which is not
                // observed, so only a new view model or a full invalidate refreshes it.
                if ((dirtyFlags & 0x19L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.progressHint
                            viewModelProgressHint = viewModel.progressHint;
                        }
                        // Registration runs even when the field is null, so slot 0 always tracks
                        // the current model's field.
                        updateRegistration(0, viewModelProgressHint);

                        if (viewModelProgressHint != null) {
                            // read viewModel.progressHint.get()
                            viewModelProgressHintGet = viewModelProgressHint.get();
                        }
                }
                if ((dirtyFlags & 0x1aL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.skipCountdown
                            viewModelSkipCountdown = viewModel.skipCountdown;
                        }
                        updateRegistration(1, viewModelSkipCountdown);

                        if (viewModelSkipCountdown != null) {
                            // read viewModel.skipCountdown.get()
                            viewModelSkipCountdownGet = viewModelSkipCountdown.get();
                        }

                        // read String.format(@string/skip, viewModel.skipCountdown.get())
                        viewModelSkipCountdownFloatToStringViewModelSkipCountdownGetJavaLangStringSkip = java.lang.String.format(mboundView2.getResources().getString(R.string.skip), viewModelSkipCountdownGet);
                }
                if ((dirtyFlags & 0x1cL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.alphaSkip
                            viewModelAlphaSkip = viewModel.alphaSkip;
                        }
                        updateRegistration(2, viewModelAlphaSkip);

                        if (viewModelAlphaSkip != null) {
                            // read viewModel.alphaSkip.get()
                            viewModelAlphaSkipGet = viewModelAlphaSkip.get();
                        }
                }
                if ((dirtyFlags & 0x18L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.skipClick
                            viewModelSkipClick = viewModel.skipClick;
                        }
                }
        }
        if ((dirtyFlags & 0x19L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView1, viewModelProgressHintGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // View.setAlpha exists only from API 11. On older builds the alpha is left unchanged.
            if (getBuildSdkInt() >= 11) {
                this.mboundView2.setAlpha(viewModelAlphaSkipGet);
            }
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            TextViewBindingAdapter.setText(this.mboundView2, viewModelSkipCountdownFloatToStringViewModelSkipCountdownGetJavaLangStringSkip);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView2, viewModelSkipClick, false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.progressHint
        flag 1 (0x2L): viewModel.skipCountdown
        flag 2 (0x4L): viewModel.alphaSkip
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
