/*
 * Abstract registration command whose subclasses fix the channel; it keeps result and userInfo as
 * plain strings and passes itself to doSignUp when parsed.
 */
package com.zaldarel.szpos.vo.miniapp.s2m;

import com.zaldarel.szpos.secdisplay.BaseMsg;
import com.zaldarel.szpos.secdisplay.BaseMsgParser;

import lombok.Data;
import lombok.experimental.Accessors;

@Data
@Accessors(chain = true)
public abstract class VipRegisterCmd extends BaseMsg implements BaseMsgParser {
    private String result;
    private String userInfo;

    public abstract String getChannel();

    public VipRegisterCmd(String result, String userInfo) {
        this.result = result;
        this.userInfo = userInfo;
    }

    /**
     * Since this class is abstract, MsgFactory can only instantiate concrete subclasses through
     * this constructor.
     */
    public VipRegisterCmd() {
    }

    @Override
    public void parse(MsgCallback callback) {
        if (callback != null) {
            callback.doSignUp(this);
        }
    }
}
