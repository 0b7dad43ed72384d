/*
 * One scale reading: status code, net and tare weight, and unit, with Lombok generating accessors
 * and both constructors.
 */
package com.zaldarel.szpos.hardware.escale;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/***
 * 智能秤
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class EscaleValue {

    //状态 ST：稳定，UT：不稳定，Flow：超重，FT：无数据或离线，ER：未知错误
    private String status;
    //去皮后的净重
    private float netWeight;
    //皮重
    private float tareWeight;
    //单位
    private String unit;

    /**
     * Case-insensitive, so "st" also counts as stable; a null status gives false.
     */
    public boolean isStable() {
        return "ST".equalsIgnoreCase(status);
    }

    public boolean isOverWeight() {
        return "Flow".equalsIgnoreCase(status);
    }

}
