/*
 * Maps physical keyboard input on Android to key names, typed text and configured action codes.
 * Three parallel arrays (KeyName, KeyCodeAndroid, KeyCodeAsc) link each supported key to a display
 * name, an Android key code and the code used as the key of the binding table. ignoreLeftRight
 * first folds variant Android codes onto the one stored in the array. loadKeyBind fills the shared
 * static keypadVO from the device keyboard configuration, and until it has run every binding
 * lookup returns null. The pressKey family turns codes that the tables do not cover into text or
 * names, and actionHelper attaches an Enter handler to an input field.
 */
package com.zaldarel.szpos.config;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.EditText;

import com.jakewharton.rxbinding4.widget.RxTextView;
import com.zaldarel.szpos.data.vo.KeyboardVO;
import com.zaldarel.szpos.services.Services;
import com.zaldarel.szpos.tool.ActionCallback;
import com.zaldarel.szpos.tool.RxUtils;
import com.zaldarel.szpos.tool.vo.keypad.KeypadItemVo;
import com.zaldarel.szpos.tool.vo.keypad.KeypadVO;
import com.zaldarel.szpos.widget.ActionEditTextView;

import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.functions.Consumer;

import java.util.LinkedHashMap;
import java.util.Locale;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 全局按键响应中心
 */
public class KeypadAction {

    /**
     * 是否启用物理按键
     */
    public static boolean ENABLE = true;
    /**
     * Subtracted in ignoreLeftRight to move a numpad digit onto the main-row digit, e.g.
     * KEYCODE_NUMPAD_5 (149) minus 137 gives KEYCODE_5 (12).
     */
    public static final int NUM_OFFSET = 137;
    private static Logger logger = LoggerFactory.getLogger("KeypadAction");
    /**
     * Display names, indexed in step with KeyCodeAndroid and KeyCodeAsc. Entries with a space
     * carry both the plain and the shifted symbol, and getKeyAsc(String) matches either half by
     * substring.
     */
    public static final String[] KeyName = {"Esc", "F1", "F2", "F3", "F4", "F5", "F6", "F7", "F8", "F9", "F10", "F11", "F12", "Tab", "Q", "W", "E", "R", "T"
            , "Y", "U", "I", "O", "P", "[  {", "]  }", "Caps", "A", "S", "D", "F", "G", "H", "J", "K", "L", "; :", "` ~", "\\", "Shift", "Z", "X", "C", "V", "B", "N", "M", ", <", ". >",
            "/ ?", "PgUp", "PgDn", "Ctrl", "Ins", "Del", "Home", "End", "+", "-", "*", "=", "Alt", "Enter"};
    /**
     * Android codes at the same index as KeyName and KeyCodeAsc. Only the canonical code that
     * ignoreLeftRight returns appears here (Left Shift, Left Ctrl, Left Alt, Back for Escape), so
     * callers must normalize before scanning. Adding an entry to one array without the other two
     * shifts every later pairing.
     */
    public static final int[] KeyCodeAndroid = {KeyEvent.KEYCODE_BACK, KeyEvent.KEYCODE_F1, KeyEvent.KEYCODE_F2, KeyEvent.KEYCODE_F3, KeyEvent.KEYCODE_F4
            , KeyEvent.KEYCODE_F5, KeyEvent.KEYCODE_F6, KeyEvent.KEYCODE_F7, KeyEvent.KEYCODE_F8, KeyEvent.KEYCODE_F9, KeyEvent.KEYCODE_F10
            , KeyEvent.KEYCODE_F11, KeyEvent.KEYCODE_F12, KeyEvent.KEYCODE_TAB, KeyEvent.KEYCODE_Q, KeyEvent.KEYCODE_W
            , KeyEvent.KEYCODE_E, KeyEvent.KEYCODE_R, KeyEvent.KEYCODE_T, KeyEvent.KEYCODE_Y
            , KeyEvent.KEYCODE_U, KeyEvent.KEYCODE_I, KeyEvent.KEYCODE_O, KeyEvent.KEYCODE_P
            , KeyEvent.KEYCODE_LEFT_BRACKET, KeyEvent.KEYCODE_RIGHT_BRACKET, KeyEvent.KEYCODE_CAPS_LOCK, KeyEvent.KEYCODE_A, KeyEvent.KEYCODE_S
            , KeyEvent.KEYCODE_D, KeyEvent.KEYCODE_F, KeyEvent.KEYCODE_G, KeyEvent.KEYCODE_H
            , KeyEvent.KEYCODE_J, KeyEvent.KEYCODE_K, KeyEvent.KEYCODE_L, KeyEvent.KEYCODE_SEMICOLON, KeyEvent.KEYCODE_GRAVE
            , KeyEvent.KEYCODE_BACKSLASH, KeyEvent.KEYCODE_SHIFT_LEFT, KeyEvent.KEYCODE_Z, KeyEvent.KEYCODE_X, KeyEvent.KEYCODE_C
            , KeyEvent.KEYCODE_V, KeyEvent.KEYCODE_B, KeyEvent.KEYCODE_N, KeyEvent.KEYCODE_M
            , KeyEvent.KEYCODE_COMMA, KeyEvent.KEYCODE_PERIOD, KeyEvent.KEYCODE_SLASH, KeyEvent.KEYCODE_PAGE_UP, KeyEvent.KEYCODE_PAGE_DOWN
            , KeyEvent.KEYCODE_CTRL_LEFT, KeyEvent.KEYCODE_INSERT, KeyEvent.KEYCODE_FORWARD_DEL, KeyEvent.KEYCODE_HOME, KeyEvent.KEYCODE_MOVE_END
            , KeyEvent.KEYCODE_NUMPAD_ADD, KeyEvent.KEYCODE_NUMPAD_SUBTRACT, KeyEvent.KEYCODE_NUMPAD_MULTIPLY, KeyEvent.KEYCODE_EQUALS, KeyEvent.KEYCODE_ALT_LEFT
            , KeyEvent.KEYCODE_ENTER};

    /**
     * Binding codes at the same index as KeyName. String.valueOf of these values is the key of the
     * map that keypadVO.getLocalSet() returns.
     */
    public static final int[] KeyCodeAsc = {ASCII.ESC, ASCII.F1, ASCII.F2, ASCII.F3, ASCII.F4
            , ASCII.F5, ASCII.F6, ASCII.F7, ASCII.F8, ASCII.F9, ASCII.F10
            , ASCII.F11, ASCII.F12, ASCII.TAB, ASCII.CHAR_LETTER_Q, ASCII.CHAR_LETTER_W
            , ASCII.CHAR_LETTER_E, ASCII.CHAR_LETTER_R, ASCII.CHAR_LETTER_T, ASCII.CHAR_LETTER_Y
            , ASCII.CHAR_LETTER_U, ASCII.CHAR_LETTER_I, ASCII.CHAR_LETTER_O, ASCII.CHAR_LETTER_P
            , ASCII.KUO_ZUO, ASCII.KUO_YOU, ASCII.CAPS, ASCII.CHAR_LETTER_A, ASCII.CHAR_LETTER_S
            , ASCII.CHAR_LETTER_D, ASCII.CHAR_LETTER_F, ASCII.CHAR_LETTER_G, ASCII.CHAR_LETTER_H
            , ASCII.CHAR_LETTER_J, ASCII.CHAR_LETTER_K, ASCII.CHAR_LETTER_L, ASCII.FEN_MAO, ASCII.FEN_LANG
            , ASCII.SHU, ASCII.SHIFT, ASCII.CHAR_LETTER_Z, ASCII.CHAR_LETTER_X, ASCII.CHAR_LETTER_C
            , ASCII.CHAR_LETTER_V, ASCII.CHAR_LETTER_B, ASCII.CHAR_LETTER_N, ASCII.CHAR_LETTER_M
            , ASCII.DOU_ZUO, ASCII.JU_YOU, ASCII.WEN, ASCII.PAGE_UP, ASCII.PAGE_DOWN
            , ASCII.CONTROL, ASCII.INSERT, ASCII.DELETE, ASCII.HOME, ASCII.END
            , ASCII.ADD, ASCII.SUB, ASCII.MUL, ASCII.DENG_JIA, ASCII.ALT
            , ASCII.ENTER};
    /**
     * Binding table shared by all lookup methods. It stays null until loadKeyBind finds a keyboard
     * configuration, and later loads reuse the same instance.
     */
    private static KeypadVO keypadVO;

    /**
     * Goes from Android code to binding code to action. Example: KEYCODE_ESCAPE is folded to
     * KEYCODE_BACK, which sits at index 0 and gives ASCII.ESC (27), so the action bound under "27"
     * is returned, or null if none.
     */
    public static String getKeyBindAction(int keyCode) {
        int keyAsc = getKeyAsc(keyCode);
        return getBindActionByAscCode(keyAsc);
    }

    /**
     * Same lookup, but starts from a display name, matched case-insensitively by
     * getKeyAsc(String).
     */
    public static String getKeyBindAction(String keyName) {
        int keyAsc = getKeyAsc(keyName);
        return getBindActionByAscCode(keyAsc);
    }

    /**
     * Returns null for -1 (the "not found" value of both getKeyAsc overloads), before loadKeyBind
     * has run, for an empty table, and for a code with no entry.
     */
    public static String getBindActionByAscCode(int keyCode) {
        if (keyCode != -1 && keypadVO != null) {
            LinkedHashMap<String, KeypadItemVo> localSet = keypadVO.getLocalSet();
            if (localSet != null && !localSet.isEmpty()) {
                KeypadItemVo keypadItemVo = localSet.get(String.valueOf(keyCode));
                if (keypadItemVo != null) {
                    return keypadItemVo.getActionCode();
                }
            }
        }
        return null;
    }

    /**
     * Reverse lookup: scans the table in insertion order and, for the first item whose action code
     * equals actionCode ignoring case, turns its key code back into a display name. When several
     * keys share one action, the earliest inserted key wins.
     */
    public static String getActionBindKeyName(String actionCode) {
        if (!TextUtils.isEmpty(actionCode) && keypadVO != null) {
            LinkedHashMap<String, KeypadItemVo> localSet = keypadVO.getLocalSet();
            if (localSet != null && !localSet.isEmpty()) {
                for (String s : localSet.keySet()) {
                    KeypadItemVo keypadItemVo = localSet.get(s);
                    if (keypadItemVo != null) {
                        KeypadItemVo itemVo = localSet.get(s);
                        if (actionCode.equalsIgnoreCase(itemVo.getActionCode())) {
                            return KeypadAction.getKeyNameByAsciiCode(itemVo.getKeyCode());
                        }
                    }
                }
            }
        }
        return null;
    }

    /**
     * Linear scan of KeyCodeAndroid after normalization; the first match wins, and -1 means the
     * key has no binding code.
     */
    public static int getKeyAsc(int androidKeyCode) {
        androidKeyCode = ignoreLeftRight(androidKeyCode);
        int keyCodeAsc = -1;
        for (int i = 0; i < KeyCodeAndroid.length; i++) {
            if (androidKeyCode == KeyCodeAndroid[i]) {
                keyCodeAsc = KeyCodeAsc[i];
                break;
            }
        }
        return keyCodeAsc;
    }

    /**
     * Lowercases with Locale.US so that the result does not depend on the device locale. A name
     * matches an entry either exactly ("f1" against "F1") or, for entries that contain a space, by
     * substring, so both "[" and "{" return the code for "[  {".
     */
    public static int getKeyAsc(String keyName) {
        if(keyName == null) return -1;
        int keyCodeAsc = -1;
        keyName = keyName.toLowerCase(Locale.US);
        for (int i = 0; i < KeyName.length; i++) {
            String keyNameTemp = KeyName[i].toLowerCase(Locale.US);
            if (keyName.equals(keyNameTemp)
                    || (keyNameTemp.contains(" ") && keyNameTemp.contains(keyName))) {
                keyCodeAsc = KeyCodeAsc[i];
                break;
            }
        }
        return keyCodeAsc;
    }

    /**
     * 按键助手，需要在回车是出发另一个焦点事件
     *
     * @param editText {@link EditText} 或其子类
     * @param callback 回调
     */
    @SuppressLint("CheckResult")
    public static void actionHelper(EditText editText, ActionCallback callback) {
        // A custom field reports Enter through its own callback. Any other EditText is watched
        // through RxBinding editor-action events.
        if (editText instanceof ActionEditTextView) {
            ((ActionEditTextView) editText).addCallback(new ActionEditTextView.EventCallback() {
                @Override
                public void enter() {
                    callback.call();
                }
            });
        } else {
            // Fires only on key-up of an Enter key. NUMPAD_ENTER is folded to ENTER, so both keys
            // count. IME actions that carry no KeyEvent (keyEvent is null) do not trigger the
            // callback. The subscription is not kept, hence the CheckResult suppression.
            RxTextView.editorActionEvents(editText).subscribe(textViewEditorActionEvent -> {
                // 按键事件
                KeyEvent keyEvent = textViewEditorActionEvent.getKeyEvent();

                // 键松开，回车
                if (keyEvent != null
                        && KeyEvent.ACTION_UP == keyEvent.getAction()
                        && KeyEvent.KEYCODE_ENTER == KeypadAction.ignoreLeftRight(keyEvent.getKeyCode())) {
                    callback.call();
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Throwable {
                    // Errors from the event stream end up here and are logged, not rethrown.
                    logger.error("按键异常", throwable);
                }
            });
        }

    }

    /**
     * Resolves a name in three steps: Clear is checked before normalization, because
     * ignoreLeftRight does not keep it. Then comes the shared table, e.g. NUMPAD_ENTER gives
     * "Enter" and SHIFT_RIGHT gives "Shift". Everything else falls through to pressKey(int).
     * Numpad digits are already folded to main-row digits at this point, so they reach
     * handleTopNumKeys.
     */
    public static String getKeyNameByAndroidCode(int androidKeyCode) {
        //数字小键盘
        if (KeyEvent.KEYCODE_CLEAR == androidKeyCode) {
            return "clear";
        }
        androidKeyCode = ignoreLeftRight(androidKeyCode);
        for (int i = 0; i < KeyCodeAndroid.length; i++) {
            if (androidKeyCode == KeyCodeAndroid[i]) {
                return KeyName[i];
            }
        }
        return pressKey(androidKeyCode);
    }

    /**
     * Reverse of KeyCodeAsc by linear scan; codes absent from the table are passed on to
     * pressKey(int).
     */
    public static String getKeyNameByAsciiCode(int asciiCode) {
        for (int i = 0; i < KeyCodeAsc.length; i++) {
            if (asciiCode == KeyCodeAsc[i]) {
                return KeyName[i];
            }
        }
        return pressKey(asciiCode);
    }

    @SuppressLint("CheckResult")
    public static void loadKeyBind() {

        // Reads the configuration inside an Observable, so the work runs under whatever schedulers
        // RxUtils.schedulersTransformer applies. Exceptions go through
        // RxUtils.exceptionTransformer to the error logger. The emitted value is ignored by the
        // subscriber; the only lasting effect is the updated keypadVO.
        io.reactivex.rxjava3.core.Observable.create((ObservableEmitter<Integer> emitter) -> {

                    KeyboardVO keyboardConf = Services.getInstance().getDeviceService().getKeyboardConf();

                    if (keyboardConf != null) {

                        // The first successful load creates the table. Later loads reset the
                        // existing instance and then apply the new value. References already held
                        // elsewhere therefore see the reload, and reset must come before setValue
                        // so that old bindings do not linger.
                        if (keypadVO == null) {
                            keypadVO = new KeypadVO(keyboardConf);
                        } else {
                            keypadVO.reset();
                            keypadVO.setValue(keyboardConf.getValue());
                        }

                    }

                    // This also covers a failed fetch on the first load. If the configuration is
                    // null but an earlier table exists, that table stays in use and onNext is
                    // emitted.
                    if (keypadVO == null || keypadVO.getLocalSet() == null) {
                        logger.warn("按键配置为空");
                        emitter.onComplete();
                    } else {
                        emitter.onNext(1);
                    }
                }).compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(integer -> {
                }, throwable -> logger.error("按键绑定数据加载失败", throwable));
    }

    /**
     * 按键响应，展示到输入框，过滤数字小键盘
     *
     * @param androidKeyCode AndroidI按键编码
     */
    public static String handleNumPadKeys(int androidKeyCode) {
        // 数字0-9
        if (androidKeyCode <= KeyEvent.KEYCODE_NUMPAD_9) {
            // Offsets from the numpad base into the digit characters: NUMPAD_3 minus NUMPAD_0 plus
            // '0' gives '3'.
            char val = (char) (androidKeyCode - KeyEvent.KEYCODE_NUMPAD_0 + ASCII.CHAR_NUM_0);
            return pressKey(val);
            //除
        } else if (androidKeyCode == KeyEvent.KEYCODE_NUMPAD_DIVIDE) {
            return pressKey(ASCII.CHAR_SIGN_SLASH);
            // 乘
        } else if (androidKeyCode == KeyEvent.KEYCODE_NUMPAD_MULTIPLY) {
            return pressKey(ASCII.CHAR_SIGN_STAR);
            //减
        } else if (androidKeyCode == KeyEvent.KEYCODE_NUMPAD_SUBTRACT) {
            return pressKey(ASCII.CHAR_SIGN_MINUS);
            //加
        } else if (androidKeyCode == KeyEvent.KEYCODE_NUMPAD_ADD) {
            return pressKey(ASCII.CHAR_SIGN_PLUS);
            //点
        } else if (androidKeyCode == KeyEvent.KEYCODE_NUMPAD_DOT) {
            return pressKey(ASCII.CHAR_SIGN_PERIOD);
        }
        // Numpad codes not listed above (such as numpad equals or parentheses) give null.
        return null;
    }

    /**
     * 按键响应，展示到输入框，过滤数字主键盘
     *
     * @param androidKeyCode AndroidI按键编码
     */
    public static String handleTopNumKeys(int androidKeyCode) {
        // The range check is what makes the default branch below safe to treat as KEYCODE_0.
        if (androidKeyCode >= KeyEvent.KEYCODE_0 && androidKeyCode <= KeyEvent.KEYCODE_9) {
            switch (androidKeyCode) {
                case KeyEvent.KEYCODE_1:
                    return checkShift(ASCII.CHAR_NUM_1, ASCII.CHAR_SIGN_EXCLAM);
                case KeyEvent.KEYCODE_2:
                    return checkShift(ASCII.CHAR_NUM_2, ASCII.CHAR_SIGN_AT);
                case KeyEvent.KEYCODE_3:
                    return checkShift(ASCII.CHAR_NUM_3, ASCII.CHAR_SIGN_HASH);
                case KeyEvent.KEYCODE_4:
                    return checkShift(ASCII.CHAR_NUM_4, ASCII.CHAR_SIGN_DOLLAR);
                case KeyEvent.KEYCODE_5:
                    return checkShift(ASCII.CHAR_NUM_5, ASCII.CHAR_SIGN_PERCENT);
                case KeyEvent.KEYCODE_6:
                    return checkShift(ASCII.CHAR_NUM_6, ASCII.CHAR_SIGN_CARET);
                case KeyEvent.KEYCODE_7:
                    return checkShift(ASCII.CHAR_NUM_7, ASCII.CHAR_SIGN_AMPERSAND);
                case KeyEvent.KEYCODE_8:
                    return checkShift(ASCII.CHAR_NUM_8, ASCII.CHAR_SIGN_STAR);
                case KeyEvent.KEYCODE_9:
                    return checkShift(ASCII.CHAR_NUM_9, ASCII.CHAR_SIGN_PAREN_LEFT);
                default:
                    return checkShift(ASCII.CHAR_NUM_0, ASCII.CHAR_SIGN_PAREN_RIGHT);
            }
        }
        return null;
    }

    /**
     * Dispatches by Android code range: main-row digits, letters, numpad, function keys, then the
     * named keys in otherKey.
     */
    public static String pressKey(int androidKeyCode) {
        if (androidKeyCode >= KeyEvent.KEYCODE_0 && androidKeyCode <= KeyEvent.KEYCODE_9) {
            return handleTopNumKeys(androidKeyCode);
        } else if (androidKeyCode >= KeyEvent.KEYCODE_A && androidKeyCode <= KeyEvent.KEYCODE_Z) {
            // 字母键
            char val = (char) (androidKeyCode - KeyEvent.KEYCODE_A + ASCII.CHAR_LETTER_a);
            // For a letter key, val is the lowercase letter and valMax the uppercase one. For
            // example, KEYCODE_C gives 'c' and 'C', and checkShift then chooses between them.
            char valMax = (char) (val - ASCII.CHAR_LETTER_a + ASCII.CHAR_LETTER_A);
            return checkShift(val, valMax);
        } else if (androidKeyCode >= KeyEvent.KEYCODE_NUMPAD_0 && androidKeyCode <= KeyEvent.KEYCODE_NUMPAD_DOT) {
            // 虚拟键 过滤数字小键盘
            return handleNumPadKeys(androidKeyCode);
        } else if (androidKeyCode >= KeyEvent.KEYCODE_F1 && androidKeyCode <= KeyEvent.KEYCODE_F12) {
            // f1-f12功能键
            return pressKey("F" + (androidKeyCode - KeyEvent.KEYCODE_F1 + 1));
        } else {
            return otherKey(androidKeyCode);
        }
    }

    /**
     * 按键响应，展示到输入框，过滤数字键盘
     *
     * @param androidKeyCode AndroidI按键编码
     */
    private static String otherKey(int androidKeyCode) {
        // Named keys return strings that match KeyName entries, so the result can be fed back into
        // getKeyAsc(String). Space returns "空格", which has no KeyName entry. Keys not listed
        // return null.
        switch (androidKeyCode) {
            case KeyEvent.KEYCODE_PAGE_UP:
                return pressKey("PgUp");
            case KeyEvent.KEYCODE_PAGE_DOWN:
                return pressKey("PgDn");
            case KeyEvent.KEYCODE_INSERT:
                return pressKey("Ins");
            case KeyEvent.KEYCODE_CTRL_LEFT:
            case KeyEvent.KEYCODE_CTRL_RIGHT:
                return pressKey("Ctrl");
            // KEYCODE_DEL is returned as "Del", the same name KeyName gives to forward delete.
            case KeyEvent.KEYCODE_DEL:
                return pressKey("Del");
            case KeyEvent.KEYCODE_MOVE_HOME:
                return pressKey("Home");
            case KeyEvent.KEYCODE_MOVE_END:
                return pressKey("End");
            case KeyEvent.KEYCODE_ALT_LEFT:
            case KeyEvent.KEYCODE_ALT_RIGHT:
                return pressKey("Alt");
            case KeyEvent.KEYCODE_SHIFT_LEFT:
            case KeyEvent.KEYCODE_SHIFT_RIGHT:
                return pressKey("Shift");
            case KeyEvent.KEYCODE_TAB:
                return pressKey("Tab");
            case KeyEvent.KEYCODE_LEFT_BRACKET:
                return checkShift(ASCII.CHAR_SIGN_BRACKET_LEFT, ASCII.CHAR_SIGN_BRACE_LEFT);
            case KeyEvent.KEYCODE_RIGHT_BRACKET:
                return checkShift(ASCII.CHAR_SIGN_BRACKET_RIGHT, ASCII.CHAR_SIGN_BRACE_RIGHT);
            case KeyEvent.KEYCODE_BACKSLASH:
                return checkShift(ASCII.CHAR_SIGN_BACKSLASH, ASCII.CHAR_SIGN_BAR);
            case KeyEvent.KEYCODE_SPACE:
                return pressKey("空格");
            case KeyEvent.KEYCODE_SEMICOLON:
                return checkShift(ASCII.CHAR_SIGN_SEMICOLON, ASCII.CHAR_SIGN_COLON);
            case KeyEvent.KEYCODE_APOSTROPHE:
                return checkShift(ASCII.CHAR_SIGN_QUOTE, ASCII.CHAR_SIGN_DOUBLE_QUOTE);
            case KeyEvent.KEYCODE_COMMA:
                return checkShift(ASCII.CHAR_SIGN_COMMA, ASCII.CHAR_SIGN_LESS);
            case KeyEvent.KEYCODE_PERIOD:
                return checkShift(ASCII.CHAR_SIGN_PERIOD, ASCII.CHAR_SIGN_GREATER);
            case KeyEvent.KEYCODE_SLASH:
                return checkShift(ASCII.CHAR_SIGN_SLASH, ASCII.CHAR_SIGN_QUESTION);
            case KeyEvent.KEYCODE_MINUS:
                return checkShift(ASCII.CHAR_SIGN_MINUS, ASCII.CHAR_SIGN_UNDERSCORE);
            case KeyEvent.KEYCODE_GRAVE:
                return checkShift(ASCII.CHAR_SIGN_BACKTICK, ASCII.CHAR_SIGN_TILDE);
            case KeyEvent.KEYCODE_EQUALS:
                return checkShift(ASCII.CHAR_SIGN_EQUALS, ASCII.CHAR_SIGN_PLUS);
            case KeyEvent.KEYCODE_CAPS_LOCK:
                return pressKey("Caps");
        }
        return null;
    }

    public static String checkShift(char normal, char shift) {
        return pressKey(normal);
    }

    public static String pressKey(char asciiCode) {
        // Wraps one character as a string; digit, letter and symbol keys all end here.
        return String.valueOf(asciiCode);
    }

    public static String pressKey(String keyName) {
        // Logs the key name under the "press key" tag and returns it unchanged.
        Log.d("press key", keyName);
        return keyName;
    }

    /**
     * Takes a binding code (the ASCII key group), not an Android code. Esc and F4 return fixed
     * action strings, and every other key returns null.
     */
    public static String disableBtnCode(int keyCode) {
        switch (keyCode) {
            case ASCII.ESC:
                return "shutdown";
            case ASCII.F4:
                return "symboSell";
            default:
                return null;
        }
    }

    /**
     * Labels for modifier and control keys, by binding code. Shift and Alt break out of the switch
     * and reach the final return, so they get the same label as Tab. Keys not listed return null.
     */
    public static String disableBtnName(int keyCode) {
        switch (keyCode) {
            case ASCII.TAB:
                return "切换";
            case ASCII.ENTER:
                return "确定";
            case ASCII.DELETE:
                return "删除";
            case ASCII.CAPS:
                return "大小写";
            case ASCII.SHIFT:
                break;
            case ASCII.CONTROL:
                return "控制";
            case ASCII.ALT:
                break;
            default:
                return null;
        }
        return "切换";
    }

    /**
     * 忽略左右
     *
     * @param androidKeyCode Android按键编码
     */
    public static int ignoreLeftRight(int androidKeyCode) {
        // Digits are checked first because the numpad range would otherwise reach the switch.
        // Example: NUMPAD_0 (144) becomes KEYCODE_0 (7).
        if (androidKeyCode >= KeyEvent.KEYCODE_NUMPAD_0 && androidKeyCode <= KeyEvent.KEYCODE_NUMPAD_9) {
            // 小键盘数字映射到主键盘数字
            return androidKeyCode - NUM_OFFSET;
        } else {
            // Each pair collapses onto the single code that KeyCodeAndroid stores. Numpad dot goes
            // to forward delete, so it is named "Del" and is not treated as a period. Codes not
            // listed pass through unchanged.
            switch (androidKeyCode) {
                case KeyEvent.KEYCODE_BACK:
                case KeyEvent.KEYCODE_ESCAPE:
                    return KeyEvent.KEYCODE_BACK;
                case KeyEvent.KEYCODE_HOME:
                case KeyEvent.KEYCODE_MOVE_HOME:
                    return KeyEvent.KEYCODE_HOME;
                case KeyEvent.KEYCODE_FORWARD_DEL:
                case KeyEvent.KEYCODE_NUMPAD_DOT:
                    return KeyEvent.KEYCODE_FORWARD_DEL;
                case KeyEvent.KEYCODE_CTRL_RIGHT:
                case KeyEvent.KEYCODE_CTRL_LEFT:
                    return KeyEvent.KEYCODE_CTRL_LEFT;
                case KeyEvent.KEYCODE_NUMPAD_ENTER:
                case KeyEvent.KEYCODE_ENTER:
                    return KeyEvent.KEYCODE_ENTER;
                case KeyEvent.KEYCODE_SHIFT_LEFT:
                case KeyEvent.KEYCODE_SHIFT_RIGHT:
                    return KeyEvent.KEYCODE_SHIFT_LEFT;
                case KeyEvent.KEYCODE_ALT_LEFT:
                case KeyEvent.KEYCODE_ALT_RIGHT:
                    return KeyEvent.KEYCODE_ALT_LEFT;
                default:
                    return androidKeyCode;
            }
        }
    }


    /**
     * Code constants shared by the tables above. Interface fields are implicitly public static
     * final, so the char values can serve as switch case labels.
     */
    public interface ASCII {
        /**
         * Character values for digits and letters; pressKey(int) and handleNumPadKeys build typed
         * text by offsetting from CHAR_NUM_0 and CHAR_LETTER_a.
         */
        public static final char CHAR_NUM_0 = 48;
        public static final char CHAR_NUM_1 = 49;
        public static final char CHAR_NUM_2 = 50;
        public static final char CHAR_NUM_3 = 51;
        public static final char CHAR_NUM_4 = 52;
        public static final char CHAR_NUM_5 = 53;
        public static final char CHAR_NUM_6 = 54;
        public static final char CHAR_NUM_7 = 55;
        public static final char CHAR_NUM_8 = 56;
        public static final char CHAR_NUM_9 = 57;

        public static final char CHAR_LETTER_A = 65;
        public static final char CHAR_LETTER_B = 66;
        public static final char CHAR_LETTER_C = 67;
        public static final char CHAR_LETTER_D = 68;
        public static final char CHAR_LETTER_E = 69;
        public static final char CHAR_LETTER_F = 70;
        public static final char CHAR_LETTER_G = 71;
        public static final char CHAR_LETTER_H = 72;
        public static final char CHAR_LETTER_I = 73;
        public static final char CHAR_LETTER_J = 74;
        public static final char CHAR_LETTER_K = 75;
        public static final char CHAR_LETTER_L = 76;
        public static final char CHAR_LETTER_M = 77;
        public static final char CHAR_LETTER_N = 78;
        public static final char CHAR_LETTER_O = 79;
        public static final char CHAR_LETTER_P = 80;
        public static final char CHAR_LETTER_Q = 81;
        public static final char CHAR_LETTER_R = 82;
        public static final char CHAR_LETTER_S = 83;
        public static final char CHAR_LETTER_T = 84;
        public static final char CHAR_LETTER_U = 85;
        public static final char CHAR_LETTER_V = 86;
        public static final char CHAR_LETTER_W = 87;
        public static final char CHAR_LETTER_X = 88;
        public static final char CHAR_LETTER_Y = 89;
        public static final char CHAR_LETTER_Z = 90;

        public static final char CHAR_LETTER_a = 97;
        public static final char CHAR_LETTER_b = 98;
        public static final char CHAR_LETTER_c = 99;
        public static final char CHAR_LETTER_d = 100;
        public static final char CHAR_LETTER_e = 101;
        public static final char CHAR_LETTER_f = 102;
        public static final char CHAR_LETTER_g = 103;
        public static final char CHAR_LETTER_h = 104;
        public static final char CHAR_LETTER_i = 105;
        public static final char CHAR_LETTER_j = 106;
        public static final char CHAR_LETTER_k = 107;
        public static final char CHAR_LETTER_l = 108;
        public static final char CHAR_LETTER_m = 109;
        public static final char CHAR_LETTER_n = 110;
        public static final char CHAR_LETTER_o = 111;
        public static final char CHAR_LETTER_p = 112;
        public static final char CHAR_LETTER_q = 113;
        public static final char CHAR_LETTER_r = 114;
        public static final char CHAR_LETTER_s = 115;
        public static final char CHAR_LETTER_t = 116;
        public static final char CHAR_LETTER_u = 117;
        public static final char CHAR_LETTER_v = 118;
        public static final char CHAR_LETTER_w = 119;
        public static final char CHAR_LETTER_x = 120;
        public static final char CHAR_LETTER_y = 121;
        public static final char CHAR_LETTER_z = 122;

        /**
         * Control-character values; nothing in this class reads them.
         */
        public static final char CHAR_SIGN_NUL = 0x00;
        public static final char CHAR_SIGN_SOH = 0x01;
        public static final char CHAR_SIGN_STX = 0x02;
        public static final char CHAR_SIGN_ETX = 0x03;
        public static final char CHAR_SIGN_EOT = 0x04;
        public static final char CHAR_SIGN_ENQ = 0x05;
        public static final char CHAR_SIGN_ACK = 0x06;
        public static final char CHAR_SIGN_BEL = 0x07;
        public static final char CHAR_SIGN_BS = 0x08;
        public static final char CHAR_SIGN_HT = 0x09;
        public static final char CHAR_SIGN_LF = 0x0A;
        public static final char CHAR_SIGN_VT = 0x0B;
        public static final char CHAR_SIGN_FF = 0x0C;
        public static final char CHAR_SIGN_CR = 0x0D;
        public static final char CHAR_SIGN_SO = 0x0E;
        public static final char CHAR_SIGN_SI = 0x0F;
        public static final char CHAR_SIGN_DLE = 0x10;
        public static final char CHAR_SIGN_DC1 = 0x11;
        public static final char CHAR_SIGN_DC2 = 0x12;
        public static final char CHAR_SIGN_DC3 = 0x13;
        public static final char CHAR_SIGN_DC4 = 0x14;
        public static final char CHAR_SIGN_NAK = 0x15;
        public static final char CHAR_SIGN_SYN = 0x16;
        public static final char CHAR_SIGN_ETB = 0x17;
        public static final char CHAR_SIGN_CAN = 0x18;
        public static final char CHAR_SIGN_EM = 0x19;
        public static final char CHAR_SIGN_SUB = 0x1A;
        public static final char CHAR_SIGN_ESC = 0x1B;
        public static final char CHAR_SIGN_FS = 0x1C;
        public static final char CHAR_SIGN_GS = 0x1D;
        public static final char CHAR_SIGN_RS = 0x1E;
        public static final char CHAR_SIGN_US = 0x1F;
        public static final char CHAR_SIGN_DELETE = 0x7F;

        /**
         * Printable symbols returned as text by the checkShift calls in handleTopNumKeys and
         * otherKey.
         */
        public static final char CHAR_SIGN_SPACE = 32;
        public static final char CHAR_SIGN_EXCLAM = 33;
        public static final char CHAR_SIGN_QUOTE = 39;
        public static final char CHAR_SIGN_DOUBLE_QUOTE = 34;
        public static final char CHAR_SIGN_HASH = 35;
        public static final char CHAR_SIGN_DOLLAR = 36;
        public static final char CHAR_SIGN_PERCENT = 37;
        public static final char CHAR_SIGN_AMPERSAND = 38;
        public static final char CHAR_SIGN_PAREN_LEFT = 40;
        public static final char CHAR_SIGN_PAREN_RIGHT = 41;
        public static final char CHAR_SIGN_STAR = 42;
        public static final char CHAR_SIGN_PLUS = 43;
        public static final char CHAR_SIGN_MINUS = 45;
        public static final char CHAR_SIGN_COMMA = 44;
        public static final char CHAR_SIGN_PERIOD = 46;
        public static final char CHAR_SIGN_SLASH = 47;
        public static final char CHAR_SIGN_AT = 64;
        public static final char CHAR_SIGN_BACKSLASH = 92;
        public static final char CHAR_SIGN_BACKTICK = 96;
        public static final char CHAR_SIGN_CARET = 94;
        public static final char CHAR_SIGN_TILDE = 126;
        public static final char CHAR_SIGN_EQUALS = 61;
        public static final char CHAR_SIGN_QUESTION = 63;
        public static final char CHAR_SIGN_SEMICOLON = 59;
        public static final char CHAR_SIGN_COLON = 58;
        public static final char CHAR_SIGN_LESS = 60;
        public static final char CHAR_SIGN_GREATER = 62;
        public static final char CHAR_SIGN_BRACKET_LEFT = 91;
        public static final char CHAR_SIGN_BRACKET_RIGHT = 93;
        public static final char CHAR_SIGN_BRACE_LEFT = 123;
        public static final char CHAR_SIGN_BRACE_RIGHT = 125;
        public static final char CHAR_SIGN_BAR = 124;
        public static final char CHAR_SIGN_UNDERSCORE = 95;

        /**
         * Binding codes stored in KeyCodeAsc and switched on by disableBtnCode and disableBtnName.
         * Some share a numeric value with the character constants above (F1 and CHAR_LETTER_p are
         * both 112), so a bare number does not tell which group it came from.
         */
        public static final char ESC = 27;
        public static final char F1 = 112;
        public static final char F2 = 113;
        public static final char F3 = 114;
        public static final char F4 = 115;
        public static final char F5 = 116;
        public static final char F6 = 117;
        public static final char F7 = 118;
        public static final char F8 = 119;
        public static final char F9 = 120;
        public static final char F10 = 121;
        public static final char F11 = 122;
        public static final char F12 = 123;
        public static final char TAB = 9;
        public static final char CAPS = 20;
        public static final char SPACE = 32;
        public static final char MUL = 110;
        public static final char ADD = 107;
        public static final char SUB = 109;
        public static final char DELETE = 46;
        public static final char DIV = 111;
        public static final char CONTROL = 17;
        public static final char PAGE_UP = 33;
        public static final char PAGE_DOWN = 34;
        public static final char HOME = 36;
        public static final char END = 35;
        public static final char ENTER = 13;
        public static final char INSERT = 45;
        public static final char SHIFT = 16;
        public static final char ALT = 0x12;
        public static final char FEN_MAO = 0xBA;
        public static final char DENG_JIA = 0xBB;
        public static final char DOU_ZUO = 0xBC;
        public static final char XIA_HUA = 0xBD;
        public static final char JU_YOU = 0xBE;
        public static final char WEN = 0xBF;
        public static final char FEN_LANG = 0xC0;
        public static final char KUO_ZUO = 0xDB;
        public static final char SHU = 0xDC;
        public static final char KUO_YOU = 0xDD;
        public static final char YIN = 0xDE;
    }

}
