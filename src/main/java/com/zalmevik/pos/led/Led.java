/*
 * Sends four status bytes to the device with packetComm. A transport error gives LED_FAIL_COMM, a
 * nonzero four-byte return code gives LED_FAIL_RESP, and anything else gives LED_OK.
 */
package com.zalmevik.pos.led;

import com.zalmevik.pos.spcomm.SPComm;
import com.zalmevik.pos.util.BytesUtil;

public class Led {
    public static final int LED_OK = 0;
    public static final int LED_FAIL = -10900;
    public static final int LED_FAIL_RESP = -10901;
    public static final int LED_FAIL_COMM = -10905;
    private SPComm spComm = null;

    public Led() {
        spComm = SPComm.getInstance();
    }

    public int setStatus(byte led2, byte led3, byte led4, byte led5) {
        byte[] cmdData = new byte[10];
        int len;
        int retcode;

        cmdData[0] = led2;
        cmdData[1] = led3;
        cmdData[2] = led4;
        cmdData[3] = led5;

        byte[] data = new byte[256];
        // Only the first 4 of the 10 buffer bytes are sent, one per argument in parameter order.
        len = spComm.packetComm((byte) 0x02, (byte) 0x06, (byte) 0x2F, cmdData, 4, data, 3000);
        if (len < 0) {
            return LED_FAIL_COMM;
        }
        retcode = BytesUtil.bytes2Int(BytesUtil.subBytes(data, 0, 4));
        if (retcode != 0) {
            return LED_FAIL_RESP;
        }

        return LED_OK;
    }
}
