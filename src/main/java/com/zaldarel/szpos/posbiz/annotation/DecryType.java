/*
 * Four decryption kinds that a type can declare through the Decryption annotation.
 */
package com.zaldarel.szpos.posbiz.annotation;

/**
 * 接口解密类型
 */
public enum DecryType {
    RSA,
    DES,
    BASE64,
    MD5
}
