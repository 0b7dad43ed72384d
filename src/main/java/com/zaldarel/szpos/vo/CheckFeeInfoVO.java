/*
 * Holds the four settlement amounts of an order, with Lombok-generated accessors and toString.
 */
package com.zaldarel.szpos.vo;

import java.math.BigDecimal;

import lombok.Data;
import lombok.ToString;

/**
 * Description: 订单结算金额信息
 */
@Data
@ToString
public class CheckFeeInfoVO {
    /*订单支付金额*/
    private BigDecimal orderFee;
    /*实收金额*/
    private BigDecimal actualFee;
    /*优惠金额*/
    private BigDecimal discFee;
    /*实付金额*/
    private BigDecimal paidFee;

    public CheckFeeInfoVO() {
    }

    public CheckFeeInfoVO(BigDecimal orderFee, BigDecimal actualFee, BigDecimal discFee, BigDecimal paidFee) {
        this.orderFee = orderFee;
        this.actualFee = actualFee;
        this.discFee = discFee;
        this.paidFee = paidFee;
    }

    public void reset(){
        // Sets all four amounts to zero. The no-argument constructor leaves them null, so call
        // this before doing arithmetic on a new instance.
        orderFee = actualFee = discFee = paidFee = BigDecimal.ZERO;
    }
}
