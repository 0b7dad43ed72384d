/*
 * Abstract sign-in command carrying a vip code and a nested UserInfo. parse hands it to doSignIn,
 * and the subclass's channel decides which of the two id accessors returns a value.
 */
package com.zaldarel.szpos.vo.miniapp.s2m;

import com.zaldarel.szpos.secdisplay.BaseMsg;
import com.zaldarel.szpos.secdisplay.BaseMsgParser;

import lombok.Data;

@Data
public abstract class VipSignCmd extends BaseMsg implements BaseMsgParser {
    private String vipCode;
    private UserInfo userInfo;

    public VipSignCmd(String vipCode, UserInfo userInfo) {
        this.vipCode = vipCode;
        this.userInfo = userInfo;
    }

    public VipSignCmd() {
    }

    public abstract String getChannel();

    @Override
    public void parse(MsgCallback callback) {
        if (callback != null) {
            callback.doSignIn(this);
        }
    }

    /**
     * Returns null when the channel equals "w" in any case or userInfo is absent; otherwise it
     * returns the nested user id.
     */
    public String getUserId() {
        if (getChannel().equalsIgnoreCase("w")) {
            return null;
        }
        if (getUserInfo() == null) {
            return null;
        }
        return getUserInfo().getUserId();
    }

    /**
     * Reads the same nested userId field as getUserId but returns null when the channel is "a",
     * ignoring case.
     */
    public String getOpenId() {
        if (getChannel().equalsIgnoreCase("a")) {
            return null;
        }
        if (getUserInfo() == null) {
            return null;
        }
        return getUserInfo().getUserId();
    }
}
