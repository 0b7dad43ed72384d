/*
 * Response to query_vip_usable_service_list, carrying the member's service items as a list of
 * VipServiceVO.
 */
package com.zaldarel.szpos.services.crm.szcrm.obj;

import lombok.Data;

import java.util.List;

@Data
public class VipServiceUsableListRes extends BaseRes {
    //query_vip_usable_service_list
    private List<VipServiceVO> vipServiceList;//[vip_service_list]vip服务项目列表
}
