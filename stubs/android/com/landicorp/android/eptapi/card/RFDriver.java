/*
 * Stand-in for the Landi EPT API (com.landicorp.android.eptapi, vendor SDK not served on Maven
 * Central), with only the members CardReaderLIANDI, PrinterLIANDI and BytesValue call.
 */
package com.landicorp.android.eptapi.card;

public class RFDriver {
}
