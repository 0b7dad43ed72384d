/*
 * Handles stored-value card payments for the pay mode registered under code "02", covering
 * payment, payment query, refund, refund query, revoke and original-path refund through
 * CrmServices. pay and payQuery both pass a successful CRM response to buildPayResult, which
 * builds the OrderPayVO and updates the order's amount due, change and paid totals in place.
 * refund and refundQuery both go through buildRefundResult: refund passes null so the CRM refund
 * call is made there, while refundQuery passes its query response so no second refund is sent. The
 * payMode parameter "turnDisc" selects how the CRM discount is booked, and train mode rejects pay,
 * refund and originRefund.
 */
package com.zaldarel.szpos.services.paysvc.card;

import com.zaldarel.szpos.AppLife;
import com.zaldarel.szpos.data.crmvo.VipVO;
import com.zaldarel.szpos.data.vo.OrderPayVO;
import com.zaldarel.szpos.data.vo.OrderVO;
import com.zaldarel.szpos.data.vo.PayModeVO;
import com.zaldarel.szpos.orm.mapper.OrderPayMapper;
import com.zaldarel.szpos.services.Services;
import com.zaldarel.szpos.services.crm.CrmRes;
import com.zaldarel.szpos.services.crm.CrmServices;
import com.zaldarel.szpos.services.paysvc.AbstractPayMode;
import com.zaldarel.szpos.services.paysvc.Pay;
import com.zaldarel.szpos.services.paysvc.obj.PayReq;
import com.zaldarel.szpos.services.paysvc.obj.PayResult;
import com.zaldarel.szpos.services.paysvc.obj.RefReq;
import com.zaldarel.szpos.services.paysvc.obj.RefResult;
import com.zaldarel.szpos.utils.Calculate;
import com.zaldarel.szpos.utils.MathUtil;
import com.zaldarel.szpos.utils.Randoms;
import com.zaldarel.szpos.utils.StrKit;
import com.zaldarel.szpos.utils.collections.Lists;
import com.zaldarel.szpos.utils.time.DateTimes;

import java.math.BigDecimal;
import java.util.List;
import java.util.Objects;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Pay(payCode = "02")
public class ValueCardPayMode extends AbstractPayMode {

    /**
     * Shared logger for the CRM error paths below.
     */
    private static final Logger log = LoggerFactory.getLogger(ValueCardPayMode.class);
    private OrderPayMapper orderPayMapper;

    public ValueCardPayMode() {
        // The mapper is fetched from AppLife once, when the pay mode is constructed.
        orderPayMapper = AppLife.getInstance().getMapper(OrderPayMapper.class);
    }

    /**
     * Sends one stored-card transaction to the CRM and turns the reply into a PayResult, so a
     * caller can retry or later query with the request sequence.
     */
    @Override
    public PayResult pay(PayModeVO payMode, OrderVO order, PayReq req) {
        //判断是否是练习模式
        if (AppLife.getInstance().getTrainMode()) {
            return payFailResult(order, "练习模式下不支持储值卡支付");
        }
        // An empty password is sent as null rather than as an empty string.
        String passWord = StrKit.isNotEmpty(req.getPassWord()) ? req.getPassWord() : null;
        // A null or blank auth code becomes "" and is trimmed, so later code never sees null here.
        String authCode = StrKit.defaultIfBlank(req.getAuthCode(), "").trim();
        req.setEncrypPassWord(passWord);
        req.setAuthCode(authCode);
        CrmRes<VipVO> crmRes;
        try {
            // A fresh request sequence is set for every attempt before the call, so it is already
            // on req if the call throws.
            req.setRequestSequence(Randoms.getRandomSequence());
            crmRes = CrmServices.getInstance().storedCardTrans(order, req);
            if (crmRes.isSuccess()) {
                return buildPayResult(payMode, order, req, crmRes);
            }
        } catch (Exception e) {
            log.error("CRM储值卡支付异常：", e);
            // On an exception the outcome is unknown, so status "W" is returned with the request
            // sequence, which payQuery can later use.
            return PayResult.builder().setOrder(order).setStatus("W")
                    .setCode("F").setMsg("支付失败，网络请求异常，请重试!")
                    .setPayReq(req.getRequestSequence()).build();
        }
        // Reached only when the CRM answered without success; its message becomes the failure
        // text.
        return payFailResult(order, crmRes.getMsg());
    }


    /**
     * Reads the current order.getNeedPay() before changing it, so the order must still hold the
     * amount due before this payment when this is called.
     */
    private PayResult buildPayResult(PayModeVO payMode, OrderVO order, PayReq req, CrmRes<VipVO> crmRes) {
        // 处理实际支付金额，如果存在差异就以接口返回为主。
        BigDecimal payFee = crmRes.getData().getPayFee();
        // When the CRM reports a paid amount it replaces the requested amount, so every figure
        // below uses what the card was actually charged.
        if (Objects.nonNull(payFee)) {
            req.setTotalFee(payFee);
        }
        // 封装OrderPayVO
        OrderPayVO orderPay = new OrderPayVO();
        orderPay.setPayCode(payMode.getPayCode()).setPayName(payMode.getPayName());
        orderPay.setErpCode(payMode.getErpCode()).setErpName(payMode.getErpName());
        orderPay.setPayFee(Calculate.create(req.getTotalFee()).bd());
        orderPay.setTotalFee(Calculate.create(order.getNeedPay()).bd());
        orderPay.setChangeFee(Calculate.create("0").bd());
        orderPay.setPayTime(DateTimes.Date.now());
        orderPay.setOrderNo(order.getOrderNo());
        orderPay.setRemark(req.getRemark());
        // 设置可以撤销
        if (StrKit.notEquals(payMode.getParam("pay_not_return"), "Y")) {
            // The payment line can be revoked unless the pay mode parameter "pay_not_return" is
            // "Y".
            orderPay.setSaleRevoke(true);
        }

        setOrderPayPayIdx(order, orderPay);

        // 找零最终要重新计算找零的值
        if (MathUtil.mt(req.getTotalFee(), order.getNeedPay())) {
            // 大于要找零 否则 不找零
            orderPay.setChangeFee(Calculate.create(req.getTotalFee()).sub(order.getNeedPay()).bd());
            // Overpayment, e.g. 100 paid on 80 due: change is 20, the order takes that change and
            // nothing remains due.
            order.setChgFee(orderPay.getChangeFee());
            order.setNeedPay(BigDecimal.ZERO);
        } else {
            // Underpayment, e.g. 50 paid on 80 due: 30 remains due and change stays 0.
            order.setNeedPay(Calculate.create(order.getNeedPay()).sub(req.getTotalFee()).bd());
            orderPay.setChangeFee(Calculate.create("0").bd());
        }
        //设置付款
        if (order.getPayFee() == null) {
            // The first payment sets the order's paid total; later payments add to it.
            order.setPayFee(req.getTotalFee());
        } else {
            order.setPayFee(Calculate.create(order.getPayFee()).add(req.getTotalFee()).bd());
        }

        //计算折扣
        BigDecimal discount;
        // With "Y" the whole payment, capped at the amount due, counts as discount; with "P" or
        // "T" the CRM's discount is used only when it is above zero; any other value gives no
        // discount.
        String turnDisc = payMode.getParam("turnDisc");
        if (StrKit.equals(turnDisc, "Y")) {
            discount = MathUtil.min(orderPay.getTotalFee(), orderPay.getPayFee());
        } else if (StrKit.equals(turnDisc, "P") && MathUtil.mt(crmRes.getData().getDiscFee(), BigDecimal.ZERO)) {
            discount = crmRes.getData().getDiscFee();
        } else if (StrKit.equals(turnDisc, "T") && MathUtil.mt(crmRes.getData().getDiscFee(), BigDecimal.ZERO)) {
            discount = crmRes.getData().getDiscFee();
        } else {
            discount = BigDecimal.ZERO;
        }

        // The pre-discount amounts are recorded before any discount is taken off payFee, e.g. 100
        // paid on 80 due with 20 change gives min(80, 100-20) = 80.
        orderPay.setPrePayFee(Calculate.create(orderPay.getPayFee()).bd());
        orderPay.setPreActualFee(MathUtil.min(orderPay.getTotalFee(),
                Calculate.create(orderPay.getPayFee()).sub(orderPay.getChangeFee()).bd()));
        orderPay.setActualFee(MathUtil.min(orderPay.getTotalFee(),
                Calculate.create(orderPay.getPayFee()).sub(orderPay.getChangeFee()).bd()));
        // 支付卡号：优先取openid，否则取卡面号
        orderPay.setPayCard(req.getOpenId());
        // The card number is the openId when one is set, otherwise the card face number from the
        // CRM.
        if (StrKit.isEmpty(req.getOpenId()) && Objects.nonNull(crmRes.getData()) && StrKit.isNotEmpty(crmRes.getData().getCardFaceNo())) {
            orderPay.setPayCard(crmRes.getData().getCardFaceNo());
        }
        orderPay.setPayReq(crmRes.getData().getSaleNo());
        orderPay.setPaySeq(crmRes.getData().getReferenceNo());
        orderPay.setCardBalance(crmRes.getData().getBalance());
        orderPay.setAuthCode(req.getAuthCode());

        // With "T" and a positive discount the line is split into items by splitDiscOrderPayVO,
        // and the order's discount and paid totals are not reduced here.
        if (MathUtil.mt(discount, BigDecimal.ZERO) && StrKit.equals(turnDisc, "T")) {
            //计算折让项
            List<OrderPayVO> list = splitDiscOrderPayVO(orderPay, payMode, discount);
            order.getPayList().addAll(list);
            return paySuccessResult(order, list);
        } else {
            //更新折扣相关数量
            if (MathUtil.mt(discount, BigDecimal.ZERO)) {
                // For the other modes the discount moves from paid to discounted on both the order
                // and the line, e.g. discount 5 on payFee 100 leaves payFee 95 and discFee 5.
                order.setDiscFee(Calculate.create(order.getDiscFee()).add(discount).bd());
                order.setPayFee(Calculate.create(order.getPayFee()).sub(discount).bd());
                order.setActualFee(Calculate.create(order.getActualFee()).sub(discount).bd());
                orderPay.setDiscFee(discount);
                orderPay.setPayFee(Calculate.create(orderPay.getPayFee()).sub(discount).bd());

                // 按折扣类型分摊折扣
                Services.getInstance().getPromotionService().discFeeShareOnType(order, orderPay.getDiscFee(),
                        "13", orderPay);
            }
            // actualFee is recalculated after the discount, e.g. min(80, 95-20) = 75, while
            // preActualFee keeps the pre-discount 80.
            orderPay.setActualFee(MathUtil.min(orderPay.getTotalFee(),
                    Calculate.create(orderPay.getPayFee()).sub(orderPay.getChangeFee()).bd()));
            order.getPayList().add(orderPay);
            return paySuccessResult(order, orderPay);
        }
    }

    /**
     * Asks the CRM for the outcome of an earlier payment by its request sequence; on success the
     * CRM's amount and card face number are put on the request so buildPayResult books what was
     * actually charged.
     */
    @Override
    public PayResult payQuery(PayModeVO payMode, OrderVO order, String requestSequence) {
        try {
            PayReq req = new PayReq();
            req.setRequestSequence(requestSequence);
            req.setPayCode(payMode.getPayCode());
            CrmRes<VipVO> crmRes = CrmServices.getInstance().storedCardTransQuery(req, order);
            if (crmRes.isSuccess()) {
                req.setTotalFee(crmRes.getData().getPayFee());
                req.setOpenId(crmRes.getData().getCardFaceNo());
                return buildPayResult(payMode, order, req, crmRes);
            } else {
                // A definite CRM failure gives status "F"; an exception gives "W" with a message
                // asking to query again.
                return PayResult.builder().setPayReq(requestSequence).setStatus("F").setMsg(crmRes.getMsg()).build();
            }
        } catch (Exception e) {
            log.error("CRM储值支付查询异常：{}", e.getMessage());
            return PayResult.builder().setPayReq(requestSequence).setStatus("W")
                    .setMsg("网络异常,请点击查询支付结果!").build();
        }
    }

    /**
     * Refunds the stored card; the CRM refund call and result are built in buildRefundResult.
     */
    @Override
    public RefResult refund(PayModeVO payMode, OrderVO order, RefReq refReq) {

        //判断是否是练习模式
        if (AppLife.getInstance().getTrainMode()) {
            return refundFailResult(order, "练习模式下不支持储值卡支付");
        }
        try {

            // The sequence is set before the call so an exception result can carry it for
            // refundQuery.
            refReq.setRequestSequence(Randoms.getRandomSequence());
            // The CRM refund call is made inside buildRefundResult, after the source-order
            // amount and POS number are applied.
            return buildRefundResult(payMode, order, refReq, null);
        } catch (Exception e) {
            log.error("CRM储值卡退款异常：", e);
            return RefResult.builder().setStatus("W")
                    .setCode("F").setMsg("支付失败，网络请求异常，请重试!")
                    .setRefReq(refReq.getRequestSequence()).build();
        }
    }

    /**
     * The requested refund amount is saved first because refReq's refund fee may be grossed up by
     * the original line's discount for the CRM call and is put back after.
     */
    private RefResult buildRefundResult(PayModeVO payMode, OrderVO order, RefReq refReq, CrmRes<VipVO> crmRes) {

        String turnDisc = payMode.getParam("turnDisc");
        // 退货金额
        BigDecimal refundFeeAmount = Calculate.create(refReq.getRefundFee()).bd();

        // 获取当前支付方式的折扣
        BigDecimal prevDiscFee = BigDecimal.ZERO;

        // The source order lookup runs only when the order has a source order number and the
        // device setting "displayPreFee" is not true.
        boolean displayPreFee = Services.getInstance().getDeviceService().getDevConf().isTrue("displayPreFee", false);
        if (StrKit.isNotEmpty(order.getSourceOrderNo()) && !displayPreFee) {
            // 查询原单的支付金额
            OrderVO sourceOrder = Services.getInstance().getOrderService().getOrder(order.getSourceOrderNo(), "STORE");
            if (sourceOrder != null && Lists.isNotEmpty(sourceOrder.getPayList())) {
                refReq.setErpPosNo(sourceOrder.getErpPosNo());
                for (OrderPayVO orderPay : sourceOrder.getPayList()) {
                    // The double negation means both the pay code and the payment sequence must
                    // equal those of this refund.
                    if (!StrKit.notEquals(orderPay.getPayCode(), payMode.getPayCode()) && !StrKit.notEquals(orderPay.getPaySeq(), refReq.getPaySeq())) {
                        BigDecimal payFeeAmount = Calculate.create(orderPay.getPayFee()).bd();
                        // Only the first source line whose payFee equals the requested refund is
                        // used; e.g. payFee 95 with discFee 5 sends 100 to the CRM and records 5
                        // as prevDiscFee.
                        if (MathUtil.eq(payFeeAmount, refReq.getRefundFee())) {
                            prevDiscFee = orderPay.getDiscFee();
                            // 退款金额为折扣前的全额
                            refReq.setRefundFee(Calculate.create(orderPay.getDiscFee()).add(payFeeAmount).bd());
                            break;
                        }
                    }
                }
            }
        }

        // crmRes is null only when called from refund; refundQuery passes the response it already
        // has.
        if (crmRes == null) {
            crmRes = CrmServices.getInstance().storedCardRefund(refReq, order);
        }
        if (crmRes.isSuccess()) {
            VipVO data = crmRes.getData();
            // Restores the amount the caller asked for, so the refund line shows the net amount
            // and the discount is shown separately as a negative discFee.
            refReq.setRefundFee(refundFeeAmount);
            OrderPayVO refundPay = buildRefundOrderPayVO(payMode, order, refReq);
            refundPay.setDiscFee(Calculate.create(prevDiscFee).mul(-1).bd());
            //计算返回折扣前金额
            refundPay.setPrePayFee(Calculate.create(refundPay.getDiscFee()).add(refundPay.getPayFee()).bd());
            refundPay.setPreActualFee(Calculate.create(refundPay.getDiscFee()).add(refundPay.getActualFee()).bd());
            refundPay.setPayCard(refReq.getPayCard());
            refundPay.setPayReq(crmRes.getData().getSaleNo());
            refundPay.setPaySeq(crmRes.getData().getReferenceNo());
            refundPay.setCardBalance(crmRes.getData().getBalance());
            // With "T" and a negative order actualFee, the last entry of the order's pay list is
            // replaced by the split items built from the negated CRM discount.
            if (StrKit.equals(turnDisc, "T") && MathUtil.lt(order.getActualFee(), BigDecimal.ZERO)) {
                //计算折让项
                List<OrderPayVO> list = splitDiscOrderPayVO(refundPay, payMode, Calculate.create(data.getDiscFee()).mul(-1).bd());
                order.getPayList().remove(order.getPayList().size() - 1);
                order.getPayList().addAll(list);
                return refundSuccessResult(order, list);
            } else {
                return refundSuccessResult(order, refReq, refundPay);
            }
        }

        return refundFailResult(order, crmRes.getMsg());
    }

    /**
     * Looks up an earlier refund by request sequence; the original-refund flag is set when the
     * order has a source order number.
     */
    @Override
    public RefResult refundQuery(PayModeVO payMode, OrderVO order, String requestSequence) {
        try {
            RefReq refReq = new RefReq();
            refReq.setRequestSequence(requestSequence);
            refReq.setPayCode(payMode.getPayCode());
            refReq.setOriRefund(StrKit.isNotEmpty(order.getSourceOrderNo()));
            CrmRes<VipVO> crmRes = CrmServices.getInstance().storedCardRefundQuery(refReq, order);
            if (crmRes.isSuccess()) {
                // The CRM's amount and card face number replace the request's values before the
                // refund line is built.
                refReq.setRefundFee(crmRes.getData().getPayFee());
                refReq.setPayCard(crmRes.getData().getCardFaceNo());
                return buildRefundResult(payMode, order, refReq, crmRes);
            } else {
                return RefResult.builder().setRefReq(requestSequence).setStatus("F").setMsg(crmRes.getMsg()).build();
            }
        } catch (Exception e) {
            log.error("CRM储值退款查询异常：{}", e.getMessage());
            return RefResult.builder().setRefReq(requestSequence).setStatus("W")
                    .setMsg("网络异常,请点击查询支付结果!").build();
        }
    }

    /**
     * Reverses a stored-card line without returning a result; the request includes both the paid
     * and the discounted amount.
     */
    @Override
    public void revoke(PayModeVO payMode, OrderPayVO orderPay, OrderVO order) {
        RefReq refReq = new RefReq();
        // 注意点 此处退款包括: 实际支付 和 折扣金额
        BigDecimal refundFee = Calculate.create(orderPay.getPayFee()).add(orderPay.getDiscFee()).bd();
        refReq.setPayCard(orderPay.getPayCard()).setRefundFee(refundFee)
                .setAutCode(orderPay.getAuthCode()).setPassWord(orderPay.getChanCode())
                .setPaySeq(orderPay.getPaySeq()).setRequestSequence(Randoms.getRandomSequence())
                .setPayReq(orderPay.getPayReq()).setOriRefund(true).setRevoke(true);
        // One call is made first, then up to retryCount more with delay between them, stopping at
        // the first success; if all fail the method still returns normally.
        CrmRes<VipVO> crmRes = CrmServices.getInstance().storedCardRefund(refReq, order);
        if (crmRes.isSuccess()) {
            return;
        }
        // 失败重试
        for (int i = 0; i < retryCount; i++) {
            try {
                Thread.sleep(delay);
            } catch (InterruptedException e) {
            }
            crmRes = CrmServices.getInstance().storedCardRefund(refReq, order);
            if (crmRes.isSuccess()) {
                return;
            }
        }
    }

    /**
     * Refunds back to the original card line, using calcRefundFee for the amount and the line's
     * card, auth code and payment sequence.
     */
    @Override
    public RefResult originRefund(PayModeVO payMode, OrderVO order, OrderPayVO origPay, BigDecimal fee) {
        //判断是否是练习模式
        if (AppLife.getInstance().getTrainMode()) {
            return refundFailResult(order, "练习模式下不支持储值卡支付");
        }
        OrderPayVO copyPay = copyOrderPayVO(order, origPay);
        BigDecimal refundFee = calcRefundFee(order, origPay, fee);
        RefReq refReq = new RefReq();
        refReq.setPayCard(origPay.getPayCard()).setRefundFee(refundFee)
                .setAutCode(origPay.getAuthCode()).setPassWord(origPay.getChanCode())
                .setPaySeq(origPay.getPaySeq()).setOriRefund(true).setRevoke(true)
                .setRequestSequence(Randoms.getRandomSequence());
        // Only for the "crmVendor" setting "cycrm" is the POS number taken from the original
        // line's order.
        if (StrKit.equals(Services.getInstance().getDeviceService().getDevConf().getConf("crmVendor"), "cycrm")) {
            OrderVO sourceOrder = Services.getInstance().getOrderService().getOrder(origPay.getOrderNo(), "STORE");
            if(Objects.nonNull(sourceOrder)) {
                refReq.setErpPosNo(sourceOrder.getErpPosNo());
            }
        }
        try {
            CrmRes<VipVO> crmRes = CrmServices.getInstance().storedCardRefund(refReq, order);
            if (crmRes.isSuccess()) {
                VipVO data = crmRes.getData();

                String turnDisc = payMode.getParam("turnDisc");
                // With "Y" the whole refund is booked as discount, so pay and actual amounts are
                // zero.
                if (StrKit.equals(turnDisc, "Y")) {
                    copyPay.setPayFee(BigDecimal.ZERO);
                    copyPay.setPrePayFee(refundFee);
                    copyPay.setPreActualFee(refundFee);
                    copyPay.setActualFee(BigDecimal.ZERO);
                    copyPay.setDiscFee(refundFee);
                } else if (StrKit.equals(turnDisc, "P")) {
                    // With "P" the CRM discount is taken off, e.g. refund 100 with discount 5
                    // books payFee and actualFee 95 and discFee 5.
                    copyPay.setPrePayFee(refundFee);
                    copyPay.setPreActualFee(refundFee);
                    copyPay.setPayFee(Calculate.create(refundFee).sub(data.getDiscFee()).bd());
                    copyPay.setActualFee(copyPay.getPayFee());
                    copyPay.setDiscFee(data.getDiscFee());
                } else if (StrKit.equals(turnDisc, "T")) {
                    // With "T" the full refund is booked as paid, and the discount is only split
                    // out when the order's actualFee is negative.
                    copyPay.setPayFee(refundFee);
                    copyPay.setPrePayFee(refundFee);
                    copyPay.setPreActualFee(refundFee);
                    copyPay.setActualFee(refundFee);

                    OrderPayVO originPay = buildOriginRefundOrderPayVO(order, copyPay, false);
                    originPay.setPayCard(refReq.getPayCard());
                    originPay.setPayReq(crmRes.getData().getSaleNo());
                    originPay.setPaySeq(crmRes.getData().getReferenceNo());
                    originPay.setCardBalance(crmRes.getData().getBalance());
                    // 实收为负时拆分出折让项
                    if (MathUtil.lt(order.getActualFee(), BigDecimal.ZERO)) {
                        List<OrderPayVO> list = splitDiscOrderPayVO(originPay, payMode,
                                Calculate.create(data.getDiscFee()).mul(-1).bd());
                        // Only this branch adds the split items to the order's pay list itself.
                        order.getPayList().addAll(list);
                        return refundSuccessResult(order, list);
                    } else {
                        return refundSuccessResult(order, originPay);
                    }
                } else {
                    // Any other "turnDisc" value books the full refund with no discount.
                    copyPay.setPrePayFee(refundFee);
                    copyPay.setPreActualFee(refundFee);
                    copyPay.setPayFee(refundFee);
                    copyPay.setActualFee(refundFee);
                    copyPay.setDiscFee(BigDecimal.ZERO);
                }

                OrderPayVO refundPay = buildOriginRefundOrderPayVO(order, copyPay);
                refundPay.setPayCard(refReq.getPayCard());
                refundPay.setPayReq(crmRes.getData().getSaleNo());
                refundPay.setPaySeq(crmRes.getData().getReferenceNo());
                refundPay.setCardBalance(crmRes.getData().getBalance());
                return refundSuccessResult(order, refundPay);
            }
            return refundFailResult(order, crmRes.getMsg());
        } catch (Exception e) {
            log.error("CRM储值卡整单原路退款异常：", e);
            // An exception during or after the CRM call returns status "W" with the request
            // sequence so the outcome can be queried.
            return RefResult.builder().setStatus("W")
                    .setCode("F").setMsg("支付失败，网络请求异常，请重试!")
                    .setRefReq(refReq.getRequestSequence()).build();
        }

    }

}
