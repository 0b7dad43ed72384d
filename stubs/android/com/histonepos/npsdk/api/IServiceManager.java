/*
 * Stand-in for the Histone (HiStone) npsdk system services (vendor SDK, not served on Maven
 * Central), with only the members HardwareCons, CashDrawerHISTONE, PrinterHISENSENP and
 * EscaleHISTONEAI call.
 */
package com.histonepos.npsdk.api;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * Service manager: 0 printer, 1 cash box, 9 scale
 */
public interface IServiceManager extends IInterface {
    IBinder getService(int type) throws RemoteException;

    /**
     * Binder base of an implementation; asInterface accepts a binder of this process only.
     */
    abstract class Stub extends Binder implements IServiceManager {
        private static final String DESCRIPTOR = "com.histonepos.npsdk.api.IServiceManager";

        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        public static IServiceManager asInterface(IBinder obj) {
            if (obj == null) return null;
            IInterface iInterface = obj.queryLocalInterface(DESCRIPTOR);
            return iInterface instanceof IServiceManager ? (IServiceManager) iInterface : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
