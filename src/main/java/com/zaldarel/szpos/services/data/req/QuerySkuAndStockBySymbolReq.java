/*
 * Signed request to the querySkuStockBySymbol endpoint that looks up a product by its pluSymbo
 * within one store code. The reply uses QuerySkuAndStockRes, the same type as the
 * other-organization stock query.
 */
package com.zaldarel.szpos.services.data.req;

import com.zaldarel.szpos.posbiz.annotation.API;
import com.zaldarel.szpos.posbiz.annotation.SignRequired;
import com.zaldarel.szpos.posbiz.req.BaseReq;
import com.zaldarel.szpos.services.data.res.QuerySkuAndStockRes;

@API(type = QuerySkuAndStockRes.class, value = "/pos/biz/querySkuStockBySymbol")
@SignRequired
public class QuerySkuAndStockBySymbolReq extends BaseReq {
    /**
     * 门店编码
     */
    private String code;
    /**
     * 商品简码
     */
    private String pluSymbo;

    public void setCode(String code) {
        this.code = code;
    }

    public void setPluSymbo(String pluSymbo) {
        this.pluSymbo = pluSymbo;
    }

    public String getCode() {
        return code;
    }

    public String getPluSymbo() {
        return pluSymbo;
    }
}
