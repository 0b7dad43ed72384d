/*
 * Stand-in for the Sunmi built-in printer SDK (com.sunmi.peripheral.printer, not served on Maven
 * Central), with only the members PrinterSUNMI/SUNMIO/SUNMIP call.
 */
package com.sunmi.peripheral.printer;

public class InnerPrinterException extends Exception {
    public InnerPrinterException(String msg) {
        super(msg);
    }
}
