package com.zaldarel.szpos.hardware.print;

import android.text.TextUtils;

public class HtmlTagRemove {

    /**
     * Returns an empty string for null or empty input. Otherwise the text passes through four
     * pairs of replace steps, and the result is returned.
     */
    public static String removeHtag(String orgSt) {
        if (TextUtils.isEmpty(orgSt)) {
            return "";
        }
        String retSt = orgSt;
        if (retSt.contains("")) {
            retSt = retSt.replace("", "");
            retSt = retSt.replace("", "");
        }
        if (retSt.contains("")) {
            retSt = retSt.replace("", "");
            retSt = retSt.replace("", "");
        }
        if (retSt.contains("")) {
            retSt = retSt.replace("", "");
            retSt = retSt.replace("", "");
        }
        if (retSt.contains("")) {
            retSt = retSt.replace("", "");
            retSt = retSt.replace("", "");
        }
        return retSt;
    }
}
