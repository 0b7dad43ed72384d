/*
 * Connects a DateTimeDialog to the picker dialog's views and to three nested bindings. The static
 * tables describe the include sites and one view that has only an id. mapBindings fills an 8-slot
 * array from the inflated tree, and the constructor takes its views from that array. State lives
 * in mDirtyFlags, guarded by this object's lock, with one bit per source: 0x1 tipMsgIco, 0x2
 * bgAlpha, 0x4 tipMsg, 0x8 lyDatepicker, 0x10 dialog, and 0x20 for a full rebind. setDialog, the
 * change callbacks and invalidateAll set bits. executeBindings takes the bits and clears them,
 * applies only the values whose masks match, and then runs the nested bindings.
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

public class DialogDateTimePickerBindingImpl extends DialogDateTimePickerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0, the root, includes content_dialog_bg at slot 4 and toast_my at slot 6. Slot 1,
        // contentLayout, includes content_data_time_picker at slot 5. The array holds 8 slots in
        // total.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"content_dialog_bg", "toast_my"},
            new int[] {4, 6},
            new int[] {R.layout.content_dialog_bg, R.layout.toast_my});
        sIncludes.setIncludes(1, 
            new String[] {"content_data_time_picker"},
            new int[] {5},
            new int[] {R.layout.content_data_time_picker});
        sViewsWithIds = new SparseIntArray();
        // ly_btn has an id but no expression, so it is mapped to slot 7 and becomes lyBtn.
        sViewsWithIds.put(R.id.ly_btn, 7);
    }
    // views
    @NonNull
    private final com.zaldarel.szpos.tool.databinding.ContentDialogBgBinding mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView01;
    @NonNull
    private final com.zaldarel.szpos.tool.databinding.ToastMyBinding mboundView02;

    /**
     * Starts with every bit set, until invalidateAll in the constructor replaces it with 0x20.
     */
    private long mDirtyFlags = -1L;
    public DialogDateTimePickerBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private DialogDateTimePickerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of local observable ids and matches cases 0 to 3 in onFieldChange.
        // The slots map as follows: 2 to btnCancel, 3 to btnSure, 1 to contentLayout, 7 to lyBtn
        // and 5 to lyDatepicker.
        super(bindingComponent, root, 4
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (com.zaldarel.szpos.tool.databinding.ContentDataTimePickerBinding) bindings[5]
            );
        // Clears the tags that were used to find these views during mapping.
        this.btnCancel.setTag(null);
        this.btnSure.setTag(null);
        this.contentLayout.setTag(null);
        // Registers each included binding with this one as its container.
        setContainedBinding(this.lyDatepicker);
        this.mboundView0 = (com.zaldarel.szpos.tool.databinding.ContentDialogBgBinding) bindings[4];
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView01.setTag(null);
        this.mboundView02 = (com.zaldarel.szpos.tool.databinding.ToastMyBinding) bindings[6];
        setContainedBinding(this.mboundView02);
        // Stores this binding on the root so it can be found again from the view.
        setRootTag(root);
        // Queues the first full bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every mask tested in executeBindings (0x37, 0x31, 0x32, 0x34, 0x30, 0x20)
                // contains 0x20, so this value makes the next pass read and apply everything.
                mDirtyFlags = 0x20L;
        }
        // The nested bindings are invalidated as well, so their views refresh in the same pass.
        mboundView0.invalidateAll();
        lyDatepicker.invalidateAll();
        mboundView02.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true if this binding or any of the three nested ones has pending work,
            // checking this binding first.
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
        if (mboundView02.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.dialog is accepted, and every other id returns false. A value of the wrong type
        // makes the cast throw.
        if (BR.dialog == variableId) {
            setDialog((com.zaldarel.szpos.dialog.DateTimeDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setDialog(@Nullable com.zaldarel.szpos.dialog.DateTimeDialog Dialog) {
        this.mDialog = Dialog;
        synchronized(this) {
            // In executeBindings, 0x10 matches the 0x31, 0x32, 0x34 and 0x30 masks, so every field
            // of the new dialog is read again.
            mDirtyFlags |= 0x10L;
        }
        // Tells observers of the @Bindable dialog property that it has been replaced.
        notifyPropertyChanged(BR.dialog);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView0.setLifecycleOwner(lifecycleOwner);
        lyDatepicker.setLifecycleOwner(lifecycleOwner);
        mboundView02.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the first argument given to updateRegistration: 0 for tipMsgIco, 1 for
        // bgAlpha and 2 for tipMsg. An unknown id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeDialogTipMsgIco((androidx.databinding.ObservableField<com.zaldarel.szpos.tool.APPConstance.NoticeIcon>) object, fieldId);
            case 1 :
                return onChangeDialogBgAlpha((androidx.databinding.ObservableFloat) object, fieldId);
            case 2 :
                return onChangeDialogTipMsg((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeLyDatepicker((com.zaldarel.szpos.tool.databinding.ContentDataTimePickerBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDialogTipMsgIco(androidx.databinding.ObservableField<com.zaldarel.szpos.tool.APPConstance.NoticeIcon> Dialog_tipMsgIco, int fieldId) {
        // Only BR._all, which is reported when the whole observable value changes, marks the bit.
        // Any other field id is ignored and returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogBgAlpha(androidx.databinding.ObservableFloat Dialog_bgAlpha, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogTipMsg(androidx.databinding.ObservableField<java.lang.String> Dialog_tipMsg, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLyDatepicker(com.zaldarel.szpos.tool.databinding.ContentDataTimePickerBinding LyDatepicker, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes a snapshot and clears the flags under the lock, so a change that arrives during
        // the pass sets new bits for another pass and is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dialogTipMsgGetValue = null;
        float dialogBgAlphaGet = 0f;
        com.zaldarel.szpos.dialog.DateTimeDialog dialog = mDialog;
        com.zaldarel.szpos.tool.command.BindingCommand dialogSureOnClickCommand = null;
        com.zaldarel.szpos.tool.APPConstance.NoticeIcon dialogTipMsgIcoGetValue = null;
        com.zaldarel.szpos.tool.command.BindingCommand dialogCloseOnClickCommand = null;
        androidx.databinding.ObservableFloat dialogBgAlpha = null;
        androidx.databinding.ObservableField<com.zaldarel.szpos.tool.APPConstance.NoticeIcon> dialogTipMsgIco = null;
        android.graphics.drawable.Drawable viewDbBgDialogRoundContentBGDrawable = null;
        androidx.databinding.ObservableField<java.lang.String> dialogTipMsg1 = null;
        int viewDbTextColorGetText = 0;
        int viewDbTextColorPositiveBtnTxtColor = 0;

        // 0x37 covers bits 0x1, 0x2, 0x4, 0x10 and 0x20. A 0x8 flag on its own skips all of these
        // reads.
        if ((dirtyFlags & 0x37L) != 0) {


            // For example, a tipMsgIco change sets only 0x1, so only this block and the setIco
            // call below run. setDialog sets 0x10, which also enters this block.
            if((dirtyFlags & 0x31L) != 0) {

                if (dialog != null) {
                    // read Dialog.tipMsgIco
                    dialogTipMsgIco = dialog.tipMsgIco;
                }
                // Moves the listener to the current observable, or drops it when that observable
                // is null, so a later change to dialog.tipMsgIco reaches onFieldChange case 0.
                updateRegistration(0, dialogTipMsgIco);


                if (dialogTipMsgIco != null) {
                    // read Dialog.tipMsgIco.get()
                    dialogTipMsgIcoGetValue = dialogTipMsgIco.get();
                }
            }
            if((dirtyFlags & 0x32L) != 0) {
                if (dialog != null) {
                    // read Dialog.bgAlpha
                    dialogBgAlpha = dialog.bgAlpha;
                }
                updateRegistration(1, dialogBgAlpha);


                // If the dialog or bgAlpha is null, the default 0f is what setBgAlpha receives.
                if (dialogBgAlpha != null) {
                    // read Dialog.bgAlpha.get()
                    dialogBgAlphaGet = dialogBgAlpha.get();
                }
            }
            if((dirtyFlags & 0x34L) != 0) {
                if (dialog != null) {
                    // read Dialog.tipMsg
                    dialogTipMsg1 = dialog.tipMsg;
                }
                updateRegistration(2, dialogTipMsg1);


                if (dialogTipMsg1 != null) {
                    // read Dialog.tipMsg.get()
                    dialogTipMsgGetValue = dialogTipMsg1.get();
                }
            }
            // The commands are plain fields with no listener, so they are re-read only when the
            // dialog is replaced or on a full rebind.
            if((dirtyFlags & 0x30L) != 0) {
                if (dialog != null) {
                    // read Dialog.sureOnClickCommand
                    dialogSureOnClickCommand = dialog.sureOnClickCommand;
                    // read Dialog.closeOnClickCommand
                    dialogCloseOnClickCommand = dialog.closeOnClickCommand;
                }
            }
        }
        // Theme colours and the background are read only on a full rebind (0x20).
        if ((dirtyFlags & 0x20L) != 0) {

                // read ThemeMode.dialogRoundContentBG()
                viewDbBgDialogRoundContentBGDrawable = com.zaldarel.szpos.tool.ThemeMode.dialogRoundContentBG();
                // read ThemeMode.getText()
                viewDbTextColorGetText = com.zaldarel.szpos.tool.ThemeMode.getText();
                // read ThemeMode.positiveBtnTxtColor()
                viewDbTextColorPositiveBtnTxtColor = com.zaldarel.szpos.tool.ThemeMode.positiveBtnTxtColor();
        }

        if ((dirtyFlags & 0x20L) != 0) {

            // Each button's text colour and rounded background come from the theme values read
            // above.
            this.btnCancel.setTextColor(viewDbTextColorGetText);
            com.zaldarel.szpos.binding.viewadapter.appcompattextview.ViewAdapter.setRoundByteRes(this.btnCancel, false, true);
            this.btnSure.setTextColor(viewDbTextColorPositiveBtnTxtColor);
            com.zaldarel.szpos.binding.viewadapter.appcompattextview.ViewAdapter.setRoundByteRes(this.btnSure, false, false);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.contentLayout, viewDbBgDialogRoundContentBGDrawable);
            // The toast include is always told to draw no background.
            this.mboundView02.setNoBg(true);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // The buttons' click handlers are attached again whenever the dialog changes, so they
            // follow the current dialog's commands.
            com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter.onClickCommand(this.btnCancel, dialogCloseOnClickCommand, false);
            com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter.onClickCommand(this.btnSure, dialogSureOnClickCommand, false);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // Passes the dialog's alpha to the background include.
            this.mboundView0.setBgAlpha(dialogBgAlphaGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // The icon and text of the toast include change independently through their own bits,
            // 0x1 and 0x4.
            this.mboundView02.setIco(dialogTipMsgIcoGetValue);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            this.mboundView02.setText(dialogTipMsgGetValue);
        }
        // The nested bindings run after their variables have been set above, so they use the new
        // values.
        executeBindingsOn(mboundView0);
        executeBindingsOn(lyDatepicker);
        executeBindingsOn(mboundView02);
    }
}
