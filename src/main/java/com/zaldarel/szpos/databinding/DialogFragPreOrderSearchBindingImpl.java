/*
 * Holds the binding for a dialog layout made of a RelativeLayout root and one included
 * content_dialog_bg, with no variables to bind. Construction maps the views, registers the
 * included binding as contained and calls invalidateAll. From then on, each refresh-related
 * override handles its own single dirty bit and forwards to the included binding. As a result, the
 * child is invalidated, checked, given the lifecycle owner and executed together with this one.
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

public class DialogFragPreOrderSearchBindingImpl extends DialogFragPreOrderSearchBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0, 
            new String[] {"content_dialog_bg"},
            new int[] {1},
            new int[] {R.layout.content_dialog_bg});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final ContentDialogBgBinding contentDialogBg;

    public DialogFragPreOrderSearchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private DialogFragPreOrderSearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.contentDialogBg = (ContentDialogBgBinding) bindings[1];
        setContainedBinding(this.contentDialogBg);
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the tag the root layout carried for lookup during mapBindings; setRootTag then
        // records this binding on the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // The included binding keeps its own dirty state, so it has to be invalidated separately
        // or its views would not rebind.
        contentDialogBg.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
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
        // The flags are cleared before the child runs, so a change that arrives meanwhile sets
        // them again instead of being lost.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(contentDialogBg);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
