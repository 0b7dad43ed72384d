/*
 * Static logging helpers that write framed, timestamped blocks to standard output and can dump
 * byte arrays to files. Three public flags gate the output: isDebug controls the binary, string,
 * array and map dumps; isPrintST adds stack traces to exception logs; isSave enables the two file
 * writers. The exception logs and logStringForce print whatever isDebug is set to. Each call sets
 * one shared Date to the current time and formats it with one shared pattern, year-month-day
 * hours:minutes:seconds.
 */
package cn.com.brivotia.netsign.der.util;

import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.Map;

public class ConsoleLogger
{
    public static boolean isDebug;
    public static boolean isPrintST;
    public static boolean isSave;
    /**
     * This field is private and never assigned, so it keeps the default 0. logString(String, int)
     * compares its row argument against it.
     */
    private static int projectID;
    /**
     * Shared by every method. Each call sets its time before formatting, so the stamp records the
     * moment of that call.
     */
    private static Date now;
    private static SimpleDateFormat format;
    
    /**
     * Prints the key line before the exception's toString. It ignores isDebug and always prints,
     * and adds the stack trace only when isPrintST is set.
     */
    public static void logException(final Throwable caught, final String key) {
        ConsoleLogger.now.setTime(System.currentTimeMillis());
        final String time = ConsoleLogger.format.format(ConsoleLogger.now);
        System.out.println(new StringBuffer().append("---------------NetSign(").append(time).append(")----------------").toString());
        System.out.println(key);
        System.out.println(new StringBuffer().append("An exception catched: ").append(caught.toString()).toString());
        if (ConsoleLogger.isPrintST) {
            System.out.println("Full stacktrace as below:");
            // The trace goes to System.out, the same stream as the frame lines, so it appears
            // between the header and footer. The flush pushes it out before the footer.
            caught.printStackTrace(System.out);
            System.out.flush();
        }
        System.out.println("-----------------------------------------------------------");
    }
    
    /**
     * Same as the keyed version, without the key line.
     */
    public static void logException(final Throwable caught) {
        ConsoleLogger.now.setTime(System.currentTimeMillis());
        final String time = ConsoleLogger.format.format(ConsoleLogger.now);
        System.out.println(new StringBuffer().append("---------------NetSign(").append(time).append(")----------------").toString());
        System.out.println(new StringBuffer().append("An Exception catched:").append(caught.toString()).toString());
        if (ConsoleLogger.isPrintST) {
            System.out.println("Full stacktrace as below:");
            caught.printStackTrace(System.out);
            System.out.flush();
        }
        System.out.println("----------------------------------------------------------");
    }
    
    /**
     * Hex dump in which each byte becomes two lowercase hex digits and a space, with a line break
     * after every 16 bytes. For example, bytes 0x05 and 0xA0 print as "05 a0 ".
     */
    public static void logBinary(final String key, final byte[] data) {
        if (!ConsoleLogger.isDebug) {
            return;
        }
        ConsoleLogger.now.setTime(System.currentTimeMillis());
        final String time = ConsoleLogger.format.format(ConsoleLogger.now);
        System.out.println(new StringBuffer().append("---------------NetSign(").append(time).append(")----------------").toString());
        if (data != null) {
            System.out.println(new StringBuffer().append(key).append("(").append(data.length).append("):").toString());
            for (int i = 0, i2 = data.length; i < i2; ++i) {
                // Masking with 0xFF turns a negative byte such as -96 into 160, which prints as
                // a0. Values under 16 get a leading zero so every byte takes two digits.
                final int k = data[i] & 0xFF;
                if (k < 16) {
                    System.out.print(new StringBuffer().append("0").append(Integer.toString(k, 16)).append(" ").toString());
                }
                else {
                    System.out.print(new StringBuffer().append(Integer.toString(k, 16)).append(" ").toString());
                }
                if ((i + 1) % 16 == 0) {
                    System.out.print("\n");
                }
            }
            // Ends the last row. When the length is a multiple of 16, this adds an empty line
            // after that row's own break.
            System.out.print("\n");
        }
        else {
            // A null array is shown with length 0 and the text null.
            System.out.println(new StringBuffer().append(key).append("(0):\nnull\n").toString());
        }
        System.out.println("----------------------------------------------------------");
    }
    
    /**
     * Writes data to the file fn only when isSave is set, replacing any existing file. Errors are
     * reported through logException and are not rethrown.
     */
    public static void saveBinary(final String fn, final byte[] data) {
        if (ConsoleLogger.isSave) {
            ConsoleLogger.now.setTime(System.currentTimeMillis());
            final String time = ConsoleLogger.format.format(ConsoleLogger.now);
            System.out.println(new StringBuffer().append("---------------NetSign(").append(time).append(")----------------").toString());
            System.out.println(new StringBuffer().append("Binary stream saved to file:").append(fn).toString());
            FileOutputStream fout = null;
            try {
                fout = new FileOutputStream(fn);
                fout.write(data);
                fout.flush();
            }
            catch (final Exception ee) {
                logException(ee);
            }
            finally {
                // Closing in finally releases the file even after a failed write. Errors from
                // close are ignored.
                if (fout != null) {
                    try {
                        fout.close();
                    }
                    catch (final Exception ex) {}
                }
            }
            System.out.println("----------------------------------------------------------");
        }
    }
    
    /**
     * Writes one header byte, then the _head bytes, then _data into a single file. For example,
     * _headByte 0x30 and _head {0x82, 0x01, 0x00} give a file starting 30 82 01 00, followed by
     * _data.
     */
    public static void saveReaded(final String fn, final byte[] _data, final byte[] _head, final byte _headByte) {
        if (ConsoleLogger.isSave) {
            ConsoleLogger.now.setTime(System.currentTimeMillis());
            final String time = ConsoleLogger.format.format(ConsoleLogger.now);
            System.out.println(new StringBuffer().append("---------------NetSign(").append(time).append(")----------------").toString());
            System.out.println(new StringBuffer().append("Binary readed stream saved to file:").append(fn).toString());
            FileOutputStream fout = null;
            try {
                fout = new FileOutputStream(fn);
                // Puts the header byte and _head into one array so they go out in a single write
                // before _data.
                final byte[] data = new byte[_head.length + 1];
                data[0] = _headByte;
                System.arraycopy(_head, 0, data, 1, _head.length);
                fout.write(data);
                fout.write(_data);
                fout.flush();
            }
            catch (final Exception ee) {
                logException(ee);
            }
            finally {
                if (fout != null) {
                    try {
                        fout.close();
                    }
                    catch (final Exception ex) {}
                }
            }
            System.out.println("----------------------------------------------------------");
        }
    }
    
    /**
     * Prints regardless of isDebug. The whole block is built in one buffer and printed with a
     * single print call.
     */
    public static void logStringForce(final String data) {
        ConsoleLogger.now.setTime(System.currentTimeMillis());
        final String time = ConsoleLogger.format.format(ConsoleLogger.now);
        final StringBuffer printLine = new StringBuffer();
        printLine.append("---------------NetSign(").append(time).append(")----------------\n");
        printLine.append(data).append("\n----------------------------------------------------------\n");
        System.out.print(printLine.toString());
    }
    
    /**
     * Converts the bytes to text with the platform default charset.
     */
    public static void logString(final byte[] data) {
        if (!ConsoleLogger.isDebug) {
            return;
        }
        ConsoleLogger.now.setTime(System.currentTimeMillis());
        final String time = ConsoleLogger.format.format(ConsoleLogger.now);
        final StringBuffer printLine = new StringBuffer();
        printLine.append("---------------NetSign(").append(time).append(")----------------\n");
        printLine.append(new String(data)).append("\n----------------------------------------------------------\n");
        System.out.print(printLine.toString());
    }
    
    public static void logString(final String data) {
        if (!ConsoleLogger.isDebug) {
            return;
        }
        ConsoleLogger.now.setTime(System.currentTimeMillis());
        final String time = ConsoleLogger.format.format(ConsoleLogger.now);
        final StringBuffer printLine = new StringBuffer();
        printLine.append("---------------NetSign(").append(time).append(")----------------\n");
        printLine.append(data).append("\n----------------------------------------------------------\n");
        System.out.print(printLine.toString());
    }
    
    public static void logString(final String data, final int row) {
        if (!ConsoleLogger.isDebug) {
            return;
        }
        // Prints only when row equals projectID or projectID is negative. With projectID at 0,
        // only row 0 prints.
        if (row == ConsoleLogger.projectID || ConsoleLogger.projectID < 0) {
            ConsoleLogger.now.setTime(System.currentTimeMillis());
            final String time = ConsoleLogger.format.format(ConsoleLogger.now);
            System.out.println(new StringBuffer().append("---------------NetSign(").append(time).append(")----------------").toString());
            System.out.println(data);
            System.out.println("----------------------------------------------------------");
        }
    }
    
    /**
     * Wraps each element's toString in quotes, preceded by a space. For example, {"a", 1} gives [
     * "a" "1"].
     */
    public static void logArray(final Object[] datas) {
        if (!ConsoleLogger.isDebug) {
            return;
        }
        ConsoleLogger.now.setTime(System.currentTimeMillis());
        final String time = ConsoleLogger.format.format(ConsoleLogger.now);
        System.out.println(new StringBuffer().append("---------------NetSign(").append(time).append(")----------------").toString());
        final StringBuffer buf = new StringBuffer();
        buf.append("[");
        // The loop body is empty. The pre-increment in the condition starts i at 0, and the append
        // runs in the update part after each check.
        for (int i = -1, i2 = datas.length; ++i < i2; buf.append(" \"").append(datas[i].toString()).append("\"")) {}
        buf.append("]");
        System.out.println(buf.toString());
        System.out.println("----------------------------------------------------------");
    }
    
    /**
     * Prints each entry as a quoted key=value, in the map's iteration order. For example, {k=v}
     * gives [ "k=v"].
     */
    public static void logMap(final Map datas) {
        if (!ConsoleLogger.isDebug) {
            return;
        }
        ConsoleLogger.now.setTime(System.currentTimeMillis());
        final String time = ConsoleLogger.format.format(ConsoleLogger.now);
        System.out.println(new StringBuffer().append("---------------NetSign(").append(time).append(")----------------").toString());
        final StringBuffer buf = new StringBuffer();
        buf.append("[");
        final Iterator i = datas.keySet().iterator();
        while (i.hasNext()) {
            final Object o = i.next();
            buf.append(" \"").append(o.toString()).append("=").append(datas.get(o).toString()).append("\"");
        }
        buf.append("]");
        System.out.println(buf.toString());
        System.out.println("----------------------------------------------------------");
    }
    
    static {
        // Debug output and stack traces start on and file saving starts off. Callers change this
        // by assigning the public flags.
        ConsoleLogger.isDebug = true;
        ConsoleLogger.isPrintST = true;
        ConsoleLogger.isSave = false;
        ConsoleLogger.now = new Date();
        ConsoleLogger.format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    }
}
