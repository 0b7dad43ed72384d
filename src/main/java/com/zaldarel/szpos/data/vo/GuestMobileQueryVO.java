/*
 * Holds an organisation, member name, card and mobile, a query date, two counts, and a success
 * flag with a message. Lombok generates setters that return this.
 */
package com.zaldarel.szpos.data.vo;

import lombok.Data;
import lombok.ToString;
import lombok.experimental.Accessors;

import java.io.Serializable;
import java.util.Date;

@Data
@Accessors(chain = true)
@ToString
public class GuestMobileQueryVO implements Serializable {
    private String orgCode;
    private String orgName;
    private String vipName;
    private String vipCard;
    private String vipMobile;
    private Date queryDate;
    private Integer alreadyCount;
    private Integer residueCount;
    /**
     * Defaults to true, so a new instance reports success until setSuccess(false) is called.
     */
    private boolean success = true;
    private String message;
}
