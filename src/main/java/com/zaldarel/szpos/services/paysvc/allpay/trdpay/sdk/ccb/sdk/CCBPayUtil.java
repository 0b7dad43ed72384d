package com.zaldarel.szpos.services.paysvc.allpay.trdpay.sdk.ccb.sdk;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * 建行商户参数加密：参数串（MERCHANTID=..&amp;POSID=..&amp;...）用商户公钥后 30 位的前 8 个字符作
 * DES/ECB/PKCS5Padding 密钥加密，Base64 后 URL 编码，作为 ccbParam 拼入请求串。
 */
public class CCBPayUtil {

    public String makeCCBParam(String param, String pubKey) throws Exception {
        String tail = pubKey.trim();
        tail = tail.substring(Math.max(0, tail.length() - 30));
        byte[] key = tail.substring(0, 8).getBytes(StandardCharsets.UTF_8);
        Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "DES"));
        String encrypted = Base64.getEncoder().encodeToString(cipher.doFinal(param.getBytes(StandardCharsets.UTF_8)));
        return URLEncoder.encode(encrypted, "UTF-8");
    }
}
