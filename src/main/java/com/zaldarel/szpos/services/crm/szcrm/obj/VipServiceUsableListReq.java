/*
 * Request for query_vip_usable_service_list, linked by @API to VipServiceUsableListRes as its
 * response type; it sends a member code and a service usability filter.
 */
package com.zaldarel.szpos.services.crm.szcrm.obj;

import com.zaldarel.szpos.posbiz.annotation.API;
import lombok.Data;

@Data
@API(type = VipServiceUsableListRes.class,value = "query_vip_usable_service_list")
public class VipServiceUsableListReq extends BaseReq{
    //query_vip_usable_service_list
    private String vipCode;//[vip_code]会员号码
    private String usable;//[usable]服务项目可用性
}
