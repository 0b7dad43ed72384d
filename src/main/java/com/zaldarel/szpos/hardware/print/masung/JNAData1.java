/*
 * JNA binding for the native library MasungPrintdata1, loaded once into INSTANCE when the
 * interface initialises; each method calls the native function of the same name.
 */
package com.zaldarel.szpos.hardware.print.masung;

import com.sun.jna.Library;
import com.sun.jna.Native;

//打印数据本地库的c接口，转成Java的接口。
public interface JNAData1 extends Library {
    JNAData1 INSTANCE = Native.loadLibrary("MasungPrintdata1", JNAData1.class);

    public String Data1GetPrintDataA();

    public int Data1PrintDataMatrix(String printdata, int iModelSize);

    public int Data1PrintQrcode(String printdata, int ECCmode, int iModelSize, int printLR);

    public int Data1PrintDiskbmpfile(String printdata);

    public int Data1SetNvbmp(int index, String fileName);

    public int Data1Release();
}
