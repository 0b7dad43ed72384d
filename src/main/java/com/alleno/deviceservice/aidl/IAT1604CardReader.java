/*
 * Defines the Binder contract for an AT1604 card: power up and down, presence check, read and
 * write at a position, and password verify and change. A client turns an IBinder into this
 * interface with Stub.asInterface, and remote calls go through Proxy, which writes the interface
 * token and the arguments into a parcel, sends a numbered transaction and reads back the result
 * plus any out parameter. On the service side Stub.onTransact decodes the same layout, calls the
 * subclass's implementation and writes the reply. Proxy and onTransact must write and read the
 * fields in exactly the same order.
 */
package com.alleno.deviceservice.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

/**
 * AT1604 卡读卡、写卡操作
 */
public interface IAT1604CardReader extends IInterface {
	/**
	 * 上电寻卡动作
	 * @param outType 复位类型
	 * @param atr 上电成功后返回的ATR
	 * @return true：操作成功，false：操作失败
	 */
	boolean powerUp(int outType, BytesValue atr) throws RemoteException;

	/**
	 * 下电动作
	 * @return true：操作成功，false：操作失败
	 * @throws RemoteException RPC调用失败
	 */
	boolean powerDown() throws RemoteException;

	/**
	 * 判断卡是否存在
	 * @return true：存在，false：不存在
	 * @throws RemoteException RPC调用失败
	 */
	boolean exist() throws RemoteException;

	/**
	 * 读数据
	 * @param pos 读数据的位置
	 * @param len 读数据的长度
	 * @param data 读出来的数据
	 * @return &gt;0： 成功，且返回读出来的数据长度；&lt;0：读卡失败，详见读卡错误码说明
	 * @throws RemoteException RPC调用失败
	 */
	int read(int pos, int len, BytesValue data) throws RemoteException;

	/**
	 * 写数据
	 * @param pos 写数据的位置
	 * @param data 写入的数据
	 * @return 0：写卡成功，其它需要参考错误码说明
	 * @throws RemoteException RPC调用失败
	 */
	int write(int pos, byte[] data) throws RemoteException;

	/**
	 * 校验密码
	 * @param type 密码类型，只支持AT_PWD_A和AT_PWD_B
	 * @param pwd 密码
	 * @param retryCount 校验失败时的重试剩余次数，该参数只会在类型返回AT_CP_VERIFY_FAIL_ONCE和AT_CP_VERIFY_FAIL_WITH的场景下生效
	 * @return 0：成功，详见错误码说明
	 * @throws RemoteException RPC调用失败
	 */
	int verify(int type, byte[] pwd, IntValue retryCount) throws RemoteException;

	/**
	 * 修改密码
	 * @param type 密码类型，只支持AT_PWD_A和AT_PWD_B！
	 * @param pwd 密码
	 * @return 0：修改成功，其他典型错误码如下：
	 * <ul>
	 * <li>AT_CP_STATE_AUTHENTICATION_FAILURE</li>
	 * <li>AT_CP_STATE_PWD_CHECK_FAIL</li>
	 * <li>AT_CP_MUST_PWD_VERIFY_FAIL_ONE</li>
	 * </ul>
	 * @throws RemoteException
	 */
	int changeKey(int type, byte[] pwd) throws RemoteException;
	/**
	 * Base for the service implementation, which subclasses it and supplies the seven card
	 * methods.
	 */
	abstract class Stub extends Binder implements IAT1604CardReader {
		/**
		 * Written as the interface token by every proxy call and checked by every handled call, so
		 * both sides must use the identical string.
		 */
		private static final String DESCRIPTOR = "com.alleno.deviceservice.aidl.IAT1604CardReader";
		/**
		 * Codes count up from FIRST_CALL_TRANSACTION, and client and service must agree on this
		 * numbering or a call is routed to the wrong method.
		 */
		static final int TRANSACTION_powerUp = IBinder.FIRST_CALL_TRANSACTION;
		static final int TRANSACTION_powerDown = IBinder.FIRST_CALL_TRANSACTION + 1;
		static final int TRANSACTION_exist = IBinder.FIRST_CALL_TRANSACTION + 2;
		static final int TRANSACTION_read = IBinder.FIRST_CALL_TRANSACTION + 3;
		static final int TRANSACTION_write = IBinder.FIRST_CALL_TRANSACTION + 4;
		static final int TRANSACTION_verify = IBinder.FIRST_CALL_TRANSACTION + 5;
		static final int TRANSACTION_changeKey = IBinder.FIRST_CALL_TRANSACTION + 6;

		public Stub() {
			this.attachInterface(this, DESCRIPTOR);
		}

		public static IAT1604CardReader asInterface(IBinder obj) {
			if (obj == null)
				return null;

			// In the same process this finds the Stub itself, so calls run directly without
			// parceling; otherwise a Proxy wraps the remote binder.
			IInterface iInterface = obj.queryLocalInterface(DESCRIPTOR);
			if (iInterface != null && iInterface instanceof IAT1604CardReader) {
				return (IAT1604CardReader)iInterface;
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
				// Answers the framework's descriptor query with this interface's name.
				case INTERFACE_TRANSACTION:
					reply.writeString(DESCRIPTOR);
					return true;
				case TRANSACTION_powerUp: {
					// Rejects a parcel whose token does not match DESCRIPTOR, before any argument
					// is read.
					data.enforceInterface(DESCRIPTOR);
					int outType = data.readInt();
					// The ATR is an out parameter: the proxy sends no content for it, so the
					// service starts from an empty instance and the implementation fills it.
					BytesValue atr = new BytesValue();
					boolean result = this.powerUp(outType, atr);
					reply.writeNoException();
					reply.writeInt(result ? 1 : 0);
					// The marker 1 tells the proxy that a BytesValue follows; the proxy reads this
					// int before deciding to call readFromParcel.
					reply.writeInt(1);
					atr.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
					return true;
				}
				case TRANSACTION_powerDown: {
					data.enforceInterface(DESCRIPTOR);
					boolean result = this.powerDown();
					reply.writeNoException();
					reply.writeInt(result ? 1 : 0);
					return true;
				}
				case TRANSACTION_exist: {
					data.enforceInterface(DESCRIPTOR);
					boolean result = this.exist();
					reply.writeNoException();
					reply.writeInt(result ? 1 : 0);
					return true;
				}
				case TRANSACTION_read : {
					data.enforceInterface(DESCRIPTOR);
					// Reads pos then len, matching the order the proxy writes them.
					int addr = data.readInt();
					int len = data.readInt();
					BytesValue val = new BytesValue();
					int result = this.read(addr, len, val);
					reply.writeNoException();
					reply.writeInt(result);
					reply.writeInt(1);
					// If the implementation never called setData, a null array is sent and the
					// caller's getData then returns null.
					val.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
					return true;
				}
				case TRANSACTION_write: {
					data.enforceInterface(DESCRIPTOR);
					int addr = data.readInt();
					byte[] d = data.createByteArray();
					int result = this.write(addr, d);
					reply.writeNoException();
					reply.writeInt(result);
					return true;
				}
				case TRANSACTION_verify: {
					data.enforceInterface(DESCRIPTOR);
					int type = data.readInt();
					byte[] pwd = data.createByteArray();
					// The retry count is also an out parameter, created fresh here and sent back
					// after the result and a marker 1.
					IntValue retryCound = new IntValue();
					int result = this.verify(type, pwd, retryCound);
					reply.writeNoException();
					reply.writeInt(result);
					reply.writeInt(1);
					retryCound.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);

					return true;
				}
				case TRANSACTION_changeKey: {
					data.enforceInterface(DESCRIPTOR);
					int type = data.readInt();
					byte[] pwd = data.createByteArray();
					int result = this.changeKey(type, pwd);
					reply.writeNoException();
					reply.writeInt(result);

					return true;
				}
			}

			// Codes not handled above fall through to Binder's default handling.
			return super.onTransact(code, data, reply, flags);
		}

		/**
		 * Client-side implementation that turns each method call into a transaction on the remote
		 * binder.
		 */
		private static class Proxy implements IAT1604CardReader {
			private IBinder mRemote;
			Proxy(IBinder remote) {
				mRemote = remote;
			}

			@Override
			public IBinder asBinder() {
				return this.mRemote;
			}

			public String getInterfaceDescriptor() {
				return DESCRIPTOR;
			}

			@Override
			public boolean powerUp(int outType, BytesValue atr) throws RemoteException {
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				boolean result = false;
				try {
					data.writeInterfaceToken(DESCRIPTOR);
					data.writeInt(outType);
					// Flags 0 make this a blocking call that waits for the service's reply.
					mRemote.transact(TRANSACTION_powerUp, data, reply, 0);
					// Throws here if the service reported an exception, before any result is read
					// from the reply.
					reply.readException();
					result = (reply.readInt() != 0);
					// Reads the marker int; a nonzero value means the ATR follows and replaces the
					// data in the caller's atr.
					if (reply.readInt() != 0) {
						atr.readFromParcel(reply);
					}
				} finally {
					// Parcels are recycled in finally so they go back to the pool even when
					// transact or readException throws.
					reply.recycle();
					data.recycle();
				}

				return result;
			}

			@Override
			public boolean powerDown() throws RemoteException {
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				boolean result = false;
				try {
					data.writeInterfaceToken(DESCRIPTOR);
					mRemote.transact(TRANSACTION_powerDown, data, reply, 0);
					reply.readException();
					result = reply.readInt() != 0;
				} finally {
					reply.recycle();
					data.recycle();
				}
				return result;
			}

			@Override
			public boolean exist() throws RemoteException {
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				boolean result = false;
				try {
					data.writeInterfaceToken(DESCRIPTOR);
					mRemote.transact(TRANSACTION_exist, data, reply, 0);
					reply.readException();
					result = reply.readInt() != 0;
				} finally {
					reply.recycle();
					data.recycle();
				}
				return result;
			}

			@Override
			public int read(int pos, int len, BytesValue data) throws RemoteException {
				Parcel _data = Parcel.obtain();
				Parcel _reply = Parcel.obtain();
				int result = 0;
				try {
					_data.writeInterfaceToken(DESCRIPTOR);
					_data.writeInt(pos);
					_data.writeInt(len);
					mRemote.transact(TRANSACTION_read, _data, _reply, 0);
					_reply.readException();
					result = _reply.readInt();
					// With a zero marker the caller's BytesValue is left untouched; the service
					// shown always writes 1.
					if (_reply.readInt() != 0) {
						data.readFromParcel(_reply);
					}
				} finally {
					_reply.recycle();
					_data.recycle();
				}
				return result;
			}

			@Override
			public int write(int pos, byte[] data) throws RemoteException {
				Parcel _data = Parcel.obtain();
				Parcel _reply = Parcel.obtain();
				// Needs no initial value: every path that reaches the return has assigned it,
				// since a throw skips the return.
				int result;
				try {
					_data.writeInterfaceToken(DESCRIPTOR);
					_data.writeInt(pos);
					// A null array is written as a null marker and arrives at the service as null.
					_data.writeByteArray(data);
					mRemote.transact(TRANSACTION_write, _data, _reply, 0);
					_reply.readException();
					result = _reply.readInt();
				} finally {
					_reply.recycle();
					_data.recycle();
				}
				return result;
			}

			@Override
			public int verify(int type, byte[] pwd, IntValue retryCount) throws RemoteException {
				Parcel data = Parcel.obtain();
				Parcel _reply = Parcel.obtain();
				int result = 0;
				try {
					data.writeInterfaceToken(DESCRIPTOR);
					data.writeInt(type);
					data.writeByteArray(pwd);
					mRemote.transact(TRANSACTION_verify, data, _reply, 0);
					_reply.readException();
					result = _reply.readInt();
					if (_reply.readInt() != 0) {
						// The retry count is read only after the result int, mirroring the
						// service's write order.
						retryCount.readFromParcel(_reply);
					}
				} finally {
					_reply.recycle();
					data.recycle();
				}

				return result;
			}

			@Override
			public int changeKey(int type, byte[] pwd) throws RemoteException {
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				int result = 0;
				try {
					data.writeInterfaceToken(DESCRIPTOR);
					data.writeInt(type);
					data.writeByteArray(pwd);
					mRemote.transact(TRANSACTION_changeKey, data, reply, 0);
					reply.readException();
					// Only a status code comes back here, with no out parameter.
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
