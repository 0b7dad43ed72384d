/*
 * Maps the fixed code strings of a card/payment request protocol to enums for request types,
 * payment channels and payment result statuses. Each enum stores its code and a Chinese
 * description, and its fromCode looks up a received code by scanning values() in declaration
 * order. Unknown request-type and status codes throw IllegalArgumentException, while an unknown
 * channel code returns null, so callers must handle the two failure styles differently.
 */
package com.zaldarel.szpos.services.paysvc.umsdll.consts;

public class UmsDllConst {

    /**
     * Request-type codes are three-digit strings with gaps in the numbering (for example nothing
     * between 006 and 009), so a code cannot be derived from an ordinal position.
     */
    public static enum ReqType {
        CONSUMPTION("000", "消费"),
        CONSUMPTION_REVERSAL("001", "消费撤销"),
        REFUND("002", "退货"),
        BALANCE_INQUIRY("003", "余额查询"),
        BANK_CARD_REPRINT("004", "银行卡重打印"),
        SIGN_IN("005", "签到"),
        FULL_SETTLEMENT("006", "全量结算"),
        UNION_CONSUMPTION("009", "联盟消费"),
        UNION_REVERSAL("010", "联盟撤销"),
        UNION_REFUND("011", "联盟退货"),
        POS_CONSUMPTION("012", "POS通消费"),
        POS_REVERSAL("013", "POS通撤销"),
        POS_REFUND("014", "POS通退货"),
        COUPON_CONSUMPTION("015", "优惠券消费"),
        WALLET_REVERSAL("016", "银联钱包撤销"),
        COUPON_REFUND("017", "钱包优惠券退货"),
        POINTS_INQUIRY("022", "积分查询"),
        POINTS_CONSUMPTION("023", "积分消费"),
        POINTS_REVERSAL("024", "积分撤销"),
        MOBILE_PAYMENT_CONSUMPTION("025", "移动和包消费"),
        MOBILE_PAYMENT_REVERSAL("026", "移动和包撤销"),
        MOBILE_PAYMENT_REFUND("027", "移动和包退货"),
        TRANSACTION_RECORDING("028", "交易补录"),
        YIPAY_SCAN_CONSUMPTION("029", "翼支付扫码消费"),
        YIPAY_SCAN_REVERSAL("030", "翼支付扫码撤销"),
        YIPAY_CONSUMPTION("031", "翼支付消费"),
        YIPAY_REVERSAL("032", "翼支付撤销"),
        YIPAY_REFUND("033", "翼支付退货"),
        POINTS_TREASURE_CONSUMPTION("034", "积分宝消费"),
        SCAN_PAY_CONSUMPTION("035", "扫码付消费"),
        SCAN_PAY_REVERSAL_TMIS("036", "扫码付撤销tmis"),
        SCAN_PAY_REFUND_TMIS("037", "扫码付退货tmis"),
        RESERVE_BALANCE_INQUIRY("038", "备付金余额查询"),
        YUHUANGDING_REALTIME_PAYMENT("039", "毓璜顶实时代付"),
        PRE_AUTHORIZATION("040", "预授权"),
        PRE_AUTHORIZATION_REVERSAL("041", "预授权撤销"),
        PRE_AUTHORIZATION_COMPLETION("042", "预授权完成"),
        PRE_AUTHORIZATION_COMPLETION_REVERSAL("043", "预授权完成撤销"),
        POS_PAY_QUERY("099", "pos通交易查询");

        /**
         * The code is the value carried in requests, such as "000" for CONSUMPTION; description is
         * only human-readable text.
         */
        private final String code;
        private final String description;

        ReqType(String code, String description) {
            this.code = code;
            this.description = description;
        }

        public String getCode() {
            return code;
        }

        public String getDescription() {
            return description;
        }

        /**
         * Searches every constant in turn; a null or unlisted code such as "007" matches nothing,
         * because code.equals(null) is false, and ends in the exception.
         */
        public static ReqType fromCode(String code) {
            for (ReqType reqType : ReqType.values()) {
                if (reqType.code.equals(code)) {
                    return reqType;
                }
            }
            throw new IllegalArgumentException("Unknown code: " + code);
        }
    }

    /**
     * Channel codes are two-digit strings from "00" to "05".
     */
    public static enum ChanType {
        WECHAT_WALLET("00", "微信钱包"),
        ALIPAY_WALLET("01", "支付宝钱包"),
        UNIONPAY_QR("02", "银联二维码"),
        BEST_PAY("03", "翼支付"),
        OTHER("04", "其他"),
        MOBILE_WALLET("05", "移动和包");

        private final String code;
        private final String description;

        ChanType(String code, String description) {
            this.code = code;
            this.description = description;
        }

        public String getCode() {
            return code;
        }

        public String getDescription() {
            return description;
        }

        /**
         * Returns null instead of throwing when nothing matches, including for a null argument:
         * "06" gives null, while "01" gives ALIPAY_WALLET.
         */
        public static ChanType fromCode(String code) {
            for (ChanType type : ChanType.values()) {
                if (type.getCode().equals(code)) {
                    return type;
                }
            }
            return null;
        }
    }

    /**
     * Status codes are single-digit strings "0" through "5", and only "0" means success.
     */
    public static enum UmsPayStatus {
        SUCCESS("0", "成功"),
        TIMEOUT("1", "超时"),
        REVOKED("2", "已撤销"),
        RETURNED("3", "已退货"),
        REVERSED("4", "已冲正"),
        FAILED("5", "失败");

        private final String code;
        private final String description;

        UmsPayStatus(String code, String description) {
            this.code = code;
            this.description = description;
        }

        public String getCode() {
            return code;
        }

        public String getDescription() {
            return description;
        }

        /**
         * Fails loudly like ReqType.fromCode: "9" throws IllegalArgumentException with the message
         * "Invalid code: 9".
         */
        public static UmsPayStatus fromCode(String code) {
            for (UmsPayStatus status : UmsPayStatus.values()) {
                if (status.getCode().equals(code)) {
                    return status;
                }
            }
            throw new IllegalArgumentException("Invalid code: " + code);
        }
    }

}
