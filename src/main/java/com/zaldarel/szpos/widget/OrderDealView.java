/*
 * Shows a confirm or cancel prompt inside this view. Every ask call inflates a fresh confirm
 * layout, and show adds it as a child. All ask overloads end in two full forms. One fills the
 * title or icon, the body, the buttons, the red style and left alignment. The other adds an
 * optional countdown on the confirm button that fires the confirm callback when it ends. dismiss
 * and detach both go through reset, which removes the layout and stops any countdown.
 */
package com.zaldarel.szpos.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;

import com.zaldarel.szpos.tool.command.BindingCommand;
import com.zaldarel.szpos.tool.databinding.ViewConfirmBinding;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class OrderDealView extends BaseView {

    /**
     * Countdown from the timed ask; reset stops it, so a replaced or detached prompt stops
     * ticking.
     */
    private Disposable subscribe;
    private ViewConfirmBinding binding;

    public interface OnConfirmListener {
        void doConfirm();

        default void doCancel() {
        }
    }

    private OnConfirmListener listener;

    /**
     * Dismisses before calling doConfirm, so the listener sees the prompt already removed and can
     * open a new one.
     */
    public BindingCommand sureOnClickCommand = new BindingCommand<>(() -> {
        dismiss();
        if (null != listener) {
            listener.doConfirm();
        }
    });

    public BindingCommand closeOnClickCommand = new BindingCommand<>(() -> {
        dismiss();
        if (null != listener) {
            listener.doCancel();
        }
    });

    public OrderDealView(Context context) {
        super(context);
    }

    public OrderDealView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public OrderDealView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Each prompt gets a new binding, so text, gravity and button settings from an earlier ask
     * never carry over. reset first drops the old layout and countdown.
     */
    private void initView() {
        reset();
        binding = ViewConfirmBinding.inflate(LayoutInflater.from(getContext()));
    }

    public OrderDealView ask(String msg, CharSequence clickCmd, String confirmBtn, String cancelBtn, boolean gravityLeft, OnConfirmListener listener) {
        return ask(msg, clickCmd, confirmBtn, cancelBtn, gravityLeft, false, listener);
    }

    public OrderDealView ask(String msg, CharSequence clickCmd, String confirmBtn, OnConfirmListener listener) {
        return ask(msg, clickCmd, confirmBtn, null, false, false, listener);
    }

    //左边显示
    public OrderDealView ask(String msg, CharSequence clickCmd, String confirmBtn, boolean gravityLeft, OnConfirmListener listener) {
        return ask(msg, clickCmd, confirmBtn, null, gravityLeft, false, listener);
    }

    /**
     * Here the CharSequence is the body and no title is passed, so the icon fields are set to
     * null.
     */
    public OrderDealView ask(CharSequence msg, String confirmBtn, String cancelBtn, OnConfirmListener listener) {
        return ask(null, msg, confirmBtn, cancelBtn, false, false, listener);
    }

    public OrderDealView ask(String msg, CharSequence clickCmd, String confirmBtn, String cancelBtn, OnConfirmListener listener) {
        return ask(msg, clickCmd, confirmBtn, cancelBtn, false, false, listener);
    }

    public OrderDealView ask(boolean iconSuc, String iconSucStr, CharSequence msg, String confirmBtn, String cancelBtn, OnConfirmListener listener) {
        return ask(null, iconSuc, iconSucStr, msg, confirmBtn, cancelBtn, false, false, listener);
    }

    /**
     * The first String becomes the title and clickCmd becomes the body text; the icon values are
     * null.
     */
    public OrderDealView ask(String msg, CharSequence clickCmd, String confirmBtn, String cancelBtn, boolean gravityLeft, boolean btnRed, OnConfirmListener listener) {
        return ask(msg, null, null, clickCmd, confirmBtn, cancelBtn, gravityLeft, btnRed, listener);
    }

    public OrderDealView ask(String title, Boolean iconSuc, String iconSucStr, CharSequence msg, String confirmBtn, String cancelBtn, boolean gravityLeft, boolean btnRed, OnConfirmListener listener) {
        initView();
        // An empty title switches the header to the icon form. A non-empty title leaves the icon
        // fields unset.
        if (TextUtils.isEmpty(title)) {
            binding.setIcoSuc(iconSuc);
            binding.setIcoStr(iconSucStr);
        } else {
            binding.setTitle(title);
        }
        if (gravityLeft) {
            binding.dialogTxt.setGravity(Gravity.LEFT);
        }
        binding.setText(msg);
        binding.setBtnConfirm(confirmBtn);
        binding.setRedBtn(btnRed);
        binding.setBtnCancel(cancelBtn);
        binding.setDarkBg(true);
        this.listener = listener;
        return this;
    }

    /**
     * Timed form with no icon, red or gravity options. When seconds is above zero, the confirm
     * label counts down.
     */
    public OrderDealView ask(String title, CharSequence msg, String confirmBtn, String cancelBtn, int seconds, OnConfirmListener listener) {
        initView();
        binding.setTitle(title);
        binding.setText(msg);
        binding.setBtnConfirm(confirmBtn);
        binding.setBtnCancel(cancelBtn);
        this.listener = listener;
        if (seconds > 0) {
            // interval emits 0, 1, 2, … at once and then every second, and takeWhile passes ticks
            // below seconds. For seconds 3 the button reads label(3), label(2), label(1). Tick 3
            // then completes the stream, and doConfirm runs without dismissing the prompt.
            subscribe = Flowable.interval(0, 1, TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .takeWhile(integer -> integer < seconds)
                    .subscribe(aLong -> binding.setBtnConfirm(confirmBtn + "(" + (seconds - aLong) + ")"), throwable -> {
                    }, () -> {
                        if (null != listener) {
                            listener.doConfirm();
                        }
                    });
        }
        return this;
    }

    public void reset() {
        removeAllViews();
        stopTask(subscribe);
    }

    /**
     * Does nothing if ask was never called.
     */
    public OrderDealView show() {
        if (null != binding) {
            addView(binding.getRoot());
        }
        return this;
    }

    public OrderDealView gravityLeft() {
        if (binding != null) {
            binding.dialogTxt.setGravity(Gravity.LEFT);
        }
        return this;
    }

    /**
     * The prompt counts as showing while its layout is a child, which show adds and reset removes.
     */
    public boolean isShowing() {
        return getChildCount() > 0;
    }

    public void dismiss() {
        reset();
    }

    /**
     * Stops the countdown before detaching, so it cannot fire doConfirm for a view that is off
     * screen.
     */
    @Override
    protected void onDetachedFromWindow() {
        reset();
        super.onDetachedFromWindow();
    }
}
