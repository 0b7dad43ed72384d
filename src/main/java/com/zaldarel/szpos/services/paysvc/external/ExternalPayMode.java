/*
 * Handles payment mode "31" by turning the POS pay, query, refund and revoke calls into requests
 * for an external gateway API from ExternalProxy, then turning the gateway replies into results
 * through the base-class helpers. pay and refund put a fresh random request sequence on the
 * caller's request before sending it, and they store that value as the record's payReq. payQuery
 * and refundQuery send the payNo they are given as that request value. Exceptions become status
 * "W" (outcome unknown) instead of failures, so the caller can query again. revoke retries in the
 * background, and originRefund builds an original-route refund and passes it to refund.
 */
package com.zaldarel.szpos.services.paysvc.external;

import com.zaldarel.szpos.data.vo.OrderPayVO;
import com.zaldarel.szpos.data.vo.OrderVO;
import com.zaldarel.szpos.data.vo.PayModeVO;
import com.zaldarel.szpos.services.paysvc.AbstractPayMode;
import com.zaldarel.szpos.services.paysvc.Pay;
import com.zaldarel.szpos.services.paysvc.obj.PayReq;
import com.zaldarel.szpos.services.paysvc.obj.PayResult;
import com.zaldarel.szpos.services.paysvc.obj.RefReq;
import com.zaldarel.szpos.services.paysvc.obj.RefResult;
import com.zaldarel.szpos.services.tripartite.external.ExternalApi;
import com.zaldarel.szpos.services.tripartite.external.ExternalProxy;
import com.zaldarel.szpos.services.tripartite.external.obj.req.PayQueryReq;
import com.zaldarel.szpos.services.tripartite.external.obj.req.RefundQueryReq;
import com.zaldarel.szpos.services.tripartite.external.obj.req.RefundReq;
import com.zaldarel.szpos.services.tripartite.external.obj.req.SubmitPayReq;
import com.zaldarel.szpos.services.tripartite.external.obj.res.RefundRes;
import com.zaldarel.szpos.services.tripartite.external.obj.res.SubmitPayRes;
import com.zaldarel.szpos.services.tripartite.external.obj.vo.ExternalPluVO;
import com.zaldarel.szpos.utils.Calculate;
import com.zaldarel.szpos.utils.MathUtil;
import com.zaldarel.szpos.utils.Randoms;
import com.zaldarel.szpos.utils.collections.Lists;

import java.math.BigDecimal;
import java.util.Objects;
import java.util.StringJoiner;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The annotation gives this mode pay code "31".
 */
@Pay(payCode = "31")
public class ExternalPayMode extends AbstractPayMode {
    private static final Logger log = LoggerFactory.getLogger(ExternalPayMode.class);

    @Override
    public PayResult pay(PayModeVO paymMode, OrderVO order, PayReq payReq) {
        try {
            // The sequence is written onto the caller's payReq before the try body can fail. That
            // way the exception result can still return it for a later query.
            payReq.setRequestSequence(Randoms.getRandomSequence());

            SubmitPayReq proPayReq = new SubmitPayReq();
            proPayReq.setPayNo(payReq.getAuthCode());
            proPayReq.setPassWord(payReq.getPassWord());
            proPayReq.setPayReq(payReq.getRequestSequence());
            proPayReq.setPayCode(payReq.getPayCode());
            proPayReq.setOrderVO(order);

            // The amount sent is the requested total. A successful reply can override it below.
            proPayReq.setPayFee(payReq.getTotalFee());
            proPayReq.setPayCode(payReq.getPayCode());
            // 网关API
            ExternalApi proApi = ExternalProxy.newExternalApi();
            SubmitPayRes proPayRes = proApi.execute(proPayReq);
            if (proPayRes.isSuccess()) {
                OrderPayVO orderPayVO;
                // When the gateway reports the amount it actually charged, that amount replaces
                // the requested total, so buildOrderPayVO records what was paid. When the gateway
                // reports none, the requested total stands.
                if (Objects.nonNull(proPayRes.getPayFee())) {
                    payReq.setTotalFee(proPayRes.getPayFee());
                }

                // The line numbers of the order items the gateway applied the payment to are
                // joined with commas. For example, lineNums 1, 3 and 4 give "1,3,4". With no
                // items, null is passed instead.
                if (Lists.isNotEmpty(proPayRes.getPluList())) {
                    StringJoiner stringJoiner = new StringJoiner(",");
                    for (ExternalPluVO pluVO : proPayRes.getPluList()) {
                        stringJoiner.add(String.valueOf(pluVO.getLineNum()));
                    }
                    orderPayVO = buildOrderPayVO(paymMode, order, payReq, proPayRes.getDiscFee(), stringJoiner.toString());
                } else {
                    orderPayVO = buildOrderPayVO(paymMode, order, payReq, proPayRes.getDiscFee(), null);
                }
                // These three fields are the ones revoke and originRefund later read back: the
                // request sequence sent, the gateway's own serial, and the payer's auth code.
                orderPayVO.setPayReq(proPayReq.getPayReq());
                orderPayVO.setPaySeq(proPayRes.getPaySeq());
                orderPayVO.setAuthCode(payReq.getAuthCode());

                return paySuccessResult(order, orderPayVO);
            } else {
                // A reply that is not a success is a definite failure. Only an exception leaves
                // the outcome unknown.
                return payFailResult(order, proPayRes.getMessage());
            }
        } catch (Exception e) {
            log.error("支付异常：", e);
            // Status "W" with code "F" means the request may or may not have reached the gateway.
            // The sequence is included so the payment can be looked up with payQuery.
            return PayResult
                    .builder()
                    .setOrder(order)
                    .setStatus("W")
                    .setCode("F")
                    .setMsg("支付失败，网络请求异常，请重试!")
                    .setPayReq(payReq.getRequestSequence())
                    .build();
        }
    }

    @Override
    public PayResult payQuery(PayModeVO paymMode, OrderVO order, String payNo) {
        try {
            PayQueryReq proPayReq = new PayQueryReq();
            // The pay code comes from the payment mode, because no PayReq is available here.
            proPayReq.setPayCode(paymMode.getPayCode());
            proPayReq.setPayReq(payNo);

            //网关API
            ExternalApi ProApi = ExternalProxy.newExternalApi();
            SubmitPayRes proPayRes = ProApi.execute(proPayReq);

            if (proPayRes.isSuccess()) {
                PayReq payReq = new PayReq();
                // The fee is stored as its absolute value, so a negative amount from the gateway
                // is recorded as positive. A gateway that omits it, as pay allows, settled the
                // amount the order still needs.
                payReq.setTotalFee(Objects.nonNull(proPayRes.getPayFee()) ? proPayRes.getPayFee().abs() : order.getNeedPay().abs());

                OrderPayVO orderPayVO;
                if (Lists.isNotEmpty(proPayRes.getPluList())) {
                    StringJoiner stringJoiner = new StringJoiner(",");
                    for (ExternalPluVO pluVO : proPayRes.getPluList()) {
                        stringJoiner.add(String.valueOf(pluVO.getLineNum()));
                    }
                    orderPayVO = buildOrderPayVO(paymMode, order, payReq, proPayRes.getDiscFee(), stringJoiner.toString());
                } else {
                    orderPayVO = buildOrderPayVO(paymMode, order, payReq, proPayRes.getDiscFee(), null);
                }
                orderPayVO.setPayReq(payNo);
                orderPayVO.setPaySeq(proPayRes.getPaySeq());

                return paySuccessResult(order, orderPayVO);
            } else {
                // A failed query is built directly and carries only payNo, status and message.
                return PayResult.builder()
                        .setPayReq(payNo)
                        .setStatus("F")
                        .setMsg(proPayRes.getMessage())
                        .build();
            }
        } catch (Exception e) {
            // Any exception here is reported as "W" so the cashier can query again.
            log.error("第三方支付查询异常：{}", e.getMessage());
            return PayResult.builder()
                    .setPayReq(payNo)
                    .setStatus("W")
                    .setMsg("网络异常,请点击查询支付结果!")
                    .build();
        }
    }

    @Override
    public RefResult refund(PayModeVO payModeVO, OrderVO orderVO, RefReq refReq) {
        // As in pay, each refund gets a new request sequence, including refunds that come from
        // originRefund.
        refReq.setRequestSequence(Randoms.getRandomSequence());
        RefundReq refundReq = new RefundReq();
        refundReq.setRefundFee(refReq.getRefundFee());
        refundReq.setRefundReq(refReq.getRequestSequence());
        refundReq.setPayCode(refReq.getPayCode());
        refundReq.setPassWord(refReq.getPassWord());

        // For an original-route refund, the gateway gets the original payment's serial plus the
        // auth code as payNo. Otherwise the value held in paySeq is sent as payNo and no serial is
        // set.
        if (refReq.isOriRefund()) {
            refundReq.setPaySeq(refReq.getPaySeq());
            refundReq.setPayNo(refReq.getAutCode());
        } else {
            refundReq.setPayNo(refReq.getPaySeq());
        }
        refundReq.setOrderVO(orderVO);

        try {
            ExternalApi externalApi = ExternalProxy.newExternalApi();
            RefundRes refundRes = externalApi.execute(refundReq);
            if (refundRes.isSuccess()) {
                // The refund amount the gateway reports, when present, replaces the requested one
                // before the record is built.
                if (Objects.nonNull(refundRes.getRefundFee())) {
                    refReq.setRefundFee(refundRes.getRefundFee());
                }
                OrderPayVO orderPayVO = buildRefundOrderPayVO(payModeVO, orderVO, refReq);
                orderPayVO.setPayReq(refReq.getRequestSequence());
                orderPayVO.setPaySeq(refundRes.getRefundSeq());

                return refundSuccessResult(orderVO, orderPayVO);
            } else {
                return refundFailResult(orderVO, refundRes.getMessage());
            }
        } catch (Exception e) {
            log.error("第三方退款异常：", e);
            // Same rule as in pay: an exception gives status "W" with the request sequence, so
            // refundQuery can settle it.
            return RefResult.builder()
                    .setStatus("W")
                    .setCode("F")
                    .setMsg("支付失败，网络请求异常，请重试!")
                    .setRefReq(refReq.getRequestSequence())
                    .build();
        }
    }

    @Override
    public RefResult refundQuery(PayModeVO payModeVO, OrderVO orderVO, String payNo) {
        try {
            RefundQueryReq refundQueryReq = new RefundQueryReq();
            refundQueryReq.setRefundReq(payNo);
            // The pay code comes from the payment mode, because no RefReq is available here.
            refundQueryReq.setPayCode(payModeVO.getPayCode());

            //网关API
            ExternalApi kashApi = ExternalProxy.newExternalApi();
            RefundRes refundRes = kashApi.execute(refundQueryReq);

            if (refundRes.isSuccess()) {
                RefReq refReq = new RefReq();
                // The fee is stored as its absolute value, so a negative refund amount is recorded
                // as positive. A gateway that omits it, as refund allows, refunded the amount the
                // order still needs.
                refReq.setRefundFee(Objects.nonNull(refundRes.getRefundFee()) ? refundRes.getRefundFee().abs() : orderVO.getNeedPay().abs());

                OrderPayVO orderPayVO = buildRefundOrderPayVO(payModeVO, orderVO, refReq);
                orderPayVO.setPayReq(payNo);
                orderPayVO.setPaySeq(refundRes.getRefundSeq());

                return refundSuccessResult(orderVO, orderPayVO);
            } else {
                // A failed query result carries only payNo, status and message.
                return RefResult.builder().setRefReq(payNo).setStatus("F").setMsg(refundRes.getMessage()).build();
            }
        } catch (Exception e) {
            log.error("第三方支付退款查询异常：{}", e.getMessage());
            return RefResult.builder().setRefReq(payNo).setStatus("W").setMsg("网络异常,请点击查询支付结果!").build();
        }
    }

    @Override
    public void revoke(PayModeVO paymMode, OrderPayVO orderPayVO, OrderVO orderVO) {
        // The whole original amount is reversed, meaning the paid part plus the discount. For
        // example, actualFee 90 and discFee 10 refund 100.
        BigDecimal refundFee = Calculate.create(orderPayVO.getActualFee()).add(orderPayVO.getDiscFee()).bd();

        RefundReq req = new RefundReq();
        req.setPayCode(paymMode.getPayCode());
        req.setRefundFee(refundFee);
        req.setRefundReq(Randoms.getRandomSequence());
        req.setPaySeq(orderPayVO.getPaySeq());
        req.setPayNo(orderPayVO.getAuthCode());
        req.setOrderVO(orderVO);
        // Revoke requests are marked with scene "02". The refund method sets no scene.
        req.setScene("02");

        // One API instance and one request, with the same request sequence, are reused for every
        // attempt below.
        ExternalApi externalApi = ExternalProxy.newExternalApi();
        RefundRes refundRes = null;
        // An exception on the first attempt leaves refundRes null, and that null is what starts
        // the retries.
        try {
            refundRes = externalApi.execute(req);
        } catch (Exception e1) {
        }
        // retry the revoke a limited number of times until it succeeds
        if (refundRes == null || !refundRes.isSuccess()) {
            // After the first call there are at most retryCount more calls, each after sleeping
            // delay milliseconds. The method returns nothing, so callers never learn whether the
            // revoke succeeded.
            for (int i = 0; i < retryCount; i++) {
                try {
                    Thread.sleep(delay);
                } catch (InterruptedException e) {
                }

                // If a retry throws, refundRes keeps the previous reply and the loop goes on.
                try {
                    refundRes = externalApi.execute(req);
                } catch (Exception e2) {
                }

                if (refundRes != null && refundRes.isSuccess()) {
                    break;
                }
            }
        }
    }

    @Override
    public RefResult originRefund(PayModeVO payModeVO, OrderVO orderVO, OrderPayVO orderPayVO, BigDecimal refundFee) {
        // If this refund plus what was already refunded equals the paid amount, it is the final
        // refund, so the discount is added. For example, actualFee 100, refundPayFee 60, discFee 5
        // and refundFee 40 give 40 + 60 = 100, so 45 is sent.
        if (MathUtil.eq(Calculate.create(refundFee).add(orderPayVO.getRefundPayFee()).bd(), orderPayVO.getActualFee())) {
            refundFee = Calculate.create(refundFee).add(orderPayVO.getDiscFee()).bd();
        }
        RefReq refReq = new RefReq();
        // The stored auth code goes out as autCode and the stored chanCode as passWord. oriRefund
        // makes refund send the serial and auth code to the gateway.
        refReq.setPaySeq(orderPayVO.getPaySeq())
                .setPayCode(payModeVO.getPayCode())
                .setPayReq(orderPayVO.getPayReq())
                .setPaySeq(orderPayVO.getPaySeq())
                .setRefundFee(refundFee)
                .setPayCard(orderPayVO.getPayCard())
                .setAutCode(orderPayVO.getAuthCode())
                .setPassWord(orderPayVO.getChanCode())
                .setOriRefund(true)
                .setRevoke(true)
                .setRemark("原路退款");
        // refund assigns the request sequence and handles the gateway call and the result mapping.
        return refund(payModeVO, orderVO, refReq);
    }
}
