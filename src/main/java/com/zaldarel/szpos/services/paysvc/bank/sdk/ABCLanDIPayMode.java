/*
 * Records payments and refunds as successful without contacting any bank, building the order
 * payment straight from the request. The class is tagged with pay code 70 through the Pay
 * annotation. Both query operations always answer with status F, and revoke does nothing.
 */
package com.zaldarel.szpos.services.paysvc.bank.sdk;

import com.zaldarel.szpos.data.vo.OrderPayVO;
import com.zaldarel.szpos.data.vo.OrderVO;
import com.zaldarel.szpos.data.vo.PayModeVO;
import com.zaldarel.szpos.services.paysvc.AbstractPayMode;
import com.zaldarel.szpos.services.paysvc.Pay;
import com.zaldarel.szpos.services.paysvc.obj.PayReq;
import com.zaldarel.szpos.services.paysvc.obj.PayResult;
import com.zaldarel.szpos.services.paysvc.obj.RefReq;
import com.zaldarel.szpos.services.paysvc.obj.RefResult;
import com.zaldarel.szpos.utils.MathUtil;

import java.math.BigDecimal;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Pay(payCode = "70")
public class ABCLanDIPayMode extends AbstractPayMode {
    private static final Logger log = LoggerFactory.getLogger(ABCLanDIPayMode.class);

    @Override
    public PayResult pay(PayModeVO payMode, OrderVO orderVO, PayReq payReq) {
        // No external call is made, so every payment succeeds with the requested amounts.
        return paySuccessResult(orderVO, buildOrderPayVO(payMode,orderVO,payReq));
    }

    @Override
    public PayResult payQuery(PayModeVO payMode, OrderVO order, String payReq) {
        PayResult.Builder builder = PayResult.builder();
        builder.setStatus("F").setMsg("暂不支持交易查询");
        return builder.build();
    }

    @Override
    public RefResult refund(PayModeVO payMode, OrderVO order, RefReq refReq) {
        return refundSuccessResult(order, refReq, buildRefundOrderPayVO(payMode, order, refReq));
    }

    @Override
    public RefResult refundQuery(PayModeVO payMode, OrderVO order, String refSeq) {
        RefResult.Builder builder = RefResult.builder();
        builder.setStatus("F").setMsg("暂不支持退款交易查询");
        return builder.build();
    }

    /**
     * When the refund differs from the recorded actual fee, both the actual fee and the pay fee on
     * the passed orderPay are overwritten before the refund record is built. For example, an
     * actual fee of 50.00 and a refFee of 20.00 leave both at 20.00; equal amounts leave orderPay
     * untouched.
     */
    @Override
    public RefResult originRefund(PayModeVO payMode, OrderVO order, OrderPayVO orderPay, BigDecimal refFee) {
        if (!MathUtil.eq(orderPay.getActualFee(), refFee)) {
            orderPay.setActualFee(refFee);
            orderPay.setPayFee(refFee);
        }
        return refundSuccessResult(order, buildOriginRefundOrderPayVO(order, orderPay));
    }

    @Override
    public void revoke(PayModeVO payMode, OrderPayVO orderPayVO, OrderVO order) {

    }
}
