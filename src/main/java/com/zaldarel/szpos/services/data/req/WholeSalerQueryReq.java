/*
 * Request for the wholeSalerQuery endpoint that sends a single code value, with WholeSalerQueryRes
 * as the reply type.
 */
package com.zaldarel.szpos.services.data.req;

import com.zaldarel.szpos.posbiz.annotation.API;
import com.zaldarel.szpos.posbiz.annotation.SignRequired;
import com.zaldarel.szpos.posbiz.req.BaseReq;
import com.zaldarel.szpos.services.data.res.WholeSalerQueryRes;

@API(value = "/pos/biz/wholeSalerQuery", type = WholeSalerQueryRes.class)
@SignRequired
public class WholeSalerQueryReq extends BaseReq {
    private String code;

    /**
     * Returns this, so the code can be set inline while the request is built.
     */
    public WholeSalerQueryReq setCode(String code) {
        this.code = code;
        return this;
    }

    public String getCode() {
        return code;
    }
}
