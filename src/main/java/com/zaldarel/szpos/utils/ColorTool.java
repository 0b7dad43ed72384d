/*
 * Inverts a hex colour string by replacing each hex digit d after the "#" with F minus d, and
 * returns the result in lower case.
 */
package com.zaldarel.szpos.utils;

import android.text.TextUtils;

public class ColorTool {
    public static String reserve(String colorValue) {
        if (TextUtils.isEmpty(colorValue)) {
            return colorValue;
        }

        // The "#" is added first so the loop, which starts at index 1, never tries to parse it.
        if (!colorValue.startsWith("#")) {
            colorValue = "#" + colorValue;// 补全字符串
        }
        StringBuilder sb = new StringBuilder();
        sb.append("#");

        for (int index = 1; index < colorValue.length(); index++) {
            char singleHex = colorValue.charAt(index);
            // A character that is not a hex digit makes parseInt throw NumberFormatException.
            int hexValue = Integer.parseInt(String.valueOf(singleHex), 16);
            // For example, "#1A2B3C" becomes "#e5d4c3"; alpha digits in an eight-digit value are
            // inverted too.
            int subValue = 0xF - hexValue;

            String subHex = Integer.toHexString(subValue);
            sb.append(subHex.toLowerCase());
        }
        return sb.toString();
    }
}
