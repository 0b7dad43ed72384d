/*
 * An embedded keyboard with a QWERTY letter pad and a numeric pad that turns touches on its keys
 * into KeyEvents for an attached EditText. The constructor inflates the layout once through
 * init(), which fills the key arrays and the shift-exempt keycode list, wires every key, then
 * starts with shift off and the numeric pad showing. Each key's touch stream goes through
 * touchBtn, which maps the key's label or content description to a keycode on ACTION_UP and sends
 * it through dispatchKeyEvent to the EditText given by setEditText. The shift and pad-visibility
 * state live in the binding, and the letter labels are rewritten to match the shift state.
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
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;

import com.jakewharton.rxbinding4.view.RxView;
import com.zaldarel.szpos.tool.R;
import com.zaldarel.szpos.tool.ViewTool;
import com.zaldarel.szpos.tool.databinding.ViewQwertyNumKeypadSmallBinding;
import com.zaldarel.szpos.utils.KeyCodeTool;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import me.jessyan.autosize.internal.CancelAdapt;

public class QwertyNumKeyPadSmallView extends ConstraintLayout implements CancelAdapt {

    /**
     * Digit labels in key order, so index n is the digit n.
     */
    private final String[] tvNumLower = {"0", "1", "2", "3", "4", "5", "6", "7", "8", "9"};
    private final String[] tvNumUpper = {")", "!", "@", "#", "$", "%", "^", "&", "*", "("};
    /**
     * Letter keys in keyboard row order; their current label text is the value sent on touch, so
     * the shift case of the label decides what is typed.
     */
    private TextView[] tvCharacter;//26键
    /**
     * Digit row of the QWERTY pad, indexed 0 to 9.
     */
    private TextView[] tvQwertyNum;//0-9键
    /**
     * Digit keys of the numeric pad, indexed 0 to 9.
     */
    private TextView[] tvNum;//0-9键
    /**
     * Keycodes filled by initKey and checked in touchBtn.
     */
    private List<Integer> ignoreShiftKey = new ArrayList<>();
    /**
     * Gets enter from both confirm keys and back from the back key; it may stay null, and every
     * call is guarded.
     */
    private KeyEnterAndBackListener keyListener;
    /**
     * Target of every synthesized key event; while it is null, events go to the normal view
     * dispatch.
     */
    private EditText editText;
    private ViewQwertyNumKeypadSmallBinding binding;
    private final boolean numShift = false;

    public QwertyNumKeyPadSmallView(Context context) {
        this(context, null);
    }

    public QwertyNumKeyPadSmallView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);

    }

    public QwertyNumKeyPadSmallView(final Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Reads only the hideBg flag, with false as default, and recycles the array before
        // inflating.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.KeypadView);
        boolean hideBg = typedArray.getBoolean(R.styleable.KeypadView_hideBg, false);
        typedArray.recycle();
        init();

        // init() sets binding in the constructor, so this check only guards the data binding call.
        if (binding != null) {
            binding.setHideBg(hideBg);
        }

    }

    public void setEditText(EditText editText) {
        this.editText = editText;
    }

    /**
     * Returns at once if already inflated, so the views are added and the listeners subscribed
     * only once.
     */
    public void init() {
        if (binding != null) {
            return;
        }
        // Inflates without attaching and then adds the root by hand, so the binding root becomes a
        // single child of this layout.
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.view_qwerty_num_keypad_small, this, false);
        addView(binding.getRoot());
        // initKey must run before initEvent and shiftOff, because both loop over the key arrays it
        // creates.
        initKey();
        initEvent();
        shiftOff();
        showQwerty(false);
    }

    private void initKey() {
        // The binding must have been inflated, since every entry is read from it.
        tvCharacter = new TextView[]{binding.tvQ, binding.tvW, binding.tvE, binding.tvR, binding.tvT, binding.tvY,
                binding.tvU, binding.tvI, binding.tvO, binding.tvP, binding.tvA, binding.tvS, binding.tvD, binding.tvF,
                binding.tvG, binding.tvH, binding.tvJ, binding.tvK, binding.tvL,
                binding.tvZ, binding.tvX, binding.tvC, binding.tvV, binding.tvB, binding.tvN, binding.tvM};

        tvQwertyNum = new TextView[]{binding.tv0, binding.tv1, binding.tv2,
                binding.tv3, binding.tv4, binding.tv5, binding.tv6, binding.tv7, binding.tv8, binding.tv9};

        tvNum = new TextView[]{binding.tvNum0, binding.tvNum1, binding.tvNum2,
                binding.tvNum3, binding.tvNum4, binding.tvNum5, binding.tvNum6, binding.tvNum7, binding.tvNum8, binding.tvNum9};

        //以下按键不受Shift影响
        ignoreShiftKey.add(KeyEvent.KEYCODE_0);
        // The list continues below: digits KEYCODE_0 to KEYCODE_9, then delete, clear, back,
        // enter and the punctuation keys. Codes in this list are always sent without
        // META_SHIFT_ON.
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
        ignoreShiftKey.add(KeyEvent.KEYCODE_SEMICOLON);
        ignoreShiftKey.add(KeyEvent.KEYCODE_SLASH);
        ignoreShiftKey.add(KeyEvent.KEYCODE_BACKSLASH);
    }

    public void shiftOff() {
        setKeyShift(false);
    }

    private void showQwerty(boolean isShow) {
        if (binding != null) {
            binding.setShowQwerty(isShow);
        }
    }

    public void colorIsBlue() {
        if (binding != null) {
            binding.setColorBlue(true);
        }
    }

    @SuppressLint("CheckResult")
    public void initEvent() {
        //切换大小写
        ViewTool.clickView(binding.tvShift)
                .subscribe(o -> {
                    // Toggles from the state stored in the binding, so the shift key and
                    // setKeyShift share one source of truth.
                    setKeyShift(!binding.getIsShiftOn());
                });

        ViewTool.clickView(binding.tvNumBack)
                .subscribe(o -> back());

        //切换键盘
        ViewTool.clickView(binding.tvSwitch)
                .subscribe(o -> {
                    // Switches between the QWERTY pad and the numeric pad by inverting the binding
                    // flag.
                    showQwerty(!binding.getShowQwerty());
                });

        RxView.touches(binding.tvNumPoint)
                .subscribe((o) -> {
                    touchBtn(binding.tvNumPoint, ".", o);
                });

        // The QWERTY confirm key and the numeric confirm key both call enter on the listener.
        ViewTool.clickView(binding.tvSure)
                .subscribe(o -> {
                    if (keyListener != null) {
                        keyListener.enter();
                    }
                });

        ViewTool.clickView(binding.tvNumConfirm)
                .subscribe(o -> {
                    if (keyListener != null) {
                        keyListener.enter();
                    }
                });

        // "clear" and "delete" are passed as names for KeyCodeTool to map, in the same way as key
        // labels.
        RxView.touches(binding.tvNumClear)
                .subscribe((o) -> {
                    touchBtn(binding.tvNumClear, "clear", o);
                });

        RxView.touches(binding.tvDelete)
                .subscribe((o) -> {
                    touchBtn(binding.tvDelete, "delete", o);
                });

        RxView.touches(binding.tvNumDelete)
                .subscribe((o) -> {
                    touchBtn(binding.tvNumDelete, "delete", o);
                });

        for (TextView textView : tvCharacter) {
            if (textView == null) continue;
            RxView.touches(textView)
                    .subscribe((o) -> {
                        // Reads the label at touch time, so with shift on, the upper-case letter
                        // set by setKeyShift is sent.
                        touchBtn(textView, textView.getText().toString(), o);
                    });
        }

        for (TextView textView : tvNum) {
            if (textView == null) continue;
            RxView.touches(textView)
                    .subscribe((o) -> {
                        // Digit keys send their content description rather than their label.
                        touchBtn(textView, textView.getContentDescription().toString(), o);
                    });
        }


        for (TextView textView : tvQwertyNum) {
            if (textView == null) continue;
            RxView.touches(textView)
                    .subscribe((o) -> {
                        touchBtn(textView, textView.getContentDescription().toString(), o);
                    });
        }
    }

    /**
     * Stores the shift state in the binding, then rewrites each letter label in Locale.CHINA case;
     * labels are not rebuilt, so each switch changes the case of the existing text.
     */
    private void setKeyShift(boolean isShiftOn) {
        binding.setIsShiftOn(isShiftOn);
        //字母键盘
        for (TextView textView : tvCharacter) {
            if (textView == null) continue;
            if (isShiftOn) {
                textView.setText(textView.getText().toString().toUpperCase(Locale.CHINA));
            } else {
                textView.setText(textView.getText().toString().toLowerCase(Locale.CHINA));
            }
        }

    }

    public void delete() {
        // Sends only a key-down for delete, routed like a key touch through the override below.
        dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
    }

    public void back() {
        // Resets shift and returns to the numeric pad before telling the listener, so the keyboard
        // next opens in its default state.
        shiftOff();
        showQwerty(false);
        if (keyListener != null) {
            keyListener.back();
        }
    }

    public interface KeyEnterAndBackListener {
        void enter();

        void back();
    }

    public void setKeyListener(KeyEnterAndBackListener keyListener) {
        this.keyListener = keyListener;
    }

    private void touchBtn(View view, String str, MotionEvent event) {
        // Only the lift of a finger produces a key, so one tap gives one event and a held key does
        // not repeat.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            int keycode = KeyCodeTool.valueToKeyCode(str);
            // Exempt keys are sent without meta state even while shift is on.
            if (ignoreShiftKey.contains(keycode)) {
                dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keycode));
            } else {
                if (binding.getIsShiftOn()) {
                    // Arguments are downTime and eventTime 10, key-down, the keycode, repeat count
                    // 0 and META_SHIFT_ON as meta state.
                    dispatchKeyEvent(new KeyEvent(10, 10, KeyEvent.ACTION_DOWN, keycode, 0, KeyEvent.META_SHIFT_ON));
                } else {
                    dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keycode));
                }
            }
        }
        // Every touch event, not only ACTION_UP, is passed on to the key view so its own touch
        // handling, such as the pressed state, still runs.
        view.onTouchEvent(event);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent keyEvent) {
        // With an EditText attached, the event goes only to it and true is returned whatever the
        // EditText reports; if it throws, the event falls through to the normal dispatch.
        try {
            if (editText != null) {
                editText.dispatchKeyEvent(keyEvent);
                return true;
            }
        } catch (Exception e) {

        }
        return super.dispatchKeyEvent(keyEvent);
    }
}
