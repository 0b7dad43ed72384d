/*
 * Stand-in for the szsicod ESC/POS printer SDK (com.szsicod.print, vendor jar not served on Maven
 * Central), with only the members PrinterYK/YKP/YKUSB/YKUSBNATIVE/YKSERIAL/YKSERIALP call.
 */
package com.szsicod.print.escpos;

import com.szsicod.print.io.InterfaceAPI;

import java.io.ByteArrayOutputStream;
import java.nio.charset.Charset;

/**
 * Turns each call into ESC/POS bytes and writes them to the connected transport; the int results
 * are 0 on success and negative otherwise.
 */
public class PrinterAPI {
    private static final PrinterAPI INSTANCE = new PrinterAPI();
    private InterfaceAPI io;

    public static PrinterAPI getInstance() {
        return INSTANCE;
    }

    public synchronized int connect(InterfaceAPI io) {
        if (io == null || !io.openDevice()) return -1;
        this.io = io;
        return 0;
    }

    public synchronized int disconnect() {
        if (io != null) io.closeDevice();
        io = null;
        return 0;
    }

    public synchronized int getStatus() {
        return io != null && io.isOpen() ? 0 : -1;
    }

    public int sendOrder(byte[] data) {
        return writeIO(data, 0, data.length, data.length);
    }

    public synchronized int writeIO(byte[] data, int offset, int len, int timeout) {
        if (io == null) return -1;
        return io.writeBuffer(data, offset, len) == len ? 0 : -1;
    }

    public int printString(String text, String charset, boolean feed) {
        byte[] b = text.getBytes(Charset.forName(charset));
        if (sendOrder(b) != 0) return -1;
        return feed ? sendOrder(new byte[]{0x0A}) : 0;
    }

    public int setAlignMode(int align) {
        return sendOrder(new byte[]{0x1B, 0x61, (byte) align});
    }

    public int printAndFeedLine(int lines) {
        return sendOrder(new byte[]{0x1B, 0x64, (byte) lines});
    }

    public int cutPaper(int mode, int feed) {
        return sendOrder(new byte[]{0x1D, 0x56, (byte) (mode == 0 ? 0x42 : 0x41), (byte) feed});
    }

    public int printQRCode(String data, int size, boolean center) {
        byte[] d = data.getBytes(Charset.forName("UTF-8"));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int len = d.length + 3;
        out.write(new byte[]{0x1D, 0x28, 0x6B, (byte) len, (byte) (len >> 8), 0x31, 0x50, 0x30}, 0, 8);
        out.write(d, 0, d.length);
        out.write(new byte[]{0x1D, 0x28, 0x6B, 0x03, 0x00, 0x31, 0x51, 0x30}, 0, 8);
        return sendOrder(out.toByteArray());
    }

    public int printCode128(String data) {
        byte[] d = data.getBytes(Charset.forName("US-ASCII"));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{0x1D, 0x6B, 0x49, (byte) (d.length + 2), 0x7B, 0x42}, 0, 6);
        out.write(d, 0, d.length);
        return sendOrder(out.toByteArray());
    }
}
