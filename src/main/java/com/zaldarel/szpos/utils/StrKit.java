/*
 * Null-tolerant string helpers: emptiness and blankness tests, equality variants, padding and
 * slicing, a character splitter with limit, trim and empty-part options, and JSON and
 * mobile-number checks. isEmpty and isBlank sit beneath most other checks, so most methods treat
 * null input as an ordinary case rather than failing on it.
 */
package com.zaldarel.szpos.utils;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

/**
 * 字符串工具类
 */
public class StrKit {

    /**
     * Eleven digits: a leading 1, a second digit from 3 to 9, then nine more digits.
     */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    public static boolean isEmpty(CharSequence str) {
        return str == null || str.length() == 0;
    }

    public static boolean isNotEmpty(CharSequence str) {
        return !isEmpty(str);
    }

    /** null、空串或只含空白字符 */
    public static boolean isBlank(CharSequence str) {
        if (str == null) {
            return true;
        }
        for (int i = 0; i < str.length(); i++) {
            // Character.isWhitespace does not count the no-break space U+00A0, so a string made
            // only of such spaces is not blank.
            if (!Character.isWhitespace(str.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    public static boolean isNotBlank(CharSequence str) {
        return !isBlank(str);
    }

    /** 全部为空白时返回true */
    public static boolean isAllBlank(CharSequence... strs) {
        // An empty argument list also returns true, since the loop finds nothing non-blank.
        if (strs == null) {
            return true;
        }
        for (CharSequence s : strs) {
            if (isNotBlank(s)) {
                return false;
            }
        }
        return true;
    }

    public static boolean equals(CharSequence a, CharSequence b) {
        // Covers the same instance, including both arguments being null.
        if (a == b) {
            return true;
        }
        if (a == null || b == null) {
            return false;
        }
        // contentEquals compares characters, so a String and a StringBuilder holding the same text
        // are equal.
        return a.toString().contentEquals(b);
    }

    public static boolean notEquals(CharSequence a, CharSequence b) {
        return !equals(a, b);
    }

    public static boolean equalsIgnoreCase(CharSequence a, CharSequence b) {
        if (a == null || b == null) {
            // Two nulls are equal; a single null is not.
            return a == b;
        }
        return a.toString().equalsIgnoreCase(b.toString());
    }

    /** str 与 strs 中任意一个相等时返回true */
    public static boolean equalsAny(CharSequence str, CharSequence... strs) {
        // A null array never matches, but a null str still matches a null element through equals.
        if (strs == null) {
            return false;
        }
        for (CharSequence s : strs) {
            if (equals(str, s)) {
                return true;
            }
        }
        return false;
    }

    /** str 与 strs 中每一个都不相等时返回true */
    public static boolean notEqualsAny(CharSequence str, CharSequence... strs) {
        return !equalsAny(str, strs);
    }

    public static String defaultIfBlank(String str, String defaultStr) {
        return isBlank(str) ? defaultStr : str;
    }

    /** 为空白时抛出 IllegalArgumentException，消息为 message */
    public static String requireNonBlank(String str, String message) {
        if (isBlank(str)) {
            throw new IllegalArgumentException(message);
        }
        return str;
    }

    public static boolean startsWith(String str, String prefix) {
        return str != null && prefix != null && str.startsWith(prefix);
    }

    public static boolean endsWith(String str, String suffix) {
        return str != null && suffix != null && str.endsWith(suffix);
    }

    /** 左补齐到 len 位，已达到长度的原样返回 */
    public static String leftPad(String str, int len, char pad) {
        return leftPad(str, len, String.valueOf(pad));
    }

    public static String leftPad(String str, int len, String pad) {
        String s = str == null ? "" : str;
        // An empty pad returns the text unchanged; without this check the loop below would never
        // end.
        if (s.length() >= len || isEmpty(pad)) {
            return s;
        }
        StringBuilder sb = new StringBuilder(len);
        while (sb.length() + s.length() < len) {
            sb.append(pad);
        }
        // The padding is cut to the exact gap, so a multi-character pad can end partway:
        // leftPad("7", 4, "ab") builds abab, cuts it to aba and returns aba7.
        sb.setLength(len - s.length());
        return sb.append(s).toString();
    }

    /** 固定为 len 位：不足时右补 pad，超出时截取前 len 位 */
    public static String rightFixed(String str, int len, String pad) {
        StringBuilder sb = new StringBuilder(str == null ? "" : str);
        // With an empty pad nothing is appended, but over-long text is still cut to len.
        while (sb.length() < len && isNotEmpty(pad)) {
            sb.append(pad);
        }
        if (sb.length() > len) {
            sb.setLength(len);
        }
        return sb.toString();
    }

    /** 从 beginIndex 开始的右边部分 */
    public static String right(String str, int beginIndex) {
        if (str == null) {
            return null;
        }
        // A negative beginIndex counts as 0, and an index at or past the end gives an empty
        // string; right("abc", 1) returns bc.
        return beginIndex >= str.length() ? "" : str.substring(Math.max(beginIndex, 0));
    }

    /** 把 [startInclude, endExclude) 位置的字符替换为 replacedChar，如隐藏卡号中间几位 */
    public static String replace(String str, int startInclude, int endExclude, char replacedChar) {
        if (isEmpty(str)) {
            return str;
        }
        // Bounds are clamped to the string first: replace("1234567890", 4, 8, '*') gives
        // 1234****90, and an empty clamped range returns the input unchanged.
        int start = Math.max(startInclude, 0);
        int end = Math.min(endExclude, str.length());
        if (start >= end) {
            return str;
        }
        char[] chars = str.toCharArray();
        for (int i = start; i < end; i++) {
            chars[i] = replacedChar;
        }
        return new String(chars);
    }

    /**
     * 按字符切分
     *
     * @param limit       最多切分的段数，小于等于0不限制
     * @param isTrim      是否去掉每段两端空白
     * @param ignoreEmpty 是否忽略空段
     * @param ignoreCase  分隔符是否忽略大小写
     */
    public static List<String> split(String str, char separator, int limit, boolean isTrim, boolean ignoreEmpty,
                                     boolean ignoreCase) {
        List<String> list = new ArrayList<>();
        // Null or empty input gives an empty list, even when ignoreEmpty is false.
        if (isEmpty(str)) {
            return list;
        }
        int start = 0;
        for (int i = 0; i < str.length(); i++) {
            char c = str.charAt(i);
            boolean match = ignoreCase ? Character.toLowerCase(c) == Character.toLowerCase(separator) : c == separator;
            // Once limit minus one parts are kept, later separators stay inside the last part:
            // split("a,b,c", ',', 2, ...) gives a and b,c. Dropped empty parts don't count toward
            // the limit, so ",a,b" with limit 2 and ignoreEmpty gives a and b.
            if (match && (limit <= 0 || list.size() < limit - 1)) {
                addPart(list, str.substring(start, i), isTrim, ignoreEmpty);
                start = i + 1;
            }
        }
        // The tail after the last used separator is always offered, so "a," without ignoreEmpty
        // gives a and an empty string.
        addPart(list, str.substring(start), isTrim, ignoreEmpty);
        return list;
    }

    private static void addPart(List<String> list, String part, boolean isTrim, boolean ignoreEmpty) {
        // Trimming happens before the emptiness test, so a whitespace-only part is dropped when
        // both flags are set.
        String p = isTrim ? part.trim() : part;
        if (!ignoreEmpty || !p.isEmpty()) {
            list.add(p);
        }
    }

    /** 是否JSON对象或数组文本 */
    public static boolean isJson(String str) {
        if (isBlank(str)) {
            return false;
        }
        String s = str.trim();
        // A bracket check rejects most plain text before the full fastjson parse.
        if (!(s.startsWith("{") && s.endsWith("}")) && !(s.startsWith("[") && s.endsWith("]"))) {
            return false;
        }
        try {
            // Parse failures surface as runtime exceptions and are reported as not JSON.
            JSON.parse(s);
            return true;
        } catch (RuntimeException e) {
            return false;
        }
    }

    /** 中国大陆手机号 */
    public static boolean isMobile(String str) {
        return str != null && MOBILE.matcher(str).matches();
    }
}
