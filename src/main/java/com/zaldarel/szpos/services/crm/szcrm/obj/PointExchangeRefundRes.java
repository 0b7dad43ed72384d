/*
 * Reply holding one Integer point count, which is null until setRefundPoint is called. The setter
 * returns void.
 */
package com.zaldarel.szpos.services.crm.szcrm.obj;

public class PointExchangeRefundRes extends BaseRes {
    private Integer refundPoint; //返还积分

    public void setRefundPoint(Integer refundPoint) {
        this.refundPoint = refundPoint;
    }

    public Integer getRefundPoint() {
        return refundPoint;
    }
}
