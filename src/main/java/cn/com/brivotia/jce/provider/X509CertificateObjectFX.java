package cn.com.brivotia.jce.provider;

import cn.com.brivotia.asn1.ASN1Object;
import cn.com.brivotia.asn1.DERObjectIdentifier;
import cn.com.brivotia.asn1.x509.SubjectPublicKeyInfo;
import cn.com.brivotia.asn1.x509.X509CertificateStructure;

import java.io.IOException;
import java.security.PublicKey;
import java.security.cert.CertificateParsingException;

/**
 * An X.509 certificate that also understands SM2 keys: for a key on the SM2 curve getPublicKey
 * gives a JCESM2PublicKey, otherwise the key as the base class reads it.
 */
public class X509CertificateObjectFX extends X509CertificateObject {

	static final String SM2_CURVE = "1.2.156.10197.1.301";

	private final SubjectPublicKeyInfo keyInfo;

	public X509CertificateObjectFX(byte[] encoded) throws CertificateParsingException, IOException {
		this(X509CertificateStructure.getInstance(ASN1Object.fromByteArray(encoded)));
	}

	private X509CertificateObjectFX(X509CertificateStructure c) throws CertificateParsingException {
		super(c);
		keyInfo = c.getSubjectPublicKeyInfo();
	}

	public PublicKey getPublicKey() {
		if (isSM2(keyInfo)) {
			return new JCESM2PublicKey(keyInfo.getDEREncoded());
		}
		return super.getPublicKey();
	}

	static boolean isSM2(SubjectPublicKeyInfo info) {
		if (info.getAlgorithmId().getObjectId().getId().startsWith(SM2_CURVE)) {
			return true;
		}
		return info.getAlgorithmId().getParameters() instanceof DERObjectIdentifier
				&& ((DERObjectIdentifier) info.getAlgorithmId().getParameters()).getId().equals(SM2_CURVE);
	}
}
