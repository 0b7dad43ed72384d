/*
 * An on-screen numeric keypad with decimal point, clear, delete, back and confirm keys that types
 * into an attached EditText by sending key events to it. The constructor reads the hideBg
 * attribute and calls init(), which inflates the layout once and subscribes to the touch stream of
 * each key. Digit, point, clear and delete keys go through touchBtn, which on finger-up turns the
 * key value into a key code with KeyCodeTool and sends it to the EditText through
 * dispatchKeyEvent. Back and confirm call the KeyEnterAndBackListener instead, and confirm is
 * limited to once per two seconds. setBtnEnabled(false) stops touchBtn, back and confirm from
 * acting.
 */
package com.zaldarel.szpos.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;

import com.jakewharton.rxbinding4.view.RxView;
import com.zaldarel.szpos.tool.R;
import com.zaldarel.szpos.tool.databinding.ViewNumKeypadWithEnterBinding;
import com.zaldarel.szpos.utils.KeyCodeTool;

import me.jessyan.autosize.internal.CancelAdapt;

public class NumKeyPadEnterView extends ConstraintLayout implements CancelAdapt {
    private EditText editText;
    private ViewNumKeypadWithEnterBinding binding;
    private long confirmTimeLatest = 0; //最后确认的时间
    private KeyEnterAndBackListener keyListener;
    /**
     * Checked by touchBtn, by the back and confirm subscribers, and by enter(); it is true by
     * default.
     */
    private boolean btnEnable = true;

    public NumKeyPadEnterView(@NonNull Context context) {
        this(context, null);
    }

    public NumKeyPadEnterView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NumKeyPadEnterView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The KeypadView styleable is shared with NumKeyPadView. hideBg defaults to false and is
        // bound only after init() has created the binding.
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.KeypadView);
        boolean hideBg = typedArray.getBoolean(R.styleable.KeypadView_hideBg, false);
        typedArray.recycle();//回收资源

        init();
        if (binding != null) {
            binding.setHideBg(hideBg);
        }
    }

    /**
     * Every key event goes to this target. Until it is set, key events fall back to the normal
     * ViewGroup dispatch.
     */
    public void setEditText(EditText edit) {
        editText = edit;
    }

    /**
     * The guard turns repeated calls into no-ops, so the layout is added and the subscriptions are
     * registered only once.
     */
    public void init() {
        if (binding != null) return;
        LayoutInflater inflater = LayoutInflater.from(getContext());
        binding = DataBindingUtil.inflate(inflater, R.layout.view_num_keypad_with_enter, this, false);
        addView(binding.getRoot());
        initEvent();
    }

    public void hideBack() {
        if (binding == null) {
            return;
        }
        binding.setHideBack(true);
    }

    /**
     * RxView.touches consumes each touch it reports, so touchBtn passes every event on to the
     * button's own onTouchEvent to keep its pressed state working. Keys act only on ACTION_UP.
     */
    public void initEvent() {
        // tvPoint and tvPoint2 both type '.', just as tv0 and tv02 both send their label text.
        RxView.touches(binding.tvPoint).subscribe((event) -> touchBtn(binding.tvPoint, ".", event));
        RxView.touches(binding.tvPoint2).subscribe((event) -> touchBtn(binding.tvPoint2, ".", event));
        // Back and confirm bypass touchBtn, so they send no key event and do not pass the touch on
        // to the button.
        RxView.touches(binding.tvBack).subscribe((event) -> {
            if (!btnEnable) return;
            if (event.getAction() == MotionEvent.ACTION_UP) {
                back();
            }
        });
        RxView.touches(binding.tvConfirm).subscribe((event) -> {
            if (!btnEnable) return;
            if (event.getAction() == MotionEvent.ACTION_UP) {
                enter();
            }
        });
        RxView.touches(binding.tvClear).subscribe((event) -> {
            // Sends the 'clear' key through touchBtn. For any target other than an
            // ActionEditTextView, the text is then also emptied directly on each touch event of
            // this key.
            touchBtn(binding.tvClear, "clear", event);
            if (null != editText && !(editText instanceof ActionEditTextView)) {
                editText.setText("");
            }
        });
        RxView.touches(binding.tvDelete).subscribe((event) -> touchBtn(binding.tvDelete, "delete", event));
        // Digit keys send their label text, so each key code depends on what the layout shows on
        // that key.
        RxView.touches(binding.tv0).subscribe((event) -> touchBtn(binding.tv0, binding.tv0.getText().toString(), event));
        RxView.touches(binding.tv02).subscribe((event) -> touchBtn(binding.tv02, binding.tv02.getText().toString(), event));
        RxView.touches(binding.tv1).subscribe((event) -> touchBtn(binding.tv1, binding.tv1.getText().toString(), event));
        RxView.touches(binding.tv2).subscribe((event) -> touchBtn(binding.tv2, binding.tv2.getText().toString(), event));
        RxView.touches(binding.tv3).subscribe((event) -> touchBtn(binding.tv3, binding.tv3.getText().toString(), event));
        RxView.touches(binding.tv4).subscribe((event) -> touchBtn(binding.tv4, binding.tv4.getText().toString(), event));
        RxView.touches(binding.tv5).subscribe((event) -> touchBtn(binding.tv5, binding.tv5.getText().toString(), event));
        RxView.touches(binding.tv6).subscribe((event) -> touchBtn(binding.tv6, binding.tv6.getText().toString(), event));
        RxView.touches(binding.tv7).subscribe((event) -> touchBtn(binding.tv7, binding.tv7.getText().toString(), event));
        RxView.touches(binding.tv8).subscribe((event) -> touchBtn(binding.tv8, binding.tv8.getText().toString(), event));
        RxView.touches(binding.tv9).subscribe((event) -> touchBtn(binding.tv9, binding.tv9.getText().toString(), event));
    }

    /**
     * Sends only a DEL key-down to the target, the same way touchBtn sends keys.
     */
    public void delete() {
        dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
    }

    /**
     * Throttled with the wall clock. For example, after a confirm at 10000 ms a call at 11500 ms
     * is dropped because 1500 < 2000, and the next call accepted comes at 12000 ms or later. The
     * timestamp updates even when no listener is set.
     */
    public void enter() {
        if (!btnEnable) return;
        long current = System.currentTimeMillis();
        if ((current - confirmTimeLatest) < 2000) { //两秒内不允许连续点击
            return;
        }
        confirmTimeLatest = current;
        if (keyListener != null) {
            keyListener.enter();
        }
    }

    /**
     * Back has no throttle, and it checks no btnEnable here; the touch subscriber does that check
     * before calling it.
     */
    public void back() {
        if (keyListener != null) {
            keyListener.back();
        }
    }

    public void setKeyListener(KeyEnterAndBackListener keyListener) {
        this.keyListener = keyListener;
    }

    public void setBtnEnabled(boolean enabled) {
        btnEnable = enabled;
    }

    @SuppressLint("ClickableViewAccessibility")
    private void touchBtn(View btn, String keyValue, MotionEvent event) {
        if (!btnEnable) return;
        if (event.getAction() == MotionEvent.ACTION_UP) {
            this.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyCodeTool.valueToKeyCode(keyValue)));
        }
        btn.onTouchEvent(event);
    }


    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        try {
            if (editText != null) {
                editText.dispatchKeyEvent(event);
                return true;
            }
        } catch (Exception e) {
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * Both methods are empty by default, so a listener overrides only the ones it needs.
     */
    public interface KeyEnterAndBackListener {
        default void back() {
        }

        default void enter() {
        }
    }
}
