/*
 * Locates the recipient infos and the encrypted content info of an EnvelopedData in the caller's
 * buffer, and wraps each in its own class in encoding order.
 */
package cn.com.brivotia.jce.provider.fastparser;

import java.io.IOException;
import java.util.List;
import java.util.Vector;

/**
 * EnvelopedData ::= SEQUENCE { version, recipientInfos SET OF RecipientInfo,
 * encryptedContentInfo } located in a buffer.
 */
public class EnvelopedData {

	private final Vector vRecipientInfo = new Vector();

	private final EncryptedContentInfo encryptedContentInfo;

	EnvelopedData(byte[] data, Item item) throws IOException {
		List<Item> parts = DerUtil.children(data, item);
		// Index 0 is the version, which is skipped; the getter returns this same Vector, not a
		// copy.
		for (Item ri : DerUtil.children(data, parts.get(1))) {
			vRecipientInfo.add(new RecipientInfo(data, ri));
		}
		encryptedContentInfo = new EncryptedContentInfo(data, parts.get(2));
	}

	public Vector getVRecipientInfo() {
		return vRecipientInfo;
	}

	public EncryptedContentInfo getEncryptedContentInfoObject() {
		return encryptedContentInfo;
	}
}
