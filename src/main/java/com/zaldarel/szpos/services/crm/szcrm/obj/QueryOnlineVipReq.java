/*
 * Online member lookup for CrmApi; fastjson writes the three identifiers as JSON fields, and the
 * chained Lombok setters let one expression fill them.
 */
package com.zaldarel.szpos.services.crm.szcrm.obj;

import com.zaldarel.szpos.posbiz.annotation.API;

import lombok.Data;
import lombok.experimental.Accessors;

/**
 * 按小程序平台类型、unionId、openId 查询线上会员
 */
@API(type = QueryOnlineVipRes.class, value = "query_online_vip")
@Data
@Accessors(chain = true)
public class QueryOnlineVipReq extends BaseReq {
    private String platformType;
    private String unionId;
    private String openId;
}
