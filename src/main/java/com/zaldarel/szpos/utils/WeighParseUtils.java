/*
 * Decodes a scale barcode into a WeighPluVo after checking length, prefix, digits and check digit;
 * parse does the slicing and scaling, and the private checkDigit recomputes the final digit. The
 * amount is scaled down two places and the weight three, and the weight is copied into all three
 * weight fields with a zero offset.
 */
package com.zaldarel.szpos.utils;

import com.zaldarel.szpos.data.vo.WeighPluVo;

import java.math.BigDecimal;

/**
 * 电子秤条码解析。
 * <ul>
 * <li>13位：2 + 6位商品码 + 5位金额(分) + 校验位</li>
 * <li>18位：2 + 6位商品码 + 5位金额(分) + 5位重量(克) + 校验位</li>
 * </ul>
 * 校验位按 EAN 规则（自右向左奇数位乘3）计算。
 */
public class WeighParseUtils {

    /**
     * @return 不是称重码（长度、前缀、非数字或校验位不符）时返回null
     */
    public static WeighPluVo parse(String barcode) {
        // Length is tested before charAt(0), so an empty string returns null instead of throwing.
        if (barcode == null || (barcode.length() != 13 && barcode.length() != 18) || barcode.charAt(0) != '2') {
            return null;
        }
        for (int i = 0; i < barcode.length(); i++) {
            if (!Character.isDigit(barcode.charAt(i))) {
                return null;
            }
        }
        // Subtracting '0' turns the printed check digit into an int for comparison.
        if (checkDigit(barcode) != barcode.charAt(barcode.length() - 1) - '0') {
            return null;
        }
        String pluCode = barcode.substring(1, 7);
        // For 2000001001233 this gives product code 000001 and amount digits 00123, which become
        // 1.23.
        BigDecimal amount = new BigDecimal(barcode.substring(7, 12)).movePointLeft(2);
        BigDecimal weight = BigDecimal.ZERO;
        String weighType = "verifyDigitsAlgorithm13";
        if (barcode.length() == 18) {
            // The 18-digit form adds weight digits at indexes 12 to 16, which are moved three
            // places, so 01250 becomes 1.250.
            weight = new BigDecimal(barcode.substring(12, 17)).movePointLeft(3);
            weighType = "verifyDigitsAlgorithm18";
        }
        return WeighPluVo.builder()
                .code(barcode)
                .pluCode(pluCode)
                .actualFee(amount)
                .weight(weight)
                .weightInCode(weight)
                .weightAfterOffset(weight)
                .qtyOffset(0)
                .calDisc("N")
                .weighType(weighType)
                .build();
    }

    private static int checkDigit(String code) {
        int sum = 0;
        // 不含校验位，自右向左第1位权重3
        for (int i = code.length() - 2, w = 3; i >= 0; i--, w = 4 - w) {
            // Weights alternate between 3 and 1 through w = 4 - w; for 200000100123 the products
            // sum to 17.
            sum += (code.charAt(i) - '0') * w;
        }
        // The outer % 10 turns a sum ending in 0 into check digit 0 rather than 10; a sum of 17
        // gives (10 - 7) % 10 = 3.
        return (10 - sum % 10) % 10;
    }
}
