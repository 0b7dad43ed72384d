package com.zalmevik.pos.util;

import java.io.ByteArrayOutputStream;

/**
 * Byte helpers for the SP frames. Multi-byte numbers are big-endian.
 */
public class BytesUtil {

	private static final char[] HEX = "0123456789ABCDEF".toCharArray();

	/**
	 * len bytes of data from offset; a range past the end is cut at the end of data.
	 */
	public static byte[] subBytes(byte[] data, int offset, int len) {
		if (data == null || offset >= data.length || len <= 0) {
			return new byte[0];
		}
		len = Math.min(len, data.length - offset);
		byte[] ret = new byte[len];
		System.arraycopy(data, offset, ret, 0, len);
		return ret;
	}

	/**
	 * The first four bytes as a big-endian int; fewer bytes are read as the low bytes.
	 */
	public static int bytes2Int(byte[] data) {
		int ret = 0;
		for (int i = 0; i < Math.min(4, data.length); i++) {
			ret = (ret << 8) | (data[i] & 0xFF);
		}
		return ret;
	}

	public static byte[] int2Bytes(int value) {
		return new byte[] { (byte) (value >> 24), (byte) (value >> 16), (byte) (value >> 8), (byte) value };
	}

	public static byte[] short2Bytes(short value) {
		return new byte[] { (byte) (value >> 8), (byte) value };
	}

	/**
	 * Joins the arrays in order; null arrays are skipped.
	 */
	public static byte[] mergeBytes(byte[]... arrays) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		for (byte[] a : arrays) {
			if (a != null) {
				out.write(a, 0, a.length);
			}
		}
		return out.toByteArray();
	}

	public static String bytes2HexString(byte[] data) {
		return new String(bcdBytes2Asc(data));
	}

	/**
	 * Each byte becomes two ASCII hex digits, e.g. {0x12, 0xAB} gives "12AB".
	 */
	public static byte[] bcdBytes2Asc(byte[] data) {
		if (data == null) {
			return new byte[0];
		}
		byte[] ret = new byte[data.length * 2];
		for (int i = 0; i < data.length; i++) {
			ret[i * 2] = (byte) HEX[(data[i] >> 4) & 0x0F];
			ret[i * 2 + 1] = (byte) HEX[data[i] & 0x0F];
		}
		return ret;
	}
}
