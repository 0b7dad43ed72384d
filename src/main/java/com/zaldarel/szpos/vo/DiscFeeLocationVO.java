/*
 * Holds a discount fee text with two x-coordinate pairs for its lines; Lombok adds accessors and
 * both constructors.
 */
package com.zaldarel.szpos.vo;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
public class DiscFeeLocationVO {
    private String discFeeStr;
    private int[] discFeeLocation;//在VGOODS上划线的开始点的x轴,结尾点的x轴
    private int[] labelDiscFeeLocation;//在LABEL下划线的开始点的x轴,结尾点的x轴
}
