/*
 * A query parameter whose value may need encoding when it is read.
 */
package com.zaldarel.http.parameter;

import java.io.IOException;

public interface Parameter {

    String getName();

    String getValue()
            throws IOException;
}
