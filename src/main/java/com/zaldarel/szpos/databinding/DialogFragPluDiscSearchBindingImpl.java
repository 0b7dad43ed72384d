/*
 * Binds a screen whose root is a RelativeLayout holding one included content_dialog_bg layout,
 * with no variables or expressions of its own. The constructor maps the view tree, adopts the
 * included binding as a child and marks everything dirty. After that, invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings each pass the call on to that child,
 * so both refresh together. The only state is the single mDirtyFlags bit, read and written under
 * this object's monitor.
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

public class DialogFragPluDiscSearchBindingImpl extends DialogFragPluDiscSearchBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are two binding slots: slot 0 (the root) includes content_dialog_bg, whose binding
        // lands in slot 1, matching the count 2 given to mapBindings.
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

    public DialogFragPluDiscSearchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a two-element array, with index 0 the RelativeLayout root and index 1
        // the included layout's binding, which the private constructor then unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private DialogFragPluDiscSearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing observable is watched, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0);
        this.contentDialogBg = (ContentDialogBgBinding) bindings[1];
        setContainedBinding(this.contentDialogBg);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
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
