// Stand-in for com.qiniu.android.storage.GlobalConfiguration (Qiniu Android SDK 8.x, replaced whole):
// process-wide switches. With DNS off, hosts are resolved by the system only (this stand-in has no
// DNS cache of its own, so it is the only way it resolves).
package com.qiniu.android.storage;

public final class GlobalConfiguration {

    private static final GlobalConfiguration INSTANCE = new GlobalConfiguration();

    public boolean isDnsOpen = true;

    public static GlobalConfiguration getInstance() {
        return INSTANCE;
    }

    private GlobalConfiguration() {
    }
}
