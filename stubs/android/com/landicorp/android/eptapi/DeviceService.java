/*
 * Stand-in for the Landi EPT API (com.landicorp.android.eptapi, vendor SDK not served on Maven
 * Central), with only the members CardReaderLIANDI, PrinterLIANDI and BytesValue call.
 */
package com.landicorp.android.eptapi;

import android.content.Context;

import com.landicorp.android.eptapi.exception.RequestException;

public class DeviceService {
    private static boolean logged;

    public static void login(Context context) throws RequestException {
        if (context == null) throw new RequestException("context is null");
        logged = true;
    }

    public static void logout() {
        logged = false;
    }

    public static boolean isLogged() {
        return logged;
    }
}
