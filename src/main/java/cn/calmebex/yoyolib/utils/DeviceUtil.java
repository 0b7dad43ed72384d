/*
 * Reports device facts through Android APIs: getSerialId reads the secure Android id through
 * App.INSTANCE's content resolver, so App.INSTANCE must be set before the first call, and
 * getSystem prefixes the OS release.
 */
package cn.calmebex.yoyolib.utils;

import android.annotation.SuppressLint;
import android.os.Build;
import android.provider.Settings;

import com.vallaria.yoyobase.App;

public class DeviceUtil {
    /**
     * The device's Android id, or its model when there is none.
     */
    @SuppressLint("HardwareIds")
    public static String getSerialId() {
        String id = Settings.Secure.getString(App.INSTANCE.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null || id.isEmpty() ? Build.MODEL : id;
    }

    public static String getSystem() {
        return "Android " + Build.VERSION.RELEASE;
    }
}
