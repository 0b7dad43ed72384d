/*
 * Carries a user code together with oriPass and newPass for a password change at the
 * modifyPassword endpoint.
 */
package com.zaldarel.szpos.services.data.req;

import com.zaldarel.szpos.posbiz.annotation.API;
import com.zaldarel.szpos.posbiz.annotation.SignRequired;
import com.zaldarel.szpos.posbiz.req.BaseReq;
import com.zaldarel.szpos.services.data.res.ModifyPasswordRes;

/**
 * Signed request. The reply is parsed as ModifyPasswordRes.
 */
@API(type = ModifyPasswordRes.class, value = "/pos/biz/modifyPassword")
@SignRequired
public class ModifyPasswordReq extends BaseReq {
    private String userCode;
    private String oriPass;
    private String newPass;

    /**
     * Setters return this, so a caller can chain all three before executing the request. Nothing
     * here checks that the fields are non-null or that the two passwords differ.
     */
    public ModifyPasswordReq setNewPass(String newPass) {
        this.newPass = newPass;
        return this;
    }

    public ModifyPasswordReq setOriPass(String oriPass) {
        this.oriPass = oriPass;
        return this;
    }

    public ModifyPasswordReq setUserCode(String userCode) {
        this.userCode = userCode;
        return this;
    }

    public String getUserCode() {
        return userCode;
    }

    public String getOriPass() {
        return oriPass;
    }

    public String getNewPass() {
        return newPass;
    }
}
