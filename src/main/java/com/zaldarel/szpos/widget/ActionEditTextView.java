/*
 * An EditText for keypad and scanner input that turns key events and typed characters into enter,
 * clear, back and named shortcut actions, delivered to an EventCallback and an EnterCallback. XML
 * attributes read in generalSetting configure enter throttling, rejecting enter on empty text,
 * acting on key release only, delayed enter and shortcut detection. onKeyDown handles clear, enter
 * and up/down suppression, onKeyUp detects shortcuts by key code and press timing, and
 * careKeyShortWhenChanged detects them from single-character text growth. pressEnter runs enter
 * through the emptiness, interval and delay checks before callEnter notifies the callbacks and
 * stamps lastEnterTime.
 */
package com.zaldarel.szpos.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

import com.jakewharton.rxbinding4.widget.RxTextView;
import com.zaldarel.szpos.BaseApp;
import com.zaldarel.szpos.config.KeypadAction;
import com.zaldarel.szpos.tool.APPConstance;
import com.zaldarel.szpos.tool.MyDate;
import com.zaldarel.szpos.tool.R;
import com.zaldarel.szpos.tool.RxUtils;
import com.zaldarel.szpos.tool.ThemeMode;
import com.zaldarel.szpos.utils.Calculate;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 这是Edit组件，带一些通用的设置，适用于各类型输入框，基本适合所有的模块
 */
public class ActionEditTextView extends AppCompatEditText {

    private static final String TAG = "ActionEditTextView";
    //跟上一次enter之间的间隔
    private int enterInterval = 0;

    //跟上退格一次之间的间隔
    private int backSpaceInterval = 0;

    //enter在内容为空时是否忽略，默认允许
    private boolean enterEnableEmpty = true;

    // 快捷键映射到回车时是否触发回车
    public boolean enterIgnoreShortKey;

    //只响应enter的松开操作
    private boolean enterJustCareUp = false;

    //自动隐藏键盘
    private boolean autoHideKeyPad = true;

    //强制禁用键盘
    private boolean forceDisableKeyPad = false;

    //改变颜色的时候保留一份hint颜色
    private int hintColor = -1;

    /**
     * Error hint color, picked in generalSetting according to dark mode and applied by pressEnter
     * when it rejects an empty enter.
     */
    private int hintColorErr = -1;

    //遇到内容为空错误时需要变色
    private boolean colorChanged;

    //忽略上下键
    private boolean ignoreUpDown;

    // 延时回车前是否先发送一次点键
    public boolean enterReplacePoint;

    // enter延时调用
    public boolean enterDelay;

    /**
     * Pending delayed-enter subscription; delayCallEnter replaces it, and onKeyDown disposes it so
     * that any new key press cancels a queued enter.
     */
    private Disposable delayCallEnterTask;


    // 按键松开时是否关注快捷键
    private boolean careShortKeyWhenPress;
    /**
     * When true, onKeyUp skips the under-150 ms release test, so shortcut detection depends only
     * on the key code or on careShortKeyWhenPress.
     */
    private boolean careShortKeyWhenQuickPress;

    /**
     * Boxed so that null means no darkMode attribute was given; generalSetting then falls back to
     * ThemeMode.darkMode().
     */
    private Boolean darkMode;

    /**
     * Both shorter constructors delegate here, so attributes and defaults are applied once, with
     * defStyleAttr 0 when none is given.
     */
    public ActionEditTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        generalSetting(attrs);
        callback = null;
        enterCallback = null;
    }

    public ActionEditTextView(Context context) {
        this(context, null);
    }

    public ActionEditTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public void justInput() {
        justInput(true);
    }

    /**
     * Same effect as the careShortKeyWhenPress attribute: in non-justInput mode, every released
     * key becomes a shortcut candidate.
     */
    public void careShortKeyWhenPress() {
        careShortKeyWhenPress = true;
    }

    public void careShortKeyWhenQuickPress() {
        careShortKeyWhenQuickPress = true;
    }


    /**
     * In justInput mode onKeyUp treats only F1–F12 and the modifier and navigation keys listed
     * here as shortcut candidates. The list is cleared first so repeated calls add no duplicates.
     * Passing false leaves the list unchanged, but onKeyUp then no longer consults it.
     */
    public void justInput(boolean justInput) {
        this.justInput = justInput;
        if (justInput) {
            notShowKeyCode.clear();
            //这些功能键松开时也按快捷键处理
            notShowKeyCode.add(KeyEvent.KEYCODE_CTRL_LEFT);
            notShowKeyCode.add(KeyEvent.KEYCODE_CTRL_RIGHT);
            notShowKeyCode.add(KeyEvent.KEYCODE_ALT_LEFT);
            notShowKeyCode.add(KeyEvent.KEYCODE_ALT_RIGHT);
            notShowKeyCode.add(KeyEvent.KEYCODE_SHIFT_LEFT);
            notShowKeyCode.add(KeyEvent.KEYCODE_SHIFT_RIGHT);
            notShowKeyCode.add(KeyEvent.KEYCODE_CAPS_LOCK);
            notShowKeyCode.add(KeyEvent.KEYCODE_INSERT);
            notShowKeyCode.add(KeyEvent.KEYCODE_DEL);
            notShowKeyCode.add(KeyEvent.KEYCODE_FORWARD_DEL);
            notShowKeyCode.add(KeyEvent.KEYCODE_MOVE_HOME);
            notShowKeyCode.add(KeyEvent.KEYCODE_MOVE_END);
            notShowKeyCode.add(KeyEvent.KEYCODE_PAGE_UP);
            notShowKeyCode.add(KeyEvent.KEYCODE_PAGE_DOWN);
        }
    }

    /**
     * When true, shortcut handling is off: maybeShortKeyPress returns at once, onKeyUp skips
     * detection, and careKeyShortWhenChanged subscribes nothing.
     */
    public boolean pinyinMode;

    public void setPinyinMode(boolean pinyinMode) {
        this.pinyinMode = pinyinMode;
    }

    public void setEnterDelay(boolean enterDelay) {
        this.enterDelay = enterDelay;
    }

    /**
     * 延迟200毫秒调用回车
     */
    private void delayCallEnter() {
        // Cancelling any queued enter first means only the latest request fires, 200 ms after the
        // last call.
        stopTask(delayCallEnterTask);
        delayCallEnterTask = Observable.just(1).delay(200, TimeUnit.MILLISECONDS)
                .compose(RxUtils.schedulersTransformer())
                .subscribe(o -> {
                    callEnter();
                });
    }

    /**
     * 忽略掉上下走位功能
     */
    public void ignoreDpadUpDown() {
        ignoreUpDown = true;
    }

    public void ignoreEnterShortKey() {
        enterIgnoreShortKey = true;
    }

    /**
     * Elapsed-realtime stamp of the last key down or up; onKeyUp subtracts it to get how long the
     * released key was held.
     */
    private long lastKeyTime;

    /**
     * The justInput argument is only logged. Text changes are debounced by 400 ms on the main
     * thread. If the settled text is exactly one character longer than lastValueCode, its last
     * character is looked up as a shortcut and, when bound, deleted before the action runs. For
     * example, "12" settling to "123" checks "3", while a paste that jumps from "12" to "1234"
     * checks nothing.
     */
    public void careKeyShortWhenChanged(boolean justInput) {
        Log.d(TAG, "快捷键延迟检测时间: " + justInput);
        if (!pinyinMode) {
            RxTextView.textChanges(this)
                    .debounce(400, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                    .subscribe(textChangeEvent -> {
                        if (KeypadAction.ENABLE && !TextUtils.isEmpty(textChangeEvent) &&
                                textChangeEvent.length() - lastValueCode.length() == 1) {
                            String keyCode = textChangeEvent.subSequence(textChangeEvent.length() - 1, textChangeEvent.length()).toString();
                            Log.d(TAG, "接收到一位输入，正在检查该输入是否是快捷键: " + keyCode);
                            maybeShortKeyPress(KeypadAction.getKeyBindAction(keyCode), true);
                        }
                        // This is recorded after every settled change, including empty text, so
                        // each comparison is against the latest value.
                        lastValueCode = textChangeEvent.toString();
                    });
        }
    }

    /**
     * All methods default to no-ops, so a listener overrides only what it needs; eventDown and
     * eventUp see every key before any other handling.
     */
    public interface EventCallback {
        default void eventUp(int keyCode) {
        }

        default void eventDown(int keyCode) {
        }

        default void doAction(String key) {
        }

        default void enter() {
        }

        default void clear() {
        }

        default void back() {
        }
    }

    /**
     * One listener of each kind: addCallback and addEnterCallback replace the previous one rather
     * than adding to it.
     */
    private EventCallback callback;
    private EnterCallback enterCallback;

    public void addCallback(EventCallback callback) {
        this.callback = callback;
    }

    public void addEnterCallback(EnterCallback enterCallback) {
        this.enterCallback = enterCallback;
    }

    /**
     * Attribute defaults match the field defaults, and backSpaceInterval copies enterInterval.
     * Without attrs, only the dark-mode error color and the focus, selection and gravity flags are
     * set.
     */
    private void generalSetting(AttributeSet attrs) {
        if (attrs != null) {
            TypedArray typedArray =
                    getContext().obtainStyledAttributes(attrs, R.styleable.ActionEditTextView);
            enterInterval = typedArray.getInt(R.styleable.ActionEditTextView_enterInterval, 0);
            enterEnableEmpty = typedArray.getBoolean(R.styleable.ActionEditTextView_enterEnableForEmpty, true);
            enterJustCareUp = typedArray.getBoolean(R.styleable.ActionEditTextView_enterJustCareUp, false);
            enterReplacePoint = typedArray.getBoolean(R.styleable.ActionEditTextView_enterReplacePoint, false);
            enterDelay = typedArray.getBoolean(R.styleable.ActionEditTextView_enterDelay, false);
            careShortKeyWhenPress = typedArray.getBoolean(R.styleable.ActionEditTextView_careShortKeyWhenPress, false);
            careShortKeyWhenQuickPress = typedArray.getBoolean(R.styleable.ActionEditTextView_careShortKeyWhenQuickPress, false);
            forceDisableKeyPad = typedArray.getBoolean(R.styleable.ActionEditTextView_forceDisableKeyPad, false);
            if (typedArray.hasValue(R.styleable.ActionEditTextView_darkMode)) {
                darkMode = typedArray.getBoolean(R.styleable.ActionEditTextView_darkMode, false);
            }
            backSpaceInterval = enterInterval;
            typedArray.recycle();
        }
        if (darkMode == null) {
            darkMode = ThemeMode.darkMode();
        }
        hintColorErr = ContextCompat.getColor(getContext(), darkMode ? R.color.red_ff3 : R.color.red_ff6);
        setFocusable(true);
        setFocusableInTouchMode(true);
        setLongClickable(false);
        // With select-all on focus, the next keystroke replaces the earlier content.
        setSelectAllOnFocus(true);
        //默认居中
        if ((Gravity.START | Gravity.TOP) == getGravity()) {
            // Only the platform default START|TOP gravity is replaced, so a gravity set in XML is
            // kept.
            setGravity(Gravity.CENTER_VERTICAL);
        }
    }

    /**
     * Masks the input: this view's text turns transparent and the given TextView shows one
     * asterisk per character, with its width set to the measured width of the typed text. The text
     * size is that width divided by the character count, times 2.4, passed through Calculate's
     * bd(3). For example, 60 px over 4 characters gives 15 × 2.4 = 36.
     */
    public void pinMode(TextView textView) {
        if (textView == null) {
            return;
        }
        textView.setTextSize(getTextSize());
        textView.setTextColor(getTextColors());
        textView.setGravity(Gravity.CENTER_VERTICAL);
        textView.setText("");
        setTextColor(Color.TRANSPARENT);
        RxTextView.textChanges(this)
                .subscribe(charSequence -> {
                    //删除颜色重置
                    setTextColor(Color.TRANSPARENT);
                    String strPassword = charSequence.toString();
                    if (TextUtils.isEmpty(strPassword)) {
                        textView.setText("");
                    } else {
                        StringBuilder strBuilder = new StringBuilder();
                        for (int i = 0; i < strPassword.length(); i++) {
                            strBuilder.append("*");
                        }
                        textView.setWidth((int) getPaint().measureText(strPassword));
                        textView.setTextSize(Calculate.create((double) getPaint().measureText(strPassword))
                                .div(strBuilder.length())
                                .mul(2.4).bd(3).floatValue());
                        textView.setText(strBuilder.toString());
                    }
                });
    }

    /**
     * lastEnterTime is set by callEnter and on focus gain, so enterInterval also swallows an enter
     * that arrives too soon after focusing.
     */
    private long lastEnterTime = 0;
    private long lastBackSpaceTime = 0;


    /**
     * ignoreLeftRight folds left and right key variants first. Shortcut detection runs only when
     * KeypadAction.ENABLE is on, pinyin mode is off and qrMulBarcodeEnable is off. A thrown
     * exception still falls through to super.onKeyUp.
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        try {
            keyCode = KeypadAction.ignoreLeftRight(keyCode);
            if (null != callback) {
                callback.eventUp(keyCode);
            }
            boolean shortKeyPress = true;
            // For a normal press, the previous stamp comes from onKeyDown, so time is how long
            // this key was held.
            long time = MyDate.getElapsedRealtime() - lastKeyTime;
            lastKeyTime = MyDate.getElapsedRealtime();
            // Back is consumed only when a callback exists; otherwise it passes on to super.
            if (KeyEvent.KEYCODE_BACK == keyCode && null != callback) {
                callback.back();
                return true;
            }

            // With enterJustCareUp, enter acts on release, and onKeyDown only consumes the press.
            if (enterJustCareUp && KeyEvent.KEYCODE_ENTER == KeypadAction.ignoreLeftRight(keyCode)) {
                return pressEnter();
            }

            if (KeypadAction.ENABLE && !pinyinMode && !APPConstance.qrMulBarcodeEnable) {
                // In justInput mode only F1–F12 or keys in notShowKeyCode qualify; otherwise every
                // key qualifies when careShortKeyWhenPress is set.
                if (justInput) {
                    shortKeyPress =
                            (keyCode >= KeyEvent.KEYCODE_F1 && keyCode <= KeyEvent.KEYCODE_F12) || notShowKeyCode.contains(keyCode);
                } else {
                    shortKeyPress = careShortKeyWhenPress;
                }
                // Unless careShortKeyWhenQuickPress is set, the key must also be released within
                // 150 ms: held 90 ms passes, held 200 ms does not.
                shortKeyPress = !careShortKeyWhenQuickPress ? (shortKeyPress && time < 150) : shortKeyPress;
                if (shortKeyPress) {
                    maybeShortKeyPress(KeypadAction.getKeyBindAction(keyCode), false);
                }
            }
        } catch (Exception ignore) {

        }
        return super.onKeyUp(keyCode, event);
    }

    /**
     * Every key press cancels a queued delayed enter and restarts the hold timer before any other
     * handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        try {
            //取消尚未执行的延迟回车
            stopTask(delayCallEnterTask);
            lastKeyTime = MyDate.getElapsedRealtime();
            if (null != callback) {
                callback.eventDown(keyCode);
            }

            // Clear is consumed: it empties the text and notifies the callback.
            if (KeyEvent.KEYCODE_CLEAR == keyCode) {
                callClear();
                return true;
            }

            // Enter is consumed in both branches, so super never receives it.
            if (KeyEvent.KEYCODE_ENTER == KeypadAction.ignoreLeftRight(keyCode)) {
                if (enterJustCareUp) {
                    return true;
                } else {
                    return pressEnter();
                }
            }

            //ignoreDpadUpDown
            if (ignoreUpDown) {
                // D-pad up and down are consumed, so they don't move focus.
                if (KeyEvent.KEYCODE_DPAD_UP == keyCode || KeyEvent.KEYCODE_DPAD_DOWN == keyCode) {
                    return true;
                }
            }
        } catch (Exception ignore) {

        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Public entry point, also used by both key handlers. The order is: reject empty text when
     * enterEnableEmpty is false, then throttle by enterInterval, then delay or call enter; every
     * path returns true. For example, with enterInterval 500, an enter 300 ms after the last one
     * is dropped.
     */
    public boolean pressEnter() {
        if (!enterEnableEmpty) {
            if (TextUtils.isEmpty(getText().toString())) {
                // The original hint color is saved only once, so repeated rejections don't capture
                // the error color in its place.
                if (hintColor == -1) {
                    hintColor = getCurrentHintTextColor();
                }
                setHintTextColor(hintColorErr);
                colorChanged = true;
                return true;
            }
        }
        if (enterInterval > 0 && MyDate.getElapsedRealtime() - lastEnterTime < enterInterval) {
            return true;
        }
        if (enterDelay) {
            if (enterReplacePoint) {
                // Sends a period through onKeyDown first; that call also cancels any pending
                // delayed enter before a new one is scheduled below.
                onKeyDown(KeyEvent.KEYCODE_PERIOD,
                        new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_PERIOD));
            }
            // Zeroed so that this enter's key-up measures a huge hold time and cannot pass the 150
            // ms shortcut test.
            lastKeyTime = 0;
            delayCallEnter();
            return true;
        } else {
            callEnter();
            return true;
        }
    }

    /**
     * key is the bound action name, and null means unbound. "enter" runs callEnter only when
     * enterIgnoreShortKey is set, "clear" and "return" map to clear and back, and any other name
     * goes to callback.doAction. justDel first sends one delete to remove the typed character that
     * triggered the shortcut.
     */
    public void maybeShortKeyPress(String key, boolean justDel) {
        if (pinyinMode) {
            return;
        }
        if (null == key) {
            return;
        }
        // 删除数字键触发快捷键信号
        if (justDel) {
            dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
        }

        Log.d("ActionEditTextView", "按的是快捷键" + key);
        switch (key) {
            case "enter":
                // A mapped enter is dropped unless ignoreEnterShortKey() has set
                // enterIgnoreShortKey.
                if (!enterIgnoreShortKey) {
                    break;
                }
                callEnter();
                break;
            case "clear":
                callClear();
                break;
            case "return":
                if (null != callback) {
                    callback.back();
                }
                break;
            default:
                if (null != callback) {
                    callback.doAction(key);
                }
                break;
        }
    }

    /**
     * 删除内容
     */
    public void del() {
        // Dispatches a single delete key-down, with no matching key-up.
        dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
    }

    /**
     * lastEnterTime is stamped before notifying, so enterInterval throttling counts from here; the
     * EventCallback fires before the EnterCallback.
     */
    private void callEnter() {
        lastEnterTime = MyDate.getElapsedRealtime();
        if (null != callback) {
            callback.enter();
        }
        if (null != enterCallback) {
            enterCallback.enter();
        }
    }


    /**
     * Clearing the text also triggers onTextChanged, which restores the hint color.
     */
    private void callClear() {
        setText("");
        if (null != callback) {
            callback.clear();
        }
    }

    /**
     * Sets a 500 ms minimum gap between enters; ignoreFastEnterCancel sets 0, which turns the
     * check off.
     */
    public void ignoreFastEnter() {
        enterInterval = 500;
    }

    public void ignoreFastEnterCancel() {
        enterInterval = 0;
    }

    /**
     * Last settled text seen by careKeyShortWhenChanged, used to detect single-character growth.
     */
    private String lastValueCode = "";

    private List<Integer> notShowKeyCode = new ArrayList<>();

    /**
     * Defaults from the app-wide isPda flag, but notShowKeyCode stays empty until justInput(true)
     * is called, so only F1–F12 qualify until then.
     */
    private boolean justInput = BaseApp.getInstance().isPda();

    public interface EnterCallback {
        void enter();
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        // Returning null while the soft keyboard is suppressed gives input methods no connection
        // to this field; otherwise the fullscreen extract UI is turned off.
        if (hideSoft()) {
            return null;
        }
        InputConnection connection = super.onCreateInputConnection(outAttrs);
        outAttrs.imeOptions |= EditorInfo.IME_FLAG_NO_EXTRACT_UI;
        return connection;
    }

    private boolean hideSoft() {
        // Suppressed when the attribute forces it, or when auto-hide is on and the global
        // soft-keyboard switch is off; autoHideKeyPad is not changed in this class, so only the
        // global flag decides the second case.
        return forceDisableKeyPad || (autoHideKeyPad && !APPConstance.softKeyboardEnable);
    }


    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        if (focused) {
            // Gaining focus resets the enter timer, so with enterInterval set, an enter right
            // after focusing is ignored.
            lastEnterTime = MyDate.getElapsedRealtime();
            if (hideSoft()) {
                disableSoftInput(this);
                hideSoftInput(this);
            }
        } else {
            restoreColor();
        }
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // Any edit restores the hint color changed by a rejected empty enter.
        restoreColor();
    }


    private void disableSoftInput(EditText editText) {
        if (editText != null) {
            //获取焦点时不弹出软键盘
            editText.setShowSoftInputOnFocus(false);
        }
    }

    public void hideSoftInput(View view) {
        if (view != null) {
            try {
                InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                // Hides only when an input method is accepting text; exceptions from the service
                // are swallowed.
                if (imm.isAcceptingText()) {
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
            } catch (Exception ignore) {

            }
        }

    }

    private boolean isNumOrEnter(int keyCode) {
        return KeyEvent.KEYCODE_ENTER == KeypadAction.ignoreLeftRight(keyCode)
                || (keyCode >= KeyEvent.KEYCODE_0 && keyCode <= KeyEvent.KEYCODE_9)
                || (keyCode >= KeyEvent.KEYCODE_BUTTON_1 && keyCode <= KeyEvent.KEYCODE_BUTTON_9);
    }

    private void restoreColor() {
        // The colorChanged guard means hintColor, saved by pressEnter, is written back only after
        // a rejection, never its -1 default.
        if (colorChanged) {
            colorChanged = false;
            setHintTextColor(hintColor);
        }
    }

    private void stopTask(Disposable disposable) {
        // Skips null and already disposed tasks, so it can be called whether or not a delayed
        // enter is pending.
        if (null != disposable && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }
}
