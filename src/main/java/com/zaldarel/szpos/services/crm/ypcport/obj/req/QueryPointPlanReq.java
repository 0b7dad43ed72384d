/*
 * Asks getPointAccounts.api for point accounts by card ID, typed on BaseReq with a list of
 * PointPlanVO.
 */
package com.zaldarel.szpos.services.crm.ypcport.obj.req;

import com.zaldarel.szpos.data.vo.PointPlanVO;
import com.zaldarel.szpos.posbiz.annotation.API;
import com.zaldarel.szpos.services.crm.ypcport.obj.BaseReq;
import com.zaldarel.szpos.services.crm.ypcport.obj.WarpRes;

import java.util.List;

@API(type = WarpRes.class,value = "/service/getPointAccounts.api")
public class QueryPointPlanReq extends BaseReq<List<PointPlanVO>> {

    private String cardId;

    public QueryPointPlanReq setCardId(String cardId){
        this.cardId = cardId;
        return this;
    }
   /**
    * This is the only constructor, so a card ID is always given at creation, though setCardId can
    * later replace it.
    */
   public QueryPointPlanReq(String cardId){
       this.cardId = cardId;
   }

    public String getCardId() {
        return cardId;
    }
}
