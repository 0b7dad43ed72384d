package com.zaldarel.szpos.services.paysvc.allpay.trdpay.sdk.bocom.sdk.utils;

import java.net.InetAddress;
import java.net.NetworkInterface;

/**
 * 商户终端信息：本机 MAC、IP、主机名与操作系统名，取不到时为空串
 */
public class BaseUtil {

    public static String getMacAddress() {
        try {
            NetworkInterface ni = NetworkInterface.getByInetAddress(InetAddress.getLocalHost());
            byte[] mac = ni == null ? null : ni.getHardwareAddress();
            if (mac == null) {
                return "";
            }
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < mac.length; i++) {
                sb.append(i == 0 ? "" : "-").append(String.format("%02X", mac[i]));
            }
            return sb.toString();
        } catch (Exception e) {
            return "";
        }
    }

    public static String getHostAddress() {
        try {
            return InetAddress.getLocalHost().getHostAddress();
        } catch (Exception e) {
            return "";
        }
    }

    public static String getHostName() {
        try {
            return InetAddress.getLocalHost().getHostName();
        } catch (Exception e) {
            return "";
        }
    }

    public static String getOSName() {
        return System.getProperty("os.name", "");
    }
}
