package com.zaldarel.szpos.data.vo;

import lombok.Data;

import java.io.Serializable;
import java.util.Date;

/**
 * A value-added service item as the sale screens show it; vasImg is the image as Base64 text.
 */
@Data
public class VasItemVO implements Serializable {

    private Long itemId;
    private String code;
    private String name;
    private String status;
    private Integer priority;
    private String vasImg;
    private String createBy;
    private Date createDate;
    private String updateBy;

}
