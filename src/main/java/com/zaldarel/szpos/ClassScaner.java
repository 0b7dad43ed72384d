/*
 * Contract for listing classes in a package; the one-argument scan passes a null predicate to the
 * two-argument form.
 */
package com.zaldarel.szpos;

import java.io.IOException;
import java.util.List;
import java.util.function.Predicate;

public interface ClassScaner {

    default List<Class<?>> scan(String packageName) throws IOException {
        return scan(packageName, null);
    }

    List<Class<?>> scan(String packageName, Predicate<Class<?>> predicate) throws IOException;
}
