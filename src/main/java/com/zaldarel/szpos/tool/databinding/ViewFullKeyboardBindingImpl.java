/*
 * Binds a keyboard layout whose root RelativeLayout holds two included layouts: a numeric keyboard
 * and a letter keyboard. The constructor maps the root and both child bindings from one inflated
 * view tree. The children report changes through onFieldChange, which sets dirty bits. A later
 * executeBindings pass clears those bits, applies the themed background when a full invalidate is
 * pending, and then runs both children. All dirty-flag reads and writes are guarded by
 * synchronizing on this binding.
 */
package com.zaldarel.szpos.tool.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zaldarel.szpos.tool.BR;

public class ViewFullKeyboardBindingImpl extends ViewFullKeyboardBinding  {

    /**
     * Slot 0, the root, hosts both includes, and mapBindings places them at binding slots 1
     * (numeric) and 2 (letters), so the array size of 3 covers the root plus the two children.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"view_full_num_keyboard", "view_full_letter_keyboard"},
            new int[] {1, 2},
            new int[] {com.zaldarel.szpos.tool.R.layout.view_full_num_keyboard,
                com.zaldarel.szpos.tool.R.layout.view_full_letter_keyboard});
        // Null because nothing beyond the root and the two includes is looked up by id.
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ViewFullKeyboardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns a 3-element array (0 root RelativeLayout, 1 numeric binding, 2
        // letter binding), and the private constructor casts each entry by that index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ViewFullKeyboardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields: field 0 is the numeric binding and field 1
        // the letter binding, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (com.zaldarel.szpos.tool.databinding.ViewFullLetterKeyboardBinding) bindings[2]
            , (com.zaldarel.szpos.tool.databinding.ViewFullNumKeyboardBinding) bindings[1]
            );
        // Registers each included binding as contained in this one, so its rebind requests route
        // through this binding.
        setContainedBinding(this.includeLyLetter);
        setContainedBinding(this.includeLyNum);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the flags to 0x4 so that the first executeBindings applies the background and runs
        // both children.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing because 0x4 means "everything", and both children are
                // invalidated right after, which covers the 0x1 and 0x2 bits.
                mDirtyFlags = 0x4L;
        }
        includeLyNum.invalidateAll();
        includeLyLetter.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own flags are checked first, then each child in turn, and the first true result ends
            // the check.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeLyNum.hasPendingBindings()) {
            return true;
        }
        if (includeLyLetter.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includeLyNum.setLifecycleOwner(lifecycleOwner);
        includeLyLetter.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeLyNum((com.zaldarel.szpos.tool.databinding.ViewFullNumKeyboardBinding) object, fieldId);
            case 1 :
                return onChangeIncludeLyLetter((com.zaldarel.szpos.tool.databinding.ViewFullLetterKeyboardBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeLyNum(com.zaldarel.szpos.tool.databinding.ViewFullNumKeyboardBinding IncludeLyNum, int fieldId) {
        // Only a whole-binding change (BR._all) marks this binding dirty; any other field id
        // returns false and triggers no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    // executeBindings never tests 0x1, but a non-zero flag makes
                    // hasPendingBindings true, and the pass always runs the numeric child anyway.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludeLyLetter(com.zaldarel.szpos.tool.databinding.ViewFullLetterKeyboardBinding IncludeLyLetter, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and then clearing under the lock means a change arriving later in this
            // method sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.graphics.drawable.Drawable themeModeGetPatchRoundBG = null;

        // Example: if only the letter child changed, the flags are 0x2, this test fails, the
        // background is left as is, and only the child bindings run.
        if ((dirtyFlags & 0x4L) != 0) {
                // read ThemeMode.getPatchRoundBG()
                themeModeGetPatchRoundBG = com.zaldarel.szpos.tool.ThemeMode.getPatchRoundBG();
        }
        if ((dirtyFlags & 0x4L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, themeModeGetPatchRoundBG);
        }
        // Both children run after the background is set, and each one handles its own dirty state.
        executeBindingsOn(includeLyNum);
        executeBindingsOn(includeLyLetter);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
