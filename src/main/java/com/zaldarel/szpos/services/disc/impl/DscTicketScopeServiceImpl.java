/*
 * Looks up ticket scope rows through a mapper that AppLife supplies when the service is created,
 * either for one discount id narrowed to given PLU codes or for all rows of that id, and returns
 * the mapper's list as is.
 */
package com.zaldarel.szpos.services.disc.impl;

import com.zaldarel.szpos.AppLife;
import com.zaldarel.szpos.orm.db.DscTicketScope;
import com.zaldarel.szpos.orm.mapper.DscTicketScopeMapper;
import com.zaldarel.szpos.services.disc.DscTicketScopeService;

import java.util.List;

public class DscTicketScopeServiceImpl implements DscTicketScopeService {
    DscTicketScopeMapper dscTicketScopeMapper = AppLife.getInstance().getMapper(DscTicketScopeMapper.class);

    @Override
    public List<DscTicketScope> ticketScopeQueryPluCodes(List<String> pluCodes, Integer dscId) {
        return dscTicketScopeMapper.ticketScopeQueryPluCodes(pluCodes, dscId);
    }

    @Override
    public List<DscTicketScope> getAllByDscId(Integer dscId) {
        return dscTicketScopeMapper.getAllByDscId(dscId);
    }
}
