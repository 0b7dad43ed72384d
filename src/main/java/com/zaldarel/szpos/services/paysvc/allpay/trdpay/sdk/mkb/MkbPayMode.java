/*
 * Connects the point-of-sale payment flow to an external card payment API for paying and
 * refunding. Each operation reads the supplier code and device code from device configuration, and
 * the private key and gateway URL from pay-mode parameters. It fills a key-sorted parameter map
 * and hands it to sign, which adds the method, request id, timestamp and an RSA signature. MkbApi
 * posts the result. A reply code of 10000 becomes a success result, any other code a failure with
 * the reply message, and any exception a failure with the exception message.
 */
package com.zaldarel.szpos.services.paysvc.allpay.trdpay.sdk.mkb;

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
import com.zaldarel.szpos.services.paysvc.allpay.trdpay.sdk.hysh.sdk.ProdDetails;
import com.zaldarel.szpos.services.paysvc.allpay.trdpay.sdk.mkb.sdk.MkbApi;
import com.zaldarel.szpos.services.paysvc.allpay.trdpay.sdk.mkb.sdk.RSAUtils;
import com.zaldarel.szpos.services.paysvc.obj.PayReq;
import com.zaldarel.szpos.services.paysvc.obj.PayResult;
import com.zaldarel.szpos.services.paysvc.obj.RefReq;
import com.zaldarel.szpos.services.paysvc.obj.RefResult;
import com.zaldarel.szpos.utils.Randoms;
import com.zaldarel.szpos.utils.StrKit;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.LinkedHashMap;
import java.util.Objects;
import java.util.TreeMap;
import java.util.UUID;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MkbPayMode extends AbstractPayMode {

    private static final Logger log = LoggerFactory.getLogger(MkbPayMode.class);
    @Override
    public PayResult pay(PayModeVO payMode, OrderVO order, PayReq payReq) {

        // The caller's request sequence is used when it is non-empty. The chosen value is sent as
        // deviceOrderId and stored as the payment's request id.
        String orderPayId;
        if (!StrKit.isEmpty(payReq.getRequestSequence())) {
            orderPayId = payReq.getRequestSequence();
        } else {
            orderPayId = Randoms.getRequestSequence();
        }
        String mchntId = null;
        // Both codes come from device configuration rather than pay-mode params. A missing code
        // ends the payment with status F before any network call is made.
        DevConfVO devConf = Services.getInstance().getDeviceService().getDevConf();
        mchntId = devConf.getConf("mkb_supplierCode");
        if (StrKit.isEmpty(mchntId)) {
            return PayResult.builder().setOrder(order).setStatus("F").setMsg("企业码不能为空!").build();
        }
        String deviceCode = null;
        deviceCode = devConf.getConf("mkb_deviceCode");
        if (StrKit.isEmpty(deviceCode)) {
            return PayResult.builder().setOrder(order).setStatus("F").setMsg("设备SN不能为空!").build();
        }

        String privateKey =payMode.getParam("privateKey");//商户私钥
        payMode.getParam("publicKey");//平台公钥（未使用）
        String payUrl=payMode.getParam("gateWay");//网关
        // ProdDetails serializes the order's goods, and only the goodsDetail array is forwarded,
        // re-serialized into the details string.
        JSONObject jsonObject = JSON.parseObject(ProdDetails.fromOrder(order));
        JSONArray jsonArray = jsonObject.getJSONArray("goodsDetail");
        // A TreeMap keeps keys in alphabetical order, so the JSON of these parameters, and with it
        // the signed text, always has the same field order.
        TreeMap<Object, Object> param = new TreeMap<>();
        param.put("cardNo", payReq.getAuthCode());
        param.put("deviceCode", deviceCode);
        param.put("deviceOrderId", orderPayId);
        param.put("offlineType", "false");
        param.put("payMoney", payReq.getTotalFee().toString());
        param.put("orderCreateTime", "");
        param.put("userName", "");
        param.put("mobile", "");
        param.put("faceLinkmanMobile", "");
        param.put("details", JSON.toJSONString(jsonArray));

        try {
            TreeMap<Object, Object> data = sign("api.pay.order.settlement.create", mchntId,privateKey, param);
            String result = MkbApi.newMkbApi().execute(JSON.toJSONString(data), payUrl);
            // A reply without both braces is rejected before parsing. If code or message is
            // absent, toString throws. Both cases fall into the catch below and become failure
            // results.
            if(!result.contains("{") || !result.contains("}")) {
                throw new Exception("返回报文格式错误");
            }
            LinkedHashMap<String, Object> jsonParam = JSON.parseObject(result, LinkedHashMap.class, Feature.OrderedField);
            String code = jsonParam.get("code").toString();
            String msg = jsonParam.get("message").toString();
            if (code.equals("10000")){
                // data arrives as a nested JSON value and is parsed again into its own map. Its
                // orderId is stored as the payment sequence.
                LinkedHashMap<String, Object> dataMap = JSON.parseObject(jsonParam.get("data").toString(), LinkedHashMap.class, Feature.OrderedField);

                OrderPayVO payVO = buildOrderPayVO(payMode, order, payReq, BigDecimal.ZERO, null);
                payVO.setPayReq(orderPayId);
                payVO.setPaySeq(dataMap.get("orderId").toString());
                payVO.setAuthCode(payReq.getAuthCode());
                return paySuccessResult(order,payVO);
            }else {
                return payFailResult(order, msg);
            }
        } catch (Exception e) {
            log.error("处理满客宝支付发生异常：{}", e.getMessage());
            return payFailResult(order, e.getMessage());
        }


    }

    @Override
    public RefResult refund(PayModeVO payMode, OrderVO order, RefReq refReq) {
        // Runs the same configuration checks as pay, but reports failures through
        // refundFailResult.
        String mchntId = null;
        DevConfVO devConf = Services.getInstance().getDeviceService().getDevConf();
        mchntId = devConf.getConf("mkb_supplierCode");
        if (StrKit.isEmpty(mchntId)) {
            return refundFailResult(order, "企业码不能为空");
        }
        String deviceCode = null;
        deviceCode = devConf.getConf("mkb_deviceCode");
        if (StrKit.isEmpty(deviceCode)) {
            return refundFailResult(order, "设备SN不能为空");
        }
        String privateKey = payMode.getParam("privateKey");//商户私钥
        payMode.getParam("publicKey");//平台公钥（未使用）
        String payUrl=payMode.getParam("gateWay");//网关
        TreeMap<Object, Object> param = new TreeMap<>();
        param.put("orderId", refReq.getPaySeq());
        // The amount is rounded to cents and sent as whole cents. For example, 12.345 rounds
        // HALF_UP to 12.35, times 100 gives 1235, which is sent as "1235".
        param.put("refundAmount", Integer.toString(refReq.getRefundFee().setScale(2, RoundingMode.HALF_UP).multiply(BigDecimal.valueOf(100)).intValue()));

       try {
            TreeMap<Object, Object> data = sign("api.pay.order.refund",mchntId,privateKey, param);
            String result = MkbApi.newMkbApi().execute(JSON.toJSONString(data), payUrl);
            if(!result.contains("{") || !result.contains("}")) {
                throw new Exception("返回报文格式错误");
            }
            LinkedHashMap<String, Object> jsonParam = JSON.parseObject(result, LinkedHashMap.class, Feature.OrderedField);
            String code = jsonParam.get("code").toString();
            String msg = jsonParam.get("message").toString();
            if (code.equals("10000")){
                LinkedHashMap<String, Object> dataMap = JSON.parseObject(jsonParam.get("data").toString(), LinkedHashMap.class, Feature.OrderedField);
                // When the reply carries money, it is read as cents and overwrites the requested
                // refund fee before the record is built: 1235 becomes 12.35. Without money, the
                // requested fee stays.
                if (!Objects.isNull(dataMap.get("money"))){

                   refReq.setRefundFee(new BigDecimal(dataMap.get("money").toString()).divide(BigDecimal.valueOf(100)));
                }

                OrderPayVO payVO = buildRefundOrderPayVO(payMode, order, refReq);
                payVO.setPayReq(refReq.getPaySeq());
                // recordId from the reply becomes the refund's sequence, while the original
                // payment sequence is kept as the request id.
                payVO.setPaySeq(dataMap.get("recordId").toString());
                return refundSuccessResult(order, payVO);
            }else {
                return refundFailResult(order, msg);
            }
        } catch (Exception e) {
            log.error("处理满客宝支付发生异常：{}", e.getMessage());
            return refundFailResult(order, e.getMessage());
        }

    }

    @Override
    public PayResult payQuery(PayModeVO payMode, OrderVO order, String paySeq) {
        return null;
    }

    @Override
    public RefResult refundQuery(PayModeVO payMode, OrderVO order, String paySeq) {
        return null;
    }

    @Override
    public void revoke(PayModeVO payMode, OrderPayVO orderPayVO, OrderVO order) {

    }

    /**
     * Builds the outer request from six fields, including a random UUID requestId and the current
     * time in milliseconds. These are serialized in key order and signed with RSAUtils under
     * "RSA2". Only then is sign added, so the signature covers every field except itself. The
     * inner parameters travel as one JSON string under data, which puts them inside the signed
     * text.
     */
    private static TreeMap<Object, Object> sign(String method,String supplierCode, String keyPath, TreeMap<Object, Object> parameter) throws Exception {
        TreeMap<Object, Object> treeMap = new TreeMap<>();
        treeMap.put("method", method);
        treeMap.put("supplierCode", supplierCode);
        treeMap.put("requestId", UUID.randomUUID());
        treeMap.put("version", "1.0");
        treeMap.put("timestamp", System.currentTimeMillis() + "");
        treeMap.put("data", JSON.toJSONString(parameter));
        treeMap.put("sign", RSAUtils.sign(JSON.toJSONString(treeMap), keyPath, "RSA2"));
        return treeMap;
    }
}
