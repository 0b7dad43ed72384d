/*
 * Describes one selectable refund option by display name, value and checked state, with Lombok
 * accessors and two constructors.
 */
package com.zaldarel.szpos.vo;

import lombok.Data;

@Data
public class RefundWayVO {
    private String name;
    private String value;
    private boolean checked;

    public RefundWayVO(){}

    public RefundWayVO(String name,String value,boolean checked){
        this.name = name;
        this.value = value;
        this.checked = checked;
    }
}
