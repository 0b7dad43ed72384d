/*
 * Process-wide entry point for card searches. searchCard picks a search thread by slot, stores the
 * timeout and starts the thread. The thread later reads timeout, stopped and the three callbacks
 * from this object, so callbacks set before or during the search are the ones it reports to.
 * stopSearch only raises the flag, and the next searchCard waits for the flagged thread to end.
 */
package com.zalmevik.pos.cardreader;

public class CardReader {

    private static CardReader instance = null;
    private CardReader() {

    }

    public static synchronized CardReader getInstance() {
        if (instance == null) {
            instance = new CardReader();
        }
        return instance;
    }

    /**
     * Slot values accepted by searchCard. ALLSLOT polls every reader in one thread.
     */
    public static final int ALLSLOT = 4;

    public static final int ICCSLOT = 0;
    public static final int PSAMSLOT = 1;
    public static final int PICCSLOT = 2;
    public static final int MAGSLOT = 3;


    /**
     * ACARD, BCARD and MCARD are the contactless kinds passed to the RF callback. PICCARD, ICCARD
     * and MAGCARD record which reader found a card.
     */
    public static final int ACARD = 0;
    public static final int BCARD = 1;
    public static final int MCARD = 2;
    public static final int PICCARD = 3;
    public static final int PSAMCARD = 4;
    public static final int ICCARD = 5;
    public static final int MAGCARD = 6;

    public static int CARD_READER_SUCESS = 0x00;
    public static int CARD_READER_TIMEOUT = -0x01;
    public static int CARD_READER_PARAM = -0x02;
    public static int CARD_READER_IC_FAILED = -0x03;
    public static int CARD_READER_RF_FAILED = -0x04;

    int timeout = 5000;
    /**
     * Volatile so the search thread sees the write made by stopSearch on another thread.
     */
    volatile boolean stopped = false;
    Thread lastSearch = null;

    IcCardSearchCallback icCallback = null;
    byte[] cardTypeMap = {0x00, 0x03, 0x01, 0x02, 0x04, 0x05, 0x06};


    MagCardSearchCallback magCallback = null;

    public int searchCard(int slot, int timeout) {

        // A stopped search still running is let end first, so it does not poll beside this one.
        if (stopped && lastSearch != null && lastSearch != Thread.currentThread()) {
            try {
                lastSearch.join();
            } catch (InterruptedException e) {
                // The interrupt flag is restored, and the new search still starts.
                Thread.currentThread().interrupt();
            }
        }

        // Milliseconds here. A negative value becomes 5000, while 0 is kept and times out on the
        // first check after a millisecond passes.
        if (timeout < 0)
            timeout = 5000;

        this.timeout = timeout;

        Thread searchThread = null;

        if (slot == ICCSLOT) {
            searchThread = new IcCardSearchThread(this);
        } else if (slot == PICCSLOT) {
            searchThread = new CardSearchThread(this);
        } else if (slot == PSAMSLOT) {
            searchThread = new PsamCardSearchThread(this);
        } else if (slot == MAGSLOT) {
            searchThread = new MagCardSearchThread(this);
        } else if (slot == ALLSLOT) {
            searchThread = new AllCardSearchThread(this);
        } else {
            // An unknown slot leaves stopped and lastSearch untouched, though timeout has already
            // been overwritten.
            return CARD_READER_PARAM;
        }
        // The flag is cleared before start so the new thread does not exit on its first loop
        // check.
        stopped = false;
        lastSearch = searchThread;
        searchThread.start();
        return 0;
    }

    RfCardSearchCallback rfCallback = null;
    public int setIcCardSearchCallback(IcCardSearchCallback callback) {
        this.icCallback = callback;
        return 0;
    }

    public int setMagCardSearchCallback(MagCardSearchCallback callback) {
        this.magCallback = callback;
        return 0;
    }

    public int setRfCardSearchCallback(RfCardSearchCallback callback) {
        this.rfCallback = callback;
        return 0;
    }

    /**
     * No interrupt or join happens here. The thread ends when its loop next reads the flag and
     * then still reports through its callback.
     */
    public int stopSearch() {
        this.stopped = true;
        return 0;
    }
}
