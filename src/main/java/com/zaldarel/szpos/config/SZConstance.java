/*
 * Holds the string, integer and enum constants for notification actions, page-to-page parameters,
 * device status values, report and sign-in kinds, list page sizes, input dialog kinds and
 * operation log codes, and inherits the members of APPConstance. Members of the nested interfaces
 * are implicitly public, static and final, and nested interfaces and enums are implicitly static,
 * so each is reached by a qualified name such as SZConstance.LOG_TYPE.LOG_Start. Constants that
 * share a simple name in different groups, such as SELF_INTENT.SIGN_IN (a string) and
 * VIP_SIGN_TYPE.SIGN_IN (an int), do not clash because the group name qualifies them.
 */
package com.zaldarel.szpos.config;

import com.zaldarel.szpos.tool.APPConstance;

/**
 * @brief SZapp常量
 */
public class SZConstance extends APPConstance {
    // 广播动作
    public interface SELF_NOTIFY {
        // 关闭支付界面
        String SELF_CLOSE_PAY_PAGE = "SELF_CLOSE_PAY_PAGE";
        // 关闭当前支付pageNick
        String SELF_CLOSE_PAY_PAGE_BY_PAGENICK = "SELF_CLOSE_PAY_PAGE_BY_PAGENICK";
        // 自助订单处理
        String SELF_ORDER_DEAL = "SELF_ORDER_DEAL";
        // 自助支付后倒计时
        String SELF_PAID_COUNT_DOWN = "SELF_PAID_COUNT_DOWN";
        // 直接回home界面
        String SELF_PAID_OPEN_HOME = "SELF_PAID_OPEN_HOME";
        // 自助购物开始
        String SELF_CART_START = "SELF_CART_START";

        // 广告停止
        String SELF_STOP_AD = "SELF_STOP_AD";
        // 广告暂停
        String SELF_PAUSE_AD = "SELF_PAUSE_AD";

        // 关闭重打小票界面
        String CLOSE_REPRINT_VIEW = "CLOSE_REPRINT_VIEW";
        // 关闭选码
        String CLOSE_PLU_SELECTOR = "CLOSE_PLU_SELECTOR";
        // 图像选码器加入购物车通知
        String PLU_SELECTOR_ADD = "PLU_SELECTOR_ADD";
        // 广告配置变更
        String SELF_AD_CONFIG_CHANGE = "SELF_AD_CONFIG_CHANGE";

        //点击购物袋
        String CLICK_BAG = "CLICK_BAG";

        //关闭购物袋弹窗
        String CLOSE_BAG_POP = "CLOSE_BAG_POP";
    }
    public interface PDA_NOTIFY {
        // PDA延迟检查开关
        String PDA_CHECK_DELAY_ENABLE = "PDA_CHECK_DELAY_ENABLE";
    }

    public interface SELF_INTENT {
        // 进入UC登录页
        String SIGN_IN = "SIGN_IN";
        // 自助支付页
        String PAY_MODEL = "PAY_MODEL";
        // 光标定位到指定商品（pluCode）
        String PLU_CODE = "PLU_CODE";
        // 订单
        String ORDER = "ORDER";
    }
    // 设备状态类型
    public interface DEV_STATUS_TYPE {
        /**
         * DEV_STATUS_DAILY, DEV_STATUS_SHIFT and DEV_STATUS_PAUSE carry the values "dayEnd",
         * "shiftOver" and "shortLeave", which do not follow their field names, so compare received
         * status strings against these values with equals.
         */
        String DEV_STATUS_SALE = "sale";
        String DEV_STATUS_DAILY = "dayEnd";
        String DEV_STATUS_SHIFT = "shiftOver";
        String DEV_STATUS_REPORT = "report";
        String DEV_STATUS_PAUSE = "shortLeave";
        // 签到
        String DEV_STATUS_SIGN = "sign";
        // 首页
        String DEV_STATUS_HOME = "home";
    }
    // 会员签到维度
    public interface VIP_SIGN_TYPE {
        /**
         * These are plain ints 0, 1 and 2, so any int compiles where one is expected; a value such
         * as 3 matches none of them and is left for the caller to handle.
         */
        int SIGN_IN = 0;
        int BALANCE = 1; // 余额
        int SCORE = 2;   // 积分
    }

    /**
     * Ordinals run SUC 0, ERR 1, UNKNOWN 2. Reordering the constants changes ordinal() and
     * compareTo results, and valueOf with any name other than these three throws
     * IllegalArgumentException.
     */
    public enum PAY_RESULT_STATUS {SUC, ERR, UNKNOWN}

    // 报表类型
    public interface REPORT_TYPE {
        /**
         * The eight report kinds take consecutive values 0 to 7 with no gaps or repeats, so each
         * int in that range names exactly one kind and any other int names none.
         */
        int VAS = 0;
        int PLU = 1;
        int GUIDER = 2;
        int TRADE = 3;
        int CASHIER = 4;
        int CLAZZ = 5;
        int ORDER_AMOUNT = 6;
        int CUSTOMER_PHONE = 7;
    }

    public enum SORT {HIDE, NONE, ASC, DESC}

    // 跳转页传参
    public static final String TO_PAGE = "to_page";

    // 时间格式之间字符串
    public static final String TXT_TO = " 至 ";

    // 设备信息
    public static final String SZ_DEVICE_INFO = "szpos_device";

    // 欢迎提示时间
    public static final int TIP_WELCOME_TIME = 0;

    public static final int AUTO_SEARCH_TIME = 1;

    /**
     * Both pages show 8 entries per page; at that size 20 entries need 3 pages holding 8, 8 and 4,
     * the ceiling of 20 divided by 8.
     */
    public interface LIST_PAGE_COUNT {
        // 自助收银主页每页展示数量
        int PAGE_SELF_LAND = 8;
        // 前台主页每页展示数量
        int PAGE_CASHIER = 8;
    }

    /**
     * Eight kinds in declaration order; a switch meant to cover every kind must list CARD, PIN,
     * PAY_AUTH_CODE and AUTH_PERMS_CODE as well as the four commented ones, and inserting a value
     * shifts the ordinals of those after it.
     */
    public enum SELF_INPUT_DIALOG_TYPE {
        // 录入会员
        VIP,
        // 录入商品号码
        PLU,
        // 录入商品数量
        QTY,
        // 录入商品金额
        PRICE,
        CARD,
        PIN,
        PAY_AUTH_CODE,
        // 验权卡录入密码
        AUTH_PERMS_CODE
    }

    public enum SELF_QUERY_PLU_TYPE {
        SCAN,
        TYPE,
        BAG,
        NON_CODE
    }

    // 页面跳转参数
    public interface INTENT {
        String IGNORE_DEV_SYNC = "IGNORE_DEV_SYNC";
        String INTENT_DEVICE_REBOOT = "INTENT_DEVICE_REBOOT";
        String INTENT_OFF_DUTY = "INTENT_OFF_DUTY";
        String INTENT_ORDER_SEARCH = "INTENT_ORDER_SEARCH";
        String INTENT_PDA_BACK_TO_CART = "INTENT_PDA_BACK_TO_CART";
        String INTENT_PDA_BANK_REFUND_LIST = "INTENT_PDA_BANK_REFUND_LIST";
        String INTENT_PDA_BANK_REFUND_RESULT = "INTENT_PDA_BANK_REFUND_RESULT";
        String INTENT_PDA_BANK_REFUND_USE_REFUND = "INTENT_PDA_BANK_REFUND_USE_REFUND";
        String INTENT_PDA_ORDER = "INTENT_PDA_ORDER";
        String INTENT_PDA_ORDER_PAYCODE = "INTENT_PDA_ORDER_PAYCODE";
        String INTENT_PDA_ORDER_REPLACE_FEE_MODE = "INTENT_PDA_ORDER_REPLACE_FEE_MODE";
        String INTENT_REPORT_AUTHCARD = "INTENT_REPORT_AUTHCARD";
        String INTENT_REPORT_TYPE = "INTENT_REPORT_TYPE";
        String INTENT_START_SERVICE = "INTENT_START_SERVICE";
        String INTENT_VIP_SIGN = "INTENT_VIP_SIGN";
        String INTENT_WEB_SETTING = "INTENT_WEB_SETTING";
        String INTENT_WEB_TITLE = "INTENT_WEB_TITLE";
        String INTENT_WEB_URL = "INTENT_WEB_URL";
    }

    // 日志类型
    public interface LOG_TYPE{
        /**
         * Each log code is two or three uppercase letters and no code appears twice in this group,
         * so a code read back identifies exactly one action. Match codes with equals, since some
         * are prefixes of others.
         */
        String LOG_Logon = "LO";
        // SCO
        String LOG_CreateOrder = "SCO";
        // Guider
        String LOG_Guider = "GS";
        // DCO
        String LOG_DiscountOrder = "DCO";
        // DCP
        String LOG_DiscountProduct = "DCP";
        // SDO
        String LOG_DropOrder = "SDO";
        // SMF
        String LOG_Order_Deal = "SMF";

        // 点击会员栏
        String LOG_VIP_CARD_QUERY = "CQ";

        // 点击绑定
        String LOG_VIP_CARD_BIND = "CB";

        // SDP
        String LOG_DelProduct = "SDP";

        // SAP
        String LOG_AddProduct = "SAP";

        // SMQ
        String LOG_ModifyQty = "SMQ";
        String LOG_ORI_PRICE = "OP";
        // 登出
        String LOG_OUT="LOT";

        String LOG_ChangePrice="SCP";

        String LOG_HangOrder="HO";

        String LOG_BackToSale="BTS";

        // 促销查询
        String LOG_PluDiscQuery="PP";

        // 打印当前订单请求
        String LOG_QueryPrint="QRP";
        /**
         * LOG_PracticeMode ("PM") is a prefix of the four payment codes PMP, PMF, PMR and PMT, so
         * a prefix test on "PM" would catch five codes rather than one.
         */
        String LOG_Pay_Start="PMP";
        String LOG_Pay_Done="PMF";
        // 取消支付
        String LOG_PaymentCancel="PMR";
        String LOG_SelectedPayment="PMT";
        String LOG_Start="SP";

        // 恢复游离单
        String LOG_RecoverHandOrder="RH";

        // 删除游离单
        String LOG_DelHangOrder="DH";

        // 清除暂离用户
        String LOG_ClearLeaveUser="CA";

        // 重打
        String LOG_Reprint="RP";

        // 返回首页
        String LOG_BackHome="BH";

        // 更多 OM
        String LOG_More="OM";

        // 设置 OS
        String LOG_Setting="OS";

        // 短期离开 SL
        String LOG_ShortLeave="SL";

        // VAS 增值服务
        String LOG_VAS="AS";

        // 打印增值服务
        String LOG_VAS_Print="ASP";

        // 会员充值 VV
        String LOG_VipRecharge="VV";

        // 查询会员积分
        String LOG_VipScoreQuery="QI";
        // 商品查询
        String LOG_PluQuery="PC";
        // 查看会员结余
        String LOG_VipBalanceQuery="QO";
        String LOG_CHECK="CK";
        // 会员注册
        String LOG_VipSignUp="VA";

        // 会员签到VS
        String LOG_VipSignIn="VS";
        // 会员签退 VOT
        String LOG_VipSignOut="VOT";
        //  修改会员资料
        String LOG_VipSignEdit="VR";
        // 交易查询 TQ
        String LOG_TradeSearch="TQ";
        // 修改密码 MP
        String LOG_ModifyPassword="MP";

        // ActionAuth
        String LOG_ActionAuth="AO";

        /**
         * The return-goods codes mirror the sale codes with the leading S changed to R: SAP
         * becomes RAP, SCP becomes RCP, SCO becomes RCO, SDP becomes RDP, SDO becomes RDO and SMQ
         * becomes RMQ.
         */
        String LOG_ReturnGoodsAddProduct="RAP";
        String LOG_ReturnGoodsChangePrice="RCP";
        String LOG_ReturnGoodsCreateOrder="RCO";
        String LOG_ReturnGoodsDelProduct="RDP";
        String LOG_ReturnGoodsDropOrder="RDO";
        String LOG_ReturnGoodsModifyQty="RMQ";
        // 公告
        String LOG_OpenNotice="ON";
        // 阅读公告
        String LOG_ReadNotice="RN";
        String LOG_OpenCustomerTelQuery="QCM";
        String LOG_OpenReport="OR";
        // 打印报表
        String LOG_PrintReport="PR";
        // 积分兑换
        String LOG_ScoreTrade="RE";
        String LOG_ScoreTradeAddPlu="AEI";
        String LOG_ScoreTradeDelPlu="DEI";
        String LOG_ScoreTradeEditQty="MEI";
        String LOG_SelectedRefundWay="RFW";
        String LOG_PracticeMode="PM";
        String LOG_DayEnd="DE";
        // 交接班
        String LOG_ShiftOver="SO";
        String LOG_DutyOff="PH";
        /**
         * Seven of the eight REPORT_TYPE names have a matching open-report code by name: TRADE
         * QTR, VAS QSR, CASHIER QCP, PLU QPR, CLAZZ QYR, GUIDER QGR and ORDER_AMOUNT QMR. Nothing
         * here links the two groups, so a new report type needs its code added by hand.
         */
        String LOG_OpenReportTrade="QTR";
        String LOG_OpenReportVAS="QSR";
        String LOG_OpenReportCashier="QCP";
        String LOG_OpenReportPlu="QPR";
        String LOG_OpenReportClazz="QYR"; // 课别汇总报表
        String LOG_OpenReportGuider="QGR";
        String LOG_OpenReportOrderAmount="QMR";

        // 营业状态 OI
        String LOG_StoreBusiness="OI";

        // 增值服务交易查询 SQT
        String LOG_TradeSearchVas="SQT";
        // 更改支付手续费 EPF
        String LOG_EditPayFee="EPF";
        //  退货赠品 RG
        String LOG_Gift_Refund="RG";
        //  销售赠品 SG
        String LOG_Gift_Sale="SG";

        // 价签 PTP
        String LOG_PriceTag = "PTP";
        // 打印价签 PPT
        String LOG_PriceTagPrint="PPT";

        // 数据下载 DS
        String LOG_DataDownload="DS";
        // 数据更新 DD
        String LOG_DataUpdate="DD";
        // 自动增量 DTS
        String LOG_DataDownBatch="DTS";
        // 自动全量 FDS
        String LOG_DataDownFull="FDS";
        // 手动增量 BIS
        String LOG_DataDownBatchAll="BIS";
        // 手动全量 BFS
        String LOG_DataDownFullAll="BFS";

        // 解绑 CRU
        String LOG_Unbind="CRU";
        // 程序退出 EP
        String LOG_Exit="EP";
        // 重启程序 RTP
        String LOG_ReStartApp="RTP";
        // 关机 ST
        String LOG_Shutdown="ST";
        // 开钱箱 OCD
        String LOG_OpenCashDrawer="OCD";
        // 打开收银 IS
        String LOG_OpenCashier="IS";
        // 设置 AC
        String LOG_Setup="AC";
    }
}
