/*
 * Carries a weighed item's codes, price and quantity. Lombok generates the builder, both
 * constructors and accessors. The price is held as BigDecimal, while the fee and quantity are
 * doubles.
 */
package com.zaldarel.szpos.vo;

import java.math.BigDecimal;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Builder
@Data
@AllArgsConstructor
@NoArgsConstructor
public class WeightProductVO {
    private String barCode;
    private String productCode;
    private double actualFee;
    private BigDecimal price;
    private double qty;
    private String verifyCode;
    private String priceSrc;

}
