/*
 * Signed request to the queryDscLimitSalAmount endpoint, with the reply read as
 * QueryDscLimitSalAmountRes. It carries a product code, a vip code, a discount bill number and
 * type, and bgnDate.
 */
package com.zaldarel.szpos.services.data.req;

import com.zaldarel.szpos.posbiz.annotation.API;
import com.zaldarel.szpos.posbiz.annotation.SignRequired;
import com.zaldarel.szpos.posbiz.req.BaseReq;
import com.zaldarel.szpos.services.data.res.QueryDscLimitSalAmountRes;

@API(type = QueryDscLimitSalAmountRes.class, value = "/pos/biz/queryDscLimitSalAmount")
@SignRequired
public class QueryDscLimitSalAmountReq extends BaseReq {
    private String pluCode;

    private String vipCode;

    private String dscBillno;

    private String dscType;

    /**
     * bgnDate is a String rather than a Date, so it is sent exactly as the caller formats it, with
     * no JSONField pattern applied.
     */
    private String bgnDate;

    public void setBgnDate(String bgnDate) {
        this.bgnDate = bgnDate;
    }

    public void setDscBillno(String dscBillno) {
        this.dscBillno = dscBillno;
    }

    public void setDscType(String dscType) {
        this.dscType = dscType;
    }

    public void setPluCode(String pluCode) {
        this.pluCode = pluCode;
    }

    public void setVipCode(String vipCode) {
        this.vipCode = vipCode;
    }

    public String getPluCode() {
        return pluCode;
    }

    public String getVipCode() {
        return vipCode;
    }

    public String getDscBillno() {
        return dscBillno;
    }

    public String getDscType() {
        return dscType;
    }

    public String getBgnDate() {
        return bgnDate;
    }
}
