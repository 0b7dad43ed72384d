/*
 * Stand-in for the POS system service interface cn.com.android.pos.IPosManager (service "pos" in
 * ServiceManager, vendor ROM), with only the members the zalmevik classes call. Stub.asInterface
 * accepts a binder of this process only (a stand-in device registered by a test or run).
 */
package cn.com.android.pos;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface IPosManager extends IInterface {

	int packetComm(byte subModId, byte cmdCode, byte cmdSubCode, byte[] data, int dataLen, byte[] revData, int timeOut) throws RemoteException;

	void Ped_GetPin(String hint, boolean isEnter, int keyboardMode, String cardNo, String amount, byte pinBypass,
			byte[] dataIn, byte[] pinBlock, byte ksIndex, byte keyType, int pinType, byte encryptMode, byte pinBlockType);

	/** -99 while PIN entry is still going on, 0 with the PIN block in result, or an error. */
	int getPedPinResult(byte[] result);

	void cancelPedPin() throws RemoteException;

	int OpenUsbTtyPort(int index) throws RemoteException;

	int SetUsbTtyPortParams(int index, byte[] para, int len) throws RemoteException;

	int WriteUsbTtyPort(int index, byte[] data, int len) throws RemoteException;

	int ReadUsbTtyPort(int index, byte[] data, int len) throws RemoteException;

	int FlushUsbTtyPort(int index) throws RemoteException;

	int TcdrainUsbTtyPort(int index) throws RemoteException;

	int CloseUsbTtyPort(int index) throws RemoteException;

	abstract class Stub extends Binder implements IPosManager {
		private static final String DESCRIPTOR = "cn.com.android.pos.IPosManager";

		public Stub() {
			this.attachInterface(this, DESCRIPTOR);
		}

		public static IPosManager asInterface(IBinder obj) {
			if (obj == null)
				return null;
			IInterface iInterface = obj.queryLocalInterface(DESCRIPTOR);
			return iInterface instanceof IPosManager ? (IPosManager) iInterface : null;
		}

		@Override
		public IBinder asBinder() {
			return this;
		}
	}
}
