/*
 * Holds constants only: shared-preference keys, intent extra names, event token names, a log tag
 * and channel codes for mini-app, face payment and device features, grouped into nested interfaces
 * by area. Interface fields are implicitly public static final, while several top-level String
 * fields here are not final and can be reassigned at run time.
 */
package com.zaldarel.szpos.tool;

public class MiniAppCons {


    /**
     * 各个小程序sp,包括微信小程序与支付宝小程序
     */
    public static final String SP_MINI_APP = "SP_MINI_APP";

    /**
     * WeChat mini-app and face constants: event tokens, preference keys, intent extras and expiry
     * durations.
     */
    public interface WX {
        String TOKEN_MINI_REG_EVENT = "TOKEN_MINI_REG_EVENT";

        /**
         * Durations in milliseconds: 10,800,000 for three hours and 3,000,000 for fifty minutes,
         * both well inside int range.
         */
        int WX_FACE_AUTH_EXP_TIME = 3 * 60 * 60 * 1000;//3小时
        int           WX_FACE_DEBUG_EXP_TIME = 50 * 60 * 1000;//50分钟
        String SP_WX_MINI_FACE_TOKEN_TIME       = "SP_WX_MINI_FACE_TOKEN_TIME";
        String SP_WX_MINI_FACE_AUTH_INFO        = "SP_WX_MINI_FACE_AUTH_INFO";
        String TOKEN_WX_FACE_AUTH_INFO_RESULT   = "TOKEN_WX_FACE_AUTH_INFO_RESULT";
        String TOKEN_WX_FACE_AUTH_INFO          = "TOKEN_WX_FACE_AUTH_INFO";
        String TOKEN_SEND_MINI_APP_MSG          = "sendMiniAppMsg";

        /**
         * 微信小程序appId
         */
        String INTENT_WX_MINI_APP_ID = "INTENT_WX_MINI_APP_ID";

        /**
         * 微信小程序mchId
         */
        String INTENT_WX_MINI_MCH_ID = "INTENT_WX_MINI_MCH_ID";

        /**
         * 微信小程序storeId
         */
        String INTENT_WX_MINI_STORE_ID = "INTENT_WX_MINI_STORE_ID";


        String TOKEN_PAYMENT_READY = "TOKEN_PAYMENT_READY";

        String TOKEN_PAY_WX_SDK_SCAN = "TOKEN_PAY_WX_SDK_SCAN";

        String TOKEN_PAY_WX_SDK_SCAN_RESULT = "TOKEN_PAY_WX_SDK_SCAN_RESULT";

    }


    public interface ALI {
        /**
         * 设备管理使用
         */
        String TOKEN_GOT_ZFB_SIGN_PARAM = "TOKEN_GOT_ZFB_SIGN_PARAM";

        /**
         * 发送生成sign参数到token
         */
        String TOKEN_SEND_ZFB_SIGN_PARAM = "TOKEN_SEND_ZFB_SIGN_PARAM";

        /**
         * 设备配置错误后停止音响
         */
        String TOKEN_STOP_ZFB_AUDIO = "TOKEN_STOP_ZFB_AUDIO";

        /**
         * Plain int constant; as an interface field it is implicitly static and final.
         */
        int IOT_SIGN_TIME_OUT = 0x01;

    }

    /**
     * Preference keys for app id, merchant id and store id, parallel to the INTENT_WX_MINI_*
     * intent extras.
     */
    public interface MINI_APP {
        String SP_MINI_APP_APP_ID = "SP_MINI_APP_APP_ID";
        String SP_MINI_APP_MCH_ID = "SP_MINI_APP_MCH_ID";
        String SP_MINI_APP_STORE_ID = "SP_MINI_APP_STORE_ID";
    }

    public interface VIP{
        String VIP_SIGN_SUC = "VIP_SIGN_SUC";
        String VIP_SIGN_OUT = "VIP_SIGN_OUT";
    }

    /**
     * One-letter channel codes; these fields are not final, so any code can change them at run
     * time.
     */
    public static String CHANNEL_ZFB = "A";
    public static String CHANNEL_WX = "W";
    public static String CHANNEL_BOTH = "T";
    public static String CHANNEL_UNI = "H";

    /**
     * 设备管理 物联网平台使用智能烧录iot三元组, 以及startPad的功能
     */
    public static final String INTENT_IOT_ISV_ID = "INTENT_IOT_ISV_ID";
    /**
     * 需要停止各种拍照和人脸识别等等
     */
    public static String TOKEN_STOP_IOT_FACE_SIGN = "TOKEN_STOP_IOT_FACE_SIGN";
    /**
     * 需要停止各种服务使用, 如台牌服务
     */
    public static String TOKEN_STOP_IOT_SERVICE = "TOKEN_STOP_IOT_SERVICE";

    /**
     * 接收小程序消息
     */
    public static String TOKEN_GOT_MINI_APP_MSG = "TOKEN_GOT_MINI_APP_MSG";

    /**
     * 用于收银结算UI的台牌描述
     */
    public static String TOKEN_USER_SCREEN_DESC = "TOKEN_USER_SCREEN_DESC";
    /**
     * 用于支付中时,在收银结算页面显示UI
     */
    public static String TOKEN_USER_SCREEN_SHOW_PAYING = "TOKEN_USER_SCREEN_SHOW_PAYING";
    /**
     * iot配置变更后收银去刷新界面
     */
    public static String TOKEN_IOT_CONFIG_CHANGED = "TOKEN_IOT_CONFIG_CHANGED";


    public static final String LOG_MINI_APP = "LOG_MINI_APP";

    public interface ABCP {
        String APPID = "abcp_appid";
        String APP_VERSION = "abcp_app_version";
    }

    /**
     * Values differ from the field names, so comparisons must use the strings "faceWx" and
     * "faceAli".
     */
    public interface FACEPAY {
        String WX = "faceWx";
        String ALI = "faceAli";
    }
}
