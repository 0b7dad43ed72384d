/*
 * Binds the portrait version of the same layout to a PayDebitDialog, driving only the result
 * message text, its theme colour and the options RecyclerView, with no buttons or keypad
 * visibility. The bits differ from the landscape binding: 0x1 is resultMsg, 0x2 is listOpts, 0x4
 * is the dialog variable and 0x8 is full invalidation. setDialog and the onChange handlers set
 * bits and request a rebind. executeBindings clears them under the lock and updates only the views
 * whose inputs changed.
 */
package com.zaldarel.szpos.tool.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;

import com.zaldarel.szpos.dialog.pay.PayDebitDialog;
import com.zaldarel.szpos.tool.BR;
import com.zaldarel.szpos.tool.R;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class ViewPayDebitListWithKeypayBindingPortImpl extends ViewPayDebitListWithKeypayBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * qwerty has an id but no bound expression. It is found by id into slot 3 and, unlike the
     * other views, its tag is not cleared.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.qwerty, 3);
    }
    // views
    private final android.widget.TextView mboundView1;

    public ViewPayDebitListWithKeypayBindingPortImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 slots are: 0 the root layout, 1 the message text, 2 the list and 3 the keypad.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ViewPayDebitListWithKeypayBindingPortImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The first three superclass views are passed as null, so the fields they fill stay null
        // in this orientation. Only 2 observable local fields are used here.
        super(bindingComponent, root, 2
            , null
            , null
            , null
            , (android.widget.RelativeLayout) bindings[0]
            , (com.zaldarel.szpos.widget.QwertyNumKeyPadLargeView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.contentLayout.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 is part of every mask tested in executeBindings, so this one bit
                // schedules a full bind.
                mDirtyFlags = 0x8L;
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
        // Any id other than BR.dialog returns false and leaves the binding unchanged.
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
            // Bit 0x4 forces both the list and the message to be reread from the new dialog.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.dialog);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slots here are 0 for resultMsg and 1 for listOpts, which is not the landscape
        // numbering.
        switch (localFieldId) {
            case 0 :
                return onChangeDialogResultMsg((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeDialogListOpts((androidx.databinding.ObservableList<com.zaldarel.szpos.viewmodel.other.OptsItemViewModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDialogResultMsg(androidx.databinding.ObservableField<java.lang.String> DialogResultMsg, int fieldId) {
        // Only a whole-object change marks the field dirty. Other field ids return false and cause
        // no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogListOpts(androidx.databinding.ObservableList<com.zaldarel.szpos.viewmodel.other.OptsItemViewModel> DialogListOpts, int fieldId) {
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
            dirtyFlags = mDirtyFlags;
            // Clearing inside the same lock keeps bits set during this pass for the next one.
            mDirtyFlags = 0;
        }
        int textColor = 0;
        java.lang.String resultMsg = null;
        PayDebitDialog Dialog = mDialog;
        ItemBinding dialogItemBindingListOpts = null;
        ObservableList dialogListOpts1 = null;

        if ((dirtyFlags & 0xfL) != 0) {
            // 0xe covers listOpts, the dialog and full invalidation. Registering slot 1 moves the
            // list listener to the current list, or removes it when the dialog is null.
            if ((dirtyFlags & 0xeL) != 0) {

                if (Dialog != null) {
                    // read Dialog.itemBindingListOpts
                    dialogItemBindingListOpts = Dialog.itemBindingListOpts;
                    // read Dialog.listOpts
                    dialogListOpts1 = Dialog.listOpts;
                }
                updateRegistration(1, dialogListOpts1);
            }
            // For 0xd, a resultMsg change sets only 0x1, so just the text is reread and set and
            // the list adapter is not rebuilt.
            if ((dirtyFlags & 0xdL) != 0) {
                ObservableField<java.lang.String> dialogResultMsg = null;

                if (Dialog != null) {
                    // read Dialog.resultMsg
                    dialogResultMsg = Dialog.resultMsg;
                }
                updateRegistration(0, dialogResultMsg);

                if (dialogResultMsg != null) {
                    // read Dialog.resultMsg.get()
                    resultMsg = dialogResultMsg.get();
                }
            }
        }
        // The text colour is read only on full invalidation, so theme changes show only after
        // invalidateAll.
        if ((dirtyFlags & 0x8L) != 0) {
                // read ThemeMode.getText()
                textColor = com.zaldarel.szpos.tool.ThemeMode.getText();
        }
        if ((dirtyFlags & 0xdL) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, resultMsg);
        }
        if ((dirtyFlags & 0x8L) != 0) {
                this.mboundView1.setTextColor(textColor);
        }
        if ((dirtyFlags & 0xeL) != 0) {
                // The adapter receives the dialog's ItemBinding and list, or two nulls when no
                // dialog is set.
                me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.recyclerView, dialogItemBindingListOpts, dialogListOpts1, null, null, null, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = -0x1L;
}
