/*
 * Stand-in for the Sunmi PayLib card SDK (sunmi.paylib / com.sunmi.pay.hardware, not served on Maven
 * Central), with only the members CardReaderSUNMI/SUNMIP/SUNMIPD call.
 */
package com.sunmi.pay.hardware.aidlv2.readcard;

import android.os.RemoteException;

public interface ReadCardOptV2 {
    void checkCard(int cardType, CheckCardCallbackV2 callback, int timeout) throws RemoteException;

    void cancelCheckCard() throws RemoteException;

    /** 0 when the key opens the sector of the block. */
    int mifareAuth(int keyType, int block, byte[] key) throws RemoteException;

    /** The number of bytes read into data, or a negative error. */
    int mifareReadBlock(int block, byte[] data) throws RemoteException;
}
