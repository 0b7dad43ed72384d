/*
 * Refund reply that adds a refund sequence and a refund fee to the BaseRes fields.
 */
package com.zaldarel.szpos.services.tripartite.external.obj.res;

import com.alibaba.fastjson.annotation.JSONField;
import com.zaldarel.szpos.utils.fastjson.BigDecimalDeserializer;
import lombok.Data;

import java.math.BigDecimal;

@Data
public class RefundRes extends BaseRes{
    private String refundSeq;
    /**
     * Parsed with the custom BigDecimalDeserializer rather than fastjson's default.
     */
    @JSONField(deserializeUsing = BigDecimalDeserializer.class)
    private BigDecimal refundFee;
}
