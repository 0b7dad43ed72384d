/*
 * Holds constant values for the UMS payment integration: an enum of device types, each with a
 * two-digit code, a Chinese name and a description, and interfaces of string constants for pay
 * mode, currency and order status.
 */
package com.zaldarel.szpos.services.paysvc.umspay.consts;

import lombok.AllArgsConstructor;
import lombok.Getter;

public class UmsConst {

    @AllArgsConstructor
    @Getter
    public enum DeviceType {
        ATM_CDM_MULTIMEDIA_TERMINAL("01", "自动柜员机(含 ATM 和 CDM) 和多媒体自助终端", "自动柜员机指专门用于存取现金的电子设备，主要包括ATM、CRS等；多媒体自助终端主要包括自助挂号、自助打印、自助缴费等自助设备。"),
        TRADITIONAL_POS("02", "传统POS", "指非安卓系统，具有独立通讯能力，支持银行卡受理功能的设备"),
        MPOS("03", "MPOS", "不具有独立通讯能力，与手机、平板电脑等通用智能设备进行连接，从而实现银行卡支付应用"),
        SMART_POS("04", "智能POS", "安卓系统，具有独立通讯能力，支持专属应用加载，支持银行卡受理功能的设备"),
        II_PHONE_POS("05", "II型固话POS", ""),
        CLOUD_PAYMENT_TERMINAL("06", "云闪付终端", "支持扫码，非接具有独立通讯功能的设备如扫码终端"),
        RESERVED("07", "保留使用", ""),
        MOBILE_POS("08", "手机POS", "基于智能手机，通过软件，将手机化身为POS机，从而实现POS机的所有功能，不需要任何的终端设备"),
        FACE_RECOGNITION_TERMINAL("09", "人脸识别终端", "具有刷脸支付功能的设备如银商蓝鲸"),
        BARCODE_PAYMENT_TERMINAL("10", "条码支付受理终端", "条码受理终端指具有独立通讯能力仅支持条码支付的终端。"),
        BARCODE_PAYMENT_AUXILIARY_TERMINAL("11", "条码支付辅助受理终端", "辅助受理终端指的不具备单独通讯能力的终端如扫描枪，扫码盒子。");

        /**
         * Two-digit zero-padded string, running from 01 to 11; Lombok generates getCode() for it.
         */
        private final String code;
        private final String name;
        private final String description;
    }

    /**
     * Fields in an interface are implicitly public static final, so these are read as
     * PayMode.MANUAL without any instance.
     */
    public interface PayMode {
        String MANUAL = "MANUAL"; // 手动输卡
        String CODE_SCAN = "CODE_SCAN"; // 二维码
        String FACE_SCAN = "FACE_SCAN"; // 人脸识别
        String NFC = "NFC"; //刷卡
        String E_CASH = "E_CASH";// 接触非接支付
        String SOUNDWAVE = "SOUNDWAVE";//声波
    }

    public interface Currency {
        /**
         * 156 is the ISO 4217 numeric code for the Chinese yuan.
         */
        String RMB = "156"; //人民币
    }

    public interface OrderStatus {
        String NEW_ORDER = "NEW_ORDER"; //新建订单
        String WAIT_BUYER_PAY = "WAIT_BUYER_PAY"; //已提交，待支付
        String TRADE_CLOSED = "TRADE_CLOSED"; //订单关闭
        String TRADE_SUCCESS = "TRADE_SUCCESS"; //交易成功
        String TRADE_REFUND = "TRADE_REFUND"; //交易转入退款
        String UNKNOWN = "UNKNOWN"; //交易状态未明
    }
}
