/*
 * Keeps the landscape form of a product picker popup in step with a PluSelectorView bound as its
 * dialog variable. The constructor finds the views, clears their tags and calls invalidateAll.
 * setDialog and the five observable listeners in onFieldChange set bits in mDirtyFlags and ask for
 * a rebind. executeBindings takes and clears those bits under a lock, then reads only the dialog
 * fields whose bits are set. It then updates the matching visibilities, texts, click and refresh
 * commands and the list adapter, with the bit sets 0x60 to 0x70 deciding which views are touched.
 */
package com.zaldarel.szpos.lib.selfhelp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zaldarel.szpos.lib.selfhelp.BR;
import com.zaldarel.szpos.lib.selfhelp.R;
import com.zaldarel.szpos.selfhelp.widget.PluSelectorView;
import com.zaldarel.szpos.tool.command.BindingCommand;

/**
 * Bit layout of mDirtyFlags: 0x1 gotTab, 0x2 list, 0x4 loading, 0x8 counter and 0x10 errMsg, each
 * set by its listener; 0x20 means setDialog was called and 0x40 means invalidateAll. Each mask in
 * executeBindings is one field bit plus 0x60, so a new dialog or a full invalidate refreshes every
 * view.
 */
public class PopPluSelectorTablayoutBindingLandImpl extends PopPluSelectorTablayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views entered here have an id in the layout and are found by that id; the other slots of
        // the bindings array are filled by mapBindings from the views' binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 9);
        sViewsWithIds.put(R.id.tabLayout, 10);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout layoutRoot;
    @NonNull
    private final android.widget.ImageView ivClose;
    @NonNull
    private final android.widget.TextView tvError;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public PopPluSelectorTablayoutBindingLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 11 is the size of the bindings array, slots 0 to 10, which the private constructor
        // below indexes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private PopPluSelectorTablayoutBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observable slots, matching the updateRegistration ids 0 to 4 and
        // the cases of onFieldChange. Each array index must match the slot mapBindings gave that
        // view; for example tabLayout is 10 and tvTitle is 9, from sViewsWithIds above.
        super(bindingComponent, root, 5
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (com.zaldarel.szpos.widget.MyLoadingProgressBar) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout) bindings[5]
            , (com.google.android.material.tabs.TabLayout) bindings[10]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[9]
            );
        // Clearing the tags after mapping leaves each view's tag free for other use; tvTitle and
        // tabLayout are found by id, so their tags are not cleared here.
        this.btnConfirm.setTag(null);
        this.lineShadow.setTag(null);
        this.layoutRoot = (android.widget.RelativeLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.ivClose = (android.widget.ImageView) bindings[1];
        this.ivClose.setTag(null);
        this.tvError = (android.widget.TextView) bindings[8];
        this.tvError.setTag(null);
        this.progressBar.setTag(null);
        this.recyclerView.setTag(null);
        this.refreshLayout.setTag(null);
        this.tvCounter.setTag(null);
        setRootTag(root);
        // Marks the whole binding dirty so the first executeBindings fills every view from the
        // current dialog, which is still null until setDialog is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x40 is needed, since every mask in executeBindings includes it; this also
                // replaces the all-ones starting value.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, whether from setDialog, a listener or invalidateAll, counts as pending
            // work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for any other id so the caller can tell this layout has no such variable.
        if (BR.dialog == variableId) {
            setDialog((PluSelectorView) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Setting a new dialog, including null, forces all five observable slots to be re-read and
     * re-registered through bit 0x20. For example, a null dialog leaves every read as its default,
     * so the confirm button, shadow, progress bar and error text become GONE and both texts are
     * set to null.
     */
    public void setDialog(@Nullable PluSelectorView Dialog) {
        this.mDialog = Dialog;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.dialog);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateRegistration in executeBindings, so case
        // 2 is always the loading flag, whichever object it currently is.
        switch (localFieldId) {
            case 0 :
                return onChangeDialogGotTab((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeDialogList((androidx.databinding.ObservableList<com.zaldarel.szpos.selfhelp.viewmodel.PluSelectorItemViewModel>) object, fieldId);
            case 2 :
                return onChangeDialogLoading((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeDialogCounter((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeDialogErrMsg((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDialogGotTab(androidx.databinding.ObservableBoolean Dialog_gotTab, int fieldId) {
        // Only a whole-object change notification, BR._all, marks the bit and returns true; a
        // change reported with any other field id is ignored and causes no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogList(androidx.databinding.ObservableList<com.zaldarel.szpos.selfhelp.viewmodel.PluSelectorItemViewModel> Dialog_list, int fieldId) {
        // The list slot is marked only when the notification carries BR._all.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogLoading(androidx.databinding.ObservableBoolean Dialog_loading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogCounter(androidx.databinding.ObservableField<java.lang.String> Dialog_counter, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogErrMsg(androidx.databinding.ObservableField<java.lang.String> Dialog_errMsg, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the same lock the setters use, so a change that arrives while
        // views are being updated sets a fresh bit and is handled by the next pass instead of
        // being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int dialogGotTabViewVISIBLEViewGONE = 0;
        boolean dialogErrMsgIsEmpty = false;
        BindingCommand dialogOnLoadMoreCommand = null;
        androidx.databinding.ObservableList<com.zaldarel.szpos.selfhelp.viewmodel.PluSelectorItemViewModel> dialogList = null;
        BindingCommand dialogCloseClick = null;
        java.lang.String dialogErrMsgGet = null;
        java.lang.String dialogCounterGet = null;
        BindingCommand dialogConfirmClick = null;
        boolean dialogLoadingGet = false;
        boolean dialogGotTabGet = false;
        BindingCommand dialogOnRefreshCommand = null;
        int dialogErrMsgIsEmptyViewGONEViewVISIBLE = 0;
        androidx.databinding.ObservableBoolean dialogGotTab = null;
        com.zaldarel.szpos.selfhelp.widget.PluSelectorView dialog = mDialog;
        int dialogLoadingViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableField<java.lang.String> dialogCounter = null;
        androidx.databinding.ObservableField<java.lang.String> dialogErrMsg = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding<com.zaldarel.szpos.selfhelp.viewmodel.PluSelectorItemViewModel> dialogItemBinding1 = null;
        androidx.databinding.ObservableBoolean dialogLoading = null;

        // 0x7f covers every bit a setter or listener can set; with none of them set, no dialog
        // field is read.
        if ((dirtyFlags & 0x7fL) != 0) {


            // The commands are plain fields with no listener, so they are re-read only when the
            // dialog itself changes or everything is invalidated.
            if ((dirtyFlags & 0x60L) != 0) {

                    if (dialog != null) {
                        // read dialog.onLoadMoreCommand
                        dialogOnLoadMoreCommand = dialog.onLoadMoreCommand;
                        // read dialog.closeClick
                        dialogCloseClick = dialog.closeClick;
                        // read dialog.onRefreshCommand
                        dialogOnRefreshCommand = dialog.onRefreshCommand;
                        // read dialog.confirmClick
                        dialogConfirmClick = dialog.confirmClick;
                    }
            }
            if ((dirtyFlags & 0x61L) != 0) {

                        if (dialog != null) {
                            // read dialog.gotTab
                            dialogGotTab = dialog.gotTab;
                        }
                        // Moves listener slot 0 to the gotTab object just read, so later changes
                        // to it arrive as onFieldChange case 0.
                        updateRegistration(0, dialogGotTab);


                        if (dialogGotTab != null) {
                            // read dialog.gotTab.get()
                            dialogGotTabGet = dialogGotTab.get();
                        }
                    if((dirtyFlags & 0x61L) != 0) {
                        if(dialogGotTabGet) {
                                dirtyFlags |= 0x100L;
                        }
                        else {
                                dirtyFlags |= 0x80L;
                        }
                    }


                    // read dialog.gotTab.get() ? View.VISIBLE : View.GONE
                    dialogGotTabViewVISIBLEViewGONE = ((dialogGotTabGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x62L) != 0) {

                        // The item binding is read together with the list because both are passed
                        // to the same adapter call below.
                        if (dialog != null) {
                            // read dialog.list
                            dialogList = dialog.list;
                            // read dialog.itemBinding
                            dialogItemBinding1 = dialog.itemBinding;
                        }
                        // Registers slot 1 on the list so onFieldChange case 1 marks bit 0x2 when
                        // the list reports a change.
                        updateRegistration(1, dialogList);
            }
            if ((dirtyFlags & 0x64L) != 0) {

                        if (dialog != null) {
                            // read dialog.loading
                            dialogLoading = dialog.loading;
                        }
                        // Slot 2 follows the loading flag, which drives progressBar visibility.
                        updateRegistration(2, dialogLoading);


                        if (dialogLoading != null) {
                            // read dialog.loading.get()
                            dialogLoadingGet = dialogLoading.get();
                        }
                    if((dirtyFlags & 0x64L) != 0) {
                        if(dialogLoadingGet) {
                                dirtyFlags |= 0x400L;
                        }
                        else {
                                dirtyFlags |= 0x200L;
                        }
                    }


                    // read dialog.loading.get() ? View.VISIBLE : View.GONE
                    dialogLoadingViewVISIBLEViewGONE = ((dialogLoadingGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x68L) != 0) {

                        if (dialog != null) {
                            // read dialog.counter
                            dialogCounter = dialog.counter;
                        }
                        // Slot 3 follows the counter text shown in tvCounter; a null field leaves
                        // the text null.
                        updateRegistration(3, dialogCounter);


                        if (dialogCounter != null) {
                            // read dialog.counter.get()
                            dialogCounterGet = dialogCounter.get();
                        }
            }
            if ((dirtyFlags & 0x70L) != 0) {

                        if (dialog != null) {
                            // read dialog.errMsg
                            dialogErrMsg = dialog.errMsg;
                        }
                        // Slot 4 follows the error message, which drives both the text and the
                        // visibility of tvError.
                        updateRegistration(4, dialogErrMsg);


                        if (dialogErrMsg != null) {
                            // read dialog.errMsg.get()
                            dialogErrMsgGet = dialogErrMsg.get();
                        }


                        // read android.text.TextUtils.isEmpty(Dialog.errMsg.get())
                        dialogErrMsgIsEmpty = android.text.TextUtils.isEmpty(dialogErrMsgGet);
                    if((dirtyFlags & 0x70L) != 0) {
                        if(dialogErrMsgIsEmpty) {
                                dirtyFlags |= 0x1000L;
                        }
                        else {
                                dirtyFlags |= 0x800L;
                        }
                    }


                    // read android.text.TextUtils.isEmpty(Dialog.errMsg.get()) ? View.GONE : View.VISIBLE
                    dialogErrMsgIsEmptyViewGONEViewVISIBLE = ((dialogErrMsgIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
        }
        // batch finished
        if ((dirtyFlags & 0x61L) != 0) {

            // Confirm button and shadow share one visibility value and show only while gotTab is
            // true.
            this.btnConfirm.setVisibility(dialogGotTabViewVISIBLEViewGONE);
            this.lineShadow.setVisibility(dialogGotTabViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            // The click handlers and the refresh and load-more commands are set again only when
            // bit 0x20 or 0x40 is set, since no listener tracks them.
            com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter.onClickCommand(this.btnConfirm, dialogConfirmClick, false);
            com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter.onClickCommand(this.ivClose, dialogCloseClick, false);
            com.zaldarel.szpos.binding.viewadapter.twinklingrefreshlayout.ViewAdapter.onRefreshAndLoadMoreCommand(this.refreshLayout, dialogOnRefreshCommand, dialogOnLoadMoreCommand);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            // The text is set even when it is empty; the visibility on the next line then hides
            // the view.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvError, dialogErrMsgGet);
            this.tvError.setVisibility(dialogErrMsgIsEmptyViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            this.progressBar.setVisibility(dialogLoadingViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            // The adapter gets the list and its item binding together; the four null arguments
            // leave the adapter's remaining options unset.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.recyclerView, dialogItemBinding1, dialogList, null, null, null, null);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCounter, dialogCounterGet);
        }
    }
}
