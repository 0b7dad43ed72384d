/*
 * Hashes a byte array with SM3 in one call and returns the 32-byte digest.
 */
package cn.com.brivotia.netsign.crypto.util;

/**
 * One-shot SM3 hash.
 */
public class SM3 {

	public static byte[] SM3Digest(byte[] data) {
		cn.com.brivotia.oscca.encryption.SM3Digest md = new cn.com.brivotia.oscca.encryption.SM3Digest();
		md.update(data);
		byte[] out = new byte[32];
		md.digest(out);
		return out;
	}
}
