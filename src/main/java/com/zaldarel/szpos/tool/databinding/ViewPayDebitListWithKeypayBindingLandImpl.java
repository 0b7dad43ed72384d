/*
 * Binds the landscape version of the pay-debit list layout to a PayDebitDialog, driving the result
 * message text, the options RecyclerView, the keypad visibility, the two buttons' click commands,
 * and the theme colours and background. Each input owns one bit of mDirtyFlags: 0x1 is showQwerty,
 * 0x2 is resultMsg, 0x4 is listOpts, 0x8 is the dialog variable and 0x10 is a full invalidation.
 * setDialog and the onChange handlers set bits and ask for a rebind. executeBindings then takes
 * and clears the bits under the lock, rereads only the inputs whose bits are set, and pushes those
 * values to their views.
 */
package com.zaldarel.szpos.tool.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.zaldarel.szpos.dialog.pay.PayDebitDialog;
import com.zaldarel.szpos.tool.BR;
import com.zaldarel.szpos.tool.R;
import com.zaldarel.szpos.tool.command.BindingCommand;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class ViewPayDebitListWithKeypayBindingLandImpl extends ViewPayDebitListWithKeypayBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have an id but no binding expression. baseLine lands in slot 6, so the superclass
     * receives it even though nothing here binds it.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.baseLine, 6);
    }
    // views
    private final android.widget.TextView mboundView1;

    public ViewPayDebitListWithKeypayBindingLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills a 7-slot array. Slots 0 to 5 are filled from tagged
        // views and slot 6 from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ViewPayDebitListWithKeypayBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable local fields (showQwerty, resultMsg and listOpts) that
        // onFieldChange and updateRegistration address by slot.
        super(bindingComponent, root, 3
            , (android.view.View) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (android.widget.RelativeLayout) bindings[0]
            , (com.zaldarel.szpos.widget.QwertyNumKeyPadLargeView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        // Clearing the tags removes the markers mapBindings used to find these views.
        this.btnBack.setTag(null);
        this.btnCancel.setTag(null);
        this.contentLayout.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.qwerty.setTag(null);
        this.recyclerView.setTag(null);
        // setRootTag ties the root view back to this binding, and invalidateAll schedules the
        // first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces the starting -1. Every mask tested in executeBindings includes
                // 0x10, so this single bit makes every input be reread and every view be set.
                mDirtyFlags = 0x10L;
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
        // Returns false for any id other than BR.dialog, so the caller learns the variable does
        // not belong to this layout. A non-PayDebitDialog value for BR.dialog fails the cast.
        boolean variableSet = true;
        if (BR.dialog == variableId) {
            setDialog((com.zaldarel.szpos.dialog.pay.PayDebitDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDialog(@Nullable com.zaldarel.szpos.dialog.pay.PayDebitDialog Dialog) {
        this.mDialog = Dialog;
        synchronized(this) {
            // Bit 0x8 makes every dialog-derived value be reread, while the theme values stay
            // untouched.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.dialog);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 is showQwerty, 1 is resultMsg
        // and 2 is listOpts. A true result makes the base class schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeDialogShowQwerty((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeDialogResultMsg((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeDialogListOpts((androidx.databinding.ObservableList<com.zaldarel.szpos.viewmodel.other.OptsItemViewModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDialogShowQwerty(androidx.databinding.ObservableBoolean DialogShowQwerty, int fieldId) {
        // Only a whole-object change (BR._all) marks the field dirty. Any other field id is
        // ignored and returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogResultMsg(androidx.databinding.ObservableField<java.lang.String> DialogResultMsg, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogListOpts(androidx.databinding.ObservableList<com.zaldarel.szpos.viewmodel.other.OptsItemViewModel> DialogListOpts, int fieldId) {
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
        synchronized(this) {
            // Copying and zeroing in one locked step means a change that arrives during this pass
            // sets a fresh bit and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PayDebitDialog Dialog = mDialog;
        int themeModeTextColor = 0;
        int themeModePositiveBtnTxtColor = 0;
        Drawable ThemeModeBtnGreen = null;
        int dialogShowQwertyBooleanViewVISIBLEViewGONE = 0;
        BindingCommand dialogConfirmClickCommand = null;
        BindingCommand dialogDoBackClickCommand = null;
        java.lang.String dialogResultMsg1 = null;
        ObservableList dialogListOpts1 = null;
        ItemBinding dialogItemBindingListOpts = null;

        // Theme values are read only on full invalidation, so a theme switch appears only after
        // invalidateAll.
        if ((dirtyFlags & 0x10L) != 0) {
                // read ThemeMode.getText()
                themeModeTextColor = com.zaldarel.szpos.tool.ThemeMode.getText();
                // read ThemeMode.positiveBtnTxtColor()
                themeModePositiveBtnTxtColor = com.zaldarel.szpos.tool.ThemeMode.positiveBtnTxtColor();
                // read ThemeMode.btnGreen()
                ThemeModeBtnGreen = com.zaldarel.szpos.tool.ThemeMode.btnGreen();
        }
        if ((dirtyFlags & 0x1fL) != 0) {
            // 0x19 covers showQwerty, the dialog and full invalidation. For example, toggling
            // showQwerty sets only 0x1: this block and the keypad visibility run, while the
            // buttons, list and text are left alone.
            if ((dirtyFlags & 0x19L) != 0) {
                ObservableBoolean dialogShowQwerty = null;
                boolean dialogShowQwertyBoolean = false;

                if (Dialog != null) {
                    // read Dialog.showQwerty
                    dialogShowQwerty = Dialog.showQwerty;
                }
                // This runs even when the value is null, so the listener follows the current
                // dialog's field and any earlier one is dropped.
                updateRegistration(0, dialogShowQwerty);

                if (dialogShowQwerty != null) {
                    // read Dialog.showQwerty.get()
                    dialogShowQwertyBoolean = dialogShowQwerty.get();
                }
                // The bits 0x40 and 0x20 record the chosen branch only in the local copy and are
                // never written back to mDirtyFlags.
                if((dirtyFlags & 0x19L) != 0) {
                    if(dialogShowQwertyBoolean) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }

                // read Dialog.showQwerty.get() ? View.VISIBLE : View.GONE
                dialogShowQwertyBooleanViewVISIBLEViewGONE = ((dialogShowQwertyBoolean) ? (View.VISIBLE) : (View.GONE));
            }
            // The click commands have no observable, so they are reread only for a new dialog or a
            // full invalidation.
            if ((dirtyFlags & 0x18L) != 0) {
                if (Dialog != null) {
                    // read Dialog.confirmClickCommand
                    dialogConfirmClickCommand = Dialog.confirmClickCommand;
                    // read Dialog.doBackClickCommand
                    dialogDoBackClickCommand = Dialog.doBackClickCommand;
                }
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                if (Dialog != null) {
                    // read Dialog.itemBindingListOpts
                    dialogItemBindingListOpts = Dialog.itemBindingListOpts;
                    // read Dialog.listOpts
                    dialogListOpts1 = Dialog.listOpts;
                }
                // Slot 2 is re-registered on each pass through this block, so later changes to the
                // current list set bit 0x4.
                updateRegistration(2, dialogListOpts1);
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                ObservableField<java.lang.String> dialogResultMsg = null;

                if (Dialog != null) {
                    // read Dialog.resultMsg
                    dialogResultMsg = Dialog.resultMsg;
                }
                updateRegistration(1, dialogResultMsg);

                if (dialogResultMsg != null) {
                    // read Dialog.resultMsg.get()
                    dialogResultMsg1 = dialogResultMsg.get();
                }
            }
        }
        // Theme colour and background are pushed to both buttons and the message text only on full
        // invalidation, matching when they were read.
        if ((dirtyFlags & 0x10L) != 0) {
                ViewBindingAdapter.setBackground(this.btnBack, ThemeModeBtnGreen);
                this.btnBack.setTextColor(themeModePositiveBtnTxtColor);
                com.zaldarel.szpos.binding.viewadapter.appcompattextview.ViewAdapter.setRoundByteRes(this.btnBack, false, false);
                this.btnCancel.setTextColor(themeModeTextColor);
                com.zaldarel.szpos.binding.viewadapter.appcompattextview.ViewAdapter.setRoundByteRes(btnCancel, false, true);
                this.mboundView1.setTextColor(themeModeTextColor);
        }
        if ((dirtyFlags & 0x18L) != 0) {
                // With a null dialog, both commands are null and are still handed to the click
                // adapter.
                com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter.onClickCommand(this.btnBack, dialogConfirmClickCommand, false);
                com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter.onClickCommand(this.btnCancel, dialogDoBackClickCommand, false);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, dialogResultMsg1);
        }
        if ((dirtyFlags & 0x19L) != 0) {
                this.qwerty.setVisibility(dialogShowQwertyBooleanViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
                // The ItemBinding and listOpts together let the adapter bind each
                // OptsItemViewModel row. The four trailing nulls leave the remaining optional
                // arguments unset.
                me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.recyclerView, dialogItemBindingListOpts, dialogListOpts1, null, null, null, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = -0x1L;
}
