/*
 * Stand-in device for the Sunmi pay card reader. A test or run presents a card with swipe(...) or
 * tapMifare(...); the pending checkCard callback then gets it, as the real reader would report it.
 */
package com.sunmi.pay.hardware.aidlv2.readcard;

import android.os.Bundle;
import android.os.RemoteException;

import com.sunmi.pay.hardware.aidlv2.system.BasicOptV2;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class SunmiCardReaderStandIn implements ReadCardOptV2, BasicOptV2 {
    public static final SunmiCardReaderStandIn DEVICE = new SunmiCardReaderStandIn();

    private CheckCardCallbackV2 pending;
    private final Map<Integer, byte[]> blocks = new HashMap<>();
    private byte[] key;
    private int authSector = -1;

    @Override
    public synchronized void checkCard(int cardType, CheckCardCallbackV2 callback, int timeout) {
        pending = callback;
    }

    @Override
    public synchronized void cancelCheckCard() {
        pending = null;
    }

    @Override
    public synchronized int mifareAuth(int keyType, int block, byte[] key) {
        if (this.key == null || !Arrays.equals(this.key, key)) {
            authSector = -1;
            return -1;
        }
        authSector = block / 4;
        return 0;
    }

    @Override
    public synchronized int mifareReadBlock(int block, byte[] data) {
        byte[] b = blocks.get(block);
        if (b == null || block / 4 != authSector) return -1;
        System.arraycopy(b, 0, data, 0, b.length);
        return b.length;
    }

    @Override
    public String getSysParam(String key) {
        return "StandIn-" + key;
    }

    /** Presents a magnetic card; returns false when no search was waiting. */
    public boolean swipe(String track1, String track2, String track3) throws RemoteException {
        CheckCardCallbackV2 cb = take();
        if (cb == null) return false;
        Bundle info = new Bundle();
        info.putString("TRACK1", track1);
        info.putString("TRACK2", track2);
        info.putString("TRACK3", track3);
        cb.findMagCard(info);
        return true;
    }

    /** Presents a Mifare card with the given 16-byte blocks, opened by the 6-byte key. */
    public boolean tapMifare(String uuid, byte[] key, Map<Integer, byte[]> cardBlocks) throws RemoteException {
        synchronized (this) {
            this.key = key;
            blocks.clear();
            blocks.putAll(cardBlocks);
        }
        CheckCardCallbackV2 cb = take();
        if (cb == null) return false;
        Bundle info = new Bundle();
        info.putString("uuid", uuid);
        info.putInt("cardType", 8);
        cb.findRFCardEx(info);
        return true;
    }

    private synchronized CheckCardCallbackV2 take() {
        CheckCardCallbackV2 cb = pending;
        pending = null;
        return cb;
    }
}
