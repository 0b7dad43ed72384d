/*
 * Maps the view_auto_ad hierarchy into two slots: the RelativeLayout root at index 0 and the
 * VideoView at index 1, which it hands to the parent class as playerView. setVariable sends the
 * adView variable id to setAdView, which only stores the reference. executeBindings clears the
 * dirty flags without touching any view, so a pass only ends the pending state that invalidateAll
 * starts.
 */
package com.zaldarel.szpos.tool.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zaldarel.szpos.tool.BR;
import com.zaldarel.szpos.tool.R;
import com.zaldarel.szpos.widget.FullVideoView;

public class ViewAutoAdBindingImpl extends ViewAutoAdBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps R.id.playerView to slot 1, so mapBindings places the VideoView by its id rather than by
     * a binding tag.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.playerView, 1);
    }
    @NonNull
    private final RelativeLayout mboundView0;

    public ViewAutoAdBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root at 0 and the VideoView at 1 from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ViewAutoAdBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (VideoView) bindings[1]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Only the root is tagged and cleared; the VideoView is found by id, so it has no binding
        // tag to clear.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets 0x2 and schedules a pass; hasPendingBindings reports true until
                // executeBindings clears it.
                mDirtyFlags = 0x2l;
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
        // Returns true only for BR.adView; any other id is rejected with false.
        if (BR.adView == variableId) {
            setAdView((FullVideoView) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAdView(@Nullable FullVideoView AdView) {
        // Stores the reference and requests no rebind.
        this.mAdView = AdView;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clears all flags under the lock, so hasPendingBindings turns false; there are no view
        // values to apply.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
