/*
 * Binder interface with a single call, startBeep, which takes an int msec. Stub is the service
 * side: it unpacks an incoming transaction and calls its own startBeep. Proxy is the caller side:
 * it packs the argument into a Parcel and sends it through the remote binder.
 */
package com.alleno.deviceservice.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * 蜂鸣器
 */
public interface IBeeper extends IInterface {
	void startBeep(int msec) throws RemoteException;

	abstract class Stub extends Binder implements IBeeper {
		private static final String DESCRIPTOR = "com.alleno.deviceservice.aidl.IBeeper";
		static final int TRANSACTION_startBeep = IBinder.FIRST_CALL_TRANSACTION + 0;

		public Stub() {
			this.attachInterface(this, DESCRIPTOR);
		}

		/**
		 * When the binder is local to this process, the object itself is returned and calls skip
		 * marshalling; otherwise the binder is wrapped in a Proxy.
		 */
		public static IBeeper asInterface(IBinder obj) {
			if (obj == null)
				return null;

			IInterface iInterface = obj.queryLocalInterface(DESCRIPTOR);
			if (iInterface != null && iInterface instanceof IBeeper) {
				return (IBeeper)iInterface;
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
				case TRANSACTION_startBeep: {
					// The call is refused unless the interface token written by Proxy matches
					// DESCRIPTOR, and the int must then be read in the same order Proxy wrote it.
					data.enforceInterface(DESCRIPTOR);
					int msec = data.readInt();
					this.startBeep(msec);
					reply.writeNoException();
					return true;
				}
			}
			return super.onTransact(code, data, reply, flags);
		}

		private static class Proxy implements IBeeper {
			private IBinder mRemote;

			Proxy(IBinder remote) {
				mRemote = remote;
			}

			@Override
			public IBinder asBinder() {
				return mRemote;
			}

			@Override
			public void startBeep(int msec) throws RemoteException {
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				try {
					data.writeInterfaceToken(DESCRIPTOR);
					data.writeInt(msec);
					mRemote.transact(TRANSACTION_startBeep, data, reply, 0);
					reply.readException();
				} finally {
					reply.recycle();
					data.recycle();
				}
			}

		}
	}
}
