/*
 * Maps the request with API code 2 to an InputParameter body of three required elements:
 * ClientCode, Random and WorkKey. It is the only class in this package marked for RSA encryption;
 * the others are marked DES or carry no encryption annotation.
 */
package com.zaldarel.szpos.services.crm.hxtx.obj.req;

import com.zaldarel.szpos.posbiz.annotation.API;
import com.zaldarel.szpos.posbiz.annotation.EncryType;
import com.zaldarel.szpos.posbiz.annotation.Encryption;
import com.zaldarel.szpos.services.crm.hxtx.obj.res.SignBackRes;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * EncryType.RSA marks this body for RSA encryption instead of the DES used by the card, exchange
 * and registration requests.
 */
@Encryption(encryp = EncryType.RSA)
@API(code = "2", value = "/soap/IHsCRMWebSrv", type = SignBackRes.class)
@Root(name = "InputParameter", strict = false)
public class SignBackReq extends BaseReq {

    /**
     * All three elements are required, so each must be set before the request is written.
     */
    @Element(name = "ClientCode")
    private String clientCode;
    @Element(name = "Random")
    private String random;
    @Element(name = "WorkKey")
    private String workKey;

    public void setClientCode(String clientCode) {
        this.clientCode = clientCode;
    }

    public void setRandom(String random) {
        this.random = random;
    }

    public void setWorkKey(String workKey) {
        this.workKey = workKey;
    }

    public String getRandom() {
        return random;
    }

    public String getClientCode() {
        return clientCode;
    }

    public String getWorkKey() {
        return workKey;
    }
}
