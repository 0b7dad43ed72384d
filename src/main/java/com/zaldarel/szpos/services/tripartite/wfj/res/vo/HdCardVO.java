/*
 * Holds one card record from a third-party response. Lombok generates the accessors, and fastjson
 * fills the fields from JSON, passing every amount field through a custom BigDecimal deserializer.
 */
package com.zaldarel.szpos.services.tripartite.wfj.res.vo;

import com.alibaba.fastjson.annotation.JSONField;
import com.zaldarel.szpos.utils.fastjson.BigDecimalDeserializer;
import lombok.Data;

import java.math.BigDecimal;
import java.util.Date;

@Data
public class HdCardVO {
    
    /**
     * 卡类型
     */
    private String lx;
    /**
     * 卡号
     */
    private String hdkh;
    /**
     * 卡校密
     */
    private String hdxmh;
    /**
     * 钱柜编码
     */
    private String qzbm;
    /**
     * 挂失标志
     */
    private String flag;
    /**
     * 余额
     */
    @JSONField(deserializeUsing = BigDecimalDeserializer.class)
    private BigDecimal ye;
    /**
     * 消费额
     */
    @JSONField(deserializeUsing = BigDecimalDeserializer.class)
    private BigDecimal xfe;
    /**
     * 最后消费时间
     */
    private Date zhxfsj;
    /**
     * 分期额
     */
    @JSONField(deserializeUsing = BigDecimalDeserializer.class)
    private BigDecimal fqe;
    /**
     * 分期名称 （非空，页面显示）
     */
    private String fqmc;
    /**
     * 分期开始日期
     */
    private Date fqksrq;
    /**
     * 代金券有效期
     */
    private Date yxq;
    /**
     * 代金券余额
     */
    @JSONField(deserializeUsing = BigDecimalDeserializer.class)
    private BigDecimal tqe;
    /**
     * 代金券使用额
     */
    @JSONField(deserializeUsing = BigDecimalDeserializer.class)
    private BigDecimal tyq;
    /**
     * 规则编码
     */
    private String mdfw;
    /**
     * 数据时间
     */
    private Date hssj;
    
}
