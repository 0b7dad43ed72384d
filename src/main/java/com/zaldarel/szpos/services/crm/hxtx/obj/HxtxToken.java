/*
 * Mutable holder for the values of one login session: the key pair fields, the work key, its sign
 * and expiry times, and the session GUID. It has no logic, so any expiry check must compare
 * expirationTime outside this class.
 */
package com.zaldarel.szpos.services.crm.hxtx.obj;

public class HxtxToken {
    private String keye; // e
    private String keyn; // n
    private String workKey;  // 秘钥key
    /**
     * Boxed Long, so both times are null until set; unboxing them before the setters run throws
     * NullPointerException.
     */
    private Long signTime; // 秘钥生成时间
    private Long expirationTime; // 秘钥过期时间
    private String workGuid; // 本次登录会话的标识，后续接口调用时使用

    public void setExpirationTime(Long expirationTime) {
        this.expirationTime = expirationTime;
    }

    public void setKeye(String keye) {
        this.keye = keye;
    }

    public void setKeyn(String keyn) {
        this.keyn = keyn;
    }

    public void setSignTime(Long signTime) {
        this.signTime = signTime;
    }

    public void setWorkGuid(String workGuid) {
        this.workGuid = workGuid;
    }

    public void setWorkKey(String workKey) {
        this.workKey = workKey;
    }

    public String getKeye() {
        return keye;
    }

    public String getKeyn() {
        return keyn;
    }

    public String getWorkKey() {
        return workKey;
    }

    public Long getSignTime() {
        return signTime;
    }

    public Long getExpirationTime() {
        return expirationTime;
    }

    public String getWorkGuid() {
        return workGuid;
    }
}
