/*
 * Keeps a process-wide application Context and a DataCallback for the data layer. Calling init
 * stores the application context, not the passed-in one. If init was never called, getContext
 * falls back to reflection to find the current Application and caches the result.
 */
package com.vallaria.yoyodata;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;

/**
 * <pre>
 *     desc  : 数据层工具类
 * </pre>
 */
@SuppressLint("StaticFieldLeak")
public final class YoyoDataUtils {
    private static Context context;
    public static DataCallback netCallback;
    private YoyoDataUtils() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }


    //初始化 仅仅获取context
    public static void init(Context context) {
        YoyoDataUtils.context = context.getApplicationContext();
    }
    /**
     * Unlike the one-argument init, this overload also replaces netCallback.
     */
    public static void init(Context context,DataCallback netCallback) {
        YoyoDataUtils.context = context.getApplicationContext();
        YoyoDataUtils.netCallback = netCallback;
    }

    /**
     * Return the context of Application object.
     *
     * @return the context of Application object
     */
    public static Context getContext() {
        // The first lookup uses AppGlobals. A null result throws inside the try, so the catch runs
        // and tries ActivityThread instead. The finally block caches whatever was found, even
        // null, and a null result then ends in a NullPointerException.
        if (context != null) return context;
        Application app = null;
        try {
            app = (Application) Class.forName("android.app.AppGlobals")
                    .getMethod("getInitialApplication").invoke(null);
            if (app == null) {
                throw new IllegalStateException("Static initialization of Applications must be on main thread.");
            }
        } catch (final Exception e) {
            try {
                app = (Application) Class.forName("android.app.ActivityThread")
                        .getMethod("currentApplication").invoke(null);
            } catch (final Exception ex) {
                ex.printStackTrace();
            }
        } finally {
            context = app;
        }
        if (context != null) return context;
        throw new NullPointerException("should be initialized in application");
    }

}
