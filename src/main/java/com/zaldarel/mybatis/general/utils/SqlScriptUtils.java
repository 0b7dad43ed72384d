package com.zaldarel.mybatis.general.utils;

/**
 * Helpers for writing SQL script fragments.
 */
public final class SqlScriptUtils {

    private SqlScriptUtils() {
    }

    /**
     * A bound parameter for a property: safeParam("orderNo", "record.") gives "#{record.orderNo}".
     */
    public static String safeParam(String param, String prefix) {
        return "#{" + (prefix == null ? "" : prefix) + param + "}";
    }
}
