/*
 * Stand-in for the Histone (HiStone) npsdk system services (vendor SDK, not served on Maven
 * Central), with only the members HardwareCons, CashDrawerHISTONE, PrinterHISENSENP and
 * EscaleHISTONEAI call.
 */
package com.histonepos.npsdk.cashbox;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * Cash box: status 0 open, 1 closed
 */
public interface ICashBoxService extends IInterface {
    void openCashBox(int index) throws RemoteException;

    int getCashBoxStatus() throws RemoteException;

    /**
     * Binder base of an implementation; asInterface accepts a binder of this process only.
     */
    abstract class Stub extends Binder implements ICashBoxService {
        private static final String DESCRIPTOR = "com.histonepos.npsdk.cashbox.ICashBoxService";

        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        public static ICashBoxService asInterface(IBinder obj) {
            if (obj == null) return null;
            IInterface iInterface = obj.queryLocalInterface(DESCRIPTOR);
            return iInterface instanceof ICashBoxService ? (ICashBoxService) iInterface : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
