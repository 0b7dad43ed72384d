/*
 * Converts dp to pixels with the current screen density.
 */
package com.zaldarel.szpos.tool;

/**
 * 尺寸换算
 */
public class ConvertUtils {

    /**
     * dp 转 px，四舍五入
     */
    public static int dp2px(float dpValue) {
        final float scale = Utils.getContext().getResources().getDisplayMetrics().density;
        // Adding 0.5 and then truncating rounds the result: 3 dp at density 1.5 gives 4.5 + 0.5 =
        // 5.
        return (int) (dpValue * scale + 0.5f);
    }
}
