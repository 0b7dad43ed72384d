/*
 * Drives payments, payment queries, refunds and refund queries through a native library reached
 * via JNA. Each operation builds one pipe-delimited request string and passes it to Abmcs with a
 * 484-byte output buffer, then parses the pipe-delimited GBK reply. Each operation first calls
 * getInstance, which loads the native files from the configured bankDllPath directory and records
 * that directory in DLL_PATH; the success paths later read the receipt from that same directory. A
 * reply code of 00 gives a success result, any other code gives a failure result, and an exception
 * gives status W, which revoke uses to switch from retrying a refund to querying it.
 */
package com.zaldarel.szpos.services.paysvc.bank.sdk;

import com.zaldarel.szpos.data.vo.OrderPayVO;
import com.zaldarel.szpos.data.vo.OrderVO;
import com.zaldarel.szpos.data.vo.PayModeVO;
import com.zaldarel.szpos.services.Services;
import com.zaldarel.szpos.services.bank.obj.BankReq;
import com.zaldarel.szpos.services.paysvc.AbstractPayMode;
import com.zaldarel.szpos.services.paysvc.bank.res.ABCChaseDllRefundResponse;
import com.zaldarel.szpos.services.paysvc.obj.PayReq;
import com.zaldarel.szpos.services.paysvc.obj.PayResult;
import com.zaldarel.szpos.services.paysvc.obj.RefReq;
import com.zaldarel.szpos.services.paysvc.obj.RefResult;
import com.zaldarel.szpos.utils.Calculate;
import com.zaldarel.szpos.utils.FileUtils;
import com.zaldarel.szpos.utils.Randoms;
import com.zaldarel.szpos.utils.StrKit;
import com.sun.jna.Library;
import com.sun.jna.Native;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.nio.charset.Charset;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ABCChaseDllPayMode extends AbstractPayMode {
    private static final Logger log = LoggerFactory.getLogger(ABCChaseDllPayMode.class);

    private static ABCChaseDllPayMode instance;
    /**
     * Directory of the native files, shared by every call and changed only in getInstance; it is
     * also where Print.txt is read, so it stays null until getInstance has run once.
     */
    private static String DLL_PATH;

    /**
     * Rereads bankDllPath on every call and reloads the native files only when DLL_PATH is empty
     * or differs from it, so a changed setting takes effect on the next operation. The method is
     * synchronized so two callers cannot interleave the path check and the loads.
     */
    public static synchronized ABCChaseDllPayMode getInstance() {
        String dllPath = Services.getInstance().getDeviceService().getDevConf().getConf("bankDllPath");
        if (StrKit.isEmpty(DLL_PATH) || StrKit.notEquals(DLL_PATH, dllPath)) {
            DLL_PATH = dllPath;
            try {
                // 加载所需的依赖 DLL 文件
                System.load(DLL_PATH+File.separator+"libeay32.dll");
                System.load(DLL_PATH+File.separator+"ssleay32.dll");
                System.load(DLL_PATH+File.separator+"ChaseCom.dll");
                System.load(DLL_PATH+File.separator+"chaseinterfaceqr.dll");
            } catch (UnsatisfiedLinkError e) {
                // The loads stop at the first file that fails, and the error is only printed.
                // DLL_PATH already holds the new path, so later calls with the same setting do not
                // retry the loads, and the instance is still returned.
                System.err.println("Failed to load DLL: " + e.getMessage());
            }
        }
        // Created once and reused across path changes; the instance has no fields of its own, and
        // all shared state lives in the statics.
        if (instance == null) {
            instance = new ABCChaseDllPayMode();
        }
        return instance;
    }

    /**
     * JNA binding for the single native entry point: the request bytes go in the first array and
     * the reply is written into the second, caller-sized array; no caller here reads the int
     * result.
     */
    public interface ChaseinterfaceqrDLL extends Library {
        int Abmcs(byte[] abmcs,byte[] int_index);
    }


    /**
     * Creates a new JNA binding by library name on every call; no binding is cached in the
     * instance.
     */
    public ChaseinterfaceqrDLL getDll() {
        return Native.loadLibrary("chaseinterfaceqr", ChaseinterfaceqrDLL.class);
    }

    @Override
    public PayResult pay(PayModeVO payMode, OrderVO orderVO, PayReq payReq) {
        // Created before the try so that the waiting result in the catch can still carry it for a
        // later payQuery.
        String requestSequence = Randoms.getRandomSequence();
        try {
            BankReq bankReq = new BankReq();
            bankReq.setBankVendor("abc-chase-dll");
            bankReq.setBusinessCode("pay");
            bankReq.setOrderVO(orderVO);
            payReq.setRequestSequence(requestSequence);
            bankReq.setPayReq(payReq);
            ChaseinterfaceqrDLL lib = getInstance().getDll();
            // Fixed 484-byte buffer that the native call fills; handelResponse decodes the whole
            // buffer.
            byte[] int_index = new byte[484];
            // Fields in order are 1, the amount in cents left-padded to 12 digits, the cashier
            // code, two empty fields, the POS number, the org code, the auth code, an empty field,
            // the request sequence, and a trailing separator. For example, a total fee of 12.34
            // gives 1234 and then 000000001234. setScale(0) without a rounding mode throws
            // ArithmeticException for fractions of a cent such as 12.345, and that exception lands
            // in the catch below.
            String abmcs = "1|"+StrKit.leftPad(String.valueOf(payReq.getTotalFee().multiply(BigDecimal.valueOf(100)).setScale(0)),12,"0")+"|"+payReq.getCasherCode()+"|||"+payReq.getPosNo()+"|"+orderVO.getOrgCode()+"|"+payReq.getAuthCode()+"||"+requestSequence+"|";
            log.info("农行支付，请求：{}", abmcs);
            // getBytes uses the platform default charset while the reply is decoded as GBK;
            // success is judged only from the reply code, not the return value.
            lib.Abmcs(abmcs.getBytes(), int_index);
            ABCChaseDllRefundResponse chaseDllRefundResponse = handelResponse(int_index);
            if (StrKit.equals("00", chaseDllRefundResponse.getCode())) {
                OrderPayVO orderPayVO = buildOrderPayVO(payMode,orderVO,payReq);
                orderPayVO.setPayReq(requestSequence);
                orderPayVO.setPaySeq(chaseDllRefundResponse.getOrderNo());
                PayResult result = paySuccessResult(orderVO, orderPayVO);
                // Receipt text is read from Print.txt in the DLL directory and decoded as GBK.
                result.setReceipts(FileUtils.readString(new File(DLL_PATH+ File.separator+"Print.txt"), Charset.forName("GBK")));
                return result;
            } else {
                log.error("农行支付失败！payReq:{} | msg:{}", requestSequence, chaseDllRefundResponse.getTransMsg());
                return payFailResult(orderVO, chaseDllRefundResponse.getTransMsg());
            }
        } catch (Exception e) {
            log.error("农行支付异常：", e);
            // Any exception, including a reply too short to parse, yields status W with the
            // request sequence, so the payment can be looked up later instead of being treated as
            // failed.
            return PayResult.builder().setOrder(orderVO).setStatus("W").setMsg("支付失败，网络请求异常，请重试!").setPayReq(requestSequence).build();
        }
    }

    /**
     * Queries by the request sequence passed as payReq. The request starts with 4 and carries no
     * amount. The reply amount is taken as cents and divided by 100 to rebuild the paid fee, so
     * 1234 becomes 12.34.
     */
    @Override
    public PayResult payQuery(PayModeVO payMode, OrderVO order, String payReq) {
        try {
            BankReq bankReq = new BankReq();
            bankReq.setBankVendor("abc-chase-dll");
            bankReq.setBusinessCode("payQuery");
            bankReq.setOrderNo(payReq);
            ChaseinterfaceqrDLL lib = getInstance().getDll();
            byte[] int_index = new byte[484];
            // Uses the same field positions as pay, with the amount and auth code left empty and
            // the sequence in the tenth field.
            String abmcs = "4||"+order.getCasherCode()+"|||"+order.getPosNo()+"|"+order.getOrgCode()+"|||"+payReq+"|";
            log.info("农行支付查询，请求：{}", abmcs);
            lib.Abmcs(abmcs.getBytes(), int_index);
            ABCChaseDllRefundResponse chaseDllRefundResponse = handelResponse(int_index);
            if (StrKit.equals("00", chaseDllRefundResponse.getCode())) {
                OrderPayVO orderPayVO = buildOrderPayVO(payMode,order,new PayReq().setPayCode(payMode.getPayCode()).setTotalFee(new BigDecimal(chaseDllRefundResponse.getAmount()).divide(BigDecimal.valueOf(100))));
                orderPayVO.setPayReq(payReq);
                orderPayVO.setPaySeq(chaseDllRefundResponse.getOrderNo());
                PayResult result = paySuccessResult(order, orderPayVO);
                result.setReceipts(FileUtils.readString(new File(DLL_PATH+ File.separator+"Print.txt"), Charset.forName("GBK")));
                return result;
            } else {
                log.error("农行支付查询失败！payReq:{} | msg:{}", payReq, chaseDllRefundResponse.getTransMsg());
                return payFailResult(order, chaseDllRefundResponse.getTransMsg());
            }
        }  catch (Exception e) {
            log.error("农行支付查询接口异常：", e);
            // Unlike the waiting result in pay, this one carries no request sequence.
            return PayResult.builder().setMsg("网络异常请重试!").setStatus("W").setOrder(order).build();
        }
    }

    /**
     * Sends request type 5 with the refund fee in cents and the original payment's bank sequence
     * (paySeq) in the fifth field. It uses a fresh request sequence that also overwrites the one
     * already in refReq.
     */
    @Override
    public RefResult refund(PayModeVO payMode, OrderVO order, RefReq refReq) {
        String requestSequence = Randoms.getRandomSequence();
        try {
            BankReq bankReq = new BankReq();
            bankReq.setBankVendor("abc-chase-dll");
            bankReq.setBusinessCode("refund");
            bankReq.setOrderVO(order);
            bankReq.setTransFee(refReq.getTransFee());
            refReq.setRequestSequence(requestSequence);
            bankReq.setRefReq(refReq);
            ChaseinterfaceqrDLL lib = getInstance().getDll();
            byte[] int_index = new byte[484];
            // A refund fee of 5.00 becomes 500 and then 000000000500; the auth code field stays
            // empty.
            String abmcs = "5|"+StrKit.leftPad(String.valueOf(refReq.getRefundFee().multiply(BigDecimal.valueOf(100)).setScale(0)),12,"0")+"|"+refReq.getCasherCode()+"||"+refReq.getPaySeq()+"|"+order.getPosNo()+"|"+order.getOrgCode()+"|||"+requestSequence+"|";
            log.info("农行退款，请求：{}", abmcs);
            lib.Abmcs(abmcs.getBytes(), int_index);
            ABCChaseDllRefundResponse chaseDllRefundResponse = handelResponse(int_index);
            if (StrKit.equals("00", chaseDllRefundResponse.getCode())) {
                OrderPayVO orderPayVO = buildRefundOrderPayVO(payMode, order, refReq);
                // Read back from refReq, which now holds the sequence set at the top of this
                // method.
                orderPayVO.setPayReq(refReq.getRequestSequence());
                orderPayVO.setPaySeq(chaseDllRefundResponse.getOrderNo());
                RefResult result = refundSuccessResult(order, orderPayVO);
                result.setReceipts(FileUtils.readString(new File(DLL_PATH+ File.separator+"Print.txt"), Charset.forName("GBK")));
                return result;
            } else {
                log.error("农行退款失败！refReq:{} | refSeq:{} | msg:{}", requestSequence, refReq.getPaySeq(), chaseDllRefundResponse.getTransMsg());
                return refundFailResult(order, chaseDllRefundResponse.getTransMsg());
            }
        } catch (Exception e) {
            log.error("农行退款异常：", e);
            // Status W together with the sequence is what lets revoke call refundQuery on its next
            // attempt.
            return RefResult.builder().setOrderVO(order).setStatus("W").setMsg("支付失败，网络请求异常，请重试!").setRefReq(requestSequence).build();
        }
    }

    /**
     * Sends the same type-4 query layout as payQuery, keyed by the refund's request sequence; the
     * reply amount in cents becomes the refund fee.
     */
    @Override
    public RefResult refundQuery(PayModeVO payMode, OrderVO order, String refSeq) {
        try {
            BankReq bankReq = new BankReq();
            bankReq.setBankVendor("abc-chase-dll");
            bankReq.setBusinessCode("refundQuery");
            bankReq.setOrderNo(refSeq);
            ChaseinterfaceqrDLL lib = getInstance().getDll();
            byte[] int_index = new byte[484];
            String abmcs = "4||"+order.getCasherCode()+"|||"+order.getPosNo()+"|"+order.getOrgCode()+"|||"+refSeq+"|";
            log.info("农行退款查询，请求：{}", abmcs);
            lib.Abmcs(abmcs.getBytes(), int_index);
            ABCChaseDllRefundResponse chaseDllRefundResponse = handelResponse(int_index);
            if (StrKit.equals("00", chaseDllRefundResponse.getCode())) {
                OrderPayVO orderPayVO = buildRefundOrderPayVO(payMode, order, new RefReq().setPayCode(payMode.getPayCode()).setRefundFee(new BigDecimal(chaseDllRefundResponse.getAmount()).divide(BigDecimal.valueOf(100))));
                orderPayVO.setPayReq(refSeq);
                orderPayVO.setPaySeq(chaseDllRefundResponse.getOrderNo());
                RefResult result = refundSuccessResult(order, orderPayVO);
                result.setReceipts(FileUtils.readString(new File(DLL_PATH+ File.separator+"Print.txt"), Charset.forName("GBK")));
                return result;
            } else {
                log.error("农行退款查询失败！refSeq:{} | msg:{}", refSeq, chaseDllRefundResponse.getTransMsg());
                return refundFailResult(order, chaseDllRefundResponse.getTransMsg());
            }
        } catch (Exception e) {
            log.error("农行退款查询接口异常：", e);
            RefResult.Builder builder = RefResult.builder();
            // The same refSeq is kept, so repeated exceptions keep revoke querying that one
            // sequence; unlike the other waiting results, no order is set.
            builder.setMsg("网络异常请重试!").setRefReq(refSeq).setStatus("W");
            return builder.build();
        }
    }

    /**
     * Refunds the full payFee plus discFee. If that fails, retries up to retryCount times, waiting
     * delay between attempts, and stops at the first success. refund replaces the request sequence
     * on every call; a retry whose last outcome is still waiting only queries that refund instead.
     */
    @Override
    public void revoke(PayModeVO payMode, OrderPayVO orderPayVO, OrderVO order) {
        RefReq refReq = new RefReq();
        // The refund amount is the paid fee plus the discount, so payFee 10.00 and discFee 2.00
        // give 12.00; transFee keeps only the paid fee.
        BigDecimal refFee = Calculate.create(orderPayVO.getPayFee()).add(orderPayVO.getDiscFee()).bd();
        refReq.setRequestSequence(Randoms.getRequestSequence());
        refReq.setRefundFee(refFee).setPaySeq(orderPayVO.getPaySeq());
        refReq.setTransFee(orderPayVO.getPayFee());
        RefResult result = refund(payMode,order,refReq);
        try {
            if (!result.isSuccess()) {
                for (int i = 0; i < retryCount; i++) {
                    try {
                        Thread.sleep(delay);
                    } catch (InterruptedException ignore) {}
                    try {
                        // result.getRefReq() is the sequence of the refund attempt that ended
                        // waiting, so the query targets that exact request.
                        if (result.isWaiting()) {
                            result = refundQuery(payMode,order,result.getRefReq());
                        } else {
                            result = refund(payMode,order,refReq);
                        }
                    } catch (Exception e) {
                        // The exception is logged and the loop continues, keeping the result of
                        // the previous attempt.
                        log.error("农行撤单重试异常(异常静默处理)：", e);
                    }
                    if (result.isSuccess()) break;
                }
            }
        } catch (Exception e) {
            log.error("农行撤单异常：", e);
        }
    }

    /**
     * Decodes the whole buffer as GBK and maps the first 16 pipe-separated fields by position. A
     * reply with fewer fields throws ArrayIndexOutOfBoundsException, which the calling method's
     * catch turns into status W.
     */
    private ABCChaseDllRefundResponse handelResponse(byte[] int_index) throws UnsupportedEncodingException {
        String value = new String(int_index,"GBK");
        log.info("农行被扫码，响应：{}", value);
        String[] split = value.split("\\|");
        ABCChaseDllRefundResponse response = new ABCChaseDllRefundResponse();
        response.setPayType(split[0]);
        response.setCode(split[1]);
        response.setAuthCode(split[2]);
        response.setCardNo(split[3]);
        response.setAmount(split[4]);
        response.setOrderNo(split[5]);
        response.setEnableDate(split[6]);
        response.setTransDate(split[7]);
        response.setTransTime(split[8]);
        response.setTransMsg(split[9]);
        response.setBankNo(split[10]);
        response.setBankIemNo(split[11]);
        response.setReferenceNo(split[12]);
        response.setBusinessOrderNo(split[13]);
        response.setStNo(split[14]);
        response.setUrl(split[15]);
        return response;
    }
}
