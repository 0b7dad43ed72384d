/*
 * Drives a bank-terminal pay and refund page. init reads the supported modes of pay mode "70" to
 * choose which entry buttons to show. calPaymentDisc loads the pay mode for payCode, fetches the
 * payment discount, fills the amount fields, and then sets up the decimal scale, the maximum
 * amount and a validator on the amount field. doPay takes the terminal's trade result and builds a
 * PayReq or a RefReq, then submits it through the inherited doPay. orderPayCallback copies bank
 * fields onto the saved pay entry, and orderSaveResultCallback clears loading and broadcasts the
 * outcome. The shared loading flag blocks closing, scanning, swiping and re-entry into
 * calPaymentDisc while work is pending, and view actions go out through the single-live events in
 * uc.
 */
package com.zaldarel.szpos.viewmodel.pay.bankpay;

import android.app.Application;
import android.text.TextUtils;
import android.webkit.ValueCallback;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.zaldarel.szpos.AppLife;
import com.zaldarel.szpos.data.vo.OrderPayVO;
import com.zaldarel.szpos.data.vo.OrderVO;
import com.zaldarel.szpos.data.vo.PayModeVO;
import com.zaldarel.szpos.services.Services;
import com.zaldarel.szpos.services.disc.vo.PayDiscVO;
import com.zaldarel.szpos.services.paysvc.obj.PayReq;
import com.zaldarel.szpos.services.paysvc.obj.RefReq;
import com.zaldarel.szpos.tool.APPConstance;
import com.zaldarel.szpos.tool.Formatter;
import com.zaldarel.szpos.tool.GsonUtil;
import com.zaldarel.szpos.tool.R;
import com.zaldarel.szpos.tool.RxUtils;
import com.zaldarel.szpos.tool.SPUtils;
import com.zaldarel.szpos.tool.bus.Messenger;
import com.zaldarel.szpos.tool.bus.SingleLiveEvent;
import com.zaldarel.szpos.tool.command.BindingCommand;
import com.zaldarel.szpos.utils.Calculate;
import com.zaldarel.szpos.utils.MathUtil;
import com.zaldarel.szpos.utils.Randoms;
import com.zaldarel.szpos.viewmodel.pay.PayAndRefundViewModel;
import com.zaldarel.szpos.vo.PayResultVO;
import com.zaldarel.szpos.vo.bank.boc.BocBankShijiTradeResultVO;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;

import java.math.BigDecimal;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.slf4j.LoggerFactory;

/**
 * 石基中行支付
 */
public class PdaBocBankPayViewModel extends PayAndRefundViewModel {
    /**
     * 支付备注标记
     */
    private final String oriDataTag = "MultData=";
    /**
     * Set by calPaymentDisc from payCode, or by doPay when still null; the amount watcher and
     * feeValid both call methods on it, so it must be set before either runs.
     */
    public PayModeVO payMode;
    /**
     * Busy flag shared by the whole page: set before submitting to the core and while discounts
     * load, and checked by calPaymentDisc, the close, scan and swipe commands and
     * scanClickCommand.
     */
    public ObservableBoolean loading = new ObservableBoolean(false);
    public ObservableField<String> loadingTxt = new ObservableField<>();
    public ObservableInt focusPosition = new ObservableInt(0);

    public ObservableBoolean showCodeEdit = new ObservableBoolean(false);
    /**
     * Written by init from the supportPaymentMode parameter; showNfcBtn below is driven the same
     * way.
     */
    public ObservableBoolean showScanBtn = new ObservableBoolean(false);
    public ObservableBoolean showNfcBtn = new ObservableBoolean(false);
    /**
     * Cleared for three seconds by autoEnableBtnDelay after each scan, swipe or query tap so
     * repeated taps are ignored.
     */
    public ObservableBoolean btnSureEnable = new ObservableBoolean(true);
    /**
     * label of code's edit
     */
    public ObservableField<String> labelCodeEdit = new ObservableField<>("");
    /**
     * 金额输入
     */
    public ObservableField<String> feeInputValue = new ObservableField<>("");
    /**
     * 支付码输入
     */
    public ObservableField<String> payCodeInputValue = new ObservableField<>("");
    /**
     * hint of code's edit
     */
    public ObservableField<String> hintCodeEdit = new ObservableField<>("");
    /**
     * 金额
     */
    public ObservableField<String> actualFeeStr = new ObservableField<>("");
    /**
     * 支付方式
     */
    public ObservableField<String> title = new ObservableField<>("");

    /**
     * Stays empty unless discount plus rounding is non-zero.
     */
    public ObservableField<String> secTitle = new ObservableField<>("");
    /**
     * 支付优惠信息
     */
    public PayDiscVO payDiscVO;
    /**
     * 小数点位数
     */
    private int scale = 2;
    /**
     * Absolute value of the discount's pay fee; it is the upper bound for entered amounts unless
     * the order is a VAS order or the mode allows change.
     */
    public BigDecimal emNeedPay;
    /**
     * Computed once from the maxOrderAmount device setting; only enforced for non-cash modes, and
     * only when it is greater than zero.
     */
    private BigDecimal maxValue;
    /**
     * When true, calPaymentDisc stops after setting the title, so no amount, discount or watcher
     * is set up.
     */
    public boolean replaceFeeMode;
    /**
     * Read by calPaymentDisc to look up payMode; doPay sets it to "60" only when payMode is still
     * null.
     */
    public String payCode;
    public UIChangeObservable uc = new UIChangeObservable();
    /**
     * Trade result from the terminal, kept from doPay until reset so both callbacks and
     * getAuthCodeForRefund can read it.
     */
    private BocBankShijiTradeResultVO bankPayResultVO;
    /**
     * 支付结束
     */
    public boolean payDone;

    public PdaBocBankPayViewModel(Application application) {
        super(application);
    }

    public void init() {
        // A random three-digit suffix tells log lines of separate instances apart.
        logger = LoggerFactory.getLogger(getClass() + "_" + Randoms.getRandomNum(3));
        addSubscribe(Observable.create(emitter -> {
            PayModeVO vo = Services.getInstance().getPayService().getPayMode("70");
            String mode = vo != null ? vo.getParam("supportPaymentMode") : null;
            // No config row or an empty parameter shows both buttons; otherwise plain substring
            // tests decide, so "scan,swipe" shows both and "scan" shows only the scan button.
            if (TextUtils.isEmpty(mode)) {
                showScanBtn.set(true);
                showNfcBtn.set(true);
            } else {
                showScanBtn.set(mode.contains("scan"));
                showNfcBtn.set(mode.contains("swipe"));
            }
            emitter.onComplete();
        }).compose(RxUtils.exceptionTransformer()).compose(RxUtils.schedulersTransformer()).subscribe());
    }


    @Override
    public void reset() {
        // Clears only the bank result; payMode, amounts and payDone keep their values.
        bankPayResultVO = null;
    }

    /**
     * 初始计算 最大值 与 小数点位数
     */
    private void initMax() {
        // Computes the decimal scale used by the amount checks; a negative rounding length from
        // the formatter means it must fall back to 1 for cash code "01" or to the amountCot device
        // setting otherwise.
        addSubscribe(Observable.create(emitter -> {
            //小数点位数
            scale = Formatter.getMolingLength(payMode);
            if (scale < 0) {
                //现金抹零精度为 1 角
                if ("01".equals(payMode.getPayCode())) {
                    scale = 1;
                } else {
                    scale = getDevConfig().getInt("amountCot");
                }
            }
            // Guarded so the limit is read from config only the first time.
            if (maxValue == null) {
                maxValue = Calculate.create(getDevConfig().getInt("maxOrderAmount")).bd().stripTrailingZeros();
            }
            emitter.onComplete();
        }).compose(RxUtils.exceptionTransformer()).compose(RxUtils.schedulersTransformer()).subscribe());
    }


    /**
     * success chooses the direction: true submits a payment, false a refund, both built from the
     * same terminal result and both answered through orderPayCallback.
     */
    public void doPay(boolean success, OrderVO vo, BocBankShijiTradeResultVO resultVO) {
        try {
            if (payMode == null) {
                payCode = "60";
                payMode = Services.getInstance().getPayService().getPayMode(payCode);
            }
            setOrderVo(vo);
            this.bankPayResultVO = resultVO;
            // With no result nothing is submitted and loading is never set, so the page stays
            // usable.
            if (this.bankPayResultVO == null) {
                autoTipForView(getStr(R.string.got_err_call_staff));
                return;
            }
            // From here loading stays true until orderSaveResultCallback or the catch below clears it.
            loading.set(true);
            if (success) {
                logger.info("即将进行支付");
                PayReq payReq = new PayReq();
                payReq.setPayComplete(true);
                payReq.setTotalFee(this.bankPayResultVO.getDealFee());
                payReq.setPayCode(payCode);
                payReq.setPosNo(AppLife.getInstance().getPosNo());
                payReq.setCasherCode(SPUtils.getCasherVO(logger).getCasherCode());
                // Overwrites the payCode set a few lines above, so the request carries the code of
                // payMode.
                payReq.setPayCode(payMode.getPayCode());
                payReq.setTransSeq(this.bankPayResultVO.getChannelTxnNo());
                //中行调用刷卡和扫码时的支付参数
                payReq.setAuthCode(getAuthCodeForRefund());
                payReq.setRemark(this.bankPayResultVO.getRemark());
                payReq.setSwipingCard(this.bankPayResultVO.isSweepCard());
                logger.debug("支付参数={}", GsonUtil.toStr(payReq));
                // The refund slot is null here; the refund branch below passes null for the PayReq
                // instead.
                doPay(getOrderVo(), payMode, payReq, null, orderPayCallback);
            } else {
                logger.info("即将进行退款");
                RefReq refReq = new RefReq();
                refReq.setRefundComplete(true);
                refReq.setRefundFee(this.bankPayResultVO.getDealFee());
                refReq.setPayCode(payCode);
                // A refund maps the channel transaction number to the auth code, the merchant ID
                // to the pay card and the platform transaction number to the pay sequence.
                refReq.setAutCode(this.bankPayResultVO.getChannelTxnNo());
                refReq.setPayCard(this.bankPayResultVO.getMerchantID());
                refReq.setPaySeq(this.bankPayResultVO.getPlatformTxnNo());
                refReq.setRemark(this.bankPayResultVO.getRemark());
                refReq.setCasherCode(SPUtils.getCasherVO(logger).getCasherCode());
                logger.debug("退款参数={}", GsonUtil.toStr(refReq));
                doPay(getOrderVo(), payMode, null, refReq, orderPayCallback);
            }
        } catch (Exception e) {
            // Reached only if building or submitting throws; loading is cleared here because
            // neither callback will run.
            logger.error("石基中行支付完成，提交pos支付时异常", e);
            loading.set(false);
            autoTipForView(getStr(R.string.got_err_call_staff));
        }
    }

    /**
     * 获取授权码
     */
    private String getAuthCodeForRefund() {
        if (bankPayResultVO == null) {
            return null;
        }
        // Returns null before any result arrives, and it is called from doPay and from
        // orderPayCallback.
        return bankPayResultVO.isSweepCard() ? bankPayResultVO.getSweepCardAuthCodeForRefund() : bankPayResultVO.getChannelTxnNo();
    }

    /**
     * 支付结果的一个回调
     */
    private final ValueCallback<PayResultVO> orderPayCallback = new ValueCallback<PayResultVO>() {
        @Override
        public void onReceiveValue(PayResultVO value) {
            logger.info("orderPayCallback boc");
            //设置orderPay字段
            if (value != null) {
                // Any failure while patching is only logged; the save below still runs with the
                // unpatched value.
                try {
                    List<OrderPayVO> orderPayVOS = value.getOrder().getPayList();
                    if (!orderPayVOS.isEmpty()) {
                        OrderPayVO orderPayVO = orderPayVOS.get(orderPayVOS.size() - 1);
                        orderPayVO.setAuthCode(getAuthCodeForRefund());
                        orderPayVO.setPayReq(whichOne(bankPayResultVO.getMerchantTxnNo(), bankPayResultVO.getPlatformTxnNo()));
                        orderPayVO.setPaySeq(whichOne(bankPayResultVO.getPlatformTxnNo(), bankPayResultVO.getChannelTxnRrn()));
                        orderPayVO.setPayCard(bankPayResultVO.getMerchantID());
                        //透传码+支付渠道
                        orderPayVO.setBankTrust(true);
                        orderPayVO.setChanCode(bankPayResultVO.getChanCodeStr());
                        orderPayVO.setChanName(bankPayResultVO.getChanNameStr());
                        //备注区分支付-退款，退款不设置remark
                        if (bankPayResultVO.isPay()) {
                            // 支付 MultData=xxxxxx
                            orderPayVO.setRemark(oriDataTag + bankPayResultVO.getMultData());
                        }
                        logger.info("已经更新 OrderPay");
                    }
                } catch (Exception e) {
                    logger.error("提交pos支付结束，设置orderPay字段异常", e);
                }
            }
            // Always reached, even when value is null, so orderSaveResultCallback always gets a
            // chance to clear loading.
            playAudioAndSavePayResult(value, orderSaveResultCallback);
        }
    };

    /**
     * 保存结果
     */
    private final ValueCallback<PayResultVO> orderSaveResultCallback = new ValueCallback<PayResultVO>() {
        @Override
        public void onReceiveValue(PayResultVO value) {
            logger.info("银行支付/退款后，提交核心包支付，结果：{}", GsonUtil.toStr(value));
            // Must come before closeOnClickCommand.execute, which returns early with a hold-on tip
            // while loading is true.
            loading.set(false);
            if (value != null && value.isSuc()) {
                payDone = true;
                logger.info("即将关闭银行支付页，并通知支付结果");
                closeOnClickCommand.execute();
                // The result goes out under two message tokens, one after the other, so listeners
                // on either are told.
                Messenger.getDefault().send(value, "PDA_BANK_PAY_ORDER_SAVE_RESULT");
                logger.info("已经保存，通知关闭弹窗");
                Messenger.getDefault().send(value, "HM_BANK_PAY_SUC");
            } else {
                logger.error("保存支付结果失败");
                autoTipForView(getStr(R.string.got_err_call_staff));
            }
        }
    };

    /**
     * 计算支付优惠
     */
    public void calPaymentDisc() {
        //支付方式名称
        payMode = Services.getInstance().getPayService().getPayMode(payCode);
        title.set(payMode.getPayName());

        if (replaceFeeMode) {
            logger.debug("增值/储值订单，没金额，不查询支付优惠");
            return;
        }

        // Prevents a second discount request while one is pending; the first one's completion
        // still finishes setup.
        if (loading.get()) {
            return;
        }
        loading.set(true);
        addSubscribe(Observable.create(emitter -> {
            PayReq req = new PayReq();
            req.setTotalFee(getOrder().getNeedPay());
            req.setPayCode(payMode.getPayCode());
            PayDiscVO vo = Services.getInstance().getPayService().calcPayDisc(getOrder(), req);
            // A null discount emits nothing, so payDiscVO keeps any previous value and the
            // completion step below fills in defaults.
            if (vo != null) {
                emitter.onNext(vo);
            }
            emitter.onComplete();
        }).compose(RxUtils.exceptionTransformer()).compose(RxUtils.schedulersTransformer()).subscribe(vo -> {
            // The cast is needed because the Observable is created without a type.
            payDiscVO = (PayDiscVO) vo;
        }, throwable -> {
            // On error loading is cleared but the amount fields, limit and watcher are not set up.
            logger.error("计算支付优惠异常", throwable);
            loading.set(false);
        }, () -> {
            loading.set(false);
            if (payDiscVO == null) {
                payDiscVO = new PayDiscVO();
                payDiscVO.setDiscFee(BigDecimal.ZERO);
                payDiscVO.setMoLingFee(BigDecimal.ZERO);
            }
            if (payDiscVO.getOrderVO() == null) {
                payDiscVO.setOrderVO(getOrderVo());
            }
            // Without a pay fee from the discount service the order's need-pay amount is used.
            if (payDiscVO.getPayFee() == null) {
                payDiscVO.setPayFee(getOrder().getNeedPay());
            }
            // abs turns a negative fee such as -12.50 into 12.50, so the displayed and input
            // values are always non-negative.
            emNeedPay = payDiscVO.getPayFee().abs();
            actualFeeStr.set(Formatter.formatFee(emNeedPay));
            feeInputValue.set(Formatter.bdNoZero(emNeedPay));
            //计算支付优惠
            if (!replaceFeeMode) {
                // For example, a discount of 1.00 plus rounding of 0.20 gives 1.20, shown as the
                // second title; a total of zero leaves secTitle unchanged.
                BigDecimal disAndMoling = Calculate.create(payDiscVO.getDiscFee()).add(payDiscVO.getMoLingFee()).bd();
                if (!MathUtil.eq(disAndMoling, BigDecimal.ZERO)) {
                    //计算优惠金额
                    String disc = "支付优惠: " + Formatter.formatFee(disAndMoling);
                    secTitle.set(disc);
                }
            }
            initMax();
            initWatcher();
        }));
    }

    /**
     * Checks the amount field after every change and returns at the first rule broken, either
     * correcting the text, asking the view to delete or select it, or just showing a tip.
     */
    private void initWatcher() {
        //输入框的变化
        feeInputValue.addOnPropertyChangedCallback(new androidx.databinding.Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(androidx.databinding.Observable sender, int propertyId) {
                String s = feeInputValue.get();
                if (TextUtils.isEmpty(s)) {
                    return;
                }

                // With scale 0 any decimal point is removed from the field at once.
                if (scale == 0) {
                    //不能输入小数点
                    if (s.contains(".")) {
                        editDelete();
                        autoTipForView("不能输入小数");
                        return;
                    }
                }

                //小数点
                if (".".equals(s)) {
                    // A lone "." becomes "0.", which itself fires this callback again and then
                    // passes.
                    feeInputValue.set("0.");
                    setSelection();
                    return;
                }

                //首位0
                if (s.startsWith("0") && s.length() > 1 && !s.startsWith("0.")) {
                    feeInputValue.set(s.substring(1));
                    setSelection();
                    return;
                }

                try {
                    //小数点个数
                    int pCount = s.length() - s.replaceAll("\\.", "").length();
                    if (pCount > 1) {
                        editDelete();
                        autoTipForView(String.format("小数点不能超过%1$s个", 1));
                        return;
                    }

                    //小数位数
                    boolean moreScale = false;
                    if (s.contains(".")) {
                        int cIndex = s.indexOf(".");
                        // With scale 2, "12.345" has its point at index 2 and 2 + 3 = 5 < 6, so it
                        // has too many decimals; "12.34" gives 5 < 5, false, and passes.
                        if (cIndex + (scale + 1) < s.length()) {
                            moreScale = true;
                        }
                    }
                    if (moreScale) {
                        editDelete();
                        autoTipForView(String.format("最多%1$s位小数", scale));
                        return;
                    }

                    //小数点结尾或者非小数点结尾
                    boolean dOEnd = s.endsWith(".");
                    boolean nums = Formatter.isMoney(s);

                    // A trailing point is allowed while typing, so "12." passes here even though
                    // it is not yet a valid amount.
                    if (!dOEnd && !nums) {
                        autoTipForView("金额格式错误");
                        return;
                    }

                    //现金金额过大
                    if ("01".equals(payMode.getPayCode())) {
                        //现金金额远大于待支付金额
                        String afterFee = Formatter.afterMolingStr(emNeedPay, payMode, 1);
                        BigDecimal diff = Calculate.create(s).sub(afterFee).bd();
                        if (MathUtil.mtEq(diff, Calculate.create(100).bd())) {
                            autoTipForView("现金金额远大于待支付金额，请检查", APPConstance.NoticeIcon.WARN);
                            selectedAll();
                            return;
                        }
                    } else {
                        //不能超过最大场景金额
                        if (MathUtil.mt(maxValue, BigDecimal.ZERO)) {
                            //不能超过最大金额
                            if (MathUtil.mt(Calculate.create(s).bd(), maxValue)) {
                                editDelete();
                                autoTipForView("不能大于 " + Formatter.bdNoZero(maxValue));
                                return;
                            }
                        }
                    }
                    //不能大于剩余待支付金额
                    if (!isVasOrder() && !payMode.isCanChange() && emNeedPay != null &&
                            MathUtil.mt(Calculate.create(s).bd(), emNeedPay.abs())) {
                        autoTipForView("不能大于剩余待支付金额"
                                + Formatter.bdNoZero(emNeedPay.abs()), APPConstance.NoticeIcon.WARN);
                        selectedAll();
                        return;
                    }
                } catch (Exception e) {
                    // A parse failure is only printed; the text stays as typed.
                    e.printStackTrace();
                }
            }
        });
    }




    /**
     * 数值是否能够提交支付
     */
    public boolean feeValid() {
        String s = feeInputValue.get();
        if (TextUtils.isEmpty(s)) {
            return false;
        }

        //验证金额
        //格式验证
        if (!Formatter.isMoney(s)) {
            autoTipForView("金额格式错误");
            return false;
        }

        //金额是0，不能支付
        if (MathUtil.ltEq(Calculate.create(s).bd(), BigDecimal.ZERO)) {
            autoTipForView("金额需大于0");
            return false;
        }

        //精度验证
        if (s.contains(".")) {
            if (scale == 0) {
                autoTipForView("不能输入小数");
                return false;
            }

            //小数位数
            boolean moreScale = false;
            // Always true here, since this is inside the outer contains check; the scale
            // arithmetic matches the watcher's.
            if (s.contains(".")) {
                int cIndex = s.indexOf(".");
                if (cIndex + (scale + 1) < s.length()) {
                    moreScale = true;
                }
            }
            if (moreScale) {
                autoTipForView(String.format("最多%1$s位小数", scale));
                return false;
            }
        }

        //现金金额不能大于
        if ("01".equals(payMode.getPayCode())) {
            //现金金额远大于待支付金额
            String afterFee = Formatter.afterMolingStr(emNeedPay, payMode, 1);
            BigDecimal diff = Calculate.create(s).sub(afterFee).bd();
            if (MathUtil.mtEq(diff, Calculate.create(100).bd())) {
                autoTipForView("现金金额远大于待支付金额，请检查", APPConstance.NoticeIcon.WARN);
                selectedAll();
                return false;
            }
        } else {
            //不能超过最大场景金额
            if (MathUtil.mt(maxValue, BigDecimal.ZERO)) {
                //不能超过最大金额
                if (MathUtil.mt(Calculate.create(s).bd(), maxValue)) {
                    autoTipForView("金额不能大于 " + Formatter.bdNoZero(maxValue));
                    return false;
                }
            }
        }

        //不能大于剩余待支付金额
        if (!isVasOrder() && !payMode.isCanChange() && emNeedPay != null &&
                MathUtil.mt(Calculate.create(s).bd(), emNeedPay.abs())) {
            autoTipForView("不能大于剩余待支付金额"
                    + Formatter.bdNoZero(emNeedPay.abs()), APPConstance.NoticeIcon.WARN);
            selectedAll();
            return false;
        }


        return true;
    }

    /**
     * Prefers the order carried by the discount result, falling back to the order set on the base
     * model before any discount has loaded.
     */
    public OrderVO getOrder() {
        if (payDiscVO == null) {
            return getOrderVo();
        }
        return payDiscVO.getOrderVO();
    }

    /**
     * Ignored while loading, with no tip shown, unlike the scan and swipe commands below.
     */
    public BindingCommand scanClickCommand = new BindingCommand(() -> {
        if (!loading.get()) {
            uc.cameraScanCode.call();
        }
    });

    private void setSelection() {
        uc.setSelection.call();
    }

    private void editDelete() {
        uc.editDelete.call();
    }

    private void selectedAll() {
        uc.selectedAll.call();
    }

    /**
     * 关闭此页
     */
    public BindingCommand<Void> closeOnClickCommand = new BindingCommand<>(() -> {
        if (loading.get()) {
            autoTipForView(getStr(R.string.tip_hold_on));
            return;
        }
        uc.closePage.call();
    });

    /**
     * Blocked while loading or within the three-second lock left by the previous tap; otherwise
     * starts a new lock and asks the view to start a scan payment.
     */
    public BindingCommand<Void> scanOnClickCommand = new BindingCommand<>(() -> {
        if (loading.get() || !btnSureEnable.get()) {
            autoTipForView(getStr(R.string.tip_hold_on));
            return;
        }
        autoEnableBtnDelay();
        uc.scanPay.call();
    });

    /**
     * Same guard and lock as scan, but asks the view to start a card swipe.
     */
    public BindingCommand<Void> swipeOnClickCommand = new BindingCommand<>(() -> {
        if (loading.get() || !btnSureEnable.get()) {
            autoTipForView(getStr(R.string.tip_hold_on));
            return;
        }
        autoEnableBtnDelay();
        uc.swipePay.call();
    });

    /**
     * Not blocked by loading or by an active lock; it only starts a new three-second lock before
     * asking the view to query the latest order.
     */
    public BindingCommand<Void> queryLatestOrderOnClickCommand = new BindingCommand<>(() -> {
        autoEnableBtnDelay();
        uc.queryLatestOrder.call();
    });

    /**
     * Sets loading too, so a visible loading tip also blocks the guarded commands until hideLoad.
     */
    public void showLoad(String tip) {
        loadingTxt.set(tip);
        loading.set(true);
    }

    public void hideLoad() {
        loadingTxt.set(null);
        loading.set(false);
    }

    /**
     * Single.delay emits on RxJava's computation scheduler by default, so the button comes back
     * three seconds later from a background thread.
     */
    private void autoEnableBtnDelay() {
        btnSureEnable.set(false);
        Single.just(1).delay(3, TimeUnit.SECONDS).subscribe(i -> {
            btnSureEnable.set(true);
        });
    }

    /**
     * One-shot events the view observes to scan, swipe, query, close the page, move the cursor,
     * delete the last input, select all the text, or open the camera scanner.
     */
    public class UIChangeObservable {
        public SingleLiveEvent scanPay = new SingleLiveEvent();
        public SingleLiveEvent swipePay = new SingleLiveEvent();
        public SingleLiveEvent queryLatestOrder = new SingleLiveEvent();
        public SingleLiveEvent closePage = new SingleLiveEvent();
        public SingleLiveEvent setSelection = new SingleLiveEvent();
        public SingleLiveEvent editDelete = new SingleLiveEvent();
        public SingleLiveEvent selectedAll = new SingleLiveEvent();
        public SingleLiveEvent cameraScanCode = new SingleLiveEvent();
    }
}
