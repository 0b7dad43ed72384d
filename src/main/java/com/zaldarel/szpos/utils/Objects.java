/*
 * Maps a value through a function with a fallback: a null input yields the default, a null
 * function returns the input cast to R, and otherwise the function's result is returned.
 */
package com.zaldarel.szpos.utils;

import java.util.function.Function;

public class Objects {
    public static <T, R> R defaultIfNull(T obj1, R obj2,
                                         Function<T, R> function) {
        if (java.util.Objects.isNull(obj1)) {
            return obj2;
        }
        if (java.util.Objects.isNull(function)) {
            return (R) obj1;
        }
        return function.apply(obj1);
    }
}
