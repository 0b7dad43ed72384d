package com.zaldarel.szpos.services.paysvc.allpay.trdpay.sdk.bocom.sdk.utils;

import java.nio.charset.StandardCharsets;

public class Base64 {

    public static String encode(byte[] data) {
        return java.util.Base64.getEncoder().encodeToString(data);
    }

    public static byte[] decode(String data) {
        return java.util.Base64.getMimeDecoder().decode(data.getBytes(StandardCharsets.UTF_8));
    }
}
