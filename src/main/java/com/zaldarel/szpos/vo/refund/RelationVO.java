/*
 * Holds one link between a refund-cart line and an original-order line: the refunded quantity
 * against the original quantity, plus item codes.
 */
package com.zaldarel.szpos.vo.refund;

import java.math.BigDecimal;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
public class RelationVO {
    /**
     * 购物车行号
     */
    int cartLineNo;
    /**
     * 原单行号
     */
    int oriLineNo;
    /**
     * 退货数量
     */
    BigDecimal qty;
    /**
     * 原单数量
     */
    BigDecimal oriQty;
    String barcode;
    String pluCode;
}
