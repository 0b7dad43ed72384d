/*
 * Stand-in for the Sunmi built-in printer SDK (com.sunmi.peripheral.printer, not served on Maven
 * Central), with only the members PrinterSUNMI/SUNMIO/SUNMIP call.
 */
package com.sunmi.peripheral.printer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * bindService connects the callback to the in-process stand-in printer, {@link #PRINTER}, on the
 * main looper, as the real service connection would.
 */
public class InnerPrinterManager {
    /** The stand-in printer; its journal holds every call it was sent. */
    public static final SunmiPrinterStandIn PRINTER = new SunmiPrinterStandIn();
    private static final InnerPrinterManager INSTANCE = new InnerPrinterManager();

    public static InnerPrinterManager getInstance() {
        return INSTANCE;
    }

    public boolean bindService(Context context, InnerPrinterCallback callback) throws InnerPrinterException {
        if (context == null || callback == null) throw new InnerPrinterException("parameter must not be null");
        new Handler(Looper.getMainLooper()).post(() -> callback.onConnected(PRINTER));
        return true;
    }

    public void unBindService(Context context, InnerPrinterCallback callback) throws InnerPrinterException {
        if (context == null || callback == null) throw new InnerPrinterException("parameter must not be null");
        callback.onDisconnected();
    }

    public boolean hasPrinter(SunmiPrinterService service) throws InnerPrinterException {
        if (service == null) throw new InnerPrinterException("service must not be null");
        return service == PRINTER;
    }
}
