/*
 * Carries a product SKU, a free-mode flag and a BigDecimal quantity for adding that product to the
 * cart.
 */
package com.zaldarel.szpos.vo;

import com.zaldarel.szpos.services.disc.vo.DiscPluSkuVO;

import java.math.BigDecimal;

import lombok.Data;

@Data
public class PluAddToCartVO {
    //商品信息
    private DiscPluSkuVO discPluSkuVO;

    //自由模式
    private boolean freeMode;

    //数量
    private BigDecimal pluQty;

    public PluAddToCartVO(DiscPluSkuVO discPluSkuVO, boolean freeMode, BigDecimal pluQty) {
        this.discPluSkuVO = discPluSkuVO;
        this.freeMode = freeMode;
        this.pluQty = pluQty;
    }

    public PluAddToCartVO() {
    }
}
