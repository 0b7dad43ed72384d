/*
 * Carries the park login URL and credentials that ParkProxy.setToken sends through BizProxy to
 * obtain a park token. It extends the posbiz BaseReq rather than the park one, so ParkApi rejects
 * it. Its @API path is "/data/parkToken", not the "/as" used by the park requests, and parkUrl
 * already ends in "/login" when ParkProxy fills it.
 */
package com.zaldarel.szpos.services.park.req;

import com.zaldarel.szpos.posbiz.annotation.API;
import com.zaldarel.szpos.posbiz.annotation.SignRequired;
import com.zaldarel.szpos.services.park.res.ParkTokenRes;

/**
 * @Description 停车场 Token
 */
@API(type = ParkTokenRes.class, value = "/data/parkToken")
@SignRequired
public class ParkTokenReq extends com.zaldarel.szpos.posbiz.req.BaseReq{
    // 停车业务地址
    private String parkUrl;
    // 停车系统的客户ID
    private String parkCustomerId;
    // 登陆到停车系统的用户名
    private String parkUserName;
    // 登陆到停车系统的密码
    private String parkPassWord;

    public void setParkCustomerId(String parkCustomerId) {
        this.parkCustomerId = parkCustomerId;
    }

    public void setParkPassWord(String parkPassWord) {
        this.parkPassWord = parkPassWord;
    }

    public void setParkUrl(String parkUrl) {
        this.parkUrl = parkUrl;
    }

    public void setParkUserName(String parkUserName) {
        this.parkUserName = parkUserName;
    }

    public String getParkUrl() {
        return parkUrl;
    }

    public String getParkCustomerId() {
        return parkCustomerId;
    }

    public String getParkUserName() {
        return parkUserName;
    }

    public String getParkPassWord() {
        return parkPassWord;
    }
}
