/*
 * Keeps the recharge dialog's views in step with a RechargeSzDialog held as the single variable
 * dialog. setDialog and invalidateAll set bits in mDirtyFlags and ask for a rebind. During
 * executeBindings each observable of the dialog is registered under a local id from 0 to 5, so a
 * later set on it reaches onFieldChange, which sets that field's own bit. executeBindings then
 * takes and clears the bits, rereads only the values whose mask is hit and writes them to the
 * views. It ends by running the included toast binding. Each read and write of mDirtyFlags in the
 * methods holds the object's lock, because changes may arrive while a binding pass runs.
 */
package com.zaldarel.szpos.tool.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zaldarel.szpos.tool.BR;

/**
 * Binds a RechargeSzDialog to dialog_recharge_sz: the recharge plans of dialog.listCenter in topCenter,
 * the loading, description and guider parts, the plan query error, the back command, and the tip of
 * the included toast_my.
 */
public class DialogRechargeSzBindingImpl extends DialogRechargeSzBinding  {

    /**
     * Describes the one included layout: toast_my sits in the root view (index 0), and its binding
     * is stored at index 7 of a 16-slot bindings array.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(0, 
            new String[] {"toast_my"},
            new int[] {7},
            new int[] {com.zaldarel.szpos.tool.R.layout.toast_my});
        // These views have an id but no binding expression. They take indices 8 to 15, after the
        // tagged views 0 to 7, so that mapBindings can find them by id and the base class can hold
        // them as fields.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.zaldarel.szpos.tool.R.id.foot, 8);
        sViewsWithIds.put(com.zaldarel.szpos.tool.R.id.lyBtmInfo, 9);
        sViewsWithIds.put(com.zaldarel.szpos.tool.R.id.lyNumPad, 10);
        sViewsWithIds.put(com.zaldarel.szpos.tool.R.id.lyVipInfo, 11);
        sViewsWithIds.put(com.zaldarel.szpos.tool.R.id.numKeypad, 12);
        sViewsWithIds.put(com.zaldarel.szpos.tool.R.id.titleView, 13);
        sViewsWithIds.put(com.zaldarel.szpos.tool.R.id.topCenter, 14);
        sViewsWithIds.put(com.zaldarel.szpos.tool.R.id.tvTabTitle, 15);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * The error text view at index 6 is not among the base class fields, so this class keeps its
     * own reference to it.
     */
    @NonNull
    private final android.widget.TextView mboundView6;
    /**
     * Binding of the included toast_my layout. Tip text and icon are passed to it as variables,
     * not written to its views from here.
     */
    @NonNull
    private final com.zaldarel.szpos.tool.databinding.ToastMyBinding toastMy;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public DialogRechargeSzBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills the 16 slots by tag and by id. The
        // private constructor then casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private DialogRechargeSzBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is how many observables can be registered, one per local id used by
        // updateRegistration and onFieldChange. The cast slots must follow the order of the base
        // constructor's parameters.
        super(bindingComponent, root, 6
            , (com.zaldarel.szpos.widget.ActionEditTextView) bindings[4]
            , (com.zaldarel.szpos.widget.BottomBar) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[9]
            , (com.google.android.flexbox.FlexboxLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[5]
            , (com.zaldarel.szpos.widget.VipInfoDisplayView) bindings[11]
            , (com.zaldarel.szpos.widget.NumKeyPadEnterView) bindings[12]
            , (com.zaldarel.szpos.widget.MyLoadingProgressBar) bindings[1]
            , (com.zaldarel.szpos.widget.TitleBar) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (android.widget.TextView) bindings[15]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // The tags that the layout used to locate bound views are cleared here, which leaves the
        // views' tags free once the mapping is done.
        this.mboundView0.setTag(null);
        this.progressBar.setTag(null);
        this.lyDesc.setTag(null);
        this.labelGuider.setTag(null);
        this.editGuider.setTag(null);
        this.lyTradeBack.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.toastMy = (com.zaldarel.szpos.tool.databinding.ToastMyBinding) bindings[7];
        // setContainedBinding makes toastMy a child of this binding so it follows this binding's
        // lifecycle. setRootTag then ties this binding to root so it can be looked up from the
        // view.
        setContainedBinding(this.toastMy);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so it replaces every earlier bit, including the
                // all-ones start value. 0x80 is part of every mask in executeBindings, so the next
                // pass rereads and rewrites everything.
                mDirtyFlags = 0x80L;
        }
        // The included binding is invalidated as well, and both hasPendingBindings and
        // executeBindings go down into it.
        toastMy.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is due. With no bits set, the answer depends only on the
            // toast binding.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toastMy.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the dialog variable is handled. Any other id returns false and changes nothing. A
        // non-null value of another type fails the cast with a ClassCastException.
        if (BR.dialog == variableId) {
            setDialog((com.zaldarel.szpos.dialog.RechargeSzDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setDialog(@Nullable com.zaldarel.szpos.dialog.RechargeSzDialog Dialog) {
        // The field is stored before the bit is set, so the pass that the bit triggers sees the
        // new dialog. 0x40 appears in every mask, so a new dialog rereads every value. With null,
        // every read is skipped and values stay null or false: progress and guider parts are
        // hidden, the description is shown and the error is hidden.
        this.mDialog = Dialog;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.dialog);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarding the owner gives the included binding the same lifecycle owner as this one.
        toastMy.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id passed to updateRegistration in executeBindings, from 0 for
        // loading to 5 for tipMsgIco. An id outside that range returns false, so no rebind is
        // requested.
        switch (localFieldId) {
            case 0 :
                return onChangeDialogLoading((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeDialogHideDesc((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeDialogShowGuider((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeDialogErrMsg((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeDialogTipMsg((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeDialogTipMsgIco((androidx.databinding.ObservableField<com.zaldarel.szpos.tool.APPConstance.NoticeIcon>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDialogLoading(androidx.databinding.ObservableBoolean DialogLoading, int fieldId) {
        // Only a whole-value notice, BR._all, sets the bit; set on an ObservableBoolean or
        // ObservableField sends this notice. Returning true makes the base class request a rebind.
        // The handlers below follow the same rule for bits 0x2 to 0x20.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogHideDesc(androidx.databinding.ObservableBoolean DialogHideDesc, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogShowGuider(androidx.databinding.ObservableBoolean DialogShowGuider, int fieldId) {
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
    private boolean onChangeDialogTipMsg(androidx.databinding.ObservableField<java.lang.String> DialogTipMsg, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogTipMsgIco(androidx.databinding.ObservableField<com.zaldarel.szpos.tool.APPConstance.NoticeIcon> DialogTipMsgIco, int fieldId) {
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
        // The bits are copied and cleared under the lock. A change that arrives while the views
        // are being written then sets fresh bits and causes another pass, instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        me.tatarka.bindingcollectionadapter2.ItemBinding<com.zaldarel.szpos.viewmodel.recharge.RechargePlanItemViewModel> dialogItemBindingCenter = null;
        androidx.databinding.ObservableList<com.zaldarel.szpos.viewmodel.recharge.RechargePlanItemViewModel> dialogListCenter = null;
        boolean dialogLoadingGet = false;
        boolean dialogHideDescGet = false;
        boolean dialogHideDescGetNot = false;
        boolean dialogShowGuiderGet = false;
        java.lang.String dialogErrMsgGet = null;
        com.zaldarel.szpos.tool.command.BindingCommand dialogCloseOnClickCommand = null;
        java.lang.String dialogTipMsgGet = null;
        com.zaldarel.szpos.tool.APPConstance.NoticeIcon dialogTipMsgIcoGet = null;
        // mDialog is read once, so the whole pass works from one dialog even if setDialog runs
        // during it.
        com.zaldarel.szpos.dialog.RechargeSzDialog dialog = mDialog;

        // 0xff covers all eight bits. If none is set, nothing is read and only the toast binding
        // runs.
        if ((dirtyFlags & 0xffL) != 0) {

            // 0xc0 combines the dialog bit and the invalidate bit. The item binding, list and
            // close command are plain fields, so replacing them on the same dialog is not picked
            // up until the dialog is set again or everything is invalidated.
            if ((dirtyFlags & 0xc0L) != 0) {

                    if (dialog != null) {
                        // read dialog.itemBindingCenter
                        dialogItemBindingCenter = dialog.itemBindingCenter;
                    }
            }

            if ((dirtyFlags & 0xc0L) != 0) {

                    if (dialog != null) {
                        // read dialog.listCenter
                        dialogListCenter = dialog.listCenter;
                    }
            }

            // Mask 0xc1 adds the loading bit to 0xc0. Example: loading.set(true) sets 0x1. Since
            // 0x1 & 0xc1 is nonzero, loading is reread and progressBar is shown. Since 0x1 & 0xc0
            // is zero, the adapter and close command are left alone.
            if ((dirtyFlags & 0xc1L) != 0) {
                    androidx.databinding.ObservableBoolean dialogLoading = null;
                    if (dialog != null) {
                        // read dialog.loading
                        dialogLoading = dialog.loading;
                    }
                    // updateRegistration moves the listener to the current observable, or drops it
                    // when the dialog or field is null. A set on an observable that has been
                    // replaced then no longer reaches this binding.
                    updateRegistration(0, dialogLoading);

                    if (dialogLoading != null) {
                        // read dialog.loading.get()
                        dialogLoadingGet = dialogLoading.get();
                    }
            }

            if ((dirtyFlags & 0xc2L) != 0) {
                    androidx.databinding.ObservableBoolean dialogHideDesc = null;
                    if (dialog != null) {
                        // read dialog.hideDesc
                        dialogHideDesc = dialog.hideDesc;
                    }
                    updateRegistration(1, dialogHideDesc);

                    if (dialogHideDesc != null) {
                        // read dialog.hideDesc.get()
                        dialogHideDescGet = dialogHideDesc.get();
                    }
            }

            // The value is inverted because lyDesc is shown when hideDesc is false. A null dialog
            // or field leaves hideDesc false, so the description is shown.
            if ((dirtyFlags & 0xc2L) != 0) {
                    // read !dialogHideDescGet
                    dialogHideDescGetNot = !dialogHideDescGet;
            }

            if ((dirtyFlags & 0xc4L) != 0) {
                    androidx.databinding.ObservableBoolean dialogShowGuider = null;
                    if (dialog != null) {
                        // read dialog.showGuider
                        dialogShowGuider = dialog.showGuider;
                    }
                    updateRegistration(2, dialogShowGuider);

                    if (dialogShowGuider != null) {
                        // read dialog.showGuider.get()
                        dialogShowGuiderGet = dialogShowGuider.get();
                    }
            }

            if ((dirtyFlags & 0xc8L) != 0) {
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

            if ((dirtyFlags & 0xc0L) != 0) {

                    if (dialog != null) {
                        // read dialog.closeOnClickCommand
                        dialogCloseOnClickCommand = dialog.closeOnClickCommand;
                    }
            }

            if ((dirtyFlags & 0xd0L) != 0) {
                    androidx.databinding.ObservableField<java.lang.String> dialogTipMsg = null;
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

            if ((dirtyFlags & 0xe0L) != 0) {
                    androidx.databinding.ObservableField<com.zaldarel.szpos.tool.APPConstance.NoticeIcon> dialogTipMsgIco = null;
                    if (dialog != null) {
                        // read dialog.tipMsgIco
                        dialogTipMsgIco = dialog.tipMsgIco;
                    }
                    updateRegistration(5, dialogTipMsgIco);

                    if (dialogTipMsgIco != null) {
                        // read dialog.tipMsgIco.get()
                        dialogTipMsgIcoGet = dialogTipMsgIco.get();
                    }
            }
        }
        // The RecyclerView adapter is rebuilt from the dialog's item binding and list only on the
        // dialog or invalidate bits. The four trailing nulls leave the optional arguments unset.
        if ((dirtyFlags & 0xc0L) != 0) {
            // api target 1

            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.topCenter, dialogItemBindingCenter, dialogListCenter, null, null, null, null);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            // api target 1

            this.progressBar.setVisibility(dialogLoadingGet ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            // api target 1

            this.lyDesc.setVisibility(dialogHideDescGetNot ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        // labelGuider and editGuider read the same showGuider value and are shown or hidden
        // together.
        if ((dirtyFlags & 0xc4L) != 0) {
            // api target 1

            this.labelGuider.setVisibility(dialogShowGuiderGet ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            // api target 1

            this.editGuider.setVisibility(dialogShowGuiderGet ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            // api target 1

            // the plan query error, hidden when there is none
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, dialogErrMsgGet);
            // TextUtils.isEmpty treats both null and "" as no error. For example, errMsg set to ""
            // hides the view and sets empty text.
            this.mboundView6.setVisibility(android.text.TextUtils.isEmpty(dialogErrMsgGet) ? android.view.View.GONE : android.view.View.VISIBLE);
        }
        // lyTradeBack gets the dialog's close command only when a dialog is set or everything is
        // invalidated.
        if ((dirtyFlags & 0xc0L) != 0) {
            // api target 1

            com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter.onClickCommand(this.lyTradeBack, dialogCloseOnClickCommand, false);
        }
        // Text and icon are handed to the toast binding's variables. That binding writes them to
        // its views in its own pass, which executeBindingsOn runs at the end of this method.
        if ((dirtyFlags & 0xd0L) != 0) {
            // api target 1

            this.toastMy.setText(dialogTipMsgGet);
        }
        if ((dirtyFlags & 0xe0L) != 0) {
            // api target 1

            this.toastMy.setIco(dialogTipMsgIcoGet);
        }
        // Runs the included binding's pending work after its variables were set above, so the tip
        // appears in the same pass as the rest of the views.
        executeBindingsOn(toastMy);
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): dialogLoading
        flag 1 (0x2L): dialogHideDesc
        flag 2 (0x4L): dialogShowGuider
        flag 3 (0x8L): dialogErrMsg
        flag 4 (0x10L): dialogTipMsg
        flag 5 (0x20L): dialogTipMsgIco
        flag 6 (0x40L): dialog
        flag 7 (0x80L): null
    flag mapping end*/
    //end
}
