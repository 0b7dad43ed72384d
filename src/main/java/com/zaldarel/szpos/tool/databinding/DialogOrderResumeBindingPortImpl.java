/*
 * Binds a PauseOrderDialog to a dialog view tree: an order list, a product list, delete and
 * confirm buttons, a close icon, a progress bar and an included toast layout. The constructor maps
 * the inflated views into a 13-slot array, clears their binding tags and calls invalidateAll,
 * which schedules the first executeBindings pass. setDialog and the observable-field callbacks
 * only raise bits in mDirtyFlags under the object lock. executeBindings takes and clears those
 * bits, reads the dialog's fields for each dirty group, re-registers listeners, then pushes the
 * values into views. The included toast binding is invalidated, checked and executed along with
 * this one.
 */
package com.zaldarel.szpos.tool.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zaldarel.szpos.tool.APPConstance;
import com.zaldarel.szpos.tool.BR;
import com.zaldarel.szpos.tool.R;

/**
 * Concrete binding for the pause-order resume dialog, filling the views declared by
 * DialogOrderResumeBinding and adding private references to the views it sets directly.
 */
public class DialogOrderResumeBindingPortImpl extends DialogOrderResumeBinding {

    /**
     * Declares that slot 9 of the binding array holds the toast_pda layout included under the root
     * view at slot 0.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids that carry no binding expression to their fixed slots 10 to 12, so mapBindings
     * can still find them.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Must equal the 13 passed to mapBindings, because tagged views use slots 0 to 8, the
        // include uses 9 and id-only views use 10 to 12.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(0, 
            new String[] {"toast_pda"},
            new int[] {9},
            new int[] {R.layout.toast_pda});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ly_tool_bar, 10);
        sViewsWithIds.put(R.id.line_dash, 11);
        sViewsWithIds.put(R.id.ly_btm, 12);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;
    /**
     * Close icon; the dialog's closeOnClickCommand is attached to it.
     */
    @NonNull
    private final android.widget.ImageView mboundView1;
    /**
     * Shown only while the order list is non-empty, the opposite of mboundView8.
     */
    @NonNull
    private final LinearLayout mboundView2;
    /**
     * Product list driven by dialog.listProduct and itemBindingListProduct.
     */
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView6;
    /**
     * Shown only while the order list is empty.
     */
    @NonNull
    private final android.widget.TextView mboundView8;
    /**
     * Binding of the included toast layout; this binding forwards invalidation, lifecycle owner
     * and execution to it.
     */
    @NonNull
    private final ToastPdaBinding mboundView01;

    /**
     * mapBindings walks the root's hierarchy and returns a 13-element array in which each view
     * sits at its slot index.
     */
    public DialogOrderResumeBindingPortImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private DialogOrderResumeBindingPortImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the count of observable fields this binding tracks, matching local ids 0 to 5
        // in onFieldChange and updateRegistration. Three slots get null, so the matching
        // base-class fields stay null here.
        super(bindingComponent, root, 6
            , null
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , null
            , (android.widget.ImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[12]
            , null
            , (android.widget.RelativeLayout) bindings[10]
            , (com.zaldarel.szpos.widget.MyLoadingProgressBar) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        // Clearing the tags that mapBindings used to locate views leaves the views' tags free for
        // other uses.
        this.btnDel.setTag(null);
        this.btnSure.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (com.zaldarel.szpos.tool.databinding.ToastPdaBinding) bindings[9];
        // Registers the toast binding as a child of this one.
        setContainedBinding(this.mboundView01);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView6 = (androidx.recyclerview.widget.RecyclerView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.progressBar.setTag(null);
        this.recyclerView.setTag(null);
        // Attaches this binding to the root view so it can be looked up from that view later.
        setRootTag(root);
        // Marks everything dirty and requests the first rebind, so the views get their initial
        // values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Sets only bit 0x80, but every group mask in executeBindings includes 0x80, so the next
        // pass recomputes every view.
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        mboundView01.invalidateAll();
        requestRebind();
    }

    /**
     * Reports true while this binding or the included toast binding still has unapplied changes.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Handles only BR.dialog; any other id returns false and leaves state unchanged.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.dialog == variableId) {
            setDialog((com.zaldarel.szpos.dialog.PauseOrderDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDialog(@Nullable com.zaldarel.szpos.dialog.PauseOrderDialog Dialog) {
        // The field is stored before the flag is raised, so a rebind triggered by the flag reads
        // the new dialog.
        this.mDialog = Dialog;
        synchronized(this) {
            // Bit 0x40 is part of every group mask except the one-time setup block, so a new
            // dialog refreshes all bound values, commands and listeners.
            mDirtyFlags |= 0x40L;
        }
        // Notifies observers of this binding that the dialog property changed, then schedules a
        // rebind.
        notifyPropertyChanged(BR.dialog);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDialogListOrder((androidx.databinding.ObservableList<com.zaldarel.szpos.viewmodel.cart.PauseOrderResumeItemViewModel>) object, fieldId);
            case 1 :
                return onChangeDialogFocusOrder((androidx.databinding.ObservableField<com.zaldarel.szpos.data.vo.PauseOrderVO>) object, fieldId);
            case 2 :
                return onChangeDialogListProduct((androidx.databinding.ObservableList<com.zaldarel.szpos.viewmodel.cart.CartItemViewModel>) object, fieldId);
            case 3 :
                return onChangeDialogLoading((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeDialogTipMsg((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeDialogTipTxt((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler marks its bit only when fieldId is BR._all; any other fieldId returns false, so
     * no rebind is requested.
     */
    private boolean onChangeDialogListOrder(androidx.databinding.ObservableList<com.zaldarel.szpos.viewmodel.cart.PauseOrderResumeItemViewModel> DialogListOrder, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogFocusOrder(androidx.databinding.ObservableField<com.zaldarel.szpos.data.vo.PauseOrderVO> DialogFocusOrder, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogListProduct(androidx.databinding.ObservableList<com.zaldarel.szpos.viewmodel.cart.CartItemViewModel> DialogListProduct, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogLoading(androidx.databinding.ObservableBoolean DialogLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogTipMsg(androidx.databinding.ObservableField<java.lang.String> DialogTipMsg, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogTipTxt(androidx.databinding.ObservableField<java.lang.String> DialogTipTxt, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared under the lock, so a change arriving while views are
        // updated marks mDirtyFlags again and triggers a later pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dialogTipTxtGet = null;
        androidx.databinding.ObservableField<com.zaldarel.szpos.data.vo.PauseOrderVO> dialogFocusOrder = null;
        androidx.databinding.ObservableField<java.lang.String> dialogTipMsg = null;
        int dialogListOrderIsEmptyViewGONEViewVISIBLE = 0;
        java.lang.String dialogTipMsgGet = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding<com.zaldarel.szpos.viewmodel.cart.CartItemViewModel> dialogItemBindingListProduct = null;
        com.zaldarel.szpos.dialog.PauseOrderDialog dialog = mDialog;
        me.tatarka.bindingcollectionadapter2.ItemBinding<com.zaldarel.szpos.viewmodel.cart.PauseOrderResumeItemViewModel> dialogItemBindingListOrder = null;
        boolean dialogLoadingGet = false;
        androidx.databinding.ObservableField<java.lang.String> dialogTipTxt = null;
        androidx.databinding.ObservableList<com.zaldarel.szpos.viewmodel.cart.CartItemViewModel> dialogListProduct = null;
        com.zaldarel.szpos.data.vo.PauseOrderVO dialogFocusOrderGet = null;
        androidx.databinding.ObservableBoolean dialogLoading = null;
        boolean dialogTipTxtIsEmpty = false;
        androidx.databinding.ObservableList<com.zaldarel.szpos.viewmodel.cart.PauseOrderResumeItemViewModel> dialogListOrder = null;
        int dialogListOrderIsEmptyViewVISIBLEViewGONE = 0;
        boolean dialogTipTxtIsEmptyDialogLoadingGet = false;
        int dialogTipTxtIsEmptyDialogLoadingGetViewVISIBLEViewGONE = 0;
        com.zaldarel.szpos.tool.command.BindingCommand dialogCloseOnClickCommand = null;
        float dialogFocusOrderNullBoolean05 = 0;
        com.zaldarel.szpos.tool.command.BindingCommand dialogSureOnClickCommand = null;
        boolean dialogFocusOrderNull = false;
        boolean dialogListOrderIsEmpty = false;
        com.zaldarel.szpos.tool.command.BindingCommand dialogDelOrderOnClickCommand = null;

        // 0xff covers bits 0 to 7; if none is set, every read below is skipped and the locals keep
        // their null, false or zero defaults.
        if ((dirtyFlags & 0xffL) != 0) {


            // Click commands depend only on the dialog itself (0x40) or a full invalidation
            // (0x80); with a null dialog they stay null.
            if ((dirtyFlags & 0xc0L) != 0) {
                if (dialog != null) {
                    // read dialog.delOrderOnClickCommand
                    dialogDelOrderOnClickCommand = dialog.delOrderOnClickCommand;
                    // read dialog.sureOnClickCommand
                    dialogSureOnClickCommand = dialog.sureOnClickCommand;
                    // read dialog.closeOnClickCommand
                    dialogCloseOnClickCommand = dialog.closeOnClickCommand;
                }
            }
            if ((dirtyFlags & 0xc4L) != 0) {
                if (dialog != null) {
                    // read dialog.itemBindingListProduct
                    dialogItemBindingListProduct = dialog.itemBindingListProduct;
                    // read dialog.listProduct
                    dialogListProduct = dialog.listProduct;
                }
                // Re-points the listener with local id 2 to the current product list, or clears it
                // when the list is null.
                updateRegistration(2, dialogListProduct);
            }
            // Runs when the order list changed (0x1), the dialog changed or everything was
            // invalidated.
            if ((dirtyFlags & 0xc1L) != 0) {
                if (dialog != null) {
                    // read dialog.listOrder
                    dialogListOrder = dialog.listOrder;
                    // read dialog.itemBindingListOrder
                    dialogItemBindingListOrder = dialog.itemBindingListOrder;
                }
                updateRegistration(0, dialogListOrder);


                // A null list counts as not empty, so the list container stays visible and the
                // empty view stays gone.
                if (dialogListOrder != null) {
                    // read dialog.listOrder.isEmpty()
                    dialogListOrderIsEmpty = dialogListOrder.isEmpty();
                }
                if((dirtyFlags & 0xc1L) != 0) {
                    if(dialogListOrderIsEmpty) {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x1000L;
                    }
                }


                // read dialog.listOrder.isEmpty() ? View.VISIBLE : View.GONE
                dialogListOrderIsEmptyViewVISIBLEViewGONE = ((dialogListOrderIsEmpty) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read dialog.listOrder.isEmpty() ? View.GONE : View.VISIBLE
                dialogListOrderIsEmptyViewGONEViewVISIBLE = ((dialogListOrderIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            if ((dirtyFlags & 0xc2L) != 0) {
                if (dialog != null) {
                    // read dialog.focusOrder
                    dialogFocusOrder = dialog.focusOrder;
                }
                updateRegistration(1, dialogFocusOrder);


                // A null ObservableField or a null value both leave dialogFocusOrderNull false.
                if (dialogFocusOrder != null) {
                    // read dialog.focusOrder.get()
                    dialogFocusOrderGet = dialogFocusOrder.get();
                }


                // read dialog.focusOrder.get() != null
                dialogFocusOrderNull = (dialogFocusOrderGet) != (null);
                if((dirtyFlags & 0xc2L) != 0) {
                    if(dialogFocusOrderNull) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }


                // read dialog.focusOrder.get() != null ? 1.0f : 0.5f
                dialogFocusOrderNullBoolean05 = ((dialogFocusOrderNull) ? (1.0f) : (0.5f));
            }
            // 0xd0 is the tip message bit 0x10 plus the dialog and invalidate bits.
            if ((dirtyFlags & 0xd0L) != 0) {
                if (dialog != null) {
                    // read dialog.tipMsg
                    dialogTipMsg = dialog.tipMsg;
                }
                updateRegistration(4, dialogTipMsg);


                if (dialogTipMsg != null) {
                    // read dialog.tipMsg.get()
                    dialogTipMsgGet = dialogTipMsg.get();
                }
            }
            // 0xe8 also includes the loading bit 0x8, because the progress bar depends on both tip
            // text and loading, so a loading change re-reads the tip text too.
            if ((dirtyFlags & 0xe8L) != 0) {
                if (dialog != null) {
                    // read dialog.tipTxt
                    dialogTipTxt = dialog.tipTxt;
                }
                updateRegistration(5, dialogTipTxt);


                if (dialogTipTxt != null) {
                    // read dialog.tipTxt.get()
                    dialogTipTxtGet = dialogTipTxt.get();
                }


                // read TextUtils.isEmpty(dialog.tipTxt.get())
                dialogTipTxtIsEmpty = android.text.TextUtils.isEmpty(dialogTipTxtGet);
                if((dirtyFlags & 0xe8L) != 0) {
                    if(dialogTipTxtIsEmpty) {
                            // Setting 0x800 on the local copy makes the next block read the
                            // loading state in this same pass.
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
            }
        }
        // the loading state is only read while the tip text is empty
        if ((dirtyFlags & 0x800L) != 0) {
                if (dialog != null) {
                    // read dialog.loading
                    dialogLoading = dialog.loading;
                }
                // The loading field is registered with local id 3 only in this branch, when the
                // tip text is empty.
                updateRegistration(3, dialogLoading);


                if (dialogLoading != null) {
                    // read dialog.loading.get()
                    dialogLoadingGet = dialogLoading.get();
                }
        }
        if ((dirtyFlags & 0xe8L) != 0) {

                // read TextUtils.isEmpty(dialog.tipTxt.get()) ? dialog.loading.get() : false
                dialogTipTxtIsEmptyDialogLoadingGet = ((dialogTipTxtIsEmpty) ? (dialogLoadingGet) : (false));
            if((dirtyFlags & 0xe8L) != 0) {
                if(dialogTipTxtIsEmptyDialogLoadingGet) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }


                // read (TextUtils.isEmpty(dialog.tipTxt.get()) ? dialog.loading.get() : false) ? View.VISIBLE : View.GONE
                dialogTipTxtIsEmptyDialogLoadingGetViewVISIBLEViewGONE = ((dialogTipTxtIsEmptyDialogLoadingGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0xc2L) != 0) {

                // View.setAlpha exists only from API level 11, so older builds skip the dimming
                // but still get the enabled state below.
                if(getBuildSdkInt() >= 11) {
                    this.btnDel.setAlpha(dialogFocusOrderNullBoolean05);
                    this.btnSure.setAlpha(dialogFocusOrderNullBoolean05);
                }
            // Both buttons are enabled and focusable only while an order is focused.
            this.btnDel.setEnabled(dialogFocusOrderNull);
            this.btnDel.setFocusable(dialogFocusOrderNull);
            this.btnSure.setEnabled(dialogFocusOrderNull);
            this.btnSure.setFocusable(dialogFocusOrderNull);
        }
        if ((dirtyFlags & 0xc0L) != 0) {

            // Binds the delete, confirm and close click commands; with a null dialog the commands
            // passed are null.
            com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter.onClickCommand(this.btnDel, dialogDelOrderOnClickCommand, false);
            com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter.onClickCommand(this.btnSure, dialogSureOnClickCommand, false);
            com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView1, dialogCloseOnClickCommand, false);
        }
        // Runs only on invalidateAll (0x80), not on setDialog, so these fixed settings are applied
        // once per full invalidation.
        if ((dirtyFlags & 0x80L) != 0) {

            com.zaldarel.szpos.binding.viewadapter.appcompattextview.ViewAdapter.setRoundByteRes(this.btnSure, false, false);
            // Fixed icon and no-background settings for the included toast; its text is set
            // separately below.
            this.mboundView01.setIco(APPConstance.NoticeIcon.SUC);
            this.mboundView01.setNoBg(true);
            com.zaldarel.szpos.binding.viewadapter.recyclerview.ViewAdapter.setLineManager(this.recyclerView, null, true);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            // A null tip message is passed through unchanged.
            this.mboundView01.setText(dialogTipMsgGet);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            this.mboundView2.setVisibility(dialogListOrderIsEmptyViewGONEViewVISIBLE);
            this.mboundView8.setVisibility(dialogListOrderIsEmptyViewVISIBLEViewGONE);
            // Hands the order list and its item binding to the RecyclerView adapter helper; the
            // four trailing nulls leave the optional adapter settings unset.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.recyclerView, dialogItemBindingListOrder, dialogListOrder, null, null, null, null);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            // Same adapter setup for the product list in mboundView6.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.mboundView6, dialogItemBindingListProduct, dialogListProduct, null, null, null, null);
        }
        if ((dirtyFlags & 0xe8L) != 0) {
            this.progressBar.setVisibility(dialogTipTxtIsEmptyDialogLoadingGetViewVISIBLEViewGONE);
        }
        // The toast binding runs after its setters above, so the icon, background and text are
        // applied in the same pass.
        executeBindingsOn(mboundView01);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): dialog.listOrder
        flag 1 (0x2L): dialog.focusOrder
        flag 2 (0x4L): dialog.listProduct
        flag 3 (0x8L): dialog.loading
        flag 4 (0x10L): dialog.tipMsg
        flag 5 (0x20L): dialog.tipTxt
        flag 6 (0x40L): dialog
        flag 7 (0x80L): invalidateAll
        flag 11 (0x800L): TextUtils.isEmpty(dialog.tipTxt.get())
    flag mapping end*/
}
