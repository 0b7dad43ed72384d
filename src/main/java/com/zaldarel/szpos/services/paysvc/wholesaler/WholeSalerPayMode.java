/*
 * Settles an order wholly by wholesaler under pay code 99. Pay and refund both refuse an order
 * that already has other payments, look the wholesaler up by code through the wholesaler service,
 * and attach the looked-up record, not the one in the request, to the order. Payment may also
 * demand an SMS code. Both query methods always answer status F with a not-supported message, and
 * an original-route refund goes through refund with only the stored code.
 */
package com.zaldarel.szpos.services.paysvc.wholesaler;

import com.zaldarel.szpos.data.vo.OrderPayVO;
import com.zaldarel.szpos.data.vo.OrderVO;
import com.zaldarel.szpos.data.vo.PayModeVO;
import com.zaldarel.szpos.data.vo.WholeSalerVO;
import com.zaldarel.szpos.services.Services;
import com.zaldarel.szpos.services.paysvc.AbstractPayMode;
import com.zaldarel.szpos.services.paysvc.Pay;
import com.zaldarel.szpos.services.paysvc.obj.PayReq;
import com.zaldarel.szpos.services.paysvc.obj.PayResult;
import com.zaldarel.szpos.services.paysvc.obj.RefReq;
import com.zaldarel.szpos.services.paysvc.obj.RefResult;
import com.zaldarel.szpos.utils.StrKit;
import com.zaldarel.szpos.utils.collections.Lists;

import java.math.BigDecimal;
import java.util.Objects;

import lombok.extern.slf4j.Slf4j;

@Slf4j
@Pay(payCode = "99")
public class WholeSalerPayMode extends AbstractPayMode {
    @Override
    public PayResult pay(PayModeVO payModeVO, OrderVO orderVO, PayReq req) {
        if (Objects.isNull(req.getWholeSalerVO())) {
            return payFailResult(orderVO, "批发商不能为空!");
        }
        // Any existing entry in the order's pay list rejects the wholesaler payment, so it can
        // only be the first and only payment on the order.
        if (Lists.isNotEmpty(orderVO.getPayList())) {
            return payFailResult(orderVO, "批发商支付不允许使用其他支付方式!");
        }
        if (StrKit.isEmpty(req.getWholeSalerVO().getCode())) {
            return payFailResult(orderVO, "批发商Code不能为空!");
        }
        WholeSalerVO dbWholeSaler = null;
        // Any exception from the lookup, whatever its cause, is reported as a network error and
        // ends the payment.
        try {
            dbWholeSaler = Services.getInstance().getWholesalerService().getByCode(req.getWholeSalerVO().getCode());
        } catch (Exception ex) {
            return payFailResult(orderVO, "网络异常请检查网络!");
        }
        if (Objects.isNull(dbWholeSaler)) {
            return payFailResult(orderVO, "该批发商不存在!");
        }
        // The SMS check applies only when the wholesaler has SMS auth set and a non-empty
        // telephone; the request's password field carries the code, and its openId is passed with
        // it to the SMS service.
        if (dbWholeSaler.isSmsAuth() && StrKit.isNotEmpty(dbWholeSaler.getTelephone())) {
            if (!Services.getInstance().getSmsService().checkAuthCode(req.getPassWord(), req.getOpenId())) {
                return payFailResult(orderVO, "验证码错误或已失效!");
            }
        }
        // The looked-up record replaces the request's wholesaler on the order, so every field but
        // the code comes from the service.
        orderVO.setWholeSalerVO(dbWholeSaler);
        OrderPayVO orderPayVO = buildOrderPayVO(payModeVO, orderVO, req);
        orderPayVO.setPayCard(dbWholeSaler.getCode());
        return paySuccessResult(orderVO, orderPayVO);
    }

    @Override
    public PayResult payQuery(PayModeVO payModeVO, OrderVO orderVO, String tradeNo) {
        PayResult.Builder builder = PayResult.builder();
        builder.setStatus("F");
        builder.setMsg("暂不支持批发商交易查询");
        return builder.build();
    }

    /**
     * Repeats pay's checks and lookup but asks for no SMS code.
     */
    @Override
    public RefResult refund(PayModeVO payModeVO, OrderVO orderVO, RefReq req) {
        if (Objects.isNull(req.getWholeSalerVO())) {
            return refundFailResult(orderVO, "批发商不能为空!");
        }
        if (Lists.isNotEmpty(orderVO.getPayList())) {
            return refundFailResult(orderVO, "批发商支付不允许使用其他支付方式!");
        }
        if (StrKit.isEmpty(req.getWholeSalerVO().getCode())) {
            return refundFailResult(orderVO, "批发商Code不能为空!");
        }
        WholeSalerVO dbWholeSaler = null;
        try {
            dbWholeSaler = Services.getInstance().getWholesalerService().getByCode(req.getWholeSalerVO().getCode());
        } catch (Exception ex) {
            return refundFailResult(orderVO, "网络异常请检查网络!");
        }
        if (Objects.isNull(dbWholeSaler)) {
            return refundFailResult(orderVO, "该批发商不存在!");
        }
        orderVO.setWholeSalerVO(dbWholeSaler);
        OrderPayVO orderPayVO = buildRefundOrderPayVO(payModeVO, orderVO, req);
        orderPayVO.setPayCard(dbWholeSaler.getCode());
        return refundSuccessResult(orderVO, req, orderPayVO);
    }

    @Override
    public RefResult refundQuery(PayModeVO payModeVO, OrderVO orderVO, String tradeNo) {
        RefResult.Builder builder = RefResult.builder();
        builder.setStatus("F");
        builder.setMsg("暂不支持持批发商退款查询");
        return builder.build();
    }

    /**
     * The stored card field holds the wholesaler code written by pay; it is rebuilt into a request
     * that refund looks up again.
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
