/*
 * Portrait binding for the VIP list dialog. It has no included layout, uses seven view slots, and
 * observes only btn, listVIP and title (local ids 0 to 2). In this layout btnBack shows the
 * confirm text and runs sureOnClickCommand, and the ImageView mboundView2 runs
 * closeOnClickCommand; btnSure and lyBtn are null. It uses the same dirty-bit scheme as the
 * landscape binding: setDialog and observable changes OR bits into mDirtyFlags, and
 * executeBindings takes them under a lock and reruns only the affected expressions. Theme colours
 * and background alpha are not bound here.
 */
package com.zaldarel.szpos.tool.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;

import com.zaldarel.szpos.dialog.VipCardListDialog;
import com.zaldarel.szpos.tool.BR;
import com.zaldarel.szpos.tool.R;
import com.zaldarel.szpos.viewmodel.vip.VipItemViewModel;

public class DialogVipListBindingPortImpl extends DialogVipListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts. ly_tool_bar and btn_cancel have ids but no expressions, so they are
        // stored in slots 5 and 6.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ly_tool_bar, 5);
        sViewsWithIds.put(R.id.btn_cancel, 6);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Title text view, held in slot 1.
     */
    @NonNull
    private final TextView mboundView1;
    /**
     * Image view in slot 2 that runs the dialog's closeOnClickCommand.
     */
    @NonNull
    private final android.widget.ImageView mboundView2;

    /**
     * mapBindings fills a seven-slot array, slots 0 to 6.
     */
    public DialogVipListBindingPortImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private DialogVipListBindingPortImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable fields tracked. Slots map as 4 to btnBack, 6 to
        // btnCancel, 5 to lyToolBar and 3 to recyclerView; btnSure and lyBtn are null here.
        super(bindingComponent, root, 3
            , (android.view.View) bindings[4], (android.view.View) bindings[6]
            , null, null
            , (android.widget.RelativeLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        // Clears the binding tags on the views that carry expressions.
        this.btnBack.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        // Starts with the full-refresh bit so the first pass binds every expression.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-refresh bit and is part of every mask used in executeBindings
                // (0x1f, 0x19, 0x1a, 0x18, 0x1c).
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // There is no included binding, so only this binding's own bits are checked.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // BR.dialog is the only variable recognised; any other id returns false.
        boolean variableSet = true;
        if (BR.dialog == variableId) {
            setDialog((VipCardListDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDialog(@Nullable VipCardListDialog Dialog) {
        // Bit 0x8 is part of every dialog-derived mask, so setting a new dialog recomputes all of
        // them.
        this.mDialog = Dialog;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.dialog);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids match updateRegistration in executeBindings: 0 btn, 1 listVIP, 2 title.
        switch (localFieldId) {
            case 0 :
                return onChangeDialogBtn((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeDialogListVIP((ObservableList<VipItemViewModel>) object, fieldId);
            case 2 :
                return onChangeDialogTitle((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDialogBtn(ObservableField<String> Dialog, int fieldId) {
        // Only a BR._all notification sets the btn bit 0x1; anything else returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x2 so the adapter is bound again when the list reports a change.
     */
    private boolean onChangeDialogListVIP(ObservableList<VipItemViewModel> Dialog, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x4 so the title text and its fallback are recomputed.
     */
    private boolean onChangeDialogTitle(ObservableField<String> Dialog, int fieldId) {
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
        // The bits are copied and cleared inside one lock, so changes that arrive during the pass
        // start a new pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dialogBtnGetValue = null;
        androidx.databinding.ObservableField<java.lang.String> dialogBtn = null;
        boolean dialogBtnGetValueNull = false;
        androidx.databinding.ObservableList<com.zaldarel.szpos.viewmodel.vip.VipItemViewModel> dialogListVIP = null;
        com.zaldarel.szpos.dialog.VipCardListDialog dialog = mDialog;
        me.tatarka.bindingcollectionadapter2.ItemBinding<com.zaldarel.szpos.viewmodel.vip.VipItemViewModel> dialogItemBindingVIP = null;
        com.zaldarel.szpos.tool.command.BindingCommand dialogCloseOnClickCommand = null;
        com.zaldarel.szpos.tool.command.BindingCommand dialogSureOnClickCommand = null;
        java.lang.String dialogBtnGetValueDialogBtnBtnBackAndroidStringSure = null;
        androidx.databinding.ObservableField<java.lang.String> dialogTitle = null;
        java.lang.String dialogTitleGetValue = null;
        boolean dialogTitleGetValueNull = false;

        // 0x1f covers bits 0 to 4; if none is set, nothing is read from the dialog.
        if ((dirtyFlags & 0x1fL) != 0) {


                // 0x19 is btn, dialog and full refresh. A null btn value falls back to the sure
                // string, read through btnBack's resources.
                if ((dirtyFlags & 0x19L) != 0) {
            if (dialog != null) {
                // read dialog.btn
                dialogBtn = dialog.btn;
            }
            // Points local field 0's listener at the current btn observable, or drops it when the
            // dialog is null.
            updateRegistration(0, dialogBtn);


                if (dialogBtn != null) {
                    // read dialog.btn.get()
                    dialogBtnGetValue = dialogBtn.get();
                }


                // read (dialog.btn.get()) == null
                dialogBtnGetValueNull = (dialogBtnGetValue) == (null);
                // Records the branch taken: a null btn sets 0x100, otherwise 0x80.
                if((dirtyFlags & 0x19L) != 0) {
                    if(dialogBtnGetValueNull) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                // read (dialog.btn.get()) == null ? @string/sure : dialog.btn.get()
                dialogBtnGetValueDialogBtnBtnBackAndroidStringSure = ((dialogBtnGetValueNull) ? (btnBack.getResources().getString(R.string.sure)) : (dialogBtnGetValue));
            }
            // 0x1a is listVIP, dialog and full refresh; itemBindingVIP is read here but not
            // observed.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (dialog != null) {
                        // read dialog.itemBindingVIP
                        dialogItemBindingVIP = dialog.itemBindingVIP;
                        // read dialog.listVIP
                        dialogListVIP = dialog.listVIP;
                    }
                    updateRegistration(1, dialogListVIP);
            }
            // 0x18 is dialog and full refresh only, because the commands are plain fields and are
            // not registered.
            if ((dirtyFlags & 0x18L) != 0) {

                    if (dialog != null) {
                        // read dialog.sureOnClickCommand
                        dialogSureOnClickCommand = dialog.sureOnClickCommand;
                        // read dialog.closeOnClickCommand
                        dialogCloseOnClickCommand = dialog.closeOnClickCommand;
                    }
            }
            // 0x1c is title, dialog and full refresh; title is registered as local field 2.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (dialog != null) {
                        // read dialog.title
                        dialogTitle = dialog.title;
                    }
                    updateRegistration(2, dialogTitle);


                    if (dialogTitle != null) {
                        // read dialog.title.get()
                        dialogTitleGetValue = dialogTitle.get();
                    }


                // read (dialog.title.get()) == null
                dialogTitleGetValueNull = (dialogTitleGetValue) == (null);
                // Records the branch taken: a null title sets 0x40, otherwise 0x20.
                if((dirtyFlags & 0x1cL) != 0) {
                    if(dialogTitleGetValueNull) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
            }
        }
        // Any bit in 0x1c is also in 0x1f, so the null check above has already run when the
        // choice_vip_card fallback is chosen.
        if ((dirtyFlags & 0x1cL) != 0) {
            // read dialog.title.get() == null ? @string/choice_vip_card : dialog.title.get()
            dialogTitleGetValue = ((dialogTitleGetValueNull) ? (mboundView1.getResources().getString(R.string.choice_vip_card)) : (dialogTitleGetValue));
        }
        // btnBack is cast to TextView because in this layout it shows the confirm label.
        if ((dirtyFlags & 0x19L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText((TextView) this.btnBack, dialogBtnGetValueDialogBtnBtnBackAndroidStringSure);
        }
        // In portrait btnBack confirms through sureOnClickCommand, while the image view closes
        // through closeOnClickCommand.
        if ((dirtyFlags & 0x18L) != 0) {
            com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter.onClickCommand((TextView) this.btnBack, dialogSureOnClickCommand, false);
            com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView2, dialogCloseOnClickCommand, false);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, dialogTitleGetValue);
        }
        // Binds the recycler with the dialog's item binding and list; the four nulls leave the
        // other adapter options unset.
        if ((dirtyFlags & 0x1aL) != 0) {
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.recyclerView, dialogItemBindingVIP, dialogListVIP, null, null, null, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): dialog.btn
        flag 1 (0x2L): dialog.listVIP
        flag 2 (0x4L): dialog.title
        flag 3 (0x8L): dialog
        flag 4 (0x10L): all bindings
        flag 5 (0x20L): dialog.title.get() != null
        flag 6 (0x40L): dialog.title.get() == null
        flag 7 (0x80L): dialog.btn.get() != null
        flag 8 (0x100L): dialog.btn.get() == null
    flag mapping end*/
}
