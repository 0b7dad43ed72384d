/*
 * Queries a refund's status under the API name refund_query, answered as RefundRes and identified
 * by refundReq.
 */
package com.zaldarel.szpos.services.tripartite.external.obj.req;

import com.zaldarel.szpos.posbiz.annotation.API;
import com.zaldarel.szpos.services.tripartite.external.obj.res.RefundRes;
import lombok.Data;

@Data
@API(type = RefundRes.class, value = "refund_query")
public class RefundQueryReq extends BaseReq {
    private String refundReq;
}
