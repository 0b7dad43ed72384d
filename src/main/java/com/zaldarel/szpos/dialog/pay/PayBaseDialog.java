/*
 * Runs one payment or refund through a full-screen dialog for a single payment mode, for
 * subclasses that supply the extra views, the card to pay with and the final request building.
 * show() wires the loading flag, message-bus subscriptions, keypad and edit callbacks, and the
 * layout for the mode's type code. It then asks the pay service in the background for the mode's
 * discount. When that returns, it fills the amount, sets scale and maximum, arms input checks,
 * focuses an edit and may auto-pay. Confirm input goes through doEnter to the abstract
 * prepareToPay; doPay and doRefund re-validate, may query a ticket or ask a PIN, log, and hand off
 * to the view model. The observable loading flag is the shared gate that most actions check, and
 * results come back through payResultCallback.
 */
package com.zaldarel.szpos.dialog.pay;

import android.content.Context;
import android.content.DialogInterface;
import android.text.Html;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.jakewharton.rxbinding4.view.RxView;
import com.jakewharton.rxbinding4.widget.RxTextView;
import com.zaldarel.szpos.AppLife;
import com.zaldarel.szpos.BaseApp;
import com.zaldarel.szpos.base.BaseDialog;
import com.zaldarel.szpos.config.KeypadAction;
import com.zaldarel.szpos.config.SZConstance;
import com.zaldarel.szpos.data.crmvo.VipVO;
import com.zaldarel.szpos.data.vo.LogVO;
import com.zaldarel.szpos.data.vo.OrderPayVO;
import com.zaldarel.szpos.data.vo.OrderVO;
import com.zaldarel.szpos.data.vo.PayModeVO;
import com.zaldarel.szpos.dialog.ConfirmDialog;
import com.zaldarel.szpos.dialog.NumInputDialog;
import com.zaldarel.szpos.dialog.OrderNoInputDialog;
import com.zaldarel.szpos.dialog.PaidDealDialog;
import com.zaldarel.szpos.dialog.PayRefSucDialog;
import com.zaldarel.szpos.dialog.PayStatusDialog;
import com.zaldarel.szpos.life.AppCons;
import com.zaldarel.szpos.services.Services;
import com.zaldarel.szpos.services.crm.CrmRes;
import com.zaldarel.szpos.services.crm.TicketVO;
import com.zaldarel.szpos.services.disc.vo.PayDiscVO;
import com.zaldarel.szpos.services.paysvc.obj.PayReq;
import com.zaldarel.szpos.services.paysvc.obj.PayResult;
import com.zaldarel.szpos.services.paysvc.obj.RefReq;
import com.zaldarel.szpos.services.paysvc.obj.RefResult;
import com.zaldarel.szpos.services.tripartite.TripartiteServices;
import com.zaldarel.szpos.services.tripartite.vo.TripartiteSearchVO;
import com.zaldarel.szpos.tool.APPConstance;
import com.zaldarel.szpos.tool.Formatter;
import com.zaldarel.szpos.tool.GsonUtil;
import com.zaldarel.szpos.tool.MiniAppCons;
import com.zaldarel.szpos.tool.R;
import com.zaldarel.szpos.tool.RxUtils;
import com.zaldarel.szpos.tool.SPUtils;
import com.zaldarel.szpos.tool.SimpleCallback;
import com.zaldarel.szpos.tool.bus.Messenger;
import com.zaldarel.szpos.tool.command.BindingCommand;
import com.zaldarel.szpos.tool.databinding.DialogPayBaseBinding;
import com.zaldarel.szpos.tool.vo.CartFeeVO;
import com.zaldarel.szpos.utils.Calculate;
import com.zaldarel.szpos.utils.MathUtil;
import com.zaldarel.szpos.utils.PayCodeTool;
import com.zaldarel.szpos.utils.Randoms;
import com.zaldarel.szpos.utils.anim.AnimTool;
import com.zaldarel.szpos.utils.collections.Lists;
import com.zaldarel.szpos.viewmodel.pay.PayAndRefundViewModel;
import com.zaldarel.szpos.vo.BankCardPayParam;
import com.zaldarel.szpos.vo.CheckFeeInfoVO;
import com.zaldarel.szpos.vo.DiscFeeLocationVO;
import com.zaldarel.szpos.vo.PayResultVO;
import com.zaldarel.szpos.vo.PrintDrawerVO;
import com.zaldarel.szpos.vo.TicketPayCounterVO;
import com.zaldarel.szpos.widget.ActionEditTextView;
import com.zaldarel.szpos.widget.NumKeyPadEnterView;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;
import java.util.concurrent.TimeUnit;

import me.jessyan.autosize.utils.AutoSizeUtils;

/**
 * Subclasses provide three optional views, the VIP card for balance checks, prepareToPay,
 * gotPayResult and paymentDiscFinish; everything else, including validation and result dialogs, is
 * handled here. The dialog keeps working state in fields such as emNeedPay, scale, maxValue and
 * payDiscVO, and these are filled in stages by show() and the discount callback, so they should
 * not be read before that callback has run.
 */
public abstract class PayBaseDialog extends BaseDialog {

    /**
     *视图绑定
     */
    public DialogPayBaseBinding b;
    /**
     * Supplies the live order, device config, logging, the pay/refund flag isPay and the calls
     * that actually submit payments; the dialog does not own the order itself.
     */
    public PayAndRefundViewModel viewModel;
    public PayModeVO payModeVO;
    private OnConfirmListener listener;
    public boolean clickFacePay;
    /**
     * When true, the order is treated as having no amount: no payment discount is calculated, the
     * fee field starts empty, and on submit the typed amount overwrites the order's total, actual
     * and need-pay fees. It is read during show(), so it has to be set before show() to affect
     * setup.
     */
    private boolean replaceFeeMode = false;
    /**
     * Order of views for up/down focus navigation, built in initPayView; it stays null when
     * neither the face button nor both edits are shown, and focusableViewsUpDown returns it as is.
     */
    public View[] focusUpDnView;
    /**
     * Result of the payment-mode discount calculation; it holds the pay fee after discount and the
     * order copy to pay with. It is reset to null before each calculation and on dismiss, and
     * getOrder falls back to the view model's order while it is null.
     */
    private PayDiscVO payDiscVO;
    /**
     * Upper limit for the typed amount. checkPayDisc sets it to the absolute discounted pay fee,
     * and initMax falls back to the device's maxOrderAmount only when it is still null (for
     * example in replace-fee mode).
     */
    public BigDecimal maxValue;
    /**
     * 标识刷脸输入金额变化后需要重新发送订单信息
     */
    private boolean needResendOrderInfo;
    /**
     * 是否使用第三方接口
     */
    private boolean otherApi;
    /**
     * 面额小数
     */
    private int scale = 2;
    /**
     * 原始待支付金额
     */
    public BigDecimal emNeedPay;
    /**
     * 用户查询的卡余额已经为本支付方式最大金额
     */
    private boolean vipBalanceIsMax;
    /**
     * 打开面板的时间，作为本次内部联动消息标识
     */
    private long showDialogTime;
    /**
     * Set when the secondary display was told a payment is in progress, so dismiss knows it must
     * hide that notice; cleared when a result arrives.
     */
    private boolean needHidePayTips;
    /**
     * 忽略支付码为空的校验
     */
    private boolean ignorePayCodeEmpty;
    /**
     * 输入监听是否已注册
     */
    private boolean inputWatched;

    /**
     * Raw amount text bound to the fee edit; every change runs the validation callback registered
     * in watchInput, which may rewrite or trim it.
     */
    public ObservableField<String> feeInputValue = new ObservableField<>("");
    public ObservableField<String> payCodeInputValue = new ObservableField<>("");
    public ObservableField<String> remarkMsg = new ObservableField<>("");
    public ObservableField<String> title = new ObservableField<>("");
    public ObservableField<String> secTitle = new ObservableField<>("");
    public ObservableBoolean hideContent = new ObservableBoolean(false);
    public ObservableBoolean loading = new ObservableBoolean(false);
    /**
     * Bound to the confirm button; autoEnableBtnDelay switches it off for two seconds after each
     * tap to absorb repeated taps.
     */
    public ObservableBoolean btnSureEnable = new ObservableBoolean(true);
    public ObservableBoolean isRefundOrder = new ObservableBoolean(false);
    /**
     * Becomes true after a successful result and blocks any further submission in doPayOrRefund;
     * ticketPaidInfoAdd resets it so a ticket flow can take another payment.
     */
    public ObservableBoolean payDone = new ObservableBoolean(false);
    public ObservableBoolean showFeeEdit = new ObservableBoolean(true);
    public ObservableBoolean showCodeEdit = new ObservableBoolean(false);
    public ObservableBoolean showCodeScanIco = new ObservableBoolean(true);
    public ObservableBoolean showNumPad = new ObservableBoolean(true);
    public ObservableField<String> hintCodeEdit = new ObservableField<>("");
    public ObservableField<String> labelCodeEdit = new ObservableField<>(getStr(R.string.pay_code));
    public ObservableField<String> actualFeeStr = new ObservableField<>();
    /**
     * Index of the focused edit, 0 for the fee edit and 1 for the pay code edit, updated by the
     * focus listeners in initEvent.
     */
    public ObservableInt focusPosition = new ObservableInt(0);
    public ObservableBoolean showFaceBtn = new ObservableBoolean(false);
    public ObservableBoolean showBankCardBtn = new ObservableBoolean(false);
    public ObservableField<String> btnFaceSignTxt = new ObservableField<>();
    /**
     * Enables the running ticket counter; when set, a successful payment keeps the dialog open and
     * recalculates the discount for the remaining amount instead of closing.
     */
    public ObservableBoolean showTicketVerifyInfo = new ObservableBoolean(false);
    public ObservableField<TicketPayCounterVO> ticketVerifyInfo = new ObservableField<>();

    /**
     * Closing is refused while loading so an in-flight payment keeps its dialog and callbacks
     * alive.
     */
    public BindingCommand closeOnClickCommand = new BindingCommand<>(() -> {
        if (!loading.get()) {
            dismiss();
        }
    });

    /**
     * Routes the button through the keypad's enter so the button, the keypad and hardware keys all
     * end in the same doEnter path.
     */
    public BindingCommand sureOnClickCommand = new BindingCommand<>(() -> {
        if (loading.get()) {
            logger.debug("加载中，点击确认按钮，忽略");
            return;
        }
        logger.debug("点击确认按钮");
        autoEnableBtnDelay();
        b.numKeypad.enter();
    });

    /**
     * Acts only when manual face sign is configured; it focuses an edit, marks the click, and
     * calls the readyIotFacePay hook, which is empty here and meant for subclasses.
     */
    public BindingCommand facePayOnClickCommand = new BindingCommand<>(() -> {
        if (APPConstance.faceSignManual) {
            focusEdit();
            clickFacePay = true;
            readyIotFacePay();
        }
    });

    /**
     * Tapping the background closes the dialog only when the content is hidden, so a tap outside
     * during normal input does nothing.
     */
    public BindingCommand bgOnClickCommand = new BindingCommand<>(() -> {
        if (hideContent.get()) {
            dismiss();
        }
    });

    public BindingCommand doBackClickCommand = new BindingCommand<>(() -> doBack());

    public BindingCommand doSureClickCommand = new BindingCommand<>(() -> doEnter());

    /**
     * Sends the current code label as the scan request payload; the scanned value comes back on
     * SCAN_CAMERA_FOR_PAY_RESULT, registered in initEvent.
     */
    public BindingCommand scanClickCommand = new BindingCommand<>(() -> {
        if (!loading.get()) {
            Messenger.getDefault().send(labelCodeEdit.get(), "SCAN_CAMERA_FOR_PAY");
        }
    });

    public BindingCommand bankCardPayClickCommand = new BindingCommand<>(() -> {
        if (!loading.get()) {
            // The action is PAY when the order's need-pay is zero or more and REFUND when it is
            // negative, for example -20 gives REFUND; the parameters go in the shared AppCons
            // field before the bus message, so the receiver reads them from there.
            boolean isPay = MathUtil.mtEq(getOrder().getNeedPay(), BigDecimal.ZERO);
            AppCons.bankCardPayParam = BankCardPayParam.builder()
                    .actionType(isPay ? BankCardPayParam.ActionType.PAY : BankCardPayParam.ActionType.REFUND)
                    .paycode(payModeVO.getPayCode())
                    .payFee(getInputFeeStr())
                    .orderNo(getOrder().getOrderNo())
                    .build();
            Messenger.getDefault().sendNoMsg("USE_HARDWARE_BANK_CARD_PAY");
        } else {
            autoTip(getStr(R.string.tip_hold_on));
        }
    });

    /**
     * Inflates and binds the layout at once, so the binding b exists for field initialisers'
     * commands; all other setup waits for show().
     */
    public PayBaseDialog(Context context,
                         PayModeVO payModeVO,
                         PayAndRefundViewModel viewModel,
                         OnConfirmListener listener) {
        super(context, R.style.FullScreenDialog);
        b = DialogPayBaseBinding.inflate(LayoutInflater.from(context));
        setContentView(b.getRoot());
        b.setDialog(this);
        this.viewModel = viewModel;
        this.payModeVO = payModeVO;
        this.listener = listener;
    }

    /**
     * Records showDialogTime first; finishOtherPaymentDialog later uses it to tell this dialog
     * apart from any other open payment dialog. Any exception clears loading so the dialog cannot
     * stay locked.
     */
    public void generateInit() {
        try {
            showDialogTime = System.currentTimeMillis();

            title.set(this.payModeVO.getPayName());
            // Third-party modes take a different submit path in doPayOrRefund and, for ticket
            // interfaces, show a code edit.
            otherApi = payModeVO.isTrue("tripartiteInterface");
            if ("03".equals(this.payModeVO.getPayCode())) {
                showFaceBtn.set(APPConstance.faceSignManual);
                if (showFaceBtn.get()) {
                    // The face button text gets the shortcut key name only when a key is bound to
                    // this pay code; otherwise btnFaceSignTxt stays unset.
                    String bindKeyName = KeypadAction.getActionBindKeyName(this.payModeVO.getPayCode());
                    if (bindKeyName != null) {
                        btnFaceSignTxt.set("刷脸 (" + bindKeyName + "-" + this.payModeVO.getPayName() + ")");
                    }
                }
            } else if ("60".equalsIgnoreCase(this.payModeVO.getPayCode())) {
                showBankCardBtn.set(true);
            }
        } catch (Exception e) {
            logger.error("支付弹窗异常1", e);
            loading.set(false);
        }
    }

    /**
     * Marks the refund as an original-route refund; initPayView then shows the original pay number
     * edit, and setUniRefundParam passes the flag on. Call it before show() for the layout to
     * follow.
     */
    public void oriRefundMode() {
        isOriRefund = true;
    }

    public boolean isOriRefundMode() {
        return isOriRefund;
    }

    /**
     * Sets scale, the number of decimals the amount may have, and the fallback maximum amount, off
     * the calling path through the Rx schedulers. A negative moling length means the mode defines
     * none: pay code "01" then gets 1 decimal and all others the device's amountCot value.
     */
    private void initMax() {
        /**
         * 支付方式最大面额
         */
        viewModel.addSubscribe(Observable.create(o -> {
            //面额小数
            if ((scale = Formatter.getMolingLength(payModeVO)) < 0) {
                if ("01".equals(payModeVO.getPayCode())) {
                    scale = 1;
                } else {
                    scale = viewModel.getDevConfig().getInt("amountCot");
                }
            }
            logger.info("scale赋值:" + scale);
            //最大面额
            if (this.maxValue == null) {
                // Only fills the limit when checkPayDisc left it null, so a discounted pay fee
                // always takes precedence over the device-wide maximum.
                maxValue = Calculate.create(viewModel.getDevConfig().getInt("maxOrderAmount")).bd().stripTrailingZeros();
            }
            o.onComplete();
        }).compose(RxUtils.exceptionTransformer())
                .compose(RxUtils.schedulersTransformer())
                .subscribe());
    }

    /**
     * 页面加载中统一处理
     */
    private void pageLoading() {
        /**
         * 状态监听，统一处理加载状态
         */
        loading.addOnPropertyChangedCallback(new androidx.databinding.Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(androidx.databinding.Observable observable, int i) {
                try {
                    // Posting to the root view applies the enabled states on the UI thread
                    // whichever thread flipped loading; each edit is touched only while it is
                    // shown.
                    b.getRoot().post(() -> {
                        try {
                            boolean isLoading = loading.get();
                            boolean inputAble = !isLoading;
                            if (showFeeEdit.get()) {
                                b.feeEdit.setEnabled(inputAble);
                            }
                            if (showCodeEdit.get()) {
                                b.payCode.setEnabled(inputAble);
                            }
                            b.numKeypad.setBtnEnabled(inputAble);
                        } catch (Exception ignored) {
                        }
                    });
                } catch (Exception ignored) {
                }
            }
        });

        // Loading starts true so nothing can be entered until the discount calculation finishes
        // and clears it.
        loading.set(true);
    }

    /**
     * 初始化事件
     */
    private void initEvent() {
        try {
            // Each dialog posts its own showDialogTime on open, so any other payment dialog with a
            // different time closes itself and only the newest stays; this dialog ignores its own
            // message.
            Messenger.getDefault().register(this, "PAYMENT_OTHER_DIALOG_DISMISS", Long.class, t -> {
                if (t.longValue() != showDialogTime) {
                    logger.info("支付方式弹窗关闭");
                    dismiss();
                }
            });
            // Only cashier devices close the dialog when a hardware bank payment reports success.
            if (BaseApp.getInstance().isCashier()) {
                Messenger.getDefault().register(this, "HM_BANK_PAY_SUC", PayResultVO.class, t -> {
                    logger.info("银行支付结束，支付方式弹窗关闭");
                    dismiss();
                });
            }
            // Positions the discount amount and its label at the screen coordinates sent back,
            // index 0 as left margin and 1 as top margin.
            Messenger.getDefault().register(this, "GET_DISC_INFO_LOCATION_IN_SCREEN_RESULT", DiscFeeLocationVO.class, vo -> {
                RelativeLayout.LayoutParams layoutParamsDisFee = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                layoutParamsDisFee.leftMargin = vo.getDiscFeeLocation()[0];
                layoutParamsDisFee.topMargin = vo.getDiscFeeLocation()[1];
                b.discountAmount.setLayoutParams(layoutParamsDisFee);
                b.discountAmount.setText(vo.getDiscFeeStr());

                RelativeLayout.LayoutParams layoutParamsLabelDisFee = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                layoutParamsLabelDisFee.leftMargin = vo.getLabelDiscFeeLocation()[0];
                layoutParamsLabelDisFee.topMargin = vo.getLabelDiscFeeLocation()[1];
                b.labelDiscountAmount.setLayoutParams(layoutParamsLabelDisFee);
                b.labelDiscountAmount.setText(getStr(R.string.disc_fee));
            });

            // Focusing the fee edit retargets the numeric keypad to it and selects all text, so
            // the next key press replaces the amount.
            RxView.focusChanges(b.feeEdit).subscribe(hasFocus -> {
                if (hasFocus) {
                    setEditToKeypad(b.feeEdit, false);
                    focusPosition.set(0);
                    selectedAll(b.feeEdit);
                }
            });
            // Focusing the code edit retargets the keypad and calls the readyIotFacePay hook.
            RxView.focusChanges(b.payCode).subscribe(hasFocus -> {
                if (hasFocus) {
                    setEditToKeypad(b.payCode, true);
                    focusPosition.set(1);
                    readyIotFacePay();
                }
            });

            // For pay code "03" a customer-supplied code starts payment on its own, and amount
            // changes are pushed to the secondary display once typing has paused for one second.
            if ("03".equals(this.payModeVO.getPayCode())) {
                //接收到顾客刷脸码，开始支付
                Messenger.getDefault().register(this, "SP_SCAN_PAY_AUTH_CODE", String.class, t -> {
                    logger.info("收到顾客刷脸码，开始支付");
                    payCodeInputValue.set(t);
                    // The 400 ms delay lets the bound code value reach the edit before checkAndPay
                    // reads it.
                    b.payCode.postDelayed(PayBaseDialog.this::checkAndPay, 400);
                });

                //订单金额变化，发送订单信息到上屏或客显
                RxTextView.textChanges(b.feeEdit)
                        .debounce(1, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                        .subscribe(charSequence -> {
                            /**
                             * 需要重新发送
                             */
                            needResendOrderInfo = true;
                            BaseApp.getSecDisplayService().sendOrderInfoPart(String.valueOf(charSequence),
                                    getOrder(), true, true);
                        });

                //刷脸支付过程中的提示语
                Messenger.getDefault().register(this, MiniAppCons.TOKEN_USER_SCREEN_DESC, String.class, result -> {
                    autoTip(result);
                });
            }

            // Enter on the fee edit moves focus to the code edit when one is shown, otherwise
            // confirms; a bound "03" action opens face pay.
            b.feeEdit.ignoreEnterShortKey();
            b.feeEdit.addCallback(new ActionEditTextView.EventCallback() {
                @Override
                public void enter() {
                    if (showCodeEdit.get()) {
                        focusView(b.payCode);
                    } else {
                        b.numKeypad.enter();
                    }
                }

                @Override
                public void back() {
                    b.numKeypad.back();
                }

                @Override
                public void doAction(String action) {
                    if ("03".equals(action)) {
                        facePayOnClickCommand.execute();
                    }
                }
            });
            /**
             * 忽略输入框的回车和返回快捷键
             * 只用小键盘的确认和返回
             */
            b.payCode.ignoreEnterShortKey();
            // Enter and back on the code edit go through the keypad, so both end in doEnter or
            // doBack with the loading checks there.
            b.payCode.addCallback(new ActionEditTextView.EventCallback() {
                @Override
                public void enter() {
                    logger.debug("输入框接收到确认快捷键");
                    b.numKeypad.enter();
                }

                @Override
                public void back() {
                    logger.debug("输入框接收到返回快捷键");
                    b.numKeypad.back();
                }

                @Override
                public void doAction(String action) {
                    if ("03".equals(action)) {
                        facePayOnClickCommand.execute();
                    }
                }
            });
            // These two calls tune the code edit's key handling; their exact effect lives in
            // ActionEditTextView.
            b.payCode.justInput();
            b.payCode.careKeyShortWhenChanged(true);

            // Single place where keypad confirm and back become doEnter and doBack; the button,
            // hardware shortcuts and edit callbacks all funnel here.
            b.numKeypad.setKeyListener(new NumKeyPadEnterView.KeyEnterAndBackListener() {
                @Override
                public void enter() {
                    doEnter();
                }

                @Override
                public void back() {
                    doBack();
                }
            });

            // Lets the bank-card payment flow lock and unlock this dialog while it runs outside
            // it.
            Messenger.getDefault().register(this, "BANK_PAY_LOADING", Boolean.class, aBoolean -> {
                loading.set(aBoolean);
            });

            // A scanned code is only used when the code edit is shown; it is selected and entered
            // so the normal enter path validates and pays.
            Messenger.getDefault().register(this, "SCAN_CAMERA_FOR_PAY_RESULT", String.class, t -> {
                if (showCodeEdit.get()) {
                    b.payCode.setText(t);
                    selectedAll(b.payCode);
                    b.payCode.pressEnter();
                }
            });

            // Whenever the view model signals that the order changed, the discount holder is
            // pointed at the current order so later payments use it.
            viewModel.coverPaymentDiscOrder.addOnPropertyChangedCallback(new androidx.databinding.Observable.OnPropertyChangedCallback() {
                @Override
                public void onPropertyChanged(androidx.databinding.Observable observable, int i) {
                    coverPaymentDiscOrder();
                }
            });
        } catch (Exception e) {
            logger.error("支付弹窗注册事件监听异常", e);
            loading.set(false);
        }
    }

    /**
     * Builds the default pay request from the inputs and submits it.
     */
    public void doPay() {
        doPay(setUniPayParam());
    }

    /**
     * 支付
     */
    public void doPay(PayReq payReq) {
        doPayOrRefund(payReq, null);
    }

    /**
     * 退款
     */
    public void doRefund(RefReq refReq) {
        doPayOrRefund(null, refReq);
    }

    /**
     * First-stage checks shared by pay and refund. Each early exit must clear loading, which
     * tipHideLoading(String) or an explicit set does, or the dialog stays locked.
     */
    private void doPayOrRefund(PayReq payReq, RefReq refReq) {
        if (payDone.get()) {
            logger.warn("支付成功，又提交支付，已忽略");
            autoTip(getStr(R.string.pay_succeed_check));
            return;
        }

        if (loading.get()) {
            logger.warn("支付中，又提交支付，已忽略");
            autoTip(getStr(R.string.paying_hold));
            return;
        }
        // Set before any validation so a second confirm arriving meanwhile is rejected by the
        // check above.
        loading.set(true);

        if ("03".equals(getPayCode())) {
            needHidePayTips = true;
            BaseApp.getSecDisplayService().showPaying(!isPayOrder());
        }

        // Clears per-attempt state so nothing from a previous try is carried into this one.
        resetPayParam();
        logger.debug("再次检查输入框");
        /**
         * 是否面额输入框做校验
         */
        String inputFeeStr = getInputFeeStr();
        // Parsed before the checks below; the value is only relied on after the empty and format
        // checks pass.
        BigDecimal paying = Calculate.create(inputFeeStr).bd();

        if (showFeeEdit.get()) {
            if (TextUtils.isEmpty(inputFeeStr)) {
                tipHideLoading("请先输入金额");
                focusView(b.feeEdit);
                return;
            }
            if (!Formatter.isMoney(inputFeeStr)) {
                tipHideLoading("金额格式错误");
                focusView(b.feeEdit);
                return;
            }
            // An amount of zero or less is allowed only when the original due amount is known and
            // is itself zero or less, for example emNeedPay = 0 with input 0 passes, emNeedPay =
            // 30 with input 0 is rejected.
            if (MathUtil.ltEq(paying, BigDecimal.ZERO)) {
                //待支付金额不大于0时允许金额为0
                if (emNeedPay == null || MathUtil.mt(emNeedPay, BigDecimal.ZERO)) {
                    tipHideLoading("金额需大于0");
                    focusView(b.feeEdit);
                    return;
                }
            }

            //需要检查是否是增值服务单
            if (isReplaceFeeMode()) {
                // The typed amount becomes the order's total, actual and need-pay fee, and the
                // discount holder's pay fee, so the later direct check selects this rewritten
                // order.
                logger.debug("订单金额赋值为 {}", paying);
                //替换金额模式，用输入金额覆盖订单金额
                getOrder().setTotalFee(Formatter.configFeeBD(paying));
                getOrder().setActualFee(getOrder().getTotalFee());
                getOrder().setNeedPay(getOrder().getTotalFee());
                payDiscVO.setPayFee(paying);
            } else {
                if ("01".equals(getPayCode())) {
                    //现金类特殊检查：不能比待支付金额多100及以上
                    String molingToCashier = Formatter.afterMolingStr(emNeedPay, payModeVO, 1);
                    // Example: if afterMolingStr gives 35.00, an input of 135 leaves 100, which is
                    // 100 or more and is rejected; 134.99 leaves 99.99 and passes.
                    BigDecimal needPayBd = Calculate.create(paying).sub(molingToCashier).bd();
                    BigDecimal maxTipBd = Calculate.create(100).bd();
                    if (MathUtil.mtEq(needPayBd, maxTipBd)) {
                        autoTip("现金金额远大于待支付金额，请检查", APPConstance.NoticeIcon.WARN);
                        focusView(b.feeEdit);
                        loading.set(false);
                        return;
                    }
                }
            }

            // Modes that cannot give change may not exceed the remaining due; the absolute value
            // is used because refunds carry a negative due, so due -30 with input 31 is rejected.
            if (!payModeVO.isCanChange()) {
                if (emNeedPay != null && MathUtil.mt(paying, emNeedPay.abs())) {
                    autoTip("不能大于剩余待支付金额" + Formatter.bdNoZero(emNeedPay.abs()), APPConstance.NoticeIcon.WARN);
                    focusView(b.feeEdit);
                    loading.set(false);
                    return;
                }
            }

            //原始待支付金额为空的，不记录改价日志
            if (emNeedPay != null && !MathUtil.eq(emNeedPay, paying)) {
                // Records an EPF price-change log whenever the typed amount differs from the
                // original due, for example due 50 paid as 40.
                logger.info("记录改价日志，{}改为{}", Formatter.bdNoZero(emNeedPay), Formatter.bdNoZero(paying));
                LogVO modifyPriceLogVO = new LogVO();
                modifyPriceLogVO.setType("EPF");
                modifyPriceLogVO.setOprPrice(Formatter.bdNoZero(paying));
                modifyPriceLogVO.setOriPrice(Formatter.bdNoZero(emNeedPay));
                viewModel.saveLog(modifyPriceLogVO);
            }
        }

        /**
         * 是否检查支付码不能为空
         */
        String inputCode = getInputCode();
        // Skipped when ignorePayCodeEmpty was set, for example after the balance confirmation or
        // by payCodeCanEmpty.
        if (showCodeEdit.get()) {
            if (!ignorePayCodeEmpty && TextUtils.isEmpty(inputCode)) {
                tipHideLoading(hintCodeEdit.get());
                focusView(b.payCode);
                return;
            }
        }

        // Third-party modes need triparInterfaceType. A ticket interface queries the ticket first,
        // after a PIN if required. A pay interface only inserts a PIN prompt. Any other type
        // continues straight to submission.
        if (otherApi) {
            logger.info("第三方接口");
            userPsw = null;
            boolean requiredPassWord = payModeVO.isTrue("requiredPassWord");
            String interType = payModeVO.getParam("triparInterfaceType");
            if (TextUtils.isEmpty(interType)) {
                viewModel.autoTipForView(String.format(getStr(R.string.payment_err), "接口类型"), APPConstance.NoticeIcon.ERR);
                loading.set(false);
                return;
            }
            if ("ticket".equalsIgnoreCase(interType)) {
                if (requiredPassWord) {
                    showPinDialog(payModeVO.getPayName(), (ok, result) -> {
                        userPsw = result;
                        askTicketFeeToPay(inputCode, payReq, refReq);
                    });
                } else {
                    askTicketFeeToPay(inputCode, payReq, refReq);
                }
                return;
            }
            if ("pay".equalsIgnoreCase(interType)) {
                if (requiredPassWord) {
                    showPinDialog(payModeVO.getPayName(), (ok, result) -> {
                        userPsw = result;
                        doPayOrRefund(payReq, refReq, null);
                    });
                    return;
                }
            }
        }

        // Common exit when no PIN or ticket step is needed; no ticket code is passed.
        doPayOrRefund(payReq, refReq, null);
    }

    /**
     * 二次检查后执行
     */
    private void doPayOrRefund(PayReq payReq, RefReq refReq, String ticketAuthCode) {
        logger.debug("------------------------------------------------------------");
        if (payReq != null) {
            if (ticketAuthCode != null) {
                payReq.setAuthCode(ticketAuthCode);
            }
            logger.debug("支付参数:{}", GsonUtil.toStr(payReq));
            //密码在记录日志之后再写入
            if (userPsw != null) {
                payReq.setPassWord(userPsw);
                userPsw = null;
            }
        }
        if (refReq != null) {
            if (ticketAuthCode != null) {
                refReq.setPayReq(ticketAuthCode);
            }
            logger.debug("退款参数:{}", GsonUtil.toStr(refReq));
            //密码在记录日志之后再写入
            if (userPsw != null) {
                refReq.setPassWord(userPsw);
                userPsw = null;
            }
        }
        logger.debug("------------------------------------------------------------");

        // payReq is taken when present, otherwise refReq; callers always pass exactly one of them.
        BigDecimal payingFee;
        if (payReq != null) {
            payingFee = payReq.getTotalFee();
        } else {
            payingFee = refReq.getRefundFee();
        }
        // Example: discounted pay fee 90 and a 90 submission use the discounted order copy; a
        // partial 50 falls back to the view model's order, since the discount only holds for the
        // full amount.
        boolean direct = (payDiscVO.getPayFee() != null && MathUtil.mtEq(payingFee, payDiscVO.getPayFee().abs()));
        if (!direct) {
            logger.debug("-------------------------------------------");
            logger.info("【单次支付】使用原订单信息来支付:因为提交金额{}，不满足{}", Formatter.bdNoZero(payingFee), Formatter.bdNoZero(payDiscVO.getPayFee()));
        }
        /**
         * 提交金额不小于支付方式优惠后的金额，直接使用优惠后的订单
         */
        OrderVO orderVO = direct ? payDiscVO.getOrderVO() : viewModel.getOrderVo();
        //记录支付日志
        try {
            logger.debug("记录支付日志，原价{},支付{}", Formatter.bdNoZero(emNeedPay), Formatter.bdNoZero(payingFee));
            LogVO modifyPriceLogVO = new LogVO();
            modifyPriceLogVO.setType("PMP");
            modifyPriceLogVO.setOrderNo(orderVO.getOrderNo());
            modifyPriceLogVO.setOriPrice(Formatter.bdNoZero(emNeedPay));
            modifyPriceLogVO.setOprPrice(Formatter.bdNoZero(payingFee));
            modifyPriceLogVO.setRemark(payModeVO.getPayName());
            viewModel.saveLog(modifyPriceLogVO);
        } catch (Exception e) {
            //silent...
        }
        logger.info("即将提交支付,订单={}", orderVO.getOrderNo());
        /**
         * 储值场景的充值支付
         */
        if ("STORED".equals(viewModel.scene.get()) && !viewModel.isSzCrm() && !viewModel.isPowerCrm() && isPayOrder()) {
            // A STORED scene on a pay order, when neither CRM flag is set, goes through the
            // recharge call; everything else uses doPay and then plays audio and saves the result
            // before the callback.
            viewModel.doPayRecharge(orderVO, payModeVO, payReq, refReq, orderVO.getVipVO() , payResultCallback);
        } else {
            viewModel.doPay(orderVO, payModeVO, payReq, refReq, vo -> viewModel.playAudioAndSavePayResult(vo, payResultCallback));
        }
    }

    /**
     * 支付结果回调
     */
    private final ValueCallback<PayResultVO> payResultCallback = new ValueCallback<PayResultVO>() {
        @Override
        public void onReceiveValue(PayResultVO vo) {
            logger.debug("开始检查是否弹窗提醒");
            // Runs after every pay or refund attempt. It clears the secondary display's paying
            // notice for "03", refocuses the code, unlocks the dialog, then branches on success,
            // failure or waiting. It always calls gotPayResult and the listener, except when the
            // result is null.
            boolean isSec = "03".equals(getPayCode());
            if (isSec) {
                BaseApp.getSecDisplayService().hidePaying();
                needHidePayTips = false;
            }
            if (showCodeEdit.get()) {
                focusView(b.payCode);
            }
            // Unlocked before any dialog is shown so the follow-up dialogs and retries are not
            // blocked.
            loading.set(false);
            if (vo == null) {
                tipHideLoading(getStr(R.string.got_err_call_staff));
                return;
            }

            // Only payments, not refunds, are reported to the application.
            if (isPayOrder()) {
                BaseApp.getInstance().gotPayResult(vo);
            }
            // A success marks payDone and clears the code so the same code cannot be submitted
            // twice.
            if (vo.isSuc()) {
                payDone.set(true);
                payCodeInputValue.set("");
                whenPaySuc(vo);
            } else if (vo.isFailed()) {
                if (isSec) {
                    BaseApp.getSecDisplayService().showFacePay(false);
                }
                showPayFailedDialog(vo.getMsg());
            } else if (vo.isWaiting()) {
                showPayResultUnknownDialog(vo, vo.getMsg());
            }

            // Subclasses see every non-null result, successful or not, after the dialogs above
            // have been started.
            gotPayResult(vo);

            if (listener != null) {
                listener.doConfirm(vo);
            }
        }
    };

    /**
     * 发送验证码，结果为空表示异常，空字符串表示成功，其余为失败原因
     */
    public void sendSmsCode(String account) {
        viewModel.sendSmsCode(payModeVO, account, errMsg -> {
            if (errMsg == null) {
                autoTip("发送验证码异常");
            } else if (errMsg.equals("")) {
                autoTip("发送验证码成功");
            } else {
                autoTip("发送验证码失败：" + errMsg);
            }
        });
    }

    /**
     * 获取输入的支付码
     */
    protected String getInputCode() {
        // Returns null, not an empty string, when the code edit is hidden, and trims surrounding
        // spaces otherwise.
        return showCodeEdit.get() ? payCodeInputValue.get().trim() : null;
    }

    /**
     * 获取输入的金额，未做校验
     */
    protected String getInputFeeStr() {
        // Null when the fee edit is hidden; callers treat null and empty alike through
        // TextUtils.isEmpty.
        return showFeeEdit.get() ? feeInputValue.get() : null;
    }

    /**
     * 待支付金额
     * 需要注意，金额输入框的金额为准，不能使用生成的支付类对象
     */
    protected BigDecimal getInputFeeBD() {
        return Calculate.create(getInputFeeStr()).bd();
    }

    /**
     * 待支付金额：输入为空时使用原待支付金额
     */
    protected BigDecimal getNeedPayFeeBD() {
        // Example: an empty field with emNeedPay 25 gives 25, while "18.5" gives 18.5; request
        // builders use this so a hidden fee edit still charges the due amount.
        return TextUtils.isEmpty(getInputFeeStr()) ? emNeedPay : Calculate.create(getInputFeeStr()).bd();
    }

    //是否为支付（否则为退款）
    public boolean isPayOrder() {
        return viewModel.isPay.get();
    }

    /**
     * PIN entered for third-party modes; it is held only between the PIN dialog and request
     * submission.
     */
    private String userPsw = null;

    /**
     * Queries the ticket by the typed code. On a payment whose ticket value exceeds the due, for
     * example ticket 50 against due 30, the user must confirm first. The ticket number then goes
     * into the request as its auth code.
     */
    private void askTicketFeeToPay(String ticket, PayReq payReq, RefReq refReq) {
        otherApiTicketQuery(ticket, vo -> {
            String ticketNo = vo.getTicketNo();
            BigDecimal ticketFee = vo.getTicketFee();
            if (viewModel.isPay.get() && MathUtil.mt(ticketFee, emNeedPay)) {
                logger.info("券面额大于代付金额，询问是否使用：{}", ticketNo);
                new ConfirmDialog(getContext(), getStr(R.string.tip),
                        Html.fromHtml(String.format(getStr(R.string.ticket_content),
                                Formatter.bdNoZero(ticketFee), Formatter.bdNoZero(emNeedPay))),
                        getStr(R.string.confirm), getStr(R.string.back),
                        () -> doPayOrRefund(payReq, refReq, ticketNo)
                ).show();
            } else {
                doPayOrRefund(payReq, refReq, ticketNo);
            }
        });
    }

    /**
     * Confirming sets ignorePayCodeEmpty so checkAndPay can pass the empty code check; cancelling
     * clears both the flag and loading.
     */
    private void askSzVipBalancePay() {
        ConfirmDialog confirmDialog = new ConfirmDialog(getContext(), getStr(R.string.tip),
                String.format(getStr(R.string.ask_use_payment), payModeVO.getPayName()), getStr(R.string.confirm), getStr(R.string.back),
                new ConfirmDialog.OnConfirmListener() {
                    @Override
                    public void doConfirm() {
                        ignorePayCodeEmpty = true;
                        checkAndPay();
                    }

                    @Override
                    public void doCancel() {
                        ignorePayCodeEmpty = false;
                        loading.set(false);
                    }
                }
        );
        confirmDialog.show();
    }

    /**
     * Keypad confirm. It closes other payment dialogs, checks the amount's presence, format and
     * decimals, then requires a pay code unless the balance case applies. It ends in prepareToPay.
     */
    public void doEnter() {
        if (loading.get()) {
            return;
        }
        finishOtherPaymentDialog();
        logger.debug("键盘接收到确认");
        //检查输入框
        if (showFeeEdit.get()) {
            String inputFeeStr = getInputFeeStr();
            if (TextUtils.isEmpty(inputFeeStr)) {
                autoTip("请先输入金额");
                focusViewDelayLong(b.feeEdit);
                return;
            }
            if (!Formatter.isMoney(inputFeeStr)) {
                autoTip("金额格式错误");
                focusViewDelayLong(b.feeEdit);
                return;
            }
            // Example with scale 2: "12.345" has its point at 2, and 2 + 3 = 5 is below the length
            // 6, so it is rejected; "12.34" gives 5, not below 5, and passes.
            if (inputFeeStr.contains(".")) {
                if (scale == 0) {
                    autoTip("不能输入小数");
                    return;
                }
                if (inputFeeStr.indexOf(".") + (scale + 1) < inputFeeStr.length()) {
                    autoTip(String.format("最多%1$s位小数", scale));
                    return;
                }
            }
        }

        if (showCodeEdit.get()) {
            if (!ignorePayCodeEmpty && TextUtils.isEmpty(payCodeInputValue.get())) {
                boolean isNormalSzUserBalancePay = false;
                // On a PDA with either CRM flag and pay code "02", an empty code is accepted after
                // confirmation if the VIP card uses dynamic codes, or if no-verify payment is
                // enabled with a non-zero limit above the amount. For example, limit 200 allows
                // 150 but not 200.
                if (BaseApp.getInstance().isPda()) {
                    if (viewModel.isSzCrm() || viewModel.isPowerCrm()) {
                        if ("02".equals(getPayCode())) {
                            VipVO vipVO = getVipCardForPay();
                            if (vipVO != null) {
                                if (vipVO.isDynamicCode()) {
                                    isNormalSzUserBalancePay = true;
                                } else if (vipVO.isEnableNoVerify()) {
                                    if (!Formatter.isZero(vipVO.getMaxNoVerifyAmount())) {
                                        if (MathUtil.mt(vipVO.getMaxNoVerifyAmount(), getInputFeeBD())) {
                                            isNormalSzUserBalancePay = true;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                boolean callUserBalanceConfirm = isNormalSzUserBalancePay;

                if (callUserBalanceConfirm) {
                    askSzVipBalancePay();
                    return;
                }

                // Otherwise the hint text doubles as the error message and focus returns to the
                // code edit.
                autoTip(hintCodeEdit.get());
                focusViewDelayLong(b.payCode);
                return;
            } else {
                selectedAll(b.payCode);
            }
        }

        prepareToPay();
    }

    /**
     * Back resends the order to the secondary display before leaving, so it stops showing this
     * payment.
     */
    public void doBack() {
        if (loading.get()) {
            return;
        }
        logger.debug("键盘接收到返回");
        //副屏显示订单信息
        BaseApp.getSecDisplayService().sendOrderInfo(getOrder());
        doPageBack();
    }

    /**
     * Logs a PMR return entry. The finally block still closes other payment dialogs, notifies the
     * listener and dismisses when not loading, even if logging fails.
     */
    private void doPageBack() {
        try {
            LogVO addLogVO = new LogVO();
            addLogVO.setType("PMR");
            addLogVO.setOrderNo(getOrder().getOrderNo());
            addLogVO.setRemark(payModeVO.getPayCode() + payModeVO.getPayName());
            viewModel.saveLog(addLogVO);
        } catch (Exception ignored) {
        } finally {
            finishOtherPaymentDialog();
            if (listener != null) {
                listener.onBack();
            }
            if (!loading.get()) {
                dismiss();
            }
        }
    }

    /**
     * 监听输入框的值
     */
    private void watchInput() {
        // Guarded by inputWatched because it runs from the discount callback, which may run again
        // after each ticket payment; registering twice would double every check.
        if (inputWatched) {
            return;
        }
        inputWatched = true;
        // On a PDA with the code edit shown, scanner values fill the code and press enter; if that
        // throws, only the bound value is set. Other devices suppress the soft keyboard on both
        // edits.
        if (BaseApp.getInstance().isPda()) {
            //监听输入框的值(pda)
            if (showCodeEdit.get()) {
                Messenger.getDefault().register(this, "DEVICE_SCAN_VALUE", String.class, str -> {
                    try {
                        b.payCode.setText(str);
                        b.payCode.pressEnter();
                    } catch (Exception e) {
                        //广播模式下，EditText未配置ime.enter或enter字符，无法触发对应的事件
                        payCodeInputValue.set(str);
                    }
                });
            }
        } else {
            //屏蔽软键盘
            disableShowSoftInput(b.payCode);
            disableShowSoftInput(b.feeEdit);
        }

        //面额处理
        feeInputValue.addOnPropertyChangedCallback(new androidx.databinding.Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(androidx.databinding.Observable observable, int i) {
                // The listener hears every change, even ones the checks below reject or trim.
                String str = getInputFeeStr();
                if (listener != null) {
                    listener.onFeeStrChange(str);
                }

                if (TextUtils.isEmpty(str)) {
                    return;
                }

                //小数位数处理
                if (scale < 0) {
                    // A negative scale is treated as 2 decimals here.
                    scale = 2;
                }
                // With scale 0, any point is deleted from the field.
                if (scale == 0 && str.contains(".")) {
                    b.numKeypad.delete();
                    autoTip("不能输入小数");
                    return;
                } else {
                    // A bare "." becomes "0.", and a leading zero before a digit is dropped, so
                    // "05" becomes "5" while "0.5" stays. Each rewrite returns, because setting
                    // the field fires this callback again for the new text.
                    if (".".equals(str)) {
                        feeInputValue.set("0.");
                        setSelection();
                        return;
                    }
                    if (str.startsWith("0") && str.length() > 1) {
                        if (!str.startsWith("0.")) {
                            feeInputValue.set(str.substring(1));
                            setSelection();
                            return;
                        }
                    }
                }

                try {
                    //小数点处理
                    if ((str.length() - str.replaceAll("\\.", "").length()) > 1) {
                        b.numKeypad.delete();
                        autoTip(String.format("小数点不能超过%1$s个", 1));
                        return;
                    }

                    // Same decimal-length rule as doEnter, but here the offending last key is
                    // removed at once.
                    boolean inxorLen = str.contains(".") && (str.indexOf(".") + (scale + 1) < str.length());
                    if (inxorLen) {
                        b.numKeypad.delete();
                        if (showFeeEdit.get()) {
                            autoTip(String.format("最多%1$s位小数", scale));
                        }
                        return;
                    }

                    // A trailing point is allowed while typing, for example "12.", even though
                    // Formatter.isMoney may not accept it.
                    boolean isMoney = (str.endsWith(".") || Formatter.isMoney(str));
                    if (!isMoney) {
                        autoTip("金额格式错误");
                        return;
                    }

                    // For pay code "01" outside replace-fee mode, the 100-over-due check replaces
                    // the maxValue limit and only warns without deleting. Other modes delete the
                    // last key when a positive maxValue is exceeded.
                    if ("01".equals(getPayCode()) && !isReplaceFeeMode()) {
                        //对于现金类
                        String molingToCashier = Formatter.afterMolingStr(emNeedPay, payModeVO, 1);
                        BigDecimal needPayBd = Calculate.create(str).sub(molingToCashier).bd();
                        BigDecimal maxTipBd = Calculate.create(100).bd();
                        if (MathUtil.mtEq(needPayBd, maxTipBd)) {
                            autoTip("现金金额远大于待支付金额，请检查", APPConstance.NoticeIcon.WARN);
                            focusView(b.feeEdit);
                            return;
                        }
                    } else if (MathUtil.mt(maxValue, BigDecimal.ZERO) && MathUtil.mt(Calculate.create(str).bd(), maxValue)) {
                        b.numKeypad.delete();
                        autoTip("不能大于 " + Formatter.bdNoZero(maxValue));
                        return;
                    }

                    //增值单，支持乱输
                    if (!isVasOrder() && !payModeVO.isCanChange()) {
                        // VAS orders and modes that can give change skip the over-due check;
                        // otherwise the typed value may not exceed the absolute due.
                        if (emNeedPay != null && MathUtil.mt(Calculate.create(str).bd(), emNeedPay.abs())) {
                            autoTip("不能大于剩余待支付金额" + Formatter.bdNoZero(emNeedPay.abs()), APPConstance.NoticeIcon.WARN);
                            focusView(b.feeEdit);
                            return;
                        }
                    }

                    //刷脸支付通知
                    readyIotFacePay();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 替换订单原金额的模式，用于增值服务
     */
    public boolean isReplaceFeeMode() {
        return replaceFeeMode;
    }

    /**
     * 设置替换金额模式
     */
    public void setReplaceFeeMode(boolean replaceFeeMode) {
        // Read by calPaymentDisc, checkPayDisc, setPageFeeStr, watchInput and doPayOrRefund, so
        // the mode is fixed by the time show() runs.
        this.replaceFeeMode = replaceFeeMode;
        logger.debug("覆盖金额模式：{}", replaceFeeMode);
    }

    private void setSelection() {
        // Delayed 50 ms so the cursor moves after the rewritten text has reached the edit.
        b.feeEdit.postDelayed(() -> b.feeEdit.setSelection(b.feeEdit.getText().length()), 50);
    }

    /**
     * Public entry used by the bus handler and the balance confirmation; it skips doEnter's field
     * checks and goes straight to prepareToPay.
     */
    public void checkAndPay() {
        prepareToPay();
    }

    /**
     * 查询第三方券信息
     */
    private void otherApiTicketQuery(String ticket, ValueCallback<TicketVO> valueCallback) {
        logger.info("开始查询第三方券信息：{}", ticket);
        loading.set(true);
        // The query runs through the Rx schedulers. loading is cleared on every outcome, and the
        // callback gets the ticket only on success with data.
        viewModel.addSubscribe(Observable.<CrmRes<TicketVO>>create(o -> {
            TripartiteSearchVO searchVO = new TripartiteSearchVO();
            searchVO.setCardNumber(ticket);
            searchVO.setPayCode(payModeVO.getPayCode());
            searchVO.setOrderVO(getOrder());
            searchVO.setPassWord(userPsw);
            o.onNext(TripartiteServices.getInstance().ticketQuery(searchVO));
            o.onComplete();
        }).compose(RxUtils.exceptionTransformer())
                .compose(RxUtils.schedulersTransformer())
                .subscribe(res -> {
                    loading.set(false);
                    if (res.isSuccess()) {
                        if (res.getData() == null) {
                            autoTip(getStr(R.string.tip_error_retry), APPConstance.NoticeIcon.ERR);
                            return;
                        }
                        if (valueCallback != null) {
                            valueCallback.onReceiveValue(res.getData());
                        }
                    } else {
                        autoTip(res.getMsg(), APPConstance.NoticeIcon.ERR);
                    }
                }, (throwable) -> {
                    loading.set(false);
                    logger.error("查询三方券异常", throwable);
                    autoTip(getStr(R.string.tip_error_retry), APPConstance.NoticeIcon.ERR);
                }));
    }

    /**
     * 清除一些属性
     */
    private void resetPayParam() {
        // Both cleared fields are set only here, so this only restores their defaults.
        isSaveChange = false;
        ticketAuthCode = null;
    }

    /**
     * 构建支付参数
     */
    public PayReq setUniPayParam() {
        // The amount comes from getNeedPayFeeBD, so an empty or hidden fee edit charges emNeedPay.
        // A fresh request sequence is generated for every request built.
        BigDecimal needPayFeeBD = getNeedPayFeeBD();
        String authCode = getInputCode();
        PayReq payReq = new PayReq();

        payReq.setRequestSequence(Randoms.getRequestSequence());
        payReq.setCasherCode(SPUtils.getCasherVO(logger).getCasherCode());
        payReq.setPosNo(AppLife.getInstance().getPosNo());
        payReq.setPayCode(payModeVO.getPayCode());
        payReq.setTotalFee(needPayFeeBD);
        payReq.setAuthCode(authCode);
        return payReq;
    }

    /**
     * 构建退款参数
     */
    public RefReq setUniRefundParam() {
        BigDecimal needPayFeeBD = getNeedPayFeeBD();
        String inputCode = getInputCode();
        RefReq refReq = new RefReq();

        refReq.setCasherCode(SPUtils.getCasherVO(logger).getCasherCode());
        refReq.setPayCode(payModeVO.getPayCode());
        // The refund fee is made positive, while the typed code is sent as the original payment
        // sequence.
        refReq.setRefundFee(needPayFeeBD.abs());
        refReq.setPaySeq(inputCode);
        refReq.setOriRefund(isOriRefund);
        return refReq;
    }

    private String ticketAuthCode = null;

    /**
     * Re-points the discount holder at the updated order, reports the order paid, then either
     * handles a completed deal or shows a paid dialog. The dialog closes at the end unless the
     * ticket counter is active.
     */
    private void whenPaySuc(PayResultVO vo) {
        coverPaymentDiscOrder();

        BigDecimal payMoney = vo.getPayOrRefundFee();

        //券整单支付里面弹窗
        boolean closeThis = true;
        if (showTicketVerifyInfo.get()) {
            ticketPaidInfoAdd(payMoney);
            closeThis = false;
        }

        BaseApp.getInstance().orderSinglePaid(getOrder());
        if (vo.isOrderDeal()) {
            onDeal(vo);
        } else {
            logger.info("支付成功，剩余待支付 {}", Formatter.bdNoZero(getOrder().getNeedPay()));
            // In the ticket flow the discount is recalculated, which runs the whole
            // post-calculation chain again for the remaining amount.
            if (showTicketVerifyInfo.get()) {
                calPaymentDisc();
            } else {
                if (vo.isPay()) {
                    showPaidDialog(vo.isPay(), payMoney, vo.getPayResult().getDiscFee(), null);
                } else {
                    showPaidDialog(vo.isPay(), vo.getRefResult().getPayList(), false, null);
                }
            }
        }

        checkDismissSelf(closeThis);
    }

    /**
     * A completed deal continues to the deal screen only if the order was saved; otherwise the
     * save-failure dialog allows a retry.
     */
    private void onDeal(PayResultVO vo) {
        if (vo.isSaveOrder()) {
            showOrderDeal(vo);
        } else {
            saveOrderFailed(vo);
        }
    }

    /**
     * The message falls back to a generic string when the save result has none. Retrying re-enters
     * onDeal with the new result, and rejecting asks once more before dismissing and sending
     * AUTO_BACK_TO_CART.
     */
    private void saveOrderFailed(PayResultVO vo) {
        String msg = (vo != null && vo.getSaveOrderResult() != null) ? vo.getSaveOrderResult().getMsg() : null;
        if (TextUtils.isEmpty(msg)) {
            msg = getStr(R.string.save_pay_order_failed);
        }
        logger.error(msg);
        try {
            logger.info("弹出订单保存失败:{},订单数据:{}", msg, GsonUtil.toStr(vo.getOrder()));
            new ConfirmDialog(getContext(), getStr(R.string.save_order_failed), msg,
                    getStr(R.string.retry), getStr(R.string.rescind_order_back),
                    new ConfirmDialog.OnConfirmListener() {
                        @Override
                        public void doConfirm() {
                            viewModel.retrySaveOrder(PayBaseDialog.this::onDeal);
                        }

                        @Override
                        public void doCancel() {
                            logger.info("询问是否撤单返回");
                            ConfirmDialog confirmDialog = new ConfirmDialog(getContext(), getStr(R.string.save_order_failed),
                                    getStr(R.string.ask_rescind_order_back), getStr(R.string.confirm), getStr(R.string.cancel),
                                    () -> {
                                        dismiss();
                                        Messenger.getDefault().sendNoMsg("AUTO_BACK_TO_CART");
                                    }
                            );
                            confirmDialog.show();
                        }
                    }
            ).show();
        } catch (Exception e) {
            showTipDialog(msg);
        }
    }

    /**
     * Used after success and on the view model's change signal; it does nothing before the
     * discount has been calculated or after dismiss.
     */
    private void coverPaymentDiscOrder() {
        if (payDiscVO != null) {
            //用支付后的订单覆盖
            payDiscVO.setOrderVO(viewModel.getOrderVo());
        }
    }

    private void checkDismissSelf(boolean closeThis) {
        if (closeThis) {
            dismiss();
        }
    }

    /**
     * After a partial ticket payment, payDone is reset and emNeedPay becomes the order's remaining
     * due. The counter gets the paid sum, and notifyChange forces the binding to refresh even when
     * the same object is set back.
     */
    private void ticketPaidInfoAdd(BigDecimal money) {
        payDone.set(false);
        emNeedPay = getOrder().getNeedPay();
        logger.info("还需支付 {}", Formatter.bdNoZero(emNeedPay));
        TicketPayCounterVO vo = ticketVerifyInfo.get();
        if (vo == null) {
            vo = new TicketPayCounterVO();
        }
        vo.add(money, emNeedPay);
        ticketVerifyInfo.set(vo);
        ticketVerifyInfo.notifyChange();
    }

    /**
     * Sums actual and discount fees over the pay list, skipping null entries; the discount is
     * shown only when closeToShowDiscFee is true, otherwise null is passed.
     */
    private void showPaidDialog(boolean isPay, List<OrderPayVO> payList, boolean closeToShowDiscFee, DialogInterface.OnDismissListener listener) {
        BigDecimal totalFee = BigDecimal.ZERO;
        BigDecimal totalDiscFee = BigDecimal.ZERO;
        for (OrderPayVO payVO : payList) {
            if (payVO == null) {
                continue;
            }
            totalFee = Calculate.create(totalFee).add(payVO.getActualFee()).bd();
            totalDiscFee = Calculate.create(totalDiscFee).add(payVO.getDiscFee()).bd();
        }
        BigDecimal discFee = closeToShowDiscFee ? totalDiscFee : null;
        showPaidDialog(isPay, totalFee, discFee, listener);
    }

    private void showPaidDialog(boolean isPay, BigDecimal money, BigDecimal discFee, DialogInterface.OnDismissListener listener) {
        PayRefSucDialog paySucDialog = new PayRefSucDialog(getContext(), isPay, money, discFee);
        paySucDialog.setOnDismissListener(listener);
        paySucDialog.show();
    }

    /**
     * Final step of a saved order. It disables going back to sale, logs SMF, prints and opens the
     * drawer, clears stored order state and refreshes the fee summary. Then it either lets the
     * outer screen handle ORDER_DEAL or shows the completion dialog.
     */
    private void showOrderDeal(PayResultVO vo) {
        logger.info("交易完成 payBaseDialog");
        viewModel.backToSaleEnable.set(false);
        //支付结束记录日志
        try {
            LogVO addLogVO = new LogVO();
            addLogVO.setType("SMF");
            addLogVO.setOrderNo(getOrder().getOrderNo());
            viewModel.saveLog(addLogVO);
        } catch (Exception ignored) {
        }

        Messenger.getDefault().sendNoMsg("ORDER_DELA_OR_PAYMENT_CLOSE");
        printAndOpenDrawer(vo);
        SPUtils.getOrderInstance().clear();
        //订单处理
        setFeeInfo(getOrder());
        if (viewModel.isTaocan()) {
            logger.warn("套餐由外面处理结果");
            Messenger.getDefault().send(vo, "ORDER_DEAL");
        } else if (!(viewModel.isSzCrm() || viewModel.isPowerCrm()) || !viewModel.isChargeOrder()) {
            Messenger.getDefault().sendNoMsg("ORDER_SUC_HIDE_COUNTER");
            logger.info("准备弹出交易完成 payBaseDialog");
            //检查完成弹窗
            PaidDealDialog payInfoDialog = new PaidDealDialog(getContext(), getOrder());
            // Scanning a code on the completion dialog removes its listener before dismissing, so
            // the normal next-order message is not sent as well as the one carrying the code.
            payInfoDialog.addListener(new PaidDealDialog.OnConfirmListener() {
                @Override
                public void onDismiss() {
                    if (viewModel.isNormalOrder()) {
                        logger.debug("交易完成弹窗关闭base");
                        Messenger.getDefault().sendNoMsg("ORDER_DONE_START_NEXT");
                    }
                }

                @Override
                public void onScanCode(String code) {
                    payInfoDialog.removeListenerAndDismiss();
                    Messenger.getDefault().send(code, "ORDER_DONE_START_NEXT_WITH_CODE");
                }
            });
            // ORDER_DEAL is sent on every close of the completion dialog, and a normal order also
            // gets its check view reset.
            payInfoDialog.setOnDismissListener(dialog -> {
                logger.debug("交易完成关闭,发出 ORDER_DEAL");
                if (viewModel.isNormalOrder()) {
                    Messenger.getDefault().sendNoMsg("RESET_CHECKVIEW_WHEN_DEAL_DISMISS");
                }
                Messenger.getDefault().send(vo, "ORDER_DEAL");
            });
            payInfoDialog.show();
        } else {
            logger.warn("sz 储值由外面处理结果");
            Messenger.getDefault().send(vo, "ORDER_DEAL");
        }
        // This dialog closes right away; the completion dialog lives on independently.
        dismiss();
    }

    /**
     * 支付结果未知弹窗
     */
    protected void showPayResultUnknownDialog(PayResultVO payResultVO, String msg) {
        // Pay code "24" with trdPayType HYSH on a payment asks for a new code and queries with the
        // original request, the discount truncated to two decimals and that code, joined by "|".
        // All other cases offer a manual query.
        logger.info("支付结果未知弹窗弹出");
        //支付结果未知
        if ("24".equals(getPayCode()) && payModeVO.getParam("trdPayType").equals("HYSH") && payResultVO.isPay()) {
            new OrderNoInputDialog(getContext(), (dialog, code) -> {
                // Example: a discount of 3.456 is sent as 3.45, and with total 20 the hint asks
                // for 16.55.
                String sPayReq = payResultVO.getPayResult().getPayReq() + "|" + payResultVO.getPayResult().getDiscFee().
                        setScale(2, RoundingMode.DOWN).toString() + "|" + code;
                logger.info("sPayReq:" + sPayReq);
                //结果未知处理
                showDialog(getStr(R.string.query_trade_result_ing));
                loading.set(true);
                // Each query waits 400 ms before emitting. A refund found successful is turned
                // into a RefResult, and a payment replaces the stored PayResult before the result
                // goes back through the normal save and callback path.
                Observable.<PayResult>create(o -> {
                    PayResult payResult = Services.getInstance().getPayService()
                            .payQuery(payResultVO.getPayMode(), getOrder(), sPayReq);
                    o.onNext(payResult);
                    o.onComplete();
                }).delay(400, TimeUnit.MILLISECONDS)
                        .compose(RxUtils.exceptionTransformer())
                        .compose(RxUtils.schedulersTransformer())
                        .subscribe(result -> {
                            loading.set(false);
                            dismissDialog();
                            if (result.isSuccess()) {
                                logger.info("查询到支付成功，开始执行后续检查");
                                if (result.getOrder().isRefund()) {
                                    //处理退款成功
                                    payResultVO.setRefResult(RefResult.builder()
                                            .setRefReq(result.getPayReq())
                                            .setRefundFee(result.getTotalFee())
                                            .setOrderVO(result.getOrder())
                                            .setCode(result.getCode())
                                            .setStatus(result.getStatus())
                                            .setMsg(result.getMsg())
                                            .build());
                                } else {
                                    payResultVO.setPayResult(result);
                                }
                                handlePayQuerySuccess(payResultVO);
                            } else {
                                handlePayQueryFailure(payResultVO, result.getMsg());
                            }
                        }, (throwable) -> {
                            loading.set(false);
                            dismissDialog();
                            showTipDialog(getStr(R.string.pay_result_unknown), getStr(R.string.got_failed_retry));
                            logger.error("支付结果查询异常", throwable);
                        });
            }).setTitle("请扫入付款码")
                    .setHint("抵用券金额可支付" + payResultVO.getPayResult().getDiscFee() + "元，还需支付"
                            + (payResultVO.getPayResult().getTotalFee().subtract((payResultVO.getPayResult().getDiscFee().
                            setScale(2, RoundingMode.DOWN)))) + "元，请扫入付款码")
                    .show();
        } else {
            new PayStatusDialog(getContext(), SZConstance.PAY_RESULT_STATUS.UNKNOWN,
                    getStr(R.string.pay_result_unknown), getStr(R.string.pay_result_unknown), msg,
                    new PayStatusDialog.OnConfirmListener() {
                        @Override
                        public void back() {
                            logger.info("选择返回");
                            if (hideContent.get()) {
                                dismiss();
                            }
                        }

                        @Override
                        public void confirm() {
                            logger.info("选择查询");
                            //结果未知处理
                            showDialog(getStr(R.string.query_trade_result_ing));
                            loading.set(true);
                            // Here the result is passed on whether the query succeeded or not;
                            // only on success is the stored pay or refund result replaced first.
                            Observable.<PayResult>create(o -> {
                                PayResult payResult = Services.getInstance().getPayService()
                                        .payQuery(payResultVO.getPayMode(), getOrder(), payResultVO.getPayResult().getPayReq());
                                o.onNext(payResult);
                                o.onComplete();
                            }).delay(400, TimeUnit.MILLISECONDS)
                                    .compose(RxUtils.exceptionTransformer())
                                    .compose(RxUtils.schedulersTransformer())
                                    .subscribe(result -> {
                                        loading.set(false);
                                        dismissDialog();
                                        if (result.isSuccess()) {
                                            logger.info("查询到支付成功，开始执行后续检查");
                                            if (result.getOrder().isRefund()) {
                                                //处理退款成功
                                                payResultVO.setRefResult(RefResult.builder()
                                                        .setRefReq(result.getPayReq())
                                                        .setRefundFee(result.getTotalFee())
                                                        .setOrderVO(result.getOrder())
                                                        .setCode(result.getCode())
                                                        .setStatus(result.getStatus())
                                                        .setMsg(result.getMsg())
                                                        .build());
                                            } else {
                                                payResultVO.setPayResult(result);
                                            }
                                        }

                                        viewModel.playAudioAndSavePayResult(payResultVO, payResultCallback);
                                    }, (throwable) -> {
                                        loading.set(false);
                                        dismissDialog();
                                        showTipDialog(getStr(R.string.pay_result_unknown), getStr(R.string.got_failed_retry));
                                        logger.error("支付结果查询异常", throwable);
                                    });
                        }
                    }
            ).show();
        }
    }

    /**
     * 支付结果查询成功
     */
    private void handlePayQuerySuccess(PayResultVO payResultVO) {
        viewModel.playAudioAndSavePayResult(payResultVO, payResultCallback);
    }

    /**
     * The failure is shown first, and the result is saved only when the tip dialog closes.
     */
    private void handlePayQueryFailure(PayResultVO payResultVO, String msg) {
        showTipDialog("支付失败", msg, () -> viewModel.playAudioAndSavePayResult(payResultVO, payResultCallback));
    }

    /**
     * 支付失败弹窗
     */
    protected void showPayFailedDialog(String desc) {
        // Closing the failure dialog either dismisses a hidden-content dialog or refocuses input
        // for another try.
        PayStatusDialog payResultDialog = new PayStatusDialog(getContext(), SZConstance.PAY_RESULT_STATUS.ERR,
                getStr(R.string.pay_fail), getStr(R.string.pay_fail), desc, null);
        payResultDialog.setOnDismissListener(dialog -> {
            if (hideContent.get()) {
                dismiss();
            } else {
                payAndRefFailedConfirm();
            }
        });
        payResultDialog.show();
    }

    protected void showTipDialog(String desc) {
        showTipDialog(null, desc);
    }

    protected void showTipDialog(String title, String desc) {
        // If the dialog cannot be shown, the view model shows the text as a tip instead; a
        // hidden-content dialog then closes either way.
        try {
            new ConfirmDialog(getContext(), title, desc, getStr(R.string.sure), null, null).show();
        } catch (Exception e) {
            if (viewModel != null) {
                viewModel.autoTipForView(desc);
            }
        }
        if (hideContent.get()) {
            dismiss();
        }
    }

    /**
     * Unlike the public overloads, this never dismisses the dialog itself and runs the callback
     * only after the user closes the tip.
     */
    private void showTipDialog(String title, String desc, Runnable callback) {
        ConfirmDialog confirmDialog = new ConfirmDialog(getContext(), title, desc, getStr(R.string.sure), null, null);
        if (callback != null) {
            confirmDialog.setOnDismissListener(dialog -> callback.run());
        }
        confirmDialog.show();
    }

    /**
     * 展示支付记录
     */
    public void showPaidRecord(PayResultVO payResultVO) {
        viewModel.showPaidRecord(payResultVO);
    }

    /**
     * 发送待支付金额到副屏
     */
    private void sendFeeToMini(OrderVO order) {
        if (order == null) {
            return;
        }

        // Partial-payment amounts go out on the bus only on devices where isAbcp holds and the
        // customer display flag is off.
        if (!APPConstance.isCusDisplay && BaseApp.getInstance().isAbcp()) {
            CartFeeVO vo = new CartFeeVO();
            vo.setActualFee(order.getNeedPay());
            vo.setTotalFee(order.getTotalFee());
            vo.setDiscFee(order.getDiscFee());
            Messenger.getDefault().send(vo, "PART_PAID");
        }
    }

    /**
     * Fills the shared fee summary: total, discount and remaining come from the order, and paid is
     * the sum of pay list actual fees. A null order resets the summary instead.
     */
    private void setFeeInfo(OrderVO order) {
        CheckFeeInfoVO feeInfoVO = viewModel.checkFeeInfo.get();
        if (feeInfoVO == null) {
            feeInfoVO = new CheckFeeInfoVO();
            viewModel.checkFeeInfo.set(feeInfoVO);
        }
        if (order == null) {
            feeInfoVO.reset();
            return;
        }
        feeInfoVO.setOrderFee(order.getTotalFee());
        feeInfoVO.setDiscFee(order.getDiscFee());
        feeInfoVO.setActualFee(order.getNeedPay());

        Calculate paidFeeDecide = Calculate.create(BigDecimal.ZERO);
        List<OrderPayVO> payVOList = order.getPayList();
        if (Lists.isNotEmpty(payVOList)) {
            for (OrderPayVO payVO : payVOList) {
                paidFeeDecide.add(payVO.getActualFee());
            }
        }
        feeInfoVO.setPaidFee(paidFeeDecide.bd());

        viewModel.checkFeeInfo.notifyChange();

        logger.debug("金额变化:{}", GsonUtil.toStr(feeInfoVO));
    }

    /**
     * Printing needs both the saved order and its receipt list; when either is missing it only
     * logs a warning.
     */
    private void printAndOpenDrawer(PayResultVO vo) {
        logger.info("准备打印小票 payBase");
        if (vo.getOrder() != null && vo.getSaveOrderResult() != null) {
            PrintDrawerVO printDrawerVO = new PrintDrawerVO(vo.getOrder().getPayList(), vo.getSaveOrderResult().getReceiptList(), false);
            Messenger.getDefault().send(printDrawerVO, "PRINT_OPEN_DRAWER");
        } else {
            logger.warn("交易成功后打印小票失败，数据有误");
        }
    }

    protected void setVipBalanceIsMax() {
        vipBalanceIsMax = true;
    }

    /**
     * 根据支付方式类型做布局调整
     */
    private void initPayView() {
        // Chooses which edits, hints and labels appear from the mode's type code; unknown types
        // fall back to the amount-only layout. Pay code "06" afterwards always gets both edits.
        try {
            logger.debug("开始显示布局，支付方式:{}", payModeVO.getPayCode());
            if (showTicketVerifyInfo.get()) {
                //券的具体信息展示
                TicketPayCounterVO vo = ticketVerifyInfo.get();
                if (vo == null) {
                    vo = new TicketPayCounterVO();
                }

                vo.setNeedPayFee(emNeedPay);
                ticketVerifyInfo.set(vo);
                ticketVerifyInfo.notifyChange();
            }
            switch (payModeVO.getTypeCode()) {
                case "02":
                    if ("02".equals(getPayCode())) {
                        hintCodeEdit.set(getStr(R.string.dialog_pay_vip_card_code));
                    } else if ("20".equals(getPayCode())) {
                        hintCodeEdit.set(getStr(R.string.hint_card_no_qr));
                    } else {
                        hintCodeEdit.set(getStr(R.string.dialog_pay_no_hint));
                    }
                    showFeeEdit.set(true);
                    showCodeEdit.set(false);

                    // Here the code edit is shown and the amount prefilled from the absolute due.
                    if (viewModel.isSzSelfPay()) {
                        showCodeEdit.set(true);
                        if (emNeedPay != null) {
                            feeInputValue.set(Formatter.configFeeStr(emNeedPay.abs()));
                        }
                    }
                    // A refund with pay code "20" always becomes an original-route refund, which
                    // then requires the original payment number.
                    if (!isOriRefund && !isPayOrder() && "20".equals(getPayCode())) {
                        /**
                         * 20 的退款，需要输入原支付号
                         */
                        isOriRefund = true;
                    }
                    if (isOriRefund) {
                        /**
                         * 原路退款，需要输入原支付单号
                         */
                        showCodeEdit.set(true);
                        hintCodeEdit.set(getStr(R.string.hint_scan_ori_pay_no));
                        labelCodeEdit.set(getStr(R.string.hint_ori_pay_no));
                    }

                    if (otherApi) {
                        if ("ticket".equalsIgnoreCase(payModeVO.getParam("triparInterfaceType"))) {
                            //需要扫入券号
                            showCodeEdit.set(true);
                            hintCodeEdit.set(getStr(R.string.hint_type_ticket_num));
                        }
                    }
                    break;
                case "bk":
                    //银行卡类
                    showFeeEdit.set(true);
                    // Bank-card refunds ask for the bank transaction serial; payments need no
                    // code.
                    if (isPayOrder()) {
                        showCodeEdit.set(false);
                    } else {
                        showCodeEdit.set(true);
                        hintCodeEdit.set(getStr(R.string.hint_bank_trade_serial_no));
                    }
                    break;
                case "06":
                    //券
                    showFeeEdit.set(true);
                    showCodeEdit.set(true);
                    hintCodeEdit.set(getStr(R.string.hint_type_ticket_num));
                    labelCodeEdit.set(getStr(R.string.label_ticket_no));
                    break;
                case "04":
                    //只展示输入框，面额不显示
                    showFeeEdit.set(false);
                    showCodeEdit.set(true);
                    hintCodeEdit.set(getStr(R.string.hint_type_ticket_num));
                    labelCodeEdit.set(getStr(R.string.label_ticket_no));
                    break;
                case "03":
                    //物联网
                    showFeeEdit.set(true);
                    showCodeEdit.set(true);
                    if ("03".equals(getPayCode())) {
                        hintCodeEdit.set(getStr(isPayOrder() ? R.string.dialog_pay_code_hint : R.string.dialog_refund_code_hint));
                    } else {
                        hintCodeEdit.set(getStr(R.string.dialog_pay_no_hint));
                    }
                    if (emNeedPay != null) {
                        feeInputValue.set(Formatter.configFeeStr(emNeedPay.abs()));
                    }
                    break;
                case "05":
                    showFeeEdit.set(false);
                    showCodeEdit.set(true);
                    hintCodeEdit.set(getStr(R.string.wholesaler_pay_hint));
                    labelCodeEdit.set(getStr(R.string.wholesaler_pay_label));
                    break;
                case "07":
                    showFeeEdit.set(false);
                    showCodeEdit.set(false);
                    hintCodeEdit.set(getStr(R.string.hint_type_ticket_num));
                    labelCodeEdit.set(getStr(R.string.label_ticket_no));
                    break;
                case "08":
                    //三方挂账
                    showFeeEdit.set(true);
                    showCodeEdit.set(true);
                    hintCodeEdit.set(getStr(isPort() ? R.string.hint_cus_code_or_pinyin_short : R.string.hint_cus_code_or_pinyin));
                    labelCodeEdit.set(getStr(R.string.tip_debit_customer));
                    // This type hides the keypad and scan icon, leaving the customer code or
                    // shorthand to be typed.
                    showNumPad.set(false);
                    showCodeScanIco.set(false);
                    break;
                default:
                    //其他类型，适配成现金类
                    logger.debug("适配为现金类支付方式");
                    showFeeEdit.set(true);
                    showCodeEdit.set(false);
                    break;
            }

            if ("06".equalsIgnoreCase(getPayCode())) {
                //券代付，显示面额和券号
                showFeeEdit.set(true);
                showCodeEdit.set(true);
                hintCodeEdit.set(getStr(R.string.hint_type_ticket_num));
                labelCodeEdit.set(getStr(R.string.label_ticket_no));
            }

            // Up/down order includes the face button when shown, otherwise both edits only when
            // both are visible.
            if (showFaceBtn.get()) {
                focusUpDnView = new View[]{
                        b.feeEdit,
                        b.payCode,
                        b.btnFaceSign
                };
            } else {
                if (showFeeEdit.get() && showCodeEdit.get()) {
                    focusUpDnView = new View[]{
                            b.feeEdit,
                            b.payCode
                    };
                }
            }
        } catch (Exception e) {
            logger.error("支付弹窗准备页面异常", e);
            loading.set(false);
        }
    }

    /**
     * The view model decides the effective code for this mode, so checks use this rather than
     * payModeVO.getPayCode() directly, except in a few places that read the mode's own code.
     */
    protected String getPayCode() {
        return viewModel.getPayCode(payModeVO);
    }

    /**
     * Posted so the layout parameters exist before the width in dp is converted to pixels and
     * applied.
     */
    public void setContentSize(final int widthDp) {
        try {
            b.lyContent.post(new Runnable() {
                @Override
                public void run() {
                    ViewGroup.LayoutParams layoutParams = b.lyContent.getLayoutParams();
                    layoutParams.width = AutoSizeUtils.dp2px(getContext(), widthDp);
                    b.lyContent.setLayoutParams(layoutParams);
                }
            });
        } catch (Exception ignored) {
        }
    }

    /**
     * This overload only shows the text and does not touch loading; a String argument resolves to
     * the public overload below, which does unlock.
     */
    private void tipHideLoading(CharSequence content) {
        if (content != null) {
            autoTip(content.toString());
        }
    }

    /**
     * 提示语，然后解除加载中
     */
    public void tipHideLoading(String content) {
        logger.debug("展示提示：{}", content);
        loading.set(false);
        autoTip(content);
    }

    /**
     * 设置当前光标所在的输入框
     */
    public void setEditToKeypad(EditText editText, boolean isPayCode) {
        // The isPayCode flag is not used here; the keypad simply types into the given edit.
        try {
            b.numKeypad.setEditText(editText);
        } catch (Exception ignored) {
        }
    }

    /**
     * After a failure, "03" puts the secondary display back into its waiting state for the order's
     * direction. Input is refocused so the user can retry at once.
     */
    public void payAndRefFailedConfirm() {
        try {
            if ("03".equals(payModeVO.getPayCode())) {
                needHidePayTips = true;
                BaseApp.getSecDisplayService().showFacePay(getOrder().isRefund());
            }
            if (showCodeEdit.get()) {
                selectedAll(b.payCode);
            } else if (showFeeEdit.get()) {
                focusView(b.feeEdit);
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    public void keySure() {
        if (loading.get()) {
            return;
        }
        logger.debug("页面接收到确认快捷键");
        // Hardware confirm and clear act only while the fee edit has focus; the code edit relies
        // on its own callbacks.
        if (b.feeEdit.hasFocus()) {
            b.numKeypad.enter();
        }
    }

    @Override
    public void keyClear() {
        if (loading.get()) {
            return;
        }
        logger.debug("页面接收到清空快捷键");
        if (b.feeEdit.hasFocus()) {
            feeInputValue.set("");
        }
    }

    @Override
    public void keyDown() {
        if (loading.get()) {
            return;
        }
        // Down moves only from the fee edit to a shown code edit; up toggles between the two when
        // the fee edit is visible.
        if (showCodeEdit.get()) {
            if (b.feeEdit.hasFocus()) {
                setFocusedView(b.payCode);
            }
        }
    }

    @Override
    public void keyUp() {
        if (loading.get()) {
            return;
        }
        if (showFeeEdit.get()) {
            if (b.payCode.hasFocus()) {
                setFocusedView(b.feeEdit);
            } else {
                setFocusedView(b.payCode);
            }
        } else {
            setFocusedView(b.payCode);
        }
    }

    @Override
    public void keyBack() {
        // Back while the code edit has focus is left to that edit's own callback; anywhere else it
        // leaves the page.
        if (showCodeEdit.get() && b.payCode.hasFocus()) {
            logger.debug("页面接收到返回快捷键");
        } else {
            doPageBack();
        }
    }

    protected void setFocusedView(EditText editText) {
        if (editText != null) {
            editText.requestFocus();
            setEditToKeypad(editText, false);
        }
    }

    /**
     * A missing VIP or empty VIP code counts as invalid, but any exception reports it as valid.
     */
    protected boolean vipInvalid() {
        try {
            VipVO vipVO = getOrder().getVipVO();
            return vipVO == null || TextUtils.isEmpty(vipVO.getVipCode());
        } catch (Exception e) {
            return false;
        }
    }

    protected boolean isVasOrder() {
        return getOrder() != null && !TextUtils.isEmpty(getOrder().getVasCode());
    }

    /**
     * The three views are placed into fixed containers by addChildView; returning null leaves that
     * container untouched.
     */
    public abstract View viewToAddFirst();

    public abstract View viewToAddSecond();

    public abstract View viewToAddAfterCode();

    public abstract VipVO getVipCardForPay();

    /**
     * End of every confirm path (doEnter, checkAndPay, auto pay); subclasses decide how to build
     * and submit the request from here.
     */
    public abstract void prepareToPay();

    public abstract void gotPayResult(PayResultVO payResultVO);

    /**
     * 支付方式优惠计算处理完毕
     */
    public abstract void paymentDiscFinish();

    /**
     * Called on amount changes, code-edit focus and face-button clicks; it does nothing unless a
     * subclass overrides it.
     */
    public void readyIotFacePay() {
    }

    @Override
    public void show() {
        super.show();
        logger.info("支付弹窗弹出_{}", this.getClass().getSimpleName());

        // An order already in status "S" closes the dialog before any setup or bus registration.
        OrderVO orderVO = getOrder();
        if (orderVO != null && "S".equalsIgnoreCase(orderVO.getStatus())) {
            logger.error("支付方式弹出时，订单已经完成，自动关闭");
            dismiss();
            return;
        }

        // Order matters. pageLoading must register its listener before loading is first set.
        // initEvent must subscribe before finishOtherPaymentDialog posts this dialog's time. The
        // layout must exist before calPaymentDisc's callback fills and focuses the edits.
        pageLoading();
        generateInit();
        initEvent();
        AnimTool.getIns().animAlphaFromX(true, getCurrentFocus(), 50, true);
        finishOtherPaymentDialog();
        initPayView();
        addChildView();
        calPaymentDisc();
    }

    /**
     * Each supplied view replaces whatever its container held; a failure unlocks the dialog rather
     * than leaving it loading.
     */
    private void addChildView() {
        try {
            View viewToAddFront = viewToAddFirst();
            if (viewToAddFront != null) {
                b.lyContainer1.removeAllViews();
                b.lyContainer1.addView(viewToAddFront);
            }
            View viewToAddBack = viewToAddSecond();
            if (viewToAddBack != null) {
                b.lyContainer2.removeAllViews();
                b.lyContainer2.addView(viewToAddBack);
            }
            View viewToAddAfterCode = viewToAddAfterCode();
            if (viewToAddAfterCode != null) {
                b.lyContainerAfterCode.removeAllViews();
                b.lyContainerAfterCode.addView(viewToAddAfterCode);
            }
        } catch (Exception e) {
            logger.error("支付弹窗添加布局异常", e);
            loading.set(false);
        }
    }

    private void calPaymentDisc() {
        // Runs after the discount result, or after a failure, since the callback ignores the
        // success flag. Rebuilding payDiscVO comes first because the limits, amounts and focus
        // steps below all read it.
        calPaymentDisc((success, result) -> {
            checkPayDisc();
            initMax();
            setPageFeeStr();
            watchInput();
            focusEdit();
            paymentDiscFinish();
            maybeAutoPay();
        });
    }

    private void maybeAutoPay() {
        //是否有自动支付码
        if (isPayOrder() && showCodeEdit.get()) {
            // Only pay orders with a code edit can pay automatically; the stored code is submitted
            // after 400 ms so the binding has updated the edit.
            String payCode = PayCodeTool.getAutoPayCode(true);
            if (!TextUtils.isEmpty(payCode)) {
                logger.info("自动付{}", payCode);
                payCodeInputValue.set(payCode);
                try {
                    b.payCode.postDelayed(this::prepareToPay, 400);
                } catch (Exception ignored) {
                }
            }
        }
    }

    /**
     * If no discount came back, an empty one with zero discount and zero moling is made. Outside
     * replace-fee mode its pay fee defaults to the order's need-pay, and the absolute value
     * becomes the due, the maximum and the displayed actual fee.
     */
    private void checkPayDisc() {
        if (payDiscVO == null) {
            payDiscVO = new PayDiscVO();
            payDiscVO.setDiscFee(BigDecimal.ZERO);
            payDiscVO.setMoLingFee(BigDecimal.ZERO);
        }
        logger.info("计算支付方式优惠后{}", payDiscVO);

        if (payDiscVO.getOrderVO() == null) {
            payDiscVO.setOrderVO(getOrder());
        }
        //替换金额模式，不取支付方式后的结果
        if (isReplaceFeeMode()) {
            //替换金额模式，因为没金额，需要清空掉
            payDiscVO.setPayFee(BigDecimal.ZERO);
        } else {
            if (payDiscVO.getPayFee() == null) {
                payDiscVO.setPayFee(getOrder().getNeedPay());
            }
            if (payDiscVO.getPayFee() != null) {
                BigDecimal bdNeedPay = payDiscVO.getPayFee().abs();
                maxValue = bdNeedPay;
                emNeedPay = bdNeedPay;
                actualFeeStr.set(Formatter.formatFee(bdNeedPay));
            }
        }
    }

    /**
     * Pushes the remaining amount to the customer screen except for "03" payments, stops if the
     * order is already complete, then fills the amount and the discount subtitle.
     */
    private void setPageFeeStr() {
        OrderVO orderVO = getOrder();
        if (orderVO == null) {
            return;
        }

        //快捷支付的，不上屏未支付金额哟
        if (!"03".equals(payModeVO.getPayCode()) || !isPayOrder()) {
            //发送未支付金额到上屏或客显
            sendFeeToMini(orderVO);
        }

        if ("S".equals(orderVO.getStatus())) {
            logger.warn("3.订单已经交易完成，又选择支付方式:{}，已忽略", payModeVO.getPayName());
            viewModel.autoTipForView(getStr(R.string.tip_order_deal));
            Messenger.getDefault().sendNoMsg("ORDER_SUC_HIDE_COUNTER");
            Messenger.getDefault().sendNoMsg("ORDER_DONE_START_NEXT");
            return;
        }

        if (!isReplaceFeeMode()) {
            if (orderVO.getNeedPay() != null) {
                if (showFeeEdit.get()) {
                    // Prefills the maximum first; when emNeedPay is known, the value is
                    // overwritten below with the due or a capped amount.
                    feeInputValue.set(Formatter.configFeeStr(maxValue));
                }
                switch (getPayCode()) {
                    case "08":
                        if (orderVO.getVipVO() == null) {
                            autoTip(getStr(R.string.wallet_disable_without_vip));
                        }
                        break;
                    case "98":
                        hintCodeEdit.set(getStr(R.string.hint_type_ticket_num));
                        break;
                }
            }
        }

        if (isReplaceFeeMode()) {
            //替换金额模式，清空金额
            feeInputValue.set(null);
        } else {
            // The subtitle shows the payment discount plus moling, for example 2 and 0.3 give 2.3,
            // and is cleared when the sum is zero.
            BigDecimal realDisc = Calculate.create(payDiscVO.getDiscFee())
                    .add(payDiscVO.getMoLingFee()).bd();
            if (!MathUtil.eq(realDisc, BigDecimal.ZERO)) {
                secTitle.set("支付优惠: " + Formatter.formatFee(realDisc));
            } else {
                secTitle.set("");
            }

            if (emNeedPay != null) {
                logger.info("总优惠{}(其中支付方式优惠{}，抹零金额{})，还需支付{}",
                        Formatter.bdNoZero(realDisc), Formatter.bdNoZero(payDiscVO.getDiscFee()),
                        Formatter.bdNoZero(payDiscVO.getMoLingFee()), Formatter.bdNoZero(emNeedPay));

                BigDecimal destinyPay = emNeedPay;
                if (isPayOrder()) {
                    VipVO vipCardForPay = getVipCardForPay();
                    if (vipCardForPay != null) {
                        /**
                         * 会员卡余额或积分不足时，以卡内可用金额作为待支付金额
                         */
                        if (useNeedPayIgnoreBalance()) {
                            logger.info("是sz卡支付，填充待支付金额{}", Formatter.bdNoZero(emNeedPay));
                        } else {
                            boolean isPay19Code = "19".equals(payModeVO.getPayCode());
                            // Pay code "19" is capped by points and others by balance. For
                            // example, due 100 with balance 60 prefills 60, while a zero balance
                            // leaves 100 and discount cards keep the full due.
                            BigDecimal bdVipPayBaseOn = isPay19Code ? vipCardForPay.getPointFee() : vipCardForPay.getBalance();
                            if (MathUtil.mt(bdVipPayBaseOn, BigDecimal.ZERO)) {
                                if (MathUtil.mt(emNeedPay, bdVipPayBaseOn)) {
                                    destinyPay = bdVipPayBaseOn;
                                    logger.info("会员卡内{}有{}，不足以支付{}，已经纠正", isPay19Code ? "积分" : "余额", Formatter.bdNoZero(bdVipPayBaseOn), Formatter.bdNoZero(emNeedPay));
                                }
                            }
                        }
                    }
                }
                //更新面额
                feeInputValue.set(Formatter.bdNoZero(destinyPay));
            }
        }
        logger.debug("待支付金额{}", getInputFeeStr());
    }

    /**
     * The message carries this dialog's open time; every other payment dialog listening with a
     * different time dismisses itself.
     */
    private void finishOtherPaymentDialog() {
        Messenger.getDefault().send(Long.valueOf(showDialogTime), "PAYMENT_OTHER_DIALOG_DISMISS");
    }

    //余额支付的金额是否使用原始支付金额，忽视余额限制
    protected boolean useNeedPayIgnoreBalance() {
        // A missing mode counts as ignoring the balance; otherwise only pay code "20" with a CRM
        // flag and discountCard Y ignores it.
        if (payModeVO == null) {
            return true;
        }

        /**
         * 如果这个卡是折扣卡，则全部使用原始待支付，不考虑余额或者积分的可用
         */
        return "20".equalsIgnoreCase(payModeVO.getPayCode())
                && (isSzCrm() || isPowerCrm())
                && "Y".equalsIgnoreCase(payModeVO.getParam("discountCard"));
    }

    /**
     * Lazily ties the discount holder to the live order, so calls before the calculation finishes
     * or after dismiss use the view model's order.
     */
    protected OrderVO getOrder() {
        if (payDiscVO != null && payDiscVO.getOrderVO() == null) {
            payDiscVO.setOrderVO(viewModel.getOrderVo());
        }
        return payDiscVO == null ? viewModel.getOrderVo() : payDiscVO.getOrderVO();
    }

    /**
     * An empty amount or type "06" focuses the fee edit; otherwise the code edit, or the fee edit
     * without one, gets its text selected for overwrite.
     */
    private void focusEdit() {
        if (showFeeEdit.get()) {
            if (TextUtils.isEmpty(getInputFeeStr())) {
                focusView(b.feeEdit);
            } else {
                if ("06".equals(payModeVO.getTypeCode())) {
                    focusView(b.feeEdit);
                } else {
                    if (showCodeEdit.get()) {
                        selectedAll(b.payCode);
                    } else {
                        selectedAll(b.feeEdit);
                    }
                }
            }
        } else {
            focusView(b.payCode);
        }
    }

    private void calPaymentDisc(SimpleCallback callback) {
        if (callback == null) {
            throw new NullPointerException("callback is marked non-null but is null");
        }
        // In replace-fee mode nothing is calculated: loading is cleared and the callback runs at once.
        if (isReplaceFeeMode()) {
            /**
             * 增值/储值单，相当于一个虚拟单据，因此不计算支付优惠
             */
            logger.debug("增值/储值订单，没金额，不查询支付优惠");
            loading.set(false);
            callback.call(true, null);
            return;
        }
        // Clearing first means getOrder uses the live order while the calculation runs.
        payDiscVO = null;
        logger.debug("即将计算支付方式优惠");
        loading.set(true);
        // If the pay service returns null, nothing is emitted and completion still runs the
        // callback, so checkPayDisc builds a zero discount.
        Observable.create(o -> {
            /**
             * 复制一份，防止后面有钱的改变
             */
            OrderVO orderVO = GsonUtil.copy(viewModel.getOrderVo());
            logger.debug("计算支付方式优惠使用订单副本{}", orderVO);
            PayReq payReq = new PayReq();
            payReq.setTotalFee(orderVO.getNeedPay());
            payReq.setPayCode(payModeVO.getPayCode());
            PayDiscVO payDiscVO = Services.getInstance().getPayService().calcPayDisc(orderVO, payReq);
            if (payDiscVO != null) {
                o.onNext(payDiscVO);
            }
            o.onComplete();
        }).compose(RxUtils.exceptionTransformer())
                .compose(RxUtils.schedulersTransformer())
                .subscribe(result -> {
                            payDiscVO = (PayDiscVO) result;
                        }, throwable -> {
                            logger.error("计算支付方式优惠异常", throwable);
                            loading.set(false);
                            callback.call(false, null);
                        }, () -> {
                            loading.set(false);
                            callback.call(true, null);
                        }
                );
    }

    /**
     * Cancelling only unlocks the dialog and no callback runs; confirming passes the entered PIN
     * as the result.
     */
    private void showPinDialog(String title, SimpleCallback callback) {
        NumInputDialog dialog = new NumInputDialog(getContext(), new NumInputDialog.SimpleDialogResult() {
            @Override
            public void doConfirm(NumInputDialog dialog, String result) {
                callback.call(true, result);
            }

            @Override
            public void doCancel() {
                loading.set(false);
            }
        });
        dialog.cardPwdInput(title, getStr(R.string.hint_input_pwd_auth));
        dialog.show();
    }

    private void autoEnableBtnDelay() {
        //防止重复点击，2秒后恢复
        btnSureEnable.set(false);
        // Runs on RxJava's computation scheduler because no scheduler is given here.
        Single.just(1).delay(2, TimeUnit.SECONDS).subscribe(integer -> btnSureEnable.set(true));
    }

    @Override
    public void autoTip(String tip) {
        super.autoTip(tip);
    }

    /**
     * Lets a subclass accept an empty code in both doEnter and doPayOrRefund.
     */
    public void payCodeCanEmpty() {
        ignorePayCodeEmpty = true;
    }

    @Override
    public View[] focusableViewsUpDown() {
        return focusUpDnView;
    }


    /**
     * 监听键盘事件，主要是拦截重新输入
     *
     * @param keyCode 当前传递进来的key
     * @param event   回调的事件
     * @return 返回boolean表示是否拦截，true拦截，false不拦截
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While loading, Enter keys are consumed so nothing new is submitted; any key bound to
        // action "03" still triggers the face command, which checks its own setting.
        if (loading.get()) {
            //如果在加载中，禁止按键
            if (keyCode == KeyEvent.KEYCODE_ENTER
                    || keyCode == KeyEvent.KEYCODE_NUMPAD_ENTER) {
                return true;
            }
        }
        String keyCodeAction = KeypadAction.getKeyBindAction(keyCode);
        if ("03".equals(keyCodeAction)) {
            facePayOnClickCommand.execute();
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void dismiss() {
        try {
            // The finally block runs the bus notices, unregistering and payDiscVO reset even if
            // the secondary display calls throw. Without it, a failing display could leave this
            // dialog subscribed to bus messages.
            if ("03".equals(payModeVO.getPayCode())) {
                /**
                 * 支付弹窗关闭，通知公屏关闭刷脸等待
                 */
                BaseApp.getSecDisplayService().hideFacePay();
                if (needHidePayTips) {
                    BaseApp.getSecDisplayService().hidePaying();
                }
            }
        } catch (Exception ignored) {
        } finally {
            //销毁清空读取码的功能
            SPUtils.getOrderInstance().remove("AUTO_CHECK_AND_PAY_CODE");
            Messenger.getDefault().sendNoMsg("ORDER_DELA_OR_PAYMENT_CLOSE");
            Messenger.getDefault().sendNoMsg("PAYMENT_DIALOG_DISMISS");
            Messenger.getDefault().unregister(this);
            logger.info("支付弹窗关闭_{}", payModeVO.getPayName());
            payDiscVO = null;
            super.dismiss();
        }
    }

    /**
     * Set through oriRefundMode or for refunds with pay code "20"; sent in RefReq.
     */
    private boolean isOriRefund = false;

    private boolean isSaveChange = false;

    @Override
    public void onBackPressed() {
        // The system back key is ignored while a request is pending.
        if (loading.get()) {
            return;
        }
        super.onBackPressed();
    }

    /**
     * onFeeStrChange gets every raw amount change, doConfirm each non-null result after its
     * dialogs start, and onBack each page back.
     */
    public interface OnConfirmListener {

        void onFeeStrChange(String fee);

        void doConfirm(PayResultVO payResultVO);

        void onBack();
    }
}
