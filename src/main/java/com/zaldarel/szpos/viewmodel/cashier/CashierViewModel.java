/*
 * Holds the observable state of the cashier screen: which panels show, the refund, gift, exchange
 * and pre-order modes, scale options, the chosen seller and the signed-in member. The constructor
 * registers property and Messenger listeners first, then loads device configuration on a
 * background thread. doCheck runs the discount calculation off the main thread with a 20-second
 * limit and passes the result to checkSuc, which publishes orderAfterCheck, plays audio and
 * restores the keypad. The shared flag APPConstance.isCartCounting, together with paying and
 * showCounter, decides through inChecking whether the checkout layout or the cart layout is shown.
 * It also builds sssoft scheme URIs for a bank payment app.
 */
package com.zaldarel.szpos.viewmodel.cashier;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.databinding.Observable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.zaldarel.szpos.AppLife;
import com.zaldarel.szpos.BaseApp;
import com.zaldarel.szpos.base.BaseViewModel;
import com.zaldarel.szpos.config.ActionName;
import com.zaldarel.szpos.config.KeypadAction;
import com.zaldarel.szpos.data.crmvo.VipVO;
import com.zaldarel.szpos.data.vo.DevConfVO;
import com.zaldarel.szpos.data.vo.OrderVO;
import com.zaldarel.szpos.data.vo.SalerVO;
import com.zaldarel.szpos.data.vo.SaveOrderResultVO;
import com.zaldarel.szpos.hardware.print.CashBox;
import com.zaldarel.szpos.life.AppCons;
import com.zaldarel.szpos.secdisplay.BaseMsgParser;
import com.zaldarel.szpos.services.Services;
import com.zaldarel.szpos.tool.APPConstance;
import com.zaldarel.szpos.tool.GsonUtil;
import com.zaldarel.szpos.tool.MiniAppCons;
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
import com.zaldarel.szpos.tool.vo.CartFeeVO;
import com.zaldarel.szpos.utils.Consts;
import com.zaldarel.szpos.utils.MathUtil;
import com.zaldarel.szpos.utils.PayCodeTool;
import com.zaldarel.szpos.utils.ReceiptTool;
import com.zaldarel.szpos.vo.miniapp.s2m.FacepayCmd;
import com.zaldarel.szpos.vo.miniapp.s2m.MsgCallback;
import com.zaldarel.szpos.vo.miniapp.s2m.MsgFactory;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * 收银主视图统一维护
 */
public class CashierViewModel extends BaseViewModel {

    private static final String TAG = "CashierViewModel";

    /** 刚进入收银页面时的初始loading页面，只影响收银菜单展示区域 */
    public ObservableBoolean showLoading = new ObservableBoolean(true);

    /** 所有内容部分是否隐藏 */
    public ObservableBoolean hideView = new ObservableBoolean(true);
    /** 是否将会员相关的条一并隐藏 */
    public ObservableBoolean hideVipBar = new ObservableBoolean(SPUtils.getConfigInstance().getBoolean("HIDE_VIP_BAR"));
    /** 训练模式 */
    public ObservableBoolean trainMode = new ObservableBoolean(AppLife.getInstance().getTrainMode());
    /** 退货类型，为空表示非退货 */
    public ObservableField<Consts.RefundTypeEnum> refundType = new ObservableField<>();

    /** 赠送模式 */
    public ObservableBoolean giveMode = new ObservableBoolean(false);
    /** 换货模式 */
    public ObservableBoolean exchangeMode = new ObservableBoolean(false);
    /** 当前选中商品是赠品 */
    public ObservableBoolean focusPluIsGift = new ObservableBoolean(false);

    /** 秤的联机状态 */
    public ObservableBoolean escaleEnable = new ObservableBoolean(false);
    /** 加入购物车是显示弹窗来填写重量与价格 */
    public ObservableBoolean escaleAddMode = new ObservableBoolean(false);
    /** 称重是否采用读条进行称重 */
    public ObservableBoolean aiReadPluEnable = new ObservableBoolean(false);

    /** 选中导购员 */
    public ObservableField<SalerVO> focusSeller = new ObservableField<>();
    /** 会员信息 */
    public ObservableField<VipVO> vipVo = new ObservableField<>();

    /** 是否显示收银台 */
    public ObservableBoolean showCounter = new ObservableBoolean(false);
    /** 是否显示购物车 */
    public ObservableBoolean showViewCart = new ObservableBoolean(false);
    /** 是否显示键盘工具栏与支付 */
    public ObservableBoolean showViewPluAndPay = new ObservableBoolean(false);
    /** 是否显示plu输入部分 */
    public ObservableBoolean showViewPlu = new ObservableBoolean(false);
    /** 是否显示结算区域 */
    public ObservableBoolean showViewCheck = new ObservableBoolean(false);

    /** 是否正在支付，来控制是否显示支付相关UI */
    public ObservableBoolean paying = new ObservableBoolean(false);

    /** 是否允许对称重商品进行重量编辑 */
    public ObservableBoolean weightEditQtyEnable = new ObservableBoolean(false);
    /**
     * 预定模式
     */
    public ObservableField<ActionName.PreOrderType> preOrderMode = new ObservableField<>();

    /**
     * Read once when the view model is built; sendFeeToMini uses this value, while onConfigChanged
     * asks BaseApp again on each run.
     */
    public boolean ABCP = BaseApp.getInstance().isAbcp();

    /**
     * Listeners go in before the configuration load starts, and that load runs asynchronously.
     * Audio settings are reloaded synchronously, and the audio service starts only when
     * SZAudio.needPlay() reports true.
     */
    public CashierViewModel(Application application) {
        super(application);

        initListener();

        onConfigChanged();

        SZAudio.reloadConfig();

        if (SZAudio.needPlay()) {
            BaseApp.getInstance().initAudioService();
        }
    }

    /**
     * The cart is always shown; a true argument hides both the PLU input and the keypad/payment
     * toolbar, so the screen shows the cart alone.
     */
    public void showViewDef(boolean isAbcpAndSecScan) {
        this.showViewCart.set(true);
        this.showViewPluAndPay.set(!isAbcpAndSecScan);
        this.showViewPlu.set(!isAbcpAndSecScan);
    }

    /**
     * Switches to the checkout layout: toolbar and check area on, PLU input off. Setting
     * showCounter fires the listener from initListener, which re-runs inChecking; if that is
     * false, hideCounter runs and the flag falls back to false.
     */
    public void showCounter() {
        logger.debug("推出显示收银台");
        this.showViewPluAndPay.set(true);
        this.showViewCheck.set(true);

        this.showViewPlu.set(false);

        // 退货凭证+合并退货：如果当前订单是退货
        boolean orderInRefunding = false;
        // The cart is hidden only for a refund with receipts in "unifyMode" (case-insensitive)
        // whose unified order owes a negative amount, e.g. needPay -12.50 hides it while 0 keeps
        // it shown.
        if (isRefundWithCheckbox() && "unifyMode".equalsIgnoreCase(getDevConfig().getConf("returnWithReceipts"))
                && AppCons.uniOrder != null
                && MathUtil.lt(AppCons.uniOrder.getNeedPay(), BigDecimal.ZERO)) {
            orderInRefunding = true;
        }

        this.showViewCart.set(!orderInRefunding);
        // Set last so the panel flags above are already in place when the listener fires;
        // ObservableBoolean notifies only when the value actually changes, so a repeated set(true)
        // does not loop.
        this.showCounter.set(true);
    }

    /**
     * Returns to the cart layout; with ui_version "mkbui" the PLU input and toolbar stay hidden.
     * It also fires hideCheckView and clears the persisted paying flag. The showCounter change
     * re-enters showOrderHideCounter, so if inChecking is still true, showCounter() runs again.
     */
    public void hideCounter() {
        logger.debug("隐藏显示收银台");
        boolean mkbUi = "mkbui".equalsIgnoreCase(SPUtils.getConfigInstance().getString("ui_version"));
        this.showViewCheck.set(false);
        this.showViewCart.set(true);
        this.showViewPlu.set(!mkbUi);
        this.showViewPluAndPay.set(!mkbUi);
        cashierUc.hideCheckView.call();
        this.showCounter.set(false);
        setPaying(false);
    }


    /**
     * Picks the layout from inChecking alone, so callers only need to update isCartCounting,
     * paying or showCounter before calling it.
     */
    public void showOrderHideCounter() {
        //显示当前收银台的工具栏和支付工具栏
        if (inChecking()) {
            showCounter();
        } else {
            hideCounter();
        }
    }

    /**
     *  注册事件监听
     */
    private void initListener() {
        // Registered once from the constructor; each Messenger registration is keyed to this
        // instance.
        logger.debug("注册事件监听");
        //监听是否显示Counter
        showCounter.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Every change of showCounter, in either direction, goes through
                // showOrderHideCounter, which keeps the panel flags consistent with inChecking.
                logger.debug("是否显示收银台：showCounter = {}", showCounter.get());
                //显示当前收银台的工具栏和支付工具栏
                showOrderHideCounter();
            }
        });

        //监听小程序消息
        Messenger.getDefault().register(this, MiniAppCons.TOKEN_GOT_MINI_APP_MSG, String.class, message -> {
            // Empty mini-app messages are dropped before parsing.
            if (TextUtils.isEmpty(message)) {
                return;
            }

            logger.debug("收银页收到小程序消息");
            //验证小程序消息
            BaseMsgParser parser = new MsgFactory().parse(message);
            // Only a message that MsgFactory turns into a parser is handled, and only face-pay
            // commands are acted on here.
            if (parser != null) {
                parser.parse(new MsgCallback() {
                    @Override
                    public void doFacePay(FacepayCmd facepayCmd) {
                        if (!TextUtils.isEmpty(facepayCmd.getAuthCode())) {
                            // A non-empty face-pay auth code is re-sent under
                            // SP_SCAN_PAY_AUTH_CODE; an empty one is ignored.
                            Messenger.getDefault().send(facepayCmd.getAuthCode(), "SP_SCAN_PAY_AUTH_CODE");
                        }
                    }
                });
            }

        });

        //监听会员
        Messenger.getDefault().register(this, "VIP_SIGN_OUT", () -> {
            // Sign-out sends null so the secondary display clears the member.
            BaseApp.getSecDisplayService().sendVipSign(null);
        });
        Messenger.getDefault().register(this, "VIP_SIGN_SUC", VipVO.class, vo -> {
            // Sign-in forwards the member object to the secondary display.
            BaseApp.getSecDisplayService().sendVipSign(vo);
        });

        //监听是否处于支付状态
        Messenger.getDefault().register(this, "PAYING", Boolean.class, paying -> {
            // Lets other screens switch the paying state, which also persists it through
            // setPaying.
            setPaying(paying);
        });

        // 预定模式变化监听，将最新的预定模式缓存下来
        preOrderMode.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Each change of preOrderMode, including back to null, is written to the cart
                // preferences under PRE_ORDER_MODE.
                logger.debug("是否预定模式？{}", inPreOrder());

                SPUtils.getCartInstance().put("PRE_ORDER_MODE", preOrderMode.get());
            }
        });
    }

    /**
     * 设置支付状态
     * @param paying
     */
    public void setPaying(boolean paying) {
        // Persisted first so the stored value matches the observable that the UI reads next.
        SPUtils.getCartInstance().put("paying", paying);
        this.paying.set(paying);
    }

    /**
     *  判断当前是否处于整个结算盘状态
     */
    public boolean inChecking() {
        // True while a calculation is running (isCartCounting), while paying with the counter
        // shown, or on the assisted self-service pay page. Paying alone with the counter hidden
        // does not count.
        return APPConstance.isCartCounting.get()
                || ((paying.get() && showCounter.get()))
                || (isAssSecSelfMode() && isSecSelfInPayPage());
    }

    /**
     * 记住自动执行的结算支付条码
     * 需要在调用结算后确认结算成功后，再执行
     */
    public void saveAutoPayCode() {
        // Call only after the check has succeeded; the code is handed to PayCodeTool and then
        // cleared here, so it is saved once.
        PayCodeTool.saveAutoPayCode(autoCheckAndPayCode);
        removeAutoPayCode();
        logger.info("直接付条码已保存");
    }

    /**
     * 移除自动结算支付条码
     * 支付失败时调用
     */
    public void removeAutoPayCode() {
        // Clears only the in-memory code; a code already handed to PayCodeTool is not touched.
        this.autoCheckAndPayCode = null;
    }

    /**
     * 自动触发结算与支付相关的条码
     */
    public String autoCheckAndPayCode;

    /**
     * 隐藏右上角更多功能
     */
    public void hideActionMoreView() {
        Messenger.getDefault().sendNoMsg("HIDE_ACTION_MORE_VIEW");
    }

    /**
     * Guards doCheck against re-entry; it is cleared on success, on error and in the timeout
     * fallback.
     */
    private boolean calOrderInProgress;
    /**
     * 触发结算
     */
    public void doCheck(OrderVO orderVO, CartFeeVO cartFeeVO) {
        // A null order still clears the shared counting flag, so inChecking does not stay true.
        if (orderVO == null) {
            APPConstance.isCartCounting.set(false);
            return;
        }

        // A second call while one is running is ignored, with no dialog and no message.
        if (calOrderInProgress) return;
        calOrderInProgress = true;

        showDialog("合计中");
        // The discount work runs inside create, off the main thread through
        // RxUtils.schedulersTransformer, and emits a single item or an error.
        Disposable subscribe = io.reactivex.rxjava3.core.Observable.create(emitter -> {
                    //先打印一份计算前的订单
                    String str = null;
                    try {
                        // Serialization is only for the log; its failures are swallowed so they
                        // cannot stop the calculation.
                        str = GsonUtil.toStr(orderVO);
                        logger.info("结算订单 {}，计算前：{}", orderVO.getOrderNo(), str);
                    } catch (Exception ignored) {
                    }
                    // The same orderVO instance is emitted afterwards, so checkSuc sees whatever
                    // doOrderDisc leaves on that object.
                    Services.getInstance().getDiscServices().doOrderDisc(orderVO, vipVo.get());
                    emitter.onNext(orderVO);
                    emitter.onComplete();
                }).timeout(20L, TimeUnit.SECONDS, new io.reactivex.rxjava3.core.Observable<OrderVO>() {
                    @Override
                    protected void subscribeActual(Observer<? super OrderVO> observer) {
                        APPConstance.isCartCounting.set(false);
                        calOrderInProgress = false;
                        autoTipForView(getStr(com.zaldarel.szpos.tool.R.string.tip_check_timeout));
                        dismissDialog();
                        observer.onComplete();
                    }
                }.compose(RxUtils.schedulersTransformer()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(o -> {
                    // On success the dialog closes before checkSuc, and the guard is released only
                    // after checkSuc returns.
                    dismissDialog();
                    checkSuc((OrderVO) o, cartFeeVO);
                    calOrderInProgress = false;
                }, throwable -> {
                    APPConstance.isCartCounting.set(false);
                    calOrderInProgress = false;
                    dismissDialog();
                    // The text goes to TIP_MSG for display. For "pluErr:" messages only the part
                    // after the 7-character marker is kept: "pluErr:Item 1,请到人工台结算:X" becomes
                    // "Item 1：X".
                    String showMsg = ExceptionHandle.handleException(throwable).message;

                    if (showMsg.contains("pluErr:")) {
                        showMsg = showMsg.substring(showMsg.indexOf("pluErr:") + 7);
                        showMsg = showMsg.replace(",请到人工台结算:", "：");
                    }
                    Messenger.getDefault().send(showMsg, "TIP_MSG");
                    logger.error("pos结算异常", throwable);
                    // A failed check drops the pending auto-pay code so it is not used for the
                    // next order.
                    removeAutoPayCode();
                });

        // Registered so the base class can dispose the calculation with the view model.
        addSubscribe(subscribe);
    }

    /**
     * 结算订单保存前判定是否需要重新保存（明确未保存的订单才可保存）
     * (暂用于订单恢复并触发结算时，进行重新保存或不保存的判定)
     */
    public void checkOrderWhenResolve(OrderVO orderVO, SimpleCallback simpleCallback) {
        // Reports through simpleCallback whether a restored order must be saved again: false only
        // when checkOrder returns a result whose isResult() is true, and true otherwise, including
        // null.
        Disposable subscribe = io.reactivex.rxjava3.core.Observable.create(emitter -> {
                    SaveOrderResultVO checkOrderResult = Services.getInstance().getOrderService().checkOrder(orderVO);
                    if (checkOrderResult != null && checkOrderResult.isResult()) {
                        emitter.onNext(false);
                    } else {
                        emitter.onNext(true);
                    }
                    emitter.onComplete();
                })
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(needSave -> {
                    // The callback gets true to save and false to skip; its second argument is
                    // always null here.
                    simpleCallback.call((Boolean) needSave, null);
                }, t -> {
                    logger.error("恢复订单检查保存状态时异常", t);
                    // On error it assumes the order is unsaved and asks for a save.
                    simpleCallback.call(true, null);
                });

        addSubscribe(subscribe);
    }

    /** 强制下一次结算不播报语音 */
    public void tempCloseCheckAudio() {
        // One-shot switch: checkSuc skips audio once and then sets the flag back to true.
        this.playCheckAudio = false;
    }
    private boolean playCheckAudio = true;

    /**
     * Runs on the main thread after a successful calculation. A null order clears the counting
     * flag and does nothing else.
     */
    private void checkSuc(OrderVO orderVO, CartFeeVO cartFeeVO) {
        if (orderVO == null) {
            APPConstance.isCartCounting.set(false);
            return;
        }
        // Fee figures go to the mini app before the UI event fires.
        sendFeeToMini(orderVO);
        //将中间结果打印到日志
        try {
            // A logging failure is only warned about and does not stop the steps below.
            logger.info("结算订单 {}，计算后：{}", orderVO.getOrderNo(), GsonUtil.toStr(orderVO));
        } catch (Exception e) {
            logger.warn("结算结果保存日志异常", e);
        }

        //设置成功状态
        cashierUc.orderAfterCheck.setValue(orderVO);

        try {
            //播放语音
            if (playCheckAudio) {
                // Transaction type "R" is passed as a boolean, and the announcement uses the cart
                // quantity with the order's discount and amount due.
                SZAudio.playForCheck("R".equals(orderVO.getTransType()), cartFeeVO.getQty(), orderVO.getDiscFee(), orderVO.getNeedPay());
            } else {
                // A skipped announcement re-arms the flag for the next check.
                playCheckAudio = true;
            }
        } catch (Exception e) {
            logger.warn("结算语音播报异常", e);
        } finally {
            // In finally, so the keypad is re-enabled even when audio throws; the reset is also
            // written to the cart preferences.
            if (!KeypadAction.ENABLE) {
                // 还原小键盘操作可用
                KeypadAction.ENABLE = true;
                SPUtils.getCartInstance().put("keypadActionEnableReset", true);
            }
        }
    }

    /**
     * Sends nothing unless ABCP was true at construction. needPay is sent as the actual fee under
     * PART_PAID.
     */
    private void sendFeeToMini(OrderVO orderVO) {
        if (orderVO == null) {
            return;
        }
        if (ABCP) {
            CartFeeVO feeVO = new CartFeeVO();
            feeVO.setActualFee(orderVO.getNeedPay());
            feeVO.setTotalFee(orderVO.getTotalFee());
            feeVO.setDiscFee(orderVO.getDiscFee());
            Messenger.getDefault().send(feeVO, "PART_PAID");
        }
    }

    /**
     * 自动隐藏更多操作视图
     */
    private Disposable autoCheckActionBarTask;
    /**
     * Restarts a timer that first ticks after 2 s and then every 5 s; each tick fires
     * actionBarVisibleAutoCheck. When the tick index passes 1000 (about 5007 s), the method calls
     * itself, stopping this timer and starting a fresh one.
     */
    public void autoCheckActionBarVisible() {
        stopTask(autoCheckActionBarTask);
        Disposable schedulerListener = io.reactivex.rxjava3.core.Observable.interval(2, 5, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    if (aLong > 1000) {//免得一直运行
                        autoCheckActionBarVisible();
                    } else {
                        cashierUc.actionBarVisibleAutoCheck.call();
                    }
                });
        // Kept in a field so the next call and onDestroy can stop it.
        addSubscribe(autoCheckActionBarTask = schedulerListener);

    }

    /**
     * Touching the more-actions layer hides it by broadcasting HIDE_ACTION_MORE_VIEW.
     */
    public BindingCommand lyActionMoreOnTouchCommand = new BindingCommand<>(this::hideActionMoreView);

    public UIChangeObservable cashierUc = new UIChangeObservable();

    /**
     * One-shot events the view observes; each SingleLiveEvent delivers a value once rather than
     * replaying it.
     */
    public class UIChangeObservable {
        public UIChangeObservable() {}

        /**
         * 结算完成后执行的操作
         */
        public SingleLiveEvent<OrderVO> orderAfterCheck = new SingleLiveEvent<>();
        /**
         * 自动隐藏右上角的更多操作视图
         */
        public SingleLiveEvent<Void> actionBarVisibleAutoCheck = new SingleLiveEvent<>();

        /**
         * 通知UI预订单保存结果
         */
        public SingleLiveEvent<SaveOrderResultVO> preOrderSaveResult = new SingleLiveEvent<>();

        /**
         * 通知UI隐藏结算UI
         */
        public SingleLiveEvent<SaveOrderResultVO> hideCheckView = new SingleLiveEvent<>();
    }

    /**
     * A null refundType means a normal sale; the isRefund* checks below all depend on this first.
     */
    public boolean isRefundMode() {
        return refundType.get() != null;
    }

    /**
     * 是否为退货且有明细退货
     */
    public boolean isRefundWithCheckbox() {
        return isRefundMode() && Consts.RefundTypeEnum.REFUND_HAVE_RECEIPTS == refundType.get();
    }

    /**
     * 是否为退货且必须扫码或输入流水号
     */
    public boolean isRefundWithSerial() {
        // True for every refund type except REFUND_NO_RECEIPTS, so REFUND_HAVE_RECEIPTS,
        // REFUND_PART, REFUND and RORIGIN_REFUND all count.
        return isRefundMode() && Consts.RefundTypeEnum.REFUND_NO_RECEIPTS != refundType.get();
    }

    /**
     * 是否为部分退且支持输入流水号
     */
    public boolean isRefundPartWithSerial() {
        return isRefundMode() && Consts.RefundTypeEnum.REFUND_PART == refundType.get();
    }

    /**
     * 是否为整单退且支持输入流水号
     */
    public boolean isRefundAllWithSerial() {
        return isRefundMode() && Consts.RefundTypeEnum.REFUND == refundType.get();
    }

    /**
     * 是否为原单退货
     */
    public boolean isRefundOriginal() {
        return isRefundMode() && Consts.RefundTypeEnum.RORIGIN_REFUND == refundType.get();
    }

    @Override
    public void onDestroy() {
        // The action-bar timer is stopped before the base class cleans up.
        stopTask(autoCheckActionBarTask);
        super.onDestroy();
    }

    @Override
    public void onConfigChanged() {
        // The base class runs first, then the configuration is applied on a background thread; the
        // Single ends with true when applied or false without a configuration.
        super.onConfigChanged();
        //耗时操作放到单独的线程里去
        Disposable disposable = Single.create(emitter -> {
                    DevConfVO devConfVO = getDevConfig();
                    // Without a device configuration nothing below is changed and the earlier
                    // values remain.
                    if (devConfVO == null) {
                        emitter.onSuccess(false);
                        return;
                    }

                    // These flags come straight from device switches; a missing switch reads as
                    // whatever isTrue returns for it.
                    APPConstance.qrMulBarcodeEnable = devConfVO.isTrue("scanPluAggregationCode");
                    // 秤的联机状态
                    escaleEnable.set(devConfVO.isTrue("dzcStatus"));
                    // 加入购物车是显示弹窗来填写重量与价格
                    escaleAddMode.set(devConfVO.isTrue("weighAffirm"));
                    // 是否允许对称重商品进行重量编辑
                    weightEditQtyEnable.set(devConfVO.isTrue("weighPluModifyNumber"));

                    SPUtils configInstance = SPUtils.getConfigInstance();
                    // This switch alone is given an explicit default of true.
                    configInstance.put("authCardInput", devConfVO.isTrue("authCardInput", true));

                    //是否启用拼音搜索
                    configInstance.put("IS_PINYIN_ENABLE", devConfVO.isTrue("isSymboSell"));

                    //钱箱是否启用
                    configInstance.put("CASH_BOX_ENABLE", devConfVO.isTrue("cashBoxStatus"));

                    //钱箱在无订单时是否可以打开
                    configInstance.put("CASH_BOX_WITHOUT_ORDER", devConfVO.isTrue("isOpenCashboxUntrade"));

                    //钱箱是否需要密码
                    configInstance.put("CASH_BOX_PIN", devConfVO.isTrue("isOpenCashboxPasswd"));

                    //设备是否启用打印
                    SZPrinter.setPrinterEnable(devConfVO.isTrue("printStatus"));

                    //支付完成后自动回到收银界面的时间
                    configInstance.put("DONE_ORDER_COUNTDOWN", devConfVO.getInt("TransWaitingTime", 5));

                    //是否启动导购
                    configInstance.put("IS_GUIDER_ENABLE", devConfVO.isTrue("isSalerBiz"));

                    //退货原因是否必选
                    configInstance.put("REFUND_REASON_REQUIRED", devConfVO.isTrue("refundReasonConf"));

                    //称重项编码识别是否开启编码输入
                    configInstance.put("TYPE_WEIGHT_PLU_BY_CODE_ENABLE", devConfVO.isTrue("weighingGoodsValueInputPluCode"));
                    //退货模式
                    configInstance.put("REFUND_MODES", devConfVO.getConf("refundModes"));
                    // Refund reasons are stored as a JSON string built from the custom type
                    // service.
                    configInstance.put("REFUND_REASON_LIST", GsonUtil.toStr(Services.getInstance().getSysCustomTypeService().getRefundTypeList()));

                    ReceiptTool.savePrtTmpSize();

                    // Sent after the preferences above are written, so listeners see the new
                    // values.
                    Messenger.getDefault().sendNoMsg(MiniAppCons.TOKEN_IOT_CONFIG_CHANGED);

                    //如果是树道APP独有的设置
                    if (configInstance.getBoolean("IS_SHUDAO_APP")) {
                        // Only for that app: hideVipBar is the inverse of showVipLogin and is
                        // persisted, so the next construction starts with the same value.
                        this.hideVipBar.set(!isConfTrue("showVipLogin"));
                        SPUtils.getConfigInstance().put("HIDE_VIP_BAR", this.hideVipBar.get());
                    }

                    CashBox.resetCashBoxPulseTime();

                    // For ABCP the three face-sign flags start disabled; "A" enables auto, "M"
                    // enables manual, and "C", an empty value or any other value leaves face sign
                    // disabled.
                    if (BaseApp.getInstance().isAbcp()) {
                        APPConstance.faceSignDisable = true;
                        APPConstance.faceSignAuto = false;
                        APPConstance.faceSignManual = false;
                        String alipaySign = devConfVO.getConf("aliDoubleScreenFaceSetting");
                        if (!TextUtils.isEmpty(alipaySign)) {
                            if ("A".equals(alipaySign)) {
                                APPConstance.faceSignAuto = true;
                                APPConstance.faceSignDisable = false;
                            } else if ("M".equals(alipaySign)) {
                                APPConstance.faceSignManual = true;
                                APPConstance.faceSignDisable = false;
                            } else if ("C".equals(alipaySign)) {
                                APPConstance.faceSignDisable = true;
                            }
                        }
                    }


                    // Labels include the bound key when one exists, e.g. "F1" gives "[F1-确定]";
                    // with no binding the label is "[确定]".
                    String keyNameSure = KeypadAction.getActionBindKeyName("enter");
                    APPConstance.keyNameSure = TextUtils.isEmpty(keyNameSure) ? "[确定]" : "[" + keyNameSure + "-确定]";
                    String keyNameCancel = KeypadAction.getActionBindKeyName("return");
                    APPConstance.keyNameCancel = TextUtils.isEmpty(keyNameCancel) ? "[返回]" : "[" + keyNameCancel + "-返回]";

                    // Reached only after every step above has been applied; an exception in any of
                    // them skips it.
                    emitter.onSuccess(true);
                }).compose(RxUtils.schedulersTransformerSingle())
                .compose(RxUtils.exceptionTransformerSingle())
                .subscribe();

        // Registered so the base class can dispose the load if the view model ends first.
        addSubscribe(disposable);
    }

    /**
     * Builds the query URI for the latest bank card trade (TxnType 104) from the stored trade
     * number and current cashier. HashMap order decides parameter order, values are not
     * URL-encoded, and a trailing "&" remains.
     */
    public String getQueryLatestTradeParamStr() {
        Map<String, String> map = new HashMap<>();
        map.put("TxnType", "104");
        map.put("OrgMerchantTxnNo", SPUtils.getBankPay().getString("bocLatestPayTradeNo"));
        map.put("OrgTxnType", AppCons.bankCardPayParam.getBankTransCode());
        map.put("CashierID", AppLife.getInstance().getCasherVO().getCasherId());
        map.put("PosNo", AppLife.getInstance().getPosNo());

        StringBuilder param = new StringBuilder("sssoft://sssoft.uri.activity/payTrans?");
        for (String p : map.keySet()) {
            param.append(p).append("=").append(map.get(p)).append("&");
        }

        return param.toString();
    }

    /**
     * Builds a sign-in request (TxnType 889) stamped with the current local time and opens it as a
     * URI intent for the bank payment app.
     */
    public void bocBankSignIn() {
        Map<String, String> map = new HashMap<>();
        map.put("TxnType", "889");
        map.put("PosNo", AppLife.getInstance().getPosNo());
        map.put("TxnReqTime", new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(new Date()));

        StringBuilder param = new StringBuilder("sssoft://sssoft.uri.activity/payTrans?");
        for (String p : map.keySet()) {
            param.append(p).append("=").append(map.get(p)).append("&");
        }

        String url = param.toString();
        logger.info("签到={}", url);
        Intent intent = new Intent("android.sssoft.schemeurl.activity");
        Uri content_url = Uri.parse(url);
        intent.setData(content_url);

        // NEW_TASK is needed because Android requires it when an activity is started from a
        // context that is not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Utils.getContext().startActivity(intent);

    }

}
