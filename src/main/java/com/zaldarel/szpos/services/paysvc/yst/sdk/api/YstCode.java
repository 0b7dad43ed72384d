/*
 * String status codes shared as interface constants: single-letter S/F/W outcomes, Y/N indicators,
 * and SDK_ERROR.
 */
package com.zaldarel.szpos.services.paysvc.yst.sdk.api;

/**
 * 赢商通 状态码
 *
 */
public interface YstCode {
    /**
     * 成功
     */
    String SUCCESS = "S";
    /**
     * 失败
     */
    String FAIL = "F";
    /**
     * 等待
     */
    String WAITING = "W";

    /**
     * Y_IND and N_IND are the "Y" and "N" indicator values.
     */
    String Y_IND = "Y";

    String N_IND = "N";
    /**
     * 系统异常
     */
    String SDK_ERROR = "E00000";

}
