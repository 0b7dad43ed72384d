/*
 * Wraps one private SharedPreferences file in a singleton that is created lazily and takes its
 * context from YoyoDataUtils on first use. Typed overloads read with a default supplied by the
 * caller and write with apply.
 */
package com.vallaria.yoyodata.sp;

import android.content.Context;
import android.content.SharedPreferences;

import com.vallaria.yoyodata.YoyoDataUtils;

/**
 * The SDK's settings store: one SharedPreferences file.
 */
public class CommonPref {
    private static final String NAME = "yoyo_sdk_pref";
    /**
     * Volatile, for the double-checked locking in getInstance.
     */
    private static volatile CommonPref instance;
    private final SharedPreferences sp;

    private CommonPref(Context context) {
        sp = context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static CommonPref getInstance() {
        if (instance == null) {
            synchronized (CommonPref.class) {
                if (instance == null) {
                    // The context is read only here, on the first call, and the instance is then
                    // kept.
                    instance = new CommonPref(YoyoDataUtils.getContext());
                }
            }
        }
        return instance;
    }

    /**
     * Returns defValue when the key is absent. If the key was stored with another type,
     * SharedPreferences throws ClassCastException.
     */
    public String getValue(String key, String defValue) {
        return sp.getString(key, defValue);
    }

    public boolean getValue(String key, boolean defValue) {
        return sp.getBoolean(key, defValue);
    }

    public int getValue(String key, int defValue) {
        return sp.getInt(key, defValue);
    }

    public long getValue(String key, long defValue) {
        return sp.getLong(key, defValue);
    }

    public void setValue(String key, String value) {
        // apply updates memory at once and the disk in the background, so a read straight after
        // sees the new value.
        sp.edit().putString(key, value).apply();
    }

    public void setValue(String key, boolean value) {
        sp.edit().putBoolean(key, value).apply();
    }

    public void setValue(String key, int value) {
        sp.edit().putInt(key, value).apply();
    }

    public void setValue(String key, long value) {
        sp.edit().putLong(key, value).apply();
    }
}
