/*
 * Full-screen dialog shown after an order is paid, filling its bound observable fields from an
 * OrderVO with the paid amount, change from the last payment and any discount. On devices that are
 * not PDAs it listens on Messenger for print events that start or cancel a countdown, and a
 * running countdown closes the dialog when it reaches zero. Unless guider mode is on, scanned text
 * in the scan field goes once to the OnConfirmListener after a short pause. In guider mode any
 * scan-field change or key press closes the dialog instead. For orders whose gift-ticket status is
 * F, the confirm button reissues the tickets through the order service and then prints the
 * returned receipts.
 */
package com.zaldarel.szpos.dialog;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.alibaba.fastjson.JSONObject;
import com.jakewharton.rxbinding4.widget.RxTextView;
import com.zaldarel.szpos.BaseApp;
import com.zaldarel.szpos.base.BaseDialog;
import com.zaldarel.szpos.data.vo.GiveTicketInfoVO;
import com.zaldarel.szpos.data.vo.OrderPayVO;
import com.zaldarel.szpos.data.vo.OrderVO;
import com.zaldarel.szpos.data.vo.SaveOrderResultVO;
import com.zaldarel.szpos.services.Services;
import com.zaldarel.szpos.tool.APPConstance;
import com.zaldarel.szpos.tool.Formatter;
import com.zaldarel.szpos.tool.GsonUtil;
import com.zaldarel.szpos.tool.R;
import com.zaldarel.szpos.tool.RxUtils;
import com.zaldarel.szpos.tool.SPUtils;
import com.zaldarel.szpos.tool.SZPrinter;
import com.zaldarel.szpos.tool.bus.Messenger;
import com.zaldarel.szpos.tool.command.BindingCommand;
import com.zaldarel.szpos.tool.databinding.DialogPayInfoBinding;
import com.zaldarel.szpos.utils.MathUtil;
import com.zaldarel.szpos.utils.collections.Lists;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.disposables.Disposable;

import java.math.BigDecimal;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

public class PaidDealDialog extends BaseDialog {
    public ObservableField<String> scanCode = new ObservableField<>("");
    public ObservableField<String> timer = new ObservableField<>("");
    public ObservableField<String> payPrice = new ObservableField<>("");
    public ObservableField<String> changePrice = new ObservableField<>("");
    public ObservableField<String> discFee = new ObservableField<>("");
    public ObservableBoolean isPay = new ObservableBoolean(true);
    public ObservableBoolean payFeeShowNegative = new ObservableBoolean(false);
    public ObservableBoolean changeFeeShowNegative = new ObservableBoolean(false);
    public ObservableBoolean showTicketLayout = new ObservableBoolean(false);
    public ObservableBoolean showTicketActionLayout = new ObservableBoolean(false);
    public ObservableField<String> btnConfirm = new ObservableField<>("");
    public ObservableField<String> btnCancel = new ObservableField<>("");
    public ObservableField<CharSequence> ticketDesc = new ObservableField<>("");

    private DialogPayInfoBinding binding;

    private OnConfirmListener listener;
    /**
     * Read once in the constructor; it chooses between forwarding scans to the listener and
     * dismissing on any input.
     */
    private boolean guiderEnable;
    private OrderVO orderVO;
    /**
     * Stays null until a reissue succeeds; it then holds the receipt lines that the confirm button
     * prints.
     */
    private List<String> gotTicket = null;
    /**
     * Set by the first queryPlu call so that later debounced text changes are ignored for the rest
     * of the dialog's life.
     */
    private boolean scanHandled;

    public PaidDealDialog(Context context, OrderVO orderVO) {
        super(context, R.style.FullScreenDialog);
        this.guiderEnable = SPUtils.getConfigInstance().getBoolean(APPConstance.ConfigEnum.IS_GUIDER_ENABLE.name());

        this.orderVO = orderVO;
        binding = DialogPayInfoBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());
        binding.setDialog(this);

        List<OrderPayVO> payList = orderVO.getPayList();

        // isPay comes from MathUtil.mtEq of the actual fee against zero, and it decides below how
        // both amounts and their signs are shown.
        isPay.set(MathUtil.mtEq(orderVO.getActualFee(), BigDecimal.ZERO));
        if (isPay.get()) {
            if (Lists.isNotEmpty(payList)) {
                BigDecimal payFee = orderVO.getPayFee();
                payPrice.set(Formatter.configFeeStr(payFee));
            } else {
                payPrice.set(Formatter.configFeeStr(orderVO.getActualFee()));
            }
        } else {
            BigDecimal payFee = orderVO.getPayFee();
            // When isPay is false, the magnitude goes into payPrice and the sign is carried
            // separately in payFeeShowNegative; a zero fee never gets the negative flag.
            payFeeShowNegative.set(!Formatter.isZero(payFee));
            payPrice.set(Formatter.configFeeStr(payFee.abs()));
        }

        if (Lists.isNotEmpty(payList)) {
            // Only the last payment record's change fee is shown; a null or zero change leaves
            // changePrice empty.
            OrderPayVO orderPayVO = payList.get(payList.size() - 1);
            BigDecimal changeFee = orderPayVO.getChangeFee();
            if (changeFee != null && !MathUtil.eq(changeFee, BigDecimal.ZERO)) {
                if (isPay.get()) {
                    changeFeeShowNegative.set(false);
                } else {
                    changeFee = changeFee.abs();
                    changeFeeShowNegative.set(true);
                }
                changePrice.set(Formatter.configFeeStr(changeFee));
                logger.debug("找零金额{}，支付记录{}", changePrice.get(), GsonUtil.toStr(payList));
            }
        }
        if (orderVO.getDiscFee() != null && !MathUtil.eq(orderVO.getDiscFee(), BigDecimal.ZERO)) {
            discFee.set(Formatter.formatFeeWithRmb(orderVO.getDiscFee()));
        }

        cancelable(true);
        if (!BaseApp.getInstance().isPda()) {
            // 打印失败，取消倒计时
            Messenger.getDefault().register(this, "PRINT_FAILED", this::cancelTimer);
            // 开启倒计时
            Messenger.getDefault().register(this, "PAY_SUC_COUNTDOWN_START", this::startTimer);

            disableShowSoftInput(binding.etCartScan);

            if (!guiderEnable) {
                // Any edit to the scan code stops the countdown, so the dialog cannot close while
                // a scan is still arriving.
                scanCode.addOnPropertyChangedCallback(new androidx.databinding.Observable.OnPropertyChangedCallback() {
                    @Override
                    public void onPropertyChanged(androidx.databinding.Observable sender, int propertyId) {
                        // scan code changed, cancel timer count down
                        cancelTimer();
                    }
                });

                // A 250 ms debounce waits for the scanner to finish typing before queryPlu runs,
                // and empty text is dropped, so clearing the field triggers nothing.
                RxTextView.textChanges(binding.etCartScan)
                        .debounce(250L, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                        .filter(charSequence -> !TextUtils.isEmpty(charSequence))
                        .subscribe(subscribe -> queryPlu());

            } else {
                scanCode.addOnPropertyChangedCallback(new androidx.databinding.Observable.OnPropertyChangedCallback() {
                    @Override
                    public void onPropertyChanged(androidx.databinding.Observable sender, int propertyId) {
                        // scan code changed, dismiss dialog
                        dismiss();
                    }
                });
            }
        }
    }

    private void queryPlu() {
        if (scanHandled) {
            return;
        }
        scanHandled = true;
        String scanedCode = scanCode.get();
        // Codes longer than four characters go to the listener; a four-character code such as
        // "1234", or having no listener, just closes the dialog.
        if (scanedCode.length() > 4 && listener != null) {
            listener.onScanCode(scanedCode);
        } else {
            dismiss();
        }
    }

    /**
     * Subscription of the running countdown, or null when none is active.
     */
    private Disposable timerCountDown;

    private void startTimer() {
        if (BaseApp.getInstance().isPda()) {
            return;
        }
        // Any earlier countdown is stopped first so two intervals never tick at once.
        cancelTimer();
        // Defaults to 5 seconds; a configured value of zero or less turns the auto-close off.
        int downCount = SPUtils.getConfigInstance().getInt(APPConstance.ConfigEnum.DONE_ORDER_COUNTDOWN.name(), 5);
        if (downCount <= 0) {
            return;
        }
        // Emits i = 0..downCount, so with 5 the label shows 5s, 4s, 3s, 2s and 1s, and the sixth
        // tick (i = 5) gives 0 and dismisses.
        timerCountDown = Observable
                .interval(0, 1, TimeUnit.SECONDS)
                .take(downCount + 1)
                .compose(RxUtils.schedulersTransformer())
                .subscribe(i -> {
                    try {
                        int currentSecond = downCount - i.intValue();
                        if (currentSecond <= 0) {
                            dismiss();
                        } else {
                            timer.set(currentSecond + "s");
                        }
                    } catch (Exception e) {
                        logger.error("交易完成弹窗倒计时异常", e);
                    }
                });
    }

    @Override
    public void show() {
        super.show();
        logger.info("整单交易完成已弹出");
        startTimer();
        // Tells other payment dialogs to close now that this completion dialog is on screen.
        Messenger.getDefault().send(0, "PAYMENT_OTHER_DIALOG_DISMISS");

        logger.info("发券状态{}", orderVO.getWtkStatus());
        // A null or N status hides the ticket area, and F offers a retry; any other status leaves
        // the ticket fields as they were.
        if (orderVO.getWtkStatus() == null || APPConstance.GiveTicketStatusEnum.N.name().equalsIgnoreCase(orderVO.getWtkStatus())) {
            showTicketLayout.set(false);
        } else if (APPConstance.GiveTicketStatusEnum.F.name().equalsIgnoreCase(orderVO.getWtkStatus())) {
            ticketDesc.set(Html.fromHtml(getStr(R.string.deal_reprint_gift_ticket)));
            btnConfirm.set(getStr(R.string.retry_send_gift_ticket));
            showTicketActionLayout.set(true);
            showTicketLayout.set(true);
        }
    }

    @Override
    public void dismiss() {
        // The timer is stopped before the listener hears onDismiss and before the window closes,
        // so a pending tick cannot call dismiss again.
        cancelTimer();
        if (listener != null) {
            listener.onDismiss();
        }
        super.dismiss();
        logger.info("整单交易完成关闭");
    }

    private void cancelTimer() {
        if (timerCountDown != null) {
            if (!timerCountDown.isDisposed()) {
                timerCountDown.dispose();
            }
            timerCountDown = null;
        }
        timer.set("");
    }

    public void addListener(OnConfirmListener listener) {
        this.listener = listener;
    }

    /**
     * Clearing the listener first means this dismissal sends no onDismiss callback.
     */
    public void removeListenerAndDismiss() {
        if (listener != null) {
            this.listener = null;
        }
        dismiss();
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        try {
            // In guider mode every key closes the dialog; otherwise keys go straight to the scan
            // field even if it lacks focus, and the superclass handles them only if that throws.
            if (guiderEnable) {
                this.dismiss();
                return true;
            } else {
                return binding.etCartScan.dispatchKeyEvent(event);
            }
        } catch (Exception e) {
            return super.dispatchKeyEvent(event);
        }
    }


    /**
     * onScanCode gets codes longer than four characters from queryPlu; onDismiss fires from
     * dismiss whenever a listener is still set.
     */
    public interface OnConfirmListener {
        void onScanCode(String scanCode);

        void onDismiss();
    }

    public BindingCommand sureOnClickCommand = new BindingCommand(() -> {
        // The button label doubles as state: while it reads hold-on a reissue is in flight, so
        // further clicks are ignored.
        if (getStr(R.string.tip_hold_on).equalsIgnoreCase(btnConfirm.get())) {
            return;
        }
        if (getStr(R.string.retry_send_gift_ticket).equalsIgnoreCase(btnConfirm.get())) {
            // 重新发券
            JSONObject jsonObject = JSONObject.parseObject(this.orderVO.getOrdextInfo());
            if (jsonObject == null) {
                autoTip(getStr(R.string.tip_no_gift_ticket), APPConstance.NoticeIcon.WARN);
                btnConfirm.set(getStr(R.string.confirm));
                btnCancel.set(null);
                return;
            }
            // Reads the ticketInfo object; a missing object or an empty ticket list is handled the
            // same as missing JSON.
            GiveTicketInfoVO giveTicketInfoVO = jsonObject.getObject("ticketInfo", GiveTicketInfoVO.class);
            if (Objects.isNull(giveTicketInfoVO) || Lists.isEmpty(giveTicketInfoVO.getTicketList())) {
                autoTip(getStr(R.string.tip_no_gift_ticket), APPConstance.NoticeIcon.WARN);
                btnConfirm.set(getStr(R.string.confirm));
                btnCancel.set(null);
                return;
            }
            // The hold-on label is set before the request starts, and the check above relies on it
            // to block repeat clicks.
            btnConfirm.set(getStr(R.string.tip_hold_on));
            Observable.create((ObservableOnSubscribe<SaveOrderResultVO>)
                            emitter -> {
                                // reissueTicket runs inside Observable.create so the RxUtils
                                // transformers handle it, and an exception it throws reaches the
                                // error branch.
                                emitter.onNext(Services.getInstance().getOrderService().reissueTicket(orderVO, giveTicketInfoVO.getTicketList()));
                                emitter.onComplete();
                            })
                    .compose(RxUtils.exceptionTransformer())
                    .compose(RxUtils.schedulersTransformer())
                    .subscribe(
                            resultVO -> {
                                // On success the returned receipts are kept in gotTicket and the
                                // button becomes confirm, so the next click takes the print
                                // branch; on failure the retry label returns.
                                if (resultVO.isResult()) {
                                    gotTicket = resultVO.getReceiptList();
                                    ticketDesc.set(Lists.isNotEmpty(gotTicket) ? Html.fromHtml(getStr(R.string.tip_click_print_gift_ticket)) : getStr(R.string.tip_no_gift_ticket));
                                    btnConfirm.set(getStr(R.string.confirm));
                                    btnCancel.set(null);
                                } else {
                                    btnConfirm.set(getStr(R.string.retry_send_gift_ticket));
                                    autoTip(resultVO.getMsg(), APPConstance.NoticeIcon.ERR);
                                }
                            },
                            e -> {
                                // Network or service errors restore the retry label so the user
                                // can try again.
                                logger.error("重试发券异常", e);
                                btnConfirm.set(getStr(R.string.retry_send_gift_ticket));
                                autoTip(getStr(R.string.got_failed_retry), APPConstance.NoticeIcon.ERR);
                            }
                    );
        } else if (Lists.isNotEmpty(gotTicket)) {
            autoTip(getStr(R.string.tip_suc_resend_gift_ticket), APPConstance.NoticeIcon.SUC);
            // After a successful print the countdown restarts and will close the dialog; on
            // failure the printer's message is shown and the dialog stays open.
            SZPrinter.printStr(gotTicket, false, (success, msg) -> {
                if (success) {
                    startTimer();
                } else {
                    autoTip(msg, APPConstance.NoticeIcon.ERR);
                }
            });
        } else {
            // With no retry pending and no receipts to print, confirm just closes the dialog.
            dismiss();
        }
    });

    public BindingCommand closeOnClickCommand = new BindingCommand(() -> {
        dismiss();
    });
}
