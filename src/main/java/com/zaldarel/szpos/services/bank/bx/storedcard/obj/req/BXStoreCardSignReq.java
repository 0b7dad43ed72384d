/*
 * Request body for the stored-card sign-in, paired by its annotation with the path "/signin" and
 * the response class BXStoreCardSignRes. All its keys are lowercase and are sent beside IMEI and
 * vtermno inherited from BaseReq.
 */
package com.zaldarel.szpos.services.bank.bx.storedcard.obj.req;

import com.alibaba.fastjson.annotation.JSONField;
import com.zaldarel.szpos.services.bank.bx.storedcard.annotation.BXStoreCardAPI;
import com.zaldarel.szpos.services.bank.bx.storedcard.obj.res.BXStoreCardSignRes;

@BXStoreCardAPI(type = BXStoreCardSignRes.class,value = "/signin")
public class BXStoreCardSignReq extends  BaseReq{
    @JSONField(name = "vmemo1")
    private String vmemo1;
    @JSONField(name = "vmemo2")
    private String vmemo2;
    @JSONField(name = "vshop")
    private String vshop;
    @JSONField(name = "vtermip")
    private String vtermip;
    /**
     * The key here is lowercase "vtype", while the payment request sends its type under "Vtype",
     * so the two are declared separately.
     */
    @JSONField(name = "vtype")
    private String vtype;

    public void setVmemo1(String vmemo1) {
        this.vmemo1 = vmemo1;
    }

    public void setVmemo2(String vmemo2) {
        this.vmemo2 = vmemo2;
    }

    public void setVshop(String vshop) {
        this.vshop = vshop;
    }

    public void setVtermip(String vtermip) {
        this.vtermip = vtermip;
    }

    public void setVtype(String vtype) {
        this.vtype = vtype;
    }

    public String getVshop() {
        return vshop;
    }

    public String getVtype() {
        return vtype;
    }

    public String getVtermip() {
        return vtermip;
    }

    public String getVmemo1() {
        return vmemo1;
    }

    public String getVmemo2() {
        return vmemo2;
    }
}
