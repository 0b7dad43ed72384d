/*
 * Holds IMEI and vtermno, the two keys shared by the stored-card requests; the payment and sign-in
 * request classes extend it, so both bodies include them.
 */
package com.zaldarel.szpos.services.bank.bx.storedcard.obj.req;

import com.alibaba.fastjson.annotation.JSONField;

public class BaseReq {

    @JSONField(name = "IMEI")
    private String IMEI;
    @JSONField(name = "vtermno")
    private String vtermno;

    public void setIMEI(String IMEI) {
        this.IMEI = IMEI;
    }

    public void setVtermno(String vtermno) {
        this.vtermno = vtermno;
    }

    public String getIMEI() {
        return IMEI;
    }

    public String getVtermno() {
        return vtermno;
    }
}
