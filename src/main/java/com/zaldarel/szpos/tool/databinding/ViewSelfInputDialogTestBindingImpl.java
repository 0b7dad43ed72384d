/*
 * Implements the test input dialog binding: the root RelativeLayout receives the input view's
 * noneClickCommand, and the included background layout is carried as a child binding. setInputView
 * and invalidateAll set dirty bits and request a rebind. executeBindings takes and clears those
 * bits under the lock, attaches the command when either bit is set, and then runs the child
 * binding. Pending state and the lifecycle owner are shared with the child, so both rebind
 * together.
 */
package com.zaldarel.szpos.tool.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.zaldarel.szpos.tool.BR;
import com.zaldarel.szpos.tool.R;

public class ViewSelfInputDialogTestBindingImpl extends ViewSelfInputDialogTestBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Two slots: 0 is the root, and 1 is the content_dialog_bg include placed at root index 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0, 
            new String[] {"content_dialog_bg"},
            new int[] {1},
            new int[] {R.layout.content_dialog_bg});
        // No views are located by id; each mapped view comes from a binding tag.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final ContentDialogBgBinding mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView01;

    public ViewSelfInputDialogTestBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ViewSelfInputDialogTestBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable fields are watched, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (ContentDialogBgBinding) bindings[1];
        // Registering the child lets the base class treat it as part of this binding.
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView01.setTag(null);
        setRootTag(root);
        // Starting from invalidateAll ensures the first pass attaches the command even if no input
        // view is ever set; in that case the command is null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit; it overwrites the all-ones initial value and any
                // pending bits.
                mDirtyFlags = 0x2L;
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
        // Reports pending work when only the included background is dirty.
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only inputView is accepted; other ids return false, and a value of the wrong type fails
        // the cast.
        if (BR.inputView == variableId) {
            setInputView((com.zaldarel.szpos.widget.SelfInputView) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setInputView(@Nullable com.zaldarel.szpos.widget.SelfInputView InputView) {
        this.mInputView = InputView;
        synchronized(this) {
            // Bit 0x1 records a changed input view; the lock keeps it from racing with
            // executeBindings clearing the flags.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.inputView);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags in one locked step keeps changes that arrive during
            // binding for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zaldarel.szpos.widget.SelfInputView inputView = mInputView;
        com.zaldarel.szpos.tool.command.BindingCommand noneClickCommand = null;

        // 0x3 matches after either setInputView (0x1) or invalidateAll (0x2).
        if ((dirtyFlags & 0x3L) != 0) {



                // A null input view leaves the command null, which is still passed to the root
                // below.
                if (inputView != null) {
                    // read inputView.noneClickCommand
                    noneClickCommand = inputView.noneClickCommand;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView01, noneClickCommand, false);
        }
        // The child is executed on every pass regardless of this binding's own flags.
        executeBindingsOn(mboundView0);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): inputView
        flag 1 (0x2L): null
    flag mapping end*/
}
