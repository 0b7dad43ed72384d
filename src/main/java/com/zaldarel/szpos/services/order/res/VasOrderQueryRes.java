/*
 * Reply type for VasOrderQueryReq, holding the matching VasOrderDB records in a list; the setter
 * stores the given list reference unchanged.
 */
package com.zaldarel.szpos.services.order.res;

import com.zaldarel.szpos.orm.db.VasOrderDB;
import com.zaldarel.szpos.posbiz.res.BaseRes;

import java.util.List;

public class VasOrderQueryRes extends BaseRes{

    private List<VasOrderDB> order;

    public void setOrder(List<VasOrderDB> order) {
        this.order = order;
    }

    public List<VasOrderDB> getOrder() {
        return this.order;
    }
}
