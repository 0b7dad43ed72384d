/*
 * Binds a PayStatusDialog's observable fields to the dialog_pay_status views: the title and its
 * color, the page title, the message, the button label, the status icon, the visibility of a
 * second image, and two click commands. Each change source sets one bit in mDirtyFlags: 0x1 suc,
 * 0x2 btn, 0x4 unknown, 0x8 pageTitle, 0x10 msg, 0x20 title, 0x40 a new dialog, 0x80 a full
 * refresh. requestRebind later runs executeBindings, which takes and clears those bits and updates
 * only the views whose mask overlaps them. Every update runs under the synchronized lock on this
 * binding.
 */
package com.zaldarel.szpos.tool.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;

import com.zaldarel.szpos.tool.BR;
import com.zaldarel.szpos.tool.R;
import com.zaldarel.szpos.tool.command.BindingCommand;

public class DialogPayStatusBindingPortImpl extends DialogPayStatusBinding  {

    /**
     * No included layouts, so mapBindings has nothing to expand.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds
            = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ly_tool_bar, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;

    /**
     * Starts with all bits set, so the first pass sees every mask as dirty even before the
     * constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public DialogPayStatusBindingPortImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks for 8 slots, indices 0 to 7, which covers the five private views, icoStatus at 3,
        // title at 4 and the toolbar at 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private DialogPayStatusBindingPortImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of observable fields tracked, ids 0 to 5, matching the cases in
        // onFieldChange and the updateRegistration calls.
        super(bindingComponent, root, 6
            , null
            , (android.widget.ImageView) bindings[3]
            , (android.widget.RelativeLayout) bindings[7]
            , null
            , null
            , (android.widget.TextView) bindings[4]
            );
        // Clears each mapped view's tag so the binding's own root tag set below is not confused
        // with it.
        this.icoStatus.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // Schedules the first full bind, so views show the dialog's values as soon as one is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Overwrites rather than ORs, because 0x80 lies inside every mask that executeBindings
        // tests, so every view is refreshed.
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any change is still waiting for executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.dialog == variableId) {
            setDialog((com.zaldarel.szpos.dialog.PayStatusDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setDialog(@Nullable com.zaldarel.szpos.dialog.PayStatusDialog Dialog) {
        // The field is stored before the bit is set, so a pass triggered by this call reads the
        // new dialog.
        this.mDialog = Dialog;
        synchronized(this) {
            // 0x40 lies inside every view mask, so a new dialog rebinds every view and
            // re-registers all six observables.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.dialog);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDialogSuc((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeDialogBtn((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeDialogUnknown((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeDialogPageTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeDialogMsg((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeDialogTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDialogSuc(androidx.databinding.ObservableBoolean Dialog, int fieldId) {
        // Only a BR._all notice marks suc dirty; an ObservableBoolean's set reports that id, and
        // any other id is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogBtn(androidx.databinding.ObservableField<java.lang.String> Dialog, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogUnknown(androidx.databinding.ObservableBoolean Dialog, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogPageTitle(androidx.databinding.ObservableField<java.lang.String> Dialog, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogMsg(androidx.databinding.ObservableField<java.lang.String> Dialog, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogTitle(androidx.databinding.ObservableField<java.lang.String> Dialog, int fieldId) {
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
        long dirtyFlags = 0;
        // Takes and clears the bits in one locked step, so a change made while this pass runs sets
        // fresh bits and gets its own pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.graphics.drawable.Drawable dialogSucDialogPayOkLargeDialogErrLargeDialogUnknown = null;
        boolean dialogSucGetValue = false;
        androidx.databinding.ObservableBoolean dialogUnknown = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxDialogUnknown = false;
        int dialogSucDialogErrLargeDialogUnknownViewGONEViewVISIBLE = 0;
        androidx.databinding.ObservableField<java.lang.String> dialogBtn = null;
        androidx.databinding.ObservableField<java.lang.String> dialogPageTitle = null;
        java.lang.String dialogPageTitleGet = null;
        java.lang.String dialogMsgGet = null;
        java.lang.String dialogBtnGet = null;
        com.zaldarel.szpos.dialog.PayStatusDialog Dialog = mDialog;
        BindingCommand dialogBackOnClickCommand = null;
        androidx.databinding.ObservableField<java.lang.String> dialogTitle = null;
        androidx.databinding.ObservableBoolean dialogSuc = null;
        java.lang.String dialogTitleGet = null;
        android.graphics.drawable.Drawable AppCompatResourcesGetDrawableIcoStatusGetContextDialogPayOkLargeDialogErrLargeDialogUnknown = null;
        java.lang.String stringSure = null;
        BindingCommand dialogSureOnClickCommand = null;
        androidx.databinding.ObservableField<java.lang.String> dialogMsg = null;
        int BooleanDialogSucViewGONEViewVISIBLE = 0;

        // 0xff covers all eight change bits; bits from 0x100 upward are set only on the local copy
        // and never reach mDirtyFlags.
        if ((dirtyFlags & 0xffL) != 0) {


            // 0xc5 means suc, unknown, a new dialog or a full refresh, the sources that decide the
            // status icon.
            if ((dirtyFlags & 0xc5L) != 0) {
                if (Dialog != null) {
                    // read Dialog.suc
                    dialogSuc = Dialog.suc;
                }
                // Registers suc as field 0, so later sets call back into onFieldChange; a null
                // dialog leaves it null and the read below falls back to false.
                updateRegistration(0, dialogSuc);


                if (dialogSuc != null) {
                    // read Dialog.suc.get()
                    dialogSucGetValue = dialogSuc.get();
                }
                // 0x4000 records that suc is false, which later tells the code to read unknown and
                // load its drawable.
                if(dialogSucGetValue) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
            if ((dirtyFlags & 0xc1L) != 0) {
                if((dirtyFlags & 0xc1L) != 0) {
                    if(dialogSucGetValue) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }


                    // read Dialog.suc.get() ? @color/green_32d : @color/black_11
                    BooleanDialogSucViewGONEViewVISIBLE = ((dialogSucGetValue) ? (getColorFromResource(title, R.color.green_32d)) : (getColorFromResource(title, R.color.black_11)));
            }
            if ((dirtyFlags & 0xc2L) != 0) {
                    if (Dialog != null) {
                        // read Dialog.btn
                        dialogBtn = Dialog.btn;
                    }
                    updateRegistration(1, dialogBtn);


                    if (dialogBtn != null) {
                        // read Dialog.btn.get()
                        dialogBtnGet = dialogBtn.get();
                    }


                    // read (Dialog.btn.get())==(null)
                    boolean dialogBtnGetNull = (dialogBtnGet)==(null);
                if((dirtyFlags & 0xc2L) != 0) {
                    if(dialogBtnGetNull) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }


                    // read (Dialog.btn.get())==(null)? (@string/sure):(Dialog.btn.get())
                    stringSure = ((dialogBtnGetNull) ? (mboundView6.getResources().getString(R.string.sure)) : (dialogBtnGet));
            }
            if ((dirtyFlags & 0xc4L) != 0) {
                    if (Dialog != null) {
                        // read Dialog.unknown
                        dialogUnknown = Dialog.unknown;
                    }
                    // Registers unknown as field 2, so changes to it reach onChangeDialogUnknown.
                    updateRegistration(2, dialogUnknown);


                    if (dialogUnknown != null) {
                        // read Dialog.unknown.get()
                        androidxDatabindingViewDataBindingSafeUnboxDialogUnknown = dialogUnknown.get();
                    }
                if((dirtyFlags & 0xc4L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxDialogUnknown) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                if((dirtyFlags & 0x4000L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxDialogUnknown) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }


                    // read Dialog.unknown.get() ? View.VISIBLE : View.GONE
                    dialogSucDialogErrLargeDialogUnknownViewGONEViewVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxDialogUnknown) ? (View.VISIBLE) : (View.GONE));
                }
            if ((dirtyFlags & 0xc8L) != 0) {
                    if (Dialog != null) {
                        // read Dialog.pageTitle
                        dialogPageTitle = Dialog.pageTitle;
                    }
                    updateRegistration(3, dialogPageTitle);


                    if (dialogPageTitle != null) {
                        // read Dialog.pageTitle.get()
                        dialogPageTitleGet = dialogPageTitle.get();
                    }
            }
            // The two commands are plain fields, not observables, so only a new dialog or a full
            // refresh rereads them.
            if ((dirtyFlags & 0xc0L) != 0) {
                    if (Dialog != null) {
                        // read Dialog.backOnClickCommand
                        dialogBackOnClickCommand = Dialog.backOnClickCommand;
                        // read Dialog.sureOnClickCommand
                        dialogSureOnClickCommand = Dialog.sureOnClickCommand;
                    }
            }
            if ((dirtyFlags & 0xd0L) != 0) {
                    if (Dialog != null) {
                        // read Dialog.msg
                        dialogMsg = Dialog.msg;
                    }
                    updateRegistration(4, dialogMsg);


                    if (dialogMsg != null) {
                        // read Dialog.msg.get()
                        dialogMsgGet = dialogMsg.get();
                    }
            }
            if ((dirtyFlags & 0xe0L) != 0) {
                    if (Dialog != null) {
                        // read Dialog.title
                        dialogTitle = Dialog.title;
                    }
                    updateRegistration(5, dialogTitle);


                    if (dialogTitle != null) {
                        // read Dialog.title.get()
                        dialogTitleGet = dialogTitle.get();
                    }
            }
        }
        // Runs only when suc was false; reads unknown again and registers it, since a change to
        // suc alone did not read it in the 0xc4 block.
        if ((dirtyFlags & 0x4000L) != 0) {

                if (Dialog != null) {
                    // read Dialog.unknown
                    dialogUnknown = Dialog.unknown;
                }
                updateRegistration(2, dialogUnknown);


                if (dialogUnknown != null) {
                    // read Dialog.unknown.get()
                    androidxDatabindingViewDataBindingSafeUnboxDialogUnknown = dialogUnknown.get();
                }
            if((dirtyFlags & 0xc4L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxDialogUnknown) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0x4000L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxDialogUnknown) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }


                // read Dialog.unknown.get() ? @drawable/pay_unknown_large : @drawable/pay_err_large
                AppCompatResourcesGetDrawableIcoStatusGetContextDialogPayOkLargeDialogErrLargeDialogUnknown = AppCompatResources.getDrawable(icoStatus.getContext(), ((androidxDatabindingViewDataBindingSafeUnboxDialogUnknown) ? (R.drawable.pay_unknown_large) : (R.drawable.pay_err_large)));
        }
        if ((dirtyFlags & 0xc5L) != 0) {
                // read Dialog.suc.get() ? @drawable/pay_suc_large : (unknown or error drawable)
                dialogSucDialogPayOkLargeDialogErrLargeDialogUnknown = ((dialogSucGetValue) ? (AppCompatResources.getDrawable(icoStatus.getContext(), R.drawable.pay_suc_large)) : (AppCompatResourcesGetDrawableIcoStatusGetContextDialogPayOkLargeDialogErrLargeDialogUnknown));
        }
        if ((dirtyFlags & 0xc5L) != 0) {

                ImageViewBindingAdapter.setImageDrawable(this.icoStatus, dialogSucDialogPayOkLargeDialogErrLargeDialogUnknown);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, dialogPageTitleGet);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

                this.mboundView2.setVisibility(dialogSucDialogErrLargeDialogUnknownViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0xc0L) != 0) {

                // Hands both click commands to the project's view adapter; the false argument is
                // passed as is for each view.
                com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView2, dialogBackOnClickCommand, false);
                com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView6, dialogSureOnClickCommand, false);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, dialogMsgGet);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, stringSure);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, dialogTitleGet);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

                // The variable holds the color chosen above, not a visibility value.
                this.title.setTextColor(BooleanDialogSucViewGONEViewVISIBLE);
        }
    }
}
