/*
 * Charges a customer's scanned payment code through a remote gateway, and refunds and queries
 * those charges. Each request body is encrypted under a fresh random key by getReqStr, and that
 * key is wrapped with wp_public_key. Responses with code "0000" are opened with
 * merchant_private_key. pay and refund send one request and, when the answer is pending or not
 * JSON-like, poll queryPay up to retryTimes times with delay between polls. payQuery and
 * refundQuery make a single queryPay call, and every method reads the merchant identifiers from
 * the device configuration.
 */
package com.zaldarel.szpos.services.paysvc.allpay.wp;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;
import com.zaldarel.szpos.AppLife;
import com.zaldarel.szpos.data.vo.DevConfVO;
import com.zaldarel.szpos.data.vo.OrderPayVO;
import com.zaldarel.szpos.data.vo.OrderVO;
import com.zaldarel.szpos.data.vo.PayModeVO;
import com.zaldarel.szpos.services.Services;
import com.zaldarel.szpos.services.paysvc.AbstractPayMode;
import com.zaldarel.szpos.services.paysvc.Pay;
import com.zaldarel.szpos.services.paysvc.PayMode;
import com.zaldarel.szpos.services.paysvc.allpay.tq.sdk.ResQry;
import com.zaldarel.szpos.services.paysvc.allpay.wp.sdk.AesRsaUtil;
import com.zaldarel.szpos.services.paysvc.allpay.wp.sdk.WpApi;
import com.zaldarel.szpos.services.paysvc.obj.PayReq;
import com.zaldarel.szpos.services.paysvc.obj.PayResult;
import com.zaldarel.szpos.services.paysvc.obj.RefReq;
import com.zaldarel.szpos.services.paysvc.obj.RefResult;
import com.zaldarel.szpos.utils.Randoms;
import com.zaldarel.szpos.utils.StrKit;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Objects;
import java.util.UUID;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Pay(payCode = "10")
public class WpPayMode extends AbstractPayMode implements PayMode {

    private static final Logger log = LoggerFactory.getLogger(WpPayMode.class);
    private int netRetry = 3;
    private long delay = 1500;//每次延迟1500ms
    /**
     * Together with delay, this bounds polling in pay and refund: 20 queries with a 1500 ms sleep
     * after each pending answer, about 30 seconds of waiting plus request time.
     */
    private int retryTimes = 20;//最多查询20次
    /**
     * Key string handed to AesRsaUtil.encrtptKey in getReqStr to wrap each request's random
     * 16-character key.
     */
    String wp_public_key="MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAvS43wZPiULrGVcXLIsTRcPZn1ZH3P5DN/IxdWUTijPMkruLu36Q1Dh+8x/oGnQBJFckp31YTptyXa2CxC7wxodAc7I4umDp1h43vDFItsPb0DBDtYUTdjw7YFBppwgyr8soUUfc9fDShgYbza/pqOzsvgXECubKrtpeBii0BGShfs20H/Rawzn2WXMUq5l+Cw7pXwJ87FT8rbJ/KJRmtMTiy5yczWikBETCGv/b7Wxw10c7w0NBeWW/vjj6FoJQOcoo3QEcjPAAx0pC4HBZiE4T3ouvsWjxyhq2CZ6FFVT05jPezw2/FZI26DOKm3pStXne3gsXzcuxPGIrzccrgjQIDAQAB";
    /**
     * Key string handed to AesRsaUtil.decryptKey to recover the key carried in a response's
     * signature field before its data field can be decrypted.
     */
    String merchant_private_key="MERCHANT_PRIVATE_KEY_PLACEHOLDER";
    /**
     * Base address; each call appends an endpoint path such as /industrial/payment/order.
     */
    String url = "https://stg5-qr.wpgjcs.com";
    /**
     * Returns success only when the gateway or a later query reports the order paid. The merchant
     * order id payReq and the gateway trade_no are recorded on the OrderPayVO.
     */
    @Override
    public PayResult pay(final PayModeVO payMode, final OrderVO order, final PayReq req) {
        // 练习模式不支持旺铺支付
        if (AppLife.getInstance().getTrainMode()) {
            // Training mode is rejected before any configuration is read or any request is sent.
            return PayResult.builder().setOrder(order).setStatus("F").setMsg("练习模式下不支持旺铺支付!").build();
        } else if (StrKit.isEmpty(req.getAuthCode()) || req.getAuthCode().length()<18) {
            // Codes that are empty or shorter than 18 characters are refused locally, so a
            // 17-digit code never reaches the gateway.
            return PayResult.builder().setOrder(order).setStatus("F").setMsg("付款码小于18位!").build();
        }
        // 获取设备配置
        final DevConfVO devConfVO = Services.getInstance().getDeviceService().getDevConf();
        // The four identifiers are read per call and go into the body unchecked.
        String organiz_no=devConfVO.getConf("wp_orgno");
        String mer_no=devConfVO.getConf("wp_merno");
        String mer_code=devConfVO.getConf("wp_mercode");
        String term_code=devConfVO.getConf("wp_termcode");
        // 获取支付订单号
        final String payReq = !StrKit.isEmpty(req.getRequestSequence()) ? req.getRequestSequence() : Randoms.getRequestSequence();

        // The plain JSON body is built first and is encrypted whole by getReqStr.
        JSONObject object=new JSONObject();
        object.put("organiz_no",organiz_no);
        object.put("mer_no",mer_no);
        object.put("mer_code",mer_code);
        object.put("term_code",term_code);
        // The same payReq is later passed to queryPay as mer_order_id, so the polled order is the
        // one just submitted.
        object.put("mer_order_id",payReq);
        // The amount is sent as the BigDecimal's own toString without rescaling, so 12.5 goes out
        // as "12.5". refund instead rounds to two places.
        object.put("order_amt",req.getTotalFee().toString());
        object.put("bar_code",req.getAuthCode());
        String plainText = JSONObject.toJSONString(object);
        try {
            // An empty string is getReqStr's signal that encryption threw.
            String sendData=getReqStr(plainText,organiz_no);
            if("".equals(sendData)){
                return payFailResult(order, "加密失败");
            }
            final WpApi wpApi = WpApi.newWpApi();
            String respData=wpApi.execute(sendData, url +"/industrial/payment/order");

                // Set to 1 when the outcome is not final and the code must fall through to
                // polling.
                int isSearch = 0;
                // A body lacking braces, such as an empty or plain-text reply, is treated as an
                // unknown outcome and polled rather than failed, since the charge may still have
                // gone through.
                if(respData.contains("{")&&respData.contains("}")){
                    final LinkedHashMap wpResult = JSON.parseObject(respData, LinkedHashMap.class, Feature.OrderedField);
                    // Only code "0000" carries an encrypted payload; any other code fails at once
                    // with the gateway's msg.
                    if ("0000".equals(wpResult.get("code"))) {
                        String signature=wpResult.get("signature").toString();
                        String data = wpResult.get("data").toString();
                        // decryptKey unwraps the random key from signature using the merchant key,
                        // and decryptData uses it to open data. The result is parsed in field
                        // order.
                        HashMap retData = JSON.parseObject(AesRsaUtil.decryptData(data, AesRsaUtil.decryptKey(merchant_private_key, signature, "UTF-8"), "UTF-8"), LinkedHashMap.class, Feature.OrderedField);
                        String order_status=retData.get("order_status").toString();//0-未支付 1-成功 2-处理中
                        // Status "1" means paid; paySeq takes the gateway trade_no, so a later
                        // refund can send it as trade_no.
                        if ("1".equals(order_status)) {
                            OrderPayVO orderPay = buildOrderPayVO(payMode, order, req, BigDecimal.ZERO, null);
                            orderPay.setPayReq(payReq);
                            orderPay.setPaySeq(retData.get("trade_no").toString());
                            orderPay.setAuthCode(req.getAuthCode());//付款码
                            return paySuccessResult(order, orderPay);
                        }else if("2".equals(order_status)||"0".equals(order_status)){//处理中或未支付
                            // Both "0" (not yet paid) and "2" (processing) lead to polling instead
                            // of failing.
                            isSearch=1;
                        }else{
                            // Any other status is final, and the top-level msg, not the decrypted
                            // payload, becomes the failure text.
                            return payFailResult(order, wpResult.get("msg").toString());
                        }
                    }else{
                        String msg=wpResult.get("msg").toString();//返回失败信息
                        return payFailResult(order, msg);
                    }
                }else{//未返回有效结果时转为查询
                    isSearch=1;
                }

                // Each queryPay result decides the loop: resCode 0 returns success, -1 returns
                // failure, and 1 sleeps and asks again.
                if(isSearch==1){
                    for (int n = 0; n < this.retryTimes; n++) {
                        ResQry resQry = queryPay(organiz_no,payReq,mer_no,"PAY");
                        if (resQry.resCode == 0) {
                            // Same record as the direct success path, but the trade number comes
                            // from the query's trdOrdNo.
                            OrderPayVO orderPay = buildOrderPayVO(payMode, order, req, BigDecimal.ZERO, null);
                            orderPay.setPayReq(payReq);
                            orderPay.setPaySeq(resQry.trdOrdNo);
                            orderPay.setAuthCode(req.getAuthCode());
                            return paySuccessResult(order, orderPay);
                        } else if (resQry.resCode == -1) {
                            return payFailResult(order, resQry.msg);
                        }
                        // Sleeping happens only after a pending answer. An interrupt ends this
                        // sleep early and the loop goes on.
                        try {
                            Thread.sleep(this.delay);
                        } catch (InterruptedException e) {
                        }
                    }
                }
                // Reached only when every one of retryTimes queries stayed pending, because all
                // other branches have already returned.
                return payFailResult(order, "支付失败");

        } catch (Exception e) {
            // Parse errors, missing fields and network failures all end here, and the exception
            // message becomes the failure text.
            log.error("处理旺铺支付发生异常：{}", e.getMessage());
            return payFailResult(order, e.getMessage());
        }
    }

    /**
     * Encrypts plainText under a new 16-character random key and wraps that key with wp_public_key
     * into the signature field. Both go into an envelope with serial number, version, timestamp,
     * empty extras and organizNo. Returns "" when any step throws, which every caller tests before
     * sending.
     */
    public String getReqStr(String plainText,String organiz_no){
        try {
            //生成16位随机码
            String randomString= AesRsaUtil.generateLenString(16);
            //获得加密数据data
            String data = AesRsaUtil.encryptData(plainText,randomString,"UTF-8");
            //获得数字签名
            String signature = AesRsaUtil.encrtptKey(wp_public_key,randomString,"UTF-8");

            JSONObject object = new JSONObject();
            // A UUID's 36 characters minus its 4 dashes leave a 32-character uppercase hex serial
            // number.
            object.put("serialNo",UUID.randomUUID().toString().replaceAll("-","").toUpperCase());
            object.put("version","1.0");
            // A 17-digit local timestamp down to milliseconds. A new formatter is created per
            // call.
            SimpleDateFormat sdf=new SimpleDateFormat("yyyyMMddHHmmssSSS");
            Calendar cal=Calendar.getInstance();
            object.put("timestamp",sdf.format(cal.getTime()));
            object.put("data",data);
            object.put("signature",signature);
            object.put("extras","");
            object.put("organizNo",organiz_no);
            return JSON.toJSONString(object);
        } catch (Exception e) {
            log.error("处理旺铺加密发生异常：{}", e.getMessage());
            // The empty string stands for failure, so callers must not treat it as a valid
            // envelope.
            return "";
        }

    }

    /**
     * Returns a ResQry whose resCode is 0 for a finished operation (with trdOrdNo and payFee set),
     * 1 for pending or unknown, and -1 for a final failure. paymode "REF" queries refunds and any
     * other value queries payments.
     */
    public ResQry queryPay(String organiz_no,String qryReq,String mer_no,String paymode){
        ResQry resQry=new ResQry();
        JSONObject object=new JSONObject();
        object.put("organiz_no",organiz_no);
        object.put("mer_no",mer_no);
        // For refunds the caller passes the id it sent as r_mer_order_id, so the same field name
        // carries either kind of merchant id.
        object.put("mer_order_id",qryReq);

        try {
            String plainText = JSONObject.toJSONString(object);
            String sendData=getReqStr(plainText,organiz_no);
            if("".equals(sendData)){
                resQry.resCode=-1;
                resQry.msg="加密失败";
                return resQry;
            }
            String url1="";
            // The endpoint is chosen by equality with "REF", while the payload below is read by
            // equality with "PAY". Both callers pass one of these two values.
            if("REF".equals(paymode)){//退款查询
                url1 = url + "/industrial/refundQuery/order";
            }else{//支付查询
                url1 = url + "/industrial/query/order";
            }
            final WpApi wpApi = WpApi.newWpApi();
            String respData=wpApi.execute(sendData, url1);
            // Without braces the answer is taken as pending, so pollers keep trying rather than
            // failing.
            if(respData.contains("{")&&respData.contains("}")){
                final LinkedHashMap wpResult = JSON.parseObject(respData, LinkedHashMap.class, Feature.OrderedField);
                if ("0000".equals(wpResult.get("code"))) {
                    String signature=wpResult.get("signature").toString();
                    String data = wpResult.get("data").toString();
                    HashMap retData = JSON.parseObject(AesRsaUtil.decryptData(data, AesRsaUtil.decryptKey(merchant_private_key, signature, "UTF-8"), "UTF-8"), LinkedHashMap.class, Feature.OrderedField);
                    if("PAY".equals(paymode)){//支付查询
                        String order_status=retData.get("order_status").toString();//0-未支付 1-成功 2-处理中
                        if ("1".equals(order_status)) {
                            resQry.resCode=0;
                            resQry.trdOrdNo=retData.get("trade_no").toString();
                            String order_amt = retData.get("order_amt").toString();
                            // payFee comes from the gateway's order_amt, letting payQuery rebuild
                            // the paid amount.
                            resQry.payFee=new BigDecimal(order_amt);
                            return resQry;
                        }else if("2".equals(order_status)||"0".equals(order_status)){//处理中或未支付
                            // Unpaid and processing both map to resCode 1, which pay's loop
                            // retries.
                            resQry.resCode = 1;
                            return resQry;
                        }else{//其他
                            String msg=wpResult.get("msg").toString();//返回失败信息
                            resQry.resCode = -1;
                            resQry.msg = msg;
                            return resQry;
                        }
                    }else{//退款查询
                        // Refund codes differ from payment codes: "1" is success, "2" is failure,
                        // and any other value, including "0", counts as pending.
                        String refund_status=retData.get("refund_status").toString();//退款状态 0 退款中，1 成功，2 失败
                        if ("1".equals(refund_status)) {
                            resQry.resCode=0;
                            resQry.trdOrdNo=retData.get("trade_no").toString();
                            // The refunded amount from refund_amt is stored in payFee, which
                            // refund then copies into the request.
                            String order_amt = retData.get("refund_amt").toString();
                            resQry.payFee=new BigDecimal(order_amt);
                            return resQry;
                        }else if("2".equals(refund_status)){
                            String msg=wpResult.get("msg").toString();//返回失败信息
                            resQry.resCode = -1;
                            resQry.msg = msg;
                            return resQry;
                        }else{//其他
                            resQry.resCode = 1;
                            return resQry;
                        }
                    }
                }else{
                    // A non-"0000" code is a final failure with a fixed message rather than the
                    // gateway's msg.
                    resQry.resCode=-1;
                    resQry.msg="请求失败";
                    return resQry;
                }
            }else{
                resQry.resCode = 1;
                return resQry;
            }

        }catch (Exception e){
            log.error("处理旺铺查询发生异常：{}", e.getMessage());
            // Exceptions count as a final failure, so pollers stop at once. msg is left unset
            // here.
            resQry.resCode=-1;
            return resQry;
        }
    }

    @Override
    public void revoke(PayModeVO payMode, OrderPayVO orderPay, OrderVO order) {

    }

    /**
     * A single query by the order's source order number, with no polling; a pending answer is
     * reported as failure like any non-zero resCode.
     */
    @Override
    public PayResult payQuery(PayModeVO payMode, OrderVO order, String queryReq) {
        try {
            final DevConfVO devConfVO = Services.getInstance().getDeviceService().getDevConf();//获取设备配置
            String organiz_no=devConfVO.getConf("wp_orgno");
            String mer_no=devConfVO.getConf("wp_merno");
            String qryReq=order.getSourceOrderNo();//商户订单号
            ResQry resQry=queryPay(organiz_no,qryReq,mer_no,"PAY");
            if(resQry.resCode==0){
                PayReq req=new PayReq();
                // A fresh PayReq carries only the absolute paid amount, so buildOrderPayVO records
                // what the gateway reports. No auth code is set here.
                req.setTotalFee(resQry.getPayFee().abs());
                OrderPayVO orderPay = buildOrderPayVO(payMode, order, req, BigDecimal.ZERO, null);
                orderPay.setPayReq(order.getSourceOrderNo());
                orderPay.setPaySeq(resQry.trdOrdNo);
                return paySuccessResult(order, orderPay);
            }else{
                return payFailResult(order, resQry.msg);
            }
        } catch (Exception e) {
            log.error("处理旺铺查询发生异常：{}", e.getMessage());
            return payFailResult(order, e.getMessage());
        }
    }

    /**
     * Refunds a prior charge identified by req.getPaySeq. Success is reported only when the
     * gateway or a later refund query confirms it.
     */
    @Override
    public RefResult refund(final PayModeVO payMode, final OrderVO order, final RefReq req) {
        // 练习模式不支持旺铺退款
        if (AppLife.getInstance().getTrainMode()) {
            return RefResult.builder().setOrderVO(order).setStatus("F").setMsg("练习模式下不支持旺铺退款!").build();
        }
        // 获取设备配置
        final DevConfVO devConfVO = Services.getInstance().getDeviceService().getDevConf();
        String organiz_no = devConfVO.getConf("wp_orgno");
        String mer_no = devConfVO.getConf("wp_merno");
        // 获取退款流水号
        final String refundReq = !StrKit.isEmpty(req.getRequestSequence()) ? req.getRequestSequence() : Randoms.getRequestSequence();

        JSONObject object = new JSONObject();
        object.put("organiz_no", organiz_no);
        object.put("mer_no", mer_no);
        // trade_no is the gateway number that pay stored as paySeq.
        object.put("trade_no", req.getPaySeq());
        // refundReq is also the id that queryPay polls with mode "REF".
        object.put("r_mer_order_id", refundReq);
        // Rounded half-up to two places: 10.005 becomes "10.01" and 3 becomes "3.00".
        object.put("refund_amt", req.getRefundFee().setScale(2, RoundingMode.HALF_UP).toString());
        String plainText = JSONObject.toJSONString(object);
        try {
            String sendData = getReqStr(plainText, organiz_no);
            if ("".equals(sendData)) {
                return refundFailResult(order, "加密失败");
            }
            final WpApi wpApi = WpApi.newWpApi();
            String respData = wpApi.execute(sendData, url + "/industrial/refund/order");

            int isSearch = 0;
            if (respData.contains("{") && respData.contains("}")) {
                final LinkedHashMap wpResult = JSON.parseObject(respData, LinkedHashMap.class, Feature.OrderedField);
                if ("0000".equals(wpResult.get("code"))) {
                    String signature = wpResult.get("signature").toString();
                    String data = wpResult.get("data").toString();
                    HashMap retData = JSON.parseObject(AesRsaUtil.decryptData(data, AesRsaUtil.decryptKey(merchant_private_key, signature, "UTF-8"), "UTF-8"), LinkedHashMap.class, Feature.OrderedField);
                    String refund_status = retData.get("refund_status").toString();//退款状态 0 退款中，1 成功，2 失败
                    if ("1".equals(refund_status)) {
                        // The refund fee is overwritten with the gateway's refund_amt before the
                        // record is built.
                        req.setRefundFee(new BigDecimal(retData.get("refund_amt").toString()));
                        OrderPayVO orderPay = buildRefundOrderPayVO(payMode, order, req);
                        orderPay.setPayReq(refundReq);//商户订单号
                        // On direct success paySeq is the refund_id, whereas the polled path below
                        // stores the query's trade_no.
                        orderPay.setPaySeq(retData.get("refund_id").toString());
                        return refundSuccessResult(order, orderPay);
                    } else if ("0".equals(refund_status)) {//退款中
                        // Only "0" (refunding) polls; "2" and any unknown status fail right away.
                        isSearch = 1;
                    } else {
                        return refundFailResult(order, wpResult.get("msg").toString());
                    }
                } else {
                    String msg = wpResult.get("msg").toString();//返回失败信息
                    return refundFailResult(order, msg);
                }
            } else {//未返回有效结果时转为查询
                isSearch = 1;
            }

            if (isSearch == 1) {
                for (int n = 0; n < this.retryTimes; n++) {
                    ResQry resQry = queryPay(organiz_no, refundReq, mer_no, "REF");
                    if (resQry.resCode == 0) {
                        // Keeps the requested fee if the query returned no amount.
                        if (Objects.nonNull(resQry.payFee)) {
                            req.setRefundFee(resQry.payFee);
                        }
                        OrderPayVO orderPay = buildRefundOrderPayVO(payMode, order, req);//退款成功
                        orderPay.setPayReq(refundReq);
                        orderPay.setPaySeq(resQry.trdOrdNo);
                        return refundSuccessResult(order, orderPay);
                    } else if (resQry.resCode == -1) {
                        return refundFailResult(order, resQry.msg);
                    }
                    try {
                        Thread.sleep(this.delay);
                    } catch (InterruptedException e) {
                    }
                }
            }
            // Reached only after retryTimes pending refund queries.
            return refundFailResult(order, "退款失败");

        } catch (Exception e) {
            log.error("处理旺铺退款发生异常：{}", e.getMessage());
            return refundFailResult(order, e.getMessage());
        }
    }

    /**
     * A single refund query by refReq, with no polling. The absolute refunded amount is rebuilt
     * into a new RefReq on success.
     */
    @Override
    public RefResult refundQuery(PayModeVO payMode, OrderVO order, String refReq) {
        final DevConfVO devConfVO = Services.getInstance().getDeviceService().getDevConf();//获取设备配置
        String organiz_no=devConfVO.getConf("wp_orgno");
        String mer_no=devConfVO.getConf("wp_merno");

        try{
            ResQry resQry=queryPay(organiz_no,refReq,mer_no,"REF");
            if(resQry.resCode==0){//退款成功
                RefReq req = new RefReq();
                req.setRefundFee(resQry.getPayFee().abs());
                OrderPayVO orderPay = buildRefundOrderPayVO(payMode, order, req);
                orderPay.setPayReq(refReq);
                orderPay.setPaySeq(resQry.trdOrdNo);
                return refundSuccessResult(order, orderPay);
            }else{
                // Failure results carry refReq but no order, unlike the success path.
                return RefResult.builder().setRefReq(refReq).setStatus("F").setMsg(resQry.msg).build();
            }
        }catch (Exception e){
            log.error("处理旺铺退款查询发生异常：{}", e.getMessage());
            return RefResult.builder().setRefReq(refReq).setStatus("F").setMsg(e.getMessage()).build();
        }


    }

}
