/*
 * Carries one member's profile read from JSON by fastjson, with Lombok generating accessors,
 * equals, hashCode and toString.
 */
package com.zaldarel.szpos.services.tripartite.external.obj.vo;

import com.alibaba.fastjson.annotation.JSONField;
import com.zaldarel.szpos.utils.fastjson.BigDecimalDeserializer;

import lombok.Data;

import java.math.BigDecimal;
import java.util.Date;

@Data
public class ExternalVipVO {

    private String vipCode;
    private String cardFaceNo;
    private String mobile;
    private String vipName;
    private Date birthDay;
    @JSONField(deserializeUsing = BigDecimalDeserializer.class)
    private BigDecimal vipJf = BigDecimal.ZERO;
    @JSONField(deserializeUsing = BigDecimalDeserializer.class)
    private BigDecimal balance = BigDecimal.ZERO;
    private String vipLevelCode;
    private String vipLevelName;
    private String gender;
    private String cardType;
    private String cardName;
    /**
     * A primitive, so it reads false when absent; Lombok names its getter isEnterPassWord.
     */
    private boolean enterPassWord;
}
