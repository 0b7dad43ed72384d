/*
 * Contract for third-party member and coupon lookups: a manual query returning a member list, a
 * card swipe returning one member, and a coupon query, each answered with a CrmRes.
 */
package com.zaldarel.szpos.services.tripartite;

import com.zaldarel.szpos.data.crmvo.VipVO;
import com.zaldarel.szpos.services.crm.CrmRes;
import com.zaldarel.szpos.services.crm.TicketVO;
import com.zaldarel.szpos.services.tripartite.vo.TripartiteSearchVO;

import java.util.List;

public interface TripartiteService {

    CrmRes<List<VipVO>> query(TripartiteSearchVO tripartiteSearchVO);

    CrmRes<VipVO> swipe(TripartiteSearchVO tripartiteSearchVO);

    CrmRes<TicketVO> ticketQuery(TripartiteSearchVO tripartiteSearchVO);

}
