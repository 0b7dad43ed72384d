/*
 * Outcome of a setup step, made of an ok flag, a message and a time. The package-private fail and
 * success factories set all three fields and differ only in the flag.
 */
package com.zaldarel.szpos.services.setup;

import java.io.Serializable;

public class SetupResult implements Serializable {
    private boolean ok;
    private String msg;
    /**
     * Transient, so Java serialization drops it and a deserialized copy has a null time.
     */
    private transient String time;

    public boolean isOk() {
        return ok;
    }

    public String getMsg() {
        return msg;
    }

    public String getTime() {
        return time;
    }

    static SetupResult fail(String msg, String time) {
        SetupResult r = new SetupResult();
        r.ok = false;
        r.msg = msg;
        r.time = time;
        return r;
    }

    static SetupResult success(String msg, String time) {
        SetupResult r = new SetupResult();
        r.ok = true;
        r.msg = msg;
        r.time = time;
        return r;
    }
}
