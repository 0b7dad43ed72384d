/*
 * Checked exception for time-stamp token errors that can carry a numeric error code; getErrorNo
 * returns 0 when none was given.
 */
package cn.com.brivotia.netsign.exceptions;

import cn.com.brivotia.netsign.base.ErrorInfoRes;

/**
 * 时间戳异常。
 */
public class TsaTokenException extends Exception {
    private String errorMessage;
    private int errno;

    public TsaTokenException() {
        super();
    }

    //用指定的详细信息构造一个 TsaTokenException。
    public TsaTokenException(String s) {
        super(s);
    }

    /**
     * The message is looked up from the code through ErrorInfoRes.
     */
    public TsaTokenException(int error) {
        super(ErrorInfoRes.getErrorInfo(error));
        this.errno = error;
    }

    public TsaTokenException(int errorno, String error) {
        super(error);
        errno = errorno;
    }

    public int getErrorNo() {
        return errno;
    }
}
