/*
 * Points change request: a bfcrm_req with app code "points_change" and reply PoinitChangeRes. It
 * names a member, the order it belongs to, and a point amount as a BigDecimal.
 */
package com.zaldarel.szpos.services.crm.cycrm.obj.req;

import com.zaldarel.szpos.posbiz.annotation.API;
import com.zaldarel.szpos.services.crm.cycrm.obj.res.PoinitChangeRes;

import java.math.BigDecimal;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@API(value = "points_change", type = PoinitChangeRes.class)
@Root(name = "bfcrm_req", strict = false)
public class PoinitChangeReq extends BaseReq {

    /**
     * Like every element here it is optional, so a null value leaves it out of the XML.
     */
    @Element(name = "member_id", required = false)
    private String memberId;

    @Element(name = "order_no", required = false)
    private String orderNo;

    @Element(name = "points", required = false)
    private BigDecimal points;

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public String getMemberId() {
        return memberId;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setPoints(BigDecimal points) {
        this.points = points;
    }

    public BigDecimal getPoints() {
        return points;
    }
}
