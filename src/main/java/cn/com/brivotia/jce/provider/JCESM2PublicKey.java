package cn.com.brivotia.jce.provider;

import cn.com.brivotia.oscca.sm2.SM2PublicKey;

/**
 * An SM2 public key held in its X.509 SubjectPublicKeyInfo encoding, as the NetSign server sends
 * it and as SM2 certificates carry it.
 */
public class JCESM2PublicKey implements SM2PublicKey {

	private static final long serialVersionUID = 1L;

	private final byte[] encoded;

	public JCESM2PublicKey(byte[] encoded) {
		this.encoded = encoded.clone();
	}

	public String getAlgorithm() {
		return "SM2";
	}

	public String getFormat() {
		return "X.509";
	}

	public byte[] getEncoded() {
		return encoded.clone();
	}
}
