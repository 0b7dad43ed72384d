/*
 * Groups shared POS codes as nested enums and interface constants, where each enum pairs a short
 * string code with a Chinese description. Lookups turn a code from data back into a constant by
 * scanning values() in declaration order. They differ on unknown codes: TicketType,
 * TicketTypeEnum, TicketStatus and RfmType return null, PosTicketStatus falls back to DATA, and
 * GiftTicketEnum returns an empty description. ReportScope exposes an ordered, read-only map of
 * query scopes.
 */
package com.zaldarel.szpos.utils;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 常量
 */
public class Consts {

    /**
     * 退货类型，code 同时用作购物车场景和功能按钮的禁用场景
     */
    public enum RefundTypeEnum {
        /**
         * Constant names and codes differ (RORIGIN_REFUND carries originRefund), so code
         * comparisons must use getCode, not name().
         */
        RORIGIN_REFUND("originRefund", "原路退款"),
        REFUND_NO_RECEIPTS("refundNoReceipts", "无小票退货"),
        REFUND_HAVE_RECEIPTS("refundHaveReceipts", "有小票退货"),
        REFUND("refund", "整单退货"),
        REFUND_PART("refundPart", "部分退货");

        private final String code;
        private final String description;

        RefundTypeEnum(String code, String description) {
            this.code = code;
            this.description = description;
        }

        public String getCode() {
            return code;
        }

        public String getDescription() {
            return description;
        }
    }

    /**
     * 本地电子券类型
     */
    public enum TicketType {
        CASHER("C", "现金券"),
        PLU("P", "商品券"),
        DISCOUNT("D", "折扣券"),
        REDUCED("R", "特价券"),
        GIFT("G", "礼品券"),
        DURATION("T", "时长券"),
        DEDUCTION("K", "抵扣券");

        private final String code;
        private final String description;

        TicketType(String code, String description) {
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
         * A null or unknown code returns null, because t.code.equals(null) is false and the loop
         * runs to its end.
         */
        public static TicketType getByCode(String code) {
            for (TicketType t : values()) {
                if (t.code.equals(code)) {
                    return t;
                }
            }
            return null;
        }
    }

    /**
     * 三方券（美团、抖音、快手）活动规则中的券类型
     */
    public enum TicketTypeEnum {
        CASH("01", "代金券"),
        PLU("02", "商品券");

        private final String code;
        private final String description;

        TicketTypeEnum(String code, String description) {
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
         * Matching is on the exact strings 01 and 02, so a code of 1 without the leading zero
         * returns null.
         */
        public static TicketTypeEnum getByCode(String code) {
            for (TicketTypeEnum t : values()) {
                if (t.code.equals(code)) {
                    return t;
                }
            }
            return null;
        }
    }

    /**
     * 会员电子券状态
     */
    public enum TicketStatus {
        NORMAL("N", "券可用"),
        LOCKED("L", "券已锁定"),
        USED("U", "券已使用"),
        INVALID("I", "券已失效");

        private final String code;
        private final String msg;

        TicketStatus(String code, String msg) {
            this.code = code;
            this.msg = msg;
        }

        public String getCode() {
            return code;
        }

        public String getMsg() {
            return msg;
        }

        /** 未知的状态返回null */
        public static TicketStatus transformEnum(String code) {
            // A null code also returns null, since each comparison runs on the constant's own
            // non-null code.
            for (TicketStatus t : values()) {
                if (t.code.equals(code)) {
                    return t;
                }
            }
            return null;
        }
    }

    /**
     * POS券查询、核销结果码
     */
    public enum PosTicketStatus {
        /**
         * Each code here equals its constant's name, but transformEnum is the lookup that
         * tolerates unknown values.
         */
        FEE("FEE", "未达到用券门槛金额"),
        DATA("DATA", "券数据异常"),
        USE("USE", "券已使用"),
        ORG("ORG", "券不适用于本门店"),
        INVALID("INVALID", "券已作废"),
        ACTIVITY("ACTIVITY", "券活动不存在或已结束"),
        TICKET_EXPIRY_DATE("TICKET_EXPIRY_DATE", "券已过期"),
        TICKET_USE_TIME_NOT_STARTED("TICKET_USE_TIME_NOT_STARTED", "券未到使用时间"),
        USE_MORE_TICKET("USE_MORE_TICKET", "该券不能与其他券同时使用"),
        NOT_USE_PLU("NOT_USE_PLU", "已使用现金券，不能再使用商品券"),
        NOT_PAY("NOT_PAY", "已使用的支付方式不能使用该券"),
        MUTUAL_EXCLUSION("MUTUAL_EXCLUSION", "该券活动与已用券活动互斥"),
        TICKET_EMPTY("TICKET_EMPTY", "券不存在");

        private final String code;
        private final String msg;

        PosTicketStatus(String code, String msg) {
            this.code = code;
            this.msg = msg;
        }

        public String getCode() {
            return code;
        }

        public String getMsg() {
            return msg;
        }

        /** 未知的结果码按 DATA 处理 */
        public static PosTicketStatus transformEnum(String code) {
            // Unknown or null codes map to DATA, so a caller cannot tell a real DATA result from
            // an unrecognised code.
            for (PosTicketStatus t : values()) {
                if (t.code.equals(code)) {
                    return t;
                }
            }
            return DATA;
        }
    }

    /**
     * 航旅支付订单状态
     */
    public interface AirlineOrderStatus {
        /** 支付中 */
        Integer WAITING = 1;
        /** 支付成功 */
        Integer SUCCESS = 2;
    }

    /**
     * 预约单状态
     */
    public enum AptOrderStatus {
        /**
         * Codes are the strings 1 to 3, not the ordinals 0 to 2.
         */
        TO_BE_PRODUCED("1", "待制作"),
        TAKEED("2", "已取货"),
        REFUND("3", "已退款");

        private final String code;
        private final String description;

        AptOrderStatus(String code, String description) {
            this.code = code;
            this.description = description;
        }

        public String getCode() {
            return code;
        }

        public String getDescription() {
            return description;
        }
    }

    /**
     * 停车优惠类型
     */
    public interface ParkCouponType {
        /** 减免时长 */
        Integer TIME = 1;
    }

    /**
     * 会员RFM模型类型
     */
    public enum RfmType {
        /**
         * Codes 1 to 4 are the important groups and 5 to 8 the general ones; there is no getCode,
         * so codes are only read through getByCode.
         */
        IMPORTANT_VALUE("1", "重要价值会员"),
        IMPORTANT_DEVELOP("2", "重要发展会员"),
        IMPORTANT_KEEP("3", "重要保持会员"),
        IMPORTANT_RETAIN("4", "重要挽留会员"),
        GENERAL_VALUE("5", "一般价值会员"),
        GENERAL_DEVELOP("6", "一般发展会员"),
        GENERAL_KEEP("7", "一般保持会员"),
        GENERAL_RETAIN("8", "一般挽留会员");

        private final String code;
        private final String description;

        RfmType(String code, String description) {
            this.code = code;
            this.description = description;
        }

        public String getDescription() {
            return description;
        }

        public static RfmType getByCode(String code) {
            for (RfmType t : values()) {
                if (t.code.equals(code)) {
                    return t;
                }
            }
            return null;
        }
    }

    /**
     * 会员礼品券类型
     */
    public enum GiftTicketEnum {
        GOODS("0", "实物礼品"),
        TICKET("1", "电子券"),
        SERVICE("2", "服务");

        private final String code;
        private final String descr;

        GiftTicketEnum(String code, String descr) {
            this.code = code;
            this.descr = descr;
        }

        /** 未知类型返回空串 */
        public static String getDescrByCode(String code) {
            // Returns the description directly rather than the constant; a null code also falls
            // through to the empty string.
            for (GiftTicketEnum t : values()) {
                if (t.code.equals(code)) {
                    return t.descr;
                }
            }
            return "";
        }
    }

    /**
     * 设备配置相关常量
     */
    public interface DevconfKey {
        /** sixDigitsAfterBarCode 只对此长度的条码生效 */
        int SIX_DIGITS = 6;
    }

    /**
     * 订单/报表查询范围
     */
    public static class ReportScope {
        /**
         * Read-only: put or remove on this map throws UnsupportedOperationException.
         */
        public static final Map<String, String> map;

        static {
            // LinkedHashMap keeps LOCAL, ONLINE, STORE in this order whenever the map is iterated.
            Map<String, String> m = new LinkedHashMap<>();
            m.put("LOCAL", "本机");
            m.put("ONLINE", "线上");
            m.put("STORE", "本店");
            map = Collections.unmodifiableMap(m);
        }
    }
}
