/*
 * Signed request that adds no fields to BaseReq and declares no @API path.
 */
package com.zaldarel.szpos.services.ticket.req;

import com.zaldarel.szpos.posbiz.annotation.SignRequired;
import com.zaldarel.szpos.posbiz.req.BaseReq;

@SignRequired
public class TicketVerifyReq extends BaseReq {
}
