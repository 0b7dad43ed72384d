/*
 * Groups string constants into nested interfaces by area: names under FILE_NAME, then keys for
 * start-up, display, login, hardware, configuration, cart, payment, device, version and
 * self-service settings. Every field is implicitly public, static and final, so callers read them
 * by qualified name such as SPConfig.Cart.cartInfo. As compile-time constants, their values are
 * copied into calling classes, which must be recompiled after a value changes. Lookups match on
 * the string value alone, and several values differ from their field names. Renaming a field is
 * therefore harmless, while editing a value points every caller at a different entry.
 */
package com.zaldarel.szpos.config;

/**
 * @brief Szapp SP键名集合
 */
public interface SPConfig {
    interface FILE_NAME{
        String posDefault = "SZPos";
        String uc = "appuc";
        /**
         * FILE_NAME.cartInfo is "CartInfo" while Cart.cartInfo is "cartInfo"; Java string
         * comparison is case-sensitive, so the two never equal each other even though the field
         * names match.
         */
        String cartInfo = "CartInfo";
        String orderInfo = "orderInfo";
        String pauseOrderInfo = "pauseOrderInfo";
        String iotLog = "iotLog";
        String hardware = "hardware";
        String pda = "pda";
        String selfhelpDefault = "Selfhelp";
        String bankPay = "bankPay";
        String paymentInfo = "paymentInfo";
        String sysConfig = "sysConfig";
    }
    // 标识是否是第一次开启
    String FIRST_START = "firstStart";
    String CONFIG_STATUS = "configStatus";
    /**
     * The value is lower case with underscores, unlike the field name, so code that builds or
     * compares this string directly must use "audio_notice_enable" exactly.
     */
    String AUDIO_NOTICE_ENABLE = "audio_notice_enable";

    // 是否暗黑模式
    String IS_DARK_MODEL = "isDarkMode";

    // 收银员名
    String CASHIER_NAME = "cashier_name";

    // 保存登录账号信息
    String SAVE_ACCOUNT = "save_account";

    // 保存上次pin框中的内容
    String SAVE_PIN = "SAVE_PIN";

    // 暂离
    String TEMPORARILY_LEAVE = "temporarily_leave";

    // 订单信息
    String ORDER_VO = "orderVo";

    // 最近处理的订单号
    String ORDER_NO_LATEST_DEAL = "orderNoLatestDeal";

    // AI识别商品
    interface HARDWARE{
        String PLU_FROM_AI_READ = "PLU_FROM_AI_READ";
        String PLU_SYNC_TIME_FOR_AI_READ = "PLU_SYNC_TIME_FOR_AI_READ";
    }
    interface APP_LIFE{
        // 用户
        String USER = "user";
    }
    // 配置信息
    interface Config{
        /**
         * Most Config values repeat their field names, but AUTH_CARD_INPUT ("authCardInput"),
         * AUTH_CARD_INPUT_AC_PSW ("authMethod") and UI_VERSION ("ui_version") do not, so search
         * for the value, not the field name, when tracing these entries.
         */
        String IS_PINYIN_ENABLE = "IS_PINYIN_ENABLE";
        String IS_SHOW_KEY_TIPS = "IS_SHOW_KEY_TIPS";
        // 验权卡录入模式
        String AUTH_CARD_INPUT = "authCardInput";
        // 验权卡录入后确认模式
        String AUTH_CARD_INPUT_AC_PSW = "authMethod";
        // 是否启用导购
        String IS_GUIDER_ENABLE = "IS_GUIDER_ENABLE";
        String IS_SHUDAO_APP = "IS_SHUDAO_APP";
        // 退货方式
        String REFUND_MODES = "REFUND_MODES";
        // 退货原因列表
        String REFUND_REASON_LIST = "REFUND_REASON_LIST";
        // 退货原因选择是否必填
        String REFUND_REASON_REQUIRED = "REFUND_REASON_REQUIRED";
        // 是否隐藏会员栏
        String HIDE_VIP_BAR = "HIDE_VIP_BAR";
        // 小程序ISV ID
        String MINI_ISV_ID = "MINI_ISV_ID";
        // 交易完成倒数时间
        String DONE_ORDER_COUNTDOWN = "DONE_ORDER_COUNTDOWN";
        // 线下小票 e券打印的高度
        String PRT_RCPT_TICKET_ECOUPON_HEIGHT = "PRT_RCPT_TICKET_ECOUPON_HEIGHT";
        // 线下小票 e券打印的宽度
        String PRT_RCPT_TICKET_ECOUPON_WIDTH = "PRT_RCPT_TICKET_ECOUPON_WIDTH";
        // 错误信息后是否播放噪音
        String SELF_NOISE_WHEN_ERR = "SELF_NOISE_WHEN_ERR";
        // 计量商品是否按码检索
        String TYPE_WEIGHT_PLU_BY_CODE_ENABLE = "TYPE_WEIGHT_PLU_BY_CODE_ENABLE";
        // 扫码商品提交方式
        String PLU_SCAN_SUBMIT_TYPE = "PLU_SCAN_SUBMIT_TYPE";

        // 钱箱 是否启用
        String CASH_BOX_ENABLE = "CASH_BOX_ENABLE";
        // 钱箱 密码
        String CASH_BOX_PIN = "CASH_BOX_PIN";
        // 钱箱 无单开启
        String CASH_BOX_WITHOUT_ORDER = "CASH_BOX_WITHOUT_ORDER";
        // 崩溃日志上报全部任务
        String CRASH_REPORT_ALL_TASK = "CRASH_REPORT_ALL_TASK";
        // 购物车中扫付款码
        String SCAN_PAY_CODE_IN_CART = "SCAN_PAY_CODE_IN_CART";
        // 启用商户营业配置
        String STORE_BUSINESS_ENABLE = "STORE_BUSINESS_ENABLE";
        // UI版本
        String UI_VERSION = "ui_version";
    }
    /**
     * CART 购物车属性集
     */
    interface Cart {
        /**
         * All values in Cart are distinct. REF_PAUSE_ORDER_RELATION is a prefix, not a full key:
         * appending a serial number such as 1001 gives refPauseOrder_1001, one entry per serial.
         * No other Cart value starts with refPauseOrder_, so a built key cannot land on a fixed
         * one.
         */
        String refundOrderNoSubHistory = "refundOrderNoSubHistory";
        String lastCreateOrderNo = "lastCreateOrderNo";
        /**
         * PRE_ORDER_MODE_EDIT begins with the whole value of PRE_ORDER_MODE, so any match by
         * prefix rather than equality would treat both as one.
         */
        String PRE_ORDER_MODE = "PRE_ORDER_MODE";
        String PRE_ORDER_MODE_EDIT = "PRE_ORDER_MODE_EDIT";
        String cartInfo = "cartInfo";
        //记录时间
        String time = "time";
        String cartBeforeCheck = "cartBeforeCheck";
        String cartAfterCheck = "cartAfterCheck";
        // 是否正在支付
        String paying = "paying";
        // 赠送模式
        String giveMode = "giveMode";
        // 换货模式
        String exchangeMode = "exchangeMode";
        String refundHistoryListInfo = "refundHistoryListInfo";
        String refundListInfo = "refundListInfo";
        String refundRelationshipVO = "refundRelationshipVO";
        String cashierCode = "cashierCode";
        String refundType = "refundType";
        String sellerInfo = "sellerInfo";
        String vipInfo = "vipInfo";
        String keypadActionEnableReset = "keypadActionEnableReset";
        // 购物车模式
        String CART_SCENE = "CART_SCENE";
        // 团购模式
        String GROUP_ORDER_MODE = "GROUP_ORDER_MODE";
        // PDA购物车扫码
        String CART_DEVICE_SCAN = "CART_DEVICE_SCAN";
        // 小程序启动时间
        String TINY_APP_START_TIME = "TINY_APP_START_TIME";
        // 训练模式临时数据
        String tempDataForTrainMode = "tempDataForTrainMode";
        // 游离单关联流水号的键前缀
        String REF_PAUSE_ORDER_RELATION = "refPauseOrder_";
        String ORDER_QTY_COUNT = "ORDER_QTY_COUNT";
        String discSearchCartSelectedPlu = "discSearchCartSelectedPlu";
    }

    // 支付过程
    interface PAY {
        String FACE_PAY_INIT_DATA = "FACE_PAY_INIT_DATA";
        String FACE_PAY_INIT_TIME = "FACE_PAY_INIT_TIME";
        String AUTO_CHECK_AND_PAY_TIME = "AUTO_CHECK_AND_PAY_TIME";
        String AUTO_CHECK_AND_PAY_CODE = "AUTO_CHECK_AND_PAY_CODE";
        String ABCP_FACE_PREVIEW = "ABCP_FACE_PREVIEW";
    }


    // 硬件设备
    interface DEVICE {
        // 序列号
        String SP_SERIAL_NO = "SP_SERIAL_NO";
        /**
         * In DEVICE, SECOND_SCREEN_EXIST maps to "mulScreen" and SECOND_SCREEN_PORT to
         * "screen2ndPort", values unrelated to their field names, while the other entries repeat
         * their names; trace these two by value.
         */
        String LAST_PRINTER_NAME = "LAST_PRINTER_NAME";
        String AUTO_SIGN = "AUTO_SIGN";
        // 记录设备是否存在副屏
        String SECOND_SCREEN_EXIST = "mulScreen";
        // 记录副屏串口
        String SECOND_SCREEN_PORT = "screen2ndPort";
        String LAST_HOME_START_TIME = "LAST_HOME_START_TIME";
        String HOME_START_COUNT_SHORT_TIME = "HOME_START_COUNT_SHORT_TIME";
        String AUTO_RESTART_COUNT = "AUTO_RESTART_COUNT";
        // PDA ABC SDK 签到日期
        String PDA_ABC_SDK_SIGN_DATE = "PDA_ABC_SDK_SIGN_DATE";
    }
    // 版本控制
    interface VERSION {
        String APP_CHANNEL = "APP_CHANNEL";
        // 是否获取到新版本
        String GOT_NEW_VERSION = "GOT_NEW_VERSION";
        String DOWNLOADED_FILE_MD5 = "downloaded_file_md5";
        String DOWNLOADED_VERSION_NAME = "downloaded_version_name";

    }

    // 自助收银配置
    interface SelfHelp {
        /**
         * SelfHelp.DONE_ORDER_COUNTDOWN below holds the same string as
         * Config.DONE_ORDER_COUNTDOWN. Within one store both constants therefore address the same
         * entry, and a write through either is read back through the other.
         */
        String SEC_SELF_IN_PAY = "SEC_SELF_IN_PAY";
        String SEC_ASSIST_OPEN = "SEC_ASSIST_OPEN";
        // 接管模式
        String SEC_TAKE_OVER = "SEC_TAKE_OVER";
        // 交易完成几秒回首页
        String DONE_ORDER_COUNTDOWN = "DONE_ORDER_COUNTDOWN";
        // 取消订单回首页时间
        String CANCEL_ORDER_COUNTDOWN = "CANCEL_ORDER_COUNTDOWN";

        // 店铺编码
        String INFO_ORG_CODE = "INFO_ORG_CODE";
        // 店铺名称
        String INFO_ORG_NAME = "INFO_ORG_NAME";
        // POS号
        String INFO_POS_NO = "INFO_POS_NO";
        // 开机自动进入自助主页
        String START_WHEN_BOOT = "START_WHEN_BOOT";
        // 选码器选中的商品信息
        String PLU_SELECTOR_SELECTED = "PLU_SELECTOR_SELECTED";
        // 补打小票时间限制
        String REPRINT_TIME_LIMIT = "REPRINT_TIME_LIMIT";
    }
}
