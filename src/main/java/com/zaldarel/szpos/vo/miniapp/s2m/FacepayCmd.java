/*
 * Face-pay command holding an auth code and openid, which passes itself to the callback's
 * doFacePay when parsed; because of the chained accessors, setters return this so calls can be
 * strung together.
 */
package com.zaldarel.szpos.vo.miniapp.s2m;

import com.zaldarel.szpos.secdisplay.BaseMsg;
import com.zaldarel.szpos.secdisplay.BaseMsgParser;

import lombok.Data;
import lombok.experimental.Accessors;

@Data
@Accessors(chain = true)
public class FacepayCmd extends BaseMsg implements BaseMsgParser {
    private String authCode;
    private String openid;

    public FacepayCmd(String authCode, String openid) {
        this.authCode = authCode;
        this.openid = openid;
    }

    /**
     * MsgFactory's reflective fallback needs this no-arg constructor to build an empty instance
     * when the message body is missing.
     */
    public FacepayCmd() {
    }

    @Override
    public void parse(MsgCallback callback) {
        if (callback != null) {
            callback.doFacePay(this);
        }
    }
}
