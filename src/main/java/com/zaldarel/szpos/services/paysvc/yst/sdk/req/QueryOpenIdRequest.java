/*
 * Asks for a payer's open id from an auth code. auth_code is a required element and app_id is sent
 * only when set. The reply is read into QueryOpenIdResponse through BasicRequest's generic
 * argument.
 */
package com.zaldarel.szpos.services.paysvc.yst.sdk.req;

import com.zaldarel.szpos.services.paysvc.yst.sdk.req.basic.BasicRequest;
import com.zaldarel.szpos.services.paysvc.yst.sdk.res.QueryOpenIdResponse;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "data", strict = false)
public class QueryOpenIdRequest extends BasicRequest<QueryOpenIdResponse> {

    /**
     * Both fields here are private, unlike the protected fields of the other requests, so
     * subclasses reach them only through the getters and setters.
     */
    @Element(name = "app_id", required = false)
    private String appId;

    @Element(name = "auth_code")
    private String authCode;

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setAuthCode(String authCode) {
        this.authCode = authCode;
    }

    public String getAuthCode() {
        return authCode;
    }

    public String getAppId() {
        return appId;
    }

    public QueryOpenIdRequest() {
        super.setRequestType("query_openid_request");
    }

}
