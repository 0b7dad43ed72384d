/*
 * Runs bank scan-code payments, payment status queries and refunds for a POS, taking the merchant,
 * branch, counter and key settings from the device configuration. pay, queryPay and queryTrdPay
 * each send the three ids in clear plus a ccbParam. That ccbParam is built by
 * CCBPayUtil.makeCCBParam from the full field list and the configured public key, posted through
 * CcbApi, and answered with a JSON reply. When a JSON reply to pay has neither RESULT Y nor N, pay
 * polls queryPay and then queryTrdPay, using the shared delay and retryTimes fields. refund
 * instead writes a TX XML document, sends it over a raw socket with sendSocketRequest and reads
 * RETURN_CODE from the XML reply.
 */
package com.zaldarel.szpos.services.paysvc.allpay.trdpay.sdk.ccb;

import cn.hutool.core.convert.Convert;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.parser.Feature;
import com.zaldarel.szpos.data.vo.DevConfVO;
import com.zaldarel.szpos.data.vo.OrderPayVO;
import com.zaldarel.szpos.data.vo.OrderVO;
import com.zaldarel.szpos.data.vo.PayModeVO;
import com.zaldarel.szpos.services.Services;
import com.zaldarel.szpos.services.paysvc.AbstractPayMode;
import com.zaldarel.szpos.services.paysvc.allpay.tq.sdk.ResQry;
import com.zaldarel.szpos.services.paysvc.allpay.trdpay.sdk.ccb.sdk.CCBPayUtil;
import com.zaldarel.szpos.services.paysvc.allpay.trdpay.sdk.ccb.sdk.CcbApi;
import com.zaldarel.szpos.services.paysvc.obj.PayReq;
import com.zaldarel.szpos.services.paysvc.obj.PayResult;
import com.zaldarel.szpos.services.paysvc.obj.RefReq;
import com.zaldarel.szpos.services.paysvc.obj.RefResult;
import com.zaldarel.szpos.utils.Randoms;
import com.zaldarel.szpos.utils.StrKit;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.io.StringReader;
import java.io.StringWriter;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.Socket;
import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Random;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * @description 建行支付处理
 */
public class CcbPayMode extends AbstractPayMode {

    private final static Logger log = LoggerFactory.getLogger(CcbPayMode.class);

    /**
     * Milliseconds to sleep between status polls in pay; with retryTimes at 12, each polling loop
     * can wait about 12 x 5 s = 60 s, so up to about two minutes across both loops.
     */
    private long delay = 5000l;

    /**
     * Maximum attempts in each of pay's two polling loops, not in total.
     */
    private int retryTimes = 12;

    /**
     * Sends a payment for the scanned auth code. Missing config or an encryption error returns
     * status F without contacting the bank. RESULT Y or N in the first JSON reply decides at once,
     * and any other JSON reply starts polling. On success the local order number is stored as
     * payReq and the bank's ORDERID as paySeq.
     */
    @Override
    public PayResult pay(PayModeVO payModeVO, OrderVO order, PayReq payReq) {
        // 订单号
        String orderNo = payReq.getRequestSequence();
        // A blank request sequence is replaced by a random one, so ORDERID is always sent, and the
        // same value is reused by every follow-up query.
        if (StrKit.isEmpty(orderNo)) {
            orderNo = Randoms.getRequestSequence();
        }
        // 商户号
        DevConfVO conf = Services.getInstance().getDeviceService().getDevConf();
        // Each of the four settings must be non-empty before any request is built; the first
        // missing one decides the message.
        String mchid = conf.getConf("ccb_mchid");
        if (StrKit.isEmpty(mchid)) {
            return PayResult.builder().setOrder(order).setStatus("F").setMsg("商户号不能为空!").build();
        }
        // 分行号
        String branchid = conf.getConf("ccb_branchid");
        if (StrKit.isEmpty(branchid)) {
            return PayResult.builder().setOrder(order).setStatus("F").setMsg("分行号不能为空!").build();
        }
        // 柜台号
        String posid = conf.getConf("ccb_posid");
        if (StrKit.isEmpty(posid)) {
            return PayResult.builder().setOrder(order).setStatus("F").setMsg("柜台号不能为空!").build();
        }
        // 加密公钥
        String pubKey = conf.getConf("ccb_pubkey");
        if (StrKit.isEmpty(pubKey)) {
            return PayResult.builder().setOrder(order).setStatus("F").setMsg("公钥不能为空!").build();
        }
        // 请求参数
        String params = "MERCHANTID=" + mchid;
        params += "&POSID=" + posid;
        params += "&BRANCHID=" + branchid;
        String paramSrc = params;
        // Empty fields such as TERMNO1= are still written, so the key list passed to makeCCBParam
        // is the same for every payment.
        paramSrc += "&TXCODE=PAY100";
        paramSrc += "&MERFLAG=1";
        paramSrc += "&TERMNO1=";
        paramSrc += "&TERMNO2=";
        paramSrc += "&ORDERID=" + orderNo;
        paramSrc += "&QRCODE=" + payReq.getAuthCode();
        // BigDecimal.toString keeps the amount's own scale, so 12.5 is sent as 12.5 and 12.50 as
        // 12.50.
        paramSrc += "&AMOUNT=" + payReq.getTotalFee().toString();
        paramSrc += "&PROINFO=";
        paramSrc += "&REMARK1=";
        paramSrc += "&REMARK2=";
        paramSrc += "&FZINFO1=";
        paramSrc += "&FZINFO2=";
        paramSrc += "&SUB_APPID=";
        paramSrc += "&RETURN_FIELD=";
        paramSrc += "&USERPARAM=";
        paramSrc += "&detail=";
        paramSrc += "&goods_tag=";
        paramSrc += "&goods_detail_ali=";
        String ccbParam = null;
        CCBPayUtil ccbPayUtil = new CCBPayUtil();
        try {
            // Encrypts the whole paramSrc string with the configured public key; any exception
            // here ends pay before any network call.
            ccbParam = ccbPayUtil.makeCCBParam(paramSrc, pubKey);
        } catch (Exception e) {
            return PayResult.builder().setOrder(order).setStatus("F").setMsg("加密失败!").build();
        }
        // The body finally posted holds MERCHANTID, POSID, BRANCHID and ccbParam only; the order
        // fields travel solely inside ccbParam.
        params += "&ccbParam=" + ccbParam;
        boolean isErr = false;
        String resOrderId = "";
        String resQrCodeType = "";
        // The pay and query gateway comes from the pay mode parameter gateWay, while refund uses
        // the ccb_refgateway and ccb_port settings instead.
        String url = payModeVO.getParam("gateWay");

        try {
            // 发送请求，返回响应
            CcbApi ccbApi = CcbApi.newCcbApi();
            String resp = ccbApi.execute(params, url);
            // 解析
            if (resp.contains("{") && resp.contains("}")) {
                // isErr marks that a JSON reply arrived, which is the sole condition for the
                // polling further down.
                isErr = true;
                // OrderedField keeps the reply's key order in the LinkedHashMap. A missing
                // QRCODETYPE or ORDERID key makes toString throw, and the outer catch turns that
                // into a failed result.
                HashMap res = JSON.parseObject(resp, LinkedHashMap.class, Feature.OrderedField);
                resQrCodeType = res.get("QRCODETYPE").toString();
                resOrderId = res.get("ORDERID").toString();
                if ("Y".equals(res.get("RESULT"))) {
                    OrderPayVO orderPayVO = buildOrderPayVO(payModeVO, order, payReq, BigDecimal.ZERO, null);
                    orderPayVO.setPayReq(orderNo);
                    orderPayVO.setPaySeq(resOrderId);
                    orderPayVO.setAuthCode(payReq.getAuthCode());
                    return paySuccessResult(order, orderPayVO);
                } else if ("N".equals(res.get("RESULT"))) {
                    // RESULT N fails immediately with the bank's ERRMSG, and no query is made.
                    return payFailResult(order, res.get("ERRMSG").toString());
                }
            }
            // 支付结果未明确时进行查询
            if (isErr) {
                for (int i = 0; i < retryTimes; i++) {
                    // The loop index goes out as QRYTIME, so the twelve queries carry 0 through
                    // 11; a pending reply (resCode 1) falls through to the sleep.
                    ResQry resQry = queryPay(url, orderNo, mchid, posid, branchid, pubKey, resQrCodeType, i, "PAY");
                    if (resQry.resCode == 0) {
                        OrderPayVO orderPayVO = buildOrderPayVO(payModeVO, order, payReq, BigDecimal.ZERO, null);
                        orderPayVO.setPayReq(orderNo);
                        orderPayVO.setPaySeq(resOrderId);
                        orderPayVO.setAuthCode(payReq.getAuthCode());
                        return paySuccessResult(order, orderPayVO);
                    } else if (resQry.resCode == -1) {
                        return payFailResult(order, resQry.msg);
                    }
                    // 等待五秒
                    try {
                        // Runs after each pending query, including the last, so a loop of 12
                        // pending answers sleeps 12 times.
                        Thread.sleep(delay);
                    } catch (InterruptedException ignored) {
                    }
                }
                // 只有是QRCODETYPE是2和3再进行最后查询
                if ("2".equals(resQrCodeType) || "3".equals(resQrCodeType)) {
                    for (int i = 0; i < retryTimes; i++) {
                        ResQry resQry = queryTrdPay(url, orderNo, mchid, posid, branchid, pubKey, resQrCodeType);
                        if (resQry.resCode == 0) {
                            OrderPayVO orderPayVO = buildOrderPayVO(payModeVO, order, payReq, BigDecimal.ZERO, null);
                            orderPayVO.setPayReq(orderNo);
                            orderPayVO.setPaySeq(resOrderId);
                            orderPayVO.setAuthCode(payReq.getAuthCode());
                            return paySuccessResult(order, orderPayVO);
                        } else if (resQry.resCode == -1) {
                            return payFailResult(order, resQry.msg);
                        }
                        // 等待五秒
                        try {
                            Thread.sleep(delay);
                        } catch (InterruptedException ignored) {
                        }
                    }
                }
            }
            // Reached when the reply was not JSON, when polling stayed pending throughout, or when
            // a type other than 2 or 3 stayed pending after the first loop.
            return payFailResult(order, "支付失败");
        } catch (Exception e) {
            // Catches network and parsing errors from the whole request and polling sequence; the
            // exception message becomes the failure text.
            log.error("处理建行支付发生异常：{}", e.getMessage());
            return payFailResult(order, e.getMessage());
        }
    }

    /**
     * PAY102 status query. resCode 0 is paid, -1 failed, 1 pending. Encryption failure,
     * non-JSON replies and exceptions count as pending.
     */
    public ResQry queryTrdPay(String url, String orderNO, String mchid, String posid, String branchid, String pubKey, String qrcodeType) {
        ResQry res = new ResQry();
        // 用户信息
        String params = "MERCHANTID=" + mchid;
        params += "&POSID=" + posid;
        params += "&BRANCHID=" + branchid;
        // As in pay, paramSrc repeats the clear ids and adds the query fields before encryption.
        String paramSrc = params;
        paramSrc += "&TXCODE=PAY102";
        paramSrc += "&MERFLAG=1";
        paramSrc += "&TERMNO1=";
        paramSrc += "&TERMNO2=";
        paramSrc += "&ORDERID=" + orderNO;
        // QRCODETYPE is the value pay read from the first reply, and it also selects which state
        // field is checked below.
        paramSrc += "&QRCODETYPE=" + qrcodeType;
        String ccbParam = null;
        CCBPayUtil ccbPayUtil = new CCBPayUtil();
        try {
            ccbParam = ccbPayUtil.makeCCBParam(paramSrc, pubKey);
        } catch (Exception e) {
            res.resCode = 1;
            return res;
        }
        params += "&ccbParam=" + ccbParam;
        try {
            // 发送请求，返回响应
            CcbApi ccbApi = CcbApi.newCcbApi();
            String resp = ccbApi.execute(params, url);
            // 解析
            if (resp.contains("{") && resp.contains("}")) {
                HashMap returnMap = JSON.parseObject(resp, LinkedHashMap.class, Feature.OrderedField);
                if ("Y".equals(returnMap.get("RESULT"))) {
                    res.resCode = 0;
                    return res;
                } else if ("N".equals(returnMap.get("RESULT"))) {
                    res.resCode = -1;
                    res.msg = returnMap.get("ERRMSG").toString();
                    return res;
                } else {
                    // 微信支付通过状态判断
                    if ("2".equals(qrcodeType)) {
                        if ("USERPAYING".equals(returnMap.get("WECHAT_STATE"))) {
                            res.resCode = 1;
                            return res;
                        } else {
                            res.resCode = -1;
                            // If ERRMSG is absent, toString throws, the catch below logs it, and
                            // the method ends as pending instead of failed.
                            res.msg = returnMap.get("ERRMSG").toString();
                            return res;
                        }
                    } else {
                        if ("WAIT_BUYER_PAY".equals(returnMap.get("ZFB_STATE"))) {
                            res.resCode = 1;
                            return res;
                        } else {
                            res.resCode = -1;
                            res.msg = returnMap.get("ERRMSG").toString();
                            return res;
                        }
                    }
                }
            } else {
                res.resCode = 1;
                return res;
            }
        } catch (Exception e) {
            log.error("处理建行查询发生异常：{}", e.getMessage());
        }
        // Reached only after an exception, which is treated as pending.
        res.resCode = 1;
        return res;
    }

    /**
     * PAY101 status query. resCode 0 is paid. -1 is failed, for RESULT N. 1 is pending, which
     * also covers exceptions, encryption failure, non-JSON replies and any other RESULT.
     */
    public ResQry queryPay(String url, String orderNO, String mchid, String posid, String branchid, String pubKey, String qrcodeType, int qryTime, String tranCode) {
        ResQry res = new ResQry();
        // 用户信息
        String params = "MERCHANTID=" + mchid;
        params += "&POSID=" + posid;
        params += "&BRANCHID=" + branchid;
        String paramSrc = params;
        paramSrc += "&TXCODE=PAY101";
        paramSrc += "&MERFLAG=1";
        paramSrc += "&TERMNO1=";
        paramSrc += "&TERMNO2=";
        paramSrc += "&ORDERID=" + orderNO;
        // qryTime is the poll counter supplied by the caller: 0 to 11 from pay, 1 from payQuery.
        paramSrc += "&QRYTIME=" + qryTime;
        paramSrc += "&QRCODETYPE=" + qrcodeType;
        paramSrc += "&QRCODE=' + '";
        paramSrc += "&REMARK1=";
        paramSrc += "&REMARK2=";
        paramSrc += "&SUB_APPID=";
        paramSrc += "&RETURN_FIELD=";
        String ccbParam = null;
        CCBPayUtil ccbPayUtil = new CCBPayUtil();
        try {
            ccbParam = ccbPayUtil.makeCCBParam(paramSrc, pubKey);
        } catch (Exception e) {
            res.resCode = 1;
            return res;
        }
        params += "&ccbParam=" + ccbParam;
        try {
            // 发送请求，返回响应
            CcbApi ccbApi = CcbApi.newCcbApi();
            String resp = ccbApi.execute(params, url);
            // 解析
            if (resp.contains("{") && resp.contains("}")) {
                HashMap res1 = JSON.parseObject(resp, LinkedHashMap.class, Feature.OrderedField);
                if ("Y".equals(res1.get("RESULT"))) {
                    res.resCode = 0;
                    // On success the bank's ORDERID and AMOUNT are copied out for payQuery. AMOUNT
                    // is parsed from its text, so "0.01" becomes 0.01, and a missing AMOUNT leaves
                    // payFee null.
                    res.trdOrdNo = (String) res1.get("ORDERID");
                    res.payFee = res1.get("AMOUNT") == null ? null : new BigDecimal(res1.get("AMOUNT").toString());
                    return res;
                } else if ("N".equals(res1.get("RESULT"))) {
                    res.resCode = -1;
                    // A missing ERRMSG throws here, and the catch converts that to pending.
                    res.msg = res1.get("ERRMSG").toString();
                    return res;
                }
            }
        } catch (Exception e) {
            log.error("处理建行查询发生异常：{}", e.getMessage());
            res.resCode = 1;
            return res;
        }
        // Reached for non-JSON replies and for JSON with any other RESULT, both treated as
        // pending.
        res.resCode = 1;
        return res;
    }

    /**
     * Checks a past payment once, by the order's source order number, with the same four required
     * settings as pay and no polling.
     */
    @Override
    public PayResult payQuery(PayModeVO payModeVO, OrderVO order, String extra) {
        DevConfVO conf = Services.getInstance().getDeviceService().getDevConf();
        // 商户号
        String mchid = conf.getConf("ccb_mchid");
        if (StrKit.isEmpty(mchid)) {
            return PayResult.builder().setOrder(order).setStatus("F").setMsg("商户号不能为空!").build();
        }
        // 分行号
        String branchid = conf.getConf("ccb_branchid");
        if (StrKit.isEmpty(branchid)) {
            return PayResult.builder().setOrder(order).setStatus("F").setMsg("分行号不能为空!").build();
        }
        // 柜台号
        String posid = conf.getConf("ccb_posid");
        if (StrKit.isEmpty(posid)) {
            return PayResult.builder().setOrder(order).setStatus("F").setMsg("柜台号不能为空!").build();
        }
        // 加密公钥
        String pubKey = conf.getConf("ccb_pubkey");
        if (StrKit.isEmpty(pubKey)) {
            return PayResult.builder().setOrder(order).setStatus("F").setMsg("公钥不能为空!").build();
        }
        String url = payModeVO.getParam("gateWay");
        try {
            // An empty qrcodeType and a qryTime of 1 are sent, since no first reply is available
            // here.
            ResQry res = queryPay(url, order.getSourceOrderNo(), mchid, posid, branchid, pubKey, "", 1, "PAY");
            if (res.resCode == 0) {
                PayReq payReq = new PayReq();
                // The paid amount comes from the bank's AMOUNT, made positive with abs (for
                // example -8.00 becomes 8.00), and reaches buildOrderPayVO through a fresh PayReq.
                payReq.setTotalFee(res.getPayFee().abs());
                OrderPayVO orderPayVO = buildOrderPayVO(payModeVO, order, payReq, BigDecimal.ZERO, null);
                orderPayVO.setPayReq(order.getSourceOrderNo());
                orderPayVO.setPaySeq(res.trdOrdNo);
                return paySuccessResult(order, orderPayVO);
            }
            // Both failed and pending answers become a failure result here, carrying whatever msg
            // the query set.
            return payFailResult(order, res.msg);
        } catch (Exception e) {
            log.error("处理随行付查询发生异常：{}", e.getMessage());
            return payFailResult(order, e.getMessage());
        }
    }

    @Override
    public void revoke(PayModeVO payModeVO, OrderPayVO origOrderPay, OrderVO order) {

    }

    /**
     * Refunds through a separate host and port, using an operator id and password. It sends a TX
     * XML request over a socket and judges the outcome by RETURN_CODE. Missing settings fail
     * before anything is sent.
     */
    @Override
    public RefResult refund(PayModeVO payModeVO, OrderVO orderVO, RefReq refundReq) {
        try {
            DevConfVO conf = Services.getInstance().getDeviceService().getDevConf();
            // 外联平台请求地址
            String gateWay = conf.getConf("ccb_refgateway");
            if (StrKit.isEmpty(gateWay)) {
                return refundFailResult(orderVO, "外联平台请求地址不能为空");
            }
            // 端口
            String port = conf.getConf("ccb_port");
            if (StrKit.isEmpty(port)) {
                return refundFailResult(orderVO, "端口不能为空");
            }
            // 操作员编码
            String userid = conf.getConf("ccb_userid");
            if (StrKit.isEmpty(userid)) {
                return refundFailResult(orderVO, "操作员编码不能为空");
            }
            // 密码
            String password = conf.getConf("ccb_password");
            if (StrKit.isEmpty(password)) {
                return refundFailResult(orderVO, "密码不能为空");
            }
            // 商户号
            String mchid = conf.getConf("ccb_mchid");
            if (StrKit.isEmpty(mchid)) {
                return refundFailResult(orderVO, "商户号不能为空");
            }
            // The request is a TX root holding REQUEST_SN, CUST_ID, USER_ID, PASSWORD, TX_CODE,
            // LANGUAGE and a TX_INFO block with MONEY, ORDER and REFUND_CODE, in that append
            // order.
            Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
            Element TXE = doc.createElement("TX");
            doc.appendChild(TXE);
            // 银行请求序列号
            Random rand = new Random();
            // The remainder of a random long by 999999999999 lies between -999999999998 and
            // 999999999998, so abs never overflows. %012d then pads it to twelve digits, for
            // example 42 becomes 000000000042.
            String reqSN = String.format("%012d", Math.abs(rand.nextLong() % 999999999999L));
            Element REQUEST_SNE = doc.createElement("REQUEST_SN");
            REQUEST_SNE.appendChild(doc.createTextNode(reqSN));
            TXE.appendChild(REQUEST_SNE);
            // 商户号
            Element CUST_IDE = doc.createElement("CUST_ID");
            CUST_IDE.appendChild(doc.createTextNode(mchid));
            TXE.appendChild(CUST_IDE);
            // 操作员号码
            Element USER_IDE = doc.createElement("USER_ID");
            USER_IDE.appendChild(doc.createTextNode(userid));
            TXE.appendChild(USER_IDE);
            // 密码
            Element PASSWORDE = doc.createElement("PASSWORD");
            PASSWORDE.appendChild(doc.createTextNode(password));
            TXE.appendChild(PASSWORDE);
            // 请求码
            Element TX_CODEE = doc.createElement("TX_CODE");
            TX_CODEE.appendChild(doc.createTextNode("5W1004"));
            TXE.appendChild(TX_CODEE);
            // 语言
            Element LANGUAGEE = doc.createElement("LANGUAGE");
            LANGUAGEE.appendChild(doc.createTextNode("CN"));
            TXE.appendChild(LANGUAGEE);
            // 交易
            Element TX_INFOE = doc.createElement("TX_INFO");
            TXE.appendChild(TX_INFOE);
            // 退款金额
            Element MONEYE = doc.createElement("MONEY");
            // The refund fee is rounded half-up to two places, so 12.345 becomes 12.35 and 5
            // becomes 5.00.
            MONEYE.appendChild(doc.createTextNode(refundReq.getRefundFee().setScale(2, RoundingMode.HALF_UP).toString()));
            TX_INFOE.appendChild(MONEYE);
            // 原交易定单号
            Element ORDERE = doc.createElement("ORDER");
            // ORDER carries the original payment's sequence taken from the refund request.
            ORDERE.appendChild(doc.createTextNode(refundReq.getPaySeq()));
            TX_INFOE.appendChild(ORDERE);
            // 商户退款订单号
            String refundCode = refundReq.getRequestSequence();
            // A blank refund sequence is replaced by a random one; this value is also stored as
            // payReq on success.
            if (StrKit.isEmpty(refundCode)) {
                refundCode = Randoms.getRequestSequence();
            }
            Element REFUND_CODEE = doc.createElement("REFUND_CODE");
            REFUND_CODEE.appendChild(doc.createTextNode(refundCode));
            TX_INFOE.appendChild(REFUND_CODEE);
            // 转换请求
            Transformer transformer = TransformerFactory.newInstance().newTransformer();
            // 记录输出结果
            DOMSource doms = new DOMSource(doc);
            StringWriter w = new StringWriter();
            StreamResult sr = new StreamResult(w);
            // Serializes the document into w; the same text is both logged and sent.
            transformer.transform(doms, sr);
            // 日志中隐藏密码
            log.info("建行退款请求：{}", w.toString().replaceAll("<PASSWORD>.*?</PASSWORD>", "<PASSWORD>******</PASSWORD>"));
            // On connection errors sendSocketRequest returns the exception message instead of XML,
            // which then makes the parse below throw.
            String result = sendSocketRequest(gateWay, Convert.toInt(port), w.toString());
            log.info("建行退款响应：{}", result);
            DocumentBuilderFactory dbFactory = DocumentBuilderFactory.newInstance();
            // 禁止解析外部实体
            dbFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
            dbFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            DocumentBuilder dBuilder = dbFactory.newDocumentBuilder();
            Document rDoc = dBuilder.parse(new InputSource(new StringReader(result)));
            // normalize merges adjacent text nodes so getTextContent returns whole values.
            rDoc.getDocumentElement().normalize();
            String msg = "";
            // RETURN_MSG is optional; without it the failure text is just the prefix.
            NodeList nList = rDoc.getElementsByTagName("RETURN_MSG");
            if (nList.getLength() > 0) {
                Node nNode = nList.item(0);
                msg = nNode.getTextContent();
            }
            nList = rDoc.getElementsByTagName("RETURN_CODE");
            if (nList.getLength() > 0) {
                Node nNode = nList.item(0);
                // Only 000000 counts as success; the stored payReq is the refund code and paySeq
                // is the 12-digit request serial.
                if (nNode.getTextContent().equals("000000")) {
                    OrderPayVO orderPayVO = buildRefundOrderPayVO(payModeVO, orderVO, refundReq);
                    orderPayVO.setPayReq(refundCode);
                    orderPayVO.setPaySeq(reqSN);
                    return refundSuccessResult(orderVO, orderPayVO);
                } else {
                    return refundFailResult(orderVO, "退款失败：" + msg);
                }
            } else {
                // A reply with no RETURN_CODE element is treated as unreadable.
                return refundFailResult(orderVO, "解析返回报文失败");
            }
        } catch (ParserConfigurationException e) {
            log.error("处理建行退款发生异常：{}", e.getMessage());
            return refundFailResult(orderVO, e.getMessage());
        } catch (TransformerException e) {
            log.error("处理建行退款发生异常：{}", e.getMessage());
            return refundFailResult(orderVO, e.getMessage());
        } catch (SAXException e) {
            return refundFailResult(orderVO, e.getMessage());
        } catch (IOException e) {
            return refundFailResult(orderVO, e.getMessage());
        }
    }

    /**
     * Opens a socket, writes the whole request, and returns everything the server sends before
     * closing, read as GB18030. Connection and I/O errors return the exception message as the
     * response text.
     */
    public String sendSocketRequest(String serverIP, int serverPort, String request) {
        Socket s = null;
        BufferedReader in = null;
        PrintWriter out = null;
        String resp;
        try {
            s = new Socket(serverIP, serverPort);
            in = new BufferedReader(new InputStreamReader(s.getInputStream(), "GB18030"));
            out = new PrintWriter(s.getOutputStream());
            out.print(request);
            out.flush();
            // Half-closing the output tells the server the request is complete while the socket
            // can still read the reply.
            s.shutdownOutput();
            String temp;
            StringBuffer sb = new StringBuffer();
            // readLine drops line terminators, so a reply split over several lines is concatenated
            // into one string with no separators.
            while ((temp = in.readLine()) != null) {
                sb.append(temp);
            }
            in.close();
            out.close();
            s.close();
            resp = sb.toString();
        } catch (NumberFormatException nex) {
            resp = nex.getMessage();
        } catch (UnknownHostException huex) {
            resp = huex.getMessage();
        } catch (IOException ioex) {
            resp = ioex.getMessage();
        }
        return resp;
    }

    /*****************************************************************************************
     ** @Description sendRequest 通过Socket通讯方式,发送数据
     **
     ** @param serverIP 服务端IP地址
     ** @param port 服务端端口
     ** @param src 发送内容
     ** @param resp 返回内容
     ** @return 1成功，0失败
     *********************************************************************************/
    public int sendRequest(String serverIP, int port, String src, StringBuilder resp) {
        try (
                Socket socket = new Socket(serverIP, port);) {
            // 获得socket的OutputStream对象，即输出流，向服务器端发送信息
            OutputStream os = socket.getOutputStream();
            // Autoflush makes println push src at once, followed by a line separator.
            PrintWriter pw = new PrintWriter(os, true);// true表示自动flush
            pw.println(src);
            // 获得socket的InputStream对象，即输入流，读取服务器端返回的信息
            InputStream is = socket.getInputStream();
            BufferedReader br = new BufferedReader(new InputStreamReader(is));
            String info = null;
            // Reading stops only when the server closes its side; each line is appended with a \n.
            while ((info = br.readLine()) != null) {
                resp.append(info).append("\n");
            }
            // Returns 1 once the stream ends without an I/O error; try-with-resources closes the
            // socket however the block exits.
            return 1;
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        return 0;
    }

    @Override
    public RefResult refundQuery(PayModeVO payModeVO, OrderVO order, String payCode) {
        return null;
    }
}
