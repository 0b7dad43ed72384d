/*
 * Binder interface through which a caller obtains one IBinder from each of getPrinter,
 * getMagCardReader, getRFCardReader and getBeeper. Stub runs in the service and sends each
 * transaction code to the matching getter, writing the binder it returns into the reply. Proxy
 * runs in the caller and turns each getter into a transaction on the remote binder, reading the
 * binder back. Both sides must write and read the token, the status and the binder in the same
 * order.
 */
package com.alleno.deviceservice.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * 设备服务，按设备取得各设备的 Binder
 */
public interface IDeviceService extends IInterface {
	IBinder getPrinter() throws RemoteException;

	IBinder getMagCardReader() throws RemoteException;

	IBinder getRFCardReader() throws RemoteException;

	IBinder getBeeper() throws RemoteException;

	abstract class Stub extends Binder implements IDeviceService {
		private static final String DESCRIPTOR = "com.alleno.deviceservice.aidl.IDeviceService";
		/**
		 * Codes are consecutive offsets from FIRST_CALL_TRANSACTION and are shared by Stub and
		 * Proxy, so both sides must agree on each number for a call to reach the right getter.
		 */
		static final int TRANSACTION_getPrinter = IBinder.FIRST_CALL_TRANSACTION + 0;
		static final int TRANSACTION_getMagCardReader = IBinder.FIRST_CALL_TRANSACTION + 1;
		static final int TRANSACTION_getRFCardReader = IBinder.FIRST_CALL_TRANSACTION + 2;
		static final int TRANSACTION_getBeeper = IBinder.FIRST_CALL_TRANSACTION + 3;

		public Stub() {
			this.attachInterface(this, DESCRIPTOR);
		}

		public static IDeviceService asInterface(IBinder obj) {
			if (obj == null)
				return null;

			// In the same process the local object is returned directly; from another process,
			// calls go through a Proxy.
			IInterface iInterface = obj.queryLocalInterface(DESCRIPTOR);
			if (iInterface != null && iInterface instanceof IDeviceService) {
				return (IDeviceService)iInterface;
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
					IBinder result = this.getPrinter();
					// The status is written before the result because Proxy calls readException
					// before readStrongBinder.
					reply.writeNoException();
					reply.writeStrongBinder(result);
					return true;
				}
				case TRANSACTION_getMagCardReader: {
					data.enforceInterface(DESCRIPTOR);
					IBinder result = this.getMagCardReader();
					reply.writeNoException();
					reply.writeStrongBinder(result);
					return true;
				}
				case TRANSACTION_getRFCardReader: {
					data.enforceInterface(DESCRIPTOR);
					IBinder result = this.getRFCardReader();
					reply.writeNoException();
					reply.writeStrongBinder(result);
					return true;
				}
				case TRANSACTION_getBeeper: {
					data.enforceInterface(DESCRIPTOR);
					IBinder result = this.getBeeper();
					reply.writeNoException();
					reply.writeStrongBinder(result);
					return true;
				}
			}
			// Codes not handled here, unknown ones included, are left to Binder's default
			// handling.
			return super.onTransact(code, data, reply, flags);
		}

		private static class Proxy implements IDeviceService {
			private IBinder mRemote;

			Proxy(IBinder remote) {
				mRemote = remote;
			}

			@Override
			public IBinder asBinder() {
				return mRemote;
			}

			@Override
			public IBinder getPrinter() throws RemoteException {
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				// Declared outside try so that the binder read from the reply survives the finally
				// block that recycles both parcels.
				IBinder result;
				try {
					data.writeInterfaceToken(DESCRIPTOR);
					mRemote.transact(TRANSACTION_getPrinter, data, reply, 0);
					// Rethrows an exception that the service side reported, before any result is
					// read.
					reply.readException();
					// Null if the service wrote no binder for this device.
					result = reply.readStrongBinder();
				} finally {
					reply.recycle();
					data.recycle();
				}
				return result;
			}

			@Override
			public IBinder getMagCardReader() throws RemoteException {
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				IBinder result;
				try {
					data.writeInterfaceToken(DESCRIPTOR);
					mRemote.transact(TRANSACTION_getMagCardReader, data, reply, 0);
					reply.readException();
					result = reply.readStrongBinder();
				} finally {
					reply.recycle();
					data.recycle();
				}
				return result;
			}

			@Override
			public IBinder getRFCardReader() throws RemoteException {
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				IBinder result;
				try {
					data.writeInterfaceToken(DESCRIPTOR);
					mRemote.transact(TRANSACTION_getRFCardReader, data, reply, 0);
					reply.readException();
					result = reply.readStrongBinder();
				} finally {
					reply.recycle();
					data.recycle();
				}
				return result;
			}

			@Override
			public IBinder getBeeper() throws RemoteException {
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				IBinder result;
				try {
					data.writeInterfaceToken(DESCRIPTOR);
					mRemote.transact(TRANSACTION_getBeeper, data, reply, 0);
					reply.readException();
					result = reply.readStrongBinder();
				} finally {
					reply.recycle();
					data.recycle();
				}
				return result;
			}

		}
	}
}
