/*
 * Contract with one method, parse, which receives a MsgCallback from the caller.
 */
package com.zaldarel.szpos.secdisplay;

import com.zaldarel.szpos.vo.miniapp.s2m.MsgCallback;

public interface BaseMsgParser {
    void parse(MsgCallback callback);
}
