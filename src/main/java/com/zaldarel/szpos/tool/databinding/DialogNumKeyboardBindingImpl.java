/*
 * Binds a NumKeyboardDialog to its keyboard layout. The only value driven by data is the dialog's
 * background alpha, which is passed into the included content_dialog_bg binding. Setting the
 * dialog, a change in its bgAlpha observable, or invalidateAll each set a bit in mDirtyFlags and
 * request a rebind. executeBindings later takes and clears those bits under the instance lock,
 * re-reads bgAlpha, re-registers its listener and pushes the value down. The included binding is
 * invalidated, given the lifecycle owner and executed together with this one.
 */
package com.zaldarel.szpos.tool.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.zaldarel.szpos.dialog.NumKeyboardDialog;
import com.zaldarel.szpos.tool.BR;
import com.zaldarel.szpos.tool.R;

public class DialogNumKeyboardBindingImpl extends DialogNumKeyboardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // There are three bound slots: index 0 is the root ConstraintLayout, 1 is the included
        // content_dialog_bg binding and 2 is the num_keypad view, matching the casts in the
        // private constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0,
            new String[]{"content_dialog_bg"},
            new int[]{1},
            new int[]{R.layout.content_dialog_bg});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.num_keypad, 2);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView01;
    @NonNull
    private final com.zaldarel.szpos.tool.databinding.ContentDialogBgBinding mboundView0;

    /**
     * The bits are 0x1 when the bgAlpha observable changed, 0x2 when a new dialog was set and 0x4
     * when everything must be rebound. The constructor's invalidateAll replaces this starting
     * value with 0x4.
     */
    private long mDirtyFlags = -1L;

    public DialogNumKeyboardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private DialogNumKeyboardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable slots this binding can listen to; slot 0 holds the
        // dialog's bgAlpha.
        super(bindingComponent, root, 1
            , (com.zaldarel.szpos.widget.NumKeyPadEnterView) bindings[2]
            );
        this.mboundView0 = (com.zaldarel.szpos.tool.databinding.ContentDialogBgBinding) bindings[1];
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView01.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough because 0x4 alone passes the 0x7 test in
                // executeBindings.
                mDirtyFlags = 0x4L;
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
        // Pending work in the included binding also counts, because executeBindings always runs
        // it.
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.dialog == variableId) {
            setDialog((NumKeyboardDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDialog(@Nullable NumKeyboardDialog Dialog) {
        this.mDialog = Dialog;
        synchronized(this) {
            // Example: on a binding whose flags are 0 this gives 0x2, and 0x2 & 0x7 is non-zero,
            // so the next executeBindings re-reads bgAlpha.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.dialog);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDialogBgAlpha((androidx.databinding.ObservableFloat) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDialogBgAlpha(androidx.databinding.ObservableFloat DialogBgAlpha, int fieldId) {
        // ObservableFloat reports its changes as BR._all, so only that id marks the value dirty.
        if (fieldId == BR._all) {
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
            // Copying and clearing under the lock means changes that arrive while the views are
            // being updated set fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        float bgAlphaValue = 0.0f;
        com.zaldarel.szpos.dialog.NumKeyboardDialog dialog = mDialog;
        androidx.databinding.ObservableFloat dialogBgAlpha = null;

        if ((dirtyFlags & 0x7L) != 0) {



                if (dialog != null) {
                    // read dialog.bgAlpha
                    dialogBgAlpha = dialog.bgAlpha;
                }
                // Slot 0 now listens to the current bgAlpha. A null here, for example when no
                // dialog is set, drops any listener left from a previous dialog.
                updateRegistration(0, dialogBgAlpha);


                // Without a dialog or bgAlpha, the included background gets alpha 0.0.
                if (dialogBgAlpha != null) {
                    // read dialog.bgAlpha.get()
                    bgAlphaValue = dialogBgAlpha.get();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.mboundView0.setBgAlpha(bgAlphaValue);
        }
        executeBindingsOn(mboundView0);
    }
}
