/*
 * Translates textual key names into Android KeyEvent key codes through one static, stateless
 * method.
 */
package com.zaldarel.szpos.utils;

import android.view.KeyEvent;

public class KeyCodeTool {
    /**
     * Digits and "." must match exactly; every other name is matched after lowercasing, so
     * "Enter", "ENTER" and "enter" all give KEYCODE_ENTER. Names not listed return 0, the value of
     * KeyEvent.KEYCODE_UNKNOWN, and a null argument throws NullPointerException from the String
     * switch.
     */
    public static int valueToKeyCode(String str){
        switch (str){
            case "0": return KeyEvent.KEYCODE_0;
            case "1": return KeyEvent.KEYCODE_1;
            case "2": return KeyEvent.KEYCODE_2;
            case "3": return KeyEvent.KEYCODE_3;
            case "4": return KeyEvent.KEYCODE_4;
            case "5": return KeyEvent.KEYCODE_5;
            case "6": return KeyEvent.KEYCODE_6;
            case "7": return KeyEvent.KEYCODE_7;
            case "8": return KeyEvent.KEYCODE_8;
            case "9": return KeyEvent.KEYCODE_9;
            case ".": {
                return KeyEvent.KEYCODE_PERIOD;
            }
            default:
                // Two spellings reach KEYCODE_PERIOD: "." in the outer switch and "pointen" here,
                // in any letter case; the letters a to z map to their own KEYCODE_ constants.
                switch (str.toLowerCase()) {
                    case "pointen": return KeyEvent.KEYCODE_PERIOD;
                    case "delete": return KeyEvent.KEYCODE_DEL;
                    case "clear": return KeyEvent.KEYCODE_CLEAR;
                    case "enter": return KeyEvent.KEYCODE_ENTER;
                    case "back": return KeyEvent.KEYCODE_BACK;
                    case "a": return KeyEvent.KEYCODE_A;
                    case "b": return KeyEvent.KEYCODE_B;
                    case "c": return KeyEvent.KEYCODE_C;
                    case "d": return KeyEvent.KEYCODE_D;
                    case "e": return KeyEvent.KEYCODE_E;
                    case "f": return KeyEvent.KEYCODE_F;
                    case "g": return KeyEvent.KEYCODE_G;
                    case "h": return KeyEvent.KEYCODE_H;
                    case "i": return KeyEvent.KEYCODE_I;
                    case "j": return KeyEvent.KEYCODE_J;
                    case "k": return KeyEvent.KEYCODE_K;
                    case "l": return KeyEvent.KEYCODE_L;
                    case "m": return KeyEvent.KEYCODE_M;
                    case "n": return KeyEvent.KEYCODE_N;
                    case "o": return KeyEvent.KEYCODE_O;
                    case "p": return KeyEvent.KEYCODE_P;
                    case "q": return KeyEvent.KEYCODE_Q;
                    case "r": return KeyEvent.KEYCODE_R;
                    case "s": return KeyEvent.KEYCODE_S;
                    case "t": return KeyEvent.KEYCODE_T;
                    case "u": return KeyEvent.KEYCODE_U;
                    case "v": return KeyEvent.KEYCODE_V;
                    case "w": return KeyEvent.KEYCODE_W;
                    case "x": return KeyEvent.KEYCODE_X;
                    case "y": return KeyEvent.KEYCODE_Y;
                    case "z": return KeyEvent.KEYCODE_Z;
                    // Named punctuation: slash and slashback give the forward and back slash keys,
                    // commaen and semicolonen the comma and semicolon keys.
                    case "slash": return KeyEvent.KEYCODE_SLASH;
                    case "slashback": return KeyEvent.KEYCODE_BACKSLASH;
                    case "commaen": return KeyEvent.KEYCODE_COMMA;
                    case "semicolonen": return KeyEvent.KEYCODE_SEMICOLON;
                    // Unrecognised names end here without throwing, so a 0 result signals a name
                    // this table does not know.
                    default: return 0;
                }
        }
    }
}
