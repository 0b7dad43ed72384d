/*
 * Pays and refunds with the Quzhou electronic social security card (pay code 35) by sending
 * requests through BankServices with vendor "qz-sbk" and the business codes pay, payQuery, refund
 * and refundQuery. pay and refund each send one request under a fresh random sequence. When the
 * bank answers waiting, or the call throws, they poll payQuery or refundQuery with that same
 * sequence, sleeping between rounds, and fall back to a waiting "W" result if no final answer
 * comes. The constructor reads the retry count, network-failure limit and delay once from pay mode
 * 35's settings. revoke and originRefund build a RefReq from a stored payment and hand it to
 * refund.
 */
package com.zaldarel.szpos.services.paysvc.card;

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
import com.zaldarel.szpos.utils.time.DateTimes;

import java.math.BigDecimal;
import java.util.Date;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 衢州电子社保卡支付
 */

@Pay(payCode = "35")
public class QZSocialSecurityPayMode extends AbstractPayMode {

    private static final Logger log = LoggerFactory.getLogger(QZSocialSecurityPayMode.class);

    /**
     * Limit on polling rounds that end in an exception; reaching it stops polling with a waiting
     * result. The constructor replaces it with net_retry when that setting is given.
     */
    private int netRetry = 3;
    /**
     * Seconds to sleep before each status query. The constructor always replaces this value, with
     * 2 when retry_delay is not set.
     */
    private long delay = 1500L;
    /**
     * Maximum number of status queries after an unresolved pay or refund; the constructor replaces
     * it with retry_times when that setting is given.
     */
    private int retryTimes = 20;
    private Date payTime = DateTimes.Date.now();

    public QZSocialSecurityPayMode() throws Exception {
        // Construction fails when pay mode 35 is not configured, so no instance exists without its
        // settings.
        PayModeVO payMode = Services.getInstance().getPayService().getPayMode("35");
        if (payMode == null) {
            throw new Exception("暂不支持衢州电子社保卡支付");
        }
        // -9999 is treated as "not set" and keeps the field default; for example, net_retry 5
        // allows five exceptional polling rounds.
        this.netRetry = payMode.getInt("net_retry") != -9999 ? payMode.getInt("net_retry") : netRetry;
        this.retryTimes = payMode.getInt("retry_times") != -9999 ? payMode.getInt("retry_times") : retryTimes;
        // TimeUnit.SECONDS.toSeconds returns its argument unchanged, so retry_delay is read as
        // whole seconds: unset gives 2, and 3 makes each polling round sleep 3 seconds.
        this.delay = payMode.getLong("retry_delay") == -9999L ? TimeUnit.SECONDS.toSeconds(2) : TimeUnit.SECONDS.toSeconds(payMode.getLong("retry_delay"));
    }

    @Override
    public PayResult pay(PayModeVO payMode, OrderVO order, PayReq req) {
        // The sequence is stored on the PayReq and reused for every later payQuery, so the status
        // polls all refer to this same attempt.
        String randomSequence = Randoms.getRandomSequence();
        try {
            BankReq bankReq = new BankReq();
            bankReq.setBankVendor("qz-sbk");
            bankReq.setBusinessCode("pay");
            bankReq.setOrderVO(order);
            req.setRequestSequence(randomSequence);
            bankReq.setPayReq(req);
            Result<BankRes> result = BankServices.getInstance().execute(bankReq);
            // Success builds the payment record from the bank's response, and a definite failure
            // returns at once. Waiting, or an exception logged below, falls through to polling.
            if (result.isSuccess()) {
                BankRes bankRes = result.getData();
                //--建立支付单实体
                OrderPayVO orderPay = buildOrderPayVO(payMode, order, req);
                // The random sequence is saved as PayReq; revoke and originRefund later send it as
                // the original payment's number.
                orderPay.setPayReq(randomSequence);
                //--支付机构
                orderPay.setChanCode(bankRes.getChanCode());
                //--支付机构名称
                orderPay.setChanName(bankRes.getChanName());
                //--支付单号
                orderPay.setPaySeq(bankRes.getPaySeq());
                //--渠道单号
                orderPay.setChanTransId(bankRes.getReferNo());
                return paySuccessResult(order, orderPay);
            } else if (!result.isWaiting()) {
                return payFailResult(order, result.getMsg());
            }
        } catch (Exception e) {
            log.error("衢州社保支付支付异常：", e);
        }
        // failCount counts only exceptions that escape a polling round; waiting answers do not
        // raise it.
        int failCount = 0;
        // With 20 rounds and a 2 second delay, polling sleeps up to about 40 seconds before giving
        // up with a waiting result.
        for (int i = 0; i < this.retryTimes; i++) {
            try {
                // Checked at the start of a round, so after netRetry exceptional rounds the method
                // returns W without sending another query.
                if (failCount >= this.netRetry) {
                    return PayResult.builder().setOrder(order).setStatus("W").setMsg("支付失败，网络请求异常，请重试!").setPayReq(randomSequence).build();
                }
                try {
                    // The sleep comes before the query so the bank has time between attempts; an
                    // interrupt only ends that wait early, and polling goes on.
                    TimeUnit.SECONDS.sleep(this.delay);
                } catch (InterruptedException ignored) {
                }
                log.debug("第：{} 次查询支付订单：{}的状态", i + 1, randomSequence);
                PayResult result = payQuery(payMode, order, randomSequence);
                if (result.isSuccess()) {
                    return result;
                }
                // Waiting moves on to the next round; any other non-success result is final and is
                // returned as is.
                if (result.isWaiting()) {
                    continue;
                }
                return result;
            } catch (Exception e) {
                log.error("第：{} 次查询支付订单状态发生异常，忽略异常继续查询", i + 1);
                failCount++;
            }
        }
        // Reached when every round came back waiting; the result keeps the sequence so the payment
        // can be queried again later.
        return PayResult.builder().setOrder(order).setStatus("W").setMsg("支付失败，网络请求异常，请重试!").setPayReq(randomSequence).build();
    }

    /**
     * Queries by the request sequence, which is sent as the order number. On success the PayReq is
     * rebuilt from the bank's total fee, because the caller's request is not at hand. Exceptions
     * become a W result, so callers see no throw from the bank call.
     */
    @Override
    public PayResult payQuery(PayModeVO payMode, OrderVO order, String requestSequence) {
        try {
            BankReq req = new BankReq();
            req.setBankVendor("qz-sbk");
            req.setBusinessCode("payQuery");
            req.setOrderNo(requestSequence);
            Result<BankRes> result = BankServices.getInstance().execute(req);
            if (result.isSuccess()) {
                BankRes bankRes = result.getData();
                //--建立支付单实体
                OrderPayVO orderPay = buildOrderPayVO(payMode, order, new PayReq().setPayCode(payMode.getPayCode()).setTotalFee(bankRes.getTotalFee()));
                orderPay.setPayReq(requestSequence);
                //--支付机构
                orderPay.setChanCode(bankRes.getChanCode());
                //--支付机构名称
                orderPay.setChanName(bankRes.getChanName());
                //--支付单号
                orderPay.setPaySeq(bankRes.getPaySeq());
                return paySuccessResult(order, orderPay);
            } else {
                if (result.isWaiting()) {
                    return PayResult.builder().setPayReq(requestSequence).setStatus("W").setMsg("支付失败，网络请求异常，请重试!").setOrder(order).build();
                } else {
                    return payFailResult(order, result.getMsg());
                }
            }
        } catch (Exception e) {
            log.error("衢州支付查询接口异常：", e);
            // Unlike the waiting branch above, this W result carries no request sequence.
            return PayResult.builder().setMsg("网络异常请重试!").setStatus("W").setOrder(order).build();
        }
    }

    /**
     * Follows the same steps as pay: one refund request under a fresh sequence, then refundQuery
     * polling with that sequence while the answer stays waiting.
     */
    @Override
    public RefResult refund(PayModeVO payMode, OrderVO order, RefReq req) {
        String randomSequence = Randoms.getRandomSequence();
        try {
            //--未指定交易金额时校验原单是否存在
            if (Objects.isNull(req.getTransFee())) {
                // A stored payment with this pay code and payment sequence must exist only when no
                // transaction amount is given. Without one, the refund is rejected before any bank
                // call.
                OrderPayDB payDB = new OrderPayDB();
                payDB.setPayCode(payMode.getPayCode());
                payDB.setPaySeq(req.getPaySeq());
                if (Objects.isNull(Services.getInstance().getOrderService().getPayByCondition(payDB))) {
                    return refundFailResult(order, "未查询到原单无法退款!");
                }
            }
            //--贸易金额(刷社保卡金额)
            req.setTransFee(req.getRefundFee());
            BankReq bankReq = new BankReq();
            bankReq.setBankVendor("qz-sbk");
            bankReq.setBusinessCode("refund");
            bankReq.setOrderVO(order);
            bankReq.setTransFee(req.getTransFee());
            //--生成退款单号
            req.setRequestSequence(randomSequence);
            //--设置原单的渠道单号
            req.setPaySeq(req.getPaySeq());
            bankReq.setRefReq(req);
            Result<BankRes> result = BankServices.getInstance().execute(bankReq);
            if (result.isSuccess()) {
                BankRes bankRes = result.getData();
                OrderPayVO orderPay = buildRefundOrderPayVO(payMode, order, req);
                //--支付机构
                orderPay.setChanCode(bankRes.getChanCode());
                //--支付机构名称
                orderPay.setChanName(bankRes.getChanName());
                //--支付取单号
                orderPay.setPayReq(req.getRequestSequence());
                //--支付单号
                orderPay.setPaySeq(bankRes.getPaySeq());
                //--渠道单号
                orderPay.setChanTransId(bankRes.getReferNo());
                return refundSuccessResult(order, orderPay);
            } else if (!result.isWaiting()) {
                return refundFailResult(order, result.getMsg());
            }
        } catch (Exception e) {
            log.error("衢州退款异常：", e);
        }
        // Polling follows the same rules as in pay: waiting continues, and exceptional rounds
        // count toward netRetry.
        int failCount = 0;
        for (int i = 0; i < this.retryTimes; i++) {
            try {
                if (failCount >= this.netRetry) {
                    return RefResult.builder().setStatus("W").setMsg("支付失败，网络请求异常，请重试!").setRefReq(randomSequence).build();
                }
                try {
                    TimeUnit.SECONDS.sleep(this.delay);
                } catch (InterruptedException ignored) {
                }
                log.debug("第：{} 次查询支付订单：{}的状态", i + 1, randomSequence);
                RefResult refResult = refundQuery(payMode, order, randomSequence);
                if (refResult.isSuccess()) {
                    return refResult;
                }
                if (refResult.isWaiting()) {
                    continue;
                }
                return refResult;
            } catch (Exception e) {
                log.error("第：{} 次查询支付订单状态发生异常，忽略异常继续查询", i + 1);
                failCount++;
            }
        }
        return RefResult.builder().setStatus("W").setMsg("支付失败，网络请求异常，请重试!").setRefReq(randomSequence).build();
    }

    /**
     * Maps results the same three ways as payQuery. The waiting result here keeps the bank's
     * message and the order; an exception gives W with the sequence but no order.
     */
    @Override
    public RefResult refundQuery(PayModeVO payMode, OrderVO order, String requestSequence) {
        try {
            BankReq req = new BankReq();
            req.setBankVendor("qz-sbk");
            req.setBusinessCode("refundQuery");
            req.setOrderNo(requestSequence);
            Result<BankRes> result = BankServices.getInstance().execute(req);
            if (result.isSuccess()) {
                BankRes bankRes = result.getData();
                // The refund amount is taken from the bank's total fee, because the original
                // RefReq is not at hand.
                OrderPayVO orderPay = buildRefundOrderPayVO(payMode, order, new RefReq().setPayCode(payMode.getPayCode()).setRefundFee(bankRes.getTotalFee()));
                //--支付取单号
                orderPay.setPayReq(requestSequence);
                //--支付单号
                orderPay.setPaySeq(bankRes.getPaySeq());
                //--支付机构
                orderPay.setChanCode(bankRes.getChanCode());
                //--支付机构名称
                orderPay.setChanName(bankRes.getChanName());
                //--渠道单号
                orderPay.setChanTransId(bankRes.getReferNo());
                return refundSuccessResult(order, orderPay);
            } else {
                if (result.isWaiting()) {
                    RefResult.Builder builder = RefResult.builder();
                    builder.setRefReq(requestSequence);
                    builder.setOrderVO(order);
                    builder.setMsg(result.getMsg()).setStatus("W");
                    return builder.build();
                } else {
                    return refundFailResult(order, result.getMsg());
                }
            }
        } catch (Exception e) {
            log.error("衢州支付查询接口异常：", e);
            return RefResult.builder().setMsg("网络异常请重试!").setRefReq(requestSequence).setStatus("W").build();
        }
    }

    /**
     * Revokes a stored payment by refunding payFee plus discFee: pay 8.00 and discount 2.00 give a
     * refund of 10.00. refund then sets the transaction amount to that 10.00 too. Nothing is
     * returned, so the outcome shows only in logs.
     */
    @Override
    public void revoke(PayModeVO payMode, OrderPayVO orderPay, OrderVO order) {
        RefReq req = new RefReq();
        BigDecimal refundFee = Calculate.create(orderPay.getPayFee()).add(orderPay.getDiscFee()).bd();
        // refund overwrites this with its own random sequence on the same req, and that sequence
        // is the one the retry loop below queries.
        req.setRequestSequence(Randoms.getRequestSequence());
        req.setRefundFee(refundFee).setPaySeq(orderPay.getPaySeq());
        req.setTransFee(orderPay.getPayFee());
        //--原单支付单号
        req.setPaySeq(orderPay.getPayReq());
        RefResult result = refund(payMode, order, req);
        try {
            if (!result.isSuccess()) {
                // Up to retryCount further rounds, each after the delay, stopping at the first
                // success.
                for (int i = 0; i < this.retryCount; i++) {
                    try {
                        TimeUnit.SECONDS.sleep(this.delay);
                    } catch (InterruptedException e) {
                    }
                    try {
                        // A waiting refund is queried by its own request sequence; only a failed
                        // refund is sent again with a fresh sequence. If it throws, the previous
                        // result is kept.
                        if (result.isWaiting()) {
                            result = refundQuery(payMode, order, req.getRequestSequence());
                        } else {
                            result = refund(payMode, order, req);
                        }
                    } catch (Exception e) {
                        log.error("衢州支付撤单重试异常(异常静默处理)：", e);
                    }
                    if (result.isSuccess()) {
                        break;
                    }
                }
            }
        } catch (Exception e) {
            log.error("衢州支付撤单异常：", e);
        }
    }

    /**
     * Refunds the given amount of a stored payment, sending the payment's request sequence as the
     * original number. The transaction amount equals refundFee, so refund skips its existence
     * check unless refundFee is null.
     */
    @Override
    public RefResult originRefund(PayModeVO payMode, OrderVO order, OrderPayVO orderPay, BigDecimal refundFee) {
        RefReq req = new RefReq();
        req.setRefundFee(refundFee).setPaySeq(orderPay.getPaySeq());
        // refund replaces this with its own random sequence.
        req.setRequestSequence(Randoms.getRequestSequence());
        req.setPayReq(orderPay.getPayReq());
        req.setTransFee(refundFee);
        //--原单的支付单号
        req.setPaySeq(orderPay.getPayReq());
        return refund(payMode, order, req);
    }
}
