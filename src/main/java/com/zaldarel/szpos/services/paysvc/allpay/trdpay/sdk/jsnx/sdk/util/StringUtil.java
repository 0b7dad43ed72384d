package com.zaldarel.szpos.services.paysvc.allpay.trdpay.sdk.jsnx.sdk.util;

public class StringUtil {

    public static boolean isEmpty(String str) {
        return str == null || str.trim().isEmpty();
    }
}
