/*
 * Message with msgType "showPaying" and a refundMode flag. Unlike the other messages, its msgType
 * setter is public and returns nothing.
 */
package com.zaldarel.szpos.vo.miniapp.m2s;

import lombok.Getter;
import lombok.Setter;

public class ShowPaying {
    @Getter
    private String msgType = "showPaying";
    @Setter
    @Getter
    private boolean refundMode;

    public void setMsgType(String msgType) {
        this.msgType = msgType;
    }
}
