/*
 * Reads a RecipientInfo element from a DER buffer, keeping the position of the recipient's
 * IssuerAndSerialNumber and a copy of the encrypted key bytes.
 */
package cn.com.brivotia.jce.provider.fastparser;

import java.io.IOException;
import java.util.List;

/**
 * RecipientInfo ::= SEQUENCE { version, IssuerAndSerialNumber, keyEncryptionAlgorithm,
 * encryptedKey OCTET STRING } located in a buffer.
 */
public class RecipientInfo {

	private final Item issuerAndSerialNumber;

	private final byte[] encKey;

	RecipientInfo(byte[] data, Item item) throws IOException {
		List<Item> parts = DerUtil.children(data, item);
		// Children 0 and 2, the version and the key encryption algorithm, are skipped.
		issuerAndSerialNumber = parts.get(1);
		Item key = parts.get(3);
		encKey = new byte[key.length];
		System.arraycopy(data, key.offset, encKey, 0, key.length);
	}

	public Item getIssuerAndSerialNumber() {
		return issuerAndSerialNumber;
	}

	public byte[] getEncKey() {
		return encKey;
	}
}
