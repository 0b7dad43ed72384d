/*
 * Holds the three track buffers and validity flags that MagCard.Mag_Read fills. The setters are
 * package-private, so only code in this package sets them. Track numbers outside 1 to 3 are
 * ignored by the setters, read as invalid, and return a new empty array.
 */
package com.zalmevik.pos.magic;

public class TrackResult {
    /**
     * Sized 6, but only indices 1 to 3 are written or read; a track counts as valid only when its
     * flag is exactly 1.
     */
    private int[] trackValid = new int[6];
    private byte[] track1Data = new byte[0];
    private byte[] track2Data = new byte[0];
    private byte[] track3Data = new byte[0];

    final void setTrackValid(int track_index, int valid) {
        if (track_index > 0 && track_index <= 3)
            trackValid[track_index] = valid;
    }

    final void setTrackData(int track, byte[] data) {
        switch (track) {
            case 1:
                track1Data = data;
                break;
            case 2:
                track2Data = data;
                break;
            case 3:
                track3Data = data;
                break;
        }
    }

    public byte[] getTrackData(int track) {
        switch (track) {
            case 1:
                return track1Data;
            case 2:
                return track2Data;
            case 3:
                return track3Data;
        }
        return new byte[0];
    }

    public boolean isTrackValid(int track) {
        if (track > 0 && track <= 3) {
            return trackValid[track] == 1;
        } else {
            return false;
        }
    }
}
