/*
 * Checks a response's signature and returns its decrypted payload.
 */
package com.zaldarel.szpos.services.paysvc.yst.sdk.security;

public interface ProtDecoder {
    /**
     * 校验响应报文签名并解密其中的数据
     */
    String decode(String encrypt) throws AesException;
}
