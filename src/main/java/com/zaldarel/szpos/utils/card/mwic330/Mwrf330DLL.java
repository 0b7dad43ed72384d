/*
 * Declares card-reader functions that JNA binds by method name to the native library when it is
 * loaded; each returns an int result code and passes its byte arrays to native code as buffers.
 */
package com.zaldarel.szpos.utils.card.mwic330;

import com.sun.jna.Library;

/**
 * JNA mapping of the mwrf32 card-reader DLL functions that Mwrf330DLLImpl calls.
 */
public interface Mwrf330DLL extends Library {

    int rf_init(short port, int baud);

    int rf_get_status(int icdev, byte[] status);

    int rf_load_key(int icdev, short mode, short sector, byte[] key);

    int rf_beep(int icdev, short msec);

    int rf_card(int icdev, short mode, byte[] snr);

    int rf_authentication(int icdev, short mode, short sector);

    int rf_read(int icdev, short blkno, byte[] data);

    int rf_halt(int icdev);

    int rf_exit(int icdev);
}
