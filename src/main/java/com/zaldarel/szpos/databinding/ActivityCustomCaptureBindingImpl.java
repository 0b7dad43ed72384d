/*
 * Implements the capture screen binding, where the view model's observable title is shown in
 * tvTitle. Bits in mDirtyFlags are 0x1 for a title change, 0x2 for a new view model and 0x4 for a
 * full refresh. executeBindings takes a snapshot and clears them, then re-reads the title,
 * re-registers its listener and sets the text whenever any bit is set.
 */
package com.zaldarel.szpos.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityCustomCaptureBindingImpl extends ActivityCustomCaptureBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // This layout includes no other layouts.
        sIncludes = null;
        // Views in slots 2 to 4 are found by id; slot 0, the root, and slot 1, the title, are
        // found by tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.zaldarel.szpos.R.id.ly_tool_bar, 2);
        sViewsWithIds.put(com.zaldarel.szpos.R.id.back, 3);
        sViewsWithIds.put(com.zaldarel.szpos.R.id.dbv_custom, 4);
    }

    private long mDirtyFlags = -1;

    public ActivityCustomCaptureBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 5 slots cover indices 0 to 4 used in the constructor below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityCustomCaptureBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the single observable slot, 0, used for the title.
        super(bindingComponent, root, 1
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.ImageView) bindings[3]
            , (com.journeyapps.barcodescanner.DecoratedBarcodeView) bindings[4]
            , (android.widget.RelativeLayout) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.activityRoot.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, since 0x4 alone already matches the 0x7 masks in
                // executeBindings.
                mDirtyFlags = 0x4L;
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
        // Only variable id 60, the view model, is accepted; any other id returns false.
        if (60 == variableId) {
            setViewModel((com.zaldarel.szpos.base.ScanViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.zaldarel.szpos.base.ScanViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // A new view model sets 0x2, so the title is re-read from the new object and its
            // listener moved there.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTitle(androidx.databinding.ObservableField<java.lang.String> ViewModelTitle, int fieldId) {
        // Only field id 0 marks the title dirty; other ids return false and cause no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing under the lock keeps a title change during this pass for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTitleGet = null;
        com.zaldarel.szpos.base.ScanViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelTitle = null;

        // 0x7 covers all three bits, so any change re-reads the title; with a null view model,
        // null is registered in slot 0 and the title text becomes null.
        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read ViewModel.title
                    viewModelTitle = viewModel.title;
                }
                // Keeps slot 0 listening on the current title observable, which routes its changes
                // to onChangeViewModelTitle.
                updateRegistration(0, viewModelTitle);

                if (viewModelTitle != null) {
                    // read ViewModel.title.get()
                    viewModelTitleGet = viewModelTitle.get();
                }
        }
        // Uses the same mask as the read, so setText runs only when the title was actually
        // computed in this pass.
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, viewModelTitleGet);
        }
    }
}
