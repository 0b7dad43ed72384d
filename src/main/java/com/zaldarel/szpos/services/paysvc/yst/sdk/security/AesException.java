/*
 * Checked exception for message encryption, decryption and signature checks that carries a numeric
 * error code and derives its message text from that code.
 */
package com.zaldarel.szpos.services.paysvc.yst.sdk.security;

/**
 * 报文加解密、签名校验异常，错误码对应的说明作为异常信息
 */
public class AesException extends Exception {

    private final int code;

    public AesException(int code) {
        super(getMessage(code));
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    /**
     * Unrecognised codes still get a message, with the code appended to a fixed prefix, so the
     * message is never null.
     */
    private static String getMessage(int code) {
        switch (code) {
            case -41001:
                return "签名验证错误";
            case -41004:
                return "密钥非法";
            case -41006:
                return "加密失败";
            case -41008:
                return "解密失败";
            default:
                return "未知错误:" + code;
        }
    }
}
