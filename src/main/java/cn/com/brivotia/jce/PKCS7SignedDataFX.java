/*
 * Parses a DER-encoded PKCS#7 ContentInfo once, in the constructor, and keeps three results for
 * the getters. The certificate factory is looked up by name on the given provider, so that
 * provider must register "X.509FX" as InfosecProvider does; otherwise getInstance throws. Only the
 * first SignerInfo is consulted.
 */
package cn.com.brivotia.jce;

import cn.com.brivotia.asn1.ASN1Object;
import cn.com.brivotia.asn1.ASN1OctetString;
import cn.com.brivotia.asn1.ASN1Set;
import cn.com.brivotia.asn1.DEREncodable;
import cn.com.brivotia.asn1.pkcs.ContentInfo;
import cn.com.brivotia.asn1.pkcs.SignedData;
import cn.com.brivotia.asn1.pkcs.SignerInfo;
import cn.com.brivotia.asn1.x509.X509CertificateStructure;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

/**
 * A PKCS#7 SignedData (RSA or SM2) read from its DER encoding: the signed content, the signer's
 * certificate (made by the named provider's X.509FX factory) and the signature algorithm name,
 * such as "SHA1withRSA" or "SM3withSM2".
 */
public class PKCS7SignedDataFX {

	private byte[] contentData;

	private Certificate signingCertificate;

	/**
	 * Holds the full signature algorithm name built by the constructor, not the digest name alone.
	 */
	private String digestAlgorithm;

	public PKCS7SignedDataFX(byte[] data, String provider) throws IOException, GeneralSecurityException {
		SignedData sd = SignedData.getInstance(ContentInfo.getInstance(ASN1Object.fromByteArray(data)).getContent());
		DEREncodable content = sd.getContentInfo().getContent();
		// A detached signature carries no content, which leaves contentData null.
		if (content != null) {
			contentData = ASN1OctetString.getInstance(content).getOctets();
		}
		SignerInfo si = SignerInfo.getInstance(sd.getSignerInfos().getObjectAt(0));
		ASN1Set certs = sd.getCertificates();
		CertificateFactory cf = CertificateFactory.getInstance("X.509FX", provider);
		for (int i = 0; certs != null && i < certs.size(); i++) {
			X509CertificateStructure c = X509CertificateStructure.getInstance(certs.getObjectAt(i));
			// The first certificate is taken unconditionally, and any later one whose serial
			// number and issuer match the signer's replaces it. The first certificate is therefore
			// the fallback when none matches, and with no certificates the signing certificate
			// stays null.
			if (signingCertificate == null
					|| (c.getSerialNumber().equals(si.getIssuerAndSerialNumber().getCertificateSerialNumber())
							&& c.getIssuer().equals(si.getIssuerAndSerialNumber().getName()))) {
				signingCertificate = cf.generateCertificate(new ByteArrayInputStream(c.getEncoded()));
			}
		}
		// Built from the two OIDs: digest 1.2.156.10197.1.401 with encryption 1.2.156.10197.1.501
		// gives "SM3withSM2", and an unlisted digest OID appears verbatim before "with".
		digestAlgorithm = digestName(si.getDigestAlgorithm().getObjectId().getId()) + "with"
				+ encryptionName(si.getDigestEncryptionAlgorithm().getObjectId().getId());
	}

	private static String digestName(String oid) {
		if (oid.equals("1.2.156.10197.1.401")) {
			return "SM3";
		} else if (oid.equals("1.3.14.3.2.26")) {
			return "SHA1";
		} else if (oid.equals("2.16.840.1.101.3.4.2.1")) {
			return "SHA256";
		} else if (oid.equals("2.16.840.1.101.3.4.2.2")) {
			return "SHA384";
		} else if (oid.equals("2.16.840.1.101.3.4.2.3")) {
			return "SHA512";
		} else if (oid.equals("1.2.840.113549.2.5")) {
			return "MD5";
		}
		return oid;
	}

	private static String encryptionName(String oid) {
		// Prefix matching also accepts OIDs below these arcs; any OID not recognised here is named
		// RSA.
		if (oid.startsWith("1.2.156.10197.1.301") || oid.startsWith("1.2.156.10197.1.501")) {
			return "SM2";
		} else if (oid.startsWith("1.2.840.10045")) {
			return "ECDSA";
		}
		return "RSA";
	}

	public byte[] getContentData() {
		return contentData;
	}

	public X509Certificate getSigningCertificate() {
		return (X509Certificate) signingCertificate;
	}

	public String getDigestAlgorithm() {
		return digestAlgorithm;
	}
}
