/*
 * Holds the CRM query-type codes as string constants in nested interfaces, so each constant is
 * implicitly public, static and final.
 */
package com.zaldarel.szpos.services.crm;

public interface CrmEnums {

    interface  QueryType {
        //会员基本信息
        public final static String VIP_INFO = "0";
        //余额
        public final static String VIP_BALANCE = "02";
        //卡余额
        public final static String CARD_BALANCE = "20";
        //查询积分
        public final static String POINT = "19";
    }

}
