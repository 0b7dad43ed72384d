/*
 * Carries order search criteria as a serializable Lombok data object; its setters return void
 * because chaining is turned off.
 */
package com.zaldarel.szpos.data.vo;

import lombok.Data;
import lombok.experimental.Accessors;

import java.io.Serializable;
import java.util.Date;

@Data
@Accessors(chain = false)
public class OrderQueryVO implements Serializable {
    private String vasCode;
    private String orderNo;
    private String casherId;
    private String pluCode;
    private String searchPos;
    private String scope;
    private String mobile;
    private String vipCard;
    private String orderStatus;
    private Date startTime;
    private Date endTime;
    /**
     * idx and size have no default values here, so both stay null unless set.
     */
    private Integer idx;
    private Integer size;
}
