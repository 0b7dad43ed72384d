/*
 * Binds the score trade search dialog layout, whose only bound content is an included
 * content_dialog_bg layout under a root RelativeLayout. The static include table tells mapBindings
 * to put the root in slot 0 and the included binding in slot 1. The constructor registers the
 * included binding as contained, and every override then passes invalidation, pending checks and
 * the lifecycle owner down to it. No variables or observed fields exist here, so a single dirty
 * bit decides whether the included binding is run.
 */
package com.zaldarel.szpos.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zaldarel.szpos.R;
import com.zaldarel.szpos.tool.databinding.ContentDialogBgBinding;

public class DialogScoreTradeSearchBindingImpl extends DialogScoreTradeSearchBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Two slots are used: 0 is the root and 1 the included layout. No view needs an id lookup,
        // so sViewsWithIds stays null.
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0, 
            new String[] {"content_dialog_bg"},
            new int[] {1},
            new int[] {R.layout.content_dialog_bg});
        sViewsWithIds = null;
    }
    @NonNull
    private final ContentDialogBgBinding mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView01;

    public DialogScoreTradeSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private DialogScoreTradeSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        // Registering the included binding ties it to this one, so it is tracked and rebound
        // together with the dialog.
        this.mboundView0 = (ContentDialogBgBinding) bindings[1];
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView01.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only dirty bit; it keeps hasPendingBindings true until
                // executeBindings clears it.
                mDirtyFlags = 0x1L;
        }
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included background layout also counts as pending for this binding.
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id without storing the value, so the result does not show whether
        // the id belongs to this layout.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // The only work is running the included binding's pending bindings.
        executeBindingsOn(mboundView0);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
