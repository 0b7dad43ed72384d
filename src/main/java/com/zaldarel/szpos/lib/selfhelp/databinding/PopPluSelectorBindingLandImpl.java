/*
 * Keeps the views of the product selector layout in step with one PluSelectorView. Setters and
 * observable change callbacks set bits in one shared dirty-flag word; executeBindings later takes
 * and clears that word, reads only the dialog members whose bits are set, and pushes those values
 * into the views. Each of four observable members (loading, gotTab, counter, errMsg) owns a bit
 * and a registration slot, the dialog itself owns a fifth bit, and a sixth bit forces a full
 * rebind. Apart from its initial value, the flag word is only read or written while holding this
 * binding's lock, and the view updates run outside that lock.
 */
package com.zaldarel.szpos.lib.selfhelp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zaldarel.szpos.lib.selfhelp.BR;

/**
 * Binds a PluSelectorView to pop_plu_selector, the self-checkout product selector: loading, tab row,
 * selected counter and load error, the product list with refresh and load-more, and the confirm and
 * close commands.
 */
public class PopPluSelectorBindingLandImpl extends PopPluSelectorBinding  {

    /**
     * Null because the layout includes no other layouts, so mapBindings has no included bindings
     * to map.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These three views have ids but no bound expressions; each number is the slot mapBindings
        // fills in the bindings array, so tabLayout at slot 10 becomes the seventh view argument
        // of the base constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.zaldarel.szpos.lib.selfhelp.R.id.lineShadow, 9);
        sViewsWithIds.put(com.zaldarel.szpos.lib.selfhelp.R.id.tabLayout, 10);
        sViewsWithIds.put(com.zaldarel.szpos.lib.selfhelp.R.id.tvTitle, 11);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView8;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public PopPluSelectorBindingLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree and fills a 12-slot array, slots 0 to 8 for tagged bound
        // views and 9 to 11 for the id-only views above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private PopPluSelectorBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the count of observable local fields, matching registration slots 0 to 3 used
        // by updateRegistration and onFieldChange.
        super(bindingComponent, root, 4
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.HorizontalScrollView) bindings[2]
            , (com.zaldarel.szpos.widget.MyLoadingProgressBar) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[11]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // The bound views carry layout tags only so that mapBindings can find them; each tag is
        // cleared once its view is in hand.
        this.mboundView0.setTag(null);
        this.progressBar.setTag(null);
        this.lyTabContainer.setTag(null);
        this.tvCounter.setTag(null);
        this.btnConfirm.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.refreshLayout.setTag(null);
        this.recyclerView.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        // Attaches this binding to the root view, so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x20 is set, yet every mask in executeBindings includes it, so this one
                // bit makes every block run; overwriting instead of OR-ing loses nothing because
                // 0x20 already covers the other bits.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, including the all-ones start value that the constructor
            // replaces through invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.dialog is recognised; any other id returns false and changes nothing, and a
        // dialog value that is not a PluSelectorView fails with ClassCastException.
        if (BR.dialog == variableId) {
            setDialog((com.zaldarel.szpos.selfhelp.widget.PluSelectorView) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setDialog(@Nullable com.zaldarel.szpos.selfhelp.widget.PluSelectorView Dialog) {
        this.mDialog = Dialog;
        synchronized(this) {
            // Bit 0x10 is part of every mask in executeBindings, so a new dialog rereads all its
            // members and moves the four observable registrations onto it.
            mDirtyFlags |= 0x10L;
        }
        // Listeners on this binding see the change at once, while requestRebind only schedules
        // executeBindings instead of running it here.
        notifyPropertyChanged(BR.dialog);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 loading, 1 gotTab, 2 counter, 3
        // errMsg; any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeDialogLoading((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeDialogGotTab((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeDialogCounter((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeDialogErrMsg((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDialogLoading(androidx.databinding.ObservableBoolean DialogLoading, int fieldId) {
        // A plain ObservableBoolean or ObservableField reports every change with BR._all, so this
        // check accepts each of its updates.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogGotTab(androidx.databinding.ObservableBoolean DialogGotTab, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogCounter(androidx.databinding.ObservableField<java.lang.String> DialogCounter, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogErrMsg(androidx.databinding.ObservableField<java.lang.String> DialogErrMsg, int fieldId) {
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock means a change that arrives while views
            // are being updated sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean dialogLoadingGet = false;
        boolean dialogGotTabGet = false;
        java.lang.String dialogCounterGet = null;
        java.lang.String dialogErrMsgGet = null;
        com.zaldarel.szpos.tool.command.BindingCommand dialogConfirmClick = null;
        com.zaldarel.szpos.tool.command.BindingCommand dialogCloseClick = null;
        com.zaldarel.szpos.tool.command.BindingCommand dialogOnRefreshCommand = null;
        com.zaldarel.szpos.tool.command.BindingCommand dialogOnLoadMoreCommand = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding<com.zaldarel.szpos.selfhelp.viewmodel.PluSelectorItemViewModel> dialogItemBinding = null;
        androidx.databinding.ObservableList<com.zaldarel.szpos.selfhelp.viewmodel.PluSelectorItemViewModel> dialogList = null;
        com.zaldarel.szpos.selfhelp.widget.PluSelectorView dialog = mDialog;

        // 0x3f covers all six flags, so this reading stage runs whenever anything is dirty.
        if ((dirtyFlags & 0x3fL) != 0) {

            // Example: loading.set(true) sets 0x1, so the dirty word is 0x1; 0x31 matches, while
            // 0x32, 0x34, 0x38 and 0x30 do not, so only the progress bar is read and updated.
            if ((dirtyFlags & 0x31L) != 0) {
                    androidx.databinding.ObservableBoolean dialogLoading = null;
                    if (dialog != null) {
                        // read dialog.loading
                        dialogLoading = dialog.loading;
                    }
                    // Points slot 0 at the current dialog's loading field and drops the listener
                    // on any earlier one; passing null, as with no dialog, leaves the slot
                    // unregistered.
                    updateRegistration(0, dialogLoading);

                    // With no dialog or no loading field the value stays false, which hides the
                    // progress bar below.
                    if (dialogLoading != null) {
                        // read dialog.loading.get()
                        dialogLoadingGet = dialogLoading.get();
                    }
            }

            if ((dirtyFlags & 0x32L) != 0) {
                    androidx.databinding.ObservableBoolean dialogGotTab = null;
                    if (dialog != null) {
                        // read dialog.gotTab
                        dialogGotTab = dialog.gotTab;
                    }
                    updateRegistration(1, dialogGotTab);

                    if (dialogGotTab != null) {
                        // read dialog.gotTab.get()
                        dialogGotTabGet = dialogGotTab.get();
                    }
            }

            if ((dirtyFlags & 0x34L) != 0) {
                    androidx.databinding.ObservableField<java.lang.String> dialogCounter = null;
                    if (dialog != null) {
                        // read dialog.counter
                        dialogCounter = dialog.counter;
                    }
                    updateRegistration(2, dialogCounter);

                    if (dialogCounter != null) {
                        // read dialog.counter.get()
                        dialogCounterGet = dialogCounter.get();
                    }
            }

            // errMsg stays null without a dialog or field, which the error view treats as no
            // message.
            if ((dirtyFlags & 0x38L) != 0) {
                    androidx.databinding.ObservableField<java.lang.String> dialogErrMsg = null;
                    if (dialog != null) {
                        // read dialog.errMsg
                        dialogErrMsg = dialog.errMsg;
                    }
                    updateRegistration(3, dialogErrMsg);

                    if (dialogErrMsg != null) {
                        // read dialog.errMsg.get()
                        dialogErrMsgGet = dialogErrMsg.get();
                    }
            }

            // The commands, item binding and list are plain fields with no registration, so they
            // are reread only under the dialog or full-rebind bits; replacing them on the same
            // dialog shows up only after setDialog or invalidateAll.
            if ((dirtyFlags & 0x30L) != 0) {

                    if (dialog != null) {
                        // read dialog.confirmClick
                        dialogConfirmClick = dialog.confirmClick;
                    }
            }

            if ((dirtyFlags & 0x30L) != 0) {

                    if (dialog != null) {
                        // read dialog.closeClick
                        dialogCloseClick = dialog.closeClick;
                    }
            }

            if ((dirtyFlags & 0x30L) != 0) {

                    if (dialog != null) {
                        // read dialog.onRefreshCommand
                        dialogOnRefreshCommand = dialog.onRefreshCommand;
                    }
            }

            if ((dirtyFlags & 0x30L) != 0) {

                    if (dialog != null) {
                        // read dialog.onLoadMoreCommand
                        dialogOnLoadMoreCommand = dialog.onLoadMoreCommand;
                    }
            }

            if ((dirtyFlags & 0x30L) != 0) {

                    if (dialog != null) {
                        // read dialog.itemBinding
                        dialogItemBinding = dialog.itemBinding;
                    }
            }

            if ((dirtyFlags & 0x30L) != 0) {

                    if (dialog != null) {
                        // read dialog.list
                        dialogList = dialog.list;
                    }
            }
        }
        // The progress bar uses GONE rather than INVISIBLE, so it takes no space while nothing is
        // loading.
        if ((dirtyFlags & 0x31L) != 0) {
            // api target 1

            this.progressBar.setVisibility(dialogLoadingGet ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        // The tab row is shown only when gotTab is true, and is GONE while it is false or missing.
        if ((dirtyFlags & 0x32L) != 0) {
            // api target 1

            this.lyTabContainer.setVisibility(dialogGotTabGet ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        // The counter string goes to the view unchanged, so a null counter clears the text.
        if ((dirtyFlags & 0x34L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCounter, dialogCounterGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            // api target 1

            // the load error, hidden when there is none
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, dialogErrMsgGet);
            // TextUtils.isEmpty is true for null and for "", so either value hides the error view,
            // while a value such as "timeout" shows it.
            this.mboundView8.setVisibility(android.text.TextUtils.isEmpty(dialogErrMsgGet) ? android.view.View.GONE : android.view.View.VISIBLE);
        }
        // The confirm command is bound to btnConfirm and the close command to mboundView5, the
        // image view at slot 5.
        if ((dirtyFlags & 0x30L) != 0) {
            // api target 1

            com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter.onClickCommand(this.btnConfirm, dialogConfirmClick, false);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // api target 1

            com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView5, dialogCloseClick, false);
        }
        // Refresh and load-more are passed together in one call, so both handlers on refreshLayout
        // are set from the same dialog.
        if ((dirtyFlags & 0x30L) != 0) {
            // api target 1

            com.zaldarel.szpos.binding.viewadapter.twinklingrefreshlayout.ViewAdapter.onRefreshAndLoadMoreCommand(this.refreshLayout, dialogOnRefreshCommand, dialogOnLoadMoreCommand);
        }
        // The list is an ObservableList handed over with its item binding, so the adapter follows
        // later item changes without this block running again.
        if ((dirtyFlags & 0x30L) != 0) {
            // api target 1

            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.recyclerView, dialogItemBinding, dialogList, null, null, null, null);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): dialogLoading
        flag 1 (0x2L): dialogGotTab
        flag 2 (0x4L): dialogCounter
        flag 3 (0x8L): dialogErrMsg
        flag 4 (0x10L): dialog
        flag 5 (0x20L): null
    flag mapping end*/
    //end
}
