/*
 * Pairs an OrderVO with a moLingFee amount. The two-argument constructor sets both at once, while
 * the no-argument constructor leaves both null to be filled by the setters.
 */
package com.zaldarel.szpos.data.vo;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 包含原始订单信息的抹零VO类
 */
public class MolingResultVO implements Serializable {
    private OrderVO orderVO;
    private BigDecimal moLingFee;

    public void setMoLingFee(BigDecimal moLingFee) {
        this.moLingFee = moLingFee;
    }

    public void setOrderVO(OrderVO orderVO) {
        this.orderVO = orderVO;
    }

    public MolingResultVO(OrderVO orderVO, BigDecimal moLingFee) {
        this.orderVO = orderVO;
        this.moLingFee = moLingFee;
    }

    public MolingResultVO() {
    }

    public OrderVO getOrderVO() {
        return orderVO;
    }

    public BigDecimal getMoLingFee() {
        return moLingFee;
    }

}
