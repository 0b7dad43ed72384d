/*
 * Response that lists OrderPluSkuDB item lines through explicit accessors; setPluList stores the
 * given list reference, so the caller and this response share one list.
 */
package com.zaldarel.szpos.services.order.res;

import com.zaldarel.szpos.orm.db.OrderPluSkuDB;
import com.zaldarel.szpos.posbiz.res.BaseRes;

import java.util.List;

public class RefundedPluRes  extends BaseRes{

    /**
     * 商品明细
     */
    private List<OrderPluSkuDB> pluList;

    public void setPluList(List<OrderPluSkuDB> pluList) {
        this.pluList = pluList;
    }

    public List<OrderPluSkuDB> getPluList() {
        return this.pluList;
    }
}
