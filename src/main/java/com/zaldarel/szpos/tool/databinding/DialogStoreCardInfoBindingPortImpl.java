/*
 * Binds a store card info dialog layout to a VipCardInfoDialog. The constructor maps the layout's
 * views into an array, keeps them in fields and calls invalidateAll, which sets the invalidate-all
 * bit and schedules a rebind. setDialog and the three change handlers each OR one bit into
 * mDirtyFlags while holding the object's lock. executeBindings later takes a snapshot of those
 * bits and refreshes only the views whose mask overlaps them. The dialog's btn, listVIP and title
 * are observed through registration slots 0, 1 and 2, while its click commands and item binding
 * are read only when the dialog itself is set or everything is invalidated.
 */
package com.zaldarel.szpos.tool.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zaldarel.szpos.tool.BR;
import com.zaldarel.szpos.tool.R;

/**
 * Supplies the binding logic for the abstract DialogStoreCardInfoBinding; the meaning of each
 * dirty bit is listed in the flag mapping at the end of the class.
 */
public class DialogStoreCardInfoBindingPortImpl extends DialogStoreCardInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps ids of views that have an id but no bound expression to slots 6 to 9 of the bindings
     * array, so mapBindings can place them; the bound views fill slots 0 to 5.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.ly_tool_bar, 6);
        sViewsWithIds.put(R.id.tvRst, 7);
        sViewsWithIds.put(R.id.ly_btn, 8);
        sViewsWithIds.put(R.id.btn_cancel, 9);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;
    /**
     * Title text view; it shows dialog.title, or the choice_vip_card string when the title is
     * null.
     */
    @NonNull
    private final TextView mboundView1;
    /**
     * Image view wired to the dialog's close command, the same command the cancel button gets.
     */
    @NonNull
    private final ImageView mboundView2;
    // dirty flag
    private  long mDirtyFlags = -1;

    /**
     * mapBindings walks root and returns a 10-slot array, which the private constructor then casts
     * into the view fields.
     */
    public DialogStoreCardInfoBindingPortImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private DialogStoreCardInfoBindingPortImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 3 as the number of observable fields this binding registers (btn, listVIP and
        // title), matching the slot ids used by updateRegistration and onFieldChange.
        super(bindingComponent, root, 3
            , null
            , (android.view.View) bindings[9]
            , null
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[7]
            );
        // mapBindings has already located these views, so their tags are cleared here.
        this.dialogBtnCancel.setTag(null);
        this.dialogBtnSure.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.recyclerView.setTag(null);
        // Associates the root view with this binding so it can be looked up from the view later.
        setRootTag(root);
        // Marks everything dirty so the first executeBindings pass fills all views.
        invalidateAll();
    }

    /**
     * Replaces the flags with 0x10 instead of ORing it in; every mask tested in executeBindings
     * contains that bit, so the next pass refreshes all views, including the two setRoundByteRes
     * calls that only 0x10 triggers.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    /**
     * Reports pending work while any dirty bit is still set; executeBindings clears them all at
     * once when it takes its snapshot.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only BR.dialog is accepted; any other id returns false so the caller knows the variable does
     * not belong to this layout, and a value of the wrong type for BR.dialog fails with a
     * ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.dialog == variableId) {
            setDialog((com.zaldarel.szpos.dialog.VipCardInfoDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the dialog and sets bit 0x8, which overlaps every mask except the 0x10-only block, so
     * texts, commands and the list adapter are refreshed but setRoundByteRes is not called again;
     * requestRebind schedules the pass.
     */
    @Override
    public void setDialog(@Nullable com.zaldarel.szpos.dialog.VipCardInfoDialog Dialog) {
        this.mDialog = Dialog;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.dialog);
        super.requestRebind();
    }

    /**
     * Dispatches on the registration slot given to updateRegistration in executeBindings: 0 is
     * dialog.btn, 1 is dialog.listVIP and 2 is dialog.title.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDialogBtn((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeDialogListVIP((androidx.databinding.ObservableList<com.zaldarel.szpos.viewmodel.vip.VipItemViewModel>) object, fieldId);
            case 2 :
                return onChangeDialogTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change (BR._all) marks the sure button's text dirty; a change reported
     * under any other property id is ignored and returns false, so no rebind is requested.
     */
    private boolean onChangeDialogBtn(androidx.databinding.ObservableField<java.lang.String> DialogBtn, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 only reaches the 0x1a blocks, so a listVIP change re-runs setAdapter and nothing
     * else.
     */
    private boolean onChangeDialogListVIP(androidx.databinding.ObservableList<com.zaldarel.szpos.viewmodel.vip.VipItemViewModel> DialogListVIP, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 only reaches the 0x1c blocks, so a title change touches only the title text view.
     */
    private boolean onChangeDialogTitle(androidx.databinding.ObservableField<java.lang.String> DialogTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Each block runs only when the snapshot shares a bit with its mask; for example a title
     * change gives 0x4, which passes 0x1c but fails 0x19, 0x1a, 0x18 and 0x10, so only the title
     * is read and set.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags under the lock means a change that arrives while the views
        // are being updated sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableList<com.zaldarel.szpos.viewmodel.vip.VipItemViewModel> dialogListVIP = null;
        java.lang.String dialogTitle = null;
        com.zaldarel.szpos.tool.command.BindingCommand dialogSureOnClickCommand = null;
        java.lang.String dialogBtnGetDialogBtn = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding itemBinding = null;
        com.zaldarel.szpos.dialog.VipCardInfoDialog dialog = mDialog;
        boolean dialogBtnGetDialogBtnNull = false;
        androidx.databinding.ObservableField<java.lang.String> dialogBtn = null;
        java.lang.String dialogBtnText = null;
        java.lang.String dialogTitleText = null;
        boolean dialogTitleNull = false;
        com.zaldarel.szpos.tool.command.BindingCommand dialogCloseOnClickCommand = null;
        androidx.databinding.ObservableField<java.lang.String> dialogTitle1 = null;

        // 0x1f covers the three observed fields, the dialog and invalidate-all; any of them means
        // the dialog's values must be read.
        if ((dirtyFlags & 0x1fL) != 0) {


            if ((dirtyFlags & 0x19L) != 0) {

                    if (dialog != null) {
                        // read dialog.btn
                        dialogBtn = dialog.btn;
                    }
                    // Called even when dialogBtn is null, so a listener left on a previous
                    // dialog's field is dropped and the current field, if any, is observed.
                    updateRegistration(0, dialogBtn);


                    if (dialogBtn != null) {
                        // read dialog.btn.get()
                        dialogBtnGetDialogBtn = dialogBtn.get();
                    }


                    // read dialog.btn.get() == null
                    dialogBtnGetDialogBtnNull = (dialogBtnGetDialogBtn) == null;

                if((dirtyFlags & 0x19L) != 0) {
                    if(dialogBtnGetDialogBtnNull) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
            }
            // The list and its item binding are read together because setAdapter needs both; with
            // no dialog both stay null.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (dialog != null) {
                        // read dialog.itemBindingVIP
                        itemBinding = dialog.itemBindingVIP;
                        // read dialog.listVIP
                        dialogListVIP = dialog.listVIP;
                    }
                    updateRegistration(1, dialogListVIP);
            }
            // The commands are plain fields with no registration, so they are re-read only when
            // the dialog is replaced (0x8) or everything is invalidated (0x10).
            if ((dirtyFlags & 0x18L) != 0) {

                    if (dialog != null) {
                        // read dialog.sureOnClickCommand
                        dialogSureOnClickCommand = dialog.sureOnClickCommand;
                        // read dialog.closeOnClickCommand
                        dialogCloseOnClickCommand = dialog.closeOnClickCommand;
                    }
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (dialog != null) {
                        // read dialog.title
                        dialogTitle1 = dialog.title;
                    }
                    updateRegistration(2, dialogTitle1);


                    if (dialogTitle1 != null) {
                        // read dialog.title.get()
                        dialogTitle = dialogTitle1.get();
                    }


                    // read dialog.title.get() == null
                    dialogTitleNull = (dialogTitle) == null;
                if((dirtyFlags & 0x1cL) != 0) {
                    if(dialogTitleNull) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
            }
        }
        // Example: if dialog.btn holds null, or the dialog itself is null, the sure button shows
        // the sure string; if it holds "Pay", it shows "Pay".
        if ((dirtyFlags & 0x19L) != 0) {

                // read dialog.btn.get() == null ? @string/sure : dialog.btn.get()
                dialogBtnText = dialogBtnGetDialogBtnNull ? this.dialogBtnSure.getResources().getString(R.string.sure) : dialogBtnGetDialogBtn;
        }
        // Same fallback for the title: a null title or a missing dialog shows the choice_vip_card
        // string, otherwise the title text itself.
        if ((dirtyFlags & 0x1cL) != 0) {

                // read dialog.title.get() == null ? @string/choice_vip_card : dialog.title.get()
                dialogTitleText = dialogTitleNull ? this.mboundView1.getResources().getString(R.string.choice_vip_card) : dialogTitle;
        }
        // batch finished
        if ((dirtyFlags & 0x10L) != 0) {

            // Runs only on full invalidation, so these calls happen on the first pass and after
            // later invalidateAll calls, never when only the dialog or its fields change.
            com.zaldarel.szpos.binding.viewadapter.appcompattextview.ViewAdapter.setRoundByteRes(this.dialogBtnCancel, false, true);
            com.zaldarel.szpos.binding.viewadapter.appcompattextview.ViewAdapter.setRoundByteRes(this.dialogBtnSure, false, false);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // The cancel button and the image view both fire closeOnClickCommand while the sure
            // button fires sureOnClickCommand; a null dialog passes null commands to all three.
            com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter.onClickCommand(this.dialogBtnCancel, dialogCloseOnClickCommand, false);
            com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter.onClickCommand(this.dialogBtnSure, dialogSureOnClickCommand, false);
            com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView2, dialogCloseOnClickCommand, false);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dialogBtnSure, dialogBtnText);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, dialogTitleText);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // Rebinds the recycler view with the dialog's item binding and list whenever either
            // the dialog, the list or everything was marked dirty.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.recyclerView, itemBinding, dialogListVIP, null, null, null, null);
        }
    }
    /* flag mapping
        flag 0 (0x1L): dialog.btn
        flag 1 (0x2L): dialog.listVIP
        flag 2 (0x4L): dialog.title
        flag 3 (0x8L): dialog
        flag 4 (0x10L): invalidate all
        flag 5 (0x20L): dialog.btn.get() == null ? @string/sure : dialog.btn.get() (not null)
        flag 6 (0x40L): dialog.btn.get() == null ? @string/sure : dialog.btn.get() (null)
        flag 7 (0x80L): dialog.title.get() == null ? @string/choice_vip_card : dialog.title.get() (not null)
        flag 8 (0x100L): dialog.title.get() == null ? @string/choice_vip_card : dialog.title.get() (null)
    flag mapping end*/
}
