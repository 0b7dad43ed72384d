/*
 * Serializable brand card holding a card number, a limit number and a discount rate. It is built
 * either empty, for fastjson, or from a QueryBrandCardRes.
 */
package com.zaldarel.szpos.data.vo;

import com.alibaba.fastjson.annotation.JSONField;
import com.zaldarel.szpos.services.data.res.QueryBrandCardRes;
import com.zaldarel.szpos.utils.fastjson.BigDecimalDeserializer;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.io.Serializable;
import java.math.BigDecimal;

@Data
@NoArgsConstructor
public class BrandCardVO implements Serializable {

    private String cardNo;

    private Integer limitNumber;

    /**
     * fastjson parses this field with BigDecimalDeserializer instead of its default conversion.
     */
    @JSONField(deserializeUsing = BigDecimalDeserializer.class)
    private BigDecimal dscRate;

    public BrandCardVO(QueryBrandCardRes res) {
        this.cardNo = res.getCardNo();
        this.dscRate = res.getDscRate();
        this.limitNumber = res.getLimitNumber();
    }
}
