/*
 * Charges, queries, refunds and reverses payments made by scanning a customer's QR code, through a
 * bank gateway whose four endpoints share one request shape. Each call reads keys, app id,
 * merchant id and base URL from the device configuration, builds a raw JSON biz_content, signs it
 * with SHA256withRSA, posts the form fields, and checks the response signature over the exact
 * response_biz_content text before mapping the reply. pay and refund fall back to polling payQuery
 * and refundQuery when the outcome is unknown, and revoke drives refund and refundQuery in turn.
 * Signature objects and the key text they were built from are cached in instance fields shared by
 * every call.
 */
package com.zaldarel.szpos.services.paysvc.bank.sdk;

import com.zaldarel.http.HttpClient;
import com.zaldarel.http.HttpClientFactory;
import com.zaldarel.http.HttpRequest;
import com.zaldarel.http.HttpResponse;
import com.zaldarel.http.handler.StringHandler;
import com.zaldarel.szpos.data.vo.DevConfVO;
import com.zaldarel.szpos.data.vo.OrderPayVO;
import com.zaldarel.szpos.data.vo.OrderVO;
import com.zaldarel.szpos.data.vo.PayModeVO;
import com.zaldarel.szpos.services.Services;
import com.zaldarel.szpos.services.paysvc.AbstractPayMode;
import com.zaldarel.szpos.services.paysvc.Pay;
import com.zaldarel.szpos.services.paysvc.bank.enums.Enums;
import com.zaldarel.szpos.services.paysvc.bank.res.ICBCBSPayRes;
import com.zaldarel.szpos.services.paysvc.bank.res.ICBCBSRefundRes;
import com.zaldarel.szpos.services.paysvc.obj.PayReq;
import com.zaldarel.szpos.services.paysvc.obj.PayResult;
import com.zaldarel.szpos.services.paysvc.obj.RefReq;
import com.zaldarel.szpos.services.paysvc.obj.RefResult;
import com.zaldarel.szpos.utils.Calculate;
import com.zaldarel.szpos.utils.Randoms;
import com.zaldarel.szpos.utils.StrKit;
import com.zaldarel.szpos.utils.codec.Base64;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Instances hold mutable state: one HTTP client, plus the cached signing and verifying Signature
 * objects with the key strings they were built from.
 */
@Pay(payCode = "91")
public class ICBCBSPayMode extends AbstractPayMode {

    private static final Logger log = LoggerFactory.getLogger(ICBCBSPayMode.class);

    /**
     * 上次签名使用的私钥
     */
    private String cachedPrivateKey;

    /**
     * 上次验签使用的公钥
     */
    private String cachedPublicKey;

    /**
     * Initialised for signing with cachedPrivateKey; sign reuses it while the configured key text
     * is unchanged.
     */
    private Signature priSignature;

    /**
     * Initialised for verifying with cachedPublicKey; verify reuses it while the configured key
     * text is unchanged.
     */
    private Signature pubSignature;

    /**
     * 网络请求异常的重试次数
     */
    private int netRetry = 3;

    /**
     * 查询订单状态的间隔时间(毫秒)
     */
    private long delay = 1500;

    /**
     * 查询订单状态的最大次数
     */
    private int retryTimes = 20;

    /**
     * Created once in the constructor and used for every request, so all four endpoints share its
     * timeouts.
     */
    private HttpClient httpClient;

    /**
     * 构造工行支付
     *
     * @throws Exception e
     */
    public ICBCBSPayMode() throws Exception {
        // The 10 and 30 second timeouts apply to every request made through this client.
        httpClient = HttpClientFactory
                .create()
                .timeout(10, 30, TimeUnit.SECONDS);
    }

    /**
     * @param payMode 支付方式
     * @param order   订单
     * @param payReq  支付请求报文
     * @return PayResult
     */
    @Override
    public PayResult pay(PayModeVO payMode, OrderVO order, PayReq payReq) {
        // Configuration is read again on every call, so a changed key, merchant or URL takes
        // effect on the next request.
        DevConfVO devConf = Services.getInstance().getDeviceService().getDevConf();
        String privateKey = devConf.getConf("icbcZLBSPrivateKey");
        String publicKey = devConf.getConf("icbcZLBSPublicKey");
        String appId = devConf.getConf("icbcZLBSAppId");
        String merId = devConf.getConf("icbcZLBSMerId");
        String host = devConf.getConf("icbcZLBSUrl");
        // Appended to the host to form the URL, and also used as the head of the signed string.
        String api = "/api/mybank/pay/qrcode/scanned/pay/V2";
        log.info("工行被扫码支付，publicKey：{}，appId：{}，merId：{}，url：{}", publicKey, appId, merId, host);
        // Made before the try so that, whatever fails inside, the polling below queries with the
        // same out_trade_no that was sent, and waiting results carry it back.
        String payRequestSequence = Randoms.getRandomSequence();
        try {
            payReq.setRequestSequence(payRequestSequence);
            LocalDateTime now = LocalDateTime.now();
            // timestamp, trade_date and trade_time all come from one LocalDateTime, so they agree
            // even across a second or midnight boundary.
            String timestamp = now.format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
            String msgId = UUID.randomUUID().toString();
            String tradeDate = now.format(DateTimeFormatter.ofPattern("yyyyMMdd"));
            String tradeTime = now.format(DateTimeFormatter.ofPattern("HHmmss"));
            // The amount goes in cents: 12.34 × 100 = 1234.00, and setScale(0) gives 1234. A fee
            // such as 12.345 makes setScale(0) throw ArithmeticException, which the catch below
            // sends into the query loop. Only qr_code is escaped through toJSONString; the other
            // values are concatenated as they are.
            String biz = "{\"mer_id\":\"" + merId + "\",\"order_amt\":\"" + payReq.getTotalFee().multiply(BigDecimal.valueOf(100)).setScale(0) + "\",\"out_trade_no\":\"" + payRequestSequence + "\",\"qr_code\":" + com.alibaba.fastjson.JSON.toJSONString(payReq.getAuthCode()) + ",\"trade_date\":\"" + tradeDate + "\",\"trade_time\":\"" + tradeTime + "\"}";
            // The signed text is the API path, then '?', then every form field except sign in
            // alphabetical key order as key=value joined by '&', with values unencoded; it must
            // list exactly the fields put into params below.
            String orgContent = api + "?app_id=" + appId + "&biz_content=" + biz + "&charset=UTF-8&format=json&msg_id=" + msgId + "&sign_type=RSA2&timestamp=" + timestamp;
            String sign = sign(privateKey, orgContent);

            HttpRequest request = httpClient.newRequest(host + api)
                    .header("Content-Type", "application/x-www-form-urlencoded").header("charset", "UTF-8");
            Map<String, String> params = new HashMap<>();
            params.put("app_id", appId);
            params.put("biz_content", biz);
            params.put("charset", "UTF-8");
            params.put("format", "json");
            params.put("msg_id", msgId);
            params.put("sign", sign);
            params.put("sign_type", "RSA2");
            params.put("timestamp", timestamp);
            request.parameter(params);

            log.info("工行被扫码支付：{}，请求：{}", host + api, params.toString());
            HttpResponse response = request.post();
            String body = StringHandler.INSTANCE.handle(response);

            log.info("工行被扫码支付：{}，响应：{}", host + api, body);
            com.alibaba.fastjson.JSONObject resObj = com.alibaba.fastjson.JSON.parseObject(body);
            // The signature covers response_biz_content as written in the body; re-serializing the
            // parsed object could change key order or spacing, so rawBizContent cuts the original
            // text out of body.
            String response_biz_content = rawBizContent(body, resObj.get("response_biz_content"));
            // A missing sign field throws NullPointerException here; like a failed check it lands
            // in the catch and leads to polling.
            String resCode = resObj.get("sign").toString();
            if (!verify(response_biz_content, resCode, publicKey)) {
                throw new IllegalStateException("工行被扫码支付响应验签失败");
            }

            ICBCBSPayRes res = resObj.toJavaObject(ICBCBSPayRes.class);
            ICBCBSPayRes.PayResBizContent payResBizContent = res.getResponseBizContent();
            // Return code 0 means the request was accepted; pay_status 1 is paid, 0 is still in
            // progress and drops out of the try into the polling loop, and any other value is a
            // failure with the gateway's message.
            if (StrKit.equals("0", payResBizContent.getReTurnCode())) {
                //交易成功
                if (StrKit.equals("1", payResBizContent.getPayStatus())) {
                    OrderPayVO orderPayVO = buildOrderPayVO(payMode, order, payReq);
                    orderPayVO.setPayReq(payRequestSequence);
                    orderPayVO.setPaySeq(payResBizContent.getOrderId());
                    // The channel code is mapped through Enums.PaymentMethod to both the stored
                    // name and the mapped channel code.
                    orderPayVO.setChanName(Enums.PaymentMethod.fromCode(payResBizContent.getChannel()).getName());
                    orderPayVO.setChanCode(Enums.PaymentMethod.fromCode(payResBizContent.getChannel()).getMappedCode());
                    return paySuccessResult(order, orderPayVO);
                } else if (StrKit.equals("0", payResBizContent.getPayStatus())) {
                    //支付中
                } else {
                    return payFailResult(order, payResBizContent.getReturnMsg());
                }
            } else {
                return payFailResult(order, payResBizContent.getReturnMsg());
            }
        } catch (Exception ex) {
            // Every exception, including a failed signature check, is only logged: the charge may
            // already have gone through, so the outcome is settled by querying.
            log.error("工行被扫码支付异常：", ex);
        }
        //工行支付后，状态未知需要查询订单状态确认，或者网络异常，也需要查询订单状态确认
        int cnetCount = 0;
        // Polls up to retryTimes (20) times. Each pass sleeps delay (1500 ms) both before and
        // after the query, so queries are about 3 s apart and the loop can run about 60 s plus
        // request time. Waiting results keep it going; success or a definite failure returns at
        // once.
        for (int i = 0; i < retryTimes; i++) {
            // cnetCount counts only query calls that threw; after netRetry (3) such failures the
            // next pass stops with status W instead of querying again.
            if (cnetCount >= netRetry) {
                // Status W with the out_trade_no lets this charge be queried later rather than
                // charged again.
                return PayResult.builder().setOrder(order).setStatus("W").setMsg("支付失败，网络请求异常，请重试!").setPayReq(payRequestSequence).build();
            }
            try {
                TimeUnit.MILLISECONDS.sleep(delay);
            } catch (InterruptedException e) {

            }
            try {
                log.debug("第：{} 次查询支付订单：{}的状态", (i + 1), payRequestSequence);
                PayResult payResult = payQuery(payMode, order, payRequestSequence);
                if (payResult.isSuccess()) {
                    return payResult;
                } else {
                    if (!payResult.isWaiting()) {
                        return payResult;
                    }
                }
            } catch (Exception ex) {
                log.error("第：{} 次查询支付订单状态发生异常，忽略异常继续查询", (i + 1));
                cnetCount++;
            }
            try {
                TimeUnit.MILLISECONDS.sleep(delay);
            } catch (InterruptedException e) {

            }
        }
        // All 20 passes still waiting: the result stays W with the out_trade_no.
        return PayResult.builder().setOrder(order).setStatus("W").setMsg("支付失败，网络请求异常，请重试!").setPayReq(payRequestSequence).build();
    }

    /**
     * @param payMode 支付方式
     * @param order   订单
     * @param xPayReq 支付请求流水号
     * @return PayResult
     */
    @Override
    public PayResult payQuery(PayModeVO payMode, OrderVO order, String xPayReq) {
        DevConfVO devConf = Services.getInstance().getDeviceService().getDevConf();
        String privateKey = devConf.getConf("icbcZLBSPrivateKey");
        String publicKey = devConf.getConf("icbcZLBSPublicKey");
        String appId = devConf.getConf("icbcZLBSAppId");
        String merId = devConf.getConf("icbcZLBSMerId");
        String host = devConf.getConf("icbcZLBSUrl");
        // Status endpoint; same signing and form layout as the pay request.
        String api = "/api/mybank/pay/qrcode/scanned/paystatus/V2";
        log.info("工行被扫码支付查询，publicKey：{}，appId：{}，merId：{}，url：{}", publicKey, appId, merId, host);
        try {
            String msgId = UUID.randomUUID().toString();
            LocalDateTime now = LocalDateTime.now();
            String timestamp = now.format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
            String tradeDate = now.format(DateTimeFormatter.ofPattern("yyyyMMdd"));
            // out_trade_no is the sequence pay sent. trade_date comes from this query's clock, so
            // it matches the payment's trade_date only when both fall on the same day.
            String biz = "{\"mer_id\":\"" + merId + "\",\"out_trade_no\":\"" + xPayReq + "\",\"trade_date\":\"" + tradeDate + "\"}";
            String orgContent = api + "?app_id=" + appId + "&biz_content=" + biz + "&charset=UTF-8&format=json&msg_id=" + msgId + "&sign_type=RSA2&timestamp=" + timestamp;
            String sign = sign(privateKey, orgContent);

            HttpRequest request = httpClient.newRequest(host + api)
                    .header("Content-Type", "application/x-www-form-urlencoded").header("charset", "UTF-8");
            Map<String, String> params = new HashMap<>();
            params.put("app_id", appId);
            params.put("biz_content", biz);
            params.put("charset", "UTF-8");
            params.put("format", "json");
            params.put("msg_id", msgId);
            params.put("sign", sign);
            params.put("sign_type", "RSA2");
            params.put("timestamp", timestamp);
            request.parameter(params);

            log.info("工行被扫码支付查询：{}，请求：{}", api, params.toString());
            HttpResponse response = request.post();
            String body = StringHandler.INSTANCE.handle(response);


            log.info("工行被扫码支付查询：{}，响应：{}", api, body);
            com.alibaba.fastjson.JSONObject resObj = com.alibaba.fastjson.JSON.parseObject(body);
            // Same raw-text signature check as in pay: a failure throws and ends in the catch
            // below.
            String response_biz_content = rawBizContent(body, resObj.get("response_biz_content"));
            String resCode = resObj.get("sign").toString();
            if (!verify(response_biz_content, resCode, publicKey)) {
                throw new IllegalStateException("工行被扫码支付查询响应验签失败");
            }

            ICBCBSPayRes res = resObj.toJavaObject(ICBCBSPayRes.class);
            ICBCBSPayRes.PayResBizContent payResBizContent = res.getResponseBizContent();
            if (StrKit.equals("0", payResBizContent.getReTurnCode())) {
                if (StrKit.equals("1", payResBizContent.getPayStatus())) {
                    // total_amt comes back in cents: "1234" / 100 = 12.34. Dividing by 100 always
                    // gives a terminating decimal, so divide needs no rounding mode.
                    BigDecimal payFee = new BigDecimal(payResBizContent.getTotalAmt()).divide(BigDecimal.valueOf(100));
                    // A fresh PayReq carries this pay mode's code and the amount the gateway
                    // reports, so the recorded payment holds what was actually paid.
                    PayReq payReq = new PayReq().setPayCode(payMode.getPayCode()).setTotalFee(payFee);
                    OrderPayVO orderPayVO = buildOrderPayVO(payMode, order, payReq);
                    orderPayVO.setPayReq(xPayReq);
                    orderPayVO.setPaySeq(payResBizContent.getOrderId());
                    orderPayVO.setChanName(Enums.PaymentMethod.fromCode(payResBizContent.getChannel()).getName());
                    orderPayVO.setChanCode(Enums.PaymentMethod.fromCode(payResBizContent.getChannel()).getMappedCode());
                    return paySuccessResult(order, orderPayVO);
                } else if (StrKit.equals("0", payResBizContent.getPayStatus())) {
                    //支付中
                    return PayResult.builder().setPayReq(xPayReq).setStatus("W").setMsg("支付失败，网络请求异常，请重试!").setOrder(order).build();
                }
            } else {
                return payFailResult(order, payResBizContent.getReturnMsg());
            }
        } catch (Exception ex) {
            log.error("工行被扫码支付查询接口异常：", ex);
        }
        // Reached after an exception, or when return code 0 comes with a pay_status other than 0
        // or 1; status W keeps pay's loop polling, and this result carries no out_trade_no.
        return PayResult.builder().setMsg("网络异常请重试!").setStatus("W").setOrder(order).build();
    }

    /**
     * @param payMode   支付方式
     * @param order     订单
     * @param refundReq 退款请求报文
     * @return RefResult
     */
    @Override
    public RefResult refund(PayModeVO payMode, OrderVO order, RefReq refundReq) {
        DevConfVO devConf = Services.getInstance().getDeviceService().getDevConf();
        String privateKey = devConf.getConf("icbcZLBSPrivateKey");
        String publicKey = devConf.getConf("icbcZLBSPublicKey");
        String appId = devConf.getConf("icbcZLBSAppId");
        String merId = devConf.getConf("icbcZLBSMerId");
        String host = devConf.getConf("icbcZLBSUrl");
        String api = "/api/mybank/pay/qrcode/scanned/return/V2";
        log.info("工行被扫码退款，publicKey：{}，appId：{}，merId：{}，url：{}", publicKey, appId, merId, host);
        // reject_no for this attempt only; each refund call makes a new one, so calling refund
        // again asks for another refund rather than resending this one.
        String refundRequestSequence = Randoms.getRandomSequence();
        try {
            String msgId = UUID.randomUUID().toString();
            String timestamp = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
            // Refund amount in cents, as in pay: 5.00 × 100 gives "500".
            String rejectAmt = String.valueOf(refundReq.getRefundFee().multiply(BigDecimal.valueOf(100)).setScale(0));
            // order_id is the gateway order id of the original payment (paySeq), escaped through
            // toJSONString; oper_id is the order's cashier code.
            String biz = "{\"mer_id\":\"" + merId + "\",\"oper_id\":\"" + order.getCasherCode() + "\",\"order_id\":" + com.alibaba.fastjson.JSON.toJSONString(refundReq.getPaySeq()) + ",\"reject_amt\":\"" + rejectAmt + "\",\"reject_no\":\"" + refundRequestSequence + "\"}";
            String orgContent = api + "?app_id=" + appId + "&biz_content=" + biz + "&charset=UTF-8&format=json&msg_id=" + msgId + "&sign_type=RSA2&timestamp=" + timestamp;
            String sign = sign(privateKey, orgContent);

            HttpRequest request = httpClient.newRequest(host + api)
                    .header("Content-Type", "application/x-www-form-urlencoded").header("charset", "UTF-8");
            Map<String, String> params = new HashMap<>();
            params.put("app_id", appId);
            params.put("biz_content", biz);
            params.put("charset", "UTF-8");
            params.put("format", "json");
            params.put("msg_id", msgId);
            params.put("sign", sign);
            params.put("sign_type", "RSA2");
            params.put("timestamp", timestamp);
            request.parameter(params);

            log.info("工行被扫码退款：{}，请求：{}", host + api, params.toString());
            HttpResponse response = request.post();
            String body = StringHandler.INSTANCE.handle(response);


            log.info("工行被扫码退款：{}，响应：{}", host + api, body);
            com.alibaba.fastjson.JSONObject resObj = com.alibaba.fastjson.JSON.parseObject(body);
            String response_biz_content = rawBizContent(body, resObj.get("response_biz_content"));
            String resCode = resObj.get("sign").toString();
            if (!verify(response_biz_content, resCode, publicKey)) {
                throw new IllegalStateException("工行被扫码退款响应验签失败");
            }

            ICBCBSRefundRes res = resObj.toJavaObject(ICBCBSRefundRes.class);
            ICBCBSRefundRes.RefundResBizContent refundResBizContent = res.getResponseBizContent();
            if (StrKit.equals("0", refundResBizContent.getReTurnCode())) {
                //交易成功
                if (StrKit.equals("1", refundResBizContent.getStatus())) {
                    OrderPayVO orderPayVO = buildRefundOrderPayVO(payMode, order, refundReq);
                    orderPayVO.setPayReq(refundRequestSequence);
                    orderPayVO.setPaySeq(refundResBizContent.getOrderId());
                    orderPayVO.setChanName(Enums.PaymentMethod.fromCode(refundResBizContent.getOrderChannel()).getName());
                    orderPayVO.setChanCode(Enums.PaymentMethod.fromCode(refundResBizContent.getOrderChannel()).getMappedCode());
                    return refundSuccessResult(order, orderPayVO);
                } else if (StrKit.equals("0", refundResBizContent.getStatus())) {
                    //退款中
                } else {
                    return refundFailResult(order, refundResBizContent.getReturnMsg());
                }
            } else {
                return refundFailResult(order, refundResBizContent.getReturnMsg());
            }
        } catch (Exception ex) {
            // Any exception is only logged, since the refund may have been accepted; polling
            // settles it.
            log.error("工行被扫码退款异常：", ex);
        }
        //工行退款后，状态未知需要查询订单状态确认，或者网络异常，也需要查询订单状态确认
        int cnetCount = 0;
        // Unlike pay, this loop queries at once and sleeps only after each query, so up to 20
        // queries run delay (1500 ms) apart.
        for (int i = 0; i < retryTimes; i++) {
            if (cnetCount >= netRetry) {
                // The composite "rejectNo-paySeq" is the form refundQuery splits, so a waiting
                // result can be queried later, as revoke does.
                return RefResult.builder().setStatus("W").setMsg("退款失败，网络请求异常，请重试!").setRefReq(refundRequestSequence + '-' + refundReq.getPaySeq()).build();
            }
            try {
                log.debug("第：{} 次查询退款订单：{}的状态", (i + 1), refundRequestSequence + '-' + refundReq.getPaySeq());
                // Queries the reject_no just sent together with the payment's order id.
                RefResult refundResult = refundQuery(payMode, order, refundRequestSequence + '-' + refundReq.getPaySeq());
                if (refundResult.isSuccess()) {
                    return refundResult;
                } else {
                    if (!refundResult.isWaiting()) {
                        return refundResult;
                    }
                }
            } catch (Exception ex) {
                log.error("第：{} 次查询退款订单状态发生异常，忽略异常继续查询", (i + 1));
                cnetCount++;
            }
            try {
                TimeUnit.MILLISECONDS.sleep(delay);
            } catch (InterruptedException e) {

            }
        }
        // After all passes still waiting, the result stays W with the composite request so the
        // refund can be queried later.
        return RefResult.builder().setStatus("W").setMsg("退款失败，网络请求异常，请重试!").setRefReq(refundRequestSequence + '-' + refundReq.getPaySeq()).build();
    }

    /**
     * @param payMode 通过此参数获取支付方式
     * @param req     退款流水号与支付流水号，以"-"连接
     * @param order   更新订单信息
     * @return 退款结果
     */
    @Override
    public RefResult refundQuery(PayModeVO payMode, OrderVO order, String req) {
        DevConfVO devConf = Services.getInstance().getDeviceService().getDevConf();
        String privateKey = devConf.getConf("icbcZLBSPrivateKey");
        String publicKey = devConf.getConf("icbcZLBSPublicKey");
        String appId = devConf.getConf("icbcZLBSAppId");
        String merId = devConf.getConf("icbcZLBSMerId");
        String host = devConf.getConf("icbcZLBSUrl");
        String api = "/api/mybank/pay/qrcode/scanned/returnstatus/V2";
        log.info("工行被扫码退款查询，publicKey：{}，appId：{}，merId：{}，url：{}", publicKey, appId, merId, host);
        try {
            String msgId = UUID.randomUUID().toString();
            String timestamp = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
            // req must be "rejectNo-paySeq" with no '-' inside rejectNo; split keeps only the text
            // between the first and second dash as the pay sequence, and a req with no '-' makes
            // tmp[1] throw, which the catch turns into a waiting result.
            String[] tmp = req.split("-");
            String refundReq = tmp[0];
            String payReq = tmp[1];
            // order_id is escaped through toJSONString; reject_no is concatenated as it is.
            String biz = "{\"mer_id\":\"" + merId + "\",\"order_id\":" + com.alibaba.fastjson.JSON.toJSONString(payReq) + ",\"reject_no\":\"" + refundReq + "\"}";
            String orgContent = api + "?app_id=" + appId + "&biz_content=" + biz + "&charset=UTF-8&format=json&msg_id=" + msgId + "&sign_type=RSA2&timestamp=" + timestamp;
            String sign = sign(privateKey, orgContent);

            HttpRequest request = httpClient.newRequest(host + api)
                    .header("Content-Type", "application/x-www-form-urlencoded").header("charset", "UTF-8");
            Map<String, String> params = new HashMap<>();
            params.put("app_id", appId);
            params.put("biz_content", biz);
            params.put("charset", "UTF-8");
            params.put("format", "json");
            params.put("msg_id", msgId);
            params.put("sign", sign);
            params.put("sign_type", "RSA2");
            params.put("timestamp", timestamp);
            request.parameter(params);

            log.info("工行被扫码退款查询：{}，请求：{}", host + api, params.toString());
            HttpResponse response = request.post();
            String body = StringHandler.INSTANCE.handle(response);


            log.info("工行被扫码退款查询：{}，响应：{}", host + api, body);
            com.alibaba.fastjson.JSONObject resObj = com.alibaba.fastjson.JSON.parseObject(body);
            String response_biz_content = rawBizContent(body, resObj.get("response_biz_content"));
            String resCode = resObj.get("sign").toString();
            if (!verify(response_biz_content, resCode, publicKey)) {
                throw new IllegalStateException("工行被扫码退款查询响应验签失败");
            }

            ICBCBSRefundRes res = resObj.toJavaObject(ICBCBSRefundRes.class);
            ICBCBSRefundRes.RefundResBizContent refundResBizContent = res.getResponseBizContent();
            if (StrKit.equals("0", refundResBizContent.getReTurnCode())) {
                if (StrKit.equals("1", refundResBizContent.getStatus())) {
                    // reject_amt comes back in cents: "500" / 100 = 5.00, an exact division.
                    BigDecimal refundFee = new BigDecimal(refundResBizContent.getRejectAmt()).divide(BigDecimal.valueOf(100));
                    // A fresh RefReq carries this pay mode's code and the refunded amount the
                    // gateway reports.
                    RefReq refund = new RefReq().setPayCode(payMode.getPayCode()).setRefundFee(refundFee);
                    OrderPayVO orderPayVO = buildRefundOrderPayVO(payMode, order, refund);
                    // The recorded request sequence is the reject_no, not the composite string.
                    orderPayVO.setPayReq(refundReq);
                    orderPayVO.setPaySeq(refundResBizContent.getOrderId());
                    orderPayVO.setChanName(Enums.PaymentMethod.fromCode(refundResBizContent.getOrderChannel()).getName());
                    orderPayVO.setChanCode(Enums.PaymentMethod.fromCode(refundResBizContent.getOrderChannel()).getMappedCode());
                    return refundSuccessResult(order, orderPayVO);
                } else if (StrKit.equals("0", refundResBizContent.getStatus())) {
                    //退款中
                    return RefResult.builder().setRefReq(req).setOrderVO(order).setMsg(refundResBizContent.getReturnMsg()).setStatus("W").build();
                }
            } else {
                return refundFailResult(order, refundResBizContent.getReturnMsg());
            }
        } catch (Exception ex) {
            log.error("工行被扫码退款查询接口异常：", ex);
        }
        // Reached after an exception or a return code 0 with an unlisted status; it carries req so
        // it can be queried again, but no order.
        return RefResult.builder().setMsg("网络异常请重试!").setRefReq(req).setStatus("W").build();
    }

    @Override
    public void revoke(PayModeVO payMode, OrderPayVO orderPayVO, OrderVO order) {
        RefReq req = new RefReq();
        // Reverses the whole tender, pay fee plus discount, against the payment's paySeq: 9.50
        // paid with 0.50 discount refunds 10.00.
        BigDecimal refundFee = Calculate.create(orderPayVO.getPayFee()).add(orderPayVO.getDiscFee()).bd();
        req.setRequestSequence(Randoms.getRequestSequence());
        req.setRefundFee(refundFee).setPaySeq(orderPayVO.getPaySeq());
        // transFee holds the paid amount alone, without the discount.
        req.setTransFee(orderPayVO.getPayFee());

        // Every call to refund generates a new reject_no. A retry whose last outcome is still
        // waiting only queries that refund instead of sending a new one.
        RefResult refResult = refund(payMode, order, req);
        try {
            if (!refResult.isSuccess()) {
                // Runs only when the first refund did not succeed; each of up to retryCount passes
                // waits delay first and stops at the first success. With no success the method
                // just ends, since it returns nothing.
                for (int i = 0; i < retryCount; i++) {
                    try {
                        Thread.sleep(delay);
                    } catch (InterruptedException ex) {

                    }
                    try {
                        if (refResult.isWaiting()) {
                            refResult = refundQuery(payMode, order, refResult.getRefReq());
                        } else {
                            refResult = refund(payMode, order, req);
                        }
                    } catch (Exception ex) {
                        // A retry that throws leaves refResult unchanged, so the next pass makes
                        // the same choice between query and new refund.
                        log.error("工行被扫码撤单重试异常(异常静默处理)：", ex);
                    }

                    if (refResult.isSuccess()) {
                        return;
                    }
                }
            }
        } catch (Exception ex) {
            log.error("工行被扫码撤单异常：", ex);
        }
    }

    /**
     * 私钥签名
     *
     * @param key     私钥
     * @param content 待签名内容
     * @return 签名
     * @throws Exception e
     */
    private String sign(String key, String content) throws Exception {
        Signature signer;
        // The key is decoded and a Signature built only when the key text differs from the cached
        // one; otherwise the cached signer is reused.
        if (StrKit.notEquals(cachedPrivateKey, key)) {
            // The key text is Base64 of a PKCS#8 DER private key.
            byte[] privateByte = Base64.getDecoder().decode(key);

            PKCS8EncodedKeySpec keySpec = new PKCS8EncodedKeySpec(privateByte);
            KeyFactory kf = KeyFactory.getInstance("RSA");
            PrivateKey rsaPrivateKey;
            rsaPrivateKey = kf.generatePrivate(keySpec);
            signer = Signature.getInstance("SHA256withRSA");
            signer.initSign(rsaPrivateKey);
            cachedPrivateKey = key;
            // Cached for later calls; after sign() a Signature returns to its initialised state,
            // so the same object can sign fresh content.
            priSignature = signer;
        } else {
            signer = priSignature;
        }
        // Signed over UTF-8 bytes, matching the charset sent in the form.
        signer.update(content.getBytes(StandardCharsets.UTF_8));
        byte[] signedInfo = signer.sign();
        // The Base64 signature becomes the sign form field.
        return Base64.getEncoder().encodeToString(signedInfo);
    }

    /**
     * 公钥验签
     *
     * @param content 待验签内容
     * @param sign    签名
     * @param key     公钥
     * @return 验签结果
     * @throws Exception e
     */
    private boolean verify(String content, String sign, String key) throws Exception {
        Signature sig;
        // As in sign, the key is decoded and a Signature built only when the key text differs from
        // the cached one.
        if (StrKit.notEquals(cachedPublicKey, key)) {
            // The key text is Base64 of an X.509 SubjectPublicKeyInfo DER public key.
            byte[] publicKeyByte = Base64.getDecoder().decode(key);
            X509EncodedKeySpec keySpec = new X509EncodedKeySpec(publicKeyByte);
            KeyFactory kf = KeyFactory.getInstance("RSA");
            PublicKey publicKey = kf.generatePublic(keySpec);
            sig = Signature.getInstance("SHA256withRSA");
            sig.initVerify(publicKey);
            cachedPublicKey = key;
            pubSignature = sig;
        } else {
            sig = pubSignature;
        }
        sig.update(content.getBytes(StandardCharsets.UTF_8));
        // The response's sign field is Base64; a mismatch returns false, which each caller turns
        // into an exception. verify() also resets sig, so the cached object can check the next
        // response.
        return sig.verify(Base64.getDecoder().decode(sign));
    }

    /**
     * Returns the response_biz_content object exactly as it appears in the body text.
     */
    private static String rawBizContent(String body, Object value) {
        // A non-object value is returned as its own text; a missing field gives null, whose
        // toString throws NullPointerException into the caller's catch.
        if (!(value instanceof com.alibaba.fastjson.JSONObject)) {
            return value.toString();
        }
        // Starts at the first '{' after the field name. Example: for
        // {"response_biz_content":{"a":"x}"},"sign":"s"} it returns {"a":"x}"}, because the '}'
        // inside the quoted string is skipped while inStr is set.
        int start = body.indexOf('{', body.indexOf("\"response_biz_content\""));
        int depth = 0;
        boolean inStr = false;
        // j >= 0 covers a start of -1 when no '{' follows; the loop then does not run and the
        // parsed value's text is used.
        for (int j = start; j >= 0 && j < body.length(); j++) {
            char c = body.charAt(j);
            if (inStr) {
                if (c == '\\') {
                    // Skips the escaped character, so a \" inside a string does not end it.
                    j++;
                } else if (c == '"') {
                    inStr = false;
                }
            } else if (c == '"') {
                inStr = true;
            } else if (c == '{') {
                depth++;
            } else if (c == '}' && --depth == 0) {
                return body.substring(start, j + 1);
            }
        }
        // Text with unbalanced braces falls back to the parsed object's own serialization.
        return value.toString();
    }
}
