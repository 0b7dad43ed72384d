/*
 * Implements the holder binding for a layout whose only mapped view is its root LinearLayout and
 * which has no binding expressions. The constructor maps the root, retags it and calls
 * invalidateAll, which sets a dirty flag and requests a rebind. executeBindings later just clears
 * that flag. The model arrives through setViewModel, either directly or via setVariable with
 * BR.viewModel.
 */
package com.zaldarel.szpos.lib.selfhelp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zaldarel.szpos.lib.selfhelp.BR;
import com.zaldarel.szpos.secdisplay.viewmodel.SecHolderViewModel;

public class PageSecDisplayHolderBindingImpl extends PageSecDisplayHolderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final LinearLayout mboundView0;

    public PageSecDisplayHolderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 tells mapBindings to collect one bound view, so bindings[0] is the root
        // LinearLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private PageSecDisplayHolderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root's layout tag is cleared before setRootTag stores this binding on the view, so
        // later lookups on the view find the binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((SecHolderViewModel) variable);
        }
        else {
            variableSet = false;
        }
            // False tells the caller that the id is not a variable of this layout.
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable SecHolderViewModel ViewModel) {
        // Sets no dirty bit and requests no rebind, because nothing in this layout reads the
        // model.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
