/*
 * Keeps one process-wide set of search settings and starts a new CardCheckThread for each
 * checkCard call. The thread reads the package-private fields of this object directly. stopCheck
 * sets the stop flag and interrupts the newest thread.
 */
package com.zalmevik.pos.cardchecker;

import android.os.Bundle;
import android.util.Log;

public class TripleCarder {
    private static TripleCarder instance = null;

    public static synchronized TripleCarder getInstance() {
        if (instance == null) {
            instance = new TripleCarder();
        }
        return instance;
    }

    private CardCheckThread checkThread = null;
    private TripleCarder() {
    }

    public static String TAG = "TripleCarder";

    /**
     * Slot numbers. Of these, only ICCSLOT is used by CardCheckThread.
     */
    public static final byte ICCSLOT = 0x00;
    public static final byte PSAMSLOT = 0x01;
    public static final byte PICCSLOT = 0x02;
    public static final byte MAGSLOT = 0x03;

    boolean stopped = false;
    boolean supportIc = true;
    boolean supportRf = true;
    boolean supportMag = true;
    int timeout = 5 * 1000;

    /**
     * Codes passed to onError by the search thread.
     */
    public static int CARD_READER_SUCESS = 0x00;
    public static int CARD_READER_TIMEOUT = -0x01;
    public static int CARD_READER_PARAM = -0x02;
    public static int CARD_READER_IC_FAILED = -0x03;
    public static int CARD_READER_RF_FAILED = -0x04;
    public static int CARD_READER_MAG_FAILED = -0x05;

    TripleCarderListener listener = null;

    public void checkCard(Bundle params, TripleCarderListener listener) {
        Log.d(TAG, "checkCard:" + params);
        // A missing key reads as false, which disables that reader.
        supportIc = params.getBoolean("supportICCard");
        supportRf = params.getBoolean("supportRFCard");
        supportMag = params.getBoolean("supportMagCard");
        // The timeout is given in seconds, and 5 is used when the key is absent. For example, 30
        // becomes 30000 ms, while 0 or a negative value falls back to 5000 ms.
        int timeout = params.getInt("timeout", 5);
        this.listener = listener;
        if (timeout > 0)
            this.timeout = timeout * 1000;
        else
            this.timeout = 5 * 1000;

        stopped = false;
        // Each call starts a new thread and keeps only the newest one in checkThread.
        checkThread = new CardCheckThread(this);

        checkThread.start();
    }

    public void stopCheck() {
        stopped = true;
        // The thread sees the interrupt even while it is in sleep(3).
        if (checkThread != null)
            checkThread.interrupt();
    }
}
