/*
 * Runs bank-card payments, refunds and reversals for pay code 41 through the native posinf
 * library, called via JNA. Each operation fills a UmsDllBaseReq, passes its text to bankall with a
 * 1024-byte response buffer, and parses the buffer into a UmsDllBaseRes. A response is accepted
 * only if it echoes the 18-digit check value sent with the request and carries response code "00".
 * A shared singleton holds the library directory in DLL_PATH, and receipt.txt is read from that
 * same directory after each successful payment or refund. Payment and refund queries are not
 * supported and always return status F.
 */
package com.zaldarel.szpos.services.paysvc.umsdll;

import com.alibaba.fastjson.JSON;
import com.zaldarel.szpos.AppLife;
import com.zaldarel.szpos.data.vo.OrderPayVO;
import com.zaldarel.szpos.data.vo.OrderVO;
import com.zaldarel.szpos.data.vo.PayModeVO;
import com.zaldarel.szpos.orm.db.OrderPayDB;
import com.zaldarel.szpos.services.Services;
import com.zaldarel.szpos.services.paysvc.AbstractPayMode;
import com.zaldarel.szpos.services.paysvc.Pay;
import com.zaldarel.szpos.services.paysvc.obj.PayReq;
import com.zaldarel.szpos.services.paysvc.obj.PayResult;
import com.zaldarel.szpos.services.paysvc.obj.RefReq;
import com.zaldarel.szpos.services.paysvc.obj.RefResult;
import com.zaldarel.szpos.services.paysvc.umsdll.consts.UmsDllConst;
import com.zaldarel.szpos.services.paysvc.umsdll.req.UmsDllBaseReq;
import com.zaldarel.szpos.services.paysvc.umsdll.res.UmsDllBaseRes;
import com.zaldarel.szpos.utils.Calculate;
import com.zaldarel.szpos.utils.FileUtils;
import com.zaldarel.szpos.utils.Randoms;
import com.zaldarel.szpos.utils.StrKit;
import com.zaldarel.szpos.utils.time.Dates;
import com.sun.jna.Library;
import com.sun.jna.Native;

import java.io.File;
import java.io.IOException;
import java.math.BigDecimal;
import java.nio.charset.Charset;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Pay(payCode = "41")
public class UmsDllPayMode extends AbstractPayMode {
    private static final Logger log = LoggerFactory.getLogger(UmsDllPayMode.class);

    /**
     * Directory holding posinf.dll and receipt.txt. getInstance sets it from device config, and
     * pay and refund read receipts from it.
     */
    private static String DLL_PATH;

    /**
     * Lazily created singleton. It stays null if the constructor throws, so the next getInstance
     * call tries again.
     */
    private static UmsDllPayMode instance;

    //<editor-fold desc="参数配置">
    /**
     * 网络重试次数
     */
    private int netRetry = 3;

    /**
     * 重试延时
     */
    private long delay = 1500L;

    /**
     * 重试次数
     */
    private int retryTimes = 20;
    //</editor-fold>


    public UmsDllPayMode() throws Exception {
        // Construction fails when pay mode 41 is not configured, so the singleton cannot exist
        // without that configuration.
        PayModeVO payMode = Services.getInstance().getPayService().getPayMode("41");
        if(payMode == null){
            throw new Exception("暂不支持银联商务刷卡支付");
        }
        // -9999 is the value treated as "not configured", and each setting then falls back to its
        // default.
        this.netRetry = payMode.getInt("net_retry") != -9999? payMode.getInt("net_retry"):3;
        this.retryTimes = payMode.getInt("retry_times") != -9999? payMode.getInt("retry_times"):20;
        // The seconds-to-seconds conversion leaves the number unchanged, so delay ends up as 2 or
        // as the configured retry_delay.
        this.delay = (payMode.getLong("retry_delay") == -9999) ? TimeUnit.SECONDS.toSeconds(2) : TimeUnit.SECONDS.toSeconds(payMode.getLong("retry_delay"));
    }

    /**
     * Reads the configured path on every call and loads the library again only when the path is
     * empty or has changed. A load error is only logged, so the instance is still returned.
     */
    public static synchronized UmsDllPayMode getInstance() throws Exception {
        String dllPath = Services.getInstance().getDeviceService().getDevConf().getConf("umsDllPath");
        if (StrKit.isEmpty(DLL_PATH) || StrKit.notEquals(DLL_PATH, dllPath)) {
            DLL_PATH = dllPath;
            try {
                System.load(DLL_PATH + File.separator + "posinf.dll");
            } catch (UnsatisfiedLinkError e) {
                log.error("银联商务加载dll文件失败！: "+e.getMessage());
            }
        }
        if (instance == null) {
            instance = new UmsDllPayMode();
        }
        return instance;
    }

    /**
     * Resolves the library by the name posinf through JNA rather than by DLL_PATH.
     */
    public UmsDLL getDll() {
        return Native.loadLibrary("posinf", UmsDLL.class);
    }

    /**
     * Sends one request to the library and returns the parsed response.
     */
    public UmsDllBaseRes callDll(UmsDllBaseReq req) throws Exception {
        String reqName = UmsDllConst.ReqType.fromCode(req.getReqType()).getDescription();
        // The request text is sent in the platform default charset, while the response is decoded
        // as GBK.
        String content = req.buildReq();
        log.info("银联dll原始请求{}：{}", reqName, content);
        log.info("银联dll请求{}：{}", reqName, JSON.toJSONString(req));
        // Going through getInstance refreshes the library path before every native call.
        UmsDLL umsDLL = UmsDllPayMode.getInstance().getDll();
        // Fixed-size buffer that bankall fills. The parser reads only these 1024 bytes.
        byte[] res = new byte[1024];
        umsDLL.bankall(content.getBytes(), res);
        log.info("银联dll{}原始响应：{}", reqName, new String(res, "GBK"));
        UmsDllBaseRes response = UmsDllBaseRes.buildRes(res);

        log.info("银联dll{}响应：{}", reqName, JSON.toJSONString(response));
        return response;
    }

    @Override
    public PayResult pay(PayModeVO payMode, OrderVO order, PayReq req) {
        // Generated locally and never sent to the library. It is only returned in the status-W
        // result.
        String requestSequence = Randoms.getRandomSequence();
        try {
            //请求
            UmsDllBaseReq dllReq = new UmsDllBaseReq();
            dllReq.setPosNo(order.getPosNo());
            dllReq.setCasherNo(order.getCasherId());
            dllReq.setReqType(UmsDllConst.ReqType.CONSUMPTION.getCode());
            //请求金额，单位分
            dllReq.setAmount(Calculate.create(req.getTotalFee()).mul(100).bd().longValue() + "");
            //校验码，18位随机数字
            String lrc = Randoms.getRandomNum(18);
            dllReq.setLrc(lrc);

            //调用dll，得到响应
            UmsDllBaseRes res = this.callDll(dllReq);
            //如果请求校验码==返回校验码 且 状态为成功
            if(StrKit.equals(lrc, res.getLrcCheck()) && StrKit.equals("00", res.getResponseCode())){
                //构建支付记录
                OrderPayVO orderPayVO = buildOrderPayVO(payMode, order, req);
                //凭证号作为支付请求号
                orderPayVO.setPayReq(res.getVoucherNumber());
                UmsDllConst.ChanType type = UmsDllConst.ChanType.fromCode(res.getTransactionType());
                // An unknown transaction type leaves the channel code and name as empty strings.
                orderPayVO.setChanCode(type == null?"":type.getCode());
                orderPayVO.setChanName(type != null?type.getDescription():"");
                //系统参考号作为业务流水号
                orderPayVO.setPaySeq(res.getTransactionReference());
                PayResult payResult = paySuccessResult(order, orderPayVO);
                try {
                    // A missing or unreadable receipt is only logged and does not fail the
                    // payment.
                    payResult.setReceipts(FileUtils.readString(new File(DLL_PATH + File.separator + "receipt.txt"), Charset.forName("GBK")));
                } catch (IOException e) {
                    log.error("获取银行打印小票异常：", e);
                }
                return payResult;
            }else{
                return payFailResult(order, res.getDescription());
            }
        } catch(Exception e) {
            log.error("银联商务刷卡支付异常：", e);
        }
        // Any exception, including one from the native call or from response parsing, ends here
        // with status W rather than a fail result.
        return PayResult.builder().setOrder(order).setStatus("W").setMsg("支付失败，网络请求异常，请重试!").setPayReq(requestSequence).build();
    }

    @Override
    public PayResult payQuery(PayModeVO payMode, OrderVO order, String payReq) {
        //不支持交易查询
        PayResult.Builder builder = PayResult.builder();
        builder.setStatus("F");
        builder.setMsg("暂不支持交易查询");
        return builder.build();
    }

    @Override
    public RefResult refund(PayModeVO payMode, OrderVO order, RefReq req) {
        // Carries the system reference number (RRN) of the original payment. It is sent to the
        // library and stored as the refund's payReq.
        String refundReq = req.getPaySeq();
        try {
            //退款
            if(AppLife.getInstance().getTrainMode()) {
                //培训模式
                return RefResult.builder().setOrderVO(order).setStatus("F")
                        .setMsg("练习模式下不支持银联商务刷卡退款!").build();
            }else{
                //通过RRN(系统参考号)查找原支付记录orderPay
                OrderPayDB orderPayDB = Services.getInstance().getOrderService().getOrderPayByOrderNoAndPayReq(order.getSourceOrderNo(), req.getPaySeq(), "41");
                if(Objects.isNull(orderPayDB)){
                    return RefResult.builder().setOrderVO(order).setStatus("F").setMsg("退款流水号与退款支付单号不匹配!").build();
                }
                //退款请求
                UmsDllBaseReq dllReq = new UmsDllBaseReq();
                dllReq.setPosNo(order.getPosNo());
                dllReq.setCasherNo(order.getCasherId());
                dllReq.setReqType(UmsDllConst.ReqType.REFUND.getCode());
                dllReq.setTransactionReference(refundReq);
                //转换元为分
                dllReq.setAmount(Calculate.create(req.getRefundFee()).mul(100).lv()+"");
                // The original payment time is sent as yyyyMMdd, for example 20240105.
                dllReq.setDate(Dates.Date.format(orderPayDB.getPayTime(), "yyyyMMdd"));
                String lrc = Randoms.getRandomNum(18);
                dllReq.setLrc(lrc);
                //调用dll，得到响应
                UmsDllBaseRes res = this.callDll(dllReq);
                //如果请求校验码，等于返回校验码
                if(StrKit.equals(lrc, res.getLrcCheck())){
                    //退款成功
                    if(StrKit.equals("00", res.getResponseCode())){
                        OrderPayVO orderPayVO = buildRefundOrderPayVO(payMode, order, req);
                        UmsDllConst.ChanType type = UmsDllConst.ChanType.fromCode(res.getTransactionType());
                        orderPayVO.setChanCode(type == null?"":type.getCode());
                        orderPayVO.setChanName(type != null?type.getDescription():"");
                        //设置退款交易流水
                        orderPayVO.setPayReq(refundReq);
                        //系统参考号作为业务流水号
                        orderPayVO.setPaySeq(res.getTransactionReference());
                        RefResult refResult = refundSuccessResult(order, orderPayVO);
                        try {
                            refResult.setReceipts(FileUtils.readString(new File(DLL_PATH + File.separator + "receipt.txt"), Charset.forName("GBK")));
                        } catch (IOException e) {
                            log.error("获取银行打印小票异常：", e);
                        }
                        return refResult;
                    }else{
                        return refundFailResult(order, res.getDescription());
                    }
                }
            }
        } catch(Exception e) {
            log.error("银联商务刷卡退款异常：", e);
        }
        // This result carries no order. It also covers a check-value mismatch as well as
        // exceptions.
        return RefResult.builder().setStatus("W").setMsg("支付失败，网络请求异常，请重试!").setRefReq(refundReq).build();
    }

    @Override
    public RefResult refundQuery(PayModeVO payMode, OrderVO order, String refSeq) {
        //不支持退款查询
        RefResult.Builder builder = RefResult.builder();
        builder.setStatus("F");
        builder.setMsg("暂不支持退款交易查询");
        return builder.build();
    }

    @Override
    public void revoke(PayModeVO payMode, OrderPayVO orderPay, OrderVO order) {
        try {
            UmsDllBaseReq req = new UmsDllBaseReq();
            req.setPosNo(order.getPosNo());
            req.setCasherNo(order.getCasherId());
            req.setReqType(UmsDllConst.ReqType.CONSUMPTION_REVERSAL.getCode());
            req.setAmount(Calculate.create(orderPay.getTotalFee()).mul(100).bd().longValue() + "");
            req.setVoucherNumber(orderPay.getPayReq());
            String lrc = Randoms.getRandomNum(18);
            req.setLrc(lrc);
            UmsDllBaseRes res = callDll(req);
            if(StrKit.equals(lrc, res.getLrcCheck()) && StrKit.equals("00", res.getResponseCode())){
                log.info("银联dll撤销成功:{}", res);
            }else{
                log.error("银联dll撤销失败:{}", res);
            }
        } catch (Exception e) {
            log.error("银联dll撤销异常：", e);
        }
    }

    @Override
    public RefResult originRefund(PayModeVO payMode, OrderVO order, OrderPayVO orderPay, BigDecimal refundFee) {
        RefReq refReq = new RefReq();
        refReq.setRefundFee(refundFee).setPaySeq(orderPay.getPaySeq());
        refReq.setRequestSequence(Randoms.getRequestSequence());
        return this.refund(payMode, order, refReq);
    }

    /**
     * JNA mapping of the library's single entry point. The native side writes its response into
     * the res array.
     */
    public interface UmsDLL extends Library{
        int bankall(byte[] req, byte[] res);
    }
}
