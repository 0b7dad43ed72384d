/*
 * Declares an eleven-operation Binder interface for a card service and carries its calls between
 * processes. A client gets a PiccCard from Stub.asInterface: in the same process that is the
 * service object itself, otherwise a Proxy that writes the interface token and arguments into a
 * Parcel, sends them under a numbered transaction and reads the result back. On the service side
 * Stub.onTransact checks the token, reads the arguments in the same order, calls the subclass's
 * implementation and writes the reply. Default gives do-nothing implementations, and one
 * process-wide fallback set through setDefaultImpl serves proxies when a transaction reports it
 * was not handled.
 */
package com.zalmevik.pos.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Every method can throw RemoteException because a call through a Proxy crosses a process
 * boundary; the int results are passed back unchanged from the service, so their meaning is
 * defined by the implementing side, not here.
 */
public interface PiccCard extends IInterface {
    public int piccGetErrCode() throws RemoteException;

    public int piccOpen() throws RemoteException;

    public void piccClose() throws RemoteException;

    /**
     * The four arrays act as output buffers: only their lengths reach the service, and on return
     * their contents are overwritten with what the service filled in.
     */
    public int piccDetect(byte cardType, byte[] ATQ, byte[] SAK, byte[] UID, byte[] ATS) throws RemoteException;

    public int piccRemove(byte slot, byte timeout) throws RemoteException;

    public int piccMfAuthBlock(byte block_num, byte key_type, byte[] key, byte[] id) throws RemoteException;

    public int piccMfWriteBlock(byte block_num, byte[] data) throws RemoteException;

    public int piccMfInitValue(byte block_num, int amount) throws RemoteException;

    public int piccMfAddValue(byte block_num, int amount) throws RemoteException;

    public int piccMfReduceValue(byte block_num, int amount) throws RemoteException;

    public byte piccGetCardType() throws RemoteException;

    /**
     * Implementation in which every call does nothing and returns 0, and asBinder returns null, so
     * it has no Binder to send and serves only as an in-process object, for example as the
     * fallback passed to setDefaultImpl.
     */
    public static class Default implements PiccCard {
        public IBinder asBinder() {
            return null;
        }

        public void piccClose() throws RemoteException {
        }

        public int piccDetect(byte cardType, byte[] ATQ, byte[] SAK, byte[] UID, byte[] ATS) throws RemoteException {
            return 0;
        }

        public byte piccGetCardType() throws RemoteException {
            return 0;
        }

        public int piccGetErrCode() throws RemoteException {
            return 0;
        }

        public int piccMfAddValue(byte block_num, int amount) throws RemoteException {
            return 0;
        }

        public int piccMfAuthBlock(byte block_num, byte key_type, byte[] key, byte[] id) throws RemoteException {
            return 0;
        }

        public int piccMfInitValue(byte block_num, int amount) throws RemoteException {
            return 0;
        }

        public int piccMfReduceValue(byte block_num, int amount) throws RemoteException {
            return 0;
        }

        public int piccMfWriteBlock(byte block_num, byte[] data) throws RemoteException {
            return 0;
        }

        public int piccOpen() throws RemoteException {
            return 0;
        }

        public int piccRemove(byte slot, byte timeout) throws RemoteException {
            return 0;
        }
    }

    /**
     * Base class for the service side: a subclass implements the PiccCard methods, and Binder
     * delivers incoming calls to onTransact, which unpacks them and calls those methods.
     */
    public static abstract class Stub extends Binder implements PiccCard {
        /**
         * Interface token that both sides must agree on; the same text is written literally by the
         * constructor, asInterface, onTransact and every Proxy method, so changing it means
         * changing all of them together.
         */
        private static final String DESCRIPTOR = "com.zalmevik.pos.aidl.PiccCard";

        /**
         * Transaction codes 1 to 11, one per method; onTransact's cases and each Proxy transact
         * call use the same numbers as literals, so a renumbering must be made on both sides and
         * in any peer built against this interface.
         */
        static final int TRANSACTION_piccGetErrCode = 1;

        static final int TRANSACTION_piccOpen = 2;

        static final int TRANSACTION_piccClose = 3;

        static final int TRANSACTION_piccDetect = 4;

        static final int TRANSACTION_piccRemove = 5;

        static final int TRANSACTION_piccMfAuthBlock = 6;

        static final int TRANSACTION_piccMfWriteBlock = 7;

        static final int TRANSACTION_piccMfInitValue = 8;

        static final int TRANSACTION_piccMfAddValue = 9;

        static final int TRANSACTION_piccMfReduceValue = 10;

        static final int TRANSACTION_piccGetCardType = 11;

        /**
         * Registering this object under the token is what lets queryLocalInterface in asInterface
         * find it when caller and service share a process.
         */
        public Stub() {
            attachInterface(this, "com.zalmevik.pos.aidl.PiccCard");
        }

        /**
         * Returns null for a null binder, so callers must check before use.
         */
        public static PiccCard asInterface(IBinder obj) {
            if (obj == null)
                return null;
            // A non-null local interface means the binder lives in this process, and the object is
            // returned directly so calls skip parceling entirely.
            IInterface iIn = obj.queryLocalInterface("com.zalmevik.pos.aidl.PiccCard");
            if (iIn != null && iIn instanceof PiccCard)
                return (PiccCard) iIn;
            // A binder from another process gets a new Proxy on each call; nothing is cached here.
            return new Proxy(obj);
        }

        public IBinder asBinder() {
            return this;
        }

        /**
         * Each case must read arguments in exactly the order and types the matching Proxy method
         * wrote them, and write the reply in the order the Proxy reads it; a mismatch silently
         * shifts every later value.
         */
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // The locals are shared across cases: _result usually holds the first byte argument
            // rather than a result, and i is reused both for an argument and for the method's
            // return value.
            byte[] _arg1, _arg2, _arg3, _arg4;
            int _result;
            int i, j, k, m;
            switch (code) {
                default:
                    return super.onTransact(code, data, reply, flags);
                // For this code the stub answers with the interface token itself, without a token
                // check, so a caller can ask which interface the binder implements.
                case 1598968902:
                    reply.writeString("com.zalmevik.pos.aidl.PiccCard");
                    return true;
                case 1:
                    // enforceInterface rejects a parcel whose leading token is not this
                    // interface's, before any argument is read.
                    data.enforceInterface("com.zalmevik.pos.aidl.PiccCard");
                    _result = piccGetErrCode();
                    // writeNoException puts the status header first; the Proxy's readException
                    // consumes it before reading the int that follows.
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                case 2:
                    data.enforceInterface("com.zalmevik.pos.aidl.PiccCard");
                    _result = piccOpen();
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                case 3:
                    data.enforceInterface("com.zalmevik.pos.aidl.PiccCard");
                    piccClose();
                    reply.writeNoException();
                    return true;
                case 4:
                    data.enforceInterface("com.zalmevik.pos.aidl.PiccCard");
                    // The byte comes back sign-extended into an int and is cast back when passed
                    // on, so a byte of -1 goes in as -1 and comes out as -1 unchanged.
                    _result = data.readByte();
                    i = data.readInt();
                    // Only lengths arrive, with a negative length meaning null; each array is
                    // freshly allocated and zero-filled, e.g. a length of 7 gives new byte[7] for
                    // the implementation to fill.
                    _arg1 = (i < 0) ? null : new byte[i];
                    j = data.readInt();
                    _arg2 = (j < 0) ? null : new byte[j];
                    k = data.readInt();
                    _arg3 = (k < 0) ? null : new byte[k];
                    m = data.readInt();
                    _arg4 = (m < 0) ? null : new byte[m];
                    // i is reused here to hold the detect result after it was the first length.
                    i = piccDetect((byte)_result, _arg1, _arg2, _arg3, _arg4);
                    reply.writeNoException();
                    reply.writeInt(i);
                    // The four filled arrays follow the int result in the reply, in the same order
                    // the Proxy reads them back into the caller's arrays.
                    reply.writeByteArray(_arg1);
                    reply.writeByteArray(_arg2);
                    reply.writeByteArray(_arg3);
                    reply.writeByteArray(_arg4);
                    return true;
                case 5:
                    data.enforceInterface("com.zalmevik.pos.aidl.PiccCard");
                    // Both arguments are single bytes, read in the order slot then timeout as the
                    // Proxy wrote them.
                    _result = data.readByte();
                    i = data.readByte();
                    i = piccRemove((byte)_result, (byte)i);
                    reply.writeNoException();
                    reply.writeInt(i);
                    return true;
                case 6:
                    data.enforceInterface("com.zalmevik.pos.aidl.PiccCard");
                    _result = data.readByte();
                    i = data.readByte();
                    // Unlike piccDetect, key and id arrive with their full contents and are not
                    // sent back, so changes the implementation makes to them never reach the
                    // caller.
                    _arg2 = data.createByteArray();
                    _arg3 = data.createByteArray();
                    i = piccMfAuthBlock((byte)_result, (byte)i, _arg2, _arg3);
                    reply.writeNoException();
                    reply.writeInt(i);
                    return true;
                case 7:
                    data.enforceInterface("com.zalmevik.pos.aidl.PiccCard");
                    _result = data.readByte();
                    _arg1 = data.createByteArray();
                    i = piccMfWriteBlock((byte)_result, _arg1);
                    reply.writeNoException();
                    reply.writeInt(i);
                    return true;
                case 8:
                    data.enforceInterface("com.zalmevik.pos.aidl.PiccCard");
                    // Block number comes first as a byte and the amount second as a full int;
                    // cases 9 and 10 read the same layout.
                    _result = data.readByte();
                    i = data.readInt();
                    i = piccMfInitValue((byte)_result, i);
                    reply.writeNoException();
                    reply.writeInt(i);
                    return true;
                case 9:
                    data.enforceInterface("com.zalmevik.pos.aidl.PiccCard");
                    _result = data.readByte();
                    i = data.readInt();
                    i = piccMfAddValue((byte)_result, i);
                    reply.writeNoException();
                    reply.writeInt(i);
                    return true;
                case 10:
                    data.enforceInterface("com.zalmevik.pos.aidl.PiccCard");
                    _result = data.readByte();
                    i = data.readInt();
                    i = piccMfReduceValue((byte)_result, i);
                    reply.writeNoException();
                    reply.writeInt(i);
                    return true;
                // Card type is the only case that breaks out of the switch; its handling follows
                // the switch, and every other code has already returned.
                case 11:
                    break;
            }
            data.enforceInterface("com.zalmevik.pos.aidl.PiccCard");
            byte b = piccGetCardType();
            reply.writeNoException();
            // The result is sent as a byte, matching the Proxy's readByte.
            reply.writeByte(b);
            return true;
        }

        private static class Proxy implements PiccCard {
            /**
             * Shared by every Proxy in the process; it is set only through Stub.setDefaultImpl and
             * read through Stub.getDefaultImpl.
             */
            public static PiccCard sDefaultImpl;

            /**
             * The remote binder all transactions go to, which is also what asBinder hands back.
             */
            private IBinder mRemote;

            Proxy(IBinder remote) {
                this.mRemote = remote;
            }

            public IBinder asBinder() {
                return this.mRemote;
            }

            public String getInterfaceDescriptor() {
                return "com.zalmevik.pos.aidl.PiccCard";
            }

            public int piccGetErrCode() throws RemoteException {
                // Both parcels come from the shared pool and are recycled in the finally block
                // whether the call returns, falls back or throws, so neither may be used after the
                // method returns.
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.zalmevik.pos.aidl.PiccCard");
                    // Flag 0 makes this a two-way call that waits for the reply.
                    boolean _status = this.mRemote.transact(1, _data, _reply, 0);
                    // The fallback is used only when transact returns false and a default was
                    // registered; in that case the reply parcel is not read at all.
                    if (!_status && PiccCard.Stub.getDefaultImpl() != null)
                        return PiccCard.Stub.getDefaultImpl().piccGetErrCode();
                    // readException rethrows any exception the service side recorded before the
                    // result is read.
                    _reply.readException();
                    return _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public int piccOpen() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.zalmevik.pos.aidl.PiccCard");
                    boolean _status = this.mRemote.transact(2, _data, _reply, 0);
                    if (!_status && PiccCard.Stub.getDefaultImpl() != null)
                        return PiccCard.Stub.getDefaultImpl().piccOpen();
                    _reply.readException();
                    return _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public void piccClose() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.zalmevik.pos.aidl.PiccCard");
                    boolean _status = this.mRemote.transact(3, _data, _reply, 0);
                    if (!_status && PiccCard.Stub.getDefaultImpl() != null) {
                        PiccCard.Stub.getDefaultImpl().piccClose();
                        return;
                    }
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public int piccDetect(byte cardType, byte[] ATQ, byte[] SAK, byte[] UID, byte[] ATS) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.zalmevik.pos.aidl.PiccCard");
                    _data.writeByte(cardType);
                    // Only each array's length is sent, with -1 standing for null; the caller's
                    // contents are not transmitted, matching the stub's fresh allocation.
                    if (ATQ == null) {
                        _data.writeInt(-1);
                    } else {
                        _data.writeInt(ATQ.length);
                    }
                    if (SAK == null) {
                        _data.writeInt(-1);
                    } else {
                        _data.writeInt(SAK.length);
                    }
                    if (UID == null) {
                        _data.writeInt(-1);
                    } else {
                        _data.writeInt(UID.length);
                    }
                    if (ATS == null) {
                        _data.writeInt(-1);
                    } else {
                        _data.writeInt(ATS.length);
                    }
                    // The fallback receives the caller's original arrays, so in that path they are
                    // filled, or left as they are, by the default implementation.
                    boolean _status = this.mRemote.transact(4, _data, _reply, 0);
                    if (!_status && PiccCard.Stub.getDefaultImpl() != null)
                        return PiccCard.Stub.getDefaultImpl().piccDetect(cardType, ATQ, SAK, UID, ATS);
                    _reply.readException();
                    int _result = _reply.readInt();
                    // readByteArray copies reply bytes into the existing caller array rather than
                    // creating a new one, which is how the detect results reach the caller.
                    _reply.readByteArray(ATQ);
                    _reply.readByteArray(SAK);
                    _reply.readByteArray(UID);
                    _reply.readByteArray(ATS);
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public int piccRemove(byte slot, byte timeout) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.zalmevik.pos.aidl.PiccCard");
                    // Each byte is written in the order the stub's case 5 reads it: slot, then
                    // timeout.
                    _data.writeByte(slot);
                    _data.writeByte(timeout);
                    boolean _status = this.mRemote.transact(5, _data, _reply, 0);
                    if (!_status && PiccCard.Stub.getDefaultImpl() != null)
                        return PiccCard.Stub.getDefaultImpl().piccRemove(slot, timeout);
                    _reply.readException();
                    return _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public int piccMfAuthBlock(byte block_num, byte key_type, byte[] key, byte[] id) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.zalmevik.pos.aidl.PiccCard");
                    _data.writeByte(block_num);
                    _data.writeByte(key_type);
                    // Unlike piccDetect, whole arrays are sent, contents included, and nothing is
                    // read back into them.
                    _data.writeByteArray(key);
                    _data.writeByteArray(id);
                    boolean _status = this.mRemote.transact(6, _data, _reply, 0);
                    if (!_status && PiccCard.Stub.getDefaultImpl() != null)
                        return PiccCard.Stub.getDefaultImpl().piccMfAuthBlock(block_num, key_type, key, id);
                    _reply.readException();
                    return _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public int piccMfWriteBlock(byte block_num, byte[] data) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.zalmevik.pos.aidl.PiccCard");
                    _data.writeByte(block_num);
                    _data.writeByteArray(data);
                    boolean _status = this.mRemote.transact(7, _data, _reply, 0);
                    if (!_status && PiccCard.Stub.getDefaultImpl() != null)
                        return PiccCard.Stub.getDefaultImpl().piccMfWriteBlock(block_num, data);
                    _reply.readException();
                    return _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public int piccMfInitValue(byte block_num, int amount) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.zalmevik.pos.aidl.PiccCard");
                    _data.writeByte(block_num);
                    // The amount goes as a full int after the block byte, matching stub case 8;
                    // AddValue and ReduceValue use the same layout.
                    _data.writeInt(amount);
                    boolean _status = this.mRemote.transact(8, _data, _reply, 0);
                    if (!_status && PiccCard.Stub.getDefaultImpl() != null)
                        return PiccCard.Stub.getDefaultImpl().piccMfInitValue(block_num, amount);
                    _reply.readException();
                    return _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public int piccMfAddValue(byte block_num, int amount) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.zalmevik.pos.aidl.PiccCard");
                    _data.writeByte(block_num);
                    _data.writeInt(amount);
                    boolean _status = this.mRemote.transact(9, _data, _reply, 0);
                    if (!_status && PiccCard.Stub.getDefaultImpl() != null)
                        return PiccCard.Stub.getDefaultImpl().piccMfAddValue(block_num, amount);
                    _reply.readException();
                    return _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public int piccMfReduceValue(byte block_num, int amount) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.zalmevik.pos.aidl.PiccCard");
                    _data.writeByte(block_num);
                    _data.writeInt(amount);
                    boolean _status = this.mRemote.transact(10, _data, _reply, 0);
                    if (!_status && PiccCard.Stub.getDefaultImpl() != null)
                        return PiccCard.Stub.getDefaultImpl().piccMfReduceValue(block_num, amount);
                    _reply.readException();
                    return _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public byte piccGetCardType() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.zalmevik.pos.aidl.PiccCard");
                    boolean _status = this.mRemote.transact(11, _data, _reply, 0);
                    if (!_status && PiccCard.Stub.getDefaultImpl() != null)
                        return PiccCard.Stub.getDefaultImpl().piccGetCardType();
                    _reply.readException();
                    // Read as a byte to match the stub's writeByte after the switch.
                    return _reply.readByte();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }

        /**
         * Can succeed only once per process: a second call throws even with a null argument, while
         * a first call with null stores nothing, returns false and leaves the slot open.
         */
        public static boolean setDefaultImpl(PiccCard impl) {
            if (Stub.Proxy.sDefaultImpl != null)
                throw new IllegalStateException("setDefaultImpl() called twice");
            if (impl != null) {
                Stub.Proxy.sDefaultImpl = impl;
                return true;
            }
            return false;
        }

        /**
         * Returns null until setDefaultImpl has stored an implementation.
         */
        public static PiccCard getDefaultImpl() {
            return Stub.Proxy.sDefaultImpl;
        }
    }
}
