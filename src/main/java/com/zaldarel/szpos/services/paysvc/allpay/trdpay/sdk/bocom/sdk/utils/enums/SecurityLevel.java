/*
 * Two security encryption levels, NORMAL and HIGH, carrying no further data.
 */
package com.zaldarel.szpos.services.paysvc.allpay.trdpay.sdk.bocom.sdk.utils.enums;

/**
 * @description 安全加密级别
 */
public enum SecurityLevel {

    NORMAL,

    HIGH,

    ;
}
