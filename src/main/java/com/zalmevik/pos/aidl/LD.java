/*
 * Defines a Binder IPC interface with seven calls: init with a mode, clear screen, clear line,
 * select a screen mode, show text at a column and row, close, and send a raw command with a
 * length. Stub.asInterface hands back a same-process implementation directly or wraps a remote
 * IBinder in a Proxy. The Proxy packs arguments into a Parcel under a numbered transaction and
 * reads back the result. Services subclass Stub, whose onTransact unpacks fields in the same order
 * and calls the real method. When the remote side does not handle a code, the Proxy sends the call
 * to a process-wide default that is set once through setDefaultImpl.
 */
package com.zalmevik.pos.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface LD extends IInterface {
    void closeLD() throws RemoteException;

    int cls() throws RemoteException;

    int clsLine() throws RemoteException;

    int displayText(int col, int row, byte[] text) throws RemoteException;

    int initLD(int mode) throws RemoteException;

    int selScreeMode(int mode) throws RemoteException;

    int sendComm(byte[] command, int len) throws RemoteException;

    abstract class Stub extends Binder implements LD {
        /**
         * The codes run from 1 to 7, and the Stub and the Proxy share them. A remote peer built
         * with different numbers would have its calls fall to the default case of onTransact.
         */
        static final int TRANSACTION_closeLD = 6;
        static final int TRANSACTION_cls = 2;
        static final int TRANSACTION_clsLine = 3;
        static final int TRANSACTION_displayText = 5;
        static final int TRANSACTION_initLD = 1;
        static final int TRANSACTION_selScreeMode = 4;
        static final int TRANSACTION_sendComm = 7;
        /**
         * Proxy writes this as the interface token and onTransact checks it with enforceInterface.
         * attachInterface also uses it as the key for queryLocalInterface.
         */
        private static final String DESCRIPTOR = "com.zalmevik.pos.aidl.LD";

        public Stub() {
            // Registering here means asInterface on this object's own binder returns the Stub
            // itself rather than a Proxy.
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * A null binder gives null. A binder whose local interface is an LD is returned as is, so
         * same-process calls skip marshalling. Any other binder gets a new Proxy that forwards
         * through transact.
         */
        public static LD asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface(DESCRIPTOR);
            return (queryLocalInterface == null || !(queryLocalInterface instanceof LD)) ? new Proxy(iBinder)
                    : (LD) queryLocalInterface;
        }

        /**
         * This can succeed only once per process. After a default is stored, every later call
         * throws, including one with null. A null argument before that returns false and leaves
         * the field unset.
         */
        public static boolean setDefaultImpl(LD ld) {
            if (Proxy.sDefaultImpl != null) {
                throw new IllegalStateException("setDefaultImpl() called twice");
            } else if (ld == null) {
                return false;
            } else {
                Proxy.sDefaultImpl = ld;
                return true;
            }
        }

        public static LD getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }

        public IBinder asBinder() {
            return this;
        }

        /**
         * Each case checks the token and reads arguments in the exact order the matching Proxy
         * method wrote them. After the call it writes the no-exception marker and, for every call
         * but closeLD, the int result.
         */
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // 1598968902 is the interface transaction: reply with the descriptor
            if (code != 1598968902) {
                switch (code) {
                    case TRANSACTION_initLD: {
                        data.enforceInterface(DESCRIPTOR);
                        // initLD takes one int, the mode, which is the only field after the token.
                        int initLD = initLD(data.readInt());
                        reply.writeNoException();
                        reply.writeInt(initLD);
                        return true;
                    }
                    case TRANSACTION_cls: {
                        data.enforceInterface(DESCRIPTOR);
                        int cls = cls();
                        reply.writeNoException();
                        reply.writeInt(cls);
                        return true;
                    }
                    case TRANSACTION_clsLine: {
                        data.enforceInterface(DESCRIPTOR);
                        int clsLine = clsLine();
                        reply.writeNoException();
                        reply.writeInt(clsLine);
                        return true;
                    }
                    case TRANSACTION_selScreeMode: {
                        data.enforceInterface(DESCRIPTOR);
                        int selScreeMode = selScreeMode(data.readInt());
                        reply.writeNoException();
                        reply.writeInt(selScreeMode);
                        return true;
                    }
                    case TRANSACTION_displayText: {
                        data.enforceInterface(DESCRIPTOR);
                        // Java evaluates arguments left to right, so col is read before row and
                        // then the array, matching the Proxy's write order. createByteArray
                        // returns null when a null array was written.
                        int displayText = displayText(data.readInt(), data.readInt(),
                                data.createByteArray());
                        reply.writeNoException();
                        reply.writeInt(displayText);
                        return true;
                    }
                    case TRANSACTION_closeLD: {
                        data.enforceInterface(DESCRIPTOR);
                        // closeLD returns nothing, so the reply holds only the no-exception
                        // marker, and the Proxy reads no int for it.
                        closeLD();
                        reply.writeNoException();
                        return true;
                    }
                    case TRANSACTION_sendComm: {
                        data.enforceInterface(DESCRIPTOR);
                        // The array is read before the int, the reverse of displayText's layout.
                        // For command {1,2} and len 2, the data Parcel holds the token, then array
                        // length 2 with its two bytes, then 2. The len value is passed on as sent
                        // and is not compared with the array length here.
                        int sendComm = sendComm(data.createByteArray(), data.readInt());
                        reply.writeNoException();
                        reply.writeInt(sendComm);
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

        private static class Proxy implements LD {
            /**
             * This field is static, so one fallback serves every Proxy of this interface in the
             * process.
             */
            public static LD sDefaultImpl;
            private IBinder mRemote;

            Proxy(IBinder iBinder) {
                this.mRemote = iBinder;
            }

            public IBinder asBinder() {
                return this.mRemote;
            }

            @Override
            public int initLD(int mode) throws RemoteException {
                // Parcels come from the pool and are recycled in the finally block on every path,
                // including when transact or readException throws.
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeInt(mode);
                    // transact returns false when the remote side did not handle the code. Only
                    // then, and only with a registered default, is initLD called on the default
                    // with the same mode. Otherwise readException rethrows any exception the
                    // service wrote before the int is read.
                    if (mRemote.transact(Stub.TRANSACTION_initLD, data, reply, 0) ||
                            Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return reply.readInt();
                    } else {
                        return Stub.getDefaultImpl().initLD(mode);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int cls() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    // This is the fallback rule of initLD with the condition inverted, since cls
                    // has no arguments to write.
                    if (!mRemote.transact(Stub.TRANSACTION_cls, data, reply, 0) &&
                            Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().cls();
                    }
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int clsLine() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    // This is the same inverted fallback test as cls, here for the clsLine
                    // transaction.
                    if (!mRemote.transact(Stub.TRANSACTION_clsLine, data, reply, 0) &&
                            Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().clsLine();
                    }
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int selScreeMode(int mode) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeInt(mode);
                    // The mode is written after the token, and the same fallback rule applies as
                    // in initLD.
                    if (mRemote.transact(Stub.TRANSACTION_selScreeMode, data, reply, 0) ||
                            Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return reply.readInt();
                    } else {
                        return Stub.getDefaultImpl().selScreeMode(mode);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int displayText(int col, int row, byte[] text) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeInt(col);
                    data.writeInt(row);
                    // writeByteArray records the length before the bytes, and a null text is sent
                    // as a null marker. On fallback the default receives the same col, row and
                    // text.
                    data.writeByteArray(text);
                    if (mRemote.transact(Stub.TRANSACTION_displayText, data, reply, 0) ||
                            Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return reply.readInt();
                    } else {
                        return Stub.getDefaultImpl().displayText(col, row, text);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void closeLD() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    // On a handled transaction only readException is needed, because the Stub
                    // writes no result value. On fallback the default's closeLD runs instead, and
                    // the reply is never read.
                    if (!mRemote.transact(Stub.TRANSACTION_closeLD, data, reply, 0) &&
                            Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().closeLD();
                    } else {
                        reply.readException();
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int sendComm(byte[] command, int len) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    // The array goes before len, and onTransact reads them in that same order, so
                    // swapping either side would misread the Parcel.
                    data.writeByteArray(command);
                    data.writeInt(len);
                    if (mRemote.transact(Stub.TRANSACTION_sendComm, data, reply, 0) ||
                            Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return reply.readInt();
                    } else {
                        // The default receives the original array and length rather than the
                        // marshalled copy.
                        return Stub.getDefaultImpl().sendComm(command, len);
                    }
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
     * Every int call returns 0, closeLD does nothing and asBinder is null. Registering this with
     * setDefaultImpl makes each unhandled transaction yield 0.
     */
    class Default implements LD {
        @Override
        public IBinder asBinder() {
            return null;
        }

        @Override
        public int initLD(int mode) throws RemoteException {
            return 0;
        }

        @Override
        public int cls() throws RemoteException {
            return 0;
        }

        @Override
        public int clsLine() throws RemoteException {
            return 0;
        }

        @Override
        public int selScreeMode(int mode) throws RemoteException {
            return 0;
        }

        @Override
        public int displayText(int col, int row, byte[] text) throws RemoteException {
            return 0;
        }

        @Override
        public void closeLD() throws RemoteException {

        }

        @Override
        public int sendComm(byte[] command, int len) throws RemoteException {
            return 0;
        }
    }
}
