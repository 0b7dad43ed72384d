/*
 * An immutable event that carries only a success flag.
 */
package com.vallaria.yoyodata.event;

public class SoEvent {
    private final boolean success;

    public SoEvent(boolean success) {
        this.success = success;
    }

    public boolean isSuccess() {
        return success;
    }
}
