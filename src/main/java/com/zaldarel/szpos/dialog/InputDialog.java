/*
 * Prompts for one line of text, passing the trimmed value to a confirm listener. Enter on the edit
 * field and the bound confirm command run the same check. Unless strNullable is set, an empty or
 * blank value shows noneTipStr and keeps the dialog open. The dialog is not dismissed on confirm;
 * the listener receives the dialog so it can close it itself.
 */
package com.zaldarel.szpos.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.ObservableField;

import com.zaldarel.szpos.BaseApp;
import com.zaldarel.szpos.base.BaseDialog;
import com.zaldarel.szpos.databinding.DialogInputBinding;
import com.zaldarel.szpos.tool.command.BindingCommand;
import com.zaldarel.szpos.widget.ActionEditTextView;

public class InputDialog extends BaseDialog {

    public ObservableField<String> title = new ObservableField<>();

    public ObservableField<String> tip = new ObservableField<>();

    public ObservableField<String> inputValue = new ObservableField<>("");

    /**
     * When false, which is the default, a blank entry is rejected instead of being passed on.
     */
    private boolean strNullable;

    /**
     * Tip text shown through autoTip when an empty entry is rejected; it can be replaced with
     * noneTipStr(String).
     */
    private String noneTipStr = "请先输入";

    private OnConfirmListener listener;

    public DialogInputBinding b;

    public InputDialog(Context context, String titleStr, String tipStr, OnConfirmListener listener) {
        super(context, BaseApp.getInstance().themeId());
        b = DialogInputBinding.inflate(LayoutInflater.from(context));
        setContentView(b.getRoot());
        b.setDialog(this);
        title.set(titleStr);
        tip.set(tipStr);
        this.listener = listener;
        b.etHost.justInput();
        b.etHost.addCallback(new ActionEditTextView.EventCallback() {
            @Override
            public void enter() {
                sureOnClickCommand.execute();
            }
        });
    }

    public void strNullable(boolean nullable) {
        strNullable = nullable;
    }

    public void noneTipStr(String noneStr) {
        noneTipStr = noneStr;
    }

    public interface OnConfirmListener {

        void doConfirm(InputDialog dialog, String inputValue);
    }

    public void setListener(OnConfirmListener listener) {
        this.listener = listener;
    }

    /**
     * The base key hooks for back, sure and clear are overridden with empty bodies, so these hooks
     * do nothing in this dialog.
     */
    @Override
    public void keyBack() {

    }

    @Override
    public void keySure() {

    }

    @Override
    public void keyClear() {

    }

    @Override
    public View defaultFocusView() {
        return b != null ? b.etHost : null;
    }

    @Override
    public void show() {
        // Focus and the soft keyboard are requested only after the base show, once the window
        // exists.
        super.show();
        if (b != null) {
            focusView(b.etHost);
            showSoftInput(b.etHost);
        }
    }

    public BindingCommand sureOnClickCommand = new BindingCommand(() -> {
        // With no listener, confirming does nothing at all, not even closing the dialog.
        if (listener != null) {
            // The value is trimmed before the empty check, so "  " with strNullable false becomes
            // "" and triggers the tip.
            String value = inputValue.get().trim();
            if (!strNullable && TextUtils.isEmpty(value)) {
                autoTip(noneTipStr);
                return;
            }
            listener.doConfirm(this, value);
        }
    });

    public BindingCommand closeOnClickCommand = new BindingCommand(() -> dismiss());
}
