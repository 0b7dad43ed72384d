// Stand-in for com.qiniu.android.storage.UpCancellationSignal (Qiniu Android SDK 8.x, replaced whole).
package com.qiniu.android.storage;

public interface UpCancellationSignal {
    boolean isCancelled();
}
