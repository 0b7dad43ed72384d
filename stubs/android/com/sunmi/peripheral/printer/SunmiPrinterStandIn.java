/*
 * Stand-in device for the Sunmi built-in printer: keeps every command it was sent, one entry each,
 * in {@link #journal}, so that a test can read back what was printed.
 */
package com.sunmi.peripheral.printer;

import android.graphics.Bitmap;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Every command goes through done, which journals it and then calls onRunResult(true) on the
 * caller's thread before returning, so nothing ever fails here, unlike a real printer, which can
 * report errors through onRaiseException. clearBuffer only appends "clear" and keeps earlier
 * entries.
 */
public class SunmiPrinterStandIn implements SunmiPrinterService {
    public final List<String> journal = Collections.synchronizedList(new ArrayList<>());
    private int drawerTimes;

    private void done(String entry, InnerResultCallback callback) throws RemoteException {
        journal.add(entry);
        if (callback != null) callback.onRunResult(true);
    }

    @Override
    public void printerInit(InnerResultCallback callback) throws RemoteException {
        done("init", callback);
    }

    @Override
    public void printQRCode(String data, int moduleSize, int errorLevel, InnerResultCallback callback) throws RemoteException {
        done("qr:" + data, callback);
    }

    @Override
    public void printBarCode(String data, int symbology, int height, int width, int textPosition, InnerResultCallback callback) throws RemoteException {
        done("barcode:" + data, callback);
    }

    @Override
    public void printTextWithFont(String text, String typeface, float fontSize, InnerResultCallback callback) throws RemoteException {
        done("text:" + text, callback);
    }

    @Override
    public void printBitmap(Bitmap bitmap, InnerResultCallback callback) throws RemoteException {
        done("bitmap:" + bitmap.getWidth() + "x" + bitmap.getHeight(), callback);
    }

    @Override
    public void setAlignment(int alignment, InnerResultCallback callback) throws RemoteException {
        done("align:" + alignment, callback);
    }

    @Override
    public void lineWrap(int lines, InnerResultCallback callback) throws RemoteException {
        done("feed:" + lines, callback);
    }

    @Override
    public void cutPaper(InnerResultCallback callback) throws RemoteException {
        done("cut", callback);
    }

    @Override
    public void openDrawer(InnerResultCallback callback) throws RemoteException {
        drawerTimes++;
        done("drawer", callback);
    }

    @Override
    public int getOpenDrawerTimes() {
        return drawerTimes;
    }

    @Override
    public void clearBuffer() {
        journal.add("clear");
    }
}
