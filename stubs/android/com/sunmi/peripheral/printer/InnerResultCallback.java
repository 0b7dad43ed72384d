/*
 * Stand-in for the Sunmi built-in printer SDK (com.sunmi.peripheral.printer, not served on Maven
 * Central), with only the members PrinterSUNMI/SUNMIO/SUNMIP call.
 */
package com.sunmi.peripheral.printer;

import android.os.RemoteException;

public abstract class InnerResultCallback {
    public abstract void onRunResult(boolean isSuccess) throws RemoteException;

    public abstract void onReturnString(String result) throws RemoteException;

    public abstract void onRaiseException(int code, String msg) throws RemoteException;

    public abstract void onPrintResult(int code, String msg) throws RemoteException;
}
