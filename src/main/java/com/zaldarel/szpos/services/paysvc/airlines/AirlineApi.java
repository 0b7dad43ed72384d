/*
 * Single generic entry point: each request object decides the remote call and its response type.
 */
package com.zaldarel.szpos.services.paysvc.airlines;

import com.zaldarel.szpos.services.paysvc.airlines.req.BaseReq;
import com.zaldarel.szpos.services.paysvc.airlines.res.BaseRes;

public interface AirlineApi {
    <T extends BaseRes> T execute(BaseReq req);
}
