/*
 * Carries one ticket record read from JSON by fastjson; Lombok's @Data supplies getters, setters,
 * equals, hashCode and toString.
 */
package com.zaldarel.szpos.services.tripartite.external.obj.vo;

import com.alibaba.fastjson.annotation.JSONField;
import com.zaldarel.szpos.utils.fastjson.BigDecimalDeserializer;

import lombok.Data;

import java.math.BigDecimal;

@Data
public class ExternalTicketVO {

    private String ticketNo;
    private String ticketName;
    private String ticketType;
    /**
     * The fee goes through the project's own BigDecimal deserializer rather than fastjson's
     * default.
     */
    @JSONField(deserializeUsing = BigDecimalDeserializer.class)
    private BigDecimal ticketFee;
    private String ticketStatus;
    private Integer discRate;
}
