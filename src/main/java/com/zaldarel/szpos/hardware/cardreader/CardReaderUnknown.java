/*
 * A CardReader that does nothing: initial() always reports success, and read() never invokes its
 * callback, so callers wait without any result.
 */
package com.zaldarel.szpos.hardware.cardreader;

import com.zaldarel.szpos.tool.SimpleCallback;

public class CardReaderUnknown implements CardReader {
    @Override
    public boolean initial() {
        return true;
    }

    @Override
    public void destroy() {
        // 什么都不做
    }

    @Override
    public void read(String keyCommon, SimpleCallback callback) {
        // 什么都不做
    }

    @Override
    public void stopRead() {
        // 什么都不做
    }
}
