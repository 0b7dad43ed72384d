/*
 * Request for a service consumption transaction, mapped by the @API annotation to
 * VipServiceConsumeRes and the name trans_service. Lombok @Data generates its accessors.
 * serviceCount is a boxed Integer, and no field is checked or defaulted here.
 */
package com.zaldarel.szpos.services.crm.szcrm.obj;

import com.zaldarel.szpos.posbiz.annotation.API;
import lombok.Data;

@API(type = VipServiceConsumeRes.class, value = "trans_service")
@Data
public class VipServiceConsumeReq extends BaseReq {
    /**
     * 请求序列号
     */
    private String reqSeq;
    /**
     * 外部业务流水号
     */
    private String outBillNo;
    /**
     * 原流水交易号
     */
    private String oriBillNo;
    /**
     * 订单类型
     */
    private String orderType;
    /**
     * 订单来源
     */
    private String orderSrc;
    /**
     * 会员号
     */
    private String vipCode;
    /**
     * 服务次数
     */
    private Integer serviceCount;
    /**
     * 服务代码
     */
    private String serviceCode;
    /**
     * 服务卡号
     */
    private String serviceCardNo;
    /**
     * 收银员代码
     */
    private String cashUserCode;
    /**
     * 收银员名称
     */
    private String cashUserName;
    /**
     * 备注信息
     */
    private String remark;
}
