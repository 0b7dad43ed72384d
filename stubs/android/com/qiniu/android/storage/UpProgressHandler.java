// Stand-in for com.qiniu.android.storage.UpProgressHandler (Qiniu Android SDK 8.x, replaced whole).
package com.qiniu.android.storage;

public interface UpProgressHandler {
    void progress(String key, double percent);
}
