/*
 * A full-size on-screen keyboard view with letter, digit and punctuation keys in one layout. It
 * turns button touches into KeyEvents sent to an attached EditText. The constructor reads the
 * hideBg attribute and calls init, which inflates the layout once, fills the button arrays and the
 * shift-exempt key list, subscribes the handlers and starts in lower case. Shift re-labels the
 * letters and swaps the slash and semicolon labels, and those labels decide what some keys send.
 * Each release goes through touchBtn and dispatchKeyEvent, and the hide button resets shift and
 * reports to a KeyEnterAndBackListener.
 */
package com.zaldarel.szpos.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;

import com.jakewharton.rxbinding4.view.RxView;
import com.zaldarel.szpos.tool.R;
import com.zaldarel.szpos.tool.ViewTool;
import com.zaldarel.szpos.tool.databinding.ViewQwertyNumKeypadLargeWeightBinding;
import com.zaldarel.szpos.utils.KeyCodeTool;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import io.reactivex.rxjava3.functions.Consumer;
import kotlin.Unit;

import me.jessyan.autosize.internal.CancelAdapt;

public class QwertyNumKeyPadLargeView extends ConstraintLayout implements CancelAdapt {
    /**
     * Null until init; holds the shift flag that the toggle, touchBtn and setKeyShift all read.
     */
    private ViewQwertyNumKeypadLargeWeightBinding binding;
    private KeyEnterAndBackListener keyListener;  // 键盘事件监听
    private final boolean numShift = false;


    private final String[] tvNumLower = new String[]{"0", "1", "2", "3", "4", "5", "6", "7", "8", "9"};
    private final String[] tvNumUpper = new String[]{")", "!", "@", "#", "$", "%", "^", "&", "*", "("};
    private TextView[] tvCharacter; //字母键盘按钮
    private TextView[] tvNum;       //数字键按钮
    /**
     * Key codes dispatched without META_SHIFT_ON whatever the shift state; filled once in initKey.
     */
    private List<Integer> ignoreShiftKey = new ArrayList<>(); //忽略设置shift的key
    /**
     * Destination of every key event; while it is null, events go to the normal view dispatch.
     */
    private EditText editText;

    public QwertyNumKeyPadLargeView(Context context) {
        this(context, null);
    }

    public QwertyNumKeyPadLargeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QwertyNumKeyPadLargeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // Only hideBg is read here; it defaults to false and is applied after init has created the
        // binding.
        TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.KeypadView);
        boolean hideBg = ta.getBoolean(R.styleable.KeypadView_hideBg, false); //隐藏背景
        ta.recycle();

        init();
        if (binding != null) {
            binding.setHideBg(hideBg);
        }
    }

    public void setEditText(EditText editText) {
        this.editText = editText;
    }

    /**
     * The guard makes repeat calls no-ops, so handlers are never subscribed twice. initKey must
     * come first because initEvent and shiftOff iterate the arrays it fills.
     */
    public void init() {
        if (this.binding != null) {
            return;
        }
        // attachToRoot is false; the root is attached by the following addView.
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.view_qwerty_num_keypad_large_weight, this, false);
        addView(binding.getRoot());
        //初始化按键
        initKey();
        //初始化监听事件
        initEvent();
        //字母键盘默认小写
        shiftOff();
    }

    private void initKey() {
        // Letter buttons whose label is also the value sent, so re-casing a label changes what the
        // key types.
        tvCharacter = new TextView[]{binding.tvQ, binding.tvW, binding.tvE, binding.tvR, binding.tvT, binding.tvY, binding.tvU, binding.tvI, binding.tvO,
                binding.tvP, binding.tvA, binding.tvS, binding.tvD, binding.tvF, binding.tvG, binding.tvH, binding.tvJ, binding.tvK, binding.tvL,
                binding.tvZ, binding.tvX, binding.tvC, binding.tvV, binding.tvB, binding.tvN, binding.tvM};
        // Digit buttons; their value comes from contentDescription, not from the label.
        tvNum = new TextView[]{binding.tv0, binding.tv1, binding.tv2, binding.tv3, binding.tv4, binding.tv5, binding.tv6, binding.tv7, binding.tv8, binding.tv9};

        //添加忽略key
        ignoreShiftKey.add(KeyEvent.KEYCODE_0);
        ignoreShiftKey.add(KeyEvent.KEYCODE_1);
        ignoreShiftKey.add(KeyEvent.KEYCODE_2);
        ignoreShiftKey.add(KeyEvent.KEYCODE_3);
        ignoreShiftKey.add(KeyEvent.KEYCODE_4);
        ignoreShiftKey.add(KeyEvent.KEYCODE_5);
        ignoreShiftKey.add(KeyEvent.KEYCODE_6);
        ignoreShiftKey.add(KeyEvent.KEYCODE_7);
        ignoreShiftKey.add(KeyEvent.KEYCODE_8);
        ignoreShiftKey.add(KeyEvent.KEYCODE_9);

        ignoreShiftKey.add(KeyEvent.KEYCODE_DEL);
        ignoreShiftKey.add(KeyEvent.KEYCODE_CLEAR);
        ignoreShiftKey.add(KeyEvent.KEYCODE_BACK);
        ignoreShiftKey.add(KeyEvent.KEYCODE_ENTER);
        ignoreShiftKey.add(KeyEvent.KEYCODE_PERIOD);
        ignoreShiftKey.add(KeyEvent.KEYCODE_COMMA);
        // Slash and backslash are both exempt, so the slash key sends whichever one its label
        // selects without the shift meta state.
        ignoreShiftKey.add(KeyEvent.KEYCODE_SLASH);
        ignoreShiftKey.add(KeyEvent.KEYCODE_BACKSLASH);
    }

    public void shiftOff() {
        setKeyShift(false);
    }

    //初始化监听事件
    public void initEvent() {
        //切换大小写
        ViewTool.clickView(binding.tvShift).subscribe(new Consumer<Unit>() {
            @Override
            public void accept(Unit unit) throws Exception {
                setKeyShift(!binding.getIsShiftOn());
            }
        });

        //隐藏
        RxView.touches(binding.tvHide).subscribe(new Consumer<MotionEvent>() {
            @Override
            public void accept(MotionEvent motionEvent) throws Exception {
                // hide() runs for each touch event this button receives, down and up alike, and
                // the event is not passed on to the view.
                hide();
            }
        });

        //清空
        RxView.touches(binding.tvClear).subscribe(new Consumer<MotionEvent>() {
            @Override
            public void accept(MotionEvent motionEvent) throws Exception {
                // Clear, delete and the punctuation keys pass fixed value names, which KeyCodeTool
                // turns into key codes.
                touchBtn(binding.tvClear, "clear", motionEvent);
            }
        });

        RxView.touches(binding.tvDelete).subscribe(new Consumer<MotionEvent>() {
            @Override
            public void accept(MotionEvent motionEvent) throws Exception {
                touchBtn(binding.tvDelete, "delete", motionEvent);
            }
        });

        //斜杠，反斜杠
        RxView.touches(binding.tvSlash).subscribe(new Consumer<MotionEvent>() {
            @Override
            public void accept(MotionEvent motionEvent) throws Exception {
                // The label set by setKeyShift picks the value: "/" sends "slash" and "\" sends
                // "slashback"; any other label sends nothing.
                String slashCode = binding.tvSlash.getText().toString();
                if ("/".equalsIgnoreCase(slashCode)) {
                    touchBtn(binding.tvSlash, "slash", motionEvent);
                } else if ("\\".equalsIgnoreCase(slashCode)) {
                    touchBtn(binding.tvSlash, "slashback", motionEvent);
                }
            }
        });

        //;
        RxView.touches(binding.tvSemicolonEn).subscribe(new Consumer<MotionEvent>() {
            @Override
            public void accept(MotionEvent motionEvent) throws Exception {
                // The value is fixed, and shift only changes the label to ":"; the shift meta
                // state is added unless the mapped code is in ignoreShiftKey, which does not list
                // KEYCODE_SEMICOLON.
                touchBtn(binding.tvSemicolonEn, "semicolonEn", motionEvent);
            }
        });
        //,
        RxView.touches(binding.tvCommaEn).subscribe(new Consumer<MotionEvent>() {
            @Override
            public void accept(MotionEvent motionEvent) throws Exception {
                touchBtn(binding.tvCommaEn, "commaEn", motionEvent);
            }
        });

        //.
        RxView.touches(binding.tvPointEn).subscribe(new Consumer<MotionEvent>() {
            @Override
            public void accept(MotionEvent motionEvent) throws Exception {
                touchBtn(binding.tvPointEn, "pointEn", motionEvent);
            }
        });

        //字母键盘
        for (TextView textView : tvCharacter) {
            if (textView != null) {
                RxView.touches(textView).subscribe(new Consumer<MotionEvent>() {

                    @Override
                    public void accept(MotionEvent o) throws Exception {
                        // The label is read at event time, so it reflects the current case set by
                        // setKeyShift.
                        touchBtn(textView, textView.getText().toString(), o);
                    }
                });
            }
        }

        //数字键，按键值取contentDescription
        for (TextView tv : tvNum) {
            if (tv != null) {
                RxView.touches(tv).subscribe(new Consumer<MotionEvent>() {
                    @Override
                    public void accept(MotionEvent o) throws Exception {
                        // The value comes from contentDescription, which stays the same whatever
                        // the label shows.
                        touchBtn(tv, tv.getContentDescription().toString(), o);
                    }
                });
            }
        }
    }

    //切换大小写
    private void setKeyShift(boolean isShiftOn) {
        // The flag is stored first because touchBtn reads shift from the binding; then each letter
        // is re-cased with Locale.CHINA, skipping nulls.
        binding.setIsShiftOn(isShiftOn);
        //字母键盘
        for (TextView textView : tvCharacter) {
            if (textView != null) {
                if (isShiftOn) {
                    textView.setText(textView.getText().toString().toUpperCase(Locale.CHINA));
                } else {
                    textView.setText(textView.getText().toString().toLowerCase(Locale.CHINA));
                }
            }
        }

        //斜杠
        binding.tvSlash.setText(isShiftOn ? "\\" : "/");
        // Shift on shows "\" and ":", shift off shows "/" and ";"; the slash handler reads its
        // label to choose the value it sends.
        binding.tvSemicolonEn.setText(isShiftOn ? ":" : ";");
    }

    //点击删除
    public void delete() {
        // Sends only a DEL down event, routed through this view's dispatchKeyEvent.
        dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
    }

    public void hide() {
        // Returns to lower case before notifying, so the keyboard is unshifted the next time it is
        // shown.
        shiftOff();
        if (keyListener != null) {
            keyListener.hide();
        }
    }

    public void setKeyListener(KeyEnterAndBackListener keyListener) {
        this.keyListener = keyListener;
    }

    private void touchBtn(View view, String value, MotionEvent event) {
        // Only the release sends a key, so one tap types one character; the event built is a
        // single ACTION_DOWN with no up.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            int keyCode = KeyCodeTool.valueToKeyCode(value);
            // Exempt codes go out plain even with shift on; other codes get META_SHIFT_ON with
            // repeat count 0 while shift is on.
            if (ignoreShiftKey.contains(keyCode)) {
                dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
            } else {
                if (binding.getIsShiftOn()) {
                    dispatchKeyEvent(new KeyEvent(10, 10, KeyEvent.ACTION_DOWN, keyCode, 0, KeyEvent.META_SHIFT_ON));
                } else {
                    dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
                }
            }
        }
        // RxView.touches consumes the event, so the view's own onTouchEvent is called to keep its
        // pressed state and feedback.
        view.onTouchEvent(event);
    }

    /**
     * Reports the event as handled once the EditText gets it, whatever it returns; with no
     * EditText or on an exception, the normal view dispatch handles it.
     */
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
     * The only callback this view reports, sent from hide().
     */
    public interface KeyEnterAndBackListener {
        void hide();
    }
}
