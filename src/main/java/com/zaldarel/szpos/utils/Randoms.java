/*
 * Builds numeric sequence strings that start with a 15-digit yyMMddHHmmssSSS timestamp. The
 * timestamp is followed either by random digits up to a requested length, or by the app's org code
 * and POS number. Each call makes its own SimpleDateFormat instead of sharing that non-thread-safe
 * class.
 */
package com.zaldarel.szpos.utils;

import com.zaldarel.szpos.AppLife;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.ThreadLocalRandom;

public class Randoms {

    private static final char[] NUM_CHAR_ARRAY = "0123456789".toCharArray();

    public static String getRandomSequence() {
        return Randoms.getRandomSequence(20);
    }

    public static synchronized String getRandomSequence(int length) {
        // Lengths under 15 are raised to 15, which gives the bare timestamp; the default of 20
        // adds 5 random digits.
        if (length < 15) {
            length = 15;
        }
        SimpleDateFormat sdf = new SimpleDateFormat("yyMMddHHmmssSSS",
                Locale.CHINA);
        return StringJoiner.on("").join(sdf.format(new Date())).join(getRandomNum(length - 15)).toString();
    }

    /**
     * @param number 随机数个数
     * @return 产生的随机数
     */
    public static String getRandomNum(int number) {
        int charLen = NUM_CHAR_ARRAY.length;
        StringBuilder time = new StringBuilder();
        // Each digit is drawn uniformly from 0 to 9; a count of zero or less returns an empty
        // string.
        for (int i = 0; i < number; i++) {
            int index = ThreadLocalRandom.current().nextInt(charLen);
            time.append(NUM_CHAR_ARRAY[index]);
        }
        return time.toString();
    }

    public static synchronized String getRequestSequence() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyMMddHHmmssSSS",
                Locale.CHINA);
        return StringJoiner.on("").join(sdf.format(new Date())).join(AppLife.getInstance().getOrgCode())
                .join(AppLife.getInstance().getPosNo()).toString();
    }
}
