/*
 * Adds a business-unit code to the fields inherited from BaseReq, as the shared parent of the
 * Douyin ticket request classes.
 */
package com.zaldarel.szpos.services.tripartite.douyin.req;

import com.zaldarel.szpos.posbiz.req.BaseReq;

public class DouyinBaseReq extends BaseReq {

    /**
     * 营业单元编码
     */
    private String businessOrgCode;

    public void setBusinessOrgCode(String businessOrgCode) {
        this.businessOrgCode = businessOrgCode;
    }

    public String getBusinessOrgCode() {
        return businessOrgCode;
    }

}
