/*
 * Generic envelope pairing a message type string with any payload object. Lombok builds equals,
 * hashCode and toString from both fields.
 */
package com.zaldarel.szpos.vo.miniapp.m2s;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@EqualsAndHashCode
@ToString
public class BaseSendInfo {
    @Getter
    @Setter
    private String msgType;
    @Getter
    @Setter
    private Object message;

    public BaseSendInfo(String msgType, Object message) {
        this.msgType = msgType;
        this.message = message;
    }

    public BaseSendInfo() {
    }
}
