/*
 * Request for the deposit_pay_query operation, answered with StoredCardTransRes per its @API
 * annotation.
 */
package com.zaldarel.szpos.services.crm.szcrm.obj;

import com.zaldarel.szpos.posbiz.annotation.API;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@API(type = StoredCardTransRes.class, value = "deposit_pay_query")
@EqualsAndHashCode(callSuper = false)
public class StoredCardTransQueryReq extends BaseReq {
    private String reqSeq;

    public StoredCardTransQueryReq setReqSeq(String reqSeq) {
        this.reqSeq = reqSeq;
        return this;
    }
}
