/*
 * Shows a panel for a trade whose outcome is unknown, with back and query buttons. init inflates
 * the layout directly into this view, binds the message, and subscribes each button so that it
 * first dismisses the panel (a posted removal of all children) and then calls back or query on the
 * listener. Calling init again clears the previous layout first.
 */
package com.zaldarel.szpos.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.databinding.ObservableField;

import com.zaldarel.szpos.tool.ViewTool;
import com.zaldarel.szpos.tool.databinding.ViewTradeResultUnknownBinding;

public class SelfPayUnknownView extends BaseView {

    ///////////////////////////
    ///////   数据定义
    //////////////////////////
    private ViewTradeResultUnknownBinding binding;

    public interface OnConfirmListener {
        void back();
        void query();
    }

    public ObservableField<String> msg = new ObservableField<>("");

    public SelfPayUnknownView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr, 0);
    }

    public SelfPayUnknownView(Context context) {
        this(context, null);
    }

    public SelfPayUnknownView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    ///////////////////////////
    ///////   显示控制
    //////////////////////////
    public void init(Context context, String msgStr, OnConfirmListener listener) {
        // The clear runs only after an earlier init; skipping it would stack a second layout on
        // top of the first.
        if(binding != null) {
            this.removeAllViews();
        }
        binding = ViewTradeResultUnknownBinding.inflate(LayoutInflater.from(context), this, true);
        binding.setView(this);
        msg.set(msgStr);
        colorfulBg();
        // The listener is called without a null check, so init needs a non-null listener.
        ViewTool.clickView(binding.back).subscribe(result -> {
            dismiss();
            listener.back();
        });

        ViewTool.clickView(binding.query).subscribe(result -> {
            dismiss();
            listener.query();
        });
    }

    /**
     * Changes the shown text in place through the bound field, without inflating again.
     */
    public void setMsgStr(String msgStr) {
        msg.set(msgStr);
    }

    public void reset() {
        post(() -> {
            this.removeAllViews();
        });
    }

    public boolean isShowing() {
        // Turns false only once the posted removal in reset has run.
        return this.getChildCount() > 0;
    }

    public void dismiss() {
        reset();
    }


    @Override
    protected void onDetachedFromWindow() {
        reset();
        super.onDetachedFromWindow();
    }
}
