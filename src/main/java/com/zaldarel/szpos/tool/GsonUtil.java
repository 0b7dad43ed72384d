/*
 * Wraps one lazily created Gson, set up without HTML escaping and with a fixed date pattern plus
 * DateAdapter for Date. Around it sit null-tolerant helpers that serialize, parse, deep-copy
 * through a JSON round trip, and read JSON trees. Null or empty input yields null, except in
 * toStr, which returns an empty string. strToList and copyList describe List<T> to Gson through
 * ParameterizedTypeImpl.
 */
package com.zaldarel.szpos.tool;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.zaldarel.szpos.tool.gson.DateAdapter;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Date;
import java.util.List;

/**
 * google-gson序列化/反序列化工具类
 */
public class GsonUtil {
    /**
     * Created on first use by getInstance; the other methods reach it only through getInstance.
     */
    static Gson gson;


    /**
     * Double-checked locking: the lock is taken only while the instance is still null, and the
     * second check stops two threads from each building one.
     */
    public static Gson getInstance() {
        if (null == gson) {
            synchronized (GsonUtil.class) {
                if (null == gson) {
                    gson = new GsonBuilder()
                            .disableHtmlEscaping()
                            .setDateFormat("yyyy-MM-dd HH:mm:ss")
                            .registerTypeAdapter(Date.class, new DateAdapter())
                            .create();
                }
            }
        }
        return gson;
    }

    public static String toStr(Object object) {
        if (object == null) {
            return "";
        }
        return getInstance().toJson(object);
    }

    public static <T> T fromStr(String str, Class<T> clazz) {
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        return getInstance().fromJson(str, clazz);
    }

    public static <T> T fromStr(JsonElement jsonElement, Class<T> clazz) {
        if (jsonElement == null) {
            return null;
        }
        return getInstance().fromJson(jsonElement, clazz);
    }

    public static <T> T copy(T object) {
        if (object == null) {
            return null;
        }

        // Round-trips through JSON using the runtime class, so subclass fields are kept; the cast
        // to Type selects the Type overload of fromStr. Fields that Gson does not serialize are
        // not copied.
        return fromStr(toStr(object), (Type) object.getClass());
    }

    public static <T> List<T> copyList(List<T> list, Class<T> clazz) {
        if (list == null) {
            return null;
        }

        return strToList(toStr(list), clazz);
    }

    public static JsonObject strToObj(String str) {
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        try {
            // Returns null when the text is not valid JSON; getAsJsonObject expects an object at
            // the top level.
            return JsonParser.parseString(str).getAsJsonObject();
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static JsonArray strToArray(String str) {
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        try {
            return JsonParser.parseString(str).getAsJsonArray();
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static <T> T fromStr(String str, Type type) {
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        return getInstance().fromJson(str, type);
    }

    public static <T> List<T> strToList(String str, Class<T> clazz) {
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        // Supplies List<clazz> so that Gson builds elements of clazz rather than generic maps.
        Type type = new ParameterizedTypeImpl(clazz);
        return getInstance().fromJson(str, type);
    }

    /**
     * Minimal ParameterizedType describing List<clazz>, with no owner type.
     */
    private static class ParameterizedTypeImpl implements ParameterizedType {
        private Class clazz;

        public ParameterizedTypeImpl(Class clz) {
            this.clazz = clz;
        }

        @Override
        public Type[] getActualTypeArguments() {
            return new Type[]{clazz};
        }

        @Override
        public Type getRawType() {
            return List.class;
        }

        @Override
        public Type getOwnerType() {
            return null;
        }
    }
}
