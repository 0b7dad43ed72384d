/*
 * Holds the card ID, query date and store code for the getCardRecharge.api request, typed on
 * BaseReq with CardRechageSumRes. Each setter returns the instance, so the request can be filled
 * in one chained expression.
 */
package com.zaldarel.szpos.services.crm.ypcport.obj.req;

import com.zaldarel.szpos.posbiz.annotation.API;
import com.zaldarel.szpos.services.crm.ypcport.obj.BaseReq;
import com.zaldarel.szpos.services.crm.ypcport.obj.WarpRes;
import com.zaldarel.szpos.services.crm.ypcport.obj.res.CardRechageSumRes;

@API(type = WarpRes.class,value = "/service/getCardRecharge.api")
public class CardRechageSumReq extends BaseReq<CardRechageSumRes> {

    private String cardId;

    /**
     * Stored as a plain string with no format applied or checked, so the caller must supply it
     * already formatted.
     */
    private String queryDate;

    private String storeCode;
    public CardRechageSumReq setCardId(String cardId) {
        this.cardId = cardId;
        return this;
    }

    public CardRechageSumReq setQueryDate(String queryDate) {
        this.queryDate = queryDate;
        return this;
    }

    /**
     * Overrides the BaseReq setter with a narrower return type, so a chain keeps the
     * CardRechageSumReq type.
     */
    @Override
    public CardRechageSumReq setStoreCode(String storeCode) {
        this.storeCode = storeCode;
        return this;
    }

    public String getCardId() {
        return cardId;
    }

    @Override
    public String getStoreCode() {
        return storeCode;
    }

    public String getQueryDate() {
        return queryDate;
    }
}
