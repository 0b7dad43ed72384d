/*
 * Unchecked exception thrown when a result row cannot be created or filled.
 */
package com.zaldarel.mybatis.executor;

public class ExecutorException extends RuntimeException {

    public ExecutorException(String message) {
        super(message);
    }

    public ExecutorException(String message, Throwable cause) {
        super(message, cause);
    }
}
