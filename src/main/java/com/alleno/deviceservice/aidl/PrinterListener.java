/*
 * Defines the callback contract for reporting a print result, finish or an int error, to whoever
 * passed the listener to startPrint. The caller implements Stub. The printer side holds the
 * listener through asInterface, which yields a Proxy across processes. onFinish and onError then
 * each become a blocking transaction that the caller's Stub.onTransact dispatches.
 */
package com.alleno.deviceservice.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * 打印结果回调
 */
public interface PrinterListener extends IInterface {
	void onFinish() throws RemoteException;

	void onError(int error) throws RemoteException;

	abstract class Stub extends Binder implements PrinterListener {
		private static final String DESCRIPTOR = "com.alleno.deviceservice.aidl.PrinterListener";
		/**
		 * The Proxy on the printer side and the Stub on the caller's side must use the same codes.
		 */
		static final int TRANSACTION_onFinish = IBinder.FIRST_CALL_TRANSACTION + 0;
		static final int TRANSACTION_onError = IBinder.FIRST_CALL_TRANSACTION + 1;

		public Stub() {
			this.attachInterface(this, DESCRIPTOR);
		}

		public static PrinterListener asInterface(IBinder obj) {
			if (obj == null)
				return null;

			IInterface iInterface = obj.queryLocalInterface(DESCRIPTOR);
			if (iInterface != null && iInterface instanceof PrinterListener) {
				return (PrinterListener)iInterface;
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
				case TRANSACTION_onFinish: {
					data.enforceInterface(DESCRIPTOR);
					this.onFinish();
					reply.writeNoException();
					return true;
				}
				case TRANSACTION_onError: {
					data.enforceInterface(DESCRIPTOR);
					// The error code is passed on unchanged, exactly as the Proxy wrote it.
					int error = data.readInt();
					this.onError(error);
					reply.writeNoException();
					return true;
				}
			}
			return super.onTransact(code, data, reply, flags);
		}

		private static class Proxy implements PrinterListener {
			private IBinder mRemote;

			Proxy(IBinder remote) {
				mRemote = remote;
			}

			@Override
			public IBinder asBinder() {
				return mRemote;
			}

			@Override
			public void onFinish() throws RemoteException {
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				try {
					data.writeInterfaceToken(DESCRIPTOR);
					// Flags 0 blocks the reporting thread until the caller's onFinish returns.
					// readException then rethrows anything written into the reply.
					mRemote.transact(TRANSACTION_onFinish, data, reply, 0);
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
