/*
 * Three independent string helpers: one filters out symbols, one cuts text into fixed-size chunks
 * and one strips angle-bracket tags. Null input returns null or an empty list instead of throwing.
 */
package com.zaldarel.szpos.utils;

import java.util.ArrayList;
import java.util.List;

/**
 * 字符串处理
 */
public class StringUtils {

    /** 去掉字母、数字、汉字以外的字符，null 原样返回 */
    public static String noSpecialSymbols(String str) {
        if (str == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder(str.length());
        for (int i = 0; i < str.length(); i++) {
            char c = str.charAt(i);
            // isLetterOrDigit also keeps letters of other scripts and non-ASCII digits such as
            // full-width ones.
            if (Character.isLetterOrDigit(c)) {
                sb.append(c);
            }
        }
        return sb.toString();
    }

    /** 按 size 个字符切分，最后一段可不足 size */
    public static List<String> splitString(String str, int size) {
        List<String> list = new ArrayList<>();
        if (str == null || size <= 0) {
            return list;
        }
        for (int i = 0; i < str.length(); i += size) {
            // splitString("abcdefg", 3) gives abc, def and g.
            list.add(str.substring(i, Math.min(str.length(), i + size)));
        }
        return list;
    }

    /** 去掉 &lt;...&gt; 形式的标签 */
    public static String removeTags(String str) {
        // One pass with no nesting: <a<b>> loses only the inner <b> and leaves <a>.
        return str == null ? null : str.replaceAll("<[^<>]*>", "");
    }
}
