/*
 * Keeps the points-exchange dialog's views in step with a VipScoreTradeDialog held as the single
 * variable dialog. During executeBindings, ten observables of the dialog are registered under
 * local ids 0 to 9. A set on any of them goes through onFieldChange to its own bit in mDirtyFlags,
 * while setDialog sets 0x400 and invalidateAll sets 0x800. Each pass takes and clears the bits and
 * rereads only the values whose mask is hit. It writes the member, plan and points text, the
 * loading and switch visibility, the gift list and six click commands, then passes the tip to the
 * included toast binding and runs it.
 */
package com.zaldarel.szpos.tool.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zaldarel.szpos.tool.BR;

/**
 * Binds a VipScoreTradeDialog to dialog_vip_score_trade: the member, the points plan and the points
 * totals, needed and left, the gift list, the buttons' commands and the tip of the included toast_my.
 */
public class DialogVipScoreTradeBindingImpl extends DialogVipScoreTradeBinding  {

    /**
     * toast_my is included in the root view (index 0), and its binding takes index 17 of a 20-slot
     * bindings array.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(20);
        sIncludes.setIncludes(0, 
            new String[] {"toast_my"},
            new int[] {17},
            new int[] {com.zaldarel.szpos.tool.R.layout.toast_my});
        // contentLayout and lyBtn carry no binding expressions and are found by id at indices 18
        // and 19, after the tagged views 0 to 17.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.zaldarel.szpos.tool.R.id.contentLayout, 18);
        sViewsWithIds.put(com.zaldarel.szpos.tool.R.id.lyBtn, 19);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * The key tips text at index 1 is not among the base class fields, so this class holds it.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    /**
     * mboundView13 to mboundView16 show the plan's account name and the scoreTotal, scoreNeeded
     * and scoreBalance values, in that order.
     */
    @NonNull
    private final android.widget.TextView mboundView13;
    @NonNull
    private final android.widget.TextView mboundView14;
    @NonNull
    private final android.widget.TextView mboundView15;
    @NonNull
    private final android.widget.TextView mboundView16;
    /**
     * Binding of the included toast_my layout. Tip text and icon are passed to it as variables.
     */
    @NonNull
    private final com.zaldarel.szpos.tool.databinding.ToastMyBinding toastMy;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public DialogVipScoreTradeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills the 20 slots by tag and by id before the
        // private constructor casts them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private DialogVipScoreTradeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 10 is how many observables can be registered, matching local ids 0 to 9 in
        // onFieldChange. The casts must follow the order of the base constructor's parameters, so
        // a slot index moved in the layout must also move here.
        super(bindingComponent, root, 10
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[4]
            , (com.zaldarel.szpos.widget.MyLoadingProgressBar) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // The tags that the layout used to locate bound views are cleared on each bound view,
        // which leaves them free once the mapping is done.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.progressBar.setTag(null);
        this.icoSwitch.setTag(null);
        this.lyPlan.setTag(null);
        this.btnAdd.setTag(null);
        this.btnDel.setTag(null);
        this.btnEdit.setTag(null);
        this.btnBack.setTag(null);
        this.btnSure.setTag(null);
        this.tvVipNo.setTag(null);
        this.tvTel.setTag(null);
        this.recyclerView.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.TextView) bindings[16];
        this.mboundView16.setTag(null);
        this.toastMy = (com.zaldarel.szpos.tool.databinding.ToastMyBinding) bindings[17];
        // setContainedBinding makes toastMy a child of this binding. setRootTag then ties this
        // binding to root so it can be looked up from the view.
        setContainedBinding(this.toastMy);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so it replaces the all-ones start value and any
                // earlier bits. 0x800 is in every mask below, so the next pass rewrites every view
                // and command.
                mDirtyFlags = 0x800L;
        }
        // The included binding is invalidated too, because hasPendingBindings and executeBindings
        // both go down into it.
        toastMy.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is due. Otherwise the answer depends only on the toast
            // binding.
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
        // Only the dialog variable is handled. Other ids return false and change nothing. A value
        // of another type fails the cast with a ClassCastException.
        if (BR.dialog == variableId) {
            setDialog((com.zaldarel.szpos.dialog.VipScoreTradeDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setDialog(@Nullable com.zaldarel.szpos.dialog.VipScoreTradeDialog Dialog) {
        // The dialog is stored before the bit is set so the triggered pass reads it. 0x400 appears
        // in every mask, so a new or null dialog rereads all values. With null, the texts are
        // cleared, progressBar and icoSwitch are hidden, and the list and commands are rebound
        // with null.
        this.mDialog = Dialog;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BR.dialog);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarding the owner keeps the included binding on the same lifecycle owner as this one.
        toastMy.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id passed to updateRegistration in executeBindings, from 0 for vip
        // to 9 for tipMsgIco. An unknown id returns false, so no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeDialogVip((androidx.databinding.ObservableField<com.zaldarel.szpos.data.crmvo.VipVO>) object, fieldId);
            case 1 :
                return onChangeDialogPlan((androidx.databinding.ObservableField<com.zaldarel.szpos.data.vo.PointPlanVO>) object, fieldId);
            case 2 :
                return onChangeDialogScoreTotal((androidx.databinding.ObservableField<java.math.BigDecimal>) object, fieldId);
            case 3 :
                return onChangeDialogScoreNeeded((androidx.databinding.ObservableField<java.math.BigDecimal>) object, fieldId);
            case 4 :
                return onChangeDialogScoreBalance((androidx.databinding.ObservableField<java.math.BigDecimal>) object, fieldId);
            case 5 :
                return onChangeDialogKeyTips((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeDialogLoading((androidx.databinding.ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeDialogSwitchPlanEnable((androidx.databinding.ObservableBoolean) object, fieldId);
            case 8 :
                return onChangeDialogTipMsg((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeDialogTipMsgIco((androidx.databinding.ObservableField<com.zaldarel.szpos.tool.APPConstance.NoticeIcon>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDialogVip(androidx.databinding.ObservableField<com.zaldarel.szpos.data.crmvo.VipVO> DialogVip, int fieldId) {
        // Only a whole-value notice, BR._all, as sent by set on an ObservableField or
        // ObservableBoolean, marks the bit and asks for a rebind. The nine handlers below do the
        // same with bits 0x2 to 0x200.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogPlan(androidx.databinding.ObservableField<com.zaldarel.szpos.data.vo.PointPlanVO> DialogPlan, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogScoreTotal(androidx.databinding.ObservableField<java.math.BigDecimal> DialogScoreTotal, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogScoreNeeded(androidx.databinding.ObservableField<java.math.BigDecimal> DialogScoreNeeded, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogScoreBalance(androidx.databinding.ObservableField<java.math.BigDecimal> DialogScoreBalance, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogKeyTips(androidx.databinding.ObservableField<java.lang.String> DialogKeyTips, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogLoading(androidx.databinding.ObservableBoolean DialogLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogSwitchPlanEnable(androidx.databinding.ObservableBoolean DialogSwitchPlanEnable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogTipMsg(androidx.databinding.ObservableField<java.lang.String> DialogTipMsg, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogTipMsgIco(androidx.databinding.ObservableField<com.zaldarel.szpos.tool.APPConstance.NoticeIcon> DialogTipMsgIco, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The bits are copied and cleared under the lock. A change during the pass therefore sets
        // fresh bits and causes another pass rather than being dropped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zaldarel.szpos.data.crmvo.VipVO dialogVipGet = null;
        com.zaldarel.szpos.data.vo.PointPlanVO dialogPlanGet = null;
        java.math.BigDecimal dialogScoreTotalGet = null;
        java.math.BigDecimal dialogScoreNeededGet = null;
        java.math.BigDecimal dialogScoreBalanceGet = null;
        java.lang.String dialogKeyTipsGet = null;
        boolean dialogLoadingGet = false;
        boolean dialogSwitchPlanEnableGet = false;
        me.tatarka.bindingcollectionadapter2.ItemBinding<com.zaldarel.szpos.viewmodel.vip.GiftTradeItemViewModel> dialogItemBindingListGift = null;
        androidx.databinding.ObservableList<com.zaldarel.szpos.viewmodel.vip.GiftTradeItemViewModel> dialogListGift = null;
        com.zaldarel.szpos.tool.command.BindingCommand dialogSwitchPlanOnClickCommand = null;
        com.zaldarel.szpos.tool.command.BindingCommand dialogAddOnClickCommand = null;
        com.zaldarel.szpos.tool.command.BindingCommand dialogDelOnClickCommand = null;
        com.zaldarel.szpos.tool.command.BindingCommand dialogQtyOnClickCommand = null;
        com.zaldarel.szpos.tool.command.BindingCommand dialogCloseOnClickCommand = null;
        com.zaldarel.szpos.tool.command.BindingCommand dialogSureOnClickCommand = null;
        java.lang.String dialogTipMsgGet = null;
        com.zaldarel.szpos.tool.APPConstance.NoticeIcon dialogTipMsgIcoGet = null;
        // mDialog is read once, so every value in this pass comes from the same dialog even if
        // setDialog runs concurrently.
        com.zaldarel.szpos.dialog.VipScoreTradeDialog dialog = mDialog;

        // 0xfff covers all twelve bits. If none is set, only the toast binding runs.
        if ((dirtyFlags & 0xfffL) != 0) {

            // Mask 0xc01 is the vip bit plus the dialog and invalidate bits. Example:
            // vip.set(other) sets 0x1. Since 0x1 & 0xc01 is nonzero, vip is reread and tvVipNo and
            // tvTel are rewritten. Since 0x1 & 0xc00 is zero, the gift list and the commands are
            // not touched.
            if ((dirtyFlags & 0xc01L) != 0) {
                    androidx.databinding.ObservableField<com.zaldarel.szpos.data.crmvo.VipVO> dialogVip = null;
                    if (dialog != null) {
                        // read dialog.vip
                        dialogVip = dialog.vip;
                    }
                    // updateRegistration moves the listener to the current observable, or removes
                    // it when the dialog or field is null. A set on an observable that has been
                    // replaced no longer reaches this binding.
                    updateRegistration(0, dialogVip);

                    // A null field or value leaves dialogVipGet null, and both member texts are
                    // then set to null.
                    if (dialogVip != null) {
                        // read dialog.vip.get()
                        dialogVipGet = dialogVip.get();
                    }
            }

            if ((dirtyFlags & 0xc02L) != 0) {
                    androidx.databinding.ObservableField<com.zaldarel.szpos.data.vo.PointPlanVO> dialogPlan = null;
                    if (dialog != null) {
                        // read dialog.plan
                        dialogPlan = dialog.plan;
                    }
                    updateRegistration(1, dialogPlan);

                    if (dialogPlan != null) {
                        // read dialog.plan.get()
                        dialogPlanGet = dialogPlan.get();
                    }
            }

            // The points fields are BigDecimal objects, registered under ids 2 to 4 and each bound
            // only to its own text view.
            if ((dirtyFlags & 0xc04L) != 0) {
                    androidx.databinding.ObservableField<java.math.BigDecimal> dialogScoreTotal = null;
                    if (dialog != null) {
                        // read dialog.scoreTotal
                        dialogScoreTotal = dialog.scoreTotal;
                    }
                    updateRegistration(2, dialogScoreTotal);

                    if (dialogScoreTotal != null) {
                        // read dialog.scoreTotal.get()
                        dialogScoreTotalGet = dialogScoreTotal.get();
                    }
            }

            if ((dirtyFlags & 0xc08L) != 0) {
                    androidx.databinding.ObservableField<java.math.BigDecimal> dialogScoreNeeded = null;
                    if (dialog != null) {
                        // read dialog.scoreNeeded
                        dialogScoreNeeded = dialog.scoreNeeded;
                    }
                    updateRegistration(3, dialogScoreNeeded);

                    if (dialogScoreNeeded != null) {
                        // read dialog.scoreNeeded.get()
                        dialogScoreNeededGet = dialogScoreNeeded.get();
                    }
            }

            if ((dirtyFlags & 0xc10L) != 0) {
                    androidx.databinding.ObservableField<java.math.BigDecimal> dialogScoreBalance = null;
                    if (dialog != null) {
                        // read dialog.scoreBalance
                        dialogScoreBalance = dialog.scoreBalance;
                    }
                    updateRegistration(4, dialogScoreBalance);

                    if (dialogScoreBalance != null) {
                        // read dialog.scoreBalance.get()
                        dialogScoreBalanceGet = dialogScoreBalance.get();
                    }
            }

            if ((dirtyFlags & 0xc20L) != 0) {
                    androidx.databinding.ObservableField<java.lang.String> dialogKeyTips = null;
                    if (dialog != null) {
                        // read dialog.keyTips
                        dialogKeyTips = dialog.keyTips;
                    }
                    updateRegistration(5, dialogKeyTips);

                    if (dialogKeyTips != null) {
                        // read dialog.keyTips.get()
                        dialogKeyTipsGet = dialogKeyTips.get();
                    }
            }

            // A null dialog or field leaves dialogLoadingGet false, which hides progressBar.
            if ((dirtyFlags & 0xc40L) != 0) {
                    androidx.databinding.ObservableBoolean dialogLoading = null;
                    if (dialog != null) {
                        // read dialog.loading
                        dialogLoading = dialog.loading;
                    }
                    updateRegistration(6, dialogLoading);

                    if (dialogLoading != null) {
                        // read dialog.loading.get()
                        dialogLoadingGet = dialogLoading.get();
                    }
            }

            // A null switchPlanEnable leaves the flag false, which hides icoSwitch.
            if ((dirtyFlags & 0xc80L) != 0) {
                    androidx.databinding.ObservableBoolean dialogSwitchPlanEnable = null;
                    if (dialog != null) {
                        // read dialog.switchPlanEnable
                        dialogSwitchPlanEnable = dialog.switchPlanEnable;
                    }
                    updateRegistration(7, dialogSwitchPlanEnable);

                    if (dialogSwitchPlanEnable != null) {
                        // read dialog.switchPlanEnable.get()
                        dialogSwitchPlanEnableGet = dialogSwitchPlanEnable.get();
                    }
            }

            // The gift item binding, gift list and six commands are plain fields, read only under
            // 0xc00. Replacing one of them on the same dialog is not picked up until setDialog or
            // invalidateAll runs.
            if ((dirtyFlags & 0xc00L) != 0) {

                    if (dialog != null) {
                        // read dialog.itemBindingListGift
                        dialogItemBindingListGift = dialog.itemBindingListGift;
                    }
            }

            if ((dirtyFlags & 0xc00L) != 0) {

                    if (dialog != null) {
                        // read dialog.listGift
                        dialogListGift = dialog.listGift;
                    }
            }

            if ((dirtyFlags & 0xc00L) != 0) {

                    if (dialog != null) {
                        // read dialog.switchPlanOnClickCommand
                        dialogSwitchPlanOnClickCommand = dialog.switchPlanOnClickCommand;
                    }
            }

            if ((dirtyFlags & 0xc00L) != 0) {

                    if (dialog != null) {
                        // read dialog.addOnClickCommand
                        dialogAddOnClickCommand = dialog.addOnClickCommand;
                    }
            }

            if ((dirtyFlags & 0xc00L) != 0) {

                    if (dialog != null) {
                        // read dialog.delOnClickCommand
                        dialogDelOnClickCommand = dialog.delOnClickCommand;
                    }
            }

            if ((dirtyFlags & 0xc00L) != 0) {

                    if (dialog != null) {
                        // read dialog.qtyOnClickCommand
                        dialogQtyOnClickCommand = dialog.qtyOnClickCommand;
                    }
            }

            if ((dirtyFlags & 0xc00L) != 0) {

                    if (dialog != null) {
                        // read dialog.closeOnClickCommand
                        dialogCloseOnClickCommand = dialog.closeOnClickCommand;
                    }
            }

            if ((dirtyFlags & 0xc00L) != 0) {

                    if (dialog != null) {
                        // read dialog.sureOnClickCommand
                        dialogSureOnClickCommand = dialog.sureOnClickCommand;
                    }
            }

            // Mask 0xd00 is the tipMsg bit 0x100 plus the dialog and invalidate bits. Mask 0xe00
            // below does the same for tipMsgIco with 0x200.
            if ((dirtyFlags & 0xd00L) != 0) {
                    androidx.databinding.ObservableField<java.lang.String> dialogTipMsg = null;
                    if (dialog != null) {
                        // read dialog.tipMsg
                        dialogTipMsg = dialog.tipMsg;
                    }
                    updateRegistration(8, dialogTipMsg);

                    if (dialogTipMsg != null) {
                        // read dialog.tipMsg.get()
                        dialogTipMsgGet = dialogTipMsg.get();
                    }
            }

            if ((dirtyFlags & 0xe00L) != 0) {
                    androidx.databinding.ObservableField<com.zaldarel.szpos.tool.APPConstance.NoticeIcon> dialogTipMsgIco = null;
                    if (dialog != null) {
                        // read dialog.tipMsgIco
                        dialogTipMsgIco = dialog.tipMsgIco;
                    }
                    updateRegistration(9, dialogTipMsgIco);

                    if (dialogTipMsgIco != null) {
                        // read dialog.tipMsgIco.get()
                        dialogTipMsgIcoGet = dialogTipMsgIco.get();
                    }
            }
        }
        // Rewritten on the vip, dialog or invalidate bits. A null member clears both texts rather
        // than leaving the previous member's values.
        if ((dirtyFlags & 0xc01L) != 0) {
            // api target 1

            // card number and phone of the signed-in member
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvVipNo, (dialogVipGet == null) ? null : dialogVipGet.getCardFaceNo());
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTel, (dialogVipGet == null) ? null : dialogVipGet.getMobile());
        }
        if ((dirtyFlags & 0xc02L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView13, (dialogPlanGet == null) ? null : dialogPlanGet.getAccountName());
        }
        // stripTrailingZeros followed by toPlainString drops zero decimals without switching to
        // exponent form. For example, 150.00 shows as 150 and 12.50 as 12.5. A value of 100, which
        // stripTrailingZeros alone would print as 1E+2, still shows as 100. A null total clears
        // the text.
        if ((dirtyFlags & 0xc04L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView14, (dialogScoreTotalGet == null) ? null : dialogScoreTotalGet.stripTrailingZeros().toPlainString());
        }
        // Needed points use the same formatting. For example, 30.0 shows as 30, and null clears
        // the view.
        if ((dirtyFlags & 0xc08L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView15, (dialogScoreNeededGet == null) ? null : dialogScoreNeededGet.stripTrailingZeros().toPlainString());
        }
        // The balance is formatted the same way. For example, 120.50 shows as 120.5.
        if ((dirtyFlags & 0xc10L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView16, (dialogScoreBalanceGet == null) ? null : dialogScoreBalanceGet.stripTrailingZeros().toPlainString());
        }
        // The key tips string is set as it is. A null value clears the text.
        if ((dirtyFlags & 0xc20L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, dialogKeyTipsGet);
        }
        if ((dirtyFlags & 0xc40L) != 0) {
            // api target 1

            this.progressBar.setVisibility(dialogLoadingGet ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        // Only icoSwitch's visibility depends on switchPlanEnable. The click command on lyPlan is
        // bound whatever this value is.
        if ((dirtyFlags & 0xc80L) != 0) {
            // api target 1

            this.icoSwitch.setVisibility(dialogSwitchPlanEnableGet ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        // The line manager and then the adapter are applied together, and only on the dialog or
        // invalidate bits. The adapter uses the dialog's item binding and gift list, and the four
        // trailing nulls leave its optional arguments unset.
        if ((dirtyFlags & 0xc00L) != 0) {
            // api target 1

            com.zaldarel.szpos.binding.viewadapter.recyclerview.ViewAdapter.setLineManager(this.recyclerView, null, true);
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.recyclerView, dialogItemBindingListGift, dialogListGift, null, null, null, null);
        }
        // Each of the six click targets gets its command from the dialog in the same 0xc00 pass:
        // lyPlan switchPlan, btnAdd add, btnDel del, btnEdit qty, btnBack close and btnSure sure.
        if ((dirtyFlags & 0xc00L) != 0) {
            // api target 1

            com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter.onClickCommand(this.lyPlan, dialogSwitchPlanOnClickCommand, false);
        }
        if ((dirtyFlags & 0xc00L) != 0) {
            // api target 1

            com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter.onClickCommand(this.btnAdd, dialogAddOnClickCommand, false);
        }
        if ((dirtyFlags & 0xc00L) != 0) {
            // api target 1

            com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter.onClickCommand(this.btnDel, dialogDelOnClickCommand, false);
        }
        if ((dirtyFlags & 0xc00L) != 0) {
            // api target 1

            com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter.onClickCommand(this.btnEdit, dialogQtyOnClickCommand, false);
        }
        if ((dirtyFlags & 0xc00L) != 0) {
            // api target 1

            com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter.onClickCommand(this.btnBack, dialogCloseOnClickCommand, false);
        }
        if ((dirtyFlags & 0xc00L) != 0) {
            // api target 1

            com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter.onClickCommand(this.btnSure, dialogSureOnClickCommand, false);
        }
        // Tip text and icon are handed to the toast binding's variables. Its views are written
        // when executeBindingsOn runs it at the end of this method.
        if ((dirtyFlags & 0xd00L) != 0) {
            // api target 1

            this.toastMy.setText(dialogTipMsgGet);
        }
        if ((dirtyFlags & 0xe00L) != 0) {
            // api target 1

            this.toastMy.setIco(dialogTipMsgIcoGet);
        }
        // Runs the included binding's pending work after its variables were set above, so the tip
        // updates in the same pass as this dialog's views.
        executeBindingsOn(toastMy);
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): dialogVip
        flag 1 (0x2L): dialogPlan
        flag 2 (0x4L): dialogScoreTotal
        flag 3 (0x8L): dialogScoreNeeded
        flag 4 (0x10L): dialogScoreBalance
        flag 5 (0x20L): dialogKeyTips
        flag 6 (0x40L): dialogLoading
        flag 7 (0x80L): dialogSwitchPlanEnable
        flag 8 (0x100L): dialogTipMsg
        flag 9 (0x200L): dialogTipMsgIco
        flag 10 (0x400L): dialog
        flag 11 (0x800L): null
    flag mapping end*/
    //end
}
