/*
 * Describes a notice: its text, an optional icon, and whether it shows briefly and dismisses
 * itself.
 */
package com.zaldarel.szpos.vo;

import com.zaldarel.szpos.tool.APPConstance;

import lombok.Data;

public @Data
class TipVO {

    /**
     * Field initializers run before constructor bodies, so here and in the two-argument
     * constructor shortTime and autoDismiss stay true. In this constructor ico also stays null.
     */
    public TipVO(String msg) {
        this.msg = msg;
    }

    public TipVO(String msg, APPConstance.NoticeIcon ico) {
        this.msg = msg;
        this.ico = ico;
    }

    public TipVO(String msg, APPConstance.NoticeIcon ico, boolean shortTime, boolean autoDismiss) {
        this.msg = msg;
        this.ico = ico;
        this.shortTime = shortTime;
        this.autoDismiss = autoDismiss;
    }

    private String msg;
    private APPConstance.NoticeIcon ico;
    private boolean shortTime = true;//是否是短时间显示
    private boolean autoDismiss = true;//是否自动解除 true-自动解除
}
