package com.zaldarel.szpos.services.crm.szcrm.obj;

/**
 * Base of the power会员系统 requests; the subclass carries @API (interface name and response type).
 */
public class BaseReq {
    /**
     * 门店编码
     */
    private String orgCode;
    /**
     * 操作员编码
     */
    private String oprCode;

    public void setOrgCode(String orgCode) {
        this.orgCode = orgCode;
    }

    public String getOrgCode() {
        return orgCode;
    }

    public void setOprCode(String oprCode) {
        this.oprCode = oprCode;
    }

    public String getOprCode() {
        return oprCode;
    }
}
