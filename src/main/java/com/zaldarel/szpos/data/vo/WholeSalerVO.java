/*
 * Plain data holder for a wholesaler: its code, name, phone numbers, address and SMS verification
 * settings. It is exposed through hand-written getters and setters that do no validation.
 */
package com.zaldarel.szpos.data.vo;

import java.io.Serializable;

public class WholeSalerVO implements Serializable {
    private String code;
    private String name;
    private String telephone;
    private String address;
    private String lxrTelephone;
    /**
     * This is a primitive, so it defaults to false when never set, while smsInterval and
     * authCodeLength stay null.
     */
    private boolean smsAuth;
    /**
     * Boxed Integer: a caller that unboxes getSmsInterval or getAuthCodeLength into an int gets a
     * NullPointerException when the value was never set.
     */
    private Integer smsInterval;
    private Integer authCodeLength;

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAuthCodeLength(Integer authCodeLength) {
        this.authCodeLength = authCodeLength;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setLxrTelephone(String lxrTelephone) {
        this.lxrTelephone = lxrTelephone;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSmsAuth(boolean smsAuth) {
        this.smsAuth = smsAuth;
    }

    public void setSmsInterval(Integer smsInterval) {
        this.smsInterval = smsInterval;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public String getCode() {
        return this.code;
    }

    public String getName() {
        return this.name;
    }

    public String getTelephone() {
        return this.telephone;
    }

    public String getLxrTelephone() {
        return this.lxrTelephone;
    }

    public String getAddress() {
        return this.address;
    }

    /**
     * Named isSmsAuth rather than getSmsAuth, following the JavaBeans rule for primitive boolean
     * properties, which bean-based tools use to find the property.
     */
    public boolean isSmsAuth() {
        return this.smsAuth;
    }

    public Integer getSmsInterval() {
        return this.smsInterval;
    }

    public Integer getAuthCodeLength() {
        return this.authCodeLength;
    }
}
