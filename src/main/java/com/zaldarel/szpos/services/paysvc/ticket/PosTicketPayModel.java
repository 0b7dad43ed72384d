/*
 * Payment mode for code 07 that pays and refunds with the store's own vouchers through the ticket
 * service. pay looks the voucher up, attaches its details to the order, verifies it and builds the
 * payment lines from the first verified voucher. refund cancels the voucher first. If the order
 * names a source order with a payment on the same voucher, it writes a negated copy of that
 * payment, capped by the amount due; otherwise it uses the base-class refund record. revoke and
 * originRefund cancel the voucher by its card number.
 */
package com.zaldarel.szpos.services.paysvc.ticket;

import com.zaldarel.szpos.data.vo.OrderPayVO;
import com.zaldarel.szpos.data.vo.OrderVO;
import com.zaldarel.szpos.data.vo.PayModeVO;
import com.zaldarel.szpos.data.vo.TicketVO;
import com.zaldarel.szpos.services.Services;
import com.zaldarel.szpos.services.paysvc.AbstractTicketPayMode;
import com.zaldarel.szpos.services.paysvc.Pay;
import com.zaldarel.szpos.services.paysvc.obj.PayReq;
import com.zaldarel.szpos.services.paysvc.obj.PayResult;
import com.zaldarel.szpos.services.paysvc.obj.RefReq;
import com.zaldarel.szpos.services.paysvc.obj.RefResult;
import com.zaldarel.szpos.services.ticket.res.TicketQueryRes;
import com.zaldarel.szpos.services.ticket.res.TicketRefundRes;
import com.zaldarel.szpos.services.ticket.res.TicketVerifyRes;
import com.zaldarel.szpos.utils.Calculate;
import com.zaldarel.szpos.utils.Consts;
import com.zaldarel.szpos.utils.MathUtil;
import com.zaldarel.szpos.utils.StrKit;
import com.zaldarel.szpos.utils.time.DateTimes;

import java.math.BigDecimal;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Pay(payCode = "07")
public class PosTicketPayModel extends AbstractTicketPayMode {

    private static final Logger log = LoggerFactory.getLogger(PosTicketPayModel.class);

    @Override
    public PayResult pay(PayModeVO payMode, OrderVO order, PayReq payReq) {
        // When the answer holds no ticket, the voucher cannot be used, and the answer's code picks
        // the message shown.
        TicketQueryRes ticketQueryRes = Services.getInstance().getTicketService().ticketQuery(payReq.getAuthCode(), "T");
        if (ticketQueryRes.getTicketVO() != null) {
            order.setTicketInfoVO(ticketQueryRes.getTicketInfoVO());
            // 核销并使用券
            TicketVerifyRes verifyRes = Services.getInstance().getTicketService().ticketVerify(order, payMode);
            if (verifyRes.isOk()) {
                TicketVO ticketVO = verifyRes.getTicketList().get(0);
                // Replaces the scanned code on payReq with the verified voucher number before the
                // payment lines are built from payReq.
                payReq.setAuthCode(ticketVO.getTicketNo());
                java.util.List<OrderPayVO> orderPayVO = this.buildTicketOrderPayVO(payMode, order, payReq, ticketVO);
                return this.paySuccessResult(order, orderPayVO);
            }
            return this.payFailResult(order, verifyRes.getMsg());
        }
        return this.payFailResult(order, Consts.PosTicketStatus.transformEnum(ticketQueryRes.getCode()).getMsg());
    }

    @Override
    public PayResult payQuery(PayModeVO payMode, OrderVO order, String ref) {
        // Returns null; this mode makes no query.
        return null;
    }

    @Override
    public RefResult refund(PayModeVO payMode, OrderVO order, RefReq refReq) {
        // The voucher is cancelled before any refund line is built, so a refused cancel returns a
        // failure without adding a line to the order.
        TicketRefundRes refundRes = Services.getInstance().getTicketService().ticketRefund(refReq.getPaySeq());
        if (refundRes.isOk()) {
            if (StrKit.isNotEmpty(order.getSourceOrderNo())) {
                // Finds the source order's payment whose card number equals the refunded voucher
                // number.
                OrderPayVO payVO = this.findSourceOrderPayVO(order.getSourceOrderNo(), x -> {
                    return StrKit.equals(x.getPayCard(), refReq.getPaySeq());
                });
                if (payVO != null) {
                    OrderPayVO orderPayVO = new OrderPayVO();
                    orderPayVO.setOrderNo(order.getOrderNo());
                    this.setOrderPayPayIdx(order, orderPayVO);
                    orderPayVO.setPayCode(payMode.getPayCode())
                        .setPayName(payMode.getPayName());
                    orderPayVO.setErpCode(payMode.getErpCode())
                        .setErpName(payMode.getErpName());
                    orderPayVO.setPayTime(DateTimes.Date.now());
                    orderPayVO.setRemark(refReq.getRemark());
                    // On a refund the amount due is negative, so its negation is what is owed
                    // back, capped at what the source payment actually paid. Example: due −50 and
                    // source actual fee 30 give 30, so the actual fee is −30 and the due amount
                    // becomes −50 − (−30) = −20.
                    BigDecimal refundAmount = MathUtil.min(Calculate
                            .create(order.getNeedPay())
                            .bd().negate(), payVO.getActualFee());
                    orderPayVO.setTotalFee(order.getNeedPay());
                    orderPayVO.setChangeFee(BigDecimal.ZERO);
                    // Each fee is the source payment's value with the sign flipped, so the refund
                    // line cancels the original one.
                    orderPayVO.setDiscFee(Calculate.create(payVO.getDiscFee()).bd().negate());
                    orderPayVO.setPayFee(Calculate.create(payVO.getPayFee()).bd().negate());
                    orderPayVO.setPrePayFee(Calculate.create(payVO.getPrePayFee()).bd().negate());
                    orderPayVO.setPreActualFee(Calculate.create(payVO.getPreActualFee()).bd().negate());
                    orderPayVO.setActualFee(refundAmount.negate());
                    order.setNeedPay(Calculate.create(order.getNeedPay()).sub(orderPayVO.getActualFee()).bd());
                    order.setPayFee(Calculate.create(order.getPayFee()).add(orderPayVO.getActualFee()).bd());
                    order.getPayList().add(orderPayVO);
                    return this.refundSuccessResult(order, refReq, orderPayVO);
                }
            }
            // Used when there is no source order or no matching source payment. The voucher number
            // is kept as the card number, and change is cleared on both the order and the line.
            OrderPayVO payVO = this.buildRefundOrderPayVO(payMode, order, refReq);
            payVO.setPayCard(refReq.getPaySeq());
            order.setChgFee(BigDecimal.ZERO);
            payVO.setChangeFee(BigDecimal.ZERO);
            return this.refundSuccessResult(order, refReq, payVO);
        }
        return this.refundFailResult(order, refundRes.getMsg());
    }

    @Override
    public RefResult refundQuery(PayModeVO payMode, OrderVO order, String ref) {
        return null;
    }

    @Override
    public void revoke(PayModeVO payMode, OrderPayVO orderPayVO, OrderVO order) {
        // The ticket service result is not checked.
        Services.getInstance().getTicketService().ticketRefund(orderPayVO.getPayCard());
    }

    @Override
    public RefResult originRefund(PayModeVO payMode, OrderVO order, OrderPayVO orderPayVO, BigDecimal refundFee) {
        // refundFee is not used; the whole voucher is cancelled, and the refund line mirrors the
        // original payment.
        TicketRefundRes refundRes = Services.getInstance().getTicketService().ticketRefund(orderPayVO.getPayCard());
        if (refundRes.isOk()) {
            OrderPayVO payVO = this.buildOriginRefundOrderPayVO(order, orderPayVO);
            payVO.setPayCard(orderPayVO.getPayCard());
            return this.refundSuccessResult(order, payVO);
        }
        return this.refundFailResult(order, refundRes.getMsg());
    }
}
