/*
 * Request sent to /pos/sale/saveAptOrder, paired by @API with the empty SaveAptOrderRes and
 * carrying @SignRequired. It holds a structured AptOrderDB in aptOrder alongside a plain String
 * order and an orderNo, and the class sets no rule on which of them a caller fills.
 */
package com.zaldarel.szpos.services.apt.req;

import com.zaldarel.szpos.orm.db.AptOrderDB;
import com.zaldarel.szpos.posbiz.annotation.API;
import com.zaldarel.szpos.posbiz.annotation.SignRequired;
import com.zaldarel.szpos.posbiz.req.BaseReq;
import com.zaldarel.szpos.services.apt.res.SaveAptOrderRes;

@API(type = SaveAptOrderRes.class, value = "/pos/sale/saveAptOrder")
@SignRequired
public class SaveAptOrderReq extends BaseReq {

    private AptOrderDB aptOrder;
    private String order;
    private String orderNo;

    public AptOrderDB getAptOrder() {
        return aptOrder;
    }

    public void setAptOrder(AptOrderDB aptOrder) {
        this.aptOrder = aptOrder;
    }

    public String getOrder() {
        return order;
    }

    public void setOrder(String order) {
        this.order = order;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }
}
