/*
 * Turns throwables into text and searches their cause chains. Checked exceptions are wrapped in a
 * RuntimeException, and runtime ones are returned as they are. The full-text method uses the
 * standard stack print. The limited one writes through a small wrapper: the top throwable's first
 * 100 frames, then one "Caused by:" line per nested cause with no frames, stopping at any cause
 * already printed. Both return the message if the output is empty, or a prefixed message if
 * printing throws.
 */
package com.zaldarel.szpos.services.paysvc.allpay.trdpay.sdk.jsnx.sdk.util;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Set;

public class ExceptionUtil
{
    private static final String CAUSE_CAPTION = "Caused by: ";
    private static final String LINE = "\n";
    /**
     * This cap applies only to the top throwable, because nested causes print no frames at all.
     */
    private static final int MAIN_MAX_LINE = 100;
    private static final StackTraceElement[] UNASSIGNED_STACK = new StackTraceElement[0];

    public static RuntimeException unchecked(Throwable t)
    {
        if (t instanceof RuntimeException) {
            return (RuntimeException)t;
        }
        return new RuntimeException(t);
    }

    public static String getStackTraceAsString(Throwable t)
    {
        try {
            StringWriter sw = new StringWriter();
            PrintWriter pw = new PrintWriter(sw);
            t.printStackTrace(pw);
            String s = sw.toString();
            if ((s != null) && (s.length() != 0)) return s;
            return t.getMessage();
        } catch (Exception e) {
            return "StackTraceAsString error:" + t.getMessage();
        }
    }

    /**
     * The search starts at e's cause, so e itself is never matched. It returns true at the first
     * cause that is an instance of any of the given classes.
     */
    public static boolean isCausedBy(Exception e, Class<? extends Exception>... classes) { Throwable t = e.getCause();
        while (t != null) {
            for (Class c : classes) {
                if (c.isInstance(t)) {
                    return true;
                }
            }
            t = t.getCause();
        }
        return false; }

    public static String getStackTraceAsStringLimit(Throwable t)
    {
        try {
            StringWriter sw = new StringWriter();
            printStackTrace(new WrappedPrintWriter(new PrintWriter(sw)), t);
            String s = sw.toString();
            if ((s != null) && (s.length() != 0)) return s;
            return t.getMessage();
        } catch (Exception e) {
            return "StackTraceAsStringLimit error:" + t.getMessage();
        }
    }

    private static void printStackTrace(WrappedPrintWriter s, Throwable e)
    {
        // The set compares by identity, so a chain that loops back to an object already printed is
        // cut off there.
        Set dejaVu = Collections.newSetFromMap(new IdentityHashMap());

        dejaVu.add(e);
        synchronized (s.lock()) {
            s.println(e);

            StackTraceElement[] trace = getOurStackTrace(e);
            int i = 0;

            for (StackTraceElement traceElement : trace) {
                // With 101 frames, i reaches 101 on the last one and the loop breaks, so the note
                // reports 1 more. With exactly 100 frames, i stays at 100 and no note is printed.
                if (++i > MAIN_MAX_LINE) {
                    break;
                }
                s.println("\tat " + traceElement);
            }

            if (i > MAIN_MAX_LINE) {
                s.println("\t... " + (trace.length - MAIN_MAX_LINE) + " main more");
            }

            Throwable ourCause = e.getCause();
            if (ourCause != null)
                printEnclosedStackTrace(s, CAUSE_CAPTION, "", dejaVu, ourCause);
        }
    }

    private static void printEnclosedStackTrace(WrappedPrintWriter s, String caption, String prefix, Set<Throwable> dejaVu, Throwable cause)
    {
        // A cause seen before prints a marker instead of recursing, which ends the recursion on a
        // cyclic chain.
        if (dejaVu.contains(cause)) {
            s.println("\t[CIRCULAR REFERENCE:" + cause + "]");
        } else {
            dejaVu.add(cause);
            s.println(prefix + caption + cause);

            Throwable ourCause = cause.getCause();
            if (ourCause != null)
                printEnclosedStackTrace(s, CAUSE_CAPTION, prefix, dejaVu, ourCause);
        }
    }

    private static synchronized StackTraceElement[] getOurStackTrace(Throwable e)
    {
        // A null throwable yields the shared empty array, so the frame loop prints nothing.
        return e == null ? UNASSIGNED_STACK : e.getStackTrace();
    }

    private static class WrappedPrintWriter
    {
        private final PrintWriter printWriter;

        WrappedPrintWriter(PrintWriter printWriter)
        {
            this.printWriter = printWriter;
        }

        /**
         * The lock is the underlying writer, so the whole trace is written as one block with
         * respect to other code that synchronizes on that writer.
         */
        Object lock() {
            return this.printWriter;
        }

        void println(Object o) {
            // Each line always ends with "\n" rather than the platform line separator.
            this.printWriter.print(o + "\n");
        }
    }
}
