/*
 * Builds and opens PKCS#7 enveloped-data messages. Each encrypt overload creates a fresh content
 * key, wraps it for one recipient certificate, encrypts the payload and DER-encodes
 * ContentInfo{enveloped-data OID, [0] EnvelopedData{version 0, SET of one RecipientInfo,
 * EncryptedContentInfo}}. The overloads pair their ciphers differently: RSA/ECB/PKCS1Padding key
 * wrapping with a JCA provider content cipher, or SM2 key wrapping with SM4 in ECB mode. decrypt
 * parses a message with the per-instance FastPkcs7 parser, unwraps the first recipient's key with
 * SM2 and decrypts the content with SM4 ECB. Algorithms are named in three ways: by 1-based int
 * ids whose order matches algArray, by names resolved through algArray2, and by OIDs resolved
 * through the static algmap.
 */
package com.zaldarel.szpos.services.paysvc.allpay.trdpay.sdk.jsnx.sdk.infosec.asn1;

import cn.com.brivotia.asn1.ASN1InputStream;
import cn.com.brivotia.asn1.ASN1Sequence;
import cn.com.brivotia.asn1.DERConstructedSequence;
import cn.com.brivotia.asn1.DERInteger;
import cn.com.brivotia.asn1.DERObject;
import cn.com.brivotia.asn1.DERObjectIdentifier;
import cn.com.brivotia.asn1.DEROctetString;
import cn.com.brivotia.asn1.DEROutputStream;
import cn.com.brivotia.asn1.DERSet;
import cn.com.brivotia.asn1.DERTaggedObject;
import cn.com.brivotia.asn1.pkcs.PKCSObjectIdentifiers;
import cn.com.brivotia.asn1.x509.AlgorithmIdentifier;
import cn.com.brivotia.asn1.x509.X509Name;
import cn.com.brivotia.jce.exception.CertificateNotMatchException;
import cn.com.brivotia.jce.exception.DecryptDataException;
import cn.com.brivotia.jce.exception.DecryptKeyException;
import cn.com.brivotia.jce.exception.EncryptAlgException;
import cn.com.brivotia.jce.exception.EncryptDataException;
import cn.com.brivotia.jce.exception.EncryptKeyException;
import cn.com.brivotia.jce.exception.WriteEnvDataException;
import cn.com.brivotia.jce.provider.InfosecProvider;
import cn.com.brivotia.jce.provider.fastparser.DerUtil;
import cn.com.brivotia.jce.provider.fastparser.EncryptedContentInfo;
import cn.com.brivotia.jce.provider.fastparser.EnvelopedData;
import cn.com.brivotia.jce.provider.fastparser.FastPkcs7;
import cn.com.brivotia.jce.provider.fastparser.IssuerAndSerialNumber;
import cn.com.brivotia.jce.provider.fastparser.Item;
import cn.com.brivotia.jce.provider.fastparser.RecipientInfo;

import com.zaldarel.szpos.services.paysvc.allpay.trdpay.sdk.jsnx.sdk.smv2.SM2UtilV2;
import com.zaldarel.szpos.services.paysvc.allpay.trdpay.sdk.jsnx.sdk.smv2.SM4KeyUtil;
import com.zaldarel.szpos.services.paysvc.allpay.trdpay.sdk.jsnx.sdk.smv2.SM4UtilV2;
import com.zaldarel.szpos.services.paysvc.allpay.trdpay.sdk.jsnx.sdk.util.BaseUtils;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.security.KeyStore;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.Security;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.Base64;
import java.util.Enumeration;
import java.util.HashMap;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;

public class PKCS7EnvelopedDataV2 implements PKCSObjectIdentifiers {

	/**
	 * Public selectors for encrypt(byte[], Certificate, int). getCipherAlg turns 1, 2 and 3 into
	 * the internal ids DESEDE (12), DES (11) and RC2 (13), and getKeyGenAlgName turns them into
	 * key-generator names. So inside that overload these values mean ciphers, not MD5, MD2 and
	 * SHA1.
	 */
	public static final int TRIPLE_DES_CBC = 1;
	public static final int DES_CBC = 2;
	public static final int RC2_CBC = 3;
	public static final int IV_LENGTH = 8;
	/**
	 * Internal 1-based ids: each value minus one indexes algArray and algArray2. SM2 and SM4,
	 * which have no constant here, are therefore 15 and 16 by position, and getAlgorithmIdentifier
	 * and getKeyGenAlgName test those literals.
	 */
	static final int MD5 = 1, MD2 = 2, SHA1 = 3, RSA = 4, DSA = 5,
			SHA224 = 6, SHA256 = 7, SHA384 = 8, SHA512 = 9, RC4 = 10, DES = 11,
			DESEDE = 12, RC2 = 13, AES = 14;

	private static final String OID_ENCRYPTCONTENT = "1.2.840.113549.1.7.1";
	private static final String OID_ENVELOPEDDATATYPE = "1.2.840.113549.1.7.3";
	private static final String OID_RSA_ECB_PKCS1PADDING = "1.2.840.113549.1.1.1";
	/**
	 * OIDs keyed into algmap; getAlgorithmIdentifier writes the cipher ones into
	 * EncryptedContentInfo.
	 */
	static final String ID_MD5 = "1.2.840.113549.2.5",
			ID_MD2 = "1.2.840.113549.2.2", ID_SHA1 = "1.3.14.3.2.26",
			ID_RSA = "1.2.840.113549.1.1.1", ID_DSA = "1.2.840.10040.4.1",
			ID_SHA224 = "2.16.840.1.101.3.4.2.4",
			ID_SHA256 = "2.16.840.1.101.3.4.2.1",
			ID_SHA384 = "2.16.840.1.101.3.4.2.2",
			ID_SHA512 = "2.16.840.1.101.3.4.2.3", ID_RC4 = "1.2.840.113549.3.4",
			ID_DES = "1.3.14.3.2.7", ID_DESEDE = "1.2.840.113549.3.7",
			ID_RC2 = "1.2.840.113549.3.2", ID_AES = "2.16.840.1.101.3.4.2",
			ID_SM2 = "1.2.156.10197.1.301.3",
			ID_SM4 = "1.2.156.10197.1.104.1";
	/**
	 * JCA algorithm names in id order, read by getAlgName(int) as algArray[id - 1]; e.g. id 12
	 * gives DESEDE.
	 */
	static String[] algArray = { "MD5", "MD2", "SHA1", "RSA", "DSA", "SHA224",
			"SHA256", "SHA384", "SHA512", "RC4", "DES", "DESEDE", "RC2", "AES",
			"SM2", "SM4" };
	/**
	 * Same order as algArray but with 3DES at position 12, used only for the case-insensitive
	 * lookup in getAlgID. So 3des resolves to 12 while getAlgName(12) still passes DESEDE to the
	 * provider; the name DESEDE itself is not in this table.
	 */
	static String[] algArray2 = { "MD5", "MD2", "SHA1", "RSA", "DSA", "SHA224",
			"SHA256", "SHA384", "SHA512", "RC4", "DES", "3DES", "RC2", "AES",
			"SM2", "SM4" };
	/**
	 * OID-to-name table filled once by the static block below; getAlgName(String) reads it and
	 * returns null for OIDs not listed.
	 */
	static HashMap algmap = null;
	byte[] bsPKCS7 = null;
	/**
	 * Shared by every decrypt call on this instance; the encrypt overloads don't touch it.
	 */
	FastPkcs7 fxPKCS7 = null;

	static {
		algmap = new HashMap();
		algmap.put(ID_MD5, "MD5");
		algmap.put(ID_MD2, "MD2");
		algmap.put(ID_SHA1, "SHA1");
		algmap.put(ID_RSA, "RSA");
		algmap.put(ID_DSA, "DSA");
		algmap.put(ID_SHA224, "SHA224");
		algmap.put(ID_SHA256, "SHA256");
		algmap.put(ID_SHA384, "SHA384");
		algmap.put(ID_SHA512, "SHA512");
		algmap.put(ID_RC4, "RC4");
		algmap.put(ID_DES, "DES");
		algmap.put(ID_DESEDE, "DESEDE");
		algmap.put(ID_RC2, "RC2");
		algmap.put(ID_AES, "AES");
		algmap.put(ID_SM2, "SM2");
		algmap.put(ID_SM4, "SM4");
	}

	/**
	 * Static and public; encrypt(byte[], Certificate, int) declares a local key of the same name
	 * that shadows it inside that method.
	 */
	public static SecretKey key;

	public PKCS7EnvelopedDataV2() {
		fxPKCS7 = new FastPkcs7();
	}

	/**
	 * Convenience form that passes the provider name INFOSEC to the five-argument decrypt.
	 */
	public byte[] decrypt(byte[] this_bsPKCS7, Certificate cert,
			PrivateKey prik) throws SecurityException,
			CertificateNotMatchException, DecryptKeyException,
			DecryptDataException, IOException {
		return decrypt(this_bsPKCS7, cert, prik, "INFOSEC");
	}

	/**
	 * Parses the message, takes the first RecipientInfo, SM2-decrypts its encrypted key with prik
	 * and uses that key to SM4-decrypt the content in ECB mode. A key-step failure raises
	 * DecryptKeyException and a content-step failure raises DecryptDataException. Bytes the parser
	 * rejects, or a message holding no EnvelopedData, raise SecurityException.
	 */
	public byte[] decrypt(byte[] this_bsPKCS7, Certificate cert,
			PrivateKey prik, String provider) throws SecurityException,
			CertificateNotMatchException, DecryptKeyException,
			DecryptDataException, IOException {

		// The parser must accept the bytes before its getters below are read.
		if (!fxPKCS7.pkcs7SignedData(this_bsPKCS7)) {
			throw new SecurityException(
					"can't decode PKCS7EnvlopedData object");
		}

		String oid = fxPKCS7.getContentType();
		System.out.println("getContentType:" + oid);
		EnvelopedData env = fxPKCS7.getEnvelopedData();
		if (env == null) {
			throw new SecurityException(
					"Not a valid PKCS#7 envloped-data object - wrong header"
							+ fxPKCS7.getContentType());
		}

		// Only the first recipient is read; any further RecipientInfo entries in the set are
		// ignored.
		RecipientInfo ri1 = (RecipientInfo) env.getVRecipientInfo().get(0);
		Item item = ri1.getIssuerAndSerialNumber();
		IssuerAndSerialNumber isi = new IssuerAndSerialNumber(this_bsPKCS7,
				item);
		Item iss = isi.getIssuer();
		byte[] issb = new byte[iss.length];

		// Items are offset/length views into this_bsPKCS7; the issuer Name is copied out with its
		// tag so ASN1InputStream can read it as one SEQUENCE.
		byte[] issData = DerUtil.getItemDataAndTag(this_bsPKCS7, iss);

		ASN1InputStream kis = new ASN1InputStream(issData);
		ASN1Sequence aseq = null;
		String strIss = "";
		// A malformed issuer only prints a stack trace and leaves strIss empty; decryption carries
		// on.
		try {
			aseq = ASN1Sequence.getInstance(kis.readObject());
			X509Name xn = new X509Name(aseq);

			strIss = xn.toString();
			kis.close();
		} catch (Exception eas1) {
			eas1.printStackTrace();
		}

		isi.getSerialNumber().getSerialNumber().toString(10);
		X509Certificate xc = (X509Certificate) cert;
		String xcIss = xc.getIssuerDN().toString();
		String xcSn = xc.getSerialNumber().toString(10);
		// Wrapped content key from the RecipientInfo; concatenating an array into the log line
		// prints its reference, not its bytes.
		byte[] bkey = ri1.getEncKey();
		System.out.println("encKey------: " + bkey);

		{
			EncryptedContentInfo is = env.getEncryptedContentInfoObject();

			// The content-encryption AlgorithmIdentifier is copied out by offset and length. Its
			// OID is resolved through algmap only to print algType, and a parse failure leaves
			// algType empty.
			Item alg = is.getContentEncryptionAlgorithm();

			int algLen = alg.length;
			byte[] algData = new byte[algLen];
			System.arraycopy(this_bsPKCS7, alg.offset, algData, 0, algLen);
			kis = new ASN1InputStream(algData);
			String algType = "";
			try {
				DERObject obj = kis.readObject();
				AlgorithmIdentifier ai = AlgorithmIdentifier.getInstance(obj);

				DERObjectIdentifier doi = ai.getObjectId();

				algType = getAlgName(doi.getId());
			} catch (Exception eas1) {
				eas1.printStackTrace();
			}

			Item ivp = is.getIvParameter();
			byte[] obj = DerUtil.getItemDataAndTag(this_bsPKCS7, ivp);
			IvParameterSpec iv = null;
			// skip an absent IV or an ASN.1 NULL (05 00); otherwise the byte after the tag is the IV length
			if (obj.length != 0) {
				if (obj[0] != 5 || obj[1] != 0) {
					// The & 0xFF reads the length byte unsigned; e.g. 04 08 followed by eight
					// bytes gives an 8-byte IV copied from index 2.
					byte[] b_iv = new byte[obj[1] & 0xFF];
					System.arraycopy(obj, 2, b_iv, 0, b_iv.length);
					iv = new IvParameterSpec(b_iv);
				}
			}

			Item ec = is.getEncryptedContent();

			// Copies ec.length bytes of the message starting at ec.offset.
			int ecLen = ec.length;
			byte[] encData = new byte[ecLen];
			System.arraycopy(this_bsPKCS7, ec.offset, encData, 0, ecLen);

			byte[] key;
			try {
				// The SM2 private key recovers the raw SM4 key bytes; any failure is rethrown as
				// DecryptKeyException carrying only the message text.
				key = SM2UtilV2.decrypt(bkey, prik);
			} catch (Exception e1) {
				e1.printStackTrace();
				throw new DecryptKeyException(e1.getMessage());

			}

			try {
				System.out.println("algName:" + algType);

				// ECB with no padding returns exactly as many bytes as it decrypts, so padding
				// added at encryption time stays in the returned plaintext.
				byte[] deData = SM4UtilV2.decrypt_Ecb_NoPadding(key, encData);
				System.out.println("den RS length : " + deData.length);
				return deData;
			} catch (Exception ek) {
				throw new DecryptDataException(ek.getMessage());
			}
		}
	}

	/**
	 * Content key comes from a provider KeyGenerator for alg and is wrapped with
	 * RSA/ECB/PKCS1Padding under the publicKey argument; the certificate only supplies the issuer
	 * and serial that identify the recipient. alg is a name from algArray2; e.g. DES gives id 11,
	 * the DES OID with a random 8-byte IV, and a DES cipher from providerID.
	 */
	public byte[] encrypt(byte[] destBuf, Certificate pubkey, String alg, String providerID, PublicKey publicKey)
			throws EncryptAlgException, EncryptDataException,
			EncryptKeyException, WriteEnvDataException {

		// An unknown name gives 0, and getAlgName(0) in the KeyGenerator call then throws
		// ArrayIndexOutOfBoundsException out of this method.
		int algType = getAlgID(alg);
		System.out.println("alg is:" + algType);
		System.out.println("1111111111111111111111111111111111111111111");


		// Both the EnvelopedData and the RecipientInfo carry version 0.
		DERInteger ver = new DERInteger(0);
		DERInteger ver2 = new DERInteger(0);
		X509Certificate x509 = (X509Certificate) pubkey;
		// The recipient is named by the certificate's issuer DN, re-parsed from its string form,
		// together with its serial number.
		X509Name rname = new X509Name(((X509Certificate) pubkey)
				.getIssuerDN().toString());
		cn.com.brivotia.asn1.pkcs.IssuerAndSerialNumber isS = new cn.com.brivotia.asn1.pkcs.IssuerAndSerialNumber(rname,
				new DERInteger(x509.getSerialNumber()));

		IvParameterSpec ivps = null;
		// The key-encryption algorithm is written as the ID_RSA OID with no parameters.
		AlgorithmIdentifier ai = new AlgorithmIdentifier(
				new DERObjectIdentifier(ID_RSA), null);
		System.out.println("222222222222222222222222222222222222222222222");
		KeyGenerator kgen = null;
		try {
			kgen = KeyGenerator.getInstance(getAlgName(algType), providerID);
		} catch (NoSuchProviderException e) {
		} catch (NoSuchAlgorithmException e) {
			throw new EncryptAlgException("AlgException");
		}


		System.out.println("333333333333333333333333333333333333333333333333");
		SecretKey encKey = kgen.generateKey();
		
		System.out.println("444444444444444444444444444444444444444444444444");
		
		byte[] encKeyBuf = encKey.getEncoded();
		System.out.println("5555555555555555555555555555555555555555555555555");

		byte[] encKeyBuf2 = null;
		try {
			// The key is wrapped under publicKey, not the certificate's own key, so the two must
			// belong to the same recipient for the holder of the certificate to unwrap it.
			Cipher rsaEncryptCipher = Cipher.getInstance("RSA/ECB/PKCS1Padding", providerID);
			rsaEncryptCipher.init(Cipher.ENCRYPT_MODE, publicKey);
			encKeyBuf2 = rsaEncryptCipher.doFinal(encKeyBuf);
			
		}
catch (Exception e) {
			throw new EncryptKeyException("enc key exception");
		}

		System.out.println("6666666666666666666666666666666666666666666666666");
		DEROctetString encKey2 = new DEROctetString(encKeyBuf2);
		// RecipientInfo fields in order: version, issuerAndSerialNumber, keyEncryptionAlgorithm,
		// encryptedKey.
		DERConstructedSequence pkcs7Info = new DERConstructedSequence();

		pkcs7Info.addObject(ver2);
		pkcs7Info.addObject(isS);
		pkcs7Info.addObject(ai);

		pkcs7Info.addObject(encKey2);

		System.out.println("77777777777777777777777777777777777777777777777777");
		// A SET holding the single RecipientInfo; each encrypt overload addresses exactly one
		// recipient.
		DERSet recipientinfos = new DERSet(pkcs7Info);
		DERObjectIdentifier contentType = new DERObjectIdentifier(OID_ENCRYPTCONTENT);
		// For block ciphers the content AlgorithmIdentifier carries a fresh random IV. The IV is
		// read back from its parameters so the cipher uses exactly the bytes written into the
		// message; for RC4 the parameters are null and the cipher is initialised without an IV.
		AlgorithmIdentifier algorithenc = getAlgorithmIdentifier(algType);
		DERObject derobj = (DERObject) algorithenc.getParameters();
		if (derobj != null) {
			DEROctetString audu = (DEROctetString) derobj;
			ivps = new IvParameterSpec(audu.getOctets());
		}
		System.out.println("888888888888888888888888888888888888888888888888888");

		byte[] encData = null;
		try {
			Cipher cipher = Cipher.getInstance(getAlgName(algType), providerID);
			cipher.init(Cipher.ENCRYPT_MODE, encKey, ivps);
			encData = cipher.doFinal(destBuf);
		} catch (Exception e) {
			throw new EncryptDataException("encrypt data error");
		}
		System.out.println("9999999999999999999999999999999999999999999999999999");
		// The ciphertext is wrapped as an explicit [0] OCTET STRING, the encryptedContent field of
		// EncryptedContentInfo.
		DERTaggedObject encContent2 = new DERTaggedObject(true, 0,
				new DEROctetString(encData));

		DERConstructedSequence contentInfo = new DERConstructedSequence();
		contentInfo.addObject(contentType);
		contentInfo.addObject(algorithenc);
		contentInfo.addObject(encContent2);
		DERConstructedSequence outPut = new DERConstructedSequence();
		outPut.addObject(ver);

		outPut.addObject(recipientinfos);

		outPut.addObject(contentInfo);
		// Outer ContentInfo: the enveloped-data OID followed by the EnvelopedData in an explicit
		// [0] tag.
		DERConstructedSequence reslut = new DERConstructedSequence();
		DERObjectIdentifier p7type = new DERObjectIdentifier(OID_ENVELOPEDDATATYPE);
		reslut.addObject(p7type);
		reslut.addObject(new DERTaggedObject(true, 0, outPut));

		System.out.println("00000000000000000000000000000000000000000000000000");
		// Encoding errors surface as WriteEnvDataException; a failing close of the in-memory
		// stream is ignored because the bytes are already taken.
		ByteArrayOutputStream byteout = new ByteArrayOutputStream();
		DEROutputStream out = new DEROutputStream(byteout);
		try {
			out.writeObject(reslut);
		} catch (IOException e) {

			throw new WriteEnvDataException("write Envelop Data Error!");
		}

		byte[] envData = byteout.toByteArray();
		try {
			byteout.close();
		} catch (IOException e) {

		}

		return envData;
	}



	/**
	 * SM variant: a new SM4 key from SM4KeyUtil is SM2-encrypted under the certificate's own
	 * public key, and the payload is SM4-encrypted in ECB mode after BaseUtils.fillZeroPadding.
	 * alg only picks the AlgorithmIdentifier written to EncryptedContentInfo; e.g. SM4 gives id 16
	 * and the ID_SM4 OID with no IV. The content cipher is SM4 whatever alg names.
	 */
	public byte[] encrypt(byte[] destBuf, Certificate pubkey, String alg,
                          String providerID) throws EncryptAlgException,
			EncryptDataException, EncryptKeyException, WriteEnvDataException {

		int algType = getAlgID(alg);


		DERInteger ver = new DERInteger(0);
		DERInteger ver2 = new DERInteger(0);
		X509Certificate x509 = (X509Certificate) pubkey;
		X509Name rname = new X509Name(((X509Certificate) pubkey)
				.getIssuerDN().toString());
		cn.com.brivotia.asn1.pkcs.IssuerAndSerialNumber isS = new cn.com.brivotia.asn1.pkcs.IssuerAndSerialNumber(rname,
				new DERInteger(x509.getSerialNumber()));

		IvParameterSpec ivps = null;
		AlgorithmIdentifier ai = new AlgorithmIdentifier(
				new DERObjectIdentifier(ID_RSA), null);


		// SM2UtilV2 and SM4UtilV2 both take the raw key bytes, so no SecretKey object is built
		// here.
		byte[] encKeyBuf =SM4KeyUtil.generateKeyByte();

		PublicKey publicKey = pubkey.getPublicKey();

		byte[]encKeyBuf2 = null;
		try {
			encKeyBuf2 = SM2UtilV2.encrypt(encKeyBuf,publicKey);

		} catch (Exception e) {
			e.printStackTrace();
			throw new EncryptKeyException("enc key exception");
		}

		DEROctetString encKey2 = new DEROctetString(encKeyBuf2);
		DERConstructedSequence pkcs7Info = new DERConstructedSequence();

		pkcs7Info.addObject(ver2);
		pkcs7Info.addObject(isS);
		pkcs7Info.addObject(ai);

		pkcs7Info.addObject(encKey2);

		DERSet recipientinfos = new DERSet(pkcs7Info);
		DERObjectIdentifier contentType = new DERObjectIdentifier(OID_ENCRYPTCONTENT);
		AlgorithmIdentifier algorithenc = getAlgorithmIdentifier(algType);
		DERObject derobj = (DERObject) algorithenc.getParameters();
		if (derobj != null) {
			DEROctetString audu = (DEROctetString) derobj;
			ivps = new IvParameterSpec(audu.getOctets());
		}

		byte[] encData = null;
		try {

			// ECB without padding works on whole blocks only, which is why the payload passes
			// through BaseUtils.fillZeroPadding first.
			encData = SM4UtilV2.encrypt_Ecb_NoPadding(encKeyBuf, BaseUtils.fillZeroPadding(destBuf));

		} catch (Exception e) {
			e.printStackTrace();
			throw new EncryptDataException("encrypt data error");
		}

		DERTaggedObject encContent2 = new DERTaggedObject(true, 0,
				new DEROctetString(encData));

		DERConstructedSequence contentInfo = new DERConstructedSequence();
		contentInfo.addObject(contentType);
		contentInfo.addObject(algorithenc);
		contentInfo.addObject(encContent2);
		DERConstructedSequence outPut = new DERConstructedSequence();
		outPut.addObject(ver);

		outPut.addObject(recipientinfos);

		outPut.addObject(contentInfo);
		DERConstructedSequence reslut = new DERConstructedSequence();
		DERObjectIdentifier p7type = new DERObjectIdentifier(OID_ENVELOPEDDATATYPE);
		reslut.addObject(p7type);
		reslut.addObject(new DERTaggedObject(true, 0, outPut));

		ByteArrayOutputStream byteout = new ByteArrayOutputStream();
		DEROutputStream out = new DEROutputStream(byteout);
		try {
			out.writeObject(reslut);
		} catch (IOException e) {
			e.printStackTrace();
			throw new WriteEnvDataException("write Envelop Data Error!");
		}

		byte[] envData = byteout.toByteArray();
		try {
			byteout.close();
		} catch (IOException e) {

		}
		// Logs the whole encoded message in Base64 on every call.
		System.out.println("rs:"+Base64.getEncoder().encodeToString(envData));
		return envData;
	}

	/**
	 * Delegates with the provider name INFOSEC.
	 */
	public byte[] encrypt(byte[] destBuf, Certificate pubkey, String alg)
			throws EncryptAlgException, EncryptDataException,
			EncryptKeyException, WriteEnvDataException {
		return encrypt(destBuf, pubkey, alg, "INFOSEC");
	}

	/**
	 * Int-keyed variant that uses provider INFOSEC throughout and RSA-wraps the key under the
	 * certificate's public key. alg is TRIPLE_DES_CBC, DES_CBC, RC2_CBC, RC4 (10) or 16;
	 * getKeyGenAlgName names it for the key generator and getCipherAlg maps it to an internal
	 * cipher id. E.g. 1 generates a DESEDE key, writes ID_DESEDE with a random 8-byte IV and
	 * encrypts with DESEDE, while 16 gives an SM4 key, the ID_SM4 OID and no IV.
	 */
	public byte[] encrypt(byte[] destBuf, Certificate pubkey, int alg)
			throws EncryptAlgException, EncryptDataException,
			EncryptKeyException, WriteEnvDataException {

		DERInteger ver = new DERInteger(0);
		DERInteger ver2 = new DERInteger(0);
		X509Certificate x509 = (X509Certificate) pubkey;
		X509Name rname = new X509Name(((X509Certificate) pubkey)
				.getIssuerDN().toString());
		cn.com.brivotia.asn1.pkcs.IssuerAndSerialNumber isS = new cn.com.brivotia.asn1.pkcs.IssuerAndSerialNumber(rname,
				new DERInteger(x509.getSerialNumber()));

		IvParameterSpec ivps = null;
		AlgorithmIdentifier ai = new AlgorithmIdentifier(
				new DERObjectIdentifier(ID_RSA), null);


		KeyGenerator kgen = null;
		try {
			// getKeyGenAlgName gives an empty name for alg values outside its list.
			kgen = KeyGenerator.getInstance(getKeyGenAlgName(alg), "INFOSEC");
		} catch (NoSuchProviderException e) {
		} catch (NoSuchAlgorithmException e) {
			throw new EncryptAlgException("AlgException");
		}

		SecretKey key = kgen.generateKey();
		byte[] encKeyBuf = key.getEncoded();

		PublicKey publicKey = pubkey.getPublicKey();
		byte[] encKeyBuf2 = null;
		try {
			Cipher rsaEncryptCipher = Cipher.getInstance("RSA/ECB/PKCS1Padding", "INFOSEC");
			rsaEncryptCipher.init(Cipher.ENCRYPT_MODE, publicKey);
			encKeyBuf2 = rsaEncryptCipher.doFinal(encKeyBuf);
		}
catch (Exception e) {
			throw new EncryptKeyException("enc key exception");
		}

		DEROctetString encKey2 = new DEROctetString(encKeyBuf2);
		DERConstructedSequence pkcs7Info = new DERConstructedSequence();

		pkcs7Info.addObject(ver2);
		pkcs7Info.addObject(isS);
		pkcs7Info.addObject(ai);

		pkcs7Info.addObject(encKey2);

		DERSet recipientinfos = new DERSet(pkcs7Info);
		DERObjectIdentifier contentType = new DERObjectIdentifier(OID_ENCRYPTCONTENT);
		// getCipherAlg turns the public selectors into internal ids, so one id picks both the OID
		// here and, through algArray, the cipher name below.
		AlgorithmIdentifier algorithenc = getAlgorithmIdentifier(getCipherAlg(alg));
		DERObject derobj = (DERObject) algorithenc.getParameters();
		if (derobj != null) {
			DEROctetString audu = (DEROctetString) derobj;
			ivps = new IvParameterSpec(audu.getOctets());
		}

		byte[] encData = null;
		try {
			Cipher cipher = Cipher.getInstance(getAlgName(getCipherAlg(alg)), "INFOSEC");
			cipher.init(Cipher.ENCRYPT_MODE, key, ivps);
			encData = cipher.doFinal(destBuf);
		} catch (Exception e) {
			throw new EncryptDataException("encrypt data error");
		}

		DERTaggedObject encContent2 = new DERTaggedObject(true, 0,
				new DEROctetString(encData));

		DERConstructedSequence contentInfo = new DERConstructedSequence();
		contentInfo.addObject(contentType);
		contentInfo.addObject(algorithenc);
		contentInfo.addObject(encContent2);
		DERConstructedSequence outPut = new DERConstructedSequence();
		outPut.addObject(ver);

		outPut.addObject(recipientinfos);

		outPut.addObject(contentInfo);

		
		DERConstructedSequence reslut = new DERConstructedSequence();
		DERObjectIdentifier p7type = new DERObjectIdentifier(OID_ENVELOPEDDATATYPE);
		reslut.addObject(p7type);
		reslut.addObject(new DERTaggedObject(true, 0, outPut));

		
		
		ByteArrayOutputStream byteout = new ByteArrayOutputStream();
		DEROutputStream out = new DEROutputStream(byteout);
		try {
			out.writeObject(reslut);
		} catch (IOException e) {

			throw new WriteEnvDataException("write Envelop Data Error!");
		}

		byte[] envData = byteout.toByteArray();
		try {
			byteout.close();
		} catch (IOException e) {
		}

		return envData;
	}

	/**
	 * Maps an internal id to the OID written into EncryptedContentInfo. RC4 and ids 15 and 16 get
	 * null parameters, so callers leave their IvParameterSpec null for them.
	 */
	private static AlgorithmIdentifier getAlgorithmIdentifier(int alg) {
		String AlgId = null;
		boolean blnparam = false;
		DEROctetString audu = null;

		if (alg == RC4) {
			AlgId = ID_RC4;
		} else if (alg == RC2) {
			AlgId = ID_RC2;
			blnparam = true;
		} else if (alg == DESEDE) {
			AlgId = ID_DESEDE;
			blnparam = true;
		} else if (alg == DES) {
			AlgId = ID_DES;
			blnparam = true;
		} else if (alg == AES) {
			AlgId = ID_AES;
			blnparam = true;
		} else if (alg == 15) {
			AlgId = ID_SM2;
		} else if (alg == 16) {
			AlgId = ID_SM4;
		}

		// block ciphers carry a random IV (16 bytes for AES, 8 otherwise) as the algorithm parameter
		if (blnparam) {
			SecureRandom sr = new SecureRandom();
			byte[] ivb = new byte[alg == AES ? 16 : 8];
			sr.nextBytes(ivb);
			audu = new DEROctetString(ivb);
		}

		return new AlgorithmIdentifier(new DERObjectIdentifier(AlgId), audu);
	}


	/**
	 * Looks up an OID string in algmap; an unlisted OID gives null, and decrypt only prints the
	 * result.
	 */
	private static String getAlgName(String oid) {

		if (algmap.containsKey(oid)) {
			return algmap.get(oid).toString();
		}

		return null;
	}

	/**
	 * ntype must be 1 to 16; e.g. 14 gives algArray[13], AES, and 0 throws
	 * ArrayIndexOutOfBoundsException.
	 */
	private static String getAlgName(int ntype) {
		return algArray[ntype - 1];

	}

	/**
	 * Case-insensitive linear search in algArray2 that returns the position plus one; e.g. sm4
	 * gives 16 and 3DES gives 12. No match returns 0, and a null name throws NullPointerException.
	 */
	private static int getAlgID(String algName) {
		int ret = 0;

		for (int i = 0, len = algArray2.length; i < len; i++) {
			if (algName.equalsIgnoreCase(algArray2[i])) {
				ret = i + 1;
				break;
			}
		}
		return ret;
	}



	/**
	 * Demo run: registers the INFOSEC provider, loads a PKCS12 keystore and picks a key entry and
	 * its certificate. It then times 100 encryptions of a short sample with alg 10 (RC4) and
	 * writes the last result to a file.
	 */
	public static void main(String[] args) {
		Security.addProvider(new InfosecProvider());
		try {
			PKCS7EnvelopedDataV2 pkenv = new PKCS7EnvelopedDataV2();
			FileInputStream fin = new FileInputStream("d:\\ttt.pfx");
			char[] ksPass = { '1', '1', '1', '1', '1', '1', '1', '1' };
			KeyStore ks = KeyStore.getInstance("PKCS12", "INFOSEC");
			ks.load(fin, ksPass);

			Enumeration enu = ks.aliases();
			String keyName = null;
			String certName = null;
			byte[] bout = null;
			// Keeps the last alias that is a key entry. certName is collected the same way, but
			// the certificate is read from the key entry's alias.
			while (enu.hasMoreElements()) {
				String name = (String) enu.nextElement();
				if (ks.isKeyEntry(name)) {
					keyName = name;
				}
				if (ks.isCertificateEntry(name)) {
					certName = name;
				}
			}

			fin.close();
			X509Certificate cert = (X509Certificate) ks.getCertificate(keyName);
			PrivateKey pk = (PrivateKey) ks.getKey(keyName, "".toCharArray());
			final byte[] org = "This is a Test".getBytes();

			System.out.println("====================");
			long t1 = System.currentTimeMillis();

			// Only the last of the 100 outputs is written; each call draws a new random key, so
			// the outputs differ.
			for (int i = 0; i < 100; i++)
				bout = pkenv.encrypt(org, cert, 10);

			long t2 = System.currentTimeMillis();
			System.out.println("time=" + (t2 - t1));
			FileOutputStream fileOutputStream = new FileOutputStream(
					"d:\\testenv.dat");
			fileOutputStream.write(bout);
			fileOutputStream.close();

		} catch (Exception ex) {
			ex.printStackTrace();

		}

	}

	/**
	 * True when the DNs are equal as given, or when s1 equals s2 after s2's comma-separated parts
	 * are trimmed and rejoined with bare commas. s1 is not normalised, and null on either side
	 * gives false. E.g. s1 CN=a,O=b and s2 CN=a, O=b match, but swapping the two arguments does
	 * not.
	 */
	public static boolean compereDN(String s1, String s2) {

		String stemp1, stemp2;

		if ((s1 == null) || (s2 == null))
			return false;

		if (s1.equals(s2))
			return true;

		stemp1 = s1;

		String elements2[] = (s2).split(",");
		stemp2 = (elements2[0]).trim();

		for (int i = 1; i <= elements2.length - 1; i++) {
			stemp2 = stemp2 + "," + (elements2[i]).trim();
		}

		return stemp1.equals(stemp2);

	}



	/**
	 * Key-generator names for encrypt(..., int): the CBC selectors 1 to 3, RC4 (10) and 16; any
	 * other value yields an empty string.
	 */
	private static String getKeyGenAlgName(int alg) {
		if (alg == RC4) {
			return "RC4";
		}

		if (alg == RC2_CBC) {
			return "RC2";
		}

		if (alg == DES_CBC) {
			return "DES";
		}

		if (alg == TRIPLE_DES_CBC) {
			return "DESEDE";
		}

		if (alg == 16) {
			return "SM4";
		}


		return "";
	}

	/**
	 * Turns the public CBC selectors 1, 2 and 3 into DESEDE (12), DES (11) and RC2 (13); every
	 * other value, such as RC4 (10) or 16, passes through unchanged as an internal id.
	 */
	private static int getCipherAlg(int alg) {
		if (alg == TRIPLE_DES_CBC) {
			return DESEDE;
		}
		if (alg == DES_CBC) {
			return DES;
		}
		if (alg == RC2_CBC) {
			return RC2;
		}
		return alg;
	}

}
