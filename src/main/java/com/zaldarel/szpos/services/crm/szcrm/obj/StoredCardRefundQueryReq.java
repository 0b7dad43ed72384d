/*
 * Request for the deposit_pay_refund_query operation, answered with StoredCardRefundRes per its
 * @API annotation. Lombok generates the getters, equals, hashCode and toString; equals and
 * hashCode skip BaseReq's fields, so two requests differing only in base values compare equal.
 */
package com.zaldarel.szpos.services.crm.szcrm.obj;

import com.zaldarel.szpos.posbiz.annotation.API;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

@API(type = StoredCardRefundRes.class, value = "deposit_pay_refund_query")
@Getter
@EqualsAndHashCode(callSuper = false)
@ToString
public class StoredCardRefundQueryReq extends BaseReq {
    private String reqSeq;
    private String posNo;
    private String cashUserCode;
    private String cashUserName;
    public StoredCardRefundQueryReq setCashUserCode(String cashUserCode) {
        this.cashUserCode = cashUserCode;
        return this;
    }

    public StoredCardRefundQueryReq setCashUserName(String cashUserName) {
        this.cashUserName = cashUserName;
        return this;
    }

    public StoredCardRefundQueryReq setPosNo(String posNo) {
        this.posNo = posNo;
        return this;
    }


    public StoredCardRefundQueryReq setReqSeq(String reqSeq) {
        this.reqSeq = reqSeq;
        return this;
    }

}
