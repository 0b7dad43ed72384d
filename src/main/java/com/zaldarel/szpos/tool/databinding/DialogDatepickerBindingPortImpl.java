/*
 * Binds a DateDialog to a layout whose root RelativeLayout includes a dialog-background binding
 * and a date-picker binding, plus dialogBtnCancel and dialogBtnSure buttons. A new dialog or a
 * bgAlpha change sets bits in mDirtyFlags and requests a rebind. executeBindings takes a snapshot
 * of the bits, clears them and refreshes the click commands and the background alpha that those
 * bits cover. Lifecycle owner, invalidation and pending-work checks are passed on to both
 * includes, and both are executed after every pass.
 */
package com.zaldarel.szpos.tool.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zaldarel.szpos.tool.BR;
import com.zaldarel.szpos.tool.R;

public class DialogDatepickerBindingPortImpl extends DialogDatepickerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 (the root) hosts content_dialog_bg at bindings index 4, and slot 1 (the content
        // LinearLayout) hosts content_date_picker at index 5; 7 is the size of the bindings array.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"content_dialog_bg"},
            new int[] {4},
            new int[] {R.layout.content_dialog_bg});
        sIncludes.setIncludes(1, 
            new String[] {"content_date_picker"},
            new int[] {5},
            new int[] {R.layout.content_date_picker});
        // ly_btn is only referenced, not bound; index 6 lets the constructor pass it on.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ly_btn, 6);
    }

    /**
     * Included background binding; it receives the dialog's bgAlpha value.
     */
    @NonNull
    private final com.zaldarel.szpos.tool.databinding.ContentDialogBgBinding mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView01;

    // 0x1: lyDatepicker, 0x2: dialog.bgAlpha, 0x4: dialog, 0x8: full rebind
    private long mDirtyFlags = -1L;

    /**
     * The bindings array from mapBindings is unpacked by index in the private constructor.
     */
    public DialogDatepickerBindingPortImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private DialogDatepickerBindingPortImpl(DataBindingComponent bindingComponent, View root,
                                            Object[] bindings) {
        // The 2 reserves observable slots 0 (lyDatepicker) and 1 (dialog.bgAlpha). The leading
        // nulls leave btnCancel and btnSure empty, so only dialogBtnCancel and dialogBtnSure are
        // usable here.
        super(bindingComponent, root, 2
                , null
                , null
                , (android.widget.LinearLayout) bindings[1]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
                , (com.zaldarel.szpos.tool.databinding.ContentDatePickerBinding) bindings[5]
        );
        this.contentLayout.setTag(null);
        this.dialogBtnCancel.setTag(null);
        this.dialogBtnSure.setTag(null);
        setContainedBinding(this.lyDatepicker);
        this.mboundView0 = (com.zaldarel.szpos.tool.databinding.ContentDialogBgBinding) bindings[4];
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView01.setTag(null);
        setRootTag(root);
        // Replaces the -1 start value with 0x8, so the first pass sets the click commands and
        // alpha.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 lies in both masks 0xe and 0xc, so this single bit makes the next pass
                // refresh every bound view.
                mDirtyFlags = 0x8L;
        }
        mboundView0.invalidateAll();
        lyDatepicker.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while this binding or either include still has work.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        if (lyDatepicker.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false; a value that is not a DateDialog fails the cast.
        if (BR.dialog == variableId) {
            setDialog((com.zaldarel.szpos.dialog.DateDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDialog(@Nullable com.zaldarel.szpos.dialog.DateDialog Dialog) {
        this.mDialog = Dialog;
        synchronized(this) {
            // 0x4 falls in masks 0xe and 0xc, so the next pass re-reads bgAlpha and both commands.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.dialog);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView0.setLifecycleOwner(lifecycleOwner);
        lyDatepicker.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the date-picker include and slot 1 is dialog.bgAlpha; any other slot reports
        // no change.
        switch (localFieldId) {
            case 0 :
                return onChangeLyDatepicker((com.zaldarel.szpos.tool.databinding.ContentDatePickerBinding) object, fieldId);
            case 1 :
                return onChangeDialogBgAlpha((androidx.databinding.ObservableFloat) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLyDatepicker(com.zaldarel.szpos.tool.databinding.ContentDatePickerBinding LyDatepicker, int fieldId) {
        // Only BR._all counts. Bit 0x1 lies in no mask below, and the include is refreshed through
        // executeBindingsOn regardless.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogBgAlpha(androidx.databinding.ObservableFloat DialogBgAlpha, int fieldId) {
        // For example, bgAlpha.set marks 0x2, which only mask 0xe covers, so only the background
        // alpha is recomputed.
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
        // Clearing under the lock keeps changes made during the pass as new bits for another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zaldarel.szpos.dialog.DateDialog dialog = mDialog;
        com.zaldarel.szpos.tool.command.BindingCommand dialogSureOnClickCommand = null;
        androidx.databinding.ObservableFloat dialogBgAlpha = null;
        float dialogBgAlphaGet = 0;
        com.zaldarel.szpos.tool.command.BindingCommand dialogCloseOnClickCommand = null;

        if ((dirtyFlags & 0xeL) != 0) {

                if (dialog != null) {
                    // read dialog.bgAlpha
                    dialogBgAlpha = dialog.bgAlpha;
                }
                // Re-points slot 1 at the current bgAlpha and drops any earlier listener; null
                // clears it, and the alpha then stays 0.
                updateRegistration(1, dialogBgAlpha);

                if (dialogBgAlpha != null) {
                    // read dialog.bgAlpha.get()
                    dialogBgAlphaGet = dialogBgAlpha.get();
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {

                // With a null dialog, both commands stay null and null is passed to the click
                // adapter.
                if (dialog != null) {
                    // read dialog.sureOnClickCommand
                    dialogSureOnClickCommand = dialog.sureOnClickCommand;
                    // read dialog.closeOnClickCommand
                    dialogCloseOnClickCommand = dialog.closeOnClickCommand;
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // Cancel runs closeOnClickCommand and confirm runs sureOnClickCommand.
            com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter.onClickCommand(this.dialogBtnCancel, dialogCloseOnClickCommand, false);
            com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter.onClickCommand(this.dialogBtnSure, dialogSureOnClickCommand, false);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            this.mboundView0.setBgAlpha(dialogBgAlphaGet);
        }
        // Included bindings run on every pass and apply only their own pending work.
        executeBindingsOn(mboundView0);
        executeBindingsOn(lyDatepicker);
    }
}
