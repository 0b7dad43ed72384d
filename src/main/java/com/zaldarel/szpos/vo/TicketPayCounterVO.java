/*
 * Tallies payments: each add call counts one payment and adds its paid amount to the running total
 * through Calculate.
 */
package com.zaldarel.szpos.vo;

import com.zaldarel.szpos.utils.Calculate;

import java.math.BigDecimal;

import lombok.Data;

public @Data
class TicketPayCounterVO {
    // 支付总数
    private int qty;
    // 支付总金额
    private BigDecimal paidFee;
    private BigDecimal needPayFee;


    public void add(BigDecimal paidFee, BigDecimal needPayFee) {
        this.qty++;
        this.paidFee = Calculate.create(this.paidFee)
                .add(paidFee)
                .bd();
        // This is overwritten rather than summed, so after several calls it holds only the last
        // call's value.
        this.needPayFee = needPayFee;
    }
}
