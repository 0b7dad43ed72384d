/*
 * Holds shared constants for HMQ payment calls: a success code and two enums that pair short
 * numeric code strings with payment channels and payment states. The static lookups on PayType
 * scan every constant in order and return null when no code matches.
 */
package com.zaldarel.szpos.services.paysvc.hmq.api;

/**
 * @description: Hmq常量类
 */
public interface HmqConst {

    String SUCCESS = "0";

    /**
     * 支付方式
     */
    enum PayType {

        WECHAT("0", "W", "微信"),
        ALIPAY("1", "A", "支付宝"),
        YIPAY("3", "Y", "翼支付"),
        UNION_PAY("5", "U", "银联二维码");

        private String code;
        private String chanCode;
        private String desc;

        PayType(String code, String chanCode, String desc) {
            this.code = code;
            this.chanCode = chanCode;
            this.desc = desc;
        }

        public String getCode() {
            return code;
        }

        public String getChanCode() {
            return chanCode;
        }

        public String getDesc() {
            return desc;
        }

        /**
         * Compares with equals on each constant's own code, so a null or unknown argument gives
         * null rather than an exception; for example "3" gives "Y".
         */
        public static String getChanCodeByCode(String code){
            for (PayType payType : PayType.values()) {
                if (payType.getCode().equals(code)){
                    return payType.getChanCode();
                }
            }
            return null;
        }

        /**
         * Same scan but returns the description; codes "2" and "4" have no channel and give null.
         */
        public static String getChanNameByCode(String code){
            for (PayType payType : PayType.values()) {
                if (payType.getCode().equals(code)){
                    return payType.getDesc();
                }
            }
            return null;
        }
    }

    /**
     * Codes run from "0" to "6" in declaration order.
     */
    enum PayState{
        NOT_PAY("0","未支付"),
        PAY_SUCCESS("1","支付成功"),
        PAY_FAIL("2","支付失败"),
        REFUNDED("3","已退款"),
        REVOKED("4","已撤销"),
        REFUND_PART("5","部分退款"),
        CLOSED("6","已关闭");

        private String code;
        private String desc;

        PayState(String code, String desc) {
            this.code = code;
            this.desc = desc;
        }

        public String getCode() {
            return code;
        }
    }

}
