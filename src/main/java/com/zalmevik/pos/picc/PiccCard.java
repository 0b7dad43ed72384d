/*
 * Drives a contactless card reader by sending numbered commands through the shared SPComm instance
 * and decoding the replies. Each method builds a payload and calls packetComm with a first
 * argument of 2, a command number, a fixed 47, the payload, a response buffer and a timeout in
 * milliseconds. A negative return counts as a link failure and is stored raw in lastErrorCode.
 * Otherwise the reply starts with a 4-byte status read by bytes2Int, where 0 means success, and
 * any command data follows it. The last detected card type and the last error code are the only
 * state shared between calls.
 */
package com.zalmevik.pos.picc;

import android.util.Log;

import com.zalmevik.pos.apdutrans.ApduResp;
import com.zalmevik.pos.apdutrans.ApduSend;
import com.zalmevik.pos.spcomm.SPComm;
import com.zalmevik.pos.util.BytesArray;
import com.zalmevik.pos.util.BytesUtil;

import java.util.Arrays;

public class PiccCard {
	public static final int	PICC_OK					=0;			//操作成功

	public static final int PICC_FAIL                    = -10700;     // General failure
	public static final int PICC_FAIL_RESP               = -10701;     // Resp error
	public static final int PICC_FAIL_CONFLICT           = -10702;     // Multiple cards detected.
	public static final int PICC_FAIL_PRESENT            = -10703;     // Card present.
	public static final int PICC_FAIL_REMOVE             = -10704;     // Card removed.
	public static final int PICC_FAIL_COMM               = -10705;     // Communicate Fail.
	public static final int PICC_FAIL_FOUNDCARD          = -10706;     // Find card fail.

	public static final int	PICC_MF_OFFSET			=-20;			//M1卡错误码偏移量
	public static final int	MF_FAILED_AUTH			=-10721; //密码验证失败
	public static final int	MF_FAILED_READ			=-10722; //读卡失败
	public static final int	MF_FAILED_WRITE			=-10723; //写卡失败
	public static final int	MF_FAILED_INIT			=-10724; //初始化值块失败
	public static final int	MF_FAILED_ADD			=-10725; //值块增值失败
	public static final int MF_FAILED_SUB			=-10726; //值块减值失败

	/**
	 * Holds a PICC_* constant or the raw negative packetComm result; the mf* methods change it
	 * only on a link failure.
	 */
	private int lastErrorCode = PICC_OK;
	private SPComm spComm = null;
	/**
	 * Card type byte taken from the last successful piccDetect, and 0 until then.
	 */
	private byte type = 0x00;

	public PiccCard(){
		spComm = SPComm.getInstance();
	}

	public byte getCardType(){
		return type;
	}

	/**
	 * Sends command 10 with the block number followed by the int2Bytes form of iValue; a non-zero
	 * status becomes MF_FAILED_ADD.
	 */
	public int mfAddValue(byte blkNo, int iValue){
		byte[] tmp = new byte[1];
		tmp[0] = blkNo;
		byte[] plain = BytesUtil.mergeBytes(tmp, BytesUtil.int2Bytes(iValue));
		byte[] resp = new byte[256];
		int respLen = 0, ret = 0;
		respLen = spComm.packetComm((byte) 2, (byte) 10, (byte) 47, plain, plain.length, resp, 5000);
		if (respLen < 0){
			lastErrorCode = respLen;
			return PICC_FAIL_COMM;
		}

		ret = BytesUtil.bytes2Int(BytesUtil.subBytes(resp,0, 4));
		if(ret == 0){
		    return ret;
		}
		return MF_FAILED_ADD;
	}

	/**
	 * The payload is 0x60 for keyAorB 0 (0x61 otherwise), the block, the key zero-padded or cut to
	 * 6 bytes, the UID length and the UID, so a 4-byte UID gives 13 bytes.
	 */
	public int mfAuthBlock(byte keyAorB, byte blkNo, byte key[], byte uid[]){
		byte[] plain = BytesUtil.mergeBytes(
            new byte[] { keyAorB == 0 ? (byte) 0x60 : (byte) 0x61 },
            new byte[] { blkNo }, Arrays.copyOf(key, 6),
            new byte[] { uid == null ? 0 : (byte) uid.length }, uid);

		byte[] resp = new byte[256];
		int respLen = 0, ret = 0;
		respLen = spComm.packetComm((byte) 2, (byte) 7, (byte) 47, plain, plain.length, resp, 5000);
		if (respLen < 0){
			lastErrorCode = respLen;
			return PICC_FAIL_COMM;
		}

		ret = BytesUtil.bytes2Int(BytesUtil.subBytes(resp,0, 4));
		if(ret == 0){
		    return ret;
		}
		return MF_FAILED_AUTH;
	}

	/**
	 * Builds a 16-byte value-block image and writes it with mfWriteBlock; any non-zero write
	 * result, link failures included, becomes MF_FAILED_INIT.
	 */
	public int mfInitValue(byte blkNo, int iValue){
		byte[] tmpBuf = new byte[16];
		byte[] hexData = BytesUtil.int2Bytes(iValue);
		// Bytes 0-3 hold the int2Bytes bytes of iValue in reverse order.
		tmpBuf[0] = hexData[3];
		tmpBuf[1] = hexData[2];
		tmpBuf[2] = hexData[1];
		tmpBuf[3] = hexData[0];

		int i;
		for(i = 4; i < 8; i++){
			// Bytes 4-7 are the bitwise inverse of bytes 0-3 and bytes 8-11 repeat them, so a
			// first byte of 0x01 gives 0xFE at 4 and 0x01 at 8.
			tmpBuf[i] = (byte)~tmpBuf[i-4];
		}
		for(; i < 12; i++){
			tmpBuf[i] = tmpBuf[i-8];
		}

		// block address, inverted address, address, inverted address
		tmpBuf[12] = blkNo;
		// For block 4 the last four bytes read 04 FB 04 FB.
		tmpBuf[13] = (byte)~blkNo;
		tmpBuf[14] = blkNo;
		tmpBuf[15] = (byte)~blkNo;

		int ret = mfWriteBlock(blkNo, tmpBuf);
		if(ret == 0){
		    return ret;
		}
		return MF_FAILED_INIT;
	}

	/**
	 * Sends command 8 with one block byte; on zero status it stores the 16 bytes after the status
	 * into data, otherwise it leaves data alone.
	 */
	public int mfReadBlock(byte blkNo, BytesArray data){
		byte[] plain = new byte[1];
		plain[0] = blkNo;
		byte[] resp = new byte[256];
		int respLen = 0, ret = 0;
		respLen = spComm.packetComm((byte) 2, (byte) 8, (byte) 47, plain, plain.length, resp, 5000);
		if (respLen < 0){
			lastErrorCode = respLen;
			return PICC_FAIL_COMM;
		}

		ret = BytesUtil.bytes2Int(BytesUtil.subBytes(resp,0, 4));
		if(ret == 0){
            data.setData(BytesUtil.subBytes(resp, 4, 16));
		    return ret;
		}
		return MF_FAILED_READ;
	}

	/**
	 * Works like mfAddValue but sends command 11 and maps a non-zero status to MF_FAILED_SUB.
	 */
	public int mfReduceValue(byte blkNo, int iValue){
		byte[] tmp = new byte[1];
		tmp[0] = blkNo;
		byte[] plain = BytesUtil.mergeBytes(tmp, BytesUtil.int2Bytes(iValue));
        byte[] resp = new byte[256];
        int respLen = 0, ret = 0;
        respLen = spComm.packetComm((byte) 2, (byte) 11, (byte) 47, plain, plain.length, resp, 5000);
        if (respLen < 0) {
            lastErrorCode = respLen;
            return PICC_FAIL_COMM;
        }
        ret = BytesUtil.bytes2Int(BytesUtil.subBytes(resp, 0, 4));
        if(ret == 0){
            return ret;
        }
		return MF_FAILED_SUB;
	}

	/**
	 * Sends command 9 with the block byte and the data zero-padded or cut to exactly 16 bytes, 17
	 * bytes in all.
	 */
	public int mfWriteBlock(byte blkNo, byte data[]){
		byte[] plain = BytesUtil.mergeBytes(new byte[] { blkNo }, Arrays.copyOf(data, 16));
		byte[] resp = new byte[256];
		int respLen = 0, ret = 0;
		respLen = spComm.packetComm((byte) 2, (byte) 9, (byte) 47, plain,
                plain.length, resp, 5000);
		if (respLen < 0){
			lastErrorCode = respLen;
			return PICC_FAIL_COMM;
		}

		ret = BytesUtil.bytes2Int(BytesUtil.subBytes(resp,0, 4));
		if(ret == 0){
		    return ret;
		}
		return MF_FAILED_WRITE;
	}

	/**
	 * Sends command 2 with no payload and a 3000 ms timeout, and returns nothing.
	 */
	public void piccClose() {
		byte resp[] = new byte[256];
		  int respLen = spComm.packetComm((byte) 2, (byte) 2, (byte) 47, null, 0, resp, 3000);
		  if (respLen < 0) {
		     lastErrorCode = respLen;
		  }

		  int ret = BytesUtil.bytes2Int(BytesUtil.subBytes(resp,0, 4));
		  if(ret != 0){
		      lastErrorCode = PICC_FAIL_RESP;
		  }

		  lastErrorCode = PICC_OK;
	}

	/**
	 * Sends command 3 carrying only the mode, the first of the 3 allocated payload bytes. Status 1
	 * maps to PICC_FAIL_FOUNDCARD, 2 to PICC_FAIL_CONFLICT and any other non-zero value to
	 * PICC_FAIL_RESP.
	 */
	public int piccDetect(byte mode, byte[] cardType, byte[] cardSN, byte[] cardAts, byte[] cardAttr){
		byte[] plain = new byte[1 + 2];
		plain[0] = mode;
		byte[] resp = new byte[512];
		int respLen = 0, ret;
		respLen = spComm.packetComm((byte) 2, (byte) 3, (byte) 47, plain, 1, resp, 3000);
		if (respLen < 0) {
			lastErrorCode = respLen;
			return PICC_FAIL_COMM;
		}
		ret = BytesUtil.bytes2Int(BytesUtil.subBytes(resp,0, 4));
		if(ret == 0){
			lastErrorCode = PICC_OK;
			// After the status comes the type byte at 4, then a serial length byte at 5 and the
			// serial, then an attribute length byte and the attributes.
			type = resp[4];
			if(cardType != null){
				cardType[0] = type;
			}
			// Bounds use the bytes actually received, capped at the buffer size.
			int dataEnd = Math.min(respLen, resp.length);
			int retIndex = 5;
			int i = resp[retIndex] & 0xff;
			// The length byte, i serial bytes and the attribute length byte must all fit, so with
			// i = 4 dataEnd must be at least 11.
			if (retIndex + i + 2 > dataEnd) {
				lastErrorCode = PICC_FAIL_RESP;
				return PICC_FAIL_RESP;
			}
			if(i > 0){
				if (i + 1 > cardSN.length) {
					lastErrorCode = PICC_FAIL_RESP;
					return PICC_FAIL_RESP;
				}
                // The length byte is copied too, so cardSN[0] is the length and the serial
                // follows; cardSN needs i + 1 slots and is left untouched when i is 0.
                System.arraycopy(resp, retIndex, cardSN, 0, i + 1);
			}

			retIndex += i + 1;
			// These writes are unchecked, so cardAts needs at least 1 slot and cardAttr at least
			// 3.
			cardAts[0] = 0x00;
			cardAttr[0] = 0x00;
			cardAttr[1] = 0x00;
			cardAttr[2] = resp[retIndex++];
			i = cardAttr[2] & 0xff;
			if(i != 0) {
				if (retIndex + i > dataEnd || 3 + i > cardAttr.length) {
					lastErrorCode = PICC_FAIL_RESP;
					return PICC_FAIL_RESP;
				}
                // With i = 4 the attribute length is read at index 10, and 3 attribute bytes copy
                // resp[11..13] into cardAttr[3..5].
                System.arraycopy(resp, retIndex, cardAttr, 3, i);
			}
			// lastErrorCode is PICC_OK at this point.
			return lastErrorCode;
		}
		if(1 == ret){
			lastErrorCode = PICC_FAIL_FOUNDCARD;
			return PICC_FAIL_FOUNDCARD;
		}
		if(2 == ret){
			lastErrorCode = PICC_FAIL_CONFLICT;
			return PICC_FAIL_CONFLICT;
		}
		lastErrorCode = PICC_FAIL_RESP;
		return PICC_FAIL_RESP;
	}

	public int piccGetErrCode(){
		return lastErrorCode;
	}

	/**
	 * The payload is the command bytes, Lc masked to 0-255, the first Lc bytes of dataIn, then Le
	 * as two bytes from short2Bytes.
	 */
	public int piccIsoCommand(byte cidEnable, ApduSend apduSend, ApduResp apduResp) {
		byte[] plain = null;
		byte[] resp = new byte[300];
		int respLen = 0, ret = 0;

		ret = apduSend.getLc() & 0xff;
		plain = BytesUtil.mergeBytes(apduSend.getCommand(), new byte[]{(byte)ret},
            BytesUtil.subBytes(apduSend.getDataIn(), 0, ret), BytesUtil.short2Bytes(apduSend.getLe()));
		respLen = spComm.packetComm((byte) 2, (byte) 5, (byte) 47, plain, plain.length, resp, 5000);
		if (respLen < 0){
			lastErrorCode = respLen;
			return PICC_FAIL_COMM;
		}

		ret = BytesUtil.bytes2Int(BytesUtil.subBytes(resp,0, 4));
		if(ret != 0){
			lastErrorCode = PICC_FAIL_RESP;
			return PICC_FAIL_RESP;
		}

		// A reply needs 4 status bytes and 2 status-word bytes; everything between them is
		// response data.
		if(respLen < 6){
			lastErrorCode = PICC_FAIL_RESP;
			return PICC_FAIL_RESP;
		}

		// With respLen 8, dataOut is resp[4..5], SWA is resp[6] and SWB is resp[7]; PICC_OK is
		// returned whatever the status word says, so the caller must check it.
		apduResp.setSWA(resp[respLen - 2]);
		apduResp.setSWB(resp[respLen - 1]);
		apduResp.setDataOut(BytesUtil.subBytes(resp, 4, respLen - 6));
		return PICC_OK;
	}

	public int piccOpen() {
		byte[] resp = new byte[256];
		int respLen = 0, ret = 0;

		// Covers the case where getInstance returned null in the constructor.
		if(spComm == null){
            Log.d("PiccCard","sp is null");
            return PICC_FAIL_COMM;
        }

        Log.d("PiccCard","sp will be open");
		respLen = spComm.packetComm((byte) 2, (byte) 1, (byte) 47, null, 0, resp, 3000);
		if (respLen < 0) {
			lastErrorCode = respLen;
			return PICC_FAIL_COMM;
		}

		ret = BytesUtil.bytes2Int(BytesUtil.subBytes(resp,0, 4));
		if(ret != 0){
			lastErrorCode = PICC_FAIL_RESP;
			return PICC_FAIL_RESP;
		}

		lastErrorCode = PICC_OK;
		return PICC_OK;
	}
	/**
	 * Sends command 4 carrying only the mode byte.
	 */
	public int piccRemove(byte mode, byte dealy) {
		byte[] plain = new byte[1 + 2];
		plain[0] = mode;
		byte[] resp = new byte[256];
		int respLen = 0, ret;
		respLen = spComm.packetComm((byte) 2, (byte) 4, (byte) 47, plain, 1, resp, 3000);
		if (respLen < 0) {
			lastErrorCode = respLen;
			return PICC_FAIL_COMM;
		}
		ret = BytesUtil.bytes2Int(BytesUtil.subBytes(resp,0, 4));
		// A non-zero status gives PICC_FAIL_PRESENT and a zero status gives PICC_FAIL_REMOVE, so
		// this method never returns PICC_OK and callers must compare against these constants.
		if(ret != 0){
			lastErrorCode = PICC_FAIL_PRESENT;
			return PICC_FAIL_PRESENT;
		}
		lastErrorCode = PICC_FAIL_REMOVE;
		return PICC_FAIL_REMOVE;
	}
}
