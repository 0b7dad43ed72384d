/*
 * Books a payment or refund against a debtor customer under pay code 37: it checks that a customer
 * with a code is supplied, attaches that customer to the order, and stores the code as the payment
 * record's card. The customer is never looked up. Both query methods always answer status F with a
 * not-supported message, and an original-route refund rebuilds the customer from the stored card
 * code and goes through refund.
 */
package com.zaldarel.szpos.services.paysvc.wholesaler;

import com.zaldarel.szpos.data.vo.OrderPayVO;
import com.zaldarel.szpos.data.vo.OrderVO;
import com.zaldarel.szpos.data.vo.PayModeVO;
import com.zaldarel.szpos.data.vo.WholeSalerVO;
import com.zaldarel.szpos.services.paysvc.AbstractPayMode;
import com.zaldarel.szpos.services.paysvc.Pay;
import com.zaldarel.szpos.services.paysvc.obj.PayReq;
import com.zaldarel.szpos.services.paysvc.obj.PayResult;
import com.zaldarel.szpos.services.paysvc.obj.RefReq;
import com.zaldarel.szpos.services.paysvc.obj.RefResult;
import com.zaldarel.szpos.utils.StrKit;

import java.math.BigDecimal;
import java.util.Objects;

import lombok.extern.slf4j.Slf4j;

@Slf4j
@Pay(payCode = "37")
public class DebtorCustomerPayMode extends AbstractPayMode {
    /**
     * Only the presence of the customer object and its code is checked, so any non-empty code is
     * accepted, set on the order and kept as the payment's card.
     */
    @Override
    public PayResult pay(PayModeVO payModeVO, OrderVO orderVO, PayReq req) {
        if (Objects.isNull(req.getWholeSalerVO())) {
            return payFailResult(orderVO, "客户不能为空!");
        }
        if (StrKit.isEmpty(req.getWholeSalerVO().getCode())) {
            return payFailResult(orderVO, "客户Code不能为空!");
        }
        orderVO.setWholeSalerVO(req.getWholeSalerVO());
        OrderPayVO orderPayVO = buildOrderPayVO(payModeVO, orderVO, req);
        orderPayVO.setPayCard(req.getWholeSalerVO().getCode());
        return paySuccessResult(orderVO, orderPayVO);
    }

    @Override
    public PayResult payQuery(PayModeVO payModeVO, OrderVO orderVO, String tradeNo) {
        PayResult.Builder builder = PayResult.builder();
        builder.setStatus("F");
        builder.setMsg("暂不支持欠款客户交易查询");
        return builder.build();
    }

    /**
     * Mirrors pay with the same two checks; the refund record also takes the customer code as its
     * card.
     */
    @Override
    public RefResult refund(PayModeVO payModeVO, OrderVO orderVO, RefReq req) {
        WholeSalerVO wholeSalerVO = req.getWholeSalerVO();
        if (Objects.isNull(wholeSalerVO)) {
            return refundFailResult(orderVO, "客户不能为空!");
        }
        if (StrKit.isEmpty(req.getWholeSalerVO().getCode())) {
            return refundFailResult(orderVO, "客户Code不能为空!");
        }
        orderVO.setWholeSalerVO(wholeSalerVO);
        OrderPayVO orderPayVO = buildRefundOrderPayVO(payModeVO, orderVO, req);
        orderPayVO.setPayCard(wholeSalerVO.getCode());
        return refundSuccessResult(orderVO, req, orderPayVO);
    }

    @Override
    public RefResult refundQuery(PayModeVO payModeVO, OrderVO orderVO, String tradeNo) {
        RefResult.Builder builder = RefResult.builder();
        builder.setStatus("F");
        builder.setMsg("暂不支持持欠款客户退款查询");
        return builder.build();
    }

    /**
     * Only the code is carried over from the stored payment's card field, so refund receives a
     * customer holding just that code, in a request flagged as original-route and revoke with the
     * given fee.
     */
    @Override
    public RefResult originRefund(PayModeVO payModeVO, OrderVO orderVO, OrderPayVO orderPayVO, BigDecimal refundFee) {
        WholeSalerVO wholeSalerVO = new WholeSalerVO();
        wholeSalerVO.setCode(orderPayVO.getPayCard());
        return this.refund(payModeVO, orderVO, new RefReq().setWholeSalerVO(wholeSalerVO).setPayCode(payModeVO.getPayCode()).setRefundFee(refundFee).setOriRefund(true).setRevoke(true).setRemark("原路退款"));
    }

    @Override
    public void revoke(PayModeVO payModeVO, OrderPayVO orderPayVO, OrderVO orderVO) {

    }
}
