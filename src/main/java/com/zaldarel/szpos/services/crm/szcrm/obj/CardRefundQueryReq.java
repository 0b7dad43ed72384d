/*
 * Looks up a card refund by reqSeq; the API annotation maps it to CardRefundRes, the same result
 * type used by CardRefundReq.
 */
package com.zaldarel.szpos.services.crm.szcrm.obj;

import com.zaldarel.szpos.posbiz.annotation.API;
import lombok.Data;
import lombok.experimental.Accessors;

@API(type = CardRefundRes.class, value = "card_pay_refund_query")
@Data
@Accessors(chain = true)
public class CardRefundQueryReq extends BaseReq {

    private String reqSeq;

}
