/*
 * A request holding one code field, which the API annotation binds to query_vip_year_point_list
 * with VipYearPointRes as its response.
 */
package com.zaldarel.szpos.services.crm.szcrm.obj;

import com.zaldarel.szpos.posbiz.annotation.API;
import lombok.Data;

@Data
@API(type = VipYearPointRes.class, value = "query_vip_year_point_list")
public class VipYearPointReq extends BaseReq {

    private String unitiveCode;

}
