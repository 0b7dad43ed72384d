/*
 * Full-screen loading dialog whose text view shows a given message, or a fixed waiting prompt when
 * StrKit reports the message empty.
 */
package com.zaldarel.szpos.selfhelp.widget;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.zaldarel.szpos.base.BaseDialog;
import com.zaldarel.szpos.lib.selfhelp.R;
import com.zaldarel.szpos.utils.StrKit;

public class SelfLoadingDialog extends BaseDialog {

    private TextView dialog_txt;

    public SelfLoadingDialog(Context context) {
        super(context, R.style.FullScreenDialog);
        setContentView(R.layout.dialog_self_loading);
        dialog_txt = findViewById(R.id.dialog_txt);
    }

    /**
     * Returns the dialog so a call can be chained, for example into show().
     */
    public Dialog setText(String txt) {
        this.dialog_txt.setText(StrKit.isEmpty(txt)?"请稍候":txt);
        return this;
    }

}
