/*
 * Provides one reusable input panel with one or two fields for several prompts: member login,
 * product code, auth code, quantity, price, card suffix, PIN and payment code. Each isXxxMode
 * method resets the shared state, then sets pageType, the input type, the texts and the flags for
 * its prompt. Hardware keys arrive through dispatchKeyEvent and on-screen keys through
 * numOnClickCommand, and both land in the focused field. Callbacks on type and type2 enforce the
 * decimal limit while the user types. Enter runs doEnter, which validates the input and reports
 * pageType and the values to onDone; showEditSec decides whether the second field takes part.
 */
package com.zaldarel.szpos.widget;

import android.content.Context;
import android.text.InputType;
import android.text.Selection;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import androidx.databinding.Observable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.zaldarel.szpos.BaseApp;
import com.zaldarel.szpos.config.SZConstance;
import com.zaldarel.szpos.data.vo.PayModeVO;
import com.zaldarel.szpos.tool.APPConstance;
import com.zaldarel.szpos.tool.Formatter;
import com.zaldarel.szpos.tool.R;
import com.zaldarel.szpos.tool.SPUtils;
import com.zaldarel.szpos.tool.SZAudio;
import com.zaldarel.szpos.tool.command.BindingCommand;
import com.zaldarel.szpos.tool.databinding.ViewSelfInputDialogBinding;
import com.zaldarel.szpos.utils.KeyCodeTool;
import com.zaldarel.szpos.vo.TipVO;

public class SelfInputView extends BaseView {
    private ViewSelfInputDialogBinding binding;
    public interface ActionListener {
        void onDone(SZConstance.SELF_INPUT_DIALOG_TYPE pageType, String value, String value2);
        void onFaceSign();
        void onClose();
        void onError(TipVO tipVO);

    }
    /**
     * While this is null, doEnter does nothing and the decimal-limit callbacks skip their check.
     */
    public ActionListener actionListener;

    /**
     * Each mode method sets this, reset() does not clear it, and doEnter passes it back through
     * onDone.
     */
    private SZConstance.SELF_INPUT_DIALOG_TYPE pageType;
    /**
     * Set to true by on-screen key taps and cleared when a value becomes empty or after an
     * on-screen enter. When it is false, doEnter selects all of the first field's text.
     */
    private boolean isHandType;
    /**
     * Only isVipMode computes this, and it passes the value on to reset(boolean).
     */
    private boolean forceSwipeMode;
    /**
     * When true, the second field is an optional amount checked with Formatter.isMoney. When
     * false, the shown second field must not be empty.
     */
    private boolean secEditIsFee;

    public ObservableField<String> title = new ObservableField<>();
    public ObservableField<String> desc = new ObservableField<>();
    public ObservableField<String> hint = new ObservableField<>();
    public ObservableField<String> hint2 = new ObservableField<>();
    public ObservableField<String> tipForEmpty = new ObservableField<>();
    public ObservableField<String> type = new ObservableField<>();
    public ObservableField<String> type2 = new ObservableField<>();
    public ObservableField<String> loadingTip = new ObservableField<>();
    public ObservableField<String> sweepHint = new ObservableField<>();
    public ObservableField<String> descSwipe = new ObservableField<>();
    public ObservableBoolean faceSignEnable = new ObservableBoolean(false);
    public ObservableBoolean pointEnable = new ObservableBoolean(false);
    public ObservableBoolean showEditSec = new ObservableBoolean(false);
    public ObservableBoolean loaded = new ObservableBoolean(false);
    public ObservableBoolean descColorful = new ObservableBoolean(false);
    public ObservableBoolean forceSwipe = new ObservableBoolean(false);
    public ObservableBoolean sweepIcoCard = new ObservableBoolean(false);

    /**
     * Sets the maximum number of digits after "."; a value of 0 turns off every decimal check.
     */
    public int decimalLength = 0;

    public SelfInputView(Context context) {
        this(context, null);
    }

    public SelfInputView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SelfInputView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr, 0);
        this.init(context);
    }

    public void init(Context context) {
        if (binding != null) {
            return;
        }

        LayoutInflater inflater = LayoutInflater.from(context);
        binding = ViewSelfInputDialogBinding.inflate(inflater, this,false);

        View contentView = binding.getRoot();
        addView(contentView);
        binding.setInputView(this);

        disableShowSoftInput(binding.etInput);
        disableShowSoftInput(binding.etInput2);
        initKeyListener();
    }

    public BindingCommand closeOnClickCommand = new BindingCommand(() -> {
        if (actionListener != null) {
            actionListener.onClose();
        }
    });

    public BindingCommand faceSignOnClickCommand = new BindingCommand(() -> {
        if (actionListener != null) {
            actionListener.onFaceSign();
        }
    });

    /**
     * Maps the tapped value to a key: -1 is delete, 10 is enter, 11 is ".", and any other value is
     * a digit converted by KeyCodeTool. Only an ACTION_DOWN event is sent to the field. Exceptions
     * are swallowed, and the finally block refocuses a field so that tapping the keypad never
     * leaves the input without focus.
     */
    public void numOnClickCommand(View view, int value) {
        isHandType = true;
        try {
            if (value == -1) {
                getFocusEdit().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
            } else if (value == 10) {
                doEnter();
                isHandType = false;
            } else if (value == 11) {
                getFocusEdit().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_PERIOD));
            } else {
                getFocusEdit().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyCodeTool.valueToKeyCode(String.valueOf(value))));
            }
        } catch (Exception e) {
        } finally {
            focusEdit();
        }
    }

    private EditText getFocusEdit() {
        // Returns the second field only when it is shown and has focus; otherwise it returns the
        // first field.
        return showEditSec.get() && binding.etInput2.hasFocus() ? binding.etInput2 : binding.etInput;
    }

    public void clearValueAll() {
        type.set("");
        type2.set("");
    }

    public boolean clearValue(View view){
        if (showEditSec.get() && binding.etInput2.hasFocus()) {
            type2.set("");
        } else {
            type.set("");
        }
        return true;
    }

    /**
     * Selects the first field's whole text so that the next typed characters replace it.
     */
    public void eTInputSelectAll() {
        binding.etInput.selectAll();
    }


    private void initKeyListener() {
        // When the second field is shown, Enter on the first field moves focus there instead of
        // submitting.
        binding.etInput.addEnterCallback(() -> {
            if (showEditSec.get()) {
                this.focusView(binding.etInput2);
            } else {
                doEnter();
            }
        });

        binding.etInput2.addEnterCallback(() -> {
            doEnter();
        });

        // Also runs for the empty value that reset() writes, which clears isHandType. For example,
        // with decimalLength 2 and text "12.345", 6 - 2 = 4 > 3, so a delete key goes to the first
        // field and the limit is reported through onError.
        type.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                if (TextUtils.isEmpty(type.get())) {
                    isHandType = false;
                    return;
                }

                if (actionListener != null && decimalLength > 0) {
                    //如果在输入中，当前长度大于允许的值，就删除最后一位字符
                    String text1 = type.get();
                    boolean b = text1.contains(".") && text1.length() - text1.indexOf(".") > decimalLength + 1;
                    if (b) {
                        binding.etInput.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                        TipVO tipVO = new TipVO(String.format("最多%1$s位小数", decimalLength), APPConstance.NoticeIcon.WARN);
                        actionListener.onError(tipVO);

                    }


                }
            }
        });

        // Runs the same check as the callback on type, but sends the delete key to the second
        // field.
        type2.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                if (TextUtils.isEmpty(type2.get())) {
                    isHandType = false;
                    return;
                }

                if (actionListener != null && decimalLength > 0) {
                    //如果在输入中，当前长度大于允许的值，就删除最后一位字符
                    String text1 = type2.get();
                    boolean b = text1.contains(".") && text1.length() - text1.indexOf(".") > decimalLength + 1;
                    if (b) {
                        binding.etInput2.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                        TipVO tipVO = new TipVO(String.format("最多%1$s位小数", decimalLength), APPConstance.NoticeIcon.WARN);
                        actionListener.onError(tipVO);

                    }
                }
            }
        });
    }


    /**
     * Validates in this order: the first field must not be empty, then the second field is checked
     * (only when shown), then the first field's decimal places; each failure reports through
     * onError and stops.
     */
    private void doEnter() {
        if (actionListener == null) {
            return;
        }

        if (TextUtils.isEmpty(type.get())) {
            // Prefers tipForEmpty and falls back to hint when tipForEmpty is empty.
            TipVO tipVO = new TipVO((TextUtils.isEmpty(tipForEmpty.get()) ? hint : tipForEmpty).get(), APPConstance.NoticeIcon.WARN);
            actionListener.onError(tipVO);
            return;
        }

        // In fee mode an empty second value passes, and only a non-empty value that
        // Formatter.isMoney rejects fails. In other modes, an empty second value fails.
        if (showEditSec.get() && (secEditIsFee ? !TextUtils.isEmpty(type2.get()) && !Formatter.isMoney(type2.get()) : TextUtils.isEmpty(type2.get()))) {
            if (secEditIsFee && !Formatter.isMoney(type2.get())) {
                TipVO tipVO = new TipVO("金额格式错误", APPConstance.NoticeIcon.WARN);
                actionListener.onError(tipVO);
            } else {
                TipVO tipVO = new TipVO((TextUtils.isEmpty(tipForEmpty.get()) ? hint2 : tipForEmpty).get(), APPConstance.NoticeIcon.WARN);
                actionListener.onError(tipVO);
            }

            return;
        }

        // When the text did not come from on-screen taps, it is selected so that the next entry
        // replaces it instead of appending to it.
        if (!isHandType) {
            Selection.selectAll(binding.etInput.getText());
        }
        // Repeats the decimal check on the first field only. For example, "1.234" with a limit of
        // 2 gives 5 - 1 = 4 > 3 and is rejected.
        if (decimalLength > 0) {
            String text1 = type.get();
            boolean b = text1.contains(".") && text1.length() - text1.indexOf(".") > decimalLength + 1;
            if (b){
                TipVO tipVO = new TipVO(String.format("最多%1$s位小数", decimalLength), APPConstance.NoticeIcon.WARN);
                actionListener.onError(tipVO);
                return;
            }
        }

        // value2 is null whenever the second field is hidden.
        actionListener.onDone(pageType, type.get(), showEditSec.get() ? type2.get() : null);
    }

    public void reset() {
        reset(false);
    }

    /**
     * Leaves pageType, tipForEmpty, sweepHint and the input types unchanged; every mode method
     * sets pageType and the first field's input type itself.
     */
    public void reset(boolean forceSwipe) {
        title.set(null);
        hint.set(null);
        loadingTip.set(null);
        type.set("");
        faceSignEnable.set(false);
        desc.set(null);
        descSwipe.set(null);
        decimalLength = 0;
        pointEnable.set(false);
        showEditSec.set(false);
        type2.set("");
        hint2.set(null);
        this.forceSwipe.set(forceSwipe);
        loaded.set(true);
        descColorful.set(false);
        sweepIcoCard.set(false);
        secEditIsFee = false;
    }

    /**
     * Swipe-only mode is turned on only when the config value vipLoginInput is non-empty and
     * equals "N" in any case. A missing or different value, or an exception while reading it,
     * leaves manual input allowed.
     */
    public void isVipMode(boolean isShowFaceSign) {
        forceSwipeMode = false;
        try {
            String strV = BaseApp.getInstance().getDevConfig().getConf("vipLoginInput");
            forceSwipeMode = !TextUtils.isEmpty(strV) && "N".equalsIgnoreCase(strV);
        } catch (Exception e) {
            logger.error("会员登录方式获取异常，默认为允许手输", e);
        }

        reset(forceSwipeMode);
        binding.etInput.setInputType(InputType.TYPE_CLASS_TEXT);
        pageType = SZConstance.SELF_INPUT_DIALOG_TYPE.VIP;
        title.set(getStr(R.string.vip_login_hint));
        hint.set(getStr(R.string.hint_vip_sign_in));
        tipForEmpty.set(getStr(R.string.tip_input_first));
        loadingTip.set(getStr(R.string.tip_sign_ing));

        faceSignEnable.set(isShowFaceSign);
    }

    public void isPluMode() {
        reset();
        binding.etInput.setInputType(InputType.TYPE_CLASS_TEXT);
        pageType = SZConstance.SELF_INPUT_DIALOG_TYPE.PLU;
        title.set(getStr(R.string.title_type_code));
        hint.set(getStr(R.string.hint_type_code));
        loadingTip.set(getStr(R.string.tip_plu_searching));
    }

    public void isPermsAuthCodeMode() {
        reset();

        binding.etInput.setInputType(InputType.TYPE_CLASS_TEXT);
        pageType = SZConstance.SELF_INPUT_DIALOG_TYPE.AUTH_PERMS_CODE;
        title.set(getStr(R.string.auth));
        hint.set(getStr(R.string.hint_scan_auth_code));
        loadingTip.set(getStr(R.string.tip_hold_on));

        desc.set(getStr(R.string.hint_scan_auth_code_2));
        descSwipe.set(getStr(R.string.hint_scan_auth_code_2));

        descColorful.set(true);
        sweepHint.set(getStr(R.string.hint_swipe));
        sweepIcoCard.set(true);
        // Set after reset() so that it is not overwritten: swipe is forced unless the
        // authCardInput config is true.
        forceSwipe.set(!BaseApp.getInstance().isConfTrue("authCardInput"));
    }

    /**
     * A positive qtyLength allows decimals and limits them (for example, 3 allows "1.125"); 0
     * means whole numbers only and no decimal check.
     */
    public void isQtyMode(int qtyLength) {
        reset();
        if (qtyLength > 0) {
            //使其可以输入小数
            binding.etInput.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        } else {
            binding.etInput.setInputType(InputType.TYPE_CLASS_NUMBER);
        }
        pageType = SZConstance.SELF_INPUT_DIALOG_TYPE.QTY;
        title.set(getStr(R.string.title_edit_qty));
        hint.set(getStr(R.string.hint_type_qty));
        loadingTip.set(getStr(R.string.tip_hold_on));

        decimalLength = qtyLength;
        pointEnable.set(qtyLength > 0);
    }
    public void isSetPriceMode(String currPrice, int priceLength) {
        reset();
        // Decimal input is always allowed here, even when priceLength is 0, in which case the
        // decimal check is off.
        binding.etInput.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        pageType = SZConstance.SELF_INPUT_DIALOG_TYPE.PRICE;
        title.set(getStr(R.string.set_price));
        desc.set(currPrice);
        loadingTip.set(getStr(R.string.tip_hold_on));

        decimalLength = priceLength;
        pointEnable.set(priceLength > 0);
        // The self-service preference SELF_NOISE_WHEN_ERR chooses which of the two price sounds is
        // played.
        if (SPUtils.getSelfInstance().getBoolean("SELF_NOISE_WHEN_ERR")) {
            SZAudio.playMp3(SZAudio.AudioRes.ad_set_price_noise);
        } else {
            SZAudio.playMp3(SZAudio.AudioRes.ad_set_price);
        }


        // When this config is on, a second optional amount field is shown, checked with
        // Formatter.isMoney in doEnter.
        if (isConfTrue("zeroProductDiscFee")){
            showEditSec.set(true);
            secEditIsFee = true;
            hint.set(getStr(R.string.input_sale_price));
            hint2.set(getStr(R.string.input_disc_price_optional));
            binding.etInput2.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);

        } else {
            hint.set(getStr(R.string.tip_set_price));

        }
    }

    public void isCardMode(String cardNo) {
        reset();
        // The password variation masks the typed characters; cardNo is inserted into the hint
        // text.
        binding.etInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        pageType = SZConstance.SELF_INPUT_DIALOG_TYPE.CARD;
        title.set(getStr(R.string.edit_card_suffix));
        hint.set(String.format(getStr(R.string.hint_type_card_no_4), cardNo));
        tipForEmpty.set(getStr(R.string.tip_input_first));
        loadingTip.set(getStr(R.string.tip_hold_on));
    }

    public void isPinMode() {
        reset();
        binding.etInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        pageType = SZConstance.SELF_INPUT_DIALOG_TYPE.PIN;
        title.set(getStr(R.string.title_type_pin));
        hint.set(getStr(R.string.hint_type_pin));
        loadingTip.set(getStr(R.string.tip_hold_on));
    }

    public void isPaymentInputCode(PayModeVO payModeVO) {
        reset();
        binding.etInput.setInputType(InputType.TYPE_CLASS_TEXT);
        pageType = SZConstance.SELF_INPUT_DIALOG_TYPE.PAY_AUTH_CODE;
        // The title falls back to a fixed string when the pay name is empty.
        title.set(whichOne(payModeVO.getPayName(), getStr(R.string.btn_manually_ticket)));
        loadingTip.set(getStr(R.string.tip_hold_on));

        // For type code "07", a second, required field is shown; every other code uses a single
        // field.
        if ("07".equals(payModeVO.getTypeCode())) {
            showEditSec.set(true);
            secEditIsFee = false;
            hint.set(getStr(R.string.hint_type_ticket_num));
            hint2.set(getStr(R.string.hint_type_ticket_verify_code));

        } else {
            hint.set(getStr(R.string.tip_input_first));
        }
    }

    private String whichOne(String first, String second) {
        if (TextUtils.isEmpty(first)) {
            return second;
        }
        return first;
    }

    /**
     * Leaves focus alone while the shown second field has it; otherwise it focuses the first
     * field.
     */
    public void focusEdit() {
        if (showEditSec.get() && binding.etInput2.hasFocus()) {
            return;
        }
        focusView(binding.etInput);
    }

    public void clearFocusEdit() {
        clearFocusView(binding.etInput);
    }

    public void setActionListener(ActionListener actionListener) {
        this.actionListener = actionListener;
    }


    public boolean inForceSwipeMode() {
        return forceSwipe.get();
    }

    /**
     * Sends every key event to the field behind the input, the second field only while it is shown
     * and focused, and returns that field's result. Only when binding is null or forwarding throws
     * does the default dispatch run.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        try {
            if (binding != null) {
                if (showEditSec.get() && binding.etInput2.hasFocus()) {
                    return binding.etInput2.dispatchKeyEvent(event);
                }
                return binding.etInput.dispatchKeyEvent(event);
            }
        } catch (Exception e) {
            logger.error("自助输入层异常", e);
        }
        return super.dispatchKeyEvent(event);
    }
}
