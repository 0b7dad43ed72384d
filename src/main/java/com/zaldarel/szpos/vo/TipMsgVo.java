/*
 * Describes a prompt with a title and message, plus either confirm/cancel button labels or a
 * success flag.
 */
package com.zaldarel.szpos.vo;

import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
public class TipMsgVo {
    private String title;
    private String msg;
    private String confirm;
    private String cancel;
    private boolean isSuc;

    /**
     * With this constructor isSuc stays false.
     */
    public TipMsgVo(String title, String msg, String confirm, String cancel) {
        this.title = title;
        this.msg = msg;
        this.confirm = confirm;
        this.cancel = cancel;
    }

    /**
     * With this constructor confirm and cancel stay null.
     */
    public TipMsgVo(String title, String msg, boolean isSuc) {
        this.title = title;
        this.msg = msg;
        this.isSuc = isSuc;
    }
}
