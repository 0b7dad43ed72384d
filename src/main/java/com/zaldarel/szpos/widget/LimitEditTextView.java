/*
 * An edit field that clamps typed numbers into a range set in XML and sends keypad actions to
 * registered callbacks. The attribute constructor reads max and min and subscribes to text
 * changes. On each change the number is parsed, and an out-of-range value is replaced with the
 * nearer bound and selected. onKeyUp handles enter, clear and mapped keypad actions, consumes them
 * when it acts, and otherwise defers to the superclass. Only the attribute constructor does this
 * setup.
 */
package com.zaldarel.szpos.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;

import androidx.appcompat.widget.AppCompatEditText;

import com.jakewharton.rxbinding4.widget.RxTextView;
import com.zaldarel.szpos.config.KeypadAction;
import com.zaldarel.szpos.dialog.TipDialog;
import com.zaldarel.szpos.tool.APPConstance;
import com.zaldarel.szpos.tool.R;
import com.zaldarel.szpos.utils.Calculate;

public class LimitEditTextView extends AppCompatEditText {
    /**
     * The defaults are Integer.MAX_VALUE and Integer.MIN_VALUE, so without the attributes no value
     * in the int range is clamped.
     */
    private Integer max;
    private Integer min;

    private EventCallback callback;
    private EnterCallback enterCallback;

    /**
     * Set to true whenever onKeyUp consumes a key as a handled action. It goes back to false for a
     * mapped action with no known name.
     */
    private boolean actionHandled;

    public LimitEditTextView(Context context) {
        super(context);
    }

    public LimitEditTextView(Context context, AttributeSet set) {
        super(context, set);
        generalSetting();
        callback = null;
        enterCallback = null;
        TypedArray instance = context.obtainStyledAttributes(set, R.styleable.LimitEditTextView);
        if (instance != null) {
            max = instance.getInteger(R.styleable.LimitEditTextView_max, Integer.MAX_VALUE);
            min = instance.getInteger(R.styleable.LimitEditTextView_min, Integer.MIN_VALUE);
            instance.recycle();
        }
        // Called after the attributes are read, so the subscription sees the configured bounds.
        setMaxMin();
    }

    public void addCallback(EventCallback callback) {
        this.callback = callback;
    }

    public void addEnterCallback(EnterCallback callback) {
        this.enterCallback = callback;
    }

    private void generalSetting() {
        setFocusable(true);
        setLongClickable(false);
        // Only the default top-start gravity is replaced; any other gravity set in XML is kept.
        if (getGravity() == (Gravity.TOP | Gravity.START)) {
            setGravity(Gravity.CENTER_VERTICAL);
        }
    }

    /**
     * Empty text is ignored so the user can clear the field, and any exception while parsing
     * leaves the text as it is. With min = 1 and max = 99, typing 150 sets the text to "99" and
     * selects it. The change that follows is in range, so it stops there.
     */
    private void setMaxMin() {
        if (max == null && min == null) {
            return;
        }
        RxTextView.textChanges(this)
                .subscribe(value -> {
                    if (TextUtils.isEmpty(value))
                        return;
                    //业务：
                    try {
                        long num = Calculate.create(value.toString()).lv();
                        if (min != null && num < min) {
                            showTip("数量不能<" + min);
                            setText(String.valueOf(min));
                            selectAll();
                        }
                        // Compared against the originally parsed number, not against the text just
                        // set for min.
                        if (max != null && num > max) {
                            showTip("数量最多" + max);
                            setText(String.valueOf(max));
                            selectAll();
                        }
                    } catch (Exception ignored) {
                    }
                });
    }

    private void showTip(String msg) {
        TipDialog dialog = new TipDialog(getContext(), msg, APPConstance.NoticeIcon.NONE, false);
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        if (focused) {
            // Selects everything shortly after gaining focus, so the next key typed replaces the
            // whole value.
            postDelayed(this::selectAll, 50);
        }
    }

    @Override
    public boolean onKeyUp(final int keyCode, KeyEvent event) {
        // The key code is mapped through ignoreLeftRight before the enter check. The clear check
        // uses the raw keyCode.
        int eventCode = KeypadAction.ignoreLeftRight(event.getKeyCode());
        if (KeyEvent.KEYCODE_ENTER == eventCode) {
            // Enter is consumed only when a callback is registered, and focus is cleared before
            // the callbacks run. Otherwise the key goes to the superclass.
            if (callback != null || enterCallback != null) {
                //处理确认动作前清除焦点
                clearFocus();
                //标记动作已处理
                actionHandled = true;
                if (callback != null) {
                    callback.enter();
                }
                if (enterCallback != null) {
                    enterCallback.enter();
                }
                return true;
            }
        } else if (keyCode == KeyEvent.KEYCODE_CLEAR) {
            actionHandled = true;//标记动作已处理
            setText("");
            if (callback != null) {
                callback.clear();
            }
            return true;
        } else if (KeypadAction.ENABLE) {
            String act = KeypadAction.getKeyBindAction(event.getKeyCode());
            if (act != null) {
                //标记动作已处理
                actionHandled = true;
                switch (act) {
                    case "return":
                        if (callback != null) {
                            callback.back();
                        }
                        return true;
                    case "enter":
                        if (callback != null) {
                            callback.enter();
                        }
                        if (enterCallback != null) {
                            enterCallback.enter();
                        }
                        return true;
                    case "clear":
                        setText("");
                        if (callback != null) {
                            callback.clear();
                        }
                        return true;
                    // A bound action with an unknown name clears the flag and falls through to the
                    // superclass.
                    default:
                        actionHandled = false;
                        break;
                }
            }
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public boolean onKeyDown(final int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 回调
     */
    public interface EventCallback {
        default void enter() {
        }

        default void clear() {
        }

        default void back() {
        }
    }

    /**
     * An enter-only alternative to EventCallback. When both are registered, EventCallback.enter()
     * runs first.
     */
    public interface EnterCallback {
        void enter();
    }
}
