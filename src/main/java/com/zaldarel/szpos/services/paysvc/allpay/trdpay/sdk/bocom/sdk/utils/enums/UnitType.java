/*
 * Names the client platform: iOS, Android, a browser, or any other environment.
 */
package com.zaldarel.szpos.services.paysvc.allpay.trdpay.sdk.bocom.sdk.utils.enums;

/**
 * @description 平台类型：IOS/ANDROID平台/浏览器环境/其他
 */
public enum UnitType {

    IOS,

    ANDROID,

    BROWSER,

    OTHERS,

    ;
}
