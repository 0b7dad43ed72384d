/*
 * Holds one promotion entry from a payment response. It carries the promotion's identifier, its
 * type and scope codes, the merchant-funded amount and, for single-item promotions, the per-goods
 * breakdown. It is a plain bean with getters and setters and no checks, so any field is null when
 * the response leaves it out.
 */
package com.zaldarel.szpos.services.paysvc.yst.sdk.res;

import java.io.Serializable;
import java.util.List;

/**
 * 交易优惠明细
 */
public class PromotionDetails implements Serializable {

    /**
     * 优惠ID（模板ID）
     */
    private String id;

    /**
     * 优惠名称
     */
    private String name;

    /**
     * 优惠类型，C 为渠道优惠，D 为指定商品优惠
     */
    private String type;

    /**
     * 优惠范围，SINGLE 为单品优惠
     */
    private String scope;

    /**
     * 商户出资优惠金额（元）
     */
    private Double merchDisc;

    /**
     * 单品优惠明细
     */
    private List<GoodsDetails> goodsDetails;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getScope() {
        return scope;
    }

    public void setScope(String scope) {
        this.scope = scope;
    }

    /**
     * merchDisc is a boxed Double in yuan, so null means the amount was absent rather than zero,
     * and unboxing it without a check throws NullPointerException.
     */
    public Double getMerchDisc() {
        return merchDisc;
    }

    public void setMerchDisc(Double merchDisc) {
        this.merchDisc = merchDisc;
    }

    public List<GoodsDetails> getGoodsDetails() {
        return goodsDetails;
    }

    public void setGoodsDetails(List<GoodsDetails> goodsDetails) {
        this.goodsDetails = goodsDetails;
    }
}
