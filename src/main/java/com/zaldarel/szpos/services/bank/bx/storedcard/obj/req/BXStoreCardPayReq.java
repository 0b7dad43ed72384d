/*
 * Request body for a stored-card payment. fastjson writes each field under the key named in its
 * @JSONField, and the JSON also carries IMEI and vtermno inherited from BaseReq. The class
 * annotation pairs this request with the path "/sendmzk" and the response class BXStoreCardPayRes.
 * Keys mix capitalized and lowercase spellings, such as "Amount" beside "vloginseq", and the field
 * names copy that spelling.
 */
package com.zaldarel.szpos.services.bank.bx.storedcard.obj.req;

import com.alibaba.fastjson.annotation.JSONField;
import com.zaldarel.szpos.services.bank.bx.storedcard.annotation.BXStoreCardAPI;
import com.zaldarel.szpos.services.bank.bx.storedcard.obj.res.BXStoreCardPayRes;

@BXStoreCardAPI(type = BXStoreCardPayRes.class,value = "/sendmzk")
public class BXStoreCardPayReq extends BaseReq {

    /**
     * Amount is a String with no check or formatting here, so the caller must pass it in the exact
     * text form the service reads.
     */
    @JSONField(name = "Amount")
    private String Amount;
    @JSONField(name = "Vinvno")
    private String Vinvno;
    @JSONField(name = "vloginseq")
    private String vloginseq;
    @JSONField(name = "Vmemo")
    private String Vmemo;
    @JSONField(name = "vpasswd")
    private String vpasswd;
    @JSONField(name = "Vsyyh")
    private String Vsyyh;
    @JSONField(name = "Vtrace")
    private String Vtrace;
    /**
     * The JSON key comes from the annotation, not from the field name. Renaming a field keeps the
     * key the same, while changing a name attribute changes what is sent.
     */
    @JSONField(name = "vtrack2")
    private String vtrack2;
    @JSONField(name = "vtrack3")
    private String vtrack3;
    @JSONField(name = "Vtype")
    private String Vtype;

    /**
     * Writes the capitalized field without "this.", which works because the lowercase parameter is
     * a different name.
     */
    public void setAmount(String amount) {
        Amount = amount;
    }

    public void setVinvno(String vinvno) {
        Vinvno = vinvno;
    }

    public void setVloginseq(String vloginseq) {
        this.vloginseq = vloginseq;
    }

    public void setVmemo(String vmemo) {
        Vmemo = vmemo;
    }

    public void setVpasswd(String vpasswd) {
        this.vpasswd = vpasswd;
    }

    public void setVsyyh(String vsyyh) {
        Vsyyh = vsyyh;
    }

    public void setVtrace(String vtrace) {
        Vtrace = vtrace;
    }

    public void setVtrack2(String vtrack2) {
        this.vtrack2 = vtrack2;
    }

    public void setVtrack3(String vtrack3) {
        this.vtrack3 = vtrack3;
    }

    public void setVtype(String vtype) {
        Vtype = vtype;
    }

    public String getVtrace() {
        return Vtrace;
    }

    public String getVtype() {
        return Vtype;
    }

    public String getVsyyh() {
        return Vsyyh;
    }

    public String getVinvno() {
        return Vinvno;
    }

    public String getAmount() {
        return Amount;
    }

    public String getVtrack2() {
        return vtrack2;
    }

    public String getVtrack3() {
        return vtrack3;
    }

    public String getVpasswd() {
        return vpasswd;
    }

    public String getVloginseq() {
        return vloginseq;
    }

    public String getVmemo() {
        return Vmemo;
    }
}
