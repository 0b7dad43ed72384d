package cn.calmebex.yoyolib.utils;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

/**
 * Screen density for the SDK's screens: laid out for a fixed design width, so they look the same on every
 * scale display.
 */
public class MetricsDisplayUtil {
    private static final float DESIGN_WIDTH_DP = 1280f;
    private static float systemDensity;
    private static float systemScaledDensity;

    public static void initMetricsDisplay(Context context) {
        DisplayMetrics metrics = context.getApplicationContext().getResources().getDisplayMetrics();
        systemDensity = metrics.density;
        systemScaledDensity = metrics.scaledDensity;
    }

    /**
     * The resources with the design density when custom is on (the system density otherwise); left as they are
     * while the screen is paused.
     */
    public static Resources reloadRes(Resources res, boolean custom, boolean paused) {
        if (paused || systemDensity == 0f) {
            return res;
        }
        DisplayMetrics metrics = res.getDisplayMetrics();
        if (custom) {
            int longSide = Math.max(metrics.widthPixels, metrics.heightPixels);
            float density = longSide / DESIGN_WIDTH_DP;
            metrics.density = density;
            metrics.scaledDensity = density * (systemScaledDensity / systemDensity);
            metrics.densityDpi = (int) (density * DisplayMetrics.DENSITY_DEFAULT);
        } else {
            metrics.density = systemDensity;
            metrics.scaledDensity = systemScaledDensity;
            metrics.densityDpi = (int) (systemDensity * DisplayMetrics.DENSITY_DEFAULT);
        }
        return res;
    }
}
