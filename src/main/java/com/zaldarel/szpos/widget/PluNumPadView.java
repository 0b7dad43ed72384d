/*
 * Numeric keypad that inflates its layout into itself at construction and turns button presses
 * into key codes. initEvent must be called separately to wire the digit, delete and confirm
 * buttons. setKeyListener supplies the confirm callback. setEditText supplies the field that
 * receives hardware key events.
 */
package com.zaldarel.szpos.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.widget.EditText;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;

import com.jakewharton.rxbinding4.view.RxView;
import com.zaldarel.szpos.tool.R;
import com.zaldarel.szpos.tool.ViewTool;
import com.zaldarel.szpos.tool.databinding.ViewPluNumPadBinding;

public class PluNumPadView extends BaseView {

    private ViewPluNumPadBinding binding;
    private EditText editText;

    public PluNumPadView(Context context) {
        this(context, null);
    }

    public PluNumPadView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PluNumPadView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public void setEditText(EditText editText) {
        this.editText = editText;
    }

    public ObservableBoolean btnEnable = new ObservableBoolean(true);

    /**
     * The constructor already calls this. The guard keeps the existing binding on later calls.
     */
    public void init() {
        if (binding != null) {
            return;
        }
        // attachToRoot true places the layout directly inside this view.
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.view_plu_num_pad, this, true);
    }

    public void initEvent() {
        binding.tv0.watchOnTouchUp(() -> touchBtn(KeyEvent.KEYCODE_0));
        binding.tv1.watchOnTouchUp(() -> touchBtn(KeyEvent.KEYCODE_1));
        binding.tv2.watchOnTouchUp(() -> touchBtn(KeyEvent.KEYCODE_2));
        binding.tv3.watchOnTouchUp(() -> touchBtn(KeyEvent.KEYCODE_3));
        binding.tv4.watchOnTouchUp(() -> touchBtn(KeyEvent.KEYCODE_4));
        binding.tv5.watchOnTouchUp(() -> touchBtn(KeyEvent.KEYCODE_5));
        binding.tv6.watchOnTouchUp(() -> touchBtn(KeyEvent.KEYCODE_6));
        binding.tv7.watchOnTouchUp(() -> touchBtn(KeyEvent.KEYCODE_7));
        binding.tv8.watchOnTouchUp(() -> touchBtn(KeyEvent.KEYCODE_8));
        binding.tv9.watchOnTouchUp(() -> touchBtn(KeyEvent.KEYCODE_9));
        // Confirm goes to keyListener.enter rather than touchBtn, and does nothing when no
        // listener is set.
        ViewTool.clickView(binding.tvConfirm, 500)
                .subscribe(unit -> {
                    if (null != keyListener) {
                        keyListener.enter();
                    }
                });
        ViewTool.clickView(binding.tvDelete, 50)
                .subscribe(unit -> touchBtn(KeyEvent.KEYCODE_DEL));
        // A long press on delete sends KEYCODE_CLEAR through clear; a short click sends
        // KEYCODE_DEL.
        RxView.longClicks(binding.tvDelete)
                .subscribe(unit -> clear());
    }

    public void clear() {
        touchBtn(KeyEvent.KEYCODE_CLEAR);
    }

    public interface KeyEnterAndBackListener {
        //输入完成事件
        void enter();

        void back();

        void qwerty();
    }

    private KeyEnterAndBackListener keyListener;

    public void setKeyListener(KeyEnterAndBackListener keyListener) {
        this.keyListener = keyListener;
    }

    /**
     * Once a target field is set, every key event is handed to it and reported as handled.
     */
    @Override
    public boolean dispatchKeyEvent(final KeyEvent event) {
        if (editText != null) {
            editText.dispatchKeyEvent(event);
            return true;
        }
        return super.dispatchKeyEvent(event);
    }
}
