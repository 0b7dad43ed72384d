/*
 * Processes scan-code payments, payment queries and refunds against a bank gateway through
 * DefaultBocomClient. Regular scan codes take one route, and digital-currency codes, marked by an
 * "s" prefix, take another. Each payment or refund number is a one-letter channel prefix plus a
 * request sequence, and later queries and refunds read that first letter to pick the same route.
 * Every operation takes the app id and merchant id from device config and the gateway URL and key
 * pair from the pay mode parameters, then sends a signed request. When the first answer is not
 * final, it polls the matching query method, which maps bank statuses to ResQry codes: 0 done, 1
 * pending, -1 final failure.
 */
package com.zaldarel.szpos.services.paysvc.allpay.trdpay.sdk.bocom;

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
import com.zaldarel.szpos.services.paysvc.allpay.trdpay.sdk.bocom.sdk.DefaultBocomClient;
import com.zaldarel.szpos.services.paysvc.allpay.trdpay.sdk.bocom.sdk.JsonUtils;
import com.zaldarel.szpos.services.paysvc.allpay.trdpay.sdk.bocom.sdk.request.BocomPayRequest;
import com.zaldarel.szpos.services.paysvc.allpay.trdpay.sdk.bocom.sdk.request.BocomQryRequest;
import com.zaldarel.szpos.services.paysvc.allpay.trdpay.sdk.bocom.sdk.request.BocomRtnQryRequest;
import com.zaldarel.szpos.services.paysvc.allpay.trdpay.sdk.bocom.sdk.request.BocomRtnRequest;
import com.zaldarel.szpos.services.paysvc.allpay.trdpay.sdk.bocom.sdk.request.MisPayOrderRequestV1;
import com.zaldarel.szpos.services.paysvc.allpay.trdpay.sdk.bocom.sdk.request.MisQueryOrderRequestV3;
import com.zaldarel.szpos.services.paysvc.allpay.trdpay.sdk.bocom.sdk.request.MisRefundRequestV2;
import com.zaldarel.szpos.services.paysvc.allpay.trdpay.sdk.bocom.sdk.response.BocomPayResponse;
import com.zaldarel.szpos.services.paysvc.allpay.trdpay.sdk.bocom.sdk.response.BocomQryResponse;
import com.zaldarel.szpos.services.paysvc.allpay.trdpay.sdk.bocom.sdk.response.BocomRtnQryResponse;
import com.zaldarel.szpos.services.paysvc.allpay.trdpay.sdk.bocom.sdk.response.BocomRtnResponse;
import com.zaldarel.szpos.services.paysvc.allpay.trdpay.sdk.bocom.sdk.response.MisPayOrderResponseV1;
import com.zaldarel.szpos.services.paysvc.allpay.trdpay.sdk.bocom.sdk.response.MisQueryOrderResponseV3;
import com.zaldarel.szpos.services.paysvc.allpay.trdpay.sdk.bocom.sdk.response.MisRefundResponseV2;
import com.zaldarel.szpos.services.paysvc.obj.PayReq;
import com.zaldarel.szpos.services.paysvc.obj.PayResult;
import com.zaldarel.szpos.services.paysvc.obj.RefReq;
import com.zaldarel.szpos.services.paysvc.obj.RefResult;
import com.zaldarel.szpos.utils.Randoms;
import com.zaldarel.szpos.utils.StrKit;
import com.zaldarel.szpos.utils.time.DateTimes;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Date;
import java.util.Objects;
import java.util.UUID;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 交通银行-扫码枪收款
 */
public class BocomPayMode extends AbstractPayMode {
    private static final Logger log = LoggerFactory.getLogger(BocomPayMode.class);

    /**
     * Pause in milliseconds between status polls. With retryTimes of 12, a pending payment or
     * refund is polled for up to about 60 seconds of sleep before giving up.
     */
    private long sleepTime = 5000;
    /**
     * Number of status queries each polling loop makes; shared by pay, MisPay, refund and
     * misRefund.
     */
    private int retryTimes = 12;

    /**
     * Sends a scan-code payment and returns either a success result carrying an OrderPayVO or a
     * failure result. Digital-currency codes are handed to MisPay; all others go to the regular
     * endpoint. An answer there that is neither success nor failure falls through to polling
     * queryBocomPay. Any exception inside the try block becomes a failure result with the
     * exception message.
     */
    @Override
    public PayResult pay(PayModeVO payModeVO, OrderVO order, PayReq payReq) {
        // A caller-supplied request sequence is reused, so the payment number stays the same
        // across calls; only an empty one is replaced by a fresh Randoms sequence.
        String req = payReq.getRequestSequence();
        if(StrKit.isEmpty(payReq.getRequestSequence())){
            req = Randoms.getRequestSequence();
        }
        // The first two characters of the scanned auth code pick the channel letter. This runs
        // before the try block, so the auth code must have at least two characters or substring
        // throws to the caller.
        String payType = payReq.getAuthCode().substring(0,2);
        // A prefix that matches none of the listed values keeps the default "w" and takes the
        // regular gateway route.
        String prex = "w";
        if("25".equals(payType) || "26".equals(payType) ||"27".equals(payType)  || "28".equals(payType) || "29".equals(payType) || "30".equals(payType) ){
            //Z-支付宝
            prex = "z";
        }else if("10".equals(payType) || "11".equals(payType) ||"12".equals(payType)  || "13".equals(payType) || "14".equals(payType) || "15".equals(payType) ){
            //W-微信
            prex = "w";
        }else if ("62".equals(payType)){
            //Y-银联
            prex = "y";
        }else if("01".equals(payType)){
            //交行数币
            prex = "s";
        }
        // Example: an auth code starting "28" and request sequence "123" give "z123". payQuery and
        // refund later read this first letter back from the stored number to choose their route.
        String reqNo = prex + req;
        // App id and merchant id come from device configuration; a missing one returns status "F"
        // before any network call.
        DevConfVO devConfVO = Services.getInstance().getDeviceService().getDevConf();
        String appId = devConfVO.getConf("bocom_appid");
        if (StrKit.isEmpty(appId)){
            return PayResult.builder().setOrder(order).setStatus("F").setMsg("商户APP_ID不能为空!").build();
        }
        String merPtcId = devConfVO.getConf("bocom_merptcid");
        if (StrKit.isEmpty(merPtcId)){
            return PayResult.builder().setOrder(order).setStatus("F").setMsg("商户编号不能为空!").build();
        }
        devConfVO.getConf("bocom_terminal");

        // Gateway base URL and key pair come from the pay mode parameters; each service URL below
        // is this base plus a fixed path.
        String gateWay = payModeVO.getParam("gateWay");
        String privateKey = payModeVO.getParam("privateKey");
        String publicKey = payModeVO.getParam("publicKey");
        // 交通银行-数币支付
        if(prex.equals("s")){
            // Only the "s" prefix leaves here; the digital-currency flow builds its own request
            // and does its own polling.
            PayResult result = this.MisPay(payModeVO,order,payReq,gateWay,appId,merPtcId,reqNo,privateKey,publicKey);
            return result;
        }
        try {
            // A new client is built on every call from the merchant's app id and key pair; nothing
            // is kept between calls.
            DefaultBocomClient client = new DefaultBocomClient(appId, privateKey,publicKey);
            BocomPayRequest bocomPayRequest = new BocomPayRequest();
            bocomPayRequest.setServiceUrl(gateWay+"/api/pmssMpng/MPNG210002/v1");
            BocomPayRequest.BocomPayRequestBiz bocomPayRequestBiz = new BocomPayRequest.BocomPayRequestBiz();
            BocomPayRequest.BocomPayRequestBiz.ReqHead reqHead = new BocomPayRequest.BocomPayRequestBiz.ReqHead();
            bocomPayRequestBiz.setReqHead(reqHead);
            DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyyMMddHHmmss");
            reqHead.setTransTime(LocalDateTime.now().format(formatter));
            reqHead.setVersion("V-1.0\t");
            BocomPayRequest.BocomPayRequestBiz.ReqBody reqBody = new BocomPayRequest.BocomPayRequestBiz.ReqBody();
            bocomPayRequestBiz.setReqBody(reqBody);
            // The validity window sent to the bank ends one minute from now, in the same format as
            // the transaction time.
            reqBody.setValidPeriod(LocalDateTime.now().plusMinutes(1L).format(formatter));
            reqBody.setScanCodeText(payReq.getAuthCode());
            reqBody.setMerMemo("备注");
            reqBody.setCurrency("CNY");
            reqBody.setTranScene("B2C-API-SCANCODE");
            reqBody.setIp("127.0.0.1");
            reqBody.setMerPtcId(merPtcId);
            // One timestamp feeds both trade time and trade date, so the two fields cannot fall on
            // either side of midnight.
            LocalDateTime now1 = LocalDateTime.now();
            reqBody.setMerTradeTime(now1.format(DateTimeFormatter.ofPattern("HHmmss")));
            reqBody.setMerTradeDate(now1.format(DateTimeFormatter.ofPattern("yyyyMMdd")));
            // reqNo is the merchant transaction number; queryBocomPay later looks the payment up
            // by this same value.
            reqBody.setPayMerTranNo(reqNo);
            // The amount goes out in the fee's own decimal form, e.g. 12.50 stays "12.50", unlike
            // MisPay, which converts to whole cents.
            reqBody.setTotalAmount(payReq.getTotalFee().toString());
            reqBody.setLocation("ONLINE");
            reqBody.setDetail("商品：");
            reqBody.setTranContent("交易内容：");
            bocomPayRequest.setBizContent(bocomPayRequestBiz);
            log.info("交行支付请求："+ JsonUtils.toJson(bocomPayRequest));
            // The second argument is a random UUID with each dash replaced by "1", giving 36
            // characters with no dashes.
            BocomPayResponse bocomPayResponse = client.execute(bocomPayRequest, UUID.randomUUID().toString().replace("-", "1"));
            log.info("交行支付返回："+ JsonUtils.toJson(bocomPayResponse));
            // Order of checks: a success flag with head status "S" is paid at once. A business
            // state "F", or a success flag with head status "F", fails with the bank's head
            // message. Anything else drops through to the polling loop.
            if (bocomPayResponse.isSuccess() && bocomPayResponse.getRspHead().getResponseStatus().equals("S")){
                // The bank's system order number is stored as the pay sequence and reqNo as the
                // pay request. refund reads a payment's pay request back through its pay sequence.
                OrderPayVO orderPayVO = buildOrderPayVO(payModeVO, order, payReq, BigDecimal.ZERO, null);
                orderPayVO.setPayReq(reqNo);
                orderPayVO.setPaySeq(bocomPayResponse.getRspBody().getSysOrderNo());
                orderPayVO.setAuthCode(payReq.getAuthCode());
                return paySuccessResult(order, orderPayVO);
            }else if (bocomPayResponse.getBizState().equals("F")){
                return payFailResult(order, bocomPayResponse.getRspHead().getResponseMsg());
            }else if (bocomPayResponse.isSuccess() && bocomPayResponse.getRspHead().getResponseStatus().equals("F")){
                return payFailResult(order, bocomPayResponse.getRspHead().getResponseMsg());
            }

            // A query result of 0 means paid, 1 means still waiting and -1 means final failure,
            // and only 1 keeps the loop going. A query that throws returns 1, so a failed query
            // call does not end the loop.
            for (int i = 0; i < retryTimes; i++) {
                ResQry resQry = queryBocomPay(gateWay,reqNo, merPtcId, appId, publicKey, privateKey);
                if (resQry.resCode.intValue() == 0) {
                    OrderPayVO orderPayVO = buildOrderPayVO(payModeVO, order, payReq, BigDecimal.ZERO, null);
                    orderPayVO.setPayReq(reqNo);
                    orderPayVO.setPaySeq(resQry.getTrdOrdNo());
                    orderPayVO.setAuthCode(payReq.getAuthCode());
                    return paySuccessResult(order, orderPayVO);
                }

                if (resQry.resCode.intValue() == -1) {
                    return payFailResult(order, resQry.msg);
                }

                // The sleep follows every pending answer, so even the twelfth pending query is
                // followed by one more pause before the failure below.
                try {
                    Thread.sleep(sleepTime);
                } catch (InterruptedException e) {
                }
            }
            // Reached only when all retryTimes polls answered pending, so the caller gets a
            // failure although no final answer came back.
            return payFailResult(order, "支付失败");

        }catch (Exception e){
            // Only the exception message is logged, not the stack trace, and the same message
            // becomes the failure text.
            log.error("处理交行支付发生异常：{}",e.getMessage());
            return payFailResult(order, e.getMessage());
        }
    }

    /**
     * 交行-数币支付
     */
    public PayResult MisPay(PayModeVO payModeVO, OrderVO order, PayReq payReq,String gateWay,String appId,String merPtcId,String reqNo,String privateKey,String publicKey){
        // Unlike pay, no first answer here counts as an immediate success. The request uses reqNo
        // as the trace number, and success comes only from a later poll of queryMis with type "01"
        // for that same reqNo.
        try {
            DefaultBocomClient client = new DefaultBocomClient(appId, privateKey,publicKey);
            MisPayOrderRequestV1 misPayOrderRequestV1 = new MisPayOrderRequestV1();
            misPayOrderRequestV1.setServiceUrl(gateWay+"/api/walletpay/misPayOrder/v1");
            MisPayOrderRequestV1.MisPayOrderRequestV1Biz bizContent = new MisPayOrderRequestV1.MisPayOrderRequestV1Biz();
            MisPayOrderRequestV1.MisPayOrderRequestV1Biz.ReqHead reqHead = new MisPayOrderRequestV1.MisPayOrderRequestV1Biz.ReqHead();
            // The terminal time uses a two-digit year (yyMMddHHmmss), unlike the four-digit
            // transTime on the regular route.
            reqHead.setTermTransTime(DateTimes.String.from(new Date(),"yyMMddHHmmss"));
            reqHead.setTraceNo(reqNo);
            bizContent.setReqHead(reqHead);
            MisPayOrderRequestV1.MisPayOrderRequestV1Biz.ReqBody reqBody = new MisPayOrderRequestV1.MisPayOrderRequestV1Biz.ReqBody();
            // The amount is sent as whole cents: 12.34 times 100 is 1234.00, and intValue gives
            // "1234". intValue truncates, so 12.345 gives 1234.
            reqBody.setTotalAmount(String.valueOf(payReq.getTotalFee().multiply(BigDecimal.valueOf(100)).intValue()));
            reqBody.setAmountType("156");
            reqBody.setChannel("05");
            reqBody.setMchtId(merPtcId);
            reqBody.setAuthCode(payReq.getAuthCode());
            bizContent.setReqBody(reqBody);
            misPayOrderRequestV1.setBizContent(bizContent);
            log.info("交行数币支付请求："+ JsonUtils.toJson(misPayOrderRequestV1));
            // Here the UUID dashes are removed entirely, giving 32 hexadecimal characters.
            MisPayOrderResponseV1 misPayOrderResponseV1 = client.execute(misPayOrderRequestV1, UUID.randomUUID().toString().replace("-", ""));
            log.info("交行数币支付返回："+ JsonUtils.toJson(misPayOrderResponseV1));
            // Only an explicit business state "F" ends the call now; every other response goes on
            // to polling.
            if (misPayOrderResponseV1.getBizState().equals("F")){
                return payFailResult(order, misPayOrderResponseV1.getRspMsg());
            }

            for (int i = 0; i < retryTimes; i++) {
                // The query asks about reqNo, the trace number just sent. "01" is the transaction
                // type used by the pay paths, and the refund paths use "02".
                ResQry resQry = queryMis(gateWay,reqNo, merPtcId, appId, publicKey, privateKey,"01");
                if (resQry.resCode.intValue() == 0) {
                    OrderPayVO orderPayVO = buildOrderPayVO(payModeVO, order, payReq, BigDecimal.ZERO, null);
                    orderPayVO.setPayReq(reqNo);
                    orderPayVO.setPaySeq(resQry.getTrdOrdNo());
                    orderPayVO.setAuthCode(payReq.getAuthCode());
                    return paySuccessResult(order, orderPayVO);
                }

                if (resQry.resCode.intValue() == -1) {
                    return payFailResult(order, resQry.msg);
                }

                try {
                    Thread.sleep(sleepTime);
                } catch (InterruptedException e) {
                }
            }
        }catch (Exception e){
            log.error("处理交行数币支付发生异常：{}",e.getMessage());
            return payFailResult(order, e.getMessage());
        }

        // Reached after every poll answered pending; exceptions have already returned from the
        // catch block.
        return payFailResult(order, "交行数币支付失败");
    }

    /**
     * Maps the bank order status to ResQry. "PAIED" gives 0 with the bank order number and amount,
     * "WAITPAY" or an exception gives 1, and any other status gives -1.
     */
    public ResQry queryBocomPay(String gateWay,String reqNo, String merPtcId, String appId, String publicKey, String privateKey){
        // Each branch below sets resCode to 0, 1 or -1, and the polling loops in pay and payQuery
        // rely on getting one of these three values.
        ResQry resQry = new ResQry();
        try {
            DefaultBocomClient client = new DefaultBocomClient(appId,privateKey,publicKey);
            BocomQryRequest bocomQryRequest = new BocomQryRequest();
            bocomQryRequest.setServiceUrl(gateWay+"/api/pmssMpng/MPNG020702/v1");
            BocomQryRequest.BocomQryRequestBiz bizContent = new BocomQryRequest.BocomQryRequestBiz();
            BocomQryRequest.BocomQryRequestBiz.ReqHead reqHead = new BocomQryRequest.BocomQryRequestBiz.ReqHead();
            bizContent.setReqHead(reqHead);
            DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyyMMddHHmmss");
            reqHead.setTransTime(LocalDateTime.now().format(formatter));
            reqHead.setVersion("1.0");
            BocomQryRequest.BocomQryRequestBiz.ReqBody reqBody = new BocomQryRequest.BocomQryRequestBiz.ReqBody();
            bizContent.setReqBody(reqBody);
            // The trade date sent is the current date, not the date the payment was made, so a
            // query made after midnight sends a different date than pay sent.
            reqBody.setMerTradeDate(LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMdd")));
            reqBody.setPayMerTranNo(reqNo);
            reqBody.setTranScene("B2C-API-SCANCODE");
            reqBody.setMerPtcId(merPtcId);
            bocomQryRequest.setBizContent(bizContent);
            log.info("交行查询请求："+ JsonUtils.toJson(bocomQryRequest));
            BocomQryResponse bocomQryResponse = client.execute(bocomQryRequest, UUID.randomUUID().toString().replace("-", ""));
            log.info("交行查询结果："+ JsonUtils.toJson(bocomQryResponse));
            // A null body or status throws inside the try and is reported as pending (1), so a
            // polling loop keeps going.
            if (bocomQryResponse.getRspBody().getOrderStatus().equals("PAIED") ){
                resQry.resCode = 0;
                resQry.trdOrdNo = bocomQryResponse.getRspBody().getSysOrderNo();
                // The total amount string is parsed without scaling, unlike queryMis, which moves
                // the decimal point two places.
                resQry.payFee = new BigDecimal(bocomQryResponse.getRspBody().getTotalAmount());
                return resQry;
            }else if (bocomQryResponse.getRspBody().getOrderStatus().equals("WAITPAY")) {
                resQry.resCode = 1;
                return resQry;
            }else {
                resQry.resCode = -1;
                // Any status other than the two above counts as final, and the response message is
                // kept as the failure text.
                resQry.msg = bocomQryResponse.getRspMsg();
                return resQry;
            }
        }catch (Exception e){
            log.error("处理交行查询发生异常：{}",e.getMessage());
            resQry.resCode = 1;
            return resQry;
        }
    }

    /**
     * Queries a digital-currency transaction by its original trace number. transType chooses which
     * transaction kind is asked for: "01" from the pay paths, "02" from the refund paths. Results
     * follow the same 0, 1, -1 scheme as queryBocomPay, and an exception also gives 1.
     */
    public ResQry queryMis(String gateWay,String orderNo, String merPtcId, String appId, String publicKey, String privateKey,String transType){
        ResQry resQry = new ResQry();
        try {
            DefaultBocomClient client = new DefaultBocomClient(appId, privateKey,publicKey);
            // Each query gets its own new trace number; the transaction being asked about travels
            // in origTraceNo instead.
            String traceNo = Randoms.getRequestSequence();
            MisQueryOrderRequestV3 misQueryOrderRequestV3 = new MisQueryOrderRequestV3();
            misQueryOrderRequestV3.setServiceUrl(gateWay+"/api/walletpay/misQueryOrder/v3");
            MisQueryOrderRequestV3.MisQueryOrderRequestV3Biz bizContent = new MisQueryOrderRequestV3.MisQueryOrderRequestV3Biz();
            MisQueryOrderRequestV3.MisQueryOrderRequestV3Biz.ReqHead reqHead = new MisQueryOrderRequestV3.MisQueryOrderRequestV3Biz.ReqHead();
            bizContent.setReqHead(reqHead);
            reqHead.setTermTransTime(DateTimes.String.from(new Date(),"yyMMddHHmmss"));
            reqHead.setTraceNo(traceNo);
            MisQueryOrderRequestV3.MisQueryOrderRequestV3Biz.ReqBody reqBody = new MisQueryOrderRequestV3.MisQueryOrderRequestV3Biz.ReqBody();
            bizContent.setReqBody(reqBody);
            reqBody.setOrigTraceNo(orderNo);
            reqBody.setMchtId(merPtcId);
            reqBody.setTransType(transType);
            misQueryOrderRequestV3.setBizContent(bizContent);
            log.info("交行数币查询请求："+ JsonUtils.toJson(misQueryOrderRequestV3));
            MisQueryOrderResponseV3 misQueryOrderResponseV3 = client.execute(misQueryOrderRequestV3, UUID.randomUUID().toString().replace("-", ""));
            log.info("交行数币查询结果："+ JsonUtils.toJson(misQueryOrderResponseV3));
            String txnState = misQueryOrderResponseV3.getRspBody().getTxnState();
            // States "05" and "06" both give 0, and "02" gives 1. Any other non-null state gives
            // -1, while a null state throws and is reported as 1.
            if (txnState.equals("05") || txnState.equals("06")) {
                resQry.resCode = 0;
                // The merchant order number from the response, not a bank-side number, is returned
                // as trdOrdNo.
                resQry.trdOrdNo = misQueryOrderResponseV3.getRspBody().getMchtOrderNo();
                // The amount comes back in cents and is moved two decimal places left, e.g. "1234"
                // becomes 12.34, the reverse of the conversion in MisPay.
                resQry.payFee = new BigDecimal(misQueryOrderResponseV3.getRspBody().getTotalAmount()).movePointLeft(2);
                return resQry;
            }else if(txnState.equals("02")){
                resQry.resCode = 1;
                return resQry;
            }else {
                resQry.resCode = -1;
                resQry.msg = misQueryOrderResponseV3.getRspMsg();
                return resQry;
            }
        }catch (Exception e){
            log.error("处理交行数币查询发生异常：{}",e.getMessage());
            resQry.resCode = 1;
            return resQry;
        }
    }

    /**
     * Looks up an earlier payment by the order's source order number. Its first character picks
     * the route: "s" uses queryMis with type "01", anything else uses queryBocomPay. The source
     * order number must be non-empty, since the substring runs before the try block. Only resCode
     * 0 gives success; pending and failed answers both return a failure.
     */
    @Override
    public PayResult payQuery(PayModeVO payModeVO, OrderVO orderVO, String seq) {
        String sourceOrderNo = orderVO.getSourceOrderNo();
        String preNo = sourceOrderNo.substring(0,1);
        DevConfVO devConfVO = Services.getInstance().getDeviceService().getDevConf();
        String appId = devConfVO.getConf("bocom_appid");
        if (StrKit.isEmpty(appId)){
            return PayResult.builder().setOrder(orderVO).setStatus("F").setMsg("商户APP_ID不能为空!").build();
        }
        String merPtcId = devConfVO.getConf("bocom_merptcid");
        if (StrKit.isEmpty(merPtcId)){
            return PayResult.builder().setOrder(orderVO).setStatus("F").setMsg("商户编号不能为空!").build();
        }
        String gateWay = payModeVO.getParam("gateWay");
        String privateKey = payModeVO.getParam("privateKey");
        String publicKey = payModeVO.getParam("publicKey");
        try {
            ResQry resQry;
            if(preNo.equals("s")){
                resQry = queryMis(gateWay,sourceOrderNo,merPtcId,appId,publicKey,privateKey,"01");
            }else {
                resQry = queryBocomPay(gateWay, sourceOrderNo, merPtcId, appId, publicKey, privateKey);
            }
            if (resQry.resCode.intValue() == 0) {
                // A fresh PayReq carries only the amount the bank reported, made non-negative with
                // abs, and is what buildOrderPayVO receives here.
                PayReq payReq = new PayReq();
                BigDecimal totalFee = resQry.getPayFee();
                payReq.setTotalFee(totalFee.abs());
                OrderPayVO orderPayVO = buildOrderPayVO(payModeVO, orderVO, payReq, BigDecimal.ZERO, null);
                // The source order number is recorded as the pay request, the value whose first
                // letter refund reads to choose its route.
                orderPayVO.setPayReq(orderVO.getSourceOrderNo());
                orderPayVO.setPaySeq(resQry.trdOrdNo);
                return paySuccessResult(orderVO, orderPayVO);
            }
            // A pending answer never sets msg in the query methods, so its failure result carries
            // whatever default message ResQry holds.
            return payFailResult(orderVO, resQry.msg);
        }catch (Exception e) {
            log.error("处理交行查询发生异常：{}",e.getMessage());
            return payFailResult(orderVO, e.getMessage());
        }
    }

    /**
     * This pay mode performs no action on revoke.
     */
    @Override
    public void revoke(PayModeVO payModeVO, OrderPayVO orderPayVO, OrderVO orderVO) {

    }

    /**
     * Refunds a payment. The original payment's request number comes from refReq or, when that is
     * empty, from the stored payment found by source order number and pay sequence. Its first
     * letter picks the route and prefixes the new refund number. On the regular route, head status
     * "S" counts as done and "P" as pending, which leads to polling queryRefund; anything else
     * fails. "s" goes to misRefund.
     */
    @Override
    public RefResult refund(PayModeVO payModeVO, OrderVO orderVO, RefReq refReq) {
        String reqNo = "";
        String req = refReq.getRequestSequence();
        // The looked-up value is also written back into refReq, because misRefund sends refReq's
        // pay request as the original merchant order number.
        if (StrKit.isEmpty(refReq.getPayReq())){
            OrderPayDB orderPayDB = AppLife.getInstance().getMapper(OrderPayMapper.class).getByOrderNoAndPaySeq(orderVO.getSourceOrderNo(), refReq.getPaySeq());
            if(!StrKit.isEmpty(orderPayDB.getPayReq())){
                reqNo = orderPayDB.getPayReq();
                refReq.setPayReq(orderPayDB.getPayReq());
            }
        }else {
            reqNo = refReq.getPayReq();
        }
        // With no original request number, the refund falls back to the regular route with prefix
        // "w".
        String prex = "w";
        if(!StrKit.isEmpty(reqNo)){
            prex = reqNo.substring(0,1);
        }
        if(StrKit.isEmpty(refReq.getRequestSequence())){
            req = Randoms.getRequestSequence();
        }
        // Example: original request "s123" and refund sequence "R9" give "sR9", so the refund
        // keeps the channel letter of the payment it reverses.
        String refundReqNo = prex + req;
        DevConfVO devConfVO = Services.getInstance().getDeviceService().getDevConf();
        String appId = devConfVO.getConf("bocom_appid");
        if (StrKit.isEmpty(appId)){
            return refundFailResult(orderVO, "商户APP_ID不能为空!");
        }
        String merPtcId = devConfVO.getConf("bocom_merptcid");
        if (StrKit.isEmpty(merPtcId)){
            return refundFailResult(orderVO, "商户编号不能为空!");
        }

        String gateWay = payModeVO.getParam("gateWay");
        String privateKey = payModeVO.getParam("privateKey");
        String publicKey = payModeVO.getParam("publicKey");

        if(prex.equals("s")){
            RefResult result = this.misRefund(payModeVO,orderVO,refReq,gateWay,appId,merPtcId,refundReqNo,privateKey,publicKey);
            return result;
        }

        try {
            DefaultBocomClient client = new DefaultBocomClient(appId, privateKey,publicKey);
            BocomRtnRequest bocomRtnRequest = new BocomRtnRequest();
            bocomRtnRequest.setServiceUrl(gateWay+"/api/pmssMpng/MPNG020701/v1");
            BocomRtnRequest.BocomRtnRequestBiz bizContent = new BocomRtnRequest.BocomRtnRequestBiz();
            BocomRtnRequest.BocomRtnRequestBiz.ReqHead reqHead = new BocomRtnRequest.BocomRtnRequestBiz.ReqHead();
            bizContent.setReqHead(reqHead);
            DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyyMMddHHmmss");
            LocalDateTime now = LocalDateTime.now();
            reqHead.setTransTime(now.format(formatter));
            reqHead.setVersion("1.0");
            BocomRtnRequest.BocomRtnRequestBiz.ReqBody reqBody = new BocomRtnRequest.BocomRtnRequestBiz.ReqBody();
            bizContent.setReqBody(reqBody);
            // The refund amount is rounded half up to two places, e.g. 5.125 becomes "5.13" and 5
            // becomes "5.00".
            reqBody.setAmount(refReq.getRefundFee().setScale(2, RoundingMode.HALF_UP).toString());
            reqBody.setTranScene("B2C-API-SCANCODE");
            reqBody.setMerPtcId(merPtcId);
            // The bank order is named by the pay sequence, which pay stored from the bank's system
            // order number.
            reqBody.setSysOrderNo(refReq.getPaySeq());
            reqBody.setMerMemo("退款");
            reqBody.setRefundMerTranNo(refundReqNo);
            reqBody.setCurrency("CNY");
            // One timestamp feeds both refund time and refund date, so the two stay on the same
            // day.
            LocalDateTime now1 = LocalDateTime.now();
            reqBody.setMerRefundTime(now1.format(DateTimeFormatter.ofPattern("HHmmss")));
            reqBody.setMerRefundDate(now1.format(DateTimeFormatter.ofPattern("yyyyMMdd")));
            bocomRtnRequest.setBizContent(bizContent);
            log.info("交行退款请求："+ JsonUtils.toJson(bocomRtnRequest));
            BocomRtnResponse bocomRtnResponse = client.execute(bocomRtnRequest,UUID.randomUUID().toString().replace("-",""));
            log.info("交行退款返回："+ JsonUtils.toJson(bocomRtnResponse));
            // When the bank returns a refund amount, it replaces the requested one before the
            // refund record is built, so the record carries the bank's figure.
            if (bocomRtnResponse.isSuccess() && bocomRtnResponse.getRspHead().getResponseStatus().equals("S")){
                if(Objects.nonNull(bocomRtnResponse.getRspBody().getRefundAmount())){
                    refReq.setRefundFee(new BigDecimal(bocomRtnResponse.getRspBody().getRefundAmount()));
                }
                OrderPayVO orderPayVO = buildRefundOrderPayVO(payModeVO, orderVO, refReq);
                orderPayVO.setPayReq(refundReqNo);
                orderPayVO.setPaySeq(bocomRtnResponse.getRspBody().getSysOrderNo());
                return refundSuccessResult(orderVO, orderPayVO);
            }else if (bocomRtnResponse.getBizState().equals("F")){
                return refundFailResult(orderVO, bocomRtnResponse.getRspHead().getResponseMsg());
            }else if(bocomRtnResponse.isSuccess() && bocomRtnResponse.getRspHead().getResponseStatus().equals("P")){
                for (int i = 0; i < retryTimes; i++) {
                    // queryRefund takes appId before merPtcId and the private key before the
                    // public key, an argument order that differs from queryBocomPay and queryMis.
                    ResQry resQry = queryRefund(gateWay,refundReqNo,appId,merPtcId,privateKey,publicKey);
                    if (resQry.resCode.intValue() == 0) {
                        if(Objects.nonNull(resQry.payFee)){
                            refReq.setRefundFee(resQry.payFee);
                        }
                        OrderPayVO orderPayVO = buildRefundOrderPayVO(payModeVO, orderVO, refReq);
                        orderPayVO.setPayReq(refundReqNo);
                        orderPayVO.setPaySeq(resQry.trdOrdNo);
                        return refundSuccessResult(orderVO, orderPayVO);
                    }

                    if (resQry.resCode.intValue() == -1) {
                        return refundFailResult(orderVO, resQry.msg);
                    }

                    try {
                        Thread.sleep(sleepTime);
                    } catch (InterruptedException e) {
                    }
                }
                // Reached when every poll stayed pending.
                return refundFailResult(orderVO, "退款失败");
            }else {
                // Any other combination, such as a failed success flag without business state "F",
                // is reported with the head message.
                return refundFailResult(orderVO, bocomRtnResponse.getRspHead().getResponseMsg());
            }
        }catch (Exception e) {
            log.error("处理交行退款发生异常：{}",e.getMessage());
            return refundFailResult(orderVO, e.getMessage());
        }
    }

    /**
     * Digital-currency refund. traceNo, the refund number built by refund, goes out as the trace
     * number, and the original payment's request number as the original merchant order. A business
     * state "F" ends the call at once; otherwise it polls queryMis with type "02" for traceNo.
     */
    public RefResult misRefund(PayModeVO payModeVO, OrderVO order, RefReq refReq, String gateWay, String appId, String merPtcId, String traceNo, String privateKey, String publicKey){
        try {
            DefaultBocomClient client = new DefaultBocomClient(appId, privateKey,publicKey);
            MisRefundRequestV2 misRefundRequestV2 = new MisRefundRequestV2();
            misRefundRequestV2.setServiceUrl(gateWay+"/api/walletpay/misRefund/v2");
            MisRefundRequestV2.MisRefundRequestV2Biz bizContent = new MisRefundRequestV2.MisRefundRequestV2Biz();
            MisRefundRequestV2.MisRefundRequestV2Biz.ReqHead reqHead = new MisRefundRequestV2.MisRefundRequestV2Biz.ReqHead();
            reqHead.setTermTransTime(DateTimes.String.from(new Date(),"yyMMddHHmmss"));
            reqHead.setTraceNo(traceNo);
            bizContent.setReqHead(reqHead);
            MisRefundRequestV2.MisRefundRequestV2Biz.ReqBody reqBody = new MisRefundRequestV2.MisRefundRequestV2Biz.ReqBody();
            // Same cents conversion as MisPay: 10.5 becomes "1050", and fractions of a cent are
            // truncated.
            reqBody.setRefundAmount(String.valueOf(refReq.getRefundFee().multiply(BigDecimal.valueOf(100)).intValue()));
            reqBody.setMchtId(merPtcId);
            reqBody.setOrigMchtOrderNo(refReq.getPayReq());
            bizContent.setReqBody(reqBody);
            misRefundRequestV2.setBizContent(bizContent);
            log.info("交行数币退款请求："+ JsonUtils.toJson(misRefundRequestV2));
            MisRefundResponseV2 misRefundResponseV2 = client.execute(misRefundRequestV2,UUID.randomUUID().toString().replace("-",""));
            log.info("交行数币退款返回："+ JsonUtils.toJson(misRefundResponseV2));
            if (misRefundResponseV2.getBizState().equals("F")){
                return refundFailResult(order, misRefundResponseV2.getRspMsg());
            }
            for (int i = 0; i < retryTimes; i++) {
                ResQry resQry = queryMis(gateWay,traceNo,merPtcId,appId,publicKey,privateKey,"02");
                if (resQry.resCode.intValue() == 0) {
                    // queryMis has already converted payFee back from cents, so it can replace the
                    // refund fee directly.
                    if(Objects.nonNull(resQry.payFee)){
                        refReq.setRefundFee(resQry.payFee);
                    }
                    OrderPayVO orderPayVO = buildRefundOrderPayVO(payModeVO, order, refReq);
                    // The refund record stores the trace number as pay request and the merchant
                    // order number returned by the query as pay sequence.
                    orderPayVO.setPayReq(traceNo);
                    orderPayVO.setPaySeq(resQry.trdOrdNo);
                    return refundSuccessResult(order, orderPayVO);
                }

                if (resQry.resCode.intValue() == -1) {
                    return refundFailResult(order, resQry.msg);
                }

                try {
                    Thread.sleep(sleepTime);
                } catch (InterruptedException e) {
                }
            }
        }catch (Exception e){
            log.error("处理交行数币退款发生异常：{}",e.getMessage());
            return refundFailResult(order, e.getMessage());
        }
        // Reached after every poll stayed pending.
        return refundFailResult(order, "交行数币退款失败");
    }

    /**
     * Queries a regular refund by its merchant refund number. "REFUNDED" and "REFUNDALL" give 0,
     * with the number echoed back as trdOrdNo and the bank's refund amount as payFee. "WAITPAY"
     * gives 1 and any other status -1. Unlike the payment queries, an exception here gives -1, so
     * the polling in refund stops at the first call that throws.
     */
    public ResQry queryRefund(String gateWay,String trdOrdNo, String appId,String merPtcId, String privateKey, String publicKey){
        ResQry resQry = new ResQry();
        try {
            DefaultBocomClient client = new DefaultBocomClient(appId, privateKey,publicKey);
            BocomRtnQryRequest bocomRtnQryRequest = new BocomRtnQryRequest();
            bocomRtnQryRequest.setServiceUrl(gateWay+"/api/pmssMpng/MPNG020703/v1");
            BocomRtnQryRequest.BocomRtnQryRequestBiz bizContent = new BocomRtnQryRequest.BocomRtnQryRequestBiz();
            BocomRtnQryRequest.BocomRtnQryRequestBiz.ReqHead reqHead = new BocomRtnQryRequest.BocomRtnQryRequestBiz.ReqHead();
            bizContent.setReqHead(reqHead);
            DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyyMMddHHmmss");
            reqHead.setTransTime(LocalDateTime.now().format(formatter));
            reqHead.setVersion("1.0");
            BocomRtnQryRequest.BocomRtnQryRequestBiz.ReqBody reqBody = new BocomRtnQryRequest.BocomRtnQryRequestBiz.ReqBody();
            bizContent.setReqBody(reqBody);
            reqBody.setPartnerId(appId);
            reqBody.setTranScene("B2C-API-DISPLAYCODE");
            reqBody.setRefundMerTranNo(trdOrdNo);
            reqBody.setMerPtcId(merPtcId);
            // The refund date sent is the current date, which equals the date refund sent only
            // when both run on the same day.
            reqBody.setMerRefundDate(LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMdd")));
            bocomRtnQryRequest.setBizContent(bizContent);
            log.info("交行退款查询请求："+ JsonUtils.toJson(bocomRtnQryRequest));
            BocomRtnQryResponse bocomRtnQryResponse = client.execute(bocomRtnQryRequest, UUID.randomUUID().toString().replace("-", ""));
            log.info("交行退款查询结果："+ JsonUtils.toJson(bocomRtnQryResponse));
            if (bocomRtnQryResponse.getRspBody().getOrderStatus().equals("REFUNDED") || bocomRtnQryResponse.getRspBody().getOrderStatus().equals("REFUNDALL")){
                resQry.resCode = 0;
                resQry.trdOrdNo = trdOrdNo;
                resQry.payFee = new BigDecimal(bocomRtnQryResponse.getRspBody().getRefundAmount());
                return resQry;
            }else if (bocomRtnQryResponse.getRspBody().getOrderStatus().equals("WAITPAY")){
                resQry.resCode = 1;
                return resQry;
            }else {
                resQry.resCode = -1;
                resQry.msg = bocomRtnQryResponse.getRspMsg();
                return resQry;
            }
        }catch (Exception e){
            log.error("处理交行退款查询发生异常：{}",e.getMessage());
            resQry.resCode = -1;
            return resQry;
        }
    }

    /**
     * 退款查询
     */
    @Override
    public RefResult refundQuery(PayModeVO payModeVO, OrderVO orderVO, String refReq) {
        // The route is chosen from the first letter of the order's source order number, while the
        // refund itself is looked up by the refReq string, through queryMis type "02" or
        // queryRefund. Success builds a refund record from the bank's amount. Every other answer,
        // pending included, returns status "F", built directly around the refund number rather
        // than through refundFailResult.
        String sourceOrderNo = orderVO.getSourceOrderNo();
        String preNo = sourceOrderNo.substring(0,1);
        DevConfVO devConfVO = Services.getInstance().getDeviceService().getDevConf();
        String appId = devConfVO.getConf("bocom_appid");
        if (StrKit.isEmpty(appId)){
            return refundFailResult(orderVO, "商户APP_ID不能为空!");
        }
        String merPtcId = devConfVO.getConf("bocom_merptcid");
        if (StrKit.isEmpty(merPtcId)){
            return refundFailResult(orderVO, "商户编号不能为空!");
        }
        String gateWay = payModeVO.getParam("gateWay");
        String privateKey = payModeVO.getParam("privateKey");
        String publicKey = payModeVO.getParam("publicKey");
        try {
            ResQry resQry;
            if(preNo.equals("s")){
                resQry = queryMis(gateWay,refReq,merPtcId,appId,publicKey,privateKey,"02");
            }else {
                resQry = queryRefund(gateWay,refReq,appId,merPtcId, privateKey, publicKey);
            }
            if (resQry.resCode.intValue() == 0) {
                RefReq refundReq = new RefReq();
                BigDecimal refundFee = resQry.getPayFee();
                // abs keeps the fee non-negative whatever sign the bank reports.
                refundReq.setRefundFee(refundFee.abs());
                OrderPayVO orderPayVO = buildRefundOrderPayVO(payModeVO, orderVO, refundReq);
                // The refund number is stored as the pay request; on the regular route trdOrdNo is
                // the same number, because queryRefund echoes it back.
                orderPayVO.setPayReq(refReq);
                orderPayVO.setPaySeq(resQry.trdOrdNo);
                return refundSuccessResult(orderVO, orderPayVO);
            }else {
                return RefResult.builder().setRefReq(refReq).setStatus("F").setMsg(resQry.msg).build();
            }
        }catch (Exception e) {
            log.error("处理交行退款查询发生异常：{}",e.getMessage());
            return RefResult.builder().setRefReq(refReq).setStatus("F").setMsg(e.getMessage()).build();
        }
    }
}
