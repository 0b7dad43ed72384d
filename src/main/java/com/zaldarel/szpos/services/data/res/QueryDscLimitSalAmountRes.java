/*
 * Reply with usedAmount, usedTotalAmount and dscType, all public fields readable directly or
 * through @Data accessors.
 */
package com.zaldarel.szpos.services.data.res;

import com.zaldarel.szpos.posbiz.res.BaseRes;

import java.math.BigDecimal;

import lombok.Data;

@Data
public class QueryDscLimitSalAmountRes extends BaseRes {

    public BigDecimal usedAmount;

    public BigDecimal usedTotalAmount;

    public String dscType;
}
