// Stand-in for me.jessyan.autosize.AutoSizeConfig (AndroidAutoSize, not served). Screen adaptation:
// when an activity is created, its display metrics (and the application's) are rescaled so that the
// screen width (or height, when not based on width) equals the design size in dp read from the
// manifest meta-data "design_width_in_dp" / "design_height_in_dp". Activities implementing
// CancelAdapt keep the system metrics. Started by InitProvider, as the library does.
package me.jessyan.autosize;

import android.app.Activity;
import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;

import me.jessyan.autosize.internal.CancelAdapt;

/**
 * Rescales the activity's and the application's density on each activity creation and start, from
 * the system metrics captured once in init. An activity marked CancelAdapt, or a missing design
 * size, gets those captured system values back instead, so the application's metrics follow
 * whichever activity was adapted last. For example, 1080 px wide with a design width of 360 gives
 * density 3.0, densityDpi 480, and scaledDensity 3.0 times the system font ratio.
 */
public final class AutoSizeConfig {

    private static final String TAG = "AutoSize";
    private static final String KEY_DESIGN_WIDTH = "design_width_in_dp";
    private static final String KEY_DESIGN_HEIGHT = "design_height_in_dp";

    private static volatile AutoSizeConfig sInstance;

    private Application application;
    private boolean baseOnWidth = true;
    private boolean customFragment;
    private int designWidthInDp;
    private int designHeightInDp;
    private float initDensity = -1;
    private int initDensityDpi;
    private float initScaledDensity;

    public static AutoSizeConfig getInstance() {
        if (sInstance == null) {
            synchronized (AutoSizeConfig.class) {
                if (sInstance == null) {
                    sInstance = new AutoSizeConfig();
                }
            }
        }
        return sInstance;
    }

    private AutoSizeConfig() {
    }

    /**
     * Reads the design size and the system metrics, and adapts every activity created from now on.
     */
    AutoSizeConfig init(Application application) {
        this.application = application;
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        initDensity = dm.density;
        initDensityDpi = dm.densityDpi;
        initScaledDensity = dm.scaledDensity;
        try {
            ApplicationInfo info = application.getPackageManager()
                    .getApplicationInfo(application.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null) {
                designWidthInDp = info.metaData.getInt(KEY_DESIGN_WIDTH, 0);
                designHeightInDp = info.metaData.getInt(KEY_DESIGN_HEIGHT, 0);
            }
        } catch (PackageManager.NameNotFoundException e) {
            Log.w(TAG, "no application info", e);
        }
        if (designWidthInDp <= 0 && designHeightInDp <= 0) {
            Log.w(TAG, "no " + KEY_DESIGN_WIDTH + " / " + KEY_DESIGN_HEIGHT + " meta-data: sizes are not adapted");
        }
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                adapt(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
                adapt(activity);
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
        return this;
    }

    public AutoSizeConfig setBaseOnWidth(boolean baseOnWidth) {
        this.baseOnWidth = baseOnWidth;
        return this;
    }

    /**
     * Fragments share their activity's metrics; no fragment of the app asks for its own size, so
     * the flag is only kept.
     */
    public AutoSizeConfig setCustomFragment(boolean customFragment) {
        this.customFragment = customFragment;
        return this;
    }

    private void adapt(Activity activity) {
        if (application == null || initDensity <= 0) {
            return;
        }
        float density = initDensity;
        int densityDpi = initDensityDpi;
        float scaledDensity = initScaledDensity;
        if (!(activity instanceof CancelAdapt)) {
            int designDp = baseOnWidth ? designWidthInDp : designHeightInDp;
            if (designDp > 0) {
                DisplayMetrics screen = Resources.getSystem().getDisplayMetrics();
                int screenPx = baseOnWidth ? screen.widthPixels : screen.heightPixels;
                density = screenPx * 1.0f / designDp;
                densityDpi = (int) (density * DisplayMetrics.DENSITY_DEFAULT);
                scaledDensity = density * (initScaledDensity / initDensity);
            }
        }
        apply(activity.getResources().getDisplayMetrics(), density, densityDpi, scaledDensity);
        apply(application.getResources().getDisplayMetrics(), density, densityDpi, scaledDensity);
    }

    private static void apply(DisplayMetrics dm, float density, int densityDpi, float scaledDensity) {
        dm.density = density;
        dm.densityDpi = densityDpi;
        dm.scaledDensity = scaledDensity;
    }
}
