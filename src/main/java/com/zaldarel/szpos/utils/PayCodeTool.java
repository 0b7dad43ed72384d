/*
 * Recognises scanned payment codes by length and prefix, keeps a scanned code briefly in payment
 * preferences along with its save time, and checks one pay-mode parameter. The three code checks
 * cannot overlap, since their accepted first characters differ (2 or 3, then 1, then 0).
 */
package com.zaldarel.szpos.utils;

import android.text.TextUtils;

import com.zaldarel.szpos.data.vo.PayModeVO;
import com.zaldarel.szpos.services.Services;
import com.zaldarel.szpos.tool.SPUtils;

import java.util.Arrays;
import java.util.List;

public class PayCodeTool {

    private static List<String> aliCode = Arrays.asList("25", "26", "27", "28",
            "29", "30");

    public static boolean isAliCode(String authC) {
        // Accepts 16 to 23 characters whose first two are 25 through 30; null is rejected.
        return authC != null && authC.length() >= 16 && authC.length() < 24
                && aliCode.contains(authC.substring(0, 2));
    }

    public static boolean isWXCode(String authC) {
        return authC != null && authC.length() >= 18 && authC.length() < 26
                && authC.startsWith("1");
    }

    public static boolean isECNYCode(String authC) {
        return authC != null && authC.length() == 19 && authC.startsWith("01");
    }

    // 缓存支付码及其保存时间
    public static void saveAutoPayCode(String authCode) {
        SPUtils.getPaymentInstance().put("AUTO_CHECK_AND_PAY_CODE", authCode);
        SPUtils.getPaymentInstance().put("AUTO_CHECK_AND_PAY_TIME",
                System.currentTimeMillis());
    }

    public static void removeAutoPayCode() {
        // Clears every entry of the payment preferences, not only the two keys saved above.
        SPUtils.getPaymentInstance().clear();
    }

    public static String getAutoPayCode(boolean isTake) {
        String authCode = SPUtils.getPaymentInstance().getString(
                "AUTO_CHECK_AND_PAY_CODE");
        if (!TextUtils.isEmpty(authCode)) {
            long ct = SPUtils.getPaymentInstance().getLong(
                    "AUTO_CHECK_AND_PAY_TIME");
            // With isTake the cache is cleared even when the code turns out too old, so a stale
            // code is consumed as well.
            if (isTake) {
                PayCodeTool.removeAutoPayCode();
            }
            // A code saved at time t is returned up to t+4999 ms and gives null from t+5000 on.
            if (System.currentTimeMillis() - ct < 5000) {
                return authCode;
            }
        }
        return null;
    }

    public static boolean isAbcBankPay() {
        PayModeVO pm = Services.getInstance().getPayService().getPayMode("70");
        if (pm == null) {
            return false;
        }
        String acc = pm.getParam("abcPayAccount");
        return acc != null && acc.equalsIgnoreCase("abc");
    }

}
