/*
 * Binds a SelfBagView, set as the "dialog" variable, to the view_self_bag layout and to a toast_my
 * layout included inside it. The dialog's five observables (tipMsgIco, loading, tipMsg, listBag,
 * errMsg) each mark a dirty bit through onFieldChange. executeBindings later updates only the
 * views those bits cover. The included ToastMyBinding is kept in step with this binding:
 * invalidateAll, hasPendingBindings and setLifecycleOwner each forward to it, and executeBindings
 * ends by running its pending updates.
 */
package com.zaldarel.szpos.lib.selfhelp.databinding;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zaldarel.szpos.lib.selfhelp.BR;
import com.zaldarel.szpos.selfhelp.viewmodel.BagPopItemViewModel;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;

public class ViewSelfBagBindingLandImpl extends ViewSelfBagBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized for the 10 slots of the bindings array. The include in the root (slot 0) is named
        // toast_my, and its binding object goes in slot 7.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, 
            new String[] {"toast_my"},
            new int[] {7},
            new int[] {com.zaldarel.szpos.tool.R.layout.toast_my});
        // tv_title goes to slot 8 and lyBtn to slot 9. These views have ids but carry no binding
        // expressions.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.zaldarel.szpos.lib.selfhelp.R.id.tv_title, 8);
        sViewsWithIds.put(com.zaldarel.szpos.lib.selfhelp.R.id.lyBtn, 9);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final com.zaldarel.szpos.tool.databinding.ToastMyBinding mboundView01;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.LinearLayout mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    // dirty flag
    private long mDirtyFlags = -1L;

    public ViewSelfBagBindingLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fills 10 slots: tagged views, the included binding in slot 7, and the two id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ViewSelfBagBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observable slots, matching the five cases in onFieldChange.
        super(bindingComponent, root, 5
            , (android.widget.LinearLayout) bindings[9]
            , (com.zaldarel.szpos.widget.MyLoadingProgressBar) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.TextView) bindings[8]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Slot 7 holds the ToastMyBinding itself, not a view. setContainedBinding makes it a child
        // of this binding.
        this.mboundView01 = (com.zaldarel.szpos.tool.databinding.ToastMyBinding) bindings[7];
        setContainedBinding(this.mboundView01);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.progressBar.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        // Invalidates the included binding too, so a full rebind also refreshes the toast views.
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here, so callers waiting on this
        // binding also wait for the toast.
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.dialog == variableId) {
            setDialog((com.zaldarel.szpos.selfhelp.widget.SelfBagView) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setDialog(@Nullable com.zaldarel.szpos.selfhelp.widget.SelfBagView Dialog) {
        this.mDialog = Dialog;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.dialog);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the lifecycle owner so the included binding follows the same lifecycle.
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots as registered in executeBindings: 0 tipMsgIco, 1 loading, 2 tipMsg, 3 listBag, 4
        // errMsg. Bit 0x20 means the dialog was replaced and 0x40 means a full rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeDialogTipMsgIco((androidx.databinding.ObservableField<com.zaldarel.szpos.tool.APPConstance.NoticeIcon>) object, fieldId);
            case 1 :
                return onChangeDialogLoading((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeDialogTipMsg((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeDialogListBag((androidx.databinding.ObservableList<BagPopItemViewModel>) object, fieldId);
            case 4 :
                return onChangeDialogErrMsg((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDialogTipMsgIco(androidx.databinding.ObservableField<com.zaldarel.szpos.tool.APPConstance.NoticeIcon> DialogTipMsgIco, int fieldId) {
        // Only a whole-object change (BR._all) marks the icon dirty; any other id returns false
        // and no rebind follows.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogLoading(androidx.databinding.ObservableBoolean DialogLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogTipMsg(androidx.databinding.ObservableField<java.lang.String> DialogTipMsg, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogListBag(androidx.databinding.ObservableList<BagPopItemViewModel> DialogListBag, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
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
            // Copies the bits and clears them under the lock, so a change made during the bind
            // sets new bits for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dialogTipMsgGet = null;
        int dialogErrMsgTextViewVISIBLEViewGONE = 0;
        com.zaldarel.szpos.tool.command.BindingCommand dialogCloseClick = null;
        boolean dialogLoadingGet = false;
        int dialogLoadingViewVISIBLEViewGONE = 0;
        me.tatarka.bindingcollectionadapter2.ItemBinding dialogItemBinding = null;
        androidx.databinding.ObservableBoolean dialogLoading = null;
        java.lang.String dialogErrMsgGet = null;
        com.zaldarel.szpos.selfhelp.widget.SelfBagView dialog = mDialog;
        androidx.databinding.ObservableList<BagPopItemViewModel> dialogListBag = null;
        androidx.databinding.ObservableField<java.lang.String> dialogTipMsg = null;
        com.zaldarel.szpos.tool.command.BindingCommand dialogConfirmClick = null;
        androidx.databinding.ObservableField<com.zaldarel.szpos.tool.APPConstance.NoticeIcon> dialogTipMsgIco = null;
        com.zaldarel.szpos.tool.APPConstance.NoticeIcon dialogTipMsgIcoGet = null;
        androidx.databinding.ObservableField<java.lang.String> dialogErrMsg = null;

        if ((dirtyFlags & 0x7fL) != 0) {

            // The icon observable goes in slot 0; its value, or null when the dialog or the
            // observable is missing, is passed to the toast.
            if ((dirtyFlags & 0x61L) != 0) {

                if (dialog != null) {
                    // read dialog.tipMsgIco
                    dialogTipMsgIco = dialog.tipMsgIco;
                }
                updateRegistration(0, dialogTipMsgIco);

                if (dialogTipMsgIco != null) {
                    // read dialog.tipMsgIco.get()
                    dialogTipMsgIcoGet = dialogTipMsgIco.get();
                }
            }
            // The click commands are plain fields, read only on a dialog change or full rebind. A
            // null dialog leaves both null.
            if ((dirtyFlags & 0x60L) != 0) {

                if (dialog != null) {
                    // read dialog.closeClick
                    dialogCloseClick = dialog.closeClick;
                    // read dialog.confirmClick
                    dialogConfirmClick = dialog.confirmClick;
                }
            }
            // loading true makes progressBar VISIBLE; false, null or no dialog gives GONE.
            if ((dirtyFlags & 0x62L) != 0) {

                if (dialog != null) {
                    // read dialog.loading
                    dialogLoading = dialog.loading;
                }
                updateRegistration(1, dialogLoading);

                if (dialogLoading != null) {
                    // read dialog.loading.get()
                    dialogLoadingGet = dialogLoading.get();
                }
                if((dirtyFlags & 0x62L) != 0) {
                    if(dialogLoadingGet) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }

                // read dialog.loading.get() ? View.VISIBLE : View.GONE
                dialogLoadingViewVISIBLEViewGONE = ((dialogLoadingGet) ? (View.VISIBLE) : (View.GONE));
            }
            // tipMsg's text goes to the included toast, null when it is absent.
            if ((dirtyFlags & 0x64L) != 0) {

                if (dialog != null) {
                    // read dialog.tipMsg
                    dialogTipMsg = dialog.tipMsg;
                }
                updateRegistration(2, dialogTipMsg);

                if (dialogTipMsg != null) {
                    // read dialog.tipMsg.get()
                    dialogTipMsgGet = dialogTipMsg.get();
                }
            }
            // listBag and itemBinding are read together, so either a list change or a new dialog
            // rebuilds the adapter with both.
            if ((dirtyFlags & 0x68L) != 0) {

                if (dialog != null) {
                    // read dialog.listBag
                    dialogListBag = dialog.listBag;
                    // read dialog.itemBinding
                    dialogItemBinding = dialog.itemBinding;
                }
                updateRegistration(3, dialogListBag);
            }
            // A null or zero-length errMsg hides mboundView5 with GONE. Any other message shows it
            // and is set as mboundView6's text.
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
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }

                // read TextUtils.isEmpty(dialog.errMsg.get()) ? View.GONE : View.VISIBLE
                dialogErrMsgTextViewVISIBLEViewGONE = ((dialogErrMsgGetIsEmpty) ? (View.GONE) : (View.VISIBLE));
            }
        }
        // batch finished
        if ((dirtyFlags & 0x61L) != 0) {

            // Hands the icon to the included binding, which updates its own views when it
            // executes.
            this.mboundView01.setIco(dialogTipMsgIcoGet);
        }
        // setNoBg takes a constant, so it is applied only on a full rebind (0x40). Replacing the
        // dialog (0x20) alone does not reapply it.
        if ((dirtyFlags & 0x40L) != 0) {

            this.mboundView01.setNoBg(true);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            this.mboundView01.setText(dialogTipMsgGet);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            // closeClick is bound to mboundView2 and confirmClick to mboundView3.
            com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView2, dialogCloseClick, false);
            com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView3, dialogConfirmClick, false);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            this.progressBar.setVisibility(dialogLoadingViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            this.mboundView5.setVisibility(dialogErrMsgTextViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, dialogErrMsgGet);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            // Binds listBag with itemBinding to recyclerView; nulls from a missing dialog are
            // passed through.
            BindingRecyclerViewAdapters.setAdapter(this.recyclerView, dialogItemBinding, dialogListBag, null, null, null, null);
        }
        // Runs the included binding's pending updates last, so the icon and text set above reach
        // the toast views in this same pass.
        executeBindingsOn(mboundView01);
    }
}
