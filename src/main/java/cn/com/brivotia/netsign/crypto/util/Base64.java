package cn.com.brivotia.netsign.crypto.util;

/**
 * Base64 text of binary values, as carried in NetSign results.
 */
public class Base64 {

	public static String encode(byte[] data) {
		return java.util.Base64.getEncoder().encodeToString(data);
	}

	/** Decodes Base64 text; line breaks and other whitespace are skipped. */
	public static byte[] decode(String text) {
		return java.util.Base64.getMimeDecoder().decode(text);
	}

	public static byte[] decode(byte[] data) {
		return java.util.Base64.getMimeDecoder().decode(data);
	}
}
