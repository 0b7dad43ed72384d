/*
 * Requests a fixed discount QR code. The constructor sets serviceId to
 * "3c.discount.createFixQrCode", and the attributes carry plan, user, serial number, count and a
 * validity window. ParkProxy posts the request to "/as" and parses the reply as
 * ParkRes<CreateFixQrCodeRes>, taken from the generic argument.
 */
package com.zaldarel.szpos.services.park.req;

import com.zaldarel.szpos.posbiz.annotation.API;
import com.zaldarel.szpos.services.park.res.CarDiscountRes;
import com.zaldarel.szpos.services.park.res.CreateFixQrCodeRes;

/**
 * @Description 创建固定优惠二维码
 */
@API(type = CarDiscountRes.class, value = "/as")
public class CreateFixQrCodeReq extends BaseReq<CreateFixQrCodeRes> {

    /**
     * Becomes the attributes object of the signed payload through its getter.
     */
    private QrCodeReqInfo attributes;

    public CreateFixQrCodeReq setAttributes(QrCodeReqInfo attributes) {
        this.attributes = attributes;
        return this;
    }

    public QrCodeReqInfo getAttributes() {
        return attributes;
    }

    public CreateFixQrCodeReq() {
        super.setServiceId("3c.discount.createFixQrCode");
    }

    /**
     * All six fields are Strings, including the two times and discountNum, so they reach the JSON
     * exactly as the caller formats them; nothing here checks their format or that beginTime comes
     * before endTime. Setters return this for chaining.
     */
    public static class QrCodeReqInfo {

        private String beginTime;

        private String discountNum;

        private String endTime;

        private String planId;

        private String serialNumber;

        private String userId;

        public QrCodeReqInfo setBeginTime(String beginTime) {
            this.beginTime = beginTime;
            return this;
        }

        public QrCodeReqInfo setDiscountNum(String discountNum) {
            this.discountNum = discountNum;
            return this;
        }

        public QrCodeReqInfo setEndTime(String endTime) {
            this.endTime = endTime;
            return this;
        }

        public QrCodeReqInfo setPlanId(String planId) {
            this.planId = planId;
            return this;
        }

        public QrCodeReqInfo setSerialNumber(String serialNumber) {
            this.serialNumber = serialNumber;
            return this;
        }

        public QrCodeReqInfo setUserId(String userId) {
            this.userId = userId;
            return this;
        }

        public String getUserId() {
            return userId;
        }

        public String getPlanId() {
            return planId;
        }

        public String getBeginTime() {
            return beginTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public String getDiscountNum() {
            return discountNum;
        }

        public String getSerialNumber() {
            return serialNumber;
        }
    }
}
