/*
 * Defines a Binder IPC interface for a cash box with two calls, a status query and an open-by-id,
 * each returning an int. Callers turn an IBinder into a CashBox with Stub.asInterface. An
 * implementation in the same process comes back directly; otherwise a Proxy packs each call into a
 * Parcel, sends it under a numbered transaction and reads the int result. A service subclasses
 * Stub, whose onTransact unpacks the same fields in the same order and calls the real method. One
 * process-wide fallback set through setDefaultImpl is used by the Proxy when the remote side does
 * not handle a code.
 */
package com.zalmevik.pos.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface CashBox extends IInterface {
    int getCashBoxStatus() throws RemoteException;

    int openCashBox(int cashBoxId) throws RemoteException;

    abstract class Stub extends Binder implements CashBox {
        /**
         * A remote peer must use the same numbers for each call, so changing a value breaks calls
         * between builds that disagree: here openCashBox is 1 and getCashBoxStatus is 2.
         */
        static final int TRANSACTION_getCashBoxStatus = 2;
        static final int TRANSACTION_openCashBox = 1;
        /**
         * Proxy writes this as the interface token and onTransact checks it with enforceInterface.
         * It is also the key under which attachInterface registers the Stub for
         * queryLocalInterface.
         */
        private static final String DESCRIPTOR = "com.zalmevik.pos.aidl.CashBox";

        public Stub() {
            // Registering under DESCRIPTOR lets asInterface, given this object's own binder,
            // return the object itself instead of wrapping it in a Proxy.
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * A null binder gives null. A binder whose local interface is a CashBox, meaning the same
         * process, is returned as is, so calls skip Parcel marshalling. Any other binder is
         * wrapped in a new Proxy.
         */
        public static CashBox asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface(DESCRIPTOR);
            return (queryLocalInterface == null || !(queryLocalInterface instanceof CashBox))
                    ? new Proxy(iBinder)
                    : (CashBox) queryLocalInterface;
        }

        /**
         * This can succeed only once per process. Once a default is stored, any later call throws,
         * even one passing null. A null argument before that returns false and stores nothing.
         */
        public static boolean setDefaultImpl(CashBox cashBox) {
            if (Proxy.sDefaultImpl != null) {
                throw new IllegalStateException("setDefaultImpl() called twice");
            } else if (cashBox == null) {
                return false;
            } else {
                Proxy.sDefaultImpl = cashBox;
                return true;
            }
        }

        public static CashBox getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }

        public IBinder asBinder() {
            return this;
        }

        /**
         * Each case checks the token, reads the arguments in the order the Proxy wrote them and
         * calls the implementation. It then writes a no-exception marker followed by the int
         * result, which the Proxy consumes with readException and then readInt.
         */
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // 1598968902 is the interface transaction: reply with the descriptor
            if (code != 1598968902) {
                switch (code) {
                    case TRANSACTION_openCashBox: {
                        data.enforceInterface(DESCRIPTOR);
                        int openCashBox = openCashBox(data.readInt());
                        reply.writeNoException();
                        reply.writeInt(openCashBox);
                        return true;
                    }
                    case TRANSACTION_getCashBoxStatus: {
                        data.enforceInterface(DESCRIPTOR);
                        int cashBoxStatus = getCashBoxStatus();
                        reply.writeNoException();
                        reply.writeInt(cashBoxStatus);
                        return true;
                    }
                    default:
                        // Codes not listed here go to Binder's own handling.
                        return super.onTransact(code, data, reply, flags);
                }
            } else {
                reply.writeString(DESCRIPTOR);
                return true;
            }
        }

        private static class Proxy implements CashBox {
            /**
             * This field is static, so one fallback is shared by every Proxy of this interface in
             * the process.
             */
            public static CashBox sDefaultImpl;
            private IBinder mRemote;

            Proxy(IBinder iBinder) {
                this.mRemote = iBinder;
            }

            public IBinder asBinder() {
                return this.mRemote;
            }

            @Override
            public int openCashBox(int cashBoxId) throws RemoteException {
                // Both Parcels come from the pool and are recycled in the finally block, whether
                // the call returns or throws.
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeInt(cashBoxId);
                    // transact returns false when the remote side did not handle the code. Only
                    // then, and only if a default is registered, does the call go to the default.
                    // Otherwise readException rethrows any exception the service wrote, and after
                    // that the int is read.
                    if (mRemote.transact(Stub.TRANSACTION_openCashBox, data, reply, 0) ||
                            Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return reply.readInt();
                    } else {
                        return Stub.getDefaultImpl().openCashBox(cashBoxId);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int getCashBoxStatus() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    // This is the same fallback rule as openCashBox, written with the condition
                    // inverted: the default is used only when the transaction was unhandled and a
                    // default exists.
                    if (!mRemote.transact(Stub.TRANSACTION_getCashBoxStatus, data, reply, 0) &&
                            Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().getCashBoxStatus();
                    }
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }
        }
    }

    /**
     * Returns 0 from both calls and a null binder, so registering it with setDefaultImpl makes
     * unhandled transactions yield 0.
     */
    class Default implements CashBox {
        @Override
        public IBinder asBinder() {
            return null;
        }

        @Override
        public int openCashBox(int cashBoxId) throws RemoteException {
            return 0;
        }

        @Override
        public int getCashBoxStatus() throws RemoteException {
            return 0;
        }
    }
}
