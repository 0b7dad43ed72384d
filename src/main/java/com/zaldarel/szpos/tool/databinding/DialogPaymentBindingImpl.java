/*
 * Binds the payment dialog layout to a PaymentDialog. It maps the root ConstraintLayout, two
 * included sub-layouts and an OrderCheckView, then pushes the dialog's tip icon, tip message and
 * background alpha into the included bindings. Changes are tracked as bits in mDirtyFlags:
 * setDialog, invalidateAll and observable callbacks routed through onFieldChange set those bits.
 * executeBindings then takes and clears the bits under the lock and updates only the targets whose
 * bits are set. Lifecycle owner, invalidation and pending-binding checks are forwarded to both
 * included bindings so they refresh together with this one.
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

public class DialogPaymentBindingImpl extends DialogPaymentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The size 4 matches the slot count given to mapBindings: slot 0 is the root, slots 1 and
        // 2 are the included layouts and slot 3 is the orderCheck view.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // Both includes sit inside the view in slot 0, and their bindings land in slots 1 and 2 in
        // the same order as the layout tag names.
        sIncludes.setIncludes(0, 
            new String[] {"content_dialog_bg", "toast_my"},
            new int[] {1, 2},
            new int[] {R.layout.content_dialog_bg,
                R.layout.toast_my});
        sViewsWithIds = new SparseIntArray();
        // A view with an id but no expression still gets a slot, here slot 3, so the constructor
        // can hand it to the superclass.
        sViewsWithIds.put(R.id.orderCheck, 3);
    }
    // views
    @Nullable
    private final ContentDialogBgBinding includedLayout;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final ToastMyBinding mboundView1;

    public DialogPaymentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DialogPaymentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observables this binding can watch, matching slots 0 to 2 used by
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 3
            , (com.zaldarel.szpos.widget.pay.OrderCheckView) bindings[3]
            );
        this.includedLayout = (ContentDialogBgBinding) bindings[1];
        setContainedBinding(this.includedLayout);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the tag removes the layout marker string the binder used to locate this view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (ToastMyBinding) bindings[2];
        setContainedBinding(this.mboundView1);
        setRootTag(root);
        // Sets the initial dirty state so the first bind draws the dialog's current values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment replaces the all-ones starting value with just the full-refresh
                // bit 0x20. Every mask tested in executeBindings (0x29, 0x2a, 0x2c, 0x20) contains
                // that bit, so each target is refreshed.
                mDirtyFlags = 0x20L;
        }
        includedLayout.invalidateAll();
        mboundView1.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either included binding also counts, so a caller checking this binding
        // accounts for theirs too.
        if (includedLayout.hasPendingBindings()) {
            return true;
        }
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for ids other than dialog and viewModel, telling the caller the variable
        // does not belong to this layout.
        boolean variableSet = true;
        if (BR.dialog == variableId) {
            setDialog((com.zaldarel.szpos.dialog.PaymentDialog) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.zaldarel.szpos.viewmodel.pay.PayAndRefundViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDialog(@Nullable com.zaldarel.szpos.dialog.PaymentDialog Dialog) {
        this.mDialog = Dialog;
        synchronized(this) {
            // Bit 0x8 stands for the dialog reference. All three per-field masks include it, so a
            // new dialog makes the icon, message and alpha be re-read.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.dialog);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.zaldarel.szpos.viewmodel.pay.PayAndRefundViewModel ViewModel) {
        // Only stores the reference. No dirty bit is set and no rebind is requested, and
        // executeBindings never reads mViewModel.
        this.mViewModel = ViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarding the owner lets the included layouts observe with the same lifecycle as this
        // one.
        includedLayout.setLifecycleOwner(lifecycleOwner);
        mboundView1.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration: 0 is tipMsgIco, 1 is tipMsg and 2
        // is bgAlpha. Returning true tells the base class a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeDialogTipMsgIco((androidx.databinding.ObservableField<com.zaldarel.szpos.tool.APPConstance.NoticeIcon>) object, fieldId);
            case 1 :
                return onChangeDialogTipMsg((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeDialogBgAlpha((androidx.databinding.ObservableFloat) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDialogTipMsgIco(androidx.databinding.ObservableField<com.zaldarel.szpos.tool.APPConstance.NoticeIcon> DialogTipMsgIco, int fieldId) {
        // Only a whole-object change (BR._all), which an ObservableField reports on set, marks the
        // bit. Other property ids are ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogTipMsg(androidx.databinding.ObservableField<java.lang.String> DialogTipMsg, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogBgAlpha(androidx.databinding.ObservableFloat DialogBgAlpha, int fieldId) {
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
            // Copying and resetting the flags under the lock means a change arriving during the
            // bind sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zaldarel.szpos.tool.APPConstance.NoticeIcon dialogTipMsgIcoJavaLangObjectNull = null;
        float dialogBgAlphaGet = 0.0f;
        com.zaldarel.szpos.dialog.PaymentDialog dialog = mDialog;
        androidx.databinding.ObservableField<com.zaldarel.szpos.tool.APPConstance.NoticeIcon> dialogTipMsgIco = null;
        com.zaldarel.szpos.tool.APPConstance.NoticeIcon dialogTipMsgIcoJavaLangObjectNullDialogTipMsgIcoGet = null;
        java.lang.String dialogTipMsgGet = null;
        androidx.databinding.ObservableField<java.lang.String> dialogTipMsg = null;
        androidx.databinding.ObservableFloat dialogBgAlpha = null;
        float dialogBgAlphaDialogBgAlpha = 0.0f;

        // 0x2f is the union of the three masks below. For example, after only tipMsg changes
        // (0x2), the observables are still fetched from the dialog, but only the 0x2a block runs.
        if ((dirtyFlags & 0x2fL) != 0) {


                // With a null dialog all three stay null, so the icon and text are set to null and
                // the alpha falls back to 0.0f.
                if (dialog != null) {
                    // read dialog.tipMsgIco
                    dialogTipMsgIco = dialog.tipMsgIco;
                    // read dialog.tipMsg
                    dialogTipMsg = dialog.tipMsg;
                    // read dialog.bgAlpha
                    dialogBgAlpha = dialog.bgAlpha;
                }
            if ((dirtyFlags & 0x29L) != 0) {

                    // Re-registering slot 0 moves the listener to the current tipMsgIco object and
                    // drops any listener on one from a previous dialog.
                    updateRegistration(0, dialogTipMsgIco);


                if (dialogTipMsgIco != null) {
                    // read dialog.tipMsgIco.get()
                    dialogTipMsgIcoJavaLangObjectNullDialogTipMsgIcoGet = dialogTipMsgIco.get();
                }
                    dialogTipMsgIcoJavaLangObjectNull = dialogTipMsgIcoJavaLangObjectNullDialogTipMsgIcoGet;
            }
            if ((dirtyFlags & 0x2aL) != 0) {

                    updateRegistration(1, dialogTipMsg);


                if (dialogTipMsg != null) {
                    // read dialog.tipMsg.get()
                    dialogTipMsgGet = dialogTipMsg.get();
                }
            }
            if ((dirtyFlags & 0x2cL) != 0) {

                    updateRegistration(2, dialogBgAlpha);


                if (dialogBgAlpha != null) {
                    // read dialog.bgAlpha.get()
                    dialogBgAlphaGet = dialogBgAlpha.get();
                }
                    // read (dialog.bgAlpha.get())
                    dialogBgAlphaDialogBgAlpha = (dialogBgAlphaGet);
            }
        }
        if ((dirtyFlags & 0x2cL) != 0) {

            // For example, bgAlpha.set(0.5f) leaves 0x4 dirty; 0x4 & 0x2c is non-zero, so the
            // background gets 0.5f while the icon and text updates are skipped.
            this.includedLayout.setBgAlpha(dialogBgAlphaDialogBgAlpha);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            this.mboundView1.setIco(dialogTipMsgIcoJavaLangObjectNull);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // noBg is a constant, so it is pushed only on a full refresh (bit 0x20).
            this.mboundView1.setNoBg(true);
        }
        if ((dirtyFlags & 0x2aL) != 0) {

            this.mboundView1.setText(dialogTipMsgGet);
        }
        // Runs the included bindings' pending work now, so the values set above show in the same
        // pass.
        executeBindingsOn(includedLayout);
        executeBindingsOn(mboundView1);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
