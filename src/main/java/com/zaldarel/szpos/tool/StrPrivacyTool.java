/*
 * Masks names, phone numbers, card numbers and member levels for display. Whether a field is
 * masked depends on one of two config strings, one used when isCustomer is true and one otherwise.
 * Both are read lazily from the device config and cached in static fields. The auto* methods
 * return null on empty input, ask isPrivacyInfo, and then either apply a fixed regex mask or fall
 * back to Formatter or the raw value. resetConfig clears the cache so the next check rereads the
 * config.
 */
package com.zaldarel.szpos.tool;

import android.text.TextUtils;

import com.zaldarel.szpos.BaseApp;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StrPrivacyTool {
    private static String cashierPrivacy;
    private static String customerPrivacy;

    /**
     * Each value is the key looked for as a substring of the config string.
     */
    enum INFO {
        NAME("username"),
        CARD_NO("cardNum"),
        PHONE("mobile"),
        LEVEL("level");

        private String value;

        INFO(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }

    }

    /**
     * 手机号码隐私 (中间4位变****)
     *
     * @param phone
     * @return
     */
    public static String getPhonePrivacy(String phone) {
        if (TextUtils.isEmpty(phone)) {
            return "";
        }
        // Matches any 11 consecutive digits, so "13812345678" becomes "138 **** 5678". Input with
        // fewer than 11 consecutive digits is returned unchanged.
        return phone.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1 **** $2");
    }

    /**
     * 卡号隐私 (只留后4位，前面的变*)
     *
     * @param cardNo
     * @return
     */
    public static String getCardNoPrivacy(String cardNo) {
        if (TextUtils.isEmpty(cardNo)) {
            return "";
        }
        // The greedy \d* keeps only the last 4 digits of each run of 4 or more digits, so
        // "6222021234567890" becomes "*** *** 7890". Shorter digit runs are left as they are.
        return cardNo.replaceAll("\\d*(\\d{4})", "*** *** $1");
    }

    /**
     * @param name         姓名
     * @param preCount     保留前几个字符
     * @param afterCouont  保留后几个字符
     * @return 脱敏之后的姓名字符串，中间的字符替换成*
     */
    public static String getNamePrivacy(String name, int preCount, int afterCouont) {
        if (TextUtils.isEmpty(name)) {
            return "";
        }
        // 返回脱敏后的姓名字符串
        return name.replaceAll(String.format("(?<=\\w{%d})\\w(?=\\w{%d})", preCount, afterCouont), "*");
    }


    /**
     * 自动脱敏phone
     */
    public static String autoPrivacyPhone(String phone) {
        return autoPrivacyPhone(false, phone);
    }

    public static String autoPrivacyPhone(boolean isCustomer, String phone) {
        if (TextUtils.isEmpty(phone)) {
            return null;
        }
        if (isPrivacyInfo(isCustomer, INFO.PHONE)) {
            return getPhonePrivacy(phone);
        } else {
            return Formatter.formatPhone(phone);
        }
    }

    /**
     * 自动脱敏name
     */
    public static String autoPrivacyName(String name) {
        return autoPrivacyName(false, name);
    }

    public static String autoPrivacyName(boolean isCustomer, String name) {
        if (TextUtils.isEmpty(name)) {
            return null;
        }
        // The anonymous marker is always returned as it is, without masking.
        if ("匿名".equals(name)) {
            return name;
        }
        if (isPrivacyInfo(isCustomer, INFO.NAME)) {
            return getNamePrivacy(name, 1, 0);
        } else {
            return name;
        }
    }

    /**
     * 自动脱敏card_no
     */
    public static String autoPrivacyCardNo(String cardNo) {
        return autoPrivacyCardNo(false, cardNo);
    }

    public static String autoPrivacyCardNo(boolean isCustomer, String cardNo) {
        if (TextUtils.isEmpty(cardNo)) {
            return null;
        }
        if (isPrivacyInfo(isCustomer, INFO.CARD_NO)) {
            return getCardNoPrivacy(cardNo);
        } else {

            return Formatter.formatCardNumber(cardNo);
        }
    }

    /**
     * 自动脱敏level
     */
    public static CharSequence autoPrivacyLevel(CharSequence level) {
        return autoPrivacyLevel(false, level);
    }

    public static CharSequence autoPrivacyLevel(boolean isCustomer, CharSequence level) {
        if (TextUtils.isEmpty(level)) {
            return null;
        }
        if (isPrivacyInfo(isCustomer, INFO.LEVEL)) {
            // Keeps the first two characters, so "Gold" becomes "Go**".
            return getNamePrivacy(level.toString(), 2, 0);
        } else {
            return level;
        }
    }

    /**
     * 是否需要脱敏level
     */
    public static boolean isLevelPriv() {
        return isPrivacyInfo(false, INFO.LEVEL);
    }

    /**
     * 判断配置是否需要脱敏
     */
    private static boolean isPrivacyInfo(boolean isCustomer, INFO info) {
        // An empty value counts as not loaded, so a config that is missing or empty is queried
        // again on every call.
        if (TextUtils.isEmpty(cashierPrivacy)) {
            cashierPrivacy = BaseApp.getInstance().getDevConfig().getConf("isDataMasking");
            if (cashierPrivacy == null) {
                cashierPrivacy = "";
            }
        }
        if (TextUtils.isEmpty(customerPrivacy)) {
            customerPrivacy = BaseApp.getInstance().getDevConfig().getConf("isCustDataMasking");
            if (customerPrivacy == null) {
                customerPrivacy = "";
            }
        }
        // A plain substring test: a config of "username,mobile" masks names and phones but not
        // card numbers or levels.
        return (isCustomer ? customerPrivacy : cashierPrivacy).contains(info.getValue());
    }

    /**
     * 重置配置
     */
    public static void resetConfig() {
        // Emptying both values makes isPrivacyInfo reload them on its next call.
        cashierPrivacy = "";
        customerPrivacy = "";
    }

    /**
     * 是否包含中文
     *
     * @param input
     * @return
     */
    private static boolean isContainChinese(String input) {
        if (TextUtils.isEmpty(input)) {
            return false;
        }
        // find() succeeds if any character from U+4E00 to U+9FA5 appears anywhere in the input.
        String regEx = "[\u4e00-\u9fa5]";
        Pattern pat = Pattern.compile(regEx);
        Matcher matcher = pat.matcher(input);
        boolean flg = false;
        if (matcher.find())
            flg = true;
        return flg;
    }

}
