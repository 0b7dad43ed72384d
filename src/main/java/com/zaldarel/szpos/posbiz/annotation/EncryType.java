/*
 * Four encryption kinds that a type can declare through the Encryption annotation.
 */
package com.zaldarel.szpos.posbiz.annotation;

/**
 * 接口加密类型
 */
public enum  EncryType {
    RSA,
    DES,
    BASE64,
    MD5
}
