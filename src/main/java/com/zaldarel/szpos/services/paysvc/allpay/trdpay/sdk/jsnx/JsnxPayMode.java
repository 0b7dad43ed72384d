/*
 * Sends scan-to-pay payments and refunds to the JSNX gateway and turns its JSON replies into pay
 * and refund results. pay and refund each build a 21-digit channelSeq and a yyyyMMdd channelDate
 * and send the transaction once. While the decoded reply leaves the outcome open, they poll the
 * matching status query up to retryTimes times, sleeping delay milliseconds between tries. Every
 * request goes through Post, which picks the URL path from a type code, loads certificates from
 * the pay mode's trdPayFilePath and adds the client headers. DecodeJSNXPay and DecodeJSNXRef share
 * one rule: a Pair whose key is true means keep polling, and false means the value is final.
 */
package com.zaldarel.szpos.services.paysvc.allpay.trdpay.sdk.jsnx;

import cn.hutool.core.lang.Pair;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;
import com.zaldarel.szpos.data.vo.DevConfVO;
import com.zaldarel.szpos.data.vo.OrderPayVO;
import com.zaldarel.szpos.data.vo.OrderVO;
import com.zaldarel.szpos.data.vo.PayModeVO;
import com.zaldarel.szpos.services.Services;
import com.zaldarel.szpos.services.paysvc.AbstractPayMode;
import com.zaldarel.szpos.services.paysvc.allpay.trdpay.sdk.jsnx.sdk.util.OpenApiClient;
import com.zaldarel.szpos.services.paysvc.obj.PayReq;
import com.zaldarel.szpos.services.paysvc.obj.PayResult;
import com.zaldarel.szpos.services.paysvc.obj.RefReq;
import com.zaldarel.szpos.services.paysvc.obj.RefResult;
import com.zaldarel.szpos.utils.Randoms;
import com.zaldarel.szpos.utils.StrKit;
import com.zaldarel.szpos.utils.time.DateTimes;

import java.io.FileNotFoundException;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.security.PrivateKey;
import java.security.cert.X509Certificate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

import javax.net.ssl.SSLSocketFactory;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class JsnxPayMode extends AbstractPayMode {
    private static final Logger log = LoggerFactory.getLogger(JsnxPayMode.class);
    /**
     * Pause in milliseconds after each status poll in pay and refund.
     */
    private long delay = 1500;
    /**
     * Maximum number of status polls after the first reply. With delay at 1500 ms, 20 polls spend
     * about 30 seconds sleeping before the caller gives up with a failure result.
     */
    private int retryTimes = 20;
    /**
     * JSNX支付接口
     */
    public String JsnxPay(PayModeVO payModeVO, OrderVO orderVO, PayReq req,String channelSeq,String channelDate) {
        // Builds the scan-to-pay message from the jsnx_* device settings plus the caller's
        // channelSeq and channelDate, posts it as type PAY and returns the raw reply text. Any
        // exception, including one thrown by Post, is logged and becomes null, which pay treats
        // like an empty reply.
        try {
            DevConfVO devConfVO = Services.getInstance().getDeviceService().getDevConf();
            String channelCode = devConfVO.getConf("jsnx_chanCode");
            String mchntCd = devConfVO.getConf("jsnx_mchid");
            String staffId = devConfVO.getConf("jsnx_staffId");
            String shopId = devConfVO.getConf("jsnx_shopId");
            String deviceId = devConfVO.getConf("jsnx_deviceId");
            String longitude = devConfVO.getConf("jsnx_longitude");
            String latitude = devConfVO.getConf("jsnx_latitude");
            // The device type is a fixed code here, not a device setting.
            String deviceType = "11";
            String serialNum = devConfVO.getConf("jsnx_serialNum");
            JSONObject objReq = new JSONObject();
            JSONObject obj = new JSONObject();

            objReq.put("channelCode", channelCode);
            objReq.put("channelDate", channelDate);
            objReq.put("channelSeq", channelSeq);
            objReq.put("mchntCd", mchntCd);
            objReq.put("staffId", staffId);
            // shopId is sent only when configured; an empty setting leaves the key out of the
            // message altogether.
            if (!shopId.equals("")) {
                objReq.put("shopId", shopId);
            }
            objReq.put("deviceId", deviceId);
            // pay() builds the same value for its status queries from the same channelDate.
            objReq.put("traceNo", channelCode + channelDate + channelSeq);
            // Amount in cents: a totalFee of 12.34 times 100 is 1234.00, and intValue gives 1234.
            // Any fraction of a cent is cut off by intValue, not rounded.
            objReq.put("transAmount", req.getTotalFee().multiply(new BigDecimal(100)).intValue());
            objReq.put("authCode", req.getAuthCode());
            objReq.put("longitude", longitude);
            objReq.put("latitude", latitude);
            objReq.put("deviceType", deviceType);
            objReq.put("serialNum", serialNum);

            // All fields travel wrapped under a single request key, as {"request":{...}}.
            obj.put("request", objReq);
            String body = JSONObject.toJSONString(obj);
            log.info("JSNX支付请求：" + body);
            // The same channelSeq is also sent as the X-RequestId header by Post.
            String resp = Post(payModeVO, "PAY", body,channelSeq);
            log.info("JSNX支付结果：" + resp);
            return resp;
        } catch (Exception e) {
            log.error("支付失败:" + e.getMessage());
            return null;
        }
    }
    /**
     * JSNX支付查询接口
     */
    public String JsnxPayQuery(PayModeVO payModeVO, String traceNo) {
        //交易流水号
        String channelSeq = Randoms.getRequestSequence();
        // Zero-pads the numeric sequence to 21 digits, so 12345 becomes 000000000000000012345.
        // This runs outside the try, so a non-numeric sequence throws NumberFormatException to the
        // caller.
        channelSeq = String.format("%021d", new BigInteger(channelSeq));
        //交易日期
        String channelDate = DateTimes.String.from(DateTimes.Date.now(), "yyyyMMdd");
        DevConfVO devConfVO = Services.getInstance().getDeviceService().getDevConf();
        String channelCode = devConfVO.getConf("jsnx_chanCode");
        String mchntCd = devConfVO.getConf("jsnx_mchid");
        String deviceId = devConfVO.getConf("jsnx_deviceId");
        String longitude = devConfVO.getConf("jsnx_longitude");
        String latitude = devConfVO.getConf("jsnx_latitude");
        devConfVO.getConf("jsnx_serialNum");
        JSONObject objReq = new JSONObject();
        JSONObject obj = new JSONObject();
        objReq.put("channelCode", channelCode);
        objReq.put("channelDate", channelDate);
        objReq.put("channelSeq", channelSeq);
        objReq.put("mchntCd", mchntCd);
        objReq.put("deviceId", deviceId);
        // traceNo is the payment's full trace number, as the payment sent it and stored it as payReq.
        objReq.put("traceNo", traceNo);
        // outTradeNo always goes out as an empty string, so traceNo is the only payment identifier
        // this query supplies.
        objReq.put("outTradeNo","");
        objReq.put("longitude", longitude);
        objReq.put("latitude", latitude);

        obj.put("request", objReq);

        String body = JSONObject.toJSONString(obj);
        log.info("JSNX支付查询请求：" + body);
        String resp = "";
        try {
            // The query carries its own fresh channelSeq, also as the X-RequestId header.
            resp = Post(payModeVO, "QRY", body,channelSeq);
            log.info("JSNX支付查询结果：" + resp);
            return resp;
        } catch (Exception e) {
            log.error("查询失败:" + e.getMessage());
            return null;
        }
    }
    /**
     * JSNX退款接口
     */
    public String JsnxRefund(PayModeVO payModeVO, OrderVO orderVO, RefReq req,String channelSeq,String channelDate){
        // Same shape as JsnxPay but posted as type RTN. The refund gets its own trace number from
        // channelCode, channelDate and channelSeq, and refers to the original payment only through
        // origOutTradeNo, with origTraceNo left empty.
        try{
            DevConfVO devConfVO = Services.getInstance().getDeviceService().getDevConf();
            String channelCode = devConfVO.getConf("jsnx_chanCode");
            String mchntCd = devConfVO.getConf("jsnx_mchid");
            String staffId = devConfVO.getConf("jsnx_staffId");
            String shopId = devConfVO.getConf("jsnx_shopId");
            String deviceId = devConfVO.getConf("jsnx_deviceId");
            String longitude = devConfVO.getConf("jsnx_longitude");
            String latitude = devConfVO.getConf("jsnx_latitude");
            devConfVO.getConf("jsnx_serialNum");
            JSONObject objReq = new JSONObject();
            JSONObject obj = new JSONObject();

            objReq.put("channelCode", channelCode);
            objReq.put("channelDate", channelDate);
            objReq.put("channelSeq", channelSeq);
            objReq.put("mchntCd", mchntCd);
            objReq.put("staffId", staffId);
            if (!shopId.equals("")) {
                objReq.put("shopId", shopId);
            }
            objReq.put("deviceId", deviceId);
            objReq.put("traceNo", channelCode + channelDate + channelSeq);
            objReq.put("origTraceNo","");
            objReq.put("origOutTradeNo",req.getPaySeq());
            // Refund amount in cents, cut off the same way as in JsnxPay: 5.50 becomes 550.
            objReq.put("refundFee", req.getRefundFee().multiply(new BigDecimal(100)).intValue());
            objReq.put("longitude", longitude);
            objReq.put("latitude", latitude);

            obj.put("request", objReq);
            String body = JSONObject.toJSONString(obj);
            log.info("JSNX退款请求："+body);
            String resp = Post(payModeVO, "RTN", body,channelSeq);
            log.info("JSNX退款结果："+resp);
            return resp;
        }catch (Exception e){
            log.error("退款失败：" + e.getMessage());
            return null;
        }
    }
    /**
     * JSNX退款查询接口
     */
    public String JsnxRtnQuery(PayModeVO payModeVO, String traceNo, String paySeq){
        //交易流水号
        String tmpSeq = Randoms.getRequestSequence();
        // Fresh sequence for the query message itself. The refund's full trace number goes into traceNo.
        tmpSeq = String.format("%021d", new BigInteger(tmpSeq));
        //交易日期
        String channelDate = DateTimes.String.from(DateTimes.Date.now(), "yyyyMMdd");
        DevConfVO devConfVO = Services.getInstance().getDeviceService().getDevConf();
        String channelCode = devConfVO.getConf("jsnx_chanCode");
        String mchntCd = devConfVO.getConf("jsnx_mchid");
        String deviceId = devConfVO.getConf("jsnx_deviceId");
        String longitude = devConfVO.getConf("jsnx_longitude");
        String latitude = devConfVO.getConf("jsnx_latitude");
        devConfVO.getConf("jsnx_serialNum");
        JSONObject objReq = new JSONObject();
        JSONObject obj = new JSONObject();
        objReq.put("channelCode", channelCode);
        objReq.put("channelDate", channelDate);
        objReq.put("channelSeq", tmpSeq);
        objReq.put("mchntCd", mchntCd);
        objReq.put("deviceId", deviceId);
        // The refund is identified by its trace number together with the original payment's
        // outTradeNo, or by the trace number alone when paySeq is empty.
        objReq.put("traceNo", traceNo);
        objReq.put("outTradeNo", paySeq);
        objReq.put("longitude", longitude);
        objReq.put("latitude", latitude);

        obj.put("request", objReq);

        String body = JSONObject.toJSONString(obj);
        log.info("JSNX退款查询请求："+body);
        String resp = "";
        try {
            // The query's own tmpSeq, not the refund's channelSeq, becomes the X-RequestId.
            resp = Post(payModeVO, "RQRY", body,tmpSeq);
            log.info("JSNX退款查询结果："+resp);
            return resp;
        } catch (Exception e) {
            log.error("退款查询失败:" + e.getMessage());
            return null;
        }
    }

    /**
     * 通用发送请求
     */
    public String Post(PayModeVO payModeVO, String type,String body ,String channelSeq)throws Exception{
        // Sends body to the gateway host plus the path for type and returns the reply text.
        // Certificate load failures and FileNotFoundException give an empty string; any other
        // exception is thrown on to the caller, which turns it into null.
        String cltPath = payModeVO.getParam("trdPayFilePath");
        String urlHost = payModeVO.getParam("gateWay");
        DevConfVO devConfVO = Services.getInstance().getDeviceService().getDevConf();
        String clientId = devConfVO.getConf("jsnx_clientId");
        String clientSecret = devConfVO.getConf("jsnx_clientSecret");
        String urlPath = "";
        //生成路径
        if(type.equals("PAY"))
            urlPath = "/v1/payment/scanToPay";
        else if(type.equals("QRY"))
            urlPath = "/v1/payment/orderStatusQuery";
        else if(type.equals("RTN"))
            urlPath = "/v1/payment/refund";
        else if(type.equals("RQRY"))
            urlPath = "/v1/payment/refundStatusQuery";
        String fullPath = urlHost+urlPath;
        try{
            // The four certificate pieces are loaded from cltPath on every call. The first one
            // that comes back null stops the request with an empty string, which callers treat as
            // an empty reply.
            SSLSocketFactory sslSocketFactory = JsnxCert.getSslSocketFactory(cltPath);
            if(sslSocketFactory == null){
                log.error("初始化sslSocketFactory失败");
                return "";
            }
            X509Certificate cert = JsnxCert.getBankCert(cltPath);
            if(cert == null){
                log.error("初始化bankCert失败");
                return "";
            }
            X509Certificate clientcert = JsnxCert.getClientCert(cltPath);//获取证书
            if (clientcert == null) {
                log.error("初始化bankCert失败");
                return "";
            }
            PrivateKey clientPriKey = JsnxCert.getClientPrivateKey(cltPath);

            if (clientPriKey == null) {
                log.error("clientPrivateKey");
                return "";
            }

            OpenApiClient client = new OpenApiClient(fullPath, clientcert, clientPriKey, cert,sslSocketFactory);
            // One timestamp in yyyy-MM-dd HH:mm:ss form fills both X-Timestamp and
            // X-CustomerLoginTime.
            String CustomerLoginTime = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));

            // LinkedHashMap keeps the headers in the order they are put. Several of them are sent
            // with empty values.
            Map<String, String> requestHeaders =new LinkedHashMap<>();
            requestHeaders.put("X-Client-Id",clientId);
            requestHeaders.put("X-Client-Secret",clientSecret);
            requestHeaders.put("Authorization","");
            requestHeaders.put("X-BankId","");
            requestHeaders.put("X-CustomerIp","");
            requestHeaders.put("X-Timestamp",CustomerLoginTime);
            requestHeaders.put("Content-Encoding","");
            requestHeaders.put("X-User-Agent","");
            requestHeaders.put("Content-Length","");
            requestHeaders.put("Content-Type","application/json");
            requestHeaders.put("Connection","");
            requestHeaders.put("X-Sign","");
            requestHeaders.put("X-CustomerLoginTime",CustomerLoginTime);
            // Each message carries its own channelSeq here, so every poll sends a different
            // request id.
            requestHeaders.put("X-RequestId",channelSeq);

            String resultString = client.post(requestHeaders, body);
            return resultString;
        }catch (FileNotFoundException e){
            log.error("发送请求失败："+e.getMessage());
            return "";
        }
    }
    /**
     * Runs one payment to a final result. channelSeq is the request's own sequence when set,
     * otherwise one from Randoms, and traceNo is rebuilt exactly as JsnxPay builds it so the polls
     * can find the payment. If no poll settles the payment within retryTimes tries, a failure
     * result is returned.
     */
    @Override
    public PayResult pay(PayModeVO payModeVO, OrderVO orderVO, PayReq req){
        //交易流水号
        String channelSeq = StrKit.isEmpty(req.getRequestSequence())?Randoms.getRequestSequence():req.getRequestSequence();
        channelSeq = String.format("%021d", new BigInteger(channelSeq));
        // Trade date. The status queries ask by this trace number, also after midnight.
        String channelDate = DateTimes.String.from(DateTimes.Date.now(), "yyyyMMdd");
        String traceNo = Services.getInstance().getDeviceService().getDevConf().getConf("jsnx_chanCode") + channelDate + channelSeq;
        String resp = JsnxPay(payModeVO, orderVO,req,channelSeq,channelDate);
        // Null comes from an exception in JsnxPay and an empty string from Post's certificate or
        // file failures. Either one fails the payment without any query.
        if(Objects.isNull(resp)|| resp.equals("") || resp.isEmpty()){
            return payFailResult(orderVO,"支付失败:返回值为空");
        }
        // Key false means the first reply already settled the payment, as success or failure. Key
        // true means the status is open or the reply was not readable JSON, so polling starts.
        Pair<Boolean, PayResult> decodeRe = DecodeJSNXPay(payModeVO, orderVO,req, resp,"PAY");
        if (!decodeRe.getKey())
            return decodeRe.getValue();
        for(int i=0;i<retryTimes;i++){
            //确认无误后循环查询返回值
            resp = JsnxPayQuery(payModeVO, traceNo);
            if (Objects.nonNull(resp) && !resp.equals("") && !resp.isEmpty()) {
                decodeRe = DecodeJSNXPay(payModeVO, orderVO,req, resp,"PAY");
                if (!decodeRe.getKey())
                    return decodeRe.getValue();
            }
            // The sleep follows every poll, including the last, so a full run sleeps retryTimes
            // times delay. An interrupted sleep is ignored, and the loop goes on.
            try {
                Thread.sleep(delay);
            } catch (InterruptedException e) {
            }
        }
        return payFailResult(orderVO,"支付失败");
    }

    /**
     * Mirrors pay for refunds. The refund's own traceNo is rebuilt as JsnxRefund builds it, and up
     * to retryTimes refund status queries follow while the outcome stays open.
     */
    @Override
    public RefResult refund(PayModeVO payModeVO, OrderVO orderVO, RefReq req){
        //交易流水号
        String channelSeq = StrKit.isEmpty(req.getRequestSequence()) ? Randoms.getRequestSequence() : req.getRequestSequence();
        channelSeq = String.format("%021d", new BigInteger(channelSeq));
        // Trade date. The status queries ask by this trace number, also after midnight.
        String channelDate = DateTimes.String.from(DateTimes.Date.now(), "yyyyMMdd");
        String traceNo = Services.getInstance().getDeviceService().getDevConf().getConf("jsnx_chanCode") + channelDate + channelSeq;
        String resp = JsnxRefund(payModeVO,orderVO,req,channelSeq,channelDate);
        if (Objects.isNull(resp) || resp.equals("") || resp.isEmpty()) {
            return refundFailResult(orderVO,"退款失败:返回值为空");
        }
        Pair<Boolean,RefResult> decodeRef = DecodeJSNXRef(payModeVO,orderVO,req,resp);
        if(!decodeRef.getKey())
            return decodeRef.getValue();

        for(int i=0;i<retryTimes;i++){
            // Each poll names the refund by its traceNo and also sends the original payment's
            // paySeq as outTradeNo.
            resp = JsnxRtnQuery(payModeVO,traceNo,req.getPaySeq());
            if (Objects.nonNull(resp) && !resp.equals("") && !resp.isEmpty()) {
                decodeRef = DecodeJSNXRef(payModeVO,orderVO,req,resp);
                if(!decodeRef.getKey())
                    return decodeRef.getValue();
            }
            try {
                Thread.sleep(delay);
            } catch (InterruptedException e) {
            }
        }
        return refundFailResult(orderVO,"退款失败");
    }

    /**
     * Makes one status query with no polling; payReqNo is sent as the traceNo. The decode key is
     * dropped, so an undetermined status comes back as a null PayResult.
     */
    @Override
    public PayResult payQuery(PayModeVO payModeVO, OrderVO orderVO, String payReqNo) {
        String resp = JsnxPayQuery(payModeVO, payReqNo);
        if (Objects.isNull(resp) || resp.equals("") || resp.isEmpty()) {
            return payFailResult(orderVO,"支付失败:返回值为空");
        }
        // A fresh PayReq with fromType PAYQRY makes DecodeJSNXPay take the amount from the reply's
        // transAmount.
        return DecodeJSNXPay(payModeVO, orderVO,new PayReq(), resp,"PAYQRY").getValue();
    }

    @Override
    public RefResult refundQuery(PayModeVO payModeVO, OrderVO orderVO, String payReqNo) {
        // Makes one refund status query by trace number with an empty outTradeNo. As in payQuery,
        // an undetermined status yields null.
        String resp = JsnxRtnQuery(payModeVO,payReqNo,"");
        if (Objects.isNull(resp) || resp.equals("") || resp.isEmpty()) {
            return refundFailResult(orderVO,"退款失败:返回值为空");
        }
        return DecodeJSNXRef(payModeVO,orderVO,new RefReq(),resp).getValue();
    }

    /**
     * Revoke does nothing for this pay mode.
     */
    @Override
    public void revoke(PayModeVO payModeVO, OrderPayVO orderPayVO, OrderVO orderVO) {

    }
    /**
     * 解析支付返回报文，key为true表示结果未定，需继续查询
     */
    private Pair<Boolean, PayResult> DecodeJSNXPay(PayModeVO payModeVO, OrderVO orderVO,PayReq req, String resp,String fromType){
        // Reply text that lacks either brace counts as undetermined (key true), which keeps pay
        // and refund polling rather than failing.
        if(!resp.contains("{")||!resp.contains("}"))return Pair.of(true,null);
        LinkedHashMap<String, Object> retRequest = (LinkedHashMap<String, Object>) JSON.parseObject(resp, LinkedHashMap.class, Feature.OrderedField);
        // The answer sits under response. toString turns it into text whether it arrived as a
        // nested object or as a JSON string, and that text is parsed again.
        String localJsonData = retRequest.get("response").toString();
        if(!localJsonData.contains("{")||!localJsonData.contains("}"))return Pair.of(true,null);
        LinkedHashMap<String, Object> retResponse = (LinkedHashMap<String, Object>) JSON.parseObject(localJsonData, LinkedHashMap.class, Feature.OrderedField);
        Object respCode = retResponse.get("respCode");
        // Any respCode other than the string 00 is a final failure, with respMsg as the reason,
        // and ends any polling.
        if (!"00".equals(respCode)) {
            return Pair.of(false, payFailResult(orderVO,retResponse.get("respMsg").toString()));
        }
        //请求发送成功
        LinkedHashMap<String, Object> retTransInfo = (LinkedHashMap<String, Object>) JSON.parseObject(retResponse.get("transInfo").toString(), LinkedHashMap.class, Feature.OrderedField);
        // transStatus inside transInfo decides the outcome; transInfo is itself parsed from text.
        localJsonData = retTransInfo.get("transStatus").toString();
        //支付成功
        if (localJsonData.equals("02") || localJsonData.equals("03")) {
            // Only the payQuery path takes the amount from the reply: a transAmount of 1234
            // divided by 100 gives 12.34. The pay path keeps the amount from its own request.
            if(fromType.equals("PAYQRY")){
                req.setTotalFee(new BigDecimal(retTransInfo.get("transAmount").toString()).divide(new BigDecimal(100)));
            }
            OrderPayVO orderPayVO = buildOrderPayVO(payModeVO,orderVO,req,BigDecimal.ZERO,null);
            // The gateway's traceNo is stored as payReq and its outTradeNo as paySeq. payQuery
            // sends its payReqNo as the traceNo.
            orderPayVO.setPayReq(retTransInfo.get("traceNo").toString());
            orderPayVO.setPaySeq(retTransInfo.get("outTradeNo").toString());
            orderPayVO.setAuthCode(req.getAuthCode());
            return Pair.of(false, paySuccessResult(orderVO,orderPayVO));
        }
        // Statuses 04 through 07 are final failures, with transStatusDesc as the reason. Any other
        // status value leaves the result undetermined.
        if (localJsonData.equals("04") || localJsonData.equals("05")|| localJsonData.equals("06")|| localJsonData.equals("07")) {
            return Pair.of(false, payFailResult(orderVO,retTransInfo.get("transStatusDesc").toString()));
        }
        else
            return Pair.of(true, null);
    }
    /**
     * 解析退款返回报文，key为true表示结果未定，需继续查询
     */
    private Pair<Boolean, RefResult> DecodeJSNXRef(PayModeVO payModeVO, OrderVO orderVO, RefReq req, String resp){
        // Reads the reply exactly like DecodeJSNXPay, with the same rules for undetermined replies
        // and respCode failures.
        if(!resp.contains("{")||!resp.contains("}"))return Pair.of(true,null);
        LinkedHashMap<String, Object> retRequest = (LinkedHashMap<String, Object>) JSON.parseObject(resp, LinkedHashMap.class, Feature.OrderedField);
        String localJsonData = retRequest.get("response").toString();
        if (!localJsonData.contains("{") || !localJsonData.contains("}")) return Pair.of(true, null);
        LinkedHashMap<String, Object> retResponse = (LinkedHashMap<String, Object>) JSON.parseObject(localJsonData, LinkedHashMap.class, Feature.OrderedField);
        Object respCode = retResponse.get("respCode");
        if (!"00".equals(respCode)) {
            return Pair.of(false, refundFailResult(orderVO,retResponse.get("respMsg").toString()));
        }
        //请求发送成功
        LinkedHashMap<String, Object> retTransInfo = (LinkedHashMap<String, Object>) JSON.parseObject(retResponse.get("transInfo").toString(), LinkedHashMap.class, Feature.OrderedField);
        localJsonData = retTransInfo.get("transStatus").toString();
        //退款成功
        if (localJsonData.equals("02") || localJsonData.equals("03")) {
            // A refundFee in the reply replaces the amount in req, so 550 becomes 5.50. Without
            // one, the amount already in req is kept.
            if (Objects.nonNull(retTransInfo.get("refundFee"))) {
                req.setRefundFee(new BigDecimal(retTransInfo.get("refundFee").toString()).divide(new BigDecimal(100)));
            }
            OrderPayVO orderPayVO = buildRefundOrderPayVO(payModeVO,orderVO,req);
            // The reply's traceNo and outTradeNo become the refund record's payReq and paySeq.
            orderPayVO.setPayReq(retTransInfo.get("traceNo").toString());
            orderPayVO.setPaySeq(retTransInfo.get("outTradeNo").toString());
            return Pair.of(false, refundSuccessResult(orderVO,orderPayVO));
        }
        // Statuses 04 through 07 fail the refund for good, as they do for payments.
        if (localJsonData.equals("04") || localJsonData.equals("05")|| localJsonData.equals("06")|| localJsonData.equals("07")) {
            return Pair.of(false, refundFailResult(orderVO,retTransInfo.get("transStatusDesc").toString()));
        }
        else
            return Pair.of(true, null);
    }

}
