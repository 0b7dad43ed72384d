/*
 * String codes for payment results: S, W and F give an order's outcome, Y and N are flags, and
 * E00000 marks an SDK error.
 */
package com.zaldarel.szpos.services.paysvc.allpay.tq.sdk;

public interface ResCode {

    /**
     * 代表接口调用成功且订单成功
     */
    String SUCCESS = "S";
    /**
     * 代表接口调用成功且订单待处理
     */
    String WAITING = "W";
    /**
     * 代表接口调用成功且订单失败
     */
    String FAIL = "F";

    String Y_IND = "Y";

    String N_IND = "N";
    /**
     * SDK出错
     */
    String SDK_ERROR = "E00000";
}
