/*
 * One generic call that sends any stored-card request and returns its typed reply.
 */
package com.zaldarel.szpos.services.bank.bx.storedcard;

import com.zaldarel.szpos.services.bank.bx.storedcard.obj.req.BaseReq;
import com.zaldarel.szpos.services.bank.bx.storedcard.obj.res.BaseRes;

public interface BXStoreCardApi {

    <T extends BaseRes,R extends BaseReq> T execute(R req);

}
