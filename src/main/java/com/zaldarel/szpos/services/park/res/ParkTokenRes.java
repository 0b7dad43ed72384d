/*
 * Response of the parking service's token sync, extending BaseRes with its own status code, token,
 * message, sign time, expiry time and the vendor service id, with plain accessors and an isSuccess
 * check on the code.
 */
package com.zaldarel.szpos.services.park.res;

import com.zaldarel.szpos.posbiz.res.BaseRes;
import com.zaldarel.szpos.utils.StrKit;

public class ParkTokenRes extends BaseRes {

    /**
     * 响应token同步状态: 0成功 1失败
     */
    private String resultCode;
    /**
     * 验证请求服务模块的安全校验Token, 最多 120 位字符, service_id+秘钥+时间戳 生成
     */
    private String token;

    /**
     * 响应信息
     */
    private String message;

    /**
     * 签名时间
     */
    private Long signTime;

    /**
     * 签名失效时间
     */
    private Long expirationTime;

    /**
     * 注意这里是厂商提供的服务编号, 不要翻译成商户标号
     */
    private String serviceId;

    /**
     * Sign and expiry times are stored as Long values exactly as given; no unit conversion or
     * range check is applied here.
     */
    public void setExpirationTime(Long expirationTime) {
        this.expirationTime = expirationTime;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }

    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }

    public void setSignTime(Long signTime) {
        this.signTime = signTime;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getMessage() {
        return message;
    }

    public String getToken() {
        return token;
    }

    public String getServiceId() {
        return serviceId;
    }

    public Long getSignTime() {
        return signTime;
    }

    public Long getExpirationTime() {
        return expirationTime;
    }

    /**
     * Only a resultCode of "0" counts as success; "1" or any other value reports false.
     */
    public boolean isSuccess() {
        return StrKit.equals(resultCode, "0");
    }
}
