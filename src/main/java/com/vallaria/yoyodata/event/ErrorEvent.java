package com.vallaria.yoyodata.event;

/**
 * An error to show to the operator.
 */
public class ErrorEvent {
    public final String message;

    public ErrorEvent(String message) {
        this.message = message;
    }
}
