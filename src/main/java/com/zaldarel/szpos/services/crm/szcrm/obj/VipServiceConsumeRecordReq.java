package com.zaldarel.szpos.services.crm.szcrm.obj;

import com.zaldarel.szpos.posbiz.annotation.API;
import lombok.Data;

/**
 * @description: 会员服务消费记录查询
 */
@API(type = VipServiceConsumeRecordRes.class, value = "query_vip_service_trans_list")
@Data
public class VipServiceConsumeRecordReq extends BaseReq{

    /**
     * unitiveCode : 会员统一账号
     */
    private String unitiveCode;

    /**
     * 当前页
     */
    private Integer current;

    /**
     * 每页记录数
     */
    private Integer size;

    /**
     * 排序字段
     */
    private String sorts;

    /**
     * 排序方式
     */
    private String orders;
    /**
     * 服务实例ID
     */
    private Integer serviceInstId;

}
