/*
 * Handles pay code 80 through BankServices with bank vendor "cmbc-tl", using numeric business
 * codes for pay, query, cancel and return requests. pay sends one request keyed by a random
 * sequence and records the send time in payTime; only when that call throws does it poll payQuery,
 * which needs the sequence and payTime's month and day. Refunds read the original payment's time
 * and channel reference number and choose one of two business codes by whether that payment was
 * made today. revoke resends one request with retries, and originRefund works from a supplied
 * OrderPayVO instead of a database lookup.
 */
package com.zaldarel.szpos.services.paysvc.bank.sdk;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zaldarel.szpos.data.Result;
import com.zaldarel.szpos.data.vo.OrderPayVO;
import com.zaldarel.szpos.data.vo.OrderVO;
import com.zaldarel.szpos.data.vo.PayModeVO;
import com.zaldarel.szpos.orm.db.OrderPayDB;
import com.zaldarel.szpos.services.Services;
import com.zaldarel.szpos.services.bank.BankServices;
import com.zaldarel.szpos.services.bank.obj.BankReq;
import com.zaldarel.szpos.services.bank.obj.BankRes;
import com.zaldarel.szpos.services.paysvc.AbstractPayMode;
import com.zaldarel.szpos.services.paysvc.Pay;
import com.zaldarel.szpos.services.paysvc.obj.PayReq;
import com.zaldarel.szpos.services.paysvc.obj.PayResult;
import com.zaldarel.szpos.services.paysvc.obj.RefReq;
import com.zaldarel.szpos.services.paysvc.obj.RefResult;
import com.zaldarel.szpos.utils.Calculate;
import com.zaldarel.szpos.utils.Randoms;
import com.zaldarel.szpos.utils.StrKit;
import com.zaldarel.szpos.utils.time.DateTimes;

import java.math.BigDecimal;
import java.util.Date;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Pay(payCode = "80")
public class CMBCTlPayMode extends AbstractPayMode {

    private final static Logger log = LoggerFactory.getLogger(CMBCTlPayMode.class);

    /**
     * 网络重试次数
     */
    private int netRetry = 3;

    /**
     * 延时
     */
    private long delay = 1500L;
    /**
     * 重试次数
     */
    private int retryTimes = 20;

    /**
     * Shared between pay and payQuery: payQuery sends the month and day of the latest pay on this
     * instance, or of construction time if pay has not run.
     */
    private Date payTime = DateTimes.Date.now();

    /**
     * 支付
     *
     * @param payModeVO
     * @param orderVO
     * @param req
     */
    @Override
    public PayResult pay(PayModeVO payModeVO, OrderVO orderVO, PayReq req) {
        // Counts query calls that threw in the polling loop; at netRetry the loop returns pending.
        int count = 0;
        String chanTransId = Randoms.getRandomSequence();
        try {
            BankReq bankReq = new BankReq();
            bankReq.setBankVendor("cmbc-tl");
            bankReq.setBusinessCode("100100003");
            // The random sequence is the order number that payQuery later sends to find this
            // payment.
            bankReq.setOrderNo(chanTransId);
            bankReq.setPayReq(req);
            // Set before the call so the fallback queries carry the date of this attempt even when
            // the call throws.
            payTime = DateTimes.Date.now();
            Result<BankRes> rs = BankServices.getInstance().execute(bankReq);
            if (rs.isSuccess()) {
                BankRes bankRes = rs.getData();
                OrderPayVO payvo = buildOrderPayVO(payModeVO, orderVO, req);
                payvo.setPayReq(chanTransId);
                // paySeq and chanTransId take the bank's pay sequence and reference number;
                // originRefund later sends chanTransId as the reference number.
                payvo.setPaySeq(bankRes.getPaySeq());
                payvo.setChanTransId(bankRes.getReferNo());
                return paySuccessResult(orderVO, payvo);
            } else {
                // Any non-success result, pending included, counts as a failure here; polling
                // follows only an exception.
                return payFailResult(orderVO, rs.getMsg());
            }
        } catch (Exception ex) {
            log.error("招行支付异常：", ex);

            // Up to retryTimes rounds with delay between them, about 30 seconds of sleeping for 20
            // rounds of 1500 ms, stopping on success, definite failure or the netRetry exception
            // limit.
            for (int times = 0; times < retryTimes; times++) {
                try {
                    if (count >= netRetry) {
                        return PayResult.builder()
                                .setOrder(orderVO)
                                .setStatus("W")
                                .setMsg("支付失败，网络请求异常，请重试!")
                                .setPayReq(chanTransId)
                                .build();
                    }
                    log.debug("第：{} 次查询支付订单：{}的状态", times + 1, chanTransId);
                    PayResult payResult = payQuery(payModeVO, orderVO, chanTransId);
                    if (payResult.isSuccess()) {
                        return payResult;
                    } else if (!payResult.isWaiting()) {
                        return payResult;
                    }
                } catch (Exception e) {
                    log.error("第：{} 次查询支付订单状态发生异常，忽略异常继续查询", times + 1);
                    count++;
                }
                try {
                    TimeUnit.MILLISECONDS.sleep(delay);
                } catch (InterruptedException e) {
                }
            }
            return PayResult.builder()
                    .setOrder(orderVO)
                    .setStatus("W")
                    .setMsg("支付失败，网络请求异常，请重试!")
                    .setPayReq(chanTransId)
                    .build();
        }
    }

    @Override
    public PayResult payQuery(PayModeVO payModeVO, OrderVO orderVO, String chanTransId) {
        try {
            BankReq bankReq = new BankReq();
            bankReq.setBankVendor("cmbc-tl");
            bankReq.setBusinessCode("600000002");
            bankReq.setOrderNo(chanTransId);
            // The date goes out as four digits, month then day, taken from payTime, so a query
            // depends on pay having run on this instance.
            bankReq.setTransDate(DateTimes.String.from(payTime, "MMdd"));
            Result<BankRes> rs = BankServices.getInstance().execute(bankReq);
            if (rs.isSuccess()) {
                BankRes bankRes = rs.getData();
                // On success the record is built from the bank's total fee, with payReq set to the
                // queried sequence.
                OrderPayVO payvo = buildOrderPayVO(
                        payModeVO,
                        orderVO,
                        new PayReq()
                                .setPayCode(payModeVO.getPayCode())
                                .setTotalFee(bankRes.getTotalFee()));
                payvo.setPayReq(chanTransId);
                payvo.setPaySeq(bankRes.getPaySeq());
                payvo.setChanTransId(bankRes.getReferNo());
                return paySuccessResult(orderVO, payvo);
            } else if (rs.isWaiting()) {
                // Pending keeps the bank's message but not the sequence.
                return PayResult.builder()
                        .setMsg(rs.getMsg())
                        .setStatus("W")
                        .setOrder(orderVO)
                        .build();
            }
            return payFailResult(orderVO, rs.getMsg());
        } catch (Exception ex) {
            log.error("招行查询接口异常：", ex);
            return PayResult.builder()
                    .setMsg("网络异常请重试!")
                    .setStatus("W")
                    .setOrder(orderVO)
                    .build();
        }
    }

    /**
     * 退款
     *
     * @param payModeVO
     * @param orderVO
     * @param refReq
     */
    @Override
    public RefResult refund(PayModeVO payModeVO, OrderVO orderVO, RefReq refReq) {
        // Only refunds tied to a source order are accepted, since the stored payment is found
        // through it.
        if (StrKit.isEmpty(orderVO.getSourceOrderNo())) {
            return refundFailResult(orderVO, "招行支付仅支持原单退款");
        }
        try {
            // Finds the stored payment by source order number, the request's paySeq and this pay
            // code; none found means the source order was not paid this way.
            OrderPayDB orderPayDB = Services.getInstance().getOrderService().getOrderPayByOrderNoAndPayReq(orderVO.getSourceOrderNo(), refReq.getPaySeq(), payModeVO.getPayCode());
            if (Objects.isNull(orderPayDB)) {
                return refundFailResult(orderVO, "该订单未使用招行支付!");
            }
            // If the stored JSON cannot be read, refNo stays an empty string and the request is
            // still sent.
            String refNo = "";
            try {
                JSONObject jsonObject = JSON.parseObject(orderPayDB.getJson());
                // The reference number was saved as chanTransId, which pay fills from the bank's
                // reference number.
                refNo = jsonObject.getString("chanTransId");
            } catch (Exception ex) {
                log.error("获取支付扩展字段(招行refNo)失败", ex);
            }
            // 当日支付走撤销，隔日走退货
            boolean b = StrKit.equals(DateTimes.String.from(orderPayDB.getPayTime(), "yyyy-MM-dd"), DateTimes.String.from(new Date(), "yyyy-MM-dd"));
            BankReq bankReq = new BankReq();
            bankReq.setBankVendor("cmbc-tl");
            bankReq.setBusinessCode(b ? "200100001" : "300100001");
            bankReq.setRefReq(refReq);
            bankReq.setReferNo(refNo);
            // The month and day of the original payment go with the request, in the same MMdd form
            // payQuery uses.
            bankReq.setTransDate(DateTimes.String.from(orderPayDB.getPayTime(), "MMdd"));
            Result<BankRes> rs = BankServices.getInstance().execute(bankReq);
            if (rs.isSuccess()) {
                OrderPayVO orderPayVO = buildRefundOrderPayVO(payModeVO, orderVO, refReq);
                orderPayVO.setPaySeq(rs.getData().getPaySeq());
                // Success uses the three-argument refundSuccessResult that also takes refReq, and
                // only paySeq is taken from the bank.
                return refundSuccessResult(orderVO, refReq, orderPayVO);
            } else {
                return refundFailResult(orderVO, rs.getMsg());
            }
        } catch (Exception ex) {
            log.error("招行退款异常：", ex);
            // Any exception, the lookup included, ends as a failure rather than pending; there is
            // no polling here.
            return refundFailResult(orderVO, "招行退款异常请联系管理员!");
        }
    }

    /**
     * 退款查询
     *
     * @param payModeVO
     * @param orderVO
     * @param req
     */
    @Override
    public RefResult refundQuery(PayModeVO payModeVO, OrderVO orderVO, String req) {
        return null;
    }

    /**
     * 撤单
     *
     * @param payModeVO
     * @param orderPayVO
     * @param orderVO
     */
    @Override
    public void revoke(PayModeVO payModeVO, OrderPayVO orderPayVO, OrderVO orderVO) {
        // The refund fee is paid plus discount, e.g. 95.00 + 5.00 = 100.00, sent with the
        // payment's paySeq.
        RefReq req = new RefReq();
        BigDecimal refundFee = Calculate.create(orderPayVO.getPayFee()).add(orderPayVO.getDiscFee()).bd();
        req.setRefundFee(refundFee)
                .setPaySeq(orderPayVO.getPaySeq());
        BankReq bankReq = new BankReq();
        bankReq.setBankVendor("cmbc-tl");
        // Always uses the code refund picks for same-day payments, and sends no reference number
        // or date.
        bankReq.setBusinessCode("200100001");
        bankReq.setRefReq(req);
        try {
            Result<BankRes> rs = BankServices.getInstance().execute(bankReq);
            if (!rs.isSuccess()) {
                // Retries up to retryCount times after each delay; any non-success counts as
                // failure, and an exception in a retry keeps the previous result.
                for (int i = 0; i < retryCount; i++) {
                    try {
                        Thread.sleep(delay);
                    } catch (InterruptedException ie) {
                    }
                    try {
                        rs = BankServices.getInstance().execute(bankReq);
                    } catch (Exception ex) {
                        log.error("招行撤单重试异常(异常静默处理)：", ex);
                    }
                    if (rs.isSuccess()) {
                        return;
                    }
                }
            }
        } catch (Exception ex) {
            // An exception from the first call skips the retries entirely; only the log records
            // it.
            log.error("招行撤单异常：", ex);
        }
    }

    /**
     * 原路退款
     *
     * @param payModeVO
     * @param orderVO
     * @param orderPayVO
     * @param refTransFee 实际应该退款的金额，非全额退款的概念。
     * @return
     */
    @Override
    public RefResult originRefund(PayModeVO payModeVO, OrderVO orderVO, OrderPayVO orderPayVO, BigDecimal refTransFee) {
        BigDecimal refundFee = this.calcRefundFee(orderVO, orderPayVO, refTransFee);
        RefReq req = new RefReq();
        req.setRefundFee(refundFee)
                .setPaySeq(orderPayVO.getPaySeq());
        BankReq bankReq = new BankReq();
        bankReq.setBankVendor("cmbc-tl");
        // As in refund: a same-day payment is cancelled, an earlier one returned, with the
        // payment's refNo and month and day. The amount is from calcRefundFee.
        boolean b = StrKit.equals(DateTimes.String.from(orderPayVO.getPayTime(), "yyyy-MM-dd"), DateTimes.String.from(new Date(), "yyyy-MM-dd"));
        bankReq.setBusinessCode(b ? "200100001" : "300100001");
        bankReq.setRefReq(req);
        // The reference number comes from the payment's chanTransId, which pay and payQuery set
        // from the bank's reference number.
        bankReq.setReferNo(orderPayVO.getChanTransId());
        bankReq.setTransDate(DateTimes.String.from(orderPayVO.getPayTime(), "MMdd"));
        try {
            Result<BankRes> rs = BankServices.getInstance().execute(bankReq);
            if (rs.isSuccess()) {
                // The success record is built by buildOriginRefundOrderPayVO from the original
                // payment, not from the RefReq.
                OrderPayVO refundOrderPayVO = this.buildOriginRefundOrderPayVO(orderVO, orderPayVO);
                refundOrderPayVO.setPaySeq(rs.getData().getPaySeq());
                return refundSuccessResult(orderVO, refundOrderPayVO);
            } else {
                return refundFailResult(orderVO, rs.getMsg());
            }
        } catch (Exception ex) {
            // Exceptions become a failure result without being logged.
            return refundFailResult(orderVO, "退款出现未知异常。");
        }
    }
}
