package cn.com.brivotia.oscca;

import cn.com.brivotia.oscca.encryption.SM3Digest;

import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.GeneralSecurityException;

/**
 * Digests of a stream read to its end, after a prefix (for SM3 with SM2 the Z value the server
 * sends; may be empty). SHA digests come from the INFOSEC provider, which the agents register.
 */
public class OSCCAMessageDigest {

	public static byte[] SM3Digest(byte[] prefix, InputStream in) throws IOException {
		SM3Digest md = new SM3Digest();
		md.update(prefix);
		byte[] buf = new byte[8192];
		int n;
		while ((n = in.read(buf)) != -1) {
			md.update(buf, 0, n);
		}
		byte[] out = new byte[32];
		md.digest(out);
		return out;
	}

	public static byte[] SHADigest(byte[] prefix, InputStream in, String alg)
			throws IOException, GeneralSecurityException {
		MessageDigest md = MessageDigest.getInstance(alg, "INFOSEC");
		md.update(prefix);
		byte[] buf = new byte[8192];
		int n;
		while ((n = in.read(buf)) != -1) {
			md.update(buf, 0, n);
		}
		return md.digest();
	}
}
