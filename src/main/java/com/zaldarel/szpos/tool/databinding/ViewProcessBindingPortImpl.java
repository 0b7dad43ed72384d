/*
 * Binds a ProcessView model to a RelativeLayout that holds a title TextView, a content
 * LinearLayout, a message TextView, a cancel AppCompatTextView and a progress bar. Setting the
 * dialog, or a BR._all change on one of its three ObservableFields, ORs a bit into mDirtyFlags and
 * requests a rebind. executeBindings then snapshots and clears those bits under the lock and
 * updates only the views whose masks match. Theme colours and backgrounds from ThemeMode are
 * applied only on a full pass (0x10), which the constructor starts through invalidateAll. Whether
 * the title is empty decides both the title's visibility and which content background is used.
 */
package com.zaldarel.szpos.tool.databinding;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.zaldarel.szpos.binding.viewadapter.appcompattextview.ViewAdapter;
import com.zaldarel.szpos.tool.BR;
import com.zaldarel.szpos.tool.R;
import com.zaldarel.szpos.tool.ThemeMode;
import com.zaldarel.szpos.tool.command.BindingCommand;
import com.zaldarel.szpos.widget.ProcessView;

public class ViewProcessBindingPortImpl extends ViewProcessBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Only the progress bar is registered by id, at slot 5 of the bindings array; the other
        // views are found through their binding tags, which the constructor then clears with
        // setTag(null).
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.progressBar, 5);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ViewProcessBindingPortImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: 0 root RelativeLayout, 1 tvTitle, 2 contentLayout, 3 dialogTxt, 4
        // dialogBtnCancel, 5 progressBar, matching the indexes read in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ViewProcessBindingPortImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable slots this binding listens on: btnCancel, txt and
        // title, registered as ids 0, 1 and 2 in executeBindings.
        super(bindingComponent, root, 3
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (com.zaldarel.szpos.widget.MyLoadingProgressBar) bindings[5]
            , (android.widget.TextView) bindings[1]
            );
        this.contentLayout.setTag(null);
        this.dialogBtnCancel.setTag(null);
        this.dialogTxt.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // Starts from a full pass so the first executeBindings applies both the theme and whatever
        // model is set by then.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x10 is part of every mask tested in
                // executeBindings (0x10, 0x18, 0x19, 0x1a, 0x1c, 0x1f), so it alone forces every
                // section to run.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including a model change that has not been bound yet;
            // the read holds the same lock as the writers.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.dialog belongs to this layout; any other id returns false so the caller can tell
        // it was not set, while a wrong object type fails on the cast.
        boolean variableSet = true;
        if (BR.dialog == variableId) {
            setDialog((ProcessView) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDialog(@Nullable ProcessView Dialog) {
        this.mDialog = Dialog;
        synchronized(this) {
            // 0x8 is in every model mask (0x18, 0x19, 0x1a, 0x1c), so a new dialog refreshes all
            // model-driven views but leaves the theme-only block at 0x10 alone.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.dialog);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings: 0 btnCancel, 1
        // txt, 2 title; any other id is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeDialogBtnCancel((ObservableField<java.lang.CharSequence>) object, fieldId);
            case 1 :
                return onChangeDialogTxt((ObservableField<java.lang.CharSequence>) object, fieldId);
            case 2 :
                return onChangeDialogTitle((ObservableField<java.lang.CharSequence>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDialogBtnCancel(ObservableField<java.lang.CharSequence> DialogBtnCancel, int fieldId) {
        // Only a whole-field notification (BR._all) marks the button dirty; any other fieldId
        // returns false and triggers no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }
    private boolean onChangeDialogTxt(ObservableField<java.lang.CharSequence> DialogTxt, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }
    private boolean onChangeDialogTitle(ObservableField<java.lang.CharSequence> DialogTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshot and zero under the lock so a change arriving during this pass sets fresh bits
        // and schedules another rebind instead of being wiped out.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ProcessView dialog = mDialog;
        Drawable themeModeDialogTitleBG = null;
        int themeModeTextColor = 0;
        int themeModeText = 0;

        // Theme values are read only on a full pass; a later setDialog or field change does not
        // reread them.
        if ((dirtyFlags & 0x10L) != 0) {
            themeModeDialogTitleBG = ThemeMode.getDialogTitleBG();
            themeModeTextColor = ThemeMode.textColor();
            themeModeText = ThemeMode.getText();
        }
        java.lang.CharSequence dialogBtnCancelGet = null;
        int dialogBtnCancelVisibility = 0;
        java.lang.CharSequence dialogTxtGet = null;
        BindingCommand dialogCloseOnClickCommand = null;
        java.lang.CharSequence dialogTitleGet = null;
        boolean dialogTitleIsEmpty = false;
        int dialogTitleVisibility = 0;

        // 0x1f covers bits 0 to 4; when none is set, the model is not read and the locals keep
        // their defaults.
        if ((dirtyFlags & 0x1fL) != 0) {

                // 0x19 combines btnCancel (0x1), dialog (0x8) and all (0x10). For example, a
                // title-only change sets 0x4, and 0x4 & 0x19 is 0, so the cancel button is left
                // untouched.
                if ((dirtyFlags & 0x19L) != 0) {
                    ObservableField<java.lang.CharSequence> dialogBtnCancelField = null;
                    if (dialog != null) {
                        // read dialog.btnCancel
                        dialogBtnCancelField = dialog.btnCancel;
                    }
                    // Moves listener slot 0 onto the current field, or clears it when the field is
                    // null, so a replaced dialog's old field no longer triggers rebinds here.
                    updateRegistration(0, dialogBtnCancelField);

                    if (dialogBtnCancelField != null) {
                        // read dialog.btnCancel.get()
                        dialogBtnCancelGet = dialogBtnCancelField.get();
                    }

                    boolean dialogBtnCancelIsEmpty = TextUtils.isEmpty(dialogBtnCancelGet);
                    if(dialogBtnCancelIsEmpty) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }

                    // A null dialog or a null field leaves the text null, which TextUtils.isEmpty
                    // treats as empty, so the button is GONE.
                    dialogBtnCancelVisibility = (dialogBtnCancelIsEmpty) ? View.GONE : View.VISIBLE;
                }

                if ((dirtyFlags & 0x1aL) != 0) {
                    ObservableField<java.lang.CharSequence> dialogTxtField = null;
                    if (dialog != null) {
                        // read dialog.txt
                        dialogTxtField = dialog.txt;
                    }
                    updateRegistration(1, dialogTxtField);

                    if (dialogTxtField != null) {
                        // read dialog.txt.get()
                        dialogTxtGet = dialogTxtField.get();
                    }
                }

                // The click command is a plain reference with no observable slot, so it is
                // refreshed only when the dialog itself changes or on a full pass.
                if ((dirtyFlags & 0x18L) != 0) {
                    if (dialog != null) {
                        // read dialog.closeOnClickCommand
                        dialogCloseOnClickCommand = dialog.closeOnClickCommand;
                    }
                }

                if ((dirtyFlags & 0x1cL) != 0) {
                    ObservableField<java.lang.CharSequence> dialogTitleField = null;
                    if (dialog != null) {
                        // read dialog.title
                        dialogTitleField = dialog.title;
                    }
                    updateRegistration(2, dialogTitleField);

                    if (dialogTitleField != null) {
                        // read dialog.title.get()
                        dialogTitleGet = dialogTitleField.get();
                    }

                    // Title emptiness chooses the background bit: empty sets 0x400 (rounded),
                    // non-empty sets 0x200 (plain), so only one of the two ThemeMode getters below
                    // is called.
                    dialogTitleIsEmpty = TextUtils.isEmpty(dialogTitleGet);
                    if(dialogTitleIsEmpty) {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                    }

                    dialogTitleVisibility = (dialogTitleIsEmpty) ? View.GONE : View.VISIBLE;
                }
        }
        // Example: title "Loading" is not empty, so 0x200 is set, getDialogContentBG is called,
        // and the rounded drawable stays null.
        GradientDrawable themeModeDialogContentBG = ((dirtyFlags & 0x200L) != 0) ? ThemeMode.getDialogContentBG() : null;
        Drawable themeModeDialogRoundContentBG = ((dirtyFlags & 0x400L) != 0) ? ThemeMode.dialogRoundContentBG() : null;
        Drawable contentLayoutBackground = null;
        if ((dirtyFlags & 0x1cL) != 0) {
                // a titled dialog uses the plain content background, an untitled one the rounded one
                contentLayoutBackground = (!dialogTitleIsEmpty) ? themeModeDialogContentBG : themeModeDialogRoundContentBG;
        }

        // Background, title text and title visibility are pushed together because all three come
        // from the same title read.
        if ((dirtyFlags & 0x1cL) != 0) {
                ViewBindingAdapter.setBackground(this.contentLayout, contentLayoutBackground);
                TextViewBindingAdapter.setText(this.tvTitle, dialogTitleGet);
                this.tvTitle.setVisibility(dialogTitleVisibility);
        }
        if ((dirtyFlags & 0x19L) != 0) {
                TextViewBindingAdapter.setText(this.dialogBtnCancel, dialogBtnCancelGet);
                this.dialogBtnCancel.setVisibility(dialogBtnCancelVisibility);
        }
        // Theme styling for the button and the title is applied only on a full pass.
        if ((dirtyFlags & 0x10L) != 0) {
                this.dialogBtnCancel.setTextColor(themeModeTextColor);
                ViewAdapter.setRoundByteRes(this.dialogBtnCancel, false, true);
                ViewBindingAdapter.setBackground(this.tvTitle, themeModeDialogTitleBG);
                this.tvTitle.setTextColor(themeModeText);
        }
        if ((dirtyFlags & 0x18L) != 0) {
                // Rebinds the cancel click to the current dialog's closeOnClickCommand, which is
                // null when there is no dialog.
                com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter.onClickCommand(this.dialogBtnCancel, dialogCloseOnClickCommand, false);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
                TextViewBindingAdapter.setText(this.dialogTxt, dialogTxtGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): dialog.btnCancel
        flag 1 (0x2L): dialog.txt
        flag 2 (0x4L): dialog.title
        flag 3 (0x8L): dialog
        flag 4 (0x10L): all
        flag 5 (0x20L): dialog.btnCancel.get() not empty
        flag 6 (0x40L): dialog.btnCancel.get() empty
        flag 7 (0x80L): dialog.title.get() not empty
        flag 8 (0x100L): dialog.title.get() empty
        flag 9 (0x200L): ThemeMode.getDialogContentBG() needed
        flag 10 (0x400L): ThemeMode.dialogRoundContentBG() needed
    */
}
