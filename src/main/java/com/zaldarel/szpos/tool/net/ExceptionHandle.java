/*
 * Maps any Throwable to a ResponseThrowable that carries an int error code and a Chinese message
 * for display, by testing the exception type in a fixed order where the first match wins. Parse
 * exceptions are tested before RuntimeException because fastjson's JSONException and Android's
 * ParseException are runtime exceptions and would otherwise get the runtime codes. The
 * getExceptionMsg helpers pick a readable message from an exception or its cause.
 */
package com.zaldarel.szpos.tool.net;

import android.net.ParseException;
import android.text.TextUtils;
import android.util.MalformedJsonException;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.sql.SQLException;

import javax.net.ssl.SSLException;

import org.apache.http.conn.ConnectTimeoutException;
import org.json.JSONException;

public class ExceptionHandle {

    public static ResponseThrowable handleException(Throwable e){
        // The original exception becomes the cause, and code keeps its int default of 0 in any
        // branch that does not assign it.
        ResponseThrowable ex = new ResponseThrowable(e);
        if(e instanceof JSONException || e instanceof com.alibaba.fastjson.JSONException
                || e instanceof ParseException || e instanceof MalformedJsonException){
            ex.code = ERROR.PARSE_ERROR;
            ex.message = "数据解析错误";
        } else if(e instanceof RuntimeException){
            // A runtime exception whose message contains this resource-lookup text is reported as
            // a connection failure; a null message falls through to the unknown case.
            if(e.getMessage() != null&&e.getMessage().contains("No message resource found for message property")){
                ex.code = ERROR.NETWORD_ERROR;
                ex.message = "连接失败";
            }else {
                ex.code = ERROR.UNKNOWN;
                // Uses the cause's message when there is a cause, and uses the default text only
                // when that message is empty.
                ex.message = getExceptionMsg(e, "运行时异常");
            }
         }else if (e instanceof ConnectException) {//连接失败
            ex.code = ERROR.NETWORD_ERROR;
            ex.message = "网络连接失败";
        } else if (e instanceof SSLException) {//证书验证失败
            ex.message = "证书验证失败";
        } else if (e instanceof ConnectTimeoutException) {
            ex.code = ERROR.TIMEOUT_ERROR;
            ex.message = "网络连接超时";
        } else if (e instanceof SocketTimeoutException) {//请求超时
            ex.code = ERROR.TIMEOUT_ERROR;
            ex.message = "网络连接超时";
        } else if (e instanceof UnknownHostException) {
            // Unknown hosts share the timeout code 1006 but get their own message.
            ex.code = ERROR.TIMEOUT_ERROR;
            ex.message = "网络错误，主机地址未知";
        }else if(e instanceof IOException){
            ex.code = ERROR.PARSE_ERROR;
            ex.message = e.getMessage();
        }else if(e instanceof ClassCastException ){
            ex.code = ERROR.PARSE_ERROR;
            ex.message = TextUtils.isEmpty(e.getMessage())?"数据有误，请稍后再试": e.getMessage();
        } else if(e instanceof SQLException ){
            ex.code = ERROR.PARSE_ERROR;
            ex.message = e.getMessage().contains("No route to host")||e.getMessage().contains("Network is unreachable")
                    ?"网络连接失败，请稍后再试": e.getMessage();
        }
        else {
            ex.code = ERROR.UNKNOWN;
            ex.message = getExceptionMsg(e, "未知错误");
        }
        return ex;
    }

    /******
     * 错误码
     */
    class ERROR {
        /**
         * 未知错误
         */
        public static final int UNKNOWN = 1000;
        /**
         * 解析错误
         */
        public static final int PARSE_ERROR = 1001;
        /**
         * 网络错误
         */
        public static final int NETWORD_ERROR = 1002;

        /**
         * 连接超时
         */
        public static final int TIMEOUT_ERROR = 1006;
    }

    /*****
     * 获取异常信息
     */
    public static String getExceptionMsg(Throwable ex){
        // Returns null instead of a default text when no message can be found.
        return getExceptionMsg(ex,null);
    }

    /*****
     * 获取异常信息，取不到时返回默认信息
     */
    public static String getExceptionMsg(Throwable ex,String defMsg){
        // When there is a cause, only the cause's message is used, even if it is null and the
        // exception's own message is not. For example, an exception with message "a" and a cause
        // with a null message yields defMsg. A null ex also yields defMsg.
        String msg = ex != null ? (ex.getCause() != null ? ex.getCause().getMessage() : ex.getMessage()) : null;
        return !TextUtils.isEmpty(msg) ? msg : defMsg;
    }

}
