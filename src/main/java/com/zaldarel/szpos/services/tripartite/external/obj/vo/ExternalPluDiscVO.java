/*
 * Carries one discount record on a sale item as fastjson reads it from external JSON, with
 * Lombok's @Data generating getters, setters, equals, hashCode and toString.
 */
package com.zaldarel.szpos.services.tripartite.external.obj.vo;

import com.alibaba.fastjson.annotation.JSONField;
import com.zaldarel.szpos.utils.fastjson.BigDecimalDeserializer;
import lombok.Data;

import java.math.BigDecimal;
import java.util.Date;

/**
 * 支付流水商品优惠vo
 */
@Data
public class ExternalPluDiscVO {

    private Integer pageNum;
    private Integer lineNum;
    private Integer discIdx;
    private String pluId;
    private String pluCode;
    private String barCode;
    private Date time;
    private String pluName;
    private String pluType;
    private String discType;
    private String discBillNo;
    /**
     * Both amount fields here are parsed through BigDecimalDeserializer instead of fastjson's
     * default number handling.
     */
    @JSONField(deserializeUsing = BigDecimalDeserializer.class)
    private BigDecimal discFee;
    @JSONField(deserializeUsing = BigDecimalDeserializer.class)
    private BigDecimal discCnt;
}
