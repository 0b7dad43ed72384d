package com.zaldarel.szpos.stub.netsign;

import org.bouncycastle.asn1.ASN1Encoding;
import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.DERNull;
import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.asn1.x509.AlgorithmIdentifier;
import org.bouncycastle.asn1.x509.DigestInfo;
import org.bouncycastle.cert.X509CertificateHolder;
import org.bouncycastle.cert.jcajce.JcaX509CertificateConverter;
import org.bouncycastle.cert.jcajce.JcaX509CertificateHolder;
import org.bouncycastle.cert.jcajce.JcaX509v3CertificateBuilder;
import org.bouncycastle.cms.CMSAbsentContent;
import org.bouncycastle.cms.CMSAlgorithm;
import org.bouncycastle.cms.CMSEnvelopedData;
import org.bouncycastle.cms.CMSEnvelopedDataGenerator;
import org.bouncycastle.cms.CMSProcessableByteArray;
import org.bouncycastle.cms.CMSSignedData;
import org.bouncycastle.cms.CMSSignedDataGenerator;
import org.bouncycastle.cms.CMSTypedData;
import org.bouncycastle.cms.KeyTransRecipientId;
import org.bouncycastle.cms.RecipientInformation;
import org.bouncycastle.cms.SignerInformation;
import org.bouncycastle.cms.jcajce.JcaSignerInfoGeneratorBuilder;
import org.bouncycastle.cms.jcajce.JcaSimpleSignerInfoVerifierBuilder;
import org.bouncycastle.cms.jcajce.JceCMSContentEncryptorBuilder;
import org.bouncycastle.cms.jcajce.JceKeyTransEnvelopedRecipient;
import org.bouncycastle.cms.jcajce.JceKeyTransRecipientInfoGenerator;
import org.bouncycastle.jce.provider.BouncyCastleProvider;
import org.bouncycastle.operator.DefaultDigestAlgorithmIdentifierFinder;
import org.bouncycastle.operator.DigestCalculator;
import org.bouncycastle.operator.DigestCalculatorProvider;
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder;
import org.bouncycastle.operator.jcajce.JcaDigestCalculatorProviderBuilder;

import java.io.ByteArrayInputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.PublicKey;
import java.security.Security;
import java.security.Signature;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.security.spec.X509EncodedKeySpec;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

import javax.crypto.Cipher;

/**
 * The stand-in's key material and crypto: one RSA key pair with a self-signed certificate made
 * at start (it signs, and envelopes made for it can be opened), and a store of certificates by
 * subject DN that holds that certificate and any the agent uploads. Signatures are PKCS#1 (raw)
 * or PKCS#7/CMS SignedData, envelopes PKCS#7/CMS EnvelopedData, all DER-encoded as the agent's
 * parsers expect.
 */
class StubCrypto {

	static final String PROVIDER = BouncyCastleProvider.PROVIDER_NAME;

	static {
		if (Security.getProvider(PROVIDER) == null) {
			Security.addProvider(new BouncyCastleProvider());
		}
	}

	/** Thrown with the NetSign error code the reply carries. */
	static class Failure extends Exception {
		final int code;

		Failure(int code, String msg) {
			super(msg);
			this.code = code;
		}
	}

	static final int INVALID_PARAM = -100100;
	static final int VERIFY_FAILED = -100104;
	static final int CERT_NOT_MATCHING = -100102;
	static final int NO_SUCH_ALGORITHM = -100112;
	static final int NO_CERT_FOR_DN = -100048;
	static final int DECRYPT_FAILED = -100110;

	final KeyPair keyPair;

	final X509Certificate ownCert;

	/** Certificates by subject DN as the server writes it, the own one first. */
	private final Map<String, X509Certificate> store = new LinkedHashMap<String, X509Certificate>();

	StubCrypto(String subjectDN) throws Exception {
		KeyPairGenerator kpg = KeyPairGenerator.getInstance("RSA");
		kpg.initialize(2048);
		keyPair = kpg.generateKeyPair();
		long now = System.currentTimeMillis();
		X500Name name = new X500Name(subjectDN);
		JcaX509v3CertificateBuilder b = new JcaX509v3CertificateBuilder(name, BigInteger.valueOf(now), new Date(now - 86400000L),
				new Date(now + 365L * 86400000L), name, keyPair.getPublic());
		ownCert = new JcaX509CertificateConverter().getCertificate(
				b.build(new JcaContentSignerBuilder("SHA256withRSA").build(keyPair.getPrivate())));
		store.put(dnOf(ownCert), ownCert);
	}

	static String dnOf(X509Certificate cert) {
		return cert.getSubjectX500Principal().toString();
	}

	/** DN items as an order-free set ("CN=a, O=b" and "O=b,CN=a" match). */
	private static TreeSet<String> items(String dn) {
		TreeSet<String> set = new TreeSet<String>();
		for (String item : dn.split("(?<!\\\\),")) {
			int eq = item.indexOf('=');
			if (eq > 0) {
				set.add(item.substring(0, eq).trim().toUpperCase() + "=" + item.substring(eq + 1).trim());
			}
		}
		return set;
	}

	/** The certificate of the DN; the own one for an empty DN. */
	synchronized X509Certificate find(String dn) throws Failure {
		if (dn == null || dn.trim().length() == 0) {
			return ownCert;
		}
		TreeSet<String> want = items(dn);
		for (Map.Entry<String, X509Certificate> e : store.entrySet()) {
			if (e.getKey().equals(dn) || items(e.getKey()).equals(want)) {
				return e.getValue();
			}
		}
		throw new Failure(NO_CERT_FOR_DN, "no certificate for DN " + dn);
	}

	/** The own certificate when the DN names it; only its private key is held. */
	X509Certificate findOwn(String dn) throws Failure {
		X509Certificate c = find(dn);
		if (c != ownCert) {
			throw new Failure(CERT_NOT_MATCHING, "no private key for DN " + dn);
		}
		return c;
	}

	synchronized void upload(X509Certificate cert) {
		store.put(dnOf(cert), cert);
	}

	synchronized X509Certificate delete(String dn) throws Failure {
		X509Certificate c = find(dn);
		if (c == ownCert) {
			throw new Failure(INVALID_PARAM, "the server's own certificate can not be deleted");
		}
		store.remove(dnOf(c));
		return c;
	}

	synchronized List<String> list() {
		return new ArrayList<String>(store.keySet());
	}

	static X509Certificate parseCert(byte[] der) throws Exception {
		return (X509Certificate) CertificateFactory.getInstance("X.509").generateCertificate(new ByteArrayInputStream(der));
	}

	static PublicKey parsePublicKey(byte[] spki) throws Exception {
		return KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(spki));
	}

	/** "SHA-1", "sha1" -> "SHA1"; empty -> "SHA1". */
	static String digestName(String alg) throws Failure {
		String d = alg == null || alg.length() == 0 ? "SHA1" : alg.toUpperCase().replace("-", "");
		if (!Arrays.asList("SHA1", "SHA224", "SHA256", "SHA384", "SHA512", "MD5").contains(d)) {
			throw new Failure(NO_SUCH_ALGORITHM, "digest algorithm not supported for RSA: " + alg);
		}
		return d;
	}

	static AlgorithmIdentifier digestAlgId(String digest) {
		return new DefaultDigestAlgorithmIdentifierFinder().find(digest.equals("SHA1") ? "SHA-1" : digest.replace("SHA", "SHA-"));
	}

	byte[] rawSign(byte[] data, String digest) throws Exception {
		Signature s = Signature.getInstance(digest + "withRSA");
		s.initSign(keyPair.getPrivate());
		s.update(data);
		return s.sign();
	}

	static boolean rawVerify(PublicKey key, byte[] data, byte[] sig, String digest) throws Exception {
		Signature s = Signature.getInstance(digest + "withRSA");
		s.initVerify(key);
		s.update(data);
		try {
			return s.verify(sig);
		} catch (java.security.SignatureException e) {
			return false;
		}
	}

	/**
	 * The digest a PKCS#1 signature was made with, read from the DigestInfo it holds: what the agent
	 * means when it names none. SHA1 when the signature does not open with this key.
	 */
	static String signedDigest(PublicKey key, byte[] sig) {
		try {
			Cipher c = Cipher.getInstance("RSA/ECB/PKCS1Padding");
			c.init(Cipher.DECRYPT_MODE, key);
			ASN1ObjectIdentifier oid = DigestInfo.getInstance(c.doFinal(sig)).getAlgorithmId().getAlgorithm();
			for (String d : Arrays.asList("SHA1", "SHA224", "SHA256", "SHA384", "SHA512", "MD5")) {
				if (digestAlgId(d).getAlgorithm().equals(oid)) {
					return d;
				}
			}
		} catch (Exception e) {
			// not a signature of this key: it fails to verify under any digest
		}
		return "SHA1";
	}

	/** PKCS#1 signature over a digest the agent computed. */
	byte[] hashSign(byte[] hash, String digest) throws Exception {
		byte[] digestInfo = new DigestInfo(new AlgorithmIdentifier(digestAlgId(digest).getAlgorithm(), DERNull.INSTANCE), hash)
				.getEncoded("DER");
		Signature s = Signature.getInstance("NONEwithRSA");
		s.initSign(keyPair.getPrivate());
		s.update(digestInfo);
		return s.sign();
	}

	/** Whether the PKCS#1 signature holds this digest, whatever its algorithm. */
	static boolean hashVerify(PublicKey key, byte[] hash, byte[] sig) {
		try {
			Cipher c = Cipher.getInstance("RSA/ECB/PKCS1Padding");
			c.init(Cipher.DECRYPT_MODE, key);
			return Arrays.equals(DigestInfo.getInstance(c.doFinal(sig)).getDigest(), hash);
		} catch (Exception e) {
			return false;
		}
	}

	/** CMS SignedData of the data, with or without it inside. */
	byte[] cmsSign(byte[] data, String digest, boolean attached) throws Exception {
		CMSSignedDataGenerator gen = generator(digest, new JcaDigestCalculatorProviderBuilder().setProvider(PROVIDER).build());
		return gen.generate(new CMSProcessableByteArray(data), attached).toASN1Structure().getEncoded(ASN1Encoding.DER);
	}

	/** Detached CMS SignedData whose messageDigest is the digest the agent computed. */
	byte[] cmsSignHash(final byte[] hash, String digest) throws Exception {
		DigestCalculatorProvider fixed = new DigestCalculatorProvider() {
			public DigestCalculator get(final AlgorithmIdentifier alg) {
				return new DigestCalculator() {
					public AlgorithmIdentifier getAlgorithmIdentifier() {
						return alg;
					}

					public OutputStream getOutputStream() {
						return OutputStream.nullOutputStream();
					}

					public byte[] getDigest() {
						return hash;
					}
				};
			}
		};
		CMSTypedData absent = new CMSAbsentContent();
		return generator(digest, fixed).generate(absent, false).toASN1Structure().getEncoded(ASN1Encoding.DER);
	}

	private CMSSignedDataGenerator generator(String digest, DigestCalculatorProvider digests) throws Exception {
		CMSSignedDataGenerator gen = new CMSSignedDataGenerator();
		gen.addSignerInfoGenerator(new JcaSignerInfoGeneratorBuilder(digests).build(
				new JcaContentSignerBuilder(digest + "withRSA").setProvider(PROVIDER).build(keyPair.getPrivate()), ownCert));
		gen.addCertificate(new JcaX509CertificateHolder(ownCert));
		return gen;
	}

	/** Result of a CMS verification: the signer's certificate, digest and signed content. */
	static class Verified {
		X509Certificate cert;
		String digest;
		byte[] content;
	}

	/**
	 * Verifies the first signer of CMS SignedData against the content given (detached), the
	 * content inside (content null), or the given digest (hash not null).
	 */
	Verified cmsVerify(byte[] sig, byte[] content, byte[] hash) throws Exception {
		CMSSignedData sd;
		try {
			if (hash != null) {
				CMSSignedData probe = new CMSSignedData(sig);
				ASN1ObjectIdentifier oid = probe.getSignerInfos().getSigners().iterator().next().getDigestAlgorithmID().getAlgorithm();
				Map<Object, byte[]> hashes = new HashMap<Object, byte[]>();
				hashes.put(oid, hash);
				hashes.put(oid.getId(), hash);
				sd = new CMSSignedData(hashes, sig);
			} else if (content != null) {
				sd = new CMSSignedData(new CMSProcessableByteArray(content), sig);
			} else {
				sd = new CMSSignedData(sig);
			}
		} catch (Exception e) {
			throw new Failure(INVALID_PARAM, "not a PKCS#7 signed data: " + e.getMessage());
		}
		SignerInformation signer = sd.getSignerInfos().getSigners().iterator().next();
		Collection<?> matches = sd.getCertificates().getMatches(signer.getSID());
		X509Certificate cert = matches.isEmpty() ? findByIssuerSerial(signer) : parseCert(((X509CertificateHolder) matches.iterator().next()).getEncoded());
		boolean ok;
		try {
			ok = signer.verify(new JcaSimpleSignerInfoVerifierBuilder().setProvider(PROVIDER).build(cert));
		} catch (Exception e) {
			ok = false;
		}
		if (!ok) {
			throw new Failure(VERIFY_FAILED, "verify signature failed");
		}
		Verified v = new Verified();
		v.cert = cert;
		v.digest = digestNameOf(signer.getDigestAlgOID());
		if (sd.getSignedContent() != null) {
			v.content = (byte[]) sd.getSignedContent().getContent();
		}
		return v;
	}

	private synchronized X509Certificate findByIssuerSerial(SignerInformation signer) throws Failure {
		for (X509Certificate c : store.values()) {
			try {
				if (signer.getSID().match(new JcaX509CertificateHolder(c))) {
					return c;
				}
			} catch (Exception e) {
				// not this one
			}
		}
		throw new Failure(NO_CERT_FOR_DN, "the signer's certificate is not known");
	}

	private static String digestNameOf(String oid) {
		Map<String, String> names = new HashMap<String, String>();
		names.put("1.3.14.3.2.26", "SHA1");
		names.put("2.16.840.1.101.3.4.2.4", "SHA224");
		names.put("2.16.840.1.101.3.4.2.1", "SHA256");
		names.put("2.16.840.1.101.3.4.2.2", "SHA384");
		names.put("2.16.840.1.101.3.4.2.3", "SHA512");
		names.put("1.2.840.113549.2.5", "MD5");
		return names.containsKey(oid) ? names.get(oid) : oid;
	}

	private static final String[][] SYMM = {
			{ "3DES", "DESEDE", "DES3", "TRIPLEDES" }, { "DES" }, { "AES", "AES128" }, { "AES192" }, { "AES256" }, { "RC2" } };

	private static final ASN1ObjectIdentifier[] SYMM_OID = {
			CMSAlgorithm.DES_EDE3_CBC, CMSAlgorithm.DES_CBC, CMSAlgorithm.AES128_CBC, CMSAlgorithm.AES192_CBC,
			CMSAlgorithm.AES256_CBC, CMSAlgorithm.RC2_CBC };

	static String symmName(ASN1ObjectIdentifier oid) {
		for (int i = 0; i < SYMM_OID.length; i++) {
			if (SYMM_OID[i].equals(oid)) {
				return SYMM[i][0];
			}
		}
		return oid.getId();
	}

	/** EnvelopedData of the data for the certificate; 3DES when no algorithm is named. */
	static byte[] envelope(byte[] data, X509Certificate cert, String symmAlg) throws Exception {
		ASN1ObjectIdentifier alg = null;
		String a = symmAlg == null || symmAlg.length() == 0 ? "3DES" : symmAlg.toUpperCase().replace("-", "");
		for (int i = 0; i < SYMM.length && alg == null; i++) {
			if (Arrays.asList(SYMM[i]).contains(a)) {
				alg = SYMM_OID[i];
			}
		}
		if (alg == null) {
			throw new Failure(NO_SUCH_ALGORITHM, "symmetric algorithm not supported: " + symmAlg);
		}
		CMSEnvelopedDataGenerator gen = new CMSEnvelopedDataGenerator();
		gen.addRecipientInfoGenerator(new JceKeyTransRecipientInfoGenerator(cert).setProvider(PROVIDER));
		return gen.generate(new CMSProcessableByteArray(data), new JceCMSContentEncryptorBuilder(alg).setProvider(PROVIDER).build())
				.toASN1Structure().getEncoded(ASN1Encoding.DER);
	}

	/** Opens an envelope made for the own certificate; returns content and algorithm name. */
	Object[] openEnvelope(byte[] env) throws Exception {
		CMSEnvelopedData ed;
		try {
			ed = new CMSEnvelopedData(env);
		} catch (Exception e) {
			throw new Failure(INVALID_PARAM, "not a PKCS#7 enveloped data: " + e.getMessage());
		}
		RecipientInformation ri = ed.getRecipientInfos().get(
				new KeyTransRecipientId(X500Name.getInstance(ownCert.getIssuerX500Principal().getEncoded()), ownCert.getSerialNumber()));
		if (ri == null) {
			throw new Failure(CERT_NOT_MATCHING, "the envelope is not made for the server's certificate");
		}
		try {
			byte[] content = ri.getContent(new JceKeyTransEnvelopedRecipient(keyPair.getPrivate()).setProvider(PROVIDER));
			return new Object[] { content, symmName(ed.getContentEncryptionAlgorithm().getAlgorithm()) };
		} catch (Exception e) {
			throw new Failure(DECRYPT_FAILED, "decrypt envelope failed: " + e.getMessage());
		}
	}
}
