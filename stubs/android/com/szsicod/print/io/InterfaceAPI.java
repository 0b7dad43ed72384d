/*
 * Stand-in for the szsicod ESC/POS printer SDK (com.szsicod.print, vendor jar not served on Maven
 * Central), with only the members PrinterYK/YKP/YKUSB/YKUSBNATIVE/YKSERIAL/YKSERIALP call.
 */
package com.szsicod.print.io;

import java.io.ByteArrayOutputStream;

/**
 * A transport to the printer. The stand-in printer behind every transport keeps the bytes that
 * reached it in {@link #received}, readable back by a test.
 */
public abstract class InterfaceAPI {
    public static final ByteArrayOutputStream received = new ByteArrayOutputStream();
    private boolean open;

    public boolean openDevice() {
        open = true;
        return true;
    }

    public void closeDevice() {
        open = false;
    }

    public boolean isOpen() {
        return open;
    }

    /** The number of bytes written, or -1 when the transport is closed. */
    public int writeBuffer(byte[] data, int offset, int len) {
        if (!open) return -1;
        synchronized (received) {
            received.write(data, offset, len);
        }
        return len;
    }
}
