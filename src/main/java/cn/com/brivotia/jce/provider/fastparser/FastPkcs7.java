package cn.com.brivotia.jce.provider.fastparser;

import java.util.List;

/**
 * Locates the parts of a PKCS#7 ContentInfo in its buffer without decoding them: the content
 * type, for signed data the signer's certificate, for enveloped data its recipients and
 * encrypted content.
 */
public class FastPkcs7 {

	static final String SIGNED_DATA = "1.2.840.113549.1.7.2";
	static final String ENVELOPED_DATA = "1.2.840.113549.1.7.3";
	static final String SM2_SIGNED_DATA = "1.2.156.10197.6.1.4.2.2";
	static final String SM2_ENVELOPED_DATA = "1.2.156.10197.6.1.4.2.3";

	private String contentType;

	private Item signCert;

	private EnvelopedData envelopedData;

	/** Parses the buffer; false when it is no PKCS#7 ContentInfo. */
	public boolean pkcs7SignedData(byte[] data) {
		contentType = null;
		signCert = null;
		envelopedData = null;
		try {
			List<Item> ci = DerUtil.children(data, DerUtil.read(data, 0));
			contentType = DerUtil.oid(data, ci.get(0));
			Item content = DerUtil.children(data, ci.get(1)).get(0);
			if (SIGNED_DATA.equals(contentType) || SM2_SIGNED_DATA.equals(contentType)) {
				signCert = findSignCert(data, DerUtil.children(data, content));
			} else if (ENVELOPED_DATA.equals(contentType) || SM2_ENVELOPED_DATA.equals(contentType)) {
				envelopedData = new EnvelopedData(data, content);
			}
			return true;
		} catch (Exception e) {
			return false;
		}
	}

	/** The certificate named by the first SignerInfo, or the first certificate. */
	private static Item findSignCert(byte[] data, List<Item> sd) throws Exception {
		Item certs = null;
		Item signerInfos = sd.get(sd.size() - 1);
		for (Item it : sd) {
			if (it.tag == 0xa0) {
				certs = it;
			}
		}
		if (certs == null) {
			return null;
		}
		List<Item> certList = DerUtil.children(data, certs);
		List<Item> signers = DerUtil.children(data, signerInfos);
		if (!signers.isEmpty()) {
			List<Item> isn = DerUtil.children(data, DerUtil.children(data, signers.get(0)).get(1));
			for (Item cert : certList) {
				List<Item> tbs = DerUtil.children(data, DerUtil.children(data, cert).get(0));
				int i = tbs.get(0).tag == 0xa0 ? 1 : 0;
				if (DerUtil.sameBytes(data, tbs.get(i), data, isn.get(1))
						&& DerUtil.sameBytes(data, tbs.get(i + 2), data, isn.get(0))) {
					return cert;
				}
			}
		}
		return certList.isEmpty() ? null : certList.get(0);
	}

	public String getContentType() {
		return contentType;
	}

	public Item getSignCert() {
		return signCert;
	}

	public EnvelopedData getEnvelopedData() {
		return envelopedData;
	}
}
