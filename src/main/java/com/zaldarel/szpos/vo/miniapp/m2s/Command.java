/*
 * Command message with a type and a tips text. Both are null until set through chained setters
 * that return this.
 */
package com.zaldarel.szpos.vo.miniapp.m2s;

import lombok.Getter;

public class Command {
    @Getter
    private String msgType;
    @Getter
    private String tips;

    public Command setMsgType(String msgType) {
        this.msgType = msgType;
        return this;
    }

    public Command setTips(String tips) {
        this.tips = tips;
        return this;
    }
}
