/*
 * Stand-in for the Sunmi built-in printer SDK (com.sunmi.peripheral.printer, not served on Maven
 * Central), with only the members PrinterSUNMI/SUNMIO/SUNMIP call.
 */
package com.sunmi.peripheral.printer;

public abstract class InnerPrinterCallback {
    protected abstract void onConnected(SunmiPrinterService service);

    protected abstract void onDisconnected();
}
