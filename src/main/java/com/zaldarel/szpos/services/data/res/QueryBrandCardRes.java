/*
 * Reply giving cardNo, dscRate and limitNumber, with accessors generated by Lombok's @Data.
 */
package com.zaldarel.szpos.services.data.res;

import com.alibaba.fastjson.annotation.JSONField;
import com.zaldarel.szpos.posbiz.res.BaseRes;
import com.zaldarel.szpos.utils.fastjson.BigDecimalDeserializer;

import java.math.BigDecimal;

import lombok.Data;

@Data
public class QueryBrandCardRes extends BaseRes {

    private String cardNo;

    /**
     * fastjson parses this field with BigDecimalDeserializer instead of its default BigDecimal
     * handling.
     */
    @JSONField(deserializeUsing = BigDecimalDeserializer.class)
    private BigDecimal dscRate;

    private Integer limitNumber;//可使用数量

}
