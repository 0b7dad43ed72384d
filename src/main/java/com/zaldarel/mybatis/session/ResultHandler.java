package com.zaldarel.mybatis.session;

/**
 * Sees each result object as it is made.
 */
public interface ResultHandler {
    void handleResult(Object resultObject);
}
