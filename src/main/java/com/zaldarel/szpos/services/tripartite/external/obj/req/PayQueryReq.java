/*
 * Queries a payment's status under the API name pay_query, answered as SubmitPayRes and identified
 * by payReq.
 */
package com.zaldarel.szpos.services.tripartite.external.obj.req;

import com.zaldarel.szpos.posbiz.annotation.API;
import com.zaldarel.szpos.services.tripartite.external.obj.res.SubmitPayRes;
import lombok.Data;

@Data
@API(type = SubmitPayRes.class, value = "pay_query")
public class PayQueryReq extends BaseReq {
    private String payReq;
}
