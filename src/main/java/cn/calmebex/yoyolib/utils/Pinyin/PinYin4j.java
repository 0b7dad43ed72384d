/*
 * Turns Chinese text into pinyin strings for search. The instance methods build a table with one
 * row per input character, holding its candidate spellings: either every reading with digits
 * removed, or only each reading's first letter. ASCII letters, digits and '*' are kept as they
 * are, and any other character becomes a space. paiLie expands the table into every combination
 * and array2Set drops duplicates, and the SplitWithDot variants then join that set with a
 * separator. Static helpers build an uppercase first-letter abbreviation, or strip a string down
 * to CJK characters, optionally keeping digits as well.
 */
package cn.calmebex.yoyolib.utils.Pinyin;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import java.util.regex.Pattern;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;

/**
 * Pinyin解析工具类
 */
public class PinYin4j {
    /**
     * Joins the set in its iteration order, appending a comma after every item except the one at
     * index size-1, then lower-cases the result; an empty set gives "".
     */
    public String makeStringByStringSet(Set<String> stringSet) {
        StringBuilder str = new StringBuilder();
        int i = 0;
        for (String s : stringSet) {
            // A counter is needed because a Set has no indexed access.
            if (i == stringSet.size() - 1) {//last item
                str.append(s);
            } else {
                str.append(s + ",");
            }
            i++;
        }
        return str.toString().toLowerCase();
    }



    /**
     * Description: 将汉字转为拼音，可能有多音字，因此用集合保存,可处理数字、英文字母为前缀的词语进行搜索
     */
    public Set<String> getAllPinyin(String chinese) {
        // Each row of the table has one entry per reading. For example, if the first character has
        // readings a and b and the second has only c, the rows are [a,b] and [c], giving the set
        // {ac, bc}. An empty input gives a set holding only "".
        char[] chars = chinese.toCharArray();
        // 先从多音字中找出所有的字符数组
        String str[][] = new String[chinese.length()][];
        for (int i = 0; i < chars.length; i++) {
            char aChar = chars[i];
            // Only chars from U+4E00 to U+9FA5 are looked up in the library; all others fall to
            // the letter, digit and '*' test.
            if (String.valueOf(aChar).matches("[\\u4E00-\\u9FA5]+")) {
                // 当汉字为多音字的时候
                String[] hanyuPinyinStringArray = PinyinHelper.toHanyuPinyinStringArray(aChar);
                // A character with n readings multiplies the number of combinations by n, so the
                // count grows multiplicatively with each polyphonic character.
                str[i] = new String[hanyuPinyinStringArray.length];
                for (int j = 0; j < hanyuPinyinStringArray.length; j++) {
                    // 去除拼音的音调, 返回数组
                    str[i][j] = hanyuPinyinStringArray[j].replaceAll("\\d", "");
                }
            } else if ((aChar >= 'A' && aChar <= 'Z') || (aChar >= 'a' && aChar <= 'z') || ((aChar >= '0' && aChar <= '9')) || aChar == '*') {
                // 当字符为字母、数字或*时保留原字符
                str[i] = new String[]{String.valueOf(chars[i])};
            } else {
                // 其他字符用空格占位
                str[i] = new String[]{" "};
            }
        }
        // 调用排列组合的算法，进行全排列
        String[] arrayPinyin = paiLie(str);
        // 将其放入到集合中，去除重复
        Set<String> arrayPinyinSet = array2Set(arrayPinyin);
        // 返回
        return arrayPinyinSet;
    }

    /**
     * 将汉字转为全拼的所有组合，用逗号分隔
     *
     * @param chinese 汉字
     * @return 所有全拼组合, 以","分隔
     */
    public String getAllPinyinSplitWithDot(String chinese) {
        // Builds the same set as getAllPinyin, then joins it with commas. The order follows
        // HashSet iteration rather than the input, and an empty input gives "".
        char[] chars = chinese.toCharArray();
        // 先从多音字中找出所有的字符数组
        String str[][] = new String[chinese.length()][];
        for (int i = 0; i < chars.length; i++) {
            char aChar = chars[i];
            if (String.valueOf(aChar).matches("[\\u4E00-\\u9FA5]+")) {
                // 当汉字为多音字的时候
                String[] hanyuPinyinStringArray = PinyinHelper.toHanyuPinyinStringArray(aChar);
                str[i] = new String[hanyuPinyinStringArray.length];
                for (int j = 0; j < hanyuPinyinStringArray.length; j++) {
                    // 去除拼音的音调, 返回数组
                    str[i][j] = hanyuPinyinStringArray[j].replaceAll("\\d", "");
                }
            } else if ((aChar >= 'A' && aChar <= 'Z') || (aChar >= 'a' && aChar <= 'z') || ((aChar >= '0' && aChar <= '9')) || aChar == '*') {
                // 当字符为字母、数字或*时保留原字符
                str[i] = new String[]{String.valueOf(chars[i])};
            } else {
                // 其他字符用空格占位
                str[i] = new String[]{" "};
            }
        }
        // 调用排列组合的算法，进行全排列
        String[] arrayPinyin = paiLie(str);
        // 将其放入到集合中，去除重复
        Set<String> arrayPinyinSet = array2Set(arrayPinyin);
        // A comma goes after every item except the one at position size-1, so there is no trailing
        // separator.
        StringBuilder joined = new StringBuilder();
        int j = 0;
        for (String s : arrayPinyinSet) {
            joined.append(s);
            if (j != arrayPinyinSet.size() - 1) {
                joined.append(",");
            }
            j++;
        }
        return joined.toString();
    }

    /**
     * Description: 将汉字转为单字拼音，可能有多音字，因此用集合保存,可处理数字、英文字母为前缀的词语进行搜索
     */
    public Set<String> getPinyin(String chinese) {
        // Same table as getAllPinyin, but each reading is cut to its first letter. Readings that
        // share an initial then produce equal combinations, which array2Set merges: two readings
        // of one character that both start with 's' yield one entry instead of two.
        char[] chars = chinese.toCharArray();
        // 先从多音字中找出所有的字符数组
        String str[][] = new String[chinese.length()][];
        for (int i = 0; i < chars.length; i++) {
            char aChar = chars[i];
            if (String.valueOf(aChar).matches("[\\u4E00-\\u9FA5]+")) {
                // 当汉字为多音字的时候
                String[] hanyuPinyinStringArray = PinyinHelper.toHanyuPinyinStringArray(aChar);
                str[i] = new String[hanyuPinyinStringArray.length];
                for (int j = 0; j < hanyuPinyinStringArray.length; j++) {
                    // 只保存首字母
                    str[i][j] = hanyuPinyinStringArray[j].substring(0, 1);
                }
            } else if ((aChar >= 'A' && aChar <= 'Z') || (aChar >= 'a' && aChar <= 'z') || ((aChar >= '0' && aChar <= '9')) || aChar == '*') {
                // 当字符为字母、数字或*时保留原字符
                str[i] = new String[]{String.valueOf(chars[i])};
            } else {
                // 其他字符用空格占位
                str[i] = new String[]{" "};
            }
        }
        // 调用排列组合的算法，进行全排列
        String[] arrayPinyin = paiLie(str);
        // 将其放入到集合中，去除重复
        Set<String> arrayPinyinSet = array2Set(arrayPinyin);
        // 返回
        return arrayPinyinSet;
    }

    /**
     * 将汉字转为首字母的所有组合，用逗号分隔
     *
     * @param chinese 汉字
     * @return 所有首字母组合, 以","分隔
     */
    public String getPinyinSplitWithDot(String chinese) {
        // Joins the getPinyin-style initials with commas, using the same layout as
        // getAllPinyinSplitWithDot.
        char[] chars = chinese.toCharArray();
        // 先从多音字中找出所有的字符数组
        String str[][] = new String[chinese.length()][];
        for (int i = 0; i < chars.length; i++) {
            char aChar = chars[i];
            if (String.valueOf(aChar).matches("[\\u4E00-\\u9FA5]+")) {
                // 当汉字为多音字的时候
                String[] hanyuPinyinStringArray = PinyinHelper.toHanyuPinyinStringArray(aChar);
                str[i] = new String[hanyuPinyinStringArray.length];
                for (int j = 0; j < hanyuPinyinStringArray.length; j++) {
                    // 只保存首字母
                    str[i][j] = hanyuPinyinStringArray[j].substring(0, 1);
                }
            } else if ((aChar >= 'A' && aChar <= 'Z') || (aChar >= 'a' && aChar <= 'z') || ((aChar >= '0' && aChar <= '9')) || aChar == '*') {
                // 当字符为字母、数字或*时保留原字符
                str[i] = new String[]{String.valueOf(chars[i])};
            } else {
                // 其他字符用空格占位
                str[i] = new String[]{" "};
            }
        }
        // 调用排列组合的算法，进行全排列
        String[] arrayPinyin = paiLie(str);
        // 将其放入到集合中，去除重复
        Set<String> arrayPinyinSet = array2Set(arrayPinyin);

        StringBuilder joined = new StringBuilder();
        int j = 0;
        for (String s : arrayPinyinSet) {
            joined.append(s);
            if (j != arrayPinyinSet.size() - 1) {
                joined.append(",");
            }
            j++;
        }
        return joined.toString();
    }


    /**
     * 将汉字转为首字母的所有组合，用指定分隔符分隔
     *
     * @param chinese     汉字
     * @param splitString 分隔符
     * @return
     */
    public String getPinyinSplitWithDot(String chinese, String splitString) {
        // Same as the comma version except that splitString goes between items; passing "," gives
        // identical output.
        char[] chars = chinese.toCharArray();
        // 先从多音字中找出所有的字符数组
        String str[][] = new String[chinese.length()][];
        for (int i = 0; i < chars.length; i++) {
            char aChar = chars[i];
            if (String.valueOf(aChar).matches("[\\u4E00-\\u9FA5]+")) {
                // 当汉字为多音字的时候
                String[] hanyuPinyinStringArray = PinyinHelper.toHanyuPinyinStringArray(aChar);
                str[i] = new String[hanyuPinyinStringArray.length];
                for (int j = 0; j < hanyuPinyinStringArray.length; j++) {
                    // 只保存首字母
                    str[i][j] = hanyuPinyinStringArray[j].substring(0, 1);
                }
            } else if ((aChar >= 'A' && aChar <= 'Z') || (aChar >= 'a' && aChar <= 'z') || ((aChar >= '0' && aChar <= '9')) || aChar == '*') {
                // 当字符为字母、数字或*时保留原字符
                str[i] = new String[]{String.valueOf(chars[i])};
            } else {
                // 其他字符用空格占位
                str[i] = new String[]{" "};
            }
        }
        // 调用排列组合的算法，进行全排列
        String[] arrayPinyin = paiLie(str);
        // 将其放入到集合中，去除重复
        Set<String> arrayPinyinSet = array2Set(arrayPinyin);

        StringBuilder joined = new StringBuilder();
        int j = 0;
        for (String s : arrayPinyinSet) {
            joined.append(s);
            if (j != arrayPinyinSet.size() - 1) {
                joined.append(splitString);
            }
            j++;
        }
        return joined.toString();
    }

    /**
     * Expands the table into its Cartesian product. Each combination index k is treated as a
     * mixed-radix number, and its digit for row i has base str[i].length.
     */
    private String[] paiLie(String[][] str) {
        // productRow is the product of all row lengths. An empty table leaves it at 1, which
        // yields exactly one empty combination.
        int temp, productRow = 1;
        for (int i = 0; i < str.length; i++) {
            productRow *= str[i].length;// 行所要展开的长度
        }
        String arrayTemp[] = new String[productRow];// 定义要返回的字符串数组
        for (int k = 0; k < productRow; k++) {
            StringBuilder ret = new StringBuilder();
            temp = productRow;
            for (int i = 0; i < str.length; i++) {
                // Example with row lengths 2 and 3: productRow is 6, and for k=4, row 0 gets
                // temp=3 and picks (4/3)%2=1, then row 1 gets temp=1 and picks (4/1)%3=1. The
                // first row changes slowest.
                temp /= str[i].length;// 用于整除的基数
                ret.append(str[i][(k / temp) % str[i].length]);
            }
            // Spaces from placeholder rows are removed here, so non-letter characters vanish from
            // every combination. All output is lower-cased, so strings differing only in case or
            // in those characters become duplicates for array2Set.
            arrayTemp[k] = ret.toString().replace(" ", "").toLowerCase();
        }
        return arrayTemp;
    }

    /**
     * 将数组转为集合,同时将重复的去掉
     *
     * @param str
     */
    private static <T> Set<T> array2Set(T[] str) {
        // The resulting HashSet keeps no trace of the array order.
        return new HashSet<T>(Arrays.asList(str));
    }

    /***
     * 汉字转换位汉语拼音首字母，英文字符不变  
     * 
     * @param chines
     *            汉字  
     * @return 拼音   
     */
    public static String getFirstLetter(String chines) {
        // Builds the abbreviation with an uppercase, toneless output format. Any char above 128 is
        // looked up and contributes the first letter of its first reading, while chars up to 128
        // are copied unchanged, keeping their ASCII case.
        String pinyinName = "";
        char[] nameChar = chines.toCharArray();
        HanyuPinyinOutputFormat defaultFormat = new HanyuPinyinOutputFormat();
        defaultFormat.setCaseType(HanyuPinyinCaseType.UPPERCASE);
        defaultFormat.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        for (int i = 0; i < nameChar.length; i++) {
            if (nameChar[i] > 128) {
                // Any exception from the lookup, including indexing a missing or empty result, is
                // swallowed, so that char is simply dropped from the output.
                try {
                    pinyinName += net.sourceforge.pinyin4j.PinyinHelper.toHanyuPinyinStringArray(nameChar[i], defaultFormat)[0].charAt(0);
                } catch (Exception e) {
                }
            } else {
                pinyinName += nameChar[i];
            }
        }
        return pinyinName;
    }

    /***
     * 只保留中文字符
     * 
     * @param str
     *            清洗字符串
     * @return
     */
    public static String cleanOtherChar(String str) {
        // Keeps only chars from U+4E00 to U+9FA5, in their original order; for example, "ab中1文"
        // gives "中文".
        char[] chars = str.toCharArray();
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < chars.length; i++) {
            char c = chars[i];
            if (String.valueOf(c).matches("[\\u4E00-\\u9FA5]+")) {
                sb.append(c);
            }
        }
        return sb.toString();
    }


    /**
     * Like cleanOtherChar, but ASCII digits are kept as well, so "a中1!" gives "中1".
     */
    public static String cleanSpecialChar(String source) {
        int len = source.length();
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < len; i++) {
            char c = source.charAt(i);
            if (String.valueOf(c).matches("[\\u4E00-\\u9FA5]+")) {
                sb.append(c);
            } else if (Pattern.compile("[0-9]*").matcher(String.valueOf(c)).matches()) {
                sb.append(c);
            }
        }
        return sb.toString();
    }
}
