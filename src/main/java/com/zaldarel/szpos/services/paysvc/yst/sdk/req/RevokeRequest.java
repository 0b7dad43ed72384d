/*
 * Asks to revoke an earlier transaction, named by the required ori_seq, with an optional
 * auth_code. The reply is typed as RevokeResponse.
 */
package com.zaldarel.szpos.services.paysvc.yst.sdk.req;

import com.zaldarel.szpos.services.paysvc.yst.sdk.req.basic.BasicRequest;
import com.zaldarel.szpos.services.paysvc.yst.sdk.res.RevokeResponse;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "data", strict = false)
public class RevokeRequest extends BasicRequest<RevokeResponse> {
    /**
     * Optional, and written only when set. originalSequence below is the only field this class
     * requires in addition to the inherited ones.
     */
    @Element(name = "auth_code", required = false)
    protected String authCode;

    @Element(name = "ori_seq")
    protected String originalSequence;

    public void setAuthCode(String authCode) {
        this.authCode = authCode;
    }

    public void setOriginalSequence(String originalSequence) {
        this.originalSequence = originalSequence;
    }

    public String getOriginalSequence() {
        return originalSequence;
    }

    public String getAuthCode() {
        return authCode;
    }

    public RevokeRequest() {
        super.setRequestType("unitive_revoke_request");
    }
}
