/*
 * Binder IPC contract with one call, which hands out the printer interface of the same service.
 * The Stub sends the Printer object as a binder, and the Proxy turns the received binder back into
 * a Printer through Printer.Stub.asInterface, so the client gets either the local object or a
 * Printer proxy, depending on the process.
 */
package com.zalmevik.pos.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * HK716 设备服务
 */
public interface hk716Api extends IInterface {
	Printer getPrinter() throws RemoteException;

	abstract class Stub extends Binder implements hk716Api {
		private static final String DESCRIPTOR = "com.zalmevik.pos.aidl.hk716Api";
		static final int TRANSACTION_getPrinter = IBinder.FIRST_CALL_TRANSACTION + 0;

		public Stub() {
			this.attachInterface(this, DESCRIPTOR);
		}

		public static hk716Api asInterface(IBinder obj) {
			if (obj == null)
				return null;

			IInterface iInterface = obj.queryLocalInterface(DESCRIPTOR);
			if (iInterface != null && iInterface instanceof hk716Api) {
				return (hk716Api)iInterface;
			} else {
				return new Proxy(obj);
			}
		}

		@Override
		public IBinder asBinder() {
			return this;
		}

		@Override
		public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
			switch(code) {
				case INTERFACE_TRANSACTION:
					reply.writeString(DESCRIPTOR);
					return true;
				case TRANSACTION_getPrinter: {
					data.enforceInterface(DESCRIPTOR);
					Printer result = this.getPrinter();
					reply.writeNoException();
					// A null printer is sent as a null binder, which the client turns back into
					// null.
					reply.writeStrongBinder(result != null ? result.asBinder() : null);
					return true;
				}
			}
			return super.onTransact(code, data, reply, flags);
		}

		private static class Proxy implements hk716Api {
			private IBinder mRemote;

			Proxy(IBinder remote) {
				mRemote = remote;
			}

			@Override
			public IBinder asBinder() {
				return mRemote;
			}

			@Override
			public Printer getPrinter() throws RemoteException {
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				Printer result;
				try {
					data.writeInterfaceToken(DESCRIPTOR);
					mRemote.transact(TRANSACTION_getPrinter, data, reply, 0);
					reply.readException();
					// Printer.Stub.asInterface returns null for a null binder, so callers must
					// handle a null result when the service has no printer to give.
					result = Printer.Stub.asInterface(reply.readStrongBinder());
				} finally {
					reply.recycle();
					data.recycle();
				}
				return result;
			}

		}
	}
}
