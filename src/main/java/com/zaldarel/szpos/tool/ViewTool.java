/*
 * View helpers. disableShowSoftInput keeps an EditText usable with a visible cursor while stopping
 * the soft keyboard from opening on focus. clickView turns a view's clicks into an Observable with
 * throttleFirst: it passes the first click and drops any further clicks within the window, 1000 ms
 * by default or the given number of milliseconds.
 */
package com.zaldarel.szpos.tool;

import android.content.Context;
import android.os.IBinder;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.jakewharton.rxbinding4.view.RxView;

import io.reactivex.rxjava3.core.Observable;

import java.lang.reflect.Method;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;

public class ViewTool {
    private static final String TAG = "ViewTool";

    /**
     * 禁止EditText弹出软件盘，光标依然可见
     */
    public static void disableShowSoftInput(EditText editText) {
        // Hides any keyboard already open for this window, since the reflective calls below only
        // affect showing it on later focus.
        InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        IBinder windowToken = editText.getWindowToken();
        imm.hideSoftInputFromWindow(windowToken, 0);
        try {
            // Tries two method names reflectively, each in its own try block, so a missing one
            // does not stop the other. Failures are ignored, and getMethod finds public methods
            // only.
            Method setShowSoftInputOnFocus = EditText.class.getMethod("setShowSoftInputOnFocus", boolean.class);
            setShowSoftInputOnFocus.setAccessible(true);
            setShowSoftInputOnFocus.invoke(editText, false);
        } catch (Exception e) {
        }

        try {
            Method setSoftInputShownOnFocus = EditText.class.getMethod("setSoftInputShownOnFocus", boolean.class);
            setSoftInputShownOnFocus.setAccessible(true);
            setSoftInputShownOnFocus.invoke(editText, false);
        } catch (Exception e) {
        }
    }

    /**
     * 控制点击事件消抖 默认时间1000
     */
    public static Observable<Unit> clickView(View view) {
        // 获取view的点击事件
        return RxView.clicks(view)
                // 两次点击按钮之间的点击间隔不能少于1000毫秒
                .throttleFirst(1000, TimeUnit.MILLISECONDS);
    }

    /**
     * 控制点击事件消抖
     */
    public static Observable<Unit> clickView(View view, long milliseconds) {
        // 获取view的点击事件
        return RxView.clicks(view)
                // 两次点击按钮之间的点击间隔不能少于milliseconds毫秒
                .throttleFirst(milliseconds, TimeUnit.MILLISECONDS);
    }
}
