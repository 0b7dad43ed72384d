/*
 * Stand-in for the Caysn printer library binding CaysnPrinter (a JNA interface over the vendor's
 * native libCaysnPrinter, not in the tree), with only the members PrinterCAYSN calls. INSTANCE is a
 * plain Java stand-in printer (no Native.load): it opens any "VID:PID" string and keeps each
 * command it was sent in journal.
 */
package com.zaldarel.szpos.hardware.print.printer.caysn;

import com.sun.jna.Callback;
import com.sun.jna.Library;
import com.sun.jna.Pointer;
import com.sun.jna.WString;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Each setup or print call on StandIn appends one text entry to journal and returns 1, but only
 * for the handle from the latest open; a null, closed or other handle gives 0 and adds no entry.
 * Every open makes a pointer at address 1, so all handles compare equal and one close or unplug
 * ends them all. Unplug passes the callback null, not the private data that was given with it.
 */
public interface CaysnPrinter extends Library {

    StandIn INSTANCE = new StandIn();

    interface OnClosedEvent extends Callback {
        void onClosed(Pointer privateData);
    }

    Pointer CaysnPos_OpenUsbVidPidStringA(String vidPid);

    void CaysnPos_Close(Pointer handle);

    void CaysnPos_SetClosedEvent(Pointer handle, OnClosedEvent event, Pointer privateData);

    int CaysnPos_ResetPrinter(Pointer handle);

    int CaysnPos_SetMultiByteMode(Pointer handle);

    int CaysnPos_SetMultiByteEncoding(Pointer handle, int encoding);

    int CaysnPos_SetTextScale(Pointer handle, int widthScale, int heightScale);

    int CaysnPos_SetAlignment(Pointer handle, int alignment);

    int CaysnPos_PrintTextInUTF8W(Pointer handle, WString text);

    int CaysnPos_PrintQRCodeW(Pointer handle, int version, int errorLevel, WString text);

    int CaysnPos_PrintBarcodeW(Pointer handle, int type, WString text);

    int CaysnPos_FeedLine(Pointer handle, int lines);

    int CaysnPos_HalfCutPaper(Pointer handle);

    class StandIn implements CaysnPrinter {
        public final List<String> journal = Collections.synchronizedList(new ArrayList<>());
        private Pointer open;
        private OnClosedEvent closedEvent;

        private int add(Pointer handle, String entry) {
            if (handle == null || !handle.equals(open)) return 0;
            journal.add(entry);
            return 1;
        }

        @Override
        public synchronized Pointer CaysnPos_OpenUsbVidPidStringA(String vidPid) {
            if (vidPid == null || !vidPid.contains(":")) return null;
            open = new Pointer(1);
            return open;
        }

        @Override
        public synchronized void CaysnPos_Close(Pointer handle) {
            if (handle != null && handle.equals(open)) open = null;
        }

        @Override
        public void CaysnPos_SetClosedEvent(Pointer handle, OnClosedEvent event, Pointer privateData) {
            closedEvent = event;
        }

        /** Unplugs the printer: the closed event fires, as the library reports it. */
        public void unplug() {
            Pointer p = open;
            open = null;
            if (p != null && closedEvent != null) closedEvent.onClosed(null);
        }

        @Override
        public int CaysnPos_ResetPrinter(Pointer handle) {
            return add(handle, "reset");
        }

        @Override
        public int CaysnPos_SetMultiByteMode(Pointer handle) {
            return add(handle, "multibyte");
        }

        @Override
        public int CaysnPos_SetMultiByteEncoding(Pointer handle, int encoding) {
            return add(handle, "encoding:" + encoding);
        }

        @Override
        public int CaysnPos_SetTextScale(Pointer handle, int widthScale, int heightScale) {
            return add(handle, "scale:" + widthScale + "," + heightScale);
        }

        @Override
        public int CaysnPos_SetAlignment(Pointer handle, int alignment) {
            return add(handle, "align:" + alignment);
        }

        @Override
        public int CaysnPos_PrintTextInUTF8W(Pointer handle, WString text) {
            return add(handle, "text:" + text);
        }

        @Override
        public int CaysnPos_PrintQRCodeW(Pointer handle, int version, int errorLevel, WString text) {
            return add(handle, "qr:" + text);
        }

        @Override
        public int CaysnPos_PrintBarcodeW(Pointer handle, int type, WString text) {
            return add(handle, "barcode:" + text);
        }

        @Override
        public int CaysnPos_FeedLine(Pointer handle, int lines) {
            return add(handle, "feed:" + lines);
        }

        @Override
        public int CaysnPos_HalfCutPaper(Pointer handle) {
            return add(handle, "cut");
        }
    }
}
