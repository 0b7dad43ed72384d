/*
 * Edit text that handles key-up events itself before normal dispatch. Keypad shortcut bindings are
 * checked first, then Enter and Back go to a KeyEnterListener, and the clear key empties the
 * field. Its constructor reads the enter attribute, turns off long clicks, and centres text
 * vertically when the gravity is top-start.
 */
package com.zaldarel.szpos.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;

import androidx.appcompat.widget.AppCompatEditText;

import com.zaldarel.szpos.config.KeypadAction;
import com.zaldarel.szpos.tool.R;

public class MyEditText extends AppCompatEditText {

    /**
     * When false, key-ups not taken by a shortcut return false without reaching the superclass.
     */
    public boolean isInput = true;

    private boolean enter = true;
    private KeyEnterListener keyEnterListener;
    private Context context;

    public void setInput(boolean input) {
        isInput = input;
    }

    public boolean isInput() {
        return isInput;
    }

    public MyEditText(Context context) {
        this(context, null);
    }

    public MyEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public MyEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        TypedArray ary = context.obtainStyledAttributes(attrs, R.styleable.MyEditText);
        if (ary != null) {
            // Defaults to true; false makes Enter key-ups be swallowed when no listener is set.
            enter = ary.getBoolean(R.styleable.MyEditText_enter, true);
            ary.recycle();
        }
        setLongClickable(false);
        setFocusable(true);
        setFocusableInTouchMode(true);
        // 默认左上对齐时改为垂直居中
        if (getGravity() == (Gravity.START | Gravity.TOP)) {
            setGravity(Gravity.CENTER_VERTICAL);
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only key-up events are intercepted; key-downs always go to normal dispatch.
        if (event.getAction() == KeyEvent.ACTION_UP) {
            if (KeypadAction.ENABLE) {
                // Looks up the bound action by key code; an unbound key gives null and skips the
                // shortcut step.
                String action = KeypadAction.getKeyBindAction(event.getKeyCode());
                if (action != null) {
                    switch (action) {
                        case "enter":
                            if (keyEnterListener != null) {
                                keyEnterListener.enter(event);
                                return true;
                            }
                            // Without a listener, the bound enter and return keys fall through to
                            // the checks below.
                            break;
                        case "clear":
                            setText("");
                            return true;
                        case "return":
                            if (keyEnterListener != null) {
                                keyEnterListener.back(event);
                                return true;
                            }
                            break;
                    }
                }
            }
            if (!isInput) {
                return false;
            }
            // With a listener, Enter and numpad Enter go to enter and Back goes to back, each
            // consuming the event.
            if (keyEnterListener != null) {
                if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER ||
                        event.getKeyCode() == KeyEvent.KEYCODE_NUMPAD_ENTER) {
                    keyEnterListener.enter(event);
                    return true;
                }
                if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                    keyEnterListener.back(event);
                    return true;
                }
            } else {
                if ((event.getKeyCode() == KeyEvent.KEYCODE_ENTER ||
                        event.getKeyCode() == KeyEvent.KEYCODE_NUMPAD_ENTER) && !enter) {
                    return true;
                }
            }
            // Clear empties the text whether or not a listener is set.
            if (event.getKeyCode() == KeyEvent.KEYCODE_CLEAR) {
                setText("");
                return true;
            }
        }
        return super.dispatchKeyEvent(event);
    }

    public void setKeyEnterListener(KeyEnterListener keyEnterListener) {
        this.keyEnterListener = keyEnterListener;
    }

    /**
     * 监听回车和返回按键
     */
    public interface KeyEnterListener {
        void enter(KeyEvent event);

        void back(KeyEvent event);
    }
}
