/*
 * Holds the values for one weighed item: codes, fee, several weight readings, a quantity offset
 * and flags. Lombok supplies the accessors, equality and a builder.
 */
package com.zaldarel.szpos.data.vo;

import java.io.Serializable;
import java.math.BigDecimal;

import lombok.Builder;
import lombok.Data;

@Data
@Builder
public class WeighPluVo implements Serializable {
    private static final long serialVersionUID = 1L;
    private String code;
    private String pluCode;
    private BigDecimal actualFee;
    private BigDecimal weight;
    private BigDecimal weightInCode;
    private BigDecimal weightAfterOffset;
    private Integer qtyOffset;
    private String calDisc;
    private String weighType;

    /**
     * True only for exactly "Y", so null, "y" or "N" all give false.
     */
    public boolean isCalDisc() {
        return "Y".equals(calDisc);
    }
}
