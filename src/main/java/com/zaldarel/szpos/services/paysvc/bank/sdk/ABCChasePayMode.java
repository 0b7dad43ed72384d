/*
 * Sends payments and refunds to the shared bank service with vendor abc-chase, passing amounts in
 * cents. On success it copies the returned request sequence, bank sequence, reference number and
 * receipts onto the order payment. Queries and revoke do no work: payQuery returns null,
 * refundQuery always reports F, and revoke is empty.
 */
package com.zaldarel.szpos.services.paysvc.bank.sdk;

import com.zaldarel.szpos.data.Result;
import com.zaldarel.szpos.data.vo.OrderPayVO;
import com.zaldarel.szpos.data.vo.OrderVO;
import com.zaldarel.szpos.data.vo.PayModeVO;
import com.zaldarel.szpos.services.bank.BankServices;
import com.zaldarel.szpos.services.bank.obj.BankReq;
import com.zaldarel.szpos.services.bank.obj.BankRes;
import com.zaldarel.szpos.services.paysvc.AbstractPayMode;
import com.zaldarel.szpos.services.paysvc.obj.PayReq;
import com.zaldarel.szpos.services.paysvc.obj.PayResult;
import com.zaldarel.szpos.services.paysvc.obj.RefReq;
import com.zaldarel.szpos.services.paysvc.obj.RefResult;

import java.math.BigDecimal;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ABCChasePayMode extends AbstractPayMode {
    private static final Logger log = LoggerFactory.getLogger(ABCChasePayMode.class);

    /**
     * The order number and the payment's transaction sequence are sent as the order and reference
     * numbers. The fee is multiplied by 100, so 12.34 becomes 1234, and setScale(0) throws for
     * fractions of a cent, which ends in the catch below.
     */
    @Override
    public PayResult pay(PayModeVO payMode, OrderVO orderVO, PayReq payReq) {
        BankReq bankReq = new BankReq();
        bankReq.setOrderNo(orderVO.getOrderNo());
        bankReq.setReferNo(payReq.getTransSeq());
        bankReq.setBankVendor("abc-chase");
        bankReq.setBusinessCode("pay");
        bankReq.setTransFee(payReq.getTotalFee().multiply(BigDecimal.valueOf(100)).setScale(0));
        bankReq.setPayReq(payReq);
        try {
            Result<BankRes> result = BankServices.getInstance().execute(bankReq);
            if (result.isSuccess()) {
                OrderPayVO orderPayVO = buildOrderPayVO(payMode,orderVO,payReq);
                orderPayVO.setPayReq(result.getData().getPayReq());
                orderPayVO.setPaySeq(result.getData().getPaySeq());
                // The bank's reference number is stored in the pay card field.
                orderPayVO.setPayCard(result.getData().getReferNo());
                PayResult payResult = paySuccessResult(orderVO, orderPayVO);
                payResult.setReceipts(result.getData().getReceipts());
                return payResult;
            } else {
                return payFailResult(orderVO, result.getMsg());
            }
        } catch (Exception e) {
            // An exception gives a plain failure rather than a waiting status, so nothing here
            // marks the payment for a later query.
            log.error("农行支付异常：", e);
            return payFailResult(orderVO, "支付异常请联系管理员!");
        }
    }

    /**
     * Always returns null, so callers get no query result from this mode.
     */
    @Override
    public PayResult payQuery(PayModeVO payMode, OrderVO order, String payReq) {
        return null;
    }

    @Override
    public RefResult refund(PayModeVO payMode, OrderVO order, RefReq refReq) {
        try {
            BankReq bankReq = new BankReq();
            bankReq.setBankVendor("abc-chase");
            bankReq.setBusinessCode("refund");
            bankReq.setRefReq(refReq);
            // The original payment's bank sequence is sent as the reference number.
            bankReq.setReferNo(refReq.getPaySeq());
            bankReq.setTransFee(refReq.getRefundFee().multiply(BigDecimal.valueOf(100)).setScale(0));
            Result<BankRes> result = BankServices.getInstance().execute(bankReq);
            if (result.isSuccess()) {
                OrderPayVO orderPayVO = buildRefundOrderPayVO(payMode,order,refReq);
                orderPayVO.setPayReq(result.getData().getPayReq());
                orderPayVO.setPaySeq(result.getData().getPaySeq());
                orderPayVO.setPayCard(result.getData().getReferNo());
                // Unlike the refund success result in ABCChaseDllPayMode, this one is also given
                // refReq.
                RefResult refResult = refundSuccessResult(order, refReq, orderPayVO);
                refResult.setReceipts(result.getData().getReceipts());
                return refResult;
            } else {
                return refundFailResult(order, result.getMsg());
            }
        } catch (Exception e) {
            log.error("农行创识退款支付异常：", e);
            return refundFailResult(order, "退款异常请联系管理员!");
        }
    }

    @Override
    public RefResult refundQuery(PayModeVO payMode, OrderVO order, String refSeq) {
        RefResult.Builder builder = RefResult.builder();
        builder.setStatus("F").setMsg("暂不支持退款交易查询");
        return builder.build();
    }

    @Override
    public void revoke(PayModeVO payMode, OrderPayVO orderPayVO, OrderVO order) {

    }
}
