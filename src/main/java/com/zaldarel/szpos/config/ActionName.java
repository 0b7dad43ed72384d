/*
 * Holds the string identifiers of the POS functions, with key functions in KeyAction and cart,
 * VIP, settings, report and other functions in CartAction. Small enums pair a code with a display
 * label for pre-order kinds and two menus. MergeSameAction folds the "settle" key string into the
 * cart "check" identifier. actionNeedAuthList builds its list of CartAction identifiers on first
 * call and returns that same list afterwards. "settle" is not in that list, so it only matches
 * after merging: "Settle" becomes "check", which is present.
 */
package com.zaldarel.szpos.config;

import java.util.Arrays;
import java.util.List;

/**
 * @des: 功能名定义
 */

public class ActionName {

    /**
     * Identifiers are compared by their string values, so a constant's name says nothing certain
     * about its text; back, for example, holds "return".
     */
    public interface KeyAction {

        //功能名-key
        String notice = "viewNotice";
        String enter = "enter";
        String home = "home";
        String back = "return";
        /**
         * Marked deprecated; MergeSameAction maps this "settle" string to CartAction.check.
         */
        @Deprecated
        String check = "settle";
        String clear = "clear";
        String vip = "vip";
        String PgUp = "pgup";
        String PgDw = "pgdn";
        String shutdown = "shutdown";
        String checkNetwork = "checkNetwork";
        String printSwitch = "printSwitch";
        String picking = "picking";
        String priceTagPrint = "priceTagPrint";

    }

    // "settle" 与 "check" 视为同一功能
    public static String MergeSameAction(String action){
        // The comparison ignores case, so "SETTLE" is also mapped to "check". A null action gives
        // false here and is returned as null, and any other string comes back unchanged.
        if (KeyAction.check.equalsIgnoreCase(action)){
            action = CartAction.check;
        }

        return action;
    }

    /**
     * Some strings are unrelated to their constant names, such as vipReg = "vipInsert" and vipEdit
     * = "vipRegister". Code that matches incoming actions must use these values.
     */
    public interface CartAction {

        //功能名-购物车
        String check  = "check";
        String cashier = "shouyin";
        String symbolSell = "symboSell";
        String groupBuySale = "groupBuySale";

        String cancelOrder = "cancelDeal";
        String restOrder = "menuAccess";

        String queryTrans = "transactionQuery";
        String delPauseOrder = "removePauseOrder";

        String discount ="pluDisc";
        String pluDiscQuery = "skuPluDiscQuery";
        /**
         * Same string as KeyAction.priceTagPrint, and picking below also equals KeyAction.picking,
         * so a string from either interface matches the same entry.
         */
        String priceTagPrint = "priceTagPrint";
        String deletePlu = "removeGoods";
        String wholeDisc = "preferential";
        String modifyPluPrice = "modifyPrice";
        String modifyPluNum = "modifyQuantity";
        String refPlu = "refund";
        String reprint = "overtypeReceipts";
        String reprintGiveTicket = "reprintGiveTicket";
        String verifyGiftTicket = "verifyGiftTicket";
        String oriPrice = "originalPrice";
        String openCashbox = "openCashbox";

        String queryTransVas = "vasTransQuery";

        //功能名-购物车-补充
        String queryProd = "queryProd";
        String vasItem = "vasItem";
        String giveGoods = "giveGoods";
        String queryStock = "stockQuery";
        String shopGuide = "shopGuide";

        //功能名-购物车-小计
        String pointQuery = "pointQuery";
        String balanceQuery = "balanceQuery";
        String pointExchangeQuery = "pointExchangeQuery";
        String rechargeQuery = "rechargeQuery";
        String vipBusiness = "vipBusiness";



        //功能名-vip
        String vipReg = "vipInsert";
        String vipEdit = "vipRegister";
        String vipScoreTrade = "pointFor";
        String vipRecharge = "vipStoredValue";

        String vipService = "vipService";


        //功能名-设置
        String setting = "setting";

        //功能名-设置-设备配置
        String setting_devConf = "devConf";

        //功能名-设置-按键配置
        String setting_keyBoard = "keyBoardConf";

        /**
         * These three bank entries are not in actionNeedAuthList.
         */
        String bankAbcCS = "abc-chase";
        String bankBocYS = "bc-ys";
        String bankIcbcJW = "icbc-jw";

        //功能名-设置-数据同步
        String setting_syncData = "syncData";

        String devUnbind = "unbind";
        String updateHostUrl = "updateBizUrl";

        //功能名-日结
        String daily = "daily";

        //功能名-清理离线用户
        String clearAfkUser = "clearAfkUser";

        //功能名-练习模式
        String practiceMode = "practiceMode";

        //功能名-查询报表
        String viewReport = "viewReport";
        String viewReport_plu="skuPluReport";
        String viewReport_cashier="casherReport";
        String viewReport_trans="transReport";
        String viewReport_guestOrderAmount="guestReport";
        String viewReport_vas="vasReport";
        String viewReport_seller="salerGuideReport";
        String viewReport_clazz="classifyReport";
        String viewReport_phoneQuery="phoneQuery";

        String downloadData = "downloadData";
        String storeAffairs="storeAffairs";

        String batchPluDisc = "batchPluDisc";
        String brandCard = "brandCard";

        String preOrder = "aptOrder";
        String picking = "picking";
    }

    /**
     * Each constant pairs a code string, which equals the constant's name here, with a display
     * label returned by getValue.
     */
    public enum PreOrderType {
        preOrder("preOrder", "预订单"),
        preOrderResume("preOrderResume", "提单"),
        preOrderRefund("preOrderRefund", "退单"),
        preOrderEdit("preOrderEdit", "转单");

        private String code;

        public String getCode() {
            return code;
        }

        public String getValue() {
            return value;
        }

        private String value;

        private PreOrderType(String code, String value) {
            this.code = code;
            this.value = value;
        }
    }

    public enum SimpleEditType {
        PRICE,
        QTY,
        SELLER
    }

    /**
     * Same code-and-label pattern as PreOrderType.
     */
    public enum aiEscaleMenu {
        syncPatch("syncPatch", "商品增量同步"),
        syncAll("syncAll", "商品全量同步"),
        set("set", "设置"),
        study("study", "学习"),
        upload("upload", "上传本机学习数据"),
        download("download", "下载本机学习数据");

        private String code;

        public String getCode() {
            return code;
        }

        public String getValue() {
            return value;
        }

        private String value;

        private aiEscaleMenu(String code, String value) {
            this.code = code;
            this.value = value;
        }
    }

    /**
     * Here the codes differ from the constant names, for example TAB_REFUND_TIMES has the code
     * "refundBalance". valueOf("refundBalance") would therefore throw IllegalArgumentException,
     * and finding a constant by code means comparing getCode() on each value.
     */
    public enum marketplanMenu {
        TAB_USE("use", "套餐消费"),
        TAB_SALE("sale", "套餐销售"),
        TAB_REFUND_TIMES("refundBalance", "套餐退次"),
        TAB_REFUND_ORDER("refundOrder", "套餐退单"),
        TAB_ORDER_HISTORY("orderHistory", "历史消费");

        private String code;

        public String getCode() {
            return code;
        }

        public String getValue() {
            return value;
        }

        private String value;

        private marketplanMenu(String code, String value) {
            this.code = code;
            this.value = value;
        }
    }

    /**
     * Builds the list on the first call and returns the same instance on every later call. Callers
     * share it, and since it comes from Arrays.asList, add or remove throw
     * UnsupportedOperationException.
     */
    public static  List<String> actionNeedAuthList () {
        if (actionNeedAuthList == null) {
            // Every entry comes from CartAction, and the list includes CartAction.check but not
            // "settle". Several CartAction strings are absent, such as groupBuySale,
            // reprintGiveTicket, verifyGiftTicket, queryStock and the bank entries.
            actionNeedAuthList = Arrays.asList( CartAction.check, CartAction.modifyPluNum, CartAction.modifyPluPrice,
                    CartAction.deletePlu,CartAction.restOrder,CartAction.delPauseOrder,CartAction.discount,
                    CartAction.refPlu,CartAction.cancelOrder,CartAction.reprint,CartAction.openCashbox,
                    CartAction.downloadData,CartAction.vasItem,CartAction.queryTrans,CartAction.wholeDisc,CartAction.cashier,
                    CartAction.viewReport,CartAction.viewReport_cashier,CartAction.viewReport_plu,CartAction.viewReport_seller,
                    CartAction.viewReport_trans,CartAction.viewReport_vas,CartAction.viewReport_clazz,CartAction.viewReport_guestOrderAmount,
                    CartAction.viewReport_phoneQuery,CartAction.daily,CartAction.clearAfkUser, CartAction.giveGoods,
                    CartAction.shopGuide, CartAction.symbolSell, CartAction.queryProd, CartAction.vipReg, CartAction.vipEdit,
                    CartAction.vipScoreTrade,CartAction.pointExchangeQuery, CartAction.vipRecharge, CartAction.rechargeQuery,
                    CartAction.pointQuery, CartAction.balanceQuery, CartAction.practiceMode, CartAction.setting, CartAction.setting_devConf,
                    CartAction.setting_keyBoard, CartAction.setting_syncData, CartAction.devUnbind, CartAction.oriPrice,
                    CartAction.storeAffairs,CartAction.priceTagPrint, CartAction.queryTransVas,CartAction.pluDiscQuery,
                    CartAction.vipBusiness,CartAction.picking,CartAction.vipService, CartAction.updateHostUrl, CartAction.batchPluDisc,
                    CartAction.brandCard,CartAction.preOrder) ;

        }

        return actionNeedAuthList;
    }

    private static List<String> actionOutAuthList;
    /**
     * Null until actionNeedAuthList() first runs, so this field should be read only through that
     * method.
     */
    private static List<String> actionNeedAuthList;

}
