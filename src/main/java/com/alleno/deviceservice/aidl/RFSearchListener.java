/*
 * Defines the callback contract through which a contactless reader reports a search result.
 * onCardPass carries an int card type, and onFail carries an int error and a message. The caller
 * of searchCard implements Stub. The reader side gets a Proxy from asInterface across processes.
 * Each callback is a blocking transaction whose fields Stub.onTransact reads in the order the
 * Proxy wrote them.
 */
package com.alleno.deviceservice.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * 非接触卡寻卡回调
 */
public interface RFSearchListener extends IInterface {
	void onCardPass(int cardType) throws RemoteException;

	void onFail(int error, String message) throws RemoteException;

	abstract class Stub extends Binder implements RFSearchListener {
		private static final String DESCRIPTOR = "com.alleno.deviceservice.aidl.RFSearchListener";
		/**
		 * Shared by the Proxy and the Stub. Both sides must number the two callbacks the same way.
		 */
		static final int TRANSACTION_onCardPass = IBinder.FIRST_CALL_TRANSACTION + 0;
		static final int TRANSACTION_onFail = IBinder.FIRST_CALL_TRANSACTION + 1;

		public Stub() {
			this.attachInterface(this, DESCRIPTOR);
		}

		public static RFSearchListener asInterface(IBinder obj) {
			if (obj == null)
				return null;

			IInterface iInterface = obj.queryLocalInterface(DESCRIPTOR);
			if (iInterface != null && iInterface instanceof RFSearchListener) {
				return (RFSearchListener)iInterface;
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
				case TRANSACTION_onCardPass: {
					data.enforceInterface(DESCRIPTOR);
					int cardType = data.readInt();
					this.onCardPass(cardType);
					reply.writeNoException();
					return true;
				}
				case TRANSACTION_onFail: {
					data.enforceInterface(DESCRIPTOR);
					int error = data.readInt();
					// The message is read after the error code because the Proxy writes them in
					// that order. A null message arrives as null.
					String message = data.readString();
					this.onFail(error, message);
					reply.writeNoException();
					return true;
				}
			}
			return super.onTransact(code, data, reply, flags);
		}

		private static class Proxy implements RFSearchListener {
			private IBinder mRemote;

			Proxy(IBinder remote) {
				mRemote = remote;
			}

			@Override
			public IBinder asBinder() {
				return mRemote;
			}

			@Override
			public void onCardPass(int cardType) throws RemoteException {
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				try {
					data.writeInterfaceToken(DESCRIPTOR);
					data.writeInt(cardType);
					// Flags 0 makes this wait until the listener's onCardPass returns in the
					// listening process.
					mRemote.transact(TRANSACTION_onCardPass, data, reply, 0);
					reply.readException();
				} finally {
					reply.recycle();
					data.recycle();
				}
			}

			@Override
			public void onFail(int error, String message) throws RemoteException {
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				try {
					data.writeInterfaceToken(DESCRIPTOR);
					data.writeInt(error);
					data.writeString(message);
					mRemote.transact(TRANSACTION_onFail, data, reply, 0);
					reply.readException();
				} finally {
					reply.recycle();
					data.recycle();
				}
			}

		}
	}
}
