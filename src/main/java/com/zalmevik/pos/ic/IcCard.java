/*
 * Drives a contact card slot through SPComm. Each method packs the slot and its arguments and
 * sends them with packetComm, using first argument 1, a per-operation subcommand and 0x2F. It then
 * reads a four-byte return code from the start of the reply. The outcome is stored in errCode and
 * returned, so Icc_GetErrCode reports the last call. On a transport failure a method returns
 * ICC_FAIL_COMM while errCode keeps the negative packetComm value, so the cause can still be read.
 */
package com.zalmevik.pos.ic;

import android.util.Log;

import com.zalmevik.pos.apdutrans.ApduResp;
import com.zalmevik.pos.apdutrans.ApduSend;
import com.zalmevik.pos.spcomm.SPComm;
import com.zalmevik.pos.util.BytesUtil;

public class IcCard {
    public static final int ICC_OK = 0;
    public static final int ICC_FAIL = -10600;
    public static final int ICC_FAIL_RESP = -10601;
    public static final int ICC_FAIL_REMOVE = -10602;
    public static final int ICC_FAIL_COMM = -10603;
    public static final int ICC_FAIL_CARDTYPE = -10604;
    private SPComm spComm = null;
    private int errCode = 0;

    public IcCard() {
        spComm = SPComm.getInstance();
    }

    /**
     * Pads each byte to two hex digits: %2X leaves a leading space for values below 0x10, which
     * replace turns into 0, so 0x0A logs as 0A.
     */
    private static void logHex(byte[] value, int len) {
        String str = "";
        for (int i = 0; i < len; i++) {
            str += String.format("%2X", value[i]).replace(" ", "0") + " ";
        }
        Log.d("readSpCommPort", str);
    }

    public int Icc_Close(byte slot) {
        int len;
        byte[] data = new byte[100];
        byte[] sendData = new byte[2];

        // Close sends a leading 0 with the slot in the second byte, whereas detect and init send
        // the slot first.
        sendData[0] = 0;
        sendData[1] = slot;
        len = spComm.packetComm((byte) 1, (byte) 0x03, (byte) 0x2F, sendData, sendData.length, data, 3000);
        if (len < 0) {
            errCode = len;
            return ICC_FAIL_COMM;
        } else {
            if (BytesUtil.bytes2Int(BytesUtil.subBytes(data, 0, 4)) == 0) {
                errCode = ICC_OK;
            } else {
                errCode = ICC_FAIL_RESP;
            }
            return errCode;
        }
    }

    public int Icc_Detect(byte slot, byte mode) {
        int len;
        byte[] data = new byte[100];
        byte[] sendData = new byte[2];

        sendData[0] = slot;
        sendData[1] = mode;
        len = spComm.packetComm((byte) 1, (byte) 0x01, (byte) 0x2F, sendData, sendData.length, data, 2000);
        if (len < 0) {
            errCode = len;
            return ICC_FAIL_COMM;
        } else {
            int retcode = BytesUtil.bytes2Int(BytesUtil.subBytes(data, 0, 4));
            if (retcode == 0) {
                errCode = ICC_OK;
            } else if (retcode == 1) {
                errCode = ICC_FAIL_REMOVE;
            } else if (retcode == 2) {
                errCode = ICC_FAIL_CARDTYPE;
            } else {
                errCode = ICC_FAIL_RESP;
            }
            return errCode;
        }
    }

    public int Icc_GetErrCode() {
        System.out.println(errCode);
        return errCode;
    }

    public int Icc_Init(byte slot, byte voltage, byte[] atr) {
        int len;
        int i;
        int retcode;
        int recvAtrLen = 0;

        byte[] data = new byte[200];
        byte[] sendData = new byte[2];

        sendData[0] = slot;
        sendData[1] = voltage;
        len = spComm.packetComm((byte) 1, (byte) 0x02, (byte) 0x2F, sendData, sendData.length, data, 3000);
        if (len < 0) {
            errCode = len;
            return ICC_FAIL_COMM;
        }
        retcode = BytesUtil.bytes2Int(BytesUtil.subBytes(data, 0, 4));
        // Reply code 2 is not fatal here: errCode becomes ICC_FAIL_CARDTYPE, but the ATR is still
        // copied and that code is returned.
        if (retcode == 0) {
            errCode = ICC_OK;
        } else if (retcode == 2) {
            errCode = ICC_FAIL_CARDTYPE;
        } else {
            errCode = ICC_FAIL_RESP;
            return errCode;
        }

        // The ATR length is one signed byte after the return code, so a value above 127 reads as
        // negative and nothing is copied. The length is capped to atr's size and to the 195 bytes
        // left in data. Example: length 19 with a 32-byte atr copies data[5..23] into atr[0..18].
        recvAtrLen = data[4];
        System.out.println("icApi-Icc_Init-recvAtrLen "+recvAtrLen );
        i = 5;
        if (recvAtrLen > atr.length) {
            recvAtrLen = atr.length;
        }
        if (recvAtrLen > data.length - i) {
            recvAtrLen = data.length - i;
        }
        System.out.println("icApi-Icc_Init-index "+i);
        if (recvAtrLen > 0) {
            System.arraycopy(data, i, atr, 0, recvAtrLen);
        }

        logHex(atr, recvAtrLen);

        return errCode;
    }

    public int Icc_IsoCommand(byte slot, ApduSend sendApdu, ApduResp RecvApdu) {
        int len;
        byte[] sendData = new byte[1];

        sendData[0] = slot;
        // Payload order is slot, the command bytes, the Lc byte, the first Lc bytes of dataIn,
        // then Le as two bytes. Lc is masked, so it counts 0 to 255.
        sendData = BytesUtil.mergeBytes(sendData, sendApdu.getCommand(), new byte[] {
                (byte) (sendApdu.getLc() & 0xFF)
        }, BytesUtil.subBytes(sendApdu.getDataIn(), 0, sendApdu.getLc() & 0xFF), BytesUtil.short2Bytes(sendApdu.getLe()));

        byte[] data = new byte[300];
        len = spComm.packetComm((byte) 1, (byte) 0x04, (byte) 0x2F, sendData, sendData.length, data, 5000);
        if (len < 0) {
            errCode = len;
            return ICC_FAIL_COMM;
        }
        if (BytesUtil.bytes2Int(BytesUtil.subBytes(data, 0, 4)) != 0) {
            errCode = ICC_FAIL_RESP;
            return errCode;
        }
        // A usable reply holds the four-byte code plus both status bytes, so it needs at least 6
        // bytes. Example: with len 10, dataOut is data[4..7], SWA is data[8] and SWB is data[9].
        if (len < 6) {
            errCode = ICC_FAIL_RESP;
            return errCode;
        }
        RecvApdu.setSWA(data[len - 2]);
        RecvApdu.setSWB(data[len - 1]);
        RecvApdu.setDataOut(BytesUtil.subBytes(data, 4, len - 6));
        return ICC_OK;
    }
}
