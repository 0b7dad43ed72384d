/*
 * Lombok-generated accessors carry a year label and that year's accumulated point total.
 */
package com.zaldarel.szpos.services.crm.szcrm.obj;

import lombok.Data;

@Data
public class VipYearPointVO {
    /**
     * 年份
     */
    private String year;
    /**
     * 年度累积积分
     */
    private Double point;
}
