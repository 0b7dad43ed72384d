/*
 * Holds one product's codes, name, prices, spec and unit, plus the quantity available at one
 * store. When fastjson reads this class from JSON, the four numeric fields are parsed with
 * BigDecimalDeserializer.
 */
package com.zaldarel.szpos.data.vo;

import com.alibaba.fastjson.annotation.JSONField;
import com.zaldarel.szpos.utils.fastjson.BigDecimalDeserializer;
import lombok.Getter;
import lombok.Setter;

import java.math.BigDecimal;

public class SkuStockVO {

    @Setter
    @Getter
    private String pluCode;  // 商品编码

    @Setter
    @Getter
    private String barCode;  // 商品条码

    @Setter
    @Getter
    private String pluName;  // 商品名称

    /**
     * The same deserializer annotation is repeated on price, vipPrice and counts. A new BigDecimal
     * field needs it too in order to be parsed the same way.
     */
    @Setter
    @JSONField(deserializeUsing = BigDecimalDeserializer.class)
    @Getter
    private BigDecimal pluId;  // 内部商品编码

    @Setter
    @JSONField(deserializeUsing = BigDecimalDeserializer.class)
    @Getter
    private BigDecimal price;  // 商品价格

    @Setter
    @JSONField(deserializeUsing = BigDecimalDeserializer.class)
    @Getter
    private BigDecimal vipPrice;  // 会员价格

    @Setter
    @Getter
    private String spec;  // 规格

    @Setter
    @Getter
    private String unit;   // 商品单位

    @Setter
    @Getter
    private String pluType;  // 商品类型

    @Setter
    @JSONField(deserializeUsing = BigDecimalDeserializer.class)
    @Getter
    private BigDecimal counts;  // 此物料在此门店的可用量

    @Setter
    @Getter
    private String orgCode;  // 门店编号

    @Setter
    @Getter
    private String orgName;  // 门店名称

}
