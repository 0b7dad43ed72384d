/*
 * Carries one log entry's fields as a mutable value object; Lombok's @Data generates getters,
 * setters, equals, hashCode and toString, so a new field gets them automatically.
 */
package com.zaldarel.szpos.data.vo;

import java.util.Date;

import lombok.Data;

@Data
public class OperatingLogVo {
    private String orgCode;

    private String posNo;

    private String casherCode;

    private String casherName;

    private String oprType;

    private String authNo;

    private String pluId;

    private String pluCode;

    private String barCode;

    private String pluName;

    /**
     * Prices and quantities are kept as text, so nothing here parses or validates them as numbers.
     */
    private String pluPrice;

    private String oprPrice;

    private String pluQty;

    private String optQty;

    private Date oprTime;

    private String remark;

    private String orderNo;

    private String olextInfo;
}
