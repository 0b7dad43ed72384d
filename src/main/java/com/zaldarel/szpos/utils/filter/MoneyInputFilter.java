/*
 * Android InputFilter that limits a field to money amounts: digits, one decimal point, an optional
 * minus, at most POINTER_LENGTH decimals, and a value up to Integer.MAX_VALUE. Returning "" drops
 * the typed text. Returning dest.subSequence(dstart, dend) keeps the replaced text, so the edit
 * has no effect. Returning source accepts it. Rejections caused by the decimal limit also call
 * callback with (false, null).
 */
package com.zaldarel.szpos.utils.filter;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

import com.zaldarel.szpos.tool.SimpleCallback;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MoneyInputFilter implements InputFilter {
    private static final String ZERO = "0";
    private static final String POINTER = ".";
    private static final String MINUS = "-";
    /**
     * This field is static, so setPointerLength on any instance changes the limit for every
     * MoneyInputFilter.
     */
    private static int POINTER_LENGTH = 2;
    private static final int MAX_VALUE = Integer.MAX_VALUE;// 最大输入值
    private boolean isMinus = false;// 能否输入负数

    private Pattern pattern;
    private SimpleCallback callback;

    public void setIsMinus( boolean isMinus ) {
        this.isMinus = isMinus;
    }

    @Override
    public CharSequence filter( CharSequence source, int start, int end, Spanned dest, int dstart, int dend ) {
        if (isMinus) {
            // The pattern is rebuilt from isMinus on every call, so setIsMinus takes effect on the
            // next edit.
            pattern = Pattern.compile("([0-9]|\\.|-)*");
        } else {
            pattern = Pattern.compile("([0-9]|\\.)*");
        }

        String sourceText = source.toString();

        if (TextUtils.isEmpty(sourceText)) {
            return "";
        }

        String destText = dest.toString();

        Matcher matcher = pattern.matcher(source);
        // 已经输入小数点的情况下，只能输入数字
        if (destText.contains(POINTER)) {
            if (!matcher.matches() || POINTER.equals(source.toString())) {
                return "";
            }
            int index = destText.indexOf(POINTER);
            // 判断小数点后面的小数位数
            if ((destText.length() - 1 - index) >= POINTER_LENGTH && dstart > index) {
                if (callback != null) {
                    callback.call(false, null);
                }
                return dest.subSequence(dstart, dend);
            }

            // 判断输入位置是否超出小数位数
            if ((dend - index) > POINTER_LENGTH) {
                if (callback != null) {
                    callback.call(false, null);
                }
                return dest.subSequence(dstart, dend);
            }
        } else {
            if (sourceText.equals(MINUS)) {
                // A minus is accepted only into an empty field, and only when isMinus allows it.
                if (matcher.matches() && TextUtils.isEmpty(destText)) {
                    return MINUS;
                }
                return "";
            }

            if (!matcher.matches()) {
                return "";
            }

            if (POINTER.equals(source.toString())) {// 首位输入小数点时补0
                if (TextUtils.isEmpty(destText)) {
                    return "0.";
                }

                // Counts the characters that would follow the new point, e.g. dest "12345" with
                // the cursor at 2 leaves 3 decimals and is refused, while at 3 it gives "123.45".
                if (destText.length() - dstart - (dend - dstart) > POINTER_LENGTH) {// 插入小数点后的小数位数不能超出
                    if (callback != null) {
                        callback.call(false, null);
                    }

                    return dest.subSequence(dstart, dend);
                }
            } else {
                if (!POINTER.equals(source.toString())) {
                    // A field holding only "0" takes no further digit, so amounts like "05" cannot
                    // form.
                    if (ZERO.equals(destText)) {
                        return "";
                    }
                }
            }
        }

        double newValue;
        try {
            // Appends source to the end of dest whatever the cursor position, and unparsable text
            // such as a lone "-" counts as 0.
            newValue = Double.parseDouble(destText + sourceText);
        } catch (NumberFormatException e) {
            newValue = 0;
        }
        // Values that are too large are refused without calling callback.
        if (newValue > MAX_VALUE) {
            // 设置的最大输入值,超出不让输入
            return dest.subSequence(dstart, dend);
        }

        return sourceText;
    }

    public void setPointerLength( int pointerLength ) {
        // Negative values fall back to 2.
        POINTER_LENGTH = pointerLength < 0 ? 2 : pointerLength;
    }

    // 回调接口
    public void setCallback( SimpleCallback callback ) {
        this.callback = callback;
    }
}
