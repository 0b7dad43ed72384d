/*
 * Parses dataStr as a JSON list of strings through GsonUtil and passes it, with the text style and
 * spacing values, to FlexMoreLayout.showView.
 */
package com.zaldarel.szpos.binding.viewadapter.FlexMoreLayout;

import com.zaldarel.szpos.tool.GsonUtil;
import com.zaldarel.szpos.widget.FlexMoreLayout;

public final class ViewAdapter {
    public static void setRoundByteRes(FlexMoreLayout flexMoreLayout, String text, String dataStr, int textSize, int textColor, int horizontal, int showNum, int hDecoration, int vDecoration) {
        // showView receives hDecoration before showNum, which is not this method's parameter
        // order.
        flexMoreLayout.showView(text, textSize, textColor, horizontal, hDecoration, showNum, vDecoration, GsonUtil.strToList(dataStr, String.class));
    }
}
