/*
 * Hides the system navigation bar for an Android Activity or Dialog. The public entry point checks
 * the object's runtime type and hands it to a private overload, and any other type is only logged.
 * The Activity path sets flags on both the window's layout params and its decor view. The Dialog
 * path sets the hide flag once, then reapplies a fuller immersive set from a listener each time
 * visibility changes.
 */
package cn.calmebex.yoyolib.utils;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.vallaria.yoyobase.log.SLogUtils;

public class NavigationBarUtils {
    /**
     * 隐藏虚拟按键
     */
    public static void hideNavigationBar(Object obj) {
        if (obj == null) {
            return;
        }
        // Any exception from either path is caught and printed, so callers never see a failure.
        try {
            if (obj instanceof Dialog) {
                hideNavigationBar((Dialog) obj);
            } else if (obj instanceof Activity) {
                hideNavigationBar((Activity) obj);
            } else {
                SLogUtils.e("隐藏底部底部导航栏 == " + obj.getClass().getCanonicalName());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private static void hideNavigationBar(Activity activity) {
        Window window = activity.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        int uiFlags = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE;

        // Assigns rather than ORs, so any systemUiVisibility bits already in the params are
        // replaced.
        params.systemUiVisibility = uiFlags;
        window.setAttributes(params);

        int uiOptions =
                  View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        activity.getWindow().getDecorView().setSystemUiVisibility(uiOptions);
    }

    private static void hideNavigationBar(final Dialog mDialog) {
        if (mDialog == null) {
            SLogUtils.i("mDialog == null ");
            return;
        }
        Window window = mDialog.getWindow();
        if (window == null) {
            SLogUtils.i("window == null ");
            return;
        }
        View decorView = window.getDecorView();
        // Only the hide flag is set at first; the sticky immersive and layout flags are added only
        // once the listener fires.
        int uiOptions = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
        decorView.setSystemUiVisibility(uiOptions);
        decorView.setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
            @Override
            public void onSystemUiVisibilityChange(int visibility) {
                int uiOptions = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                        | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_FULLSCREEN;
                // Reads the window again through the dialog instead of reusing the checked window
                // variable, and applies the flags whatever visibility value arrives.
                mDialog.getWindow().getDecorView().setSystemUiVisibility(uiOptions);
            }
        });
    }
}
