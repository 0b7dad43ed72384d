/*
 * Holds public BigDecimal amounts around a discount, plus a flag; Lombok adds accessors and
 * constructors.
 */
package com.zaldarel.szpos.vo;

import java.math.BigDecimal;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
public class DiscFeeVO {
    public BigDecimal before;
    public BigDecimal min;
    public BigDecimal max;
    public BigDecimal after;
    public boolean discIsPrice;

    /**
     * Only before is set; min, max and after stay null and discIsPrice stays false.
     */
    public DiscFeeVO(BigDecimal before) {
        this.before = before;
    }
}
