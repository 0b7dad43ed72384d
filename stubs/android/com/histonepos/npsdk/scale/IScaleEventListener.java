/*
 * Stand-in for the Histone (HiStone) npsdk system services (vendor SDK, not served on Maven
 * Central), with only the members HardwareCons, CashDrawerHISTONE, PrinterHISENSENP and
 * EscaleHISTONEAI call.
 */
package com.histonepos.npsdk.scale;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * Scale readings
 */
public interface IScaleEventListener extends IInterface {
    void weightChange(String a, String b, String c, String d, String e) throws RemoteException;

    void dataMessage(String message) throws RemoteException;

    void onWeightBack(String status, float netWeight, float tareWeight, String unit) throws RemoteException;

    /**
     * Binder base of an implementation; asInterface accepts a binder of this process only.
     */
    abstract class Stub extends Binder implements IScaleEventListener {
        private static final String DESCRIPTOR = "com.histonepos.npsdk.scale.IScaleEventListener";

        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        public static IScaleEventListener asInterface(IBinder obj) {
            if (obj == null) return null;
            IInterface iInterface = obj.queryLocalInterface(DESCRIPTOR);
            return iInterface instanceof IScaleEventListener ? (IScaleEventListener) iInterface : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
