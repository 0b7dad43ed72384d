/*
 * Stand-in for the Landi EPT API (com.landicorp.android.eptapi, vendor SDK not served on Maven
 * Central), with only the members CardReaderLIANDI, PrinterLIANDI and BytesValue call.
 */
package com.landicorp.android.eptapi.device;

import com.landicorp.android.eptapi.exception.RequestException;

/**
 * Stand-in reader: a test or run swipes a card with {@link #swipe(String, String, String)}, which
 * reports to the listener of the pending search.
 */
public class MagCardReader {
    private static final MagCardReader INSTANCE = new MagCardReader();
    private OnSearchListener listener;
    private int tracks = 7;

    public interface OnSearchListener {
        void onCardStriped(boolean[] hasTrack, String[] track);

        void onFail(int error);

        void onCrash();

        boolean checkValid(int[] trackValidity, String[] track);
    }

    public static MagCardReader getInstance() {
        return INSTANCE;
    }

    public void enableTrack(int trackMask) throws RequestException {
        tracks = trackMask;
    }

    public void setLRCCheckEnabled(boolean enabled) {
    }

    public synchronized void searchCard(OnSearchListener listener) throws RequestException {
        if (this.listener != null) throw new RequestException("search already running");
        this.listener = listener;
    }

    public synchronized void stopSearch() {
        listener = null;
    }

    /** Presents a card; returns false when no search was waiting. */
    public boolean swipe(String track1, String track2, String track3) {
        OnSearchListener l;
        synchronized (this) {
            l = listener;
            listener = null;
        }
        if (l == null) return false;
        String[] data = new String[3];
        boolean[] has = new boolean[3];
        String[] given = {track1, track2, track3};
        int[] valid = new int[3];
        for (int i = 0; i < 3; i++) {
            if ((tracks & (1 << i)) != 0 && given[i] != null) {
                data[i] = given[i];
                has[i] = true;
            }
        }
        if (l.checkValid(valid, data)) l.onCardStriped(has, data);
        else l.onFail(1);
        return true;
    }
}
