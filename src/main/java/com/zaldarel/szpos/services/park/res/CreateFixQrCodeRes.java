/*
 * Holds a QR code creation result: the shared code number and the jump page address, with plain
 * getters and setters.
 */
package com.zaldarel.szpos.services.park.res;

public class CreateFixQrCodeRes {

    private String qrCodeNo;// 二维码共享码结果

    private String url;// 跳转页面地址

    public void setQrCodeNo(String qrCodeNo) {
        this.qrCodeNo = qrCodeNo;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getQrCodeNo() {
        return qrCodeNo;
    }

    public String getUrl() {
        return url;
    }
}
