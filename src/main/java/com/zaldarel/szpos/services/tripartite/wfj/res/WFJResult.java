/*
 * Generic reply envelope holding a success flag, code, message and a payload of type T.
 */
package com.zaldarel.szpos.services.tripartite.wfj.res;

import lombok.Data;

/**
 * 基本返回结果
 */
@Data
public class WFJResult<T> {
    private boolean success;
    private String code;
    private String message;
    private T data;
}
