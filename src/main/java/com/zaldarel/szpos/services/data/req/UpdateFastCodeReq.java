/*
 * Request for the submitFastCode endpoint carrying catName and pluIds alongside BaseReq's data,
 * with UpdateFastCodeRes as the reply type.
 */
package com.zaldarel.szpos.services.data.req;

import com.zaldarel.szpos.posbiz.annotation.API;
import com.zaldarel.szpos.posbiz.annotation.SignRequired;
import com.zaldarel.szpos.posbiz.req.BaseReq;
import com.zaldarel.szpos.services.data.res.UpdateFastCodeRes;

@API(value = "/pos/biz/submitFastCode", type = UpdateFastCodeRes.class)
@SignRequired
public class UpdateFastCodeReq extends BaseReq {

    private String catName;

    /**
     * Held as a single String, not a list, so any separator between ids is set by whoever builds
     * the request.
     */
    private String pluIds;

    public void setCatName(String catName) {
        this.catName = catName;
    }

    public void setPluIds(String pluIds) {
        this.pluIds = pluIds;
    }

    public String getPluIds() {
        return pluIds;
    }

    public String getCatName() {
        return catName;
    }
}
