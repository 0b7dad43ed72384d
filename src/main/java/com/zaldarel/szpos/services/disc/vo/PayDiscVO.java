/*
 * Serializable payment header carrying the discount, moLing and total pay amounts with their
 * order, with Lombok-generated accessors, equals and hashCode.
 */
package com.zaldarel.szpos.services.disc.vo;

import com.zaldarel.szpos.data.vo.OrderVO;

import java.io.Serializable;
import java.math.BigDecimal;

import lombok.Data;

/**
 * 支付价格头信息
 */
@Data
public class PayDiscVO implements Serializable {

    //支付价格头，折扣信息
    private BigDecimal discFee;
    //支付价格头，抹零信息
    private BigDecimal moLingFee;
    //支付总价
    private BigDecimal payFee;

    private OrderVO orderVO;

}
