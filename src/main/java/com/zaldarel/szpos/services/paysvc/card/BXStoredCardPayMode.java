/*
 * Pays for orders with the stored-value card mode registered under pay code "36" by sending a
 * "pay" request through the BankServices singleton and turning its outcome into a PayResult. On
 * success an order-pay record is built from the bank response; a failure that is not waiting
 * returns a fail result. A waiting outcome or any exception falls through to a status "W" result
 * that carries the request sequence. Query, refund, refund query and origin refund always return
 * status "F", and revoke does nothing.
 */
package com.zaldarel.szpos.services.paysvc.card;

import com.zaldarel.szpos.data.Result;
import com.zaldarel.szpos.data.vo.OrderPayVO;
import com.zaldarel.szpos.data.vo.OrderVO;
import com.zaldarel.szpos.data.vo.PayModeVO;
import com.zaldarel.szpos.services.bank.BankServices;
import com.zaldarel.szpos.services.bank.obj.BankReq;
import com.zaldarel.szpos.services.bank.obj.BankRes;
import com.zaldarel.szpos.services.paysvc.AbstractPayMode;
import com.zaldarel.szpos.services.paysvc.Pay;
import com.zaldarel.szpos.services.paysvc.obj.PayReq;
import com.zaldarel.szpos.services.paysvc.obj.PayResult;
import com.zaldarel.szpos.services.paysvc.obj.RefReq;
import com.zaldarel.szpos.services.paysvc.obj.RefResult;
import com.zaldarel.szpos.utils.Randoms;

import java.math.BigDecimal;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Pay(payCode = "36")
public class BXStoredCardPayMode extends AbstractPayMode {

    private static final Logger log = LoggerFactory.getLogger(BXStoredCardPayMode.class);

    @Override
    public PayResult pay(PayModeVO payMode, OrderVO order, PayReq payReq) {
        // Generated before the try so that the fallback result can return the same sequence; it is
        // also set on payReq and on the order-pay record.
        String requestSequence = Randoms.getRandomSequence();
        try {
            // 调用百姓储值卡支付服务
            BankReq bankReq = new BankReq();
            bankReq.setBankVendor("bm-czk");
            bankReq.setBusinessCode("pay");
            bankReq.setOrderVO(order);
            payReq.setRequestSequence(requestSequence);
            bankReq.setPayReq(payReq);
            Result<BankRes> bankResult = BankServices.getInstance().execute(bankReq);
            // A result that is neither successful nor waiting takes the fail branch; a waiting
            // result skips both branches and reaches the "W" fallback.
            if (bankResult.isSuccess()) {
                BankRes bankRes = bankResult.getData();
                OrderPayVO orderPayVO = this.buildOrderPayVO(payMode, order, payReq);
                orderPayVO.setPayReq(requestSequence);
                // The bank terminal id is stored as the pay card, and the refer number becomes the
                // channel transaction id.
                orderPayVO.setPayCard(bankRes.getTerminalId());
                orderPayVO.setPaySeq(bankRes.getPaySeq());
                orderPayVO.setChanTransId(bankRes.getReferNo());
                return paySuccessResult(order, orderPayVO);
            } else if (!bankResult.isWaiting()) {
                return payFailResult(order, bankResult.getMsg());
            }
        } catch (Exception e) {
            log.error("百姓储值卡支付异常：", e);
        }
        // Also reached when an exception comes from building the success record after the bank
        // call succeeded.
        return PayResult.builder().setOrder(order).setStatus("W").setMsg("支付失败，网络请求异常，请重试!").setPayReq(requestSequence).build();
    }

    @Override
    public PayResult payQuery(PayModeVO payMode, OrderVO order, String requestSequence) {
        PayResult.Builder builder = PayResult.builder();
        // requestSequence is ignored, and unlike in pay the order is not set on this result.
        builder.setStatus("F");
        builder.setMsg("暂不支持百姓储值卡交易查询");
        return builder.build();
    }

    @Override
    public RefResult refund(PayModeVO payMode, OrderVO order, RefReq refReq) {
        RefResult.Builder builder = RefResult.builder();
        builder.setStatus("F");
        builder.setMsg("暂不支持百姓储值卡退款");
        return builder.build();
    }

    @Override
    public RefResult refundQuery(PayModeVO payMode, OrderVO order, String requestSequence) {
        RefResult.Builder builder = RefResult.builder();
        builder.setStatus("F");
        builder.setMsg("暂不支持百姓储值卡退款查询");
        return builder.build();
    }

    @Override
    public RefResult originRefund(PayModeVO payMode, OrderVO order, OrderPayVO orderPay, BigDecimal payAmount) {
        RefResult.Builder builder = RefResult.builder();
        builder.setStatus("F");
        builder.setMsg("暂不支持百姓储值卡整单原路退款");
        return builder.build();
    }

    @Override
    public void revoke(PayModeVO payMode, OrderPayVO orderPay, OrderVO order) {
        // 百姓储值卡无需撤销
    }
}
