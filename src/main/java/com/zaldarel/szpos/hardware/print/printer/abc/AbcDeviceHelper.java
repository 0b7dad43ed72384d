package com.zaldarel.szpos.hardware.print.printer.abc;

import android.os.RemoteException;

import com.alleno.deviceservice.aidl.IBeeper;
import com.alleno.deviceservice.aidl.IDeviceService;
import com.alleno.deviceservice.aidl.IMagCardReader;
import com.alleno.deviceservice.aidl.IPrinter;
import com.alleno.deviceservice.aidl.IRFCardReader;

/**
 * 农行（alleno）设备服务的设备缓存：绑定成功后 initDevices，断开时 reset
 */
public class AbcDeviceHelper {

    private static IPrinter printer;
    private static IMagCardReader magCardReader;
    private static IRFCardReader rfCardReader;
    private static IBeeper beeper;

    public static synchronized void initDevices(IDeviceService service) throws RemoteException {
        reset();
        if (service != null) {
            printer = IPrinter.Stub.asInterface(service.getPrinter());
            magCardReader = IMagCardReader.Stub.asInterface(service.getMagCardReader());
            rfCardReader = IRFCardReader.Stub.asInterface(service.getRFCardReader());
            beeper = IBeeper.Stub.asInterface(service.getBeeper());
        }
    }

    public static synchronized void reset() {
        printer = null;
        magCardReader = null;
        rfCardReader = null;
        beeper = null;
    }

    public static IPrinter getPrinter() {
        return printer;
    }

    public static IMagCardReader getMagCardReader() {
        return magCardReader;
    }

    public static IRFCardReader getRFCardReader() {
        return rfCardReader;
    }

    public static IBeeper getBeeper() {
        return beeper;
    }
}
