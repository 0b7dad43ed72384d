package com.zaldarel.szpos.data.vo;

import com.alibaba.fastjson.annotation.JSONField;
import com.zaldarel.szpos.utils.fastjson.BigDecimalDeserializer;
import lombok.Data;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * 兑换记录VO
 */
@Data
public class PointExchangeRecordVO implements Serializable {

    /**
     * 兑换单号
     */
    private String billNo;

    /**
     * vip会员
     */
    @JSONField(alternateNames = {"vipCode", "cardNo"})
    private String vipCode;

    /**
     * vip名字
     */
    private String vipName;

    /**
     * vip所属组织
     */
    private String orgCode;

    /**
     * vip所属门店名称
     */
    private String orgName;

    /**
     * 使用积分总量
     */
    @JSONField(deserializeUsing = BigDecimalDeserializer.class)
    private BigDecimal pointTotal;

    /**
     * 兑换日期
     */
    @JSONField(format = "yyyy-MM-dd HH:mm:ss")
    private Date exchangeDate;

    /**
     * 兑换项目
     */
    private String prjcode;

    /**
     * 单据类型: 1-添加兑换单，3-修改兑换单，4-删除兑换单
     */
    private String billType;

    /**
     * 旧兑换单号: 当3-修改兑换单，4-删除兑换单 有值
     */
    private String oldBillno;

    /**
     * 退补单号： 当3-修改兑换单，4-删除兑换单 有值
     */
    private String returnBillno;

    /**
     * 退补状态： 当= 1 时（确认），该单操作退回面值给VIP；<br/>
     * 当= 2时（补回），该单操作从VIP中补回面值。<br/>
     * 当3-修改兑换单，4-删除兑换单 有值
     */
    private String refundStatus;

    /**
     * 退补日期：当3-修改兑换单，4-删除兑换单 有值
     */
    private Date refundDate;

}
