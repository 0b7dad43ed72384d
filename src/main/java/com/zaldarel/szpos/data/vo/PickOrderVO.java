package com.zaldarel.szpos.data.vo;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;
import lombok.experimental.Accessors;

/**
 * 提取码单据（订单详情）实体类
 */

@Data
@Accessors(chain = true)
public class PickOrderVO implements Serializable {
    /**
     * 订单主键
     */
    private String orderNo;
    /**
     * 订单标识
     */
    private String djOrderNo;
    /**
     * 交易时间
     */
    private Date saleTime;
    /**
     * 订单总金额
     */
    private BigDecimal totalFee;
    /**
     * 订单实付金额
     */
    private BigDecimal actualFee;
    /**
     * 支付金额
     */
    private BigDecimal payFee;
    /**
     * 商品品项数
     */
    private BigDecimal pluCnt;
    /**
     * 收银员编号
     */
    private String casherCode;
    /**
     * 收银员名称
     */
    private String casherName;
}
