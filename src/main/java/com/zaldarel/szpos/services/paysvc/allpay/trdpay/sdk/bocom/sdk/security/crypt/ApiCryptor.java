package com.zaldarel.szpos.services.paysvc.allpay.trdpay.sdk.bocom.sdk.security.crypt;

/**
 * 报文体对称加解密：key 为 Base64 编码的密钥，结果为 Base64 文本
 */
public interface ApiCryptor {

    String encrypt(String plainText, String key, String inputCharset);

    String decrypt(String cryptedText, String key, String inputCharset);
}
