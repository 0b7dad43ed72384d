/*
 * One generic call, in which the request's type parameter R fixes the data type of the returned
 * WFJResult.
 */
package com.zaldarel.szpos.services.tripartite.wfj;

import com.zaldarel.szpos.services.tripartite.wfj.req.BaseReq;
import com.zaldarel.szpos.services.tripartite.wfj.res.WFJResult;

public interface WFJApi {
    <T extends BaseReq<R>, R> WFJResult<R> execute(T req);
}
