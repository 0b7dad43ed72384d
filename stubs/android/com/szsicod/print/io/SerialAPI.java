/*
 * Stand-in for the szsicod ESC/POS printer SDK (com.szsicod.print, vendor jar not served on Maven
 * Central), with only the members PrinterYK/YKP/YKUSB/YKUSBNATIVE/YKSERIAL/YKSERIALP call.
 */
package com.szsicod.print.io;

import java.io.File;

public class SerialAPI extends InterfaceAPI {
    private final File device;

    public SerialAPI(File device, int baudrate, int flags) {
        this.device = device;
    }
}
