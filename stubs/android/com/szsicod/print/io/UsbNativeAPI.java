/*
 * Stand-in for the szsicod ESC/POS printer SDK (com.szsicod.print, vendor jar not served on Maven
 * Central), with only the members PrinterYK/YKP/YKUSB/YKUSBNATIVE/YKSERIAL/YKSERIALP call.
 */
package com.szsicod.print.io;

public class UsbNativeAPI extends InterfaceAPI {
    public UsbNativeAPI() {
    }
}

