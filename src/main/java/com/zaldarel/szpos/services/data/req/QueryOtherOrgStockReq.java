/*
 * Signed request to the queryOtherOrgStock endpoint asking for one product's stock at a chosen
 * organization. It shares QuerySkuAndStockRes as its reply type with the symbol-based stock query.
 */
package com.zaldarel.szpos.services.data.req;

import com.zaldarel.szpos.posbiz.annotation.API;
import com.zaldarel.szpos.posbiz.annotation.SignRequired;
import com.zaldarel.szpos.posbiz.req.BaseReq;
import com.zaldarel.szpos.services.data.res.QuerySkuAndStockRes;

@API(type = QuerySkuAndStockRes.class, value = "/pos/biz/queryOtherOrgStock")
@SignRequired
public class QueryOtherOrgStockReq extends BaseReq {
    /**
     * 商品ID
     */
    private String pluId;
    /**
     * 查询的组织
     */
    private String selectOrgCode;

    public void setPluId(String pluId) {
        this.pluId = pluId;
    }

    public void setSelectOrgCode(String selectOrgCode) {
        this.selectOrgCode = selectOrgCode;
    }

    public String getPluId() {
        return pluId;
    }

    public String getSelectOrgCode() {
        return selectOrgCode;
    }
}
