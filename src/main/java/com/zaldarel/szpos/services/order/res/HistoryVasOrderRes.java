/*
 * Response that carries a single VasOrderDB record through hand-written accessors instead of
 * Lombok; getVasOrder returns null until setVasOrder is called.
 */
package com.zaldarel.szpos.services.order.res;

import com.zaldarel.szpos.orm.db.VasOrderDB;
import com.zaldarel.szpos.posbiz.res.BaseRes;

public class HistoryVasOrderRes extends BaseRes{

    private VasOrderDB vasOrder;

    public void setVasOrder(VasOrderDB vasOrder) {
        this.vasOrder = vasOrder;
    }

    public VasOrderDB getVasOrder() {
        return this.vasOrder;
    }
}
