/*
 * Issues local system commands through SPComm.packetComm to sub-module 0: reading and setting the
 * RTC, a handshake, and fetching random bytes. Each command fills a fixed-size response buffer
 * whose first four bytes are a status code. It folds those bytes with respCodeOf and then copies
 * the remaining bytes into the caller's array. A shared instance comes from getInstance.
 */
package com.zalmevik.pos.system;

import android.util.Log;

import com.zalmevik.pos.spcomm.SPComm;
import com.zalmevik.pos.spcomm.SPManager;

public class LocalSys {
	
	private static LocalSys instance;
	private SPComm spComm = null;
	
	/**
	 * Every command uses INDCATOR_REQUEST as the sub-code and a timeout of 3000. Only a negative
	 * result counts as a transport failure, so a short response leaves the zero-filled rest of
	 * recv in place.
	 */
	private int exchange(byte cmd, byte[] send, int slen, byte[] recv) {
		return spComm.packetComm((byte) 0, cmd, SPComm.INDCATOR_REQUEST, send, slen, recv, 3000);
	}
	
	/**
	 * %2X pads a single digit with a space, which the replace turns into 0. Because a Byte is
	 * formatted unsigned, each byte prints as exactly two hex digits.
	 */
	private static void logBytes(byte[] bytes) {
		String content = "";
		for (int i = 0; i < bytes.length; i++) {
			String string = String.format("%2X", bytes[i]);
			string = string.replace(" ", "0");
			content += string + " ";
		}
		Log.e("carman", content);
	}
	
	/**
	 * Callers treat 0 as success, and Sys_SetRTCTime also tells 1 and 2 apart.
	 */
	private static int respCodeOf(byte[] respCode) {
		return (respCode[0]>>24)+(respCode[1]>>16)+(respCode[2]>>8)+(respCode[3]);
	}
	
	public static final int SYSTEM_OK = 0;	
	public static final int SYSTEM_ERROR = -1;	
	public static final int SYSTEM_ERROR_SETTIME_PARA = -2;	/*< 设置时间参数错误 */
	public static final int SYSTEM_ERROR_SNLEN = -3;	/*< 设置SN时SN长度错误 */

	public LocalSys() {
		spComm = SPComm.getInstance();
		SPManager.getInstance();
	}
	
	public static LocalSys getInstance() {
		if (instance == null) {
			instance = new LocalSys();
		}
		
		return instance;
	}
	
	/**
	 * 本命令用于获取RTC时间，时间为7个字节
	 * @param timestamp[7] 保存获得的时间
	 * @return 返回0：成功
	 * @return 返回负值：失败
	 */
	public int Sys_GetRTCTime(byte[] timestamp) {
		// 4 status bytes followed by the 7 time bytes copied to timestamp.
		byte[] respData = new byte[11];
		
		if (exchange((byte)0x01, null, 0, respData) < 0) return SYSTEM_ERROR;
		
		Log.i("carman", "Sys_GetRTCTime");
		logBytes(respData);
		
		byte[] respCode = new byte[4];
		System.arraycopy(respData, 0, respCode, 0, 4);
		if (respCodeOf(respCode)!=0) return SYSTEM_ERROR;
		System.arraycopy(respData, 4, timestamp, 0, 7);
		
		return SYSTEM_OK;
	}
	
	/**
	 * 本命令用于设置RTC时钟
	 * @param timestamp 设置的时间
	 * @return 返回0：成功
	 * @return 返回负值：失败，SYSTEM_ERROR_SETTIME_PARA表示时间参数错误
	 */
	public int Sys_SetRTCTime(byte[] timestamp) {
		byte[] respData = new byte[4];
		
		if (exchange((byte)0x02, timestamp, timestamp.length, respData) < 0) return SYSTEM_ERROR;
		
		Log.i("carman", "Sys_SetTime");
		logBytes(respData);
		
		int respCode = respCodeOf(respData);
		// Any code other than 1 or 2 is reported as success.
		if (respCode==1) return SYSTEM_ERROR;
		else if (respCode==2) return SYSTEM_ERROR_SETTIME_PARA;
		
		return SYSTEM_OK;
	}	
	
	/**
	 * 握手：发送固定的3字节种子，成功时将应答中的20字节数据写入outhands
	 * 
	 * @param outhands[20]	握手应答数据
	 * @return 返回0：成功
	 * @return 返回负值：失败
	 */
	final int Sys_ShakeHands(byte[] outhands) {
		byte[] shakehandseeds = new byte[] {(byte)0xBE, (byte)0xEF, (byte)0xED};
		// 4 status bytes plus the 20 handshake bytes copied to outhands, which must hold at least
		// 20.
		byte[] sharkhands = new byte[24];
		
		if (exchange((byte)0x00, shakehandseeds, 3, sharkhands)<0) return SYSTEM_ERROR;
		
		Log.i("carman", "Sys_Shakehands");
		logBytes(sharkhands);
		
		byte[] respCode = new byte[4];
		System.arraycopy(sharkhands, 0, respCode, 0, 4);
		
		Log.i("carman", "respCode");
		logBytes(respCode);
		
		if (respCodeOf(respCode)!=0) return SYSTEM_ERROR;
		
		System.arraycopy(sharkhands, 4, outhands, 0, 20);
		
		return SYSTEM_OK;
	}
	
	/**
	 * 本函数用于读取指定个数的随机数，最多64个<br/>
	 * @param outrand	随机数
	 * @param inrand_len	随机数的个数
	 * @return 返回0：成功
	 * @return 返回负值：失败
	 */
	public int localSys_GetRandom(byte[] outrand, int inrand_len) {
		
		if(inrand_len>64) return SYSTEM_ERROR;
			
		byte[] randlen = new byte[2];
		
		int packnums = 0;
		int hpacknums = 0;
		int hpacknumsreg = 0;
		int lpacknumsreg = 0;
		
		// 请求长度按半字节拆分为两个字节，高位在前
		packnums = inrand_len/16;
		// With inrand_len at most 64, packnums is at most 4 and hpacknums is 0, so randlen[0] is 0
		// and randlen[1] carries the count. For example, 40 gives packnums 2 and randlen[1] =
		// 0x28.
		hpacknums = packnums/16;
		randlen[0] = (byte) ((((hpacknums/16) & 0x0F)<<4) + (hpacknums & 0x0F));
		randlen[1] = (byte) (((packnums & 0x0F)<<4)+(inrand_len % 16  & 0x0F));

		byte[] revData = new byte[6 + 64];
	
		if (exchange((byte)0x05, randlen, 2, revData)<0) return SYSTEM_ERROR;
				
		Log.i("carman", "Sys_GetRandom");
		logBytes(revData);
		
		byte[] respCode = new byte[4];
		System.arraycopy(revData, 0, respCode, 0, 4);
		if (respCodeOf(respCode)!=0) return SYSTEM_ERROR;		

		byte[] len = new byte[2];
		System.arraycopy(revData, 4, len, 0, 2);	
		
		// Reassembles the four nibbles of the reply's length into a 16-bit count, high nibble
		// first; e.g. 0x00 0x28 decodes to 40.
		hpacknumsreg = (len[0]&0xf0)>>4;
		lpacknumsreg = len[0]&0x0f;

		packnums = (hpacknumsreg << 4<<4<<4) + (lpacknumsreg<<4<<4);
		hpacknumsreg = (len[1]&0xf0)>>4;
		lpacknumsreg = len[1]&0x0f;
		packnums = packnums + (hpacknumsreg<<4) + (lpacknumsreg);
		
		// After 4 code bytes and 2 length bytes, revData leaves 64 bytes, so a larger reported
		// count returns SYSTEM_ERROR.
		if (packnums > revData.length - 6 || packnums > outrand.length) return SYSTEM_ERROR;
		
		System.arraycopy(revData, 6, outrand, 0, packnums);
		
		return SYSTEM_OK;
	}
}
