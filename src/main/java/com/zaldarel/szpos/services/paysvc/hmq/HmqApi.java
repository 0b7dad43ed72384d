/*
 * Defines one generic execute call whose result type the caller chooses.
 */
package com.zaldarel.szpos.services.paysvc.hmq;

import com.zaldarel.szpos.services.paysvc.hmq.req.HmqBaseReq;

public interface HmqApi {
    <T, R extends HmqBaseReq> T execute(R req);
}
