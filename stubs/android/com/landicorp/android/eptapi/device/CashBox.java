/*
 * Stand-in for the Landi EPT API (com.landicorp.android.eptapi, vendor SDK not served on Maven
 * Central), with only the members CardReaderLIANDI, PrinterLIANDI and BytesValue call.
 */
package com.landicorp.android.eptapi.device;

public class CashBox {
    /** Number of times a cash box was opened, readable back by a test. */
    public static int opened;

    public CashBox(String deviceName) {
    }

    public void openBox() {
        opened++;
    }
}
