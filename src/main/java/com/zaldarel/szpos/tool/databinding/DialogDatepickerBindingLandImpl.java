/*
 * Binds a DateDialog to a layout whose root RelativeLayout includes a dialog-background binding
 * and a date-picker binding, plus cancel and confirm buttons. Setting the dialog, or a change to
 * its ObservableFloat bgAlpha, sets bits in mDirtyFlags and requests a rebind. executeBindings
 * later takes a snapshot of those bits, clears them and updates only the views whose inputs a set
 * bit covers. Theme colors and the content background are read from ThemeMode only on a full
 * rebind started by invalidateAll. Lifecycle owner, invalidation and pending-work checks are
 * passed on to both included bindings, which are executed at the end of every pass.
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

public class DialogDatepickerBindingLandImpl extends DialogDatepickerBinding  {

    /**
     * Slot 0 (the root) hosts the content_dialog_bg include, stored at bindings index 4. Slot 1
     * (the content LinearLayout) hosts content_date_picker at index 5. The 7 matches the size of
     * the array that mapBindings fills.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"content_dialog_bg"},
            new int[] {4},
            new int[] {R.layout.content_dialog_bg});
        sIncludes.setIncludes(1, 
            new String[] {"content_date_picker"},
            new int[] {5},
            new int[] {R.layout.content_date_picker});
        // ly_btn has an id but no bound expression; mapping it to index 6 lets the constructor
        // hand it on as a plain view reference.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ly_btn, 6);
    }

    /**
     * Included background binding; it receives the dialog's bgAlpha value on each pass that covers
     * bits 0x2, 0x4 or 0x8.
     */
    @NonNull
    private final com.zaldarel.szpos.tool.databinding.ContentDialogBgBinding mboundView0;
    /**
     * Root RelativeLayout at bindings index 0, kept so its tag can be cleared after mapping.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView01;

    // 0x1: lyDatepicker, 0x2: dialog.bgAlpha, 0x4: dialog, 0x8: theme values (full rebind)
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the root view and fills a 7-slot array indexed as sIncludes and
     * sViewsWithIds describe; the private constructor then unpacks it by index.
     */
    public DialogDatepickerBindingLandImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private DialogDatepickerBindingLandImpl(DataBindingComponent bindingComponent, View root,
                                            Object[] bindings) {
        // The 2 reserves observable slots 0 (lyDatepicker) and 1 (dialog.bgAlpha), matching the
        // cases in onFieldChange. The two null arguments leave one pair of button fields empty,
        // because this layout binds btnCancel and btnSure.
        super(bindingComponent, root, 2
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
                , (android.widget.LinearLayout) bindings[1]
                , null
                , null
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
                , (com.zaldarel.szpos.tool.databinding.ContentDatePickerBinding) bindings[5]
        );
        // mapBindings found these views through their tags, so clearing the tags afterwards leaves
        // each view's tag free.
        this.btnCancel.setTag(null);
        this.btnSure.setTag(null);
        this.contentLayout.setTag(null);
        // Marking the includes as contained makes their rebind requests go through this binding.
        setContainedBinding(this.lyDatepicker);
        this.mboundView0 = (com.zaldarel.szpos.tool.databinding.ContentDialogBgBinding) bindings[4];
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView01.setTag(null);
        setRootTag(root);
        // Replaces the -1 start value of mDirtyFlags with 0x8, so the first pass applies theme
        // values, click commands and alpha.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x8 lies inside every mask tested in executeBindings
                // (0xe, 0xc and 0x8), so this one bit forces all views to refresh.
                mDirtyFlags = 0x8L;
        }
        mboundView0.invalidateAll();
        lyDatepicker.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Own flags are checked under the same lock that guards their writes; after that, pending
        // work in either include also counts.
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
        // Only BR.dialog is accepted; any other id returns false, so the caller knows the variable
        // does not belong to this layout. A value of the wrong type fails the cast with
        // ClassCastException.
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
            // Bit 0x4 lies in masks 0xe and 0xc, so the next pass re-reads bgAlpha and both click
            // commands but skips the theme block.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.dialog);
        // Schedules executeBindings instead of running it at once, so several setter calls before
        // the next frame merge into one pass.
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
        // localFieldId is the slot given at registration: 0 for the date-picker include, 1 for
        // dialog.bgAlpha through updateRegistration. Any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeLyDatepicker((com.zaldarel.szpos.tool.databinding.ContentDatePickerBinding) object, fieldId);
            case 1 :
                return onChangeDialogBgAlpha((androidx.databinding.ObservableFloat) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLyDatepicker(com.zaldarel.szpos.tool.databinding.ContentDatePickerBinding LyDatepicker, int fieldId) {
        // Only a whole-object change marks bit 0x1. No mask in executeBindings covers 0x1 alone;
        // the include is refreshed through executeBindingsOn on every pass.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogBgAlpha(androidx.databinding.ObservableFloat DialogBgAlpha, int fieldId) {
        // ObservableFloat.set notifies with BR._all. The 0x2 bit is only inside mask 0xe, so
        // dirtyFlags 0x2 re-reads the alpha and skips the 0xc and 0x8 blocks.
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
        // A change that arrives while views are being updated sets new bits for a further pass
        // instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.graphics.drawable.Drawable themeModeDialogRoundContentBG = null;
        com.zaldarel.szpos.dialog.DateDialog dialog = mDialog;
        int themeModePositiveBtnTxtColor = 0;
        int themeModeGetText = 0;
        com.zaldarel.szpos.tool.command.BindingCommand dialogSureOnClickCommand = null;
        com.zaldarel.szpos.tool.command.BindingCommand dialogCloseOnClickCommand = null;
        androidx.databinding.ObservableFloat dialogBgAlpha = null;
        float dialogBgAlphaGet = 0;

        // 0xe covers bgAlpha, dialog and a full rebind. A null dialog or a null bgAlpha leaves the
        // alpha at 0.
        if ((dirtyFlags & 0xeL) != 0) {

                if (dialog != null) {
                    // read dialog.bgAlpha
                    dialogBgAlpha = dialog.bgAlpha;
                }
                // Points slot 1 at the current bgAlpha and drops the listener on any earlier one;
                // passing null clears the slot.
                updateRegistration(1, dialogBgAlpha);

                if (dialogBgAlpha != null) {
                    // read dialog.bgAlpha.get()
                    dialogBgAlphaGet = dialogBgAlpha.get();
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {

                // When dialog is null, both commands stay null, and the click adapter below
                // receives null.
                if (dialog != null) {
                    // read dialog.sureOnClickCommand
                    dialogSureOnClickCommand = dialog.sureOnClickCommand;
                    // read dialog.closeOnClickCommand
                    dialogCloseOnClickCommand = dialog.closeOnClickCommand;
                }
        }
        // These values depend on no bound variable, so a theme change shows only after
        // invalidateAll.
        if ((dirtyFlags & 0x8L) != 0) {

                // read com.zaldarel.szpos.tool.ThemeMode.dialogRoundContentBG()
                themeModeDialogRoundContentBG = com.zaldarel.szpos.tool.ThemeMode.dialogRoundContentBG();
                // read com.zaldarel.szpos.tool.ThemeMode.positiveBtnTxtColor()
                themeModePositiveBtnTxtColor = com.zaldarel.szpos.tool.ThemeMode.positiveBtnTxtColor();
                // read com.zaldarel.szpos.tool.ThemeMode.getText()
                themeModeGetText = com.zaldarel.szpos.tool.ThemeMode.getText();
        }
        if ((dirtyFlags & 0xcL) != 0) {

            com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter.onClickCommand(this.btnCancel, dialogCloseOnClickCommand, false);
            com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter.onClickCommand(this.btnSure, dialogSureOnClickCommand, false);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            this.btnCancel.setTextColor(themeModeGetText);
            this.btnSure.setTextColor(themeModePositiveBtnTxtColor);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.contentLayout, themeModeDialogRoundContentBG);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Arguments are constants, so this runs only on a full rebind.
            com.zaldarel.szpos.binding.viewadapter.appcompattextview.ViewAdapter.setRoundByteRes(this.btnCancel, false, true);
            com.zaldarel.szpos.binding.viewadapter.appcompattextview.ViewAdapter.setRoundByteRes(this.btnSure, false, false);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            this.mboundView0.setBgAlpha(dialogBgAlphaGet);
        }
        // Runs on every pass whatever dirtyFlags holds; each include then applies only its own
        // pending work.
        executeBindingsOn(mboundView0);
        executeBindingsOn(lyDatepicker);
    }
}
