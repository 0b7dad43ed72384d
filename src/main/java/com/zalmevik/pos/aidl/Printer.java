/*
 * Binder IPC contract for a printer service: a call on one side is packed into a Parcel, sent as a
 * numbered transaction and unpacked on the other side. The service subclasses Stub to implement
 * the methods, and Stub decodes incoming transactions in onTransact. Clients get a Proxy from
 * asInterface when the service lives in another process. Both sides must use the same descriptor,
 * the same transaction numbers and the same order of writes and reads for every argument;
 * otherwise calls reach the wrong method or read the wrong values.
 */
package com.zalmevik.pos.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * HK716 打印机，返回 0 为成功
 */
public interface Printer extends IInterface {
	void printerConfig(int baud, boolean flowControl) throws RemoteException;

	int initPrinter(int type) throws RemoteException;

	int printQR(String text, int size) throws RemoteException;

	int printSend(byte[] bytes, int len) throws RemoteException;

	int printTextStr(String text, int font, int mode) throws RemoteException;

	int feedPaper(int lines, int mode) throws RemoteException;

	int cutPaper() throws RemoteException;

	int closePrinter() throws RemoteException;

	int printOpenCashBox() throws RemoteException;

	abstract class Stub extends Binder implements Printer {
		private static final String DESCRIPTOR = "com.zalmevik.pos.aidl.Printer";
		/**
		 * Transaction codes are offsets from FIRST_CALL_TRANSACTION in declaration order;
		 * renumbering one side without the other sends calls to a different method.
		 */
		static final int TRANSACTION_printerConfig = IBinder.FIRST_CALL_TRANSACTION + 0;
		static final int TRANSACTION_initPrinter = IBinder.FIRST_CALL_TRANSACTION + 1;
		static final int TRANSACTION_printQR = IBinder.FIRST_CALL_TRANSACTION + 2;
		static final int TRANSACTION_printSend = IBinder.FIRST_CALL_TRANSACTION + 3;
		static final int TRANSACTION_printTextStr = IBinder.FIRST_CALL_TRANSACTION + 4;
		static final int TRANSACTION_feedPaper = IBinder.FIRST_CALL_TRANSACTION + 5;
		static final int TRANSACTION_cutPaper = IBinder.FIRST_CALL_TRANSACTION + 6;
		static final int TRANSACTION_closePrinter = IBinder.FIRST_CALL_TRANSACTION + 7;
		static final int TRANSACTION_printOpenCashBox = IBinder.FIRST_CALL_TRANSACTION + 8;

		public Stub() {
			// Registers this object under DESCRIPTOR, so queryLocalInterface can find it when the
			// caller is in the same process.
			this.attachInterface(this, DESCRIPTOR);
		}

		/**
		 * In the same process the local object comes back and calls run directly, with no
		 * parceling; otherwise a Proxy wraps the binder. A null binder gives null.
		 */
		public static Printer asInterface(IBinder obj) {
			if (obj == null)
				return null;

			IInterface iInterface = obj.queryLocalInterface(DESCRIPTOR);
			if (iInterface != null && iInterface instanceof Printer) {
				return (Printer)iInterface;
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
					// INTERFACE_TRANSACTION is the framework's query for the descriptor and is
					// answered with the interface name.
					reply.writeString(DESCRIPTOR);
					return true;
				case TRANSACTION_printerConfig: {
					// Rejects the call with a SecurityException when the caller's interface token
					// is not this DESCRIPTOR.
					data.enforceInterface(DESCRIPTOR);
					int baud = data.readInt();
					// Booleans travel as ints; any non-zero value reads as true, matching the 1 or
					// 0 the proxy writes.
					boolean flowControl = data.readInt() != 0;
					this.printerConfig(baud, flowControl);
					// writeNoException must come before the result, so the proxy's readException
					// finds the success marker before it reads the int.
					reply.writeNoException();
					return true;
				}
				case TRANSACTION_initPrinter: {
					data.enforceInterface(DESCRIPTOR);
					int type = data.readInt();
					int result = this.initPrinter(type);
					reply.writeNoException();
					reply.writeInt(result);
					return true;
				}
				case TRANSACTION_printQR: {
					data.enforceInterface(DESCRIPTOR);
					String text = data.readString();
					int size = data.readInt();
					int result = this.printQR(text, size);
					reply.writeNoException();
					reply.writeInt(result);
					return true;
				}
				case TRANSACTION_printSend: {
					data.enforceInterface(DESCRIPTOR);
					// The array is sent back after the result, which makes it an in-out argument:
					// changes the service makes to it reach the caller's array.
					byte[] bytes = data.createByteArray();
					int len = data.readInt();
					int result = this.printSend(bytes, len);
					reply.writeNoException();
					reply.writeInt(result);
					reply.writeByteArray(bytes);
					return true;
				}
				case TRANSACTION_printTextStr: {
					data.enforceInterface(DESCRIPTOR);
					String text = data.readString();
					int font = data.readInt();
					int mode = data.readInt();
					int result = this.printTextStr(text, font, mode);
					reply.writeNoException();
					reply.writeInt(result);
					return true;
				}
				case TRANSACTION_feedPaper: {
					data.enforceInterface(DESCRIPTOR);
					int lines = data.readInt();
					int mode = data.readInt();
					int result = this.feedPaper(lines, mode);
					reply.writeNoException();
					reply.writeInt(result);
					return true;
				}
				case TRANSACTION_cutPaper: {
					data.enforceInterface(DESCRIPTOR);
					int result = this.cutPaper();
					reply.writeNoException();
					reply.writeInt(result);
					return true;
				}
				case TRANSACTION_closePrinter: {
					data.enforceInterface(DESCRIPTOR);
					int result = this.closePrinter();
					reply.writeNoException();
					reply.writeInt(result);
					return true;
				}
				case TRANSACTION_printOpenCashBox: {
					data.enforceInterface(DESCRIPTOR);
					int result = this.printOpenCashBox();
					reply.writeNoException();
					reply.writeInt(result);
					return true;
				}
			}
			// Unknown codes go to Binder's default handling.
			return super.onTransact(code, data, reply, flags);
		}

		/**
		 * Client side: each method writes the interface token first, then its arguments in the
		 * order Stub reads them, and blocks in transact until the reply arrives, because flag 0 is
		 * not one-way.
		 */
		private static class Proxy implements Printer {
			private IBinder mRemote;

			Proxy(IBinder remote) {
				mRemote = remote;
			}

			@Override
			public IBinder asBinder() {
				return mRemote;
			}

			@Override
			public void printerConfig(int baud, boolean flowControl) throws RemoteException {
				// Parcels come from a pool and are given back in finally, also when transact or
				// readException throws.
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				try {
					data.writeInterfaceToken(DESCRIPTOR);
					data.writeInt(baud);
					data.writeInt(flowControl ? 1 : 0);
					mRemote.transact(TRANSACTION_printerConfig, data, reply, 0);
					// Rethrows an exception the service side recorded in the reply instead of
					// returning normally.
					reply.readException();
				} finally {
					reply.recycle();
					data.recycle();
				}
			}

			@Override
			public int initPrinter(int type) throws RemoteException {
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				int result;
				try {
					data.writeInterfaceToken(DESCRIPTOR);
					data.writeInt(type);
					mRemote.transact(TRANSACTION_initPrinter, data, reply, 0);
					reply.readException();
					result = reply.readInt();
				} finally {
					reply.recycle();
					data.recycle();
				}
				return result;
			}

			@Override
			public int printQR(String text, int size) throws RemoteException {
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				int result;
				try {
					data.writeInterfaceToken(DESCRIPTOR);
					data.writeString(text);
					data.writeInt(size);
					mRemote.transact(TRANSACTION_printQR, data, reply, 0);
					reply.readException();
					result = reply.readInt();
				} finally {
					reply.recycle();
					data.recycle();
				}
				return result;
			}

			@Override
			public int printSend(byte[] bytes, int len) throws RemoteException {
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				int result;
				try {
					data.writeInterfaceToken(DESCRIPTOR);
					// bytes and len travel separately; len is passed on as given and is not
					// checked against the array length here.
					data.writeByteArray(bytes);
					data.writeInt(len);
					mRemote.transact(TRANSACTION_printSend, data, reply, 0);
					reply.readException();
					result = reply.readInt();
					// Copies the returned bytes into the caller's array in place; with a null
					// array the returned bytes are not read.
					if (bytes != null) reply.readByteArray(bytes);
				} finally {
					reply.recycle();
					data.recycle();
				}
				return result;
			}

			@Override
			public int printTextStr(String text, int font, int mode) throws RemoteException {
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				int result;
				try {
					data.writeInterfaceToken(DESCRIPTOR);
					data.writeString(text);
					data.writeInt(font);
					data.writeInt(mode);
					mRemote.transact(TRANSACTION_printTextStr, data, reply, 0);
					reply.readException();
					result = reply.readInt();
				} finally {
					reply.recycle();
					data.recycle();
				}
				return result;
			}

			@Override
			public int feedPaper(int lines, int mode) throws RemoteException {
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				int result;
				try {
					data.writeInterfaceToken(DESCRIPTOR);
					data.writeInt(lines);
					data.writeInt(mode);
					mRemote.transact(TRANSACTION_feedPaper, data, reply, 0);
					reply.readException();
					result = reply.readInt();
				} finally {
					reply.recycle();
					data.recycle();
				}
				return result;
			}

			@Override
			public int cutPaper() throws RemoteException {
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				int result;
				try {
					data.writeInterfaceToken(DESCRIPTOR);
					mRemote.transact(TRANSACTION_cutPaper, data, reply, 0);
					reply.readException();
					result = reply.readInt();
				} finally {
					reply.recycle();
					data.recycle();
				}
				return result;
			}

			@Override
			public int closePrinter() throws RemoteException {
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				int result;
				try {
					data.writeInterfaceToken(DESCRIPTOR);
					mRemote.transact(TRANSACTION_closePrinter, data, reply, 0);
					reply.readException();
					result = reply.readInt();
				} finally {
					reply.recycle();
					data.recycle();
				}
				return result;
			}

			@Override
			public int printOpenCashBox() throws RemoteException {
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				int result;
				try {
					data.writeInterfaceToken(DESCRIPTOR);
					mRemote.transact(TRANSACTION_printOpenCashBox, data, reply, 0);
					reply.readException();
					result = reply.readInt();
				} finally {
					reply.recycle();
					data.recycle();
				}
				return result;
			}

		}
	}
}
