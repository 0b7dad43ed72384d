/*
 * Reply to a ticket update; it adds nothing to BaseRes.
 */
package com.zaldarel.szpos.services.ticket.res;

import com.zaldarel.szpos.posbiz.res.BaseRes;

public class TicketUpdateRes extends BaseRes {
}
