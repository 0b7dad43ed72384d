/*
 * Shows a payment result panel. init stores the listener, inflates the result layout without
 * attaching it, and fills the observable title, message and success flag that the layout binds to
 * through setDialog; show then posts the inflated root into this view. Hiding posts
 * removeAllViews, so whether the panel is showing is simply whether it has any child. The confirm
 * command dismisses first and then notifies the listener.
 */
package com.zaldarel.szpos.widget;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.zaldarel.szpos.tool.R;
import com.zaldarel.szpos.tool.command.BindingCommand;
import com.zaldarel.szpos.tool.databinding.ViewPayResultBinding;

public class SelfPayResultView extends BaseView {

    ///////////////////////////
    ///////   数据定义
    //////////////////////////
    private ViewPayResultBinding binding;

    public interface OnConfirmListener {
        void doConfirm();
    }

    private OnConfirmListener listener;

    public ObservableField<CharSequence> title = new ObservableField<>();
    public ObservableField<CharSequence> msg = new ObservableField<>();
    public ObservableBoolean isSuc = new ObservableBoolean(false);

    public SelfPayResultView(Context context) {
        super(context);
    }

    public SelfPayResultView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SelfPayResultView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    ///////////////////////////
    ///////   显示控制
    //////////////////////////
    public SelfPayResultView init(String title, String message, boolean isSuc, OnConfirmListener listener) {
        // The removal is posted, and show also posts its addView, so when show follows init the
        // old content is cleared before the new root is added, because posted runnables run in
        // order.
        reset();
        this.listener = listener;
        // Inflated without a parent, so nothing appears until show adds the root.
        binding = ViewPayResultBinding.inflate(LayoutInflater.from(getContext()));
        binding.setDialog(this);
        this.title.set(title);
        this.isSuc.set(isSuc);
        if (isSuc) {
            // On success the message is put into the hint_single_payment resource string and the
            // result is parsed as HTML, so markup in that resource is rendered; on failure the raw
            // message is shown.
            this.msg.set(Html.fromHtml(String.format(getStr(R.string.hint_single_payment), message)));
        } else {
            this.msg.set(message);
        }
        return this;
    }

    public void reset() {
        post(() -> {
            this.removeAllViews();
        });
    }

    public SelfPayResultView show() {
        // Before any init the binding is null, and show only applies the background.
        if (binding != null) {
            post(() -> {
                addView(binding.getRoot());
            });
        }
        colorfulBg();
        return this;
    }

    public boolean isShowing() {
        // This turns false only once the posted removal has run, so it can still return true right
        // after dismiss.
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

    ///////////////////////////
    ///////   CLICK
    //////////////////////////
    public BindingCommand sureOnClickCommand = new BindingCommand<>(() -> {
        //处理确定事件
        dismiss();
        // The listener may be null, in which case confirm only hides the panel.
        if (listener != null) {
            listener.doConfirm();
        }
    });
}
