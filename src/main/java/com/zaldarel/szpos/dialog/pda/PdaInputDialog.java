/*
 * Collects one value on a handheld terminal in a full-screen dialog (a quantity, price, card or
 * phone number, password, host address, shift amount or print count) and hands it to a listener.
 * Preset methods set shared validation flags, limits and texts, and show() then applies the edit
 * view's input type. Every change to inputValue runs the live checks registered in watchInput,
 * which undo a rejected keystroke by sending a delete key to the edit view. The confirm button,
 * the enter key, the hardware sure key and scanned values all end in onConfirmClick. That method
 * either verifies a password in the background or validates the text and calls the listener. Both
 * paths read the flags at the moment they run, so presets must be applied before the user types.
 */
package com.zaldarel.szpos.dialog.pda;

import android.content.Context;
import android.text.InputType;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.databinding.Observable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.zaldarel.szpos.BaseApp;
import com.zaldarel.szpos.base.BaseDialog;
import com.zaldarel.szpos.data.crmvo.VipVO;
import com.zaldarel.szpos.data.vo.CasherVO;
import com.zaldarel.szpos.data.vo.DevConfVO;
import com.zaldarel.szpos.data.vo.PluSkuVO;
import com.zaldarel.szpos.services.Services;
import com.zaldarel.szpos.tool.Formatter;
import com.zaldarel.szpos.tool.R;
import com.zaldarel.szpos.tool.RxUtils;
import com.zaldarel.szpos.tool.SPUtils;
import com.zaldarel.szpos.tool.SimpleCallback;
import com.zaldarel.szpos.tool.bus.Messenger;
import com.zaldarel.szpos.tool.command.BindingCommand;
import com.zaldarel.szpos.tool.databinding.DialogPdaInputBinding;
import com.zaldarel.szpos.utils.Calculate;
import com.zaldarel.szpos.utils.MathUtil;
import com.zaldarel.szpos.vo.core.CartPluVO;
import com.zaldarel.szpos.widget.ActionEditTextView;

import java.math.BigDecimal;
import java.text.ParseException;

/**
 * Pda商用终端,输入框
 */
public class PdaInputDialog extends BaseDialog {

    /**
     * These observable fields are read by the layout through the binding set up in the
     * constructor. Writing inputValue also re-runs the live checks from watchInput.
     */
    public ObservableField<String> title = new ObservableField<>("");
    public ObservableField<String> desc = new ObservableField<>("");
    public ObservableField<String> subDesc = new ObservableField<>("");
    public ObservableField<String> label = new ObservableField<>("");
    public ObservableField<String> inputValue = new ObservableField<>("");
    public ObservableField<String> hint = new ObservableField<>("");
    public ObservableBoolean loading = new ObservableBoolean(false);
    /**
     * Starts as numeric with decimals. show() applies it only when the dialog is not in password
     * mode.
     */
    public ObservableInt inputType = new ObservableInt(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);

    /**
     * Zero makes the live checks delete any '.'. A positive value caps how many dots the text may
     * contain.
     */
    private int inputDotCount = 0;//可以输入几个小数点
    private boolean canZero;//输入零
    /**
     * This limit rejects extra decimal digits while typing. It also decides when the live minimum
     * check starts, once this many decimals have been typed.
     */
    private int LENGTH_AFTER_POINT = 2;//小数点后限制长度
    private OnPswdConfirmListener pswdListener;
    private OnConfirmListener listener;
    private BigDecimal maxValue;
    private BigDecimal minValue;
    private boolean canNegative;//可以输入负数
    /**
     * When set, the live checks and all confirm-time checks are skipped, and the raw trimmed text
     * goes straight to callback.
     */
    private boolean justInput;//只做输入,不校验
    private boolean isMoneyMode;//金额模式
    private boolean autoPrefix0;//自动前缀0
    /**
     * Prepended to the "greater than" and "less than" tips so they name the field, such as
     * quantity or price.
     */
    private String TIP_PREFIX = "";//提示信息前缀
    private boolean singleLine = true;//单行输入
    /**
     * Switches show() to a password input type. It also switches confirm to server-side PIN
     * verification, but only when justInput is not set.
     */
    private boolean PSWD;//密码框样式

    private SimpleCallback cameraScanCallback;//支持扫码
    //显示扫码按钮
    public ObservableBoolean scanCode = new ObservableBoolean();

    /**
     * Shared by the confirm button, scanned values and keySure, so every confirm path runs the
     * same validation.
     */
    public BindingCommand sureOnClickCommand = new BindingCommand<>(() -> onConfirmClick());
    /**
     * Dismisses first and then reports cancel, the same sequence as keyBack.
     */
    public BindingCommand closeOnClickCommand = new BindingCommand<>(() -> {
        dismiss();
        if (listener != null) {
            listener.doCancel();
        }
    });

    /**
     * Only forwards the tap to the camera callback supplied through canScan or authCardInput.
     * Nothing happens if neither was called.
     */
    public BindingCommand scanOnClickCommand = new BindingCommand<>(() -> {
        if (cameraScanCallback != null) {
            cameraScanCallback.call(true, null);
        }
    });

    public DialogPdaInputBinding b;

    public PdaInputDialog(@NonNull Context context) {
        this(context, null);
    }

    public PdaInputDialog(@NonNull Context context, OnConfirmListener listener) {
        super(context, R.style.FullScreenDialog);
        setListener(listener);
        // The binding is created and bound before watchInput, so the edit view exists when
        // backSpace and the presets reach it through b.
        b = DialogPdaInputBinding.inflate(LayoutInflater.from(context));
        setContentView(b.getRoot());
        b.setDialog(this);
        // The soft keyboard's enter action confirms like the button does. Back is ignored here
        // because keyBack handles closing.
        b.etAc.addCallback(new ActionEditTextView.EventCallback() {
            @Override
            public void enter() {
                onConfirmClick();
            }

            @Override
            public void back() {

            }
        });
        // Registered once in the constructor. Presets called later change only the flags that this
        // callback reads on each edit.
        watchInput();
    }

    public void setInputDotCount(int inputDotCount) {
        this.inputDotCount = inputDotCount;
    }

    /**
     * For example, with 2, "12.34" is accepted and typing "12.345" deletes the last digit.
     */
    public void setLENGTH_AFTER_POINT(int LENGTH_AFTER_POINT) {//默认最多两位
        this.LENGTH_AFTER_POINT = LENGTH_AFTER_POINT;
    }

    public void setCanZero(boolean canZero) {
        this.canZero = canZero;
    }


    public void setCanNegative(boolean canNegative) {//是否可以输入负数
        this.canNegative = canNegative;
    }

    public void setJustInput(boolean justNum) {//只是输入
        this.justInput = justNum;
    }

    /**
     * 监控数值
     */
    private void watchInput() {
        // A scanned value replaces the current text, which first passes through the live checks,
        // and is then confirmed at once.
        Messenger.getDefault().register(this, "DEVICE_SCAN_VALUE", String.class, s -> {
            inputValue.set(s);
            sureOnClickCommand.execute();
        });
        // The checks run in order and stop at the first rejection. Most rejections delete the
        // character just typed and show a tip.
        inputValue.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                if (justInput) {
                    return;
                }
                String s = inputValue.get();
                if (!TextUtils.isEmpty(s)) {
                    s = s.trim();
                }
                if (TextUtils.isEmpty(s)) {
                    return;
                }

                // With zero allowed outside money mode, every further check is skipped. For
                // example, guiderMode, authCardInput and pwdInput get no live checks.
                if (canZero && !isMoneyMode) {
                    return;
                }

                try {
                    if (!canNegative && s.startsWith("-")) {
                        backSpace();
                        showAutoTip("不能输入负数");
                        return;
                    }

                    // A minus that is not leading, or appears twice (as in "1-2" or "--1"), only
                    // shows a tip. The text is kept, and confirm rejects it later.
                    if (s.contains("-") && (!s.startsWith("-") || s.indexOf("-") != s.lastIndexOf("-"))) {
                        showAutoTip("输入错误");
                        return;
                    }

                    if (inputDotCount <= 0 && s.contains(".")) {
                        backSpace();
                        showAutoTip("不能输入小数");
                        return;
                    }

                    // Setting "0." re-enters this callback with the new text, which then passes
                    // the dot checks normally.
                    if (".".equalsIgnoreCase(s) && autoPrefix0) {//前缀补零
                        inputValue.set("0.");
                        setSelect();
                        return;
                    }

                    if (inputDotCount > 0) {
                        // Dots are counted by length difference. For "1.2.3", the length 5 minus
                        // the length 3 of "123" gives 2.
                        int outCot = s.length() - s.replaceAll("\\.", "").length();
                        if (outCot > inputDotCount) {
                            backSpace();
                            showAutoTip(String.format("小数点不能超过%1$s个", inputDotCount));
                            return;
                        }

                        boolean overLen = false;
                        if (s.contains(".")) {
                            int indexOf = s.indexOf(".");
                            // For "12.345" with a limit of 2, the dot index is 2 and maxLen is 5,
                            // which is less than the length of 6, so the text is too long.
                            int maxLen = indexOf + LENGTH_AFTER_POINT + 1;
                            if (maxLen < s.length()) {
                                overLen = true;
                            }

                        }
                        if (overLen) {
                            backSpace();
                            showAutoTip(String.format("最多%1$s位小数", LENGTH_AFTER_POINT));
                            return;
                        }
                    }

                    if (isMoneyMode) {
                        // Strips a leading zero, so "05" becomes "5" while "0.5" is kept. The set
                        // re-runs this callback on the shorter text.
                        if (s.startsWith("0") && s.length() > 1 && !s.startsWith("0.")) {
                            inputValue.set(s.substring(1));
                            setSelect();
                            return;
                        }
                        // Negative amounts are format-checked only once they hold more than "-"
                        // and do not end in a dot. A failure only shows a tip.
                        if (s.startsWith("-") && s.length() > 1 && !s.endsWith(".")){
                            if (!Formatter.isMoney(s)){
                                showAutoTip("金额格式错误");
                                return;
                            }
                        }
                    }

                    // With maxValue 100, typing "1000" deletes the last zero and leaves "100".
                    BigDecimal val = Calculate.create(s).bd();
                    if (MathUtil.mt(val, maxValue)) {
                        backSpace();
                        showAutoTip(TIP_PREFIX + "不能大于 " + Formatter.bdNoZero(maxValue));
                        return;
                    }

                    if (s.contains(".")) {
                        boolean eq = s.endsWith(".");
                        // The minimum is checked only once the decimals are complete. With a limit
                        // of 2, "0.5" is not checked but "0.50" is. This lets partial entries such
                        // as "0." pass while typing. Text without a dot is checked against the
                        // minimum only at confirm time, in money mode.
                        boolean eq2 = s.length() - 1 - s.indexOf(".") >= LENGTH_AFTER_POINT;
                        if (!eq && eq2){
                            if (MathUtil.lt(val, minValue)) {
                                backSpace();
                                showAutoTip(TIP_PREFIX + "不能小于 " + Formatter.bdNoZero(minValue));
                                return;
                            }
                        }
                    }
                } catch (Exception e) {
                    // Any exception thrown by the checks is printed, and the text is left
                    // unchanged.
                    e.printStackTrace();
                }
            }
        });
    }

    private void backSpace() {
        // Removes a character by simulating a delete key press on the edit view instead of
        // rewriting inputValue.
        b.etAc.onKeyDown(KeyEvent.KEYCODE_DEL, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
    }


    /**
     * 确定按钮
     */
    private void onConfirmClick() {
        String s = inputValue.get();
        if (!TextUtils.isEmpty(s)) {
            s = s.trim();
        }
        if (TextUtils.isEmpty(s)) {
            showAutoTip("请先输入");
            return;
        }
        // justInput is tested before PSWD, so cardPwdInput returns the typed password to the
        // listener unverified.
        if (justInput) {
            callback(s);
        } else {
            if (PSWD) {//密码界面
                String finalS = s;
                // Reads the logged-in cashier and verifies the PIN through the user service. If no
                // cashier is stored, the error branch runs.
                io.reactivex.rxjava3.core.Observable.create((emitter) -> {
                    CasherVO vo = SPUtils.getCasherVO(logger);
                    if (vo == null) {
                        emitter.tryOnError(new Throwable("登录用户异常"));
                        return;
                    }
                    emitter.onNext(Services.getInstance().getUserService()
                            .verifyPassWord(vo.getCasherCode(), finalS));
                })
                        .doOnSubscribe(disposable -> {
                            // The spinner starts on subscribe, and both outcomes below clear it.
                            loading.set(true);
                        })
                        .compose(RxUtils.schedulersTransformer())
                        .compose(RxUtils.exceptionTransformer())
                        .subscribe((result) -> {
                            loading.set(false);
                            // A correct PIN dismisses the dialog and reports true. A wrong PIN
                            // leaves it open with an error tip.
                            if ((Boolean) result) {
                                dismiss();
                                if (pswdListener != null) {
                                    pswdListener.doConfirm(true);
                                }
                            } else {
                                showAutoTip(getStr(R.string.tip_pin_error));
                            }
                        }, (throwable) -> {
                            loading.set(false);
                            showAutoTip(getStr(R.string.tip_pin_exception));
                        });
            } else {
                try {
                    if (!canZero) {//不能为零
                        // parseDouble rejects non-numeric text by throwing, which lands in the
                        // catch with "输入错误". A value of 0 covers "0", "0.00" and "-0".
                        double v = Double.parseDouble(s);
                        if (v == 0) {
                            showAutoTip("不能设置为 0");
                            return;
                        }
                    }

                    if (isMoneyMode) {

                        // Normalizes ".5" to "0.5" and "5." to "5.0" before the money format
                        // check.
                        if (s.startsWith(".")) {
                            s = "0" + s;
                        }

                        if (s.endsWith(".")) {
                            s += "0";
                        }

                        if (!Formatter.isMoney(s)) {
                            showAutoTip("金额格式错误");
                            return;
                        }


                        // Unlike the live check, this applies both limits to any entry, including
                        // whole numbers.
                        BigDecimal val = Calculate.create(s).bd();
                        if (MathUtil.mt(val, maxValue)) {
                            showAutoTip(TIP_PREFIX + "不能大于 " + Formatter.bdNoZero(maxValue));
                            return;
                        }

                        if (MathUtil.lt(val, minValue)) {
                            showAutoTip(TIP_PREFIX + "不能小于 " + Formatter.bdNoZero(minValue));
                            return;
                        }


                    }

                    // A lone minus reaches this point when zero is allowed outside money mode,
                    // because nothing earlier parsed it.
                    if ("-".equalsIgnoreCase(s)) {
                        showAutoTip("要输入的金额有误");
                        return;
                    }

                    // The dialog is not dismissed here, so the listener must close it.
                    callback(s);
                } catch (Exception e) {
                    showAutoTip("输入错误");
                }
            }

        }
    }

    private void callback(String s) {
        if (listener != null) {
            try {
                // Both overloads run in order. An exception from the first skips the second, and
                // exceptions from either are discarded.
                listener.doConfirm(this, s);
                listener.doConfirm(s);
            } catch (Exception e) {
            }
        }
    }

    public void selectAll() {
        if (b != null) {
            selectedAll(b.etAc);
        }
    }

    public void setSelect() {
        if (b != null) {
            setSelect(b.etAc);
        }
    }

    /**
     * 卡号验证
     */
    public PdaInputDialog verifyCardNo(VipVO vipVO, int len) {
        canNegative = true;
        canZero = true;
        autoPrefix0 = false;
        setJustInputMode(true);
        // maxValue holds the required suffix length instead of a numeric limit. For example, len 4
        // gives 4.
        label.set(String.format(getStr(R.string.hint_card_suffix_len), len));
        maxValue = Calculate.create(Integer.valueOf(len)).bd();
        setMsg(getStr(R.string.edit_card_suffix),
                String.format(getStr(R.string.hint_input_card_suffix_len),
                        Formatter.bdNoZero(maxValue)));
        // This listener is added alongside the main one, and justInput does not stop it. From the
        // fifth character onward with len 4, it shows a tip but deletes nothing.
        inputValue.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                if (inputValue.get().length() > maxValue.intValue()) {
                    showAutoTip(String.format(getStr(R.string.hint_edit_card),
                            Formatter.bdNoZero(maxValue)));
                }
            }
        });
        return this;
    }

    public PdaInputDialog inputCardNo() {
        canNegative = true;
        canZero = true;
        autoPrefix0 = false;
        setJustInputMode(true);
        inputValue.set("");
        setMsg(getStr(R.string.input_card_face_no), getStr(R.string.hint_card_face_no));
        return this;
    }

    public PdaInputDialog inputPhoneNo() {
        canNegative = true;
        canZero = true;
        autoPrefix0 = false;
        setJustInputMode(true);
        inputValue.set("");
        setMsg(getStr(R.string.input_phone_no), getStr(R.string.hint_phone_no));
        return this;
    }

    public boolean isPhoneNoMode() {
        // Detects phone mode by comparing the current title with the text set by inputPhoneNo,
        // ignoring case.
        return getStr(R.string.input_phone_no).equalsIgnoreCase(title.get());
    }

    public void setJustInputMode(boolean justInputMode) {
        justInput = justInputMode;
        // The flag skips this class's checks, while the edit view is told separately through its
        // own justInput.
        b.etAc.justInput(justInputMode);
    }

    public PdaInputDialog guiderMode() {
        // With money mode off, canZero makes the live checks return early, so any code text is
        // accepted.
        canZero = true;
        title.set(getStr(R.string.guid_name));
        label.set(getStr(R.string.guider_code));
        hint.set(getStr(R.string.hint_guider));
        return this;
    }

    public PdaInputDialog editHost() {
        setJustInputMode(true);
        title.set(getStr(R.string.host_set));
        label.set(getStr(R.string.host_addr));
        hint.set(getStr(R.string.hint_host_url_2));
        desc.set(getStr(R.string.host_set_tip));
        inputType.set(InputType.TYPE_CLASS_TEXT);
        inputValue.set("http://");
        return this;
    }

    public PdaInputDialog authCardInput(SimpleCallback cameraCallback) {
        this.cameraScanCallback = cameraCallback;
        // A code sent on this bus key fills the field, selects it and confirms immediately, like a
        // typed entry.
        Messenger.getDefault().register(this, "SCAN_CODE_AUTH_CARD_INPUT", String.class, s -> {
            inputValue.set(s);
            selectAll();
            sureOnClickCommand.execute();
        });
        canZero = true;
        scanCode.set(true);
        title.set(getStr(R.string.title_authorization));
        label.set(getStr(R.string.auth_card));
        hint.set(getStr(R.string.hint_input_auth_card));
        return this;
    }

    /**
     * 密码输入
     */
    public PdaInputDialog pwdInput(String title, OnPswdConfirmListener listener) {
        this.title.set(title);
        this.label.set(getStr(R.string.sign_pwd));
        this.hint.set(getStr(R.string.hint_input_pwd_auth));
        canNegative = true;
        isMoneyMode = false;
        canZero = true;
        autoPrefix0 = false;
        singleLine = false;
        // PSWD routes confirm to PIN verification, and the result goes to pswdListener instead of
        // OnConfirmListener.
        PSWD = true;
        pswdListener = listener;
        return this;
    }

    /**
     * 卡密码输入
     */
    public PdaInputDialog cardPwdInput(String title, String label, String hint) {
        // A null title falls back to the label text.
        this.title.set(title == null ? label : title);
        this.label.set(label);
        this.hint.set(hint);
        canNegative = true;
        isMoneyMode = false;
        canZero = true;
        singleLine = false;
        setJustInputMode(true);
        autoPrefix0 = false;
        PSWD = true;
        pswdListener = null;
        return this;
    }

    public PdaInputDialog shiftOver(String number) {
        canNegative = true;
        isMoneyMode = true;
        autoPrefix0 = true;
        inputDotCount = 1;
        // The number of decimal places comes from the device config key "priceCot". No upper or
        // lower limit is set.
        LENGTH_AFTER_POINT = BaseApp.getInstance().getDevConfig().getInt("priceCot");
        canZero = true;
        setMsg(getStr(R.string.reality_take_over_fee), getStr(R.string.hint_reality_fee), number);
        return this;
    }

    public PdaInputDialog editQty(CartPluVO cartPluVO) {
        if (cartPluVO == null) {
            // Returns null for a missing cart line, so chained calls need a null check.
            return null;
        }
        // The item's decimal count sets both the limits. For example, 0 allows integers only,
        // while 3 allows one dot and three decimals.
        int i = Calculate.create(cartPluVO.getPluSkuVO().getDotDecimal()).iv();
        LENGTH_AFTER_POINT = i;
        inputDotCount = i > 0 ? 1 : 0;
        canNegative = false;
        canZero = false;
        autoPrefix0 = true;
        maxValue = Calculate.create(
                BaseApp.getInstance().getDevConfig().getInt("maxPluCount")).bd();
        TIP_PREFIX = getStr(R.string.prefix_qty);
        // Prefills the absolute current quantity, so a negative line is shown as positive.
        setMsg(getStr(R.string.edit_qty), getStr(R.string.hint_type_qty),
                Formatter.bdNoZero(cartPluVO.getQty().abs()));
        label.set(getStr(R.string.gift_qty));
        desc.set(getStr(R.string.cart_tip_plu) + cartPluVO.getPluSkuVO().getPluName());
        return this;
    }

    public PdaInputDialog editPrice(CartPluVO cartPluVO) {
        setPriceRule(cartPluVO.getPluSkuVO());
        TIP_PREFIX = getStr(R.string.prefix_price);
        label.set(getStr(R.string.tip_now_price));
        desc.set(getStr(R.string.cart_tip_plu) + cartPluVO.getPluSkuVO().getPluName());
        // setPriceRule must run before this, because the hint depends on the canZero value it
        // computes. setMsg also resets the input to empty.
        setMsg(getStr(R.string.edit_price), getStr(canZero ? R.string.product_price_zero : R.string.tip_set_price));
        return this;
    }

    /**
     * 设置商品价格
     */
    public PdaInputDialog setPluPrice(PluSkuVO pluSkuVO) {
        setPriceRule(pluSkuVO);
        TIP_PREFIX = getStr(R.string.prefix_price);
        label.set(getStr(R.string.tip_now_price));
        desc.set(getStr(R.string.cart_tip_plu) + pluSkuVO.getPluName());
        subDesc.set(getStr(R.string.cart_tip_code) + (TextUtils.isEmpty(pluSkuVO.getPluCode())
                ? getStr(R.string.value_none) : pluSkuVO.getPluCode())
                + "\n" + getStr(R.string.cart_tip_barcode) + (TextUtils.isEmpty(pluSkuVO.getBarCode())
                ? getStr(R.string.value_none) : pluSkuVO.getBarCode()));

        setMsg(getStr(R.string.set_price), getStr(canZero ? R.string.product_price_zero : R.string.tip_set_price));
        return this;
    }

    private void setPriceRule(PluSkuVO pluSkuVO) {
        // Fills every money-mode flag and both limits from the device config and the item.
        DevConfVO devConfig = BaseApp
                .getInstance()
                .getDevConfig();
        long max = Calculate.create(devConfig.getInt("maxOrderAmount")).lv();

        canNegative = false;//不可输入负数
        isMoneyMode = true;
        autoPrefix0 = true;
        inputDotCount = 1;
        LENGTH_AFTER_POINT = devConfig.getInt("priceCot");

        // An item with a non-zero fixed fee never accepts zero. Otherwise the config key
        // "salePriceZero" decides.
        if (pluSkuVO.getFixeFee() != null &&
                !MathUtil.eq(BigDecimal.ZERO, pluSkuVO.getFixeFee())) {//固定金额商品
            canZero = false;
        } else {
            canZero = devConfig.isTrue("salePriceZero");
        }

        // With a positive item maximum, the smaller of it and the configured cap is used. For
        // example, an item maximum of 50 under a cap of 1000 gives 50.
        if (MathUtil.mt(pluSkuVO.getMaxPrice(), BigDecimal.ZERO)) {//商品指定售价限制
            BigDecimal bd = Calculate.create(Long.valueOf(max)).bd(10);
            if (MathUtil.mt(bd, pluSkuVO.getMaxPrice())) {
                bd = pluSkuVO.getMaxPrice();
            }
            maxValue = Calculate.create(bd).bd(3, 1).stripTrailingZeros();
        } else {
            maxValue = Calculate.create(Long.valueOf(max)).bd(3, 1);
        }
        // An item minimum of zero or more is used as is. Otherwise the lower bound is 0 when zero
        // is allowed, or Long.MIN_VALUE, which leaves practically no lower bound.
        if (MathUtil.mtEq(pluSkuVO.getMinPrice(), BigDecimal.ZERO)) {//商品指定售价限制
            minValue = pluSkuVO.getMinPrice();
        } else {
            minValue = canZero ? BigDecimal.ZERO : Calculate.create(Long.valueOf(Long.MIN_VALUE)).bd();
        }
    }

    /**
     * 打印小票
     */
    public PdaInputDialog shiftPrint(String number) {
        // Uses the default flags, so integer counts get the standard live checks.
        setMsg(getStr(R.string.shift_print_receipt), getStr(R.string.tip_shift_print_times), number);
        this.label.set(getStr(R.string.print_times));
        return this;
    }

    public void setMsg(String msg) {
        setMsg(msg, null, null);
    }

    public void setMsg(String msg, String hint) {
        setMsg(msg, hint, null);
    }


    public void setMsg(String msg, String hint, String defValue) {
        // Nulls become empty strings. Setting inputValue here also triggers the live checks on the
        // new default.
        title.set(msg == null ? "" : msg);
        this.hint.set(hint == null ? "" : hint);
        this.inputValue.set(defValue == null ? "" : defValue);
    }

    public void setLabelTxt(String txt) {
        this.label.set(txt);
    }

    public void canScan(SimpleCallback cameraCallback) {
        //具备扫码功能
        scanCode.set(true);
        this.cameraScanCallback = cameraCallback;
    }

    @Override
    public void show() {
        // The input type is applied after super.show, so the final preset decides it.
        super.show();
        if (PSWD) {
            b.etAc.setInputType(InputType.TYPE_CLASS_TEXT |
                    InputType.TYPE_TEXT_VARIATION_PASSWORD);
        } else {
            b.etAc.setSingleLine(true);
            b.etAc.setInputType(inputType.get());
        }

        // Password presets clear singleLine, so only non-password mode forces single-line input.
        if (singleLine) {
            b.etAc.setSingleLine();
        }
        focusViewDelay(b.etAc);
    }


    public PdaInputDialog setDefaultValue(String defaultValue) {
        // Presets that call setMsg overwrite inputValue, so this must be called after them.
        inputValue.set(defaultValue);
        return this;
    }

    public PdaInputDialog setListener(OnConfirmListener listener) {
        this.listener = listener;
        return this;
    }

    public void showLoading() {
        loading.set(true);
    }

    public PdaInputDialog showAutoTip(String tip) {
        autoTip(tip);
        return this;
    }

    @Override
    public void autoTip(String tip) {
        // Any tip also ends the loading state. This is how failed confirm checks stop the spinner.
        loading.set(false);
        super.autoTip(tip);
    }

    @Override
    public void keySure() {
        super.keySure();
        // The base handling runs first, then the same confirm command as the button.
        sureOnClickCommand.execute();
    }

    @Override
    public void keyBack() {
        dismiss();
        if (listener != null) {
            listener.doCancel();
        }
    }

    @Override
    public void keyClear() {
        super.keyClear();
        // Clearing to empty makes the live checks return early.
        inputValue.set("");
    }


    @Override
    public void dismiss() {
        super.dismiss();
    }

    public interface OnPswdConfirmListener {
        /**
         * Called only with true, on a verified PIN. A wrong PIN keeps the dialog open without a
         * call.
         */
        void doConfirm(boolean result);

        default void doCancel() {

        }
    }

    public interface OnConfirmListener {
        /**
         * Both overloads receive the value on each confirm. doCancel is called on the close button
         * and on keyBack.
         */
        void doConfirm(PdaInputDialog dialog, String value) throws ParseException;

        void doConfirm(String value);

        void doCancel();
    }

    /**
     * A no-op adapter, so callers override only the callbacks they need.
     */
    public static class SimpleDialogResult implements OnConfirmListener {
        @Override
        public void doConfirm(PdaInputDialog dialog, String value) throws ParseException {

        }

        @Override
        public void doConfirm(String value) {

        }

        @Override
        public void doCancel() {

        }
    }
}
