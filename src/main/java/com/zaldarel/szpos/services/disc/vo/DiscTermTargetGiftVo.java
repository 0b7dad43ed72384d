/*
 * Holds the term of a threshold-gift discount, with Lombok-generated accessors: scope, condition
 * type, threshold, gift amount, a multiple flag and a special-offer setting.
 */
package com.zaldarel.szpos.services.disc.vo;

import lombok.Data;

import java.math.BigDecimal;
import java.util.List;

/**
 * @description: 折扣条件满额赠
 */
@Data
public class DiscTermTargetGiftVo {
    private List<String> pluScope;
    /**
     * 条件类型
     */
    private String termType;
    /**
     * 达成值
     */
    private BigDecimal target;
    /**
     * 赠送数值
     */
    private BigDecimal amount;
    /**
     * 是否成倍增加:true-是；false-否
     */
    private Boolean multiple;
    /**
     * 特价商品是否参与
     */
    private String specialOfferPluLimit;
}
