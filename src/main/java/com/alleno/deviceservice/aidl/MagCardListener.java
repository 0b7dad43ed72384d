/*
 * Defines the callback contract a card reader service uses to report the outcome of a search: a
 * timeout, a success carrying a Bundle, or an int error. The caller of searchCard implements Stub
 * and passes it as a binder. The service receives it through asInterface, which yields a Proxy
 * across processes. Each callback then becomes a blocking transaction that Stub.onTransact
 * dispatches in the caller's process.
 */
package com.alleno.deviceservice.aidl;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * 磁条卡寻卡回调，onSuccess 的 Bundle 含 TRACK1、TRACK2、TRACK3
 */
public interface MagCardListener extends IInterface {
	void onTimeout() throws RemoteException;

	void onSuccess(Bundle track) throws RemoteException;

	void onError(int error) throws RemoteException;

	abstract class Stub extends Binder implements MagCardListener {
		private static final String DESCRIPTOR = "com.alleno.deviceservice.aidl.MagCardListener";
		/**
		 * These codes must match between the Proxy in the reporting process and the Stub in the
		 * listening process.
		 */
		static final int TRANSACTION_onTimeout = IBinder.FIRST_CALL_TRANSACTION + 0;
		static final int TRANSACTION_onSuccess = IBinder.FIRST_CALL_TRANSACTION + 1;
		static final int TRANSACTION_onError = IBinder.FIRST_CALL_TRANSACTION + 2;

		public Stub() {
			this.attachInterface(this, DESCRIPTOR);
		}

		public static MagCardListener asInterface(IBinder obj) {
			if (obj == null)
				return null;

			IInterface iInterface = obj.queryLocalInterface(DESCRIPTOR);
			if (iInterface != null && iInterface instanceof MagCardListener) {
				return (MagCardListener)iInterface;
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
				case TRANSACTION_onTimeout: {
					data.enforceInterface(DESCRIPTOR);
					this.onTimeout();
					reply.writeNoException();
					return true;
				}
				case TRANSACTION_onSuccess: {
					data.enforceInterface(DESCRIPTOR);
					// A 0 flag means onSuccess was called with null and no Bundle bytes follow.
					// Otherwise Bundle.CREATOR reads the Bundle the Proxy wrote after its 1.
					Bundle track = data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null;
					this.onSuccess(track);
					reply.writeNoException();
					return true;
				}
				case TRANSACTION_onError: {
					data.enforceInterface(DESCRIPTOR);
					int error = data.readInt();
					this.onError(error);
					reply.writeNoException();
					return true;
				}
			}
			return super.onTransact(code, data, reply, flags);
		}

		private static class Proxy implements MagCardListener {
			private IBinder mRemote;

			Proxy(IBinder remote) {
				mRemote = remote;
			}

			@Override
			public IBinder asBinder() {
				return mRemote;
			}

			@Override
			public void onTimeout() throws RemoteException {
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				try {
					data.writeInterfaceToken(DESCRIPTOR);
					mRemote.transact(TRANSACTION_onTimeout, data, reply, 0);
					reply.readException();
				} finally {
					reply.recycle();
					data.recycle();
				}
			}

			@Override
			public void onSuccess(Bundle track) throws RemoteException {
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				try {
					data.writeInterfaceToken(DESCRIPTOR);
					// The presence flag lets a null Bundle be sent. The Stub relies on it to
					// decide whether to read a Bundle at all.
					if (track != null) {
						data.writeInt(1);
						track.writeToParcel(data, 0);
					} else {
						data.writeInt(0);
					}
					// Flags 0 makes the callback synchronous, so the reporting thread waits until
					// the listener's onSuccess returns. readException rethrows any exception
					// written into the reply.
					mRemote.transact(TRANSACTION_onSuccess, data, reply, 0);
					reply.readException();
				} finally {
					reply.recycle();
					data.recycle();
				}
			}

			@Override
			public void onError(int error) throws RemoteException {
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				try {
					data.writeInterfaceToken(DESCRIPTOR);
					data.writeInt(error);
					mRemote.transact(TRANSACTION_onError, data, reply, 0);
					reply.readException();
				} finally {
					reply.recycle();
					data.recycle();
				}
			}

		}
	}
}
