/*
 * Runs pay code "03" on the POS: barcode and face payments, payment and refund status queries,
 * cancellation and openId lookup. Every call goes through a YstApi request that carries an account
 * from getAccount and a device serial from SdkUtils.getDSN. pay and facePay send one charge
 * request first. If the reply is pending ("W") or the call fails after the request was built, they
 * poll the query endpoint up to retryTimes, pausing delay between tries, and give up early after
 * netRetry consecutive failures. buildPayResult and buildRefResult turn a final reply into
 * OrderPayVO lines, append them to the order's pay list, and adjust the order's paid, due,
 * discount and actual totals. The pay mode's turnDisc parameter decides how merchant coupon
 * amounts are booked; a successful payment may also queue an Alipay receipt report on the async
 * executor.
 */
package com.zaldarel.szpos.services.paysvc.yst;

import com.alibaba.fastjson.JSON;
import com.alipay.api.AlipayApiException;
import com.alipay.api.AlipayClient;
import com.alipay.api.AlipayConfig;
import com.alipay.api.DefaultAlipayClient;
import com.alipay.api.request.AlipayCommerceIotReceiptSendRequest;
import com.alipay.api.response.AlipayCommerceIotReceiptSendResponse;
import com.zaldarel.szpos.AppLife;
import com.zaldarel.szpos.data.DataConvert;
import com.zaldarel.szpos.data.Result;
import com.zaldarel.szpos.data.vo.DevConfVO;
import com.zaldarel.szpos.data.vo.OrderPayVO;
import com.zaldarel.szpos.data.vo.OrderPluSkuDiscVO;
import com.zaldarel.szpos.data.vo.OrderPluSkuVO;
import com.zaldarel.szpos.data.vo.OrderVO;
import com.zaldarel.szpos.data.vo.PayModeVO;
import com.zaldarel.szpos.data.vo.StoreVO;
import com.zaldarel.szpos.orm.db.DscMainDB;
import com.zaldarel.szpos.orm.db.OrderPayDB;
import com.zaldarel.szpos.orm.mapper.DscMainMapper;
import com.zaldarel.szpos.orm.mapper.OrderPayMapper;
import com.zaldarel.szpos.services.Services;
import com.zaldarel.szpos.services.paysvc.AbstractPayMode;
import com.zaldarel.szpos.services.paysvc.Pay;
import com.zaldarel.szpos.services.paysvc.PayMode;
import com.zaldarel.szpos.services.paysvc.PayService;
import com.zaldarel.szpos.services.paysvc.obj.PayReq;
import com.zaldarel.szpos.services.paysvc.obj.PayResult;
import com.zaldarel.szpos.services.paysvc.obj.RefReq;
import com.zaldarel.szpos.services.paysvc.obj.RefResult;
import com.zaldarel.szpos.services.paysvc.yst.sdk.alipay.obj.BizContentVO;
import com.zaldarel.szpos.services.paysvc.yst.sdk.alipay.obj.BizDataVO;
import com.zaldarel.szpos.services.paysvc.yst.sdk.exception.MarshalException;
import com.zaldarel.szpos.services.paysvc.yst.sdk.req.FaceInitRequest;
import com.zaldarel.szpos.services.paysvc.yst.sdk.req.FacepayRequest;
import com.zaldarel.szpos.services.paysvc.yst.sdk.req.QueryOpenIdRequest;
import com.zaldarel.szpos.services.paysvc.yst.sdk.req.QuerypayRequest;
import com.zaldarel.szpos.services.paysvc.yst.sdk.req.QueryrefundRequest;
import com.zaldarel.szpos.services.paysvc.yst.sdk.req.RefundRequest;
import com.zaldarel.szpos.services.paysvc.yst.sdk.req.ScanpayRequest;
import com.zaldarel.szpos.services.paysvc.yst.sdk.req.basic.BasicPayRequest;
import com.zaldarel.szpos.services.paysvc.yst.sdk.req.obj.ProdDetails;
import com.zaldarel.szpos.services.paysvc.yst.sdk.res.FaceInitResponse;
import com.zaldarel.szpos.services.paysvc.yst.sdk.res.GoodsDetails;
import com.zaldarel.szpos.services.paysvc.yst.sdk.res.PromotionDetails;
import com.zaldarel.szpos.services.paysvc.yst.sdk.res.QueryOpenIdResponse;
import com.zaldarel.szpos.services.paysvc.yst.sdk.res.RefundResponse;
import com.zaldarel.szpos.services.paysvc.yst.sdk.res.ScanpayResponse;
import com.zaldarel.szpos.services.paysvc.yst.sdk.security.AesException;
import com.zaldarel.szpos.services.paysvc.yst.sdk.utils.SdkUtils;
import com.zaldarel.szpos.utils.Calculate;
import com.zaldarel.szpos.utils.MathUtil;
import com.zaldarel.szpos.utils.Randoms;
import com.zaldarel.szpos.utils.StrKit;
import com.zaldarel.szpos.utils.collections.Lists;
import com.zaldarel.szpos.utils.time.DateTimes;
import com.zaldarel.szpos.utils.time.Dates;
import com.zaldarel.szpos.utils.time.Times;

import java.io.IOException;
import java.math.BigDecimal;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.StringJoiner;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Registered under pay code "03". The constructor refuses to build an instance unless the pay
 * mode, the device key and the pay URL are all present, and it copies the retry settings into
 * per-instance fields that pay, refund and facePay read.
 */
@Pay(payCode = "03")
public class YstPayMode extends AbstractPayMode implements PayMode {

    private static final Logger log = LoggerFactory.getLogger(YstPayMode.class);

    /**
     * Number of consecutive failed status queries after which polling stops with a pending result.
     * Counting stops for good once any response has arrived. The constructor takes it from
     * net_retry unless that parameter reads -9999.
     */
    private int netRetry = 3;
    /**
     * The constructor always overwrites this value. It becomes retry_delay seconds in milliseconds
     * (3 gives 3000), or 2000 when the parameter reads -9999.
     */
    private long delay = 1500;
    /**
     * Upper bound on status-query attempts per pay, facePay or refund call. It comes from
     * retry_times unless that parameter reads -9999.
     */
    private int retryTimes = 20;

    /**
     * Used only by setRequest, to load the payment discount rules active at request time.
     */
    private DscMainMapper dscMainMapper;
    private OrderPayMapper orderPayMapper;

    String privateKey = "YOUR_ALIPAY_PRIVATE_KEY";
    /**
     * Alipay public key passed to both DefaultAlipayClient and AlipayConfig in alipayReceiptSend,
     * for RSA2 signing on that client.
     */
    String publicKey = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAvy/Bq8sjrl2lKiQV/ZoWMFF46bQz9u4Tv8g2MUpgmcf6vjcrEdJrGrxaTrTfTU1u2AlnQ8F08jywIyMIRUHCsZgy5z6qDIaPgeFZZQjuAPfWGWna44wZGe3EGAMnTwv6Wq9lMMa88yMIL11rWs/Fqvm1mBBIvu8xak+Vg+MK8ogdatvjZw/5bPT5phlNEp54T5mir14+An2Pt6bnvXlvCI32GArHGzOrmvmSAXBvqxkSoP8r1+HlVjec6aaw7MfD0OHFxtA9rgT+zZjDvfkDBzTk6rf8WEWsEWwlnMHjyjpHAhN7z361fD2LwMPa2DTxq1KGm/EJ/6pL/jhmPCsPYwIDAQAB";

    /**
     * Each failure throws an Exception whose message is meant for the cashier, so construction
     * stops before any payment can start.
     */
    public YstPayMode() throws Exception {
        dscMainMapper = AppLife.getInstance().getMapper(DscMainMapper.class);
        orderPayMapper = AppLife.getInstance().getMapper(OrderPayMapper.class);

        PayModeVO payMode = Services.getInstance().getPayService().getPayMode("03");
        if (payMode == null) {
            throw new Exception("暂不支持赢商通支付");
        }

        DevConfVO devConf = Services.getInstance().getDeviceService().getDevConf();
        // The blank-key exception is thrown inside this try and caught by its own catch. A decode
        // failure and a key that decodes to blank therefore give the same message.
        try {
            String key = devConf.getConf("03_key");
            if (StrKit.isBlank(SdkUtils.decodePrivateKey(key))) {
                throw new Exception("赢商通配置错误，请手动更新收款机配置后再使用");
            }
        } catch (Exception e) {
            throw new Exception("赢商通配置错误，请手动更新收款机配置后再使用");
        }

        if (Objects.isNull(SdkUtils.getPayUrl())) {
            throw new Exception("赢商通配置错误，请手动同步支付方式后在使用");
        }
        // A getter value of -9999 is treated as "not configured", so the field keeps its default.
        netRetry = payMode.getInt("net_retry") != -9999 ? payMode.getInt("net_retry") : netRetry;
        retryTimes = payMode.getInt("retry_times") != -9999 ? payMode.getInt("retry_times") : retryTimes;
        // Seconds become milliseconds here, e.g. retry_delay 5 → 5000. An unset value gives 2000
        // rather than the 1500 field default.
        delay = payMode.getLong("retry_delay") == -9999 ? TimeUnit.SECONDS.toMillis(2) : TimeUnit.SECONDS.toMillis(payMode.getLong("retry_delay"));
    }

    @Override
    public PayResult pay(PayModeVO payMode, OrderVO order, PayReq req) {

        // Training mode never reaches the gateway; it returns a failed result at once.
        if (AppLife.getInstance().getTrainMode()) {
            return PayResult.builder().setOrder(order).setStatus("F").setMsg("练习模式下不支持赢商通支付!").build();
        }

        // A face token sends the payment to facePay unless the face mode is BAR_CODE. In that case
        // the scanned code takes the barcode path below.
        if (StrKit.isNotEmpty(req.getFacePayToken()) && !StrKit.equals(req.getFacePayMode(), "BAR_CODE")) {
            return facePay(payMode, order, req);
        }

        // Requiring at least 18 characters also keeps the charAt(11) check below in range.
        if (StrKit.isEmpty(req.getAuthCode()) || req.getAuthCode().length() < 18) {
            return PayResult.builder().setOrder(order).setStatus("F").setMsg("付款码小于18位!").build();
        }

        // -1 表示已收到过接口响应，之后不再按网络异常计数
        Integer networkError = 0;
        // The caller's request sequence is also the original sequence for every status query and
        // the payReq on results. The payment can therefore be looked up later through payQuery.
        ScanpayRequest request = new ScanpayRequest();
        request.setRequestSequence(req.getRequestSequence());
        request.setAuthCode(req.getAuthCode());
        request.setEmployeeNo(req.getCasherCode());
        request.setPosNo(req.getPosNo());

        // 付款码第12位为分号时统一为半角分号并指定通道0
        String ch = String.valueOf(request.getAuthCode().charAt(11));
        if (StrKit.equalsAny(ch, ";", "；")) {
            if (StrKit.equals(ch, "；")) {
                request.setAuthCode(request.getAuthCode().replace("；", ";"));
            }
            request.setChannel("0");
        }
        // The terminal fields are copied before setRequest; setRequest then adds the account,
        // device serial, remark, product details and fee, as it does for facePay.
        request.setTerminalParams(req.getTerminalParams());
        request.setTerminalId(req.getTerminalId());
        setRequest(request, req, order);
        try {
            ScanpayResponse response = YstApi.newYstApi().execute(request);
            // Any reply other than pending ends the flow: S books the payment, and F or result N
            // becomes a failure. Only W falls through to polling.
            if (StrKit.notEquals(response.getStatus(), "W")) {
                return buildPayResult(request.getRequestSequence(), response, order, req);
            }
            // A W reply proves the gateway is reachable, so later query failures can no longer
            // reach the netRetry cap.
            networkError = -1;
        } catch (MarshalException e) {
            // A MarshalException while building the request is final, because nothing was sent.
            // Any other MarshalException falls through to polling, since the charge may already
            // exist.
            if (e.isMarshaling()) {
                log.error("构建赢商通支付接口请求报文失败：{}", e.getMessage());
                return PayResult.builder().setOrder(order).setStatus("F").setCode("E00000").setMsg("支付失败，构建接口请求报文失败")
                        .setPayReq(request.getRequestSequence())
                        .build();
            }
        } catch (AesException e) {
            // An encryption failure is final and is reported as a key problem; polling with the
            // same key would fail the same way.
            log.error("赢商通支付数据加密失败：{}", e.getMessage());
            return PayResult.builder().setOrder(order).setStatus("F").setCode("E00000").setMsg("支付失败，赢商通支付接口密钥错误，尝试同步收款机配置后重试")
                    .setPayReq(request.getRequestSequence())
                    .build();
        } catch (Exception e) {
            // Other failures, such as timeouts, are only logged, and polling follows because the
            // gateway may still have taken the charge.
            log.error("请求赢商通支付接口发生异常：{}", e.getMessage());
        }

        //请求查询支付状态接口
        QuerypayRequest queryPayRequest = new QuerypayRequest();
        // The query reuses the account and device serial that setRequest put on the charge and
        // points at the charge's request sequence.
        queryPayRequest.setAccount(request.getAccount());
        queryPayRequest.setDeviceSN(request.getDeviceSN());
        queryPayRequest.setOriginalSequence(request.getRequestSequence());
        // Trace with netRetry 3 and no response ever: tries 0, 1 and 2 fail, networkError reaches
        // 3, and at i=3 the check returns W. If retryTimes is 3, the loop ends first and the W
        // below is returned instead.
        for (int i = 0; i < retryTimes; i++) {
            try {
                if (networkError >= netRetry) {
                    log.error("网络问题，已连续：{}次发生网络异常", netRetry);
                    return PayResult.builder().setOrder(order).setStatus("W").setMsg("支付失败，网络请求异常，请重试!")
                            .setPayReq(request.getRequestSequence())
                            .build();
                }

                // The sleep comes before each query, so even the first query waits delay after the
                // charge. An interrupt is swallowed and polling goes on.
                try { Thread.sleep(delay); } catch (InterruptedException e) {}

                log.debug("第：{} 次查询支付订单：{}的状态", i + 1, queryPayRequest.getOriginalSequence());
                // Each query gets a fresh sequence of its own, while the original sequence stays
                // fixed on the charge.
                queryPayRequest.setRequestSequence(Randoms.getRequestSequence());
                ScanpayResponse response = YstApi.newYstApi().execute(queryPayRequest);
                networkError = -1;
                if (StrKit.notEquals(response.getStatus(), "W")) {
                    // The result is keyed by the charge's sequence, not the query's, so payReq
                    // matches what was sent to the gateway.
                    return buildPayResult(queryPayRequest.getOriginalSequence(), response, order, req);
                }
            } catch (Exception e) {
                // Failures are counted only while no response has been seen; after a response, -1
                // sticks and the cap never fires.
                networkError = networkError == -1 ? -1 : networkError + 1;
                log.error("第：{} 次查询支付订单状态发生异常，忽略异常继续查询", i + 1);
            }
        }

        // When the attempts run out the result is W, not F, so the cashier can resolve it later
        // with payQuery on the same payReq.
        return PayResult.builder().setOrder(order).setStatus("W").setCode("E00000").setMsg("支付失败，网络请求异常，请重试!")
                .setPayReq(request.getRequestSequence())
                .build();
    }

    @Override
    public PayResult payQuery(PayModeVO payMode, OrderVO order, String payReq) {
        // One-shot status check with no polling. It builds its account and device serial from the
        // given pay mode rather than from setRequest.
        QuerypayRequest request = new QuerypayRequest();
        request.setAccount(getAccount(payMode));
        request.setDeviceSN(SdkUtils.getDSN(request.getAccount()));
        request.setOriginalSequence(payReq);
        try {
            // A null PayReq means a successful reply queues no Alipay receipt report. A W reply
            // comes back through the non-S branch of buildPayResult with status W.
            return buildPayResult(payReq, YstApi.newYstApi().execute(request), order, null);
        } catch (MarshalException e) {
            if (e.isMarshaling()) {
                log.error("构建赢商通支付查询接口请求报文失败：{}", e.getMessage());
                return PayResult.builder().setPayReq(payReq).setStatus("F").setCode("E00000").setMsg("支付失败，构建接口请求报文失败").build();
            }
            // A MarshalException outside request building means the query went out, so the state
            // is unknown and is reported as waiting.
            return PayResult.builder().setPayReq(payReq).setStatus("W").setMsg("等待用户支付中...请点击查询支付结果!").build();
        } catch (AesException e) {
            log.error("赢商通支付数据加密失败：{}", e.getMessage());
            return PayResult.builder().setPayReq(payReq).setStatus("F").setCode("E00000").setMsg("支付失败，赢商通支付接口密钥错误，尝试同步收款机配置后重试").build();
        } catch (IOException e) {
            log.error("查询赢商通支付状态失败：{}", e.getMessage());
            // A network failure also leaves the payment state unknown, so the cashier is asked to
            // query again.
            return PayResult.builder().setPayReq(payReq).setStatus("W").setMsg("网络异常,请点击查询支付结果!").build();
        }
    }

    @Override
    public RefResult refund(PayModeVO payMode, OrderVO order, RefReq req) {

        if (AppLife.getInstance().getTrainMode()) {
            return RefResult.builder().setOrderVO(order).setStatus("F").setMsg("练习模式下不支持赢商通退款!").build();
        }

        RefundRequest request = new RefundRequest();
        request.setOriginalSequence(req.getPayReq()).setTransSequence(req.getPaySeq());
        // The fee in yuan becomes integer cents, e.g. 12.34 → 1234.
        request.setReason(req.getReason()).setRefundFee(Calculate.create(req.getRefundFee()).mul(100).iv()); // 转成分
        request.setAccount(getAccount(payMode));
        request.setDeviceSN(SdkUtils.getDSN(request.getAccount()));
        request.setRefundFee(Calculate.create(req.getRefundFee()).mul(100).iv()); // 分

        // Only for orders with a negative actual fee: the source order's pay line with this pay
        // sequence and code 03 is looked up.
        if (MathUtil.lt(order.getActualFee(), BigDecimal.ZERO)) {
            // 校验退款流水号是否属于原单的赢商通支付
            OrderPayDB orderPayDB = Services.getInstance().getOrderService().getOrderPayByOrderNoAndPayReq(order.getSourceOrderNo(), req.getPaySeq(), "03");
            // When refundPayReqValida is Y and the order names a source order, a missing matching
            // pay line rejects the refund before any gateway call.
            if (StrKit.equals(payMode.getParam("refundPayReqValida"), "Y") && StrKit.isNotEmpty(order.getSourceOrderNo()) && Objects.isNull(orderPayDB)) {
                return RefResult.builder().setOrderVO(order).setStatus("F").setMsg("退款流水号与退款支付单号不匹配!").build();
            }
            if (Objects.nonNull(orderPayDB)) {
                OrderPayVO orderPayVO = DataConvert.convertOrderPayVO(orderPayDB);
                // If the original line has a positive give fee, this refund equals its pay fee,
                // and it is not an original-route refund, the give fee is refunded too. For
                // example, 50.00 paid plus 5.00 give → 5500 cents.
                if (Objects.nonNull(orderPayVO.getGiveFee()) && MathUtil.mt(orderPayVO.getGiveFee(), BigDecimal.ZERO)
                        && MathUtil.eq(orderPayVO.getPayFee(), req.getRefundFee())
                        && !req.isOriRefund()) {
                    request.setRefundFee(Calculate.create(req.getRefundFee()).add(orderPayVO.getGiveFee()).mul(100).iv()); // 分
                }
            }
        }

        try {
            // buildRefResult throws on a W reply. That exception lands in the generic catch below,
            // so a pending refund falls into the polling loop.
            return buildRefResult(YstApi.newYstApi().execute(request), order, req);
        } catch (MarshalException e) {
            // A MarshalException while building the request is final; any other kind falls through
            // to polling.
            if (e.isMarshaling()) {
                log.error("构建赢商通退款接口请求报文失败：{}", e.getMessage());
                return RefResult.builder().setOrderVO(order).setStatus("F").setCode("E00000").setMsg("退款失败，构建接口请求报文失败")
                        .setRefReq(request.getRequestSequence())
                        .build();
            }
        } catch (AesException e) {
            log.error("赢商通退款数据加密失败：{}", e.getMessage());
            return RefResult.builder().setOrderVO(order).setStatus("F").setCode("E00000").setMsg("退款失败，赢商通支付接口密钥错误，尝试同步收款机配置后重试")
                    .setRefReq(request.getRequestSequence())
                    .build();
        } catch (Exception e) {
            log.error("赢商通退款失败：" + e.getMessage());
        }

        // Unlike pay, this loop has no netRetry cap, so it always runs up to retryTimes attempts
        // unless a final reply arrives.
        for (int i = 0; i < retryTimes; i++) {
            try { Thread.sleep(delay); } catch (InterruptedException e) {}
            log.debug("第：{} 次查询退款订单：{}的状态", i + 1, request.getOriginalSequence());
            QueryrefundRequest refRequest = new QueryrefundRequest();
            refRequest.setDeviceSN(request.getDeviceSN());
            refRequest.setAccount(request.getAccount());
            // The query points at the refund request's own sequence, i.e. the one the refund call
            // carried.
            refRequest.setOriginalSequence(request.getRequestSequence());
            refRequest.setRequestSequence(Randoms.getRequestSequence());
            try {
                RefundResponse response = YstApi.newYstApi().execute(refRequest);
                // A pending reply keeps the loop going; any other reply, F included, ends it
                // through buildRefResult.
                if (StrKit.notEquals(response.getStatus(), "W")) {
                    return buildRefResult(response, order, req);
                }
            } catch (Exception e) {
                log.error("第：{} 次查询退款订单状态异常，忽略异常继续查询", i + 1);
            }
        }

        // When the attempts run out the refund is reported as failed with the refund request's
        // sequence.
        return RefResult.builder().setOrderVO(order).setStatus("F").setCode("E00000").setMsg("退款失败，网络请求异常，请重试!")
                .setRefReq(request.getRequestSequence())
                .build();
    }

    @Override
    public RefResult refundQuery(PayModeVO payMode, OrderVO order, String refReq) {
        // One-shot refund query; the caller's refReq is the original sequence being asked about.
        QueryrefundRequest request = new QueryrefundRequest();
        request.setAccount(getAccount(payMode));
        request.setDeviceSN(SdkUtils.getDSN(request.getAccount()));
        request.setOriginalSequence(refReq);
        try {
            // A null RefReq is passed in. A W reply makes buildRefResult throw, and the catch
            // below turns that into a W result.
            return buildRefResult(YstApi.newYstApi().execute(request), order, null);
        } catch (Exception e) {
            log.error("赢商通退款查询请求失败：{}", e.getMessage());
            return RefResult.builder().setStatus("W").setMsg("网络请求异常，请重试!").setRefReq(refReq).build();
        }
    }

    @Override
    public void revoke(PayModeVO payMode, OrderPayVO orderPay, OrderVO order) {
        // Cancellation reuses the refund endpoint for the line's full pay fee, converted to cents.
        // The reply is only logged and errors are swallowed, so the caller gets no outcome.
        RefundRequest request = new RefundRequest();
        request.setOriginalSequence(orderPay.getPayReq()).setTransSequence(orderPay.getPaySeq());
        request.setReason(orderPay.getRemark()).setRefundFee(Calculate.create(orderPay.getPayFee()).mul(100).iv()); // 转成分
        request.setAccount(getAccount(payMode));
        request.setDeviceSN(SdkUtils.getDSN(request.getAccount()));
        try {
            RefundResponse refundResponse = YstApi.newYstApi().execute(request);
            log.debug("赢商通支付-调用撤单接口响应数据:{}", JSON.toJSONString(refundResponse));
        } catch (Exception e) {
            log.error("赢商通撤单请求失败：{}", e.getMessage());
        }
    }

    /**
     * Turns a refund reply into a RefResult. Only status S changes the order, and the lines it
     * builds carry negative amounts.
     */
    private RefResult buildRefResult(RefundResponse response, OrderVO order, RefReq req) throws Exception {
        // Result N or status F is a failure that carries the gateway's code and message.
        if (StrKit.equals(response.getResult(), "N") || StrKit.equals(response.getStatus(), "F")) {
            return RefResult.builder().setOrderVO(order).setStatus("F").setCode(response.getCode()).setMsg(response.getMessage())
                    .setRefReq(response.getRequestSequence())
                    .build();
        }

        if (StrKit.equals(response.getStatus(), "W")) {
            // W is signalled by exception so that refund() falls into its polling loop.
            throw new Exception(response.getMessage());
        }

        if (StrKit.equals(response.getStatus(), "S")) {
            // Cent amounts become negative yuan, e.g. a refund of 1050 cents → -10.50, and a
            // coupon of 200 cents → -2.00.
            BigDecimal refundFee = Calculate.create(response.getRefundFee()).div(100).bd().negate(); // 元
            BigDecimal discFee = Calculate.create(response.getMerchCouponFee()).div(100).bd().negate(); // 元

            RefResult.Builder builder = RefResult.builder();
            builder.setStatus(response.getStatus()).setCode(response.getCode()).setMsg(response.getMessage());
            builder.setOrderVO(order);
            builder.setRefReq(response.getRequestSequence()).setRefSeq(response.getRefundSequence());

            // turnDisc picks the coupon booking. Y books the whole amount as discount; P splits it
            // into payment and discount; T books the coupon under the pay mode named by
            // disc_pay_mode.
            PayModeVO yst = Services.getInstance().getPayService().getPayMode("03");
            String turnDisc = yst.getParam("turnDisc");
            String discPayMode = yst.getParam("disc_pay_mode");

            OrderPayVO orderPay = new OrderPayVO();
            orderPay.setOrderNo(order.getOrderNo());
            setOrderPayPayIdx(order,orderPay);
            orderPay.setPayCode(yst.getPayCode()).setPayName(yst.getPayName());
            orderPay.setErpCode(yst.getErpCode()).setErpName(yst.getErpName());
            orderPay.setChanCode(response.getChannel()).setChanName(response.getChanName());
            orderPay.setPayReq(response.getRequestSequence()).setPaySeq(response.getRefundSequence())
                    .setChanTransId(response.getChanTransId());

            // Negative amounts let a sum over the pay list net the refund against the original
            // payment.
            orderPay.setPayFee(Calculate.create(response.getRefundFee()).div(100).bd().negate());
            orderPay.setMerchCouponFee(Calculate.create(response.getMerchCouponFee()).div(100).bd().negate());
            orderPay.setDiscFee(BigDecimal.ZERO);
            // The line's total fee records how much was still due before this refund line.
            orderPay.setTotalFee(order.getNeedPay());
            orderPay.setPrePayFee(orderPay.getPayFee());
            orderPay.setPreActualFee(orderPay.getPayFee());
            orderPay.setActualFee(orderPay.getPayFee());

            try {
                orderPay.setPayTime(DateTimes.Date.from(response.getRefundTime()) == null ? new Date() : DateTimes.Date.from(response.getServerTime()));
            } catch (ParseException e) {
                orderPay.setPayTime(new Date());
            }
            // Refunds never give change.
            orderPay.setChangeFee(Calculate.create("0.00").bd());

            // A positive actual fee means the refund backs out a payment on a sale still in
            // progress. The original line from req is removed from the totals, and the method
            // returns without appending orderPay to the pay list.
            if (MathUtil.mt(order.getActualFee(), BigDecimal.ZERO)) {
                // 原支付金额加赠送金额
                BigDecimal origin = Calculate.create(req.getOriginOrderPayVO().getPayFee()).add(req.getOriginOrderPayVO().getGiveFee()).bd();
                // Example: the order has paid 100.00 and the original line has pay 30.00 and give
                // 0 → payFee 70.00.
                order.setPayFee(Calculate.create(order.getPayFee()).sub(origin.abs()).bd()); // 原支付金额算上赠送则扣减赠送
                // The original line's discount goes back into the actual fee, e.g. 98.00 with a
                // 2.00 discount → 100.00.
                order.setActualFee(Calculate.create(order.getActualFee()).add(req.getOriginOrderPayVO().getDiscFee().abs()).bd());

                // The amount due grows by the gateway's refund, e.g. 30.00.
                order.setNeedPay(Calculate.create(order.getNeedPay()).add(refundFee.abs()).bd());

                //处理赠送金额
                if (Objects.nonNull(response.getMerchCouponFee()) && response.getMerchCouponFee() > 0
                        && StrKit.equalsAny(turnDisc, "Y", "P")) {
                    if (Lists.isEmpty(response.getPromotionList())) {
                        // With no promotion list, the whole coupon, in yuan, comes off the order
                        // discount.
                        order.setDiscFee(Calculate.create(order.getDiscFee()).sub(Calculate.create(response.getMerchCouponFee()).div(100).bd().abs()).bd());
                    } else {
                        BigDecimal disc = BigDecimal.ZERO;
                        for (PromotionDetails d : response.getPromotionList()) {
                            // Promotion merchDisc values are used as yuan here, without the
                            // division by 100 applied to merchCouponFee.
                            BigDecimal decimal = Calculate.create(d.getMerchDisc()).bd().abs();
                            disc = Calculate.create(disc).add(decimal).bd();
                        }
                        order.setDiscFee(Calculate.create(order.getDiscFee()).sub(Calculate.create(disc)).bd());
                        //平台优惠退款按照生成该优惠的支付流水对按商品对应的优惠比例退还
                        if (Objects.nonNull(req) && Objects.nonNull(req.getOriginOrderPayVO())) {
                            // payIdx gathers the original line and any child lines made for
                            // turnDisc T, so product discounts from either get reverted.
                            List<Object> payIdx = new ArrayList<>();
                            payIdx.add(req.getOriginOrderPayVO().getPayIdx());
                            if (Lists.isNotEmpty(req.getOriginOrderPayVO().getChildPayIdx())) {
                                payIdx.addAll(req.getOriginOrderPayVO().getChildPayIdx());
                            }
                            for (OrderPluSkuVO sku : order.getProductList()) {
                                List<OrderPluSkuDiscVO> productDiscList = sku.getProductDiscList();
                                List<OrderPluSkuDiscVO> pluSkuDiscVOS = productDiscList.stream().filter(e -> payIdx.contains(e.getPayIdx())).collect(Collectors.toList());
                                for (OrderPluSkuDiscVO pluSkuDiscVO : pluSkuDiscVOS) {
                                    //商品优惠-退款分摊
                                    sku.setDiscFee(Calculate.create(sku.getDiscFee()).sub(pluSkuDiscVO.getDiscFee()).bd());
                                    // Each reverted amount moves from the product's discount back
                                    // into its actual fee, e.g. actual 18.00 plus 2.00 → 20.00.
                                    sku.setActualFee(Calculate.create(sku.getActualFee()).add(pluSkuDiscVO.getDiscFee()).bd());
                                }
                                // The unit price is recomputed at 8 decimals and then rounded by
                                // the price setting, e.g. 20.00 over 3 items → 6.66666667 before
                                // rounding.
                                sku.setSalePrice(Calculate.create(sku.getActualFee()).div(sku.getPluCnt(),8).bd(AppLife.getInstance().getPriceCot()));
                                // The reverted entries are removed from the product's discount
                                // list.
                                sku.setProductDiscList(sku.getProductDiscList().stream().filter(e -> !payIdx.contains(e.getPayIdx())).collect(Collectors.toList()));
                            }
                        }
                    }
                }

                orderPay.setReceipt(response.getReceipts());
                builder.setRefundFee(refundFee.abs());//退款金额取正
                return builder.build();
            }

            // For return orders the line is appended first, and the turnDisc branches then rewrite
            // the same object. The builder and the pay list therefore both see the final amounts.
            builder.addPlayVO(orderPay);
            order.getPayList().add(orderPay);

            // turnDisc Y on a return with a source order: the whole refund becomes negative
            // discount and the paid part is zero. refundFee is then zero, so the order's paid and
            // due totals do not move.
            if (StrKit.isNotEmpty(order.getSourceOrderNo()) && StrKit.equals(turnDisc, "Y")) { // 转成优惠
                orderPay.setPayFee(BigDecimal.ZERO);
                orderPay.setMerchCouponFee(discFee);
                orderPay.setActualFee(BigDecimal.ZERO);
                orderPay.setDiscFee(refundFee);
                orderPay.setPrePayFee(refundFee);
                orderPay.setPreActualFee(refundFee);
                refundFee = orderPay.getPayFee(); // 实际支付

            } else if (StrKit.isNotEmpty(order.getSourceOrderNo()) && StrKit.equals(turnDisc, "P") && Objects.nonNull(response.getMerchCouponFee()) && response.getMerchCouponFee() > 0) {
                // P: the paid part is the refund minus the coupon, e.g. -10.00 with a -2.00 coupon
                // → payFee -8.00 and discount -2.00.
                orderPay.setPayFee(Calculate.create(refundFee).sub(discFee).bd());
                orderPay.setPrePayFee(refundFee);
                orderPay.setPreActualFee(refundFee);
                orderPay.setActualFee(orderPay.getPayFee());//优惠   经过优惠币的处理 实收金额为赢商通的支付金额
                orderPay.setDiscFee(discFee);
                refundFee = orderPay.getPayFee();

            } else if (StrKit.equals(turnDisc, "T") && Objects.nonNull(response.getMerchCouponFee()) && response.getMerchCouponFee() > 0) {
                // T: the coupon part goes to the pay mode named by disc_pay_mode; if that mode is
                // not configured, the line keeps the full refund.
                PayModeVO payMode = Services.getInstance().getPayService().getPayMode(discPayMode);
                if (Objects.nonNull(payMode)) {
                    orderPay.setPrePayFee(refundFee);
                    orderPay.setPreActualFee(refundFee);
                    // Example: refund 1000 cents and coupon 200 → this line holds -8.00, and the
                    // -2.00 is booked through resultTrunRefundPayMode.
                    orderPay.setPayFee(Calculate.create(response.getRefundFee())
                            .sub(response.getMerchCouponFee()).div(100).bd().negate());
                    orderPay.setActualFee(orderPay.getPayFee());
                    orderPay.setGiveFee(discFee);
                    orderPay.setPrePayFee(orderPay.getPayFee());
                    orderPay.setPreActualFee(orderPay.getPayFee());

                    resultTrunRefundPayMode(response, order, orderPay, builder, payMode);

                    // refundFee is reset to the full refund, so the order totals below drop by the
                    // whole amount, not just this line's part.
                    refundFee = Calculate.create(response.getRefundFee()).div(100).bd().negate();//退款
                }
            }

            // A null paid total is treated as zero by starting from the refund itself.
            if (order.getPayFee() == null) {
                order.setPayFee(refundFee);
            } else {
                order.setPayFee(Calculate.create(order.getPayFee()).add(refundFee).bd());
            }
            // refundFee is negative here, so the amount due grows by its absolute value.
            order.setNeedPay(Calculate.create(order.getNeedPay()).sub(refundFee).bd());
            orderPay.setReceipt(response.getReceipts());
            // The builder reports the refund as a positive amount.
            builder.setRefundFee(refundFee.negate());
            return builder.build();
        }

        // Any other status with result not N is reported as a failure with the gateway's code.
        return RefResult.builder().setOrderVO(order).setStatus("F").setCode(response.getCode()).setMsg(response.getMessage())
                .setRefReq(response.getRequestSequence())
                .build();
    }

    /**
     * Turns a payment reply into a PayResult. Only status S changes the order: it appends pay
     * lines and moves the paid, due, discount and actual totals.
     */
    private PayResult buildPayResult(String reqSeq, ScanpayResponse response, OrderVO order, PayReq req) {
        // Result N or status F fails with the caller's sequence as payReq.
        if (StrKit.equals(response.getResult(), "N") || StrKit.equals(response.getStatus(), "F")) {
            return PayResult.builder().setPayReq(reqSeq).setOrder(order).setStatus("F").setCode(response.getCode()).setMsg(response.getMessage())
                    .build();
        }

        if (StrKit.equals(response.getStatus(), "S")) {
            // Gateway amounts are in cents, e.g. 2550 → 25.50; a null coupon goes through
            // Calculate the same way.
            BigDecimal totalFee = Calculate.create(response.getTotalFee()).div(100).bd(); // 支付金额（元）
            BigDecimal discFee = Calculate.create(response.getMerchCouponFee()).div(100).bd(); // 优惠金额（元）
            // actualFee is what gets added to the order's paid total; each turnDisc branch below
            // sets it.
            BigDecimal actualFee = BigDecimal.ZERO;// 实收金额（元）
            PayResult.Builder builder = PayResult.builder();
            builder.setStatus(response.getStatus()).setCode(response.getCode()).setMsg(response.getMessage());
            builder.setOrder(order);
            builder.setTotalFee(totalFee);
            builder.setChgFee(Calculate.create("0.00").bd());
            // The result's payReq is the caller's sequence, i.e. the charge sequence even on query
            // paths. The pay line keeps the reply's own request sequence.
            builder.setPayReq(reqSeq).setUserId(response.getOpenID());

            PayModeVO yst = Services.getInstance().getPayService().getPayMode("03");
            String turnDisc = yst.getParam("turnDisc");
            String discPayMode = yst.getParam("disc_pay_mode");

            OrderPayVO orderPay = new OrderPayVO();
            orderPay.setOrderNo(order.getOrderNo());
            setOrderPayPayIdx(order,orderPay);
            orderPay.setPayCode(yst.getPayCode()).setPayName(yst.getPayName());
            orderPay.setErpCode(yst.getErpCode()).setErpName(yst.getErpName());
            orderPay.setChanCode(response.getChannel()).setChanName(response.getChanName());
            orderPay.setPayReq(response.getRequestSequence()).setPaySeq(response.getTransSequence())
                    .setChanTransId(response.getChanTransId());
            orderPay.setChangeFee(Calculate.create("0.00").bd());

            // The line's total fee snapshots how much was still due before this payment.
            orderPay.setTotalFee(order.getNeedPay());
            orderPay.setPayFee(totalFee);
            orderPay.setMerchCouponFee(discFee);
            orderPay.setDiscFee(BigDecimal.ZERO);
            orderPay.setActualFee(orderPay.getPayFee());
            orderPay.setPrePayFee(totalFee);
            orderPay.setPreActualFee(totalFee);

            try {
                orderPay.setPayTime(DateTimes.Date.from(response.getPayTime()));
            } catch (ParseException e) {
                orderPay.setPayTime(new Date());
            }

            // The line is marked as cancellable unless pay_not_return is Y.
            if (StrKit.notEquals(PayService.getInstance().getPayMode("03").getParam("pay_not_return"), "Y")) {
                orderPay.setSaleRevoke(true); // 设置是否支持撤单
            }
            orderPay.setReceipt(response.getReceipts());
            orderPay.setOpenId(response.getOpenID());
            // The line is appended before the turnDisc branches change it; the builder and the pay
            // list hold the same object.
            builder.addPlayVO(orderPay);
            order.getPayList().add(orderPay);

            // Y: the whole payment is booked as discount. The line's paid and actual amounts are
            // zero, and the promotion service spreads the total under type 13.
            if (StrKit.equals(turnDisc, "Y")) {
                orderPay.setPayFee(BigDecimal.ZERO);
                orderPay.setMerchCouponFee(discFee);
                orderPay.setActualFee(BigDecimal.ZERO);
                orderPay.setDiscFee(totalFee);
                actualFee = BigDecimal.ZERO;

                // 标记订单使用赢商通优惠币支付优惠
                Services.getInstance().getPromotionService().discFeeShareOnType(order, totalFee, "13", orderPay);
                // discFee now equals the whole total, so the block below adds it to the order
                // discount and takes it off the actual fee.
                discFee = totalFee; // 优惠

            } else if (StrKit.equals(turnDisc, "P") && Objects.nonNull(response.getMerchCouponFee()) && response.getMerchCouponFee() > 0) {
                // P: e.g. total 25.50 with a 3.00 coupon → the line pays 22.50 with a 3.00
                // discount. sharePromotionFee then spreads the 3.00 over the order.
                orderPay.setPayFee(Calculate.create(totalFee).sub(discFee).bd());
                orderPay.setActualFee(orderPay.getPayFee());//优惠   经过优惠币的处理 实收金额为赢商通的支付金额
                orderPay.setDiscFee(discFee);
                actualFee = orderPay.getActualFee();

                sharePromotionFee(response, orderPay, order);

            } else {
                // T: the coupon is booked as separate lines under disc_pay_mode. actualFee and
                // discFee still use the full total and zero, so the paid total grows by the whole
                // amount.
                if (StrKit.equals(turnDisc, "T") && Objects.nonNull(response.getMerchCouponFee()) && response.getMerchCouponFee() > 0) {
                    PayModeVO payMode = Services.getInstance().getPayService().getPayMode(discPayMode);
                    if (Objects.nonNull(payMode)) {
                        // Example: 2550 - 300 = 2250 cents → 22.50 on the main line, and the 3.00
                        // is stored as its give fee.
                        orderPay.setPayFee(Calculate.create(response.getTotalFee()).sub(response.getMerchCouponFee()).div(100).bd());
                        orderPay.setActualFee(orderPay.getPayFee());
                        orderPay.setGiveFee(discFee);
                        orderPay.setPrePayFee(orderPay.getPayFee());
                        orderPay.setPreActualFee(orderPay.getPayFee());

                        resultTrunPayMode(response, order, orderPay, builder, payMode);
                    }
                }
                actualFee = totalFee;
                discFee = BigDecimal.ZERO;
            }

            // A null paid total is treated as zero.
            if (order.getPayFee() == null) {
                order.setPayFee(actualFee);
            } else {
                order.setPayFee(Calculate.create(order.getPayFee()).add(actualFee).bd());
            }

            // Only a positive discount touches the order discount and actual fee. A null order
            // discount is replaced by this one.
            if (MathUtil.mt(discFee, BigDecimal.ZERO)) {
                order.setDiscFee(order.getDiscFee() == null ? discFee : Calculate.create(order.getDiscFee()).add(discFee).bd());
                order.setActualFee(Calculate.create(order.getActualFee()).sub(discFee).bd());
            }

            //增加向支付宝上报支付订单
            if (Objects.nonNull(req) && StrKit.isNotEmpty(req.getAbcpAppId()) && StrKit.isNotEmpty(req.getAlipayBizTId())) {
                // The report runs on the async executor and needs both an app id and a biz tid;
                // the result is returned without waiting for it.
                AppLife.getInstance().getAsyncThreadExecutor().submit(()->{
                    alipayReceiptSend(req, orderPay);
                });
            }
            builder.setDiscFee(discFee);
            // The amount due always drops by the full gateway total, whatever the branch. The
            // builder's total fee, by contrast, is actualFee, which is zero under Y.
            order.setNeedPay(Calculate.create(order.getNeedPay()).sub(totalFee).bd());
            builder.setTotalFee(actualFee);

            return builder.build();
        } else {
            // Other statuses, W included, are returned with the reply's status and request
            // sequence and leave the order unchanged.
            return PayResult.builder().setOrder(order).setStatus(response.getStatus()).setCode(response.getCode()).setMsg(response.getMessage())
                    .setPayReq(response.getRequestSequence())
                    .build();
        }
    }

    /**
     * Splits a P payment's promotions into whole-order and single-product discounts and hands each
     * to the promotion service under type 13.
     */
    private void sharePromotionFee(ScanpayResponse response, OrderPayVO orderPay, OrderVO order) {
        BigDecimal fullDisc = BigDecimal.ZERO;
        BigDecimal singleDisc = BigDecimal.ZERO;
        Map<String, BigDecimal> singleDiscMap = new HashMap<>();
        List<PromotionDetails> promotionList = response.getPromotionList();
        if (Lists.isNotEmpty(promotionList)) {
            for (PromotionDetails d : promotionList) {
                // 过滤优惠币C及无优惠的记录
                if (Objects.isNull(d.getMerchDisc()) || d.getMerchDisc()<=0 || StrKit.equals(d.getType(), "C")) {
                    continue;
                }
                // Type D records the comma-joined line numbers of order products whose plu code
                // matches a goods id. A later D promotion replaces an earlier list.
                if (StrKit.equals("D",d.getType())){
                    List<GoodsDetails> goodsDetailsList = d.getGoodsDetails();
                    if (Lists.isNotEmpty(goodsDetailsList)){
                        StringJoiner sj = new StringJoiner(",");
                        for (GoodsDetails goodsDetails:goodsDetailsList){
                            for (OrderPluSkuVO sku:order.getProductList()){
                                if (StrKit.equals(sku.getPluCode(),goodsDetails.getGoodsId())){
                                    sj.add(String.valueOf(sku.getLineNum()));
                                }
                            }
                        }
                        orderPay.setUseSkulineNums(sj.toString());
                    }
                }
                // 指定商品减优惠单独按商品处理
                if (StrKit.isNotEmpty(d.getScope()) && StrKit.equals(d.getScope(), "SINGLE")) {
                    if (Lists.isNotEmpty(d.getGoodsDetails())) {
                        // 商品促销活动优惠金额
                        for (int a = 0; a < d.getGoodsDetails().size(); a++) {
                            // Each goods amount is rounded by the amount setting and keyed by
                            // goods id, so a repeated id keeps the last amount in the map.
                            BigDecimal disAmt = Calculate.create(d.getGoodsDetails().get(a).getDiscAmt()).bd(AppLife.getInstance().getAmountCot());
                            singleDisc = Calculate.create(singleDisc).add(disAmt).bd();
                            singleDiscMap.put(d.getGoodsDetails().get(a).getGoodsId(), disAmt);
                        }
                    } else {
                        // A SINGLE promotion without goods is counted as whole-order, and this is
                        // logged.
                        fullDisc = Calculate.create(fullDisc).add(Calculate.create(d.getMerchDisc()).bd()).bd();
                        log.error("赢商通单品优惠无商品信息算作全场优惠处理：{}", JSON.toJSONString(d));
                    }
                } else {
                    fullDisc = Calculate.create(fullDisc).add(Calculate.create(d.getMerchDisc()).bd()).bd();
                }
            }
        }

        // The whole-order sum is spread once; each single-product amount is spread to its goods id
        // with promotion type 3.
        if (MathUtil.mt(fullDisc,BigDecimal.ZERO) || MathUtil.mt(singleDisc,BigDecimal.ZERO)) {
            if (MathUtil.mt(fullDisc,BigDecimal.ZERO)) {
                // 标记订单使用赢商通优惠币支付优惠
                Services.getInstance().getPromotionService().discFeeShareOnType(order, fullDisc, "13", orderPay);
            }
            if (MathUtil.mt(singleDisc,BigDecimal.ZERO)) {
                // 按商品标记单品优惠
                for (Map.Entry<String, BigDecimal> discEntry : singleDiscMap.entrySet()) {
                    Services.getInstance().getPromotionService().discFeeShareByPromotionType(order, discEntry.getValue(), "13", "3", discEntry.getKey(), orderPay);
                }
            }
        }
    }

    /**
     * Adds negative lines under the disc pay mode for a T refund. Without promotions it adds one
     * line for the whole coupon; otherwise one per promotion with a positive merchDisc that is not
     * type C.
     */
    private void resultTrunRefundPayMode(RefundResponse response, OrderVO order, OrderPayVO orderPay, RefResult.Builder builder, PayModeVO payMode) {
        //优惠额
        List<PromotionDetails> promotionList = response.getPromotionList();
        if (Lists.isEmpty(promotionList)) {
            OrderPayVO orderPayVO = new OrderPayVO();
            orderPayVO.setOrderNo(order.getOrderNo());
            setOrderPayPayIdx(order, orderPayVO);
            orderPayVO.setPayCode(payMode.getPayCode()).setPayName(payMode.getPayName());
            orderPayVO.setErpCode(payMode.getErpCode()).setErpName(payMode.getErpName());
            orderPayVO.setChanCode(response.getChannel()).setChanName(response.getChanName());
            orderPayVO.setPayReq(response.getRequestSequence()).setPaySeq(response.getRefundSequence());
            // The total is the amount due minus the main line's negative pay fee, i.e. what is due
            // once that line is counted.
            orderPayVO.setTotalFee(Calculate.create(order.getNeedPay()).sub(orderPay.getPayFee()).bd());

            // The coupon in cents becomes negative yuan, e.g. 200 → -2.00.
            orderPayVO.setPayFee(Calculate.create(response.getMerchCouponFee()).div(100).bd().negate());
            orderPayVO.setActualFee(orderPayVO.getPayFee());
            orderPayVO.setPrePayFee(orderPayVO.getPayFee());
            orderPayVO.setPreActualFee(orderPayVO.getPayFee());
            try {
                orderPayVO.setPayTime(DateTimes.Date.from(response.getRefundTime()));
            } catch (ParseException e) {
                orderPayVO.setPayTime(new Date());
            }
            orderPayVO.setChangeFee(Calculate.create("0.00").bd());
            order.getPayList().add(orderPayVO);
            builder.addPlayVO(orderPayVO);
        } else {
            // subtotalDisFee starts at the main line's amount and collects each added line, so
            // each line's total reflects the lines before it.
            BigDecimal subtotalDisFee = orderPay.getPayFee();
            for (PromotionDetails d : promotionList) {
                if (Objects.isNull(d.getMerchDisc()) || d.getMerchDisc()<=0 || StrKit.equals(d.getType(), "C")) {
                    continue;
                }
                OrderPayVO orderPayVO = new OrderPayVO();
                orderPayVO.setOrderNo(order.getOrderNo());
                setOrderPayPayIdx(order, orderPayVO);
                orderPayVO.setPayCode(payMode.getPayCode()).setPayName(payMode.getPayName());
                orderPayVO.setErpCode(payMode.getErpCode()).setErpName(payMode.getErpName());
                orderPayVO.setChanCode(response.getChannel()).setChanName(response.getChanName());
                // The promotion id becomes the pay sequence, falling back to the refund sequence
                // when it is blank.
                orderPayVO.setPayReq(response.getRequestSequence()).setPaySeq(StrKit.defaultIfBlank(d.getId(), response.getRefundSequence()));

                orderPayVO.setPayFee(Calculate.create(d.getMerchDisc()).bd().negate());
                orderPayVO.setActualFee(orderPayVO.getPayFee());
                orderPayVO.setPrePayFee(orderPayVO.getPayFee());
                orderPayVO.setPreActualFee(orderPayVO.getPayFee());
                try {
                    orderPayVO.setPayTime(DateTimes.Date.from(response.getRefundTime()));
                } catch (ParseException e) {
                    orderPayVO.setPayTime(new Date());
                }
                orderPayVO.setChangeFee(Calculate.create("0.00").bd());

                // Example: main -8.00 with 0 due → first coupon line total 8.00. After its -1.00
                // is added, the next line shows 9.00.
                orderPayVO.setTotalFee(Calculate.create(order.getNeedPay()).sub(subtotalDisFee).bd());

                order.getPayList().add(orderPayVO);
                builder.addPlayVO(orderPayVO);
                subtotalDisFee = Calculate.create(subtotalDisFee).add(Calculate.create(orderPayVO.getPayFee())).bd();
            }
        }
    }

    /**
     * Payment counterpart of resultTrunRefundPayMode, with positive amounts. Each line is also
     * recorded as a child of the main line, and buildRefResult later uses those children to revert
     * product discounts.
     */
    private void resultTrunPayMode(ScanpayResponse response, OrderVO order, OrderPayVO orderPay, PayResult.Builder builder, PayModeVO payMode) {

        List<PromotionDetails> promotionList = response.getPromotionList();
        if (Lists.isEmpty(promotionList)) {
            OrderPayVO orderPayVO = new OrderPayVO();
            orderPayVO.setOrderNo(order.getOrderNo());
            setOrderPayPayIdx(order, orderPayVO);
            orderPayVO.setPayCode(payMode.getPayCode()).setPayName(payMode.getPayName());
            orderPayVO.setErpCode(payMode.getErpCode()).setErpName(payMode.getErpName());
            orderPayVO.setChanCode(response.getChannel()).setChanName(response.getChanName());
            orderPayVO.setPayReq(response.getRequestSequence()).setPaySeq(response.getTransSequence());
            // The total is the amount due before the main line minus the main line's pay fee.
            orderPayVO.setTotalFee(Calculate.create(order.getNeedPay()).sub(orderPay.getPayFee()).bd());

            orderPayVO.setPayFee(Calculate.create(response.getMerchCouponFee()).div(100).bd());
            orderPayVO.setActualFee(orderPayVO.getPayFee());
            orderPayVO.setPrePayFee(orderPayVO.getPayFee());
            orderPayVO.setPreActualFee(orderPayVO.getPayFee());
            try {
                orderPayVO.setPayTime(DateTimes.Date.from(response.getPayTime()));
            } catch (ParseException e) {
                orderPayVO.setPayTime(new Date());
            }
            orderPayVO.setChangeFee(Calculate.create("0.00").bd());
            // setOrderPayPayIdx has already run on this line, so the index recorded as child is
            // assigned.
            orderPay.addChildPayIdx(orderPayVO.getPayIdx());

            builder.addPlayVO(orderPayVO);
            order.getPayList().add(orderPayVO);
        } else {
            // Example: main 22.50 with 25.50 due → first coupon line total 3.00. After its 2.00 is
            // added, the next line shows 1.00.
            BigDecimal subtotalDisFee = orderPay.getPayFee();
            for (PromotionDetails d : promotionList) {
                if (Objects.isNull(d.getMerchDisc()) || d.getMerchDisc()<=0 || StrKit.equals(d.getType(), "C")) {
                    continue;
                }
                OrderPayVO orderPayVO = new OrderPayVO();
                orderPayVO.setOrderNo(order.getOrderNo());
                setOrderPayPayIdx(order, orderPayVO);
                orderPayVO.setPayCode(payMode.getPayCode()).setPayName(payMode.getPayName());
                orderPayVO.setErpCode(payMode.getErpCode()).setErpName(payMode.getErpName());
                orderPayVO.setChanCode(response.getChannel()).setChanName(response.getChanName());
                // The promotion id becomes the pay sequence, falling back to the transaction
                // sequence when it is blank.
                orderPayVO.setPayReq(response.getRequestSequence()).setPaySeq(StrKit.defaultIfBlank(d.getId(), response.getTransSequence()));
                orderPayVO.setTotalFee(Calculate.create(order.getNeedPay()).sub(subtotalDisFee).bd());
                orderPayVO.setPayFee(Calculate.create(d.getMerchDisc()).bd());
                orderPayVO.setActualFee(orderPayVO.getPayFee());
                orderPayVO.setPrePayFee(orderPayVO.getPayFee());
                orderPayVO.setPreActualFee(orderPayVO.getPayFee());
                try {
                    orderPayVO.setPayTime(DateTimes.Date.from(response.getPayTime()));
                } catch (ParseException e) {
                    orderPayVO.setPayTime(new Date());
                }
                orderPayVO.setChangeFee(Calculate.create("0.00").bd());

                builder.addPlayVO(orderPayVO);
                orderPay.addChildPayIdx(orderPayVO.getPayIdx());
                order.getPayList().add(orderPayVO);
                subtotalDisFee = Calculate.create(subtotalDisFee).add(Calculate.create(d.getMerchDisc())).bd();
            }
        }
    }

    @Override
    public FaceInitResponse faceInit(FaceInitRequest req) {
        // The account comes from pay mode 03 here, since no pay mode is passed in.
        req.setAccount(getAccount());
        req.setDeviceSN(SdkUtils.getDSN(req.getAccount()));
        try {
            // The reply is returned as is; any exception prints its stack trace and yields null.
            FaceInitResponse response = YstApi.newYstApi().execute(req);
            return response;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Same flow as pay, with a face token or a BAR_CODE auth code. The sleep follows each query,
     * so the first query is immediate. A W reply to the charge leaves the counter at 0, and
     * running out of attempts gives F.
     */
    @Override
    public PayResult facePay(PayModeVO payMode, OrderVO order, PayReq req) {
        // -1 表示已收到过查询响应，之后不再按网络异常计数
        int networkError = 0;
        FacepayRequest request = new FacepayRequest();
        // The caller's transaction sequence is used when present; otherwise a random sequence is
        // generated.
        if (StrKit.isNotEmpty(req.getTransSeq())) {
            request.setTransSeq(req.getTransSeq());
        } else {
            request.setTransSeq(Randoms.getRandomSequence());
        }
        // In BAR_CODE mode the scanned code is the auth token; otherwise the face token is.
        if (StrKit.equals(req.getFacePayMode(), "BAR_CODE")) {
            request.setAuthToken(req.getAuthCode());
        } else {
            request.setAuthToken(req.getFacePayToken());
        }
        request.setChannel(req.getChanCode());
        request.setOpenID(req.getOpenId());
        request.setTerminalId(req.getTerminalId());
        request.setTerminalParams(req.getTerminalParams());
        setRequest(request, req, order);
        try {
            ScanpayResponse response = YstApi.newYstApi().execute(request);
            if (StrKit.notEquals(response.getStatus(), "W")) {
                return buildPayResult(request.getRequestSequence(), response, order, req);
            }
        } catch (MarshalException e) {
            // A MarshalException while building the request is final; any other kind falls through
            // to polling.
            if (e.isMarshaling()) {
                log.error("构建赢商通支付接口请求报文失败：{}", e.getMessage());
                return PayResult.builder().setOrder(order).setStatus("F").setCode("E00000").setMsg("支付失败，构建接口请求报文失败")
                        .setPayReq(request.getRequestSequence())
                        .build();
            }
        } catch (AesException e) {
            log.error("赢商通支付数据加密失败：{}", e.getMessage());
            return PayResult.builder().setOrder(order).setStatus("F").setCode("E00000").setMsg("支付失败，赢商通支付接口密钥错误，尝试同步收款机配置后重试")
                    .setPayReq(request.getRequestSequence())
                    .build();
        } catch (Exception e) {
            log.error("请求赢商通支付接口发生异常：{}", e.getMessage());
        }

        //请求查询支付状态接口
        QuerypayRequest queryPayRequest = new QuerypayRequest();
        queryPayRequest.setAccount(request.getAccount());
        queryPayRequest.setDeviceSN(request.getDeviceSN());
        queryPayRequest.setOriginalSequence(request.getRequestSequence());
        for (int i = 0; i < retryTimes; i++) {
            try {
                if (networkError >= netRetry) {
                    log.error("网络问题，已连续：{}次发生网络异常", netRetry);
                    return PayResult.builder().setOrder(order).setStatus("W").setMsg("支付失败，网络请求异常，请重试!")
                            .setPayReq(request.getRequestSequence())
                            .build();
                }
                log.debug("第：{} 次查询支付订单：{}的状态", i + 1, queryPayRequest.getOriginalSequence());
                queryPayRequest.setRequestSequence(Randoms.getRequestSequence());
                ScanpayResponse response = YstApi.newYstApi().execute(queryPayRequest);
                // Any response stops failure counting for the rest of the loop.
                networkError = -1;
                if (StrKit.notEquals(response.getStatus(), "W")) {
                    return buildPayResult(queryPayRequest.getOriginalSequence(), response, order, req);
                }
            } catch (Exception e) {
                // Failures are counted only until a response has been seen.
                networkError = networkError == -1 ? -1 : networkError + 1;
                log.error("第：{} 次查询支付订单状态发生异常，忽略异常继续查询", i + 1);
            }

            // The sleep runs after every attempt, failed ones included.
            try { Thread.sleep(delay); } catch (InterruptedException e) {}
        }

        // When the attempts run out, facePay reports F where pay reports W.
        return PayResult.builder().setOrder(order).setStatus("F").setCode("E00000").setMsg("支付失败，网络请求异常，请重试!")
                .setPayReq(request.getRequestSequence())
                .build();
    }

    private void setRequest(BasicPayRequest basicPayRequest, PayReq req, OrderVO order) {
        // Shared by pay and facePay; it always reads the settings of pay mode 03 rather than the
        // pay mode the caller passed.
        PayModeVO payMode = Services.getInstance().getPayService().getPayMode("03");
        basicPayRequest.setAccount(getAccount(payMode));
        basicPayRequest.setAttach(req.getRemark());
        basicPayRequest.setDeviceSN(SdkUtils.getDSN(basicPayRequest.getAccount()));

        // Loads the payment discount rules active for today's date, weekday, day of month and
        // current time.
        List<DscMainDB> dscMains = dscMainMapper.getActivePaymentDscMain(Dates.Date.today().getTime(),
                Dates.weekday(), Dates.monthday(), Times.nowToSeconds());
        // If any rules are active, product details come from them. Otherwise they come from the
        // order only when send_goods is on; failing both, no details are sent.
        if (Lists.isNotEmpty(dscMains)) {
            basicPayRequest.setProdDetails(ProdDetails.fromPaymentDscMain(order, dscMains));
        } else if (payMode.isTrue("send_goods")) {
            basicPayRequest.setProdDetails(ProdDetails.fromOrder(order));
        }
        // The fee in yuan becomes integer cents, e.g. 25.50 → 2550.
        basicPayRequest.setTotalFee(Calculate.create(req.getTotalFee()).mul(100).iv());
    }

    /**
     * 向支付宝上报支付订单
     *
     * @param req
     * @param orderPay
     */
    private void alipayReceiptSend(PayReq req, OrderPayVO orderPay) {
        // Reports a finished payment to Alipay's IoT receipt API using the device's
        // alipayServerUrl and alipayPrivateKey. Only AlipayApiException is caught, and failures
        // are only logged.
        try {
            DevConfVO devConf = Services.getInstance().getDeviceService().getDevConf();
            String alipayServerUrl = devConf.getConf("alipayServerUrl");
            String privateKey = devConf.getConf("alipayPrivateKey");
            AlipayClient alipayClient = new DefaultAlipayClient(alipayServerUrl,
                req.getAbcpAppId(), privateKey, "json", "UTF-8", publicKey, "RSA2");

            AlipayConfig alipayPara = new AlipayConfig();
            alipayPara.setAppId(req.getAbcpAppId());
            alipayPara.setPrivateKey(privateKey);
            alipayPara.setAlipayPublicKey(publicKey);

            AlipayCommerceIotReceiptSendRequest request = new AlipayCommerceIotReceiptSendRequest();

            BizContentVO bizContentVO = new BizContentVO();
            BizDataVO bizDataVO = new BizDataVO();
            bizContentVO.setBizTId(req.getAlipayBizTId());
            // Channel A maps to alipay and also sends the channel transaction id; W maps to
            // wechat; any other code maps to others.
            switch (orderPay.getChanCode()){
                case "A":
                    bizContentVO.setPayChannel("alipay");
                    bizDataVO.setTradeId(orderPay.getChanTransId());
                    break;
                case "W":
                    bizContentVO.setPayChannel("wechat");
                    break;
                default:
                    bizContentVO.setPayChannel("others");
            }
            bizContentVO.setAlipayUid(req.getOpenId());
            bizContentVO.setBizAppId(req.getAbcpAppId());
            bizContentVO.setSource("SMART-POS");
            StoreVO storeVO = AppLife.getInstance().getStoreInfo();
            bizDataVO.setShopName(storeVO.getOrgName());
            bizDataVO.setShopAddress(storeVO.getAddr());
            bizDataVO.setShopContract(storeVO.getOrgTel());
            bizDataVO.setShopType("零售");
            // The caller's request sequence serves as both the outer business id and the outer
            // trade id.
            bizDataVO.setOutBizId(req.getRequestSequence());
            bizDataVO.setOutTradeId(req.getRequestSequence());
            bizDataVO.setCurrency("CNY");
            //交易金额
            bizDataVO.setOriginAmount(String.valueOf(Calculate.create(req.getTotalFee()).mul(100).lv()));
            //实际支付
            bizDataVO.setActualPayAmount(String.valueOf(Calculate.create(req.getTotalFee()).mul(100).lv()));
            //交易折扣金额 优惠的金额
            bizDataVO.setMerchantDiscountAmount("0");
            // The pay time set by buildPayResult is sent as a formatted string.
            bizDataVO.setActualPayTime(DateTimes.String.from(orderPay.getPayTime()));
            // The source is face whenever a face token is present, even for a BAR_CODE face
            // payment.
            if (StrKit.isNotEmpty(req.getFacePayToken())) {
                bizDataVO.setTradeSource("face");
            }else {
                bizDataVO.setTradeSource("barcode");
            }

            bizContentVO.setBizData(bizDataVO);
            request.setBizContent(JSON.toJSONString(bizContentVO));

            // The response is checked only for success; its body is logged together with the
            // request content.
            AlipayCommerceIotReceiptSendResponse alipayResponse = alipayClient.execute(request);
            if (!alipayResponse.isSuccess()) {
                //失败仅做日志记录
                log.info("支付订单上报支付宝失败：{},{}", JSON.toJSONString(alipayResponse), request.getBizContent());
            }
        } catch (AlipayApiException e) {
            log.error("支付订单上报支付宝异常：{}", e.getErrMsg());
        }
    }

    /**
     * For callers without a pay mode, such as faceInit, this looks up pay mode 03.
     */
    private String getAccount() {
        return getAccount(Services.getInstance().getPayService().getPayMode("03"));
    }

    private String getAccount(PayModeVO payMode) {
        AppLife appLife = AppLife.getInstance();
        String yst = payMode.getParam("YstWorkNo");
        if (StrKit.equals(yst, "orgCodeAndPosNo")) {
            appLife.getOrgCode();
            appLife.getPosNo();
        } else if(StrKit.equals(yst, "erpPosNo")){
            appLife.getErpPosNo();
        }
        // The account sent to the gateway is the store org code in lower case, e.g. ORG01 → org01.
        return appLife.getOrgCode().toLowerCase();
    }

    @Override
    public Result<String> queryOpenIdByAuthCode(PayModeVO payMode, String authCode) {
        // Resolves a payment code to the payer's openId. Status S returns it, other statuses
        // return the gateway message, and any exception returns a fixed message.
        try {
            QueryOpenIdRequest queryOpenIdRequest = new QueryOpenIdRequest();
            queryOpenIdRequest.setAuthCode(authCode);
            // The account is built from pay mode 03, whatever pay mode the caller passed.
            queryOpenIdRequest.setAccount(getAccount(Services.getInstance().getPayService().getPayMode("03")));
            queryOpenIdRequest.setDeviceSN(SdkUtils.getDSN(queryOpenIdRequest.getAccount()));
            QueryOpenIdResponse queryOpenIdResponse = YstApi.newYstApi().execute(queryOpenIdRequest);
            if (StrKit.equals(queryOpenIdResponse.getStatus(), "S")) {
                return Result.success(queryOpenIdResponse.getOpenId());
            }
            return Result.error(queryOpenIdResponse.getMessage());
        } catch (Exception e) {
            log.error("通过付款码查询openId异常：", e);
            return Result.error("查询openId异常,请联系管理员！");
        }
    }
}
