/*
 * Builds raw printer command byte arrays from the fixed sequences in UsbCmd. Each setter checks or
 * clamps its argument, writes it into the parameter byte at index 2 of the matching UsbCmd array
 * and returns that same array. POS_Set_PrtInit instead builds a new array through
 * byteArraysToBytes.
 */
package com.zaldarel.szpos.hardware.print.printer.usb;

public class PrinterCommand {
    /**
     * 打印机初始化
     */
    public byte[] POS_Set_PrtInit() {
        // Wrapping the one sequence in a 2-D array and flattening it gives a new array, while the
        // setters below return the UsbCmd array itself.
        byte[][] data = new byte[1][];
        data[0] = UsbCmd.ESC_Init;
        return byteArraysToBytes(data);
    }

    /**
     * 左右居中
     *
     * @param nAlign 0 左对齐 1居中 2右对齐
     * @return 超出范围时返回 null
     */
    public byte[] POS_S_Align(int nAlign) {
        byte[] szCmd = null;
        // Out-of-range values return null, so callers must check before sending: 3 gives null,
        // while 1 writes 1 into byte 2.
        if (nAlign < 0 || nAlign > 2) {
            // 取值非法，不生成指令
        } else {
            szCmd = UsbCmd.ESC_Align;
            szCmd[2] = (byte) nAlign;
        }
        return szCmd;
    }

    /**
     * 走纸行数设置
     *
     * @param nY 取值限制在 1~10
     */
    public byte[] POS_S_PrintLine(int nY) {
        byte[] szCmd;
        // Clamps to 1..10: 0 or -5 becomes 1, 15 becomes 10 and 4 stays 4, then the count goes
        // into byte 2.
        if (nY <= 0)
            nY = 1;
        if (nY >= 10)
            nY = 10;

        szCmd = UsbCmd.ESC_Paper;
        szCmd[2] = (byte) nY;

        return szCmd;
    }


    /**
     * @param nHeight 取值限制在 0~7
     */
    public byte[] POS_S_GS_H(int nHeight) {
        byte[] szCmd = null;

        // Clamps before the cast, so the byte written at index 2 always lies between 0 and 7; for
        // example, 9 becomes 7.
        if (nHeight <= 0)
            nHeight = 0;
        if (nHeight >= 7)
            nHeight = 7;

        szCmd = UsbCmd.ESC_GS_H;
        szCmd[2] = (byte) nHeight;
        return szCmd;
    }


    /**
     * @param nGap 取值限制在 0~7
     */
    public byte[] POS_S_GS_O(int nGap) {
        byte[] szCmd = null;

        if (nGap <= 0)
            nGap = 0;
        if (nGap >= 7)
            nGap = 7;

        szCmd = UsbCmd.ESC_GS_O;
        szCmd[2] = (byte) nGap;
        return szCmd;

    }

    /**
     * @param nAlign 取值限制在 0~7
     */
    public byte[] POS_S_GS_O_H(int nAlign) {
        byte[] szCmd = null;
        if (nAlign <= 0)
            nAlign = 0;
        if (nAlign >= 7)
            nAlign = 7;

        szCmd = UsbCmd.ESC_GS_O_H;
        szCmd[2] = (byte) nAlign;
        return szCmd;
    }

    /**
     * 字体加粗
     */
    public byte[] Set_Bold() {
        byte[] szCmd = null;
        szCmd = UsbCmd.ESC_BOLD;
        // Byte 2 is set to 1 on every call, so any earlier write to that byte of ESC_BOLD is
        // reset.
        szCmd[2] = 1;
        return szCmd;
    }

    /**
     * 回车指令
     */
    public byte[] POS_Set_Enter() {
        return UsbCmd.ESC_ENTER;
    }

    /**
     * Sums all the lengths first to size the output exactly, then copies each inner array in
     * order. An empty outer array gives a zero-length result, and a null inner element throws
     * NullPointerException.
     */
    byte[] byteArraysToBytes(byte[][] data) {
        int length = 0;
        for (int i = 0; i < data.length; i++)
            length += data[i].length;
        byte[] send = new byte[length];
        int k = 0;
        for (int i = 0; i < data.length; i++)
            for (int j = 0; j < data[i].length; j++)
                send[k++] = data[i][j];
        return send;
    }
}
