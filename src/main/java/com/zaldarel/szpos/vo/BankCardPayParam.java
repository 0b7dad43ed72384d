/*
 * Carries the inputs for one bank-card payment or refund, built through Lombok's builder, and
 * turns them into the transaction code sent to the device. The action type, together with whether
 * the original payment record is present, decides which of the is* predicates holds.
 * getBankTransCode combines those predicates with the pay code, the two amounts and the original
 * pay time to pick the code.
 */
package com.zaldarel.szpos.vo;

import com.zaldarel.szpos.data.vo.OrderPayVO;
import com.zaldarel.szpos.tool.MyDate;
import com.zaldarel.szpos.utils.Calculate;
import com.zaldarel.szpos.utils.MathUtil;

import lombok.Builder;
import lombok.Getter;
import lombok.Setter;

/**
 * Description: 组建好底层QPayParam之前的银行卡支付参数
 */
@Getter
@Setter
@Builder
public class BankCardPayParam {
    public enum ActionType{
        REVOKE_SINGLE_PAY, CHECKBOX_ORI_SINGLE_REFUND, ORIGINAL_REFUND, PAY, REFUND
    }

    private ActionType actionType;
    private String paycode;
    /*本次支付/退款的金额*/
    private String payFee;
    /*原交易金额*/
    private String oriPayFee;
    /*是否是扫码枪扫码*/
    private boolean isScanQr;
    private OrderPayVO payInfoForRefund;
    private PayResultVO payResult;
    private String orderNo;

    /**
     * True only when the original payment record is set, so a REVOKE_SINGLE_PAY action without it
     * matches none of the refund predicates.
     */
    public boolean isRevokePay(){
        return payInfoForRefund != null && ActionType.REVOKE_SINGLE_PAY == actionType;
    }

    /**
     * 整单原路退款
     */
    public boolean isWholeOriRef(){
        return payInfoForRefund != null && ActionType.ORIGINAL_REFUND == actionType;
    }

    public boolean isCheckboxOriRef(){
        return payInfoForRefund != null && ActionType.CHECKBOX_ORI_SINGLE_REFUND == actionType;
    }

    public boolean isPay() {
        return ActionType.PAY == actionType;
    }

    public boolean isRef(){
        return ActionType.REFUND == actionType;
    }

    /**
     * 获取要传入设备的支付交易码, 银行卡支付流水号
     */
    public String getBankTransCode() {
        // Only pay code "60" gets special handling; any other pay code falls through to "101".
        if("60".equalsIgnoreCase(paycode)){
            if(isCheckboxOriRef() || isWholeOriRef() || isRevokePay()){
                // A missing original fee, or one equal to payFee, counts as a full refund: "102"
                // if paid today, else "103". Example: original "50.00" and payFee "50.00" paid
                // today gives "102"; payFee "20.00" gives "103".
                if(oriPayFee == null
                        || MathUtil.eq(Calculate.create(oriPayFee).bd(), Calculate.create(payFee).bd())) {
                    // payInfoForRefund cannot be null here, because each predicate checked above
                    // requires it.
                    return MyDate.isToday(payInfoForRefund.getPayTime())? "102":"103";
                } else {
                    return "103";  //部分退款
                }
            } else if(isPay()){
                return "101";
            } else if(isRef()){
                return "103";
            }
        }
        // Also reached by a revoke without the original payment record, which therefore gets
        // "101".
        return "101"; //其它都是消费
    }
}
