/*
 * Defines the binder contract for a contactless card reader. searchCard takes an RFSearchListener
 * binder for results, and stopSearch ends the search. activate, authBlock and readBlock each
 * return an int code. These three pass a byte array both ways. The Proxy sends the caller's array,
 * and across processes the Stub gives the service a new array with the same length and contents.
 * After the call, that array is sent back and copied into the caller's array. asInterface gives
 * the local object in the same process and a Proxy elsewhere.
 */
package com.alleno.deviceservice.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * 非接触（M1）读卡器，返回 0 为成功
 */
public interface IRFCardReader extends IInterface {
	void searchCard(RFSearchListener listener) throws RemoteException;

	void stopSearch() throws RemoteException;

	int activate(String driver, byte[] responseData) throws RemoteException;

	int authBlock(int blockNo, int keyType, byte[] key) throws RemoteException;

	int readBlock(int blockNo, byte[] blockData) throws RemoteException;

	abstract class Stub extends Binder implements IRFCardReader {
		private static final String DESCRIPTOR = "com.alleno.deviceservice.aidl.IRFCardReader";
		/**
		 * Proxy and Stub use the same codes, FIRST_CALL_TRANSACTION plus the method's index.
		 * Changing the order on one side only would route calls to the wrong method.
		 */
		static final int TRANSACTION_searchCard = IBinder.FIRST_CALL_TRANSACTION + 0;
		static final int TRANSACTION_stopSearch = IBinder.FIRST_CALL_TRANSACTION + 1;
		static final int TRANSACTION_activate = IBinder.FIRST_CALL_TRANSACTION + 2;
		static final int TRANSACTION_authBlock = IBinder.FIRST_CALL_TRANSACTION + 3;
		static final int TRANSACTION_readBlock = IBinder.FIRST_CALL_TRANSACTION + 4;

		public Stub() {
			this.attachInterface(this, DESCRIPTOR);
		}

		public static IRFCardReader asInterface(IBinder obj) {
			if (obj == null)
				return null;

			IInterface iInterface = obj.queryLocalInterface(DESCRIPTOR);
			if (iInterface != null && iInterface instanceof IRFCardReader) {
				return (IRFCardReader)iInterface;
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
					RFSearchListener listener = RFSearchListener.Stub.asInterface(data.readStrongBinder());
					this.searchCard(listener);
					reply.writeNoException();
					return true;
				}
				case TRANSACTION_stopSearch: {
					data.enforceInterface(DESCRIPTOR);
					this.stopSearch();
					reply.writeNoException();
					return true;
				}
				case TRANSACTION_activate: {
					data.enforceInterface(DESCRIPTOR);
					String driver = data.readString();
					// responseData arrives with the caller's length and contents. It is written
					// back after the result so that whatever the service put in it reaches the
					// caller.
					byte[] responseData = data.createByteArray();
					int result = this.activate(driver, responseData);
					reply.writeNoException();
					reply.writeInt(result);
					reply.writeByteArray(responseData);
					return true;
				}
				case TRANSACTION_authBlock: {
					data.enforceInterface(DESCRIPTOR);
					int blockNo = data.readInt();
					int keyType = data.readInt();
					byte[] key = data.createByteArray();
					// The key array is also sent back after the result, in the same way as the
					// other byte arrays.
					int result = this.authBlock(blockNo, keyType, key);
					reply.writeNoException();
					reply.writeInt(result);
					reply.writeByteArray(key);
					return true;
				}
				case TRANSACTION_readBlock: {
					data.enforceInterface(DESCRIPTOR);
					int blockNo = data.readInt();
					// Example: a caller passes new byte[16]. The Stub gets a 16-byte array and
					// readBlock fills it. The 16 bytes go back after the result int, and the Proxy
					// copies them into the caller's array.
					byte[] blockData = data.createByteArray();
					int result = this.readBlock(blockNo, blockData);
					reply.writeNoException();
					reply.writeInt(result);
					reply.writeByteArray(blockData);
					return true;
				}
			}
			return super.onTransact(code, data, reply, flags);
		}

		private static class Proxy implements IRFCardReader {
			private IBinder mRemote;

			Proxy(IBinder remote) {
				mRemote = remote;
			}

			@Override
			public IBinder asBinder() {
				return mRemote;
			}

			@Override
			public void searchCard(RFSearchListener listener) throws RemoteException {
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				try {
					data.writeInterfaceToken(DESCRIPTOR);
					// A null listener sends a null binder, which the Stub turns into a null
					// RFSearchListener.
					data.writeStrongBinder(listener != null ? listener.asBinder() : null);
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

			@Override
			public int activate(String driver, byte[] responseData) throws RemoteException {
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				int result;
				try {
					data.writeInterfaceToken(DESCRIPTOR);
					data.writeString(driver);
					data.writeByteArray(responseData);
					mRemote.transact(TRANSACTION_activate, data, reply, 0);
					reply.readException();
					// The result int comes before the array in the reply, matching the order in
					// which the Stub writes them.
					result = reply.readInt();
					// The caller's array is updated in place. A null array was sent as null and
					// gets nothing back. A returned array of a different length makes
					// readByteArray fail.
					if (responseData != null) reply.readByteArray(responseData);
				} finally {
					reply.recycle();
					data.recycle();
				}
				return result;
			}

			@Override
			public int authBlock(int blockNo, int keyType, byte[] key) throws RemoteException {
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				int result;
				try {
					data.writeInterfaceToken(DESCRIPTOR);
					data.writeInt(blockNo);
					data.writeInt(keyType);
					data.writeByteArray(key);
					mRemote.transact(TRANSACTION_authBlock, data, reply, 0);
					reply.readException();
					result = reply.readInt();
					if (key != null) reply.readByteArray(key);
				} finally {
					reply.recycle();
					data.recycle();
				}
				return result;
			}

			@Override
			public int readBlock(int blockNo, byte[] blockData) throws RemoteException {
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				int result;
				try {
					data.writeInterfaceToken(DESCRIPTOR);
					data.writeInt(blockNo);
					data.writeByteArray(blockData);
					mRemote.transact(TRANSACTION_readBlock, data, reply, 0);
					reply.readException();
					result = reply.readInt();
					if (blockData != null) reply.readByteArray(blockData);
				} finally {
					reply.recycle();
					data.recycle();
				}
				return result;
			}

		}
	}
}
