/*
 * Runs one combined card search for TripleCarder on its own thread. It opens the magnetic reader
 * and reopens the contactless reader when enabled, then checks for a swipe, an IC card in ICCSLOT
 * and a contactless card, in that order, on each pass, with a 3 ms pause between passes. It reads
 * the enable flags, stopped, timeout and listener from the TripleCarder passed in, so they must be
 * set before start. A hit, a read failure or the timeout calls exactly one listener method and
 * returns. A stop or interrupt closes the readers without any callback.
 */
package com.zalmevik.pos.cardchecker;

import android.os.Bundle;
import android.util.Log;

import com.zalmevik.pos.ic.IcCard;
import com.zalmevik.pos.magic.MagCard;
import com.zalmevik.pos.magic.TrackResult;
import com.zalmevik.pos.picc.PiccCard;

// Polls the enabled readers (magnetic, IC, RF) until a card is found, an error occurs or the timeout elapses.
final class CardCheckThread extends Thread {

    private TripleCarder carder = null;
    private String TAG = this.getClass().getSimpleName();

    CardCheckThread(TripleCarder carder) {
        this.carder = carder;
    }

    /**
     * Most recent driver status. It is only compared against 0 and never passed to the listener.
     */
    private int lastStatus = 0;
    /**
     * Output buffers for piccDetect, reused on every pass of the loop.
     */
    private byte[] piccBuffer1 = new byte[128];
    private byte[] piccBuffer2 = new byte[128];
    private byte[] piccBuffer3 = new byte[128];
    private byte[] piccCardType = new byte[8];

    private IcCard icCard = new IcCard();
    private PiccCard piccCard = new PiccCard();
    private MagCard magCard = new MagCard();

    public final void run() {

        long starttime = System.currentTimeMillis();

        if (carder.supportMag)
            magCard.Mag_Open();

        if (carder.supportRf) {
            piccCard.piccClose();
            lastStatus = piccCard.piccOpen();
        }

        // stopped is set by TripleCarder.stopCheck, which also interrupts this thread, so either
        // signal ends the loop.
        while (!carder.stopped && !this.isInterrupted()) {
            try {
                // The swipe is tested first, so a swipe wins over an IC or contactless card
                // present in the same pass.
                if (carder.supportMag && magCard.Mag_Swiped() == 0) {
                    TrackResult trackResult = new TrackResult();
                    lastStatus = magCard.Mag_Read(trackResult);
                    if (lastStatus == 0) {
                        // Empty arrays stand in for invalid tracks, so each track becomes an empty
                        // string rather than null.
                        byte track1[] = new byte[0];
                        byte track2[] = new byte[0];
                        byte track3[] = new byte[0];

                        if (trackResult.isTrackValid(1))
                            track1 = trackResult.getTrackData(1);

                        if (trackResult.isTrackValid(2))
                            track2 = trackResult.getTrackData(2);

                        if (trackResult.isTrackValid(3))
                            track3 = trackResult.getTrackData(3);
                        Bundle bundle = new Bundle();
                        String szTrack1 = new String(track1);
                        String szTrack2 = new String(track2);
                        String szTrack3 = new String(track3);

                        String pan = "";
                        String svc = "";
                        String exp = "";

                        // PAN: track 2 up to the separator
                        int pos = szTrack2.indexOf('=');
                        // With no '=' the whole track 2 becomes the PAN, which is empty when track
                        // 2 was not valid.
                        if (pos == -1)
                            pan = szTrack2;
                        else
                            pan = szTrack2.substring(0, pos);
                        pos = -1;
                        // service code: three digits after the expiry date
                        if (!szTrack2.isEmpty()) {
                            pos = szTrack2.indexOf('=');
                            // Example: for track 2 "123456=2512101", pos is 6, so the service code
                            // is substring(11, 14) = "101" and needs a length of at least pos + 8
                            // = 14. The expiry below is substring(7, 11) = "2512".
                            if (pos != -1 && pos + 8 <= szTrack2.length()) {
                                svc = szTrack2.substring(pos + 5, pos + 8);
                            }
                        }

                        pos = -1;
                        // expiry date: four digits after the separator
                        if (!szTrack2.isEmpty()) {
                            pos = szTrack2.indexOf('=');
                            if (pos != -1 && pos + 5 <= szTrack2.length()) {
                                exp = szTrack2.substring(pos + 1, pos + 5);
                            }
                        }

                        Log.d(TAG, "MAG Read OK");
                        Log.d(TAG, "TRACK1 length:= " + szTrack1.length());
                        Log.d(TAG, "TRACK2 length:= " + szTrack2.length());
                        Log.d(TAG, "TRACK3 length:= " + szTrack3.length());

                        bundle.putString("TRACK1", szTrack1);
                        bundle.putString("TRACK2", szTrack2);
                        bundle.putString("TRACK3", szTrack3);
                        bundle.putString("PAN", pan);
                        bundle.putString("SERVICE_CODE", svc);
                        bundle.putString("EXPIRED_DATE", exp);
                        // All readers are closed before the listener runs, and the thread then
                        // returns.
                        magCard.Mag_Close();
                        piccCard.piccClose();
                        icCard.Icc_Close(TripleCarder.ICCSLOT);
                        carder.listener.onCardSwiped(bundle);
                        return;
                    } else {
                        magCard.Mag_Close();
                        piccCard.piccClose();
                        icCard.Icc_Close(TripleCarder.ICCSLOT);
                        carder.listener.onError(TripleCarder.CARD_READER_MAG_FAILED);
                        return;
                    }
                } else if (carder.supportIc && (lastStatus = icCard.Icc_Detect(TripleCarder.ICCSLOT, (byte) 0)) == 0) {
                    byte[] atr = new byte[256];
                    lastStatus = icCard.Icc_Init(TripleCarder.ICCSLOT, (byte) 0, atr);
                    // After a successful reset the IC slot is not closed, unlike the failure path.
                    // Only the magnetic and contactless readers are shut.
                    if (lastStatus == 0) {
                        magCard.Mag_Close();
                        piccCard.piccClose();
                        Log.d(TAG, "IC Reset OK");
                        carder.listener.onCardPowerUp();
                        return;
                    } else {
                        magCard.Mag_Close();
                        piccCard.piccClose();
                        icCard.Icc_Close(TripleCarder.ICCSLOT);
                        carder.listener.onError(TripleCarder.CARD_READER_IC_FAILED);
                        return;
                    }
                } else if (carder.supportRf && (lastStatus = piccCard.piccDetect((byte) 0, piccCardType, piccBuffer1, piccBuffer2, piccBuffer3)) == 0) {

                    magCard.Mag_Close();
                    icCard.Icc_Close(TripleCarder.ICCSLOT);
                    Log.d(TAG, "RF Active OK");
                    carder.listener.onCardActivate();
                    return;
                }

                // Elapsed time is measured from the start of run. With the default 5000 ms, the
                // timeout is reported on the first pass after 5 s with no hit.
                if (System.currentTimeMillis() - starttime > carder.timeout) {
                    magCard.Mag_Close();
                    piccCard.piccClose();
                    icCard.Icc_Close(TripleCarder.ICCSLOT);
                    carder.listener.onTimeout();
                    return;
                }

                sleep(3);

            } catch (InterruptedException e) {
                // Catching InterruptedException clears the flag. Setting it again makes
                // isInterrupted() true, so the loop ends.
                this.interrupt();
            }
        }
        // This is the stop path: readers are closed and no listener method is called.
        magCard.Mag_Close();
        piccCard.piccClose();
        icCard.Icc_Close(TripleCarder.ICCSLOT);
    }
}
