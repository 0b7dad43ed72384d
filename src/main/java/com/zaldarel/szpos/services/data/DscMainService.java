/*
 * Declares cleanup of invalid discount data and a query for a discount's sales amount limit.
 */
package com.zaldarel.szpos.services.data;

import com.zaldarel.szpos.services.data.res.QueryDscLimitSalAmountRes;

public interface DscMainService {
    public void cleanInvalidData();
    QueryDscLimitSalAmountRes getDscLimitSalAmount(String pluCode, String discountCode, String memberCode, String orderDate,String rebateMethod);
}
