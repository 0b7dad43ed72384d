/*
 * Provides the binding for a layout with a RelativeLayout root that includes content_dialog_bg and
 * has no bound variables. After the constructor maps the views and invalidates everything, the
 * class forwards invalidation, pending checks, the lifecycle owner and execution to the included
 * binding. Its own mDirtyFlags holds one bit of state, read and written under synchronized(this).
 */
package com.zaldarel.szpos.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.zaldarel.szpos.R;
import com.zaldarel.szpos.tool.databinding.ContentDialogBgBinding;

public class DialogFragTradeSearchBindingImpl extends DialogFragTradeSearchBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        // Only the root, at index 0, has an include: content_dialog_bg, bound at index 1.
        sIncludes.setIncludes(0, 
            new String[] {"content_dialog_bg"},
            new int[] {1},
            new int[] {R.layout.content_dialog_bg});
        // No view outside the include is looked up by id, so no id table is needed.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final ContentDialogBgBinding contentDialogBg;

    public DialogFragTradeSearchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private DialogFragTradeSearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.contentDialogBg = (ContentDialogBgBinding) bindings[1];
        setContainedBinding(this.contentDialogBg);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marking everything dirty here schedules the first pass, which runs executeBindingsOn for
        // the included layout.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        contentDialogBg.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The own dirty bit is checked first under the lock; otherwise the answer comes from
            // the included binding, so a dirty child alone is enough to return true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (contentDialogBg.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        contentDialogBg.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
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
        executeBindingsOn(contentDialogBg);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
