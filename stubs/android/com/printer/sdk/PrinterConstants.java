/*
 * Stand-in for the com.printer.sdk USB printer SDK (vendor jar, not served on Maven Central), with
 * only the members PrinterTZHUSB calls.
 */
package com.printer.sdk;

public class PrinterConstants {
    public enum PRotate {
        Rotate_0
    }
}
