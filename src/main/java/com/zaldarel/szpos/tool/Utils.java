/*
 * Keeps the application, its context and one activity in static fields for code that has no
 * Context of its own. init must run before getContext, and setBaseActivity must run before
 * getBaseActivity, or those getters throw NullPointerException.
 */
package com.zaldarel.szpos.tool;

import android.app.Application;
import android.content.Context;

import com.trello.rxlifecycle4.components.support.RxAppCompatActivity;

public class Utils {
    private static Context context;
    /**
     * Unlike getContext, getMyApplication returns null instead of throwing when nothing has been
     * set.
     */
    public static Application myApplication;

    public static Application getMyApplication() {
        return myApplication;
    }

    public static void setMyApplication(Application myApplication) {
        Utils.myApplication = myApplication;
    }

    private static RxAppCompatActivity baseActivity;

    /**
     * 初始化，保存ApplicationContext
     */
    public static void init(Application application) {
        context = application.getApplicationContext();
        setMyApplication(application);
    }

    public static void setBaseActivity(RxAppCompatActivity baseActivity1) {
        baseActivity = baseActivity1;
    }

    /**
     * ApplicationContext
     */
    public static Context getContext() {
        if (context != null) {
            return context;
        }
        throw new NullPointerException("should be initialized in application");
    }

    /**
     * RxAppCompatActivity
     */
    public static RxAppCompatActivity getBaseActivity() {
        if (baseActivity != null) {
            return baseActivity;
        }
        throw new NullPointerException("should be initialized in Activity");
    }
}
