/*
 * Signed request to the groupBuyDsc endpoint carrying a type and a discount bill number. Unlike
 * the other requests here, it extends BaseSyncReq rather than BaseReq.
 */
package com.zaldarel.szpos.services.data.req;

import com.zaldarel.szpos.posbiz.annotation.API;
import com.zaldarel.szpos.posbiz.annotation.SignRequired;
import com.zaldarel.szpos.services.data.res.GroupBuyDscRes;
import com.zaldarel.szpos.services.sync.req.BaseSyncReq;

@API(type = GroupBuyDscRes.class, value = "/pos/biz/groupBuyDsc")
@SignRequired
public class GroupBuyDscReq extends BaseSyncReq {
    private String type;
    private String dscBillNo;

    /**
     * Setters return this so both fields can be set in one chained expression.
     */
    public GroupBuyDscReq setDscBillNo(String dscBillNo) {
        this.dscBillNo = dscBillNo;
        return this;
    }

    public GroupBuyDscReq setType(String type) {
        this.type = type;
        return this;
    }

    public String getType() {
        return type;
    }

    public String getDscBillNo() {
        return dscBillNo;
    }
}
