/*
 * Opens the magnetic reader and polls for a swipe without pause until a read succeeds, the timeout
 * passes or the search is stopped. It then closes the reader and passes the status, with a
 * MagCardResult of the valid tracks, to magCallback.
 */
package com.zalmevik.pos.cardreader;

import com.zalmevik.pos.magic.MagCard;
import com.zalmevik.pos.magic.TrackResult;

final class MagCardSearchThread extends Thread {

    private CardReader reader = null;

    private byte track1Data[] = null;
    private byte track2Data[] = null;
    private byte track3Data[] = null;

    MagCardSearchThread(CardReader reader) {
        this.reader = reader;
    }

    /**
     * Stays -100 when stopSearch ends the loop, and is still reported.
     */
    private int result = -100;
    private int lastStatus = -1;
    /**
     * Set at construction in searchCard, so the timeout counts from there.
     */
    private long startTime = System.currentTimeMillis();
    private long checkTime = 0;

    private MagCard magCard = new MagCard();

    public final void run() {
        magCard.Mag_Open();
        while (!reader.stopped) {
            // A swipe whose read fails is ignored, and polling continues until the timeout.
            if (magCard.Mag_Swiped() == 0) {
                TrackResult rst = new TrackResult();
                lastStatus = magCard.Mag_Read(rst);

                if (lastStatus == 0) {

                    if (rst.isTrackValid(1)) {
                        track1Data = rst.getTrackData(1);
                    }

                    if (rst.isTrackValid(2)) {
                        track2Data = rst.getTrackData(2);

                    }

                    if (rst.isTrackValid(3)) {
                        track3Data = rst.getTrackData(3);
                    }
                    result = CardReader.CARD_READER_SUCESS;
                    break;
                }
            }

            checkTime = System.currentTimeMillis();
            if (checkTime - startTime > reader.timeout) {
                result = CardReader.CARD_READER_TIMEOUT;
                break;
            }
        }
        // The reader is closed on every exit path, before the callback runs.
        magCard.Mag_Close();
        if (reader.magCallback != null) {

            MagCardResult rst = new MagCardResult();
            rst.setTrack1(track1Data);
            rst.setTrack2(track2Data);
            rst.setTrack3(track3Data);
            reader.magCallback.onSearchResult(result, rst);
        }
    }
}
