/*
 * Prompts for one line of text with a title, tip and placeholder, and passes the result to a
 * confirm listener. Enter on the field and the bound confirm command share one check. Unless
 * strNullable is set, an empty value shows noneTipStr and keeps the dialog open. defaultValue
 * pre-fills the field and calls setSelect on it. Confirming does not dismiss; the listener gets
 * the dialog to close it.
 */
package com.zaldarel.szpos.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.ObservableField;

import com.zaldarel.szpos.BaseApp;
import com.zaldarel.szpos.base.BaseDialog;
import com.zaldarel.szpos.databinding.DialogInputZhBinding;
import com.zaldarel.szpos.tool.command.BindingCommand;
import com.zaldarel.szpos.widget.ActionEditTextView;

public class InputZHDialog extends BaseDialog {

    public ObservableField<String> title = new ObservableField<>();

    public ObservableField<String> tip = new ObservableField<>();

    /**
     * Placeholder text for the input, set once from the constructor argument.
     */
    public ObservableField<String> holder = new ObservableField<>();

    public ObservableField<String> inputValue = new ObservableField<>("");

    /**
     * When false, which is the default, empty input is rejected with the tip rather than passed
     * on.
     */
    private boolean strNullable;

    private String noneTipStr = "请先输入";

    private OnConfirmListener listener;

    public DialogInputZhBinding b;

    public InputZHDialog(Context context, String titleStr, String tipStr, String holderStr, OnConfirmListener listener) {
        super(context, BaseApp.getInstance().themeId());
        b = DialogInputZhBinding.inflate(LayoutInflater.from(context));
        setContentView(b.getRoot());
        b.setDialog(this);
        title.set(titleStr);
        tip.set(tipStr);
        holder.set(holderStr);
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

    /**
     * Sets the bound text and then calls setSelect on the edit field; the call is skipped only if
     * the binding is absent.
     */
    public void defaultValue(String sv) {
        inputValue.set(sv);
        if (b != null) {
            setSelect(b.etHost);
        }
    }

    public interface OnConfirmListener {

        void doConfirm(InputZHDialog dialog, String inputValue);
    }

    public void setListener(OnConfirmListener listener) {
        this.listener = listener;
    }

    /**
     * These empty overrides mean the base back, sure and clear key hooks have no effect in this
     * dialog.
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
        // Focus and the soft keyboard are requested after the base show, so the window is already
        // visible.
        super.show();
        if (b != null) {
            focusView(b.etHost);
            showSoftInput(b.etHost);
        }
    }

    public BindingCommand sureOnClickCommand = new BindingCommand(() -> {
        // Without a listener, confirming has no effect and the dialog stays open.
        if (listener != null) {
            String value = inputValue.get();
            // Trimming happens only for non-empty text; with strNullable true, a null value
            // reaches the listener as null and "" reaches it as "".
            if (!TextUtils.isEmpty(value)) {
                value = value.trim();
            }
            // Example: "  " is trimmed to "", and with strNullable false the tip is shown and the
            // listener is not called.
            if (!strNullable && TextUtils.isEmpty(value)) {
                autoTip(noneTipStr);
                return;
            }
            listener.doConfirm(this, value);
        }
    });

    public BindingCommand closeOnClickCommand = new BindingCommand(() -> dismiss());
}
