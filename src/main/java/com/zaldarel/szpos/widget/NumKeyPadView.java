/*
 * A numeric keypad with digit, clear and delete keys that types into an attached EditText by
 * dispatching key events to it. The constructor reads hideBg and calls init(), which inflates the
 * layout once and subscribes the touch stream of each key to touchBtn. On finger-up, touchBtn
 * converts the key's label or name into a key code with KeyCodeTool and sends a key-down through
 * dispatchKeyEvent. No key is wired to enter() or back(); callers invoke them directly, and they
 * forward to the KeyEnterAndBackListener, with enter limited to once per two seconds.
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
import com.zaldarel.szpos.tool.databinding.ViewNumKeypadBinding;
import com.zaldarel.szpos.utils.KeyCodeTool;

import me.jessyan.autosize.internal.CancelAdapt;

public class NumKeyPadView extends ConstraintLayout implements CancelAdapt {
    private EditText editText;
    private ViewNumKeypadBinding binding;
    private long confirmTimeLatest = 0; //最后确认的时间
    private KeyEnterAndBackListener keyListener;

    public NumKeyPadView(@NonNull Context context) {
        this(context, null);
    }

    public NumKeyPadView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NumKeyPadView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Uses the same KeypadView styleable as NumKeyPadEnterView. hideBg is false unless it is
        // set in XML.
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.KeypadView);
        boolean hideBg = typedArray.getBoolean(R.styleable.KeypadView_hideBg, false);
        typedArray.recycle();//回收资源

        init();
        if (binding != null) {
            binding.setHideBg(hideBg);
        }
    }

    /**
     * Until an EditText is set, key events go through the normal ViewGroup dispatch instead.
     */
    public void setEditText(EditText edit) {
        editText = edit;
    }

    /**
     * The binding check keeps a second call from inflating again or subscribing twice.
     */
    public void init() {
        if (binding != null) return;
        LayoutInflater inflater = LayoutInflater.from(getContext());
        binding = DataBindingUtil.inflate(inflater, R.layout.view_num_keypad, this, false);
        addView(binding.getRoot());

        initEvent();
    }

    public void initEvent() {
        // Clear only sends the 'clear' key code, and it never empties the text directly.
        RxView.touches(binding.tvClear).subscribe((event) -> touchBtn(binding.tvClear, "clear", event));
        RxView.touches(binding.tvDelete).subscribe((event) -> touchBtn(binding.tvDelete, "delete", event));
        // Each digit key sends its label text, so the layout's labels decide the key codes.
        RxView.touches(binding.tv0).subscribe((event) -> touchBtn(binding.tv0, binding.tv0.getText().toString(), event));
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
     * Simulates the delete key with a single DEL key-down.
     */
    public void delete() {
        dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
    }

    /**
     * For example, after a confirm at 5000 ms any call before 7000 ms returns early, because the
     * difference is under 2000.
     */
    public void enter() {
        long current = System.currentTimeMillis();
        if ((current - confirmTimeLatest) < 2000) { //两秒内不允许连续点击
            return;
        }
        confirmTimeLatest = current;
        if (keyListener != null) {
            keyListener.enter();
        }
    }

    public void back() {
        if (keyListener != null) {
            keyListener.back();
        }
    }

    public void setKeyListener(KeyEnterAndBackListener keyListener) {
        this.keyListener = keyListener;
    }

    @SuppressLint("ClickableViewAccessibility")
    private void touchBtn(View btn, String keyValue, MotionEvent event) {

        if (event.getAction() == MotionEvent.ACTION_UP) {
            this.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyCodeTool.valueToKeyCode(keyValue)));
        }
        // RxView.touches consumes the touch, so the event is passed on manually to keep the
        // button's pressed state.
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
     * A separate interface from NumKeyPadEnterView's, so a listener written for one keypad cannot
     * be passed to the other.
     */
    public interface KeyEnterAndBackListener {
        default void back() {
        }

        default void enter() {
        }
    }
}
