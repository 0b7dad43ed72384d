/*
 * Connects the POS payment flow to a remote cashier API. pay logs a member in by scanned code, or
 * reuses an earlier login carried in the request remark, then compares the member's voucher
 * balance with the amount due and either creates and polls an order through actulPay or returns a
 * wait result. Every remote call goes through getResponse, which builds date, nonce and host
 * headers, signs them with the body through Signer, sends them via HyshApi and returns an empty
 * string on any error. payQuery resumes a waiting payment from a token|amount|code string, while
 * refund, revoke and the SMS and mobile login helpers each post one request and treat code 200 as
 * success.
 */
package com.zaldarel.szpos.services.paysvc.allpay.trdpay.sdk.hysh;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;
import com.zaldarel.szpos.data.vo.DevConfVO;
import com.zaldarel.szpos.data.vo.OrderPayVO;
import com.zaldarel.szpos.data.vo.OrderVO;
import com.zaldarel.szpos.data.vo.PayModeVO;
import com.zaldarel.szpos.services.Services;
import com.zaldarel.szpos.services.paysvc.AbstractPayMode;
import com.zaldarel.szpos.services.paysvc.allpay.trdpay.sdk.hysh.sdk.HyshApi;
import com.zaldarel.szpos.services.paysvc.allpay.trdpay.sdk.hysh.sdk.ProdDetails;
import com.zaldarel.szpos.services.paysvc.allpay.trdpay.sdk.hysh.sdk.Signer;
import com.zaldarel.szpos.services.paysvc.obj.PayReq;
import com.zaldarel.szpos.services.paysvc.obj.PayResult;
import com.zaldarel.szpos.services.paysvc.obj.RefReq;
import com.zaldarel.szpos.services.paysvc.obj.RefResult;
import com.zaldarel.szpos.utils.StrKit;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.UUID;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class HyshPayMode extends AbstractPayMode {
    private final static Logger log = LoggerFactory.getLogger(HyshPayMode.class);

    /**
     * Pause in milliseconds between status polls in actulPay; with retryTimes at 6 this gives up
     * to 30 s of sleeping, the same span as the order's auto_closed_at.
     */
    private long delay = 5 * 1000;
    /**
     * Number of status queries actulPay makes before it cancels the order.
     */
    private int retryTimes = 6;


    @Override
    public PayResult pay(PayModeVO payMode, OrderVO order, PayReq payReq) {
        DevConfVO devConfVO = Services.getInstance().getDeviceService().getDevConf();
        // The app id comes from device config, while gateway and private key come from the pay
        // mode, so both sources must be set for any request to work.
        String appId = devConfVO.getConf("hysh_appid");
        if (StrKit.isEmpty(appId)) {
            return PayResult.builder().setOrder(order).setStatus("F").setMsg("商户AppId不能为空!").build();
        }
        String gateWay = payMode.getParam("gateWay");
        String privateKey = payMode.getParam("privateKey");
        String passwd = payReq.getPassWord();
        // A non-empty password skips the login request: the remark is parsed instead, and it must
        // carry the same left_coupon_amount and token keys that the loginByCode data below
        // carries.
        if (passwd!=null && !passwd.equals("")){
            HashMap<String, Object> responseMap = JSON.parseObject(payReq.getRemark(), LinkedHashMap.class, Feature.OrderedField);
            String coupon = responseMap.get("left_coupon_amount").toString();
            BigDecimal payAmount = new BigDecimal(coupon);
            // Example: a balance of -3.50 becomes 0, so with a total fee of 20.00 the check below
            // fails and a wait result is returned.
            if ((payAmount.compareTo(BigDecimal.ZERO) < 0)) {
                payAmount = BigDecimal.ZERO;  // 抵用券金额为负数时改为0
            }

            String token = responseMap.get("token").toString();
            // When the balance covers the total, the whole total fee is sent as voucher amount and
            // an empty authCode, so actulPay adds no payment_code.
            if ((payAmount.compareTo(payReq.getTotalFee()) >= 0)) {
                return actulPay(payMode, order, payReq, appId, gateWay, privateKey, token, payReq.getTotalFee(), "");
            }
            // Short balance: the token and the usable amount go into the wait result; payQuery
            // later takes these two values plus a scanned code in its pipe-separated parameter.
            return payWaitResult(order, "抵用券金额不足", token, payAmount);
        }
        JSONObject reqeustJson = new JSONObject();
        // The scanned auth code is the member login code here, not a payment code.
        reqeustJson.put("code", payReq.getAuthCode());

        String requestUrl = gateWay + "/cashierApi/user/loginByCode";
        String response = getResponse(JSON.toJSONString(reqeustJson), "POST", privateKey, requestUrl, appId, "post");
        // getResponse returns an empty string on failure, so this brace check sends both network
        // errors and non-JSON replies to the final failure result.
        if (response.contains("{") && response.contains("}")) {
            HashMap<String, Object> responseMap = JSON.parseObject(response, LinkedHashMap.class, Feature.OrderedField);
            String code = responseMap.get("code").toString();
            String message = responseMap.get("message").toString();
            if (code.equals("200")) {
                // data is turned back into a JSON string and parsed again to read its fields.
                String data = responseMap.get("data").toString();
                if (data.contains("{") && data.contains("}")) {
                    HashMap<String, Object> dataMap = JSON.parseObject(data, LinkedHashMap.class, Feature.OrderedField);
                    String coupon = dataMap.get("left_coupon_amount").toString();
                    BigDecimal payAmount = new BigDecimal(coupon);
                    if ((payAmount.compareTo(BigDecimal.ZERO) < 0)) {
                        payAmount = BigDecimal.ZERO;  // 抵用券金额为负数时改为0
                    }

                    String token = dataMap.get("token").toString();
                    if ((payAmount.compareTo(payReq.getTotalFee()) >= 0)) {
                        return actulPay(payMode, order, payReq, appId, gateWay, privateKey, token, payReq.getTotalFee(), "");
                    }
                    return payWaitResult(order, "抵用券金额不足", token, payAmount);
                }
                return payFailResult(order, "会员查询返回数据错误："+data);
            }
            return payFailResult(order, "会员查询失败:"+message);
        }
        return payFailResult(order, "会员查询失败");

    }



    /**
     * Creates the order remotely, then polls its status by sn until it reports 100 or the retries
     * run out, in which case it cancels the order. payAmount is sent as voucher_amount, while
     * order_amount always comes from payReq's total fee; a non-empty authCode adds payment_code.
     */
    public PayResult actulPay(PayModeVO payMode, OrderVO order, PayReq payReq, String appId, String gateWay, String privateKey,
                              String token, BigDecimal payAmount, String authCode) {

        DevConfVO devConfVO = Services.getInstance().getDeviceService().getDevConf();
        // Example: org code A01 and POS number 3 give cashier id A01-3.
        String cashierId = order.getOrgCode() + "-" + order.getPosNo();
        String latitude = devConfVO.getConf("hysh_latitude");
        String longitude = devConfVO.getConf("hysh_longitude");
        // The goods list is the goodsDetail array taken from the JSON string that ProdDetails
        // builds from the order.
        String prodDetailstr = ProdDetails.fromOrder(order);
        JSONObject jb = JSON.parseObject(prodDetailstr);
        JSONArray goodsDetail = jb.getJSONArray("goodsDetail");
        // Epoch seconds 30 s from now, matching the retry and delay budget of the polling loop
        // below.
        long closeTime = Instant.now().plusSeconds(30).getEpochSecond();
        JSONObject jobj = new JSONObject();
        jobj.put("user_token", token);
        // Rounding is DOWN to two places, so 12.349 is sent as 12.34 and 12.5 as 12.50.
        jobj.put("order_amount", payReq.getTotalFee().setScale(2, RoundingMode.DOWN).toString());
        jobj.put("voucher_amount", payAmount.setScale(2, RoundingMode.DOWN).toString());
        jobj.put("cashier_id", cashierId);
        jobj.put("auto_closed_at", closeTime);
        jobj.put("goods", goodsDetail);

        // authCode must not be null here; pay passes an empty string and payQuery passes the
        // scanned code.
        if (!authCode.equals("")) {
            jobj.put("payment_code", authCode);
        }

        JSONObject jobj2 = new JSONObject();
        jobj2.put("latitude", latitude);
        jobj2.put("longitude", longitude);
        jobj.put("cashier_risk_check_data", jobj2);

        String requestUrl = gateWay + "/cashierApi/order/backupCreate";
        try {
            String response = getResponse(JSON.toJSONString(jobj), "POST", privateKey, requestUrl, appId, "post");
            if (response.contains("{") && response.contains("}")) {
                HashMap<String, Object> responseMap = JSON.parseObject(response, LinkedHashMap.class, Feature.OrderedField);
                String code = responseMap.get("code").toString();
                String message = responseMap.get("message").toString();

                if (code.equals("200")) {
                    HashMap<String, Object> responseObj = JSON.parseObject(responseMap.get("data").toString(), LinkedHashMap.class, Feature.OrderedField);
                    // sn identifies the remote order for both the status query and the cancel
                    // request.
                    String sn = responseObj.get("sn").toString();

                    // 轮询订单状态, 超过重试次数则取消订单
                    for (int i=0; i < retryTimes; i++) {
                        // actualQuery returns an empty string on any error, which falls to the
                        // sleep branch, so failed queries use up retries like unfinished ones.
                        String authRet = actualQuery(sn, privateKey, gateWay, appId);
                        if (authRet.equals("100")) {
                            OrderPayVO orderPayVO = buildOrderPayVO(payMode, order, payReq, BigDecimal.ZERO, null);
                            // sn is stored as both request and sequence number; revoke later reads
                            // the sequence number back as the sn to cancel.
                            orderPayVO.setPayReq(sn);
                            orderPayVO.setPaySeq(sn);
                            orderPayVO.setAuthCode(payReq.getAuthCode());
                            orderPayVO.setRemark("");
                            return paySuccessResult(order, orderPayVO);
                        } else if (authRet.equals("100")) {
                            actualRevoke(sn, privateKey, gateWay, appId);
                            return payFailResult(order, "支付失败");
                        } else {
                            try {
                                Thread.sleep(delay);
                            } catch (InterruptedException e) {
                            }
                        }
                    }
                    // Retries exhausted without status 100: the order is cancelled before failing,
                    // so it is not left open remotely.
                    actualRevoke(sn, privateKey, gateWay, appId);
                    return payFailResult(order, "支付失败");

                } else return payFailResult(order, message);

            } else throw new Exception("返回报文错误");
        } catch (Exception e) {
            // This also catches the exception thrown for a non-JSON reply, and its message becomes
            // the failure text.
            log.error("处理惠缘生活发生异常：{}", e.getMessage());
            return payFailResult(order, e.getMessage());
        }
    }


    /**
     * Signs and sends one request. methode becomes the uppercase verb used in signing, while
     * actionType goes unchanged to HyshApi.execute; the same xdate and xnonce values go into the
     * signed headers and into execute, so they must not be regenerated between the two.
     */
    public String getResponse(String body, String methode, String privateKey, String requestUrl, String appId, String actionType) {
        String xdate = ZonedDateTime.now().format(DateTimeFormatter.RFC_1123_DATE_TIME);
        String xnonce = UUID.randomUUID().toString();

        String action = methode.toUpperCase();
        try {
            URL url = new URL(requestUrl);
            // The query string is kept in the signed path, so for actualQuery the path includes
            // ?sn= and the order number.
            String path = url.getPath() + (url.getQuery() == null ? "" : "?" + url.getQuery());
            // getPort returns -1 when the URL has no explicit port, and the host is then signed
            // without one.
            String host = url.getHost() + (url.getPort() == -1 ? "" : ":" + url.getPort());

            HashMap<String, String> headers = new HashMap<>();
            // 这一部分是非body内容
            headers.putIfAbsent("X-App-Id", appId);
            headers.putIfAbsent("X-Date", xdate);
            headers.putIfAbsent("X-Nonce", xnonce);
            headers.put("Host", host);
            headers.put("Accept", "*/*");
            // Content headers are added only for a non-empty body; actualQuery sends an empty GET
            // body, so its signature covers no content headers.
            if (!StrKit.isEmpty(body) && !body.equals("")) {
                headers.put("Content-Type", "application/json");
                // Length counts UTF-8 bytes, not characters, so each Chinese character in the body
                // adds 3.
                headers.put("Content-Length", String.valueOf(body.getBytes(StandardCharsets.UTF_8).length));
            }

            String signature = Signer.sign(action, path, headers, body, privateKey);

            HyshApi api = HyshApi.newHyshApi();
            return api.execute(body, requestUrl, appId, xdate, xnonce, signature, actionType);

        } catch (Exception e) {
            log.error("处理惠缘生活发生异常：{}", e.getMessage());
        }
        // Any failure, including a bad URL or a signing error, ends here with an empty string
        // after logging.
        return "";

    }


    /**
     * Returns the remote order status, or an empty string when the reply is not JSON, the code is
     * not 200, or an exception occurs; each of these is only logged.
     */
    public String actualQuery(String sn, String privateKey, String gateWay, String appId) {

        String ret = "";
        // The sn travels in the query string, and the body stays empty.
        String requestUrl = gateWay + "/cashierApi/order/get" + "?sn=" + sn;
        try {
            String response = getResponse("", "GET", privateKey, requestUrl, appId, "get");
            if (response.contains("{") && response.contains("}")) {
                HashMap<String, Object> responseMap = JSON.parseObject(response, LinkedHashMap.class, Feature.OrderedField);
                String code = responseMap.get("code").toString();
                String message = responseMap.get("message").toString();
                if (code.equals("200")) {
                    HashMap<String, Object> responseObj = JSON.parseObject(responseMap.get("data").toString(), LinkedHashMap.class, Feature.OrderedField);
                    String status = responseObj.get("status").toString();
                    ret = status;
                } else throw new Exception(message);
            } else throw new Exception("返回报文错误：" + response);
        } catch (Exception e) {
            log.error(e.getMessage());
        }
        return ret;
    }

    /**
     * Finishes a payment left waiting. quireParam is token|amount|code, so tok|15.00|8888 gives
     * token tok, voucher amount 15.00 and payment code 8888.
     */
    @Override
    public PayResult payQuery(PayModeVO payMode, OrderVO order, String quireParam) {

        DevConfVO devConfVO = Services.getInstance().getDeviceService().getDevConf();
        String appId = devConfVO.getConf("hysh_appid");
        if (StrKit.isEmpty(appId)) {
            return PayResult.builder().setOrder(order).setStatus("F").setMsg("商户AppId不能为空!").build();
        }
        String gateWay = payMode.getParam("gateWay");
        String privateKey = payMode.getParam("privateKey");
        // The pipe is escaped because split takes a regular expression.
        String[] param = quireParam.split("\\|");
        // split drops trailing empty strings, so tok|15.00| yields only two parts and fails here.
        if (param.length < 3) {
            log.error("支付失败：参数不正确" + quireParam);
            return payFailResult(order, "支付失败：参数不正确");
        }
        String token = param[0];
        // A non-numeric amount makes this constructor throw NumberFormatException.
        BigDecimal payAmount = new BigDecimal(param[1]);
        String authCode = param[2];
        if (StrKit.isEmpty(authCode) || authCode == "") {
            return payFailResult(order, "支付失败, 没有扫入支付码");
        }

        // A fresh request is built from the order's amount due, and the auth code is set so
        // actulPay records it on success.
        PayReq payReq = new PayReq();
        payReq.setTotalFee(order.getNeedPay());
        payReq.setRemark("hysh_code_pay");
        payReq.setAuthCode(authCode);

        return actulPay(payMode, order, payReq, appId, gateWay, privateKey, token, payAmount, authCode);

    }

    /**
     * Posts a refund for the order whose sn actulPay stored as the sequence number, with the
     * amount rounded down to two places and the return goods taken from the rtnDetail array.
     */
    @Override
    public RefResult refund(PayModeVO payMode, OrderVO order, RefReq refReq) {
        DevConfVO devConfVO = Services.getInstance().getDeviceService().getDevConf();
        String appId = devConfVO.getConf("hysh_appid");
        if (StrKit.isEmpty(appId)) {
            return refundFailResult(order, "商户APP_ID不能为空!");
        }
        String gateWay = payMode.getParam("gateWay");
        String privateKey = payMode.getParam("privateKey");

        String prodDetailstr = ProdDetails.rtnfromOrder(order);
        JSONObject jb = JSON.parseObject(prodDetailstr);
        JSONArray rtnDetail = jb.getJSONArray("rtnDetail");

        JSONObject jobj = new JSONObject();
        jobj.put("order_sn", refReq.getPaySeq());
        jobj.put("refund_amount", refReq.getRefundFee().setScale(2, RoundingMode.DOWN).toString());
        // A new UUID is made on each call, so a repeated refund sends a different session token.
        UUID sessionToken = UUID.randomUUID();
        jobj.put("session_token", sessionToken);
        jobj.put("goods", rtnDetail);

        String requestUrl = gateWay + "/cashierApi/order/refund";
        try {
            String response = getResponse(JSON.toJSONString(jobj), "POST", privateKey, requestUrl, appId, "post");
            if (response.contains("{") && response.contains("}")) {
                HashMap<String, Object> responseMap = JSON.parseObject(response, LinkedHashMap.class, Feature.OrderedField);
                String code = responseMap.get("code").toString();
                String message = responseMap.get("message").toString();

                if (code.equals("200")) {
                    HashMap<String, Object> responseObj = JSON.parseObject(responseMap.get("data").toString(), LinkedHashMap.class, Feature.OrderedField);

                    // The refund record reuses the original sequence number for both request and
                    // sequence fields.
                    OrderPayVO orderPayVO = buildRefundOrderPayVO(payMode, order, refReq);
                    orderPayVO.setPayReq(refReq.getPaySeq());
                    orderPayVO.setPaySeq(refReq.getPaySeq());
                    return refundSuccessResult(order, orderPayVO);
                } else return refundFailResult(order, message);
            } else throw new Exception("返回报文错误");
        } catch (Exception e) {
            log.error("处理惠缘生活发生异常：{}", e.getMessage());
            return refundFailResult(order, e.getMessage());
        }
    }

    @Override
    public RefResult refundQuery(PayModeVO payMode, OrderVO order, String quireParam) {
        // Returns null for every call.
        return null;
    }

    /**
     * Cancels a recorded payment using its sequence number, which actulPay set to the remote sn;
     * failures are only logged.
     */
    @Override
    public void revoke(PayModeVO payMode, OrderPayVO orderPayVO, OrderVO order) {
        DevConfVO devConfVO = Services.getInstance().getDeviceService().getDevConf();
        String appId = devConfVO.getConf("hysh_appid");
        if (StrKit.isEmpty(appId)) {
            log.error("处理惠缘生活发生异常：{}", "商户APP_ID不能为空!");
            return;
        }
        String gateWay = payMode.getParam("gateWay");
        String privateKey = payMode.getParam("privateKey");
        actualRevoke(orderPayVO.getPaySeq(), privateKey, gateWay, appId);
    }


    /**
     * Posts the sn to the cancel endpoint and only logs the outcome, so callers cannot tell
     * whether the cancel succeeded. actulPay calls it when polling ends and revoke calls it for
     * recorded payments.
     */
    public void actualRevoke(String sn, String privateKey, String gateWay, String appId) {

        String requestUrl = gateWay + "/cashierApi/order/cancel";
        try {
            JSONObject jobj = new JSONObject();
            jobj.put("sn", sn);
            String response = getResponse(JSON.toJSONString(jobj), "POST", privateKey, requestUrl, appId, "post");
            if (response.contains("{") && response.contains("}")) {
                HashMap<String, Object> responseMap = JSON.parseObject(response, LinkedHashMap.class, Feature.OrderedField);
                String code = responseMap.get("code").toString();
                String message = responseMap.get("message").toString();
                if (code.equals("200")) {
                    log.info("订单取消状态成功");
                } else throw new Exception(message);
            } else throw new Exception("返回报文错误：" + response);
        } catch (Exception e) {
            log.error(e.getMessage());
        }
    }

    /**
     * Returns an empty string on success and otherwise an error text: the server message, the
     * failure text, or a fixed message when the app id is missing.
     */
    public String sendSMSCode(PayModeVO payMode, String mobileNo) {
        DevConfVO devConfVO = Services.getInstance().getDeviceService().getDevConf();
        String appId = devConfVO.getConf("hysh_appid");
        if (StrKit.isEmpty(appId)) {
            log.error("处理惠缘生活发生异常：{}", "商户APP_ID不能为空!");
            return "支付方式配置参数不能为空";
        }
        String gateWay = payMode.getParam("gateWay");
        String privateKey = payMode.getParam("privateKey");

        String requestUrl = gateWay + "/cashierApi/user/sendSMSCode";
        try {
            JSONObject jobj = new JSONObject();
            jobj.put("mobile", mobileNo);
            String response = getResponse(JSON.toJSONString(jobj), "POST", privateKey, requestUrl, appId, "post");
            if (response.contains("{") && response.contains("}")) {
                HashMap<String, Object> responseMap = JSON.parseObject(response, LinkedHashMap.class, Feature.OrderedField);
                String code = responseMap.get("code").toString();
                String message = responseMap.get("message").toString();
                if (code.equals("200")) {
                    log.info("发送短信成功");
                } else throw new Exception(message);
            } else throw new Exception("返回报文错误：" + response);
        } catch (Exception e) {
            log.error(e.getMessage());
            return e.getMessage();
        }
        return "";
    }


    /**
     * Logs a member in by mobile number and SMS code and returns the response data as a JSON
     * string on code 200. Any other outcome returns an empty string, and a non-200 code is not
     * logged.
     */
    public String getMobileAccount(PayModeVO payMode, String phoneNo, String authNo) {
        DevConfVO devConfVO = Services.getInstance().getDeviceService().getDevConf();
        String appId = devConfVO.getConf("hysh_appid");
        if (StrKit.isEmpty(appId)) {
            log.error("处理惠缘生活发生异常：{}", "商户APP_ID不能为空!");
            return "";
        }

        String gateWay = payMode.getParam("gateWay");
        String privateKey = payMode.getParam("privateKey");

        JSONObject jobj = new JSONObject();
        jobj.put("mobile", phoneNo);
        jobj.put("sms_code", authNo);
        String requestUrl = gateWay + "/cashierApi/user/loginByMobile";
        try {
            String response = getResponse(JSON.toJSONString(jobj), "POST", privateKey, requestUrl, appId, "post");
            if (response.contains("{") && response.contains("}")) {
                HashMap<String, Object> responseMap = JSON.parseObject(response, LinkedHashMap.class, Feature.OrderedField);
                String code = responseMap.get("code").toString();
                String message = responseMap.get("message").toString();
                if (code.equals("200")) {
                    return responseMap.get("data").toString();
                }
            }
        } catch (Exception e) {
            log.error(e.getMessage());
        }
        return "";
    }
}
