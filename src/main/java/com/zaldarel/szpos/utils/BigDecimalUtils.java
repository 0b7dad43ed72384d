/*
 * Returns the digit at one place of a number, kept at that place's value, by subtracting two
 * remainders.
 */
package com.zaldarel.szpos.utils;

import java.math.BigDecimal;

/**
 * @Description: (获取指定位上的数字)
 */
public class BigDecimalUtils {
    public static BigDecimal getFixedPositionData(BigDecimal bigDecimal, int decimal_position) {

        if (bigDecimal == null || MathUtil.eq(bigDecimal, BigDecimal.ZERO) || decimal_position == 0)
            return BigDecimal.ZERO;

        // Positive positions count leftward from the units digit (1 means units), negative ones
        // count fractional places, and zero, null or zero input gives ZERO.
        if (decimal_position > 0)
            decimal_position -= 1;
        decimal_position = -decimal_position;

        // 获取精度为 decimal_position 右边的数
        BigDecimal[] str_decimal_position = bigDecimal.divideAndRemainder(BigDecimal.valueOf(1 / Math.pow(10, decimal_position - 1)));
        BigDecimal str_decimal_position_1 = str_decimal_position[1];
        str_decimal_position = bigDecimal.divideAndRemainder(BigDecimal.valueOf(1 / Math.pow(10, decimal_position)));
        BigDecimal str_decimal_position_2 = str_decimal_position[1];

        // For 12345 at position 3 the remainders mod 1000 and mod 100 are 345 and 45, so the
        // result is 300, stripped to 3E+2.
        return str_decimal_position_1.subtract(str_decimal_position_2).stripTrailingZeros();
    }
}
