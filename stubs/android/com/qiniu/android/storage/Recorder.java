// Stand-in for com.qiniu.android.storage.Recorder (Qiniu Android SDK 8.x, replaced whole): keeps the
// progress records of uploads by key.
package com.qiniu.android.storage;

public interface Recorder {
    void set(String key, byte[] data);

    byte[] get(String key);

    void del(String key);
}
