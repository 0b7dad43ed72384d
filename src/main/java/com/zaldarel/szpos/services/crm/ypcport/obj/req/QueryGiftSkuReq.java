/*
 * Request for queryGiftList.api, keyed by one project code and typed on BaseReq with a list of
 * GiftSkuVO.
 */
package com.zaldarel.szpos.services.crm.ypcport.obj.req;

import com.zaldarel.szpos.data.vo.GiftSkuVO;
import com.zaldarel.szpos.posbiz.annotation.API;
import com.zaldarel.szpos.services.crm.ypcport.obj.BaseReq;
import com.zaldarel.szpos.services.crm.ypcport.obj.WarpRes;

import java.util.List;

@API(type = WarpRes.class,value = "/service/queryGiftList.api")
public class QueryGiftSkuReq extends BaseReq<List<GiftSkuVO>> {

    private String prjCode;

    /**
     * Unlike the other setters in these requests, this one returns void, so it cannot be chained.
     */
    public void setPrjCode(String prjCode) {
        this.prjCode = prjCode;
    }

    /**
     * This is the only constructor, so a project code is passed in at creation and there is no
     * no-argument form.
     */
    public QueryGiftSkuReq(String prjCode) {
        this.prjCode = prjCode;
    }

    public String getPrjCode() {
        return prjCode;
    }
}
