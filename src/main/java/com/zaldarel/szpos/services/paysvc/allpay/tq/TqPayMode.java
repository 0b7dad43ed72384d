/*
 * Charges a customer's scanned payment code through a remote open API, and refunds and queries
 * those payments, for the pay mode registered under code "09". Each entry point reads the merchant
 * number from device config and picks a key pair and organisation id from the channel that
 * CheckType.GetCheckType() returns. It then builds an envelope with getBaseReq, copies it into an
 * ordered map, signs the map's canonical text with the private key, posts it, and checks the reply
 * with checksign before reading respData. When a pay or refund call returns no final status,
 * queryPay is polled up to retryTimes times with delay milliseconds between tries. Outcomes become
 * PayResult or RefResult through the helpers inherited from AbstractPayMode.
 */
package com.zaldarel.szpos.services.paysvc.allpay.tq;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;
import com.zaldarel.szpos.AppLife;
import com.zaldarel.szpos.data.vo.DevConfVO;
import com.zaldarel.szpos.data.vo.OrderPayVO;
import com.zaldarel.szpos.data.vo.OrderVO;
import com.zaldarel.szpos.data.vo.PayModeVO;
import com.zaldarel.szpos.orm.mapper.OrderPayMapper;
import com.zaldarel.szpos.services.Services;
import com.zaldarel.szpos.services.paysvc.AbstractPayMode;
import com.zaldarel.szpos.services.paysvc.Pay;
import com.zaldarel.szpos.services.paysvc.PayMode;
import com.zaldarel.szpos.services.paysvc.allpay.tq.sdk.ApiRequestBean;
import com.zaldarel.szpos.services.paysvc.allpay.tq.sdk.CheckType;
import com.zaldarel.szpos.services.paysvc.allpay.tq.sdk.ProdDetails;
import com.zaldarel.szpos.services.paysvc.allpay.tq.sdk.RSASignature;
import com.zaldarel.szpos.services.paysvc.allpay.tq.sdk.ResQry;
import com.zaldarel.szpos.services.paysvc.allpay.tq.sdk.TqApi;
import com.zaldarel.szpos.services.paysvc.obj.PayReq;
import com.zaldarel.szpos.services.paysvc.obj.PayResult;
import com.zaldarel.szpos.services.paysvc.obj.RefReq;
import com.zaldarel.szpos.services.paysvc.obj.RefResult;
import com.zaldarel.szpos.utils.Randoms;
import com.zaldarel.szpos.utils.StrKit;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Objects;
import java.util.UUID;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Pay(payCode = "09")
public class TqPayMode extends AbstractPayMode implements PayMode {
    private static final Logger log = LoggerFactory.getLogger(TqPayMode.class);
    /** The net retry. */
    private int netRetry = 3;
    /**
     * Pause between status polls, in milliseconds; with 20 tries at 1500 ms, a payment stuck in a
     * pending state is polled for about 30 seconds plus request time before it is reported as
     * failed.
     */
    private long delay = 1500;
    /**
     * Upper bound on queryPay polls after an unresolved pay or refund call.
     */
    private int retryTimes = 20;

    private OrderPayMapper orderPayMapper = AppLife.getInstance().getMapper(OrderPayMapper.class);
    /**
     * Default credential set; when the channel is "hzsw", all three fields ending in 2 replace the
     * default key pair and organisation id.
     */
    String privateKey = "YOUR_PRIVATE_KEY";
    String publicKey = "YOUR_PUBLIC_KEY";
    String orgId = "YOUR_ORG_ID";
    String privateKey2 = "YOUR_PRIVATE_KEY_2";
    String publicKey2 = "YOUR_PUBLIC_KEY_2";
    String orgId2 = "YOUR_ORG_ID_2";
    /**
     * Base address; each call appends its own path for pay, refund or query.
     */
    String url = "https://openapi.tianquetech.com";

    @Override
    public PayResult pay(PayModeVO payMode, OrderVO order, PayReq req) {
        // Training mode is rejected before any config lookup or network call.
        if(AppLife.getInstance().getTrainMode()) {
            return PayResult.builder().setOrder(order).setStatus("F").setMsg("练习模式下不支持随行付支付!").build();
        }
        // 付款码至少18位
        if(StrKit.isEmpty(req.getAuthCode()) || req.getAuthCode().length() < 18){
            return PayResult.builder().setOrder(order).setStatus("F").setMsg("付款码小于18位!").build();
        }
        // Sent as the order subject and built from the store code and POS number.
        String message = "门店：" + order.getOrgCode() + "-收款机" + order.getPosNo() + "随行付支付";
        DevConfVO devConf = Services.getInstance().getDeviceService().getDevConf();
        // Merchant number from device config key "tq_mno"; an empty value stops here, while an
        // empty "tq_storenum" is still sent.
        String mno = devConf.getConf("tq_mno");
        if(StrKit.isEmpty(mno))
            return PayResult.builder().setOrder(order).setStatus("F").setMsg("商户号不能为空!").build();
        String storeNum = devConf.getConf("tq_storenum");
        // The same channel check is repeated in each entry point, so pay, query and refund sign
        // with the same key pair when the channel is the same.
        String openChannel = CheckType.GetCheckType();

        String privateKey = this.privateKey;
        String publicKey = this.publicKey;
        String orgId = this.orgId;
        if (openChannel.equals("hzsw")){
            privateKey = this.privateKey2;
            publicKey = this.publicKey2;
            orgId = this.orgId2;
        }
        ApiRequestBean<JSONObject> request = getBaseReq(orgId);
        JSONObject reqData = new JSONObject();
        reqData.put("mno", mno);
        reqData.put("storeNum", storeNum);

        // The caller's sequence is reused when present, because the same ordNo is the lookup key
        // for the trade queries below; changing it between the pay call and polling would query a
        // different order.
        String requestSequence = StrKit.isEmpty(req.getRequestSequence()) ? Randoms.getRequestSequence() : req.getRequestSequence();
        reqData.put("ordNo", requestSequence);
        // The amount is sent as BigDecimal.toString without rescaling, unlike refund, which rounds
        // to two places.
        reqData.put("amt", req.getTotalFee().toString());

        String payType;
        // The length check above guarantees at least two characters. The prefix picks payType, so
        // "28…" gives ALIPAY, "13…" gives WECHAT, "62…" gives UNIONPAY and "01…" gives DCEP, and
        // any other prefix falls back to WECHAT.
        String yIdx = req.getAuthCode().substring(0,2);
        if("25".equals(yIdx) || "26".equals(yIdx) || "27".equals(yIdx) || "28".equals(yIdx) || "29".equals( yIdx) || "30".equals( yIdx)) {
            payType = "ALIPAY";
        }else if("10".equals(yIdx) || "11".equals(yIdx) || "12".equals(yIdx) || "13".equals( yIdx) || "14".equals(yIdx) || "15".equals(yIdx)) {
            payType = "WECHAT";
        }else if( "62".equals(yIdx) ) {
            payType = "UNIONPAY";
        }else if( "01".equals(yIdx) ) {
            payType = "DCEP";
        }else {
            payType = "WECHAT";
        }

        reqData.put("authCode", req.getAuthCode());
        reqData.put("payType", payType);
        reqData.put("subject", message);
        reqData.put("tradeSource", "02");
        reqData.put("trmIp", "172.16.2.1");
        reqData.put("'ylTrmNo'", order.getPosNo());
        // Product detail text over 5950 characters is dropped and flagged with goodsTag "01";
        // shorter text goes in couponDetail with goodsTag "00", so a 6000-character string sends
        // no details.
        String prodDetails = ProdDetails.fromOrder(order);
        if(prodDetails.length() > 5950) {
            reqData.put("goodsTag", "01");
        } else {
            reqData.put("goodsTag", "00");
            reqData.put("couponDetail", prodDetails);
        }
        request.setReqData(reqData);
        // The bean is serialized and then parsed back into a LinkedHashMap with OrderedField, so
        // that the text that is signed and the body that is sent keep the same key order.
        String body = JSONObject.toJSONString(request);
        boolean isRetry = true;
        HashMap map = JSON.parseObject(body, LinkedHashMap.class, Feature.OrderedField);

        try {
            // The sign text is computed before "sign" is added, so the signature does not cover
            // itself.
            String text = RSASignature.getOrderContent(map);
            String sign = RSASignature.encryptBASE64(RSASignature.sign(text, privateKey));
            map.put("sign", sign);
            body = JSON.toJSONString(map);
            String responseText = TqApi.newTqApi().execute(body, url + "/order/reverseScan");
            // A reply without braces is not parsed and goes straight to polling.
            if(responseText.contains("{") && responseText.contains("}")){
                HashMap response = JSON.parseObject(responseText, LinkedHashMap.class, Feature.OrderedField);
                // Only a "0000" code leads to signature verification; a failed check throws, and
                // the catch below turns it into a failure result.
                if ("0000".equals(response.get("code"))){
                    boolean checkResult = checksign(responseText, publicKey);
                    if(checkResult){
                        HashMap respData = JSON.parseObject(response.get("respData").toString(), LinkedHashMap.class, Feature.OrderedField);
                        if ("0000".equals(respData.get("bizCode"))){
                            String tranSts = respData.get("tranSts").toString();
                            // On SUCCESS, payReq records the ordNo that was sent and paySeq the
                            // remote sxfUuid.
                            if ("SUCCESS".equals(tranSts)){
                                OrderPayVO orderPayVO = buildOrderPayVO(payMode, order, req, BigDecimal.ZERO, null);
                                orderPayVO.setPayReq(requestSequence);
                                orderPayVO.setPaySeq(respData.get("sxfUuid").toString());
                                orderPayVO.setAuthCode(req.getAuthCode());
                                return paySuccessResult(order, orderPayVO);
                            } else if ("FAIL".equals(tranSts)){//支付失败
                                payFailResult(order,respData.get("bizMsg").toString());
                                isRetry = false;
                            }
                        }
                    } else {
                        throw new Exception("验签失败");
                    }
                }
            }

            // Every other outcome reaches polling: a non-JSON reply, a code or bizCode other than
            // "0000", or a tranSts that is neither SUCCESS nor FAIL.
            if(isRetry) {
                // 查询订单
                int c = 0;
                while (c < retryTimes) {
                    ResQry resq = this.queryPay(url, orgId, requestSequence, mno, privateKey, publicKey, "PAY");
                    // In queryPay's codes, 0 is success, -1 is final failure and 1 is still
                    // pending, which loops again.
                    if (resq.resCode == 0) {
                        OrderPayVO orderPayVO = buildOrderPayVO(payMode, order, req, BigDecimal.ZERO, null);
                        orderPayVO.setPayReq(requestSequence);
                        orderPayVO.setPaySeq(resq.trdOrdNo);
                        orderPayVO.setAuthCode(req.getAuthCode());
                        return paySuccessResult(order, orderPayVO);
                    } else if (resq.resCode == -1) {
                        // 支付失败
                        return this.payFailResult(order, resq.msg);
                    }
                    c ++ ;
                    // An interrupt during the pause is swallowed, so the loop keeps counting
                    // toward retryTimes.
                    try {
                        Thread.sleep(this.delay);
                    } catch (InterruptedException ex ) {

                    }
                }
            }
            // Reached once retryTimes polls have all come back pending, or after a FAIL status.
            return this.payFailResult(order, "支付失败");
        } catch (Exception e) {
            log.error("处理随行付支付发生异常：{}", e.getMessage());
            return this.payFailResult(order, e.getMessage());
        }
    }

    /**
     * Builds the common envelope: local time as "yyyy-MM-dd HH:mm:ss", a 32-character hex reqId
     * from a UUID with hyphens removed, signType "RSA" and version "1.0"; callers set reqData
     * afterwards.
     */
    public  ApiRequestBean<JSONObject> getBaseReq(String orgId) {
        String date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        ApiRequestBean<JSONObject> npr = new ApiRequestBean<>();
        npr.setOrgId(orgId);
        npr.setReqId(UUID.randomUUID().toString().replaceAll("-", ""));
        npr.setSignType("RSA");
        npr.setTimestamp(date);
        npr.setVersion("1.0");
        return npr;
    }

    /**
     * Queries one order by ordNo. A type of "REF" selects the refund query path and refund
     * statuses; any other value uses the trade query. The result comes back in resQry.resCode as
     * 0, 1 or -1, read by the polling loops.
     */
    public ResQry queryPay(String url, String orgId, String requestSequence, String mno,String privateKey,String publicKey,String type){
        ResQry resQry = new ResQry();
        ApiRequestBean<JSONObject> request = getBaseReq(orgId);
        JSONObject reqData = new JSONObject();
        reqData.put("mno", mno);
        reqData.put("ordNo", requestSequence);
        request.setReqData(reqData);
        String body = JSONObject.toJSONString(request);
        // Value reported for states worth polling again.
        Integer isRetry = 1;
        HashMap map = JSON.parseObject(body, LinkedHashMap.class, Feature.OrderedField);
        String responseTest = null;
        // Computed outside the try, so an exception here reaches the caller instead of becoming
        // resCode -1.
        String signText = RSASignature.getOrderContent(map);
        try {
            String sign = RSASignature.encryptBASE64(RSASignature.sign(signText, privateKey));
            map.put("sign", sign);
            body = JSON.toJSONString(map);
            String queryUrl = "REF".equals(type) ? url + "/query/refundQuery" : url + "/query/tradeQuery";
            responseTest = TqApi.newTqApi().execute(body, queryUrl);
            if (responseTest.contains("{") && responseTest.contains("}")) {
                HashMap response = JSON.parseObject(responseTest, LinkedHashMap.class, Feature.OrderedField);
                if ("0000".equals(response.get("code"))) {
                    boolean checkResult = checksign(responseTest, publicKey);
                    if (checkResult) {
                        HashMap respData = JSON.parseObject(response.get("respData").toString(), LinkedHashMap.class, Feature.OrderedField);
                        if ("0000".equals(respData.get("bizCode"))) {
                            String tranSts = respData.get("tranSts").toString();
                            String successshCode = "SUCCESS";
                            String pendingCode = "PAYING";
                            // For refunds, REFUNDSUC maps to 0 and REFUNDING to 1; any other
                            // status maps to -1 with bizMsg.
                            if ("REF".equals(type)) {
                                successshCode = "REFUNDSUC";
                                pendingCode = "REFUNDING";
                            }
                            if (successshCode.equals(tranSts)) {//支付成功
                                // trdOrdNo takes origUuid for refunds and sxfUuid for payments;
                                // payFee comes from refBuyerAmt or oriTranAmt respectively.
                                String oid = "REF".equals(type) ? respData.get("origUuid").toString() : respData.get("sxfUuid").toString();
                                resQry.resCode = 0;
                                resQry.trdOrdNo = oid;
                                if ("REF".equals(type)) {
                                    resQry.payFee = new BigDecimal(respData.get("refBuyerAmt").toString());
                                } else {
                                    resQry.payFee = new BigDecimal(respData.get("oriTranAmt").toString());
                                }
                            } else if (pendingCode.equals(tranSts)) {//支付中
                                resQry.resCode = isRetry;
                            } else {//支付失败/退款失败
                                resQry.resCode = -1;
                                resQry.msg = respData.get("bizMsg").toString();
                            }
                        } else {//支付失败 根据bizCode status 判断
                            // A bizCode other than "0000" is final, unlike a top-level code other
                            // than "0000", which counts as pending.
                            resQry.resCode = -1;
                            resQry.msg = respData.get("bizMsg").toString();
                        }
                    } else {
                        throw new Exception("验签失败");
                    }
                } else {
                    // A code other than "0000" is treated as a transient call failure, so callers
                    // keep polling.
                    resQry.resCode = isRetry; // 接口未请求成功
                }
            } else {
                resQry.resCode = isRetry; // 接口未请求成功
            }
        } catch (Exception e) {
            log.error("处理随行付查询发生异常：{}", e.getMessage());
            // Any exception, including a failed signature check, ends polling at once with -1 and
            // no msg set here.
            resQry.resCode = -1;
        }
        return resQry;
    }

    /**
     * Parses the reply in received order, removes "sign", rebuilds the canonical text from the
     * remaining fields and verifies it with the public key. The sign lookup sits outside the try,
     * so a reply without a sign field throws to the caller rather than returning false.
     */
    public boolean checksign(String responseText,String publicKey) {
        HashMap response = JSON.parseObject(responseText, LinkedHashMap.class, Feature.OrderedField);
        String sign = response.get("sign").toString();
        response.remove("sign");
        String newSignText = RSASignature.getOrderContent(response);
        boolean checkResult = false;
        try {
            checkResult = RSASignature.doCheck(newSignText, sign, publicKey);
        } catch (Exception e) {
           log.error("处理随行付验签发生异常：{}", e.getMessage());
            return false;
        }
        // Returns checkResult unchanged.
        return checkResult != false ? true : false;
    }

    @Override
    public PayResult payQuery(PayModeVO payMode, OrderVO order, String requestSeq) {
        try {
            DevConfVO devConf = Services.getInstance().getDeviceService().getDevConf();
            String mno = devConf.getConf("tq_mno");
            if(StrKit.isEmpty(mno))
                return PayResult.builder().setOrder(order).setStatus("F").setMsg("商户号不能为空!").build();

            String openChannel = CheckType.GetCheckType();

            String privateKey = this.privateKey;
            String publicKey = this.publicKey;
            String orgId = this.orgId;
            if (openChannel.equals("hzsw")){
                privateKey = this.privateKey2;
                publicKey = this.publicKey2;
                orgId = this.orgId2;
            }

            ResQry resq = this.queryPay(url, orgId, order.getSourceOrderNo(), mno, privateKey, publicKey, "PAY");
            if (resq.resCode == 0) {
                // 生成支付信息
                PayReq req = new PayReq();
                // The absolute value is taken, so a reported -12.50 is recorded as 12.50.
                req.setTotalFee(resq.getPayFee().abs());
                OrderPayVO orderPayVO = buildOrderPayVO(payMode, order, req, BigDecimal.ZERO, null);
                orderPayVO.setPayReq(order.getSourceOrderNo());
                orderPayVO.setPaySeq(resq.trdOrdNo);
                return this.paySuccessResult(order, orderPayVO);
            } else {
                return this.payFailResult(order, resq.msg);
            }
        } catch (Exception e) {
            log.error("处理随行付查询发生异常：{}", e.getMessage());
            return this.payFailResult(order, e.getMessage());
        }
    }

    @Override
    public RefResult refund(PayModeVO payMode, OrderVO order, RefReq req) {
        if(AppLife.getInstance().getTrainMode()) {
            return RefResult.builder().setOrderVO(order).setStatus("F").setMsg("练习模式下不支持随行付退款!").build();
        }
        DevConfVO devConf = Services.getInstance().getDeviceService().getDevConf();
        String mno = devConf.getConf("tq_mno");
        if(StrKit.isEmpty(mno))
            return this.refundFailResult(order, "商户号不能为空!");

        String openChannel = CheckType.GetCheckType();
        String privateKey = this.privateKey;
        String publicKey = this.publicKey;
        String orgId = this.orgId;
        if (openChannel.equals("hzsw")){
            privateKey = this.privateKey2;
            publicKey = this.publicKey2;
            orgId = this.orgId2;
        }
        ApiRequestBean<JSONObject> request = getBaseReq(orgId);
        JSONObject reqData = new JSONObject();
        String requestSequence = StrKit.isEmpty(req.getRequestSequence()) ? Randoms.getRequestSequence() : req.getRequestSequence();
        reqData.put("ordNo", requestSequence);
        reqData.put("mno", mno);
        reqData.put("origSxfUuid", req.getPaySeq());
        // Rounded HALF_UP to two places, so 12.345 is sent as "12.35".
        reqData.put("amt", req.getRefundFee().setScale(2, RoundingMode.HALF_UP).toString());
        request.setReqData(reqData);
        String body = JSONObject.toJSONString(request);
        HashMap map = JSON.parseObject(body, LinkedHashMap.class, Feature.OrderedField);

        // Computed outside the try, so an exception from building the sign text propagates to the
        // caller.
        String text = RSASignature.getOrderContent(map);
        try {
            String sign = RSASignature.encryptBASE64(RSASignature.sign(text, privateKey));
            map.put("sign", sign);
            body = JSON.toJSONString(map);
            String responseText = TqApi.newTqApi().execute(body, url + "/order/refund");
            if (responseText.contains("{") && responseText.contains("}")) {
                HashMap response = JSON.parseObject(responseText, LinkedHashMap.class, Feature.OrderedField);
                if ("0000".equals(response.get("code"))) {
                    boolean checkResult = checksign(responseText, publicKey);
                    if(checkResult) {
                        HashMap respData = JSON.parseObject(response.get("respData").toString(), LinkedHashMap.class, Feature.OrderedField);
                        if ("0000".equals(respData.get("bizCode"))) {
                            String tranSts = respData.get("tranSts").toString();
                            if ("REFUNDSUC".equals(tranSts)) {//退款成功
                                // When the reply carries realRefundAmount, it replaces the
                                // requested fee, so the record holds the amount actually refunded.
                                if(Objects.nonNull(respData.get("realRefundAmount")))
                                    req.setRefundFee(new BigDecimal(respData.get("realRefundAmount").toString()));
                                OrderPayVO orderPayVO = buildRefundOrderPayVO(payMode, order, req);
                                orderPayVO.setPayReq(requestSequence);
                                orderPayVO.setPaySeq(respData.get("origUuid").toString());
                                return refundSuccessResult(order, orderPayVO);
                            } else if ("REFUNDFAIL".equals(tranSts)) {//退款失败
                                return this.refundFailResult(order, respData.get("bizMsg").toString());
                            }
                        }
                    } else {
                        throw new Exception("验签失败");
                    }
                }
            }
            // Unlike pay, polling always follows when no final status was returned.
            int c = 0;
            while (c < retryTimes) {
                ResQry resq =  this.queryPay(url, orgId, requestSequence, mno, privateKey, publicKey, "REF");
                if (resq.resCode == 0) {
                    // A refund fee reported by the query (refBuyerAmt) overrides the requested
                    // amount.
                    if(Objects.nonNull(resq.payFee))
                        req.setRefundFee(resq.payFee);
                    OrderPayVO orderPayVO = buildRefundOrderPayVO(payMode, order, req);
                    orderPayVO.setPayReq(requestSequence);
                    orderPayVO.setPaySeq(resq.trdOrdNo);
                    return this.refundSuccessResult(order, orderPayVO);
                } else if (resq.resCode == -1) {
                    return this.refundFailResult(order, resq.msg);
                }
                c ++ ;
                try {
                    Thread.sleep(this.delay);
                } catch (InterruptedException e) {

                }
            }
        // Reached after retryTimes pending polls.
        return this.refundFailResult(order, "退款失败");
        } catch (Exception e) {
            log.error("处理随行付退款发生异常：{}", e.getMessage());
            return this.refundFailResult(order, e.getMessage());
        }
    }

    @Override
    public RefResult refundQuery(PayModeVO payMode, OrderVO order, String requestSeq) {
        try {
            DevConfVO devConf = Services.getInstance().getDeviceService().getDevConf();
            String mno = devConf.getConf("tq_mno");
            if(StrKit.isEmpty(mno))
                return this.refundFailResult(order, "商户号不能为空!");

            String openChannel = CheckType.GetCheckType();
            String privateKey = this.privateKey;
            String publicKey = this.publicKey;
            String orgId = this.orgId;
            if (openChannel.equals("hzsw")){
                privateKey = this.privateKey2;
                publicKey = this.publicKey2;
                orgId = this.orgId2;
            }

            ResQry resq =  this.queryPay(url, orgId, order.getSourceOrderNo(), mno, privateKey, publicKey, "REF");
            if (resq.resCode == 0) {
                RefReq req = new RefReq();
                // The absolute value keeps the stored refund fee positive whatever sign the remote
                // amount has.
                req.setRefundFee(resq.getPayFee().abs());
                OrderPayVO orderPayVO = buildRefundOrderPayVO(payMode, order, req);
                orderPayVO.setPayReq(requestSeq);
                orderPayVO.setPaySeq(resq.trdOrdNo);
                return this.refundSuccessResult(order, orderPayVO);
            } else {
                //退款失败
                return RefResult.builder().setRefReq(requestSeq).setStatus("F").setMsg(resq.msg).build();

            }
        } catch (Exception e) {
            log.error("处理随行付退款查询发生异常：{}", e.getMessage());
            return RefResult.builder().setRefReq(requestSeq).setStatus("F").setMsg(e.getMessage()).build();
        }
    }

    /**
     * Does nothing: revoke sends no request and changes no state.
     */
    @Override
    public void revoke(PayModeVO payMode, OrderPayVO orderPay, OrderVO order) {

    }
}
