/*
 * Writes timestamped diagnostic blocks to standard output: exception reports, hex dumps of byte
 * arrays, text messages, and optionally saves bytes to a file. Static switches gate the output:
 * isDebug enables logBinary and logString, isSave enables saveBinary, and isPrintST adds stack
 * traces to exception reports, while logException and logStringForce always print. Every method
 * formats its header time through one shared Date and SimpleDateFormat. getCodeLine prefixes dumps
 * and messages with the class, method, file and line of the code that called the logger.
 */
package cn.com.brivotia.netsign.logger;

import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * ConsoleLogger Output the logger to console.
 */
public class ConsoleLogger {

    public static boolean isDebug = false;
    public static boolean isPrintST = true;
    public static boolean isSave = false;
    /**
     * Set to the current time just before each format call, so no method depends on its earlier
     * value.
     */
    private static Date now = new Date();
    private static SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    public static void logException(Throwable e, String s) {
        now.setTime(System.currentTimeMillis());
        String sTime = sdf.format(now);
        System.out.println("---------------NetSign(" + sTime + ")----------------");
        System.out.println(s);
        System.out.println("An exception catched: " + e.toString());
        if (isPrintST) {
            System.out.println("Full stacktrace as below:");
            // printStackTrace writes to standard error, so the trace can interleave with the
            // header and footer on standard output.
            e.printStackTrace();
        }
        System.out.println("-----------------------------------------------------------");
    }

    public static void logException(Throwable e) {
        now.setTime(System.currentTimeMillis());
        String sTime = sdf.format(now);
        System.out.println("---------------NetSign(" + sTime + ")----------------");
        System.out.println("An Exception catched:" + e.toString());
        if (isPrintST) {
            System.out.println("Full stacktrace as below:");
            e.printStackTrace();
        }
        System.out.println("----------------------------------------------------------");
    }

    public static void logBinary(String s, byte[] bs) {
        if (!isDebug) {
            return;
        }
        now.setTime(System.currentTimeMillis());
        String sTime = sdf.format(now);
        System.out.println("---------------NetSign(" + sTime + ")----------------");
        System.out.print(getCodeLine());
        System.out.println(s + "(" + bs.length + "):");
        int count = 0;
        // Each byte widens to int with its sign, so 0xFF arrives as -1; masking restores 255,
        // printed as "ff".
        for (int i : bs) {
            i = i & 0xFF;
            // Values up to 0xF get a leading zero so every byte takes two hex digits, e.g. 10
            // prints as "0a".
            if (i > 0xF) {
                System.out.print(Integer.toString(i, 16) + " ");
            } else {
                System.out.print("0" + Integer.toString(i, 16) + " ");
            }
            count++;
            // A line break follows every 16th byte; for 20 bytes the first line holds 16 and the
            // second 4.
            if (count % 16 == 0) {
                System.out.print("\n");
            }
        }

        // Closes a partial last line: for 20 bytes, 20 % 16 = 4 adds it, while 32 bytes already
        // ended on a break and an empty array prints no byte lines.
        if (bs.length % 16 != 0) {
            System.out.print("\n");
        }
        System.out.println("----------------------------------------------------------");
    }

    public static void saveBinary(String savePath, byte[] bs) {
        if (!isSave) {
            return;
        }
        now.setTime(System.currentTimeMillis());
        String sTime = sdf.format(now);
        System.out.println("---------------NetSign(" + sTime + ")----------------");
        System.out.println("Binary stream saved to file:" + savePath);
        FileOutputStream fos = null;
        try {
            // Creates or overwrites the file with the whole array; an open or write failure is
            // logged rather than thrown, and a failure on close is ignored.
            fos = new FileOutputStream(savePath);
            fos.write(bs);
            fos.flush();
        } catch (Exception e) {
            logException(e);
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (Exception e) {
                }
            }
        }
        System.out.println("----------------------------------------------------------");
    }

    /**
     * Same block as logString, but printed whatever isDebug says.
     */
    public static void logStringForce(String s) {
        now.setTime(System.currentTimeMillis());
        String sTime = sdf.format(now);
        StringBuffer sb = new StringBuffer("---------------NetSign(");
        sb.append(sTime).append(")----------------\n");
        sb.append(getCodeLine());
        sb.append(s).append("\n");
        sb.append("----------------------------------------------------------\n");
        System.out.print(sb.toString());
    }

    public static void logString(String s) {
        if (!isDebug) {
            return;
        }
        now.setTime(System.currentTimeMillis());
        String sTime = sdf.format(now);
        // The block is built whole and printed with one call.
        StringBuffer sb = new StringBuffer("---------------NetSign(");
        sb.append(sTime).append(")----------------\n");
        sb.append(getCodeLine());
        sb.append(s).append("\n");
        sb.append("----------------------------------------------------------\n");
        System.out.print(sb.toString());
    }

    /**
     * Output code information of the first caller outside this logger.
     */
    private static String getCodeLine() {
        StackTraceElement[] stack = Thread.currentThread().getStackTrace();
        StackTraceElement pareStack = null;
        // Index 0 is skipped, and the loop stops at the first frame whose class name does not
        // contain this class's name, so nested logger classes also count as logger frames.
        for (int i = 1; i < stack.length; i++) {
            pareStack = stack[i];
            if (pareStack.getClassName().indexOf(ConsoleLogger.class.getName()) < 0) {
                break;
            }
        }
        StringBuffer sb = new StringBuffer();
        sb.append(pareStack.getClassName())
                .append(".")
                .append(pareStack.getMethodName())
                .append("(" + pareStack.getFileName())
                .append(":")
                .append(pareStack.getLineNumber() + ")")
                .append("\n");
        return sb.toString();
    }
}
