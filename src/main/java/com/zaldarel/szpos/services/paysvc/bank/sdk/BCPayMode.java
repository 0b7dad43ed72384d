/*
 * Handles pay code "60" payments and refunds by sending requests to BankServices with vendor
 * "bc-ys" and the business codes pay, payQuery, refund and refundQuery. pay and refund send one
 * request and return at once on a definite success or failure. If the outcome is still waiting, or
 * the request threw, they poll the matching query method with the same random sequence. Polling
 * sleeps delay ms between attempts and ends with status "W" after retryTimes attempts or once
 * netRetry exceptions have built up. revoke and originRefund build a RefReq from an existing
 * payment and hand it to refund.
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

@Pay(payCode = "60")
public class BCPayMode extends AbstractPayMode {

  private static final Logger log = LoggerFactory.getLogger(BCPayMode.class);

  /**
   * Caps exceptions that escape a single polling attempt. When failTime reaches this value,
   * polling returns "W" without querying again.
   */
  private int netRetry = 3;

  /**
   * Milliseconds slept before every polling query. With retryTimes at 20, polling that never
   * resolves spends at least 20 × 1500 = 30000 ms asleep before giving up.
   */
  private long delay = 1500;

  /**
   * Upper bound on polling queries in pay and refund, counted separately from netRetry.
   */
  private int retryTimes = 20;

  @Override
  public PayResult pay(PayModeVO payMode, OrderVO order, PayReq parm) {
    // A payment already marked complete is recorded from parm alone, without a bank request or a
    // sequence.
    if(parm.isPayComplete()) {
      OrderPayVO orderPayVO = buildOrderPayVO(payMode, order, parm);
      return paySuccessResult(order, orderPayVO);
    }
    // Created before the try block so that the polling loop and every "W" result can still refer
    // to it if the request throws.
    String requestSequence = Randoms.getRandomSequence();
    try {

      BankReq bankReq = new BankReq();
      bankReq.setBankVendor("bc-ys");
      bankReq.setBusinessCode("pay");
      bankReq.setOrderVO(order);
      // Writes the sequence into the caller's PayReq, so the caller sees the value sent to the
      // bank.
      parm.setRequestSequence(requestSequence);
      bankReq.setPayReq(parm);

      Result<BankRes> result = BankServices.getInstance().execute(bankReq);

      // Success copies the bank's channel, terminal, sequence and reference number into the
      // payment record. A non-waiting failure returns the bank's message. Only a waiting result
      // falls through to polling.
      if (result.isSuccess()) {

        BankRes bankRes = result.getData();

        OrderPayVO orderPayVO = buildOrderPayVO(payMode, order, parm);
        orderPayVO.setPayReq(requestSequence);
        orderPayVO.setChanName(bankRes.getChanName());
        orderPayVO.setChanCode(bankRes.getChanCode());
        orderPayVO.setPayCard(bankRes.getTerminalId());
        orderPayVO.setPaySeq(bankRes.getPaySeq());
        orderPayVO.setChanTransId(bankRes.getReferNo());

        return paySuccessResult(order, orderPayVO);
      } else if(!result.isWaiting()) {

        return payFailResult(order, result.getMsg());
      }


    } catch (Exception e) {
      // Swallowed on purpose: the request may still have reached the bank, so the code continues
      // into polling instead of reporting failure.
      log.error("中行支付异常：", e);
    }

    int failTime = 0;
    for(int i = 0; i < retryTimes; i++) {

      try {
        // Checked at the top of each iteration. With netRetry 3, the iteration after the third
        // exception returns "W" before sleeping or querying.
        if(failTime >= netRetry) {
          return PayResult.builder().setOrder(order).setStatus("W").setMsg("支付失败，网络请求异常，请重试!").setPayReq(requestSequence).build();
        }
        try {
          TimeUnit.MILLISECONDS.sleep(delay);
        } catch (InterruptedException ignored) {
        }
        log.debug("第：{} 次查询支付订单：{}的状态", (i + 1), requestSequence);
        PayResult payResult = payQuery(payMode, order, requestSequence);

        // Either a success or a definite failure ends polling. Only a waiting result goes round
        // again.
        if(payResult.isSuccess() || !payResult.isWaiting()) {
          return payResult;
        }

      } catch (Exception e) {
        // 网络异常 记录 异常次数 达到当前次数 将会直接返回异常
        log.error("第：{} 次查询支付订单状态发生异常，忽略异常继续查询", (i + 1));
        failTime += 1;
      }
    }

    // Reached when every attempt stayed waiting. The sequence is returned so the payment can be
    // queried later.
    return PayResult.builder().setOrder(order).setStatus("W").setMsg("支付失败，网络请求异常，请重试!").setPayReq(requestSequence).build();
  }

  @Override
  public PayResult payQuery(PayModeVO payMode, OrderVO order, String requestSequence) {
    try {
      BankReq bankReq = new BankReq();
      bankReq.setBankVendor("bc-ys");
      bankReq.setBusinessCode("payQuery");
      bankReq.setOrderNo(requestSequence);
      Result<BankRes> result = BankServices.getInstance().execute(bankReq);
      if(result.isSuccess()) {
        BankRes bankRes = result.getData();

        // A query carries no PayReq, so the recorded amount comes from the bank's totalFee instead
        // of the original request.
        PayReq parm = new PayReq().setPayCode(payMode.getPayCode()).setTotalFee(bankRes.getTotalFee());
        OrderPayVO orderPayVO = buildOrderPayVO(payMode, order, parm);
        orderPayVO.setPayReq(requestSequence);
        orderPayVO.setChanName(bankRes.getChanName());
        orderPayVO.setChanCode(bankRes.getChanCode());
        orderPayVO.setPayCard(bankRes.getTerminalId());
        orderPayVO.setPaySeq(bankRes.getPaySeq());
        orderPayVO.setChanTransId(bankRes.getReferNo());
        return paySuccessResult(order, orderPayVO);
      } else if (result.isWaiting()) {
        PayResult.Builder builder = PayResult.builder();
        builder.setPayReq(requestSequence);
        builder.setStatus("W").setMsg("支付失败，网络请求异常，请重试!");
        builder.setOrder(order);
        return builder.build();
      } else {
        return payFailResult(order, result.getMsg());
      }
    } catch (Exception e) {
      // Any exception here is reported as waiting, not as failure, so the caller keeps polling
      // instead of treating the payment as declined.
      log.error("中行查询接口异常：", e);
      PayResult.Builder builder = PayResult.builder();
      builder.setPayReq(requestSequence);
      builder.setMsg("网络异常请重试!").setStatus("W");
      builder.setOrder(order);
      return builder.build();
    }

  }

  @Override
  public RefResult refund(PayModeVO payMode, OrderVO order, RefReq parm) {

    // A refund already marked complete is recorded without contacting the bank.
    if(parm.isRefundComplete()) {
      OrderPayVO payVO = buildRefundOrderPayVO(payMode, order, parm);
      return refundSuccessResult(order, payVO);
    }

    String requestSequence = Randoms.getRandomSequence();
    try {

      // When no transFee is given, it is taken from the stored payment with the same pay code and
      // paySeq. The amount is rounded to the scale from AppLife's getAmountCot.
      if(Objects.isNull(parm.getTransFee())) {
        OrderPayDB query = new OrderPayDB();
        query.setPayCode(payMode.getPayCode());
        query.setPaySeq(parm.getPaySeq());
        OrderPayDB orderPayDB = Services.getInstance().getOrderService().getPayByCondition(query);
        if(Objects.isNull(orderPayDB)) {
          // Without the original payment record, no amount can be sent, so the refund fails before
          // any bank request.
          return refundFailResult(order, "未查询到原单无法退款!");
        }
        parm.setTransFee(Calculate.create(orderPayDB.getPayFee()).bd(AppLife.getInstance().getAmountCot()));
      }

      BankReq bankReq = new BankReq();
      bankReq.setBankVendor("bc-ys");
      bankReq.setBusinessCode("refund");
      bankReq.setOrderVO(order);
      bankReq.setTransFee(parm.getTransFee());
      // Replaces any sequence the caller set. Each call to refund therefore sends the bank a new
      // sequence.
      parm.setRequestSequence(requestSequence);
      bankReq.setRefReq(parm);

      Result<BankRes> result = BankServices.getInstance().execute(bankReq);

      if (result.isSuccess()) {

        BankRes bankRes = result.getData();

        OrderPayVO payVO = buildRefundOrderPayVO(payMode, order, parm);

        payVO.setPayReq(parm.getRequestSequence());
        payVO.setPaySeq(bankRes.getPaySeq());
        payVO.setChanTransId(bankRes.getReferNo());
        payVO.setChanName(bankRes.getChanName());
        payVO.setChanCode(bankRes.getChanCode());
        payVO.setPayCard(bankRes.getTerminalId());

        return refundSuccessResult(order, payVO);

      } else if(!result.isWaiting()) {
        return refundFailResult(order, result.getMsg());
      }
    } catch (Exception e) {
      // As in pay, an exception leads into polling instead of an immediate failure.
      log.error("中行退款异常：", e);
    }

    int failTime = 0;
    // Same polling rules as pay, but each attempt calls refundQuery and returns a RefResult.
    for(int i = 0; i < retryTimes; i++) {

      try {
        if(failTime >= netRetry) {
          return RefResult.builder().setStatus("W").setMsg("支付失败，网络请求异常，请重试!").setRefReq(requestSequence).build();
        }
        try {
          TimeUnit.MILLISECONDS.sleep(delay);
        } catch (InterruptedException ignored) {
        }
        log.debug("第：{} 次查询支付订单：{}的状态", (i + 1), requestSequence);
        RefResult refundResult = refundQuery(payMode, order, requestSequence);

        if(refundResult.isSuccess() || !refundResult.isWaiting()) {
          return refundResult;
        }

      } catch (Exception e) {
        // 网络异常 记录 异常次数 达到当前次数 将会直接返回异常
        log.error("第：{} 次查询支付订单状态发生异常，忽略异常继续查询", (i + 1));
        failTime += 1;
      }
    }
    return RefResult.builder().setStatus("W").setMsg("支付失败，网络请求异常，请重试!").setRefReq(requestSequence).build();
  }

  @Override
  public RefResult refundQuery(PayModeVO payMode, OrderVO order, String requestSequence) {
    try {
      BankReq bankReq = new BankReq();
      bankReq.setBankVendor("bc-ys");
      bankReq.setBusinessCode("refundQuery");
      bankReq.setOrderNo(requestSequence);
      Result<BankRes> result = BankServices.getInstance().execute(bankReq);
      if(result.isSuccess()) {
        BankRes bankRes = result.getData();

        // The refunded amount recorded is the bank's totalFee from the query response.
        RefReq parm = new RefReq().setPayCode(payMode.getPayCode()).setRefundFee(bankRes.getTotalFee());
        OrderPayVO payVO = buildRefundOrderPayVO(payMode, order, parm);
        payVO.setPayReq(requestSequence);
        payVO.setPaySeq(bankRes.getPaySeq());
        payVO.setChanTransId(bankRes.getReferNo());
        payVO.setChanName(bankRes.getChanName());
        payVO.setChanCode(bankRes.getChanCode());
        payVO.setPayCard(bankRes.getTerminalId());
        return refundSuccessResult(order, payVO);
      } else if (result.isWaiting()) {
        RefResult.Builder builder = RefResult.builder();
        builder.setRefReq(requestSequence);
        builder.setOrderVO(order);
        // Unlike payQuery, the waiting result passes on the bank's own message.
        builder.setMsg(result.getMsg()).setStatus("W");
        return builder.build();
      }
      return refundFailResult(order, result.getMsg());
    } catch (Exception e) {
      log.error("中行查询接口异常：", e);
      RefResult.Builder builder = RefResult.builder();
      builder.setMsg("网络异常请重试!").setRefReq(requestSequence).setStatus("W");
      return builder.build();
    }
  }

  @Override
  public void revoke(PayModeVO payMode, OrderPayVO orderPayVO, OrderVO order) {
    RefReq parm = new RefReq();
    // Refund covers the paid amount plus the discount, for example 95 + 5 = 100. The bank transfer
    // amount on the next lines is the paid amount alone, 95.
    BigDecimal refundFee = Calculate.create(orderPayVO.getPayFee()).add(orderPayVO.getDiscFee()).bd();
    // refund overwrites this with a fresh sequence on every attempt. A retry whose last outcome is
    // still waiting only queries that sequence instead of sending a new bank request.
    parm.setRequestSequence(Randoms.getRequestSequence());
    parm.setRefundFee(refundFee).setPaySeq(orderPayVO.getPaySeq());
    parm.setTransFee(orderPayVO.getPayFee());
    // The first attempt goes through refund's full request-and-poll cycle before the retry loop
    // below ever runs.
    RefResult result = refund(payMode, order, parm);
    try {
      if(!result.isSuccess()) {
        // Retries the refund (or queries it while still waiting) up to retryCount times, waiting
        // delay ms before each attempt. It stops at the first success. The method returns nothing,
        // so a final failure shows only in the log.
        for(int i = 0; i < retryCount; i++) {
          try {
            Thread.sleep(delay);
          } catch (InterruptedException e) {
          }
          try {
            if(result.isWaiting()) {
              result = refundQuery(payMode, order, parm.getRequestSequence());
            } else {
              result = refund(payMode, order, parm);
            }
          } catch (Exception e) {
            log.error("中行撤单重试异常(异常静默处理)：", e);
          }
          if(result.isSuccess()) {
            break;
          }
        }
      }
    } catch (Exception e) {
      // Covers exceptions outside the per-attempt handler. They are logged and not rethrown.
      log.error("招行撤单异常：", e);
    }
  }

  @Override
  public RefResult originRefund(PayModeVO payMode, OrderVO order, OrderPayVO orderPayVO, BigDecimal refundAmt) {
    RefReq refReq = new RefReq();
    // The partial amount is used both as the refund fee and as the transfer fee, so refund skips
    // its stored-payment lookup.
    refReq.setRefundFee(refundAmt).setPaySeq(orderPayVO.getPaySeq());
    refReq.setRequestSequence(Randoms.getRequestSequence());
    refReq.setTransFee(refundAmt);
    // When the payment is flagged bank trust, the refund counts as complete, and refund records
    // success without sending a bank request.
    refReq.setRefundComplete(orderPayVO.isBankTrust());
    return refund(payMode, order, refReq);
  }
}
