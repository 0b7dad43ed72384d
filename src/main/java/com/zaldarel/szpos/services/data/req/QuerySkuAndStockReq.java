/*
 * Signed lookup of a product and its stock by one barcode or item code; @API gives the
 * /pos/biz/querySkuStock path and QuerySkuAndStockRes as the reply type.
 */
package com.zaldarel.szpos.services.data.req;

import com.zaldarel.szpos.posbiz.annotation.API;
import com.zaldarel.szpos.posbiz.annotation.SignRequired;
import com.zaldarel.szpos.posbiz.req.BaseReq;
import com.zaldarel.szpos.services.data.res.QuerySkuAndStockRes;

/**
 * 按条码/编码查询商品及库存
 */
@API(type = QuerySkuAndStockRes.class, value = "/pos/biz/querySkuStock")
@SignRequired
public class QuerySkuAndStockReq extends BaseReq {
    /**
     * 商品条码或编码
     */
    private String code;

    public void setCode(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
