/*
 * Single-field request whose @API annotation names point_pay_refund_query and declares
 * PointRefundRes, the same reply type as PointRefundReq. Lombok @Data supplies getReqSeq but skips
 * its own setter, because setReqSeq, which returns this, already exists.
 */
package com.zaldarel.szpos.services.crm.szcrm.obj;

import com.zaldarel.szpos.posbiz.annotation.API;
import lombok.Data;

/**
 * 积分抵扣撤销查询
 */
@Data
@API(value = "point_pay_refund_query", type = PointRefundRes.class)
public class PointRefundQueryReq extends BaseReq {
    private String reqSeq;

    public PointRefundQueryReq setReqSeq(String reqSeq) {
        this.reqSeq = reqSeq;
        return this;
    }
}
