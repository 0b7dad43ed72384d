/*
 * Carries the gateway login fields shared by every SMS request. SmsProxy fills them from pay-mode
 * settings just before sending and sends each under its FieldAlias name, so callers never set
 * them.
 */
package com.zaldarel.szpos.services.sms.req;

import com.zaldarel.szpos.posbiz.annotation.FieldAlias;

public class BaseReq {
    /** 登录帐号 */
    @FieldAlias(name = "LoginName")
    private String loginName;
    /** 登录密码 */
    @FieldAlias(name = "Password")
    private String password;
    /** 企业代码  */
    @FieldAlias(name = "SpCode")
    private String spCode;

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setSpCode(String spCode) {
        this.spCode = spCode;
    }

    public String getSpCode() {
        return spCode;
    }

    public String getLoginName() {
        return loginName;
    }

    public String getPassword() {
        return password;
    }
}
