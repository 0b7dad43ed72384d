/*
 * Stand-in for the Landi EPT API (com.landicorp.android.eptapi, vendor SDK not served on Maven
 * Central), with only the members CardReaderLIANDI, PrinterLIANDI and BytesValue call.
 */
package com.landicorp.android.eptapi.utils;

public class QrCode {
    private final String data;
    private final int errorLevel;

    public QrCode(String data, int errorLevel) {
        this.data = data;
        this.errorLevel = errorLevel;
    }

    public String getData() {
        return data;
    }
}
