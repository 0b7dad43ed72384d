package com.zaldarel.szpos.services.paysvc;

import com.zaldarel.szpos.data.Result;
import com.zaldarel.szpos.data.vo.OrderPayVO;
import com.zaldarel.szpos.data.vo.OrderVO;
import com.zaldarel.szpos.data.vo.PayModeVO;
import com.zaldarel.szpos.services.disc.vo.PayDiscVO;
import com.zaldarel.szpos.services.paysvc.obj.PayReq;
import com.zaldarel.szpos.services.paysvc.obj.PayResult;
import com.zaldarel.szpos.services.paysvc.obj.RefReq;
import com.zaldarel.szpos.services.paysvc.obj.RefResult;
import com.zaldarel.szpos.services.paysvc.yst.sdk.req.FaceInitRequest;
import com.zaldarel.szpos.services.paysvc.yst.sdk.res.FaceInitResponse;

import java.math.BigDecimal;

/**
 * One implementation per payment method. Optional features default to null or to a failure result
 * instead of throwing.
 */
public interface PayMode {

    /**
     * 交易：付款
     */
    PayResult pay(PayModeVO payMode, OrderVO order, PayReq req);

    /**
     * 交易查询
     * @param payMode 支付设置信息
     * @param order 相关订单
     * @param paySeq 支付序列号
     * @return 查询结果
     */
    PayResult payQuery(PayModeVO payMode, OrderVO order, String paySeq);

    /**
     * 退款
     * @param payMode 支付设置信息
     * @param order 相关订单
     * @param req 退款请求
     * @return 退款结果
     */
    RefResult refund(PayModeVO payMode, OrderVO order, RefReq req);

    /**
     * Refunds subFee against the given original pay line of the order.
     */
    RefResult originRefund(PayModeVO payMode, OrderVO order, OrderPayVO orderPay, BigDecimal subFee);

    /**
     * 退款查询
     * @param payMode 支付设置信息
     * @param order 相关订单
     * @param paySeq 支付结果seq
     * @return 退款结果
     */
    RefResult refundQuery(PayModeVO payMode, OrderVO order, String paySeq);

    /**
     * 撤销/撤单/退货
     * @param payMode 支付设置信息
     * @param orderPay 相关支付
     * @param order 相关订单
     */
    void revoke(PayModeVO payMode, OrderPayVO orderPay, OrderVO order);

    /**
     * Null means this mode computes no saved change.
     */
    default BigDecimal calcSaveChgFee(OrderVO order, PayReq req) {
        return null;
    }

    BigDecimal smallChargeShare(OrderVO order, PayReq req);

    /**
     * Returns status "F" with a message instead of throwing, so callers can show why face pay is
     * unavailable.
     */
    default PayResult facePay(PayModeVO payMode, OrderVO order, PayReq req) {
        return PayResult.builder().setStatus("F").setMsg("不支持刷脸支付!").build();
    }

    default Result<String> queryOpenIdByAuthCode(PayModeVO payMode, String authCode) {
        return Result.error("不支持查询openId");
    }

    Result usePayLimit(PayModeVO payMode, OrderVO order, PayReq req);

    /**
     * Null means no payment discount applies for this mode.
     */
    default PayDiscVO calcPayDisc(OrderVO order, PayReq req) {
        return null;
    }

    /**
     * 人脸初始化
     */
    default FaceInitResponse faceInit(FaceInitRequest request){
        // Null signals that face initialisation is not supported.
        return null;
    }
}
