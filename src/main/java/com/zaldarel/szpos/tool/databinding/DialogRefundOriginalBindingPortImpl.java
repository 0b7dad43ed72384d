/*
 * Binds the refund-original dialog layout to a RefundOriginalDialog. setDialog stores the dialog,
 * and six observable fields read from it (continueRefund, tipMsgIco, inProcess, bgAlpha, tipMsg,
 * listPayRecord) each own one bit in mDirtyFlags. Setters and change callbacks only set bits and
 * request a rebind. executeBindings later copies and clears the bits, then pushes values into the
 * three buttons, two LinearLayouts, the TextView, the RecyclerView adapter and the two included
 * layouts. Bit 0x40 marks a new dialog and 0x80 a full invalidation; the per-field masks include
 * both, so either one recomputes every value tied to the dialog.
 */
package com.zaldarel.szpos.tool.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zaldarel.szpos.tool.BR;
import com.zaldarel.szpos.tool.R;

public class DialogRefundOriginalBindingPortImpl extends DialogRefundOriginalBinding  {

    /**
     * Slot 0, the root, hosts two included layouts, content_dialog_bg and toast_my, whose bindings
     * land in slots 8 and 9 of the bindings array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views found by id rather than by binding tag: the title, the content layout and the button
     * row go into slots 10, 11 and 12.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The 13 here must equal the slot count passed to mapBindings in the public constructor,
        // or the included bindings and id views would not fit the array.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(0,
            new String[] {"content_dialog_bg", "toast_my"},
            new int[] {8, 9},
            new int[] {R.layout.content_dialog_bg,
                R.layout.toast_my});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 10);
        sViewsWithIds.put(R.id.content_layout, 11);
        sViewsWithIds.put(R.id.lyBtns, 12);
    }
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @NonNull
    private final android.widget.TextView textView6;
    /**
     * Binding of the included toast_my layout; it receives the tip icon, the tip text and setNoBg,
     * and runs through executeBindingsOn at the end of each pass.
     */
    @Nullable
    private final com.zaldarel.szpos.tool.databinding.ToastMyBinding mboundView91;
    /**
     * GONE whenever continueRefund or inProcess is true; see the worked cases in executeBindings.
     */
    @NonNull
    private final android.widget.LinearLayout layout2;
    /**
     * GONE unless continueRefund is false and inProcess is true.
     */
    @NonNull
    private final android.widget.LinearLayout layout5;

    /**
     * Binding of the included content_dialog_bg layout; only its background alpha is set from
     * here.
     */
    private final com.zaldarel.szpos.tool.databinding.ContentDialogBgBinding mboundView81;

    /**
     * mapBindings walks the inflated tree once and returns one slot per bound view or included
     * binding, indexed as sIncludes and sViewsWithIds lay out.
     */
    public DialogRefundOriginalBindingPortImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private DialogRefundOriginalBindingPortImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of observable local fields, matching ids 0 to 5 used by
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 6
            , null
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.TextView) bindings[10]
            );
        // The tags that let mapBindings locate these views are cleared once the views are mapped.
        this.btnBack.setTag(null);
        this.btnContinue.setTag(null);
        this.btnSure.setTag(null);
        this.mboundView81 = (com.zaldarel.szpos.tool.databinding.ContentDialogBgBinding) bindings[8];
        // Marking the included binding as contained makes it part of this binding, so its work is
        // tied to this one.
        setContainedBinding(this.mboundView81);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.mboundView91 = (com.zaldarel.szpos.tool.databinding.ToastMyBinding) bindings[9];
        setContainedBinding(this.mboundView91);
        this.layout2 = (android.widget.LinearLayout) bindings[2];
        this.layout2.setTag(null);
        this.layout5 = (android.widget.LinearLayout) bindings[5];
        this.layout5.setTag(null);
        this.textView6 = (android.widget.TextView) bindings[6];
        this.textView6.setTag(null);
        this.recyclerView.setTag(null);
        // Stores this binding on the root view so a later bind on the same view finds it.
        setRootTag(root);
        // Sets the full-invalidation bit so the first executeBindings pass fills every view, theme
        // colours included.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing is enough: 0x80 alone matches every mask in
                // executeBindings except 0x5000, and that one is reached through bits added during
                // the pass.
                mDirtyFlags = 0x80L;
        }
        // Included bindings keep their own dirty state, so each is invalidated separately.
        mboundView81.invalidateAll();
        mboundView91.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either included layout counts as well, since executeBindings runs both
        // of them.
        if (mboundView81.hasPendingBindings()) {
            return true;
        }
        if (mboundView91.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.dialog is handled; any other id returns false so the caller learns the variable
        // is not part of this layout. A value of the wrong type fails the cast with
        // ClassCastException.
        boolean variableSet = true;
        if (BR.dialog == variableId) {
            setDialog((com.zaldarel.szpos.dialog.RefundOriginalDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDialog(@Nullable com.zaldarel.szpos.dialog.RefundOriginalDialog Dialog) {
        this.mDialog = Dialog;
        synchronized(this) {
            // 0x40 marks a new dialog object; every observable is then re-read and re-registered
            // because each field mask includes 0x40.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.dialog);
        // Schedules executeBindings instead of running it now, so several setter calls collapse
        // into one pass.
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included layouts get the same owner as this binding.
        this.mboundView81.setLifecycleOwner(lifecycleOwner);
        this.mboundView91.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateRegistration for that observable, so case n sets
        // dirty bit 1 << n: continueRefund 0x1, tipMsgIco 0x2, inProcess 0x4, bgAlpha 0x8, tipMsg
        // 0x10, listPayRecord 0x20.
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
                return onChangeDialogTipMsg((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeDialogListPayRecord((androidx.databinding.ObservableList<com.zaldarel.szpos.viewmodel.pay.RefundOriginalItemViewModel>) object, fieldId);
        }
        // An unknown id reports no change, so no rebind is scheduled.
        return false;
    }
    /**
     * Reacts only to BR._all; returning true tells the base class the change matters and a rebind
     * is needed.
     */
    private boolean onChangeDialogContinueRefund(androidx.databinding.ObservableBoolean Dialog_continueRefund, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern with bit 0x2, which only the toast icon depends on.
     */
    private boolean onChangeDialogTipMsgIco(androidx.databinding.ObservableField<com.zaldarel.szpos.tool.APPConstance.NoticeIcon> Dialog_tipMsgIco, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogInProcess(androidx.databinding.ObservableBoolean Dialog_inProcess, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogBgAlpha(androidx.databinding.ObservableFloat Dialog_bgAlpha, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogTipMsg(androidx.databinding.ObservableField<java.lang.String> Dialog_tipMsg, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 sits in mask 0xe0, the only mask that sets the RecyclerView adapter again.
     */
    private boolean onChangeDialogListPayRecord(androidx.databinding.ObservableList<com.zaldarel.szpos.viewmodel.pay.RefundOriginalItemViewModel> Dialog_listPayRecord, int fieldId) {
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
        // The bits are copied and cleared under the lock, so a change arriving during the pass
        // sets fresh bits for the next pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int Dialog_continueRefundVisibilityBtnContinue = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxDialogContinueRefund = false;
        androidx.databinding.ObservableBoolean Dialog_continueRefund = null;
        int textColorValue = 0;
        int positiveBtnTxtColorValue = 0;
        androidx.databinding.ObservableField<com.zaldarel.szpos.tool.APPConstance.NoticeIcon> tipMsgIco = null;
        float androidxDatabindingViewDataBindingSafeUnboxDialogBgAlpha = 0;
        androidx.databinding.ObservableFloat Dialog_bgAlpha = null;
        int Dialog_inProcessGoneLayout2IntGone8Int0 = 0;
        androidx.databinding.ObservableBoolean Dialog_inProcess = null;
        boolean flag = false;
        boolean inProcessFlag = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxDialogInProcess = false;
        int flagGoneLayout5IntGone8Int0 = 0;
        com.zaldarel.szpos.dialog.RefundOriginalDialog Dialog = mDialog;
        com.zaldarel.szpos.tool.command.BindingCommand DialogCloseOnClickCommand = null;
        androidx.databinding.ObservableField<java.lang.String> tipMsg = null;
        androidx.databinding.ObservableList<com.zaldarel.szpos.viewmodel.pay.RefundOriginalItemViewModel> listPayRecord = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding<com.zaldarel.szpos.viewmodel.pay.RefundOriginalItemViewModel> Dialog_itemBindingPayRecord = null;
        com.zaldarel.szpos.tool.APPConstance.NoticeIcon tipMsgIcoGet = null;
        com.zaldarel.szpos.tool.command.BindingCommand DialogSureOnClickCommand = null;
        com.zaldarel.szpos.tool.command.BindingCommand DialogContinueRefundOnClickCommand = null;
        java.lang.String tipMsgGet = null;

        // 0xff covers the six field bits plus 0x40 and 0x80. Bits from 0x100 upward are added only
        // inside this pass, to record which branch a value took.
        if ((dirtyFlags & 0xffL) != 0) {

            // 0xc5 is dialog, invalidate, inProcess and continueRefund. Both layouts' visibility
            // depends on continueRefund and inProcess together, so continueRefund is re-read
            // whenever inProcess changes too.
            if ((dirtyFlags & 0xc5L) != 0) {
                    if (Dialog != null) {
                        // read Dialog.continueRefund
                        Dialog_continueRefund = Dialog.continueRefund;
                    }
                    // Runs even when the observable is null, moving this slot's listener from any
                    // earlier dialog's field to the current one, or to none.
                    updateRegistration(0, Dialog_continueRefund);

                    if (Dialog_continueRefund != null) {
                        // read Dialog.continueRefund.get()
                        androidxDatabindingViewDataBindingSafeUnboxDialogContinueRefund = Dialog_continueRefund.get();
                    }
                    // The bit pairs record whether continueRefund was true or false. Of these,
                    // 0x1000 and 0x4000 (false) are tested below, to decide whether inProcess must
                    // be read.
                    if((dirtyFlags & 0xc1L) != 0) {
                        if(androidxDatabindingViewDataBindingSafeUnboxDialogContinueRefund) {
                                dirtyFlags |= 0x200L;
                        }
                        else {
                                dirtyFlags |= 0x100L;
                        }
                    }
                    if((dirtyFlags & 0xc5L) != 0) {
                        if(androidxDatabindingViewDataBindingSafeUnboxDialogContinueRefund) {
                                dirtyFlags |= 0x2000L;
                                dirtyFlags |= 0x8000L;
                        }
                        else {
                                dirtyFlags |= 0x1000L;
                                dirtyFlags |= 0x4000L;
                        }
                    }
                    if((dirtyFlags & 0xc1L) != 0) {
                            // 0 is View.VISIBLE: continueRefund true shows btnContinue, false
                            // hides it.
                            Dialog_continueRefundVisibilityBtnContinue = androidxDatabindingViewDataBindingSafeUnboxDialogContinueRefund ? 0 : android.view.View.GONE;
                    }
            }

            // The list and its item binding are read together so the adapter always receives a
            // matching pair.
            if ((dirtyFlags & 0xe0L) != 0) {
                    if (Dialog != null) {
                        // read Dialog.itemBindingPayRecord
                        Dialog_itemBindingPayRecord = Dialog.itemBindingPayRecord;
                        // read Dialog.listPayRecord
                        listPayRecord = Dialog.listPayRecord;
                    }
                    updateRegistration(5, listPayRecord);
            }

            if ((dirtyFlags & 0xc2L) != 0) {
                    if (Dialog != null) {
                        // read Dialog.tipMsgIco
                        tipMsgIco = Dialog.tipMsgIco;
                    }
                    updateRegistration(1, tipMsgIco);

                    if (tipMsgIco != null) {
                        // read Dialog.tipMsgIco.get()
                        tipMsgIcoGet = tipMsgIco.get();
                    }
            }

            if ((dirtyFlags & 0xc8L) != 0) {
                    if (Dialog != null) {
                        // read Dialog.bgAlpha
                        Dialog_bgAlpha = Dialog.bgAlpha;
                    }
                    updateRegistration(3, Dialog_bgAlpha);

                    if (Dialog_bgAlpha != null) {
                        // read Dialog.bgAlpha.get()
                        androidxDatabindingViewDataBindingSafeUnboxDialogBgAlpha = Dialog_bgAlpha.get();
                    }
            }

            if ((dirtyFlags & 0xd0L) != 0) {
                    if (Dialog != null) {
                        // read Dialog.tipMsg
                        tipMsg = Dialog.tipMsg;
                    }
                    updateRegistration(4, tipMsg);

                    if (tipMsg != null) {
                        // read Dialog.tipMsg.get()
                        tipMsgGet = tipMsg.get();
                    }
            }

            // Click commands are plain fields, so nothing is registered for them and they change
            // only with a new dialog or full invalidation.
            if ((dirtyFlags & 0xc0L) != 0) {
                    if (Dialog != null) {
                        // read Dialog.sureOnClickCommand
                        DialogSureOnClickCommand = Dialog.sureOnClickCommand;
                        // read Dialog.continueRefundOnClickCommand
                        DialogContinueRefundOnClickCommand = Dialog.continueRefundOnClickCommand;
                        // read Dialog.closeOnClickCommand
                        DialogCloseOnClickCommand = Dialog.closeOnClickCommand;
                    }
            }
            // Theme colours come from static ThemeMode calls with no observable, so only
            // invalidateAll refreshes them, not setDialog.
            if((dirtyFlags & 0x80L) != 0) {

                    // read ThemeMode.textColor()
                    textColorValue = com.zaldarel.szpos.tool.ThemeMode.textColor();
                    // read ThemeMode.positiveBtnTxtColor()
                    positiveBtnTxtColorValue = com.zaldarel.szpos.tool.ThemeMode.positiveBtnTxtColor();
            }
        }
        // inProcess is only read while continueRefund is false
        if ((dirtyFlags & 0x5000L) != 0) {

                if (Dialog != null) {
                    // read Dialog.inProcess
                    Dialog_inProcess = Dialog.inProcess;
                }
                // When continueRefund is true this block is skipped and the inProcess registration
                // is left as it was; a later inProcess change still reaches the 0xc5 path through
                // bit 0x4.
                updateRegistration(2, Dialog_inProcess);

                if (Dialog_inProcess != null) {
                    // read Dialog.inProcess.get()
                    androidxDatabindingViewDataBindingSafeUnboxDialogInProcess = Dialog_inProcess.get();
                }
                if((dirtyFlags & 0x1000L) != 0) {
                    // read !Dialog.inProcess.get()
                    flag = !androidxDatabindingViewDataBindingSafeUnboxDialogInProcess;
                }
        }
        // When continueRefund is true, inProcess keeps its default false here, but the OR makes
        // both flags true anyway.
        if((dirtyFlags & 0xc5L) != 0) {

                // read Dialog.continueRefund.get() ? true : !Dialog.inProcess.get()
                flag = androidxDatabindingViewDataBindingSafeUnboxDialogContinueRefund || flag;
                // read Dialog.continueRefund.get() ? true : Dialog.inProcess.get()
                inProcessFlag = androidxDatabindingViewDataBindingSafeUnboxDialogContinueRefund || androidxDatabindingViewDataBindingSafeUnboxDialogInProcess;
                if(flag) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
                if(inProcessFlag) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
                // Worked cases: continueRefund true gives flag and inProcessFlag true, hiding both
                // layouts. continueRefund false with inProcess true hides layout2 and shows
                // layout5. Both false shows layout2 and hides layout5.
                flagGoneLayout5IntGone8Int0 = flag ? android.view.View.GONE : 0;
                Dialog_inProcessGoneLayout2IntGone8Int0 = inProcessFlag ? android.view.View.GONE : 0;
        }
        // Buttons are rewired only for a new dialog or a full invalidation.
        if ((dirtyFlags & 0xc0L) != 0) {

            com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter.onClickCommand(this.btnBack, DialogCloseOnClickCommand, false);
            com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter.onClickCommand(this.btnContinue, DialogContinueRefundOnClickCommand, false);
            com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter.onClickCommand(this.btnSure, DialogSureOnClickCommand, false);
        }
        if ((dirtyFlags & 0x80L) != 0) {

                this.btnContinue.setTextColor(positiveBtnTxtColorValue);
                // setRoundByteRes and setNoBg take constants, so they run only on full
                // invalidation.
                com.zaldarel.szpos.binding.viewadapter.appcompattextview.ViewAdapter.setRoundByteRes(this.btnContinue, false, false);
                this.mboundView91.setNoBg(true);
            this.textView6.setTextColor(textColorValue);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

                this.btnContinue.setVisibility(Dialog_continueRefundVisibilityBtnContinue);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            this.mboundView81.setBgAlpha(androidxDatabindingViewDataBindingSafeUnboxDialogBgAlpha);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            this.mboundView91.setIco(tipMsgIcoGet);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            this.mboundView91.setText(tipMsgGet);
        }
        if ((dirtyFlags & 0xc5L) != 0) {

            this.layout2.setVisibility(Dialog_inProcessGoneLayout2IntGone8Int0);
            this.layout5.setVisibility(flagGoneLayout5IntGone8Int0);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.recyclerView, Dialog_itemBindingPayRecord, listPayRecord, null, null, null, null);
        }
        // The included layouts run last, after this pass has set their variables, so they apply
        // the new values in the same frame of work.
        executeBindingsOn(mboundView81);
        executeBindingsOn(mboundView91);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
