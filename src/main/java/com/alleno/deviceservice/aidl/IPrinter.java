/*
 * Defines the binder contract for a printer service, which collects content through the add, feed
 * and cut calls and takes a PrinterListener binder for the outcome in startPrint. asInterface
 * returns the local Stub in the same process and a Proxy otherwise. Each Proxy method writes the
 * interface token and its arguments into a Parcel, sends a blocking transact, and reads back any
 * exception and then any results. Stub.onTransact reads the same fields in the same order and
 * calls the method a service subclass implements.
 */
package com.alleno.deviceservice.aidl;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * 打印机：先添加打印内容，再 startPrint 统一打印
 */
public interface IPrinter extends IInterface {
	void addText(Bundle format, String text) throws RemoteException;

	void addBarCode(Bundle format, String barCode) throws RemoteException;

	void addQrCode(Bundle format, String qrCode) throws RemoteException;

	void addImage(Bundle format, byte[] imageData) throws RemoteException;

	void feedLine(int lines) throws RemoteException;

	void cutPaper() throws RemoteException;

	int getStatus() throws RemoteException;

	void startPrint(PrinterListener listener) throws RemoteException;

	abstract class Stub extends Binder implements IPrinter {
		private static final String DESCRIPTOR = "com.alleno.deviceservice.aidl.IPrinter";
		/**
		 * Each code is FIRST_CALL_TRANSACTION plus the method's index. Proxy and Stub must agree
		 * on this numbering, or a call lands on another method.
		 */
		static final int TRANSACTION_addText = IBinder.FIRST_CALL_TRANSACTION + 0;
		static final int TRANSACTION_addBarCode = IBinder.FIRST_CALL_TRANSACTION + 1;
		static final int TRANSACTION_addQrCode = IBinder.FIRST_CALL_TRANSACTION + 2;
		static final int TRANSACTION_addImage = IBinder.FIRST_CALL_TRANSACTION + 3;
		static final int TRANSACTION_feedLine = IBinder.FIRST_CALL_TRANSACTION + 4;
		static final int TRANSACTION_cutPaper = IBinder.FIRST_CALL_TRANSACTION + 5;
		static final int TRANSACTION_getStatus = IBinder.FIRST_CALL_TRANSACTION + 6;
		static final int TRANSACTION_startPrint = IBinder.FIRST_CALL_TRANSACTION + 7;

		public Stub() {
			this.attachInterface(this, DESCRIPTOR);
		}

		public static IPrinter asInterface(IBinder obj) {
			if (obj == null)
				return null;

			IInterface iInterface = obj.queryLocalInterface(DESCRIPTOR);
			if (iInterface != null && iInterface instanceof IPrinter) {
				return (IPrinter)iInterface;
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
				// Answers the framework's request for the interface name, so a binder can be
				// identified without going through a typed call.
				case INTERFACE_TRANSACTION:
					reply.writeString(DESCRIPTOR);
					return true;
				case TRANSACTION_addText: {
					data.enforceInterface(DESCRIPTOR);
					// A leading int says whether a Bundle follows. 0 means the caller passed null,
					// so no Bundle bytes are read. Any other value means Bundle.CREATOR reads the
					// Bundle next. The text can only be read after this, because it was written
					// after it.
					Bundle format = data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null;
					String text = data.readString();
					this.addText(format, text);
					reply.writeNoException();
					return true;
				}
				case TRANSACTION_addBarCode: {
					data.enforceInterface(DESCRIPTOR);
					Bundle format = data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null;
					String barCode = data.readString();
					this.addBarCode(format, barCode);
					reply.writeNoException();
					return true;
				}
				case TRANSACTION_addQrCode: {
					data.enforceInterface(DESCRIPTOR);
					Bundle format = data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null;
					String qrCode = data.readString();
					this.addQrCode(format, qrCode);
					reply.writeNoException();
					return true;
				}
				case TRANSACTION_addImage: {
					data.enforceInterface(DESCRIPTOR);
					Bundle format = data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null;
					// createByteArray reads the length prefix and returns null when the caller
					// sent a null array.
					byte[] imageData = data.createByteArray();
					this.addImage(format, imageData);
					reply.writeNoException();
					// The array is written back after the exception header, so the Proxy can copy
					// whatever the service left in it into the caller's array.
					reply.writeByteArray(imageData);
					return true;
				}
				case TRANSACTION_feedLine: {
					data.enforceInterface(DESCRIPTOR);
					int lines = data.readInt();
					this.feedLine(lines);
					reply.writeNoException();
					return true;
				}
				case TRANSACTION_cutPaper: {
					data.enforceInterface(DESCRIPTOR);
					this.cutPaper();
					reply.writeNoException();
					return true;
				}
				case TRANSACTION_getStatus: {
					data.enforceInterface(DESCRIPTOR);
					// The status follows the exception header in the reply, which is the order in
					// which the Proxy reads it.
					int result = this.getStatus();
					reply.writeNoException();
					reply.writeInt(result);
					return true;
				}
				case TRANSACTION_startPrint: {
					data.enforceInterface(DESCRIPTOR);
					// The listener comes in as a binder. Across processes it is a Proxy, so its
					// callbacks go back to the caller's process. A null binder yields a null
					// listener.
					PrinterListener listener = PrinterListener.Stub.asInterface(data.readStrongBinder());
					this.startPrint(listener);
					reply.writeNoException();
					return true;
				}
			}
			return super.onTransact(code, data, reply, flags);
		}

		private static class Proxy implements IPrinter {
			private IBinder mRemote;

			Proxy(IBinder remote) {
				mRemote = remote;
			}

			@Override
			public IBinder asBinder() {
				return mRemote;
			}

			@Override
			public void addText(Bundle format, String text) throws RemoteException {
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				try {
					data.writeInterfaceToken(DESCRIPTOR);
					// Example: a null format writes 0 and nothing more, so the Stub reads 0,
					// passes null and reads the text next. A non-null format writes 1 and then the
					// Bundle's own contents.
					if (format != null) {
						data.writeInt(1);
						format.writeToParcel(data, 0);
					} else {
						data.writeInt(0);
					}
					data.writeString(text);
					mRemote.transact(TRANSACTION_addText, data, reply, 0);
					reply.readException();
				} finally {
					// Both Parcels go back to the pool in finally, even when transact or
					// readException throws.
					reply.recycle();
					data.recycle();
				}
			}

			@Override
			public void addBarCode(Bundle format, String barCode) throws RemoteException {
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				try {
					data.writeInterfaceToken(DESCRIPTOR);
					if (format != null) {
						data.writeInt(1);
						format.writeToParcel(data, 0);
					} else {
						data.writeInt(0);
					}
					data.writeString(barCode);
					mRemote.transact(TRANSACTION_addBarCode, data, reply, 0);
					reply.readException();
				} finally {
					reply.recycle();
					data.recycle();
				}
			}

			@Override
			public void addQrCode(Bundle format, String qrCode) throws RemoteException {
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				try {
					data.writeInterfaceToken(DESCRIPTOR);
					if (format != null) {
						data.writeInt(1);
						format.writeToParcel(data, 0);
					} else {
						data.writeInt(0);
					}
					data.writeString(qrCode);
					mRemote.transact(TRANSACTION_addQrCode, data, reply, 0);
					reply.readException();
				} finally {
					reply.recycle();
					data.recycle();
				}
			}

			@Override
			public void addImage(Bundle format, byte[] imageData) throws RemoteException {
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				try {
					data.writeInterfaceToken(DESCRIPTOR);
					if (format != null) {
						data.writeInt(1);
						format.writeToParcel(data, 0);
					} else {
						data.writeInt(0);
					}
					data.writeByteArray(imageData);
					mRemote.transact(TRANSACTION_addImage, data, reply, 0);
					reply.readException();
					// readByteArray copies the reply into the existing array in place and fails
					// when the returned length differs from the array's length. A null array was
					// sent as null, so nothing comes back and the read is skipped.
					if (imageData != null) reply.readByteArray(imageData);
				} finally {
					reply.recycle();
					data.recycle();
				}
			}

			@Override
			public void feedLine(int lines) throws RemoteException {
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				try {
					data.writeInterfaceToken(DESCRIPTOR);
					data.writeInt(lines);
					mRemote.transact(TRANSACTION_feedLine, data, reply, 0);
					reply.readException();
				} finally {
					reply.recycle();
					data.recycle();
				}
			}

			@Override
			public void cutPaper() throws RemoteException {
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				try {
					data.writeInterfaceToken(DESCRIPTOR);
					mRemote.transact(TRANSACTION_cutPaper, data, reply, 0);
					reply.readException();
				} finally {
					reply.recycle();
					data.recycle();
				}
			}

			@Override
			public int getStatus() throws RemoteException {
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				int result;
				try {
					data.writeInterfaceToken(DESCRIPTOR);
					mRemote.transact(TRANSACTION_getStatus, data, reply, 0);
					reply.readException();
					// Read only after readException succeeds, because the exception header comes
					// first in the reply.
					result = reply.readInt();
				} finally {
					reply.recycle();
					data.recycle();
				}
				return result;
			}

			@Override
			public void startPrint(PrinterListener listener) throws RemoteException {
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				try {
					data.writeInterfaceToken(DESCRIPTOR);
					// The listener travels as a binder object rather than as data, so the service
					// can later call its methods in this process. A null listener sends a null
					// binder.
					data.writeStrongBinder(listener != null ? listener.asBinder() : null);
					mRemote.transact(TRANSACTION_startPrint, data, reply, 0);
					reply.readException();
				} finally {
					reply.recycle();
					data.recycle();
				}
			}

		}
	}
}
