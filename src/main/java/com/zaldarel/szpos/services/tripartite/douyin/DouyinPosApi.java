/*
 * Generic request-to-response call, implemented at runtime by DouyinPosProxy.
 */
package com.zaldarel.szpos.services.tripartite.douyin;

import com.zaldarel.szpos.posbiz.req.BaseReq;
import com.zaldarel.szpos.posbiz.res.BaseRes;

public interface DouyinPosApi {

    <T extends BaseReq, R extends BaseRes> R execute(T msg);

}
