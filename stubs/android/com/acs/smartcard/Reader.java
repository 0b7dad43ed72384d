/*
 * Stand-in for the ACS smart card reader library (com.acs.smartcard.Reader, vendor jar not served on
 * Maven Central), with only the members CardReaderACR122U calls. It stands in for an ACR122U: a
 * test or run puts a Mifare card on it with present(...), and control() answers the reader's
 * pseudo-APDUs (get UID, load key, authenticate, read binary) from that card.
 */
package com.acs.smartcard;

import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class Reader {
    public static final int CARD_UNKNOWN = 0;
    public static final int CARD_ABSENT = 1;
    public static final int CARD_PRESENT = 2;
    public static final int CARD_SWALLOWED = 3;
    public static final int CARD_POWERED = 4;
    public static final int CARD_NEGOTIABLE = 5;
    public static final int CARD_SPECIFIC = 6;
    public static final int IOCTL_CCID_ESCAPE = 0x313520;

    /** USB vendor id of ACS readers. */
    private static final int VENDOR_ACS = 0x072F;

    public interface OnStateChangeListener {
        void onStateChange(int slotNum, int prevState, int currState);
    }

    private final UsbManager manager;
    private OnStateChangeListener listener;
    private UsbDevice device;
    private int state = CARD_ABSENT;
    private byte[] uid;
    private byte[] cardKey;
    private Map<Integer, byte[]> blocks = new HashMap<>();
    private byte[] loadedKey;
    private int authSector = -1;

    public Reader(UsbManager manager) {
        this.manager = manager;
    }

    public void setOnStateChangeListener(OnStateChangeListener listener) {
        this.listener = listener;
    }

    public boolean isSupported(UsbDevice device) {
        return device != null && device.getVendorId() == VENDOR_ACS;
    }

    public void open(UsbDevice device) {
        if (!isSupported(device)) throw new IllegalArgumentException("The device is not supported.");
        this.device = device;
    }

    public void close() {
        device = null;
    }

    public UsbDevice getDevice() {
        return device;
    }

    /** Puts a Mifare card (uid, key A, 16-byte blocks) on the open reader. */
    public void present(byte[] uid, byte[] key, Map<Integer, byte[]> cardBlocks) {
        this.uid = uid;
        this.cardKey = key;
        this.blocks = new HashMap<>(cardBlocks);
        this.authSector = -1;
        changeState(CARD_PRESENT);
    }

    /** Takes the card away. */
    public void remove() {
        uid = null;
        changeState(CARD_ABSENT);
    }

    private void changeState(int newState) {
        int prev = state;
        state = newState;
        if (device != null && listener != null) listener.onStateChange(0, prev, newState);
    }

    /** Answers an escape command; the response ends with the status word 90 00 or 63 00. */
    public int control(int slotNum, int controlCode, byte[] in, int inLen, byte[] out, int outLen) {
        if (device == null) throw new IllegalStateException("The reader is not opened.");
        byte[] resp = answer(Arrays.copyOf(in, inLen));
        int n = Math.min(resp.length, outLen);
        System.arraycopy(resp, 0, out, 0, n);
        return n;
    }

    private byte[] answer(byte[] c) {
        byte[] fail = {(byte) 0x63, 0x00};
        if (uid == null || c.length < 5 || c[0] != (byte) 0xFF) return fail;
        switch (c[1]) {
            case (byte) 0xCA:
                return ok(uid);
            case (byte) 0x82:
                loadedKey = Arrays.copyOfRange(c, 5, 5 + (c[4] & 0xFF));
                return ok(new byte[0]);
            case (byte) 0x86:
                int block = c.length > 7 ? c[7] & 0xFF : -1;
                authSector = Arrays.equals(loadedKey, cardKey) ? block / 4 : -1;
                return authSector < 0 ? fail : ok(new byte[0]);
            case (byte) 0xB0:
                int b = c[3] & 0xFF;
                byte[] data = blocks.get(b);
                if (data == null || b / 4 != authSector) return fail;
                return ok(Arrays.copyOf(data, c[4] & 0xFF));
            default:
                return fail;
        }
    }

    private static byte[] ok(byte[] data) {
        byte[] r = Arrays.copyOf(data, data.length + 2);
        r[data.length] = (byte) 0x90;
        r[data.length + 1] = 0x00;
        return r;
    }
}
