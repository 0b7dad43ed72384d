/*
 * Pushes till state (cart, order totals, payments, member details and prompts) to a
 * customer-facing second screen, and every call picks one of three routes. When
 * APPConstance.isCusDisplay is set, calls go straight to SecDisplayManager. When BaseApp reports
 * isAbcp, a few calls go to IotTool directly: the cart as a Bundle through notifyTinyApp, plus the
 * face-pay and store-info pages. Otherwise each payload is wrapped in a BaseSendInfo, serialized
 * with GsonUtil and sent through sendMsg to the mini app. The init flag, set by startAPP and
 * cleared by stopAPP, gates every public entry point, and the heavier payloads are built inside
 * RxJava Observables, each kind tracked in its own Disposable field.
 */
package com.zaldarel.szpos.secdisplay;

import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.JsonObject;
import com.zaldarel.szpos.AppLife;
import com.zaldarel.szpos.BaseApp;
import com.zaldarel.szpos.IotTool;
import com.zaldarel.szpos.data.crmvo.VipVO;
import com.zaldarel.szpos.data.vo.OrderPayVO;
import com.zaldarel.szpos.data.vo.OrderPluSkuVO;
import com.zaldarel.szpos.data.vo.OrderVO;
import com.zaldarel.szpos.data.vo.PluSkuVO;
import com.zaldarel.szpos.selfhelp.SecDisplayManager;
import com.zaldarel.szpos.services.Services;
import com.zaldarel.szpos.tool.APPConstance;
import com.zaldarel.szpos.tool.Formatter;
import com.zaldarel.szpos.tool.GsonUtil;
import com.zaldarel.szpos.tool.MiniAppCons;
import com.zaldarel.szpos.tool.RxUtils;
import com.zaldarel.szpos.tool.SPUtils;
import com.zaldarel.szpos.tool.StrPrivacyTool;
import com.zaldarel.szpos.tool.bus.Messenger;
import com.zaldarel.szpos.tool.vo.CartFeeVO;
import com.zaldarel.szpos.utils.Calculate;
import com.zaldarel.szpos.utils.MathUtil;
import com.zaldarel.szpos.utils.collections.Lists;
import com.zaldarel.szpos.viewmodel.cart.CartItemViewModel;
import com.zaldarel.szpos.vo.core.CartPluVO;
import com.zaldarel.szpos.vo.miniapp.m2s.BaseSendInfo;
import com.zaldarel.szpos.vo.miniapp.m2s.CartInfo;
import com.zaldarel.szpos.vo.miniapp.m2s.Command;
import com.zaldarel.szpos.vo.miniapp.m2s.OrderInfo;
import com.zaldarel.szpos.vo.miniapp.m2s.PayInfo;
import com.zaldarel.szpos.vo.miniapp.m2s.ShowPaying;
import com.zaldarel.szpos.vo.miniapp.m2s.VipInfo;
import com.zaldarel.szpos.vo.secdisplay.CartInfoVo;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 副屏业务实现
 */
public class SecDisplayServiceImpl implements SecDisplayService {
    private final static String TAG = "SecDisplayServiceImpl";
    private final Logger logger = LoggerFactory.getLogger(TAG);

    /**
     * Set only by startAPP and cleared only by stopAPP. Each public method returns at once while
     * it is false, so calls made before startAPP or after stopAPP are dropped, not queued.
     */
    private boolean init;

    /**
     * One subscription per payload kind. Each send method hands the previous one to stopTask
     * before storing the new one, so only the latest push of each kind is held here.
     */
    private Disposable taskSendConfig;
    private Disposable taskSendCart = null;
    private Disposable taskSendOrderInfoPart;
    private Disposable taskSendPayInfo;
    private Disposable taskSendVipSign;

    /**
     * init is raised before IotTool is initialised, so sends triggered during that initialisation
     * already pass the init check. Any cached self-help screen configuration is cleared on every
     * start.
     */
    @Override
    public void startAPP() {
        init = true;
        BaseApp.getInstance().clearSecSelfhelpConf();
        IotTool.getInstance().init(false);
    }

    /**
     * Lowers init first so later calls stop sending, then broadcasts TOKEN_STOP_IOT_SERVICE on the
     * Messenger bus. This method does not call IotTool itself.
     */
    @Override
    public void stopAPP() {
        init = false;
        Messenger.getDefault().sendNoMsg(MiniAppCons.TOKEN_STOP_IOT_SERVICE);
    }

    /**
     * Single exit point for every mini-app message built here. The init check repeats because
     * subscriber callbacks can run after stopAPP has lowered the flag.
     */
    @Override
    public void sendMsg(String jsonStr) {
        if (!init){
            return;
        }
        IotTool.getInstance().sendMessageToMiniApp(jsonStr);
    }

    /**
     * Only the mini-app route uses a configuration push, so both customer-display and ABCP modes
     * skip it. The device configuration map gets a screenType entry, "S" when the screen2ndPort
     * preference is true and "H" otherwise (the default false gives "H"), and is sent as a
     * "config" message.
     */
    @Override
    public void sendConfig() {
        if (!init){
            return;
        }
        if (APPConstance.isCusDisplay || BaseApp.getInstance().isAbcp()){
            return;
        }

        stopTask(taskSendConfig);
        taskSendConfig = Observable.<String>create(emitter -> {
            Map<String, String> conf = Services.getInstance().getDeviceService().getCustScreenConf().getDevConf();
            conf.put("screenType", SPUtils.getInstance().getBoolean("screen2ndPort", false) ? "S" : "H");
       
            BaseSendInfo info = new BaseSendInfo("config", conf);
            String strConf = GsonUtil.toStr(info);
            emitter.onNext(strConf);
            emitter.onComplete();
        }).compose(RxUtils.exceptionTransformer())
                .compose(RxUtils.schedulersTransformer())
                .subscribe(
                        json -> {
                            logger.info("推送小程序配置信息：{}", json);
                            sendMsg(json);
                            // Broadcast only after a successful send. If the chain reports an
                            // error, the empty handler below discards it, and neither the config
                            // message nor this token goes out.
                            Messenger.getDefault().sendNoMsg("TOKEN_MINI_APP_LOADED");
                        },
                        e -> {
                        }
                );
    }

    /*
     * 发送购物车及金额
     * */
    @Override
    public void sendCart(CartInfoVo cartInfoVo) {
        // A null cartInfoVo is allowed: fee, member and list all become null, and each route then
        // pushes an empty or zero cart instead of skipping. The three values are read here, before
        // the async task, so the lambdas capture fixed references.
        if (!init){
            return;
        }
        CartFeeVO cartFeeVO = cartInfoVo == null ? null : cartInfoVo.getCartFeeVO();
        VipVO vipVO = cartInfoVo == null ? null : cartInfoVo.getVipVO();
        List<CartItemViewModel> list = cartInfoVo == null ? null : cartInfoVo.getList();
        stopTask(taskSendCart);

        logger.info("推送购物车、金额");
        // Customer display receives the whole cartInfoVo, not the extracted parts.
        if (APPConstance.isCusDisplay) {
            SecDisplayManager.getInstance().showCart(cartInfoVo);
        } else if (BaseApp.getInstance().isAbcp()) {
            // ABCP route: builds a fastjson object with "goods", "trade" and "member" sections for
            // the "sku" page with operateType "show". Nothing is emitted, only completion, so the
            // subscriber receives no values.
            taskSendCart = Observable.create(cartInfoEmiter -> {

                JSONArray cartItemsArray = new JSONArray();
                if (list != null) {
                    for (CartItemViewModel item : list) {
                        // Null rows, and rows whose entity holds no CartPluVO, are skipped instead
                        // of failing the whole push.
                        if (item == null) continue;
                        CartPluVO cartPluVO = item.entity.get();
                        if (cartPluVO == null) continue;

                        //购物车信息
                        JSONObject jsonItem = new JSONObject();
                        jsonItem.put("name", cartPluVO.getPluSkuVO().getPluName());
                        jsonItem.put("finActualPrice", Formatter.formatFee(cartPluVO.getActualFee()));
                        // finPrice is added only when the line total differs from its discounted
                        // amount. For example, total 20.00 with actual 18.00 sends both values,
                        // while 20.00 with 20.00 sends finActualPrice alone.
                        if (!MathUtil.eq(cartPluVO.getTotalFee(), cartPluVO.getActualFee())) {
                            jsonItem.put("finPrice", Formatter.formatFee(cartPluVO.getTotalFee()));
                        }
                        jsonItem.put("actualPrice", Formatter.formatFee(cartPluVO.getSalePrice()));
                        // The sale price is compared by absolute value, so a negative sale price
                        // on a returned line still matches a positive list price and leaves
                        // "price" out.
                        if (!MathUtil.eq(cartPluVO.getPrice(), cartPluVO.getSalePrice().abs())) {
                            jsonItem.put("price", Formatter.formatFee(cartPluVO.getPrice()));
                        }
                        jsonItem.put("number", "x" + Formatter.bdNoZero(cartPluVO.getQty()));
                        // Inserting at index 0 reverses the cart, so the last row of list comes
                        // first in "goods".
                        cartItemsArray.add(0, jsonItem);//商品信息
                    }
                }

                JSONObject jsonItem = new JSONObject();
                // Without fee data every amount falls back to zero. In both branches totalAmount
                // and actualAmount use the currency-prefixed formatter, while totalDiscount uses
                // the plain one.
                if (cartFeeVO == null) {
                    jsonItem.put("totalAmount", Formatter.formatFeeWithRmb(BigDecimal.ZERO));// 总金额
                    jsonItem.put("actualAmount", Formatter.formatFeeWithRmb(BigDecimal.ZERO));//优惠后金额
                    jsonItem.put("totalDiscount", Formatter.formatFee(BigDecimal.ZERO));//总优惠
                } else {
                    jsonItem.put("totalAmount", Formatter.formatFeeWithRmb(cartFeeVO.getTotalFee()));// 总金额
                    jsonItem.put("actualAmount", Formatter.formatFeeWithRmb(cartFeeVO.getActualFee()));//优惠后金额
                    jsonItem.put("totalDiscount", Formatter.formatFee(cartFeeVO.getDiscFee()));//总优惠
                }
                // Stays null when no member is attached, and "member" is then put with that null.
                // Phone, card number and name pass through StrPrivacyTool, while balance and
                // points are formatted but not masked.
                JSONObject memberInfoItem = null;
                if (vipVO != null) {
                    memberInfoItem = new JSONObject();
                    memberInfoItem.put("phoneNo", StrPrivacyTool.autoPrivacyPhone(true, vipVO.getMobile()));
                    memberInfoItem.put("no", StrPrivacyTool.autoPrivacyCardNo(true, vipVO.getCardFaceNo()));
                    memberInfoItem.put("balance", Formatter.formatMoneyStr(Formatter.configFeeStr(vipVO.getBalance()))); //余额
                    memberInfoItem.put("point", Formatter.formatMoneyStr(Formatter.formatFee(vipVO.getVipJf())));
                    memberInfoItem.put("name", StrPrivacyTool.autoPrivacyName(true, vipVO.getVipName()));// 会员名
                }

                // The payload reaches IotTool as a Bundle carrying the JSON text under "params",
                // not as a BaseSendInfo.
                Bundle bundle = new Bundle();
                bundle.putString("page", "sku");
                bundle.putString("operateType", "show");
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("goods", cartItemsArray);
                jsonObject.put("trade", jsonItem);
                jsonObject.put("member", memberInfoItem);
                bundle.putString("params", jsonObject.toString());
                IotTool.getInstance().notifyTinyApp(bundle);
                cartInfoEmiter.onComplete();
            }).compose(RxUtils.exceptionTransformer())
                    .compose(RxUtils.schedulersTransformer())
                    .subscribe();
        } else {
            //小程序显示
            taskSendCart = Observable.<String>create(emitter -> {
                CartInfo cartInfo = new CartInfo();
                if (cartFeeVO != null) {
                    // cnt counts pieces rather than rows; the amount added per row is chosen
                    // below.
                    int cnt = 0;// 商品数目
                    Lists.Builder builder = Lists.builder();
                    if (list != null) {
                        for (CartItemViewModel cartItem : list) {
                            if (cartItem == null) continue;
                            CartPluVO cartPluVO = cartItem.entity.get();
                            if (cartPluVO == null) continue;

                            //购物车信息
                            CartInfo.CartItem prodItem = new CartInfo.CartItem();
                            prodItem.setProdName(cartPluVO.getPluSkuVO().getPluName()); // 商品名称
                            prodItem.setLineNum(cartPluVO.getLineNo());// 行号
                            // Weighed items use the configured quantity format; all others go
                            // through MathUtil.toStringNoZeros.
                            prodItem.setProdQty(cartPluVO.getPluSkuVO().isWeight() ? Formatter.configQtyStr(cartPluVO.getQty()) : MathUtil.toStringNoZeros(cartPluVO.getQty())); // 购买数量
                            prodItem.setTotalFee(Formatter.formatFeeConfig(cartPluVO.getTotalFee())); // 原价
                            prodItem.setSaleFee(Formatter.formatFeeConfig(cartPluVO.getActualFee()));// 优惠后价钱
                            builder.add(prodItem);

                            // Weighed or decimal-quantity items (gotDecimal) add 1 each, other
                            // items add the absolute quantity, and a null quantity adds 1.
                            // Example: 3 bottles plus 0.5 kg of fruit add 3 and 1, and a returned
                            // line of -2 adds 2.
                            cnt = Calculate.create(cnt).add(gotDecimal(cartPluVO.getPluSkuVO()) ? BigDecimal.ONE : (cartPluVO.getQty() == null ? BigDecimal.ONE : cartPluVO.getQty().abs())).iv();
                        }
                    }
                    // The order number comes from AppLife's current order, not from cartInfoVo.
                    cartInfo.setOrderNo(AppLife.getInstance().getOrderNo());// 订单号
                    cartInfo.setTotalFee(Formatter.formatFeeConfig(cartFeeVO.getTotalFee()));// 订单总价
                    cartInfo.setActualFee(Formatter.formatFeeConfig(cartFeeVO.getActualFee()));//优惠后金额
                    // A cart has no payments yet, so the remaining amount is the same formatted
                    // discounted total.
                    cartInfo.setLeftFee(cartInfo.getActualFee()); // 订单剩余应付金额 = 优惠后金额
                    // getNumValue turns a missing discount into zero before formatting. totalFee
                    // and actualFee get no such guard.
                    cartInfo.setDiscFee(Formatter.formatFeeConfig(getNumValue(cartFeeVO.getDiscFee())));// 订单优惠金额
                    cartInfo.setProdCnt(String.valueOf(cnt));//商品总数
                    cartInfo.setProdList(builder.build()); //商品列表
                }
                BaseSendInfo info = new BaseSendInfo(cartInfo.getMsgType(), cartInfo);
                String strConf = GsonUtil.toStr(info);
                emitter.onNext(strConf);
                emitter.onComplete();
            }).compose(RxUtils.exceptionTransformer())
                    .compose(RxUtils.schedulersTransformer())
                    .subscribe(
                            json -> {
                                sendMsg(json);
                            },
                            e -> {
                            }
                    );
        }
    }

    /*
     * 发送订单信息
     * */
    @Override
    public void sendOrderInfo(OrderVO orderVO) {
        // Plain settlement push: no pay hint, not an initiative commit and not front, so the
        // face-pay prompt is neither shown nor hidden afterwards.
        sendOrderInfoPart(null, orderVO, false, false);
    }

    /**
     * Order-line variant. It is true when the weigh flag is "Y" in any letter case or dotDecimal
     * is above zero. A null SKU gives false, so that line is counted by quantity.
     */
    private boolean gotDecimal(OrderPluSkuVO skuVO) {
        return skuVO != null && ("Y".equalsIgnoreCase(skuVO.getWeigh()) || (skuVO.getDotDecimal() != null && skuVO.getDotDecimal().intValue() > 0));
    }

    /**
     * Same rule as the OrderPluSkuVO overload, applied to the cart's PluSkuVO.
     */
    private boolean gotDecimal(PluSkuVO skuVO) {
        return skuVO != null && ("Y".equalsIgnoreCase(skuVO.getWeigh()) || (skuVO.getDotDecimal() != null && skuVO.getDotDecimal().intValue() > 0));
    }

    /*
     * 发送支付部分信息
     * */
    @Override
    public void sendOrderInfoPart(String needPayHint, OrderVO orderVO, boolean isInitiativeCommit, boolean isFront) {
        // A non-empty needPayHint is sent verbatim as the remaining amount. isInitiativeCommit and
        // isFront only decide which face-pay prompt follows a successful send. A null order is
        // ignored, and ABCP mode sends nothing.
        if (!init){
            return;
        }
        if (orderVO == null) {
            return;
        }

        if (APPConstance.isCusDisplay) {
            logger.info("客显支付记录部分...");
            SecDisplayManager.getInstance().showPayInfo(orderVO);
        } else if (BaseApp.getInstance().isAbcp()) {

        } else {
            stopTask(taskSendOrderInfoPart);
            // Read before going async, so the face-pay prompt uses the refund state at call time
            // even if orderVO changes before the subscriber runs.
            final boolean refundMode = orderVO.isRefund();
            taskSendOrderInfoPart = Observable.create(emitter -> {
                // Every field below is read from the value GsonUtil.copy returns, not from orderVO
                // directly.
                final OrderVO copy = GsonUtil.copy(orderVO);

                int cnt = 0; // 商品数目
                // Same piece count as the cart: 1 per weighed or decimal line, the absolute count
                // otherwise, and 1 for a null count.
                for (OrderPluSkuVO item : copy.getProductList()) {
                    cnt = Calculate.create(cnt).add(gotDecimal(item) ? BigDecimal.ONE : (item.getPluCnt() == null ? BigDecimal.ONE : item.getPluCnt().abs())).iv();
                }

                OrderInfo info = new OrderInfo();
                info.setOrderNo(copy.getOrderNo());
                info.setTotalFee(Formatter.formatFeeConfig(copy.getTotalFee()));// 订单总价
                info.setActualFee(Formatter.formatFeeConfig(copy.getActualFee()));//优惠后金额
                info.setDiscFee(Formatter.formatFeeConfig(getNumValue(copy.getDiscFee())));// 订单优惠金额
                info.setProdCnt(String.valueOf(cnt));//商品数目

                if (!TextUtils.isEmpty(needPayHint)) {
                    info.setLeftFee(needPayHint);// 剩余应付
                    // Applies only with a pay hint, an initiative commit and transaction type "T".
                    // When MathUtil.mtEq holds between the formatted total and 2000, the total
                    // shown is replaced by the hint, so total and remaining read the same.
                    if (isInitiativeCommit && "T".equals(copy.getTransType())
                            && MathUtil.mtEq(Calculate.create(info.getTotalFee()).bd(), Calculate.create(2000).bd())) {
                        info.setTotalFee(info.getLeftFee());
                    }
                } else if (MathUtil.lt(copy.getActualFee(), BigDecimal.ZERO)) {//退款
                    info.setRefundMode(true);
                    info.setLeftFee(Formatter.formatFeeConfig(Formatter.absNegate(copy.getNeedPay())));// 剩余应付金额
                } else {
                    info.setLeftFee(Formatter.formatFeeConfig(copy.getNeedPay()));// 剩余应付金额
                }

                // Fallbacks so the screen never receives blank amounts. An empty remaining amount
                // becomes formatted zero. If the formatted total is empty, the total copies
                // leftFee and the discount is set to formatted zero.
                if (TextUtils.isEmpty(info.getLeftFee())) {
                    info.setLeftFee(Formatter.formatFeeConfig(BigDecimal.ZERO));// 剩余应付
                }
                if (TextUtils.isEmpty(info.getTotalFee())) {
                    info.setTotalFee(info.getLeftFee());//订单总价
                    info.setDiscFee(Formatter.formatFeeConfig(BigDecimal.ZERO));// 订单优惠金额
                }

                Lists.Builder prodListBuilder = Lists.builder();
                for (OrderPluSkuVO item : copy.getProductList()) {
                    OrderInfo.ProductItem prodItem = new OrderInfo.ProductItem();
                    // Unlike the cart route, quantities go through MathUtil.toString whether or
                    // not the item is weighed.
                    prodItem.setProdQty(MathUtil.toString(item.getPluCnt())); // 购买数量
                    prodItem.setProdName(item.getPluName()); // 商品名称
                    prodItem.setSaleFee(Formatter.formatFeeConfig(item.getActualFee()));// 优惠后价钱
                    prodItem.setTotalFee(Formatter.formatFeeConfig(item.getTotalFee()));// 总价
                    prodListBuilder.add(prodItem);
                }
                info.setProdList(prodListBuilder.build());

                BaseSendInfo sendInfo = new BaseSendInfo(info.getMsgType(), info);
                emitter.onNext(sendInfo);
                emitter.onComplete();
            }).compose(RxUtils.exceptionTransformer())
                    .compose(RxUtils.schedulersTransformer())
                    .subscribe(
                            sendInfo -> {
                                String str = GsonUtil.toStr(sendInfo);
                                logger.debug("推送小程序{}信息：{}", TextUtils.isEmpty(needPayHint) ? "结算" : "部分付", str);
                                sendMsg(str);
                                // Prompts follow only on an initiative commit. With no hint the
                                // settlement is complete and the face-pay prompt is hidden; with a
                                // hint and isFront it is shown, and refundMode picks the refund
                                // wording.
                                if (isInitiativeCommit){
                                    if (TextUtils.isEmpty(needPayHint)) {// 结算后隐藏人脸支付提示
                                        hideFacePay();
                                    } else if (isFront){// 部分付
                                        showFacePay(refundMode);// 显示人脸支付提示
                                    }
                                }
                            },
                            e -> {
                                // Failures are only logged, and no prompt change follows them.
                                logger.debug("推送小程序信息(结算/部分付)异常", e);
                            }
                    );
        }
    }

    /*
     * 推送支付
     * orderDone 订单是否处理完毕
     * */
    @Override
    public void sendPayInfo(OrderVO orderVO, boolean orderDone) {
        // orderDone picks a final or an intermediate update. Customer display calls orderDeal or
        // showPayInfo. The mini-app route sends the pay list and then, when done, calls
        // orderDealDone. ABCP mode sends nothing.
        if (!init){
            return;
        }
        if (APPConstance.isCusDisplay) {
            logger.info("客显支付记录...");
            if (orderDone) {
                SecDisplayManager.getInstance().orderDeal(orderVO);
            } else {
                SecDisplayManager.getInstance().showPayInfo(orderVO);
            }
        } else if (BaseApp.getInstance().isAbcp()) {

        } else {
            stopTask(taskSendPayInfo);
            taskSendPayInfo = Observable.create(emitter -> {
                PayInfo info = new PayInfo();
                // A null order still sends an empty PayInfo under its message type.
                if (orderVO != null) {
                    OrderVO copy = GsonUtil.copy(orderVO);

                    int cnt = 0; // 商品数目
                    for (OrderPluSkuVO item : copy.getProductList()) {
                        cnt = Calculate.create(cnt).add(gotDecimal(item) ? BigDecimal.ONE : (item.getPluCnt() == null ? BigDecimal.ONE : item.getPluCnt().abs())).iv();
                    }

                    info.setOrderNo(copy.getOrderNo());// 订单号
                    info.setTotalFee(Formatter.formatFeeConfig(copy.getTotalFee()));// 订单总价
                    info.setDiscFee(Formatter.formatFeeConfig(getNumValue(copy.getDiscFee())));// 订单优惠金额
                    info.setProdCnt(String.valueOf(cnt));//商品数目

                    // The sale test here is MathUtil.mtEq(actualFee, ZERO). When it fails, the
                    // order is treated as a refund: refund mode is set and needPay goes through
                    // absNegate.
                    if (MathUtil.mtEq(copy.getActualFee(), BigDecimal.ZERO)) {
                        info.setLeftFee(Formatter.formatFeeConfig(copy.getNeedPay()));// 剩余应付金额
                    } else {//退款
                        info.setRefundMode(true);
                        info.setLeftFee(Formatter.formatFeeConfig(Formatter.absNegate(copy.getNeedPay())));// 剩余应付金额
                    }

                    Lists.Builder payListBuilder = Lists.builder();
                    // One PayItem per payment, in payList order, carrying its index, name and
                    // formatted amount.
                    for (OrderPayVO item : copy.getPayList()) {
                        PayInfo.PayItem payItem = new PayInfo.PayItem();
                        payItem.setPayIdx(item.getPayIdx()); // 支付方式索引
                        payItem.setPayName(item.getPayName()); // 支付方式名称
                        payItem.setPayFee(Formatter.formatFeeConfig(item.getPayFee())); // 订单支付金额
                        payListBuilder.add(payItem);
                    }
                    info.setPayList(payListBuilder.build());
                }

                emitter.onNext(new BaseSendInfo(info.getMsgType(), info));
            }).compose(RxUtils.schedulersTransformer())
                    .compose(RxUtils.exceptionTransformer())
                    .subscribe(
                            sendInfo -> {
                                String str = GsonUtil.toStr(sendInfo);
                                logger.debug("推送小程序支付信息：{}", str);
                                sendMsg(str);
                                // The completion call is made through
                                // BaseApp.getSecDisplayService() only after the pay info is sent.
                                // It passes the original orderVO, not the copy.
                                if (orderDone) {
                                    BaseApp.getSecDisplayService().orderDealDone(orderVO);
                                }
                            },
                            e -> {
                            }
                    );
        }
    }

    /*
     * 推送会员信息
     * */
    @Override
    public void sendVipSign(VipVO vipVO) {
        // Customer display gets the raw VipVO. The mini app gets a VipInfo with masked name, card
        // number and phone, or null content when vipVO is null. ABCP mode sends nothing.
        if (!init){
            return;
        }
        if (APPConstance.isCusDisplay) {
            SecDisplayManager.getInstance().notifyVip(vipVO);
        } else if (BaseApp.getInstance().isAbcp()) {

        } else {
            stopTask(taskSendVipSign);
            taskSendVipSign = Observable.create(emitter -> {
                VipInfo info = new VipInfo();
                if (vipVO != null) {
                    // cardName is first set to the raw member name and later overwritten with the
                    // masked level name, so only the level is sent.
                    info.setCardName(vipVO.getVipName());
                    // Points, balance, level name and birthday are copied without masking.
                    info.setVipPoint(vipVO.getVipJf());  //会员积分
                    info.setBalance(vipVO.getBalance()); //会员余额
                    info.setCardType(vipVO.getVipLevelName()); //会员卡类型
                    info.setBirthDay(vipVO.getBirthDay()); //会员生日

                    CharSequence level = StrPrivacyTool.autoPrivacyLevel(true, vipVO.getVipLevelName());
                    info.setVipName(StrPrivacyTool.autoPrivacyName(true, vipVO.getVipName()));// 会员名
                    info.setCardName(level == null ? "" : level.toString());// 卡类型
                    info.setVipCode(StrPrivacyTool.autoPrivacyCardNo(true, vipVO.getCardFaceNo()));//会员卡号
                    info.setMobile(StrPrivacyTool.autoPrivacyPhone(true, vipVO.getMobile()));// 会员手机号
                }
                // With no member the message still carries VipInfo's message type, but its content
                // is null.
                emitter.onNext(new BaseSendInfo(info.getMsgType(), vipVO == null ? null : info));
                emitter.onComplete();
            }).compose(RxUtils.schedulersTransformer())
                    .compose(RxUtils.exceptionTransformer())
                    .subscribe(
                            sendInfo -> {
                                String str = GsonUtil.toStr(sendInfo);
                                logger.debug("推送小程序会员信息：{}", str);
                                sendMsg(str);
                            },
                            e -> {
                            }
                    );
        }
    }

    /*
     * 展示人脸支付提示
     * */
    @Override
    public void showFacePay(boolean isInitiativeCommitconfig) {
        // Customer display has no face-pay prompt. sendOrderInfoPart passes its refundMode into
        // this flag, so true selects the merchant-order-number tip and false the pay-code tip.
        if (!init){
            return;
        }
        if (APPConstance.isCusDisplay) {
            return;
        }

        if (BaseApp.getInstance().isAbcp()) {
            IotTool.getInstance().showFacePay();
        } else {
            Command command = new Command();
            command.setMsgType("useFacepay");
            //isInitiativeCommitconfig 为 true 时表示退款模式
            command.setTips(isInitiativeCommitconfig ? "请出示商户单号" : "或出示付款码");

            BaseSendInfo sendInfo = new BaseSendInfo(command.getMsgType(), command);
            String str = GsonUtil.toStr(sendInfo);
            logger.debug("推送小程序刷脸支付提示：{}", str);
            sendMsg(str);
        }
    }

    /*
     * 隐藏人脸支付提示
     * */
    @Override
    public void hideFacePay() {
        // In ABCP mode the ABCP_FACE_PREVIEW flag in order preferences is reset to false before
        // IotTool hides the prompt. The mini app instead gets a bare "hideFacepay" command.
        if (!init){
            return;
        }
        if (APPConstance.isCusDisplay) {
            return;
        }

        if (BaseApp.getInstance().isAbcp()) {
            SPUtils.getOrderInstance().put("ABCP_FACE_PREVIEW", false);
            IotTool.getInstance().hideFacePay();
        } else {
            Command command = new Command();
            command.setMsgType("hideFacepay");

            BaseSendInfo sendInfo = new BaseSendInfo(command.getMsgType(), command);
            String str = GsonUtil.toStr(sendInfo);
            logger.debug("推送小程序隐藏刷脸支付提示：{}", str);
            sendMsg(str);
        }
    }

    /*
     * 显示登陆入口
     * */
    @Override
    public void showFaceLogin() {
        // Both login-entry methods send message type "showFaceLogin" and differ only in isShow.
        // Customer-display and ABCP modes skip them.
        if (!init){
            return;
        }
        if (APPConstance.isCusDisplay) {
            return;
        }
        if (BaseApp.getInstance().isAbcp()) {
            return;
        }

        JsonObject obj = new JsonObject();
        obj.addProperty("isShow", true);

        BaseSendInfo sendInfo = new BaseSendInfo("showFaceLogin", obj);
        String str = GsonUtil.toStr(sendInfo);
        logger.debug("推送小程序显示登录入口：{}", str);
        sendMsg(str);
    }

    /*
     * 隐藏登陆入口
     * */
    @Override
    public void hideFaceLogin() {
        // Counterpart of showFaceLogin, with isShow false.
        if (!init){
            return;
        }
        if (APPConstance.isCusDisplay) {
            return;
        }
        if (BaseApp.getInstance().isAbcp()) {
            return;
        }

        JsonObject obj = new JsonObject();
        obj.addProperty("isShow", false);

        BaseSendInfo sendInfo = new BaseSendInfo("showFaceLogin", obj);
        String str = GsonUtil.toStr(sendInfo);
        logger.debug("推送小程序隐藏登录入口：{}", str);
        sendMsg(str);
    }

    /**
     * 显示输入密码提示
     */
    @Override
    public void sendPswTip() {
        // Mini-app only; sends a "pswTip" command with a fixed prompt text.
        if (!init){
            return;
        }
        if (APPConstance.isCusDisplay) {
            return;
        }
        if (BaseApp.getInstance().isAbcp()) {
            return;
        }

        Command command = new Command();
        command.setMsgType("pswTip");
        command.setTips("请打开手机输入密码"); //请打开手机输入密码

        BaseSendInfo sendInfo = new BaseSendInfo(command.getMsgType(), command);
        String str = GsonUtil.toStr(sendInfo);
        logger.debug("推送小程序输密码提示：{}", str);
        sendMsg(str);
    }

    /**
     * 推送支付中提示
     */
    @Override
    public void showPaying(boolean refundMode) {
        // Mini-app only. ShowPaying supplies its own message type and carries the refundMode flag.
        if (!init){
            return;
        }
        if (APPConstance.isCusDisplay) {
            return;
        }
        if (BaseApp.getInstance().isAbcp()) {
            return;
        }

        ShowPaying command = new ShowPaying();
        command.setRefundMode(refundMode);

        BaseSendInfo sendInfo = new BaseSendInfo(command.getMsgType(), command);
        String str = GsonUtil.toStr(sendInfo);
        logger.debug("推送小程序支付中提示：{}", str);
        sendMsg(str);
    }

    /**
     * 隐藏支付中提示
     */
    @Override
    public void hidePaying() {
        // Mini-app only; sends a bare "hidePaying" command, the counterpart of showPaying.
        if (!init){
            return;
        }
        if (APPConstance.isCusDisplay) {
            return;
        }
        if (BaseApp.getInstance().isAbcp()) {
            return;
        }

        Command command = new Command();
        command.setMsgType("hidePaying");

        BaseSendInfo sendInfo = new BaseSendInfo(command.getMsgType(), command);
        String str = GsonUtil.toStr(sendInfo);
        logger.debug("推送小程序隐藏支付中提示：{}", str);
        sendMsg(str);
    }

    /**
     * 推送订单处理完成事件
     */
    @Override
    public void orderDealDone(OrderVO orderVO) {
        // The tip uses the same test as sendPayInfo: MathUtil.mtEq(actualFee, ZERO) gives the
        // success text, otherwise the refund text. Customer display calls orderDeal, and ABCP mode
        // sends nothing.
        if (!init){
            return;
        }
        if (APPConstance.isCusDisplay) {
            SecDisplayManager.getInstance().orderDeal(orderVO);
        } else if (BaseApp.getInstance().isAbcp()) {

        } else {
            Command command = new Command();
            command.setMsgType("transCompleted");
            command.setTips(MathUtil.mtEq(orderVO.getActualFee(), BigDecimal.ZERO) ? "交易成功" : "退款成功"); //推送交易成功或退款成功

            BaseSendInfo sendInfo = new BaseSendInfo(command.getMsgType(), command);
            String str = GsonUtil.toStr(sendInfo);
            logger.debug("推送小程序交易成功提示：{}", str);
            sendMsg(str);
        }
    }

    /**
     * 推送订单取消事件
     */
    @Override
    public void orderCancel() {
        // Each mode returns the screen to its idle view: customer home for customer display, the
        // store info page for ABCP, or a "transCancel" command for the mini app.
        if (!init){
            return;
        }
        if (APPConstance.isCusDisplay) {
            SecDisplayManager.getInstance().showCustomerHome();
        } else if (BaseApp.getInstance().isAbcp()) {
            IotTool.getInstance().showStoreInfo();
        } else {
            Command command = new Command();
            command.setMsgType("transCancel");
            command.setTips("交易取消");  //推送取消交易

            BaseSendInfo sendInfo = new BaseSendInfo(command.getMsgType(), command);
            String str = GsonUtil.toStr(sendInfo);
            logger.debug("推送小程序交易取消提示：{}", str);
            sendMsg(str);
        }
    }

    /**
     * 推送回到待机页面
     */
    @Override
    public void holdingPage() {
        // Same routing as orderCancel, except the mini app receives "holdingPage" instead of a
        // cancel notice.
        if (!init){
            return;
        }
        if (APPConstance.isCusDisplay) {
            SecDisplayManager.getInstance().showCustomerHome();
        } else if (BaseApp.getInstance().isAbcp()) {
            logger.debug("iot推送首页");
            IotTool.getInstance().showStoreInfo();
        } else {
            //小程序
            Command command = new Command();
            command.setMsgType("holdingPage");
            command.setTips("回到待机页面");  //回到待机页面

            BaseSendInfo sendInfo = new BaseSendInfo(command.getMsgType(), command);
            String str = GsonUtil.toStr(sendInfo);
            logger.debug("推送小程序回到待机页面：{}", str);
            sendMsg(str);
        }
    }

    /**
     * 发送键盘录入信息
     */
    @Override
    public void dispatchCodeInput(String inputData) {
        // Only customer display mode consumes keyboard input; in the other modes the data is
        // dropped.
        if (!init){
            return;
        }
        if (APPConstance.isCusDisplay) {
            SecDisplayManager.getInstance().dispatchCodeInput(inputData);
        }
    }

    /**
     * Null-to-zero guard used before formatting discount fees, so a null discFee is sent as the
     * formatted form of 0.
     */
    public BigDecimal getNumValue(BigDecimal num) {
        return num == null ? BigDecimal.ZERO : num;
    }
}
