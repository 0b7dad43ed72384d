/*
 * Upload reply with a success flag, a status string and a message; the flag's getter is named
 * getSuccess, and the flag defaults to false when the reply omits it.
 */
package com.zaldarel.szpos.services.data.res;

/**
 * 文件服务器上传应答
 */
public class BasicUploadRes {
    private boolean success;
    private String status;
    private String message;

    public boolean getSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
