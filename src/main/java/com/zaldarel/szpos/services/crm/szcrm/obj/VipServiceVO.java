/*
 * Data holder for one service item record that fastjson fills from JSON. Lombok generates its
 * accessors, equals, hashCode and toString, and its money amounts go through a custom BigDecimal
 * deserializer.
 */
package com.zaldarel.szpos.services.crm.szcrm.obj;

import com.alibaba.fastjson.annotation.JSONField;
import com.zaldarel.szpos.utils.fastjson.BigDecimalDeserializer;
import lombok.Data;
import lombok.experimental.Accessors;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * Chained accessors make each setter return this, so several fields can be set in one expression.
 */
@Data
@Accessors(chain = true)
public class VipServiceVO implements Serializable {

    private Integer serviceId;
    private String title;
    private String serviceProject;
    private String projectName;
    private String skuCode;
    private String serviceCode;

    /**
     * Every BigDecimal amount in this class is parsed by BigDecimalDeserializer instead of
     * fastjson's default, so all amounts share one parsing rule.
     */
    @JSONField(deserializeUsing = BigDecimalDeserializer.class)
    private BigDecimal skuPrice;

    @JSONField(deserializeUsing = BigDecimalDeserializer.class)
    private BigDecimal averagePrice;

    @JSONField(deserializeUsing = BigDecimalDeserializer.class)
    private BigDecimal oriPrice;

    @JSONField(deserializeUsing = BigDecimalDeserializer.class)
    private BigDecimal servicePrice;
    private String serviceType;
    private Integer serviceCount;
    private String validType;
    private Integer validDay;
    private String useLimit;
    private Integer limitCount;
    private String presentDesc;
    private Integer serviceInstId;
    private String serviceCardNo;
    private Integer totalCount;
    private Integer residueCount;
    private Integer usedCount;

    @JSONField(deserializeUsing = BigDecimalDeserializer.class)
    private BigDecimal refundableAmount;

    private String billNo;

    /**
     * These dates carry no annotation, so fastjson's default date handling parses them.
     */
    private Date validDate;
    private Date invalidDate;

    private String status;
    private String servicePicUrl;
    private String oprUserCode;
    private String oprUserName;

    @JSONField(deserializeUsing = BigDecimalDeserializer.class)
    private BigDecimal payFee;

    @JSONField(deserializeUsing = BigDecimalDeserializer.class)
    private BigDecimal refundFee;

    /**
     * Both lists are transient, so Java serialization of this object leaves them out, and they
     * come back null after deserializing.
     */
    private transient List<VipServiceExchangeVO> exchangeInfList;
    private transient List<PresentVo> presentList;

}
