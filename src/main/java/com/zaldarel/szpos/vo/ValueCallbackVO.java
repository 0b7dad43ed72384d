/*
 * Wraps a result of type T with a success flag and a message.
 */
package com.zaldarel.szpos.vo;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

public @Data
@NoArgsConstructor
@AllArgsConstructor
class ValueCallbackVO<T> {
    private boolean suc;
    private String msg;
    private T value;
}
