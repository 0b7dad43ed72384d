/*
 * Request for a card's pay fee, paired by the API annotation with CardQueryRes; it carries
 * unitiveCode and the raw swipingCard value, and its setters chain.
 */
package com.zaldarel.szpos.services.crm.szcrm.obj;

import com.zaldarel.szpos.posbiz.annotation.API;
import lombok.Setter;
import lombok.experimental.Accessors;

@API(type = CardQueryRes.class, value = "query_card_pay_fee")
@Setter
@Accessors(chain = true)
public class CardQueryReq extends BaseReq {

    private String unitiveCode;

    // 扫码结果
    private String swipingCard;

    public String getUnitiveCode() {
        return unitiveCode;
    }

    public String getSwipingCard() {
        return swipingCard;
    }
}
