/*
 * Member lookup for CrmApi; swipingCard marks the lookup as a card swipe, and when left null it is
 * omitted from fastjson's output.
 */
package com.zaldarel.szpos.services.crm.szcrm.obj;

import com.zaldarel.szpos.posbiz.annotation.API;

import lombok.Data;
import lombok.experimental.Accessors;

/**
 * 查询会员：卡面号、手机号或会员码
 */
@API(type = QueryVipRes.class, value = "query_vip")
@Data
@Accessors(chain = true)
public class QueryVipReq extends BaseReq {
    private String unitiveCode;
    // 刷卡查询 "1"
    private String swipingCard;
}
