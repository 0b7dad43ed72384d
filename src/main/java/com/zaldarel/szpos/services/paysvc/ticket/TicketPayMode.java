/*
 * Handles electronic-ticket payments (pay code 06) through the CRM service: paying with one or
 * several tickets, refunding, revoking a sale payment and refunding against an original payment.
 * pay takes the batch path when the request carries a ticket batch with a flow id. Otherwise the
 * single path queries the ticket by auth code and checks its status before verifying it. After a
 * successful CRM call, the pay mode's turnDisc parameter decides how a ticket is booked: as a
 * plain payment entry, as a full or partial discount shared over order lines by the promotion
 * service, or as a payment split into a sale-fee part and a remainder. The entry builders change
 * the order's needPay, payFee and related totals as they go, and the callers then append the
 * entries, so each ticket sees the totals left by the one before.
 */
package com.zaldarel.szpos.services.paysvc.ticket;

import com.zaldarel.szpos.data.vo.OrderPayVO;
import com.zaldarel.szpos.data.vo.OrderVO;
import com.zaldarel.szpos.data.vo.PayModeVO;
import com.zaldarel.szpos.data.vo.TicketBatchVO;
import com.zaldarel.szpos.services.Services;
import com.zaldarel.szpos.services.crm.CrmRes;
import com.zaldarel.szpos.services.crm.CrmServices;
import com.zaldarel.szpos.services.crm.TicketVO;
import com.zaldarel.szpos.services.crm.szcrm.obj.SkuVo;
import com.zaldarel.szpos.services.crm.szcrm.obj.TicketDetailVO;
import com.zaldarel.szpos.services.paysvc.AbstractPayMode;
import com.zaldarel.szpos.services.paysvc.Pay;
import com.zaldarel.szpos.services.paysvc.obj.PayReq;
import com.zaldarel.szpos.services.paysvc.obj.PayResult;
import com.zaldarel.szpos.services.paysvc.obj.RefReq;
import com.zaldarel.szpos.services.paysvc.obj.RefResult;
import com.zaldarel.szpos.utils.Calculate;
import com.zaldarel.szpos.utils.Consts;
import com.zaldarel.szpos.utils.MathUtil;
import com.zaldarel.szpos.utils.StrKit;
import com.zaldarel.szpos.utils.collections.Lists;
import com.zaldarel.szpos.utils.time.DateTimes;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.StringJoiner;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 电子券
 */
@Pay(payCode = "06")
public class TicketPayMode extends AbstractPayMode {
    private static final Logger log = LoggerFactory.getLogger(TicketPayMode.class);

    @Override
    public PayResult pay(PayModeVO payMode, OrderVO order, PayReq req) {
        // A batch with a non-empty flow id goes to batch verification; a missing batch or an empty
        // flow id falls back to verifying the single ticket named by the auth code.
        TicketBatchVO ticketBatchVO = req.getTicketBatchVO();
        if (Objects.nonNull(ticketBatchVO) && StrKit.isNotEmpty(ticketBatchVO.getFlowId())) {
            return batchTicketVerify(payMode, order, req);
        } else {
            return singleTicketVerify(payMode, order, req);
        }
    }

    /**
     * 多张券核销
     */
    private PayResult batchTicketVerify(PayModeVO payMode, OrderVO order, PayReq req) {
        // The member's card face number is sent to the CRM only when the order has a VIP;
        // otherwise null is sent.
        String cardFaceNo = (order.getVipVO() != null) ? order.getVipVO().getCardFaceNo() : null;
        CrmRes<TicketBatchVO> verifyRes = CrmServices.getInstance().batchTicketVerify(order, cardFaceNo, req.getTicketBatchVO());
        if (verifyRes.isSuccess()) {
            String turnDisc = payMode.getParam("turnDisc");
            // The verified batch returned by the CRM, not the one in the request, drives the pay
            // entries built below.
            TicketBatchVO ticketBatchVO = verifyRes.getData();
            // 已使用的所有券
            List<TicketVO> selectedTicketList = ticketBatchVO.getSelectedTicketList();
            List<SkuVo> verifiedSkuList = ticketBatchVO.getVerifiedSkuList();
            List<OrderPayVO> payVoList = new ArrayList<>();
            // Each selected ticket gets its own entry list, so the SKU line numbers below are
            // stamped only on that ticket's entries.
            for(TicketVO ticketVO : selectedTicketList){
                List<OrderPayVO> singleTicketPayVOList = new ArrayList<>();
                // turnDisc Y books the whole ticket as discount. P books a partial discount only
                // when its condition on use amount versus sale fee holds; otherwise the ticket
                // falls through to a plain entry. T splits a plain entry into a sale-fee part and
                // a remainder, and any other value gives one plain entry. Discount sharing uses
                // the batch-level verified SKU list.
                if (StrKit.equals(turnDisc, "Y")) {
                    OrderPayVO allDisc = turnAllDisc(payMode, order, req, ticketVO, verifiedSkuList);
                    singleTicketPayVOList.add(allDisc);
                } else if (StrKit.equals(turnDisc, "P")
                        && (MathUtil.mt(ticketVO.getUseTicketAmount(), ticketVO.getSaleFee()))) {
                    OrderPayVO partDiscOrderPayVO = turnPartDisc(payMode, order, req, ticketVO, verifiedSkuList);
                    singleTicketPayVOList.add(partDiscOrderPayVO);
                } else if (StrKit.equals(turnDisc, "T")) {
                    OrderPayVO orderPayVO = buildNormalOrderPayVO(payMode, order, req, ticketVO);
                    // The remainder is ticket fee minus sale fee, floored at zero: ticket fee 50
                    // and sale fee 30 give 20, while sale fee 60 gives 0. Unlike the single path,
                    // T here has no extra check of ticket fee against sale fee.
                    BigDecimal splitFee = MathUtil.max(Calculate.create(ticketVO.getTicketFee()).sub(ticketVO.getSaleFee()).bd(), BigDecimal.ZERO);
                    List<OrderPayVO> splitFeePayVOList = splitDiscOrderPayVO(orderPayVO, payMode, ticketVO.getSaleFee(), splitFee);
                    singleTicketPayVOList.addAll(splitFeePayVOList);
                } else {
                    singleTicketPayVOList.add(buildNormalOrderPayVO(payMode, order, req, ticketVO));
                }
                // Every branch above adds at least one entry, so this skip only matters if the
                // split returns an empty list.
                if(Lists.isEmpty(singleTicketPayVOList)){
                    continue;
                }
                // Line numbers come from this ticket's own verified SKU list, are joined as in
                // "1,3" and are written onto every entry of this ticket.
                if (Lists.isNotEmpty(ticketVO.getVerifiedSkuList())) {
                    StringJoiner skuLineNos = new StringJoiner(",");
                    for (SkuVo sku : ticketVO.getVerifiedSkuList()) {
                        skuLineNos.add(String.valueOf(sku.getLineNo()));
                    }
                    for(OrderPayVO orderPayVO : singleTicketPayVOList){
                        orderPayVO.setUseSkulineNums(skuLineNos.toString());
                    }
                }
                // The order's pay list and the returned list receive the same entries, ticket by
                // ticket.
                order.getPayList().addAll(singleTicketPayVOList);
                payVoList.addAll(singleTicketPayVOList);
            }
            // Tickets give no change, so the change fee is cleared once after all tickets are
            // booked.
            order.setChgFee(BigDecimal.ZERO);
            return paySuccessResult(order, payVoList);
        } else {
            // A failed batch verification books nothing and returns the CRM message.
            return payFailResult(order, verifyRes.getMsg());
        }
    }

    /**
     * 单张券核销
     */
    private PayResult singleTicketVerify(PayModeVO payMode, OrderVO order, PayReq req) {
        // The ticket is looked up by auth code first. A failed lookup returns the CRM message, and
        // a successful lookup with no data is reported as ticket not found.
        CrmRes<TicketVO> ticketQueryRes = CrmServices.getInstance().ticketQuery(req.getAuthCode());
        if (ticketQueryRes.isSuccess()) {
            if (Objects.isNull(ticketQueryRes.getData())) {
                return payFailResult(order, "电子券不存在");
            } else if (StrKit.notEquals(ticketQueryRes.getData().getTicketStatus(), Consts.TicketStatus.NORMAL.getCode())) {
                // A status other than normal is mapped to its enum message; a code the enum does
                // not know gives an unknown-status failure.
                Consts.TicketStatus ticketStatus = Consts.TicketStatus.transformEnum(ticketQueryRes.getData().getTicketStatus());
                if (Objects.isNull(ticketStatus)) {
                    return payFailResult(order, "未知的券状态");
                } else {
                    return payFailResult(order, ticketStatus.getMsg());
                }
            } else {
                String cardFaceNo = (order.getVipVO() != null) ? order.getVipVO().getCardFaceNo() : null;
                // Verification needs the ticket data returned by the query plus the optional
                // member card face number.
                CrmRes ticketVerifyRes = CrmServices.getInstance().ticketVerify(order, ticketQueryRes.getData(), cardFaceNo);
                if (ticketVerifyRes.isSuccess()) {
                    // Same turnDisc branching as the batch path, except that T splits only under
                    // an extra check of ticket fee against sale fee; when that check fails, the
                    // ticket gets one plain entry.
                    String turnDisc = payMode.getParam("turnDisc");
                    TicketVO ticketVO = (TicketVO) ticketVerifyRes.getData();
                    List<SkuVo> verifiedSkuList = ticketVO.getVerifiedSkuList();
                    List<OrderPayVO> payVoList = new ArrayList<>();
                    if (StrKit.equals(turnDisc, "Y")) {
                        OrderPayVO allDisc = turnAllDisc(payMode, order, req, ticketVO, verifiedSkuList);
                        payVoList.add(allDisc);
                    } else if (StrKit.equals(turnDisc, "P")
                            && (MathUtil.mt(ticketVO.getUseTicketAmount(), ticketVO.getSaleFee()))) {
                        OrderPayVO partDiscOrderPayVO = turnPartDisc(payMode, order, req, ticketVO, verifiedSkuList);
                        payVoList.add(partDiscOrderPayVO);
                    } else if (StrKit.equals(turnDisc, "T") && (MathUtil.mt(ticketVO.getTicketFee(), ticketVO.getSaleFee()))) {
                        OrderPayVO orderPayVO = buildNormalOrderPayVO(payMode, order, req, ticketVO);
                        BigDecimal splitFee = MathUtil.max(Calculate.create(ticketVO.getTicketFee()).sub(ticketVO.getSaleFee()).bd(), BigDecimal.ZERO);
                        List<OrderPayVO> splitFeePayVOList = splitDiscOrderPayVO(orderPayVO, payMode, ticketVO.getSaleFee(), splitFee);
                        payVoList.addAll(splitFeePayVOList);
                    } else {
                        payVoList.add(buildNormalOrderPayVO(payMode, order, req, ticketVO));
                    }
                    // Change is cleared before the entries are appended; the builders have already
                    // adjusted the order totals.
                    order.setChgFee(BigDecimal.ZERO);
                    order.getPayList().addAll(payVoList);
                    return paySuccessResult(order, payVoList);
                } else {
                    return payFailResult(order, ticketVerifyRes.getMsg());
                }
            }
        } else {
            return payFailResult(order, ticketQueryRes.getMsg());
        }
    }

    @Override
    public PayResult payQuery(PayModeVO payMode, OrderVO order, String payNo) {
        // Ticket payments cannot be queried; callers always receive status F with a not-supported
        // message.
        PayResult.Builder builder = PayResult.builder();
        builder.setStatus("F");
        builder.setMsg("暂不支持交易查询");
        return builder.build();
    }

    @Override
    public RefResult refund(PayModeVO payMode, OrderVO order, RefReq req) {
        // The ticket is looked up by the pay sequence recorded at payment time and refunded
        // against the source order number.
        String turnDisc = payMode.getParam("turnDisc");

        TicketVO ticketVO = new TicketVO();
        ticketVO.setOutBillNo(order.getSourceOrderNo());

        // If the lookup call itself fails, the refund still goes ahead with a ticket object that
        // carries only the source order number.
        CrmRes<TicketVO> ticketQueryRes = CrmServices.getInstance().ticketQuery(req.getPaySeq());
        if (ticketQueryRes.isSuccess()) {
            if (Objects.isNull(ticketQueryRes.getData())) {
                return refundFailResult(order, "电子券不存在");
            }
            ticketVO.setTicketNo(ticketQueryRes.getData().getTicketNo());
            ticketVO.setTicketFee(ticketQueryRes.getData().getTicketFee());
            // The refund fee starts at the full ticket fee; the branches below cap it or replace
            // it.
            req.setRefundFee(ticketQueryRes.getData().getTicketFee());
        }
        CrmRes<TicketVO> refundRes = CrmServices.getInstance().ticketRefund(ticketVO);
        if (refundRes.isSuccess()) {
            TicketVO refundVO = refundRes.getData();
            // For Y and P, the original discount entry is reversed: the source order's pay entry
            // is found by matching its pay card with the pay sequence.
            if (refundVO != null && StrKit.isNotEmpty(order.getSourceOrderNo())) {
                OrderPayVO sourceOrderPayVO = findSourceOrderPayVO(order.getSourceOrderNo(), p -> StrKit.equals(p.getPayCard(), req.getPaySeq()));
                if (sourceOrderPayVO != null && StrKit.equalsAny(turnDisc, "Y", "P")) {
                    OrderPayVO orderPayVO = new OrderPayVO();
                    orderPayVO.setOrderNo(order.getOrderNo());
                    setOrderPayPayIdx(order, orderPayVO);
                    orderPayVO.setPayReq(order.getOrderNo());
                    orderPayVO.setPaySeq(refundVO.getBillNo());
                    orderPayVO.setPayCode(payMode.getPayCode()).setPayName(payMode.getPayName());
                    orderPayVO.setErpCode(payMode.getErpCode()).setErpName(payMode.getErpName());
                    orderPayVO.setPayTime(DateTimes.Date.now());
                    orderPayVO.setRemark(req.getRemark());
                    // The actual amount returned is the smaller of what the order still needs back
                    // and what the source entry paid. needPay -30 and source actual 20 give 20, so
                    // the entry's actual fee is -20. The other fee fields are the source values
                    // negated.
                    BigDecimal discFee1 = MathUtil.min(Calculate.create(order.getNeedPay()).bd().negate(), sourceOrderPayVO.getActualFee());
                    orderPayVO.setTotalFee(order.getNeedPay());
                    orderPayVO.setChangeFee(BigDecimal.ZERO);
                    orderPayVO.setDiscFee(Calculate.create(sourceOrderPayVO.getDiscFee()).bd().negate());
                    orderPayVO.setPayFee(Calculate.create(sourceOrderPayVO.getPayFee()).bd().negate());
                    orderPayVO.setPrePayFee(Calculate.create(sourceOrderPayVO.getPrePayFee()).bd().negate());
                    orderPayVO.setPreActualFee(Calculate.create(sourceOrderPayVO.getPreActualFee()).bd().negate());
                    orderPayVO.setActualFee(discFee1.negate());
                    // The refund fee reported to the caller is the source entry's pay fee, not the
                    // ticket fee.
                    req.setRefundFee(sourceOrderPayVO.getPayFee());

                    // Subtracting the negative actual fee moves needPay toward zero: -30 minus -20
                    // leaves -10, while payFee drops by 20.
                    order.setNeedPay(Calculate.create(order.getNeedPay()).sub(orderPayVO.getActualFee()).bd());
                    order.setPayFee(Calculate.create(order.getPayFee()).add(orderPayVO.getActualFee()).bd());
                    order.getPayList().add(orderPayVO);
                    return refundSuccessResult(order, req, orderPayVO);
                }
            }

            // Other modes, and Y or P when no source entry is found, cap the refund fee at the
            // ticket's used amount: ticket fee 50 with use amount 40 refunds 40.
            req.setRefundFee(MathUtil.min(req.getRefundFee(), refundVO.getUseTicketAmount()));
            OrderPayVO refundPayVO = buildRefundOrderPayVO(payMode, order, req);
            refundPayVO.setChangeFee(BigDecimal.ZERO);
            refundPayVO.setPayReq(order.getOrderNo());
            refundPayVO.setPaySeq(refundVO.getBillNo());
            order.setChgFee(BigDecimal.ZERO);
            if (StrKit.equals(turnDisc, "T")&& Objects.nonNull(refundVO)) {
                // The discount part is the negated excess of use amount over sale fee, capped at
                // zero: use amount 50 and sale fee 30 give -20, split beside a -30 sale-fee part.
                BigDecimal ticketDiscFee = Calculate.create(refundVO.getUseTicketAmount()).sub(refundVO.getSaleFee()).mul(-1).bd();
                ticketDiscFee = MathUtil.min(ticketDiscFee, BigDecimal.ZERO);
                List<OrderPayVO> ticketDiscFeePayVOs = splitDiscOrderPayVO(refundPayVO, payMode, Calculate.create(refundVO.getSaleFee()).bd().negate(), ticketDiscFee);
                // The order's last pay-list entry is removed before the split entries are
                // appended, and the result returns the split list.
                order.getPayList().remove(order.getPayList().size() - 1);
                order.getPayList().addAll(ticketDiscFeePayVOs);
                return refundSuccessResult(order, ticketDiscFeePayVOs);
            }
            return refundSuccessResult(order, req, refundPayVO);
        } else {
            return refundFailResult(order, refundRes.getMsg());
        }
    }

    @Override
    public RefResult refundQuery(PayModeVO payMode, OrderVO order, String payNo) {
        // Refund queries are not supported and always report status F.
        RefResult.Builder builder = RefResult.builder();
        builder.setStatus("F");
        builder.setMsg("暂不退款查询");
        return builder.build();
    }

    @Override
    public void revoke(PayModeVO payMode, OrderPayVO orderPayVO, OrderVO order) {
        // Revoke cancels a sale-time ticket payment through the CRM refund call, using the entry's
        // ticket number, this order's number and the entry's pay request as bill number.
        TicketVO ticketVO = new TicketVO();
        ticketVO.setTicketNo(orderPayVO.getPayCard());
        ticketVO.setOutBillNo(order.getOrderNo());
        ticketVO.setBillNo(orderPayVO.getPayReq());
        // Under Y the ticket was booked as discount with zero pay fee, so the discount fee is the
        // amount returned; other modes use the pay fee.
        if (StrKit.equals(payMode.getParam("turnDisc"), "Y")) {
            ticketVO.setTicketFee(orderPayVO.getDiscFee());
        } else {
            ticketVO.setTicketFee(orderPayVO.getPayFee());
        }
        // Revoke returns nothing: a thrown error leaves the result null and is only logged, and a
        // returned failure is logged with its message.
        CrmRes<TicketVO> refundRes = null;
        try {
            refundRes = CrmServices.getInstance().ticketRefund(ticketVO);
        } catch (Exception e) {
            // The failed refund call is logged with the ticket number
            log.error("ticket revoke refund failed, ticketNo={}", ticketVO.getTicketNo(), e);
        }
        if (refundRes != null && !refundRes.isSuccess()) {
            log.error("ticket revoke refund failed, ticketNo={}, msg={}", ticketVO.getTicketNo(), refundRes.getMsg());
        }
    }

    @Override
    public RefResult originRefund(PayModeVO payMode, OrderVO order, OrderPayVO orderPayVO, BigDecimal ticketFee) {
        // The CRM bill is the source order, except for transaction type T, which uses this order's
        // own number.
        TicketVO ticketVO = new TicketVO();
        ticketVO.setTicketNo(orderPayVO.getPayCard());
        ticketVO.setOutBillNo(order.getSourceOrderNo());
        if (StrKit.equals(order.getTransType(), "T")) {
            ticketVO.setOutBillNo(order.getOrderNo());
        }
        // turnDisc shapes the copy below; the refund fee comes from the base calculation using the
        // passed ticket fee.
        OrderPayVO copyPay = copyOrderPayVO(order, orderPayVO);
        BigDecimal refundFee = calcRefundFee(order, orderPayVO, ticketFee);

        ticketVO.setBillNo(orderPayVO.getPayReq());

        // A successful lookup that returns no ticket fails the refund; a failed lookup lets the
        // refund go ahead without a ticket fee.
        CrmRes<TicketVO> ticketQueryRes = CrmServices.getInstance().ticketQuery(orderPayVO.getPayCard());
        if (ticketQueryRes.isSuccess()) {
            if (Objects.isNull(ticketQueryRes.getData())) {
                return refundFailResult(order, "电子券不存在");
            }
            ticketVO.setTicketFee(ticketQueryRes.getData().getTicketFee());
        }

        CrmRes<TicketVO> refundRes = CrmServices.getInstance().ticketRefund(ticketVO);
        if (refundRes.isSuccess()) {
            TicketVO refundVO = refundRes.getData();
            // The discount part is use amount minus sale fee from the refund response: 50 and 30
            // give 20.
            BigDecimal discFee = Calculate.create(refundVO.getUseTicketAmount()).sub(refundVO.getSaleFee()).bd();
            String turnDisc = payMode.getParam("turnDisc");
            // Y books the whole refund as discount, with zero pay and actual fee.
            if (StrKit.equals(turnDisc, "Y")) {
                copyPay.setPayFee(BigDecimal.ZERO);
                copyPay.setPrePayFee(refundFee);
                copyPay.setPreActualFee(refundFee);
                copyPay.setActualFee(BigDecimal.ZERO);
                copyPay.setDiscFee(refundFee);
            } else if (StrKit.equals(turnDisc, "P")) {
                // P splits the refund into pay and discount: refund fee 50 and discount 20 give a
                // pay and actual fee of 30.
                copyPay.setPrePayFee(refundFee);
                copyPay.setPreActualFee(refundFee);
                copyPay.setPayFee(Calculate.create(refundFee).sub(discFee).bd());
                copyPay.setActualFee(copyPay.getPayFee());
                copyPay.setDiscFee(discFee);
            } else if (StrKit.equals(turnDisc, "T")) {
                // T books the whole refund fee as paid and builds the refund entry with the extra
                // flag false.
                copyPay.setPayFee(refundFee);
                copyPay.setPrePayFee(refundFee);
                copyPay.setPreActualFee(refundFee);
                copyPay.setActualFee(refundFee);
                OrderPayVO originRefundPayVO = buildOriginRefundOrderPayVO(order, copyPay, false);
                originRefundPayVO.setPayCard(refundVO.getTicketNo());
                originRefundPayVO.setPayReq(order.getOrderNo());
                originRefundPayVO.setPaySeq(refundVO.getBillNo());

                // Depending on the check of the order's actual fee against zero, the entry is
                // either split and its parts appended to the pay list or returned as one entry.
                // The split's discount part is the negated discount capped at zero.
                if (MathUtil.lt(order.getActualFee(), BigDecimal.ZERO)) {
                    List<OrderPayVO> ticketDiscFeePayVOs = splitDiscOrderPayVO(originRefundPayVO, payMode, MathUtil.min(Calculate.create(discFee).mul(-1).bd(), BigDecimal.ZERO));
                    order.getPayList().addAll(ticketDiscFeePayVOs);
                    return refundSuccessResult(order, ticketDiscFeePayVOs);
                } else {
                    return refundSuccessResult(order, originRefundPayVO);
                }
            }

            // Y, P and any other turnDisc value reach this common path with the shaped copy.
            OrderPayVO originRefundPayVO = buildOriginRefundOrderPayVO(order, copyPay);
            originRefundPayVO.setPayCard(refundVO.getTicketNo());
            originRefundPayVO.setPayCard(refundVO.getTicketNo());
            originRefundPayVO.setPayReq(order.getOrderNo());
            originRefundPayVO.setPaySeq(refundVO.getBillNo());
            return refundSuccessResult(order, originRefundPayVO);
        } else {
            return refundFailResult(order, refundRes.getMsg());
        }
    }

    /**
     * Partial discount: the ticket's sale fee is booked as paid and the rest of its used amount as
     * discount.
     */
    private OrderPayVO turnPartDisc(PayModeVO payMode, OrderVO order, PayReq req, TicketVO ticketVO, List<SkuVo> verifiedSkuList) {
        OrderPayVO orderPayVO = buildTicketDiscOrderPayVO(payMode, order, req, ticketVO, ticketVO.getSaleFee());
        // Without verified SKUs the entry's discount fee is shared across the whole order. With
        // them, only the lines where this ticket left a discount share it.
        if (Lists.isEmpty(verifiedSkuList)) {
            Services.getInstance().getPromotionService().discFeeShareByPromotionType(order, orderPayVO.getDiscFee(), "13", "0", null, orderPayVO);
        } else {
            // Line numbers are collected for each SKU whose used-ticket details name this ticket;
            // a SKU that lists the ticket twice contributes its line twice.
            StringJoiner skuLineNos = new StringJoiner(",");
            for (SkuVo sku : verifiedSkuList) {
                List<TicketDetailVO> ticketDiscFeePayVOs = sku.getUsedTicketDiscFee();
                if (Lists.isEmpty(ticketDiscFeePayVOs)) {
                    continue;
                }
                for (TicketDetailVO ticketDetailVO : ticketDiscFeePayVOs) {
                    if (StrKit.equals(ticketVO.getTicketNo(), ticketDetailVO.getTicketNo())) {
                        skuLineNos.add(String.valueOf(sku.getLineNo()));
                    }
                }
            }
            // Unlike the no-SKU branch, this call also passes the ticket number, with the joined
            // line numbers and type code 5.
            Services.getInstance().getPromotionService().discFeeShareByPromotionTypeAndDiscBill(order, orderPayVO.getDiscFee(), ticketVO.getTicketNo(), "13", "5", skuLineNos.toString(), orderPayVO);
        }
        return orderPayVO;
    }

    /**
     * Builds a discount-style entry and books it on the order at once. Ticket fee 50, use amount
     * 40 and sale fee 30 give a discount of 10, an actual fee of 30 and a pay fee of 40; needPay
     * 100 drops to 60, and the order's actual fee falls by 10.
     */
    private OrderPayVO buildTicketDiscOrderPayVO(PayModeVO payMode, OrderVO order, PayReq req, TicketVO ticketVO, BigDecimal saleFee) {
        OrderPayVO orderPayVO = new OrderPayVO();
        orderPayVO.setPayCode(payMode.getPayCode()).setPayName(payMode.getPayName());
        orderPayVO.setErpCode(payMode.getErpCode()).setErpName(payMode.getErpName());
        orderPayVO.setPayTime(DateTimes.Date.now());
        orderPayVO.setOrderNo(order.getOrderNo());
        orderPayVO.setRemark(req.getRemark());
        setOrderPayPayIdx(order, orderPayVO);
        orderPayVO.setPayCard(ticketVO.getTicketNo());
        orderPayVO.setAuthCode(ticketVO.getTicketNo());
        orderPayVO.setPayReq(ticketVO.getOutBillNo());
        orderPayVO.setPaySeq(ticketVO.getBillNo());
        orderPayVO.setChanCode(ticketVO.getTicketSrc());
        if (StrKit.notEquals(payMode.getParam("pay_not_return"), "Y")) {
            // Entries are marked revocable unless the pay mode sets pay_not_return to Y.
            orderPayVO.setSaleRevoke(true);
        }
        orderPayVO.setPrePayFee(Calculate.create(ticketVO.getTicketFee()).bd());
        orderPayVO.setPreActualFee(Calculate.create(ticketVO.getUseTicketAmount()).bd());
        BigDecimal discFee = Calculate.create(ticketVO.getUseTicketAmount()).sub(saleFee).bd();
        // The total fee records needPay before this ticket is deducted.
        orderPayVO.setTotalFee(Calculate.create(order.getNeedPay()).bd());
        orderPayVO.setActualFee(saleFee);
        orderPayVO.setDiscFee(discFee);
        orderPayVO.setChangeFee(BigDecimal.ZERO);
        // When the eq check of sale fee against zero holds, as with the zero that turnAllDisc
        // passes, the pay fee is zero; otherwise it is ticket fee minus discount.
        orderPayVO.setPayFee(MathUtil.eq(saleFee, BigDecimal.ZERO)
                ? BigDecimal.ZERO : Calculate.create(ticketVO.getTicketFee()).sub(discFee).bd());
        order.setDiscFee(Calculate.create(order.getDiscFee()).add(orderPayVO.getDiscFee()).bd());
        order.setPayFee(Calculate.create(order.getPayFee()).add(orderPayVO.getActualFee()).bd());
        order.setNeedPay(Calculate.create(order.getNeedPay()).sub(orderPayVO.getActualFee())
                .sub(orderPayVO.getDiscFee()).bd());
        order.setActualFee(Calculate.create(order.getActualFee()).sub(discFee).bd());
        order.setChgFee(BigDecimal.ZERO);
        return orderPayVO;
    }

    /**
     * Full discount: the entry is built with sale fee zero, so the whole used amount becomes
     * discount. Without verified SKUs that amount is shared across the order; otherwise each SKU
     * line gets the discount recorded for this ticket, under type code 4.
     */
    private OrderPayVO turnAllDisc(PayModeVO payMode, OrderVO order, PayReq req, TicketVO ticketVO, List<SkuVo> verifiedSkuList) {
        OrderPayVO orderPayVO = buildTicketDiscOrderPayVO(payMode, order, req, ticketVO, BigDecimal.ZERO);
        if (Lists.isEmpty(verifiedSkuList)) {
            Services.getInstance().getPromotionService().discFeeShareByPromotionType(order, ticketVO.getUseTicketAmount(), "13", "0", null, orderPayVO);
        } else {
            for (SkuVo sku : verifiedSkuList) {
                List<TicketDetailVO> ticketDiscFeePayVOs = sku.getUsedTicketDiscFee();
                if (Lists.isEmpty(ticketDiscFeePayVOs)) {
                    continue;
                }
                for (TicketDetailVO ticketDetailVO : ticketDiscFeePayVOs) {
                    if (StrKit.equals(ticketVO.getTicketNo(), ticketDetailVO.getTicketNo())) {
                        Services.getInstance().getPromotionService().discFeeShareByPromotionType(order, Calculate.create(ticketDetailVO.getDiscFee()).bd(), "13", "4", String.valueOf(sku.getLineNo()), orderPayVO);
                    }
                }
            }
        }
        return orderPayVO;
    }

    /**
     * Plain payment entry: pay fee is the face value and actual fee the amount used. The entry is
     * returned for the caller to append to the order's pay list.
     */
    private OrderPayVO buildNormalOrderPayVO(PayModeVO payMode, OrderVO order, PayReq req, TicketVO ticketVO) {
        OrderPayVO orderPayVO = new OrderPayVO();
        orderPayVO.setPayCode(payMode.getPayCode()).setPayName(payMode.getPayName());
        orderPayVO.setErpCode(payMode.getErpCode()).setErpName(payMode.getErpName());
        orderPayVO.setPayFee(Calculate.create(ticketVO.getTicketFee()).bd());
        orderPayVO.setActualFee(Calculate.create(ticketVO.getUseTicketAmount()).bd());
        orderPayVO.setPrePayFee(Calculate.create(ticketVO.getTicketFee()).bd());
        orderPayVO.setPreActualFee(Calculate.create(ticketVO.getUseTicketAmount()).bd());
        orderPayVO.setTotalFee(Calculate.create(order.getNeedPay()).bd());
        orderPayVO.setChangeFee(BigDecimal.ZERO);
        orderPayVO.setPayTime(DateTimes.Date.now());
        orderPayVO.setOrderNo(order.getOrderNo());
        orderPayVO.setRemark(req.getRemark());
        setOrderPayPayIdx(order, orderPayVO);

        orderPayVO.setPayCard(ticketVO.getTicketNo());
        orderPayVO.setPayReq(ticketVO.getOutBillNo());
        orderPayVO.setPaySeq(ticketVO.getBillNo());
        // The auth code comes from the request and falls back to the ticket number when empty, as
        // on the batch path.
        orderPayVO.setAuthCode(req.getAuthCode());
        if (StrKit.isEmpty(orderPayVO.getAuthCode())) {
            orderPayVO.setAuthCode(ticketVO.getTicketNo());
        }
        if (StrKit.notEquals(payMode.getParam("pay_not_return"), "Y")) {
            orderPayVO.setSaleRevoke(true);
        }
        // needPay is floored at zero while payFee still grows by the full used amount: needPay 30
        // and use amount 50 give needPay 0 and payFee +50.
        order.setNeedPay(MathUtil.max(BigDecimal.ZERO, Calculate.create(order.getNeedPay()).sub(ticketVO.getUseTicketAmount()).bd()));
        order.setPayFee(Calculate.create(order.getPayFee()).add(orderPayVO.getActualFee()).bd());
        order.setChgFee(BigDecimal.ZERO);
        return orderPayVO;
    }

}
