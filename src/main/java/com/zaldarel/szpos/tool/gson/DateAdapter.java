/*
 * Converts java.util.Date to and from JSON for Gson. serialize always writes yyyy-MM-dd HH:mm:ss
 * text. deserialize tries, in order, JSON null, a JSON number, a blank string, an all-digit
 * string, and finally a pattern chosen by string length. Numbers and all-digit strings are both
 * read as epoch milliseconds. Neither formatter sets a zone, so both directions use the China
 * locale with the device's default time zone.
 */
package com.zaldarel.szpos.tool.gson;

import android.text.TextUtils;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Gson 的日期转换：写成 yyyy-MM-dd HH:mm:ss；读时接受毫秒时间戳、yyyy-MM-dd HH:mm:ss、yyyy-MM-dd，空串得 null
 */
public class DateAdapter implements JsonSerializer<Date>, JsonDeserializer<Date> {

    private static final String DATETIME = "yyyy-MM-dd HH:mm:ss";
    private static final String DATE = "yyyy-MM-dd";

    @Override
    public JsonElement serialize(Date src, Type typeOfSrc, JsonSerializationContext context) {
        // A new SimpleDateFormat is built on every call, so no formatter state is shared between
        // threads.
        return new JsonPrimitive(new SimpleDateFormat(DATETIME, Locale.CHINA).format(src));
    }

    @Override
    public Date deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        if (json == null || json.isJsonNull()) {
            return null;
        }
        // getAsJsonPrimitive throws IllegalStateException for an object or array, so only
        // primitives get past this line.
        JsonPrimitive primitive = json.getAsJsonPrimitive();
        if (primitive.isNumber()) {
            return new Date(primitive.getAsLong());
        }
        // Booleans also reach this line as "true" or "false", which then fail the date parse
        // below.
        String str = primitive.getAsString().trim();
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        // This check comes before the pattern choice, because a long digit string would otherwise
        // be sent to the date-time pattern and fail.
        if (str.matches("^\\d+$")) {
            return new Date(Long.parseLong(str));
        }
        // Ten characters or fewer use yyyy-MM-dd and anything longer uses yyyy-MM-dd HH:mm:ss, so
        // a date with hours and minutes but no seconds fails.
        String pattern = str.length() > DATE.length() ? DATETIME : DATE;
        try {
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(str);
        } catch (ParseException e) {
            // The message carries the trimmed input, and the ParseException is kept as the cause.
            throw new JsonParseException("日期格式有误：" + str, e);
        }
    }
}
