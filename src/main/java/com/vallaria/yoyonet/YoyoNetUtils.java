/*
 * Holds the application Context and the NetCallback for the network layer, set once through init.
 * The download code reads netCallback for its storage path. getContext returns the stored context,
 * or finds the current Application by reflection (AppGlobals, then ActivityThread), caches it, and
 * throws NullPointerException if neither lookup yields one.
 */
package com.vallaria.yoyonet;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;

@SuppressLint("StaticFieldLeak")
public final class YoyoNetUtils {
    private static Context context;
    public static NetCallback netCallback;
    private YoyoNetUtils() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    /**
     * Keeps getApplicationContext() rather than the argument, so an Activity passed here is not
     * held.
     */
    public static void init(Context context,NetCallback netCallback) {
        YoyoNetUtils.context = context.getApplicationContext();
        YoyoNetUtils.netCallback = netCallback;
    }

    /**
     * Return the context of Application object.
     *
     * @return the context of Application object
     */
    public static Context getContext() {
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
