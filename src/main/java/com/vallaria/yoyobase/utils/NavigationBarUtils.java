/*
 * Hides the navigation and status bars for an Activity or a Dialog, picked at runtime from the
 * object's type. Any other object, including null, is ignored. The Activity path sets
 * immersive-sticky flags once. The Dialog path sets only the hide-navigation flag at first, then
 * applies the full immersive set each time the system UI visibility changes.
 */
package com.vallaria.yoyobase.utils;

import android.app.Activity;
import android.app.Dialog;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public class NavigationBarUtils {


    public static void hideNavigationBar(Object o){

        if (o instanceof Dialog){
            hideNavigationBar((Dialog)o);
        }else if (o instanceof Activity){
            hideNavigationBar((Activity)o);
        }



    }


    /**
     * Flags go both on the window attributes and on the decor view. The decor view's flags add the
     * layout flags so content is laid out as if the bars were absent.
     */
    private static void hideNavigationBar(Activity activity){
        Window window = activity.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.systemUiVisibility = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE;
        window.setAttributes(params);
        activity.getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        // hide nav bar
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        // hide status bar
                        | View.SYSTEM_UI_FLAG_FULLSCREEN

                        | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }


    /**
     * A null dialog or window is logged under "yoyo" and skipped, so no listener is installed.
     */
    private static void hideNavigationBar(final Dialog mDialog){
        if (mDialog == null){
            Log.e("yoyo","mDialog == null ");
            return;
        }

        if (mDialog.getWindow() == null){
            Log.e("yoyo","window == null ");
            return;
        }

        final View mDecorView = mDialog.getWindow().getDecorView();
        mDecorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        // Reapplying flags on every visibility change hides the bars again whenever the system
        // shows them, e.g. after a touch.
        mDecorView.setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
            @Override
            public void onSystemUiVisibilityChange(int visibility) {
                mDialog.getWindow().getDecorView().setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                                // hide nav bar
                                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                                // hide status bar
                                | View.SYSTEM_UI_FLAG_FULLSCREEN

                                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                );
            }



        });
    }



}
