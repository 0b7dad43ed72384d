/*
 * Single-field request whose @API annotation names point_pay_query and declares PointTransRes, the
 * reply type PointTransReq also uses. Lombok @Data adds only getReqSeq, since the chained
 * setReqSeq already exists.
 */
package com.zaldarel.szpos.services.crm.szcrm.obj;

import com.zaldarel.szpos.posbiz.annotation.API;
import lombok.Data;

/**
 * 积分抵扣查询Req
 */
@Data
@API(value = "point_pay_query", type = PointTransRes.class)
public class PointTransQueryReq extends BaseReq {
    private String reqSeq;

    public PointTransQueryReq setReqSeq(String reqSeq) {
        this.reqSeq = reqSeq;
        return this;
    }
}
