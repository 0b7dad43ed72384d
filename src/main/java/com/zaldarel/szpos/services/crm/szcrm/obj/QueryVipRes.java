/*
 * Member lookup reply; the matches arrive as vipList, which may hold several members.
 */
package com.zaldarel.szpos.services.crm.szcrm.obj;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class QueryVipRes extends BaseRes {
    private List<VipDataVo> vipList;
}
