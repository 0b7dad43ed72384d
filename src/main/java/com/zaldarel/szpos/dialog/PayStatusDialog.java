/*
 * Shows a payment outcome as success, error or unknown, with page title, title, message and an
 * optional description. Each button reports to an OnConfirmListener and then dismisses. The
 * constructor sets the state flags and button texts from the type. Chainable setters let callers
 * change texts afterwards, and btnCancelTxt also puts the cancel button into the left/right focus
 * order.
 */
package com.zaldarel.szpos.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.zaldarel.szpos.base.BaseDialog;
import com.zaldarel.szpos.config.SZConstance;
import com.zaldarel.szpos.tool.APPConstance;
import com.zaldarel.szpos.tool.R;
import com.zaldarel.szpos.tool.command.BindingCommand;
import com.zaldarel.szpos.tool.databinding.DialogPayStatusBinding;
import com.zaldarel.szpos.utils.anim.AnimTool;

public class PayStatusDialog extends BaseDialog {
    /**
     * 页面大标题
     */
    public ObservableField<String> pageTitle;
    /**
     * 中标题
     */
    public ObservableField<String> title;
    /**
     * 提示信息
     */
    public ObservableField<String> msg;

    /**
     * 提示消息详细描述
     */
    public ObservableField<String> desc;
    /**
     * 确定按钮文本
     */
    public ObservableField<String> btn;

    /**
     * 取消按钮文本
     */
    public ObservableField<String> btnCancel;
    /**
     * SUC sets suc to true and UNKNOWN sets unknown to true; ERR leaves both false.
     */
    public ObservableBoolean suc = new ObservableBoolean();
    public ObservableBoolean unknown = new ObservableBoolean();
    private View[] focusViews = null;
    /**
     * All three commands call the listener first and then dismiss, so the listener runs while the
     * dialog is still showing.
     */
    public BindingCommand sureOnClickCommand = new BindingCommand<>(() -> {
        if (this.listener != null) this.listener.confirm();
        dismiss();
    });
    public BindingCommand cancelOnClickCommand = new BindingCommand<>(() -> {
        if (this.listener != null) this.listener.cancel();
        dismiss();
    });
    public BindingCommand backOnClickCommand = new BindingCommand<>(() -> {
        if (this.listener != null) this.listener.back();
        dismiss();
    });
    private DialogPayStatusBinding b;
    private OnConfirmListener listener;

    /**
     * The text fields are created before setDialog so the binding reads non-null fields.
     */
    public PayStatusDialog(Context context, SZConstance.PAY_RESULT_STATUS type, String pageTitle, String title, String msg, OnConfirmListener listener) {
        super(context, R.style.FullScreenDialog);
        this.pageTitle = new ObservableField<>();
        this.title = new ObservableField<>();
        this.msg = new ObservableField<>();
        this.desc = new ObservableField<>();
        this.btn = new ObservableField<>();
        this.btnCancel = new ObservableField<>();
        b = DialogPayStatusBinding.inflate(LayoutInflater.from(context));
        setContentView(b.getRoot());
        b.setDialog(this);
        cancelable(true);
        this.listener = listener;
        switch (type) {
            case SUC -> {
                suc.set(true);
                btn.set(getStr(R.string.sure));
            }
            case ERR -> {
                suc.set(false);
                btn.set(getStr(R.string.sure));
            }
            case UNKNOWN -> {
                unknown.set(true);
                // When isPort() is false, the key name is appended to the query label as a
                // keyboard hint.
                if (isPort()) {
                    btn.set(getStr(R.string.query));
                } else {
                    btn.set(getStr(R.string.query) + APPConstance.keyNameSure);
                }
                // Unknown outcomes get a back button as the cancel action.
                btnCancelTxt(getStr(R.string.back));
            }
        }
        this.msg.set(msg);
        this.title.set(title);
        this.pageTitle.set(pageTitle);
        // This resets the focus order to the sure button alone, after the type switch.
        focusViews = new View[]{b.sure};
        AnimTool.getIns().scaleAlpha(b.icoStatus, true);
    }

    /**
     * Same as btnSureTxt but not chainable.
     */
    public void setBtn(String pBtnTxt) {
        btn.set(pBtnTxt);
    }

    public PayStatusDialog btnSureTxt(String text) {
        btn.set(text);
        return this;
    }

    /**
     * Places cancel before sure in the left/right focus order.
     */
    public PayStatusDialog btnCancelTxt(String text) {
        btnCancel.set(text);
        focusViews = new View[]{b.dialogBtnCancel, b.sure};
        return this;
    }

    public PayStatusDialog descTxt(String text) {
        desc.set(text);
        return this;
    }

    @Override
    public void keySure() {
        super.keySure();
        sureOnClickCommand.execute();
    }

    @Override
    public void keyBack() {
        // When isPort() is false, back acts as cancel only if a cancel text was set, and otherwise
        // is ignored. It fires listener.cancel, not back.
        if (isPort()) {
            super.keyBack();
        } else {
            if (!TextUtils.isEmpty(btnCancel.get()))
                cancelOnClickCommand.execute();
        }
    }

    @Override
    public void doAction(String action) {
        // Only "enter" is handled, mapped to the sure key, and super.doAction is not called.
        if (action == null) return;
        switch (action) {
            case "enter" -> {
                keySure();
            }
        }
    }

    @Override
    public View defaultFocusView() {
        return b.sure;
    }

    @Override
    public View[] focusableViewsLeftRight() {
        return focusViews;
    }

    /**
     * Only confirm must be implemented; cancel and back default to no-ops.
     */
    public interface OnConfirmListener {
        void confirm();

        default void cancel() {}

        default void back() {}
    }
}
