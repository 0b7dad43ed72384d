/*
 * Expands a receipt template into a list of output lines by filling ${...} placeholders from a
 * variables map. format splits the template on CRLF and routes each line. Lines without a
 * placeholder pass through, and other lines go to processLine. A line whose first placeholder
 * starts with "list" opens a block up to the next ${/list}, which processLoop repeats once per
 * collection element. processLoop reuses processLine with a copied map holding the element under
 * "item", and both read members through getValue. A second pass turns barcode>>>value<<<barcode
 * sections into base64 PNG data URIs.
 */
package com.zaldarel.szpos.utils;

import com.google.zxing.BarcodeFormat;
import com.zaldarel.szpos.AppLife;
import com.zaldarel.szpos.utils.barcode.CodeConfig;
import com.zaldarel.szpos.utils.codec.Base64;
import com.zaldarel.szpos.utils.collections.Lists;
import com.zaldarel.szpos.utils.time.DateTimes;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.nio.charset.Charset;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 打印小票格式化类
 */
public class ReceiptFormatter {

    private static final int C4_FIXED = 8;

    private static final String TAG = "小票格式化";
    private final static Logger log = LoggerFactory.getLogger(ReceiptFormatter.class);

    /**
     * Byte lengths in GBK serve as text widths here: an ASCII character encodes to one byte and a
     * Chinese character to two.
     */
    private static final Charset GBK = Charset.forName("GBK");

    // 每行32字
    private static final String LINE58 = "--------------------------------" + "\n";
    // 每行48字
    private static final String LINE80 = "------------------------------------------------" + "\n";

    /**
     * A placeholder has the form ${name.member#format!default}. Member, format and default are
     * optional and are found by the first '.', '#' and '!' in the tag, so they must appear in that
     * order.
     */
    static final String OPEN_TOKEN = "${";
    static final String CLOSE_TOKEN = "}";
    static final String OPEN_BAR_CODE = "barcode>>>";
    static final String CLOSE_BAR_CODE = "<<<barcode";
    /**
     * A line carrying this marker is removed entirely when its value is missing, empty or a
     * BigDecimal zero. processLine also returns this exact string as the signal to drop a line.
     */
    static final String BLANK_LINE_TAG = "&blankLine;";

    /**
     * Returns an empty list for a blank template. escapeType must not be null once a member value
     * without a format is written, because escapeStr switches on it.
     */
    public static List<String> format(String template, Map<String, ?> variables, String escapeType) {
        if (StrKit.isBlank(template)) {
            return Lists.newEmptyList();
        }
        // 小票模板格式化后的结果
        List<String> result = Lists.linkedList();

        // Only CRLF separates lines, so a template using bare LF stays a single line.
        String[] tmpLines = template.split("\r\n");

        for (int i = 0; i < tmpLines.length; i++) {
            String line = tmpLines[i];

            // 解析每行的变量标签
            int startIndex = line.indexOf(OPEN_TOKEN);

            // 没有找到变量标签，行内容按照原来的输出
            if (startIndex == -1) {
                // With no placeholder there is nothing for the marker to test, so it is just
                // stripped and the line is kept, even if it becomes empty.
                if (line.indexOf(BLANK_LINE_TAG) > -1) {
                    line = line.replaceAll(BLANK_LINE_TAG, "");
                }
                result.add(line);
                continue;
            }

            // 定位 '}' 所在位置
            int endIndex = line.indexOf(CLOSE_TOKEN, startIndex);

            // 获取标签中的属性名
            String tempAttr = line.substring(startIndex + 2, endIndex);
            // Only the first placeholder on the line is checked, case-insensitively, so
            // "${list:orders}" and "${LIST:orders}" both start a loop block.
            if (StrKit.startsWith(tempAttr.toLowerCase(), "list")) {
                // 解析循环
                // 每行循环标签前的文本
                String prefixStr = line.substring(0, startIndex);
                // 每行循环标签后的文本
                String endStr = "";
                // 循环体行数
                List<String> loopLines = Lists.linkedList();
                // 循环结束时，外循环的行数
                int lastIndex = i;
                // Body lines run up to the first later line containing ${/list} in any case. Text
                // before the marker on that line still belongs to the body.
                for (int j = i + 1; j < tmpLines.length; j++) {
                    // 循环体结束标签
                    int startEndIndex = tmpLines[j].toLowerCase().indexOf("${/list}");
                    if (startEndIndex == -1) {
                        loopLines.add(tmpLines[j]);
                        continue;
                    }
                    // 循环体结束标签前的内容也属于循环体
                    if (startEndIndex > 0) {
                        loopLines.add(tmpLines[j].substring(0, startEndIndex));
                    }
                    // 每行循环标签后的文本
                    endStr = tmpLines[j].substring(startEndIndex + 8, tmpLines[j].length());
                    // 循环结束时，外循环的行数
                    lastIndex = j;
                    break;
                }

                // The loop output stands in for the opening line, the whole body and the closing
                // line.
                result.addAll(processLoop(tempAttr, loopLines, variables, prefixStr, endStr, escapeType));
                // Example: for lines "${list:items}", "${item.getName}", "${/list}" at indexes 0
                // to 2, lastIndex becomes 2 and the for loop's increment resumes at 3, past the
                // closing line.
                i = lastIndex;
            } else {
                // processLine returns BLANK_LINE_TAG when the line should be dropped.
                String tmpLabel = processLine(line, variables, escapeType);
                if (StrKit.notEquals(tmpLabel, BLANK_LINE_TAG)) {
                    result.add(tmpLabel);
                }
            }
        }

        // This pass runs after all placeholders are expanded, so a barcode value may itself come
        // from a placeholder. On each line, only the text between the first barcode>>> and the
        // following <<<barcode is used as the value. The closing tag must be on the same line,
        // since a missing one makes substring throw.
        for (int i = 0; i < result.size(); i++) {
            int iStart = result.get(i).indexOf(OPEN_BAR_CODE);
            if (iStart != -1){
                int iEnd = result.get(i).indexOf(CLOSE_BAR_CODE,iStart);
                result.set(i,processBarCode(result.get(i).substring(iStart+OPEN_BAR_CODE.length(),iEnd),result.get(i),variables));
            }
        }
        return result;
    }

    /**
     * 单行处理
     *
     * @param line
     * @param variables
     * @param escapeType
     * @return
     */
    private static String processLine(final String line, final Map<String, ?> variables, String escapeType) {
        // 行替换后拼接的字符串
        String lineKey = line;
        // 结果
        StringJoiner result = StringJoiner.on("").acceptEmptyValue(true);

        // 带空行标签的行，变量为空时整行删除
        int brank = line.indexOf(BLANK_LINE_TAG);
        // The marker is removed before parsing so it does not end up in the output. brank still
        // records that the line carried it.
        if (brank > -1) {
            lineKey = line.replaceAll(BLANK_LINE_TAG, "");
        }

        int start = lineKey.indexOf(OPEN_TOKEN);
        int first = 0;
        boolean noneFind = true;
        // Each pass appends the literal text since the previous '}' and then the value of one
        // placeholder.
        while (start > -1) {
            // 获取 '${'
            // 前位置至 '${' 位置内容
            result.join(lineKey.substring(first, start));

            // 定位 '}' 所在位置
            first = lineKey.indexOf(CLOSE_TOKEN, start);
            // An opening "${" with no following '}' aborts the whole format call.
            if (first <= start) {
                throw new RuntimeException("Found variable start label '${' But not found end label+ '}'");
            }

            String key = lineKey.substring(start + 2, first);

            // 定位 '.' 位置
            int kk = key.indexOf(".");
            // 定位 '#' 位置
            int ff = key.indexOf("#");
            // 定位 '!' 位置
            int fff = key.indexOf("!");

            // 属性占位名称
            String attrPlace = null;
            // 格式表达式
            String format = null;
            // 默认值表达式
            String defaultValue = null;

            // Example: "item.getName#[10L]!-" gives key "item", attrPlace "getName", format
            // "[10L]" and defaultValue "-". "total!0" gives key "total" and default "0".
            if (kk == -1) {// 非成员变量或其他非直接取值的情况
                if (ff == -1) { // 不存在
                    if (fff == -1) {// 无默认值
                        // 不做处理
                    } else {
                        // 切割并取得默认值
                        defaultValue = key.substring(fff + 1);
                        // 变量内容去除默认值脚本后Key
                        key = key.substring(0, fff);
                    }
                } else {
                    String t1 = key.substring(0, ff);
                    if (fff == -1) {
                        format = key.substring(ff + 1);
                        key = t1;
                    } else {
                        format = key.substring(ff + 1, fff);
                        defaultValue = key.substring(fff + 1);
                        key = t1;
                    }
                }
            } else {
                String t2 = key.substring(0, kk);

                if (ff == -1) {
                    if (fff == -1) {
                        attrPlace = key.substring(kk + 1);
                    } else {
                        attrPlace = key.substring(kk + 1, fff);
                        defaultValue = key.substring(fff + 1);
                    }
                    key = t2;
                } else {
                    attrPlace = key.substring(kk + 1, ff);
                    if (fff == -1) {
                        format = key.substring(ff + 1);
                        key = t2;
                    } else {
                        format = key.substring(ff + 1, fff);
                        defaultValue = key.substring(fff + 1);
                        key = t2;
                    }
                }
            }

            // 获取变量表中的数据
            Object value = variables.get(key);

            // A missing top-level variable drops a marked line; otherwise the default, or nothing,
            // is written.
            if (value == null) {
                // 变量未找到
                // 带空行标签的，删除整行
                if (brank > -1) {
                    return BLANK_LINE_TAG;
                }
                // 拼接默认值
                if (defaultValue != null) {
                    result.join(defaultValue);
                } else {
                    result.join("");
                }
                // 成员变量名无且变量值非空
            } else if (attrPlace == null) {
                // 拼接变量的值
                if (format != null) {
                    // Top-level values are written through their format or String.valueOf, without
                    // escapeStr.
                    result.join(format(result, format, value));
                } else {
                    result.join(String.valueOf(value));
                }
            } else {// 配置成员变量属性名
                // attrPlace names a no-argument method, not a field, so templates call getters by
                // their full name, such as item.getName.
                Object val = getValue(value, attrPlace);

                // 带空行标签的，若值为0，同样删除整行
                boolean vIsZero = false;
                // A zero BigDecimal counts as empty only on lines carrying the blank-line marker;
                // elsewhere it prints normally.
                if (val instanceof BigDecimal && MathUtil.eq((BigDecimal) val, BigDecimal.ZERO) && brank > -1) {
                    vIsZero = true;
                }

                // val == null is tested before String.valueOf, so a missing member never prints as
                // "null".
                if (val == null || StrKit.isEmpty(String.valueOf(val)) || vIsZero) {// 变量未找到或者变量值为空
                    // 带空行标签的，删除整行
                    if (brank > -1) {
                        return BLANK_LINE_TAG;
                    }
                    // 拼接默认值
                    if (defaultValue != null) {
                        result.join(defaultValue);
                    } else {
                        result.join("");
                    }
                } else {// 拼接变量值
                    if (format != null) {
                        result.join(format(result, format, val));
                    } else {
                        // Only member values written without a format pass through escapeStr.
                        result.join(escapeStr(String.valueOf(val), escapeType));
                    }
                }
            }
            // first pointed at the '}', so the increment makes the next search and the trailing
            // text start just after it.
            first++;
            start = lineKey.indexOf(OPEN_TOKEN, first);
            noneFind = false;
        }

        // noneFind covers loop body lines with no placeholder at all, which are appended whole.
        // When the last '}' ends the line, first equals its length and nothing more is added.
        if ((first > 0 && first < lineKey.length()) || noneFind) {
            result.join(lineKey.substring(first));
        }

        return result.toString();
    }

    /**
     * Only the type "HTML" changes the text, and any other type returns it unchanged. '&' is
     * replaced first so the ampersands of the later entities are not escaped again.
     */
    private static String escapeStr(String str, String escapeType) {
        switch (escapeType) {
            case "HTML":
                return str
                        .replaceAll("&", "&amp;")
                        .replaceAll(">", "&gt;")
                        .replaceAll("<", "&lt;")
                        .replaceAll("\"", "&quot;")
                        .replaceAll("'", "&apos;");
        }

        return String.valueOf(str);
    }

    /**
     * 循环体行转换
     *
     * @param tag        ${list:xxx}
     * @param loopLines  循环体行
     * @param variables  key->value对
     * @param prefixStr  ${list}标签前置内容
     * @param endStr     ${/list}标签后置内容
     * @param escapeType 转义字符类型
     * @return
     */
    private static List<String> processLoop(String tag, final List<String> loopLines, final Map<String, ?> variables, String prefixStr, String endStr, String escapeType) {
        // 结果
        List<String> result = Lists.linkedList();

        // 定位 ':' 所在位置
        int start = tag.indexOf(":");
        // A tag without ':', such as "${list}", names no collection and yields no lines.
        if (start == -1) {
            log.debug("循环标签变量未指定：" + tag);
            return result;
        }

        // 循环标签表达式
        String value = tag.substring(start + 1).trim();
        // 定位 '.' 所在位置
        start = value.indexOf(".");
        // 定位 '#' 位置
        int ff = value.indexOf("#");
        // 循环的集合
        List<?> values;

        // 循环变量不是成员变量
        if (start == -1) {
            // Any "#..." suffix is cut off and otherwise ignored.
            if (ff == -1){
                values = (List<?>) variables.get(value);
            }else {
                values = (List<?>) variables.get(value.substring(0,ff));
            }
        } else {
            // 取得真实变量
            String key = value.substring(0, start);

            int ff1 = value.indexOf("#");
            // 成员变量名
            String tag1;
            if (ff1 == -1){
                tag1 = value.substring(start + 1);
            }else {
                tag1 = value.substring(start + 1, ff1);
            }
            // 循环需是集合类型，暂定转换为List
            values = variables.get(key) == null ? null : (List<?>) getValue(variables.get(key), tag1);
        }

        // 集合为空返回空集合
        if (values == null) {
            log.debug("没有从参数中获取到循环变量：" + value);
            return result;
        }

        Iterator<?> i = values.iterator();
        Object item;

        while (i.hasNext()) {
            item = i.next();
            // 将所有参数再存一遍到新的Map key -> value中
            Map<String, Object> theadMap = new HashMap<>();
            theadMap.putAll(variables);
            // 加入item值
            theadMap.put("item", item);
            // Every body line is expanded once per element, so two body lines over three elements
            // give up to six lines.
            for (String line : loopLines) {
                String tmpLine = processLine(line, theadMap, escapeType);
                if (StrKit.notEquals(tmpLine, BLANK_LINE_TAG)) {
                    result.add(tmpLine);
                }
            }
        }
        return result;
    }

    /**
     * 对非直接格式化的内容作格式处理
     *
     * @param result
     * @param format 格式表达式
     * @param obj    待处理的值
     * @return
     */
    private static String format(StringJoiner result, String format, Object obj) {
        // 处理日期
        if (obj instanceof Date) {
            // 将Date 转 字符串输出
            return DateTimes.String.from((Date) obj, format);
        } else {
            // 处理位数问题 如 ${DB#[10]......}
            int index = format.indexOf("[");
            // Example: "[8R]%.2f" with 3.5 gives "3.50", which is 4 GBK bytes, so four spaces are
            // joined with the text passed as prefix. "[8L]" passes the text as suffix instead, and
            // without R or L the R handling applies.
            if (index > -1) {
                // 位数表达式取得时，左右侧的剩余格式表达式
                int rightIndex = format.indexOf("]", index);
                String limit = format.substring(index + 1, rightIndex);
                String subFormat = format.substring(rightIndex + 1);
                // 剩余表达式未填写的话
                String strOjb = StrKit.isBlank(subFormat) ? obj.toString() : String.format(subFormat, obj);
                // 并按照格式相关的规则替换规定得位数
                boolean rightAll = true;
                if (limit.endsWith("R")) {
                    limit = limit.substring(0, limit.length() - 1);
                    rightAll = true;
                } else if (limit.endsWith("L")) {
                    limit = limit.substring(0, limit.length() - 1);
                    rightAll = false;
                }

                try {
                    // 按照规则补足位数
                    int tmpIndex = Integer.parseInt(limit) - strLen(strOjb);
                    // Text already at or beyond the width is returned whole, not cut.
                    if (tmpIndex <= 0) {
                        return strOjb;
                    }
                    StringJoiner stringJoiner = StringJoiner.on("").acceptEmptyValue(true);

                    if (rightAll) {
                        stringJoiner.prefix(strOjb);
                    } else {
                        stringJoiner.suffix(strOjb);
                    }

                    for (int k = 0; k < tmpIndex; k++) {
                        stringJoiner.join(" ");
                    }

                    return stringJoiner.toString();
                } catch (Exception e) {
                    return strOjb;
                }
            }
            // Without a width, the whole expression is a String.format pattern such as "%.2f".
            return String.format(format, obj);
        }
    }

    /**
     * 条形码码值处理
     *
     * @param value 条码值
     * @param text 当前文本值
     * @param variables 数据参数集
     * @return
     */
    private static String processBarCode(String value, String text, Map<String, ?> variables){
        // 结果
        StringJoiner result = StringJoiner.on("").acceptEmptyValue(true);

        // The line is rebuilt with each barcode section replaced by the image of value, and the
        // text around the sections kept.
        int start = text.indexOf(OPEN_BAR_CODE);
        int first = 0;
        while (start > -1) {
            // 获取 'barcode>>>'
            // 前位置至 OPEN_BAR_CODE 位置内容

            result.join(text.substring(first, start));

            // 定位 CLOSE_BAR_CODE 最后一个字符所在位置
            first = text.indexOf(CLOSE_BAR_CODE, start) + CLOSE_BAR_CODE.length() - 1;
            if (first > start) {
                if (StrKit.isEmpty(value)){
                    result.join("");
                }else {
                    CodeConfig config = new CodeConfig();
                    // A 13-character value is encoded as EAN-13 and an 8-character value as EAN-8;
                    // other lengths keep CodeConfig's default format.
                    switch (value.length()){
                        case 13:
                            config.setFormat(BarcodeFormat.EAN_13);
                            break;
                        case 8:
                            config.setFormat(BarcodeFormat.EAN_8);
                            break;
                    }

                    try(ByteArrayOutputStream byteArrayOutputStream = AppLife.getInstance().getBarCodeProcess().generate(value,config,value)){
                        // 图片流转base64
                        result.join("data:image/png;base64,"+ Base64.getEncoder().encodeToString(byteArrayOutputStream.toByteArray()));
                    } catch (Exception e) {
                        // Any failure while generating leaves an empty string where the image
                        // would be, so the line still prints.
                        result.join("");
                    }
                }
            }
            // first held the index of the close tag's last character, so the increment moves just
            // past it.
            first++;
            start = text.indexOf(OPEN_BAR_CODE,first);
        }

        if (first > 0 && first < text.length()) {
            result.join(text.substring(first));
        }
        return result.toString();
    }

    /**
     * 取得成员变量值
     * @param obj
     * @param tag1
     * @param <T>
     * @return
     */
    private static <T> T getValue(Object obj, String tag1){
        // No parameter types are given, so only a no-argument method named exactly tag1 on the
        // object's class or a superclass is found. A missing method and an invocation failure both
        // give null, and the cast to T is unchecked.
        Method method = ReflectUtils.getDeclaredMethod(obj.getClass(),tag1);
        if (method == null){
            return null;
        }

        try {
            return (T) method.invoke(obj);
        } catch (Exception e) {
            log.debug("获取数据失败：" + e.getMessage());
            return null;
        }
    }

    /** 按字节截取字符串 **/
    public static String subStr(String str, int bytes) {
        // null gives an empty string rather than an exception.
        if (str == null) {
            return "";
        }
        // The cut starts at no more than bytes characters, since each character takes at least one
        // GBK byte, then drops one character at a time until it fits. Example: "中文ab" with 3 bytes
        // goes from "中文a" (5 bytes) to "中文" (4) to "中" (2), which is returned.
        String ret = str.substring(0, Math.min(str.length(), bytes));
        int end = bytes;
        while (ret.getBytes(GBK).length > bytes) {
            ret = str.substring(0, Math.min(--end, str.length()));
        }
        return ret;
    }

    /**
     * 将字符串按字节分割，并按照长度设置字符串
     */
    public static String[] subStrs(String str, int length) {
        // Null or empty input gives null, not an empty array.
        if (StrKit.isEmpty(str)) {
            return null;
        }
        str = new String(str);
        // num is the byte count divided by length, rounded up.
        int num = str.getBytes(GBK).length / length;
        if (str.getBytes(GBK).length % length > 0) {
            num++;
        }
        int need = 0;
        // Counting real cuts matters because a two-byte character cannot be split. "a中b中" is 6
        // bytes, so num is 3 for length 2, but the cuts are "a", "中", "b", "中". An empty piece, as
        // with length 1 and a Chinese character, ends the count.
        for (String rest = str; !rest.isEmpty(); need++) {
            String part = subStr(rest, length);
            rest = part.isEmpty() ? "" : rest.substring(part.length());
        }
        num = Math.max(num, need);
        String[] strArr = new String[num];
        // Pieces are cut greedily from the front, each at most length GBK bytes. Slots left after
        // the text runs out hold empty strings.
        for (int i = 0; i < strArr.length; i++) {
            strArr[i] = subStr(str, length);
            str = str.substring(strArr[i].length());
        }
        return strArr;
    }

    private static int strLen(String str) {
        return str.getBytes(GBK).length;
    }

    /**
     * Splits on single spaces and drops blank pieces, so "a  b" gives "a" and "b".
     */
    private static String[] split(String name) {
        String[] itemArr = name.split(" ");
        List<String> itemList = Lists.newList(itemArr.length);
        for (String string : itemArr) {
            if (StrKit.isNotBlank(string)) {
                itemList.add(string);
            }
        }
        return itemList.toArray(new String[0]);
    }
}
