/*
 * Stand-in for the Sunmi PayLib card SDK (sunmi.paylib / com.sunmi.pay.hardware, not served on Maven
 * Central), with only the members CardReaderSUNMI/SUNMIP/SUNMIPD call.
 */
package sunmi.paylib;

import android.content.Context;

import com.sunmi.pay.hardware.aidlv2.readcard.ReadCardOptV2;
import com.sunmi.pay.hardware.aidlv2.readcard.SunmiCardReaderStandIn;
import com.sunmi.pay.hardware.aidlv2.system.BasicOptV2;

/**
 * initPaySDK connects to the in-process stand-in reader {@link SunmiCardReaderStandIn#DEVICE}.
 */
public class SunmiPayKernel {
    private static final SunmiPayKernel INSTANCE = new SunmiPayKernel();

    public ReadCardOptV2 mReadCardOptV2;
    public BasicOptV2 mBasicOptV2;
    private ConnectCallback callback;

    public interface ConnectCallback {
        void onConnectPaySDK();

        void onDisconnectPaySDK();
    }

    public static SunmiPayKernel getInstance() {
        return INSTANCE;
    }

    public void initPaySDK(Context context, ConnectCallback callback) {
        this.callback = callback;
        mReadCardOptV2 = SunmiCardReaderStandIn.DEVICE;
        mBasicOptV2 = SunmiCardReaderStandIn.DEVICE;
        callback.onConnectPaySDK();
    }

    public void destroyPaySDK() {
        mReadCardOptV2 = null;
        mBasicOptV2 = null;
        if (callback != null) {
            ConnectCallback c = callback;
            callback = null;
            c.onDisconnectPaySDK();
        }
    }
}
