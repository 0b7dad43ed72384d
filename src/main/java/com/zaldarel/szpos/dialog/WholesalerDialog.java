/*
 * Shows a wholesaler's details and, when SMS verification is required, lets the operator send a
 * code to the wholesaler's phone and type the code on a numeric keypad. The constructor decides
 * once whether SMS is needed and wires the keypad, the input field and hardware keys to the same
 * confirm and cancel commands. Sending runs as an Rx task that stores the returned send number in
 * smsId and starts a resend countdown. Confirming passes smsId and the typed code to the listener,
 * or just reports done when no SMS is needed. dismiss stops both the send task and the countdown.
 */
package com.zaldarel.szpos.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.Observable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableLong;

import com.jakewharton.rxbinding4.view.RxView;
import com.zaldarel.szpos.base.BaseDialog;
import com.zaldarel.szpos.data.vo.OrderVO;
import com.zaldarel.szpos.data.vo.WholeSalerVO;
import com.zaldarel.szpos.services.Services;
import com.zaldarel.szpos.services.sms.res.SendSmsRes;
import com.zaldarel.szpos.tool.R;
import com.zaldarel.szpos.tool.RxUtils;
import com.zaldarel.szpos.tool.bus.Messenger;
import com.zaldarel.szpos.tool.command.BindingCommand;
import com.zaldarel.szpos.tool.databinding.DialogWholesalerInfoBinding;
import com.zaldarel.szpos.utils.MathUtil;
import com.zaldarel.szpos.vo.SmsVerifyVO;
import com.zaldarel.szpos.widget.ActionEditTextView;
import com.zaldarel.szpos.widget.NumKeyPadEnterView;

import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.disposables.Disposable;

import java.math.BigDecimal;
import java.util.concurrent.TimeUnit;

public class WholesalerDialog extends BaseDialog {

    /**
     * Wholesaler shown in the dialog; its telephone, SMS flag and SMS interval drive the
     * verification flow below.
     */
    public ObservableField<WholeSalerVO> entity = new ObservableField<>();
    public ObservableLong smsCountdown = new ObservableLong(0); //短信校验发送倒计时
    public ObservableField<String> inputValue = new ObservableField<>(); //验证输入的值
    public ObservableBoolean inputFocus = new ObservableBoolean(); //输入验证值NumInput是否获得焦点
    public ObservableBoolean loading = new ObservableBoolean(false); //加载中
    public ObservableBoolean needSms = new ObservableBoolean(false); //是否需要短信校验

    private DialogWholesalerInfoBinding binding;
    private OnConfirmListener listener;
    private View[] focusViews;
    /**
     * Handles for the running countdown and send request, kept so a restart or dismiss can stop
     * the earlier subscription first.
     */
    private Disposable countTimer;
    private Disposable sendSmsTask;
    /**
     * Set only after a successful send; cleared at the start of every send, so a failed resend
     * never leaves an older ID behind.
     */
    private String smsId; //短信ID

    /**
     * 构造函数
     */
    public WholesalerDialog(
            Context context,
            OrderVO orderViewModel,
            WholeSalerVO infoViewModel,
            OnConfirmListener listener) {

        super(context);
        this.entity.set(infoViewModel);
        binding = DialogWholesalerInfoBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());
        binding.setDialog(this);
        disableShowSoftInput(binding.tvInput);
        this.listener = listener;
        // SMS is required only when all three hold: the amount due is strictly above zero, the
        // wholesaler has SMS auth enabled, and a telephone is present. A zero-fee order never asks
        // for a code.
        needSms.set(MathUtil.mt(orderViewModel.getActualFee(), BigDecimal.ZERO) //应收金额大于0
                && infoViewModel.isSmsAuth()
                && !TextUtils.isEmpty(infoViewModel.getTelephone())
        );
        // The first entry becomes the default focus, so with SMS the send button is focused first;
        // otherwise the confirm button is.
        if (needSms.get()) {
            focusViews = new View[]{binding.btnSend, binding.tvInput};
        } else {
            focusViews = new View[]{binding.btnSure, binding.btnBack};
        }
        binding.numKeypad.setEditText(binding.tvInput);
        binding.numKeypad.setKeyListener(new NumKeyPadEnterView.KeyEnterAndBackListener() {
            @Override
            public void enter() {
                sureOnClickCommand.execute();
            }

            @Override
            public void back() {
                cancelOnClickCommand.execute();
            }
        });
        // Mirrors the input field's focus state into inputFocus for the layout bindings.
        RxView.focusChanges(binding.tvInput).subscribe(fousing -> {
            inputFocus.set(fousing);
        });
        binding.tvInput.ignoreEnterShortKey();
        binding.tvInput.addCallback(new ActionEditTextView.EventCallback() {
            @Override
            public void enter() {
                sureOnClickCommand.execute();
            }
        });

        // Any change to the typed value, including the clear done by keyClear, moves focus back to
        // the input field.
        inputValue.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                focusView(binding.tvInput);
            }
        });
        cancelable(false);
        // Lets other code close this dialog by message; dismiss also stops the timer and send
        // task.
        Messenger.getDefault().register(this, "HIDE_SMS_VERIFY_DIALOG", () -> dismiss());
    }

    @Override
    public void keyClear() {
        super.keyClear();
        // Clearing the typed code also triggers the inputValue callback, which refocuses the
        // input.
        inputValue.set("");
    }

    //需要隐私短信验证时才有验证输入区域
    @Override
    public View[] focusableViewsLeftRight() {
        return focusViews;
    }

    @Override
    public View defaultFocusView() {
        // Falls back to null when no focus views are set, leaving the choice to the base dialog.
        if (focusViews != null && focusViews.length != 0) {
            return focusViews[0];
        }
        return null;
    }


    @Override
    public void keyBack() {
        super.keyBack();
        cancelOnClickCommand.execute();
    }

    @Override
    public void keySure() {
        super.keySure();
        sureOnClickCommand.execute();
    }

    //发送验证码按钮
    public BindingCommand sendOnClickCommand = new BindingCommand<>(() -> {
        // Blocks resending while the countdown is still positive; once it reaches zero or below,
        // sending is allowed again.
        if (smsCountdown.get() > 0) {
            autoTip(getStr(R.string.tip_sms_later));
            return;
        } else if (TextUtils.isEmpty(entity.get().getTelephone())) {
            autoTip(getStr(R.string.tip_no_phone));
            loading.set(false);
            return;
        }
        sendSms();
    });

    //取消按钮
    public BindingCommand cancelOnClickCommand = new BindingCommand<>(() -> {
        dismiss();
        listener.cancel();
    });

    //确认按钮
    public BindingCommand sureOnClickCommand = new BindingCommand<>(() -> {
        // With SMS the dialog stays open after handing over the code; the listener or the hide
        // message must close it.
        if (needSms.get()) {
            if (TextUtils.isEmpty(entity.get().getTelephone())) {
                autoTip(getStr(R.string.tip_no_phone));
                loading.set(false);
                return;
            }
            if (TextUtils.isEmpty(inputValue.get())) {
                autoTip(getStr(R.string.tip_type_verify_code));
                return;
            }
            // smsId may still be null here if no code was sent or the last send failed; the
            // listener receives it as is.
            listener.sms(new SmsVerifyVO(smsId, inputValue.get()));
        } else {
            // Without SMS, the dialog closes before the listener is told, same order as cancel.
            dismiss();
            listener.done();
        }
    });

    private void sendSms() {
        smsId = null;
        loading.set(true);
        // Cancels any request still in flight so only the newest send can set smsId or start the
        // countdown.
        stopTask(sendSmsTask);
        sendSmsTask = io.reactivex.rxjava3.core.Observable.create((ObservableOnSubscribe<SendSmsRes>) emitter -> {
            SendSmsRes res = Services.getInstance().getSmsService().sendAuthCode(entity.get().getTelephone());
            // A null response emits nothing, so only the completion handler runs and clears
            // loading.
            if (res != null) {
                emitter.onNext(res);
            } else {
                autoTip(getStr(R.string.tip_send_sms_err));
            }
            emitter.onComplete();
        }).compose(RxUtils.exceptionTransformer())
                .compose(RxUtils.schedulersTransformer())
                .subscribe((res) -> {
                    // On success the input text is selected so the typed code replaces whatever
                    // was there, then the resend countdown begins.
                    if (res.isSuccess()) {
                        smsId = res.getSendNo();
                        selectedAll(binding.tvInput);
                        startCountdown();
                    } else {
                        autoTip(!TextUtils.isEmpty(res.getMsg()) ? res.getMsg() : getStr(R.string.tip_send_sms_failed));
                    }
                }, (e) -> {
                    loading.set(false);
                    autoTip(getStr(R.string.tip_send_sms_err));
                }, () -> {
                    loading.set(false);
                });
    }

    //开始倒计时
    private void startCountdown() {
        stopTask(countTimer);
        long count = entity.get().getSmsInterval().intValue();
        // Emits 0 through count+1, one per second, starting at once, so smsCountdown runs count,
        // count-1, down to -1, then completion sets 0. With an interval of 60, the values are 60
        // down to -1 over 62 ticks.
        countTimer = io.reactivex.rxjava3.core.Observable.intervalRange(0, count + 2, 0, 1, TimeUnit.SECONDS)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe((num) -> {
                    smsCountdown.set(count - num);
                }, (e) -> {
                }, () -> {
                    smsCountdown.set(0);
                });
    }

    @Override
    public void dismiss() {
        // Stopping both subscriptions before closing keeps their callbacks from changing state or
        // starting a countdown after the dialog is gone.
        stopTask(countTimer);
        stopTask(sendSmsTask);
        super.dismiss();
    }

    /**
     * Callbacks for the three outcomes: done when no SMS is needed, sms with the send number and
     * typed code, cancel from the cancel path.
     */
    public interface OnConfirmListener {
        void done(); //确定

        void sms(SmsVerifyVO smsVerify);  //短信校验

        void cancel(); // 取消
    }
}
