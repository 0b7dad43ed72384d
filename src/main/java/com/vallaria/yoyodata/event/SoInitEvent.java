/*
 * An immutable event that holds only a success flag.
 */
package com.vallaria.yoyodata.event;

public class SoInitEvent {
    private final boolean success;

    public SoInitEvent(boolean success) {
        this.success = success;
    }

    public boolean isSuccess() {
        return success;
    }
}
