package com.zaldarel.szpos.data.vo;

import lombok.Data;
import lombok.experimental.Accessors;

import java.io.Serializable;
import java.util.Date;

/**
 * Chained accessors make every setter return this, so a record can be filled in one expression.
 */
@Data
@Accessors(chain = true)
public class DscMainVO implements Serializable {
    //主键
    private Integer dscId;
    private String dscBillno;
    //名称
    private String dscName;
    private String dscType;
    //状态
    private String dscStatus;
    //优惠方式
    private String amountType;
    //vip 范围
    private String vipScope;
    //vip 用券类型
    private String vipType;
    //店铺范围
    private String storeScope;
    //商品范围
    private String pluScope;
    //优惠比率
    private String dscAmt;
    //开始日期
    private Date bgnDate;
    //结束日期
    private Date endDate;
    //开始时间
    private Integer bgnTime;
    //结束时间
    private Integer endTime;
    //星期
    private String weekdays;
    //生效日期
    private Date activeDate;
    //排序号
    private Integer serialNo;

}
