/*
 * Holds one sold item of an external transaction as fastjson maps it from JSON, with Lombok's
 * @Data supplying getters, setters, equals, hashCode and toString. Item identity, category codes,
 * prices and amounts sit beside a nested list of discount records, each an ExternalPluDiscVO.
 */
package com.zaldarel.szpos.services.tripartite.external.obj.vo;

import com.alibaba.fastjson.annotation.JSONField;
import com.zaldarel.szpos.utils.fastjson.BigDecimalDeserializer;
import lombok.Data;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * 交易流水商品vo
 */
@Data
public class ExternalPluVO {

    private String pluId;
    private String pluType;

    private String depId;
    private String depCode;
    private String clsId;
    private String clsCode;
    private String brandCode;

    private String pluCode;
    private String barCode;
    private String pluName;
    private String scanCode;
    private String supplierCode;

    private Integer pageNum;
    private Integer lineNum;

    /**
     * Every price, quantity and fee field goes through BigDecimalDeserializer, as the amounts in
     * ExternalPluDiscVO do.
     */
    @JSONField(deserializeUsing = BigDecimalDeserializer.class)
    private BigDecimal price;//商品定价
    @JSONField(deserializeUsing = BigDecimalDeserializer.class)
    private BigDecimal salePrice;//商品销售价
    @JSONField(deserializeUsing = BigDecimalDeserializer.class)
    private BigDecimal vipPrice;//商品会员价
    @JSONField(deserializeUsing = BigDecimalDeserializer.class)
    private BigDecimal qty;
    @JSONField(deserializeUsing = BigDecimalDeserializer.class)
    private BigDecimal actualFee;
    @JSONField(deserializeUsing = BigDecimalDeserializer.class)
    private BigDecimal totalFee;
    @JSONField(deserializeUsing = BigDecimalDeserializer.class)
    private BigDecimal discFee;

    /**
     * fastjson uses this pattern, with a 24-hour clock, when reading and writing saleTime.
     */
    @JSONField(format = "yyyy-MM-dd HH:mm:ss")
    private Date saleTime;
    /**
     * fastjson builds each element as an ExternalPluDiscVO; the field stays null when the JSON has
     * no such key.
     */
    private List<ExternalPluDiscVO> discList;
}
