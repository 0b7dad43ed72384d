/*
 * Pairs a product code with a whole-number quantity.
 */
package com.zaldarel.szpos.vo;

import lombok.Data;

/**
 * 存放商品编号和数量
 */
@Data
public class PluCodeQtyVO {

    //商品编号
    private String code;

    //数量
    private int qty;

    public PluCodeQtyVO(String code, int qty) {
        this.code = code;
        this.qty = qty;
    }

    public PluCodeQtyVO() {
    }
}
