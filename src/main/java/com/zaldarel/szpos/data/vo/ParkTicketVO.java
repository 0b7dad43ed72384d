/*
 * Serializable ticket holder whose setters return this so calls can be chained. Its derived
 * getters wrap the stored URL in tag markup and join the two times into two lines of text.
 */
package com.zaldarel.szpos.data.vo;

import java.io.Serializable;

public class ParkTicketVO implements Serializable {

    private String code;

    private String qrCodeUrl;

    private String beginTime;

    private String endTime;

    public ParkTicketVO setBeginTime(String beginTime) {
        this.beginTime = beginTime;
        return this;
    }

    public ParkTicketVO setCode(String code) {
        this.code = code;
        return this;
    }

    public ParkTicketVO setEndTime(String endTime) {
        this.endTime = endTime;
        return this;
    }

    public ParkTicketVO setQrCodeUrl(String qrCodeUrl) {
        this.qrCodeUrl = qrCodeUrl;
        return this;
    }

    public String getCode() {
        return code;
    }

    public String getQrCodeUrl() {
        return qrCodeUrl;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public String getEndTime() {
        return endTime;
    }

    /**
     * Wraps qrCodeUrl, not code, in barCode tags; a null URL prints as the text "null" between the
     * tags.
     */
    public String getBarCode() {
        return "<barCode>" + qrCodeUrl + "</barCode>";
    }

    /**
     * Uses the same qrCodeUrl as getBarCode, so both tags always carry the same value.
     */
    public String getQRCode() {
        return "<QRCode>" + qrCodeUrl + "</QRCode>";
    }

    /**
     * Puts the begin and end times on two labelled lines joined by CRLF; a time that was never set
     * prints as "null".
     */
    public String getVolidTime() {
        return "开始日期:" + beginTime + "\r\n" + "结束日期:" + endTime;
    }

}
