/*
 * Binds a WholesalerDialog's observable fields to the dialog layout: the wholesaler's name, phone
 * and code, an SMS code input with a send button that counts down, a loading indicator, a toast,
 * and theme colours and backgrounds. setDialog, invalidateAll and changes to any of nine observed
 * fields set bits in mDirtyFlags and request a rebind. executeBindings then takes and clears those
 * bits under the lock, re-reads only the affected fields, re-registers listeners on them, and
 * pushes the results to the views. Text typed into tvInput is written back to dialog.inputValue
 * through an inverse listener. The two included bindings, for the background and the toast, are
 * invalidated, given the lifecycle owner and executed together with this one.
 */
package com.zaldarel.szpos.tool.databinding;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableFloat;
import androidx.databinding.ObservableLong;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.zaldarel.szpos.binding.viewadapter.appcompattextview.ViewAdapter;
import com.zaldarel.szpos.data.vo.WholeSalerVO;
import com.zaldarel.szpos.dialog.WholesalerDialog;
import com.zaldarel.szpos.tool.APPConstance;
import com.zaldarel.szpos.tool.BR;
import com.zaldarel.szpos.tool.R;
import com.zaldarel.szpos.tool.ThemeMode;
import com.zaldarel.szpos.tool.command.BindingCommand;
import com.zaldarel.szpos.widget.ActionEditTextView;
import com.zaldarel.szpos.widget.MyLoadingProgressBar;
import com.zaldarel.szpos.widget.NumKeyPadEnterView;

/**
 * Holds the layout's bound views, the dirty-bit state and the two-way text listener; the named
 * view fields such as btnSend and tvInput, and mDialog, come from the superclass.
 */
public class DialogWholesalerInfoBindingLandImpl extends DialogWholesalerInfoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The layout maps to 22 slots; the root in slot 0 includes two layouts, which land in
        // slots 18 and 19 and are cast to ContentDialogBgBinding and ToastMyBinding in the
        // constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(22);
        sIncludes.setIncludes(0, 
            new String[] {"content_dialog_bg", "toast_my"},
            new int[] {18, 19},
            new int[] {R.layout.content_dialog_bg, R.layout.toast_my});
        // ly_input and num_keypad have ids but no expressions, so they only need slots 20 and 21
        // to reach the superclass fields.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ly_input, 20);
        sViewsWithIds.put(R.id.num_keypad, 21);
    }
    /**
     * Background include; its alpha follows dialog.bgAlpha.
     */
    @NonNull
    private final ContentDialogBgBinding mboundView0;
    @NonNull
    private final RelativeLayout mboundView01;
    /**
     * Toast include; its icon and text follow dialog.tipMsgIco and dialog.tipMsg.
     */
    @NonNull
    private final ToastMyBinding mboundView02;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final RelativeLayout mboundView10;
    /**
     * Takes the focused or unfocused edit background depending on dialog.inputFocus.
     */
    @NonNull
    private final View mboundView12;
    @NonNull
    private final LinearLayout mboundView14;
    /**
     * Visible only while dialog.loading is true, and GONE otherwise, including when the field is
     * null.
     */
    @NonNull
    private final MyLoadingProgressBar mboundView17;
    @NonNull
    private final LinearLayout mboundView2;
    @NonNull
    private final RelativeLayout mboundView3;
    /**
     * Copies each text change in tvInput into dialog.inputValue and does nothing when the dialog
     * or that field is null. That set then marks bit 0x4, so the next pass writes the same text
     * back into tvInput, where TextViewBindingAdapter.setText skips text that is unchanged and so
     * ends the round trip.
     */
    private InverseBindingListener tvInputandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of dialog.inputValue
            //         is dialog.inputValue.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(tvInput);
            // localize variables for thread safety
            // dialog
            WholesalerDialog dialog = mDialog;
            // dialog.inputValue
            ObservableField<String> dialogInputValue = null;
            // dialog != null
            boolean dialogJavaLangObjectNull = false;
            // dialog.inputValue != null
            boolean dialogInputValueJavaLangObjectNull = false;

            dialogJavaLangObjectNull = (dialog) != (null);
            if (dialogJavaLangObjectNull) {

                dialogInputValue = dialog.inputValue;

                dialogInputValueJavaLangObjectNull = (dialogInputValue) != (null);
                if (dialogInputValueJavaLangObjectNull) {

                    dialogInputValue.set(callbackArg_0);
                }
            }
        }
    };

    /**
     * mapBindings walks the root view tree and fills a 22-slot array with views and include
     * bindings at the indices that sIncludes, sViewsWithIds and the layout's tags assign.
     */
    public DialogWholesalerInfoBindingLandImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private DialogWholesalerInfoBindingLandImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 9 is the number of observable slots, matching local field ids 0 to 8 in
        // onFieldChange; two superclass view fields are passed null.
        super(bindingComponent, root, 9
            , (AppCompatTextView) bindings[15]
            , null
            , (AppCompatTextView) bindings[11]
            , (View) bindings[16]
            , (TextView) bindings[8]
            , (RelativeLayout) bindings[20]
            , null
            , (TextView) bindings[4]
            , (NumKeyPadEnterView) bindings[21]
            , (TextView) bindings[9]
            , (TextView) bindings[6]
            , (ActionEditTextView) bindings[13]
            , (TextView) bindings[5]
            , (TextView) bindings[7]
            );
        // Clears the tags that marked these views as bound; setRootTag then tags the root with
        // this binding, so it can be found from the view.
        this.btnBack.setTag(null);
        this.btnSend.setTag(null);
        this.btnSure.setTag(null);
        this.code.setTag(null);
        // Registering the include as contained ties its pending state and rebinds to this binding.
        this.mboundView0 = (ContentDialogBgBinding) bindings[18];
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (RelativeLayout) bindings[0];
        this.mboundView01.setTag(null);
        this.mboundView02 = (ToastMyBinding) bindings[19];
        setContainedBinding(this.mboundView02);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (RelativeLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView12 = (View) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView14 = (LinearLayout) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView17 = (MyLoadingProgressBar) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView2 = (LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (RelativeLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.name.setTag(null);
        this.tell.setTag(null);
        this.tvCodeValue.setTag(null);
        this.tvInput.setTag(null);
        this.tvNameValue.setTag(null);
        this.tvTellValue.setTag(null);
        setRootTag(root);
        // Schedules the first full bind, so every field is read once before anything changes.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x400 is the "all" bit. Every section mask in executeBindings contains it, and
                // the theme section tests it alone, so plain assignment is enough and any field
                // bits it drops are covered.
                mDirtyFlags = 0x400L;
        }
        // The includes are fully invalidated too, so their own bindings also run in full on the
        // next pass.
        mboundView0.invalidateAll();
        mboundView02.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending means this binding has dirty bits or either include still has work to do.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        if (mboundView02.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.dialog is accepted. Any other id returns false, and a value that is not a
        // WholesalerDialog fails the cast with ClassCastException.
        boolean variableSet = true;
        if (BR.dialog == variableId) {
            setDialog((WholesalerDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDialog(@Nullable WholesalerDialog Dialog) {
        this.mDialog = Dialog;
        synchronized(this) {
            // 0x200 is the dialog bit, present in every field section mask (each is its own bit
            // or'ed with 0x600). A new dialog therefore re-reads and re-registers every field,
            // while the theme section, which needs 0x400, is skipped.
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.dialog);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The includes get the same owner, so any LiveData they observe follows this dialog's
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView0.setLifecycleOwner(lifecycleOwner);
        mboundView02.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings, and each
        // handler below sets bit 1 << slot: entity 0 gives 0x1, loading 5 gives 0x20, needSms 8
        // gives 0x100. A handler returns true, so a rebind is scheduled, only for BR._all, which a
        // whole-value set() on the field reports; any other property id is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeDialogEntity((androidx.databinding.ObservableField<com.zaldarel.szpos.data.vo.WholeSalerVO>) object, fieldId);
            case 1 :
                return onChangeDialogTipMsgIco((androidx.databinding.ObservableField<com.zaldarel.szpos.tool.APPConstance.NoticeIcon>) object, fieldId);
            case 2 :
                return onChangeDialogInputValue((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeDialogInputFocus((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeDialogBgAlpha((androidx.databinding.ObservableFloat) object, fieldId);
            case 5 :
                return onChangeDialogLoading((androidx.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeDialogTipMsg((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeDialogSmsCountdown((androidx.databinding.ObservableLong) object, fieldId);
            case 8 :
                return onChangeDialogNeedSms((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Slot 0: a new WholeSalerVO in dialog.entity refreshes name, phone, code, hint and max input
     * length.
     */
    private boolean onChangeDialogEntity(ObservableField<WholeSalerVO> DialogEntity, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogTipMsgIco(ObservableField<APPConstance.NoticeIcon> DialogTipMsgIco, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogInputValue(ObservableField<String> DialogInputValue, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3: focus changes swap only the edit background.
     */
    private boolean onChangeDialogInputFocus(ObservableBoolean DialogInputFocus, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogBgAlpha(ObservableFloat DialogBgAlpha, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogLoading(ObservableBoolean DialogLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogTipMsg(ObservableField<String> DialogTipMsg, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 7: each countdown tick updates the send button's text, colour, background and enabled
     * state.
     */
    private boolean onChangeDialogSmsCountdown(ObservableLong DialogSmsCountdown, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogNeedSms(ObservableBoolean DialogNeedSms, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are snapshotted and cleared under the lock, so a change that arrives mid-bind
        // sets fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // mDialog is read once, so every section works on the same dialog even if setDialog runs
        // meanwhile.
        WholesalerDialog dialog = mDialog;
        Drawable dialogTitleBG = null;
        int textColor = 0;
        int colorText = 0;
        GradientDrawable dialogContentBG = null;
        int colorTextHint = 0;
        Drawable negativeBtnBG = null;
        int positiveBtnTxtColor = 0;
        // Theme values are fetched only on a full invalidation; a theme switch shows only after
        // invalidateAll.
        if ((dirtyFlags & 0x400L) != 0) {
            dialogTitleBG = ThemeMode.getDialogTitleBG();
            textColor = ThemeMode.textColor();
            colorText = ThemeMode.getText();
            dialogContentBG = ThemeMode.getDialogContentBG();
            colorTextHint = ThemeMode.getTextHint();
            negativeBtnBG = ThemeMode.negativeBtnBG();
            positiveBtnTxtColor = ThemeMode.positiveBtnTxtColor();
        }
        long smsCountdownValue = 0;
        boolean countingDown = false;
        boolean btnSendEnabled = false;
        BindingCommand sureOnClickCommand = null;
        BindingCommand sendOnClickCommand = null;
        BindingCommand cancelOnClickCommand = null;
        String dialogInputValueGet = null;
        Drawable editBG = null;
        float dialogBgAlpha = 0;
        int loadingVisibility = 0;
        int layout10Visibility = 0;
        int layout14Visibility = 0;
        Integer authCodeLength = null;
        String nameValue = null;
        String lxrTelephone = null;
        String codeValue = null;
        boolean authCodeMissing = false;
        boolean nameMissing = false;
        boolean tellMissing = false;
        boolean codeMissing = false;
        String tipMsg = null;
        APPConstance.NoticeIcon dialogTipMsgIco = null;

        // 0x7ff covers bits 0 to 10: the nine field bits, the dialog bit and the all bit. With
        // none of them set, the read phase is skipped.
        if ((dirtyFlags & 0x7ffL) != 0) {

            if ((dirtyFlags & 0x601L) != 0) {
                ObservableField<WholeSalerVO> dialogEntity = null;
                if (dialog != null) {
                    // read dialog.entity
                    dialogEntity = dialog.entity;
                }
                // Moves slot 0's listener onto the current entity field, or clears it when the
                // field is null, so later entity.set calls reach onChangeDialogEntity.
                updateRegistration(0, dialogEntity);
                WholeSalerVO dialogEntityGet = null;
                if (dialogEntity != null) {
                    // read dialog.entity.get()
                    dialogEntityGet = dialogEntity.get();
                }
                // A null entity leaves all four values null; they become the value_none text and
                // the default length further down.
                if (dialogEntityGet != null) {
                    authCodeLength = dialogEntityGet.getAuthCodeLength();
                    nameValue = dialogEntityGet.getName();
                    lxrTelephone = dialogEntityGet.getLxrTelephone();
                    codeValue = dialogEntityGet.getCode();
                }

                authCodeMissing = authCodeLength == null;
                nameMissing = nameValue == null;
                tellMissing = lxrTelephone == null;
                codeMissing = codeValue == null;
                // Extra bits in the local dirtyFlags record which branch of each condition was
                // taken; of these, the countdown bits are the ones tested further down.
                if((dirtyFlags & 0x601L) != 0) {
                    if(authCodeMissing) {
                            dirtyFlags |= 0x100000000L;
                    }
                    else {
                            dirtyFlags |= 0x80000000L;
                    }
                }
                if((dirtyFlags & 0x601L) != 0) {
                    if(nameMissing) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }
                if((dirtyFlags & 0x601L) != 0) {
                    if(tellMissing) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
                if((dirtyFlags & 0x601L) != 0) {
                    if(codeMissing) {
                            dirtyFlags |= 0x1000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000L;
                    }
                }
            }

            if ((dirtyFlags & 0x602L) != 0) {
                ObservableField<APPConstance.NoticeIcon> dialogTipMsgIcoField = null;
                if (dialog != null) {
                    // read dialog.tipMsgIco
                    dialogTipMsgIcoField = dialog.tipMsgIco;
                }
                updateRegistration(1, dialogTipMsgIcoField);
                if (dialogTipMsgIcoField != null) {
                    dialogTipMsgIco = dialogTipMsgIcoField.get();
                }
            }

            if ((dirtyFlags & 0x604L) != 0) {
                ObservableField<String> dialogInputValue = null;
                if (dialog != null) {
                    // read dialog.inputValue
                    dialogInputValue = dialog.inputValue;
                }
                updateRegistration(2, dialogInputValue);
                if (dialogInputValue != null) {
                    // read dialog.inputValue.get()
                    dialogInputValueGet = dialogInputValue.get();
                }
            }

            if ((dirtyFlags & 0x600L) != 0 && dialog != null) {
                // read dialog.sendOnClickCommand
                sendOnClickCommand = dialog.sendOnClickCommand;
                // read dialog.sureOnClickCommand
                sureOnClickCommand = dialog.sureOnClickCommand;
                // read dialog.cancelOnClickCommand
                cancelOnClickCommand = dialog.cancelOnClickCommand;
            }

            if ((dirtyFlags & 0x608L) != 0) {
                ObservableBoolean dialogInputFocus = null;
                if (dialog != null) {
                    // read dialog.inputFocus
                    dialogInputFocus = dialog.inputFocus;
                }
                updateRegistration(3, dialogInputFocus);
                // A null inputFocus counts as unfocused.
                editBG = ThemeMode.getEditBGFocus(dialogInputFocus != null ? dialogInputFocus.get() : false);
            }

            if ((dirtyFlags & 0x610L) != 0) {
                ObservableFloat dialogBgAlphaField = null;
                if (dialog != null) {
                    // read dialog.bgAlpha
                    dialogBgAlphaField = dialog.bgAlpha;
                }
                updateRegistration(4, dialogBgAlphaField);
                if (dialogBgAlphaField != null) {
                    dialogBgAlpha = dialogBgAlphaField.get();
                }
            }

            if ((dirtyFlags & 0x620L) != 0) {
                ObservableBoolean dialogLoading = null;
                if (dialog != null) {
                    // read dialog.loading
                    dialogLoading = dialog.loading;
                }
                updateRegistration(5, dialogLoading);
                // A null loading field counts as false, so the indicator is GONE.
                boolean loading = dialogLoading != null ? dialogLoading.get() : false;
                if((dirtyFlags & 0x620L) != 0) {
                    if(loading) {
                            dirtyFlags |= 0x10000000L;
                    }
                    else {
                            dirtyFlags |= 0x8000000L;
                    }
                }
                // read loading ? View.VISIBLE : View.GONE
                loadingVisibility = loading ? View.VISIBLE : View.GONE;
            }

            if ((dirtyFlags & 0x640L) != 0) {
                ObservableField<String> dialogTipMsg = null;
                if (dialog != null) {
                    // read dialog.tipMsg
                    dialogTipMsg = dialog.tipMsg;
                }
                updateRegistration(6, dialogTipMsg);
                if (dialogTipMsg != null) {
                    tipMsg = dialogTipMsg.get();
                }
            }

            if ((dirtyFlags & 0x680L) != 0) {
                ObservableLong dialogSmsCountdown = null;
                if (dialog != null) {
                    // read dialog.smsCountdown
                    dialogSmsCountdown = dialog.smsCountdown;
                }
                updateRegistration(7, dialogSmsCountdown);
                if (dialogSmsCountdown != null) {
                    smsCountdownValue = dialogSmsCountdown.get();
                }
                // Any value above zero counts as a running countdown. For example, 30 disables the
                // button and shows the countdown text, while 0 or less enables it with the
                // get_verify_code text.
                countingDown = smsCountdownValue > 0;
                if((dirtyFlags & 0x680L) != 0) {
                    if(countingDown) {
                            // Countdown branch: 0x1000 selects the countdown text, 0x100000 the
                            // disabled text colour and 0x400000 the disabled background. The else
                            // branch sets 0x80000, which picks the positive text colour.
                            dirtyFlags |= 0x1000L | 0x100000L | 0x400000L | 0x40000000L;
                    }
                    else {
                            dirtyFlags |= 0x800L | 0x80000L | 0x200000L | 0x20000000L;
                    }
                }
                btnSendEnabled = !countingDown;
            }

            if ((dirtyFlags & 0x700L) != 0) {
                ObservableBoolean dialogNeedSms = null;
                if (dialog != null) {
                    // read dialog.needSms
                    dialogNeedSms = dialog.needSms;
                }
                updateRegistration(8, dialogNeedSms);
                boolean needSms = dialogNeedSms != null ? dialogNeedSms.get() : false;
                if((dirtyFlags & 0x700L) != 0) {
                    if(needSms) {
                            dirtyFlags |= 0x10000L | 0x4000000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L | 0x2000000L;
                    }
                }
                // read needSms ? View.GONE : View.VISIBLE
                layout14Visibility = needSms ? View.GONE : View.VISIBLE;
                // read needSms ? View.VISIBLE : View.GONE
                layout10Visibility = needSms ? View.VISIBLE : View.GONE;
            }
        }

        GradientDrawable disableBtnBg = null;
        // Fetched only when the countdown branch was taken.
        if ((dirtyFlags & 0x400000L) != 0) {
            disableBtnBg = ThemeMode.getCartActionBtnBgDisable();
        }
        int btnSendTextColor = 0;
        if ((dirtyFlags & 0x100000L) != 0) {
            btnSendTextColor = ThemeMode.disableBtnTxtColor();
        }
        String inputHint = null;
        int authCodeMaxLength = 0;
        if ((dirtyFlags & 0x601L) != 0) {
            // Missing values show the value_none string, read from the resources of the view that
            // displays it.
            if (tellMissing) {
                lxrTelephone = tvTellValue.getResources().getString(R.string.value_none);
            }
            if (nameMissing) {
                nameValue = tvNameValue.getResources().getString(R.string.value_none);
            }
            if (codeMissing) {
                codeValue = tvCodeValue.getResources().getString(R.string.value_none);
            }
            // a missing auth code length falls back to 4 digits
            authCodeMaxLength = authCodeMissing ? 4 : authCodeLength;
            // The hint is formatted with the same length that limits input; for example,
            // authCodeLength 6 gives a hint built with 6 and a maximum of 6 characters.
            // authCodeLength is unboxed only when it is non-null.
            inputHint = tvInput.getResources().getString(R.string.hint_sms_code, authCodeMaxLength);
        }
        String btnSendText = null;
        if ((dirtyFlags & 0x1000L) != 0) {
            // Formats the remaining count, for example 30, into the sms_count_down string.
            btnSendText = btnSend.getResources().getString(R.string.sms_count_down, smsCountdownValue);
        }
        // When 0x80000 is set the colour is fetched fresh; otherwise it falls back to the theme
        // value, which is 0 unless the 0x400 section ran. It also serves as the send button's text
        // colour when no countdown is running.
        int btnSureTextColor = (dirtyFlags & 0x80000L) != 0 ? ThemeMode.positiveBtnTxtColor() : positiveBtnTxtColor;
        Drawable sendBtnBg = null;
        // When no countdown is running, the send button gets the positive background and text;
        // otherwise it keeps the disabled background and the countdown text chosen above.
        if ((dirtyFlags & 0x680L) != 0) {
            if (!countingDown) {
                btnSendText = btnSend.getResources().getString(R.string.get_verify_code);
                btnSendTextColor = btnSureTextColor;
                sendBtnBg = ThemeMode.btnPositiveBgID();
            }
            else {
                sendBtnBg = disableBtnBg;
            }
        }
        else {
            // These resets only matter if the values are read; the block that applies them uses
            // the same 0x680 mask, so they never reach the view.
            btnSendText = null;
            btnSendTextColor = 0;
        }
        // Theme styling is applied only on a full invalidation.
        if ((dirtyFlags & 0x400L) != 0) {
            ViewBindingAdapter.setBackground(this.btnBack, negativeBtnBG);
            this.btnBack.setTextColor(colorText);
            ViewAdapter.setRoundByteRes(this.btnBack, false, true);
            ViewAdapter.setRoundByteRes(this.btnSend, false, null);
            ((AppCompatTextView) this.btnSure).setTextColor(btnSureTextColor);
            ViewAdapter.setRoundByteRes((AppCompatTextView) this.btnSure, false, false);
            this.code.setTextColor(textColor);
            this.mboundView02.setNoBg(true);
            ViewBindingAdapter.setBackground(this.mboundView1, dialogTitleBG);
            this.mboundView1.setTextColor(colorText);
            ViewBindingAdapter.setBackground(this.mboundView2, dialogContentBG);
            ViewBindingAdapter.setBackground(this.mboundView3, ThemeMode.getOrderItemBG(false));
            this.name.setTextColor(textColor);
            this.tell.setTextColor(textColor);
            this.tvCodeValue.setTextColor(textColor);
            this.tvInput.setTextColor(colorText);
            this.tvInput.setHintTextColor(colorTextHint);
            // The inverse text watcher is attached here, so it is installed once per invalidateAll
            // and not on each setDialog.
            TextViewBindingAdapter.setTextWatcher(this.tvInput, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, tvInputandroidTextAttrChanged);
            this.tvNameValue.setTextColor(textColor);
            this.tvTellValue.setTextColor(textColor);
        }
        // Click commands are rebound whenever the dialog changes; with a null dialog all three are
        // null.
        if ((dirtyFlags & 0x600L) != 0) {
            com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter.onClickCommand(this.btnBack, cancelOnClickCommand, false);
            com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter.onClickCommand(this.btnSend, sendOnClickCommand, false);
            com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter.onClickCommand((AppCompatTextView) this.btnSure, sureOnClickCommand, false);
        }
        if ((dirtyFlags & 0x680L) != 0) {
            ViewBindingAdapter.setBackground(this.btnSend, sendBtnBg);
            // Disabling the button blocks taps during a countdown while it still shows the
            // countdown text.
            this.btnSend.setEnabled(btnSendEnabled);
            TextViewBindingAdapter.setText(this.btnSend, btnSendText);
            this.btnSend.setTextColor(btnSendTextColor);
        }
        if ((dirtyFlags & 0x610L) != 0) {
            this.mboundView0.setBgAlpha(dialogBgAlpha);
        }
        if ((dirtyFlags & 0x602L) != 0) {
            this.mboundView02.setIco(dialogTipMsgIco);
        }
        if ((dirtyFlags & 0x640L) != 0) {
            this.mboundView02.setText(tipMsg);
        }
        if ((dirtyFlags & 0x700L) != 0) {
            this.mboundView10.setVisibility(layout10Visibility);
            this.mboundView14.setVisibility(layout14Visibility);
        }
        if ((dirtyFlags & 0x608L) != 0) {
            ViewBindingAdapter.setBackground(this.mboundView12, editBG);
        }
        if ((dirtyFlags & 0x620L) != 0) {
            this.mboundView17.setVisibility(loadingVisibility);
        }
        // The entity's display text, hint and length limit always change together.
        if ((dirtyFlags & 0x601L) != 0) {
            TextViewBindingAdapter.setText(this.tvCodeValue, codeValue);
            this.tvInput.setHint(inputHint);
            // Adds a length filter; with 4, a fifth typed character is rejected.
            TextViewBindingAdapter.setMaxLength(this.tvInput, authCodeMaxLength);
            TextViewBindingAdapter.setText(this.tvNameValue, nameValue);
            TextViewBindingAdapter.setText(this.tvTellValue, lxrTelephone);
        }
        if ((dirtyFlags & 0x604L) != 0) {
            // The programmatic set also fires the inverse watcher, which writes the same value
            // back to inputValue.
            TextViewBindingAdapter.setText(this.tvInput, dialogInputValueGet);
        }
        // Runs the includes' pending bindings after their variables were set above, so alpha, icon
        // and text take effect in this same pass.
        executeBindingsOn(mboundView0);
        executeBindingsOn(mboundView02);
    }
    /**
     * Starts as all ones, but the constructor's invalidateAll replaces it with 0x400 at once. Bits
     * 0 to 8 are the observed fields, 0x200 is the dialog variable and 0x400 is everything.
     */
    private  long mDirtyFlags = -1L;
}
