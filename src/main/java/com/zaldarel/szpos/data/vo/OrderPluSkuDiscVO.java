/*
 * Holds one discount record tied to an order line as a serializable value object; Lombok generates
 * its getters, setters, equals, hashCode, toString, both constructors and a builder, and its
 * setters return the object itself so calls can be chained.
 */
package com.zaldarel.szpos.data.vo;

import com.alibaba.fastjson.annotation.JSONField;
import com.zaldarel.szpos.utils.fastjson.BigDecimalDeserializer;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.experimental.Accessors;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

@Data
@AllArgsConstructor
@NoArgsConstructor
@Builder
@Accessors(chain = true)
public class OrderPluSkuDiscVO implements Serializable {
    private Integer pluDiscId;
    private String orderNo;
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
     * When fastjson parses JSON into this object, the two BigDecimal amount fields go through
     * BigDecimalDeserializer instead of the default conversion.
     */
    @JSONField(deserializeUsing = BigDecimalDeserializer.class)
    private BigDecimal discFee;
    @JSONField(deserializeUsing = BigDecimalDeserializer.class)
    private BigDecimal discCnt;
    private String remark;
    private String payCode;
    private String erpPayCode;
    private Integer payIdx;
}
