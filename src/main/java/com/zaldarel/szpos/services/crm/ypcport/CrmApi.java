/*
 * Dynamic-proxy interface: each call sends one request and returns its typed reply wrapped in
 * WarpRes.
 */
package com.zaldarel.szpos.services.crm.ypcport;

import com.zaldarel.szpos.services.crm.ypcport.obj.BaseReq;
import com.zaldarel.szpos.services.crm.ypcport.obj.WarpRes;

public interface CrmApi {
    <T extends BaseReq<R>, R> WarpRes<R> execute(T request);
}
