package com.zaldarel.szpos.utils;

import com.zaldarel.szpos.tool.APPConstance;

/**
 * Callbacks for user feedback: a tip shown with an icon, a dialog carrying a text, and the
 * dialog's dismissal.
 */
public interface NoticeListener {
    /**
     * 显示提示
     */
    void showTip(APPConstance.NoticeIcon icon, String tip);

    /**
     * 应用提示框
     */
    void showDialog(String tip);

    /**
     * 隐藏对话框
     */
    void dismissDialog();

}
