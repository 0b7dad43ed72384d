/*
 * Keeps the views of a pop-up PLU selector layout in step with a PluSelectorView bound as the
 * "dialog" variable. setDialog stores the dialog and sets dirty bit 0x20. Each of the dialog's
 * five observables (gotTab, list, loading, counter, errMsg) is registered in a numbered slot, and
 * a change to it sets its own bit through onFieldChange. On the next rebind, executeBindings takes
 * and clears the bits and updates only the views those bits cover. mDirtyFlags is the only state
 * shared between these paths, and every access to it is guarded by synchronizing on this.
 */
package com.zaldarel.szpos.lib.selfhelp.databinding;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zaldarel.szpos.lib.selfhelp.BR;
import com.zaldarel.szpos.lib.selfhelp.R;
import com.zaldarel.szpos.selfhelp.viewmodel.PluSelectorItemViewModel;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;

public class PopPluSelectorTablayoutBindingPortImpl extends PopPluSelectorTablayoutBinding  {

    /**
     * No included layouts, so mapBindings has no nested bindings to create.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have an id but no binding expression still get slots in the bindings array, so
     * the superclass can expose them as fields.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // tv_title goes to slot 10 and tabLayout to slot 11, after the ten tagged views in slots 0
        // to 9.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 10);
        sViewsWithIds.put(R.id.tabLayout, 11);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;
    // dirty flag
    private long mDirtyFlags = -1L;

    public PopPluSelectorTablayoutBindingPortImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root and fills a 12-slot array: tagged views by
        // their tag index, and the two id-only views by the map above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private PopPluSelectorTablayoutBindingPortImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observable local fields. It must match the five cases in
        // onFieldChange and the slots 0 to 4 used with updateRegistration.
        super(bindingComponent, root, 5
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (com.zaldarel.szpos.widget.MyLoadingProgressBar) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout) bindings[5]
            , (com.google.android.material.tabs.TabLayout) bindings[11]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[10]
            );
        // Clears the layout tags that mapBindings used to find each bound view, now that the views
        // are held in fields.
        this.btnConfirm.setTag(null);
        this.lineShadow.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView8 = (android.widget.LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.progressBar.setTag(null);
        this.recyclerView.setTag(null);
        this.refreshLayout.setTag(null);
        this.tvCounter.setTag(null);
        // Marks root as owned by this binding so later lookups from the view return this instance.
        setRootTag(root);
        // Sets every dirty bit and schedules the first full bind, so all views are filled once
        // before any field change.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is the full-rebind bit. Every section test in executeBindings includes
                // 0x40, so this single bit refreshes all views. For example, 0x40 & 0x61 is
                // non-zero, so the gotTab section runs.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit, whether field, dialog or full rebind, means executeBindings still
            // has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.dialog belongs to this layout. Other ids return false so callers can tell that
        // the variable was not taken. A value of the wrong type fails the cast with
        // ClassCastException.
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
            // Every section mask in executeBindings includes 0x20. A new dialog therefore re-reads
            // all its fields and moves each listener registration to the new observables.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.dialog);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings: 0 gotTab, 1
        // list, 2 loading, 3 counter, 4 errMsg. The switch routes it back to the typed handler.
        switch (localFieldId) {
            case 0 :
                return onChangeDialogGotTab((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeDialogList((androidx.databinding.ObservableList<PluSelectorItemViewModel>) object, fieldId);
            case 2 :
                return onChangeDialogLoading((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeDialogCounter((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeDialogErrMsg((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDialogGotTab(androidx.databinding.ObservableBoolean DialogGotTab, int fieldId) {
        // Only a whole-object change (BR._all) marks gotTab dirty. Returning false for other ids
        // means no rebind is requested.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x2, which drives the RecyclerView adapter section.
     */
    private boolean onChangeDialogList(androidx.databinding.ObservableList<PluSelectorItemViewModel> DialogList, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x4, which drives progressBar visibility.
     */
    private boolean onChangeDialogLoading(androidx.databinding.ObservableBoolean DialogLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x8, which drives tvCounter's text.
     */
    private boolean onChangeDialogCounter(androidx.databinding.ObservableField<java.lang.String> DialogCounter, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x10, which drives the error row's visibility and text.
     */
    private boolean onChangeDialogErrMsg(androidx.databinding.ObservableField<java.lang.String> DialogErrMsg, int fieldId) {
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
        synchronized(this) {
            // Copies the bits and clears them under the lock. A change that arrives while views
            // are being updated sets fresh bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int dialogGotTabViewVISIBLEViewGONE = 0;
        int dialogLoadingViewVISIBLEViewGONE = 0;
        java.lang.String dialogCounterGet = null;
        java.lang.String dialogErrMsgGet = null;
        int dialogErrMsgTextViewVISIBLEViewGONE = 0;
        com.zaldarel.szpos.tool.command.BindingCommand dialogOnLoadMoreCommand = null;
        com.zaldarel.szpos.selfhelp.widget.PluSelectorView dialog = mDialog;
        boolean dialogGotTabGet = false;
        com.zaldarel.szpos.tool.command.BindingCommand dialogConfirmClick = null;
        boolean dialogLoadingGet = false;
        com.zaldarel.szpos.tool.command.BindingCommand dialogOnRefreshCommand = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding dialogItemBinding = null;
        androidx.databinding.ObservableBoolean dialogGotTab = null;
        com.zaldarel.szpos.tool.command.BindingCommand dialogCloseClick = null;
        androidx.databinding.ObservableField<java.lang.String> dialogCounter = null;
        androidx.databinding.ObservableList<PluSelectorItemViewModel> dialogList = null;
        androidx.databinding.ObservableBoolean dialogLoading = null;
        androidx.databinding.ObservableField<java.lang.String> dialogErrMsg = null;

        // 0x7f covers the five field bits, the dialog bit and the full-rebind bit. When none is
        // set, no value is read.
        if ((dirtyFlags & 0x7fL) != 0) {

            // The four commands are plain fields, not observables, so they are re-read only when
            // the dialog is replaced or everything is invalidated.
            if ((dirtyFlags & 0x60L) != 0) {

                // With a null dialog the commands stay null, and that null is what gets bound to
                // the click and refresh handlers below.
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
            // gotTab decides whether btnConfirm and lineShadow are shown. True gives VISIBLE;
            // false, a null gotTab or a null dialog gives GONE.
            if ((dirtyFlags & 0x61L) != 0) {

                if (dialog != null) {
                    // read dialog.gotTab
                    dialogGotTab = dialog.gotTab;
                }
                // Moves the listener in slot 0 onto the current gotTab object; a null object
                // leaves the slot unregistered. Later changes then reach onFieldChange as case 0.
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
                dialogGotTabViewVISIBLEViewGONE = ((dialogGotTabGet) ? (View.VISIBLE) : (View.GONE));
            }
            // The list and its itemBinding are read together, so a list change or a dialog change
            // rebuilds the adapter with both.
            if ((dirtyFlags & 0x62L) != 0) {

                if (dialog != null) {
                    // read dialog.list
                    dialogList = dialog.list;
                    // read dialog.itemBinding
                    dialogItemBinding = dialog.itemBinding;
                }
                updateRegistration(1, dialogList);
            }
            // loading true shows progressBar; false or null hides it with GONE.
            if ((dirtyFlags & 0x64L) != 0) {

                if (dialog != null) {
                    // read dialog.loading
                    dialogLoading = dialog.loading;
                }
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
                dialogLoadingViewVISIBLEViewGONE = ((dialogLoadingGet) ? (View.VISIBLE) : (View.GONE));
            }
            // A null counter observable or value passes null as the text of tvCounter.
            if ((dirtyFlags & 0x68L) != 0) {

                if (dialog != null) {
                    // read dialog.counter
                    dialogCounter = dialog.counter;
                }
                updateRegistration(3, dialogCounter);

                if (dialogCounter != null) {
                    // read dialog.counter.get()
                    dialogCounterGet = dialogCounter.get();
                }
            }
            // errMsg drives the error row. A null or zero-length message hides mboundView8 with
            // GONE. Any other message makes it VISIBLE and puts the message in mboundView9.
            if ((dirtyFlags & 0x70L) != 0) {

                if (dialog != null) {
                    // read dialog.errMsg
                    dialogErrMsg = dialog.errMsg;
                }
                updateRegistration(4, dialogErrMsg);

                if (dialogErrMsg != null) {
                    // read dialog.errMsg.get()
                    dialogErrMsgGet = dialogErrMsg.get();
                }

                // read TextUtils.isEmpty(dialog.errMsg.get())
                boolean dialogErrMsgGetIsEmpty = TextUtils.isEmpty(dialogErrMsgGet);

                if((dirtyFlags & 0x70L) != 0) {
                    if(dialogErrMsgGetIsEmpty) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }

                // read TextUtils.isEmpty(dialog.errMsg.get()) ? View.GONE : View.VISIBLE
                dialogErrMsgTextViewVISIBLEViewGONE = ((dialogErrMsgGetIsEmpty) ? (View.GONE) : (View.VISIBLE));
            }
        }
        // batch finished
        if ((dirtyFlags & 0x68L) != 0) {

            // Runs when counter, dialog or full-rebind bits are set, using the value read above.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCounter, dialogCounterGet);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // Both views share the single visibility worked out from gotTab.
            this.btnConfirm.setVisibility(dialogGotTabViewVISIBLEViewGONE);
            this.lineShadow.setVisibility(dialogGotTabViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            // Both clicks follow the dialog: confirmClick goes to btnConfirm and closeClick to the
            // image in slot 1. Refresh and load-more go to refreshLayout.
            com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter.onClickCommand(this.btnConfirm, dialogConfirmClick, false);
            com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView1, dialogCloseClick, false);
            com.zaldarel.szpos.binding.viewadapter.twinklingrefreshlayout.ViewAdapter.onRefreshAndLoadMoreCommand(this.refreshLayout, dialogOnRefreshCommand, dialogOnLoadMoreCommand);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            // Binds the dialog's list and itemBinding to recyclerView; nulls from a missing dialog
            // are passed through unchanged.
            BindingRecyclerViewAdapters.setAdapter(this.recyclerView, dialogItemBinding, dialogList, null, null, null, null);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            this.mboundView8.setVisibility(dialogErrMsgTextViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, dialogErrMsgGet);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            // progressBar takes the visibility worked out from loading.
            this.progressBar.setVisibility(dialogLoadingViewVISIBLEViewGONE);
        }
    }
}
