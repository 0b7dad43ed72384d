package cn.com.brivotia.oscca.encryption;

/**
 * SM3 hash (GB/T 32905), fed with update and finished into a 32-byte array by digest.
 */
public class SM3Digest {

	private final org.bouncycastle.crypto.digests.SM3Digest md = new org.bouncycastle.crypto.digests.SM3Digest();

	public void update(byte[] data) {
		md.update(data, 0, data.length);
	}

	public void update(byte[] data, int off, int len) {
		md.update(data, off, len);
	}

	/** Writes the 32-byte hash into out and resets the digest. */
	public void digest(byte[] out) {
		md.doFinal(out, 0);
	}
}
