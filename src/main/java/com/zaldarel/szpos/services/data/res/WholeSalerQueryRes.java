/*
 * Carries the reply to a wholesaler lookup: its code, name, contact phone, address and phone, on
 * top of the fields inherited from BaseRes.
 */
package com.zaldarel.szpos.services.data.res;

import com.zaldarel.szpos.posbiz.res.BaseRes;

/**
 * 经销商信息查询返回报文对象
 */
public class WholeSalerQueryRes extends BaseRes {

    //编码
    private String code;

    //名称
    private String name;

    //联系人电话
    private String lxrTelephone;

    //地址
    private String address;

    //电话
    private String telephone;

    /**
     * Every setter returns this, so a reply can be filled in one chained expression such as new
     * WholeSalerQueryRes().setCode(c).setName(n); the getters return the stored value, or null if
     * it was never set.
     */
    public WholeSalerQueryRes setAddress(String address) {
        this.address = address;
        return this;
    }


    public WholeSalerQueryRes setCode(String code) {
        this.code = code;
        return this;
    }


    public WholeSalerQueryRes setLxrTelephone(String lxrTelephone) {
        this.lxrTelephone = lxrTelephone;
        return this;
    }


    public WholeSalerQueryRes setName(String name) {
        this.name = name;
        return this;
    }


    public WholeSalerQueryRes setTelephone(String telephone) {
        this.telephone = telephone;
        return this;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public String getTelephone() {
        return telephone;
    }

    public String getLxrTelephone() {
        return lxrTelephone;
    }

    public String getAddress() {
        return address;
    }
}
