/*
 * Runs the self-checkout payment screen. It loads print, e-receipt and face-pay settings from the
 * device config, then takes the scanned or typed code and routes it by the selected payModeVO. The
 * routes are a third-party ticket, card or direct-pay flow, a CRM or POS ticket query, or the
 * generic pay(). Each remote call runs as an RxJava job and reports back through its callbacks.
 * Paths that send a payment finish in getPayResult(), which saves the order once nothing is left
 * to pay, and then gotPayResult(), which updates fees, the payment list and the outcome; a full
 * payment goes on to printing and the auto-close countdown. The shared state is AppCons.selfOrder,
 * the paying and paySuc flags that block re-entry, and the uc events the view observes, so
 * payModeVO and the order must be set before payJudge() runs.
 */
package com.zaldarel.szpos.viewmodel.pay;

import android.app.Application;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableList;

import com.zaldarel.szpos.AppLife;
import com.zaldarel.szpos.BaseApp;
import com.zaldarel.szpos.base.BaseViewModel;
import com.zaldarel.szpos.data.crmvo.VipVO;
import com.zaldarel.szpos.data.vo.AuthCardVO;
import com.zaldarel.szpos.data.vo.DevConfVO;
import com.zaldarel.szpos.data.vo.LogVO;
import com.zaldarel.szpos.data.vo.OrderPayVO;
import com.zaldarel.szpos.data.vo.OrderPluSkuVO;
import com.zaldarel.szpos.data.vo.OrderVO;
import com.zaldarel.szpos.data.vo.PayModeVO;
import com.zaldarel.szpos.data.vo.SaveOrderResultVO;
import com.zaldarel.szpos.facepay.FacePayChannel;
import com.zaldarel.szpos.iot.IotPayUtil;
import com.zaldarel.szpos.life.AppCons;
import com.zaldarel.szpos.services.Services;
import com.zaldarel.szpos.services.crm.CrmRes;
import com.zaldarel.szpos.services.crm.TicketVO;
import com.zaldarel.szpos.services.paysvc.PayService;
import com.zaldarel.szpos.services.paysvc.obj.PayReq;
import com.zaldarel.szpos.services.paysvc.obj.PayResult;
import com.zaldarel.szpos.services.ticket.res.TicketQueryRes;
import com.zaldarel.szpos.services.tripartite.TripartiteServices;
import com.zaldarel.szpos.services.tripartite.vo.TripartiteSearchVO;
import com.zaldarel.szpos.tool.APPConstance;
import com.zaldarel.szpos.tool.BR;
import com.zaldarel.szpos.tool.Formatter;
import com.zaldarel.szpos.tool.GsonUtil;
import com.zaldarel.szpos.tool.R;
import com.zaldarel.szpos.tool.RxUtils;
import com.zaldarel.szpos.tool.SPUtils;
import com.zaldarel.szpos.tool.SZAudio;
import com.zaldarel.szpos.tool.SZPrinter;
import com.zaldarel.szpos.tool.SimpleCallback;
import com.zaldarel.szpos.tool.Utils;
import com.zaldarel.szpos.tool.bus.Messenger;
import com.zaldarel.szpos.tool.bus.SingleLiveEvent;
import com.zaldarel.szpos.tool.command.BindingCommand;
import com.zaldarel.szpos.tool.net.ExceptionHandle;
import com.zaldarel.szpos.utils.Calculate;
import com.zaldarel.szpos.utils.MathUtil;
import com.zaldarel.szpos.utils.Randoms;
import com.zaldarel.szpos.utils.collections.Lists;
import com.zaldarel.szpos.vo.FaceScanResult;
import com.zaldarel.szpos.vo.PayInfoVo;
import com.zaldarel.szpos.vo.PayResultVO;
import com.zaldarel.szpos.vo.SelfDataVO;
import com.zaldarel.szpos.vo.TipMsgVo;
import com.tencent.bugly.crashreport.BuglyLog;
import com.tencent.bugly.crashreport.CrashReport;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class SelfPayViewModel extends BaseViewModel {
    private static final String TAG = "SelfPayViewModel";
    //支付列表
    public final ObservableList<SelfPayInfoItemViewModel> listPayAndRefund = new ObservableArrayList<>();
    public ItemBinding<SelfPayInfoItemViewModel> itemBindingPayAndRefund = ItemBinding.of(BR.item, R.layout.item_pay_info);

    //扫码输入框
    public ObservableField<String> inputCode = new ObservableField<>("");
    //刷脸支付渠道
    public FacePayChannel facePayChannel = null;
    /**
     * Filled once in initConfig from the scan pay mode's icon list; getPaymentIco reads it by
     * position.
     */
    public List<String> paymentIconList = new ArrayList<>();//获取到的启用的支付方式
    public ObservableBoolean isRefundAndPayAllOrderDisc = new ObservableBoolean(true);
    /**
     * The pay mode chosen for this attempt. payJudge, pay, getPayResult and checkPaycodeForCardPay
     * read it without a null check, so it must be set first; reset() clears it.
     */
    public PayModeVO payModeVO;
    /**
     * Formatted amount still to pay. It is refreshed after a partial payment and, once the order
     * completes, replaced in showOrderDeal by the paid or actual fee.
     */
    public ObservableField<String> needPrice = new ObservableField<>();
    public ObservableInt qty = new ObservableInt(0);  //商品总件数
    public ObservableBoolean paySuc = new ObservableBoolean(false); //支付状态
    /**
     * Set from the order's actual fee compared with zero through MathUtil.mtEq.
     */
    public ObservableBoolean isPay = new ObservableBoolean(true); //实付金额大于等于零
    public ObservableBoolean facePayEnable = new ObservableBoolean(false);  //是否允许刷脸支付
    //获取自助支付页面关闭时间
    private int pageCloseCountdown = SPUtils.getSelfInstance().getInt("DONE_ORDER_COUNTDOWN", 5);
    /**
     * Read once at construction from the config prefs; later changes to the pref do not reach this
     * instance.
     */
    public ObservableBoolean scanAnimGuide = new ObservableBoolean(SPUtils.getConfigInstance().getBoolean("IS_SHUDAO_APP")); //是否显示扫码动画提示
    public ObservableBoolean showAdView = new ObservableBoolean(false);
    public ObservableField<String> facePayToken = new ObservableField<>();
    public ObservableField<String> totalFee = new ObservableField<>();
    public ObservableField<String> discountsFee = new ObservableField<>();
    /**
     * Sum of the actual fees of every payment row, recomputed on each showPayListInfo; it starts
     * as formatted zero so the view shows a value before any order is set.
     */
    public ObservableField<String> paidFee = new ObservableField<>(Formatter.configFeeStr(BigDecimal.ZERO));
    public ObservableBoolean showDiscFee = new ObservableBoolean(false);
    public ObservableBoolean discFeeNeg = new ObservableBoolean(false);
    public ObservableBoolean isShowInput = new ObservableBoolean(false);
    public ObservableBoolean isVip = new ObservableBoolean(false);
    public ObservableBoolean showKeyPadBtn = new ObservableBoolean(false);
    public ObservableBoolean showSwipeBtn = new ObservableBoolean(false);
    public ObservableField<Drawable> paymentIcon = new ObservableField<>();
    public ObservableField<String> isShowPayHint = new ObservableField<>();
    /**
     * Countdown value shown on screen. startPaidCloseTimer sets it to the full period,
     * SELF_PAID_COUNT_DOWN messages update it, and cancelPaidCloseTimer zeroes it.
     */
    public ObservableInt timer = new ObservableInt(0);
    public ObservableBoolean showTradeWaitingDialog = new ObservableBoolean(false);
    public ObservableField<String> payName = new ObservableField<>();
    public ObservableBoolean isShowPayModelImage = new ObservableBoolean(false);
    /**
     * Re-entry guard. It is set before every query or payment request and cleared in each success,
     * error or completion callback; payJudge, pay, queryTicket and queryPosTicket return at once
     * while it is true.
     */
    public ObservableBoolean paying = new ObservableBoolean(false);  //是否正在支付
    /**
     * Recomputed by checkFacePayVisible, but pay() and payJudge also force it true while a payment
     * is running.
     */
    public ObservableBoolean hideFacePay = new ObservableBoolean(false);  //是否屏蔽刷脸支付
    public ObservableBoolean showAcPswView = new ObservableBoolean(false);
    /**
     * Any non-empty value stretches the auto-close countdown through the listener in initListener;
     * null and empty values are ignored.
     */
    public ObservableField<String> prtErrMsg = new ObservableField<>();
    public ObservableBoolean printEnable = new ObservableBoolean(true); //是否打小票
    public ObservableBoolean eReceipt = new ObservableBoolean();     //是否显示电子小票二维码
    public ObservableField<String> eReceiptValue = new ObservableField<>();     //电子小票内容
    public ObservableField<String> orderNo = new ObservableField<>();
    /**
     * One-shot events the view subscribes to; the view model never touches views directly.
     */
    public UIChangeObservable uc = new UIChangeObservable();

    /**
     * Receipt lines from the save-order result. They are nulled after a successful print, so a
     * reprint fetches them again by orderNo.
     */
    private List<String> receiptList;
    /**
     * Trimmed input captured by payJudge for the third-party flows, which read it inside their
     * background jobs.
     */
    private String oApiInputStr;
    /**
     * Card found by the third-party card query. pay() uses it once, for type code 02 with an empty
     * input, and then nulls it so it cannot be charged twice.
     */
    public VipVO storedCardVipVo;
    /**
     * Password for third-party modes that require one. Null means not yet entered, so payJudge
     * asks for it; each third-party request clears it after copying it, so the next attempt asks
     * again.
     */
    public String userPsw;
    /**
     * The last paid result whose order save failed, kept so retrySaveOrder can save the same order
     * again.
     */
    private PayResultVO saveFailPayResultVO;

    public SelfPayViewModel(Application application) {
        super(application);
        // Cancelling first stops any countdown still running at app level and starts timer at 0
        // before the page shows.
        cancelPaidCloseTimer();
        initConfig();
        initListener();
        startAudioTip();
    }

    //打印出错时，延长关闭页面时间
    private void initListener() {
        // The callback fires on every set, including the null set by retryPrintClickCommand; the
        // empty check makes it react only to a real error message.
        prtErrMsg.addOnPropertyChangedCallback(new androidx.databinding.Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(androidx.databinding.Observable sender, int propertyId) {
                if (TextUtils.isEmpty(prtErrMsg.get())) {
                    return;
                }

                // For example, the default of 5 becomes 60, while a configured 90 stays 90; the
                // countdown then restarts with the new length.
                pageCloseCountdown = Math.max(pageCloseCountdown, 60);
                startPaidCloseTimer();
            }
        });

        //关闭自助支付界面
        Messenger.getDefault().register(this, "SELF_PAID_OPEN_HOME", () -> {
            uc.closePage.call();
        });

        // Keeps the on-screen timer in step with the ticks sent as SELF_PAID_COUNT_DOWN.
        Messenger.getDefault().register(this, "SELF_PAID_COUNT_DOWN", Integer.class, integer -> timer.set(integer));
    }

    private void initConfig() {
        // The config lookup runs through the shared scheduler transformer, and the job only
        // completes, so the subscriber does nothing on success; any failure is just logged and the
        // defaults of the fields stay in place.
        addSubscribe(Observable.create(emitter -> {
            DevConfVO devConf = getDevConfig();
            printEnable.set(devConf.isTrue("printStatus"));
            eReceipt.set(devConf.isTrue("showElectronicReceiptQRCode"));
            PayModeVO payModeVO = getScanPaymentVo();
            // Face pay can only be enabled when a scan pay mode exists, because getFacePaymentVo
            // copies its ERP and type codes.
            if (payModeVO != null) {
                paymentIconList.addAll(payModeVO.getShowPayIcons());
                facePayEnable.set(devConf.isTrue("isFaceScanPay"));
            }
            // Runs after the flags are loaded, so hideFacePay reflects the loaded face-pay
            // setting.
            checkFacePayVisible();
            emitter.onComplete();
        }).compose(RxUtils.exceptionTransformer())
                .compose(RxUtils.schedulersTransformer())
                .subscribe(o -> {
                    //nothing
                }, e -> logger.error("自助支付页面获取配置异常", e))
        );
    }

    //播报支付提示音
    private Disposable payAudioTip;

    public void startAudioTip() {
        stopAudioTip();
        // The first prompt plays after 20 seconds and then every 15. takeWhile checks paySuc on
        // each tick, so the stream ends at the first tick after success. stopAudioTip runs first
        // so only one prompt stream is ever active.
        payAudioTip = Observable.interval(20, 15, TimeUnit.SECONDS)
                .takeWhile(aLong -> !paySuc.get())
                .subscribeOn(Schedulers.io())
                .subscribe(l -> {
                    logger.info("播报:请完成支付");
                    SZAudio.playMp3(SZAudio.AudioRes.ad_pay_trouble_staff);
                }, e -> logger.error("支付提示播报异常", e));
    }

    private void stopAudioTip() {
        stopTask(payAudioTip);
    }

    public void startPaidCloseTimer() {
        // Cancelling first means a second call restarts the countdown from its full length instead
        // of stacking two timers.
        cancelPaidCloseTimer();
        uc.stopTitleBarCountdown.call();
        logger.info("开始关闭页面的倒计时");
        timer.set(pageCloseCountdown);
        BaseApp.getInstance().selfPaidCountDown(pageCloseCountdown);
        // With isCreatOrder on, the page also asks the view to go back to scanning for a cart
        // while the countdown runs.
        if (isConfTrue("isCreatOrder")) {
            uc.scanForCart.call();
        }
    }

    public void cancelPaidCloseTimer() {
        logger.info("停止关闭页面的倒计时");
        BaseApp.getInstance().stopSelfPaidCountDown();
        timer.set(0);
    }

    public void checkFacePayVisible() {
        // Hidden if a payment is running, the order is paid, face pay is disabled in config, or
        // the face-pay service reports no support. For example, paying=false, paySuc=false,
        // enabled=true and supported=true gives false, so the button shows.
        hideFacePay.set(paying.get() || paySuc.get() || !(facePayEnable.get() && BaseApp.getInstance().getFacePayService().supportFace()));
    }

    public PayModeVO getScanPaymentVo() {
        try {
            // A configured scanSubmitPayMode wins when it resolves to a pay mode; otherwise pay
            // code 03 is used, and any exception gives null.
            String scanSubmitPayMode = Services.getInstance().getDeviceService().getDevConf().getConf("scanSubmitPayMode");
            if (!TextUtils.isEmpty(scanSubmitPayMode)) {
                PayModeVO paymentByCode = getPaymentByCode(scanSubmitPayMode);
                if (paymentByCode != null) {
                    return paymentByCode;
                }
            }
            return Services.getInstance().getPayService().getPayMode("03");
        } catch (Exception e) {
            logger.error("获取扫码默认支付方式异常", e);
            return null;
        }
    }

    //获取刷脸支付方式
    public PayModeVO getFacePaymentVo() {
        // Builds a mode with pay code FACE_PAY so pay() takes its face-pay branch, while the ERP
        // and type codes still follow the scan mode.
        PayModeVO vo = getScanPaymentVo();
        return PayModeVO.builder()
                .setPayCode("FACE_PAY")
                .setPayName(getStr(R.string.face_pay))
                .setErpName(vo.getErpName())
                .setErpCode(vo.getErpCode())
                .setTypeCode(vo.getTypeCode())
                .build();
    }

    public void setOrder(OrderVO order) {
        setOrder(order, true);
    }

    public void setOrder(OrderVO order, boolean toMainScreen) {
        // A null order is ignored and every displayed value stays as it was.
        if (order == null) {
            return;
        }
        //支付列表信息
        isPay.set(MathUtil.mtEq(order.getActualFee(), BigDecimal.ZERO));
        needPrice.set(Formatter.configFeeStr(order.getNeedPay()));
        totalFee.set(Formatter.configFeeStr(order.getTotalFee()));
        //折扣金额
        discountsFee.set(Formatter.configFeeStr(order.getDiscFee().abs()));
        //是否是负数
        discFeeNeg.set(MathUtil.lt(order.getDiscFee(), BigDecimal.ZERO));
        //统计商品总数
        Calculate calculate = Calculate.create(BigDecimal.ZERO);
        // Weighed items count as one piece each whatever their weight. For example, two lines of 3
        // packs plus one weighed line give qty 7; null lines are skipped.
        for (OrderPluSkuVO pluVO : order.getProductList()) {
            if (pluVO == null) {
                continue;
            }
            if ("Y".equalsIgnoreCase(pluVO.getWeigh())) {
                calculate.add(1);
                continue;
            }
            calculate.add(pluVO.getPluCnt());
        }
        qty.set(calculate.iv());
        //加载交易记录
        showPayListInfo(order.getPayList(), toMainScreen);
        if (toMainScreen) {
            sendToMainScreen();
        }
    }

    //查询交易订单状态
    public void queryTrade(PayResultVO payResultVO) {
        // Re-queries a payment whose result was unknown, replaying the original request against
        // the shared order. It does not handle the result itself; it only publishes it to
        // queryTradeResult.
        logger.info(getStr(R.string.query_trade_result_ing));
        cancelPaidCloseTimer();
        stopAudioTip();
        paying.set(true);
        showDialog(getStr(R.string.query_trade_result_ing));
        addSubscribe(
                Observable.create((ObservableEmitter<PayResult> emitter) -> {
                    PayResult payResult = Services.getInstance().getPayService().payQuery(payResultVO.getPayMode(), AppCons.selfOrder, payResultVO.getPayResult().getPayReq());
                    // A null reply becomes a status W result, so observers get a waiting result
                    // instead of null on success; null is published only when the query throws.
                    emitter.onNext(payResult == null ? PayResult.builder().setStatus("W").build() : payResult);
                    emitter.onComplete();
                })
                        .delay(1, TimeUnit.SECONDS)
                        .compose(RxUtils.exceptionTransformer())  //异常处理
                        .compose(RxUtils.schedulersTransformer())
                        .subscribe(payResult -> {
                                    paying.set(false);
                                    dismissDialog();
                                    queryTradeResult.set(payResult);
                                }
                                , e -> {
                                    paying.set(false);
                                    dismissDialog();
                                    queryTradeResult.set(null);
                                    logger.error("查询支付结果异常", e);
                                })
        );
    }

    /**
     * Contacts no service; it only marks the result as handled and restores the face-pay button
     * and the waiting dialog state.
     */
    public void revokeOrder(PayResultVO payResultVO) {
        gotPayResult = true;
        hideFacePay.set(false);
        showTradeWaitingDialog.set(false);
    }

    public ObservableField<PayResult> queryTradeResult = new ObservableField<>();
    /**
     * False while pay() waits for a reply, true once any outcome (success, failure or exception)
     * has been handled.
     */
    public boolean gotPayResult = true;//是否已经查询过结果

    public String getInputStr() {
        String input = inputCode.get();
        return input == null ? "" : input.trim();
    }

    /**
     * Set by the view when the input came from a card swipe; pay() (type code 02) and otherApiPay
     * copy it into the request and reset it to false.
     */
    public boolean isSwipe = false; //该输入是否为刷卡输入

    /**
     * 支付方式判断,
     * eg：现金支付、或其他支付方式
     */
    public void payJudge() {
        logger.info("开始准备支付");
        BuglyLog.i(TAG, "开始准备支付");
        // The countdown is cancelled and face pay hidden even if the guard below then returns,
        // because a payment is starting or already done.
        cancelPaidCloseTimer();

        hideFacePay.set(true);
        //正在支付或已支付成功时，不做任何动作
        if (paying.get() || paySuc.get()) {
            return;
        }
        paying.set(true);

        final String inputCodeStr = getInputStr();

        /*****************第三方支付方式 start*****************/
        final String needPsw = "requiredPassWord";
        // Third-party modes are handled first. The input is not cleared on this path, because the
        // card and ticket flows may need it again after a failed lookup.
        if (payModeVO.isTrue("tripartiteInterface")) {
            //是第三方支付方式
            if (payModeVO.isTrue(needPsw)) {
                //需要输入密码
                if (userPsw == null) {
                    // paying is cleared before asking for the password so that calling payJudge
                    // again after entry passes the guard.
                    paying.set(false);
                    uc.inputPsw.call();
                    return;
                }
            } else {
                userPsw = null;
            }

            oApiInputStr = inputCodeStr;

            // An unrecognised triparInterfaceType falls through to the normal pay-code dispatch
            // below.
            switch (payModeVO.getParam("triparInterfaceType")) {
                case "ticket":
                    logger.info("是第三方券支付方式");
                    otherApiTicketQueryAndPay();
                    return;
                case "card":
                    logger.info("是第三方卡支付方式");
                    otherApiCardQueryAndPay();
                    return;
                case "pay":
                    logger.info("是第三方直接付支付方式");
                    otherApiPay();
                    return;
                default:
                    break;
            }
        } else {
            logger.info("不是第三方支付方式");
        }

        /*****************第三方支付方式 end*****************/

        //清空输入框
        inputCode.set("");
        final String payCode = payModeVO.getPayCode();
        // Dispatches on the pay code, not the type code; pay() later uses both.
        switch (payCode) {
            case "03"://扫码支付
                if (TextUtils.isEmpty(inputCodeStr)) {
                    paying.set(false);
                    checkFacePayVisible();
                    return;
                }

                // Rejects input that looks like a link or a wallet URL instead of a payment code,
                // for example a QR code that contains http.
                String lowerCase = inputCodeStr.toLowerCase();
                if (lowerCase.contains("http") || lowerCase.contains("alipay") || lowerCase.contains("weixin") || lowerCase.contains("wechat")) {
                    //是个链接
                    autoTipForView("付款码不能有特殊符号", APPConstance.NoticeIcon.ERR);
                    paying.set(false);
                    checkFacePayVisible();
                    return;
                }

                // Need-pay is taken as absolute and divided by 100 for signing, so 1234 is sent as
                // 12.34 with two decimals.
                BigDecimal needPay = AppCons.selfOrder.getNeedPay().abs();
                String amountStr = Formatter.formatFee(Calculate.create(needPay).div(100).bd(), 2);
                IotPayUtil.getIns().sign(inputCodeStr, amountStr, (terminalId, terminalParams) -> {
                    logger.info("{}，(扫码付)开始支付..", TextUtils.isEmpty(terminalParams) ? "加签失败或无需加签" : "加签成功");
                    // paying is cleared inside the sign callback because pay() returns without
                    // doing anything while paying is true.
                    paying.set(false);
                    pay(inputCodeStr, needPay, null, terminalId, terminalParams, null, null, null, null);
                });
                return;

            case "07":
                //pos券支付
                showDialog(getStr(R.string.verify_ticket));
                // Cleared for the same reason: queryPosTicket has the same guard and sets paying
                // again itself.
                paying.set(false);
                queryPosTicket(inputCodeStr);
                break;
            case "06":
                //券支付
                showDialog(getStr(R.string.verify_ticket));
                paying.set(false);
                queryTicket(inputCodeStr);
                break;
            default:
                paying.set(false);
                // Any other pay code is sent directly for the full amount still owed, with no
                // signing and no payId.
                pay(inputCodeStr, AppCons.selfOrder.getNeedPay(), null, null, null, null, null, null, null);
                break;
        }
    }

    /**
     * crm 卡支付
     *
     * @param payFee   支付金额
     * @param userId   会员id
     * @param password 卡密码
     */
    public void cardPay(BigDecimal payFee, String userId, String password) {
        // The trimmed input is the card number, and userId is passed as payId, which pay() uses as
        // the auth code for type code 04.
        logger.info("开始卡支付");
        final String inputCodeStr = getInputStr();
        pay(inputCodeStr, payFee, userId, null, null, password, null, null, null);
    }

    //查询券
    public void queryTicket(String ticketCode) {
        //正在支付或已支付成功时，不做任何动作
        if (paying.get() || paySuc.get()) {
            // Has the same guard as pay(), so callers must clear paying first, as payJudge does.
            return;
        }
        paying.set(true);
        logger.info("开始查询券{}", ticketCode);
        showDialog(getStr(R.string.paying));

        addSubscribe(Observable.create((ObservableEmitter<CrmRes<TicketVO>> emitter) -> {
            emitter.onNext(Services.getInstance().getCrmService().ticketQuery(ticketCode));
            emitter.onComplete();
        }).compose(RxUtils.exceptionTransformer())  //异常处理
                .compose(RxUtils.schedulersTransformer())
                .subscribe(crmRes -> {
                            paying.set(false);
                            dismissDialog();
                            TicketVO ticketVO = crmRes.getData();
                            if (crmRes.isSuccess()) {
                                // For a T transaction whose ticket is worth more than the amount
                                // owed, the view is asked to confirm instead of paying at once.
                                // For example, a 5000 ticket against 3000 owed raises
                                // ticketQueryResultAsk; otherwise the full ticket fee is paid with
                                // the ticket number.
                                if ("T".equals(AppCons.selfOrder.getTransType())
                                        && MathUtil.mt(ticketVO.getTicketFee(), AppCons.selfOrder.getNeedPay())) {
                                    //券金额大于待付金额时先询问
                                    uc.ticketQueryResultAsk.setValue(ticketVO);
                                } else {
                                    ticketPay(ticketVO.getTicketFee(), ticketVO.getTicketNo());
                                }

                            } else {
                                // Failure re-enables the input and shows the service message, or a
                                // generic retry hint when that message is empty.
                                uc.editRequestOnTouch.call();  //使编辑框可重新编辑
                                autoTipForView(whichOne(crmRes.getMsg(), getStr(R.string.tip_error_retry)), APPConstance.NoticeIcon.WARN);
                            }
                        }
                        , e -> {
                            paying.set(false);
                            dismissDialog();
                            uc.editRequestOnTouch.call();
                            autoTipForView(getStr(R.string.tip_error_retry), APPConstance.NoticeIcon.ERR);
                        })
        );
    }

    /**
     * True only for third-party modes whose interface type is card.
     */
    public boolean isOtherApiCardPay() {
        return payModeVO.isTrue("tripartiteInterface")
                && "card".equals(payModeVO.getParam("triparInterfaceType"));
    }

    public void otherApiUserPsw(String userPsw) {
        this.userPsw = userPsw;
    }

    /**
     * 第三方券查询支付
     */
    public void otherApiTicketQueryAndPay() {
        // Has no guard of its own; it relies on payJudge having checked paying and paySuc before
        // routing here.
        paying.set(true);
        logger.info("开始查询券(第三方){}", oApiInputStr);
        showDialog(getStr(R.string.paying));

        addSubscribe(Observable.create((ObservableEmitter<CrmRes<TicketVO>> emitter) -> {
            TripartiteSearchVO tripartiteSearchVO = new TripartiteSearchVO();
            tripartiteSearchVO.setCardNumber(oApiInputStr);
            tripartiteSearchVO.setPayCode(payModeVO.getPayCode());
            tripartiteSearchVO.setOrderVO(AppCons.selfOrder);
            tripartiteSearchVO.setPassWord(userPsw);
            // The password is cleared as soon as it is copied, so a retry of a mode that needs one
            // asks again.
            userPsw = null; //清空已输入的密码

            CrmRes<TicketVO> ticketVOCrmRes = TripartiteServices.getInstance().ticketQuery(tripartiteSearchVO);
            emitter.onNext(ticketVOCrmRes);
            emitter.onComplete();
        }).compose(RxUtils.exceptionTransformer())  //异常处理
                .compose(RxUtils.schedulersTransformer())
                .subscribe(crmRes -> {
                            paying.set(false);
                            dismissDialog();
                            TicketVO ticketVO = crmRes.getData();
                            if (crmRes.isSuccess()) {
                                // Uses the same overpay-confirmation rule as queryTicket.
                                if ("T".equals(AppCons.selfOrder.getTransType())
                                        && MathUtil.mt(ticketVO.getTicketFee(), AppCons.selfOrder.getNeedPay())) {
                                    //券金额大于待付金额时先询问
                                    uc.ticketQueryResultAsk.setValue(ticketVO);
                                } else {
                                    ticketPay(ticketVO.getTicketFee(), ticketVO.getTicketNo());
                                }
                            } else {
                                uc.editRequestOnTouch.call();  //使编辑框可重新编辑
                                autoTipForView(whichOne(crmRes.getMsg(),
                                        getStr(R.string.tip_error_retry)), APPConstance.NoticeIcon.WARN);
                            }
                        }
                        , e -> {
                            paying.set(false);
                            dismissDialog();
                            uc.editRequestOnTouch.call();
                            autoTipForView(getStr(R.string.tip_error_retry), APPConstance.NoticeIcon.ERR);
                        })
        );
    }

    public ObservableBoolean showSwipeInput = new ObservableBoolean(false); //是否显示刷卡输入框

    /**
     * 第三方卡查询
     */
    public void otherApiCardQueryAndPay() {
        paying.set(true);
        logger.info("开始查询卡(第三方){}", oApiInputStr);
        showDialog(getStr(R.string.paying));

        addSubscribe(Observable.create((ObservableEmitter<List<VipVO>> emitter) -> {
            // Null input means the 18-digit prefix rule in checkPaycodeForCardPay never applies
            // here; only pay code 19 or a transfer pay code change the code.
            String payCode = checkPaycodeForCardPay(null);
            TripartiteSearchVO tripartiteSearchVO = new TripartiteSearchVO();
            tripartiteSearchVO.setOrderVO(AppCons.selfOrder);
            tripartiteSearchVO.setCardNumber(oApiInputStr);
            tripartiteSearchVO.setPayCode(payCode);
            tripartiteSearchVO.setPassWord(userPsw);
            userPsw = null; //清空已输入的密码

            List<VipVO> vipVOList = new ArrayList<>();
            // A swipe looks up a single card, while typed input may match several cards; both
            // paths fill one list for the subscriber.
            if (isSwipe) {
                logger.info("卡(第三方)即将刷卡查询");
                CrmRes<VipVO> cardRes = TripartiteServices.getInstance().swipe(tripartiteSearchVO);
                if (cardRes.isSuccess() && cardRes.getData() != null) {
                    vipVOList.add(cardRes.getData());
                } else {
                    autoTipForView(whichOne(cardRes.getMsg(), getStr(R.string.tip_vip_none)));
                    uc.editRequestOnTouch.call();
                }
            } else {
                logger.info("卡(第三方)即将手输查询");
                CrmRes<List<VipVO>> vipVORes = TripartiteServices.getInstance().query(tripartiteSearchVO);
                if (vipVORes.isSuccess() && Lists.isNotEmpty(vipVORes.getData())) {
                    vipVOList.addAll(vipVORes.getData());
                } else {
                    autoTipForView(whichOne(vipVORes.getMsg(), getStr(R.string.tip_vip_none)));
                    uc.editRequestOnTouch.call();
                }
            }

            // On a lookup failure the list is empty, so the subscriber only logs; the tip and
            // re-enable have already been sent.
            emitter.onNext(vipVOList);
            emitter.onComplete();
        }).compose(RxUtils.exceptionTransformer())  //异常处理
                .compose(RxUtils.schedulersTransformer())
                .subscribe(vipVOS -> {
                            paying.set(false);
                            dismissDialog();
                            boolean displayed = false;
                            List<VipVO> usableVips = vipVOS;
                            // Only the first non-null card is used. Clearing inputCode means the
                            // later pay() takes the storedCardVipVo branch for type code 02
                            // instead of treating the text as a card number.
                            for (VipVO vip : usableVips) {
                                if (vip != null) {
                                    logger.info("卡(第三方)查询成功，卡面号{}", vip.getCardFaceNo());
                                    inputCode.set(null);
                                    storedCardVipVo = vip;
                                    uc.otherApiCardBalanceCheck.setValue(storedCardVipVo);
                                    displayed = true;
                                    break;
                                }
                            }
                            if (!displayed) {
                                logger.info("卡(第三方)查询结果：没有返回对应卡");
                            }
                        }
                        , e -> {
                            logger.error("卡(第三方)查询异常", e);
                            paying.set(false);
                            dismissDialog();
                            uc.editRequestOnTouch.call();
                            autoTipForView(getStr(R.string.tip_error_retry), APPConstance.NoticeIcon.ERR);
                        })
        );
    }

    /**
     * 第三方直接付款
     */
    private void otherApiPay() {
        paying.set(true);
        logger.info("开始支付(第三方){}", oApiInputStr);
        showDialog(getStr(R.string.paying));
        addSubscribe(Observable.create((ObservableEmitter<PayResultVO> emitter) -> {

            // Builds the request itself, charging the absolute amount still owed, and skips the
            // type-code and pay-code handling in pay().
            PayReq payReq = new PayReq();
            payReq.setPayCode(payModeVO.getPayCode());
            payReq.setPosNo(AppLife.getInstance().getPosNo());
            payReq.setTotalFee(AppCons.selfOrder.getNeedPay().abs());
            payReq.setCasherCode(AppCons.selfOrder.getCasherCode());
            payReq.setAuthCode(oApiInputStr);
            payReq.setPassWord(userPsw);

            //卡券支付判断 卡号、密码
            if ("07".equals(payModeVO.getTypeCode())) {
                String splitSymbol = "\r|\n";
                String[] split = oApiInputStr.split(splitSymbol);
                if (split.length >= 2) {
                    logger.debug("卡券支付:1{}", split[0]);
                    String authCode = split[0];
                    if (!TextUtils.isEmpty(authCode)) {
                        String password = split[1];
                        if (!TextUtils.isEmpty(password)) {
                            payReq.setAuthCode(authCode);
                            payReq.setPassWord(password);
                        }
                    }
                }
            }

            userPsw = null; //清空已输入的密码
            payReq.setSwipingCard(isSwipe);
            // The swipe flag applies to one request only.
            isSwipe = false;
            try {
                // A logging failure is swallowed so it cannot stop the payment.
                LogVO logVO = new LogVO();
                logVO.setType("PMP");
                logVO.setOrderNo(AppCons.selfOrder.getOrderNo());
                logVO.setOriPrice(Formatter.bdNoZero(AppCons.selfOrder.getNeedPay()));
                logVO.setOprPrice(Formatter.bdNoZero(payReq.getTotalFee()));
                logVO.setRemark(payModeVO.getPayName());
                saveLog(logVO);
            } catch (Exception e) {

            }

            PayResult payResult = Services.getInstance().getPayService().pay(AppCons.selfOrder, payReq);
            // getPayResult also saves the order when the reply shows nothing left to pay, so that
            // happens on the background job.
            emitter.onNext(getPayResult(payReq, payResult));
            emitter.onComplete();
        }).compose(RxUtils.exceptionTransformer())  //异常处理
                .compose(RxUtils.schedulersTransformer())
                .subscribe(payResultVO -> {
                    logger.info("收到支付结果(第三方)");
                    gotPayResult(payResultVO);
                }, e -> {
                    // Mirrors the error handling in pay(): it restores the face-pay button, clears
                    // paying and shows the exception message.
                    gotPayResult = true;
                    hideFacePay.set(false);
                    uc.exitFacePay.call();
                    paying.set(false);
                    dismissDialog();
                    uc.payResultFailed.call();
                    uc.showPayResultDialog.setValue(new TipMsgVo(getStr(R.string.error), e.getMessage(), false));
                }, () -> {
                    paying.set(false);
                }));
    }

    //查询pos券
    public void queryPosTicket(String ticketCode) {
        //正在支付或已支付成功时，不做任何动作
        if (paying.get() || paySuc.get()) {
            return;
        }
        // No loading dialog is opened here; payJudge shows one before calling this method.
        paying.set(true);
        logger.info("开始查询pos券{}", ticketCode);
        addSubscribe(Observable.create((ObservableEmitter<TicketQueryRes> emitter) -> {
            emitter.onNext(Services.getInstance().getTicketService()
                    .ticketQuery(ticketCode, AppCons.selfOrder.getTransType()));
        }).compose(RxUtils.exceptionTransformer())  //异常处理
                .compose(RxUtils.schedulersTransformer())
                .subscribe(ticketQueryRes -> {
                    paying.set(false);
                    dismissDialog();
                    if (ticketQueryRes.isOk()) {
                        // Uses the same overpay confirmation as the CRM ticket query, but compares
                        // the ticket's full fee.
                        if ("T".equals(AppCons.selfOrder.getTransType())
                                && MathUtil.mt(ticketQueryRes.getTicketFullFee(), AppCons.selfOrder.getNeedPay())) {
                            //券金额大于待付金额时先询问
                            uc.posTicketQueryResultAsk.setValue(ticketQueryRes);
                        } else {
                            // The ticket details are stored on the shared order before paying, so
                            // they travel with the order pay() submits.
                            AppCons.selfOrder.setTicketInfoVO(ticketQueryRes.getTicketInfoVO());
                            ticketPay(ticketQueryRes.getTicketVO().getTicketFee(), ticketQueryRes.getTicketVO().getTicketNo());
                        }

                    } else {
                        uc.editRequestOnTouch.call();
                        autoTipForView(whichOne(ticketQueryRes.getMsg(), "该优惠券不存在"), APPConstance.NoticeIcon.WARN);
                    }
                }, e -> {
                    paying.set(false);
                    dismissDialog();
                    autoTipForView("该优惠券不存在", APPConstance.NoticeIcon.ERR);
                    uc.editRequestOnTouch.call();
                })
        );
    }

    public void ticketPay(BigDecimal ticketFee, String ticketCode) {
        // The ticket number becomes payId, which pay() uses as the auth code for type code 04.
        pay(getInputStr(), ticketFee, ticketCode, null, null, null, null, null, null);
    }

    public void facePay(BigDecimal payFee, FaceScanResult faceScanResult) {
        String amount = Formatter.formatFee(Calculate.create(payFee).div(100).bd(), 2);
        // Signs with the bar code when the scan produced one, otherwise the face code, using the
        // same divide-by-100 amount as scan pay.
        IotPayUtil.getIns().sign(TextUtils.isEmpty(faceScanResult.barCode) ? faceScanResult.faceCode : faceScanResult.barCode, amount
                , (terminalId, terminalParams) -> {
                    logger.info("{}，(刷脸付)开始支付..", TextUtils.isEmpty(terminalParams) ? "加签失败或无需加签" : "加签成功");
                    // The face code goes in as payId, which the FACE_PAY branch of pay() sends as
                    // the face-pay token.
                    pay(faceScanResult.barCode, payFee, faceScanResult.faceCode, terminalId, terminalParams,
                            null, faceScanResult.userId,
                            faceScanResult.tradeNo, faceScanResult.channel);
                });
    }

    /**
     * 最终支付
     *
     * @param payId          是否是会员或是卡券,如果是，则使用对应值
     * @param terminalId     iot端id
     * @param terminalParams iot加签后返回的数据
     * @param password       密码
     */
    public void pay(String input, //输入字符串
                    BigDecimal payFee,
                    String payId,
                    String terminalId,
                    String terminalParams,
                    String password,
                    String facePayUserId,
                    String transSeq,
                    String channelCode
    ) {
        cancelPaidCloseTimer();//取消自动关闭倒计时
        stopAudioTip();   //停止支付提示播报

        // Each of the three checks below marks the order paid, so the guard further down drops the
        // request: a missing order, an order already in status S, or an order number equal to the
        // last completed one.
        if (AppCons.selfOrder == null) {
            logger.error("提交支付时，订单为空，代表已支付，忽略");
            BuglyLog.i(TAG, "提交支付时，订单为空，代表已支付，忽略");
            paySuc.set(true);
        }
        if (AppCons.selfOrder != null && "S".equals(AppCons.selfOrder.getStatus())) {
            logger.error("提交支付时，整单已经交易完成，忽略");
            BuglyLog.i(TAG, "提交支付时，整单已经交易完成，忽略");
            paySuc.set(true);
        }

        //如果和上一笔的完成单号相同，就将开单状态改为已完成
        String s = SPUtils.getSelfInstance().getString("orderNoLatestDeal");
        if (AppCons.selfOrder != null && s.equals(AppCons.selfOrder.getOrderNo())) {
            logger.error("提交支付时，单号和上一笔交易完成单号相同，将订单状态纠正为已完成");
            BuglyLog.i(TAG, "提交支付时，单号和上一笔交易完成单号相同，将订单状态纠正为已完成");
            paySuc.set(true);
        }

        // Face scanning is exited and hidden even when the guard then returns.
        uc.exitFacePay.call(); //退出刷脸
        hideFacePay.set(true);

        //正在支付或已支付成功时，不做任何动作
        if (paying.get() || paySuc.get()) {
            return;
        }
        gotPayResult = false;
        paying.set(true);
        showDialog(getStr(R.string.paying));
        // cancelCountdown asks the view to stop its own countdown while the payment runs;
        // restartCountdown turns it on again after a failure.
        uc.cancelCountdown.call();
        logger.info("支付中");
        BuglyLog.i(TAG, "支付中");

        addSubscribe(Observable.create((ObservableEmitter<PayResultVO> emitter) -> {
            //判断订单类型
            if ("T".equals(AppCons.selfOrder.getTransType())) {
                PayReq payReq = new PayReq();
                payReq.setPayCode(payModeVO.getPayCode());
                payReq.setPosNo(AppLife.getInstance().getPosNo());
                payReq.setTotalFee(payFee);
                payReq.setCasherCode(AppCons.selfOrder.getCasherCode());
                // The terminal fields are copied only when signing produced params, keeping
                // requests that needed no signing free of them.
                if (terminalParams != null) {
                    payReq.setTerminalId(terminalId);
                    payReq.setTerminalParams(terminalParams);
                }

                // Clears the previous IoT report flags before the current payment kind is marked
                // in the pay-code switch below.
                if (BaseApp.getInstance().needReportInfo()) {
                    SPUtils.getIotLogInstance().remove("codePay");
                    SPUtils.getIotLogInstance().remove("facePay");
                }

                //判断支付类型
                switch (payModeVO.getTypeCode()) {
                    case "04":
                        payReq.setAuthCode(payId);
                        break;
                    case "02":
                        // A typed card number wins and may change the pay code. Otherwise the card
                        // found by the third-party query is used once and then cleared.
                        if (!TextUtils.isEmpty(input)) {
                            payReq.setAuthCode(input);  //卡号
                            payReq.setPayCode(checkPaycodeForCardPay(input));
                        } else if (storedCardVipVo != null) {
                            payReq.setAuthCode(storedCardVipVo.getVipCode());  //卡id
                            payReq.setOpenId(storedCardVipVo.getCardFaceNo());  //卡面号
                            storedCardVipVo = null;
                        }
                        payReq.setPassWord(password);
                        payReq.setSwipingCard(isSwipe);
                        isSwipe = false;
                        break;
                    case "07":
                        //卡券支付判断 卡号、密码
                        String splitSymbol = "\r|\n";
                        String[] split = input.split(splitSymbol);
                        if (split.length >= 2) {
                            logger.debug("卡券支付:1{}", split[0]);
                            String authCode = split[0];
                            if (!TextUtils.isEmpty(authCode)) {
                                String password2 = split[1];
                                if (!TextUtils.isEmpty(password2)) {
                                    payReq.setAuthCode(authCode);
                                    payReq.setPassWord(password2);
                                }
                            }
                        } else {
                            payReq.setAuthCode(input);
                        }
                        break;
                }

                //判断支付系统
                final String code = payModeVO.getPayCode();
                // Runs after the type-code switch, so for pay code 03 the raw input always becomes
                // the auth code.
                switch (code) {
                    case "03":
                        payReq.setAuthCode(input);  //付款码
                        if (BaseApp.getInstance().isAbcp()) {
                            payReq.setAbcpAppId(SPUtils.getConfigInstance().getString("ABCP_APPID"));
                            payReq.setAlipayBizTId(SPUtils.getConfigInstance().getString("IOT_DEVICE_ID"));
                        }

                        if (BaseApp.getInstance().needReportInfo()) {
                            SPUtils.getIotLogInstance().put("codePay", true);
                            BaseApp.getInstance().iotInfoCountSelfAdd("codeCount");
                            BaseApp.getInstance().iotInfoCountSelfAdd("codePaidCount");
                        }

                        break;
                    case "FACE_PAY":
                        logger.info("提交刷脸支付，authCode = {}, faceCode = {}", input, payId);
                        // Face payments go out under code 03 with the face token, and a bar code,
                        // when present, switches the face-pay mode to BAR_CODE. A random sequence
                        // is used when the scan gave no trade number.
                        payReq.setPayCode("03");
                        payReq.setFacePayToken(payId);
                        if (!TextUtils.isEmpty(input)) {
                            payReq.setAuthCode(input);
                            payReq.setFacePayMode("BAR_CODE");
                        }
                        payReq.setOpenId(facePayUserId);
                        payReq.setTransSeq(TextUtils.isEmpty(transSeq) ? Randoms.getRandomSequence() : transSeq);
                        payReq.setChanCode(channelCode);
                        if (BaseApp.getInstance().needReportInfo()) {
                            SPUtils.getIotLogInstance().put("facePay", true);
                        }
                        break;
                }

                // Falls back to the raw input when neither switch set an auth code.
                if (TextUtils.isEmpty(payReq.getAuthCode())) {
                    payReq.setAuthCode(input);
                }

                try {
                    LogVO logVO = new LogVO();
                    logVO.setType("PMP");
                    logVO.setOrderNo(AppCons.selfOrder.getOrderNo());
                    logVO.setOriPrice(Formatter.bdNoZero(AppCons.selfOrder.getNeedPay()));
                    logVO.setOprPrice(Formatter.bdNoZero(payFee));
                    logVO.setRemark(payModeVO.getPayName());
                    saveLog(logVO);
                } catch (Exception ignore) {

                }

                logger.debug("支付请求:{}", GsonUtil.toStr(payReq));

                // A blocking call; it runs on the background job set up by the scheduler
                // transformer.
                PayResult payResult = Services.getInstance().getPayService().pay(AppCons.selfOrder, payReq);

                logger.debug("支付结果:{}", GsonUtil.toStr(payResult));
                emitter.onNext(getPayResult(payReq, payResult));
            }//if

            emitter.onComplete();
        })
                .compose(RxUtils.exceptionTransformer())  //异常处理
                .compose(RxUtils.schedulersTransformer())
                .subscribe(payResultVO -> {
                    logger.info("收到支付结果");
                    BuglyLog.i(TAG, "收到支付结果");
                    gotPayResult(payResultVO);
                }, e -> {
                    // Any exception on the job is shown as a failure: the face-pay button returns,
                    // paying clears, and the dialog shows the exception message.
                    gotPayResult = true;
                    hideFacePay.set(false);
                    uc.exitFacePay.call();
                    paying.set(false);
                    dismissDialog();
                    uc.payResultFailed.call();
                    uc.showPayResultDialog.setValue(new TipMsgVo(getStr(R.string.error), e.getMessage(), false));
                }, () -> {
                    paying.set(false);
                }));
    }

    public void gotPayResult(PayResult payResult) {
        // Wraps a result obtained outside pay(), for example one from queryTradeResult, with no
        // request attached.
        gotPayResult(getPayResult(null, payResult));
    }

    /**
     * Also saves the order through saveOrderWhenGotPayResult on the calling thread, so the save
     * result is ready before the outcome is handled.
     */
    public PayResultVO getPayResult(PayReq payReq, PayResult payResult) {
        PayResultVO payResultVO = new PayResultVO();
        payResultVO.setPayMode(payModeVO);
        payResultVO.setPayReq(payReq);
        payResultVO.setPayResult(payResult);
        SaveOrderResultVO save = saveOrderWhenGotPayResult(payResult);
        payResultVO.setSaveOrderResult(save);  //保存订单结果
        return payResultVO;
    }

    public void gotPayResult(PayResultVO pr) {
        logger.info("支付结果（处理后）:{}", GsonUtil.toStr(pr));//处理后的

        stopAudioTip();  //停止播报
        uc.exitFacePay.call(); //退出刷脸

        PayResult payResult = pr.getPayResult();
        // Observers get every result first, whatever its status.
        uc.payResult.setValue(pr);

        if (payResult.isSuccess()) {
            logger.info("支付成功");
            BuglyLog.i(TAG, "支付成功");
            try {
                LogVO logVO = new LogVO();
                logVO.setType("PMF");
                logVO.setOrderNo(AppCons.selfOrder.getOrderNo());
                logVO.setOrderPayList(payResult.getPayList());
                saveLog(logVO);
            } catch (Exception ignore) {

            }
            dismissDialog();

            // The server's copy of the order replaces the local one, so all amounts below come
            // from the reply.
            if (payResult.getOrder() != null) {
                AppCons.selfOrder = payResult.getOrder();
            }

            BigDecimal discFee = AppCons.selfOrder.getDiscFee();
            discountsFee.set(Formatter.configFeeStr(discFee.abs()));
            discFeeNeg.set(MathUtil.lt(discFee, BigDecimal.ZERO));
            totalFee.set(Formatter.configFeeStr(AppCons.selfOrder.getTotalFee()));
            paying.set(false);
            gotPayResult = true;

            //显示支付方式
            showPayListInfo(AppCons.selfOrder.getPayList(), true);

            // Nothing left to pay means the whole order is done. For example, need-pay 0 or less
            // records the order number, marks status S, sets paySuc and broadcasts
            // SELF_ORDER_DEAL; anything above zero is a partial payment.
            if (MathUtil.ltEq(AppCons.selfOrder.getNeedPay(), BigDecimal.ZERO)) {
                //支付成功,整单交易成功
                SPUtils.getSelfInstance().put("orderNoLatestDeal", AppCons.selfOrder.getOrderNo());
                AppCons.selfOrder.setStatus("S");
                paySuc.set(true);

                Messenger.getDefault().sendNoMsg("SELF_ORDER_DEAL");

                //如果是刷脸,保存 token
                if (!TextUtils.isEmpty(pr.getFacePayToken())) {
                    facePayToken.set(pr.getFacePayToken());
                }
                onDeal(pr);
            } else {
                logger.info("部分支付成功");
                BuglyLog.i(TAG, "部分支付成功");
                // On a partial payment paying is already false, so the next payJudge can charge
                // the rest.
                needPrice.set(Formatter.configFeeStr(AppCons.selfOrder.getNeedPay()));

                uc.showPayResultDialog.setValue(new TipMsgVo(getStr(R.string.pay_success), Formatter.configFeeStr(payResult.getTotalFee()), true));
            }
        } else {
            paying.set(false);
            if (payResult.isFailed()) {
                logger.info("支付失败：{}", payResult.getMsg());
                BuglyLog.i(TAG, "支付失败：" + payResult.getMsg());
                uc.showPayResultDialog.setValue(new TipMsgVo(getStr(R.string.pay_fail), payResult.getMsg(), false));   //失败时提示用户支付失败结果
                uc.payResultFailed.setValue(pr);
                payFailedChangeStatus();
                // Only scan-code failures add to the IoT failure count.
                if ("03".equalsIgnoreCase(pr.getPayMode().getPayCode())) {
                    BaseApp.getInstance().iotInfoCountSelfAdd("codeFailedCount");
                }
                //重新开始播报提示
                startAudioTip();
            } else if (payResult.isWaiting()) {
                logger.info("支付结果未知：{}", payResult.getMsg());
                BuglyLog.i(TAG, "支付结果未知：" + payResult.getMsg());
                // Only an event is raised here; the view decides what to do next, for example
                // calling queryTrade.
                uc.payResultWaiting.setValue(pr);
            }
        }
    }

    public void payFailedChangeStatus() {
        logger.info("支付失败");
        dismissDialog();
        paySuc.set(false);
        uc.restartCountdown.call();
        // Marks the result handled so a later query or revoke sees no payment pending.
        gotPayResult = true;
        showTradeWaitingDialog.set(false);
    }


    public SaveOrderResultVO saveOrderWhenGotPayResult(PayResult payResult) {
        // Returns null for a missing result, a failed payment, a reply without an order, or an
        // order with money still owed; a save is attempted only after a successful full payment.
        if (payResult == null) {
            logger.warn("支付结果未知(结果为空)");
            return null;
        }
        if (!payResult.isSuccess()) {
            logger.warn("支付没成功,{},{}", payResult.getCode(), payResult.getMsg());
            return null;
        } else {
            //判断是否需要保存订单
            OrderVO order = payResult.getOrder();
            if (order == null || !MathUtil.ltEq(order.getNeedPay(), BigDecimal.ZERO)) {
                return null;
            }

            //支付成功,整单交易成功
            order.setStatus(payResult.isSuccess() ? "S" : "F");
            return Services.getInstance().getOrderService().saveOrder(order);
        }
    }

    /**
     * 订单保存失败时，重试保存
     */
    public void retrySaveOrder() {
        // Only works after saveOrderFailed has stored a result.
        if (saveFailPayResultVO == null) {
            logger.error("重试保存订单时异常(支付结果为空)");
            return;
        }

        paying.set(true);
        addSubscribe(Observable.create((ObservableEmitter<PayResultVO> emitter) -> {
            saveFailPayResultVO.setSaveOrderResult(Services.getInstance().getOrderService().saveOrder(saveFailPayResultVO.getOrder()));
            emitter.onNext(saveFailPayResultVO);
            emitter.onComplete();
        }).compose(RxUtils.exceptionTransformer())  //异常处理
                .compose(RxUtils.schedulersTransformer())
                .subscribe(pr -> {
                    paying.set(false);
                    // onDeal checks the new save result again and either shows the completed order
                    // or reports the failure once more.
                    onDeal(pr);
                }, e -> {
                    paying.set(false);
                    logger.error("重试保存订单异常", e);
                    saveOrderFailed(saveFailPayResultVO);
                }));
    }


    private void onDeal(PayResultVO pr) {
        logger.info("整单交易成功");
        BuglyLog.i(TAG, "整单交易成功");
        // The local cart is cleared even when the order save failed, because the money has already
        // been taken.
        clearLocalCart();
        if (pr.isSaveOrder()) {
            showOrderDeal(pr);
        } else {
            saveOrderFailed(pr);
        }

    }

    //订单保存失败时提示
    private void saveOrderFailed(PayResultVO pr) {
        // The result is kept for retrySaveOrder.
        saveFailPayResultVO = pr;

        String saveOrderFailedMsg = null;
        if (saveFailPayResultVO != null
                && saveFailPayResultVO.getSaveOrderResult() != null) {
            saveOrderFailedMsg = saveFailPayResultVO.getSaveOrderResult().getMsg();
        }

        // Falls back to a default message when the save result is missing or carries no message.
        if (TextUtils.isEmpty(saveOrderFailedMsg)) {
            saveOrderFailedMsg = getStr(R.string.save_pay_order_failed);
        }
        logger.error(saveOrderFailedMsg);
        logger.error("--------------------");
        logger.error("订单保存失败弹出");
        logger.error("--------------------");
        autoTipForView(saveOrderFailedMsg, APPConstance.NoticeIcon.ERR);
        uc.showSaveOrderFailDialog.setValue(new TipMsgVo("订单保存失败", saveOrderFailedMsg, false));
        // Lets the view run its countdown again so the page does not stay open waiting.
        uc.restartCountdown.call();
    }

    /**
     * 处理交易完成后的UI等信息
     *
     * @param pr 支付结果+保存订单接口返回数据
     */
    private void showOrderDeal(PayResultVO pr) {
        try {
            LogVO logVO = new LogVO();
            logVO.setType("SMF");
            logVO.setOrderNo(AppCons.selfOrder.getOrderNo());
            saveLog(logVO);
        } catch (Exception ignore) {

        }

        try {
            showKeyPadBtn.set(false);
            // Ticket pay modes show the pay fee, while other modes show the actual fee.
            if ("07".equals(payModeVO.getPayCode()) || "06".equals(payModeVO.getPayCode())) {
                needPrice.set(Formatter.configFeeStr(AppCons.selfOrder.getPayFee()));
            } else {
                needPrice.set(Formatter.configFeeStr(AppCons.selfOrder.getActualFee()));
            }
            uc.payResultSuc.setValue(pr);

            //显示电子小票二维码
            if (eReceipt.get() && pr.getSaveOrderResult() != null) {
                String eReceiptStr = pr.getSaveOrderResult().getElectronicReceipt();
                if (!TextUtils.isEmpty(eReceiptStr)) {
                    eReceiptValue.set(eReceiptStr);
                }
            }

            logger.info("播报交易完成");
            BuglyLog.i(TAG, "播报交易完成");
            SZAudio.playHigh(String.format(Utils.getContext().getString(R.string.audio_suc_qty), SPUtils.getSelfInstance().getInt("ORDER_QTY_COUNT")));

            // Any exception in this block, for example a missing save result, ends in the catch
            // below, which still starts the close countdown.
            receiptList = pr.getSaveOrderResult().getReceiptList();

            orderNo.set(pr.getOrder().getOrderNo());

            // Without printing or receipt lines the countdown starts at once. Otherwise it starts
            // only after a successful print.
            if (!printEnable.get() || !Lists.isNotEmpty(receiptList)) {
                startPaidCloseTimer();
            } else {
                Observable.create(emitter -> {
                    logger.info("开始打印小票1");
                    BuglyLog.i(TAG, "开始打印小票1");
                    SZPrinter.printStr(receiptList, true, false, (b, s) -> {
                        if (b) {
                            receiptList = null;
                            emitter.onComplete();
                        } else {
                            // Each print failure message is emitted instead of ending the stream.
                            // Setting prtErrMsg with it stretches the countdown to at least 60
                            // seconds through initListener.
                            emitter.onNext(s);
                        }
                    });
                })
                        .compose(RxUtils.exceptionTransformer())  //异常处理
                        .compose(RxUtils.schedulersTransformer())
                        .subscribe(s -> {
                            logger.error("打印失败，{}", s);
                            prtErrMsg.set(s.toString());
                        }, err -> {
                            prtErrMsg.set(ExceptionHandle.handleException(err).message);
                            logger.error("打印异常，{}", prtErrMsg.get());
                            BuglyLog.e(TAG, "打印异常，" + prtErrMsg.get());
                        }, () -> {
                            logger.info("打印成功");
                            BuglyLog.i(TAG, "打印成功");
                            startPaidCloseTimer();
                        });
            }

            sendToMainScreen();
        } catch (Exception e) {
            logger.error("处理交易完成异常", e);
            BuglyLog.i(TAG, "处理交易完成异常");
            CrashReport.postCatchedException(e);
            startPaidCloseTimer();
        }
    }

    //发送购物车（商品和会员）到主屏显示
    private void sendToMainScreen() {
        try {
            OrderVO orderVO = AppCons.selfOrder;
            // Only sends when isAssSecSelfMode() is true and an order exists; errors are logged so
            // the payment screen keeps working.
            if (!isAssSecSelfMode() || orderVO == null) {
                return;
            }
            SelfDataVO selfDataVO = SelfDataVO.builder()
                    .vipVO(orderVO.getVipVO())
                    .orderVO(orderVO)
                    .build();
            Messenger.getDefault().send(selfDataVO, "SEC_SCREEN_DATA_TO_MAIN");
        } catch (Exception e) {
            logger.error("副屏自助支付页面发送数据给主屏异常", e);
        }
    }

    /**
     * 获取支付方式信息
     *
     * @param payCode 代码
     * @return 支付方式
     */
    public PayModeVO getPaymentByCode(String payCode) {
        try {
            // Any lookup exception is reported and returns null; callers treat null as no such
            // mode.
            return Services.getInstance().getPayService().getPayMode(payCode);
        } catch (Exception e) {
            logger.error("根据paycode={}获取支付方式异常", payCode, e);
            CrashReport.postCatchedException(e);
            return null;
        }
    }

    //显示支付方式
    public void showPayListInfo(List<OrderPayVO> orderPayVOList, boolean toMainScreen) {
        try {
            // Clearing and notifying first keeps the adapter consistent even when the new list is
            // empty.
            listPayAndRefund.clear();
            uc.notifyAdapter.call();

            BigDecimal totalPaidFee = BigDecimal.ZERO;
            if (Lists.isNotEmpty(orderPayVOList)) {
                for (OrderPayVO orderPayVO : orderPayVOList) {
                    PayInfoVo payInfoVo = new PayInfoVo(orderPayVO);
                    listPayAndRefund.add(new SelfPayInfoItemViewModel(this, payInfoVo, listPayAndRefund.size() + 1));
                    // For example, payments with actual fees of 500 and 300 give a paidFee of 800,
                    // formatted.
                    totalPaidFee = Calculate.create(totalPaidFee).add(payInfoVo.getActualFee()).bd();
                }
                uc.notifyAdapter.call();
            }
            paidFee.set(Formatter.configFeeStr(totalPaidFee));
            if (toMainScreen) {
                sendToMainScreen();
            }
        } catch (Exception e) {
            logger.error("自助支付页面展示支付记录异常", e);
            CrashReport.postCatchedException(e);
        }
    }

    //显示对应的支付图标
    public String getPaymentIco(int position) {
        try {
            // An out-of-range position returns null instead of throwing.
            return paymentIconList.get(position);
        } catch (Exception e) {
            return null;
        }
    }


    public boolean checkSwipeInputConf() {
        // Resets the swipe UI to its defaults first, so a null pay mode leaves the swipe input
        // hidden.
        showSwipeBtn.set(false);
        isShowPayHint.set(getStr(R.string.hint_swipe));
        paymentIcon.set(getDrawable(R.drawable.swiping_card));
        showSwipeInput.set(false);
        if (payModeVO == null) {
            return false;
        }
        //是否支持刷卡输入
        showSwipeInput.set(payModeVO.isTrue("swipeCardInput"));
        return showSwipeInput.get();
    }

    /**
     * 卡校验结果
     *
     * @param cardNo  输入的卡号
     * @param authRes 卡查询结果
     */
    public void authCard(String cardNo, AuthCardVO authRes, String remindMsg, SimpleCallback callback) {

        // A null card number means the lookup failed, and the user is asked to retry.
        if (cardNo == null) {
            autoTipForView(getStr(R.string.got_failed_retry));
            return;
        }

        // A missing, non-existent or inactive card shows the caller's reminder, or a default
        // message when none is given.
        if (authRes == null
                || !authRes.isExists()
                || !authRes.isActive()) {
            autoTipForView(TextUtils.isEmpty(remindMsg) ? getStr(R.string.auth_card_none) : remindMsg);
            return;
        }

        // The callback runs only for a card that exists and is active, and it is passed true.
        if (callback != null) {
            callback.call(true, null);
        }

        showAcPswView.set(false);

        if ("cancelDeal".equalsIgnoreCase(cardNo)) {
            return;
        }
    }

    //清空本地购物车
    public void clearLocalCart() {
        SPUtils.getCartInstance().remove("cartInfo");
        SPUtils.getCartInstance().remove("vipInfo");
    }

    @Override
    public boolean isSzCrm() {
        // Compares the configured CRM vendor without regard to case.
        return "szcrm".equalsIgnoreCase(getDevConfig().getConf("crmVendor"));
    }

    /**
     * 卡支付的代码
     */
    private String checkPaycodeForCardPay(String input) {
        // Pay code 19 is kept as it is, with no transfer and no prefix rule.
        if ("19".equals(payModeVO.getPayCode())) {
            return "19";
        }
        String payCode = payModeVO.getPayCode();
        if (!TextUtils.isEmpty(payModeVO.getTransferPayCode())) {
            PayModeVO transferPayMode = PayService.getInstance().getPayMode(payModeVO.getTransferPayCode());
            payCode = transferPayMode.getPayCode();
        }
        //18位卡号按前缀区分支付代码
        if (input != null && input.length() == 18) {
            if (input.startsWith("72")) {
                payCode = "02";
            } else if (input.startsWith("73")) {
                payCode = "20";
            }
        }
        return payCode;
    }

    //返回，取消本单
    public BindingCommand backOnClickCommand = new BindingCommand(() -> {
        logger.info("交易取消，返回购物车");
        uc.back.call();
    });

    public BindingCommand facePayClick = new BindingCommand<>(() -> {
        // Ignored while a payment runs or after success, so a stray tap cannot start face pay.
        if (paying.get() || paySuc.get()) {
            return;
        }
        if (!facePayEnable.get()) {
            autoTipForView("暂时无法刷脸支付");
            return;
        }
        uc.facePay.call();
    });

    public BindingCommand facePayAliClick = new BindingCommand<>(() -> {
        // The channel is set before delegating, so facePayClick's guards still apply.
        facePayChannel = FacePayChannel.ZFB;
        facePayClick.execute();
    });

    public BindingCommand facePayWXClick = new BindingCommand<>(() -> {
        facePayChannel = FacePayChannel.WX;
        facePayClick.execute();
    });

    //支付完成，关闭页面
    public BindingCommand paySucOnClickCommand = new BindingCommand(() -> {
        logger.info("支付完成，点击关闭按钮");
        cancelPaidCloseTimer();
        uc.closePage.call();
    });

    //重打小票点击事件
    public BindingCommand retryPrintClickCommand = new BindingCommand(() -> {
        logger.info("支付页面点击重打小票");
        // The countdown stops during a reprint. The completion handler below is empty, so a
        // successful reprint does not restart it.
        cancelPaidCloseTimer();
        prtErrMsg.set(null);
        Observable.create(emitter -> {
            if (Lists.isEmpty(receiptList)) {
                // Receipts are fetched again by order number when the list was cleared after the
                // first successful print.
                receiptList = Services.getInstance().getReceiptesService().printReceipts(orderNo.get(), true, false);
            }

            if (Lists.isEmpty(receiptList)) {
                logger.info("没有小票内容，无需打印");
                autoTipForView("没有小票内容，无需打印", APPConstance.NoticeIcon.WARN);
                emitter.onComplete();
                return;
            }

            SZPrinter.printStr(receiptList, true, false, (b, s) -> {
                if (b) {
                    logger.info("重打成功");
                    receiptList = null;
                    emitter.onComplete();
                } else {
                    // A failure message sets prtErrMsg, which restarts the close countdown for at
                    // least 60 seconds.
                    emitter.onNext(s);
                }
            });
        }).delay(1, TimeUnit.SECONDS)
                .compose(RxUtils.exceptionTransformer())
                .compose(RxUtils.schedulersTransformer())
                .subscribe(s -> {
                    logger.error("重打小票失败:{}", s);
                    autoTipForView(s.toString(), APPConstance.NoticeIcon.ERR);
                    prtErrMsg.set(s.toString());
                }, err -> {
                    autoTipForView("打印失败");
                    logger.error("重打小票异常", err);
                }, () -> {
                });
    });

    @Override
    public void onDestroy() {
        // Exceptions are reported rather than thrown, so super.onDestroy always runs.
        try {
            stopAudioTip();
            cancelPaidCloseTimer();
        } catch (Exception e) {
            CrashReport.postCatchedException(e);
        }
        super.onDestroy();
    }

    /**
     * One-shot events observed by the view; each call delivers once, and value-carrying events
     * pass the result the view needs.
     */
    public class UIChangeObservable {
        public SingleLiveEvent inputPsw = new SingleLiveEvent<>();
        public SingleLiveEvent back = new SingleLiveEvent<>();
        public SingleLiveEvent closePage = new SingleLiveEvent<>();
        public SingleLiveEvent facePay = new SingleLiveEvent<>();
        public SingleLiveEvent<Void> exitFacePay = new SingleLiveEvent<>();
        public SingleLiveEvent<TipMsgVo> showPayResultDialog = new SingleLiveEvent<>();
        public SingleLiveEvent<TipMsgVo> showSaveOrderFailDialog = new SingleLiveEvent<>();
        public SingleLiveEvent<Void> restartCountdown = new SingleLiveEvent<>();
        public SingleLiveEvent<Void> cancelCountdown = new SingleLiveEvent<>();
        public SingleLiveEvent<PayResultVO> payResult = new SingleLiveEvent<>();
        public SingleLiveEvent<PayResultVO> payResultSuc = new SingleLiveEvent<>();
        public SingleLiveEvent<PayResultVO> payResultFailed = new SingleLiveEvent<>();
        public SingleLiveEvent<PayResultVO> payResultWaiting = new SingleLiveEvent<>();
        public SingleLiveEvent stopTitleBarCountdown = new SingleLiveEvent<>();
        public SingleLiveEvent<VipVO> otherApiCardBalanceCheck = new SingleLiveEvent<>();
        public SingleLiveEvent<TicketVO> ticketQueryResultAsk = new SingleLiveEvent<>();
        public SingleLiveEvent<TicketQueryRes> posTicketQueryResultAsk = new SingleLiveEvent<>();
        public SingleLiveEvent<Void> editRequestOnTouch = new SingleLiveEvent<>();
        /**
         * Fired after the payment list is cleared and again after it is refilled.
         */
        public SingleLiveEvent<Integer> notifyAdapter = new SingleLiveEvent<>();
        public SingleLiveEvent scanForCart = new SingleLiveEvent<>();
    }

    /**
     * 重置页面资源
     */
    public void reset() {
        // Clears the payment list, mode, icons and receipts. Because payModeVO becomes null, a new
        // mode must be set before the next payJudge.
        try {
            listPayAndRefund.clear();
            payModeVO = null;
            paymentIconList.clear();
            paymentIcon.set(null);
            if (receiptList != null) {
                receiptList.clear();
                receiptList = null;
            }
        } catch (Exception e) {
            logger.error("重置自助支付页资源异常", e);
        }
    }
}
