/*
 * Stand-in for the receipt printer service AIDL recieptservice.com.recieptservice.PrinterInterface
 * (vendor service app, not in the tree), with only the members PrinterHISENSEHI10 calls.
 */
package recieptservice.com.recieptservice;

import android.graphics.Bitmap;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * Receipt printer service
 */
public interface PrinterInterface extends IInterface {
    void printQRCode(String text, int size, int errorLevel) throws RemoteException;

    void print128BarCode(String text, int width, int height, int textPosition) throws RemoteException;

    void printText(String text) throws RemoteException;

    void printBitmap(Bitmap bitmap) throws RemoteException;

    void nextLine(int lines) throws RemoteException;

    void setAlignment(int align) throws RemoteException;

    void printEpson(byte[] data) throws RemoteException;

    /**
     * Binder base of an implementation; asInterface accepts a binder of this process only.
     */
    abstract class Stub extends Binder implements PrinterInterface {
        private static final String DESCRIPTOR = "recieptservice.com.recieptservice.PrinterInterface";

        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        public static PrinterInterface asInterface(IBinder obj) {
            if (obj == null) return null;
            IInterface iInterface = obj.queryLocalInterface(DESCRIPTOR);
            return iInterface instanceof PrinterInterface ? (PrinterInterface) iInterface : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
