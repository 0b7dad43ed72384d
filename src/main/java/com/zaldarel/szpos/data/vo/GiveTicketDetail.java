/*
 * Carries the figures of one ticket-giving rule: the threshold, each ticket's face value, the
 * ticket count and an amount limit. Setters chain by returning this, and each field has its own
 * getter. fastjson reads the three BigDecimal fields through BigDecimalDeserializer.
 */
package com.zaldarel.szpos.data.vo;

import com.alibaba.fastjson.annotation.JSONField;
import com.zaldarel.szpos.utils.fastjson.BigDecimalDeserializer;
import lombok.Getter;
import lombok.Setter;
import lombok.experimental.Accessors;

import java.io.Serializable;
import java.math.BigDecimal;

@Setter
@Accessors(chain = true)
public class GiveTicketDetail implements Serializable {
    /**
     * 送券门槛
     */
    @Getter
    @JSONField(deserializeUsing = BigDecimalDeserializer.class)
    private BigDecimal ticketTargetFee;

    /**
     * 券面额
     */
    @Getter
    @JSONField(deserializeUsing = BigDecimalDeserializer.class)
    private BigDecimal ticketFee;

    /**
     * 券张数
     */
    @Getter
    private Integer ticketCount;

    /**
     * 码洋限额
     */
    @Getter
    @JSONField(deserializeUsing = BigDecimalDeserializer.class)
    private BigDecimal limitAmount;
}
