/*
 * Stand-in for the Masung USB driver class UsbDriver (vendor jar in the project's package, not in
 * the tree), with only the members PrinterMASUNG/MASUNGP/USBO/USBPA/CCL call. The printer behind it
 * keeps the bytes written to it in received, and answers status queries (DLE EOT n) from status,
 * which a test or run may set.
 */
package com.zaldarel.szpos.hardware.print.masung;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;

import java.io.ByteArrayOutputStream;

public class UsbDriver {
    public static final ByteArrayOutputStream received = new ByteArrayOutputStream();
    /** Answers to DLE EOT 1..4; 0x12 is "no error" for each. */
    public static final byte[] status = {0x12, 0x12, 0x12, 0x12};

    private final UsbManager usbManager;
    private UsbDevice opened;

    public UsbDriver(UsbManager usbManager, Context context) {
        this.usbManager = usbManager;
    }

    public void setPermissionIntent(PendingIntent intent) {
    }

    /** True when the device is attached and this app may use it. */
    public boolean usbAttached(UsbDevice device) {
        return device != null && usbManager.getDeviceList().containsValue(device) && usbManager.hasPermission(device);
    }

    public boolean usbAttached(Intent intent) {
        return usbAttached((UsbDevice) intent.getParcelableExtra(UsbManager.EXTRA_DEVICE));
    }

    public boolean openUsbDevice(UsbDevice device) {
        if (!usbAttached(device)) return false;
        opened = device;
        return true;
    }

    public void closeUsbDevice(UsbDevice device) {
        if (device != null && device.equals(opened)) opened = null;
    }

    public boolean isConnected() {
        return opened != null;
    }

    public int write(byte[] data) {
        return write(data, data.length, opened);
    }

    public int write(byte[] data, UsbDevice device) {
        return write(data, data.length, device);
    }

    /** The number of bytes written, or -1 when the device is not open. */
    public int write(byte[] data, int len, UsbDevice device) {
        if (opened == null || !opened.equals(device)) return -1;
        synchronized (received) {
            received.write(data, 0, len);
        }
        return len;
    }

    /** Sends cmd and reads the answer into buffer; answers DLE EOT n from status. */
    public int read(byte[] buffer, byte[] cmd, UsbDevice device) {
        if (write(cmd, cmd.length, device) < 0) return -1;
        if (cmd.length == 3 && cmd[0] == 0x10 && cmd[1] == 0x04 && cmd[2] >= 1 && cmd[2] <= 4) {
            buffer[0] = status[cmd[2] - 1];
            return 1;
        }
        return 0;
    }
}
