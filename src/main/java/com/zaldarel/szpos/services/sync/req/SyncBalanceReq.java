/*
 * Signed request for "/data/syncBalance" yielding SyncBalanceRes; the Lombok annotations generate
 * their methods over this class's own fields, of which it declares none.
 */
package com.zaldarel.szpos.services.sync.req;

import com.zaldarel.szpos.posbiz.annotation.API;
import com.zaldarel.szpos.posbiz.annotation.SignRequired;
import com.zaldarel.szpos.services.sync.res.SyncBalanceRes;

@lombok.Data
@lombok.ToString
@API(value = "/data/syncBalance", type = SyncBalanceRes.class)
@SignRequired
public class SyncBalanceReq extends BaseSyncReq {
}
