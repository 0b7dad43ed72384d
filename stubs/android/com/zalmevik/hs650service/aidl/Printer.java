/*
 * Stand-in for the Hisense HS650 printer service AIDL (com.zalmevik.hs650service.aidl, in the
 * vendor's service app com.zalmevik.hs650api), with only the members PrinterHISENSE calls.
 */
package com.zalmevik.hs650service.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * HS650 printer, 0 is success
 */
public interface Printer extends IInterface {
    String getPrnType(int baud, int port, int timeout) throws RemoteException;

    void printerConfig(int baud, int port, boolean flowControl) throws RemoteException;

    int initPrinter(int type) throws RemoteException;

    int printQR(String text, int size) throws RemoteException;

    int printSend(byte[] bytes, int len) throws RemoteException;

    int printTextStr(String text, int font, int mode) throws RemoteException;

    int feedPaper(int lines, int mode) throws RemoteException;

    int cutPaper() throws RemoteException;

    int closePrinter() throws RemoteException;

    /**
     * Binder base of an implementation; asInterface accepts a binder of this process only.
     */
    abstract class Stub extends Binder implements Printer {
        private static final String DESCRIPTOR = "com.zalmevik.hs650service.aidl.Printer";

        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        public static Printer asInterface(IBinder obj) {
            if (obj == null) return null;
            IInterface iInterface = obj.queryLocalInterface(DESCRIPTOR);
            return iInterface instanceof Printer ? (Printer) iInterface : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
