/*
 * Passes each debug message unchanged to SLogUtils.d.
 */
package cn.calmebex.yoyolib.utils;

import com.vallaria.yoyobase.log.SLogUtils;

public class YoyoLogUtils {
    public static void d(String message) {
        SLogUtils.d(message);
    }
}
