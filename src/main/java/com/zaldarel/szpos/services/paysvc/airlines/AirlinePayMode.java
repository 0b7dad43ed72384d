/*
 * Implements the payment mode registered under code 33 on top of the AirlineApi proxy. pay submits
 * a charge under a freshly generated merchant order number; unless the answer is a definite
 * success or failure, it polls that number until success, repeated network errors or the
 * configured number of rounds ends it. payQuery, originRefund and revoke each send query or refund
 * requests through the same proxy, while refund and refundQuery always fail. The constructor reads
 * the retry count, poll delay and network retry limit from the pay mode configuration, which the
 * polling and revoke loops depend on.
 */
package com.zaldarel.szpos.services.paysvc.airlines;

import com.alibaba.fastjson.JSONObject;
import com.zaldarel.szpos.data.vo.OrderPayVO;
import com.zaldarel.szpos.data.vo.OrderVO;
import com.zaldarel.szpos.data.vo.PayModeVO;
import com.zaldarel.szpos.services.Services;
import com.zaldarel.szpos.services.paysvc.AbstractPayMode;
import com.zaldarel.szpos.services.paysvc.Pay;
import com.zaldarel.szpos.services.paysvc.airlines.req.PayQueryRequest;
import com.zaldarel.szpos.services.paysvc.airlines.req.PayRequest;
import com.zaldarel.szpos.services.paysvc.airlines.req.RefundRequest;
import com.zaldarel.szpos.services.paysvc.airlines.res.PayQueryResponse;
import com.zaldarel.szpos.services.paysvc.airlines.res.PayResponse;
import com.zaldarel.szpos.services.paysvc.airlines.res.RefundResponse;
import com.zaldarel.szpos.services.paysvc.obj.PayReq;
import com.zaldarel.szpos.services.paysvc.obj.PayResult;
import com.zaldarel.szpos.services.paysvc.obj.RefReq;
import com.zaldarel.szpos.services.paysvc.obj.RefResult;
import com.zaldarel.szpos.utils.Calculate;
import com.zaldarel.szpos.utils.Consts;
import com.zaldarel.szpos.utils.MathUtil;
import com.zaldarel.szpos.utils.Randoms;

import java.math.BigDecimal;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 航天支付
 *
 */
@Pay(payCode = "33")
public class AirlinePayMode extends AbstractPayMode {
    private static final Logger log = LoggerFactory.getLogger(AirlinePayMode.class);

    /**
     * How many consecutive query exceptions pay tolerates, counted only after the initial pay
     * request itself got no response.
     */
    private int netRetry = 3;
    private long delay = 1500;
    private int retryTimes = 20;

    /**
     * Fails construction when pay mode 33 is not configured; in each setting, -9999 means not set
     * and selects the default.
     */
    public AirlinePayMode() throws Exception {
        PayModeVO payModeVO = Services.getInstance().getPayService().getPayMode("33");
        if(payModeVO == null) {
            throw new Exception("暂不支持航天支付");
        }

        netRetry =  payModeVO.getInt("net_retry").intValue() != -9999?payModeVO.getInt("net_retry"):3;
        retryTimes =  payModeVO.getInt("retry_times").intValue() != -9999?payModeVO.getInt("retry_times"):20;
        // retry_delay is configured in seconds, so 3 becomes 3000 ms and an unset value becomes
        // 2000 ms; the constructor always overwrites the 1500 initializer.
        delay = payModeVO.getLong("retry_delay").longValue() == -9999?TimeUnit.SECONDS.toMillis(2):TimeUnit.SECONDS.toMillis(payModeVO.getLong("retry_delay").longValue());
    }

    @Override
    public PayResult pay(PayModeVO payMode, OrderVO orderInfo, PayReq req) {
        log.info("请求数据:" + JSONObject.toJSONString(req));
        PayRequest payRequest = new PayRequest();
        payRequest.setPayCode(req.getAuthCode());
        // Every later query uses this number, and pending results return it so payQuery can resume
        // confirmation.
        payRequest.setMchOrderNo(Randoms.getRandomSequence());
        // The amount is sent in the smallest unit, so a total of 12.34 becomes 1234.
        payRequest.setAmount(Calculate.create(req.getTotalFee()).mul(100).iv());

        // -1 means exceptions are not being counted; 0 or more is the count of consecutive network
        // failures since the pay request went unanswered.
        int punishment = -1;
        AirlineApi airlineApi = AirlineProxy.newAirlineApi();

        PayResponse payResponse = null;
        try {
            payResponse = airlineApi.execute(payRequest);
        } catch (Exception e) {
            // 网络异常时先打印异常信息，然后走后续的确认逻辑
            log.error("请求航天支付接口发生异常：{}", e.getMessage());
        }

        // A null response here means the pay call threw, so counting starts at 0.
        if (Objects.isNull(payResponse)) {
            punishment = 0;
        }

        if(Objects.nonNull(payResponse) && Objects.equals(payResponse.getOrderStatus(), Consts.AirlineOrderStatus.SUCCESS) && payResponse.isSuccess()) { //支付成功
            OrderPayVO payment = buildOrderPayVO(payMode, orderInfo, req);
            payment.setPayReq(payRequest.getMchOrderNo());
            payment.setPaySeq(payResponse.getPayOrderNo());
            return paySuccessResult(orderInfo, payment);
        } else if(Objects.nonNull(payResponse) && (!Objects.equals(payResponse.getOrderStatus(), Consts.AirlineOrderStatus.WAITING) || !payResponse.isSuccess())) { //支付失败
            return payFailResult(orderInfo, payResponse.getMessage());
        }

        //进行查询确认
        for(int i = 0; i < retryTimes; i++) {
            try {
                if(punishment >= netRetry) {
                    log.error("网络问题，已连续：{}次发生网络异常", netRetry);
                    return PayResult.builder().setOrder(orderInfo).setStatus("W").setMsg("支付失败，网络请求异常，请重试!")
                            .setPayReq(payRequest.getMchOrderNo())
                            .build();
                }
                // 进行支付状态查询，当前方式按照制定时间延迟时间以及查询次数进行查询
                log.debug("第：{} 次查询支付订单：{}的状态", i + 1, payRequest.getMchOrderNo());
                PayQueryRequest payQueryRequest = new PayQueryRequest();
                payQueryRequest.setMchOrderNo(payRequest.getMchOrderNo());
                PayQueryResponse payQueryResponse = airlineApi.execute(payQueryRequest);
                // Any answered query resets the counter to -1, so later exceptions no longer count
                // and only the round limit ends the loop.
                punishment = -1;
                // 只有明确的成功才认为是支付成功，其他状态继续查询
                if(Objects.equals(payQueryResponse.getOrderStatus(), Consts.AirlineOrderStatus.SUCCESS) && payQueryResponse.isSuccess()) { //支付成功
                    OrderPayVO payment = buildOrderPayVO(payMode, orderInfo, req);
                    payment.setPayReq(payRequest.getMchOrderNo());
                    payment.setPaySeq(payQueryResponse.getPayOrderNo());
                    return paySuccessResult(orderInfo, payment);
                }
            } catch (Exception e) {
                log.error("第：{} 次查询支付订单状态发生异常，忽略异常继续查询", i + 1);
                // Exceptions count only while the counter is active, that is, after an unanswered
                // pay call and before any query succeeded.
                if(punishment > -1) {
                    punishment++;
                }
            }

            // Every round waits, including rounds with an answered but unsuccessful query; an
            // interrupt only cuts the wait short.
            try {
                Thread.sleep(delay);
            } catch (InterruptedException ignored) {
            }
        }

        // After retryTimes rounds without success, the order stays pending ("W") under the
        // merchant order number for a later payQuery.
        return PayResult.builder().setOrder(orderInfo).setStatus("W").setMsg("支付失败，网络请求异常，请重试!")
                .setPayReq(payRequest.getMchOrderNo())
                .build();
    }

    @Override
    public PayResult payQuery(PayModeVO payMode, OrderVO orderInfo, String req) {
        // Queries by the merchant order number (req), the same number pay() polls by and returns
        // on pending results.
        PayQueryRequest payQueryRequest = new PayQueryRequest();
        payQueryRequest.setMchOrderNo(req);
        AirlineApi airlineApi = AirlineProxy.newAirlineApi();
        PayQueryResponse payQueryResponse;
        try {
            payQueryResponse = airlineApi.execute(payQueryRequest);
        } catch (Exception e) {
            return payFailResult(orderInfo, "支付失败，网络请求异常，请重试!");
        }

        // The provider reports cents, so 1234 becomes 12.34; zero or less is treated as a wrong
        // pay code before the status is checked.
        BigDecimal applyPayAmount = Calculate.create(payQueryResponse.getApplyPayAmount()).div(100).bd();
        if (MathUtil.ltEq(applyPayAmount, BigDecimal.ZERO)) {
            return payFailResult(orderInfo, "请检查支付码是否错误");
        }

        // Success needs the SUCCESS status, the envelope success flag and a positive amount;
        // WAITING with success stays pending, and anything else fails with the provider message.
        if(Objects.equals(payQueryResponse.getOrderStatus(), Consts.AirlineOrderStatus.SUCCESS) && payQueryResponse.isSuccess()
                && MathUtil.mt(applyPayAmount, BigDecimal.ZERO)) { //支付成功

            // The recorded payment amount comes from the provider's applied amount, not from the
            // order.
            OrderPayVO payment = buildOrderPayVO(payMode, orderInfo, new PayReq().setTotalFee(applyPayAmount));
            payment.setPaySeq(payQueryResponse.getPayOrderNo());
            return paySuccessResult(orderInfo, payment);
        } else if(Objects.equals(payQueryResponse.getOrderStatus(), Consts.AirlineOrderStatus.WAITING) && payQueryResponse.isSuccess()) { //支付中
            //进行查询确认
            return PayResult.builder().setOrder(orderInfo).setStatus("W").setMsg("支付失败，网络请求异常，请重试!")
                    .setPayReq(payQueryResponse.getPayOrderNo())
                    .build();
        } else {
            return payFailResult(orderInfo, payQueryResponse.getMessage());
        }
    }

    @Override
    public RefResult refund(PayModeVO payMode, OrderVO orderInfo, RefReq req) {
        return this.refundFailResult(orderInfo, "暂不支持退款");
    }

    @Override
    public RefResult originRefund(PayModeVO payMode, OrderVO orderInfo, OrderPayVO origin, BigDecimal refundFee) {
        // 先校验该支付是否已退款，未退款时执行退款操作
        RefundRequest refundRequest = new RefundRequest();
        // The refund targets the provider pay order number stored as paySeq; refundFee is not part
        // of the request.
        refundRequest.setPayOrderNo(origin.getPaySeq());
        // A refund record already stored for the same paySeq blocks a second refund.
        if(Objects.nonNull(Services.getInstance().getOrderService().getRefundOrderPayByPaySeq(origin.getPaySeq()))) {
            return this.refundFailResult(orderInfo, "该支付已退款");
        }

        AirlineApi airlineApi = AirlineProxy.newAirlineApi();

        // Exceptions from the request are not caught here and reach the caller.
        RefundResponse refundResponse = airlineApi.execute(refundRequest);
        if(refundResponse.isSuccess()) {
            OrderPayVO refundOrderPayVO = buildOriginRefundOrderPayVO(orderInfo, origin);
            refundOrderPayVO.setPaySeq(origin.getPaySeq());
            return refundSuccessResult(orderInfo, refundOrderPayVO);
        } else {
            return this.refundFailResult(orderInfo, refundResponse.getMessage());
        }
    }

    @Override
    public RefResult refundQuery(PayModeVO payMode, OrderVO orderInfo, String req) {
        return this.refundFailResult(orderInfo, "暂不支持退款查询");
    }

    @Override
    public void revoke(PayModeVO payMode, OrderPayVO origin, OrderVO orderInfo) {
        // Sends a refund for the original payment and, on failure, repeats it up to retryCount
        // more times with the configured delay between tries, stopping at the first success; the
        // last failure is not reported.
        AirlineApi airlineApi = AirlineProxy.newAirlineApi();

        RefundRequest refundRequest = new RefundRequest();
        refundRequest.setPayOrderNo(origin.getPaySeq());
        RefundResponse refundResponse = airlineApi.execute(refundRequest);
        if(! refundResponse.isSuccess()) {
            for(int i = 0; i < retryCount; i ++) {
                try {
                    Thread.sleep(delay);
                } catch (InterruptedException e) {
                }
                refundResponse = airlineApi.execute(refundRequest);
                if(refundResponse.isSuccess()) {
                    break;
                }
            }
        }
    };

}
