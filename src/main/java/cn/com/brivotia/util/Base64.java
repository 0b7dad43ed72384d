package cn.com.brivotia.util;

/**
 * Decodes Base64 given as text or as its ASCII bytes; line breaks are skipped.
 */
public class Base64 {

	public static byte[] decode(String text) {
		return java.util.Base64.getMimeDecoder().decode(text);
	}

	public static byte[] decode(byte[] data) {
		return java.util.Base64.getMimeDecoder().decode(data);
	}
}
