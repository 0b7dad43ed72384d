package cn.com.brivotia.netsign.crypto.util;

import org.bouncycastle.crypto.engines.RC4Engine;
import org.bouncycastle.crypto.params.KeyParameter;

import java.security.MessageDigest;
import java.security.PublicKey;
import java.security.SecureRandom;

import javax.crypto.Cipher;

/**
 * Software crypto of the encrypted communicate mode: an RC4 session key, made at random, sent
 * wrapped with the server's RSA key and named by its SHA1 hash, encrypts the message texts.
 */
public class SoftCryptoImpl {

	public static final String RC4 = "RC4";

	public static byte[] genSecretKey(String alg, int bits) {
		byte[] key = new byte[bits / 8];
		new SecureRandom().nextBytes(key);
		return key;
	}

	public static byte[] hash(String alg, byte[] data) throws Exception {
		return MessageDigest.getInstance(alg).digest(data);
	}

	public static byte[] encryptWithRSAPubkey(PublicKey key, byte[] data) throws Exception {
		Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
		cipher.init(Cipher.ENCRYPT_MODE, key);
		return cipher.doFinal(data);
	}

	/** RC4 is a stream cipher and takes no IV. */
	public static byte[] encrypt(String alg, byte[] key, byte[] data, byte[] iv) throws Exception {
		if (!RC4.equals(alg)) {
			throw new Exception("Unsupported algorithm: " + alg);
		}
		RC4Engine rc4 = new RC4Engine();
		rc4.init(true, new KeyParameter(key));
		byte[] out = new byte[data.length];
		rc4.processBytes(data, 0, data.length, out, 0);
		return out;
	}

	public static byte[] decrypt(String alg, byte[] key, byte[] data, byte[] iv) throws Exception {
		return encrypt(alg, key, data, iv);
	}
}
