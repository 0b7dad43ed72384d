/*
 * Stand-in for the com.printer.sdk USB printer SDK (vendor jar, not served on Maven Central), with
 * only the members PrinterTZHUSB calls.
 */
package com.printer.sdk;

import android.content.Context;
import android.graphics.Bitmap;
import android.hardware.usb.UsbDevice;
import android.os.Handler;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in printer on the given USB device: every command it was sent is kept in
 * {@link #journal}, readable back by a test.
 */
public class PrinterInstance {
    public static final List<String> journal = Collections.synchronizedList(new ArrayList<>());
    private final UsbDevice device;
    private boolean open;

    private PrinterInstance(UsbDevice device) {
        this.device = device;
    }

    public static PrinterInstance getPrinterInstance(Context context, UsbDevice device, Handler handler) {
        return new PrinterInstance(device);
    }

    public boolean openConnection() {
        open = device != null;
        return open;
    }

    public void closeConnection() {
        open = false;
    }

    /** 0 when the printer is ready, -1 when not connected. */
    public int getCurrentStatus() {
        return open ? 0 : -1;
    }

    private void add(String entry) {
        if (open) journal.add(entry);
    }

    public void initPrinter() {
        add("init");
    }

    public void setPrinter(int command, int value) {
        add("set:" + command + "," + value);
    }

    public void printText(String text) {
        add("text:" + text);
    }

    public void printBarCode(Barcode barcode) {
        add("barcode:" + barcode.content);
    }

    public void drawQrCode(int x, int y, String content, PrinterConstants.PRotate rotate, int version, int size) {
        add("qr:" + content);
    }

    public void drawGraphic(int x, int y, Bitmap bitmap) {
        add("image:" + bitmap.getWidth() + "x" + bitmap.getHeight());
    }

    public void cutPaper(int mode, int feed) {
        add("cut");
    }
}
