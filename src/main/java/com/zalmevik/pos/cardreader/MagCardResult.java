/*
 * Holds the raw track bytes of a swipe and derives fields by their offset from the first '='.
 * getTrack2(int) and getTrack3(int) return a copy in which every '=' becomes 'D' and 16 hex digits
 * near the end are enciphered with the PED key at the given index. The status of that step is kept
 * for getError.
 */
package com.zalmevik.pos.cardreader;

import com.zalmevik.pos.ped.Ped;

public class MagCardResult {

    public MagCardResult() {
    }

    public static final int MAG_CARD_FAIL = -1000;
    public static final int MAG_CARD_MISS = -1001;
    public static final int MAG_CARD_NO_DATA = -1002;
    public static final int MAG_OK = 0x00;


    /**
     * Maps an ASCII character to a nibble. '0'-'9' give 0-9, and 'A'-'F' or 'a'-'f' give 10-15.
     * Characters 0x3A-0x3F give ch - 0x30, so '=' (0x3D) gives 13, the same as 'D'. Anything else
     * gives 15.
     */
    private static byte hexValue(byte ch) {
        byte h = 0x00;
        if (ch >= 48 && ch <= 57) {
            h = (byte) (ch - 48);
        } else if (ch >= 65 && ch <= 70) {
            h = (byte) ((ch - 65) + 0x0a);
        } else if (ch >= 97 && ch <= 102) {
            h = (byte) ((ch - 97) + 0x0a);
        } else if (ch > 0x39 && ch <= 0x3f) {
            h = (byte) (ch - 0x30);
        } else
            h = 0x0f;
        return h;
    }

    // Encrypts the 16 hex digits near the end of the track in place with the PED key at the given index.
    private int encryptTrack(byte track[], byte index) {

        byte mag[] = new byte[16];

        // A track shorter than 17 bytes has no full 16-digit window.
        if (track.length < 17)
            return MagCardResult.MAG_CARD_MISS;

        // The window ends one or two bytes before the end. For a length of 37 (odd) it starts at
        // 20, leaving the last byte. For 38 (even) it starts at 20, leaving the last two.
        int off = track.length % 2;
        if (off == 0)
            System.arraycopy(track, track.length - 18, mag, 0, 16);
        else
            System.arraycopy(track, track.length - 17, mag, 0, 16);

        byte raw[] = new byte[8];

        for (int i = 0; i < 8; i++) {

            // Packs two hex characters per byte, with the first as the high nibble: "1F" becomes
            // 0x1F.
            raw[i] = (byte) (hexValue(mag[2 * i]) << 4 | hexValue(mag[(2 * i) + 1]));
        }

        byte out[] = new byte[8];
        Ped ped = new Ped();
        int ret = ped.Ped_desEncByKey((byte) 2, index, (byte) 0,
                (byte) 2, raw,
                out);

        // A non-zero PED status is returned unchanged, and the track is left untouched.
        if (ret != 0) {

            return ret;
        }

        byte en[] = new byte[16];

        // Each output byte becomes two uppercase hex characters, high nibble first: 0x3F becomes
        // "3F".
        for (int i = 0; i < 8; i++) {

            byte val = out[i];
            // The byte is sign-extended before the shift, so masking with 0x0F is needed. For
            // 0xF0, >> 4 gives -1, and the mask turns that into 15.
            byte val_h = (byte) ((val & 0xF0) >> 4 & 0x0F);
            if (val_h <= 9) {
                en[2 * i] = (byte) (48 + val_h);
            } else {
                en[2 * i] = (byte) (65 +
                        (val_h - 10));
            }

            byte val_l = (byte) (val & 0x0F);
            if (val_l <= 9) {
                en[2 * i + 1] = (byte) (48 + val_l);
            } else {
                en[2 * i + 1] = (byte) (65 +
                        (val_l - 10));
            }
        }
        // The enciphered digits go back into the same window they were read from.
        if (off == 0)
            System.arraycopy(en, 0, track, track.length - 18, 16);
        else
            System.arraycopy(en, 0, track, track.length - 17, 16);

        return MAG_OK;
    }

    private byte[] track1 = null;
    private byte[] track2 = null;
    private byte[] track3 = null;

    /**
     * Returns the single character at offset 40 after the first '=' in track 3. It returns null if
     * track 3 is missing or shorter than index + 41.
     */
    public String getCardSN() {

        if (this.track3 == null)
            return null;
        String src = new String(this.track3);
        int index = src.indexOf('=');
        if (index == -1 || index + 41 > src.length()) {
            return null;
        }
        String ret = src.substring(index + 40, index + 41);

        return ret;
    }


    private int result = MAG_OK;

    /**
     * Holds MAG_OK until getTrack2(int) or getTrack3(int) runs, then that call's status.
     */
    public int getError() {
        return result;
    }

    /**
     * Track 2 is tried first. When it is missing, has no '=' or is too short, track 3 is used,
     * taking offsets 36-39 after its '='.
     */
    public String getExpiredDate() {

        if (this.track2 != null) {

            String src = new String(this.track2);
            int index = src.indexOf('=');
            if (index != -1 && index + 5 <= src.length()) {

                String exp = src.substring(index + 1, index + 5);
                return exp;
            }
        }

        if (this.track3 == null) {
            return null;
        }
        String src = new String(this.track3);
        int index = src.indexOf('=');
        if (index == -1 || index + 40 > src.length()) {
            return null;
        }
        String ret = src.substring(index + 36, index + 40);

        return ret;
    }

    /**
     * A '=' at position 0 of track 2 yields an empty PAN. The track 3 fallback starts at position
     * 2 and requires the '=' at index 2 or later.
     */
    public String getPAN() {

        if (this.track2 != null) {

            String src = new String(this.track2);
            int index = src.indexOf('=');
            if (index != -1) {

                String pan = src.substring(0, index);
                return pan;
            }
        }

        if (this.track3 != null) {
            String src = new String(this.track3);
            int index = src.indexOf('=');
            if (index >= 2) {

                String pan = src.substring(2, index);
                return pan;
            }
        }

        return null;
    }


    public String getSvr() {

        if (this.track2 == null) {
            return null;
        }
        String src = new String(this.track2);
        int index = src.indexOf('=');
        // Example: "123456=2512101" has index 6, so the result is substring(11, 14) = "101".
        if (index == -1 || index + 8 > src.length()) {
            return null;
        }
        String ret = src.substring(index + 5, index + 8);

        return ret;
    }

    /**
     * Returns the stored array itself, not a copy.
     */
    public byte[] getTrack1() {

        return track1;
    }

    public byte[] getTrack2() {

        return track2;
    }

    /**
     * Works on a copy, so the stored track 2 keeps its '=' characters. The index is cast to a
     * byte, so only its low 8 bits are used.
     */
    public byte[] getTrack2(int index) {

        if (this.track2 == null) {
            this.result = MagCardResult.MAG_CARD_NO_DATA;
            return null;
        }

        byte[] track = new byte[this.track2.length];
        System.arraycopy(this.track2, 0, track, 0, this.track2.length);
        for (int i = 0; i < this.track2.length; i++) {

            if (track[i] == '=') {
                track[i] = 'D';
            }
        }

        result = encryptTrack(track, (byte) index);
        if (result == MagCardResult.MAG_OK)
            return track;
        // A track that is too short gives eight bytes of 0xFF rather than null. A PED error gives
        // null, with its status available from getError.
        if (result == MagCardResult.MAG_CARD_MISS)
            return new byte[]{-1, -1, -1, -1, -1, -1, -1, -1};

        return null;
    }

    public byte[] getTrack3() {
        return track3;
    }


    /**
     * Same steps as getTrack2(int), applied to track 3.
     */
    public byte[] getTrack3(int index) {
        if (this.track3 == null) {
            this.result = MagCardResult.MAG_CARD_NO_DATA;
            return null;
        }

        byte[] track = new byte[this.track3.length];
        System.arraycopy(this.track3, 0, track, 0, this.track3.length);
        for (int i = 0; i < this.track3.length; i++) {

            if (track[i] == '=') {
                track[i] = 'D';
            }
        }

        result = encryptTrack(track, (byte) index);
        if (result == MagCardResult.MAG_OK)
            return track;
        if (result == MagCardResult.MAG_CARD_MISS)
            return new byte[]{-1, -1, -1, -1, -1, -1, -1, -1};

        return null;
    }

    /**
     * Stores the given array reference. The setters always return 0.
     */
    public int setTrack1(byte[] track1) {
        this.track1 = track1;
        return 0;
    }

    public int setTrack2(byte[] track2) {
        this.track2 = track2;
        return 0;
    }

    public int setTrack3(byte[] track3) {
        this.track3 = track3;
        return 0;
    }
}
