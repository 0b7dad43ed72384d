/*
 * Keeps the select-all checkbox of the price tag title row and the dialog's selectedAll
 * ObservableBoolean in two-way sync. Calling setDialog, or a change to selectedAll, sets a bit in
 * mDirtyFlags and requests a rebind. executeBindings then takes and clears those bits under the
 * lock, moves the observer onto the current selectedAll and pushes its value into the checkbox.
 * The inverse listener is installed only on a full pass, and it writes the user's toggle back into
 * selectedAll. mDirtyFlags is the state that all of these share, and every access to it holds the
 * lock on this.
 */
package com.zaldarel.szpos.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zaldarel.szpos.BR;

/**
 * Binds the title row of the price tag list (title_price_tag_plu): its select-all checkbox follows and
 * sets dialog.selectedAll.
 */
public class TitlePriceTagPluBindingImpl extends TitlePriceTagPluBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts and no id-only views, so mapBindings finds just the two
        // tagged views.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatCheckBox mboundView1;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener mboundView1androidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        // When the checkbox is toggled, its new state is copied into dialog.selectedAll. That set
        // then notifies this binding through slot 0 and triggers a normal rebind.
        @Override
        public void onChange() {
            // Inverse of dialog.selectedAll.get()
            //         is dialog.selectedAll.set((boolean) callbackArg_0)
            boolean callbackArg_0 = mboundView1.isChecked();
            // localize variables for thread safety
            // dialog
            com.zaldarel.szpos.dialog.PriceTagDialog dialog = mDialog;
            // dialog.selectedAll
            androidx.databinding.ObservableBoolean dialogSelectedAll = null;
            // With no dialog, or no selectedAll, the user's toggle is dropped and nothing records
            // it.
            if ((dialog) != (null)) {
                dialogSelectedAll = dialog.selectedAll;
                if ((dialogSelectedAll) != (null)) {
                    dialogSelectedAll.set(((boolean) (callbackArg_0)));
                }
            }
        }
    };

    public TitlePriceTagPluBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two views are expected: index 0 is the root LinearLayout and index 1 is the checkbox.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private TitlePriceTagPluBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot is used. Slot 0 holds selectedAll, matching updateRegistration(0, …)
        // and case 0 in onFieldChange.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The binding tag is cleared from each bound view once it has been located.
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatCheckBox) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-bind bit. It passes both the 0x7 mask and the 0x4 mask in
                // executeBindings, so a full pass sets the checked state and also installs the
                // listener.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit means executeBindings has not yet consumed a change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the dialog variable is accepted here. For any other id the method returns false and
        // nothing is stored.
        if (BR.dialog == variableId) {
            setDialog((com.zaldarel.szpos.dialog.PriceTagDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setDialog(@Nullable com.zaldarel.szpos.dialog.PriceTagDialog Dialog) {
        this.mDialog = Dialog;
        synchronized(this) {
            // Bit 0x2 marks the dialog variable as changed, so the next pass reads selectedAll
            // from the new dialog.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.dialog);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the selectedAll observable registered in executeBindings.
                return onChangeDialogSelectedAll((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDialogSelectedAll(androidx.databinding.ObservableBoolean DialogSelectedAll, int fieldId) {
        // ObservableBoolean.set reports with BR._all, so that id is the only one that marks bit
        // 0x1. Any other id is ignored.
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
            // The flags are copied and cleared under the lock. A change that arrives during the
            // pass therefore sets fresh bits and gets its own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean dialogSelectedAllGet = false;
        com.zaldarel.szpos.dialog.PriceTagDialog dialog = mDialog;

        if ((dirtyFlags & 0x7L) != 0) {

            if ((dirtyFlags & 0x7L) != 0) {
                    androidx.databinding.ObservableBoolean dialogSelectedAll = null;
                    if (dialog != null) {
                        // read dialog.selectedAll
                        dialogSelectedAll = dialog.selectedAll;
                    }
                    // The observer is moved onto the current selectedAll, or dropped when it is
                    // null, so a replaced dialog's observable stops triggering rebinds.
                    updateRegistration(0, dialogSelectedAll);

                    // With no dialog or no selectedAll, the checkbox is shown unchecked.
                    if (dialogSelectedAll != null) {
                        // read dialog.selectedAll.get()
                        dialogSelectedAllGet = dialogSelectedAll.get();
                    }
            }
        }
        // For example, a change to selectedAll alone gives flags 0x1. The checked state is updated
        // here, and the 0x4 block below is skipped.
        if ((dirtyFlags & 0x7L) != 0) {
            // api target 1

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView1, dialogSelectedAllGet);
        }
        // The inverse listener is installed only on a full pass, with no plain
        // OnCheckedChangeListener alongside it.
        if ((dirtyFlags & 0x4L) != 0) {
            // api target 1

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.mboundView1, (android.widget.CompoundButton.OnCheckedChangeListener)null, mboundView1androidCheckedAttrChanged);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): dialogSelectedAll
        flag 1 (0x2L): dialog
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
