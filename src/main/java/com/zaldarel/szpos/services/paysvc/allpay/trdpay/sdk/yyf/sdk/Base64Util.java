package com.zaldarel.szpos.services.paysvc.allpay.trdpay.sdk.yyf.sdk;

public class Base64Util {

    public static String encode(byte[] data) {
        return java.util.Base64.getEncoder().encodeToString(data);
    }
}
