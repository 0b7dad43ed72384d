/*
 * Stand-in for the Landi EPT API (com.landicorp.android.eptapi, vendor SDK not served on Maven
 * Central), with only the members CardReaderLIANDI, PrinterLIANDI and BytesValue call.
 */
package com.landicorp.android.eptapi.device;

public class Beeper {
    /** Number of beeps asked for, readable back by a test. */
    public static int beeps;

    public static void startBeep(int msec) {
        beeps++;
    }
}
