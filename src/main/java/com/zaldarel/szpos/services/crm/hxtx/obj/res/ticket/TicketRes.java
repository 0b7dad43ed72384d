/*
 * Plain bean for the coupon functions' JSON replies, keeping each field as received.
 */
package com.zaldarel.szpos.services.crm.hxtx.obj.res.ticket;

/**
 * 电子券接口（*Func）返回的 JSON：处理结果、提示信息与 3DES 加密的数据集
 */
public class TicketRes {
    private boolean success;
    private String message;
    /**
     * Still ciphertext here; nothing in this class decrypts it, so callers must decrypt it before
     * reading any rows.
     */
    private String dataSet;

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setDataSet(String dataSet) {
        this.dataSet = dataSet;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public String getDataSet() {
        return dataSet;
    }
}
