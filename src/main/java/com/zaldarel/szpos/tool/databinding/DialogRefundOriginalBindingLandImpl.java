/*
 * Binds a refund dialog object's observable members to a landscape dialog layout. The views and
 * two included layouts are mapped into fields once, and seven observable members of the dialog are
 * watched. Any trigger only sets bits in mDirtyFlags and schedules a rebind: a new dialog through
 * setDialog, an observable firing, or invalidateAll. executeBindings later snapshots and clears
 * those bits, reads only the dialog members the bits cover, and writes only the matching views.
 * Theme colours and backgrounds are read only on a full rebind, and the included bindings are
 * invalidated, given the lifecycle owner and executed together with this one.
 */
package com.zaldarel.szpos.tool.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zaldarel.szpos.tool.BR;

public class DialogRefundOriginalBindingLandImpl extends DialogRefundOriginalBinding {

    /**
     * Describes the two included layouts, which are attached under the root at slot 0 and whose
     * bindings land in slots 14 and 15 of the 17-slot bindings array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views found only by their id rather than by a binding tag: lyBtns is placed in slot 16 so
     * the superclass can receive it without any expression bound to it.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 17 matches the array size given to mapBindings in the public constructor; every slot
        // index used below (0 to 16) must stay within it.
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        // The names, slot indexes and layout ids are parallel arrays: content_dialog_bg goes to
        // slot 14 and toast_my to slot 15, and the casts in the private constructor rely on
        // exactly this placement.
        sIncludes.setIncludes(0, 
            new String[] {"content_dialog_bg", "toast_my"},
            new int[] {14, 15},
            new int[] {com.zaldarel.szpos.tool.R.layout.content_dialog_bg,
                com.zaldarel.szpos.tool.R.layout.toast_my});
        // lyBtns is the only entry, so slot 16 is the only view reached by id alone.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.zaldarel.szpos.tool.R.id.lyBtns, 16);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout dialogRoot;
    @NonNull
    private final com.zaldarel.szpos.tool.databinding.ContentDialogBgBinding mboundView141;
    @NonNull
    private final com.zaldarel.szpos.tool.databinding.ToastMyBinding mboundView151;
    @NonNull
    private final android.widget.LinearLayout mboundView11;
    @NonNull
    private final android.widget.TextView mboundView12;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.LinearLayout mboundView8;
    // 0x1..0x40: observable fields of the dialog, 0x80: dialog variable, 0x100: full rebind
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings walks the inflated root and fills a 17-element array, using sIncludes and
     * sViewsWithIds to know which slots hold included bindings and which hold id-only views.
     */
    public DialogRefundOriginalBindingLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast must agree with the slot filled by mapBindings; a layout change that moves a view
     * to another slot gives a ClassCastException or a wrong view here.
     */
    private DialogRefundOriginalBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 is the number of local observable slots, matching localFieldId 0 to 6 in
        // onFieldChange and the ids passed to updateRegistration in executeBindings.
        super(bindingComponent, root, 7
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[16]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.TextView) bindings[1]
            );
        // Clearing each bound view's tag after mapping frees the tag that mapBindings used to
        // locate the view, so app code can use view tags freely.
        this.bgTitle.setTag(null);
        this.btnBack.setTag(null);
        this.btnContinue.setTag(null);
        this.btnSure.setTag(null);
        this.contentLayout.setTag(null);
        // setContainedBinding ties the included binding to this one, so it is managed as part of
        // this binding rather than on its own.
        this.mboundView141 = (com.zaldarel.szpos.tool.databinding.ContentDialogBgBinding) bindings[14];
        setContainedBinding(this.mboundView141);
        this.dialogRoot = (android.widget.RelativeLayout) bindings[0];
        this.dialogRoot.setTag(null);
        this.mboundView151 = (com.zaldarel.szpos.tool.databinding.ToastMyBinding) bindings[15];
        setContainedBinding(this.mboundView151);
        this.mboundView11 = (android.widget.LinearLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (android.widget.LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.recyclerView.setTag(null);
        this.tvTitle.setTag(null);
        // The root is tagged with this binding so it can be looked up again from the view;
        // invalidateAll then schedules the first full bind.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Assigns 0x100 instead of OR-ing it, which replaces the all-ones starting value and any
     * pending bits with the single full-rebind bit; executeBindings treats 0x100 as covering every
     * group.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x100L;
        }
        // The included bindings keep their own dirty state, so they must be invalidated separately
        // or their views would keep stale values after a full rebind.
        mboundView141.invalidateAll();
        mboundView151.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work when this binding or either included binding still has dirty bits; the
     * two included bindings are checked only when this one has none.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView141.hasPendingBindings()) {
            return true;
        }
        if (mboundView151.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only BR.dialog is accepted, and true means the variable was taken; any other id returns
     * false and changes nothing. A value of the wrong type for BR.dialog throws ClassCastException
     * at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.dialog == variableId) {
            setDialog((com.zaldarel.szpos.dialog.RefundOriginalDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The new dialog is stored before the dirty bit is set, so a rebind that runs right after sees
     * it. Bit 0x80 is part of every group mask (0x1ff, 0x185, 0x180 and so on), so a new dialog
     * rereads all of its members and re-registers all listeners.
     */
    @Override
    public void setDialog(@Nullable com.zaldarel.szpos.dialog.RefundOriginalDialog Dialog) {
        this.mDialog = Dialog;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        // Listeners of this binding are told the dialog property changed before the rebind is
        // requested.
        notifyPropertyChanged(BR.dialog);
        super.requestRebind();
    }

    /**
     * The owner is passed on to both included bindings, so they follow the same lifecycle as this
     * one.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView141.setLifecycleOwner(lifecycleOwner);
        mboundView151.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * localFieldId is the id given to updateRegistration for that observable, so slot 0 is
     * continueRefund, 1 tipMsgIco, 2 inProcess, 3 bgAlpha, 4 btnSure, 5 tipMsg and 6
     * listPayRecord. Returning true tells the caller a rebind is needed; an unknown id returns
     * false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDialogContinueRefund((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeDialogTipMsgIco((androidx.databinding.ObservableField<com.zaldarel.szpos.tool.APPConstance.NoticeIcon>) object, fieldId);
            case 2 :
                return onChangeDialogInProcess((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeDialogBgAlpha((androidx.databinding.ObservableFloat) object, fieldId);
            case 4 :
                return onChangeDialogBtnSure((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeDialogTipMsg((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeDialogListPayRecord((androidx.databinding.ObservableList<com.zaldarel.szpos.viewmodel.pay.RefundOriginalItemViewModel>) object, fieldId);
        }
        return false;
    }
    /**
     * Each of these handlers sets only its own bit from 0x1 to 0x40, and only when fieldId is
     * BR._all. A change reported under any other field id is ignored and returns false, so no
     * rebind follows.
     */
    private boolean onChangeDialogContinueRefund(androidx.databinding.ObservableBoolean Dialog, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogTipMsgIco(androidx.databinding.ObservableField<com.zaldarel.szpos.tool.APPConstance.NoticeIcon> Dialog, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogInProcess(androidx.databinding.ObservableBoolean Dialog, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogBgAlpha(androidx.databinding.ObservableFloat Dialog, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogBtnSure(androidx.databinding.ObservableField<java.lang.String> Dialog, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogTipMsg(androidx.databinding.ObservableField<java.lang.String> Dialog, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogListPayRecord(androidx.databinding.ObservableList<com.zaldarel.szpos.viewmodel.pay.RefundOriginalItemViewModel> Dialog, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs in two phases: first it reads values from the dialog for each dirty group, then it
     * writes the views for each group. Bits above 0x100 are never stored in mDirtyFlags; they only
     * mark branches taken in this pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and reset happen under the same lock the setters use, so a change that
        // arrives during this pass sets a fresh bit and gets its own later rebind rather than
        // being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.graphics.drawable.Drawable dialogTitleBackgroundImpl2 = null;
        androidx.databinding.ObservableBoolean dialogInProcess = null;
        boolean dialogInProcessBoolean = false;
        boolean dialogInProcessBooleanValue = false;
        boolean dialogContinueRefundBoolean = false;
        int dialogContinueRefundVISIBLEGONE = 0;
        com.zaldarel.szpos.tool.command.BindingCommand dialogContinueRefundOnClickCommand = null;
        int dialogInProcessBooleanValueVISIBLEGONE2 = 0;
        int dialogInProcessBooleanValueVISIBLEGONE1 = 0;
        androidx.databinding.ObservableField<com.zaldarel.szpos.tool.APPConstance.NoticeIcon> dialogTipMsgIco = null;
        androidx.databinding.ObservableField<java.lang.String> dialogBtnSure = null;
        androidx.databinding.ObservableList<com.zaldarel.szpos.viewmodel.pay.RefundOriginalItemViewModel> dialogListPayRecord = null;
        int dialogColor = 0;
        com.zaldarel.szpos.tool.command.BindingCommand dialogCloseOnClickCommand = null;
        androidx.databinding.ObservableFloat dialogBgAlpha = null;
        com.zaldarel.szpos.dialog.RefundOriginalDialog dialog = mDialog;
        me.tatarka.bindingcollectionadapter2.ItemBinding dialogItemBindingPayRecord = null;
        androidx.databinding.ObservableBoolean dialogContinueRefund = null;
        java.lang.String dialogBtnSureComposerLocalResourcesGetStringRString1DialogBtnSureGet = null;
        int positiveBtnTxtColor = 0;
        java.lang.String dialogBtnSureComposerLocalResourcesGetStringRString = null;
        com.zaldarel.szpos.tool.APPConstance.NoticeIcon dialogTipMsgIcoGet = null;
        com.zaldarel.szpos.tool.command.BindingCommand dialogSureOnClickCommand = null;
        java.lang.String dialogTipMsgGet = null;
        int dialogTextColor = 0;
        androidx.databinding.ObservableField<java.lang.String> dialogTipMsg = null;
        boolean darkMode = false;
        android.graphics.drawable.Drawable dialogTitleBackgroundImpl1 = null;
        android.graphics.drawable.GradientDrawable dialogContentBackgroundImpl = null;
        float dialogBgAlphaGet = 0f;
        java.lang.String dialogBtnSureGet = null;

        // 0x1ff covers the nine stored bits, so none of the dialog members is read unless
        // something is dirty.
        if ((dirtyFlags & 0x1ffL) != 0) {


            // 0x185 combines full rebind, the dialog, inProcess and continueRefund, because
            // continueRefund decides both its own button's visibility and whether inProcess
            // matters for the two button rows.
            if ((dirtyFlags & 0x185L) != 0) {
                    if (dialog != null) {
                        // read dialog.continueRefund
                        dialogContinueRefund = dialog.continueRefund;
                    }
                // Registers continueRefund as local observable 0, which routes its changes to
                // onChangeDialogContinueRefund. When the dialog is null the null is passed, which
                // drops any earlier listener.
                updateRegistration(0, dialogContinueRefund);


                if (dialogContinueRefund != null) {
                    // read dialog.continueRefund.get()
                    dialogContinueRefundBoolean = dialogContinueRefund.get();
                }
                // The 0x200/0x400 and 0x8000/0x20000/0x10000/0x40000 bits record which branch
                // continueRefund took. Later code reads 0x8000 and 0x20000 to decide whether
                // inProcess must be read.
                if((dirtyFlags & 0x181L) != 0) {
                    if(dialogContinueRefundBoolean) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                if((dirtyFlags & 0x185L) != 0) {
                    if(dialogContinueRefundBoolean) {
                            dirtyFlags |= 0x10000L;
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                            dirtyFlags |= 0x20000L;
                    }
                }
                if ((dirtyFlags & 0x181L) != 0) {
                    // read dialog.continueRefund.get() ? View.VISIBLE : View.GONE
                    dialogContinueRefundVISIBLEGONE = ((dialogContinueRefundBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
            }
            // tipMsgIco is read for full, dialog or its own 0x2 change, and the icon is handed to
            // the included toast binding during the apply phase.
            if ((dirtyFlags & 0x182L) != 0) {
                    if (dialog != null) {
                        // read dialog.tipMsgIco
                        dialogTipMsgIco = dialog.tipMsgIco;
                    }
                updateRegistration(1, dialogTipMsgIco);
                if (dialogTipMsgIco != null) {
                    // read dialog.tipMsgIco.get()
                    dialogTipMsgIcoGet = dialogTipMsgIco.get();
                }
            }
            // The three click commands are plain members, not observables, so they are reread only
            // for a new dialog or a full rebind (0x180).
            if ((dirtyFlags & 0x180L) != 0) {

                    if (dialog != null) {
                        // read dialog.sureOnClickCommand
                        dialogSureOnClickCommand = dialog.sureOnClickCommand;
                        // read dialog.closeOnClickCommand
                        dialogCloseOnClickCommand = dialog.closeOnClickCommand;
                        // read dialog.continueRefundOnClickCommand
                        dialogContinueRefundOnClickCommand = dialog.continueRefundOnClickCommand;
                    }
            }
            // itemBindingPayRecord is read with listPayRecord, but only the list is registered, as
            // slot 6. A change that fires on the list therefore refreshes the adapter, while a new
            // itemBinding is seen only after setDialog or invalidateAll.
            if ((dirtyFlags & 0x1c0L) != 0) {

                    if (dialog != null) {
                        // read dialog.itemBindingPayRecord and dialog.listPayRecord
                        dialogItemBindingPayRecord = dialog.itemBindingPayRecord;
                        dialogListPayRecord = dialog.listPayRecord;
                    }
                    updateRegistration(6, dialogListPayRecord);
            }
            // bgAlpha is read for full, dialog or its own 0x8 change and defaults to 0f when the
            // dialog or the field is null.
            if ((dirtyFlags & 0x188L) != 0) {

                    if (dialog != null) {
                        // read dialog.bgAlpha
                        dialogBgAlpha = dialog.bgAlpha;
                    }
                updateRegistration(3, dialogBgAlpha);


                if (dialogBgAlpha != null) {
                    // read dialog.bgAlpha.get()
                    dialogBgAlphaGet = dialogBgAlpha.get();
                }
            }
            // Both button captions are built from one btnSure value: the continue button gets the
            // refund_continue string plus btnSure and the sure button gets the refund string plus
            // btnSure. By Java string concatenation, a null btnSure value is appended as the text
            // null.
            if ((dirtyFlags & 0x190L) != 0) {

                    if (dialog != null) {
                        // read dialog.btnSure
                        dialogBtnSure = dialog.btnSure;
                    }
                updateRegistration(4, dialogBtnSure);


                if (dialogBtnSure != null) {
                    // read dialog.btnSure.get()
                    dialogBtnSureGet = dialogBtnSure.get();
                }


                // read @string/refund_continue + dialog.btnSure.get()
                dialogBtnSureComposerLocalResourcesGetStringRString1DialogBtnSureGet = btnContinue.getResources().getString(com.zaldarel.szpos.tool.R.string.refund_continue) + dialogBtnSureGet;
                // read @string/refund + dialog.btnSure.get()
                dialogBtnSureComposerLocalResourcesGetStringRString = btnSure.getResources().getString(com.zaldarel.szpos.tool.R.string.refund) + dialogBtnSureGet;
            }
            // tipMsg feeds the toast text and defaults to null when the dialog or field is absent.
            if ((dirtyFlags & 0x1a0L) != 0) {

                    if (dialog != null) {
                        // read dialog.tipMsg
                        dialogTipMsg = dialog.tipMsg;
                    }
                updateRegistration(5, dialogTipMsg);
                if (dialogTipMsg != null) {
                    // read dialog.tipMsg.get()
                    dialogTipMsgGet = dialogTipMsg.get();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x28000L) != 0) {

                // This block runs only when 0x8000 or 0x20000 was set, which happens only when
                // continueRefund was false. So inProcess is read and its slot 2 registration
                // updated only in that case; while continueRefund is true, the inProcess value is
                // not read here.
                if (dialog != null) {
                    // read dialog.inProcess
                    dialogInProcess = dialog.inProcess;
                }
            updateRegistration(2, dialogInProcess);


            if (dialogInProcess != null) {
                // read dialog.inProcess.get()
                dialogInProcessBoolean = dialogInProcess.get();
            }
            // Bit 0x8000 also comes only from the continueRefund false branch, so
            // dialogInProcessBooleanValue holds the inverse of inProcess just then. Example:
            // continueRefund false and inProcess true gives the value false.
            if ((dirtyFlags & 0x8000L) != 0) {
                    // read !dialog.inProcess.get()
                    dialogInProcessBooleanValue = !dialogInProcessBoolean;
            }
            }
        // Worked case: continueRefund false and inProcess true gives the first flag false and the
        // second true, so mboundView11 is VISIBLE and mboundView8 is GONE. If continueRefund is
        // false and the dialog is null, inProcess reads as false, so mboundView11 is GONE and
        // mboundView8 is VISIBLE.
        if ((dirtyFlags & 0x185L) != 0) {

                // while a refund is being continued both button rows are hidden
                if (dialogContinueRefundBoolean) {
                        dialogInProcessBooleanValue = true;
                        dialogInProcessBoolean = true;
                }

                // These 0x80000/0x100000 and 0x800/0x1000 bits only record the branch; the
                // visibilities are computed right after from the two flags directly.
                if((dirtyFlags & 0x185L) != 0) {
                    if(dialogInProcessBooleanValue) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }
                if((dirtyFlags & 0x185L) != 0) {
                    if(dialogInProcessBoolean) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                    // read dialog.continueRefund.get() || !dialog.inProcess.get() ? View.GONE : View.VISIBLE
                    dialogInProcessBooleanValueVISIBLEGONE1 = ((dialogInProcessBooleanValue) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // read dialog.continueRefund.get() || dialog.inProcess.get() ? View.GONE : View.VISIBLE
                    dialogInProcessBooleanValueVISIBLEGONE2 = ((dialogInProcessBoolean) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    }
        // Theme values come from static ThemeMode calls and are read only on a full rebind
        // (0x100). A theme change therefore reaches these views only after invalidateAll, not
        // after setDialog or a field change.
        if ((dirtyFlags & 0x100L) != 0) {

                // read ThemeMode.getDialogTitleBG()
                dialogTitleBackgroundImpl2 = com.zaldarel.szpos.tool.ThemeMode.getDialogTitleBG();
                // read ThemeMode.textColor()
                dialogColor = com.zaldarel.szpos.tool.ThemeMode.textColor();
                // read ThemeMode.getText()
                dialogTextColor = com.zaldarel.szpos.tool.ThemeMode.getText();
                // read ThemeMode.getDialogContentBG()
                dialogContentBackgroundImpl = com.zaldarel.szpos.tool.ThemeMode.getDialogContentBG();
                // read ThemeMode.positiveBtnTxtColor()
                positiveBtnTxtColor = com.zaldarel.szpos.tool.ThemeMode.positiveBtnTxtColor();
                // read ThemeMode.darkMode()
                darkMode = com.zaldarel.szpos.tool.ThemeMode.darkMode();
            // The 0x2000/0x4000 bits mark the chosen branch; darkMode itself picks which of the
            // two title drawables is loaded from bgTitle's context.
            if((dirtyFlags & 0x100L) != 0) {
                if(darkMode) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }


            // read ThemeMode.darkMode() ? @drawable/bg_round_2_11820 : @drawable/base_round_2_e5
            dialogTitleBackgroundImpl1 = ((darkMode) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(bgTitle.getContext(), com.zaldarel.szpos.tool.R.drawable.bg_round_2_11820)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(bgTitle.getContext(), com.zaldarel.szpos.tool.R.drawable.base_round_2_e5)));
        }

        // batch finished
        if ((dirtyFlags & 0x100L) != 0) {

            // Full-rebind writes: title backgrounds, text colours, the fixed setRoundByteRes flags
            // for the three buttons and the no-background flag on the toast. None of these depend
            // on the dialog object.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.bgTitle, dialogTitleBackgroundImpl1);
            this.btnBack.setTextColor(dialogTextColor);
            com.zaldarel.szpos.binding.viewadapter.appcompattextview.ViewAdapter.setRoundByteRes(this.btnBack, false, true);
            this.btnContinue.setTextColor(positiveBtnTxtColor);
            com.zaldarel.szpos.binding.viewadapter.appcompattextview.ViewAdapter.setRoundByteRes(this.btnContinue, false, false);
            this.btnSure.setTextColor(positiveBtnTxtColor);
            com.zaldarel.szpos.binding.viewadapter.appcompattextview.ViewAdapter.setRoundByteRes(this.btnSure, false, false);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.contentLayout, dialogContentBackgroundImpl);
            // Sets a value on the included toast binding; it reaches that binding's views when
            // executeBindingsOn runs at the end of this method.
            this.mboundView151.setNoBg(true);
            this.mboundView12.setTextColor(dialogColor);
            this.mboundView4.setTextColor(dialogColor);
            this.mboundView5.setTextColor(dialogColor);
            this.mboundView6.setTextColor(dialogColor);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.tvTitle, dialogTitleBackgroundImpl2);
            this.tvTitle.setTextColor(dialogTextColor);
        }
        // Both button rows are written together, because continueRefund and inProcess both feed
        // each visibility.
        if ((dirtyFlags & 0x185L) != 0) {

            this.mboundView11.setVisibility(dialogInProcessBooleanValueVISIBLEGONE1);
            this.mboundView8.setVisibility(dialogInProcessBooleanValueVISIBLEGONE2);
        }
        // Each button gets its command for full or dialog changes; a null dialog passes null
        // commands.
        if ((dirtyFlags & 0x180L) != 0) {

            com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter.onClickCommand(this.btnBack, dialogCloseOnClickCommand, false);
            com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter.onClickCommand(this.btnContinue, dialogContinueRefundOnClickCommand, false);
            com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter.onClickCommand(this.btnSure, dialogSureOnClickCommand, false);
        }
        // Both captions depend on the single btnSure value, so they are always updated as a pair.
        if ((dirtyFlags & 0x190L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnContinue, dialogBtnSureComposerLocalResourcesGetStringRString1DialogBtnSureGet);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnSure, dialogBtnSureComposerLocalResourcesGetStringRString);
        }
        // The continue button is VISIBLE only while continueRefund is true, and GONE otherwise,
        // including when the dialog is null.
        if ((dirtyFlags & 0x181L) != 0) {

            this.btnContinue.setVisibility(dialogContinueRefundVISIBLEGONE);
        }
        // The alpha goes to the included background binding and takes effect when that binding
        // executes below.
        if ((dirtyFlags & 0x188L) != 0) {

            this.mboundView141.setBgAlpha(dialogBgAlphaGet);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            this.mboundView151.setIco(dialogTipMsgIcoGet);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            this.mboundView151.setText(dialogTipMsgGet);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {

            // The recycler adapter is set from the item binding and list read above; the remaining
            // adapter options are passed as null.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.recyclerView, dialogItemBindingPayRecord, dialogListPayRecord, null, null, null, null);
        }
        // The included bindings are executed last, so the values set on them earlier in this pass
        // (alpha, icon, text, no-background) are applied in the same frame.
        executeBindingsOn(mboundView141);
        executeBindingsOn(mboundView151);
    }
}
