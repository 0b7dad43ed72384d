/*
 * Turns a print string with inline markup into an ordered list of typed print items, in two
 * passes. splitTextStyle first cuts the string at each unpaired <left>, <center> or <right> tag
 * into align items and text runs. splitTag then rescans every non-empty text run for paired
 * barCode, QRCode, paperCut or szimg elements, emitting each element's inner content as a typed
 * item between the surrounding text pieces. MatchItem picks an item's type from the opening tag of
 * the matched text.
 */
package com.zaldarel.szpos.hardware.print;

import android.text.TextUtils;
import android.util.Log;

import com.zaldarel.szpos.tool.GsonUtil;

import java.util.LinkedList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import lombok.AllArgsConstructor;
import lombok.Data;

/**
 * 打印内容解析类
 */
public class PrinterContentResolver {

    private static final String TAG = "PrinterContentResolver";

    public List<PrintItem> splitTag(String str){

        LinkedList<PrintItem> printItems = new LinkedList<>();

        List<PrintItem> textStyleItems = splitTextStyle(str);

        for (PrintItem printItem : textStyleItems) {
            String value = printItem.getValue();
            // Skips empty runs, such as the empty trailing text item splitTextStyle adds when the
            // string ends with an align tag.
            if (TextUtils.isEmpty(value)) {
                continue;
            }
            if (PrintItemType.text == printItem.getType()) {

                // The backreference \1 forces the closing tag to match the opening one, and the
                // lazy .*? stops at the first such closing tag, so "A<QRCode>x</QRCode>B" yields
                // text "A", qrCode "x", text "B"; since . excludes line breaks, an element
                // spanning lines stays plain text.
                Pattern pattern = Pattern.compile("<(barCode|QRCode|paperCut|szimg)>(.*?)</\\1>");
                Matcher matcher = pattern.matcher(value);
                int lastTagEnd = 0;
                while (matcher.find()) {
                    int start = matcher.start();
                    int end = matcher.end();
                    if (lastTagEnd < start) {
                        String text = value.substring(lastTagEnd, start);
                        PrintItem item = new PrintItem(PrintItemType.text, text);
                        printItems.add(item);
                    }

                    // Group 2, the inner content, becomes the item's value.
                    MatchItem matchItem = new MatchItem(matcher.group(0), matcher.group(1), matcher.group(2));
                    PrintItem item = new PrintItem(matchItem.getType(), matchItem.getValue());
                    printItems.add(item);

                    lastTagEnd = end;
                }
                // Unlike splitTextStyle, the remainder is added only when non-empty.
                if (lastTagEnd < value.length()) {
                    PrintItem item = new PrintItem(PrintItemType.text, value.substring(lastTagEnd));
                    printItems.add(item);
                }
            } else {
                printItems.add(printItem);
            }
        }

        Log.d(TAG, ""+ GsonUtil.toStr(printItems));
        return printItems;
    }

    public List<PrintItem> splitTextStyle(String str) {

        LinkedList<PrintItem> printItems = new LinkedList<>();
        // Null or empty input returns an empty list.
        if (!TextUtils.isEmpty(str)) {
            Pattern pattern = Pattern.compile("<(left|center|right)>");
            Matcher matcher = pattern.matcher(str);
            int lastTagEnd = 0;
            while (matcher.find()) {
                int start = matcher.start();
                int end = matcher.end();
                if (lastTagEnd < start) {
                    String text = str.substring(lastTagEnd, start);
                    PrintItem item = new PrintItem(PrintItemType.text, text);
                    printItems.add(item);
                }

                // The tag name is also passed as the value, so an align item carries "left",
                // "center" or "right".
                MatchItem matchItem = new MatchItem(matcher.group(0), matcher.group(1), matcher.group(1));
                PrintItem item = new PrintItem(matchItem.getType(), matchItem.getValue());
                printItems.add(item);

                lastTagEnd = end;
            }
            // The remainder is always added, even when empty: "Hi<left>" gives text "Hi", align
            // "left", text "".
            PrintItem item = new PrintItem(PrintItemType.text, str.substring(lastTagEnd));
            printItems.add(item);
        }

        Log.d(TAG, "遍历文本样式="+GsonUtil.toStr(printItems));

        return printItems;
    }

    @Data
    @AllArgsConstructor
    public class PrintItem {
        PrintItemType type;
        String value;
    }


    @Data
    @AllArgsConstructor
    public class MatchItem {
        String oriStr;

        String tag;

        String value;

        /**
         * Tests the start of the full matched text rather than tag; szimg maps to htmlCode, and
         * anything unrecognised falls back to text.
         */
        public PrintItemType getType() {

            if (!TextUtils.isEmpty(oriStr)) {
                if (oriStr.startsWith("<szimg>")) {
                    return PrintItemType.htmlCode;
                }

                if (oriStr.startsWith("<barCode>")) {
                    return PrintItemType.barCode;
                }

                if (oriStr.startsWith("<QRCode>")) {
                    return PrintItemType.qrCode;
                }

                if (oriStr.startsWith("<paperCut>")) {
                    return PrintItemType.cut;
                }

                if (oriStr.startsWith("<left>") || oriStr.startsWith("<center>") || oriStr.startsWith("<right>")) {
                    return PrintItemType.align;
                }

            }

            return PrintItemType.text;
        }
    }
}
