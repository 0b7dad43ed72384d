/*
 * Stand-in for the Sunmi PayLib card SDK (sunmi.paylib / com.sunmi.pay.hardware, not served on Maven
 * Central), with only the members CardReaderSUNMI/SUNMIP/SUNMIPD call.
 */
package com.sunmi.pay.hardware.aidlv2.system;

import android.os.RemoteException;

public interface BasicOptV2 {
    String getSysParam(String key) throws RemoteException;
}
