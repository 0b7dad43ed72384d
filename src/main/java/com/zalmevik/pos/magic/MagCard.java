/*
 * Reads up to three card tracks through SPComm, using first argument 3 with separate subcommands
 * for open, read, reset, swipe check and close. Each reply starts with a four-byte return code
 * that is decoded first. Open must succeed before read, reset or swipe check, which otherwise
 * return MAG_NOT_OPEN. The open state is a static flag shared by every instance. Each call clears
 * commErrorCode and records its outcome in errorCode, and getErrorString combines both into text
 * through the two code-to-string maps.
 */
package com.zalmevik.pos.magic;

import android.util.Log;

import com.zalmevik.pos.spcomm.SPComm;
import com.zalmevik.pos.util.BytesUtil;

import java.util.LinkedHashMap;

public class MagCard {
    public static final int MAG_OK = 0;
    public static final int MAG_FAIL = -10800;
    public static final int MAG_FAIL_SP = -10801;
    public static final int MAG_FAIL_COMM = -10802;
    public static final int MAG_NOT_OPEN = -10803;
    public static final int MAG_FAIL_OPEN = -10804;
    public static final int MAG_FAIL_CLOSE = -10805;
    public static final int MAG_FAIL_RESET = -10806;
    public static final int CARD_ERR_NO_CARD = -10807;
    public static final int MAG_FAIL_SWIP = -10808;
    public static final int MAG_FAIL_READ = -10809;
    public static final int ERROR_SPCOMM = -100;
    public static final int ERROR_SPCOMM_SERV = -101;
    public static final int ERROR_SPCOMM_OPEN = -102;
    public static final int ERROR_SPCOMM_SETPARA = -103;
    public static final int ERROR_SPCOMM_WRITE = -104;
    public static final int ERROR_SPCOMM_READ = -105;
    public static final int ERROR_SPCOMM_WRTIMEO = -106;
    public static final int ERROR_SPCOMM_RDTIMEO = -107;
    public static final int ERROR_SPCOMM_STX = -108;
    public static final int ERROR_SPCOMM_ETX = -109;
    public static final int ERROR_SPCOMM_LEN = -110;
    public static final int ERROR_SPCOMM_CMD = -111;
    public static final int ERROR_SPCOMM_IND = -112;
    public static final int ERROR_SPCOMM_CRC = -113;
    public static final int ERROR_SPCOMM_RESPCODE_LEN = -114;
    public static final int ERROR_SPCOMM_SUBCMD = -115;
    public static final int ERROR_SPCOMM_SEQ = -116;
    public static final int ERROR_SPCOMM_LEN2 = -117;
    public static final int ERROR_SPCOMM_LEN3 = -118;
    /**
     * Looked up with keys built by Integer.toString from the numeric code.
     */
    public static final LinkedHashMap errorCode2string = new MagErrorStringMap();
    public static final LinkedHashMap comErrorCode2string = new CommErrorStringMap();
    /**
     * Static, so opening through one instance counts as open for all of them. Only a zero reply
     * code from open or close changes it.
     */
    private static boolean opened;
    private int errorCode = 0;
    private SPComm spComm = null;
    /**
     * Holds the raw negative packetComm result from the latest call, or 0; getErrorString appends
     * its text when it is nonzero.
     */
    private int commErrorCode = 0;

    public MagCard() {
        spComm = SPComm.getInstance();
        errorCode = 0;
    }

    public static String getCommErrorString(int code) {
        return (String) comErrorCode2string.get(Integer.toString(code));
    }

    public int Mag_Close() {
        int len;
        byte[] data = new byte[100];
        int retcode = 0;
        commErrorCode = 0;
        // Closing when not open succeeds without contacting the device.
        if (!opened) {
            return MAG_OK;
        }
        len = spComm.packetComm((byte) 0x03, (byte) 0x05, (byte) 0x2F, null, 0, data, 5000);
        Log.d("====Mag close comm =======", "" + len);
        // On a transport failure this returns the raw packetComm value rather than a MAG_ code, as
        // Mag_Open and Mag_Reset also do.
        if (len < 0) {
            commErrorCode = len;
            errorCode = MAG_FAIL_CLOSE;
            return len;
        }

        retcode = BytesUtil.bytes2Int(BytesUtil.subBytes(data, 0, 4));
        if (retcode == 0) {
            errorCode = MAG_OK;
            opened = false;
        } else {
            errorCode = MAG_FAIL_CLOSE;
            return MAG_FAIL_CLOSE;
        }
        return MAG_OK;
    }

    /**
     * Returns the outcome stored by the last call on this instance, which can differ from that
     * call's return value, for example after a read with no track data.
     */
    public int Mag_GetErrCode() {
        return errorCode;
    }

    public int Mag_Open() {
        int len;
        byte[] data = new byte[100];
        int retcode = 0;
        commErrorCode = 0;
        if (opened) {
            return MAG_OK;
        }
        len = spComm.packetComm((byte) 0x03, (byte) 0x01, (byte) 0x2F, null, 0, data, 3000);
        Log.d("====Mag open comm =======", "" + len);
        if (len < 0) {
            commErrorCode = len;
            errorCode = MAG_FAIL_OPEN;
            return len;
        }
        retcode = BytesUtil.bytes2Int(BytesUtil.subBytes(data, 0, 4));
        if (retcode == 0) {
            errorCode = MAG_OK;
            opened = true;
        } else {
            errorCode = MAG_FAIL_OPEN;
            return MAG_FAIL_OPEN;
        }
        return MAG_OK;
    }

    public int Mag_Read(TrackResult track) {
        int len;
        byte[] inData = null;
        byte[] data = new byte[250];
        commErrorCode = 0;

        if (!opened) {
            errorCode = MAG_NOT_OPEN;
            return MAG_NOT_OPEN;
        }

        inData = new byte[2];
        inData[0] = 0;
        inData[1] = 0;

        // All three tracks are emptied and marked invalid before the exchange, so any failure
        // return leaves the caller with no track data.
        track.setTrackData(1, new byte[0]);
        track.setTrackValid(1, 0);

        track.setTrackData(2, new byte[0]);
        track.setTrackValid(2, 0);

        track.setTrackData(3, new byte[0]);
        track.setTrackValid(3, 0);

        len = spComm.packetComm((byte) 0x03, (byte) 0x02, (byte) 0x2F, inData, inData.length, data, 5000);
        Log.d("====Mag read comm =======", "" + len);
        if (len < 0) {
            errorCode = MAG_FAIL_READ;
            commErrorCode = len;
            return MAG_FAIL_READ;
        }

        int retcode = BytesUtil.bytes2Int(BytesUtil.subBytes(data, 0, 4));
        Log.d("====Mag read return code=======", "" + retcode);
        switch (retcode) {
            case 0:
                // After the code, the reply holds three length bytes at indices 4, 5 and 6,
                // followed by the track 1, 2 and 3 bytes back to back from index 7. A negative
                // length, or a total past the 250-byte buffer, rejects the reply. Example: for
                // lengths 0, 37 and 0, track 2 is data[7..43].
                if (data[4] < 0 || data[5] < 0 || data[6] < 0
                        || 7 + data[4] + data[5] + data[6] > data.length) {
                    errorCode = MAG_FAIL_READ;
                    return MAG_FAIL_READ;
                }
                if (data[4] > 0) {
                    byte[] train1 = new byte[data[4]];
                    track.setTrackData(1, train1);
                    track.setTrackValid(1, 1);
                    System.arraycopy(data, 7, train1, 0, data[4]);
                }
                if (data[5] > 0) {
                    byte[] train2 = new byte[data[5]];
                    track.setTrackData(2, train2);
                    track.setTrackValid(2, 1);
                    System.arraycopy(data, data[4] + 7, train2, 0, data[5]);
                }
                if (data[6] > 0) {
                    byte[] train3 = new byte[data[6]];
                    track.setTrackData(3, train3);
                    track.setTrackValid(3, 1);
                    System.arraycopy(data, data[4] + 7 + data[5], train3, 0, data[6]);
                }
                Log.d("======Mag read OK====", " " + data[4] + data[5] + data[6]);
                errorCode = MAG_OK;
                // A good reply with all three lengths zero returns MAG_FAIL, even though errorCode
                // was already set to MAG_OK.
                if (track.isTrackValid(1) || track.isTrackValid(2) || track.isTrackValid(3)) {
                    return errorCode;
                }

                return MAG_FAIL;
            case 1:
                errorCode = CARD_ERR_NO_CARD;
                return CARD_ERR_NO_CARD;
            default:
                errorCode = MAG_FAIL_READ;
                return MAG_FAIL_READ;

        }
    }

    /**
     * Every nonzero reply code maps to MAG_FAIL_RESET; unlike read and swipe check, there is no
     * separate no-card result.
     */
    public int Mag_Reset() {
        int len;
        byte[] data = new byte[100];
        commErrorCode = 0;
        if (!opened) {
            errorCode = MAG_NOT_OPEN;
            return MAG_NOT_OPEN;
        }

        len = spComm.packetComm((byte) 0x03, (byte) 0x03, (byte) 0x2F, null, 0, data, 2000);
        if (len < 0) {
            errorCode = MAG_FAIL_RESET;
            commErrorCode = len;
            return len;
        }
        int retcode = BytesUtil.bytes2Int(BytesUtil.subBytes(data, 0, 4));
        if (retcode == 0) {
            errorCode = MAG_OK;
        } else {
            errorCode = MAG_FAIL_RESET;
            return MAG_FAIL_RESET;
        }

        return MAG_OK;
    }

    /**
     * Asks the device for swipe status: reply code 0 gives MAG_OK, 1 gives CARD_ERR_NO_CARD, and
     * anything else gives MAG_FAIL_SWIP.
     */
    public int Mag_Swiped() {
        int len;
        byte[] data = new byte[100];
        commErrorCode = 0;

        if (!opened) {
            errorCode = MAG_NOT_OPEN;
            return MAG_NOT_OPEN;
        }
        len = spComm.packetComm((byte) 0x03, (byte) 0x04, (byte) 0x2F, null, 0, data, 2000);
        if (len < 0) {
            errorCode = MAG_FAIL_SWIP;
            commErrorCode = len;
            return MAG_FAIL_SWIP;
        }
        int retcode = BytesUtil.bytes2Int(BytesUtil.subBytes(data, 0, 4));
        if (retcode == 0) {
            errorCode = MAG_OK;
        } else if (retcode == 1) {
            errorCode = CARD_ERR_NO_CARD;
            return CARD_ERR_NO_CARD;
        } else {
            errorCode = MAG_FAIL_SWIP;
            return MAG_FAIL_SWIP;
        }
        return MAG_OK;
    }

    /**
     * Looks up code in errorCode2string. When the last call on this instance hit a transport
     * error, that error's text is appended after a colon, whatever code is passed.
     */
    public String getErrorString(int code) {
        if (commErrorCode == 0) {
            return (String) errorCode2string.get(Integer.toString(code));
        } else {
            return ((String) errorCode2string.get(Integer.toString(code))) + ":" + getCommErrorString(commErrorCode);
        }
    }
}
