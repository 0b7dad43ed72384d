/*
 * Runs one all-reader search for CardReader.ALLSLOT. It opens the magnetic reader and reopens the
 * contactless one. Each pass then tries IC detection, contactless detection and a swipe, with no
 * pause, until a card is found, the search is stopped or the timeout passes. The outcome is held
 * in result and type. After the loop, only the callback matching the card type is told. On timeout
 * or stop, every registered callback receives the same result.
 */
package com.zalmevik.pos.cardreader;

import com.zalmevik.pos.ic.IcCard;
import com.zalmevik.pos.magic.MagCard;
import com.zalmevik.pos.magic.TrackResult;
import com.zalmevik.pos.picc.PiccCard;

final class AllCardSearchThread extends Thread {

    private CardReader reader = null;

    private int lastStatus = -1;

    /**
     * Stays -100 when stopSearch ends the loop before any hit. That value then reaches every
     * callback.
     */
    private int result = -100;
    private int type = -1;
    /**
     * Set when the object is built in searchCard, so the timeout counts from thread creation
     * rather than from run.
     */
    private long startTime = System.currentTimeMillis();
    private long checkTime = 0;
    private byte track1Data[] = null;
    private byte track2Data[] = null;
    private byte track3Data[] = null;


    private byte[] piccBuffer1 = new byte[128];
    private byte[] piccBuffer2 = new byte[128];
    private byte[] piccBuffer3 = new byte[128];
    private byte[] piccCardType = new byte[8];

    AllCardSearchThread(CardReader reader) {
        this.reader = reader;
    }

    private IcCard icCard = new IcCard();
    private PiccCard piccCard = new PiccCard();
    private MagCard magCard = new MagCard();

    public final void run() {

        magCard.Mag_Open();
        piccCard.piccClose();
        lastStatus = piccCard.piccOpen();
        while (!reader.stopped) {


            lastStatus = icCard.Icc_Detect((byte) 0x01,  (byte) 0x00);

            if (lastStatus == 0) {
                type = CardReader.ICCARD;
                result = CardReader.CARD_READER_SUCESS;
                break;
            }

            lastStatus = piccCard.piccDetect((byte) 0x00, piccCardType, piccBuffer1, piccBuffer2, piccBuffer3);
            // retry the detection in another mode on this status
            if (lastStatus == PiccCard.PICC_FAIL_FOUNDCARD) {
                lastStatus = piccCard.piccDetect((byte)0x6D,piccCardType,piccBuffer1,piccBuffer2,piccBuffer3);
            }

            // This check covers the retried status when the first attempt returned
            // PICC_FAIL_FOUNDCARD.
            if (lastStatus == 0) {
                type = CardReader.PICCARD;
                result = CardReader.CARD_READER_SUCESS;
                break;
            }

            // A swipe whose read fails is not reported. The loop keeps polling until the timeout.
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
                    type = CardReader.MAGCARD;
                    magCard.Mag_Close();
                    break;
                }
            }

            checkTime = System.currentTimeMillis();
            // There is no sleep, so the three readers are polled back to back until the timeout.
            if (checkTime - startTime > reader.timeout) {

                magCard.Mag_Close();
                piccCard.piccClose();
                icCard.Icc_Close((byte) 0);
                result = CardReader.CARD_READER_TIMEOUT;
                break;
            }
        }

        if (type == CardReader.ICCARD) {
            if (reader.icCallback != null)
                reader.icCallback.onSearchResult(result);
        } else if (type == CardReader.PICCARD) {
            if (reader.rfCallback != null) {
                int t = CardReader.MCARD;
                // The first card-type byte selects the kind: 0x01 gives ACARD, 0x02 gives BCARD,
                // 0x20 or 0x40 gives MCARD, and anything else gives ACARD.
                switch (piccCardType[0]) {
                    case 0x01:
                        t = CardReader.ACARD;
                        break;
                    case 0x02:
                        t = CardReader.BCARD;
                        break;
                    case 0x20:
                    case 0x40:
                        t = CardReader.MCARD;
                        break;
                    default:
                        t = CardReader.ACARD;
                        break;
                }
                reader.rfCallback.onSearchResult(result, t);
            }

        } else if (type == CardReader.MAGCARD) {
            if (reader.magCallback != null) {

                MagCardResult rst = new MagCardResult();
                rst.setTrack1(track1Data);
                rst.setTrack2(track2Data);
                rst.setTrack3(track3Data);
                reader.magCallback.onSearchResult(result, rst);
            }
        } else {

            // Timeout or stop: the contactless callback gets ACARD. The magnetic callback gets a
            // result whose tracks are all null, since tracks are only set on a successful read
            // that ends the loop.
            if (reader.icCallback != null)
                reader.icCallback.onSearchResult(result);

            if (reader.rfCallback != null)
                reader.rfCallback.onSearchResult(result, CardReader.ACARD);

            if (reader.magCallback != null) {

                MagCardResult rst = new MagCardResult();
                rst.setTrack1(track1Data);
                rst.setTrack2(track2Data);
                rst.setTrack3(track3Data);
                reader.magCallback.onSearchResult(result, rst);
            }
        }
    }
}
