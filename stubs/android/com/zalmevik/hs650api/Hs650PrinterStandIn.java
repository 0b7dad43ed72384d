/*
 * Stand-in device for the HS650 printer behind com.zalmevik.hs650service.aidl.HS650Api (service
 * app com.zalmevik.hs650api): keeps every command it was sent. Hs650ApiStandIn is the binder a test
 * or run hands to bindService.
 */
package com.zalmevik.hs650api;

import com.zalmevik.hs650service.aidl.Printer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Records each call as one journal entry of its name and arguments, and returns 0 from every int
 * command. getPrnType always answers TPM58 and leaves the timeout out of its entry. Byte payloads
 * are logged as Base64 without line breaks.
 */
public class Hs650PrinterStandIn extends Printer.Stub {
    /** Every call this device was sent, one entry each, e.g. "printTextStr:Total 5". */
    public final List<String> journal = Collections.synchronizedList(new ArrayList<>());

    @Override
    public String getPrnType(int baud, int port, int timeout) {
        journal.add("getPrnType:" + baud + "," + port);
        return "TPM58";
    }

    @Override
    public void printerConfig(int baud, int port, boolean flowControl) {
        journal.add("printerConfig:" + String.valueOf(baud) + "," + String.valueOf(port) + "," + String.valueOf(flowControl));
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
}
