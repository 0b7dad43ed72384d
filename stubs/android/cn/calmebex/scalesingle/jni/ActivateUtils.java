// Stand-in for the native activation library (cn.calmebex.scalesingle.jni.ActivateUtils). It gives this
// machine's code and no activation: the query lists no activated serials.
package cn.calmebex.scalesingle.jni;

import java.net.InetAddress;

public class ActivateUtils {
    public static String machinecode() {
        String host;
        try {
            host = InetAddress.getLocalHost().getHostName();
        } catch (Exception e) {
            host = "localhost";
        }
        return Integer.toHexString(host.hashCode()).toUpperCase();
    }

    public static String activateversion() {
        return "0";
    }

    /** Activated serials as "index|code#index|code"; none here. */
    public static String getsnquery() {
        return "";
    }
}
