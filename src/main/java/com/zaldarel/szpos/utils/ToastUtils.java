/*
 * Shows short or long toasts using the context from Utils.getContext(). The plain methods must run
 * on a thread with a Looper. The Safe variants post the same call to a main-thread Handler and
 * return before the toast appears.
 */
package com.zaldarel.szpos.utils;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.zaldarel.szpos.tool.Utils;

/**
 * Toast 提示；Safe 结尾的方法可在任意线程调用
 */
public class ToastUtils {

    /**
     * Bound to the main looper when the class loads, so posted work always runs on the UI thread.
     */
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    public static void showShort(CharSequence text) {
        Toast.makeText(Utils.getContext(), text, Toast.LENGTH_SHORT).show();
    }

    public static void showLong(CharSequence text) {
        Toast.makeText(Utils.getContext(), text, Toast.LENGTH_LONG).show();
    }

    public static void showShortSafe(CharSequence text) {
        HANDLER.post(() -> showShort(text));
    }

    public static void showLongSafe(CharSequence text) {
        HANDLER.post(() -> showLong(text));
    }
}
