/*
 * Defines the binder contract for a card reader and the marshalling for both ends of it. A client
 * gets an IMagCardReader from asInterface. Inside the service's own process that is the service
 * object itself; from another process it is a Proxy that packs each call into a Parcel and sends
 * it with transact. On the service side, onTransact unpacks the Parcel by transaction code and
 * calls searchCard or stopSearch, which a subclass of Stub implements. searchCard carries a
 * MagCardListener binder so the service can report back to the caller.
 */
package com.alleno.deviceservice.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * 磁条卡读卡器
 */
public interface IMagCardReader extends IInterface {
	void searchCard(int timeout, MagCardListener listener) throws RemoteException;

	void stopSearch() throws RemoteException;

	abstract class Stub extends Binder implements IMagCardReader {
		private static final String DESCRIPTOR = "com.alleno.deviceservice.aidl.IMagCardReader";
		/**
		 * Proxy and Stub share these codes, each being FIRST_CALL_TRANSACTION plus an index. A
		 * client and a service built with different numbering would dispatch a call to the wrong
		 * method.
		 */
		static final int TRANSACTION_searchCard = IBinder.FIRST_CALL_TRANSACTION + 0;
		static final int TRANSACTION_stopSearch = IBinder.FIRST_CALL_TRANSACTION + 1;

		public Stub() {
			this.attachInterface(this, DESCRIPTOR);
		}

		public static IMagCardReader asInterface(IBinder obj) {
			if (obj == null)
				return null;

			IInterface iInterface = obj.queryLocalInterface(DESCRIPTOR);
			if (iInterface != null && iInterface instanceof IMagCardReader) {
				return (IMagCardReader)iInterface;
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
				case TRANSACTION_searchCard: {
					data.enforceInterface(DESCRIPTOR);
					int timeout = data.readInt();
					// The listener arrives as a binder. asInterface wraps it in a Proxy when it
					// comes from another process, so callbacks made on it travel back across the
					// process boundary. A null binder gives a null listener.
					MagCardListener listener = MagCardListener.Stub.asInterface(data.readStrongBinder());
					this.searchCard(timeout, listener);
					reply.writeNoException();
					return true;
				}
				case TRANSACTION_stopSearch: {
					data.enforceInterface(DESCRIPTOR);
					this.stopSearch();
					reply.writeNoException();
					return true;
				}
			}
			return super.onTransact(code, data, reply, flags);
		}

		private static class Proxy implements IMagCardReader {
			private IBinder mRemote;

			Proxy(IBinder remote) {
				mRemote = remote;
			}

			@Override
			public IBinder asBinder() {
				return mRemote;
			}

			@Override
			public void searchCard(int timeout, MagCardListener listener) throws RemoteException {
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				try {
					data.writeInterfaceToken(DESCRIPTOR);
					data.writeInt(timeout);
					data.writeStrongBinder(listener != null ? listener.asBinder() : null);
					// Flags 0 makes the call synchronous: this thread blocks until the service's
					// onTransact returns. readException then rethrows any exception the service
					// wrote into the reply.
					mRemote.transact(TRANSACTION_searchCard, data, reply, 0);
					reply.readException();
				} finally {
					reply.recycle();
					data.recycle();
				}
			}

			@Override
			public void stopSearch() throws RemoteException {
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				try {
					data.writeInterfaceToken(DESCRIPTOR);
					mRemote.transact(TRANSACTION_stopSearch, data, reply, 0);
					reply.readException();
				} finally {
					reply.recycle();
					data.recycle();
				}
			}

		}
	}
}
