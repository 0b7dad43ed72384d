// Stand-in for com.qiniu.android.storage.KeyGenerator (Qiniu Android SDK 8.x, replaced whole): names the
// progress record of an upload.
package com.qiniu.android.storage;

import java.io.File;

public interface KeyGenerator {
    String gen(String key, File file);
}
