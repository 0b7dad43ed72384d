/*
 * Stand-in device for the HK716 printer behind com.zalmevik.pos.aidl.hk716Api (service app
 * com.zalmevik.hk716api): keeps every command it was sent. Hk716ApiStandIn is the binder a test or
 * run hands to bindService for the HK716Service intent.
 */
package com.zalmevik.hk716api;

import com.zalmevik.pos.aidl.Printer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Hk716PrinterStandIn extends Printer.Stub {
    /** Every call this device was sent, one entry each, e.g. "printTextStr:Total 5". */
    public final List<String> journal = Collections.synchronizedList(new ArrayList<>());

    @Override
    public void printerConfig(int baud, boolean flowControl) {
        journal.add("printerConfig:" + String.valueOf(baud) + "," + String.valueOf(flowControl));
    }

    @Override
    public int initPrinter(int type) {
        journal.add("initPrinter:" + String.valueOf(type));
        return 0;
    }

    @Override
    public int printQR(String text, int size) {
        journal.add("printQR:" + String.valueOf(text) + "," + String.valueOf(size));
        return 0;
    }

    @Override
    public int printSend(byte[] bytes, int len) {
        journal.add("printSend:" + (bytes == null ? "null" : android.util.Base64.encodeToString(bytes, android.util.Base64.NO_WRAP)) + "," + String.valueOf(len));
        return 0;
    }

    @Override
    public int printTextStr(String text, int font, int mode) {
        journal.add("printTextStr:" + String.valueOf(text) + "," + String.valueOf(font) + "," + String.valueOf(mode));
        return 0;
    }

    @Override
    public int feedPaper(int lines, int mode) {
        journal.add("feedPaper:" + String.valueOf(lines) + "," + String.valueOf(mode));
        return 0;
    }

    @Override
    public int cutPaper() {
        journal.add("cutPaper:" + "");
        return 0;
    }

    @Override
    public int closePrinter() {
        journal.add("closePrinter:" + "");
        return 0;
    }

    @Override
    public int printOpenCashBox() {
        journal.add("printOpenCashBox:" + "");
        return 0;
    }
}
