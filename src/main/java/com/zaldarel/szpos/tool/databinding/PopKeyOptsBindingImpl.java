/*
 * Connects a popup made of a root RelativeLayout and a RecyclerView to a KeyOptPopWindow variable.
 * setDialog, and whole changes to the window's observable listOpts, set bits in mDirtyFlags and
 * request a rebind. executeBindings later takes and clears those bits under the lock, reads the
 * window's item binding and list, and hands both to the RecyclerView adapter helper. The
 * ThemeMode.bgPop() background is applied only on a full invalidation, which the constructor
 * triggers once.
 */
package com.zaldarel.szpos.tool.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zaldarel.szpos.tool.BR;

public class PopKeyOptsBindingImpl extends PopKeyOptsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    // dirty flags: 0x1 dialog.listOpts, 0x2 dialog, 0x4 invalidate all
    private long mDirtyFlags = -1L;

    public PopKeyOptsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two view slots are mapped, 0 for the root layout and 1 for the RecyclerView, so no
        // include table or id table is needed.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private PopKeyOptsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot is reserved; slot 0 is the listOpts registration made in
        // executeBindings.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the view tags the mapping step used to find these views.
        this.mboundView0.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment replaces any pending bits, because 0x4 alone already drives
                // both the background branch and the adapter branch (0x4 & 0x7 is non-zero).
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
        // Only the dialog id is accepted; any other id returns false, so the caller can tell that
        // this layout has no such variable.
        if (BR.dialog == variableId) {
            setDialog((com.zaldarel.szpos.widget.setting.KeyOptPopWindow) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setDialog(@Nullable com.zaldarel.szpos.widget.setting.KeyOptPopWindow Dialog) {
        this.mDialog = Dialog;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies listeners of the dialog property first, then schedules executeBindings, which
        // reads mDialog when it runs.
        notifyPropertyChanged(BR.dialog);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered observable; any other slot is ignored and triggers no
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeDialogListOpts((androidx.databinding.ObservableList<com.zaldarel.szpos.viewmodel.other.OptsItemViewModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDialogListOpts(androidx.databinding.ObservableList<com.zaldarel.szpos.viewmodel.other.OptsItemViewModel> DialogListOpts, int fieldId) {
        // Only a whole-property change marks the list dirty; any other fieldId returns false and
        // causes no rebind.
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
            // Reading and clearing the flags in one locked step means a change arriving during
            // binding sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zaldarel.szpos.widget.setting.KeyOptPopWindow dialog = mDialog;
        me.tatarka.bindingcollectionadapter2.ItemBinding<com.zaldarel.szpos.viewmodel.other.OptsItemViewModel> dialogItemBindingListOpts = null;
        androidx.databinding.ObservableList<com.zaldarel.szpos.viewmodel.other.OptsItemViewModel> dialogListOpts = null;
        android.graphics.drawable.Drawable bgPop = null;

        // Example: after setDialog the flags are 0x2, so 0x2 & 0x7 is non-zero and the list is
        // re-read, while 0x2 & 0x4 is zero and the background is left untouched.
        if ((dirtyFlags & 0x7L) != 0) {



                if (dialog != null) {
                    // read dialog.itemBindingListOpts
                    dialogItemBindingListOpts = dialog.itemBindingListOpts;
                    // read dialog.listOpts
                    dialogListOpts = dialog.listOpts;
                }
                // Runs even when dialog is null, passing a null list, which drops the observer on
                // any earlier list; otherwise slot 0 now watches the current listOpts, so its
                // changes come back through onFieldChange.
                updateRegistration(0, dialogListOpts);
        }
        if ((dirtyFlags & 0x4L) != 0) {
                // read com.zaldarel.szpos.tool.ThemeMode.bgPop()
                bgPop = com.zaldarel.szpos.tool.ThemeMode.bgPop();
        }
        if ((dirtyFlags & 0x4L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, bgPop);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // With a null dialog both the item binding and the list passed here are null.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.recyclerView, dialogItemBindingListOpts, dialogListOpts, null, null, null, null);
        }
    }
}
