/*
 * Checks the agent's helpers without a server. It builds certificates and CMS data with Bouncy
 * Castle and compares the helpers' results against them. The SM4 tests encrypt with the agent's
 * streaming classes, splitting the input at offsets that are not multiples of the 16-byte block,
 * and compare the output with Bouncy Castle's SM4 cipher using the same key and IV. join
 * concatenates the chunk outputs, and the certificate overloads make self-signed or CA-issued
 * certificates on demand.
 */
package cn.com.brivotia.netsign.agent;

import cn.com.brivotia.netsign.der.util.PKCS7SignedData;
import cn.com.brivotia.oscca.encryption.SM4CBC;
import cn.com.brivotia.oscca.encryption.SM4ECB;

import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.cert.jcajce.JcaCertStore;
import org.bouncycastle.cert.jcajce.JcaX509CertificateConverter;
import org.bouncycastle.cert.jcajce.JcaX509v3CertificateBuilder;
import org.bouncycastle.cms.CMSProcessableByteArray;
import org.bouncycastle.cms.CMSSignedData;
import org.bouncycastle.cms.CMSSignedDataGenerator;
import org.bouncycastle.cms.SignerInformation;
import org.bouncycastle.cms.jcajce.JcaSimpleSignerInfoVerifierBuilder;
import org.bouncycastle.cms.jcajce.JcaSignerInfoGeneratorBuilder;
import org.bouncycastle.jce.provider.BouncyCastleProvider;
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder;
import org.bouncycastle.operator.jcajce.JcaDigestCalculatorProviderBuilder;
import org.junit.Test;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.SequenceInputStream;
import java.math.BigInteger;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.cert.X509Certificate;
import java.util.Arrays;
import java.util.Base64;
import java.util.Date;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The NetSign agent's local helpers, which need no server: Base64, certificate parsing and its
 * details, the signer's certificate out of a PKCS#7, a PKCS#7 with signed attributes, and streaming SM4.
 */
public class NetSignAgentLocalTest {

	/**
	 * A 16-byte SM4 key.
	 */
	private static final byte[] KEY = hex("0123456789abcdeffedcba9876543210");

	/**
	 * One 16-byte block, used as the CBC initial vector.
	 */
	private static final byte[] IV = hex("00112233445566778899aabbccddeeff");

	/**
	 * Parses each pair of characters as one base-16 byte, so "0a" gives 10. Because the length is
	 * halved with integer division, an odd trailing character is ignored.
	 */
	private static byte[] hex(String s) {
		byte[] b = new byte[s.length() / 2];
		for (int i = 0; i < b.length; i++) {
			b[i] = (byte) Integer.parseInt(s.substring(2 * i, 2 * i + 2), 16);
		}
		return b;
	}

	@Test
	public void base64RoundTripsAndSkipsLineBreaks() {
		byte[] data = new byte[200];
		for (int i = 0; i < data.length; i++) {
			// The cast wraps, so the 200 bytes cover many values; for example, i = 37 gives 259,
			// which is stored as 3.
			data[i] = (byte) (i * 7);
		}

		String text = NetSignAgent.base64Encode(data);

		assertArrayEquals(data, NetSignAgent.base64Decode(text));
		// The MIME encoder breaks lines with CRLF every 76 characters. 200 bytes give 268
		// characters, so there are three breaks, and base64Decode must skip them.
		assertArrayEquals(data, NetSignAgent.base64Decode(Base64.getMimeEncoder().encodeToString(data)));
	}

	@Test
	public void pemCertificateIsParsedWithItsDetails() throws Exception {
		X509Certificate cert = certificate("CN=Cashier 01, O=szpos, C=CN", "CN=Cashier 01, O=szpos, C=CN", null);
		// A PEM text with CRLF line breaks, both inside the Base64 body and around it.
		String pem = "-----BEGIN CERTIFICATE-----\r\n" + Base64.getMimeEncoder().encodeToString(cert.getEncoded())
				+ "\r\n-----END CERTIFICATE-----\r\n";

		X509Certificate parsed = NetSignAgent.generateCertificate(pem.getBytes());

		assertArrayEquals(cert.getEncoded(), parsed.getEncoded());
		// Detail index 2 is expected to be the serial in lower-case hex with no leading zeros, as
		// BigInteger.toString(16) gives it.
		assertEquals(cert.getSerialNumber().toString(16), NetSignAgent.getCertificateDetail(parsed, 2));
		assertArrayEquals(cert.getPublicKey().getEncoded(), parsed.getPublicKey().getEncoded());
	}

	@Test
	public void signersCertificateIsTakenFromPkcs7() throws Exception {
		KeyPair caKeys = keys();
		X509Certificate ca = certificate("CN=Test CA, C=CN", "CN=Test CA, C=CN", caKeys);
		KeyPair signerKeys = keys();
		// The signer's certificate is issued by the CA and signed with the CA's private key, so
		// the two certificates in the set differ.
		X509Certificate signer = certificate("CN=Signer, C=CN", "CN=Test CA, C=CN", signerKeys, caKeys.getPrivate());
		CMSSignedDataGenerator gen = new CMSSignedDataGenerator();
		gen.addSignerInfoGenerator(new JcaSignerInfoGeneratorBuilder(
				new JcaDigestCalculatorProviderBuilder().setProvider(new BouncyCastleProvider()).build())
				.build(new JcaContentSignerBuilder("SHA256withRSA").build(signerKeys.getPrivate()), signer));
		// the CA certificate comes first in the set
		gen.addCertificates(new JcaCertStore(Arrays.asList(ca, signer)));
		// false leaves the content out of the structure, and the result is DER-encoded.
		byte[] p7 = gen.generate(new CMSProcessableByteArray("x".getBytes()), false).toASN1Structure().getEncoded("DER");

		// The helper takes Base64 text. This test passes only if the helper picks the signer's
		// certificate rather than the first one in the set.
		X509Certificate got = NetSignAgentUtil.getCertificateFromP7(Base64.getEncoder().encodeToString(p7));

		assertArrayEquals(signer.getEncoded(), got.getEncoded());
	}

	@Test
	public void pkcs7CarriesTheSignedAttributesItIsSignedOver() throws Exception {
		KeyPair keys = keys();
		X509Certificate cert = certificate("CN=Signer, C=CN", "CN=Signer, C=CN", keys);
		byte[] text = "x".getBytes();
		CMSSignedDataGenerator gen = new CMSSignedDataGenerator();
		gen.addSignerInfoGenerator(new JcaSignerInfoGeneratorBuilder(
				new JcaDigestCalculatorProviderBuilder().setProvider(new BouncyCastleProvider()).build())
				.build(new JcaContentSignerBuilder("SHA256withRSA").build(keys.getPrivate()), cert));
		// true keeps the content inside, and Bouncy Castle's signer info supplies real signed
		// attributes and a signature over them.
		SignerInformation signed = gen.generate(new CMSProcessableByteArray(text), true).getSignerInfos().getSigners().iterator().next();
		PKCS7SignedData p7 = new PKCS7SignedData();
		p7.setDigestAlgOid(signed.getDigestAlgOID());
		p7.setDigestEncryptionAlgOid(signed.getEncryptionAlgOID());
		p7.setContent(text);
		p7.setSignCertIssuerSubjectDer(cert.getIssuerX500Principal().getEncoded());
		p7.setSignCertSN(cert.getSerialNumber());
		byte[] attributes = signed.getEncodedSignedAttributes();
		// Bouncy Castle returns the attributes encoded as a SET (tag 0x31), which is what the
		// signature covers. Inside a SignerInfo they are stored under the implicit [0] tag 0xA0,
		// so the first byte is rewritten before they are handed to PKCS7SignedData.
		attributes[0] = (byte) 0xA0;
		p7.setAuthenticateAttributesData(attributes);
		p7.setSignature(signed.getSignature());

		// Bouncy Castle reparses the encoding, and the check passes only if the algorithms,
		// issuer, serial, attributes and signature sit where CMS expects them.
		SignerInformation got = new CMSSignedData(p7.getEncoded()).getSignerInfos().getSigners().iterator().next();

		assertTrue(got.verify(new JcaSimpleSignerInfoVerifierBuilder().setProvider(new BouncyCastleProvider()).build(cert)));
	}

	@Test
	public void sm4EcbStreamMatchesTheStandardCipher() throws Exception {
		// This text is 51 bytes long, so PKCS#5 padding adds 13 bytes and gives 64 bytes of
		// ciphertext.
		byte[] plain = "SM4 ECB streamed in uneven chunks, 51 bytes long...".getBytes();
		Cipher ref = Cipher.getInstance("SM4/ECB/PKCS5Padding", new BouncyCastleProvider());
		ref.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(KEY, "SM4"));

		SM4ECB enc = new SM4ECB(SM4ECB.ENC_MOD);
		enc.init(KEY);
		// The splits at 7 and 37 fall inside blocks, so SM4ECB must hold partial blocks across
		// update calls; doFinal then pads and writes the last block.
		byte[] cipher = join(enc.update(plain, 0, 7), enc.update(plain, 7, 30), enc.update(plain, 37, plain.length - 37),
				enc.doFinal());
		SM4ECB dec = new SM4ECB(SM4ECB.DEC_MOD);
		dec.init(KEY);

		assertArrayEquals(ref.doFinal(plain), cipher);
		// Decryption splits at 20, also inside a block, and doFinal must remove the 13 padding
		// bytes.
		assertArrayEquals(plain, join(dec.update(cipher, 0, 20), dec.update(cipher, 20, cipher.length - 20), dec.doFinal()));
	}

	@Test
	public void sm4CbcStreamMatchesTheStandardCipher() throws Exception {
		// This text is 52 bytes long, so it pads to 64 bytes, which is four blocks.
		byte[] plain = "SM4 CBC streamed in uneven chunks over three blocks!".getBytes();
		Cipher ref = Cipher.getInstance("SM4/CBC/PKCS5Padding", new BouncyCastleProvider());
		ref.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(KEY, "SM4"), new IvParameterSpec(IV));

		SM4CBC enc = new SM4CBC(SM4CBC.ENC_MOD);
		enc.init(KEY, IV);
		// The split at 17 falls inside the second block, so the CBC chaining value has to carry
		// across the update calls.
		byte[] cipher = join(enc.update(plain, 0, 17), enc.update(plain, 17, plain.length - 17), enc.doFinal());
		SM4CBC dec = new SM4CBC(SM4CBC.DEC_MOD);
		dec.init(KEY, IV);

		assertArrayEquals(ref.doFinal(plain), cipher);
		assertArrayEquals(plain, join(dec.update(cipher, 0, 5), dec.update(cipher, 5, cipher.length - 5), dec.doFinal()));
	}

	@Test
	public void sm4OverAStreamEncryptsAllOfIt() throws Exception {
		// 61 bytes, padded to 64 when encrypted.
		byte[] plain = "SM4 over a stream that tells only its first part as available".getBytes();
		Cipher ref = Cipher.getInstance("SM4/ECB/PKCS5Padding", new BouncyCastleProvider());
		ref.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(KEY, "SM4"));
		// SequenceInputStream's available() reports only the current part, here 20 bytes. The
		// helper must keep reading until end of stream, not stop at what available() first
		// reports.
		InputStream in = new SequenceInputStream(new ByteArrayInputStream(plain, 0, 20),
				new ByteArrayInputStream(plain, 20, plain.length - 20));
		ByteArrayOutputStream out = new ByteArrayOutputStream();

		// A null IV is passed together with the ECB mode constant.
		NetSignAgentUtil.symmCipherSM4(in, out, KEY, null, SM4ECB.ENC_MOD);

		assertArrayEquals(ref.doFinal(plain), out.toByteArray());
	}

	private static byte[] join(byte[]... parts) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		for (byte[] p : parts) {
			out.write(p, 0, p.length);
		}
		return out.toByteArray();
	}

	private static KeyPair keys() throws Exception {
		KeyPairGenerator kpg = KeyPairGenerator.getInstance("RSA");
		kpg.initialize(1024);
		return kpg.generateKeyPair();
	}

	private static X509Certificate certificate(String subject, String issuer, KeyPair kp) throws Exception {
		// A null key pair means fresh keys, and the certificate is then signed with its own
		// private key.
		KeyPair keys = kp == null ? keys() : kp;
		return certificate(subject, issuer, keys, keys.getPrivate());
	}

	private static X509Certificate certificate(String subject, String issuer, KeyPair kp, PrivateKey signer) throws Exception {
		long now = System.currentTimeMillis();
		PublicKey pub = kp.getPublic();
		// The serial is the time XOR the public key's hash, so two certificates made in the same
		// millisecond still get different serials. Each certificate is valid from one minute ago
		// until 24 hours ahead.
		return new JcaX509CertificateConverter().getCertificate(new JcaX509v3CertificateBuilder(new X500Name(issuer),
				BigInteger.valueOf(now ^ pub.hashCode()), new Date(now - 60000), new Date(now + 86400000L), new X500Name(subject), pub)
				.build(new JcaContentSignerBuilder("SHA256withRSA").build(signer)));
	}
}
