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
 * HS650 device service
 */
public interface HS650Api extends IInterface {
    Printer getPrinter() throws RemoteException;

    /**
     * Binder base of an implementation; asInterface accepts a binder of this process only.
     */
    abstract class Stub extends Binder implements HS650Api {
        private static final String DESCRIPTOR = "com.zalmevik.hs650service.aidl.HS650Api";

        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        public static HS650Api asInterface(IBinder obj) {
            if (obj == null) return null;
            IInterface iInterface = obj.queryLocalInterface(DESCRIPTOR);
            return iInterface instanceof HS650Api ? (HS650Api) iInterface : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
