package com.zaldarel.szpos.hardware.cashdrawer;

/**
 * 钱箱方法返回内容封装类
 */
public class CashDrawerCall {
    /** 是否成功 */
    private boolean success;
    /** 错误码，0 成功 */
    private int code;
    /** 提示信息 */
    private String msg;

    public CashDrawerCall(boolean success, int code, String msg) {
        this.success = success;
        this.code = code;
        this.msg = msg;
    }

    public boolean isSuccess() {
        return success;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
