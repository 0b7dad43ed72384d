/*
 * Asks for a refund amount for one payment line on a handheld device, checks it and hands the text
 * to an OnConfirmListener. The constructor stores the line number, pay info, cap and default text,
 * and takes the allowed decimal count from the pay mode. It then inflates the layout and starts
 * watch(), which trims bad input as it is typed. Confirm validates the input before calling
 * doConfirm and leaves the dialog open. The caller toggles loading with showLoading/hideLoading,
 * and while loading is set, close only shows a wait tip and a further confirm is ignored. Every
 * tip clears loading.
 */
package com.zaldarel.szpos.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.jakewharton.rxbinding4.widget.RxTextView;
import com.zaldarel.szpos.base.BaseDialog;
import com.zaldarel.szpos.data.vo.PayModeVO;
import com.zaldarel.szpos.tool.Formatter;
import com.zaldarel.szpos.tool.R;
import com.zaldarel.szpos.tool.command.BindingCommand;
import com.zaldarel.szpos.tool.databinding.DialogPdaRefFeeInputBinding;
import com.zaldarel.szpos.utils.Calculate;
import com.zaldarel.szpos.utils.MathUtil;
import com.zaldarel.szpos.vo.PayInfoVo;

import java.math.BigDecimal;

/**
 * @className: PdaRefFeeInputDialog
 * @packageName: com.zaldarel.szpos.dialog
 * @description: pda 小票退款金额输入弹窗
 **/
public class PdaRefFeeInputDialog extends BaseDialog {

    /**
     * Upper bound for the amount; when it is null, onConfirmClick skips the cap check.
     */
    private BigDecimal maxValue = null;
    private OnConfirmListener listener;
    /**
     * Set by showLoading and cleared by hideLoading or by any autoTip.
     */
    public ObservableBoolean loading = new ObservableBoolean(false);
    /**
     * 当前行号 第几行
     */
    public ObservableField<String> lineNO = new ObservableField<>();
    /**
     * 支付方式参数
     */
    public ObservableField<PayInfoVo> payInfoVo = new ObservableField<>();
    /** 输入框小数点后长度 */
    private int LENGTH_AFTER_POINT = 2;
    /** 输入框默认值 */
    public ObservableField<String> inputValue = new ObservableField<>("");
    /**
     * True only when the payment's actual fee equals zero; in that case an amount of zero or less
     * is accepted.
     */
    private boolean canZero;
    public DialogPdaRefFeeInputBinding b;

    public PdaRefFeeInputDialog(Context context, int lineNO, PayModeVO mode, PayInfoVo payInfoVo, BigDecimal maxValue, String defaultValue, OnConfirmListener listener) {
        super(context, R.style.FullScreenDialog);
        setListener(listener);
        this.lineNO.set(lineNO+"");
        this.payInfoVo.set(payInfoVo);
        this.maxValue = maxValue;
        this.inputValue.set(defaultValue);
        // Example: actual fee 0 gives canZero true, so entering 0 passes; a fee of 12.50 gives
        // false, so 0 is rejected with "金额需大于0".
        canZero = MathUtil.eq(payInfoVo.getActualFee(), BigDecimal.ZERO);

        LENGTH_AFTER_POINT = Formatter.getMolingLength(mode);
        // A negative length from Formatter is replaced by 2, so the watcher never checks against a
        // negative decimal count.
        if(LENGTH_AFTER_POINT < 0) LENGTH_AFTER_POINT = 2;

        b = DialogPdaRefFeeInputBinding.inflate(LayoutInflater.from(context));
        setContentView(b.getRoot());
        b.setDialog(this);

        // watch() reads b.edit, so it must run after the layout is inflated.
        watch();
    }

    public interface OnConfirmListener {
        void doConfirm(PdaRefFeeInputDialog dialog, String inputNumber);

        void doCancel();
    }

    public PdaRefFeeInputDialog setDefaultValue(String value) {
        this.inputValue.set(value);
        return this;
    }

    public PdaRefFeeInputDialog setListener(OnConfirmListener listener) {
        this.listener = listener;
        return this;
    }

    private void watch() {
        // Empty text is skipped. Each change is checked for a second dot and then for extra
        // decimals. A violation deletes one character through a synthetic DEL key and shows a tip.
        RxTextView.textChanges(b.edit).filter(seq -> !TextUtils.isEmpty(seq)).subscribe(sequence -> {
                    String str = sequence.toString();
                    // 判断小数点位数
                    if (str.length() - str.replaceAll("\\.", "").length() > 1) {
                        backSpace();
                        autoTip(String.format("小数点不能超过%1$s个", 1));
                        return;
                    }
                    // Example with LENGTH_AFTER_POINT 2: in "3.456" the dot is at index 1, and
                    // 1+2+1=4 < 5, so a digit is removed; "3.45" gives 4 < 4, which is false, so
                    // it is kept.
                    boolean isOutOfPoint = str.contains(".") && str.indexOf(".")+LENGTH_AFTER_POINT+1<str.length();
                    if(isOutOfPoint) {
                        backSpace();
                        autoTip(String.format("最多%1$s位小数", LENGTH_AFTER_POINT));
                    }
                });
    }

    // 确认按钮
    public BindingCommand sureOnClickCommand = new BindingCommand(() -> onConfirmClick());

    // 关闭按钮
    public BindingCommand closeOnClickCommand = new BindingCommand(() -> {
        // During loading, close only shows a wait tip, so it neither dismisses nor calls doCancel.
        if (loading.get()) {
            super.autoTip(getStr(R.string.tip_hold_on));
            return;
        }
        // The window is dismissed before doCancel runs.
        dismiss();
        if (null != listener) listener.doCancel();
    });

    private void onConfirmClick() {
        // With no listener, confirm does nothing at all, not even validation.
        if (null != listener) {
            // Checks run in order: empty, money format, above the cap, then non-positive when zero
            // isn't allowed, then loading. The first failure shows a tip and returns.
            String inputStr = inputValue.get().trim();
            if (TextUtils.isEmpty(inputStr)) {
                autoTip("请先输入金额");
                return;
            }
            if(!Formatter.isMoney(inputStr)) {
                autoTip("金额格式错误");
                return;
            }
            // 判断 退款金额是否大于 最大可退金额
            BigDecimal inputMonry = Calculate.create(inputStr).bd();
            if (null != maxValue && MathUtil.mt(inputMonry, maxValue)) {
                autoTip("不能大于 " + Formatter.bdNoZero(maxValue));
                return;
            }
            if(!canZero) {
                if (MathUtil.ltEq(inputMonry, BigDecimal.ZERO)) {
                    autoTip("金额需大于0");
                    return;
                }
            }
            // Loading is checked last, so a repeat press during processing is only logged, after
            // the input has passed validation.
            if (loading.get()) {
                logger.info("输入弹窗确认：当前正在加载中，忽略");
                return;
            }
            // The dialog is not dismissed here; the listener receives the dialog so it can close
            // it or drive its loading state.
            listener.doConfirm(this, inputStr);
        }
    }

    public void showLoading() {
        loading.set(true);
    }

    public void hideLoading() {
        loading.set(false);
    }

    public void selectAll() {
        selectAll(false);
    }

    public void selectAll(boolean delay) {
        if (null != b) {
            if (delay) {
                // The delayed form posts the selection to the EditText 500 ms later instead of
                // selecting at once.
                b.edit.postDelayed(()-> selectedAll(b.edit), 500);
            } else {
                selectedAll(b.edit);
            }
        }
    }

    public void setSelect() {
        if (null != b) {
            setSelect(b.edit);
        }
    }

    private void backSpace() {
        // Sends a DEL key-down straight to the EditText, deleting as a user backspace would; the
        // shortened text then passes through textChanges again.
        b.edit.onKeyDown(KeyEvent.KEYCODE_DEL, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
    }

    @Override
    public void autoTip(String message) {
        // Clears loading before the tip, so every validation failure re-enables confirm and close.
        loading.set(false);
        super.autoTip(message);
    }

    @Override
    public void show() {
        super.show();
        if (null != b) {
            // Selects the whole field right after showing, so typing replaces the default value.
            selectAll();
        }
    }

    @Override
    public void onBackPressed() {
        // Back goes through the close command, so it is blocked while loading and otherwise calls
        // doCancel.
        closeOnClickCommand.execute();
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }
}
