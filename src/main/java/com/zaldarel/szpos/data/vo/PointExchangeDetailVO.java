/*
 * Serializable record of one point-exchange line. Lombok @Data generates its accessors, equals,
 * hashCode and toString, and fastjson parses the three amounts through BigDecimalDeserializer.
 */
package com.zaldarel.szpos.data.vo;

import com.alibaba.fastjson.annotation.JSONField;
import com.zaldarel.szpos.utils.fastjson.BigDecimalDeserializer;
import lombok.Data;

import java.io.Serializable;
import java.math.BigDecimal;

@Data
public class PointExchangeDetailVO implements Serializable {

    private String billNo;
    private String giftCode;
    private String giftName;

    @JSONField(deserializeUsing = BigDecimalDeserializer.class)
    private BigDecimal giftCount;
    @JSONField(deserializeUsing = BigDecimalDeserializer.class)
    private BigDecimal giftPoint;
    /**
     * Stored as given; nothing here derives it from giftCount and giftPoint.
     */
    @JSONField(deserializeUsing = BigDecimalDeserializer.class)
    private BigDecimal pointTotal;
}
