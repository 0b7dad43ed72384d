/*
 * Generic request entry point, implemented at runtime by MeituanPosProxy's dynamic proxy.
 */
package com.zaldarel.szpos.services.tripartite.meituan;

import com.zaldarel.szpos.posbiz.req.BaseReq;
import com.zaldarel.szpos.posbiz.res.BaseRes;

public interface MeituanPosApi {
    <T extends BaseReq, R extends BaseRes> R execute(T req);
}
