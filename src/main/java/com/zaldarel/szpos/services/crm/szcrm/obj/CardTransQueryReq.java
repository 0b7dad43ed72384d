/*
 * Card_pay_query request carrying only a request sequence; its reply is read as CardTransRes
 * through Lombok-generated chainable accessors.
 */
package com.zaldarel.szpos.services.crm.szcrm.obj;

import com.zaldarel.szpos.posbiz.annotation.API;

import lombok.Data;
import lombok.experimental.Accessors;

@Data
@Accessors(chain = true)
@API(type = CardTransRes.class, value = "card_pay_query")
public class CardTransQueryReq extends BaseReq {
    private String reqSeq;
}
