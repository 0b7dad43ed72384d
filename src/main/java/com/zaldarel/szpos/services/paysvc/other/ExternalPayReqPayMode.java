/*
 * Payment mode for code 98 that records a payment or refund against a number the cashier enters,
 * without contacting any outside service. Both pay and refund check that the number is present and
 * at most 20 characters, then store it as the pay sequence. Both query operations report status F
 * with a not-supported message, and revoke does nothing.
 */
package com.zaldarel.szpos.services.paysvc.other;

import com.zaldarel.szpos.data.vo.OrderPayVO;
import com.zaldarel.szpos.data.vo.OrderVO;
import com.zaldarel.szpos.data.vo.PayModeVO;
import com.zaldarel.szpos.services.paysvc.AbstractPayMode;
import com.zaldarel.szpos.services.paysvc.Pay;
import com.zaldarel.szpos.services.paysvc.obj.PayReq;
import com.zaldarel.szpos.services.paysvc.obj.PayResult;
import com.zaldarel.szpos.services.paysvc.obj.RefReq;
import com.zaldarel.szpos.services.paysvc.obj.RefResult;
import com.zaldarel.szpos.utils.StrKit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Pay(payCode = "98")
public class ExternalPayReqPayMode extends AbstractPayMode {

    private static final Logger log = LoggerFactory.getLogger(ExternalPayReqPayMode.class);
    
    @Override
    public PayResult pay(PayModeVO payMode, OrderVO order, PayReq payReq) {
        if (StrKit.isEmpty(payReq.getAuthCode())) {
            return payFailResult(order, "支付号不能为空!");
        }
        // A 20-character number passes; 21 characters is rejected.
        if (payReq.getAuthCode().length() > 20) {
            return payFailResult(order, "支付号最大长度20位!");
        }
        OrderPayVO orderPayVO = this.buildOrderPayVO(payMode, order, payReq);
        orderPayVO.setPaySeq(payReq.getAuthCode());
        return this.paySuccessResult(order, orderPayVO);
    }

    @Override
    public PayResult payQuery(PayModeVO payMode, OrderVO order, String ref) {
        PayResult.Builder builder = PayResult.builder();
        builder.setStatus("F");
        builder.setMsg("暂不支持交易查询");
        return builder.build();
    }

    @Override
    public RefResult refund(PayModeVO payMode, OrderVO order, RefReq refReq) {
        // The refund record is built before the checks, but when a check fails only the fail
        // result is returned, not this record.
        OrderPayVO orderPayVO = this.buildRefundOrderPayVO(payMode, order, refReq);
        if (StrKit.isEmpty(refReq.getPaySeq())) {
            return this.refundFailResult(order, "支付号不能为空!");
        }
        if (refReq.getPaySeq().length() > 20) {
            return this.refundFailResult(order, "支付号最大长度20位!");
        }
        orderPayVO.setPaySeq(refReq.getPaySeq());
        return this.refundSuccessResult(order, refReq, orderPayVO);
    }

    @Override
    public RefResult refundQuery(PayModeVO payMode, OrderVO order, String ref) {
        RefResult.Builder builder = RefResult.builder();
        builder.setStatus("F");
        builder.setMsg("暂不支持退款查询");
        return builder.build();
    }

    @Override
    public void revoke(PayModeVO payMode, OrderPayVO orderPayVO, OrderVO order) {
        
    }
}
