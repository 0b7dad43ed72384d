/*
 * Groups the string codes used in CRM request fields into nested interfaces, one per field or
 * topic, so callers assign and compare plain String values rather than enum types. The ApiCode
 * values 4 and 111 match the code attributes on PayTransReq and NewStoreValueReq.
 */
package com.zaldarel.szpos.services.crm.hxtx.enums;

public interface HxtxEnums {
    interface ApiCode {
        String CODE_3 = "3";
        String CODE_4 = "4";
        String CODE_107 = "107";
        String CODE_111 = "111";
        String CODE_119 = "119";
        String CODE_105 = "105";

        String CODE_117 = "117";
        String CODE_122 = "122";
    }

    /**
     * The same constant name can carry a different value in another group: VIP_NO is 3 here but 2
     * in StoredValueCardType, so always qualify a constant by its group.
     */
    interface CardNoType {
        String QR_CODE = "7";// 二维码
        String VIP_NO = "3";// 顾客编号
        String CARD_FACE_NO = "1";// 储值卡卡号
        String PHONE_NO = "2";// 手机号码
        String CARD_IN_NO = "0";// 卡内码
    }

    interface StoredValueCardType { // 储值卡类别
        String VIP_NO = "2"; // 顾客编号
        String CARD_FACE_NO = "1"; // 储值卡号
    }

    interface RechgTransferType {
        String CASH_STORED_VALUE = "3";// 银证转储值
    }

    /**
     * These three codes match the values listed on PayTransReq's TranType field.
     */
    interface TranType { // 交易类型
        String TRANS = "1";// 交易
        String REFUND = "3"; // 退货
        String REVOKE = "4"; // 撤销
    }

    interface AccType { // 账户类别
        String STORED_VALUE= "0"; // 储值
        String INTEGRAL = "9"; // 积分
        String ALL = "99"; // 退货时可选择99全账户退货。
    }

    interface YwType {
        String COMM_203 = "203COMM";// 积分兑现/储值清零等账户日常操作
        String COMM_101 = "101COMM";

    }

    interface RegisterVipYwType { // 注册会员类型
        String SHOP_REGISTER = "0";// 店面注册会员
        String AUTO_ALLOCATION = "1"; // 短信自动分配会员
        String DAYI_SHOP = "2"; // 门店
        String OUTSIDE_FACE_CARD = "3"; // 调用外部接口赋码--面部识别
        String THIRD_REGISTER = "4"; // 三方微信，支付宝注册

    }

    interface TicketType { // 获取优惠券-种类
        String CASH = "0";        //现金券
        String DISCOUNT = "2";  //折扣券
    }

    interface HxtxTicketApiType { // 获取优惠券-调用类别
        String HXTX = "hxtx";
        String YPC = "ypc";
    }

}
