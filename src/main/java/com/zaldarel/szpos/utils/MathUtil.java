/*
 * Null-tolerant comparisons and formatting for BigDecimal values. The comparison helpers return
 * false whenever either side is null and compare by value through compareTo, so 1.0 and 1.00 count
 * as equal. max and min build on mt, and the toString variants render plain notation with an
 * optional trailing-zero strip.
 */
package com.zaldarel.szpos.utils;

import java.math.BigDecimal;

public class MathUtil {

    public static BigDecimal max(BigDecimal f, BigDecimal s) {
        // With either argument null, the first is returned as is: max(null, 5) gives null, and
        // max(5, null) gives 5.
        if (f == null || s == null) {
            return f;
        }
        // Equal values fall through to s here, while min returns f for them.
        if (mt(f, s)) {
            return f;
        } else {
            return s;
        }
    }

    public static BigDecimal min(BigDecimal f, BigDecimal s) {
        if (f == null || s == null) {
            return f;
        }
        if (mt(f, s)) {
            return s;
        } else {
            return f;
        }
    }

    /**
     * 判断BigDecimal f是否大于BigDecimal s
     *
     * @return 若有参数为空，返回false
     */
    public static boolean mt(BigDecimal f, BigDecimal s) {
        return f != null && s != null && f.compareTo(s) > 0;
    }

    /**
     * 判断BigDecimal f是否小于BigDecimal s
     *
     * @return 若有参数为空，返回false
     */
    public static boolean lt(BigDecimal f, BigDecimal s) {
        return f != null && s != null && f.compareTo(s) < 0;
    }

    /**
     * 判断BigDecimal f是否等于BigDecimal s
     *
     * @return 若有参数为空，返回false
     */
    public static boolean eq(BigDecimal f, BigDecimal s) {
        return f != null && s != null && f.compareTo(s) == 0;
    }

    /**
     * 判断BigDecimal f是否大于等于BigDecimal s
     *
     * @return 若有参数为空，返回false
     */
    public static boolean mtEq(BigDecimal f, BigDecimal s) {
        return f != null && s != null && f.compareTo(s) > -1;
    }

    /**
     * 判断BigDecimal f是否小于等于BigDecimal s
     *
     * @return 若有参数为空，返回false
     */
    public static boolean ltEq(BigDecimal f, BigDecimal s) {
        return f != null && s != null && f.compareTo(s) < 1;
    }

    public static String toString(BigDecimal bd) {
        return toString(bd, false);
    }

    public static String toStringNoZeros(BigDecimal bd) {
        return toString(bd, true);
    }

    public static String toString(BigDecimal bd, boolean rmZero){
        if (bd == null){
            return "";
        }
        if (rmZero) {
            // stripTrailingZeros can yield exponent form (100 becomes 1E+2), so toPlainString
            // turns it back into "100"; 1.500 becomes "1.5".
            return bd.stripTrailingZeros().toPlainString();
        } else {
            return bd.toPlainString();
        }
    }

}
