/*
 * Keeps the views of a refund-fee input dialog in step with the observable fields of a
 * PdaRefFeeInputDialog, which also holds an included toast binding. Writes to setDialog and
 * changes to the five observed fields set bits in mDirtyFlags. executeBindings takes a snapshot of
 * those bits and clears them, recomputes only the values whose bits are set, pushes them to the
 * views, and then runs the toast child. Text typed into edit travels the other way, into
 * dialog.inputValue, through editandroidTextAttrChanged. The constructor ends with invalidateAll,
 * so the first pass installs the text watcher and the fixed settings even before a dialog is set.
 */
package com.zaldarel.szpos.tool.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter;
import com.zaldarel.szpos.tool.BR;
import com.zaldarel.szpos.tool.Formatter;
import com.zaldarel.szpos.tool.R;
import com.zaldarel.szpos.tool.command.BindingCommand;
import com.zaldarel.szpos.utils.MathUtil;

public class DialogPdaRefFeeInputBindingImpl extends DialogPdaRefFeeInputBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized for the 15 binding slots that mapBindings fills; slot 0 (the root) contains the
        // toast_pda layout, which lands in slot 12.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(0, 
            new String[] {"toast_pda"},
            new int[] {12},
            new int[] {R.layout.toast_pda});
        // ly_tool_bar and lyGrid get slots 13 and 14 only so they can be handed to the superclass;
        // no expression is bound to them.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ly_tool_bar, 13);
        sViewsWithIds.put(R.id.lyGrid, 14);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Child binding for the included toast; this class forwards invalidation, pending checks, the
     * lifecycle owner and execution to it.
     */
    @Nullable
    private final ToastPdaBinding mboundView01;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;

    /**
     * Installed on edit during the full-invalidation pass. On each text change it copies the
     * current text into dialog.inputValue and does nothing when the dialog or that field is null.
     * Setting the field marks flag 0x1 through onChangeDialogInputValue, so the next pass writes
     * the value back to edit.
     */
    private androidx.databinding.InverseBindingListener editandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of dialog.inputValue
            //         is dialog.inputValue.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(edit);
            // localize variables for thread safety
            // dialog != null
            boolean dialogJavaLangObjectNull = false;
            // dialog
            com.zaldarel.szpos.dialog.PdaRefFeeInputDialog dialog = mDialog;
            // dialog.inputValue != null
            boolean dialogInputValueJavaLangObjectNull = false;
            // dialog.inputValue
            androidx.databinding.ObservableField<java.lang.String> dialogInputValue = null;



            dialogJavaLangObjectNull = (dialog) != (null);
            if (dialogJavaLangObjectNull) {



                dialogInputValue = dialog.inputValue;

                dialogInputValueJavaLangObjectNull = (dialogInputValue) != (null);
                if (dialogInputValueJavaLangObjectNull) {


                    dialogInputValue.set(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    // dirty flag bits, see the flag mapping at the end of the class; all set until the first invalidateAll()
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings walks the inflated tree and fills a 15-slot array using sIncludes and
     * sViewsWithIds; the private constructor then picks views out of it by index.
     */
    public DialogPdaRefFeeInputBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private DialogPdaRefFeeInputBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observable slots, 0 to 4, that match the cases in onFieldChange.
        // The view arguments must follow the superclass constructor's parameter order.
        super(bindingComponent, root, 5
            , (android.widget.TextView) bindings[9]
            , (com.zaldarel.szpos.widget.ActionEditTextView) bindings[8]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[13]
            , (com.zaldarel.szpos.widget.MyLoadingProgressBar) bindings[11]
            );
        // Clears the layout tags that mapBindings used to locate each bound view.
        this.btnRefund.setTag(null);
        this.edit.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (ToastPdaBinding) bindings[12];
        // Registers the toast binding as a child so that it is rebound together with this one.
        setContainedBinding(this.mboundView01);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (androidx.appcompat.widget.AppCompatTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.progressBar.setTag(null);
        // Links the root view to this binding, then schedules the first pass.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Assigns rather than ORs 0x40. Every section mask in executeBindings includes 0x40, so the
     * next pass recomputes everything and also reinstalls the watcher and fixed settings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        mboundView01.invalidateAll();
        requestRebind();
    }

    /**
     * Pending if any of this binding's bits are set or if the toast child still has work.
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
     * Only BR.dialog is accepted; any other id returns false to show the layout has no such
     * variable. A value of the wrong type fails at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.dialog == variableId) {
            setDialog((com.zaldarel.szpos.dialog.PdaRefFeeInputDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Flag 0x20 is part of every section mask, so a new dialog makes every field be read again.
     * Each updateRegistration call in executeBindings then moves its listener from the old
     * dialog's field to the new one.
     */
    @Override
    public void setDialog(@Nullable com.zaldarel.szpos.dialog.PdaRefFeeInputDialog Dialog) {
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
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * localFieldId is the slot given to updateRegistration: 0 inputValue, 1 lineNO, 2 loading, 3
     * payInfoVo, 4 tipMsg. Returning true requests a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDialogInputValue((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeDialogLineNO((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeDialogLoading((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeDialogPayInfoVo((androidx.databinding.ObservableField<com.zaldarel.szpos.vo.PayInfoVo>) object, fieldId);
            case 4 :
                return onChangeDialogTipMsg((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Each of these handlers marks its bit only for a whole-value change (BR._all), which is what
     * set on an observable field reports; any other property id returns false and causes no
     * rebind.
     */
    private boolean onChangeDialogInputValue(androidx.databinding.ObservableField<java.lang.String> Dialog, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogLineNO(androidx.databinding.ObservableField<java.lang.String> Dialog, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogLoading(androidx.databinding.ObservableBoolean Dialog, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogPayInfoVo(androidx.databinding.ObservableField<com.zaldarel.szpos.vo.PayInfoVo> Dialog, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogTipMsg(androidx.databinding.ObservableField<java.lang.String> Dialog, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bits are copied and cleared under the lock, so a change that arrives during the pass sets
     * fresh bits for the next pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int dialogPayInfoVoPrePayPaymentCurrencyfalseViewGONEViewVISIBLE = 0;
        boolean mathUtilEqDialogPayInfoVoActualFeeDialogPayInfoVoPrePayFee = false;
        java.lang.String dialogInputValueGet = null;
        BindingCommand dialogSureOnClickCommand = null;
        java.lang.String dialogPayInfoVoGetPayCode = null;
        float dialogLoadingFloat05F10F = 0;
        java.lang.String dialogLineNOGet = null;
        boolean dialogLoading = false;
        java.lang.String dialogPayInfoVoGetPayName = null;
        com.zaldarel.szpos.vo.PayInfoVo dialogPayInfoVoGet = null;
        java.lang.String formatterFormatFeeDialogPayInfoVoRefundableFee = null;
        java.math.BigDecimal dialogPayInfoVoRefundedFee = null;
        java.math.BigDecimal dialogPayInfoVoNegatePrePayFeeBigDecimal = null;
        java.lang.String mboundView3AndroidStringValueNoneDialogPayInfoVoPayName = null;
        BindingCommand dialogCloseOnClickCommand = null;
        java.math.BigDecimal dialogPayInfoVoActualFee = null;
        java.lang.String dialogTipMsgGet = null;
        java.lang.String formatterConfigFeeStrDialogPayInfoVoNegateStringDialogPayInfoVoPayCodeMboundView3AndroidStringValueNoneStringDialogPayInfoVoPayName = null;
        java.math.BigDecimal dialogPayInfoVoPrePayFee = null;
        androidx.databinding.ObservableField<java.lang.String> dialogInputValue = null;
        java.lang.String formatterFormatFeeDialogPayInfoVoActualFee = null;
        int dialogLoadingInt8 = 0;
        androidx.databinding.ObservableField<com.zaldarel.szpos.vo.PayInfoVo> dialogPayInfoVo = null;
        java.math.BigDecimal dialogPayInfoVoRefundableFee = null;
        java.lang.String formatterFormatFeeDialogPayInfoVoRefundedFee = null;
        com.zaldarel.szpos.dialog.PdaRefFeeInputDialog dialog = mDialog;
        androidx.databinding.ObservableBoolean dialogLoading1 = null;
        androidx.databinding.ObservableField<java.lang.String> dialogLineNO = null;
        androidx.databinding.ObservableField<java.lang.String> dialogTipMsg = null;
        java.lang.String dialogPayInfoVoPayCodeMboundView3AndroidStringValueNoneDialogPayInfoVoPayName = null;

        // 0x7f covers flags 0 to 6, the only bits set from outside this method. Each section mask
        // is its field's bit plus 0x20 (dialog) and 0x40 (full invalidation), for example 0x61 for
        // inputValue.
        if ((dirtyFlags & 0x7fL) != 0) {


            if ((dirtyFlags & 0x61L) != 0) {

                    if (dialog != null) {
                        // read dialog.inputValue
                        dialogInputValue = dialog.inputValue;
                    }
                    // When dialog is null this registers null for slot 0, which drops any listener
                    // still attached to a previous field.
                    updateRegistration(0, dialogInputValue);


                    if (dialogInputValue != null) {
                        // read dialog.inputValue.get()
                        dialogInputValueGet = dialogInputValue.get();
                    }
            }
            if ((dirtyFlags & 0x62L) != 0) {

                    if (dialog != null) {
                        // read dialog.lineNO
                        dialogLineNO = dialog.lineNO;
                    }
                    updateRegistration(1, dialogLineNO);


                    if (dialogLineNO != null) {
                        // read dialog.lineNO.get()
                        dialogLineNOGet = dialogLineNO.get();
                    }
            }
            // The two commands are plain fields, not observables, so only a new dialog or a full
            // invalidation re-reads them.
            if ((dirtyFlags & 0x60L) != 0) {



                    if (dialog != null) {
                        // read dialog.sureOnClickCommand
                        dialogSureOnClickCommand = dialog.sureOnClickCommand;
                        // read dialog.closeOnClickCommand
                        dialogCloseOnClickCommand = dialog.closeOnClickCommand;
                    }
            }
            if ((dirtyFlags & 0x64L) != 0) {

                    if (dialog != null) {
                        // read dialog.loading
                        dialogLoading1 = dialog.loading;
                    }
                    updateRegistration(2, dialogLoading1);


                    if (dialogLoading1 != null) {
                        // read dialog.loading.get()
                        dialogLoading = dialogLoading1.get();
                    }
                // Records which branch of the loading choice was taken, but only in the local
                // copy; mDirtyFlags is left untouched.
                if((dirtyFlags & 0x64L) != 0) {
                    if(dialogLoading) {
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x800L;
                    }
                }



                        // read dialog.loading.get() ? 0.5f : 1.0f
                        dialogLoadingFloat05F10F = ((float) ((dialogLoading) ? (0.5f) : (1.0f)));
                        // read dialog.loading.get() ? View.VISIBLE : View.GONE
                        dialogLoadingInt8 = ((int) ((dialogLoading) ? (android.view.View.VISIBLE) : (android.view.View.GONE)));
            }
            // With no dialog, no payInfoVo or a null value, every fee and name stays null and is
            // passed on as null to Formatter and MathUtil.
            if ((dirtyFlags & 0x68L) != 0) {

                    if (dialog != null) {
                        // read dialog.payInfoVo
                        dialogPayInfoVo = dialog.payInfoVo;
                    }
                    updateRegistration(3, dialogPayInfoVo);


                    if (dialogPayInfoVo != null) {
                        // read dialog.payInfoVo.get()
                        dialogPayInfoVoGet = dialogPayInfoVo.get();
                    }


                    if (dialogPayInfoVoGet != null) {
                        // read dialog.payInfoVo.get().getPrePayFee()
                        dialogPayInfoVoPrePayFee = dialogPayInfoVoGet.getPrePayFee();
                        // read dialog.payInfoVo.get().getActualFee()
                        dialogPayInfoVoActualFee = dialogPayInfoVoGet.getActualFee();
                        // read dialog.payInfoVo.get().getRefundableFee()
                        dialogPayInfoVoRefundableFee = dialogPayInfoVoGet.getRefundableFee();
                        // read dialog.payInfoVo.get().getRefundedFee()
                        dialogPayInfoVoRefundedFee = dialogPayInfoVoGet.getRefundedFee();
                        // read dialog.payInfoVo.get().getPayCode()
                        dialogPayInfoVoGetPayCode = dialogPayInfoVoGet.getPayCode();
                        // read dialog.payInfoVo.get().getPayName()
                        dialogPayInfoVoGetPayName = dialogPayInfoVoGet.getPayName();
                    }


                    // Negated only when present. For example, a prePayFee of 12.50 becomes -12.50
                    // and is given to Formatter.configFeeStr for mboundView4.
                    if (dialogPayInfoVoPrePayFee != null) {
                        // read dialog.payInfoVo.prePayFee.negate()
                        dialogPayInfoVoNegatePrePayFeeBigDecimal = dialogPayInfoVoPrePayFee.negate();
                    }
                    // read Formatter.formatFee(dialog.payInfoVo.actualFee)
                    formatterFormatFeeDialogPayInfoVoActualFee = Formatter.formatFee(dialogPayInfoVoActualFee);
                    // read Formatter.formatFee(dialog.payInfoVo.refundableFee)
                    formatterFormatFeeDialogPayInfoVoRefundableFee = Formatter.formatFee(dialogPayInfoVoRefundableFee);
                    // read Formatter.formatFee(dialog.payInfoVo.refundedFee)
                    formatterFormatFeeDialogPayInfoVoRefundedFee = Formatter.formatFee(dialogPayInfoVoRefundedFee);
                    // read MathUtil.eq(dialog.payInfoVo.actualFee,dialog.payInfoVo.prePayFee)
                    mathUtilEqDialogPayInfoVoActualFeeDialogPayInfoVoPrePayFee = MathUtil.eq(dialogPayInfoVoActualFee,dialogPayInfoVoPrePayFee);
                // Like the loading bits, these branch bits stay in the local copy only.
                if((dirtyFlags & 0x68L) != 0) {
                    if(mathUtilEqDialogPayInfoVoActualFeeDialogPayInfoVoPrePayFee) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                    // read dialog.payInfoVo.payCode + @string/value_none
                    mboundView3AndroidStringValueNoneDialogPayInfoVoPayName = dialogPayInfoVoGetPayCode + mboundView3.getResources().getString(R.string.value_none);
                    // read MathUtil.eq(dialog.payInfoVo.actualFee,dialog.payInfoVo.prePayFee) ? View.GONE : View.VISIBLE
                    dialogPayInfoVoPrePayPaymentCurrencyfalseViewGONEViewVISIBLE = ((int) ((mathUtilEqDialogPayInfoVoActualFeeDialogPayInfoVoPrePayFee) ? (android.view.View.GONE) : (android.view.View.VISIBLE)));
                    // read dialog.payInfoVo.payCode + @string/value_none + dialog.payInfoVo.payName
                    dialogPayInfoVoPayCodeMboundView3AndroidStringValueNoneDialogPayInfoVoPayName = mboundView3AndroidStringValueNoneDialogPayInfoVoPayName + dialogPayInfoVoGetPayName;
                    // read Formatter.configFeeStr(dialog.payInfoVo.prePayFee.negate())
                    formatterConfigFeeStrDialogPayInfoVoNegateStringDialogPayInfoVoPayCodeMboundView3AndroidStringValueNoneStringDialogPayInfoVoPayName = Formatter.configFeeStr(dialogPayInfoVoNegatePrePayFeeBigDecimal);
            }
            if ((dirtyFlags & 0x70L) != 0) {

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
        }
        // batch finished
        if ((dirtyFlags & 0x64L) != 0) {

            // While loading, the refund button and both close views are not clickable; they are
            // dimmed to alpha 0.5, and the progress bar is shown.
            this.btnRefund.setClickable(!dialogLoading);
            this.mboundView1.setClickable(!dialogLoading);
            this.mboundView10.setClickable(!dialogLoading);
            // View.setAlpha exists only from API 11.
            if(getBuildSdkInt() >= 11) {

                this.btnRefund.setAlpha(dialogLoadingFloat05F10F);
                this.mboundView1.setAlpha(dialogLoadingFloat05F10F);
                this.mboundView10.setAlpha(dialogLoadingFloat05F10F);
            }
            this.progressBar.setVisibility(dialogLoadingInt8);
        }
        // btnRefund runs sureOnClickCommand, and both mboundView1 and mboundView10 run
        // closeOnClickCommand.
        if ((dirtyFlags & 0x60L) != 0) {

            ViewAdapter.onClickCommand(this.btnRefund, dialogSureOnClickCommand, false);
            ViewAdapter.onClickCommand(this.mboundView1, dialogCloseOnClickCommand, false);
            ViewAdapter.onClickCommand(this.mboundView10, dialogCloseOnClickCommand, false);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edit, dialogInputValueGet);
        }
        // Runs only on full invalidation because these values do not depend on the dialog: the
        // inverse text watcher, the toast's no-background setting and the rounded style on
        // mboundView4.
        if ((dirtyFlags & 0x40L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edit, null, null, null, editandroidTextAttrChanged);
                this.mboundView01.setNoBg(true);
                com.zaldarel.szpos.binding.viewadapter.appcompattextview.ViewAdapter.setRoundByteRes(this.mboundView4, true, null);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            // The toast child only stores the text here; it is drawn when executeBindingsOn runs
            // below.
            this.mboundView01.setText(dialogTipMsgGet);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, dialogLineNOGet);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, dialogPayInfoVoPayCodeMboundView3AndroidStringValueNoneDialogPayInfoVoPayName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, formatterConfigFeeStrDialogPayInfoVoNegateStringDialogPayInfoVoPayCodeMboundView3AndroidStringValueNoneStringDialogPayInfoVoPayName);
            this.mboundView4.setVisibility(dialogPayInfoVoPrePayPaymentCurrencyfalseViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, formatterFormatFeeDialogPayInfoVoActualFee);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, formatterFormatFeeDialogPayInfoVoRefundedFee);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, formatterFormatFeeDialogPayInfoVoRefundableFee);
        }
        // Runs the child last so that the setText and setNoBg calls made in this pass reach the
        // toast views.
        executeBindingsOn(mboundView01);
    }
    /* flag mapping
        flag 0 (0x1L): dialog.inputValue
        flag 1 (0x2L): dialog.lineNO
        flag 2 (0x4L): dialog.loading
        flag 3 (0x8L): dialog.payInfoVo
        flag 4 (0x10L): dialog.tipMsg
        flag 5 (0x20L): dialog
        flag 6 (0x40L): null
        flag 7 (0x80L): MathUtil.eq(dialog.payInfoVo.actualFee,dialog.payInfoVo.prePayFee) is false
        flag 8 (0x100L): MathUtil.eq(dialog.payInfoVo.actualFee,dialog.payInfoVo.prePayFee) is true
        flag 9 (0x200L): dialog.loading.get() is false
        flag 10 (0x400L): dialog.loading.get() is true
        flag 11 (0x800L): dialog.loading.get() is false
        flag 12 (0x1000L): dialog.loading.get() is true
    flag mapping end*/
}
