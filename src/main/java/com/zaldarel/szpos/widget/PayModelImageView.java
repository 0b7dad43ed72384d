/*
 * Hosts the payment-method panel and forwards user actions to a listener. init must run first. It
 * inflates the layout, binds the view model, wires the cancel, input and swipe buttons, and links
 * the keypad to the swipe entry field. A swipe-mode flag is set by the swipe button and cleared by
 * cancel or input. It decides whether hardware keys go straight into that field. Enter from the
 * field or the keypad submits the trimmed text, or reports the hint as a tip when the text is
 * empty.
 */
package com.zaldarel.szpos.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;

import androidx.databinding.Observable;

import com.zaldarel.szpos.tool.databinding.ViewPayModelImageBinding;
import com.zaldarel.szpos.viewmodel.pay.SelfPayViewModel;

/**
 * 功能描述：支付方式选择框
 */
public class PayModelImageView extends BaseView {

    public interface OnConfirmListener {

        void switchToInput();

        void switchToSwipe();

        void swipeInputEnter(String value);

        void cancel();

        void tip(String txt);
    }

    private ViewPayModelImageBinding binding;
    private OnConfirmListener listener;

    public PayModelImageView(Context context) {
        this(context, null);
    }

    public PayModelImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PayModelImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle, 0);
    }

    public void init(Context context, SelfPayViewModel vm, OnConfirmListener listener) {
        removeAllViews();
        this.listener = listener;
        ViewPayModelImageBinding binding = ViewPayModelImageBinding.inflate(LayoutInflater.from(context));
        this.binding = binding;
        addView(binding.getRoot());
        binding.setViewModel(vm);

        binding.cancel.setOnClickListener(v -> {
            isSwipeMode = false;
            if (listener != null) {
                listener.cancel();
            }
        });

        binding.btnInput.setOnClickListener(v -> {
            isSwipeMode = false;
            if (listener != null) {
                listener.switchToInput();
            }
        });
        binding.btnSwipe.setOnClickListener(v -> {
            isSwipeMode = true;
            if (listener != null) {
                listener.switchToSwipe();
            }
        });
        // Any change of showSwipeInput clears the entry field. The callback reads the binding
        // field, so it acts on the layout from the latest init.
        vm.showSwipeInput.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(final Observable observable, final int i) {
                PayModelImageView.this.binding.editSwipeValue.setText("");
            }
        });

        binding.editSwipeValue.addEnterCallback(this::swipeEnter);

        binding.qwertykeypad.setKeyListener(new QwertyNumKeyPadForSelfView.KeyEnterAndBackListener() {
            @Override
            public void enter() {
                swipeEnter();
            }

            @Override
            public void back() {
                // Reuses the cancel button's handler, so keypad back also leaves swipe mode and
                // calls cancel.
                PayModelImageView.this.binding.cancel.performClick();
            }

            @Override
            public void hide() {

            }
        });

        binding.qwertykeypad.useLightBg();

        binding.qwertykeypad.setEditText(binding.editSwipeValue);
    }

    /**
     * Does nothing without a listener. Whitespace-only input counts as empty.
     */
    private void swipeEnter() {
        if (listener != null) {
            String value = binding.editSwipeValue.getText().toString().trim();
            if (TextUtils.isEmpty(value)) {
                listener.tip(binding.editSwipeValue.getHint().toString());
            } else {
                logger.debug("刷卡时手输：{}", value);
                listener.swipeInputEnter(value);
            }
        }
    }

    public void focusSwipeEdit() {
        // Does nothing before init has created the binding.
        if (binding != null) {
            focusViewDelay(binding.editSwipeValue, 500);
        }
    }

    private boolean isSwipeMode;

    public boolean isSwipeMode() {
        return isSwipeMode;
    }

    public void notSwipeMode() {
        isSwipeMode = false;
    }

    public void setSwipeMode() {
        isSwipeMode = true;
    }

    /**
     * In swipe mode with the field enabled, keys go to the entry field and are consumed. Any
     * exception is logged, and the event then falls through to normal dispatch.
     */
    @Override
    public boolean dispatchKeyEvent(final KeyEvent event) {
        try {
            if (isSwipeMode) {
                if (binding.editSwipeValue.isEnabled()) {
                    binding.editSwipeValue.dispatchKeyEvent(event);
                    return true;
                }
            }
        } catch (Exception ex) {
            logger.error("支付方式层按键异常", ex);
        }
        return super.dispatchKeyEvent(event);
    }
}
