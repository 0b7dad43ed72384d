/*
 * Copies the BouncyCastle provider's entries, then registers the SM3, SM4 and X.509FX classes by
 * name; PKCS7SignedDataFX looks the factory up as "X.509FX" on this provider.
 */
package cn.com.brivotia.jce.provider;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.Provider;
import java.security.cert.CRL;
import java.security.cert.CRLException;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactorySpi;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;

/**
 * The "INFOSEC" security provider: the algorithms of the bundled BouncyCastle provider, the
 * Chinese SM3 digest and SM4 cipher, and the "X.509FX" certificate factory whose certificates
 * understand SM2 keys.
 */
public class InfosecProvider extends Provider {

	private static final long serialVersionUID = 1L;

	public InfosecProvider() {
		super("INFOSEC", 1.0, "INFOSEC Security Provider");
		for (Map.Entry<Object, Object> e : new BouncyCastleProvider().entrySet()) {
			put(e.getKey(), e.getValue());
		}
		// These are put after the copy, so they replace any same-named entry taken from
		// BouncyCastle.
		put("MessageDigest.SM3", "org.bouncycastle.jcajce.provider.digest.SM3$Digest");
		put("Cipher.SM4", "org.bouncycastle.jcajce.provider.symmetric.SM4$ECB");
		put("KeyGenerator.SM4", "org.bouncycastle.jcajce.provider.symmetric.SM4$KeyGen");
		put("CertificateFactory.X.509FX", CertificateFactoryFX.class.getName());
	}

	/**
	 * Reads one DER or PEM (Base64 between BEGIN/END lines) certificate into an
	 * X509CertificateObjectFX.
	 */
	public static class CertificateFactoryFX extends CertificateFactorySpi {

		public Certificate engineGenerateCertificate(InputStream in) throws CertificateException {
			try {
				ByteArrayOutputStream bout = new ByteArrayOutputStream();
				byte[] buf = new byte[4096];
				int n;
				// Reads the stream to its end, so the whole input is treated as one certificate.
				while ((n = in.read(buf)) != -1) {
					bout.write(buf, 0, n);
				}
				byte[] data = bout.toByteArray();
				// 0x30 is the DER SEQUENCE tag that opens a certificate, and any other first byte
				// means text. Empty input skips this branch and goes straight to the parser.
				if (data.length > 0 && data[0] != 0x30) {
					// ISO-8859-1 maps each byte to one char, so no byte is lost before Base64
					// decoding.
					String text = new String(data, "ISO-8859-1");
					int begin = text.indexOf("-----BEGIN");
					if (begin >= 0) {
						// Keeps the text from the line after BEGIN up to END; with no END marker
						// substring throws, and that is reported as a CertificateException. Text
						// without BEGIN is decoded whole as Base64.
						text = text.substring(text.indexOf('\n', begin) + 1, text.indexOf("-----END"));
					}
					data = cn.com.brivotia.util.encoders.Base64.decode(text.trim());
				}
				return new X509CertificateObjectFX(data);
			} catch (IOException e) {
				throw new CertificateException(e.toString());
			} catch (RuntimeException e) {
				throw new CertificateException(e.toString());
			}
		}

		public Collection engineGenerateCertificates(InputStream in) throws CertificateException {
			Collection certs = new ArrayList();
			// Always exactly one certificate, so a PEM stream with several blocks yields only the
			// first.
			certs.add(engineGenerateCertificate(in));
			return certs;
		}

		public CRL engineGenerateCRL(InputStream in) throws CRLException {
			throw new CRLException("X.509FX makes certificates only");
		}

		public Collection engineGenerateCRLs(InputStream in) throws CRLException {
			throw new CRLException("X.509FX makes certificates only");
		}
	}
}
