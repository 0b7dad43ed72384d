/*
 * Keeps a ticket verification input layout in step with a PayTicketVerifyCodeDialog in both
 * directions. Setting the dialog, or a change in one of its observables, sets bits in mDirtyFlags
 * and requests a rebind. executeBindings then snapshots those bits and refreshes only the views
 * they cover: the code and password texts, the scan icon's click command, and two views coloured
 * green when focusPosition is 3 or 4. Text watchers installed on a full refresh write user edits
 * back into the dialog's observable fields.
 */
package com.zaldarel.szpos.tool.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zaldarel.szpos.dialog.pay.PayTicketVerifyCodeDialog;
import com.zaldarel.szpos.tool.BR;
import com.zaldarel.szpos.tool.R;

public class ViewPayTicketVerifyCodeInputBindingPortImpl extends ViewPayTicketVerifyCodeInputBinding  {

    /**
     * Both stay null because this layout includes no other layouts and maps no extra id-only
     * views.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.view.View mboundView3;
    @NonNull
    private final android.view.View mboundView5;
    // Inverse Binding Event Handlers
    private InverseBindingListener etTkCodeandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // write the edited text back to dialog.tkCodeInputValue
            String etTkCodeText = TextViewBindingAdapter.getTextString(etTkCode);
            PayTicketVerifyCodeDialog dialog = mDialog;
            if (dialog != null) {
                ObservableField<String> dialogTkCodeInputValue = dialog.tkCodeInputValue;
                if (dialogTkCodeInputValue != null) {
                    dialogTkCodeInputValue.set(etTkCodeText);
                }
            }
        }
    };
    /**
     * Same round trip as the code listener, but for etTkPsw and tkPswInputValue, which raises flag
     * 0x2.
     */
    private InverseBindingListener etTkPswandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // write the edited text back to dialog.tkPswInputValue
            String etTkPswText = TextViewBindingAdapter.getTextString(etTkPsw);
            PayTicketVerifyCodeDialog dialog = mDialog;
            if (dialog != null) {
                ObservableField<String> dialogTkPswInputValue = dialog.tkPswInputValue;
                if (dialogTkPswInputValue != null) {
                    dialogTkPswInputValue.set(etTkPswText);
                }
            }
        }
    };

    /**
     * mapBindings walks root and fills a six-slot array indexed by the layout's binding positions,
     * with 0 as the root LinearLayout.
     */
    public ViewPayTicketVerifyCodeInputBindingPortImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ViewPayTicketVerifyCodeInputBindingPortImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observable slots, matching the registration ids 0 to 2 used in
        // executeBindings. The null arguments leave those base-class view fields empty for this
        // layout.
        super(bindingComponent, root, 3
            , null
            , (android.widget.EditText) bindings[1]
            , (com.zaldarel.szpos.widget.ActionEditTextView) bindings[4]
            , null
            , (android.widget.ImageView) bindings[2]
            , null
            );
        // Tags are cleared once the views are captured, so they no longer carry the binding
        // markers that mapBindings read.
        this.etTkCode.setTag(null);
        this.etTkPsw.setTag(null);
        this.icoScan.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.view.View) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.view.View) bindings[5];
        this.mboundView5.setTag(null);
        // setRootTag links root to this binding so DataBindingUtil can find it from the view;
        // invalidateAll then schedules the first full pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x10 is part of every mask executeBindings tests, so
                // this one bit refreshes everything, including the watcher setup guarded by 0x10
                // alone. During construction it also replaces the all-ones initial value.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including 0x10 from a pending full refresh, means executeBindings has
            // not yet handled the latest change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.dialog is accepted. Any other id returns false, telling the caller the variable
        // is not in this layout. A non-dialog object passed under BR.dialog fails the cast.
        boolean variableSet = true;
        if (BR.dialog == variableId) {
            setDialog((PayTicketVerifyCodeDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDialog(@Nullable PayTicketVerifyCodeDialog Dialog) {
        // The field is written before flag 0x8 is set, so a pass started by the flag reads the new
        // dialog. 0x8 is in every mask except the 0x10-only watcher setup, so a new dialog
        // refreshes all bound values and moves the observer registrations to its fields.
        this.mDialog = Dialog;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.dialog);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration: 0 for focusPosition, 1 for
        // tkPswInputValue, 2 for tkCodeInputValue. Returning true reports that a rebind is needed;
        // unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeDialogFocusPosition((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeDialogTkPswInputValue((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeDialogTkCodeInputValue((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDialogFocusPosition(androidx.databinding.ObservableInt DialogFocusPosition, int fieldId) {
        // Only whole-object notifications (BR._all, which the observable set methods send) mark
        // the flag; other field ids are ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule as for focusPosition, setting 0x2 for the password field.
     */
    private boolean onChangeDialogTkPswInputValue(androidx.databinding.ObservableField<java.lang.String> DialogTkPswInputValue, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule again, setting 0x4 for the code field.
     */
    private boolean onChangeDialogTkCodeInputValue(androidx.databinding.ObservableField<java.lang.String> DialogTkCodeInputValue, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        int dialogFocusPositionViewFocused2031Color = 0;
        int dialogFocusPositionViewFocused2032Color = 0;
        com.zaldarel.szpos.tool.command.BindingCommand dialogScanClickCommand = null;
        androidx.databinding.ObservableInt dialogFocusPosition = null;
        androidx.databinding.ObservableField<java.lang.String> dialogTkPswInputValue = null;
        int dialogFocusPositionViewFocused203 = 0;
        int dialogFocusPosition3 = 0;
        PayTicketVerifyCodeDialog dialog = mDialog;
        int dialogFocusPosition4 = 0;
        androidx.databinding.ObservableField<java.lang.String> dialogTkCodeInputValue = null;
        java.lang.String dialogTkPswInputValueGet = null;
        java.lang.String dialogTkCodeInputValueGet = null;

        synchronized(this) {
            // The flags are copied and cleared under the lock, so a change that arrives mid-pass
            // sets fresh bits and gets its own rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1fL) != 0) {
            // 0x19 covers focusPosition, dialog and full refresh. With a null dialog the position
            // stays 0 and both views get gray_66. With focusPosition 3, mboundView3 gets green_2bb
            // and mboundView5 gets gray_66.
            if ((dirtyFlags & 0x19L) != 0) {
                    if (dialog != null) {
                        // read Dialog.focusPosition
                        dialogFocusPosition = dialog.focusPosition;
                    }
                // Registering slot 0 attaches a listener to the current focusPosition and detaches
                // it from any earlier object; passing null only detaches.
                updateRegistration(0, dialogFocusPosition);


                if (dialogFocusPosition != null) {
                    // read Dialog.focusPosition.get()
                    dialogFocusPosition3 = dialogFocusPosition.get();
                }


                // read (Dialog.focusPosition.get()) == (3)
                dialogFocusPositionViewFocused203 = ((dialogFocusPosition3) == (3)) ? 1 : 0;
                // read (Dialog.focusPosition.get()) == (4)
                dialogFocusPosition4 = ((dialogFocusPosition3) == (4)) ? 1 : 0;
            // Records the branch in the local copy only: bit 0x100 for position 3, otherwise 0x80.
            // The next block does the same for 4 with 0x40 and 0x20.
            if((dirtyFlags & 0x19L) != 0) {
                if(dialogFocusPositionViewFocused203 != 0) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            if((dirtyFlags & 0x19L) != 0) {
                if(dialogFocusPosition4 != 0) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                if(dialogFocusPositionViewFocused203 != 0) {
                    // Each colour is resolved through the context of the view it will colour.
                    dialogFocusPositionViewFocused2031Color = getColorFromResource(mboundView3, R.color.green_2bb);
                }
                else {
                    dialogFocusPositionViewFocused2031Color = getColorFromResource(mboundView3, R.color.gray_66);
                }
                if(dialogFocusPosition4 != 0) {
                    dialogFocusPositionViewFocused2032Color = getColorFromResource(mboundView5, R.color.green_2bb);
                }
                else {
                    dialogFocusPositionViewFocused2032Color = getColorFromResource(mboundView5, R.color.gray_66);
                }
            }
            if ((dirtyFlags & 0x18L) != 0) {
                if (dialog != null) {
                    // read Dialog.scanClickCommand
                    dialogScanClickCommand = dialog.scanClickCommand;
                }
            }
            // 0x1a means a password change, a new dialog or a full refresh. 0x1c below does the
            // same for the code field, with registration slot 2.
            if ((dirtyFlags & 0x1aL) != 0) {
                if (dialog != null) {
                    // read Dialog.tkPswInputValue
                    dialogTkPswInputValue = dialog.tkPswInputValue;
                }
                updateRegistration(1, dialogTkPswInputValue);


                if (dialogTkPswInputValue != null) {
                    // read Dialog.tkPswInputValue.get()
                    dialogTkPswInputValueGet = dialogTkPswInputValue.get();
                }
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                if (dialog != null) {
                    // read Dialog.tkCodeInputValue
                    dialogTkCodeInputValue = dialog.tkCodeInputValue;
                }
                updateRegistration(2, dialogTkCodeInputValue);


                if (dialogTkCodeInputValue != null) {
                    // read Dialog.tkCodeInputValue.get()
                    dialogTkCodeInputValueGet = dialogTkCodeInputValue.get();
                }
            }
        }
        // Pushes the model text into the view; with no dialog or field the value is null and the
        // view shows empty text.
        if ((dirtyFlags & 0x1cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etTkCode, dialogTkCodeInputValueGet);
        }
        // Watchers are attached only on a full refresh. The listeners are fixed objects that read
        // mDialog when they fire, so a dialog change does not require attaching them again.
        if ((dirtyFlags & 0x10L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etTkCode, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etTkCodeandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etTkPsw, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etTkPswandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etTkPsw, dialogTkPswInputValueGet);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // Rebinds the scan icon's click to the dialog's command, passing null when no dialog
            // is set.
            com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter.onClickCommand(this.icoScan, dialogScanClickCommand, false);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // The colour ints are turned into drawables and applied as the backgrounds of the two
            // plain views.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView3, androidx.databinding.adapters.Converters.convertColorToDrawable(dialogFocusPositionViewFocused2031Color));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView5, androidx.databinding.adapters.Converters.convertColorToDrawable(dialogFocusPositionViewFocused2032Color));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): dialog.focusPosition
        flag 1 (0x2L): dialog.tkPswInputValue
        flag 2 (0x4L): dialog.tkCodeInputValue
        flag 3 (0x8L): dialog
        flag 4 (0x10L): null
        flag 5 (0x20L): dialog.focusPosition.get() != 4
        flag 6 (0x40L): dialog.focusPosition.get() == 4
        flag 7 (0x80L): dialog.focusPosition.get() != 3
        flag 8 (0x100L): dialog.focusPosition.get() == 3
    flag mapping end*/
}
