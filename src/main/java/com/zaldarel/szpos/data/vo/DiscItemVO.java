/*
 * Holds the amounts, quantity, unit fee, promotion, salesperson, time and payment fields for one
 * numbered line, with Lombok-generated getters and setters. fastjson reads each BigDecimal field
 * through BigDecimalDeserializer. The compareToVipPrice flag is transient, so Java serialization
 * drops it and a deserialized copy holds false rather than true.
 */
package com.zaldarel.szpos.data.vo;

import com.alibaba.fastjson.annotation.JSONField;
import com.zaldarel.szpos.utils.fastjson.BigDecimalDeserializer;
import lombok.Getter;
import lombok.Setter;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

@Setter
@Getter
public class DiscItemVO implements Serializable {
    private Integer lineNo;
    @JSONField(deserializeUsing = BigDecimalDeserializer.class)
    private BigDecimal oriAmount;

    @JSONField(deserializeUsing = BigDecimalDeserializer.class)
    private BigDecimal discAmount;

    @JSONField(deserializeUsing = BigDecimalDeserializer.class)
    private BigDecimal discFee;

    @JSONField(deserializeUsing = BigDecimalDeserializer.class)
    private BigDecimal discQty;

    @JSONField(deserializeUsing = BigDecimalDeserializer.class)
    private BigDecimal unitDiscFee;
    private String promNo;
    private String promtype;
    /**
     * Lombok names this boolean's accessors isVipScope() and setVipScope(), not isIsVipScope().
     */
    private boolean isVipScope;
    private String salerID;
    private Date time;


    //将会计算比较是否按会员价格出售
    private transient boolean compareToVipPrice = true;

    //是否改价
    private boolean isEditPrice;

    private String dscMode ;
    private String dscRate ;



    //这个支付方式是 总的支付方式 包含了 支付方式代码 和 支付序号
    private String payCode;
    private String erpPayCode;
    private Integer payIdx;

}
