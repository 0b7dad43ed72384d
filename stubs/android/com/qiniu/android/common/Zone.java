// Stand-in for com.qiniu.android.common.Zone (Qiniu Android SDK 8.x; only 7.5.2 is served and its
// API differs, so the SDK is replaced whole): where uploads go.
package com.qiniu.android.common;

public abstract class Zone {

    /**
     * Upload host (no scheme) for the token.
     */
    public abstract String upHost(String token);
}
