package com.zalmevik.pos.cardreader;

import com.zalmevik.pos.ic.IcCard;

/**
 * Polls the PSAM slot like IcCardSearchThread polls the user card slot; the result goes to the IC
 * callback.
 */
final class PsamCardSearchThread extends Thread {
    /**
     * Slot byte of the first PSAM card (the user card is slot 0x01 in IcCardSearchThread).
     */
    private static final byte PSAM_SLOT = 0x02;

    private CardReader reader = null;

    PsamCardSearchThread(CardReader reader) {
        this.reader = reader;
    }

    private int result = -100;
    private long startTime = System.currentTimeMillis();

    private IcCard icCard = new IcCard();

    public final void run() {
        while (!reader.stopped) {
            int status = icCard.Icc_Detect(PSAM_SLOT, (byte) 0x00);
            if (status == 0) {
                result = CardReader.CARD_READER_SUCESS;
                break;
            } else if (status == IcCard.ICC_FAIL_REMOVE) {
                if (System.currentTimeMillis() - startTime > reader.timeout) {
                    icCard.Icc_Close(PSAM_SLOT);
                    result = CardReader.CARD_READER_TIMEOUT;
                    break;
                }
            } else {
                icCard.Icc_Close(PSAM_SLOT);
                result = CardReader.CARD_READER_IC_FAILED;
                break;
            }
        }
        if (reader.stopped) {
            icCard.Icc_Close(PSAM_SLOT);
        }
        if (reader.icCallback != null)
            reader.icCallback.onSearchResult(result);
    }
}
