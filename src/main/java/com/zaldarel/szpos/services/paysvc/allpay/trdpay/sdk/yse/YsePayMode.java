/*
 * Runs barcode pay, pay query, refund and refund query against the gateway. Every gateway call
 * builds an instr map of common parameters plus a JSON biz_content string, RSA-signs its string
 * form with the pay mode's privateKey, posts it, and reads the response object nested under a
 * method-specific key. Merchant ids come from the device config; keys come from the PayModeVO. pay
 * and refund first submit, then poll queryPay or queryRefund, which map gateway states to ResQry
 * codes: 0 done, 1 pending, -1 failed. payQuery and refundQuery run one query and turn its code
 * into a result.
 */
package com.zaldarel.szpos.services.paysvc.allpay.trdpay.sdk.yse;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;
import com.zaldarel.szpos.AppLife;
import com.zaldarel.szpos.data.vo.DevConfVO;
import com.zaldarel.szpos.data.vo.OrderPayVO;
import com.zaldarel.szpos.data.vo.OrderVO;
import com.zaldarel.szpos.data.vo.PayModeVO;
import com.zaldarel.szpos.orm.db.OrderPayDB;
import com.zaldarel.szpos.orm.mapper.OrderPayMapper;
import com.zaldarel.szpos.services.Services;
import com.zaldarel.szpos.services.paysvc.AbstractPayMode;
import com.zaldarel.szpos.services.paysvc.allpay.tq.sdk.ResQry;
import com.zaldarel.szpos.services.paysvc.allpay.trdpay.sdk.mkb.sdk.RSAUtils;
import com.zaldarel.szpos.services.paysvc.allpay.trdpay.sdk.yse.sdk.CommonUtil;
import com.zaldarel.szpos.services.paysvc.allpay.trdpay.sdk.yse.sdk.DateUtil;
import com.zaldarel.szpos.services.paysvc.allpay.trdpay.sdk.yse.sdk.YseApi;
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
import java.util.Map;
import java.util.Objects;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * @desc: 银盛支付实现类
 */
public class YsePayMode extends AbstractPayMode {

    private static final Logger log = LoggerFactory.getLogger(YsePayMode.class);

    private OrderPayMapper orderPayMapper;

    /**
     * Milliseconds slept between two polls in pay and refund.
     */
    private long delay = 5 * 1000L;

    /**
     * Maximum number of polls after a pending submit. With delay at 5000 ms, twelve tries sleep
     * for about 60 seconds before the call gives up.
     */
    private int retryTimes = 12;

    /**
     * Submits a scanned auth code as a barcode payment. On a pending answer it polls queryPay with
     * the same out_trade_no until the trade succeeds or retries run out. Missing merchant config
     * returns status F before any network call.
     */
    @Override
    public PayResult pay(PayModeVO payMode, OrderVO order, PayReq req) {
        // The same sequence is sent as out_trade_no and later used as the query key. A caller that
        // passes its own sequence gets the same trade looked up again.
        String requestSequence = !StrKit.isEmpty(req.getRequestSequence()) ? req.getRequestSequence() : Randoms.getRequestSequence();

        DevConfVO devConf = Services.getInstance().getDeviceService().getDevConf();
        String partnerId = devConf.getConf("yse_partnerid");
        if (StrKit.isEmpty(partnerId)) {
            return PayResult.builder().setOrder(order).setStatus("F")
                    .setMsg("服务商户号不能为空!").build();
        }
        String sellerId = devConf.getConf("yse_sellerid");
        if (StrKit.isEmpty(sellerId)) {
            return PayResult.builder().setOrder(order).setStatus("F")
                    .setMsg("收款商户号不能为空!").build();
        }
        String businessCode = devConf.getConf("yse_businesscode");
        if (StrKit.isEmpty(businessCode)) {
            return PayResult.builder().setOrder(order).setStatus("F")
                    .setMsg("业务代码不能为空!").build();
        }
        String subjectConf = devConf.getConf("yse_subject");
        String deviceInfo = devConf.getConf("yse_deviceinfo");
        // Without a configured subject, one is built from the order. For example, orgCode A01 and
        // posNo 3 give "A01-3支付".
        String subject = StrKit.isEmpty(subjectConf) ? (order.getOrgCode() + "-" + order.getPosNo() + "支付") : subjectConf;

        String gateWay = payMode.getParam("gateWay");
        String privateKey = payMode.getParam("privateKey");
        payMode.getParam("publicKey");

        Map<String, String> instr = new HashMap<String, String>();
        instr.put("method", "ysepay.online.barcodepay");
        instr.put("partner_id", partnerId);
        instr.put("timestamp", DateUtil.getDateNow());
        instr.put("charset", "utf-8");
        instr.put("sign_type", "RSA");
        instr.put("notify_url", "http://127.0.0.1");
        instr.put("version", "3.0");

        JSONObject content = new JSONObject();
        content.put("out_trade_no", requestSequence);
        content.put("shopdate", DateUtil.getDateNowYmd());
        content.put("subject", subject);
        content.put("timeout_express", "96h");
        // The amount is sent exactly as the BigDecimal prints, with no rescaling. For example,
        // 12.5 goes out as "12.5".
        content.put("total_amount", req.getTotalFee().toString());
        content.put("currency", "CNY");
        content.put("seller_id", sellerId);
        content.put("business_code", businessCode);
        content.put("scene", "bar_code");
        content.put("auth_code", req.getAuthCode());
        if (!StrKit.isEmpty(deviceInfo)) {
            content.put("device_info", deviceInfo);
        }
        // The business fields travel as one JSON string inside the signed parameters, so they are
        // covered by the signature.
        instr.put("biz_content", content.toString());

        try {
            // The string is built before sign is put in, so the signature covers every parameter
            // except sign itself.
            String waitSign = CommonUtil.mapToString(instr);
            log.info("待签名参数：" + waitSign);
            instr.put("sign", RSAUtils.rsaSign(waitSign, privateKey));
        } catch (Exception e) {
            log.error("签名失败：" + e);
            return payFailResult(order, "签名失败");
        }

        // Rebuilt after signing, so the posted form now includes sign.
        String param = CommonUtil.mapToString(instr);
        boolean isPaySuccess = false;
        try {
            String ret1 = YseApi.execute(param, gateWay);
            // A reply without braces is not parsed. isPaySuccess stays false and the method ends
            // in the generic failure below.
            if (ret1.contains("{") && ret1.contains("}")) {
                HashMap<String, Object> map = JSON.parseObject(ret1, LinkedHashMap.class, Feature.OrderedField);
                // If the nested response key is missing, the toString call throws. The outer catch
                // then turns that into a failure carrying the exception message.
                HashMap<String, Object> resMap = JSON.parseObject(map.get("ysepay_online_barcodepay_response").toString(), LinkedHashMap.class, Feature.OrderedField);
                // Code 10000 means the gateway handled the call; the trade state then decides the
                // outcome. Code 50000 also leads to polling, and any other code fails with the
                // gateway msg.
                if ("10000".equals(resMap.get("code"))) {
                    String tradeStatus = resMap.get("trade_status").toString();
                    if (tradeStatus.equals("TRADE_SUCCESS")) {
                        OrderPayVO orderPayVO = buildOrderPayVO(payMode, order, req, BigDecimal.ZERO, null);
                        orderPayVO.setPayReq(requestSequence);
                        // The gateway's channel_send_sn becomes the pay sequence stored with the
                        // payment record.
                        orderPayVO.setPaySeq(resMap.get("channel_send_sn").toString());
                        orderPayVO.setAuthCode(req.getAuthCode());

                        return paySuccessResult(order, orderPayVO);
                    }
                    // These two states mean the buyer may still confirm, so the flag is set to
                    // start polling. Any other state under code 10000 fails immediately.
                    if (tradeStatus.equals("WAIT_BUYER_PAY") || tradeStatus.equals("TRADE_PROCESS")) {
                        isPaySuccess = true;
                    } else {
                        return payFailResult(order, "支付状态错误" + resMap.get("msg").toString());
                    }
                } else if ("50000".equals(resMap.get("code"))) {
                    isPaySuccess = true;
                } else {
                    return payFailResult(order, resMap.get("msg").toString());
                }
            }

            // 需要继续
            if (isPaySuccess) {
                // Each pass queries once, returns on code 0, and otherwise sleeps delay ms before
                // the next try.
                for (int i = 0; i < retryTimes; i++) {
                    ResQry resQry = queryPay(requestSequence, partnerId, privateKey);
                    if (resQry.getResCode() == 0) {
                        OrderPayVO orderPayVO = buildOrderPayVO(payMode, order, req, BigDecimal.ZERO, null);
                        orderPayVO.setPayReq(requestSequence);
                        // When polling succeeds, the pay sequence comes from the query's first pay
                        // detail rather than from the submit reply.
                        orderPayVO.setPaySeq(resQry.getTrdOrdNo());
                        orderPayVO.setAuthCode(req.getAuthCode());

                        return paySuccessResult(order, orderPayVO);
                    }

                    if (resQry.getResCode() == -1) {
                        payFailResult(order, resQry.getMsg());
                    }

                    try {
                        Thread.sleep(this.delay);
                    } catch (InterruptedException e) {
                    }
                }
            }

            // Reached when the reply had no braces, or when every poll stayed short of code 0.
            return payFailResult(order, "支付失败");
        } catch (Exception e) {
            // Network, parse and missing-field errors all land here and become a failed result.
            log.error("处理银盛支付发生异常：{}", e.getMessage());
            return payFailResult(order, e.getMessage());
        }
    }

    /**
     * Looks up a trade by out_trade_no. Returns ResQry code 0 with trade number and total on
     * success, 1 while pending or when the answer is unclear, and -1 on signing errors, unexpected
     * gateway codes or exceptions.
     */
    public ResQry queryPay(String outTradeNo, String partnerId, String privateKey) {
        ResQry resQry = new ResQry();
        // shopdate is taken from the current local date in yyyyMMdd form at query time.
        String shopDate = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMdd"));

        Map<String, String> instr = new HashMap<String, String>();
        instr.put("partner_id", partnerId);
        instr.put("method", "ysepay.online.trade.order.query");
        instr.put("timestamp", DateUtil.getDateNow());
        instr.put("sign_type", "RSA");
        instr.put("charset", "utf-8");
        instr.put("version", "3.0");

        JSONObject biz_content = new JSONObject();
        biz_content.put("out_trade_no", outTradeNo);
        biz_content.put("shopdate", shopDate);
        instr.put("biz_content", biz_content.toString());

        try {
            String waitSign = CommonUtil.mapToString(instr);
            log.info("待签名参数：" + waitSign);
            instr.put("sign", RSAUtils.rsaSign(waitSign, privateKey));
        } catch (Exception e) {
            log.error("签名失败：" + e);
            resQry.setResCode(-1);
            resQry.setMsg("请求失败");
            return resQry;
        }

        try {
            String param = CommonUtil.mapToString(instr);
            // Queries go to a fixed search host instead of the pay mode's gateWay parameter.
            String ret1 = YseApi.execute(param, "https://search.ysepay.com/gateway.do");
            if (ret1.contains("{") && ret1.contains("}")) {
                HashMap<String, Object> map = JSON.parseObject(ret1, LinkedHashMap.class, Feature.OrderedField);
                HashMap<String, Object> resMap = JSON.parseObject(map.get("ysepay_online_trade_order_query_response").toString(), LinkedHashMap.class, Feature.OrderedField);
                if ("10000".equals(resMap.get("code"))) {
                    String tradeStatus = resMap.get("trade_status").toString();
                    if (tradeStatus.equals("TRADE_SUCCESS")) {
                        resQry.setResCode(0);
                        // Only the first pay_detail_list entry is read. An empty or absent list
                        // throws, and the catch below turns that into -1.
                        JSONArray jsonArray = JSONArray.parseArray(resMap.get("pay_detail_list").toString());
                        JSONObject jsonObject = JSON.parseObject(jsonArray.get(0).toString());
                        resQry.setTrdOrdNo(jsonObject.getString("channel_send_sn"));
                        // The payment total comes from total_amount as reported by the gateway.
                        resQry.setPayFee(new BigDecimal(resMap.get("total_amount").toString()));
                        return resQry;
                    }
                    // Both this branch and the one after it return 1. Under code 10000, every
                    // state other than TRADE_SUCCESS counts as pending, including
                    // TRADE_ABNORMALITY.
                    if (tradeStatus.equals("WAIT_BUYER_PAY") || tradeStatus.equals("TRADE_PROCESS")
                            || tradeStatus.equals("TRADE_ABNORMALITY")) {
                        resQry.setResCode(1);
                        return resQry;
                    }
                    resQry.setResCode(1);
                    return resQry;
                }

                // 50000 is treated as still in progress, so callers keep polling.
                if ("50000".equals(resMap.get("code"))) {
                    resQry.setResCode(1);
                    return resQry;
                }

                resQry.setResCode(-1);
                resQry.setMsg("请求失败");
                return resQry;
            }

            // A reply without braces counts as pending rather than failed.
            resQry.setResCode(1);
            return resQry;
        } catch (Exception e) {
            log.error("处理银盛支付查询发生异常：{}", e.getMessage());
            // Exceptions yield -1 with msg left unset, so callers may pass a null message on.
            resQry.setResCode(-1);
            return resQry;
        }
    }

    /**
     * Runs one queryPay for the order's source order number. A confirmed trade becomes a payment
     * record priced at the reported total; any other outcome fails with the query message.
     */
    @Override
    public PayResult payQuery(PayModeVO payMode, OrderVO order, String payReq) {
        DevConfVO devConf = Services.getInstance().getDeviceService().getDevConf();
        String partnerId = devConf.getConf("yse_partnerid");
        if (StrKit.isEmpty(partnerId)) {
            return PayResult.builder().setOrder(order).setStatus("F")
                    .setMsg("服务商户号不能为空!").build();
        }
        String sellerId = devConf.getConf("yse_sellerid");
        if (StrKit.isEmpty(sellerId)) {
            return PayResult.builder().setOrder(order).setStatus("F")
                    .setMsg("收款商户号不能为空!").build();
        }

        payMode.getParam("gateWay");
        String privateKey = payMode.getParam("privateKey");
        payMode.getParam("publicKey");

        try {
            ResQry resQry = queryPay(order.getSourceOrderNo(), partnerId, privateKey);

            if (resQry.getResCode() == 0) {
                PayReq req = new PayReq();
                // A fresh PayReq carries only the amount, taken as the absolute value of the
                // gateway total, so buildOrderPayVO records what was actually paid.
                req.setTotalFee(resQry.getPayFee().abs());
                OrderPayVO orderPayVO = buildOrderPayVO(payMode, order, req, BigDecimal.ZERO, null);
                orderPayVO.setPayReq(order.getSourceOrderNo());
                orderPayVO.setPaySeq(resQry.getTrdOrdNo());

                return paySuccessResult(order, orderPayVO);
            }

            return payFailResult(order, resQry.getMsg());
        } catch (Exception e) {
            log.error("处理银盛支付查询发生异常：{}", e.getMessage());
            return payFailResult(order, e.getMessage());
        }
    }

    /**
     * Asks the gateway to refund part or all of a trade under a new out_request_no. It then polls
     * queryRefund with the original out_trade_no and that request number until the refund is
     * confirmed or retries run out.
     */
    @Override
    public RefResult refund(PayModeVO payMode, OrderVO order, RefReq req) {
        String shopDate = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMdd"));
        // This sequence is the refund's own out_request_no, separate from the paid trade's
        // out_trade_no.
        String requestSequence = !StrKit.isEmpty(req.getRequestSequence()) ? req.getRequestSequence() : Randoms.getRequestSequence();

        String partnerId = Services.getInstance().getDeviceService().getDevConf().getConf("yse_partnerid");
        if (StrKit.isEmpty(partnerId)) {
            return refundFailResult(order, "服务商户号不能为空!");
        }
        String privateKey = payMode.getParam("privateKey");
        payMode.getParam("publicKey");

        // The paid trade's out_trade_no comes from the request. When it is empty, it is looked up
        // from the stored payment row that matches the pay sequence.
        String payReq = req.getPayReq();
        if (StrKit.isEmpty(req.getPayReq())) {
            OrderPayDB orderPayDB = AppLife.getInstance().getMapper(OrderPayMapper.class).getByPayCodeAndPaySeq("24", req.getPaySeq());
            if (orderPayDB != null) {
                payReq = orderPayDB.getPayReq();
            }
        }

        Map<String, String> instr = new HashMap<String, String>();
        instr.put("partner_id", partnerId);
        instr.put("method", "ysepay.online.trade.refund");
        instr.put("timestamp", DateUtil.getDateNow());
        instr.put("sign_type", "RSA");
        instr.put("charset", "utf-8");
        instr.put("version", "3.0");
        instr.put("notify_url", "http://127.0.0.1");

        JSONObject biz_content = new JSONObject();
        biz_content.put("out_trade_no", payReq);
        biz_content.put("shopdate", shopDate);
        // Rounded to two decimals half up. For example, 10.005 becomes "10.01" and 3 becomes
        // "3.00".
        biz_content.put("refund_amount", req.getRefundFee().setScale(2, RoundingMode.HALF_UP).toString());
        //退款备注
        biz_content.put("refund_reason", "商户退款");
        //退款唯一标识
        biz_content.put("out_request_no", requestSequence);
        instr.put("biz_content", biz_content.toString());

        try {
            String waitSign = CommonUtil.mapToString(instr);
            log.info("待签名参数：" + waitSign);
            instr.put("sign", RSAUtils.rsaSign(waitSign, privateKey));

        } catch (Exception e) {
            log.info("签名异常：" + e);
            return refundFailResult(order, "签名异常：" + e.getMessage());
        }

        boolean refundSuccess = false;

        String param = CommonUtil.mapToString(instr);
        try {
            // Refunds post to a fixed open API host, not the pay mode's gateWay parameter.
            String ret1 = YseApi.execute(param, "https://openapi.ysepay.com/gateway.do");

            // 判断底层执行
            if (ret1.contains("{") && ret1.contains("}")) {
                HashMap<String, Object> map = JSON.parseObject(ret1, LinkedHashMap.class, Feature.OrderedField);
                HashMap<String, Object> resultMap = JSON.parseObject(map.get("ysepay_online_trade_refund_response").toString(), LinkedHashMap.class, Feature.OrderedField);
                // Only code 10000 starts polling; any other code fails at once with the gateway
                // msg. A reply without braces skips polling and ends in the generic failure.
                if ("10000".equals(resultMap.get("code"))) {
                    refundSuccess = true;
                } else {
                    return refundFailResult(order, "退款失败:" + resultMap.get("msg"));
                }
            }

            if (refundSuccess) {
                for (int i = 0; i < retryTimes; i++) {
                    ResQry resQry = queryRefund(payReq, requestSequence, partnerId, privateKey);
                    if (resQry.getResCode() == 0) {
                        // 退款成功
                        if (Objects.nonNull(resQry.getPayFee())) {
                            // The confirmed refund amount from the gateway replaces the requested
                            // one when the query reports it, so the record shows what was
                            // refunded.
                            req.setRefundFee(resQry.getPayFee());
                        }

                        OrderPayVO orderPayVO = buildRefundOrderPayVO(payMode, order, req);
                        // The stored pay request is the refund's out_request_no. The pay sequence
                        // is the value queryRefund echoes back, which is the same request number.
                        orderPayVO.setPayReq(requestSequence);
                        orderPayVO.setPaySeq(resQry.getTrdOrdNo());

                        return refundSuccessResult(order, orderPayVO);
                    }

                    if (resQry.getResCode() == -1) {
                        refundFailResult(order, resQry.getMsg());
                    }

                    try {
                        Thread.sleep(this.delay);
                    } catch (InterruptedException e) {
                    }
                }
            }

            // Reached when the reply had no braces, or when no poll returned code 0.
            return refundFailResult(order, "退款失败");
        } catch (Exception e) {
            log.error("处理银盛退款发生异常：{}", e.getMessage());
            return refundFailResult(order, e.getMessage());
        }
    }

    /**
     * Looks up a refund by the trade's out_trade_no and the refund's out_request_no, passed in as
     * trdOrdNo. Returns 0 on refund_state success, -1 on fail, signing errors or exceptions, and 1
     * for any other state, non-10000 code or brace-less reply.
     */
    public ResQry queryRefund(String outTradeNo, String trdOrdNo, String partnerId, String privateKey) {
        ResQry resQry = new ResQry();

        Map<String, String> instr = new HashMap<String, String>();
        instr.put("partner_id", partnerId);
        instr.put("method", "ysepay.online.trade.refund.query");
        instr.put("timestamp", DateUtil.getDateNow());
        instr.put("sign_type", "RSA");
        instr.put("charset", "utf-8");
        // This call declares version 3.8, while the other calls in this class send 3.0.
        instr.put("version", "3.8");

        JSONObject biz_content = new JSONObject();
        biz_content.put("out_trade_no", outTradeNo);
        biz_content.put("out_request_no", trdOrdNo);
        instr.put("biz_content", biz_content.toString());

        try {
            String waitSign = CommonUtil.mapToString(instr);
            log.info("待签名参数：" + waitSign);
            instr.put("sign", RSAUtils.rsaSign(waitSign, privateKey));
        } catch (Exception e) {
            log.error("签名失败：" + e);
            resQry.setResCode(-1);
            resQry.setMsg("请求失败");
            return resQry;
        }

        try {
            String param = CommonUtil.mapToString(instr);
            String ret1 = YseApi.execute(param, "https://openapi.ysepay.com/gateway.do");
            if (ret1.contains("{") && ret1.contains("}")) {
                HashMap<String, Object> map = JSON.parseObject(ret1, LinkedHashMap.class, Feature.OrderedField);
                HashMap<String, Object> resMap = JSON.parseObject(map.get("ysepay_online_trade_refund_query_response").toString(), LinkedHashMap.class, Feature.OrderedField);
                if ("10000".equals(resMap.get("code"))) {
                    // A 10000 reply without refund_state throws here, and the catch below maps
                    // that to -1.
                    String refundState = resMap.get("refund_state").toString();
                    if (refundState.equals("success")) {
                        resQry.setResCode(0);
                        // The request number is echoed as the trade number; the gateway reply does
                        // not supply one.
                        resQry.setTrdOrdNo(trdOrdNo);
                        // refund_amount is optional. Without it payFee stays null, and callers
                        // then keep their own amount.
                        if (Objects.nonNull(resMap.get("refund_amount"))) {
                            resQry.setPayFee(new BigDecimal(resMap.get("refund_amount").toString()));
                        }
                        return resQry;
                    }
                    if (refundState.equals("fail")) {
                        resQry.setResCode(-1);
                        return resQry;
                    }
                    resQry.setResCode(1);
                    return resQry;
                }
                // Non-10000 codes are treated as pending, unlike queryPay, which fails on unknown
                // codes.
                resQry.setResCode(1);
                return resQry;
            }

            resQry.setResCode(1);
            return resQry;
        } catch (Exception e) {
            log.error("处理银盛支付退款查询发生异常：{}", e.getMessage());
            resQry.setResCode(-1);
            return resQry;
        }
    }

    /**
     * Runs one queryRefund, using payReq as the trade's out_trade_no and the order's source order
     * number as the refund's out_request_no. On failure the result is built directly with the
     * payReq instead of through refundFailResult.
     */
    @Override
    public RefResult refundQuery(PayModeVO payMode, OrderVO order, String payReq) {
        String partnerId = Services.getInstance().getDeviceService().getDevConf().getConf("yse_partnerid");
        if (StrKit.isEmpty(partnerId)) {
            return refundFailResult(order, "服务商户号不能为空!");
        }
        String privateKey = payMode.getParam("privateKey");
        try {
            ResQry resQry = queryRefund(payReq, order.getSourceOrderNo(), partnerId, privateKey);
            if (resQry.getResCode() == 0) {
                RefReq refReq = new RefReq();
                // The refund fee is set only when the gateway reports an amount, as its absolute
                // value. Otherwise the new RefReq keeps whatever default it has.
                if (Objects.nonNull(resQry.getPayFee())) {
                    refReq.setRefundFee(resQry.getPayFee().abs());
                }
                OrderPayVO orderPayVO = buildRefundOrderPayVO(payMode, order, refReq);
                orderPayVO.setPayReq(payReq);
                orderPayVO.setPaySeq(resQry.getTrdOrdNo());

                return refundSuccessResult(order, orderPayVO);
            }

            return RefResult.builder().setRefReq(payReq).setStatus("F")
                    .setMsg(resQry.getMsg()).build();
        } catch (Exception e) {
            log.error("处理银盛支付退款查询发生异常：{}", e.getMessage());
            return RefResult.builder().setRefReq(payReq).setStatus("F")
                    .setMsg(e.getMessage()).build();
        }
    }

    @Override
    public void revoke(PayModeVO payMode, OrderPayVO orderPay, OrderVO order) {

    }
}
