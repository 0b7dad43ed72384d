/*
 * Runs payments and refunds against a remote gateway. pay sends a signed scan-by-merchant request
 * and, when the reply is pending, polls the trade query until it succeeds, fails or runs out of
 * retries; refunds go to the refund endpoint and are handled the same way. Each request carries
 * agetId, custId, a yyyyMMddHHmmss timestamp and version 1.0.0, plus a sign. The sign comes from
 * passing the SHA-256 of the key=value string, in sorted key order, to RSAUtil.encrypt with the
 * publicKey parameter. Reply code 000000 means success, 222222 means in progress, and any other
 * code is a rejection. queryPay serves both polling loops and the payQuery and refundQuery entry
 * points.
 */
package com.zaldarel.szpos.services.paysvc.allpay.trdpay.sdk.yyf;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;
import com.zaldarel.szpos.data.vo.DevConfVO;
import com.zaldarel.szpos.data.vo.OrderPayVO;
import com.zaldarel.szpos.data.vo.OrderVO;
import com.zaldarel.szpos.data.vo.PayModeVO;
import com.zaldarel.szpos.services.Services;
import com.zaldarel.szpos.services.paysvc.AbstractPayMode;
import com.zaldarel.szpos.services.paysvc.allpay.tq.sdk.ResQry;
import com.zaldarel.szpos.services.paysvc.allpay.trdpay.sdk.yyf.sdk.RSAUtil;
import com.zaldarel.szpos.services.paysvc.allpay.trdpay.sdk.yyf.sdk.SHA256;
import com.zaldarel.szpos.services.paysvc.allpay.trdpay.sdk.yyf.sdk.YyfApi;
import com.zaldarel.szpos.services.paysvc.obj.PayReq;
import com.zaldarel.szpos.services.paysvc.obj.PayResult;
import com.zaldarel.szpos.services.paysvc.obj.RefReq;
import com.zaldarel.szpos.services.paysvc.obj.RefResult;
import com.zaldarel.szpos.utils.Randoms;
import com.zaldarel.szpos.utils.StrKit;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Objects;
import java.util.TreeMap;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Credentials come from the device config keys yyf_custid and yyf_agetid; the gateway URL and key
 * come from the pay mode's gateWay and publicKey parameters. A blank custid or agetid ends pay,
 * payQuery, refund and refundQuery before any request is sent.
 */
public class YyfPayMode extends AbstractPayMode {

    private static final Logger log = LoggerFactory.getLogger(YyfPayMode.class);

    /**
     * Pause in milliseconds between polling rounds, shared by pay and doExcuteRtn.
     */
    private long delay = 5000;
    /**
     * Maximum number of status queries in each polling loop of pay and doExcuteRtn; an order still
     * pending after the last query is reported as failed.
     */
    private int retryTimes = 12;

    @Override
    public PayResult pay(PayModeVO payMode, OrderVO order, PayReq req) {
        // The same value is sent as orderNo and later used for polling, so the status query finds
        // this payment; a blank request sequence is replaced by a random one.
        String outRequestNo = StrKit.isEmpty(req.getRequestSequence()) ? Randoms.getRequestSequence() : req.getRequestSequence();
        DevConfVO devConfVO = Services.getInstance().getDeviceService().getDevConf();
        String custid = devConfVO.getConf("yyf_custid");
        if (StrKit.isEmpty(custid)) {
            return PayResult.builder().setOrder(order).setStatus("F").setMsg("商户号不能为空!").build();
        }
        String agetId = devConfVO.getConf("yyf_agetid");
        if (StrKit.isEmpty(agetId)) {
            return PayResult.builder().setOrder(order).setStatus("F").setMsg("机构号不能为空!").build();
        }
        String subject = devConfVO.getConf("yyf_subject");
        if (StrKit.isEmpty(subject)) {
            // Fallback title built from org code and POS number: orgCode S01 and posNo 03 give
            // S01-03 followed by the suffix.
            subject = order.getOrgCode() + "-" + order.getPosNo() + "支付";
        }
        String latitude = devConfVO.getConf("yyf_latitude");
        String longitude = devConfVO.getConf("yyf_longitude");
        String runPY = payMode.getParam("publicKey");
        String runGateWay = payMode.getParam("gateWay");

        String timeStamp = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss"));
        // TreeMap keeps the keys sorted, so the signing loop below lists them in sorted order, the
        // same layout the hand-built query and refund strings use.
        TreeMap<String, String> params = new TreeMap<String, String>();
        params.put("agetId", agetId);
        params.put("code", req.getAuthCode());
        params.put("custId", custid);
        params.put("driveNo", order.getPosNo());
        // Coordinates are added only when configured; otherwise they are absent from both the
        // signed string and the JSON body.
        if (!StrKit.isEmpty(latitude)) {
            params.put("latitude", latitude);
        }
        if(!StrKit.isEmpty(longitude)){
            params.put("longitude", longitude);
        }
        params.put("driveNo", order.getCasherCode());
        params.put("orderNo", outRequestNo);
        params.put("timeStamp", timeStamp);
        params.put("title", subject);
        params.put("tradingIp", "127.0.0.1");
        // Amount in cents as an integer string: 12.345 rounds HALF_UP to 12.35, times 100 gives
        // 1235.00, and intValue yields 1235.
        params.put("txamt", Integer.toString(req.getTotalFee().setScale(2, RoundingMode.HALF_UP).multiply(BigDecimal.valueOf(100)).intValue()));
        params.put("type", "C");
        params.put("version", "1.0.0");

        // sorted key=value pairs joined with '&' form the string to sign
        StringBuilder hssb = new StringBuilder();
        for (String s : params.keySet()) {
            hssb.append(s).append("=").append(params.get(s)).append("&");
        }
        // Drops the trailing '&' left by the loop.
        String string = hssb.substring(0, hssb.lastIndexOf("&"));
        log.info("拼接的待签名串：{}", string);
        String sign = RSAUtil.encrypt(runPY, SHA256.getSHA256(string));
        // sign is added only after the string is built, so it is sent in the body but is not part
        // of what it signs.
        params.put("sign", sign);

        String s = JSONObject.toJSONString(params);
        try {
            String reS = YyfApi.newYyfApi().execute(s, runGateWay + "/yyfsevr/order/scanByMerchant");
            boolean isqry = false;
            // A reply without braces is not parsed and isqry stays false, so the method skips
            // polling and returns the final failure.
            if(reS.contains("{") && reS.contains("}")){
                isqry = true;
                HashMap o = JSON.parseObject(reS, LinkedHashMap.class, Feature.OrderedField);
                // 000000 with an object in data is an immediate success carrying the gateway's
                // torderNo. 000000 without such an object, or 222222, falls through to polling.
                // Any other code fails at once with the gateway's msg.
                if("000000".equals(o.get("code"))){
                    String s1 = o.get("data").toString();
                    if(s1.contains("{") && s1.contains("}")){
                        HashMap storeObject = JSON.parseObject(s1, LinkedHashMap.class, Feature.OrderedField);
                        BigDecimal payFee = BigDecimal.ZERO;
                        OrderPayVO orderPay = buildOrderPayVO(payMode, order, req, payFee, null);
                        orderPay.setPayReq(outRequestNo);
                        orderPay.setPaySeq(storeObject.get("torderNo").toString());
                        orderPay.setAuthCode(req.getAuthCode());
                        return paySuccessResult(order, orderPay);
                    }
                } else if(!"222222".equals(o.get("code"))){
                    return payFailResult(order, o.get("msg").toString());
                }
            }

            if(isqry){
                // Polls up to retryTimes times with delay between rounds, about 12 × 5 s = 60 s at
                // most with the defaults. resCode 0 (paid) or -1 (failed) leaves the loop early.
                for (int i = 0; i < retryTimes; i++){
                    // Each round sends a fresh query with a new timestamp for the same
                    // outRequestNo; resCode 1 means still pending and leads to the sleep below.
                    ResQry resQry = queryPay(runGateWay, agetId, outRequestNo, custid, runPY, "PAY");
                    if(resQry.resCode == 0){
                        BigDecimal payFee = BigDecimal.ZERO;
                        OrderPayVO orderPay = buildOrderPayVO(payMode, order, req, payFee, null);
                        orderPay.setPayReq(outRequestNo);
                        orderPay.setPaySeq(resQry.trdOrdNo);
                        orderPay.setAuthCode(req.getAuthCode());
                        return paySuccessResult(order, orderPay);
                    } else if(resQry.resCode == -1){
                        return payFailResult(order, resQry.msg);
                    }
                    try {
                        Thread.sleep(delay);
                    } catch (InterruptedException e) {
                    }
                }
            }
            return payFailResult(order, "支付失败");
        } catch (Exception e) {
            log.error("处理邮驿付支付发生异常：{}", e.getMessage());
            return payFailResult(order, e.getMessage());
        }
    }

    /**
     * Queries one order by orderNo and maps the reply to ResQry.resCode. 0 means found, with the
     * order number and amount filled in; 1 means still pending or a reply that is not JSON; -1
     * means rejected or an exception. type REF selects the refund query endpoint, and any other
     * value uses the trade query. PAY reads torderNo and txamt, while any other type reads orderNo
     * and refundAmt.
     */
    public ResQry queryPay(String runGateWay, String agetId, String orderNo, String custid, String runPY, String type){
        ResQry resQry = new ResQry();
        String timeStamp = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss"));
        // The signed string is written out by hand with its keys in sorted order, matching the
        // layout the pay request gets from its TreeMap.
        String qrysign = RSAUtil.encrypt(runPY, SHA256.getSHA256("agetId="+agetId+"&custId="+custid+"&orderNo="+orderNo+"&timeStamp="+timeStamp+"&version=1.0.0"));
        JSONObject storeObject = new JSONObject();
        storeObject.put("agetId", agetId);
        storeObject.put("custId", custid);
        storeObject.put("orderNo", orderNo);
        storeObject.put("timeStamp", timeStamp);
        storeObject.put("version", "1.0.0");
        storeObject.put("sign", qrysign);

        try {
            String s = JSONObject.toJSONString(storeObject);
            String url = runGateWay + "/yyfsevr/order/tradeQuery";
            if("REF".equals(type)){
                url = runGateWay + "/yyfsevr/order/refundQuery";
            }
            String reS = YyfApi.newYyfApi().execute(s, url);
            if(reS.contains("{") && reS.contains("}")){
                HashMap o = JSON.parseObject(reS, LinkedHashMap.class, Feature.OrderedField);
                if("000000".equals(o.get("code"))){
                    String s1 = o.get("data").toString();
                    if(s1.contains("{") && s1.contains("}")){
                        HashMap storeObject1 = JSON.parseObject(s1, LinkedHashMap.class, Feature.OrderedField);
                        if("PAY".equals(type)){
                            resQry.resCode = 0;
                            resQry.trdOrdNo = storeObject1.get("torderNo").toString();
                            // Cents back to a decimal amount: txamt 1235 divides to 12.35.
                            // Dividing by 100 always terminates, so no rounding mode is needed.
                            resQry.payFee = new BigDecimal(storeObject1.get("txamt").toString()).divide(BigDecimal.valueOf(100));
                        } else {
                            resQry.resCode = 0;
                            resQry.trdOrdNo = storeObject1.get("orderNo").toString();
                            resQry.payFee = new BigDecimal(storeObject1.get("refundAmt").toString()).divide(BigDecimal.valueOf(100));
                        }
                    } else {
                        // A success code without an object in data counts as pending, so callers
                        // keep polling.
                        resQry.resCode = 1;
                    }
                } else if("222222".equals(o.get("code"))){
                    resQry.resCode = 1;
                } else {
                    resQry.resCode = -1;
                    resQry.msg = "请求失败";
                }
            } else {
                // A reply that is not JSON is treated as pending rather than failed.
                resQry.resCode = 1;
            }
        } catch (Exception e) {
            log.error("处理邮驿付查询发生异常：{}", e.getMessage());
            // On an exception msg is left unset.
            resQry.resCode = -1;
        }
        return resQry;
    }

    @Override
    public PayResult payQuery(PayModeVO payMode, OrderVO order, String spcSeq) {
        DevConfVO devConfVO = Services.getInstance().getDeviceService().getDevConf();
        String custid = devConfVO.getConf("yyf_custid");
        if (StrKit.isEmpty(custid)) {
            return PayResult.builder().setOrder(order).setStatus("F").setMsg("商户号不能为空!").build();
        }
        String agetId = devConfVO.getConf("yyf_agetid");
        if (StrKit.isEmpty(agetId)) {
            return PayResult.builder().setOrder(order).setStatus("F").setMsg("机构号不能为空!").build();
        }
        String runPY = payMode.getParam("publicKey");
        String runGateWay = payMode.getParam("gateWay");

        try {
            ResQry resQry = queryPay(runGateWay, agetId, order.getSourceOrderNo(), custid, runPY, "PAY");
            if(resQry.resCode == 0){
                PayReq req = new PayReq();
                // A PayReq is built only to carry the queried amount, and abs makes that amount
                // non-negative before it goes into the pay record.
                req.setTotalFee(resQry.getPayFee().abs());
                OrderPayVO orderPay = buildOrderPayVO(payMode, order, req,BigDecimal.ZERO, null);
                orderPay.setPayReq(order.getSourceOrderNo());
                orderPay.setPaySeq(resQry.trdOrdNo);
                return paySuccessResult(order, orderPay);
            } else {
                return payFailResult(order, resQry.msg);
            }
        } catch (Exception e) {
            log.error("处理邮驿付查询发生异常：{}", e.getMessage());
            return payFailResult(order, e.getMessage());
        }
    }

    @Override
    public void revoke(PayModeVO payMode, OrderPayVO orderPay, OrderVO order) {

    }

    @Override
    public RefResult refund(PayModeVO payMode, OrderVO order, RefReq req) {
        // When true, a rejected refund fails at once instead of being retried with the next tag.
        Boolean errorcountiszore = false;

        String autCode = req.getAutCode();
        // refund tag is chosen from the auth code prefix
        String qryleav = "";
        if(StrKit.isEmpty(autCode)){
            errorcountiszore = true;
            qryleav = "1";
        } else {
            // The tag depends on the first two characters: 25 to 30 give 1, 10 to 15 give 2, and
            // 62 gives 3. Any other prefix leaves the tag empty, and a rejection then fails with
            // no retry. With no auth code the tag is 1 and errorcountiszore is set.
            String code = autCode.substring(0, 2);
            if ("25".equals(code) || "26".equals(code) || "27".equals(code) || "28".equals(code) || "29".equals(code) || "30".equals(code)){
                qryleav = "1";
            } else if("10".equals(code) || "11".equals(code) || "12".equals(code) || "13".equals(code) || "14".equals(code) || "15".equals(code)) {
                qryleav = "2";
            } else if("62".equals(code)) {
                qryleav = "3";
            }
        }

        DevConfVO devConfVO = Services.getInstance().getDeviceService().getDevConf();
        String custid = devConfVO.getConf("yyf_custid");
        if (StrKit.isEmpty(custid)) {
            return refundFailResult(order, "商户号不能为空!");
        }
        String agetId = devConfVO.getConf("yyf_agetid");
        if (StrKit.isEmpty(agetId)) {
            return refundFailResult(order, "机构号不能为空!");
        }
        String runPY = payMode.getParam("publicKey");

        // The refund amount is converted to cents as in pay, so 8.5 becomes 850; the request
        // sequence, or a random one, becomes the refund orderNo.
        return doExcuteRtn(payMode, order, req, payMode.getParam("gateWay"), StrKit.isEmpty(req.getRequestSequence()) ? Randoms.getRequestSequence() : req.getRequestSequence(), agetId, custid, runPY,
                qryleav, Integer.toString(req.getRefundFee().setScale(2, RoundingMode.HALF_UP).multiply(BigDecimal.valueOf(100)).intValue()),
                LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss")), errorcountiszore);
    }

    /**
     * Retries a rejected tag 1 refund with tag 2, reusing orderNo, amount and timestamp.
     */
    public RefResult refundType2(PayModeVO payMode, OrderVO order, RefReq req, String agetId, String custid, String runPY, String runGateWay, String orderNo, String refundAmount, String timeStamp){
        return doExcuteRtn(payMode, order, req, runGateWay, orderNo, agetId, custid, runPY, "2", refundAmount, timeStamp, false);
    }

    /**
     * Retries a rejected tag 2 refund with tag 3, reusing orderNo, amount and timestamp.
     */
    public RefResult refundType3(PayModeVO payMode, OrderVO order, RefReq req, String agetId, String custid, String runPY, String runGateWay, String orderNo, String refundAmount, String timeStamp){
        return doExcuteRtn(payMode, order, req, runGateWay, orderNo, agetId, custid, runPY, "3", refundAmount, timeStamp, false);
    }

    /**
     * Sends one signed refund request and resolves it: success comes from the reply or from
     * polling the refund query, and a rejection retries with the next tag (1, then 2, then 3).
     * Since tag 3 and the empty tag never retry, a single call sends at most three refund
     * requests.
     */
    public RefResult doExcuteRtn(PayModeVO payMode, OrderVO order, RefReq req, String runGateWay, String orderNo, String agetId, String custid, String runPY, String type, String refundAmount, String timeStamp, Boolean errorcountiszore){
        boolean isqry = false;

        // tOrderNo carries req.getPaySeq(). The keys again appear in sorted order, with tOrderNo
        // before tag because uppercase O sorts before a.
        String refsign = RSAUtil.encrypt(runPY, SHA256.getSHA256("agetId="+agetId+"&custId="+custid+"&orderNo="+orderNo+"&refundAmount="+refundAmount+"&tOrderNo="
                +req.getPaySeq()+"&tag="+type+"&timeStamp="+timeStamp+"&version=1.0.0"));
        JSONObject refObject = new JSONObject();
        refObject.put("agetId", agetId);
        refObject.put("custId", custid);
        refObject.put("orderNo", orderNo);
        refObject.put("refundAmount", refundAmount);
        refObject.put("tOrderNo", req.getPaySeq());
        refObject.put("tag", type);
        refObject.put("timeStamp", timeStamp);
        refObject.put("version", "1.0.0");
        refObject.put("sign", refsign);

        try {
            String s = JSONObject.toJSONString(refObject);
            String reS2 = YyfApi.newYyfApi().execute(s, runGateWay + "/yyfsevr/order/refund");
            if(reS2.contains("{") && reS2.contains("}")){
                isqry = true;
                HashMap o2 = JSON.parseObject(reS2, LinkedHashMap.class, Feature.OrderedField);
                if("000000".equals(o2.get("code"))){
                    String s2 = o2.get("data").toString();
                    if(s2.contains("{") && s2.contains("}")){
                        HashMap refObject1 = JSON.parseObject(s2, LinkedHashMap.class, Feature.OrderedField);
                        // The refund fee on req is replaced with the gateway's refundAmt before
                        // req goes to buildRefundOrderPayVO, so 850 becomes 8.5.
                        req.setRefundFee(new BigDecimal(refObject1.get("refundAmt").toString()).divide(BigDecimal.valueOf(100)));
                        OrderPayVO orderPay = buildRefundOrderPayVO(payMode, order, req);
                        orderPay.setPayReq(orderNo);
                        orderPay.setPaySeq(refObject1.get("orderFlowNo").toString());
                        return refundSuccessResult(order, orderPay);
                    }
                } else if(!"222222".equals(o2.get("code"))){
                    if(errorcountiszore){
                        return refundFailResult(order, "退款失败");
                    } else if(type.equals("1")){
                        return refundType2(payMode, order, req, agetId, custid, runPY, runGateWay, orderNo, refundAmount, timeStamp);
                    } else if(type.equals("2")){
                        return refundType3(payMode, order, req, agetId, custid, runPY, runGateWay, orderNo, refundAmount, timeStamp);
                    } else {
                        return refundFailResult(order, "退款失败");
                    }
                }
            }
            if(isqry){
                // Polling uses the same retryTimes and delay as pay, but against the refund query
                // endpoint.
                for (int i = 0; i < retryTimes; i++) {
                    ResQry resQry = queryPay(runGateWay, agetId, orderNo, custid, runPY, "REF");
                    if(resQry.resCode == 0){
                        // A refund query that returns no amount keeps the requested refund fee.
                        if(Objects.nonNull(resQry.payFee)){
                            req.setRefundFee(resQry.payFee);
                        }
                        OrderPayVO orderPay = buildRefundOrderPayVO(payMode, order, req);
                        orderPay.setPayReq(orderNo);
                        orderPay.setPaySeq(resQry.trdOrdNo);
                        return refundSuccessResult(order, orderPay);
                    } else if(resQry.resCode == -1){
                        return refundFailResult(order, resQry.msg);
                    }
                    try {
                        Thread.sleep(delay);
                    } catch (InterruptedException e) {
                    }
                }
            }
            // Reached when the reply was not JSON, when 000000 came without an object in data and
            // polling did not settle it, or when polling ran out while the refund stayed pending.
            return refundFailResult(order, "退款失败");
        } catch (Exception e) {
            log.error("处理邮驿付退款发生异常：{}", e.getMessage());
            return refundFailResult(order, e.getMessage());
        }
    }

    @Override
    public RefResult refundQuery(PayModeVO payMode, OrderVO order, String spcSeq) {
        DevConfVO devConfVO = Services.getInstance().getDeviceService().getDevConf();
        String custid = devConfVO.getConf("yyf_custid");
        if (StrKit.isEmpty(custid)) {
            return refundFailResult(order, "商户号不能为空!");
        }
        String agetId = devConfVO.getConf("yyf_agetid");
        if (StrKit.isEmpty(agetId)) {
            return refundFailResult(order, "机构号不能为空!");
        }
        String runPY = payMode.getParam("publicKey");
        String runGateWay = payMode.getParam("gateWay");

        try {
            ResQry resQry = queryPay(runGateWay, agetId, spcSeq, custid, runPY, "REF");
            if(resQry.resCode == 0){
                RefReq req = new RefReq();
                // A RefReq is created only to carry the queried amount, made non-negative by abs.
                req.setRefundFee(resQry.getPayFee().abs());
                OrderPayVO orderPay = buildRefundOrderPayVO(payMode, order, req);
                orderPay.setPayReq(spcSeq);
                orderPay.setPaySeq(resQry.trdOrdNo);
                return refundSuccessResult(order, orderPay);
            } else {
                return RefResult.builder().setRefReq(spcSeq).setStatus("F").setMsg(resQry.msg).build();
            }
        } catch (Exception e) {
            log.error("处理邮驿付退款查询发生异常：{}", e.getMessage());
            return RefResult.builder().setRefReq(spcSeq).setStatus("F").setMsg(e.getMessage()).build();
        }
    }

}
