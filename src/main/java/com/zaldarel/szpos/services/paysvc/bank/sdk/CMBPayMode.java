/*
 * Pays and refunds through the shared bank service under the "cmb" vendor key, turning each bank
 * Result into the base class's pay and refund result types. pay and refund send one request tagged
 * with a fresh random sequence. If the bank answers neither success nor outright failure, or the
 * call throws, they poll payQuery or refundQuery with that same sequence, sleeping delay
 * milliseconds before each try, for at most retryTimes tries. revoke and originRefund build a
 * refund request from a stored payment record and hand it to refund, and revoke repeats refunds
 * that fail outright.
 */
package com.zaldarel.szpos.services.paysvc.bank.sdk;

import com.zaldarel.szpos.AppLife;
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

import java.math.BigDecimal;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@SuppressWarnings("Duplicates")
@Pay(payCode = "81")
public class CMBPayMode extends AbstractPayMode {
    private static final Logger log = LoggerFactory.getLogger(CMBPayMode.class);

    /**
     * Counts only exceptions that escape a polling iteration, not waiting answers.
     */
    private int netRetry = 3;//网络重试次数

    /**
     * revoke also sleeps this long between its refund retries.
     */
    private long delay = 1500;//间隔毫秒
    /**
     * With the defaults, 20 polls × 1500 ms give about 30 seconds of sleeping before the final "W"
     * result.
     */
    private int retryTimes = 20;//默认轮询次数

    @Override
    public PayResult pay(PayModeVO payModeVO, OrderVO orderVO, PayReq payReq) {
        // Generated outside the try so the polling loop can still query by this sequence after an
        // exception.
        String requestSequence = Randoms.getRandomSequence();
        try {
            BankReq bankReq = new BankReq();
            bankReq.setBankVendor("cmb");
            bankReq.setBusinessCode("pay");
            bankReq.setOrderVO(orderVO);
            // Must be set before the request is sent so the bank call carries it; payQuery later
            // sends the same value as the order number.
            payReq.setRequestSequence(requestSequence);
            bankReq.setPayReq(payReq);
            Result<BankRes> result = BankServices.getInstance().execute(bankReq);
            if (result.isSuccess()) {
                BankRes bankRes = result.getData();
                // The bank reference number is stored as the channel transaction id, while paySeq
                // takes the bank's own pay sequence.
                OrderPayVO orderPayVO = buildOrderPayVO(payModeVO, orderVO, payReq);
                orderPayVO.setPayReq(requestSequence);
                orderPayVO.setChanCode(bankRes.getChanCode());
                orderPayVO.setChanName(bankRes.getChanName());
                orderPayVO.setPaySeq(bankRes.getPaySeq());
                orderPayVO.setChanTransId(bankRes.getReferNo());
                return paySuccessResult(orderVO, orderPayVO);
            }
            // A waiting answer skips this return and falls through to the polling loop below.
            if (!result.isWaiting()) {
                return payFailResult(orderVO, result.getMsg());
            }
        } catch (Exception e) {
            // The exception is only logged, and the code then polls exactly as it would after a
            // waiting answer.
            log.error("招行支付异常：", e);
        }
        int netErrorCount = 0;
        for (int i = 0; i < retryTimes; i++) {
            try {
                // Checked at the top of each pass: exceptions in passes 1, 2 and 3 bring the count
                // to 3, so pass 4 returns here without sending another query.
                if (netErrorCount >= netRetry) {
                    return PayResult.builder().setOrder(orderVO).setStatus("W").setMsg("支付失败，网络请求异常，请重试!")
                        .setPayReq(requestSequence).build();
                }
                try {
                    // The sleep comes before the query, so the first status check is made one
                    // delay after the pay request; an interruption is ignored and the loop goes
                    // on.
                    TimeUnit.MILLISECONDS.sleep(delay);
                } catch (InterruptedException e1) {
                    //ignore
                }
                log.debug("第：{} 次查询支付订单：{}的状态", i + 1, requestSequence);
                PayResult payResult = payQuery(payModeVO, orderVO, requestSequence);
                if (payResult.isSuccess()) {
                    return payResult;
                }
                // Success and definite failure both end polling; only a waiting answer continues
                // the loop.
                if (!payResult.isWaiting()) {
                    return payResult;
                }
            } catch (Exception e) {
                log.error("第：{} 次查询支付订单状态发生异常，忽略异常继续查询", i + 1);
                netErrorCount++;
            }
        }
        // Reached when every one of the retryTimes queries answered waiting.
        return PayResult.builder().setOrder(orderVO).setStatus("W").setMsg("支付失败，网络请求异常，请重试!")
            .setPayReq(requestSequence).build();
    }

    /**
     * Sends one status query keyed by the request sequence and maps the bank result three ways:
     * success builds a payment record, waiting gives status "W" with the sequence attached, and
     * anything else gives a fail result.
     */
    @Override
    public PayResult payQuery(PayModeVO payModeVO, OrderVO orderVO, String requestSequence) {
        try {
            BankReq bankReq = new BankReq();
            bankReq.setBankVendor("cmb");
            bankReq.setBusinessCode("payQuery");
            bankReq.setOrderNo(requestSequence);
            Result<BankRes> result = BankServices.getInstance().execute(bankReq);
            if (result.isSuccess()) {
                BankRes bankRes = result.getData();
                // The original PayReq is not available here, so a new one is built from the pay
                // mode's code and the amount the bank reports.
                OrderPayVO orderPayVO = buildOrderPayVO(payModeVO, orderVO, new PayReq().setPayCode(payModeVO.getPayCode()).setTotalFee(bankRes.getTotalFee()));
                orderPayVO.setPayReq(requestSequence);
                orderPayVO.setChanCode(bankRes.getChanCode());
                orderPayVO.setChanName(bankRes.getChanName());
                orderPayVO.setPaySeq(bankRes.getPaySeq());
                orderPayVO.setChanTransId(bankRes.getReferNo());
                return paySuccessResult(orderVO, orderPayVO);
            }
            if (result.isWaiting()) {
                PayResult.Builder builder = PayResult.builder();
                builder.setPayReq(requestSequence);
                builder.setStatus("W").setMsg("支付失败，网络请求异常，请重试!");
                builder.setOrder(orderVO);
                return builder.build();
            }
            return payFailResult(orderVO, result.getMsg());
        } catch (Exception e) {
            log.error("招行查询接口异常：", e);
        }
        // Used only when the query threw; unlike the waiting branch, this result carries no
        // request sequence.
        PayResult.Builder builder = PayResult.builder();
        builder.setMsg("网络异常请重试!").setStatus("W");
        builder.setOrder(orderVO);
        return builder.build();
    }

    /**
     * Follows the same send-then-poll pattern as pay, using refundQuery for the status checks.
     */
    @Override
    public RefResult refund(PayModeVO payModeVO, OrderVO orderVO, RefReq refReq) {
        String requestSequence = Randoms.getRandomSequence();
        try {
            // When the caller supplies no transaction amount, it is taken from the stored payment
            // matching this pay code and pay sequence.
            if (Objects.isNull(refReq.getTransFee())) {
                //获取原单数据
                OrderPayDB orderPayDB = new OrderPayDB();
                orderPayDB.setPayCode(payModeVO.getPayCode());
                orderPayDB.setPaySeq(refReq.getPaySeq());
                OrderPayDB payByCondition = Services.getInstance().getOrderService().getPayByCondition(orderPayDB);
                if (Objects.isNull(payByCondition)) {
                    return refundFailResult(orderVO, "未查询到原单无法退款!");
                }
                // The stored pay fee is converted through Calculate using the app's amountCot
                // setting.
                refReq.setTransFee(Calculate.create(payByCondition.getPayFee()).bd(AppLife.getInstance().getAmountCot()));
            }
            BankReq bankReq = new BankReq();
            bankReq.setBankVendor("cmb");
            bankReq.setBusinessCode("refund");
            bankReq.setOrderVO(orderVO);
            bankReq.setTransFee(refReq.getTransFee());
            // Replaces any sequence the caller set; refundQuery polls with this new value.
            refReq.setRequestSequence(requestSequence);
            bankReq.setRefReq(refReq);
            Result<BankRes> result = BankServices.getInstance().execute(bankReq);
            if (result.isSuccess()) {
                BankRes bankRes = result.getData();
                OrderPayVO orderPayVO = buildRefundOrderPayVO(payModeVO, orderVO, refReq);
                orderPayVO.setChanCode(bankRes.getChanCode());
                orderPayVO.setChanName(bankRes.getChanName());
                orderPayVO.setPayReq(refReq.getRequestSequence());
                orderPayVO.setPaySeq(bankRes.getPaySeq());
                orderPayVO.setChanTransId(bankRes.getReferNo());
                return refundSuccessResult(orderVO, orderPayVO);
            }
            if (!result.isWaiting()) {
                return refundFailResult(orderVO, result.getMsg());
            }
        } catch (Exception e) {
            log.error("招行退款异常：", e);
        }
        // The same polling rules as in pay apply: retryTimes tries, one delay before each, and a
        // stop after netRetry escaped exceptions.
        int netErrorCount = 0;
        for (int i = 0; i < retryTimes; i++) {
            try {
                if (netErrorCount >= netRetry) {
                    return RefResult.builder().setStatus("W").setMsg("支付失败，网络请求异常，请重试!").setRefReq(requestSequence).build();
                }
                try {
                    TimeUnit.MILLISECONDS.sleep(delay);
                } catch (InterruptedException e1) {
                    //ignore
                }
                log.debug("第：{} 次查询支付订单：{}的状态", i + 1, requestSequence);
                RefResult refResult = refundQuery(payModeVO, orderVO, requestSequence);
                if (refResult.isSuccess()) {
                    return refResult;
                }
                if (!refResult.isWaiting()) {
                    return refResult;
                }
            } catch (Exception e) {
                log.error("第：{} 次查询支付订单状态发生异常，忽略异常继续查询", i + 1);
                netErrorCount++;
            }
        }
        return RefResult.builder().setStatus("W").setMsg("支付失败，网络请求异常，请重试!").setRefReq(requestSequence).build();
    }

    /**
     * Queries by the refund's request sequence; on success the bank's reported total becomes the
     * refund fee, and a waiting result keeps the bank's own message.
     */
    @Override
    public RefResult refundQuery(PayModeVO payModeVO, OrderVO orderVO, String requestSequence) {
        try {
            BankReq bankReq = new BankReq();
            bankReq.setBankVendor("cmb");
            bankReq.setBusinessCode("refundQuery");
            bankReq.setOrderNo(requestSequence);
            Result<BankRes> result = BankServices.getInstance().execute(bankReq);
            if (result.isSuccess()) {
                BankRes bankRes = result.getData();
                OrderPayVO orderPayVO = buildRefundOrderPayVO(payModeVO, orderVO, new RefReq().setPayCode(payModeVO.getPayCode()).setRefundFee(bankRes.getTotalFee()));
                orderPayVO.setPayReq(requestSequence);
                orderPayVO.setPaySeq(bankRes.getPaySeq());
                orderPayVO.setChanCode(bankRes.getChanCode());
                orderPayVO.setChanName(bankRes.getChanName());
                orderPayVO.setChanTransId(bankRes.getReferNo());
                return refundSuccessResult(orderVO, orderPayVO);
            }
            if (result.isWaiting()) {
                RefResult.Builder builder = RefResult.builder();
                builder.setRefReq(requestSequence);
                builder.setOrderVO(orderVO);
                builder.setMsg(result.getMsg()).setStatus("W");
                return builder.build();
            }
            return refundFailResult(orderVO, result.getMsg());
        } catch (Exception e) {
            log.error("招行查询接口异常：", e);
        }
        // Reached only when the query threw.
        RefResult.Builder builder = RefResult.builder();
        builder.setMsg("网络异常请重试!").setRefReq(requestSequence).setStatus("W");
        return builder.build();
    }

    /**
     * Refunds a whole payment, then retries the refund up to retryCount times with delay between
     * attempts while each attempt fails outright.
     */
    @Override
    public void revoke(PayModeVO payModeVO, OrderPayVO orderPayVO, OrderVO orderVO) {
        RefReq refReq = new RefReq();
        // The refund covers the paid amount plus the discount, while transFee is the paid amount
        // alone: payFee 90.00 and discFee 10.00 give refundFee 100.00 and transFee 90.00.
        BigDecimal refundFee = Calculate.create(orderPayVO.getPayFee()).add(orderPayVO.getDiscFee()).bd();
        // refund overwrites this sequence with its own on every call.
        refReq.setRequestSequence(Randoms.getRequestSequence());
        refReq.setRefundFee(refundFee).setPaySeq(orderPayVO.getPaySeq());
        refReq.setTransFee(orderPayVO.getPayFee());
        RefResult refResult = this.refund(payModeVO, orderVO, refReq);
        try {
            // A waiting result counts as settled and is not retried; only a definite failure
            // starts the loop.
            if (!refResult.isSuccess() && !refResult.isWaiting()) {
                for (int i = 0; i < retryCount; i++) {
                    try {
                        Thread.sleep(delay);
                    } catch (InterruptedException e) {
                        // ignore
                    }
                    try {
                        refResult = this.refund(payModeVO, orderVO, refReq);
                    } catch (Exception e) {
                        log.error("招行撤单重试异常(异常静默处理)：", e);
                    }
                    // Each retry runs the full refund flow, including its polling, and the loop
                    // stops at the first success or waiting result.
                    if (refResult.isSuccess() || refResult.isWaiting()) {
                        break;
                    }
                }

            }
        } catch (Exception e) {
            log.error("招行撤单异常：", e);
        }
    }

    /**
     * Refunds the given amount against the stored payment; because transFee is set here from the
     * payment's fee, refund skips its own lookup of the original record.
     */
    @Override
    public RefResult originRefund(PayModeVO payModeVO, OrderVO orderVO, OrderPayVO orderPayVO, BigDecimal refundFee) {
        RefReq refReq = new RefReq();
        refReq.setRefundFee(refundFee).setPaySeq(orderPayVO.getPaySeq());
        refReq.setRequestSequence(Randoms.getRequestSequence());
        refReq.setTransFee(orderPayVO.getPayFee());
        return this.refund(payModeVO, orderVO, refReq);
    }
}
