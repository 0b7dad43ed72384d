/*
 * Stand-in for the Histone (HiStone) npsdk system services (vendor SDK, not served on Maven
 * Central), with only the members HardwareCons, CashDrawerHISTONE, PrinterHISENSENP and
 * EscaleHISTONEAI call.
 */
package com.histonepos.npsdk.scale;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * Scale: the int results are 0 on success
 */
public interface IScaleService extends IInterface {
    boolean open(String port) throws RemoteException;

    boolean close() throws RemoteException;

    void setInterval(int ms) throws RemoteException;

    void getWeight(IScaleEventListener listener) throws RemoteException;

    int setZeroWeight() throws RemoteException;

    int setTareWeight() throws RemoteException;

    int exitTareWeight() throws RemoteException;

    void config(Bundle config) throws RemoteException;

    /**
     * Binder base of an implementation; asInterface accepts a binder of this process only.
     */
    abstract class Stub extends Binder implements IScaleService {
        private static final String DESCRIPTOR = "com.histonepos.npsdk.scale.IScaleService";

        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        public static IScaleService asInterface(IBinder obj) {
            if (obj == null) return null;
            IInterface iInterface = obj.queryLocalInterface(DESCRIPTOR);
            return iInterface instanceof IScaleService ? (IScaleService) iInterface : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
