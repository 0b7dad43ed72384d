/*
 * Binds a SelfBagView dialog object to a layout with a RecyclerView of BagPopItemViewModel items,
 * a progress bar, an error row, two click targets and an included toast_my layout. Calling
 * setDialog, or a change in any of five observable fields of the dialog, sets bits in mDirtyFlags
 * and asks for a rebind. executeBindings then takes and clears those bits under a lock and writes
 * only the views those bits affect. Each observable it reads is registered under a fixed local id
 * from 0 to 4, and onFieldChange maps that id back to its dirty bit. The included toast binding is
 * invalidated, given the lifecycle owner and flushed together with this one.
 */
package com.zaldarel.szpos.lib.selfhelp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.zaldarel.szpos.lib.selfhelp.BR;
import com.zaldarel.szpos.tool.R;

/**
 * Holds the bound views the base class does not expose and keeps the dirty-flag bookkeeping for
 * the single dialog variable.
 */
public class ViewSelfBagBindingPortImpl extends ViewSelfBagBinding {

    /**
     * Describes the one included layout: slot 7 of the 10-slot bindings array receives the binding
     * for R.layout.toast_my, which is included under the root view at index 0.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the two views that have ids but no bound values to array slots 8 (tv_title) and 9
     * (lyBtn), so mapBindings can place them.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The slot count 10 must match the count passed to mapBindings and cover the highest index
        // the constructor reads, which is 9.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, 
            new String[] {"toast_my"},
            new int[] {7},
            new int[] {R.layout.toast_my});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.zaldarel.szpos.lib.selfhelp.R.id.tv_title, 8);
        sViewsWithIds.put(com.zaldarel.szpos.lib.selfhelp.R.id.lyBtn, 9);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Child binding for the included toast_my layout; this class forwards invalidation, the
     * lifecycle owner and execution to it.
     */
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

    /**
     * Walks the root view once through mapBindings to fill the 10-slot array, then hands that
     * array to the private constructor.
     */
    public ViewSelfBagBindingPortImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ViewSelfBagBindingPortImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of local observable ids (0 to 4) that the base class tracks for
        // updateRegistration. Slots 9, 4, 1 and 8 go to the base constructor, which exposes the
        // progressBar and recyclerView used below.
        super(bindingComponent, root, 5
            , (android.widget.LinearLayout) bindings[9]
            , (com.zaldarel.szpos.widget.MyLoadingProgressBar) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.TextView) bindings[8]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag that mapBindings read to find this view.
        this.mboundView0.setTag(null);
        this.mboundView01 = (com.zaldarel.szpos.tool.databinding.ToastMyBinding) bindings[7];
        // Registers the included binding as a child, so the base class treats it as part of this
        // binding.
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
        // Forces the first full bind by setting bit 0x40, so every view is written on the first
        // executeBindings.
        invalidateAll();
    }

    /**
     * Replaces the flags with 0x40 rather than OR-ing it in. Every group mask in executeBindings
     * (0x61, 0x60, 0x62, 0x64, 0x68, 0x70) contains 0x40, so all values are reread, and only this
     * bit triggers setNoBg(true).
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        // Invalidates the included binding too; without this, its views would keep their old
        // values after a full refresh.
        mboundView01.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true when this binding's flags are nonzero or when the included binding has pending
     * work. The flag read takes the same lock the writers use.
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
     * Accepts only BR.dialog; for any other id it changes nothing and returns false. A value of
     * the wrong type throws ClassCastException at the cast.
     */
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

    /**
     * Sets bit 0x20, which every group mask contains, so a new dialog causes all of its fields to
     * be reread and listeners to move to its observables. Passing null writes null text and
     * commands, and sets the progress bar and error row to GONE.
     */
    @Override
    public void setDialog(@Nullable com.zaldarel.szpos.selfhelp.widget.SelfBagView Dialog) {
        this.mDialog = Dialog;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.dialog);
        super.requestRebind();
    }

    /**
     * Passes the owner on to the included binding as well.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * localFieldId is the id given to updateRegistration: 0 tipMsgIco, 1 loading, 2 tipMsg, 3
     * listBag, 4 errMsg. A true result makes the base class schedule a rebind; an unknown id
     * returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDialogTipMsgIco((androidx.databinding.ObservableField<com.zaldarel.szpos.tool.APPConstance.NoticeIcon>) object, fieldId);
            case 1 :
                return onChangeDialogLoading((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeDialogTipMsg((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeDialogListBag((androidx.databinding.ObservableList<com.zaldarel.szpos.selfhelp.viewmodel.BagPopItemViewModel>) object, fieldId);
            case 4 :
                return onChangeDialogErrMsg((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler marks its bit only when fieldId is BR._all, the id sent for a whole-value
     * change, and returns false for any other field id. This one sets 0x1, which feeds only the
     * toast icon.
     */
    private boolean onChangeDialogTipMsgIco(androidx.databinding.ObservableField<com.zaldarel.szpos.tool.APPConstance.NoticeIcon> Dialog, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x2, which drives only the progress bar visibility.
     */
    private boolean onChangeDialogLoading(androidx.databinding.ObservableBoolean Dialog, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x4, which feeds only the toast text.
     */
    private boolean onChangeDialogTipMsg(androidx.databinding.ObservableField<java.lang.String> Dialog, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x8, which resets the RecyclerView adapter.
     */
    private boolean onChangeDialogListBag(androidx.databinding.ObservableList<com.zaldarel.szpos.selfhelp.viewmodel.BagPopItemViewModel> Dialog, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x10, which updates the error text and the visibility of its row.
     */
    private boolean onChangeDialogErrMsg(androidx.databinding.ObservableField<java.lang.String> Dialog, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Takes a snapshot of the flags and clears them under the lock, so a change that arrives
     * during the bind sets fresh bits and gets another pass instead of being lost. Each group
     * reads dialog fields only when its mask matches. For example, an errMsg change gives flags
     * 0x10, so only the 0x70 group runs and only the error row and its text are written.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dialogTipMsgGet = null;
        int errMsgTextViewVISIBLEViewGONE = 0;
        com.zaldarel.szpos.tool.command.BindingCommand dialogDismissCommand = null;
        java.lang.String errMsgGet = null;
        com.zaldarel.szpos.selfhelp.widget.SelfBagView Dialog = mDialog;
        int DialogLoadingGetViewVISIBLEViewGONE = 0;
        boolean dialogLoadingGet = false;
        androidx.databinding.ObservableList<com.zaldarel.szpos.selfhelp.viewmodel.BagPopItemViewModel> dialogListBag = null;
        androidx.databinding.ObservableField<com.zaldarel.szpos.tool.APPConstance.NoticeIcon> DialogTipMsgIco = null;
        com.zaldarel.szpos.tool.command.BindingCommand errMsgTextViewTextDialogErrMsg = null;
        androidx.databinding.ObservableBoolean DialogLoading = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding<com.zaldarel.szpos.selfhelp.viewmodel.BagPopItemViewModel> dialogItemBinding = null;
        androidx.databinding.ObservableField<java.lang.String> DialogTipMsg = null;
        boolean errMsgTextViewVISIBLEViewGONEJavaLangObjectNullDialogErrMsgEmpty = false;
        androidx.databinding.ObservableField<java.lang.String> DialogErrMsg = null;
        com.zaldarel.szpos.tool.APPConstance.NoticeIcon dialogTipMsgIcoJavaLangObjectNull = null;

        // 0x7f covers the five field bits, the dialog bit 0x20 and the full-refresh bit 0x40.
        if ((dirtyFlags & 0x7fL) != 0) {


            if ((dirtyFlags & 0x61L) != 0) {
                    DialogTipMsgIco = Dialog != null ? Dialog.tipMsgIco : null;
                    // Registering again under the same id moves the listener from any earlier
                    // observable to this one, or drops it when the value is null.
                    updateRegistration(0, DialogTipMsgIco);


                    if (DialogTipMsgIco != null) {
                        // read Dialog.tipMsgIco.get()
                        dialogTipMsgIcoJavaLangObjectNull = DialogTipMsgIco.get();
                    }
            }
            if ((dirtyFlags & 0x60L) != 0) {


                    if (Dialog != null) {
                        // read Dialog.closeClick
                        dialogDismissCommand = Dialog.closeClick;
                        // read Dialog.confirmClick
                        errMsgTextViewTextDialogErrMsg = Dialog.confirmClick;
                    }
            }
            // Example: when loading is true, the progress bar becomes VISIBLE. When it is false,
            // or the dialog or its loading field is null, the bar becomes GONE.
            if ((dirtyFlags & 0x62L) != 0) {


                    if (Dialog != null) {
                        // read Dialog.loading
                        DialogLoading = Dialog.loading;
                    }
                    updateRegistration(1, DialogLoading);


                    if (DialogLoading != null) {
                        // read Dialog.loading.get()
                        dialogLoadingGet = DialogLoading.get();
                    }
                if((dirtyFlags & 0x62L) != 0) {
                    if(dialogLoadingGet) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                    // read Dialog.loading.get() ? View.VISIBLE : View.GONE
                    DialogLoadingGetViewVISIBLEViewGONE = ((dialogLoadingGet) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x64L) != 0) {


                    if (Dialog != null) {
                        // read Dialog.tipMsg
                        DialogTipMsg = Dialog.tipMsg;
                    }
                    updateRegistration(2, DialogTipMsg);


                    if (DialogTipMsg != null) {
                        // read Dialog.tipMsg.get()
                        dialogTipMsgGet = DialogTipMsg.get();
                    }
            }
            // listBag and itemBinding are read together because the adapter needs both. Only
            // listBag is observed, so replacing itemBinding alone shows no change until bit 0x20
            // or 0x40 is set.
            if ((dirtyFlags & 0x68L) != 0) {

                    if (Dialog != null) {
                        // read Dialog.listBag
                        dialogListBag = Dialog.listBag;
                        // read Dialog.itemBinding
                        dialogItemBinding = Dialog.itemBinding;
                    }
                    updateRegistration(3, dialogListBag);
            }
            // A null or empty error text hides the error row (GONE); a text such as "timeout"
            // shows the row with that text. mboundView6 still receives the value, even when it is
            // null.
            if ((dirtyFlags & 0x70L) != 0) {


                    if (Dialog != null) {
                        // read Dialog.errMsg
                        DialogErrMsg = Dialog.errMsg;
                    }
                    updateRegistration(4, DialogErrMsg);


                    if (DialogErrMsg != null) {
                        // read Dialog.errMsg.get()
                        errMsgGet = DialogErrMsg.get();
                    }


                    // read TextUtils.isEmpty(Dialog.errMsg.get())
                    errMsgTextViewVISIBLEViewGONEJavaLangObjectNullDialogErrMsgEmpty = android.text.TextUtils.isEmpty(errMsgGet);
                if((dirtyFlags & 0x70L) != 0) {
                    if(errMsgTextViewVISIBLEViewGONEJavaLangObjectNullDialogErrMsgEmpty) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                    // read TextUtils.isEmpty(Dialog.errMsg.get()) ? View.GONE : View.VISIBLE
                    errMsgTextViewVISIBLEViewGONE = ((errMsgTextViewVISIBLEViewGONEJavaLangObjectNullDialogErrMsgEmpty) ? (View.GONE) : (View.VISIBLE));
            }
        }
        // All writes happen after all reads, and each write uses the same mask as the group that
        // read its value.
        if ((dirtyFlags & 0x61L) != 0) {
            this.mboundView01.setIco(dialogTipMsgIcoJavaLangObjectNull);
        }
        // The toast's no-background flag is a constant, so it is set only on a full refresh.
        if ((dirtyFlags & 0x40L) != 0) {
            this.mboundView01.setNoBg(true);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            this.mboundView01.setText(dialogTipMsgGet);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            // Slot 2 gets the dialog's closeClick and slot 3 gets its confirmClick; both calls
            // pass false as the last argument.
            com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView2, dialogDismissCommand, false);
            com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView3, errMsgTextViewTextDialogErrMsg, false);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            this.mboundView5.setVisibility(errMsgTextViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, errMsgGet);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            this.progressBar.setVisibility(DialogLoadingGetViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            // The four trailing nulls leave the adapter's optional arguments unset.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.recyclerView, dialogItemBinding, dialogListBag, null, null, null, null);
        }
        // Flushes the included binding last, after the setters above have marked it dirty.
        executeBindingsOn(mboundView01);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
