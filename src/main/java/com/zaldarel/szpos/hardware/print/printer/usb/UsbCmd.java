package com.zaldarel.szpos.hardware.print.printer.usb;

public class UsbCmd {
    /**
     * ESC @ - Initialize Printer
     */
    public static byte[] ESC_Init = {0x1B, 0x40};

    /**
     * DLE EOT n - Transmit Printer Status
     */
    public static byte[] DLE_eot = {0x10, 0x04, 0x04};

    public final static byte[] DLE_eot1 = {0x10, 0x04, 0x01};
    public final static byte[] DLE_eot2 = {0x10, 0x04, 0x02};
    public final static byte[] DLE_eot3 = {0x10, 0x04, 0x03};
    public final static byte[] DLE_eot4 = {0x10, 0x04, 0x04};

    public final static byte[] ESC_STATUS = {0x1B, 0x76};

    /**
     * ESC a - Select Justification
     */
    public static byte[] ESC_Align = {0x1B, 0x61, 0x00};

    /**
     * ESC E - Bold
     */
    public static final byte[] ESC_BOLD = {0x1B, 0x45, 0x01};

    /**
     * Index 2 of this array and the two below is overwritten in place by the matching
     * PrinterCommand method, clamped to 0..7.
     */
    public static final byte[] ESC_GS_H = {0x1B, 0x55, 0x00};

    public static final byte[] ESC_GS_O = {0x1B, 0x56, 0x00};

    public static final byte[] ESC_GS_O_H = {0x1B, 0x57, 0x00};


    /**
     * Line feed
     */
    public static final byte[] ESC_WRAP = {0xA};

    /**
     * Carriage return
     */
    public static final byte[] ESC_ENTER = {0x0D};

    /**
     * ESC d n - Print and feed n lines
     */
    public static final byte[] ESC_Paper = {0x1B, 0x64, 0x01};

    /**
     * FS &amp; - Chinese character mode, followed by ESC t 0
     */
    public static final byte[] ESC_Chinese = {0x1c, 0x26, 0x1b, 0x74, 0x00};
}
