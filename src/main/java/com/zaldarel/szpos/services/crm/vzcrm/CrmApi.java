/*
 * One generic entry point: pass a request object and get back a response whose type T is fixed by
 * the caller's assignment target.
 */
package com.zaldarel.szpos.services.crm.vzcrm;

import com.zaldarel.szpos.services.crm.vzcrm.obj.BaseReq;
import com.zaldarel.szpos.services.crm.vzcrm.obj.BaseRes;

public interface CrmApi {
    <T extends BaseRes, R extends BaseReq> T execute(R req);
}
