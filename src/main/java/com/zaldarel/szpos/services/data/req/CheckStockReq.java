/*
 * Signed request to the checkStock business endpoint carrying a list of product ids; the API
 * annotation ties it to that path and has the reply read as CheckStockRes.
 */
package com.zaldarel.szpos.services.data.req;

import com.zaldarel.szpos.posbiz.annotation.API;
import com.zaldarel.szpos.posbiz.annotation.SignRequired;
import com.zaldarel.szpos.posbiz.req.BaseReq;
import com.zaldarel.szpos.services.data.res.CheckStockRes;

import java.util.List;

@API(type = CheckStockRes.class, value = "/pos/biz/checkStock")
@SignRequired
public class CheckStockReq extends BaseReq {
    private List<String> pluIds;

    public void setPluIds(List<String> pluIds) {
        this.pluIds = pluIds;
    }

    public List<String> getPluIds() {
        return pluIds;
    }
}
