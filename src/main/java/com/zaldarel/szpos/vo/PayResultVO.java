/*
 * Bundles one payment or refund attempt: the request sent, the result returned, whether the order
 * was saved and closed, the pay mode and an optional fee override. Most status, message, order and
 * fee getters read payResult first and fall back to refResult, so a set payment result always
 * hides a refund result. The fee and order getters layer fallbacks: a stored payFee beats the
 * result totals, and the order's own fees beat the paid or refunded amount. Lombok supplies the
 * plain accessors beside the derived ones here.
 */
package com.zaldarel.szpos.vo;

import android.text.TextUtils;

import com.zaldarel.szpos.data.vo.OrderPayVO;
import com.zaldarel.szpos.data.vo.OrderVO;
import com.zaldarel.szpos.data.vo.PayModeVO;
import com.zaldarel.szpos.data.vo.SaveOrderResultVO;
import com.zaldarel.szpos.services.paysvc.obj.PayReq;
import com.zaldarel.szpos.services.paysvc.obj.PayResult;
import com.zaldarel.szpos.services.paysvc.obj.RefReq;
import com.zaldarel.szpos.services.paysvc.obj.RefResult;
import com.zaldarel.szpos.tool.MiniAppCons;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import lombok.Data;

/**
 * Lombok generates accessors for every field, but the hand-written getSaveOrderResult below
 * replaces its generated getter.
 */
@Data
public class PayResultVO {
    //支付请求参数
    private PayReq payReq;
    //退款请求参数
    private RefReq refReq;
    //支付结果
    private PayResult payResult;
    //退款结果
    private RefResult refResult;
    //修改订单状态最终结果
    private Boolean orderDone;
    //保存订单信息结果
    private SaveOrderResultVO saveOrderResult;
    //支付方式
    private PayModeVO payMode;
    //计算的支付或退款金额
    private BigDecimal payFee;

    public PayResultVO(PayReq payReq, RefReq refReq, PayResult payResult, RefResult refResult, Boolean orderDone, SaveOrderResultVO saveOrderResult, PayModeVO payMode, BigDecimal payFee) {
        this.payReq = payReq;
        this.refReq = refReq;
        this.payResult = payResult;
        this.refResult = refResult;
        this.orderDone = orderDone;
        this.saveOrderResult = saveOrderResult;
        this.payMode = payMode;
        this.payFee = payFee;
    }

    public PayResultVO() {
    }

    /**
     * Leaves both requests, orderDone and payFee null, so fee getters derive amounts from the
     * results.
     */
    public PayResultVO(PayResult payResult, RefResult refResult, SaveOrderResultVO saveOrderResult, PayModeVO payMode) {
        this.payResult = payResult;
        this.refResult = refResult;
        this.saveOrderResult = saveOrderResult;
        this.payMode = payMode;
    }

    /**
     * Payment result wins; returns false when neither result is set, as isFailed and isWaiting
     * below do too.
     */
    public boolean isSuc() {
        if (payResult != null) {
            return payResult.isSuccess();
        }

        if (refResult != null) {
            return refResult.isSuccess();
        }
        return false;
    }

    public boolean isFailed() {
        if (payResult != null) {
            return payResult.isFailed();
        }

        if (refResult != null) {
            return refResult.isFailed();
        }
        return false;
    }

    public boolean isWaiting() {
        if (payResult != null) {
            return payResult.isWaiting();
        }

        if (refResult != null) {
            return refResult.isWaiting();
        }
        return false;
    }

    public String getMsg() {
        if (payResult != null) {
            return payResult.getMsg();
        }

        if (refResult != null) {
            return refResult.getMsg();
        }
        // Null message when no result of either kind is present.
        return null;
    }

    public boolean isSaveOrder() {
        return saveOrderResult != null && saveOrderResult.isResult();
    }

    public boolean isOrderDeal() {
        // A null Boolean counts as not done rather than throwing on unboxing.
        return orderDone != null && orderDone;
    }

    public SaveOrderResultVO getSaveOrderResult() {
        // Never returns null: a fresh empty object stands in, but it is not stored back into the
        // field.
        return saveOrderResult == null ? new SaveOrderResultVO() : saveOrderResult;
    }

    /**
     * 支付订单还是退款订单
     */
    public boolean isPay() {
        return payResult != null;
    }

    /**
     * 支付订单还是退款订单
     */
    public boolean isRefund() {
        return refResult != null;
    }

    /**
     * 获取支付或者退款总额
     */
    public BigDecimal getPayOrRefundFee() {
        BigDecimal fee = null;

        // A stored payFee takes priority; otherwise the payment total is used, or the refund fee
        // when there is no payResult, so refResult must be set in that branch.
        if (getPayFee() == null) {
            if (isPay()) {
                fee = payResult.getTotalFee();
            } else {
                fee = refResult.getRefundFee();
            }
        } else {
            fee = getPayFee();
        }

        return fee;
    }

    /**
     * 获取优惠金额
     */
    public BigDecimal getDiscFee() {

        OrderVO orderVO = getOrder();
        if (orderVO != null) {
            return orderVO.getDiscFee();
        }

        // Zero instead of null lets callers do arithmetic without a null check.
        return BigDecimal.ZERO;
    }

    /**
     * 获取实际金额
     */
    public BigDecimal getOrderActualFee() {
        OrderVO orderVO = getOrder();
        if (orderVO != null) {
            return orderVO.getActualFee();
        }

        // Without an order the paid or refunded amount serves as the actual fee.
        return getPayOrRefundFee();
    }

    /**
     * 获取订单信息
     */
    public OrderVO getOrder() {
        if (payResult != null) {
            return payResult.getOrder();
        }

        if (refResult != null) {
            return refResult.getOrderVO();
        }

        return null;
    }

    /**
     * 获取人脸支付token
     */
    public String getFacePayToken() {
        if (payReq != null) {
            return payReq.getFacePayToken();
        }
        return null;
    }

    /**
     * 获取auth_code
     */
    public String getAuthCode() {
        if (payReq != null) {
            return payReq.getAuthCode();
        }

        return null;
    }

    /**
     * 是否有支付宝流水
     */
    public boolean gotAliRecord() {
        // Matches each channel code case-insensitively against the Alipay channel constant, skips
        // null entries and returns on the first hit; assumes the pay list itself is non-null.
        if (payResult != null) {
            List<OrderPayVO> payVOS = payResult.getPayList();

            for (OrderPayVO vo : payVOS) {
                if (vo == null) {
                    continue;
                }
                if (MiniAppCons.CHANNEL_ZFB.equalsIgnoreCase(vo.getChanCode())) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * 获取支付宝流水
     */
    public List<OrderPayVO> getAliRecord() {
        // Always a new list, empty when there is no payResult or no Alipay entry.
        List<OrderPayVO> payList = new ArrayList<>();

        if (payResult != null) {
            List<OrderPayVO> payVOS = payResult.getPayList();

            for (OrderPayVO vo : payVOS) {
                if (vo == null) {
                    continue;
                }
                if (MiniAppCons.CHANNEL_ZFB.equalsIgnoreCase(vo.getChanCode())) {
                    payList.add(vo);
                }
            }
        }

        return payList;
    }

    /**
     * 获取支付或者退款流水list
     */
    public List<OrderPayVO> getPayOrRefundList() {
        if (payResult != null) {
            return payResult.getPayList();

        } else {
            // Reached only when payResult is null, so refResult must be set here.
            return refResult.getPayList();
        }
    }

    /**
     * 获取最新支付流水号
     */
    public String getLatestPayReqNo() {
        try {
            // The last list entry is the latest, e.g. size 3 reads index 2; a null payResult or an
            // empty list (index -1) throws and is caught, giving null.
            return payResult.getPayList().get(payResult.getPayList().size() - 1).getPayReq();
        } catch (Exception e) {
            // 无支付流水时返回null
        }
        return null;
    }

    /**
     * 设置总金额
     */
    public void setPayFee() {
        // Clears any stored override so later getPayOrRefundFee calls derive the amount from the
        // results again.
        payFee = null;
        getPayOrRefundFee();
    }

    /**
     * 是否有密码
     */
    public boolean gotPsw() {
        // A non-empty password in either the pay or the refund request counts.
        boolean gotPsw = (getPayReq() != null && !TextUtils.isEmpty(getPayReq().getPassWord())) ||
                (getRefReq() != null && !TextUtils.isEmpty(getRefReq().getPassWord()))  ;

        // Pay mode type code "07", compared case-insensitively, always reports no password.
        if (gotPsw && payMode != null && "07".equalsIgnoreCase(payMode.getTypeCode())){
            gotPsw = false;
        }

        return gotPsw;
    }
}
