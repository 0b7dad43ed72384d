/*
 * Lists the three encryption scopes: single fields, the whole message body, or files.
 */
package com.zaldarel.szpos.services.paysvc.allpay.trdpay.sdk.bocom.sdk.utils.enums;

public enum EncryptPolicy {

    FIELD,//字段加密

    CONTENT,//报文体整体加密

    FILE,//文件加密

    ;
}
