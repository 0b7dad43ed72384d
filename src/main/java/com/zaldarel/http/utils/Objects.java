package com.zaldarel.http.utils;

/**
 * Null helpers not in java.util.Objects.
 */
public final class Objects {

    private Objects() {
    }

    /**
     * value, or defaultValue when value is null.
     */
    public static <T> T defaultIfNull(T value, T defaultValue) {
        return value != null ? value : defaultValue;
    }
}
