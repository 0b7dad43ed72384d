/*
 * Implements the pay mode registered under code 39 against the Hmq gateway: it handles payment,
 * refund, their status queries, and revoke. Each operation fills a request object, sends it
 * through the shared proxy from HmqProxy.newYiApi, and maps the response code and trade state to a
 * success, fail or waiting (W) result. When the first pay call throws or returns a non-success
 * code, or the first refund call throws or returns 303, the method polls the matching query
 * method. Polling makes up to retryTimes attempts, sleeping delay seconds before each, and gives
 * up once netRetry attempts have thrown. revoke reuses refund and retries it further.
 */
package com.zaldarel.szpos.services.paysvc.hmq;

import com.zaldarel.szpos.AppLife;
import com.zaldarel.szpos.data.DataConvert;
import com.zaldarel.szpos.data.vo.OrderPayVO;
import com.zaldarel.szpos.data.vo.OrderVO;
import com.zaldarel.szpos.data.vo.PayModeVO;
import com.zaldarel.szpos.orm.db.OrderPayDB;
import com.zaldarel.szpos.services.Services;
import com.zaldarel.szpos.services.paysvc.AbstractPayMode;
import com.zaldarel.szpos.services.paysvc.Pay;
import com.zaldarel.szpos.services.paysvc.hmq.api.HmqConst;
import com.zaldarel.szpos.services.paysvc.hmq.req.HmqOrderQueryReq;
import com.zaldarel.szpos.services.paysvc.hmq.req.HmqPayReq;
import com.zaldarel.szpos.services.paysvc.hmq.req.HmqRefundReq;
import com.zaldarel.szpos.services.paysvc.hmq.res.HmqOrderQueryRes;
import com.zaldarel.szpos.services.paysvc.hmq.res.HmqPayRes;
import com.zaldarel.szpos.services.paysvc.hmq.res.HmqRefundRes;
import com.zaldarel.szpos.services.paysvc.obj.PayReq;
import com.zaldarel.szpos.services.paysvc.obj.PayResult;
import com.zaldarel.szpos.services.paysvc.obj.RefReq;
import com.zaldarel.szpos.services.paysvc.obj.RefResult;
import com.zaldarel.szpos.utils.Calculate;
import com.zaldarel.szpos.utils.MathUtil;
import com.zaldarel.szpos.utils.Randoms;
import com.zaldarel.szpos.utils.StrKit;

import java.math.BigDecimal;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 好码齐支付实现
 */
@Pay(payCode = "39")
public class HmqPayMode extends AbstractPayMode {
    private static final Logger log = LoggerFactory.getLogger(HmqPayMode.class);
    //网络异常重试次数
    private int netRetry = 3;
    /**
     * Seconds to sleep before each query attempt; the constructor always replaces this initial
     * value with either 2 or the configured retry_delay.
     */
    private long delay = 1500L;
    //查询重试次数
    private int retryTimes = 20;

    /**
     * 构造函数
     * @throws Exception
     */
    public HmqPayMode() throws Exception {
        //获取支付配置
        PayModeVO payModeVO = Services.getInstance().getPayService().getPayMode("39");
        // The mode cannot be built without a pay-mode configuration for code 39. For each setting,
        // a lookup result of -9999 is treated as unset and the default is kept, so with
        // retry_times unset polling makes 20 attempts.
        if (payModeVO == null) {
            throw new Exception("暂不支持好码齐支付");
        } else {
            //网络异常重试
            netRetry = payModeVO.getInt("net_retry") != -9999 ? payModeVO.getInt("net_retry") : netRetry;
            //设置查询重试次数
            retryTimes = payModeVO.getInt("retry_times") != -9999 ? payModeVO.getInt("retry_times") : retryTimes;
            //设置重试间隔时间
            delay = payModeVO.getLong("retry_delay") == -9999 ? TimeUnit.SECONDS.toSeconds(2L) : TimeUnit.SECONDS.toSeconds(payModeVO.getLong("retry_delay"));

        }

    }

    /**
     * 好码齐支付下单请求
     * @param payModeVO
     * @param orderVO
     * @param payReq
     * @return
     */
    @Override
    public PayResult pay(PayModeVO payModeVO, OrderVO orderVO, PayReq payReq) {
        // Sends a scan-code payment under a fresh random out-trade number. The gateway's answer is
        // returned directly only when the response code is success; an exception or any other code
        // leads to polling payQuery with the same number.
        HmqPayReq req = new HmqPayReq();
        // Converts yuan to cents: 12.34 * 100 = 1234, and BigDecimal.longValue drops any fraction
        // left beyond two decimals, so 12.345 gives 1234.
        req.setTotalAmount(Calculate.create(payReq.getTotalFee()).mul(100).bd().longValue());
        req.setAuthCode(payReq.getAuthCode());
        req.setNonceStr(Randoms.getRandomSequence());
        // Kept in a local because the polling below and every returned result identify this
        // payment by it.
        String outTradeNo = Randoms.getRandomSequence();
        req.setOutTradeNo(outTradeNo);
        req.setVersion("V1.0");
        //订单的设备号
        req.setDeviceNum(orderVO.getPosNo());
        // Device type, model and manufacturer are fixed strings, and the refund request sends the
        // same values.
        req.setDeviceType("W");
        req.setModelNum("pos");
        req.setManufacturer("sprit");
        try {
            // The proxy chooses the endpoint and the response type from the request class's
            // annotation, so this cast relies on that annotation naming HmqPayRes.
            HmqPayRes res = (HmqPayRes) HmqProxy.newYiApi().execute(req);
            //请求设备支付成功
            if (HmqConst.SUCCESS.equals(res.getCode())) {
                //设备支付确实支付成功
                if (HmqConst.PayState.PAY_SUCCESS.getCode().equals(res.getTradeState())) {
                    // A confirmed payment records outTradeNo as the request number and the gateway
                    // trade id as the pay sequence, which a refund later sends as tradeId.
                    OrderPayVO orderPayVO = buildOrderPayVO(payModeVO, orderVO, payReq);
                    orderPayVO.setPayReq(outTradeNo);
                    orderPayVO.setChanCode(HmqConst.PayType.getChanCodeByCode(res.getPayType().toString()));
                    orderPayVO.setChanName(HmqConst.PayType.getChanCodeByCode(res.getPayType().toString()));
                    orderPayVO.setPaySeq(res.getTradeId());
                    return paySuccessResult(orderVO, orderPayVO);
                }
                //设备支付未支付成功
                if (HmqConst.PayState.NOT_PAY.getCode().equals(res.getTradeState())) {
                    // NOT_PAY is reported as waiting rather than failed, and the result carries
                    // the request number so payQuery can look the payment up again.
                    PayResult.Builder builder = PayResult.builder();
                    builder.setPayReq(outTradeNo);
                    builder.setStatus("W").setMsg("支付失败，网络请求异常，请重试!");
                    builder.setOrder(orderVO);
                    return builder.build();
                }
                //请求设备支付错误
                return payFailResult(orderVO, res.getErrMsg());
            }
        } catch (Exception e) {
            // The exception is only logged; control then falls into the polling below, since the
            // payment may still have reached the gateway.
            log.error("好码齐支付异常：", e);
        }

        // 支付异常查询
        int i = 0;
        // i counts attempts that threw, and each attempt checks it before sleeping. With netRetry
        // 3, three throwing attempts make the fourth iteration return W at once.
        for (int retry = 0; retry < retryTimes; retry++) {
            try {
                // 网络异常超过限定网络异常次数, 返回支付失败
                if (i >= netRetry) {
                    return PayResult.builder().setOrder(orderVO).setStatus("W")
                            .setMsg("支付失败，网络请求异常，请重试!")
                            .setPayReq(outTradeNo).build();
                }
                // 按配置的间隔查询
                try {
                    // An interrupt during the sleep is swallowed and the query runs immediately.
                    TimeUnit.SECONDS.sleep(delay);
                } catch (InterruptedException igr) {
                }
                log.debug("第：{} 次查询支付订单：{}的状态", retry + 1, outTradeNo);
                PayResult payResult = payQuery(payModeVO, orderVO, outTradeNo);
                // 明确支付成功, 返回支付成功
                if (payResult.isSuccess()) {
                    return payResult;
                }
                // 如果支付明确失败, 返回支付失败
                // 如果不是等待支付状态
                if (!payResult.isWaiting()) {
                    // Any result that is neither success nor waiting, such as a gateway failure,
                    // ends polling at once; only status W keeps the loop going.
                    return payResult;
                }
            } catch (Exception e) {
                log.error("第：{} 次查询支付订单状态发生异常，忽略异常继续查询", retry + 1);
                i++;
            }
        }
        // 默认查询支付状态没结果, 返回支付失败
        return PayResult.builder().setOrder(orderVO).setStatus("W")
                .setMsg("支付失败，网络请求异常，请重试!")
                .setPayReq(outTradeNo)
                .build();
    }

    /**
     * 支付查询
     * @param payModeVO
     * @param order
     * @param payReq
     * @return
     */
    @Override
    public PayResult payQuery(PayModeVO payModeVO, OrderVO order, String payReq) {
        // Queries the gateway by the out-trade number and maps the answer: PAY_SUCCESS builds a
        // paid record and NOT_PAY gives W. Any other state under a success code gives a failure.
        // An exception or a non-success code falls through to W at the end.
        try {
            HmqOrderQueryReq req = new HmqOrderQueryReq();
            req.setNonceStr(Randoms.getRequestSequence());
            req.setVersion("V1.0");
            req.setOutTradeNo(payReq);
            HmqOrderQueryRes res = (HmqOrderQueryRes) HmqProxy.newYiApi().execute(req);
            //请求查询成功
            if (HmqConst.SUCCESS.equals(res.getCode())) {
                //查询交易成功
                if (HmqConst.PayState.PAY_SUCCESS.getCode().equals(res.getTradeState())) {
                    // The amount comes from the query response, not the original request: a
                    // totalAmount of 1234 cents becomes 12.34.
                    OrderPayVO paramOrderPayVO = buildOrderPayVO(payModeVO, order, new PayReq().setPayCode(payModeVO.getPayCode())
                            .setTotalFee(Calculate.create(Integer.valueOf(res.getTotalAmount())).div(100)
                                    .bd()));
                    paramOrderPayVO.setPayReq(payReq);
                    paramOrderPayVO.setChanCode(HmqConst.PayType.getChanCodeByCode(res.getPayType()));
                    paramOrderPayVO.setChanName(HmqConst.PayType.getChanCodeByCode(res.getPayType()));
                    paramOrderPayVO.setPaySeq(res.getTradeId());
                    return paySuccessResult(order, paramOrderPayVO);
                }
                //交易未开始
                if (HmqConst.PayState.NOT_PAY.getCode().equals(res.getTradeState())) {
                    PayResult.Builder builder = PayResult.builder();
                    builder.setPayReq(payReq);
                    builder.setStatus("W").setMsg("支付失败，网络请求异常，请重试!");
                    builder.setOrder(order);
                    return builder.build();
                }
                //支付失败
                return payFailResult(order, res.getErrMsg());
            }
        } catch (Exception e) {
            log.error("好码齐支付查询异常：", e);
        }
        // Returning W keeps the request number in the result, so the polling in pay carries on
        // instead of stopping.
        PayResult.Builder builder = PayResult.builder();
        builder.setMsg("网络异常请重试!").setStatus("W");
        builder.setPayReq(payReq);
        builder.setOrder(order);
        return builder.build();
    }

    /**
     * 好码齐退款
     * @param payModeVO
     * @param order
     * @param refReq
     * @return
     */
    @Override
    public RefResult refund(PayModeVO payModeVO, OrderVO order, RefReq refReq) {
        // One sequence serves as nonce, as out-refund number, as the key later given to
        // refundQuery, and as the number returned in every result.
        String requestSequence = StrKit.isNotEmpty(refReq.getRequestSequence()) ? refReq.getRequestSequence() : Randoms.getRandomSequence();
        // A sequence already set on refReq is kept, so a repeated call sends the same refund number.
        refReq.setRequestSequence(requestSequence);
        try {
            // 训练模式下不进行第三方支付交易
            if (AppLife.getInstance().getTrainMode()) {
                // Training mode returns failure before any lookup or network call.
                return RefResult.builder().setOrderVO(order).setStatus("F").setMsg("练习模式下不支持好码齐退款!").build();
            } else {
                //好码齐退款时校验退款流水号
                OrderPayDB orderPayDB = Services.getInstance().getOrderService().getOrderPayByOrderNoAndPayReq(order.getSourceOrderNo(), refReq.getPaySeq(), "39");
                // When the refundPayReqValida parameter is Y and the order has a source order
                // number, a pay sequence that matches no stored payment of that order is rejected
                // before the gateway is called.
                if (StrKit.equals(payModeVO.getParam("refundPayReqValida"), "Y")
                        && StrKit.isNotEmpty(order.getSourceOrderNo()) && Objects.isNull(orderPayDB)) {
                    return RefResult.builder().setOrderVO(order).setStatus("F").setMsg("退款流水号与退款支付单号不匹配!").build();
                }
                //组装退款请求参数
                HmqRefundReq req = new HmqRefundReq();
                // Refund amount in cents, e.g. 12.34 becomes 1234; the stored payment found above
                // may raise it.
                req.setRefundFee(Calculate.create(refReq.getRefundFee()).mul(100).lv());
                //赠送金额退款
                if (Objects.nonNull(orderPayDB)) {
                    OrderPayVO orderPayVO = DataConvert.convertOrderPayVO(orderPayDB);
                    // If the original payment had a positive give fee and this refund equals its
                    // full pay fee, the give fee is refunded too: a pay fee of 10.00 with a give
                    // fee of 2.00 sends 1200 cents.
                    if (Objects.nonNull(orderPayVO.getGiveFee())
                            && MathUtil.mt(orderPayVO.getGiveFee(), BigDecimal.ZERO)
                            && MathUtil.eq(orderPayVO.getPayFee(), refReq.getRefundFee())) {
                        req.setRefundFee(Calculate.create(refReq.getRefundFee()).add(orderPayVO.getGiveFee()).mul(100).lv());
                    }
                }
                req.setNonceStr(requestSequence);
                req.setVersion("V1.0");

                //订单的设备号
                req.setDeviceNum(order.getPosNo());
                req.setDeviceType("W");
                req.setModelNum("pos");
                req.setManufacturer("sprit");
                req.setTradeId(refReq.getPaySeq());//原支付流水号
                req.setOutRefundNo(requestSequence);
                //第一次发起请求
                HmqRefundRes res = (HmqRefundRes) HmqProxy.newYiApi().execute(req);
                //将退款单号和退款流水号存入OrderpayVO
                if (HmqConst.SUCCESS.equals(res.getCode())) {
                    // A success code counts as a completed refund without any trade-state check;
                    // the gateway refund id becomes the pay sequence.
                    OrderPayVO orderPayVO = buildRefundOrderPayVO(payModeVO, order, refReq);
                    orderPayVO.setChanCode(HmqConst.PayType.getChanCodeByCode(res.getPayType().toString()));
                    orderPayVO.setChanName(HmqConst.PayType.getChanCodeByCode(res.getPayType().toString()));
                    orderPayVO.setPayReq(requestSequence);
                    orderPayVO.setPaySeq(res.getHaipayRefundId());
                    return refundSuccessResult(order, orderPayVO);
                //同通道 同退款单号重复请求(303)时转入下方查询
                } else if (!"303".equals(res.getCode())) {
                    // Exceptions, including those from the order lookup, also reach the polling
                    // below, so only codes other than success and 303 fail here.
                    return refundFailResult(order, res.getErrMsg());
                }
            }
        } catch (Exception e) {
            log.error("好码齐退款异常：", e);

        }

        //发起查询请求并对查询的结果选择处理逻辑
        int i = 0;
        // Uses the same polling scheme as pay, but calls refundQuery with the refund sequence.
        for (int retry = 0; retry < retryTimes; retry++) {
            try {
                // 网络异常超过限定网络异常次数, 返回支付失败
                if (i >= netRetry) {
                    return RefResult.builder().setStatus("W")
                            .setMsg("支付失败，网络请求异常，请重试!")
                            .setRefReq(requestSequence).build();
                }
                // 按配置的间隔查询
                try {
                    TimeUnit.SECONDS.sleep(delay);
                } catch (InterruptedException igr) {
                }
                log.debug("第：{} 次查询支付订单：{}的状态", retry + 1, requestSequence);
                // refundQuery receives the out-refund number and sends it as the out-trade number
                // of an order query.
                RefResult refundResult = refundQuery(payModeVO, order, requestSequence);
                // 明确支付成功, 返回支付成功
                if (refundResult.isSuccess()) {
                    return refundResult;
                }
                // 如果支付明确失败, 返回支付失败
                // 如果不是等待支付状态
                if (!refundResult.isWaiting()) {
                    return refundResult;
                }
            } catch (Exception e) {
                log.error("第：{} 次查询支付订单状态发生异常，忽略异常继续查询", retry + 1);
                i++;
            }
        }

        return RefResult.builder().setStatus("W")
                .setMsg("支付失败，网络请求异常，请重试!")
                .setRefReq(requestSequence).build();
    }

    /**
     * 好码齐退款查询
     * @param payModeVO
     * @param order
     * @param payReq
     * @return
     */
    @Override
    public RefResult refundQuery(PayModeVO payModeVO, OrderVO order, String payReq) {
        // Uses the same order-query request as payQuery, keyed by the refund sequence. PAY_SUCCESS
        // is read as a finished refund, NOT_PAY gives W with the gateway message, and any other
        // state under a success code gives a failure.
        try {
            HmqOrderQueryReq req = new HmqOrderQueryReq();
            req.setNonceStr(Randoms.getRequestSequence());
            req.setVersion("V1.0");
            req.setOutTradeNo(payReq);
            HmqOrderQueryRes res = (HmqOrderQueryRes) HmqProxy.newYiApi().execute(req);
            //请求查询成功
            if (HmqConst.SUCCESS.equals(res.getCode())) {
                if (HmqConst.PayState.PAY_SUCCESS.getCode().equals(res.getTradeState())) {
                    // Refund fee from totalAmount in cents, e.g. 1200 gives 12.
                    BigDecimal refundFee = Calculate.create(Integer.valueOf(res.getTotalAmount())).div(100).bd();
                    OrderPayVO paramOrderPayVO = buildRefundOrderPayVO(payModeVO, order, new RefReq().setPayCode(payModeVO.getPayCode())
                            .setRefundFee(refundFee));
                    paramOrderPayVO.setPayReq(payReq);
                    paramOrderPayVO.setPaySeq(res.getTradeId());
                    paramOrderPayVO.setChanCode(HmqConst.PayType.getChanCodeByCode(res.getPayType()));
                    paramOrderPayVO.setChanName(HmqConst.PayType.getChanCodeByCode(res.getPayType()));
                    return refundSuccessResult(order, paramOrderPayVO);
                }
                //交易未开始
                if (HmqConst.PayState.NOT_PAY.getCode().equals(res.getTradeState())) {
                    RefResult.Builder builder = RefResult.builder();
                    builder.setRefReq(payReq);
                    builder.setOrderVO(order);
                    builder.setMsg(res.getErrMsg()).setStatus("W");
                    return builder.build();
                }
                //支付失败
                return refundFailResult(order, res.getErrMsg());
            }
        } catch (Exception e) {
            log.error("好码齐支付查询异常：", e);
        }
        // Exceptions and non-success codes end here with status W, which keeps refund's polling
        // going.
        RefResult.Builder builder = RefResult.builder();
        builder.setMsg("网络异常请重试!").setRefReq(payReq).setStatus("W");
        return builder.build();
    }

    /**
     * 好码齐撤销
     * @param payModeVO
     * @param orderPayVO
     * @param order
     */
    @Override
    public void revoke(PayModeVO payModeVO, OrderPayVO orderPayVO, OrderVO order) {
        // Reverses a payment by refunding its pay fee plus its disc fee against its pay sequence,
        // then retries while the refund is not successful.
        RefReq req = new RefReq();
        // E.g. a pay fee of 9.00 and a disc fee of 1.00 give a refund of 10.00.
        BigDecimal refundFee = Calculate.create(orderPayVO.getPayFee()).add(orderPayVO.getDiscFee()).bd();
        // The sequence is set once here, so refund keeps it, and every retry below sends the same
        // out-refund number.
        req.setRequestSequence(Randoms.getRequestSequence());
        req.setRefundFee(refundFee).setPaySeq(orderPayVO.getPaySeq());
        RefResult refRes = refund(payModeVO, order, req);
        try {
            if (!refRes.isSuccess()) {
                // Each retry sleeps delay seconds first and stops at the first success. revoke
                // returns nothing either way, so a refund that never succeeds is not reported to
                // the caller.
                for (int retry = 0; retry < this.retryCount; retry++) {
                    try {
                        TimeUnit.SECONDS.sleep(this.delay);
                    } catch (InterruptedException e) {
                    }
                    try {
                        refRes = refund(payModeVO, order, req);
                    } catch (Exception refE) {
                        // After a thrown retry, refRes still holds the previous result, and the
                        // success check below uses that result.
                        log.error("好码齐撤单重试异常(异常静默处理)：", refE);
                    }
                    if (refRes.isSuccess()) {
                        return;
                    }
                }
            }
        } catch (Exception e1) {
            log.error("好码齐撤单异常：", e1);
        }

    }
}
