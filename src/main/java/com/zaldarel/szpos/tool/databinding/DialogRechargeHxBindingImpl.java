/*
 * Binds the recharge dialog layout to a RechargeHxDialog. The dialog's observable fields for
 * phone, card number, balance, tip message, tip icon and background alpha are read in
 * executeBindings and written to the views and to two included layouts: content_dialog_bg as
 * mboundView0 and toast_my as mboundView11. Each observable gets a slot through
 * updateRegistration. When one reports a change, onFieldChange sets that slot's dirty bit, and the
 * next executeBindings recomputes only the views that depend on it. Theme colours and backgrounds
 * from ThemeMode are applied only on a full refresh. The view model is stored but feeds no
 * binding.
 */
package com.zaldarel.szpos.tool.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zaldarel.szpos.tool.BR;
import com.zaldarel.szpos.tool.R;

public class DialogRechargeHxBindingImpl extends DialogRechargeHxBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 16 binding slots: indexes 0–11 are tagged views, 12 and 13 are the includes, and 14 and
        // 15 are the two views found only by id. The constructor passes the same 16 to
        // mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        // The content_dialog_bg include sits directly under the root view (index 0).
        sIncludes.setIncludes(0, 
            new String[] {"content_dialog_bg"},
            new int[] {12},
            new int[] {R.layout.content_dialog_bg});
        // The toast_my include sits under the view at index 1, which becomes mboundView1.
        sIncludes.setIncludes(1, 
            new String[] {"toast_my"},
            new int[] {13},
            new int[] {R.layout.toast_my});
        // line_dash and paymentListView have ids but no bound expressions, so they are found by id
        // and placed in slots 14 and 15.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.line_dash, 14);
        sViewsWithIds.put(R.id.paymentListView, 15);
    }
    // views
    @NonNull
    private final com.zaldarel.szpos.tool.databinding.ContentDialogBgBinding mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView01;
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    @NonNull
    private final com.zaldarel.szpos.tool.databinding.ToastMyBinding mboundView11;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView9;

    public DialogRechargeHxBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private DialogRechargeHxBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Six observable slots, one for each dialog field registered in executeBindings (0 for
        // vipPhoneNo through 5 for vipBalance, as in the flag mapping). The other arguments are
        // the public views taken from their binding slots.
        super(bindingComponent, root, 6
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (com.zaldarel.szpos.widget.pay.PaymentListView) bindings[15]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            );
        // Tags on bound views are cleared after mapping, because they only served to locate the
        // views.
        this.btnCancel.setTag(null);
        this.lyList.setTag(null);
        this.mboundView0 = (com.zaldarel.szpos.tool.databinding.ContentDialogBgBinding) bindings[12];
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView01.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (com.zaldarel.szpos.tool.databinding.ToastMyBinding) bindings[13];
        setContainedBinding(this.mboundView11);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.paymentInformationTitle.setTag(null);
        this.title.setTag(null);
        this.vipBalance.setTag(null);
        this.vipCardNumber.setTag(null);
        this.vipPhoneNum.setTag(null);
        setRootTag(root);
        // Must come last: it touches both includes and forces the first full pass, including the
        // theme block.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x100, which every mask in executeBindings contains, so one pass
                // recomputes every view. The constructor's call replaces the all-ones starting
                // value with this.
                mDirtyFlags = 0x100L;
        }
        mboundView0.invalidateAll();
        mboundView11.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while this binding or either include still has work queued.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // dialog and viewModel are the only variables this layout accepts; any other id returns
        // false.
        if (BR.dialog == variableId) {
            setDialog((com.zaldarel.szpos.dialog.RechargeHxDialog) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.zaldarel.szpos.viewmodel.pay.PayAndRefundViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setDialog(@Nullable com.zaldarel.szpos.dialog.RechargeHxDialog Dialog) {
        this.mDialog = Dialog;
        synchronized(this) {
            // Flag 6 (0x40) is part of every field mask. A new dialog therefore makes the next
            // pass re-read all six observables and re-register their slots, which moves the
            // listeners off the old dialog's fields.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.dialog);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.zaldarel.szpos.viewmodel.pay.PayAndRefundViewModel ViewModel) {
        // Only stores the reference: no flag is set, no rebind is requested, and executeBindings
        // never reads mViewModel.
        this.mViewModel = ViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passed on so both includes observe with the same lifecycle owner as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView0.setLifecycleOwner(lifecycleOwner);
        mboundView11.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings. Each case must
        // stay in step with those slots and with the bit it sets (slot n sets bit 1 << n).
        switch (localFieldId) {
            case 0 :
                return onChangeDialogVipPhoneNo((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeDialogTipMsgIco((androidx.databinding.ObservableField<com.zaldarel.szpos.tool.APPConstance.NoticeIcon>) object, fieldId);
            case 2 :
                return onChangeDialogBgAlpha((androidx.databinding.ObservableFloat) object, fieldId);
            case 3 :
                return onChangeDialogVipCardNo((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeDialogTipMsg((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeDialogVipBalance((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDialogVipPhoneNo(androidx.databinding.ObservableField<java.lang.String> DialogVipPhoneNo, int fieldId) {
        // ObservableField and ObservableFloat report set() calls with BR._all. That marks bit 0x1
        // here, and returning true makes ViewDataBinding schedule a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogTipMsgIco(androidx.databinding.ObservableField<com.zaldarel.szpos.tool.APPConstance.NoticeIcon> DialogTipMsgIco, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogBgAlpha(androidx.databinding.ObservableFloat DialogBgAlpha, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogVipCardNo(androidx.databinding.ObservableField<java.lang.String> DialogVipCardNo, int fieldId) {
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
    private boolean onChangeDialogVipBalance(androidx.databinding.ObservableField<java.lang.String> DialogVipBalance, int fieldId) {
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
        synchronized(this) {
            // Flags are taken and reset under the lock; anything marked after this point is
            // handled by the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every local starts as null, 0f or false, so a null dialog or null field leaves these
        // defaults to be written to the views.
        java.lang.String dialogVipPhoneNo = null;
        android.graphics.drawable.GradientDrawable dialogContentBGGb = null;
        com.zaldarel.szpos.tool.APPConstance.NoticeIcon dialogTipMsgIco = null;
        float dialogBgAlpha = 0f;
        android.graphics.drawable.Drawable dialogTitleBGGb = null;
        java.lang.String stringValueSkiphelperautoPrivacyCardNoDialogVipCardNo = null;
        java.lang.String dialogTipMsg1 = null;
        // The dialog is read once, so every field below comes from the same object even if
        // setDialog runs during this pass.
        com.zaldarel.szpos.dialog.RechargeHxDialog dialog = mDialog;
        int themeModeText = 0;
        androidx.databinding.ObservableField<java.lang.String> dialogVipBalance = null;
        java.lang.String dialogVipBalance1 = null;
        androidx.databinding.ObservableField<java.lang.String> dialogVipCardNo2 = null;
        androidx.databinding.ObservableFloat dialogBgAlpha1 = null;
        java.lang.String dialogVipCardNo = null;
        java.lang.String dialogVipBalanceR = null;
        java.lang.String dialogVipBalanceFormatterFormatMoneyStrDialogVipBalance = null;
        java.lang.String dialogVipBalanceAndroidStringRmbFormatterFormatMoneyStrDialogVipBalance = null;
        androidx.databinding.ObservableField<java.lang.String> dialogTipMsg = null;
        androidx.databinding.ObservableField<java.lang.String> dialogVipPhoneNo2 = null;
        java.lang.String stringValueSkiphelperautoPrivacyPhoneDialogVipPhoneNo = null;
        boolean dataBindingComDialogButtonIsDialogVipPhoneNoStringValueNoneDataBindingCom = false;
        android.graphics.drawable.Drawable themeModeDialogTitleBG = null;
        android.graphics.drawable.GradientDrawable themeModeDialogContentBG = null;
        java.lang.String autoPrivacyPhoneDialogVipPhoneNo = null;
        com.zaldarel.szpos.tool.command.BindingCommand dialogCloseOnClickCommand = null;
        boolean dataBindingComDialogButtonIsDialogVipCardNoStringValueNoneDataBindingCom = false;
        java.lang.String autoPrivacyCardNoDialogVipCardNo = null;
        androidx.databinding.ObservableField<com.zaldarel.szpos.tool.APPConstance.NoticeIcon> dialogTipMsgIco2 = null;

        // 0x17f is bits 0–6 plus 0x100: any dialog field, the dialog itself, or a full refresh.
        if ((dirtyFlags & 0x17fL) != 0) {


            // 0x141 = vipPhoneNo (0x1) | dialog (0x40) | full refresh (0x100). For example, after
            // vipPhoneNo.set(...) the flags are 0x1, so only this block and the phone text update
            // run. If StrPrivacyTool.autoPrivacyPhone returns null, the value_none string from
            // vipPhoneNum's resources is shown instead.
            if ((dirtyFlags & 0x141L) != 0) {

                    if (dialog != null) {
                        // read dialog.vipPhoneNo
                        dialogVipPhoneNo2 = dialog.vipPhoneNo;
                    }
                    // Registered even when null, so slot 0 stops listening to a field left over
                    // from a previous dialog.
                    updateRegistration(0, dialogVipPhoneNo2);


                    if (dialogVipPhoneNo2 != null) {
                        // read dialog.vipPhoneNo.get()
                        dialogVipPhoneNo = dialogVipPhoneNo2.get();
                    }


                    // read autoPrivacyPhone(dialog.vipPhoneNo.get())
                    autoPrivacyPhoneDialogVipPhoneNo = com.zaldarel.szpos.tool.StrPrivacyTool.autoPrivacyPhone(dialogVipPhoneNo);
                    // read (autoPrivacyPhone(dialog.vipPhoneNo.get())) == (null)
                    dataBindingComDialogButtonIsDialogVipPhoneNoStringValueNoneDataBindingCom = (autoPrivacyPhoneDialogVipPhoneNo) == (null);
                // Bit 0x400 (privacy result null) or 0x200 (not null) records which branch was
                // chosen. These bits exist only in the local copy and are never stored back to
                // mDirtyFlags.
                if((dirtyFlags & 0x141L) != 0) {
                    if(dataBindingComDialogButtonIsDialogVipPhoneNoStringValueNoneDataBindingCom) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }

                    // read autoPrivacyPhone(dialog.vipPhoneNo.get()) == null ? @string/value_none : autoPrivacyPhone(dialog.vipPhoneNo.get())
                    stringValueSkiphelperautoPrivacyPhoneDialogVipPhoneNo = dataBindingComDialogButtonIsDialogVipPhoneNoStringValueNoneDataBindingCom ? vipPhoneNum.getResources().getString(R.string.value_none) : autoPrivacyPhoneDialogVipPhoneNo;
            }

            // The tip icon is passed to the toast include unchanged; a null dialog or field passes
            // null to setIco.
            if ((dirtyFlags & 0x142L) != 0) {

                    if (dialog != null) {
                        // read dialog.tipMsgIco
                        dialogTipMsgIco2 = dialog.tipMsgIco;
                    }
                    updateRegistration(1, dialogTipMsgIco2);


                    if (dialogTipMsgIco2 != null) {
                        // read dialog.tipMsgIco.get()
                        dialogTipMsgIco = dialogTipMsgIco2.get();
                    }
            }
            // Background alpha stays 0f when the dialog or its bgAlpha field is null.
            if ((dirtyFlags & 0x144L) != 0) {

                    if (dialog != null) {
                        // read dialog.bgAlpha
                        dialogBgAlpha1 = dialog.bgAlpha;
                    }
                    updateRegistration(2, dialogBgAlpha1);


                    if (dialogBgAlpha1 != null) {
                        // read dialog.bgAlpha.get()
                        dialogBgAlpha = dialogBgAlpha1.get();
                    }
            }
            // Same pattern as the phone: the card number goes through
            // StrPrivacyTool.autoPrivacyCardNo, and a null result shows value_none from
            // vipCardNumber's resources.
            if ((dirtyFlags & 0x148L) != 0) {

                    if (dialog != null) {
                        // read dialog.vipCardNo
                        dialogVipCardNo2 = dialog.vipCardNo;
                    }
                    updateRegistration(3, dialogVipCardNo2);


                    if (dialogVipCardNo2 != null) {
                        // read dialog.vipCardNo.get()
                        dialogVipCardNo = dialogVipCardNo2.get();
                    }


                    // read autoPrivacyCardNo(dialog.vipCardNo.get())
                    autoPrivacyCardNoDialogVipCardNo = com.zaldarel.szpos.tool.StrPrivacyTool.autoPrivacyCardNo(dialogVipCardNo);
                    // read (autoPrivacyCardNo(dialog.vipCardNo.get())) == (null)
                    dataBindingComDialogButtonIsDialogVipCardNoStringValueNoneDataBindingCom = (autoPrivacyCardNoDialogVipCardNo) == (null);
                // Bits 0x1000 and 0x800 record the branch only in the local copy, as 0x400 and
                // 0x200 do for the phone.
                if((dirtyFlags & 0x148L) != 0) {
                    if(dataBindingComDialogButtonIsDialogVipCardNoStringValueNoneDataBindingCom) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }

                    // read autoPrivacyCardNo(dialog.vipCardNo.get()) == null ? @string/value_none : autoPrivacyCardNo(dialog.vipCardNo.get())
                    stringValueSkiphelperautoPrivacyCardNoDialogVipCardNo = dataBindingComDialogButtonIsDialogVipCardNoStringValueNoneDataBindingCom ? vipCardNumber.getResources().getString(R.string.value_none) : autoPrivacyCardNoDialogVipCardNo;
            }
            if ((dirtyFlags & 0x150L) != 0) {

                    if (dialog != null) {
                        // read dialog.tipMsg
                        dialogTipMsg = dialog.tipMsg;
                    }
                    updateRegistration(4, dialogTipMsg);


                    if (dialogTipMsg != null) {
                        // read dialog.tipMsg.get()
                        dialogTipMsg1 = dialogTipMsg.get();
                    }
            }
            // The balance text is the rmb string resource followed by Formatter.formatMoneyStr of
            // the raw field value, which is null when the dialog or field is null.
            if ((dirtyFlags & 0x160L) != 0) {

                    if (dialog != null) {
                        // read dialog.vipBalance
                        dialogVipBalance = dialog.vipBalance;
                    }
                    updateRegistration(5, dialogVipBalance);


                    if (dialogVipBalance != null) {
                        // read dialog.vipBalance.get()
                        dialogVipBalance1 = dialogVipBalance.get();
                    }


                    // read Formatter.formatMoneyStr(dialog.vipBalance.get())
                    dialogVipBalanceFormatterFormatMoneyStrDialogVipBalance = com.zaldarel.szpos.tool.Formatter.formatMoneyStr(dialogVipBalance1);


                    // read @string/rmb
                    dialogVipBalanceR = vipBalance.getResources().getString(R.string.rmb);
                    // read @string/rmb + Formatter.formatMoneyStr(dialog.vipBalance.get())
                    dialogVipBalanceAndroidStringRmbFormatterFormatMoneyStrDialogVipBalance = dialogVipBalanceR + dialogVipBalanceFormatterFormatMoneyStrDialogVipBalance;
            }
            // closeOnClickCommand is a plain field, not an observable, so it has no slot. It is
            // re-read only when the dialog is replaced or on a full refresh.
            if ((dirtyFlags & 0x140L) != 0) {

                    if (dialog != null) {
                        // read dialog.closeOnClickCommand
                        dialogCloseOnClickCommand = dialog.closeOnClickCommand;
                    }
            }
        }

        // Theme values are read only on a full refresh, so a theme change reaches these views only
        // after invalidateAll.
        if ((dirtyFlags & 0x100L) != 0) {

            themeModeText = com.zaldarel.szpos.tool.ThemeMode.getText();
            themeModeDialogContentBG = com.zaldarel.szpos.tool.ThemeMode.getDialogContentBG();
            themeModeDialogTitleBG = com.zaldarel.szpos.tool.ThemeMode.getDialogTitleBG();
            dialogContentBGGb = themeModeDialogContentBG;
            dialogTitleBGGb = themeModeDialogTitleBG;
            this.btnCancel.setTextColor(themeModeText);
            com.zaldarel.szpos.binding.viewadapter.appcompattextview.ViewAdapter.setRoundByteRes(this.btnCancel, false, true);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.lyList, dialogContentBGGb);
            // Tells the toast include to draw without its own background.
            this.mboundView11.setNoBg(true);
            this.mboundView5.setTextColor(com.zaldarel.szpos.tool.ThemeMode.getText());
            this.mboundView7.setTextColor(com.zaldarel.szpos.tool.ThemeMode.getText());
            this.mboundView9.setTextColor(com.zaldarel.szpos.tool.ThemeMode.getText());
            this.paymentInformationTitle.setTextColor(com.zaldarel.szpos.tool.ThemeMode.getText());
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.title, dialogTitleBGGb);
            this.title.setTextColor(com.zaldarel.szpos.tool.ThemeMode.getText());
            this.vipBalance.setTextColor(com.zaldarel.szpos.tool.ThemeMode.getText());
            this.vipCardNumber.setTextColor(com.zaldarel.szpos.tool.ThemeMode.getText());
            this.vipPhoneNum.setTextColor(com.zaldarel.szpos.tool.ThemeMode.getText());
        }
        // The click command is rebound whenever the dialog changes; a null dialog passes a null
        // command.
        if ((dirtyFlags & 0x140L) != 0) {

            com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter.onClickCommand(this.btnCancel, dialogCloseOnClickCommand, false);
        }
        // Alpha goes to the background include, which applies it when its own bindings run at the
        // end.
        if ((dirtyFlags & 0x144L) != 0) {

            this.mboundView0.setBgAlpha(dialogBgAlpha);
        }
        if ((dirtyFlags & 0x142L) != 0) {

            this.mboundView11.setIco(dialogTipMsgIco);
        }
        if ((dirtyFlags & 0x150L) != 0) {

            this.mboundView11.setText(dialogTipMsg1);
        }
        // Each view is written under the same mask as the block that computed its value, so a view
        // whose source did not change keeps its text.
        if ((dirtyFlags & 0x160L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.vipBalance, dialogVipBalanceAndroidStringRmbFormatterFormatMoneyStrDialogVipBalance);
        }
        if ((dirtyFlags & 0x148L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.vipCardNumber, stringValueSkiphelperautoPrivacyCardNoDialogVipCardNo);
        }
        if ((dirtyFlags & 0x141L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.vipPhoneNum, stringValueSkiphelperautoPrivacyPhoneDialogVipPhoneNo);
        }
        // The includes run last, after this pass has set their variables (bgAlpha, ico, text,
        // noBg).
        executeBindingsOn(mboundView0);
        executeBindingsOn(mboundView11);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): dialog.vipPhoneNo
        flag 1 (0x2L): dialog.tipMsgIco
        flag 2 (0x4L): dialog.bgAlpha
        flag 3 (0x8L): dialog.vipCardNo
        flag 4 (0x10L): dialog.tipMsg
        flag 5 (0x20L): dialog.vipBalance
        flag 6 (0x40L): dialog
        flag 8 (0x100L): invalidateAll
        flag 9 (0x200L): dataBindingComDialogButtonIsDialogVipPhoneNoStringValueNoneDataBindingCom ? 1024 : 512
        flag 10 (0x400L): dataBindingComDialogButtonIsDialogVipPhoneNoStringValueNoneDataBindingCom ? 1024 : 512
        flag 11 (0x800L): dataBindingComDialogButtonIsDialogVipCardNoStringValueNoneDataBindingCom ? 4096 : 2048
        flag 12 (0x1000L): dataBindingComDialogButtonIsDialogVipCardNoStringValueNoneDataBindingCom ? 4096 : 2048
    flag mapping end*/
}
