/*
 * Polls IC detection without pause until a card is present, an unexpected status occurs, the
 * timeout passes or the search is stopped. It then reports once to icCallback. Only the no-card
 * status keeps the loop going.
 */
package com.zalmevik.pos.cardreader;

import com.zalmevik.pos.ic.IcCard;

final class IcCardSearchThread extends Thread {
    private CardReader reader = null;

    IcCardSearchThread(CardReader reader) {
        this.reader = reader;
    }

    private int lastStatus = -1;

    private int result = -100;
    /**
     * Set at construction, so the timeout is counted from searchCard.
     */
    private long startTime = System.currentTimeMillis();
    private long checkTime = 0;

    private IcCard icCard = new IcCard();

    public final void run() {

        while (!reader.stopped) {
            lastStatus = icCard.Icc_Detect((byte) 0x01, (byte)0x00);
            if (lastStatus == 0) {
                result = CardReader.CARD_READER_SUCESS;
                break;
            } else {
                // -10602: no card present yet, keep polling until the timeout
                if (lastStatus == IcCard.ICC_FAIL_REMOVE) {
                    checkTime = System.currentTimeMillis();
                    if (checkTime - startTime > reader.timeout) {
                        icCard.Icc_Close((byte) 0);
                        result = CardReader.CARD_READER_TIMEOUT;
                        break;
                    }
                } else {
                    // Any status other than success or ICC_FAIL_REMOVE ends the search at once as
                    // an IC failure.
                    icCard.Icc_Close((byte) 0);
                    result = CardReader.CARD_READER_IC_FAILED;
                    break;
                }
            }
        }
        // On stop, result stays -100 and is still passed to the callback.
        if (reader.stopped) {
            icCard.Icc_Close((byte) 0);
        }
        if (reader.icCallback != null)
            reader.icCallback.onSearchResult(result);
    }
}
