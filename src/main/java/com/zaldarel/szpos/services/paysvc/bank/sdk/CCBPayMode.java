/*
 * Sends pay, pay-query, refund and refund-query requests for pay code 50 through BankServices with
 * bank vendor "ccb", and turns each bank Result into a PayResult or RefResult through the base
 * class helpers. pay and refund each tag their request with a fresh random sequence. When the
 * first call is pending or throws, they poll their query method with that sequence, sleeping delay
 * milliseconds between rounds, and give up with status "W" carrying the sequence. Refund queries
 * use a "sequence@paySeq" key that refundQuery splits apart again. revoke and originRefund fill a
 * RefReq from a stored payment and go through refund.
 */
package com.zaldarel.szpos.services.paysvc.bank.sdk;

import com.zaldarel.szpos.data.Result;
import com.zaldarel.szpos.data.vo.OrderPayVO;
import com.zaldarel.szpos.data.vo.OrderVO;
import com.zaldarel.szpos.data.vo.PayModeVO;
import com.zaldarel.szpos.services.bank.BankServices;
import com.zaldarel.szpos.services.bank.obj.BankReq;
import com.zaldarel.szpos.services.bank.obj.BankRes;
import com.zaldarel.szpos.services.paysvc.AbstractPayMode;
import com.zaldarel.szpos.services.paysvc.Pay;
import com.zaldarel.szpos.services.paysvc.bank.enums.Enums;
import com.zaldarel.szpos.services.paysvc.obj.PayReq;
import com.zaldarel.szpos.services.paysvc.obj.PayResult;
import com.zaldarel.szpos.services.paysvc.obj.RefReq;
import com.zaldarel.szpos.services.paysvc.obj.RefResult;
import com.zaldarel.szpos.utils.Calculate;
import com.zaldarel.szpos.utils.Randoms;

import java.math.BigDecimal;
import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Pay(payCode = "50")
public class CCBPayMode extends AbstractPayMode {

    private final static Logger log = LoggerFactory.getLogger(CCBPayMode.class);

    /**
     * 网络重试次数
     */
    private int netRetry = 3;

    /**
     * 延时
     */
    private long delay = 1500L;
    /**
     * 重试次数
     */
    private int retryTimes = 20;

    /**
     * 支付
     *
     * @param payModeVO
     * @param orderVO
     * @param req
     */
    @Override
    public PayResult pay(PayModeVO payModeVO, OrderVO orderVO, PayReq req) {
        // Counts query calls that threw inside the polling loop; once it reaches netRetry the loop
        // stops with a pending result.
        int count = 0;
        // The same sequence is the bank request sequence, the key payQuery polls with, and the
        // payReq and paySeq of the saved record, so every poll refers to this one payment.
        String chanTransId = Randoms.getRandomSequence();
        try {
            BankReq bankReq = new BankReq();
            bankReq.setBankVendor("ccb");
            bankReq.setBusinessCode("pay");
            bankReq.setOrderVO(orderVO);
            // Written onto the caller's PayReq before sending, so the bank sees the sequence that
            // the polling below will query.
            req.setRequestSequence(chanTransId);
            bankReq.setPayReq(req);
            Result<BankRes> rs = BankServices.getInstance().execute(bankReq);
            if (rs.isSuccess()) {
                BankRes bankRes = rs.getData();
                OrderPayVO payvo = buildOrderPayVO(payModeVO, orderVO, req);
                payvo.setPayReq(chanTransId);
                // The bank's channel code is mapped through CCBPaymentMethod; a code it does not
                // know gives null and leaves channel code and name unset instead of failing the
                // payment.
                Enums.CCBPaymentMethod from = Enums.CCBPaymentMethod.fromCode(bankRes.getChanCode());
                if (from != null) {
                    payvo.setChanCode(from.getCode());
                    payvo.setChanName(from.getName());
                }
                payvo.setPaySeq(chanTransId);
                // paySeq keeps the local sequence while chanTransId takes the bank's own pay
                // sequence.
                payvo.setChanTransId(bankRes.getPaySeq());
                return paySuccessResult(orderVO, payvo);
            } else if (!rs.isWaiting()) {
                return payFailResult(orderVO, rs.getMsg());
            }
        } catch (Exception ex) {
            log.error("建行支付异常：", ex);
        }
        // Polls at most retryTimes rounds: with 20 rounds of 1500 ms each, about 30 seconds of
        // sleeping before the final pending result, plus the time of the queries.
        for (int times = 0; times < retryTimes; times++) {
            try {
                // Checked at the top of each round, so with netRetry 3 the third escaped exception
                // makes the next round return pending.
                if (count >= netRetry) {
                    return PayResult.builder()
                            .setOrder(orderVO)
                            .setStatus("W")
                            .setMsg("支付失败，网络请求异常，请重试!")
                            .setPayReq(chanTransId)
                            .build();
                }
                log.debug("第：{} 次查询支付订单：{}的状态", times + 1, chanTransId);
                // payQuery turns bank exceptions into a pending result itself, so those keep the
                // loop going without adding to count.
                PayResult payResult = payQuery(payModeVO, orderVO, chanTransId);
                if (payResult.isSuccess()) {
                    return payResult;
                } else if (!payResult.isWaiting()) {
                    return payResult;
                }
            } catch (Exception e) {
                log.error("第：{} 次查询支付订单状态发生异常，忽略异常继续查询", times + 1);
                count++;
            }
            try {
                // An interrupt only cuts this sleep short; the loop goes on to the next round.
                TimeUnit.MILLISECONDS.sleep(delay);
            } catch (InterruptedException e) {
            }
        }
        // Reached when every round stayed pending; status W with the sequence lets a caller query
        // the payment later.
        return PayResult.builder()
                .setOrder(orderVO)
                .setStatus("W")
                .setMsg("支付失败，网络请求异常，请重试!")
                .setPayReq(chanTransId)
                .build();
    }

    /**
     * Looks up a payment by the sequence pay generated, sent as the order number. On success the
     * record is built from the bank's total fee rather than the original request, with payReq and
     * paySeq both set to that sequence.
     */
    @Override
    public PayResult payQuery(PayModeVO payModeVO, OrderVO orderVO, String req) {
        try {
            BankReq bankReq = new BankReq();
            bankReq.setBankVendor("ccb");
            bankReq.setBusinessCode("payQuery");
            bankReq.setOrderNo(req);
            Result<BankRes> rs = BankServices.getInstance().execute(bankReq);
            if (rs.isSuccess()) {
                BankRes bankRes = rs.getData();
                OrderPayVO payvo = buildOrderPayVO(
                        payModeVO,
                        orderVO,
                        new PayReq()
                                .setPayCode(payModeVO.getPayCode())
                                .setTotalFee(bankRes.getTotalFee()));
                payvo.setPayReq(req);
                payvo.setPaySeq(req);
                payvo.setChanTransId(bankRes.getPaySeq());
                payvo.setChanCode(bankRes.getChanCode());
                payvo.setChanName(bankRes.getChanName());
                return paySuccessResult(orderVO, payvo);
            } else if (rs.isWaiting()) {
                return PayResult.builder()
                        .setPayReq(req)
                        .setStatus("W")
                        .setMsg("支付失败，网络请求异常，请重试!")
                        .setOrder(orderVO)
                        .build();
            }
            return payFailResult(orderVO, rs.getMsg());
        } catch (Exception ex) {
            log.error("建行查询接口异常：", ex);
            return PayResult.builder()
                    .setMsg("网络异常请重试!")
                    .setStatus("W")
                    .setOrder(orderVO)
                    .build();
        }
    }

    /**
     * 退款
     *
     * @param payModeVO
     * @param orderVO
     * @param refReq
     */
    @Override
    public RefResult refund(PayModeVO payModeVO, OrderVO orderVO, RefReq refReq) {
        int count = 0;
        // refund writes this sequence into refReq before sending, replacing any sequence the
        // caller set, so revoke's own sequence is replaced on every call.
        String chanTransId = Randoms.getRandomSequence();
        try {
            BankReq bankReq = new BankReq();
            bankReq.setBankVendor("ccb");
            bankReq.setBusinessCode("refund");
            bankReq.setOrderVO(orderVO);
            // transFee is the amount actually refunded in this call; originRefund sets it apart
            // from the refund fee.
            bankReq.setTransFee(refReq.getTransFee());
            refReq.setRequestSequence(chanTransId);
            bankReq.setRefReq(refReq);
            Result<BankRes> rs = BankServices.getInstance().execute(bankReq);
            if (rs.isSuccess()) {
                BankRes bankRes = rs.getData();
                OrderPayVO orderPayVO = buildRefundOrderPayVO(payModeVO, orderVO, refReq);
                orderPayVO.setChanCode(bankRes.getChanCode());
                orderPayVO.setChanName(bankRes.getChanName());
                // On success payReq is the local sequence, paySeq the bank's pay sequence and
                // chanTransId the bank's reference number, the same layout refundQuery writes.
                orderPayVO.setPayReq(refReq.getRequestSequence());
                orderPayVO.setPaySeq(bankRes.getPaySeq());
                orderPayVO.setChanTransId(bankRes.getReferNo());
                return refundSuccessResult(orderVO, orderPayVO);
            } else if (!rs.isWaiting()) {
                return refundFailResult(orderVO, rs.getMsg());
            }
        } catch (Exception ex) {
            log.error("建行退款异常：", ex);
        }
        for (int times = 0; times < retryTimes; times++) {
            try {
                if (count >= netRetry) {
                    return RefResult.builder()
                            .setStatus("W")
                            .setMsg("支付失败，网络请求异常，请重试!")
                            .setRefReq(chanTransId)
                            .build();
                }
                log.debug("第：{} 次查询支付订单：{}的状态", times + 1, chanTransId + "@" + refReq.getPaySeq());
                // The query key joins the new sequence and the original payment's paySeq with "@",
                // for example "R1@P9", which refundQuery splits back into "R1" and "P9".
                RefResult refResult = refundQuery(payModeVO, orderVO, chanTransId + "@" + refReq.getPaySeq());
                if (refResult.isSuccess()) {
                    return refResult;
                } else if (!refResult.isWaiting()) {
                    return refResult;
                }
            } catch (Exception e) {
                log.error("第：{} 次查询支付订单状态发生异常，忽略异常继续查询", times + 1);
                count++;
            }
            try {
                TimeUnit.MILLISECONDS.sleep(delay);
            } catch (InterruptedException e) {
            }
        }
        // Same pending result as the loop's netRetry exit; it carries the sequence but no order.
        return RefResult.builder()
                .setStatus("W")
                .setMsg("支付失败，网络请求异常，请重试!")
                .setRefReq(chanTransId)
                .build();
    }

    /**
     * 退款查询
     *
     * @param payModeVO
     * @param orderVO
     * @param req
     */
    @Override
    public RefResult refundQuery(PayModeVO payModeVO, OrderVO orderVO, String req) {
        try {
            // A key without "@" makes split[1] throw ArrayIndexOutOfBoundsException, which the
            // catch below turns into a pending result.
            String[] split = req.split("@");
            String payReq = split[0];
            String chanReq = split[1];
            BankReq bankReq = new BankReq();
            bankReq.setBankVendor("ccb");
            bankReq.setBusinessCode("refundQuery");
            RefReq refReq = new RefReq();
            // The two parts go out as the refund's payReq and paySeq; no order is attached to this
            // request.
            refReq.setPayReq(payReq);
            refReq.setPaySeq(chanReq);
            bankReq.setRefReq(refReq);
            Result<BankRes> rs = BankServices.getInstance().execute(bankReq);
            if (rs.isSuccess()) {
                BankRes bankRes = rs.getData();
                // The refund fee of the record comes from the bank's total fee, not from any
                // amount the caller gave.
                OrderPayVO payvo = buildRefundOrderPayVO(
                        payModeVO,
                        orderVO,
                        new RefReq()
                                .setPayCode(payModeVO.getPayCode())
                                .setRefundFee(bankRes.getTotalFee()));
                payvo.setPayReq(payReq);
                payvo.setPaySeq(bankRes.getPaySeq());
                payvo.setChanCode(bankRes.getChanCode());
                payvo.setChanName(bankRes.getChanName());
                payvo.setChanTransId(bankRes.getReferNo());
                return refundSuccessResult(orderVO, payvo);
            } else if (rs.isWaiting()) {
                // Unlike payQuery's pending branch, the bank's own message is passed on, along
                // with the full key.
                return RefResult.builder()
                        .setRefReq(req)
                        .setOrderVO(orderVO)
                        .setMsg(rs.getMsg())
                        .setStatus("W")
                        .build();
            }
            return refundFailResult(orderVO, rs.getMsg());
        } catch (Exception ex) {
            log.error("建行查询接口异常：", ex);
            return RefResult.builder()
                    .setMsg("网络异常请重试!")
                    .setRefReq(req)
                    .setStatus("W")
                    .build();
        }
    }

    /**
     * 撤单
     *
     * @param payModeVO
     * @param orderPayVO
     * @param orderVO
     */
    @Override
    public void revoke(PayModeVO payModeVO, OrderPayVO orderPayVO, OrderVO orderVO) {
        // Refunds the whole of a stored payment: the refund fee is paid plus discount, e.g. 95.00
        // + 5.00 = 100.00, while transFee stays the paid 95.00.
        RefReq req = new RefReq();
        BigDecimal refundFee = Calculate.create(orderPayVO.getPayFee()).add(orderPayVO.getDiscFee()).bd();
        // refund replaces this sequence with its own before sending.
        req.setRequestSequence(Randoms.getRequestSequence());
        req.setRefundFee(refundFee)
                .setPaySeq(orderPayVO.getPaySeq());
        req.setPayReq(orderPayVO.getPayReq());
        req.setTransFee(orderPayVO.getPayFee());
        RefResult rs = refund(payModeVO, orderVO, req);
        try {
            // Only a definite failure is retried here; a pending refund is left to complete. Each
            // retry is a whole refund with its own polling.
            if (!rs.isSuccess() && !rs.isWaiting()) {
                // Up to retryCount further refunds, each after a 1500 ms delay; an exception from
                // a retry leaves rs as the previous failed result, so the loop goes on.
                for (int i = 0; i < retryCount; i++) {
                    try {
                        Thread.sleep(delay);
                    } catch (InterruptedException ie) {
                    }
                    try {
                        rs = refund(payModeVO, orderVO, req);
                    } catch (Exception ex) {
                        log.error("建行撤单重试异常(异常静默处理)：", ex);
                    }
                    // Stops on success or pending; revoke returns nothing either way, so a refund
                    // that keeps failing shows only in the log.
                    if (rs.isSuccess() || rs.isWaiting()) {
                        return;
                    }
                }
            }
        } catch (Exception ex) {
            log.error("建行撤单异常：", ex);
        }
    }

    /**
     * 原路退款
     *
     * @param payModeVO
     * @param orderVO
     * @param orderPayVO
     * @param refTransFee 实际应该退款的金额，非全额退款的概念。
     * @return
     */
    @Override
    public RefResult originRefund(PayModeVO payModeVO, OrderVO orderVO, OrderPayVO orderPayVO, BigDecimal refTransFee) {
        // refundFee is the full paid amount of the stored payment while transFee is refTransFee,
        // the part to refund now; refund sends transFee to the bank and sets the request sequence
        // itself.
        RefReq req = new RefReq();
        req.setRefundFee(orderPayVO.getPayFee())
                .setPaySeq(orderPayVO.getPaySeq());
        req.setTransFee(refTransFee);
        req.setPayReq(orderPayVO.getPayReq());
        return refund(payModeVO, orderVO, req);
    }
}
