/*
 * Binds a WholesalerDialog's observable fields to the portrait wholesaler-info dialog: the code,
 * name and phone text, an SMS-code input with a send button and countdown, a loading bar, an
 * included toast binding, and theme colors. Setting the dialog, or any value it exposes through an
 * observed field, ORs a bit into mDirtyFlags and requests a rebind. executeBindings then takes and
 * clears those bits under the lock, reads only the affected values, and writes them to the views.
 * Text typed into tvInput flows back into dialog.inputValue through an inverse listener. The
 * included toast binding is invalidated, given the lifecycle owner and executed together with this
 * one.
 */
package com.zaldarel.szpos.tool.databinding;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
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
import com.zaldarel.szpos.widget.MyLoadingProgressBar;

/**
 * 经销商信息弹框-竖版
 *
 */
public class DialogWholesalerInfoBindingPortImpl extends DialogWholesalerInfoBinding {

    /**
     * Describes the single included layout (toast_my), which sits under root index 0 and whose
     * binding lands in slot 16 of the 21-slot bindings array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps views that have ids but no binding expressions to slots 17 to 20, so mapBindings can
     * place them in the bindings array.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    // views
    @NonNull
    private final RelativeLayout mboundView0;
    /**
     * Child binding for the included toast layout; invalidation, lifecycle owner and execution are
     * all forwarded to it.
     */
    @NonNull
    private final ToastMyBinding mboundView01;
    /**
     * Clicking this image runs dialog.cancelOnClickCommand (wired in executeBindings).
     */
    @NonNull
    private final ImageView mboundView1;
    /**
     * Shown only while dialog.needSms is true, gone otherwise.
     */
    @NonNull
    private final RelativeLayout mboundView10;
    /**
     * Its background follows the focus state of the input, via ThemeMode.getEditBGFocus.
     */
    @NonNull
    private final View mboundView12;
    /**
     * Visible only while dialog.loading is true.
     */
    @NonNull
    private final MyLoadingProgressBar mboundView15;
    /**
     * Receives the theme's dialog content background on full binds.
     */
    @NonNull
    private final LinearLayout mboundView2;
    /**
     * Receives ThemeMode.getOrderItemBG(false) on full binds.
     */
    @NonNull
    private final RelativeLayout mboundView3;
    // Inverse Binding Event Handlers
    private InverseBindingListener tvInputandroidTextAttrChanged = new InverseBindingListener() {
        // Runs on each text change of tvInput, once setTextWatcher in executeBindings has
        // installed this listener, and copies the current text into dialog.inputValue. If no
        // dialog is set or its inputValue is null, the text is silently dropped. The set() then
        // comes back as field 2 (bit 0x4) and rebinds tvInput. TextViewBindingAdapter.setText
        // skips unchanged text, which keeps this round trip from looping.
        @Override
        public void onChange() {
            // Inverse of dialog.inputValue
            //         is dialog.inputValue.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tvInput);
            // localize variables for thread safety
            // dialog.inputValue != null
            boolean dialogInputValueJavaLangObjectNull = false;
            // dialog
            com.zaldarel.szpos.dialog.WholesalerDialog dialog = mDialog;
            // dialog.inputValue
            androidx.databinding.ObservableField<java.lang.String> dialogInputValue = null;
            // dialog != null
            boolean dialogJavaLangObjectNull = false;



            // Each link in dialog.inputValue is null-checked in turn, because the dialog variable
            // may not be set yet.
            dialogJavaLangObjectNull = (dialog) != (null);
            if (dialogJavaLangObjectNull) {


                dialogInputValue = dialog.inputValue;

                dialogInputValueJavaLangObjectNull = (dialogInputValue) != (null);
                if (dialogInputValueJavaLangObjectNull) {




                    // Only a non-null ObservableField is written; the text is passed as returned
                    // by getTextString.
                    dialogInputValue.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // General
    private long mDirtyFlags = -1L;

    static {
        // The bindings array has 21 slots, indexes 0 to 20, shared by bound views, the include and
        // the id-only views.
        sIncludes = new ViewDataBinding.IncludedLayouts(21);
        // Puts the toast_my include in slot 16, under the view at index 0 (the root
        // RelativeLayout).
        sIncludes.setIncludes(0, new String[]{"toast_my"}, new int[]{16}, new int[]{R.layout.toast_my});
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 17 to 20 hold the toolbar, back button, input row and number keypad, which are
        // only looked up by id.
        sViewsWithIds.put(R.id.ly_tool_bar, 17);
        sViewsWithIds.put(R.id.btnBack, 18);
        sViewsWithIds.put(R.id.ly_input, 19);
        sViewsWithIds.put(R.id.num_keypad, 20);
    }

    /**
     * mapBindings walks the root's view tree and fills the 21-slot array, using the includes and
     * id tables above, before the private constructor wires the fields.
     */
    public DialogWholesalerInfoBindingPortImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root)  {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    /**
     * Receives the filled bindings array and casts each slot to its view type.
     */
    private DialogWholesalerInfoBindingPortImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 8 is the number of observable fields this binding registers, ids 0 to 7 as handled
        // in onFieldChange. The second view argument is passed as null.
        super(bindingComponent, root, 8
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) null
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (android.view.View) bindings[14]
            , (android.widget.TextView) bindings[8]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.TextView) bindings[4]
            , (com.zaldarel.szpos.widget.NumKeyPadEnterView) bindings[20]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (com.zaldarel.szpos.widget.ActionEditTextView) bindings[13]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            );
        // Clears the tags that mapBindings used to find bound views, so the views no longer carry
        // them.
        this.btnSend.setTag(null);
        this.btnSure.setTag(null);
        this.code.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (com.zaldarel.szpos.tool.databinding.ToastMyBinding) bindings[16];
        // Registers the toast include as a child binding of this one.
        setContainedBinding(this.mboundView01);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.RelativeLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView12 = (android.view.View) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView15 = (com.zaldarel.szpos.widget.MyLoadingProgressBar) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.RelativeLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.name.setTag(null);
        this.tell.setTag(null);
        this.tvCodeValue.setTag(null);
        this.tvInput.setTag(null);
        this.tvNameValue.setTag(null);
        this.tvTellValue.setTag(null);
        // Links the root view to this binding so it can be found from the view later.
        setRootTag(root);
        // Sets the full-bind bit, so the first executeBindings pass writes every value, theme
        // colors included.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Bit 0x200 means "rebind everything". Every mask tested in executeBindings (0x3ff, 0x301
        // through 0x380) includes it, as do the theme-only checks.
        synchronized(this) {
                mDirtyFlags = 0x200L;
        }
        // The included toast binding is invalidated as well, so it also does a full first pass.
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // There is work pending if this binding has any dirty bit set, or if the toast include
        // reports pending work of its own.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.dialog is accepted; for any other id the method returns false, so a caller can
        // tell the variable does not belong to this layout.
        boolean variableSet = true;
        if (BR.dialog == variableId) {
            setDialog((com.zaldarel.szpos.dialog.WholesalerDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDialog(@Nullable com.zaldarel.szpos.dialog.WholesalerDialog Dialog) {
        // Bit 0x100 marks the dialog variable. Every field mask from 0x301 to 0x380 includes it,
        // so swapping the dialog re-reads all of its fields and moves the listeners onto the new
        // ones. The theme-only work under 0x200 is not repeated.
        this.mDialog = Dialog;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        // Notifies observers of this binding that the dialog property changed, then schedules
        // executeBindings.
        notifyPropertyChanged(BR.dialog);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The toast include gets the same lifecycle owner, so both bindings follow the same owner.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings: 0 entity, 1
        // tipMsgIco, 2 inputValue, 3 inputFocus, 4 loading, 5 tipMsg, 6 smsCountdown, 7 needSms.
        // Each handler sets bit 1 << id. An unknown id returns false and triggers no rebind.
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
                return onChangeDialogLoading((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeDialogTipMsg((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeDialogSmsCountdown((androidx.databinding.ObservableLong) object, fieldId);
            case 7 :
                return onChangeDialogNeedSms((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDialogEntity(androidx.databinding.ObservableField<com.zaldarel.szpos.data.vo.WholeSalerVO> DialogEntity, int fieldId) {
        // Only BR._all counts, which these Observable fields report on set(). Any other fieldId
        // returns false without marking anything dirty.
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
    private boolean onChangeDialogInputValue(androidx.databinding.ObservableField<java.lang.String> DialogInputValue, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogInputFocus(androidx.databinding.ObservableBoolean DialogInputFocus, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogLoading(androidx.databinding.ObservableBoolean DialogLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogTipMsg(androidx.databinding.ObservableField<java.lang.String> DialogTipMsg, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogSmsCountdown(androidx.databinding.ObservableLong DialogSmsCountdown, int fieldId) {
        // Each set() on the countdown marks bit 0x40, so every tick rebinds the send button's
        // text, color, background and enabled state.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogNeedSms(androidx.databinding.ObservableBoolean DialogNeedSms, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Reads the dirty bits, computes only the values those bits cover, and then pushes them to the
     * views, finishing with the toast include. The rebind requested by the set methods and
     * invalidateAll leads here.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and zeroed under the lock, so a change arriving during this pass
        // sets fresh bits for the next one instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // dialog
        WholesalerDialog dialog = mDialog;
        // ThemeMode.textColor()
        int themeModeTextColor = 0;
        // ThemeMode.getText()
        int themeModeGetText = 0;
        // ThemeMode.getDialogContentBG()
        GradientDrawable themeModeGetDialogContentBG = null;
        // ThemeMode.getTextHint()
        int themeModeGetTextHint = 0;
        // dialog.entity
        ObservableField<WholeSalerVO> dialogEntity = null;
        // dialog.entity.get()
        WholeSalerVO dialogEntityGet = null;
        // dialog.entity.getAuthCodeLength()
        Integer dialogEntityGetAuthCodeLength = null;
        // dialog.entity.getName()
        String dialogEntityGetName = null;
        // dialog.entity.getLxrTelephone()
        String dialogEntityGetLxrTelephone = null;
        // dialog.entity.getCode()
        String dialogEntityGetCode = null;
        // dialog.entity.getAuthCodeLength() == null
        boolean dialogEntityGetAuthCodeLengthJavaLangObjectNull = false;
        // dialog.entity.getName() == null
        boolean dialogEntityGetNameJavaLangObjectNull = false;
        // dialog.entity.getLxrTelephone() == null
        boolean dialogEntityGetLxrTelephoneJavaLangObjectNull = false;
        // dialog.entity.getCode() == null
        boolean dialogEntityGetCodeJavaLangObjectNull = false;
        // dialog.tipMsgIco
        ObservableField<APPConstance.NoticeIcon> dialogTipMsgIco = null;
        // dialog.tipMsgIco.get()
        APPConstance.NoticeIcon dialogTipMsgIcoGet = null;
        // dialog.inputValue
        ObservableField<String> dialogInputValue = null;
        // dialog.inputValue.get()
        String dialogInputValueGet = null;
        // dialog.sendOnClickCommand
        BindingCommand dialogSendOnClickCommand = null;
        // dialog.sureOnClickCommand
        BindingCommand dialogSureOnClickCommand = null;
        // dialog.cancelOnClickCommand
        BindingCommand dialogCancelOnClickCommand = null;
        // dialog.inputFocus
        ObservableBoolean dialogInputFocus = null;
        // ThemeMode.getEditBGFocus(dialog.inputFocus.get())
        Drawable themeModeGetEditBGFocusDialogInputFocusGet = null;
        // dialog.loading
        ObservableBoolean dialogLoading = null;
        // dialog.loading.get()
        boolean dialogLoadingGet = false;
        // dialog.loading.get() ? View.VISIBLE : View.GONE
        int dialogLoadingGetViewVISIBLEViewGONE = 0;
        // dialog.tipMsg
        ObservableField<String> dialogTipMsg = null;
        // dialog.tipMsg.get()
        String dialogTipMsgGet = null;
        // dialog.smsCountdown
        ObservableLong dialogSmsCountdown = null;
        // dialog.smsCountdown.get()
        long dialogSmsCountdownGet = 0;
        // dialog.smsCountdown.get() > 0
        boolean dialogSmsCountdownGetGTInt0 = false;
        // !(dialog.smsCountdown.get() > 0)
        boolean dialogSmsCountdownGetGTInt0Not = false;
        // dialog.needSms
        ObservableBoolean dialogNeedSms = null;
        // dialog.needSms.get()
        boolean dialogNeedSmsGet = false;
        // dialog.needSms.get() ? View.VISIBLE : View.GONE
        int dialogNeedSmsGetViewVISIBLEViewGONE = 0;
        // ThemeMode.getCartActionBtnBgDisable()
        GradientDrawable themeModeGetCartActionBtnBgDisable = null;
        // ThemeMode.disableBtnTxtColor()
        int themeModeDisableBtnTxtColor = 0;
        // ThemeMode.positiveBtnTxtColor()
        int themeModePositiveBtnTxtColor = 0;
        // dialog.entity.getLxrTelephone() == null ? @string/value_none : dialog.entity.getLxrTelephone()
        String dialogEntityGetLxrTelephoneTvTellValueAndroidStringValueNone = null;
        // dialog.entity.getName() == null ? @string/value_none : dialog.entity.getName()
        String dialogEntityGetNameTvNameValueAndroidStringValueNone = null;
        // dialog.entity.getCode() == null ? @string/value_none : dialog.entity.getCode()
        String dialogEntityGetCodeTvCodeValueAndroidStringValueNone = null;
        // dialog.entity.getAuthCodeLength() == null ? 4 : dialog.entity.getAuthCodeLength()
        int dialogEntityGetAuthCodeLengthInt4 = 0;
        // @string/hint_sms_code
        String tvInputAndroidStringHintSmsCode = null;
        // @string/sms_count_down or @string/get_verify_code
        String btnSendText = null;
        // send button text color
        int btnSendTextColor = 0;
        // send button background
        Drawable btnSendBackground = null;

        // 0x200 is set only by invalidateAll, so theme colors and backgrounds are read on the
        // first bind and after invalidateAll, not when the dialog changes.
        if ((dirtyFlags & 0x200L) != 0) {
                // read ThemeMode colors and backgrounds
                themeModeTextColor = ThemeMode.textColor();
                themeModeGetText = ThemeMode.getText();
                themeModeGetDialogContentBG = ThemeMode.getDialogContentBG();
                themeModeGetTextHint = ThemeMode.getTextHint();
        }
        // 0x3ff covers every bit from 0x1 to 0x200, meaning any field, the dialog or a full
        // invalidate.
        if ((dirtyFlags & 0x3ffL) != 0) {


                // 0x301 is the entity bit 0x1, plus the dialog bit 0x100, plus the full-bind bit
                // 0x200.
                if ((dirtyFlags & 0x301L) != 0) {
                        if (dialog != null) {
                            // read dialog.entity
                            dialogEntity = dialog.entity;
                        }
                        // Moves listener slot 0 onto the current entity field, or onto none when
                        // it is null, so a later entity.set() reaches onFieldChange case 0.
                        updateRegistration(0, dialogEntity);


                        if (dialogEntity != null) {
                            // read dialog.entity.get()
                            dialogEntityGet = dialogEntity.get();
                        }


                        // With no entity, all four values stay null and fall back to defaults
                        // further down.
                        if (dialogEntityGet != null) {
                            // read dialog.entity.getAuthCodeLength()
                            dialogEntityGetAuthCodeLength = dialogEntityGet.getAuthCodeLength();
                            // read dialog.entity.getName()
                            dialogEntityGetName = dialogEntityGet.getName();
                            // read dialog.entity.getLxrTelephone()
                            dialogEntityGetLxrTelephone = dialogEntityGet.getLxrTelephone();
                            // read dialog.entity.getCode()
                            dialogEntityGetCode = dialogEntityGet.getCode();
                        }
                        // read dialog.entity.getAuthCodeLength() == null
                        dialogEntityGetAuthCodeLengthJavaLangObjectNull = (dialogEntityGetAuthCodeLength) == (null);
                        // read dialog.entity.getName() == null
                        dialogEntityGetNameJavaLangObjectNull = (dialogEntityGetName) == (null);
                        // read dialog.entity.getLxrTelephone() == null
                        dialogEntityGetLxrTelephoneJavaLangObjectNull = (dialogEntityGetLxrTelephone) == (null);
                        // read dialog.entity.getCode() == null
                        dialogEntityGetCodeJavaLangObjectNull = (dialogEntityGetCode) == (null);


                        if((dirtyFlags & 0x301L) != 0) {
                            if(dialogEntityGetAuthCodeLengthJavaLangObjectNull) {
                                    dirtyFlags |= 0x20000000L;
                            }
                            else {
                                    dirtyFlags |= 0x10000000L;
                            }
                        }
                        if((dirtyFlags & 0x301L) != 0) {
                            if(dialogEntityGetNameJavaLangObjectNull) {
                                    dirtyFlags |= 0x20000L;
                            }
                            else {
                                    dirtyFlags |= 0x10000L;
                            }
                        }
                        if((dirtyFlags & 0x301L) != 0) {
                            if(dialogEntityGetLxrTelephoneJavaLangObjectNull) {
                                    dirtyFlags |= 0x2000L;
                            }
                            else {
                                    dirtyFlags |= 0x1000L;
                            }
                        }
                        if((dirtyFlags & 0x301L) != 0) {
                            if(dialogEntityGetCodeJavaLangObjectNull) {
                                    dirtyFlags |= 0x800000L;
                            }
                            else {
                                    dirtyFlags |= 0x400000L;
                            }
                        }
                }
                if ((dirtyFlags & 0x302L) != 0) {

                        if (dialog != null) {
                            // read dialog.tipMsgIco
                            dialogTipMsgIco = dialog.tipMsgIco;
                        }
                        // Slot 1 follows tipMsgIco, whose value is passed to the toast include.
                        updateRegistration(1, dialogTipMsgIco);


                        if (dialogTipMsgIco != null) {
                            // read dialog.tipMsgIco.get()
                            dialogTipMsgIcoGet = dialogTipMsgIco.get();
                        }
                }
                if ((dirtyFlags & 0x304L) != 0) {

                        if (dialog != null) {
                            // read dialog.inputValue
                            dialogInputValue = dialog.inputValue;
                        }
                        // Slot 2 follows inputValue, which the inverse listener also writes to.
                        updateRegistration(2, dialogInputValue);


                        if (dialogInputValue != null) {
                            // read dialog.inputValue.get()
                            dialogInputValueGet = dialogInputValue.get();
                        }
                }
                // The three click commands are plain fields with no listener. They are read only
                // when the dialog is set or on a full bind, so replacing one on the same dialog is
                // not picked up.
                if ((dirtyFlags & 0x300L) != 0) {

                        if (dialog != null) {
                            // read dialog.sendOnClickCommand
                            dialogSendOnClickCommand = dialog.sendOnClickCommand;
                            // read dialog.sureOnClickCommand
                            dialogSureOnClickCommand = dialog.sureOnClickCommand;
                            // read dialog.cancelOnClickCommand
                            dialogCancelOnClickCommand = dialog.cancelOnClickCommand;
                        }
                }
                if ((dirtyFlags & 0x308L) != 0) {

                        if (dialog != null) {
                            // read dialog.inputFocus
                            dialogInputFocus = dialog.inputFocus;
                        }
                        updateRegistration(3, dialogInputFocus);


                        // read ThemeMode.getEditBGFocus(dialog.inputFocus.get())
                        themeModeGetEditBGFocusDialogInputFocusGet = ThemeMode.getEditBGFocus(dialogInputFocus != null ? dialogInputFocus.get() : false);
                }
                if ((dirtyFlags & 0x310L) != 0) {

                        if (dialog != null) {
                            // read dialog.loading
                            dialogLoading = dialog.loading;
                        }
                        updateRegistration(4, dialogLoading);


                        if (dialogLoading != null) {
                            // read dialog.loading.get()
                            dialogLoadingGet = dialogLoading.get();
                        }


                        if((dirtyFlags & 0x310L) != 0) {
                            if(dialogLoadingGet) {
                                    dirtyFlags |= 0x2000000L;
                            }
                            else {
                                    dirtyFlags |= 0x1000000L;
                            }
                        }

                        // read dialog.loading.get() ? View.VISIBLE : View.GONE
                        dialogLoadingGetViewVISIBLEViewGONE = ((dialogLoadingGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                if ((dirtyFlags & 0x320L) != 0) {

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
                if ((dirtyFlags & 0x340L) != 0) {

                        if (dialog != null) {
                            // read dialog.smsCountdown
                            dialogSmsCountdown = dialog.smsCountdown;
                        }
                        updateRegistration(6, dialogSmsCountdown);


                        if (dialogSmsCountdown != null) {
                            // read dialog.smsCountdown.get()
                            dialogSmsCountdownGet = dialogSmsCountdown.get();
                        }


                        // read dialog.smsCountdown.get() > 0
                        dialogSmsCountdownGetGTInt0 = (dialogSmsCountdownGet) > (0L);
                        // A positive countdown sets local bits 0x800 (countdown text), 0x80000
                        // (disabled text color) and 0x200000 (disabled background); otherwise
                        // 0x40000 (positive text color) is set. These bits gate the reads after
                        // the batch, so only the values the button will use are fetched.
                        if((dirtyFlags & 0x340L) != 0) {
                            if(dialogSmsCountdownGetGTInt0) {
                                    dirtyFlags |= 0x800L;
                                    dirtyFlags |= 0x80000L;
                                    dirtyFlags |= 0x200000L;
                                    dirtyFlags |= 0x8000000L;
                            }
                            else {
                                    dirtyFlags |= 0x400L;
                                    dirtyFlags |= 0x40000L;
                                    dirtyFlags |= 0x100000L;
                                    dirtyFlags |= 0x4000000L;
                            }
                        }


                        // read !(dialog.smsCountdown.get() > 0)
                        dialogSmsCountdownGetGTInt0Not = !dialogSmsCountdownGetGTInt0;
                }
                if ((dirtyFlags & 0x380L) != 0) {

                        if (dialog != null) {
                            // read dialog.needSms
                            dialogNeedSms = dialog.needSms;
                        }
                        // Slot 7 follows needSms, which shows or hides the SMS row.
                        updateRegistration(7, dialogNeedSms);


                        if (dialogNeedSms != null) {
                            // read dialog.needSms.get()
                            dialogNeedSmsGet = dialogNeedSms.get();
                        }


                        if((dirtyFlags & 0x380L) != 0) {
                            if(dialogNeedSmsGet) {
                                    dirtyFlags |= 0x8000L;
                            }
                            else {
                                    dirtyFlags |= 0x4000L;
                            }
                        }

                        // read dialog.needSms.get() ? View.VISIBLE : View.GONE
                        dialogNeedSmsGetViewVISIBLEViewGONE = ((dialogNeedSmsGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
        }
        // batch finished

        if ((dirtyFlags & 0x200000L) != 0) {
                // read ThemeMode.getCartActionBtnBgDisable()
                themeModeGetCartActionBtnBgDisable = ThemeMode.getCartActionBtnBgDisable();
        }
        // Example: with a countdown of 30, 0x80000 is set and only disableBtnTxtColor is read; the
        // positive color stays 0 and is not used.
        if ((dirtyFlags & 0x80000L) != 0) {
                // read ThemeMode.disableBtnTxtColor()
                themeModeDisableBtnTxtColor = ThemeMode.disableBtnTxtColor();
        }
        // Each entity text falls back to @string/value_none when null. For example, getCode()
        // returning null shows value_none, while a phone of "123" is shown as is.
        if ((dirtyFlags & 0x301L) != 0) {

                // read dialog.entity.getLxrTelephone() == null ? @string/value_none : dialog.entity.getLxrTelephone()
                dialogEntityGetLxrTelephoneTvTellValueAndroidStringValueNone = ((dialogEntityGetLxrTelephoneJavaLangObjectNull) ? (tvTellValue.getResources().getString(R.string.value_none)) : (dialogEntityGetLxrTelephone));
                // read dialog.entity.getName() == null ? @string/value_none : dialog.entity.getName()
                dialogEntityGetNameTvNameValueAndroidStringValueNone = ((dialogEntityGetNameJavaLangObjectNull) ? (tvNameValue.getResources().getString(R.string.value_none)) : (dialogEntityGetName));
                // read dialog.entity.getCode() == null ? @string/value_none : dialog.entity.getCode()
                dialogEntityGetCodeTvCodeValueAndroidStringValueNone = ((dialogEntityGetCodeJavaLangObjectNull) ? (tvCodeValue.getResources().getString(R.string.value_none)) : (dialogEntityGetCode));
                // the code length falls back to 4 when the wholesaler has none
                if (dialogEntityGetAuthCodeLengthJavaLangObjectNull) {
                    // Example: getAuthCodeLength() returning 6 formats the hint with 6 and limits
                    // input to 6 characters; returning null gives 4 for both.
                    dialogEntityGetAuthCodeLengthInt4 = 4;
                }
                else {
                    // Unboxing cannot fail here, because the null case was handled above.
                    dialogEntityGetAuthCodeLengthInt4 = dialogEntityGetAuthCodeLength;
                }
                // read @string/hint_sms_code
                tvInputAndroidStringHintSmsCode = tvInput.getResources().getString(R.string.hint_sms_code, Integer.valueOf(dialogEntityGetAuthCodeLengthInt4));
        }
        // Example: a countdown of 30 formats @string/sms_count_down with 30.
        if ((dirtyFlags & 0x800L) != 0) {
                // read @string/sms_count_down
                btnSendText = btnSend.getResources().getString(R.string.sms_count_down, Long.valueOf(dialogSmsCountdownGet));
        }
        if ((dirtyFlags & 0x40000L) != 0) {
                // read ThemeMode.positiveBtnTxtColor()
                themeModePositiveBtnTxtColor = ThemeMode.positiveBtnTxtColor();
        }
        // When the countdown is zero or negative, the text becomes @string/get_verify_code. This
        // block also runs on a full bind, because 0x340 includes 0x200.
        if ((dirtyFlags & 0x340L) != 0) {

                if (!dialogSmsCountdownGetGTInt0) {
                    // read @string/get_verify_code
                    btnSendText = btnSend.getResources().getString(R.string.get_verify_code);
                }
                // read dialog.smsCountdown.get() > 0 ? ThemeMode.disableBtnTxtColor() : ThemeMode.positiveBtnTxtColor()
                btnSendTextColor = ((!dialogSmsCountdownGetGTInt0) ? (themeModePositiveBtnTxtColor) : (themeModeDisableBtnTxtColor));
                // read dialog.smsCountdown.get() > 0 ? ThemeMode.getCartActionBtnBgDisable() : ThemeMode.btnPositiveBgID()
                btnSendBackground = ((dialogSmsCountdownGetGTInt0) ? (themeModeGetCartActionBtnBgDisable) : (ThemeMode.btnPositiveBgID()));
        }

        if ((dirtyFlags & 0x340L) != 0) {
            // api target 1

            ViewBindingAdapter.setBackground(this.btnSend, btnSendBackground);
            // The send button is enabled only when the countdown is not positive.
            this.btnSend.setEnabled(dialogSmsCountdownGetGTInt0Not);
            TextViewBindingAdapter.setText(this.btnSend, btnSendText);
            this.btnSend.setTextColor(btnSendTextColor);
        }
        // This runs only on a full bind. It also installs the text watcher with the inverse
        // listener, so typed text reaches the dialog only after the first bind.
        if ((dirtyFlags & 0x200L) != 0) {
            // api target 1

            ViewAdapter.setRoundByteRes(this.btnSend, false, null);
            this.code.setTextColor(themeModeTextColor);
            // The included toast is told to draw without its background inside this dialog.
            this.mboundView01.setNoBg(true);
            ViewBindingAdapter.setBackground(this.mboundView2, themeModeGetDialogContentBG);
            ViewBindingAdapter.setBackground(this.mboundView3, ThemeMode.getOrderItemBG(false));
            this.name.setTextColor(themeModeTextColor);
            this.tell.setTextColor(themeModeTextColor);
            this.tvCodeValue.setTextColor(themeModeTextColor);
            this.tvInput.setTextColor(themeModeGetText);
            this.tvInput.setHintTextColor(themeModeGetTextHint);
            TextViewBindingAdapter.setTextWatcher(this.tvInput, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, tvInputandroidTextAttrChanged);
            this.tvNameValue.setTextColor(themeModeTextColor);
            this.tvTellValue.setTextColor(themeModeTextColor);
        }
        // The commands are rebound whenever the dialog changes. With no dialog set, null commands
        // are passed.
        if ((dirtyFlags & 0x300L) != 0) {
            // api target 1

            com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter.onClickCommand(this.btnSend, dialogSendOnClickCommand, false);
            com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter.onClickCommand((TextView) this.btnSure, dialogSureOnClickCommand, false);
            com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView1, dialogCancelOnClickCommand, false);
        }
        // The tip icon is forwarded to the toast include, which applies it when executeBindingsOn
        // runs at the end.
        if ((dirtyFlags & 0x302L) != 0) {
            // api target 1

            this.mboundView01.setIco(dialogTipMsgIcoGet);
        }
        // The tip text is forwarded to the toast include in the same way.
        if ((dirtyFlags & 0x320L) != 0) {
            // api target 1

            this.mboundView01.setText(dialogTipMsgGet);
        }
        if ((dirtyFlags & 0x380L) != 0) {
            // api target 1

            this.mboundView10.setVisibility(dialogNeedSmsGetViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x308L) != 0) {
            // api target 1

            ViewBindingAdapter.setBackground(this.mboundView12, themeModeGetEditBGFocusDialogInputFocusGet);
        }
        if ((dirtyFlags & 0x310L) != 0) {
            // api target 1

            this.mboundView15.setVisibility(dialogLoadingGetViewVISIBLEViewGONE);
        }
        // The entity texts, the input hint and the max length all come from the same entity read,
        // so the length limit always matches the hint's number.
        if ((dirtyFlags & 0x301L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.tvCodeValue, dialogEntityGetCodeTvCodeValueAndroidStringValueNone);
            this.tvInput.setHint(tvInputAndroidStringHintSmsCode);
            // The maximum input length equals the auth code length: the entity's value, or 4 when
            // it is null.
            TextViewBindingAdapter.setMaxLength(this.tvInput, dialogEntityGetAuthCodeLengthInt4);
            TextViewBindingAdapter.setText(this.tvNameValue, dialogEntityGetNameTvNameValueAndroidStringValueNone);
            TextViewBindingAdapter.setText(this.tvTellValue, dialogEntityGetLxrTelephoneTvTellValueAndroidStringValueNone);
        }
        // Only applied when inputValue or the dialog changed; setText leaves the view alone when
        // the text is unchanged.
        if ((dirtyFlags & 0x304L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.tvInput, dialogInputValueGet);
        }
        // Runs the toast include's own pending bindings after its icon and text were set above, so
        // it updates in the same pass.
        executeBindingsOn(mboundView01);
    }
}
