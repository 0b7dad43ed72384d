/*
 * Polls the contactless card interface on a background thread until a card is detected, the
 * reader's stopped flag is set, or reader.timeout milliseconds pass. It then reports the outcome
 * once through reader.rfCallback, if one is set. Any open session is closed before opening, so
 * each search starts fresh. A failed open reports CARD_READER_RF_FAILED with type 0 and ends the
 * thread at once.
 */
package com.zalmevik.pos.cardreader;

import com.zalmevik.pos.picc.PiccCard;

final class CardSearchThread extends Thread {

    private CardReader reader;
    private int detectCode = -1;
    /**
     * Stays at -100 when the loop ends because reader.stopped was set, so the callback then
     * receives -100.
     */
    private int result = -100;
    private byte[] recvBuf1 = new byte[128];
    private byte[] recvBuf2 = new byte[128];
    private byte[] recvBuf3 = new byte[128];
    private byte[] cardType = new byte[8];
    /**
     * Set when the thread object is created, not when run starts, so any delay before start counts
     * toward the timeout.
     */
    private long startTime = System.currentTimeMillis();
    private long endTime = 0;

    CardSearchThread(CardReader reader) {
        this.reader = reader;
    }

    @Override
    public final void run() {

        PiccCard card = new PiccCard();

        card.piccClose();
        detectCode = card.piccOpen();
        if (detectCode != 0) {
            result = CardReader.CARD_READER_RF_FAILED;
            if (reader.rfCallback != null) {
                reader.rfCallback.onSearchResult(result, 0);
            }
            return;
        }

        while (reader.stopped == false) {
            detectCode = card.piccDetect((byte) 0x0,cardType, recvBuf1, recvBuf2, recvBuf3);
            // retry detection in another mode when the first attempt reports -10706
            if(detectCode != 0){
                if (detectCode == PiccCard.PICC_FAIL_FOUNDCARD) {
                    detectCode = card.piccDetect((byte) 0x6D,cardType, recvBuf1, recvBuf2, recvBuf3);
                }
            }
            // On success the interface is left open for the caller; only the timeout and stopped
            // paths close it here.
            if (detectCode == 0) {
                result = CardReader.CARD_READER_SUCESS;
                break;
            } else {
                endTime = System.currentTimeMillis();

                if (endTime - startTime > reader.timeout) {
                    card.piccClose();
                    result = CardReader.CARD_READER_TIMEOUT;
                    break;
                }
            }
        }

        if (reader.stopped == true) {
            card.piccClose();
        }

        if (reader.rfCallback != null) {
            // map the detected card type byte to the callback's type code
            int type = 0;
            switch (cardType[0]) {
                case 0x01:
                    break;
                case 0x02:
                    type = 1;
                    break;
                case 0x20:
                case 0x40:
                    type = 2;
                    break;
                default:
                    break;
            }
            reader.rfCallback.onSearchResult(result, type);
        }
    }
}
