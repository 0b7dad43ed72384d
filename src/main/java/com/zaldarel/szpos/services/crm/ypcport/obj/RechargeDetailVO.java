/*
 * Recharge record with organisation, card, payment method and operator details plus two money
 * totals. Lombok's @Data generates the getters, setters, equals, hashCode and toString, and
 * fastjson reads the totals through a custom BigDecimal deserializer.
 */
package com.zaldarel.szpos.services.crm.ypcport.obj;

import com.alibaba.fastjson.annotation.JSONField;
import com.zaldarel.szpos.utils.fastjson.BigDecimalDeserializer;
import lombok.Data;
import lombok.ToString;

import java.math.BigDecimal;

@Data
@ToString
public class RechargeDetailVO {

    //------------------------------------- start
    private String orgCode; //机构编码
    private String orgName; //机构名称
    private String billNo; //充值单号
    private String cardId; //卡id
    private String cardNo; //卡号
    private String zfCode; //支付方式编码
    private String zfName; //支付方式名称
    private String zfNo; //支付流水号
    /**
     * Only the two amounts go through BigDecimalDeserializer, while every other field uses
     * fastjson's default mapping. jzDate stays a String, so no date parsing happens in this class.
     */
    @JSONField(deserializeUsing = BigDecimalDeserializer.class)
    private BigDecimal total; //充值总金额
    @JSONField(deserializeUsing = BigDecimalDeserializer.class)
    private BigDecimal ssTotal; //实收总金额
    private String jzDate; //记账日期
    private Long userId; //操作人用户id
    private String userCode; //操作人编码
    private String userName; //操作人名称
    //------------------------------------- end
}
