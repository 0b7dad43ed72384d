/*
 * Shows a full-screen dialog with an inflated numeric keyboard layout bound to this dialog.
 */
package com.zaldarel.szpos.dialog;

import android.content.Context;
import android.view.LayoutInflater;

import com.zaldarel.szpos.base.BaseDialog;
import com.zaldarel.szpos.tool.R;
import com.zaldarel.szpos.tool.databinding.DialogNumKeyboardBinding;

public class NumKeyboardDialog extends BaseDialog {

    /**
     * Public so callers can reach the keyboard's views directly.
     */
    public DialogNumKeyboardBinding b;

    public NumKeyboardDialog(Context context) {
        super(context, R.style.FullScreenDialog);
        // The layout binding gets this dialog so the layout's expressions can refer to it.
        b = DialogNumKeyboardBinding.inflate(LayoutInflater.from(context));
        setContentView(b.getRoot());
        b.setDialog(this);
    }
}
