/*
 * Builds, checks and exchanges framed command packets. A frame holds STX 0x02, a two-byte
 * big-endian length, four header bytes (sub-module, command, sub-code or indicator, sequence
 * number), the payload, ETX 0x03, and a big-endian CRC32 over every byte between STX and the CRC.
 * makePacket writes such a frame, openPacket accepts a request frame and verifyPakcet a response
 * frame. packetComm hands an unframed command to the service reached through SPManager. One lazily
 * created instance is shared, and packetComm and openPacket are synchronized on it.
 */
package com.zalmevik.pos.spcomm;

import android.os.RemoteException;
import android.util.Log;

import com.zalmevik.pos.util.BytesUtil;

import java.util.Arrays;
import java.util.zip.CRC32;

public class SPComm {
	public final static int ERROR_SUCCESS = 0;
	public final static int ERROR_SPCOMM = -100;
	public final static int ERROR_SPCOMM_SEQ = -116;
	public final static int ERROR_SPCOMM_STX =  -108;
	public final static int ERROR_SPCOMM_LEN =  -110;
	public final static int ERROR_SPCOMM_LEN2 =  -117;
	public final static int ERROR_SPCOMM_LEN3 =  -118;
	public final static int ERROR_SPCOMM_CMD =  -111;
	public final static int ERROR_SPCOMM_SUBCMD = -115;
	public final static int ERROR_SPCOMM_IND =  -112;
	public final static int ERROR_SPCOMM_ETX =  -109;
	public final static int ERROR_SPCOMM_CRC =  -113;
	public final static int ERROR_SPCOMM_RESPCODE_LEN = -114;

	public final static byte INDCATOR_BROADCAST = (byte)0xFF;
	public final static byte INDCATOR_REQUEST = 0x2f;
	public final static byte INDCATOR_REPONSE = (byte)0x8F;
	
	private static int seqNo = 0;
	private static SPComm SPComm = null;
	private static SPManager spManager;
	private static Object lock = SPComm.class;
	
	private SPComm() {
		spManager = SPManager.getInstance();
	}
	
	public static SPComm getInstance() {
		synchronized (lock) {
			if (SPComm == null) {
				SPComm = new SPComm();
			}
		}

		return SPComm;
	}
	
	/**
	 * The counter is an int advanced before the cast, so the returned byte is its low 8 bits; e.g.
	 * a counter of 256 is returned as 0.
	 */
	public byte getSeqNo() {
		if (seqNo++ > 0xFF) {
			seqNo = 0;
		}
		
		return (byte) seqNo;
	}
	
	/**
	 * The length field counts header plus payload, rspLen = 4 + dataLen, and the whole frame is
	 * rspLen + 8 bytes. Example: dataLen 3 gives length 0x0007 and a 15-byte frame, with the CRC
	 * taken over the 10 bytes from index 1 through the ETX. packet must hold dataLen + 12 bytes.
	 */
	public int makePacket(byte subModId, byte cmdCode, byte cmdSubCode, byte seqNo, byte[] data, int dataLen, byte[] packet) {
		int rspLen = 4 + dataLen;
		int offset = 0;
		long crc32;
		
		packet[offset++] = 2;				  
		packet[offset++] = (byte) (rspLen >> 8);
		packet[offset++] = (byte) rspLen;		
		
		packet[offset++] = subModId;
		packet[offset++] = cmdCode;		
		packet[offset++] = cmdSubCode;		
		packet[offset++] = seqNo;
		
		if (dataLen > 0) {
			System.arraycopy(data, 0, packet, offset, dataLen);
			offset += dataLen;
		}
		
		packet[offset++] = 3;
		
		CRC32 crc = new CRC32();
		crc.update(packet, 1, offset - 1);
		crc32 = crc.getValue();
		
		packet[offset++] = (byte) (crc32 >> 24 & 0xff);
		packet[offset++] = (byte) (crc32 >> 16 & 0xff);
		packet[offset++] = (byte) (crc32 >> 8 & 0xff);
		packet[offset++] = (byte) (crc32 & 0xff);
		
		return offset;
	}
	
	public synchronized byte[] openPacket(byte[] packet, int packetLen) {		
		int len;
		long crc32;
		
		// The ETX must sit just before the 4 CRC bytes. Any failed check returns an empty array
		// rather than null.
		if (packet[0] != 2 || packet[packetLen - 5] != 3) {
			return new byte[0];
		}
		
		len = (packet[1] & 0xff) << 8 | packet[2] & 0xff;
		if (packetLen != len + 8) { 
			return new byte[0];
		}
		
		// In a request frame the indicator occupies the sub-code slot at index 5.
		if (packet[5] != INDCATOR_REQUEST) {
			return new byte[0];
		}
		
		CRC32 crc = new CRC32();
		crc.update(packet, 1,  packetLen - 5);
		crc32 = crc.getValue();
		
		byte[] checkSum = new byte[4];
		
		checkSum[0] = (byte) (crc32 >> 24 & 0xff);
		checkSum[1] = (byte) (crc32 >> 16 & 0xff);
		checkSum[2] = (byte) (crc32 >> 8 & 0xff);
		checkSum[3] = (byte) (crc32 & 0xff);

		if (!Arrays.equals(checkSum, Arrays.copyOfRange(packet, packetLen - 4, packetLen))) {
			return new byte[0];
		}
		
		// The result is subModId and cmdCode, then one byte holding the payload length, then the
		// payload. For example, a 15-byte frame yields the 6 bytes [subModId, cmdCode, 3, p0, p1,
		// p2].
		byte[] data = new byte[packetLen - 10 + 1];
		
		System.arraycopy(packet,3, data, 0, 2);
		data[2] = (byte) (packetLen - 12);
		
		System.arraycopy(packet, 7, data, 3, data[2]);
		
		return data;	
	}
	
	/**
	 * Framing is left to the service: only the header bytes and dataLen payload bytes are passed.
	 * A positive ret is logged as a hex dump of that many revData bytes, and a RemoteException
	 * becomes ERROR_SPCOMM.
	 */
	public synchronized int packetComm(byte subModId, byte cmdCode, byte cmdSubCode, byte[] data, int dataLen, byte[] revData, int timeOut) {
		try {
			String log = String.format("%02X%02X%02X", subModId, cmdCode, cmdSubCode);
			String dat;
			
			if (data != null) {
				dat = BytesUtil.bytes2HexString(BytesUtil.subBytes(data, 0, dataLen));
			} else {
				dat = "";
			}
			Log.d("SPComm", log + dat);
			
			int ret = spManager.getIPosManager().packetComm(subModId, cmdCode, cmdSubCode, data, dataLen, revData, timeOut);
			
			if (ret > 0) {
				Log.d("SPComm", BytesUtil.bytes2HexString(BytesUtil.subBytes(revData, 0, ret)));
			} else {
				Log.d("SPComm", "packetComm ret =" + ret);
			}
			
			return ret;
		} catch (RemoteException e) {
			e.printStackTrace();
			return ERROR_SPCOMM;
		}
	}
	
	/**
	 * Checks run in a fixed order, and the first mismatch decides the code: subModId gives
	 * ERROR_SPCOMM_CMD, cmdCode gives ERROR_SPCOMM_SUBCMD, the indicator gives ERROR_SPCOMM_IND
	 * and the sequence gives ERROR_SPCOMM_SEQ. The ETX and CRC checks follow. The length field is
	 * not compared with packetLen.
	 */
	public int verifyPakcet(byte subModId, byte cmdCode, byte cmdSubCode, byte seqNo, byte[] packet, int packetLen, byte[] revData) {
		long crc32;
		
		if (packet[3] != subModId) {
			return ERROR_SPCOMM_CMD;
		}
		
		if (packet[4] != cmdCode) {
			return ERROR_SPCOMM_SUBCMD;
		}
		
		if (packet[5] != INDCATOR_REPONSE) {
			return ERROR_SPCOMM_IND;
		}
		
		if (packet[6] != seqNo) {
			return ERROR_SPCOMM_SEQ;
		}
		
		CRC32 crc = new CRC32();
		crc.update(packet, 1, packetLen - 5);
		crc32 = crc.getValue();
		
		byte[] checkSum = new byte[4];
		
		checkSum[0] = (byte) (crc32 >> 24 & 0xff);
		checkSum[1] = (byte) (crc32 >> 16 & 0xff);
		checkSum[2] = (byte) (crc32 >> 8 & 0xff);
		checkSum[3] = (byte) (crc32 & 0xff);
		
		if (packet[packetLen - 5] != 3) {
			return ERROR_SPCOMM_ETX;
		}

		if (!Arrays.equals(checkSum, Arrays.copyOfRange(packet, packetLen - 4, packetLen))) {
			return ERROR_SPCOMM_CRC;
		}
		
		// Returns the payload length packetLen - 12. The payload is copied to revData only when it
		// is non-empty and revData is non-null.
		if (packetLen > 12 && revData != null) {
			System.arraycopy(packet, 7, revData, 0, packetLen - 12); 
		}
		
		return packetLen - 12;
	}
}
