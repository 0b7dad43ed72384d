/*
 * Single generic call point whose calls are all handled by the dynamic proxy built in
 * KuaishouPosProxy; R is whatever type the request's @API annotation names.
 */
package com.zaldarel.szpos.services.tripartite.kuaishou;

import com.zaldarel.szpos.posbiz.req.BaseReq;
import com.zaldarel.szpos.posbiz.res.BaseRes;

public interface KuaishouPosApi {
    <T extends BaseReq, R extends BaseRes> R execute(T bizRequest);
}
