/*
 * Reads device facts: a serial number found through three fallbacks, whether drawing over other
 * apps is allowed, and a root check that looks for an su binary. The methods are independent
 * static calls and share no state.
 */
package com.zaldarel.szpos.tool;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import java.io.File;
import java.lang.reflect.Method;

/**
 * 设备信息：序列号、悬浮窗权限、是否 root
 */
public class DeviceUtils {

    private static final String UNKNOWN = "unknown";

    /**
     * 设备序列号：先取系统接口（需电话权限），再取 ro.serialno，最后取 Build.SERIAL
     */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getSerialNo() {
        String serial = null;
        try {
            // Build.getSerial exists only from API 26 and throws SecurityException without the
            // phone-state permission; the catch turns either case into the next fallback.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                serial = Build.getSerial();
            }
        } catch (Exception ignored) {
        }
        if (isUnknown(serial)) {
            try {
                // SystemProperties is not in the public SDK, so it is reached by reflection; any
                // failure leaves serial unchanged for the final Build.SERIAL fallback.
                Class<?> c = Class.forName("android.os.SystemProperties");
                Method get = c.getMethod("get", String.class);
                serial = (String) get.invoke(c, "ro.serialno");
            } catch (Exception ignored) {
            }
        }
        if (isUnknown(serial)) {
            serial = Build.SERIAL;
        }
        return serial;
    }

    private static boolean isUnknown(String serial) {
        return TextUtils.isEmpty(serial) || UNKNOWN.equalsIgnoreCase(serial);
    }

    /**
     * 是否有悬浮窗（显示在其他应用上层）权限，6.0 以下默认有
     */
    public static boolean checkFloatPermission(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return Settings.canDrawOverlays(context);
        }
        return true;
    }

    /**
     * 系统可执行目录中有 su 即视为已 root
     */
    public static boolean isDeviceRooted() {
        // Only the existence of the file is checked, not whether it is executable, and the first
        // hit returns true.
        String[] locations = {"/system/bin/", "/system/xbin/", "/sbin/", "/system/sd/xbin/",
                "/system/bin/failsafe/", "/data/local/xbin/", "/data/local/bin/", "/data/local/", "/system/sbin/"};
        for (String location : locations) {
            if (new File(location + "su").exists()) {
                return true;
            }
        }
        return false;
    }
}
