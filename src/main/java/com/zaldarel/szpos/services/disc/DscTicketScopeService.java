/*
 * Declares two queries that return DscTicketScope lists for an Integer id; one also filters by plu
 * codes.
 */
package com.zaldarel.szpos.services.disc;

import com.zaldarel.szpos.orm.db.DscTicketScope;

import java.util.List;

public interface DscTicketScopeService {
    List<DscTicketScope> getAllByDscId(Integer id);

    List<DscTicketScope> ticketScopeQueryPluCodes(List<String> pluCodes, Integer id);
}
