/*
 * Stand-in for the Gprinter SDK (com.gprinter, vendor jar not served on Maven Central), with only
 * the members PrinterCCL calls.
 */
package com.gprinter.io;

import android.content.Context;
import android.hardware.usb.UsbDevice;

import java.io.ByteArrayOutputStream;
import java.util.Vector;

/**
 * Stand-in USB port: the printer behind it keeps the bytes that reached it in {@link #received}.
 */
public class UsbPort {
    public static final ByteArrayOutputStream received = new ByteArrayOutputStream();
    private final UsbDevice device;
    private boolean open;

    public UsbPort(Context context, UsbDevice device) {
        this.device = device;
    }

    public boolean openPort() {
        open = device != null;
        return open;
    }

    public boolean closePort() {
        open = false;
        return true;
    }

    public void writeDataImmediately(Vector<Byte> data) {
        if (!open) return;
        synchronized (received) {
            for (Byte b : data) received.write(b);
        }
    }
}
