/*
 * Stand-in for the com.printer.sdk USB printer SDK (vendor jar, not served on Maven Central), with
 * only the members PrinterTZHUSB calls.
 */
package com.printer.sdk;

public class Barcode {
    final byte type;
    final int width;
    final int height;
    final int textPosition;
    final String content;

    public Barcode(byte type, int width, int height, int textPosition, String content) {
        this.type = type;
        this.width = width;
        this.height = height;
        this.textPosition = textPosition;
        this.content = content;
    }
}
