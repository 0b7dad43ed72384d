/*
 * Writes log lines under the tag "YoYoLog", each prefixed with the caller's method, file and line.
 * Error and info levels go through an SLF4J logger and debug goes to Android Log. Each logging
 * method captures a stack trace, stores one frame in shared static fields, and then builds the
 * message from those fields.
 */
package com.vallaria.yoyobase.log;

import android.util.Log;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SLogUtils {
	/**
	 * Static fields filled by getMethodNames and read right after by createLog, so the two calls
	 * must run in that order.
	 */
	static String className="";
	static String methodName="";
	static int lineNumber;
    static Logger logger = LoggerFactory.getLogger("YoYoLog");

    private SLogUtils() {

    }

    /**
     * Returns true, so every gated method always logs.
     */
    public static boolean isDebuggable() {
        return true;
    }
    /**
     * Builds "method(File.java:line)message" with no space before the message, e.g.
     * "onCreate(Main.java:42)started".
     */
    private static String createLog(String log) {

        StringBuffer buffer = new StringBuffer();
        buffer.append(methodName);
        buffer.append("(").append(className).append(":").append(lineNumber).append(")");
        buffer.append(log);

        return buffer.toString();
    }

    /**
     * Frame i is clamped to the last index, e.g. a 3-frame trace with i = 7 reads frame 2, and an
     * empty or null trace leaves the fields unchanged.
     */
    private static void getMethodNames(int i,StackTraceElement[] sElements){

        if (sElements == null || sElements.length == 0){
            return;
        }
        i = Math.min(i,sElements.length -1);
        StackTraceElement sElement = sElements[i];
        if(sElement != null) {
            className = sElement.getFileName();

            methodName = sElement.getMethodName();

            lineNumber = sElement.getLineNumber();
        }
    }
    /**
     * Frame 0 is the logging method that made the Throwable, so frame 1 is its caller.
     */
    private static void getMethodNames(StackTraceElement[] sElements){
        getMethodNames(1,sElements);
    }

    public static void e(String message) {

        if (!isDebuggable())
            return;

        getMethodNames(new Throwable().getStackTrace());
        logger.error(createLog(message));
    }

    /**
     * A larger position reaches further up the stack, e.g. 2 names the caller's caller.
     */
    public static void e(int position,String message) {
        if (!isDebuggable())
            return;
        getMethodNames(position,new Throwable().getStackTrace());
        logger.error(createLog(message));
    }

    /**
     * The message and throwable are passed to SLF4J without the caller prefix, even though the
     * frame is still captured.
     */
    public static void e(String message, Throwable t) {
        if (!isDebuggable())
            return;
        getMethodNames(new Throwable().getStackTrace());
        logger.error(message,  t);
    }

    public static void i(String message) {
        if (!isDebuggable())
            return;
        getMethodNames(new Throwable().getStackTrace());
        logger.info(createLog(message));
    }
    public static void i(int position,String message) {
        if (!isDebuggable())
            return;
        getMethodNames(position,new Throwable().getStackTrace());
        logger.info(createLog(message));
    }

    public static void d(int position,String message) {
        if (!isDebuggable())
            return;
        getMethodNames(position,new Throwable().getStackTrace());
        Log.d("YoYoLog",createLog(message));
    }

    /**
     * Unlike the other methods, this one has no isDebuggable check.
     */
    public static void d(String message) {
        getMethodNames(new Throwable().getStackTrace());
        Log.d("YoYoLog",createLog(message));
    }

}
