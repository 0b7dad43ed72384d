/*
 * Declares the Mwic_32 native functions that JNA binds to, which CardMwicDLLImpl calls to read a
 * card number.
 */
package com.zaldarel.szpos.utils.card.mwic;

import com.sun.jna.Library;

/**
 * 明华RD读卡器 dll
 */
public interface CardMwicDLL extends Library {
    int lib_ver(byte[] version);

    int ic_init(short port, long baud);

    int ic_exit(int icdev);

    int dv_beep(int icdev, int _Msec);

    int srd_ver(int icdev, int length, byte[] version);

    int srd_4442(int icdev, int ring, int add, byte[] buffer);
}
