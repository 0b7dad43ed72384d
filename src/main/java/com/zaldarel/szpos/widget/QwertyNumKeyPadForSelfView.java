/*
 * An on-screen keyboard view with a letter (QWERTY) pad and a numeric pad. It shows one pad at a
 * time and turns button touches into KeyEvents sent to an attached EditText. The constructor reads
 * the hideBg and enterIsHide attributes and calls init, which inflates the layout, fills the
 * button arrays and the shift-exempt key list, and subscribes the handlers. It then starts in
 * lower case on the numeric pad. Each key release goes through touchBtn, which maps the button's
 * value to a key code and adds the shift meta state unless the key is exempt, and dispatchKeyEvent
 * routes the result to the EditText. Confirm and back are reported to a KeyEnterAndBackListener.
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
import com.zaldarel.szpos.BaseApp;
import com.zaldarel.szpos.tool.R;
import com.zaldarel.szpos.tool.SPUtils;
import com.zaldarel.szpos.tool.ViewTool;
import com.zaldarel.szpos.tool.databinding.ViewQwertyNumKeypadSmallForSelfBinding;
import com.zaldarel.szpos.utils.KeyCodeTool;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import io.reactivex.rxjava3.functions.Consumer;
import kotlin.Unit;

import me.jessyan.autosize.internal.CancelAdapt;

public class QwertyNumKeyPadForSelfView extends ConstraintLayout implements CancelAdapt {
    /**
     * Null until init runs; the shift flag, the visible pad and enterIsHide are kept only here, so
     * every handler reads its state back from the binding.
     */
    private ViewQwertyNumKeypadSmallForSelfBinding binding;
    private KeyEnterAndBackListener keyListener;  // 键盘事件监听
    private final boolean numShift = false;


    private final String[] tvNumLower = new String[]{"0", "1", "2", "3", "4", "5", "6", "7", "8", "9"};
    private final String[] tvNumUpper = new String[]{")", "!", "@", "#", "$", "%", "^", "&", "*", "("};
    private TxtBtn[] tvCharacter; //字母键盘按钮
    private TxtBtn[] tvQwertyNum; //主键盘上数字键盘按钮
    private TxtBtn[] tvNum;       //小键盘按钮
    /**
     * Key codes sent without META_SHIFT_ON even while shift is on; filled in initKey, which the
     * init guard lets run only once per view.
     */
    private List<Integer> ignoreShiftKey = new ArrayList<>(); //忽略设置shift的key
    /**
     * Receives every key event; while it is null, events fall through to the normal view dispatch.
     */
    private EditText editText;

    public QwertyNumKeyPadForSelfView(Context context) {
        this(context, null);
    }

    public QwertyNumKeyPadForSelfView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QwertyNumKeyPadForSelfView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // Attributes are read before init and pushed into the binding right after it is inflated;
        // both default to false.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.KeypadView);
        boolean hideBg = ta.getBoolean(R.styleable.KeypadView_hideBg, false); //隐藏背景
        boolean enterIsHide = ta.getBoolean(R.styleable.KeypadView_enterIsHide, false); //确认键是否为隐藏键盘
        ta.recycle();

        init();
        if (binding != null) {
            binding.setHideBg(hideBg);
            binding.setEnterIsHide(enterIsHide);
        }
    }

    public void setEditText(EditText editText) {
        this.editText = editText;
    }

    /**
     * Inflates only once: a second call returns at the guard, so handlers are not subscribed
     * twice. Order matters, because initKey fills the arrays that initEvent and shiftOff iterate,
     * and running those first would iterate null arrays.
     */
    public void init() {
        if (this.binding != null) {
            return;
        }
        // attachToRoot is false, so the inflated root is added by hand with addView on the next
        // line.
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.view_qwerty_num_keypad_small_for_self, this, false);
        addView(binding.getRoot());
        //初始化按键
        initKey();
        //初始化监听事件
        initEvent();
        //字母键盘默认小写
        shiftOff();
        //默认为小键盘
        showQwerty(false);
    }

    private void initKey() {
        // Letter buttons in keyboard row order; each label is also the value touchBtn sends, so
        // when setKeyShift re-cases a label it changes the value too.
        tvCharacter = new TxtBtn[]{binding.tvQ, binding.tvW, binding.tvE, binding.tvR, binding.tvT, binding.tvY, binding.tvU, binding.tvI, binding.tvO,
                binding.tvP, binding.tvA, binding.tvS, binding.tvD, binding.tvF, binding.tvG, binding.tvH, binding.tvJ, binding.tvK, binding.tvL,
                binding.tvZ, binding.tvX, binding.tvC, binding.tvV, binding.tvB, binding.tvN, binding.tvM};
        tvQwertyNum = new TxtBtn[]{binding.tv0, binding.tv1, binding.tv2, binding.tv3, binding.tv4, binding.tv5, binding.tv6, binding.tv7, binding.tv8, binding.tv9};
        // Numeric-pad digit buttons; like the main-row digits, their value comes from
        // contentDescription rather than the label.
        tvNum = new TxtBtn[]{binding.tvNum0, binding.tvNum1, binding.tvNum2, binding.tvNum3, binding.tvNum4, binding.tvNum5, binding.tvNum6, binding.tvNum7, binding.tvNum8, binding.tvNum9};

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
        ignoreShiftKey.add(KeyEvent.KEYCODE_SEMICOLON);
        ignoreShiftKey.add(KeyEvent.KEYCODE_SLASH);
        ignoreShiftKey.add(KeyEvent.KEYCODE_BACKSLASH);

        // Self-service and PDA builds get the light button style; this has to follow the array
        // setup above because useLightBg walks those arrays.
        if (BaseApp.getInstance().isSelf() || BaseApp.getInstance().isPda()) {
            useLightBg();
        }
    }

    private void useLightBg(TxtBtn txtBtn) {
        if (null != txtBtn) {
            txtBtn.setUseLightBg(true);
        }
    }

    /**
     * Null buttons are skipped by the helper; any exception thrown along the way is caught, and
     * the steps after it are not run.
     */
    public void useLightBg() {
        try {
            for (TxtBtn btn : tvCharacter) {
                useLightBg(btn);
            }
            for (TxtBtn btn : tvQwertyNum) {
                useLightBg(btn);
            }
            for (TxtBtn btn : tvNum) {
                useLightBg(btn);
            }

            binding.tvSure.setBackground(getResources().getDrawable(R.drawable.bg_round_4_half_blue));

            binding.tvNumConfirm.setBackground(getResources().getDrawable(R.drawable.bg_round_4_half_blue));

            binding.tvShift.setBackground(getResources().getDrawable(R.drawable.bg_round_4_half_white));
            binding.tvDelete.setBackground(getResources().getDrawable(R.drawable.bg_round_4_half_white));
            binding.tvNumDelete.setBackground(getResources().getDrawable(R.drawable.bg_round_4_half_white));

            useLightBg(binding.tvShift);
            useLightBg(binding.tvDelete);
            useLightBg(binding.tvNumDelete);
        } catch (Exception e) {
        }
    }

    /**
     * Reads a stored flag from the self-mode preferences, false when it is absent.
     */
    private boolean isAssSecSelfMode() {
        return SPUtils.getSelfInstance().getBoolean("SEC_ASSIST_OPEN", false);
    }

    public void shiftOff() {
        setKeyShift(false);
    }

    //切换字母键盘和数字键盘
    private void showQwerty(boolean isShowQwerty) {
        if (binding != null) {
            binding.setShowQwerty(isShowQwerty);
        }
    }

    public void colorIsBlue() {
        if (binding != null) {
            binding.setColorBlue(true);
        }
    }

    public void initEvent() {
        //切换大小写
        ViewTool.clickView(binding.tvShift).subscribe(new Consumer<Unit>() {
            @Override
            public void accept(Unit unit) throws Exception {
                // Shift state lives only in the binding, so the toggle reads it back and writes
                // its inverse, then re-cases the letters.
                setKeyShift(!binding.getIsShiftOn());
            }
        });

        //切换字母键盘和数字键盘
        ViewTool.clickView(binding.tvSwitch).subscribe(new Consumer<Unit>() {
            @Override
            public void accept(Unit unit) throws Exception {
                // Flips between the letter pad and the numeric pad; back() resets to the numeric
                // pad.
                showQwerty(!binding.getShowQwerty());
            }
        });

        //确认
        ViewTool.clickView(binding.tvSure).subscribe(new Consumer<Unit>() {
            @Override
            public void accept(Unit unit) throws Exception {
                clickEnter();
            }
        });

        //小键盘确认
        ViewTool.clickView(binding.tvNumConfirm).subscribe(new Consumer<Unit>() {
            @Override
            public void accept(Unit unit) throws Exception {
                // Both confirm buttons share clickEnter, so they behave the same under
                // enterIsHide.
                clickEnter();
            }
        });

        // Delete uses a touch stream rather than a click so touchBtn can send the key on release
        // while still passing each event to the button.
        RxView.touches(binding.tvDelete).subscribe(new Consumer<MotionEvent>() {
            @Override
            public void accept(MotionEvent motionEvent) throws Exception {
                touchBtn(binding.tvDelete, "delete", motionEvent);
            }
        });

        RxView.touches(binding.tvNumDelete).subscribe(new Consumer<MotionEvent>() {
            @Override
            public void accept(MotionEvent motionEvent) throws Exception {
                touchBtn(binding.tvNumDelete, "delete", motionEvent);
            }
        });

        //字母键盘
        for (TextView textView : tvCharacter) {
            if (textView != null) {
                RxView.touches(textView).subscribe(new Consumer<MotionEvent>() {
                    @Override
                    public void accept(MotionEvent motionEvent) throws Exception {
                        // The label is read at event time, so it follows the current case, e.g.
                        // "q" is sent as "Q" after shift turns on.
                        touchBtn(textView, textView.getText().toString(), motionEvent);
                    }
                });
            }
        }

        //左侧小键盘
        for (TextView textView : tvNum) {
            if (textView != null) {
                RxView.touches(textView).subscribe(new Consumer<MotionEvent>() {
                    @Override
                    public void accept(MotionEvent motionEvent) throws Exception {
                        // Value from contentDescription, so the digit sent does not depend on the
                        // button's visible text.
                        touchBtn(textView, textView.getContentDescription().toString(), motionEvent);
                    }
                });
            }
        }

        //主键盘数字
        for (TextView textView : tvQwertyNum) {
            if (textView != null) {
                RxView.touches(textView).subscribe(new Consumer<MotionEvent>() {
                    @Override
                    public void accept(MotionEvent motionEvent) throws Exception {
                        touchBtn(textView, textView.getContentDescription().toString(), motionEvent);
                    }
                });
            }
        }
    }

    /**
     * With no listener, confirm does nothing; the enterIsHide attribute decides whether confirm
     * means hide or enter.
     */
    private void clickEnter() {
        if (keyListener != null) {
            if (binding.getEnterIsHide()) {
                keyListener.hide();
            } else {
                keyListener.enter();
            }
        }
    }

    //切换大小写
    private void setKeyShift(boolean isShiftOn) {
        // The flag is stored first; then each letter label is re-cased with Locale.CHINA, and null
        // entries are skipped.
        binding.setIsShiftOn(isShiftOn);
        for (TextView textView : tvCharacter) {
            if (textView != null) {
                if (isShiftOn) {
                    textView.setText(textView.getText().toString().toUpperCase(Locale.CHINA));
                } else {
                    textView.setText(textView.getText().toString().toLowerCase(Locale.CHINA));
                }
            }
        }
    }

    //点击删除
    public void delete() {
        // Sends only a DEL down event, through this view's dispatchKeyEvent to the EditText.
        dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
    }

    //返回
    public void back() {
        // Resets to lower case and the numeric pad before notifying, so the keyboard reopens in
        // its default state.
        shiftOff();
        showQwerty(false);
        if (keyListener != null) {
            keyListener.back();
        }
    }

    public void setKeyListener(KeyEnterAndBackListener keyListener) {
        this.keyListener = keyListener;
    }

    private void touchBtn(View view, String value, MotionEvent event) {
        // Only the release produces a key, so one tap gives one key; only an ACTION_DOWN KeyEvent
        // is built, with no matching up event.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            int keyCode = KeyCodeTool.valueToKeyCode(value);
            // Exempt keys go out unshifted even with shift on, e.g. KEYCODE_5 is sent with no meta
            // state, so it is not read as a shifted digit.
            if (ignoreShiftKey.contains(keyCode)) {
                dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
            } else {
                if (binding.getIsShiftOn()) {
                    // This constructor takes a meta state; it carries META_SHIFT_ON with repeat
                    // count 0 so the EditText reads the letter as shifted.
                    dispatchKeyEvent(new KeyEvent(10, 10, KeyEvent.ACTION_DOWN, keyCode, 0, KeyEvent.META_SHIFT_ON));
                } else {
                    dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
                }
            }
        }
        // RxView.touches installs a listener that consumes the event, so the view's own
        // onTouchEvent is called here to keep its pressed state and feedback.
        view.onTouchEvent(event);
    }

    /**
     * Returns true once the event is handed to the EditText, whatever the EditText returns; if no
     * EditText is set or the call throws, the normal view dispatch handles the event.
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
     * back is called from back(); hide or enter comes from the confirm buttons, chosen by
     * enterIsHide.
     */
    public interface KeyEnterAndBackListener {
        void back();

        void hide();

        void enter();
    }
}
