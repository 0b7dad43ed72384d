package com.vallaria.yoyodata.constants;

/**
 * Result codes of the SDK's replies and of the cloud's error answers.
 */
public enum ReplyCode {
    Success(0),
    Unknown(-1),
    ErrParams(1001),
    ErrNotActivate(1002),
    ErrNotInitSo(1003),
    ErrActivateStatusExpire(1004),
    ErrActivateStatusOffLine(1005),
    ErrSystemTimeException(1006),
    ErrRequireOnlineActive(1007),
    ErrActivateCodeQRHasExpired(1008);

    private final int code;

    ReplyCode(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
