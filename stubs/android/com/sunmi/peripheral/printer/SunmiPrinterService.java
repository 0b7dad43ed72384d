/*
 * Stand-in for the Sunmi built-in printer SDK (com.sunmi.peripheral.printer, not served on Maven
 * Central), with only the members PrinterSUNMI/SUNMIO/SUNMIP call.
 */
package com.sunmi.peripheral.printer;

import android.graphics.Bitmap;
import android.os.RemoteException;

/**
 * Each print command reports its outcome through its InnerResultCallback, while getOpenDrawerTimes
 * and clearBuffer take no callback.
 */
public interface SunmiPrinterService {
    void printerInit(InnerResultCallback callback) throws RemoteException;

    void printQRCode(String data, int moduleSize, int errorLevel, InnerResultCallback callback) throws RemoteException;

    void printBarCode(String data, int symbology, int height, int width, int textPosition, InnerResultCallback callback) throws RemoteException;

    void printTextWithFont(String text, String typeface, float fontSize, InnerResultCallback callback) throws RemoteException;

    void printBitmap(Bitmap bitmap, InnerResultCallback callback) throws RemoteException;

    void setAlignment(int alignment, InnerResultCallback callback) throws RemoteException;

    void lineWrap(int lines, InnerResultCallback callback) throws RemoteException;

    void cutPaper(InnerResultCallback callback) throws RemoteException;

    void openDrawer(InnerResultCallback callback) throws RemoteException;

    int getOpenDrawerTimes() throws RemoteException;

    void clearBuffer() throws RemoteException;
}
