/*
 * Stand-in for the Landi EPT API (com.landicorp.android.eptapi, vendor SDK not served on Maven
 * Central), with only the members CardReaderLIANDI, PrinterLIANDI and BytesValue call.
 */
package com.landicorp.android.eptapi.device;

import com.landicorp.android.eptapi.card.MifareDriver;
import com.landicorp.android.eptapi.card.RFDriver;
import com.landicorp.android.eptapi.exception.RequestException;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in contactless reader: a test or run presents a Mifare card with
 * {@link #tapMifare(int, byte[], byte[], Map)}, which reports to the pending search; activate then
 * hands out a {@link MifareDriver} over the card's blocks.
 */
public class RFCardReader {
    private static final RFCardReader INSTANCE = new RFCardReader();
    private OnSearchListener listener;
    private Map<Integer, byte[]> blocks;
    private byte[] key;
    private byte[] uid;

    public interface OnSearchListener {
        void onCardPass(int cardType);

        void onFail(int error);

        void onCrash();
    }

    public abstract static class OnActiveListener {
        private byte[] lastResponse;

        public abstract void onCardActivate(RFDriver driver);

        public abstract void onActivateError(int error);

        public abstract void onUnsupport(String driverName);

        public abstract void onCrash();

        public byte[] getLastResponseData() {
            return lastResponse;
        }
    }

    public static RFCardReader getInstance() {
        return INSTANCE;
    }

    public void setParameter(int param, int value) {
    }

    public synchronized void searchCard(OnSearchListener listener) {
        this.listener = listener;
    }

    public synchronized void stopSearch() {
        listener = null;
    }

    public void activate(String driverName, OnActiveListener listener) throws RequestException {
        if (blocks == null) {
            listener.onActivateError(1);
            return;
        }
        listener.lastResponse = uid;
        listener.onCardActivate(new MifareDriver(blocks, key));
    }

    /** Presents a card of the given type; returns false when no search was waiting. */
    public boolean tapMifare(int cardType, byte[] uid, byte[] key, Map<Integer, byte[]> cardBlocks) {
        OnSearchListener l;
        synchronized (this) {
            l = listener;
            listener = null;
            this.uid = uid;
            this.key = key;
            this.blocks = new HashMap<>(cardBlocks);
        }
        if (l == null) return false;
        l.onCardPass(cardType);
        return true;
    }
}
