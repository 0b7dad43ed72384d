/*
 * Stand-in for the Histone (HiStone) npsdk system services (vendor SDK, not served on Maven
 * Central), with only the members HardwareCons, CashDrawerHISTONE, PrinterHISENSENP and
 * EscaleHISTONEAI call.
 */
package com.histonepos.npsdk.printer;

import android.graphics.Bitmap;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * Printer: commands between beginTranscation and endTranscation are printed by commit
 */
public interface IPrinterService extends IInterface {
    void setConfig(Bundle config) throws RemoteException;

    void beginTranscation() throws RemoteException;

    int endTranscation() throws RemoteException;

    void commit(int transaction) throws RemoteException;

    void addQRCode(String text, int size) throws RemoteException;

    void addBarcode(String code) throws RemoteException;

    void addTextSizeNormal() throws RemoteException;

    void addText(String text, int align) throws RemoteException;

    void addImage(Bitmap bitmap) throws RemoteException;

    void addFeedLine(int lines) throws RemoteException;

    void addCut() throws RemoteException;

    void setAlign(int align) throws RemoteException;

    void openCashBox() throws RemoteException;

    /**
     * Binder base of an implementation; asInterface accepts a binder of this process only.
     */
    abstract class Stub extends Binder implements IPrinterService {
        private static final String DESCRIPTOR = "com.histonepos.npsdk.printer.IPrinterService";

        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        public static IPrinterService asInterface(IBinder obj) {
            if (obj == null) return null;
            IInterface iInterface = obj.queryLocalInterface(DESCRIPTOR);
            return iInterface instanceof IPrinterService ? (IPrinterService) iInterface : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
