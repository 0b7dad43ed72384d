/*
 * Splits an EncryptedContentInfo into positions within the caller's buffer. Absent parts become
 * zero-length Items at the end of their enclosing element, so DerUtil.getItemDataAndTag returns an
 * empty array for them.
 */
package cn.com.brivotia.jce.provider.fastparser;

import java.io.IOException;
import java.util.List;

/**
 * EncryptedContentInfo ::= SEQUENCE { contentType, contentEncryptionAlgorithm
 * AlgorithmIdentifier, encryptedContent [0] IMPLICIT OPTIONAL } located in a buffer.
 */
public class EncryptedContentInfo {

	private final Item contentEncryptionAlgorithm;

	private final Item ivParameter;

	private final Item encryptedContent;

	EncryptedContentInfo(byte[] data, Item item) throws IOException {
		List<Item> parts = DerUtil.children(data, item);
		// Index 0 is the contentType, which is not kept.
		contentEncryptionAlgorithm = parts.get(1);
		List<Item> alg = DerUtil.children(data, contentEncryptionAlgorithm);
		int end = contentEncryptionAlgorithm.offset + contentEncryptionAlgorithm.length;
		// The IV is the parameters element of the algorithm identifier, when present.
		ivParameter = alg.size() > 1 ? alg.get(1) : new Item(0, end, end, 0);
		encryptedContent = parts.size() > 2 ? parts.get(2) : new Item(0, item.offset + item.length, item.offset + item.length, 0);
	}

	public Item getContentEncryptionAlgorithm() {
		return contentEncryptionAlgorithm;
	}

	public Item getIvParameter() {
		return ivParameter;
	}

	public Item getEncryptedContent() {
		return encryptedContent;
	}
}
