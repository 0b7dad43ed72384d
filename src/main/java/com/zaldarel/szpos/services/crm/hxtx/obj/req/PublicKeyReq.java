/*
 * Maps the public-key request, API code 8, to an InputParameter XML body with two optional
 * elements. It carries no @Encryption annotation, unlike the encrypted requests in this package.
 */
package com.zaldarel.szpos.services.crm.hxtx.obj.req;

import com.zaldarel.szpos.posbiz.annotation.API;
import com.zaldarel.szpos.services.crm.hxtx.obj.res.PublicKeyRes;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@API(code = "8", value = "/soap/IHsCRMWebSrv", type = PublicKeyRes.class)
@Root(name = "InputParameter", strict = false)
public class PublicKeyReq extends BaseReq {

    @Element(name = "ClientCode", required = false)
    private String clientCode; //终端标识
    @Element(name = "Random", required = false)
    private String random;

    /**
     * These setters return void, so they cannot be chained.
     */
    public void setClientCode(String clientCode) {
        this.clientCode = clientCode;
    }

    public void setRandom(String random) {
        this.random = random;
    }

    public String getRandom() {
        return random;
    }

    public String getClientCode() {
        return clientCode;
    }
}
