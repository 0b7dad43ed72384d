/*
 * Holds paging request values (current, size, sorts, orders, dimParam) as a Serializable bean
 * whose accessors, equals, hashCode and toString are generated by Lombok's @Data.
 */
package com.zaldarel.szpos.data.vo;

import java.io.Serializable;

import lombok.Data;

@Data
public class PageConditionVO implements Serializable {
    private Integer current;
    private Integer size;
    private String  sorts;
    private String  orders;
    private String  dimParam;
}
