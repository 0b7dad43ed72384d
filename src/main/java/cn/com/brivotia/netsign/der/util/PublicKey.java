package cn.com.brivotia.netsign.der.util;

/**
 * A subject public key held as its SubjectPublicKeyInfo encoding.
 */
public class PublicKey implements DERObject {

	private final byte[] der;

	public PublicKey(byte[] der) {
		this.der = der;
	}

	public byte[] getEncoded() {
		return der;
	}
}
