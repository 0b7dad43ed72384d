/*
 * Uncaught-exception handler that shows a toast, logs the error and restarts the app. init saves
 * the previous default handler and installs this one in its place. For a non-null throwable it
 * waits two seconds and then restarts; the previous handler is used only for a null one.
 */
package com.zaldarel.szpos;

import android.content.Context;
import android.os.Looper;
import android.widget.Toast;

import com.zaldarel.szpos.tool.Utils;
import com.zaldarel.szpos.utils.AppManager;

/**
 * 自定义的异常处理！
 *
 */
public class MyCrashHandler implements Thread.UncaughtExceptionHandler {

    private Context mContext;
    private static final MyCrashHandler ins = new MyCrashHandler();

    public static MyCrashHandler instance() {
        return ins;
    }

    /**
     * 默认的异常处理
     */
    private Thread.UncaughtExceptionHandler mDefaultHandler;

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {

        // handleException returns false only for null, so the restart branch also runs for a null
        // throwable when no previous handler exists.
        if (!handleException(ex) && null != mDefaultHandler) {
            mDefaultHandler.uncaughtException(thread, ex);
        } else {
            try {
                // The pause gives the toast thread time to show its message before the restart.
                Thread.sleep(2000);
            } catch (Exception e) {
            }

            AppManager.getAppManager().AppRestart(Utils.getContext());
        }

    }

    public void init(Context context) {
        mContext = context;
        mDefaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    /**
     * 自定义异常处理
     */
    private boolean handleException(Throwable ex) {
        if (ex == null)
            return false;
        new Thread() {
            @Override
            public void run() {
                super.run();
                // A toast needs a looper on its thread, and loop keeps this thread running so the
                // toast can be shown.
                Looper.prepare();
                Toast.makeText(mContext, "程序异常，可以重启", Toast.LENGTH_SHORT).show();
                Looper.loop();
            }
        }.start();

        BaseApp.getInstance().getLogger().error("捕获到未处理的异常", ex);

        return true;
    }

}
