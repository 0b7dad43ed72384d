/*
 * Stand-in for the Gprinter SDK (com.gprinter, vendor jar not served on Maven Central), with only
 * the members PrinterCCL calls.
 */
package com.gprinter.command;

import java.nio.charset.Charset;
import java.util.Vector;

/**
 * Collects ESC/POS bytes; getCommand returns them.
 */
public class EscCommand {
    private final Vector<Byte> command = new Vector<>(4096, 1024);

    private void add(int... bytes) {
        for (int b : bytes) command.add((byte) b);
    }

    private void add(byte[] bytes) {
        for (byte b : bytes) command.add(b);
    }

    public void addInitializePrinter() {
        add(0x1B, 0x40);
    }

    public void addText(String text) {
        add(text.getBytes(Charset.forName("GBK")));
    }

    public void addPrintAndLineFeed() {
        add(0x0A);
    }

    public void addUserCommand(byte[] data) {
        add(data);
    }

    public void addSetBarcodeHeight(byte height) {
        add(0x1D, 0x68, height);
    }

    public void addSetBarcodeWidth(byte width) {
        add(0x1D, 0x77, width);
    }

    public void addCODE128(String content) {
        byte[] d = content.getBytes(Charset.forName("US-ASCII"));
        add(0x1D, 0x6B, 0x49, d.length + 2, 0x7B, 0x42);
        add(d);
    }

    public void addSelectErrorCorrectionLevelForQRCode(byte level) {
        add(0x1D, 0x28, 0x6B, 0x03, 0x00, 0x31, 0x45, level);
    }

    public void addSelectSizeOfModuleForQRCode(byte size) {
        add(0x1D, 0x28, 0x6B, 0x03, 0x00, 0x31, 0x43, size);
    }

    public void addStoreQRCodeData(String content) {
        byte[] d = content.getBytes(Charset.forName("UTF-8"));
        int len = d.length + 3;
        add(0x1D, 0x28, 0x6B, len & 0xFF, (len >> 8) & 0xFF, 0x31, 0x50, 0x30);
        add(d);
    }

    public void addPrintQRCode() {
        add(0x1D, 0x28, 0x6B, 0x03, 0x00, 0x31, 0x51, 0x30);
    }

    public void addCutAndFeedPaper(byte feed) {
        add(0x1D, 0x56, 0x42, feed);
    }

    public Vector<Byte> getCommand() {
        return command;
    }
}
