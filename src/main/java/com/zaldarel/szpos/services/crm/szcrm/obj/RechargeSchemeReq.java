/*
 * Queries recharge schemes for one member card; @API pairs it with RechargeSchemeRes and
 * query_recharge_scheme.
 */
package com.zaldarel.szpos.services.crm.szcrm.obj;

import com.zaldarel.szpos.posbiz.annotation.API;

import lombok.Data;
import lombok.experimental.Accessors;

@Data
@Accessors(chain = true)
@API(type = RechargeSchemeRes.class, value = "query_recharge_scheme")
public class RechargeSchemeReq extends BaseReq {

    private String unitiveCode;//会员卡号

}
