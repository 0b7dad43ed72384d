/*
 * Shows a full-screen numeric entry dialog driven by an on-screen keypad, with an optional second
 * box for a discount price, and hands the confirmed text to a listener. Preset methods such as
 * inputFee, editQty or pwdInput set the mode flags, decimal limits and bounds before the dialog is
 * shown. Property callbacks on the two observable values then filter each keystroke, deleting the
 * last character and showing a tip when a rule fails. The keypad, both edit boxes and the bound
 * command all confirm through onConfirmClick. It throttles, validates again, and then either
 * verifies a PIN in the background or passes the text to doEnter. Focus changes keep the keypad
 * target, focusPosition and tip refocusing pointed at the same box.
 */
package com.zaldarel.szpos.dialog;

import android.content.Context;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.Observable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.jakewharton.rxbinding4.view.RxView;
import com.zaldarel.szpos.BaseApp;
import com.zaldarel.szpos.base.BaseDialog;
import com.zaldarel.szpos.data.crmvo.VipVO;
import com.zaldarel.szpos.data.vo.CasherVO;
import com.zaldarel.szpos.data.vo.DevConfVO;
import com.zaldarel.szpos.data.vo.GiftSkuVO;
import com.zaldarel.szpos.data.vo.PayModeVO;
import com.zaldarel.szpos.data.vo.PluSkuVO;
import com.zaldarel.szpos.services.Services;
import com.zaldarel.szpos.tool.Formatter;
import com.zaldarel.szpos.tool.R;
import com.zaldarel.szpos.tool.RxUtils;
import com.zaldarel.szpos.tool.SPUtils;
import com.zaldarel.szpos.tool.command.BindingCommand;
import com.zaldarel.szpos.tool.databinding.DialogNumInputBinding;
import com.zaldarel.szpos.utils.Calculate;
import com.zaldarel.szpos.utils.MathUtil;
import com.zaldarel.szpos.vo.PayInfoVo;
import com.zaldarel.szpos.vo.core.CartPluVO;
import com.zaldarel.szpos.widget.ActionEditTextView;
import com.zaldarel.szpos.widget.NumKeyPadEnterView;

import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.core.Single;

import java.math.BigDecimal;
import java.text.ParseException;

/**
 * 数字输入弹窗.
 */
public class NumInputDialog extends BaseDialog {

    /**
     * Text of the first box, two-way bound through the layout; every set, including the trimmed or
     * prefixed value written back by the filter, fires its change callback again.
     */
    public ObservableField<String> inputValue = new ObservableField<>("");
    /**
     * Text of the second (discount price) box; it is filtered and validated only while showDiscFee
     * is true.
     */
    public ObservableField<String> inputValue2 = new ObservableField<>("");
    public ObservableField<String> placeholder = new ObservableField<>("");
    public ObservableField<String> placeholder2 = new ObservableField<>("");
    public ObservableField<String> title = new ObservableField<>("");
    public ObservableField<String> desc = new ObservableField<>("");
    public ObservableField<String> descRight = new ObservableField<>("");
    /**
     * While true, onConfirmClick ignores confirms; autoTip clears it so a shown error re-enables
     * input.
     */
    public ObservableBoolean loading = new ObservableBoolean(false);
    // 当前焦点在哪 0 第一个框，1 第二个框
    public ObservableInt focusPosition = new ObservableInt(0);
    /**
     * Set true by the two password presets and false by the other presets, so the layout can
     * switch to its PIN display.
     */
    public ObservableBoolean showPinViewer = new ObservableBoolean(false);
    /**
     * Allows a zero value at confirm; when true outside money mode it also switches off the whole
     * live filter on both boxes.
     */
    private boolean canZero;
    /**
     * Only setCanNullable turns this on; it lets an empty first box pass the emptiness check in
     * onConfirmClick.
     */
    private boolean canNullable = false;
    private boolean canNegative;
    /**
     * Maximum number of decimal points allowed; zero or less forbids the dot entirely in the live
     * filter.
     */
    private int inputDotCount = 0;
    /**
     * Decimal places allowed after the point; also the point from which a typed fraction is
     * checked against minValue.
     */
    private int LENGTH_AFTER_POINT = 2; //小数长度位数
    /**
     * When true a lone "." is rewritten to "0." by the filter.
     */
    private boolean autoPrefix0;
    /**
     * Enables leading-zero stripping, the money-format checks and, at confirm, the bound checks
     * and the second box.
     */
    private boolean isMoneyMode;
    /**
     * When still true at show(), the first box is forced to a single line; the two password
     * presets clear it.
     */
    private boolean singleLine = true;// 是否单行显示？
    /**
     * Pure input mode: both filters return at once and confirm sends the text straight to doEnter
     * without PIN or numeric checks.
     */
    private boolean justInput;
    /**
     * Password mode; show() switches the first box to a password input type and confirm verifies
     * the PIN against the stored cashier.
     */
    private boolean PSWD;
    public ObservableBoolean showDiscFee = new ObservableBoolean(false);
    public DialogNumInputBinding b;
    private OnConfirmListener listener;
    /**
     * Upper bound for the filter and for money-mode confirm; verifyCardNo reuses it as a length
     * cap.
     */
    private BigDecimal maxValue;    // 输入框允许的最大值
    private BigDecimal minValue;    // 输入框允许的最小值
    /**
     * Prepended to the "cannot be greater/less than" tips so they name the edited quantity or
     * price.
     */
    private String TIP_PREFIX = "";
    private OnPswdConfirmListener pswdListener;
    /**
     * Input type applied to the first box by show() when not in password mode.
     */
    public ObservableInt inputType = new ObservableInt(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
    /**
     * Time of the last accepted confirm in milliseconds, used for the two-second throttle.
     */
    private long confirmTimeLatest = 0;
    /**
     * Bound command for the confirm button; keySure also executes it, so it shares the same
     * throttle.
     */
    public BindingCommand sureOnClickCommand = new BindingCommand<>(() -> onConfirmClick());
    /**
     * Cancel dismisses first and only then notifies the listener, the same order keyBack uses.
     */
    public BindingCommand closeOnClickCommand = new BindingCommand<>(() -> {
        dismiss();
        if (this.listener != null) {
            this.listener.doCancel();
        }
    });

    /**
     * The listener is stored before inflation; the binding gets this dialog so the layout can read
     * the observable fields, and initListener needs b to exist, so it runs last.
     */
    public NumInputDialog(Context context, OnConfirmListener listener) {
        super(context, R.style.FullScreenDialog);
        setListener(listener);
        b = DialogNumInputBinding.inflate(LayoutInflater.from(context));
        setContentView(b.getRoot());
        b.setDialog(this);
        initListener();
    }

    public void setInputDotCount(int inputDotCount) {
        this.inputDotCount = inputDotCount;
    }

    public void setLENGTH_AFTER_POINT(int LENGTH_AFTER_POINT) {
        this.LENGTH_AFTER_POINT = LENGTH_AFTER_POINT;
    }

    public void setCanZero(boolean canZero) {
        this.canZero = canZero;
    }

    public void setCanNegative(boolean canNegative) {
        this.canNegative = canNegative;
    }

    public void setJustInput(boolean justInput) {
        this.justInput = justInput;
    }

    /**
     * Builds the dialog with no listener; doEnter and cancel then notify nobody until setListener
     * is called.
     */
    public NumInputDialog(Context context) {
        this(context, null);
    }

    /**
     * Wires keypad, edit-box and focus events and installs the live filters; called once from the
     * constructor, since a second call would stack duplicate callbacks.
     */
    public void initListener() {
        // 设置回车键和返回点击事件
        b.numKeypad.setKeyListener(new NumKeyPadEnterView.KeyEnterAndBackListener() {
            @Override
            public void enter() {
                onConfirmClick();
            }

            @Override
            public void back() {
                keyBack();
            }
        });
        // 第一个框的回车和返回事件
        b.edit.addCallback(new ActionEditTextView.EventCallback() {
            // Enter in the first box moves on to the discount box when it is shown; otherwise it
            // confirms.
            @Override
            public void enter() {
                if (showDiscFee.get()) {
                    focusView(NumInputDialog.this.b.edit2);
                } else {
                    onConfirmClick();
                }
            }

            @Override
            public void back() {
                keyBack();
            }
        });
        // 第二个框的回车和返回事件
        b.edit2.addCallback(new ActionEditTextView.EventCallback() {
            @Override
            public void enter() {
                onConfirmClick();
            }

            @Override
            public void back() {
                keyBack();
            }
        });

        // 监听获取焦点的事件，同步焦点和数字小键盘要操作的输入框。
        RxView.focusChanges(b.edit).subscribe(hasFocus -> {
            if (hasFocus) {
                focusPosition.set(0);
                b.numKeypad.setEditText(b.edit);
            }
        });
        RxView.focusChanges(b.edit2).subscribe(hasFocus -> {
            if (hasFocus) {
                focusPosition.set(1);
                b.numKeypad.setEditText(b.edit2);
            }
        });

        // 设置数字小键盘默认操作的输入框
        b.numKeypad.setEditText(b.edit);
        // 监听输入完成了需要验证的，自动过滤数据
        inputValue.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                if (justInput) return;//进入纯输入模式，不需要过滤
                // With zero allowed outside money mode (the seller and auth-card presets), no
                // filtering runs at all.
                if (canZero && !isMoneyMode) return;//可以为0的话，显示的时候不要处理
                String value = inputValue.get();
                if (!TextUtils.isEmpty(value)) {
                    value = value.trim();
                }
                if (TextUtils.isEmpty(value)) return;
                try {
                    // With negatives forbidden, a leading minus is removed as soon as it is typed.
                    if (!canNegative && value.startsWith("-")) {
                        b.numKeypad.delete();
                        showAutoTip("不能输入负数");
                        return;
                    }
                    // A minus that is not first, or a second minus, only shows a tip; nothing is
                    // deleted here.
                    if (value.contains("-") && (!value.startsWith("-") || value.indexOf("-") != value.lastIndexOf("-"))) {
                        showAutoTip("输入错误");
                        return;
                    }
                    if (inputDotCount <= 0 && value.contains(".")) { //不允许小数时，不能输入小数点
                        b.numKeypad.delete();
                        showAutoTip("不能输入小数");
                        return;
                    }
                    if (".".equalsIgnoreCase(value) && autoPrefix0) { //单独"."强制变成"0."
                        inputValue.set("0.");
                        setSelect(b.edit);
                        return;
                    }

                    if (inputDotCount > 0) { //需要判断小数点个数
                        // Counts dots as length minus length without dots: "1.2.3" is 5 long and 3
                        // without dots, so 2 dots, which fails when inputDotCount is 1.
                        if (value.length() - value.replaceAll("\\.", "").length() > inputDotCount) {
                            // 小数点个数 = 总长度 - 去掉小数点后的长度
                            b.numKeypad.delete();
                            showAutoTip(String.format("小数点不能超过%1$s个", inputDotCount));
                            return;
                        }
                        // 控制小数位数不超过 LENGTH_AFTER_POINT
                        if (value.contains(".") && (value.indexOf(".") + (LENGTH_AFTER_POINT + 1) < (value.length()))) {
                            b.numKeypad.delete();
                            showAutoTip(String.format("最多%1$s位小数", LENGTH_AFTER_POINT));
                            return;
                        }
                    }
                    if (isMoneyMode) { //去除开头无效0，包括但不限于"00" "0001" "00."，允许输入"0."
                        // Drops one leading zero per pass; the write-back fires this callback
                        // again, so "007" becomes "07" and then "7", while "00." stops at "0.".
                        if (value.startsWith("0") && value.length() > 1 && !value.startsWith("0.")) {
                            inputValue.set(value.substring(1));
                            setSelect(b.edit);
                            return;
                        }

                        // 当输入"-"时，此时值无法判断，特殊处理。
                        // 因为允许输入负数，所以值长度2可能为（-. ），此时无需处理。
                        if (value.startsWith("-") && value.length() > 1 && !value.endsWith(".")) {
                            if (!Formatter.isMoney(value)) {
                                showAutoTip("金额格式错误");
                                return;
                            }
                        }
                    }
                    // 超过最大金额
                    BigDecimal bd = Calculate.create(value).bd();
                    if (MathUtil.mt(bd, maxValue)) {
                        b.numKeypad.delete();
                        showAutoTip(TIP_PREFIX + "不能大于 " + Formatter.bdNoZero(maxValue));
                        return;
                    }
                    // 小数位，低于最小值
                    if (value.contains(".") && !value.endsWith(".") && value.substring(value.indexOf(".") + 1).length() >= LENGTH_AFTER_POINT) {
                        if (MathUtil.lt(bd, minValue)) {
                            b.numKeypad.delete();
                            showAutoTip(TIP_PREFIX + "不能小于 " + Formatter.bdNoZero(minValue));
                            return;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
        // 监听输入完成了需要验证的，自动过滤数据
        inputValue2.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            // Same rules as the first box, but the tips target position 1 so the second box is
            // reselected.
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                if (justInput) return;//进入纯输入模式，不需要过滤
                // While the discount box is hidden, its value is neither filtered here nor read at
                // confirm.
                if (!showDiscFee.get()) return;//不显示第二个编辑框，不需要过滤
                if (canZero && !isMoneyMode) return;//可以为0的话，显示的时候不要处理
                String value = inputValue2.get();
                if (!TextUtils.isEmpty(value)) {
                    value = value.trim();
                }
                if (TextUtils.isEmpty(value)) return;
                try {
                    if (!canNegative && value.startsWith("-")) {
                        b.numKeypad.delete();
                        showAutoTip("不能输入负数", 1);
                        return;
                    }
                    if (value.contains("-") && (!value.startsWith("-") || value.indexOf("-") != value.lastIndexOf("-"))) {
                        showAutoTip("输入错误", 1);
                        return;
                    }
                    if (inputDotCount <= 0 && value.contains(".")) { //不允许小数时，不能输入小数点
                        b.numKeypad.delete();
                        showAutoTip("不能输入小数", 1);
                        return;
                    }
                    if (".".equalsIgnoreCase(value) && autoPrefix0) { //单独"."强制变成"0."
                        inputValue2.set("0.");
                        setSelect(b.edit2);
                        return;
                    }

                    if (inputDotCount > 0) { //需要判断小数点个数
                        if (value.length() - value.replaceAll("\\.", "").length() > inputDotCount) {
                            // 小数点个数 = 总长度 - 去掉小数点后的长度
                            b.numKeypad.delete();
                            showAutoTip(String.format("小数点不能超过%1$s个", inputDotCount), 1);
                            return;
                        }
                        // 控制小数位数不超过 LENGTH_AFTER_POINT
                        if (value.contains(".") && (value.indexOf(".") + (LENGTH_AFTER_POINT + 1) < (value.length()))) {
                            b.numKeypad.delete();
                            showAutoTip(String.format("最多%1$s位小数", LENGTH_AFTER_POINT), 1);
                            return;
                        }
                    }
                    if (isMoneyMode) { //去除开头无效0，包括但不限于"00" "0001" "00."，允许输入"0."
                        if (value.startsWith("0") && value.length() > 1 && !value.startsWith("0.")) {
                            inputValue2.set(value.substring(1));
                            setSelect(b.edit2);
                            return;
                        }

                        // 当输入"-"时，此时值无法判断，特殊处理。
                        // 因为允许输入负数，所以值长度2可能为（-. ），此时无需处理。
                        if (value.startsWith("-") && value.length() > 1 && !value.endsWith(".")) {
                            if (!Formatter.isMoney(value)) {
                                showAutoTip("金额格式错误", 1);
                                return;
                            }
                        }
                    }
                    // 超过最大金额
                    BigDecimal bd = Calculate.create(value).bd();
                    if (MathUtil.mt(bd, maxValue)) {
                        b.numKeypad.delete();
                        showAutoTip(TIP_PREFIX + "不能大于 " + Formatter.bdNoZero(maxValue), 1);
                        return;
                    }
                    // 小数位，低于最小值
                    if (value.contains(".") && !value.endsWith(".") && value.substring(value.indexOf(".") + 1).length() >= LENGTH_AFTER_POINT) {
                        if (MathUtil.lt(bd, minValue)) {
                            b.numKeypad.delete();
                            showAutoTip(TIP_PREFIX + "不能小于 " + Formatter.bdNoZero(minValue), 1);
                            return;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
        // Installed after the filters; it refocuses the active box once the tip text is cleared.
        watchTipMsg();
    }

    /**
     * Lets an empty first box pass the emptiness check; there is no way to turn it back off.
     */
    public void setCanNullable() {
        canNullable = true;
    }

    /**
     * Validates the first box and, in money mode, the optional second box, then delivers the
     * value; the order is throttle, emptiness, loading, pure input, password, then numeric checks.
     */
    private void onConfirmClick() {
        long curTime = System.currentTimeMillis();
        // Confirms less than 2000 ms after the last accepted one are dropped; the time is stored
        // before validation, so a confirm that fails a check still blocks a retry for two seconds.
        if ((curTime - confirmTimeLatest) < 2000) {
            logger.info("点击确认，频率过快，忽略");
            return;
        }
        confirmTimeLatest = curTime;
        String value = inputValue.get();
        if (!TextUtils.isEmpty(value)) {
            value = value.trim();
        }
        if (!canNullable && TextUtils.isEmpty(value)) {
            focusView(b.edit);
            showAutoTip("请先输入");
            return;
        }
        // 当前在加载中，禁止确认
        if (loading.get()) {
            logger.info("输入弹窗按确认：当前正在加载中，忽略");
            return;
        }
        // Pure input mode wins over password mode, so cardPwdInput, which sets both, delivers the
        // text through doEnter without any PIN verification.
        if (justInput) {// 进入纯输入模式，不需要过滤，直接返回
            doEnter(value);
            return;
        }
        if (PSWD) {
            String pin = value;
            // Verifies the PIN against the cashier read from SPUtils; loading is raised on
            // subscribe so repeat confirms are ignored until a result or error lowers it.
            io.reactivex.rxjava3.core.Observable.create((ObservableOnSubscribe<Boolean>) emitter -> {
                        CasherVO casherVO = SPUtils.getCasherVO(logger);
                        if (casherVO == null) {
                            emitter.tryOnError(new Throwable(getStr(R.string.vip_sign_exception)));
                        } else {
                            boolean r = Services.getInstance().getUserService().verifyPassWord(casherVO.getCasherCode(), pin);
                            emitter.onNext(r);
                        }
                    })
                    .doOnSubscribe(disposable -> {
                        loading.set(true);
                    })
                    .compose(RxUtils.schedulersTransformer())
                    .compose(RxUtils.exceptionTransformer())
                    .subscribe(r -> {
                        loading.set(false);
                        // Only a successful check dismisses and notifies pswdListener, always with
                        // true; a wrong PIN keeps the dialog open with a tip.
                        if (r) {
                            dismiss();
                            if (pswdListener != null) {
                                pswdListener.doConfirm(true);
                            }
                        } else {
                            showAutoTip(getStr(R.string.tip_pin_error));
                        }
                    }, throwable -> {
                        loading.set(false);
                        showAutoTip(getStr(R.string.tip_pin_exception));
                    });
            return;
        }
        try {
            // Double.parseDouble throws on empty or non-numeric text; that lands in the catch
            // below, which shows the generic input-error tip.
            if (!canZero && Double.parseDouble(value) == 0) {
                showAutoTip(isMoneyMode ? "金额需大于0" : "不能设置为 0");
                return;
            }
            if (isMoneyMode) {
                // 单独输入"-"
                if ("-".equalsIgnoreCase(value)) {
                    focusView(b.edit);
                    showAutoTip("要输入的金额有误");
                    return;
                }
                // 补齐小数点前后的0
                if (value.startsWith(".")) {
                    value = "0" + value;
                }
                if (value.endsWith(".")) {
                    value = value + "0";
                }
                // 金额格式非法啦
                if (!Formatter.isMoney(value)) {
                    focusView(b.edit);
                    showAutoTip("金额格式错误");
                    return;
                }
                BigDecimal bd = Calculate.create(value).bd();
                // 不能超过最大金额
                if (MathUtil.mt(bd, maxValue)) {
                    focusView(b.edit);
                    showAutoTip(TIP_PREFIX + "不能大于 " + Formatter.bdNoZero(maxValue));
                    return;
                }
                // 不能低于最小金额
                if (MathUtil.lt(bd, minValue)) {
                    focusView(b.edit);
                    showAutoTip(TIP_PREFIX + "不能小于 " + Formatter.bdNoZero(minValue));
                    return;
                }
                // The discount price is optional: when present it must be a valid amount, not zero
                // unless zero is allowed, not negative and not above the sale price in bd.
                if (showDiscFee.get()) {
                    String value2 = inputValue2.get();
                    if (!TextUtils.isEmpty(value2)) {
                        value2 = value2.trim();
                    }
                    if (!TextUtils.isEmpty(value2)) {
                        if (!Formatter.isMoney(value2)) {
                            focusView(b.edit2);
                            showAutoTip("金额格式错误", 1);
                            return;
                        }
                        BigDecimal bd2 = Calculate.create(value2).bd();
                        if (!canZero && MathUtil.eq(bd2, BigDecimal.ZERO)) {
                            showAutoTip("不能设置为 0");
                            return;
                        }
                        if (MathUtil.lt(bd2, BigDecimal.ZERO)) {
                            focusView(b.edit2);
                            showAutoTip(getStr(R.string.disc_price_less_0), 1);
                            return;
                        }
                        if (MathUtil.mt(bd2, bd)) {
                            focusView(b.edit2);
                            showAutoTip(getStr(R.string.tip_disc_price_bigger), 1);
                            return;
                        }
                    }
                }
            }
            // Money checks apply only in money mode; other modes deliver any value that passed the
            // zero check.
            doEnter(value);
        } catch (Exception e) {
            showAutoTip("输入错误");
        }
    }

    /**
     * Returns null while the discount box is hidden, so callers can tell "no discount field" apart
     * from an empty one.
     */
    public String getInputStr2() {
        return showDiscFee.get() ? inputValue2.get() : null;
    }

    /**
     * Calls both listener overloads, the two-argument one first, on each confirm; any exception
     * from either is swallowed, and the dialog is not dismissed here, so the listener decides
     * whether to close it.
     */
    private void doEnter(String value) {
        if (listener != null) {
            Single.just(value).compose(RxUtils.schedulersTransformerSingle())
                    .subscribe(data -> {
                        try {
                            listener.doConfirm(this, data);
                            listener.doConfirm(data);
                        } catch (Exception ignored) {
                        }
                    });
        }
    }

    /**
     * 设置标题信息.
     *
     * @param title 标题
     */
    public void setMsg(String title) {
        setMsg(title, null, null);
    }

    /**
     * 设置标题信息.
     *
     * @param title       标题
     * @param placeholder 提示语
     */
    public void setMsg(String title, String placeholder) {
        setMsg(title, placeholder, null);
    }

    /**
     * 设置标题信息.
     *
     * @param title       标题
     * @param placeholder 提示语
     * @param amount      默认值
     */
    public void setMsg(String title, String placeholder, String amount) {
        // Null arguments become empty strings; setting inputValue here runs the live filter on the
        // default amount.
        this.title.set(title == null ? "" : title);
        this.placeholder.set(placeholder == null ? "" : placeholder);
        this.inputValue.set(amount == null ? "" : amount);
    }

    /**
     * 显示并初始化窗口.
     *
     * @param update 传给 initWindow 的参数
     */
    public void show(boolean update) {
        super.show();
        initWindow(update);
    }

    /**
     * tipMsg comes from the parent; an empty value is treated as the tip having been cleared.
     */
    private void watchTipMsg() {
        tipMsg.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                if (TextUtils.isEmpty(tipMsg.get())) {
                    View edit = focusPosition.get() == 1 ? b.edit2 : b.edit;
                    edit.requestFocus();
                }
            }
        });
    }

    /**
     * Seller lookup preset: negatives and zero are allowed outside money mode, which disables the
     * live filter.
     */
    public NumInputDialog searchSeller() {
        setMsg(getStr(R.string.set_guider), getStr(R.string.hint_guider));
        canNegative = true;
        isMoneyMode = false;
        canZero = true;
        autoPrefix0 = false;
        showPinViewer.set(false);
        return this;
    }

    /**
     * 授权卡号输入
     */
    public NumInputDialog authCardInput() {
        setMsg(getStr(R.string.title_authorization), getStr(R.string.hint_input_auth_card));
        canNegative = true;
        isMoneyMode = false;
        canZero = true;
        autoPrefix0 = false;
        showPinViewer.set(false);
        return this;
    }

    /**
     * 密码确认输入框
     */
    public NumInputDialog pwdInput(String title, OnPswdConfirmListener listener) {
        setMsg(title, getStr(R.string.hint_input_pwd_auth));
        canNegative = true;
        isMoneyMode = false;
        canZero = true;
        autoPrefix0 = false;
        singleLine = false;
        PSWD = true;
        showPinViewer.set(true);
        this.pswdListener = listener;
        return this;
    }

    /**
     * 卡密输入
     */
    public NumInputDialog cardPwdInput(String title, String placeholder) {
        setMsg(title, placeholder);
        canNegative = true;
        isMoneyMode = false;
        canZero = true;
        singleLine = false;
        setJustInputMode(true);
        autoPrefix0 = false;
        PSWD = true;
        showPinViewer.set(true);
        pswdListener = null;
        return this;
    }

    /**
     * 交班实际金额输入
     */
    public NumInputDialog shiftOver(String value) {
        canNegative = true;
        isMoneyMode = true;
        autoPrefix0 = true;
        inputDotCount = 1;
        LENGTH_AFTER_POINT = BaseApp.getInstance().getDevConfig().getInt("priceCot");
        canZero = true;
        showPinViewer.set(false);
        setMsg(getStr(R.string.reality_take_over_fee), getStr(R.string.hint_reality_fee), value);
        return this;
    }

    /**
     * 输入金额
     */
    public NumInputDialog inputFee(boolean canZero, String title, String placeholder) {
        canNegative = false;
        isMoneyMode = true;
        autoPrefix0 = true;
        inputDotCount = 1;
        LENGTH_AFTER_POINT = BaseApp.getInstance().getDevConfig().getInt("priceCot");
        this.canZero = canZero;
        showPinViewer.set(false);
        setMsg(title, placeholder, null);
        return this;
    }

    /**
     * 核销卡号，会员输入卡号后几位
     */
    public NumInputDialog verifyCardNo(VipVO vip, int length) {
        canNegative = true;
        canZero = true;
        autoPrefix0 = false;
        setJustInputMode(true);
        showPinViewer.set(false);
        maxValue = Calculate.create(Integer.valueOf(length)).bd();
        setMsg(getStr(R.string.edit_card_suffix), String.format(getStr(R.string.hint_input_card_suffix_len), Formatter.bdNoZero(maxValue)));
        inputValue.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                if (inputValue.get().length() > maxValue.intValue()) {
                    showAutoTip(String.format(getStr(R.string.hint_edit_card), Formatter.bdNoZero(maxValue)));
                    b.numKeypad.delete();
                }
            }
        });
        return this;
    }

    /**
     * 输入卡面号
     */
    public NumInputDialog inputCardNo() {
        canNegative = true;
        canZero = true;
        autoPrefix0 = false;
        setJustInputMode(true);
        inputValue.set("");
        showPinViewer.set(false);
        setMsg(getStr(R.string.input_card_face_no), getStr(R.string.hint_card_face_no));
        return this;
    }

    /**
     * 输入手机号
     */
    public NumInputDialog inputPhoneNo() {
        canNegative = true;
        canZero = true;
        autoPrefix0 = false;
        setJustInputMode(true);
        inputValue.set("");
        showPinViewer.set(false);
        setMsg(getStr(R.string.input_phone_no), getStr(R.string.hint_phone_no));
        return this;
    }

    /**
     * True only while the title equals the phone-number title string, which inputPhoneNo sets.
     */
    public boolean isPhoneNoMode() {
        return getStr(R.string.input_phone_no).equalsIgnoreCase(title.get());
    }

    /**
     * 纯输入模式，不做过滤
     *
     * @param justInput
     */
    public void setJustInputMode(boolean justInput) {
        this.justInput = justInput;
        b.edit.justInput(justInput);
    }


    /**
     * 赠品数量编辑.
     *
     * @param gift
     * @param totalQty
     * @param oriQty
     */
    public NumInputDialog editGiftQty(GiftSkuVO gift, BigDecimal totalQty, String oriQty) {
        if (gift == null) return null;
        inputDotCount = 0;
        LENGTH_AFTER_POINT = 0;
        canNegative = false;
        canZero = false;
        autoPrefix0 = true;
        TIP_PREFIX = getStr(R.string.prefix_gift_qty);
        maxValue = Calculate.create(totalQty).div(gift.getGiftPoint()).bd(0, BigDecimal.ROUND_DOWN);
        minValue = Calculate.create(Integer.valueOf(1)).bd();
        setMsg(getStr(R.string.edit_qty), getStr(R.string.hint_type_qty));
        desc.set(getStr(R.string.tip_edit_gift_qty_ori) + oriQty);
        showPinViewer.set(false);
        return this;
    }

    /**
     * 改数量
     *
     * @param plu
     */
    public NumInputDialog editQty(CartPluVO plu) {
        if (plu == null) return null;
        LENGTH_AFTER_POINT = Calculate.create(plu.getPluSkuVO().getDotDecimal()).iv();
        inputDotCount = LENGTH_AFTER_POINT > 0 ? 1 : 0;
        canNegative = false;
        canZero = false;
        autoPrefix0 = true;
        maxValue = Calculate.create(BaseApp.getInstance().getDevConfig().getInt("maxPluCount")).bd();
        TIP_PREFIX = getStr(R.string.prefix_qty);
        setMsg(getStr(R.string.edit_qty), getStr(R.string.hint_type_qty));
        desc.set(getStr(R.string.tip_edit_qty_ori) + Formatter.bdNoZero(plu.getQty()));
        showPinViewer.set(false);
        return this;
    }

    /**
     * 改单价
     *
     * @param plu
     */
    public NumInputDialog editPrice(CartPluVO plu) {
        setPriceRule(plu.getPluSkuVO());
        TIP_PREFIX = getStr(R.string.prefix_price);
        setMsg(getStr(R.string.edit_price), canZero ? getStr(R.string.product_price_zero) : getStr(R.string.tip_set_price));
        showPinViewer.set(false);
        return this;
    }

    /**
     * 设置单品的价格.
     */
    public NumInputDialog setPluPrice(PluSkuVO plu) {
        setPriceRule(plu);
        TIP_PREFIX = getStr(R.string.prefix_price);
        showPinViewer.set(false);
        if (isConfTrue("zeroProductDiscFee")) {
            placeholder2.set(getStr(R.string.input_disc_price_optional));
            showDiscFee.set(true);
            setMsg(getStr(R.string.set_price), getStr(R.string.input_sale_price));
        } else {
            setMsg(getStr(R.string.set_price), getStr(R.string.tip_set_price));
        }
        if (canZero) {// 显示为0的时候，提示一下
            desc.set(getStr(R.string.product_price_zero));
        }
        return this;
    }

    /**
     * Shared price rules: money mode, no negatives, decimals from "priceCot", zero allowed only
     * without a nonzero fixed fee and with the "salePriceZero" setting, and bounds from the SKU
     * and the device maximum order amount.
     */
    private void setPriceRule(PluSkuVO plu) {
        DevConfVO dev = getDevConfig();
        long fee = Calculate.create(dev.getInt("maxOrderAmount")).lv();
        canNegative = false;
        isMoneyMode = true;
        autoPrefix0 = true;
        inputDotCount = 1;
        LENGTH_AFTER_POINT = dev.getInt("priceCot");
        // 设置了固定费用时不能为0
        if (plu.getFixeFee() != null && !MathUtil.eq(BigDecimal.ZERO, plu.getFixeFee())) {
            canZero = false;
        } else {
            canZero = dev.isTrue("salePriceZero");
        }
        // 取最大订单金额与单品最大价格中的较小者.
        if (MathUtil.mt(plu.getMaxPrice(), BigDecimal.ZERO)) {
            BigDecimal portFeeMaxValue = Calculate.create(Long.valueOf(fee)).bd(10);
            if (MathUtil.mt(portFeeMaxValue, plu.getMaxPrice())) {
                portFeeMaxValue = plu.getMaxPrice();
            }
            maxValue = Calculate.create(portFeeMaxValue).bd(3, BigDecimal.ROUND_DOWN).stripTrailingZeros();
        } else {
            maxValue = Calculate.create(Long.valueOf(fee)).bd(3, BigDecimal.ROUND_DOWN);
        }

        // A SKU minimum of zero or more is used as is; otherwise the floor is zero when zero is
        // allowed, or Long.MIN_VALUE, which leaves no practical lower bound.
        if (MathUtil.mtEq(plu.getMinPrice(), BigDecimal.ZERO)) {
            minValue = plu.getMinPrice();
        } else {
            minValue = canZero ? BigDecimal.ZERO : Calculate.create(Long.valueOf(Long.MIN_VALUE)).bd();
        }
        showPinViewer.set(false);
    }


    /**
     * 设置最大值和最小值.
     *
     * @param maxValue
     * @param minValue
     */
    public NumInputDialog setMaxFee(BigDecimal maxValue, BigDecimal minValue) {
        if (maxValue != null && MathUtil.mt(maxValue, BigDecimal.ZERO)) {
            this.maxValue = maxValue;
        }
        this.minValue = minValue;
        return this;
    }

    /**
     * 原始付款方式退款.
     */
    public NumInputDialog oriItemRefund(PayModeVO oriPM, PayInfoVo oriPayInfo, BigDecimal maxValue, String refundFee) {
        if (oriPayInfo == null) return this;
        this.maxValue = maxValue;
        canZero = MathUtil.eq(oriPayInfo.getActualFee(), BigDecimal.ZERO);
        isMoneyMode = true;
        autoPrefix0 = true;
        inputDotCount = 1;
        LENGTH_AFTER_POINT = Formatter.getMolingLength(oriPM);
        if (LENGTH_AFTER_POINT < 0) {
            LENGTH_AFTER_POINT = 2;
        }
        setMsg(getStr(R.string.refund), getStr(R.string.hint_refund_fee), refundFee);
        desc.set(oriPayInfo.getPaymentCodeName());
        descRight.set(String.format(getStr(R.string.ori_refund_left_fee_html), Formatter.formatFee(this.maxValue)));
        return this;
    }

    /**
     * 纯输入模式
     */
    public void justInput() {
        setJustInputMode(true);
    }

    /**
     * 设置默认值.
     *
     * @param defaultValue
     */
    public NumInputDialog setDefaultValue(String defaultValue) {
        // Goes through the inputValue setter, so the live filter runs on the default with the
        // flags already set.
        inputValue.set(defaultValue);
        return this;
    }

    public NumInputDialog setListener(OnConfirmListener listener) {
        this.listener = listener;
        return this;
    }

    public void showLoading() {
        loading.set(true);
    }

    public void hideLoading() {
        loading.set(false);
    }

    public NumInputDialog showAutoTip(String msg) {
        return showAutoTip(msg, 0);
    }

    /**
     * @param msg
     * @param position 显示后全选的位置  0 第一个编辑框，1第二个编辑框
     */
    public NumInputDialog showAutoTip(String msg, int position) {
        autoTip(msg);
        selectAll(position);
        return this;
    }

    public void selectAll() {
        selectAll(0);
    }

    public void selectAll(boolean saleFeeEdit) {
        selectAll(0,saleFeeEdit);
    }

    public void selectAll(int position) {
        selectAll(position,false);
    }
    // saleFeeEdit 为 true 时延迟 500ms 再全选
    public void selectAll(int position,boolean saleFeeEdit) {
        if (b == null) return;
        if (showDiscFee.get() && position == 1) {
            if(saleFeeEdit){
                b.edit2.postDelayed(() -> {
                    selectedAll(b.edit2);
                },500);
            }else{
                selectedAll(b.edit2);
            }
        } else {
            if(saleFeeEdit){
                b.edit.postDelayed(() -> {
                    selectedAll(b.edit);
                },500);
            }else{
                selectedAll(b.edit);
            }
        }
    }

    public void setSelect() {
        if (b != null) {
            setSelect(b.edit);
        }
    }

    @Override
    public void autoTip(String msg) {
        loading.set(false);
        super.autoTip(msg);
    }

    /**
     * 键盘-确认.
     */
    @Override
    public void keySure() {
        super.keySure();
        sureOnClickCommand.execute();
    }

    /**
     * 返回键.
     */
    @Override
    public void keyBack() {
        dismiss();
        if (listener != null) {
            this.listener.doCancel();
        }
    }

    @Override
    public void keyClear() {
        super.keyClear();
        if (showDiscFee.get() && b.edit2.hasFocus()) {
            inputValue2.set("");
        } else {
            inputValue.set("");
        }
    }

    @Override
    public void keyUp() {
        super.keyUp();
        focusView(b.edit);
    }

    @Override
    public void keyDown() {
        // Moving down is possible only while the discount box is shown.
        super.keyDown();
        if (showDiscFee.get()) {
            focusView(b.edit2);
        }
    }

    @Override
    public void show() {
        super.show();
        if (b == null)
            return;
        disableShowSoftInput(b.edit);
        if (PSWD) {
            b.edit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        } else {
            b.edit.setSingleLine(true);
            b.edit.setInputType(inputType.get());
        }
        if (singleLine) {
            b.edit.setSingleLine();
        }
        selectAll();
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    /**
     * 确认/取消事件.
     */
    public static class SimpleDialogResult implements OnConfirmListener {
        @Override
        public void doCancel() {

        }

        @Override
        public void doConfirm(String defValue) {

        }

        @Override
        public void doConfirm(NumInputDialog dialog, String defValue) throws ParseException {

        }
    }

    /**
     * Both doConfirm overloads are called on each confirm, so an implementer acting in both would
     * act twice.
     */
    public interface OnConfirmListener {

        void doConfirm(String defValue);

        /**
         * 确定
         *
         * @param dialog
         * @param defValue
         */
        void doConfirm(NumInputDialog dialog, String defValue) throws ParseException;

        /**
         * 取消/返回
         */
        void doCancel();
    }

    /**
     * doConfirm is called only after a successful PIN check and always with true; doCancel has no
     * caller in this dialog.
     */
    public interface OnPswdConfirmListener {

        void doConfirm(boolean r);

        default void doCancel() {

        }
    }

}
