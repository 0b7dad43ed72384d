/*
 * Fieldless command, mapped from the config type in MsgFactory, that asks the callback to apply
 * configuration through doConfig when parsed.
 */
package com.zaldarel.szpos.vo.miniapp.s2m;

import com.zaldarel.szpos.secdisplay.BaseMsg;
import com.zaldarel.szpos.secdisplay.BaseMsgParser;

import lombok.Data;

@Data
public class ConfigCmd extends BaseMsg implements BaseMsgParser {
    @Override
    public void parse(MsgCallback callback) {
        if (callback != null) {
            callback.doConfig();
        }
    }
}
