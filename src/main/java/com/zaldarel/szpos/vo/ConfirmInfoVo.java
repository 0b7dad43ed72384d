/*
 * Holds the title, message and button text of a confirmation, set through the three-argument
 * constructor or Lombok setters.
 */
package com.zaldarel.szpos.vo;

import lombok.Data;

@Data
public class ConfirmInfoVo {
    private String title;
    private String msg;
    private String btn;

    public ConfirmInfoVo(String title, String msg, String btn) {
        this.title = title;
        this.msg = msg;
        this.btn = btn;
    }

    public ConfirmInfoVo() {
    }
}
