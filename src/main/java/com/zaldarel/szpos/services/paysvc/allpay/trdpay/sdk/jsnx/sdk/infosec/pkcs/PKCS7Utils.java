/*
 * Builds and opens PKCS#7-style messages with SM2, SM3 and SM4. signed wraps content with an SM2
 * signature and the signer's certificate, and verifySigned checks such a message and returns its
 * content. enveloped encrypts content under a fresh SM4 key, which is itself SM2-encrypted for a
 * recipient certificate, and unEnveloped reverses that. The DER structures are assembled by hand
 * from sequences, sets and tagged objects, then read back with the library's ContentInfo,
 * SignedData and EnvelopedData parsers. The static OID maps are shared by all instances and serve
 * only the warning logs; isCbcEnc on an instance picks the SM4 mode for enveloped, while
 * unEnveloped decides from the message itself.
 */
package com.zaldarel.szpos.services.paysvc.allpay.trdpay.sdk.jsnx.sdk.infosec.pkcs;

import cn.com.brivotia.asn1.ASN1InputStream;
import cn.com.brivotia.asn1.ASN1OctetString;
import cn.com.brivotia.asn1.ASN1Sequence;
import cn.com.brivotia.asn1.ASN1Set;
import cn.com.brivotia.asn1.DERConstructedSequence;
import cn.com.brivotia.asn1.DERConstructedSet;
import cn.com.brivotia.asn1.DERInputStream;
import cn.com.brivotia.asn1.DERInteger;
import cn.com.brivotia.asn1.DERObjectIdentifier;
import cn.com.brivotia.asn1.DEROctetString;
import cn.com.brivotia.asn1.DERSet;
import cn.com.brivotia.asn1.DERTaggedObject;
import cn.com.brivotia.asn1.cms.EncryptedContentInfo;
import cn.com.brivotia.asn1.cms.EnvelopedData;
import cn.com.brivotia.asn1.pkcs.ContentInfo;
import cn.com.brivotia.asn1.pkcs.IssuerAndSerialNumber;
import cn.com.brivotia.asn1.pkcs.PKCSObjectIdentifiers;
import cn.com.brivotia.asn1.pkcs.SignedData;
import cn.com.brivotia.asn1.pkcs.SignerInfo;
import cn.com.brivotia.asn1.x509.AlgorithmIdentifier;
import cn.com.brivotia.asn1.x509.X509CertificateStructure;
import cn.com.brivotia.asn1.x509.X509Name;
import cn.com.brivotia.jce.X509Principal;
import cn.com.brivotia.jce.exception.CertificateNotMatchException;
import cn.com.brivotia.jce.exception.DecryptKeyException;
import cn.com.brivotia.jce.provider.X509CertificateObject;
import cn.hutool.core.util.StrUtil;

import com.zaldarel.szpos.services.paysvc.allpay.trdpay.sdk.jsnx.sdk.infosec.InfoSecUtils;
import com.zaldarel.szpos.services.paysvc.allpay.trdpay.sdk.jsnx.sdk.smv2.SM2UtilV2;
import com.zaldarel.szpos.services.paysvc.allpay.trdpay.sdk.jsnx.sdk.smv2.SM4KeyUtil;
import com.zaldarel.szpos.services.paysvc.allpay.trdpay.sdk.jsnx.sdk.smv2.SM4UtilV2;
import com.zaldarel.szpos.services.paysvc.allpay.trdpay.sdk.jsnx.sdk.util.BaseUtils;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.security.PrivateKey;
import java.security.cert.X509Certificate;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;

import org.bouncycastle.asn1.gm.GMObjectIdentifiers;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PKCS7Utils {
	private static final Logger log = LoggerFactory.getLogger(PKCS7Utils.class);

	/**
	 * Map from algorithm OID string to a readable name, filled once in the static block and read
	 * only by checkSignAlgOid and checkEncAlgOid to build log messages.
	 */
	static Map<String, String> signAlgMap = new HashMap<String, String>();
	static Map<String, String> encAlgMap = new HashMap<String, String>();

	static String digestOid = GMObjectIdentifiers.sm3.getId();
	static String digestEncryptionOid = GMObjectIdentifiers.sm2sign.getId();
	/**
	 * Set in the static block; these OIDs are written into the recipient info and content
	 * algorithm by enveloped and looked up again when unEnveloped checks a message.
	 */
	static String keyEncryptionOid;
	static String contentEncryptionOid;

	static {
		signAlgMap.put(digestOid, "SM3");
		signAlgMap.put(GMObjectIdentifiers.sm2sign_with_sm3.getId(), "SM3withSM2");
		signAlgMap.put(GMObjectIdentifiers.sm2sign.getId(), "SM2");

		keyEncryptionOid = GMObjectIdentifiers.sm2encrypt.getId();
		contentEncryptionOid = GMObjectIdentifiers.sm_scheme.branch("104").getId();

		encAlgMap.put(keyEncryptionOid, "SM2");
		encAlgMap.put(contentEncryptionOid, "SM4");
	}

	/**
	 * Content-type OIDs that are written as the first element of a ContentInfo sequence: data tags
	 * the inner signed content, while signedData and envelopedData tag the two outer message
	 * kinds.
	 */
	DERObjectIdentifier data = new DERObjectIdentifier("1.2.156.10197.6.1.4.2.1");
	DERObjectIdentifier signedData = new DERObjectIdentifier("1.2.156.10197.6.1.4.2.2");
	DERObjectIdentifier envelopedData = new DERObjectIdentifier("1.2.840.113549.1.7.3");


	/**
	 * Read only by enveloped: true writes SM4 CBC with a random IV in the algorithm parameters,
	 * false writes ECB with no parameters.
	 */
	public boolean isCbcEnc = true;

	/**
	 * Signs the raw bytes with SM2UtilV2.sign, then builds ContentInfo{signedData, [0]
	 * SignedData{version 1, digest algorithm set, inner content, [0] certificate set, signer info
	 * set}}, which is the layout verifySigned parses.
	 */
	public byte[] signed(PrivateKey key, X509Certificate cert, byte[] signedData) throws Exception{
		byte[] signVal = SM2UtilV2.sign(signedData,key);

		DERConstructedSet diSet = new DERConstructedSet();
		diSet.addObject(new AlgorithmIdentifier(new DERObjectIdentifier(digestOid)));

		DERConstructedSequence cis = new DERConstructedSequence();
		cis.addObject(this.data);
		// When the content is null, the inner ContentInfo carries only its type OID and no [0]
		// element.
		if(signedData != null){
			cis.addObject(new DERTaggedObject(0, new DEROctetString(signedData)));
		}

		DERConstructedSet cer = certToDERConstructedSet(cert);
		// The implicit tag 0 replaces the SET tag, so the certificates appear as [0] IMPLICIT in
		// the SignedData sequence.
		DERTaggedObject dert = new DERTaggedObject(false,0,cer);

		DERConstructedSequence sis = new DERConstructedSequence();
		sis.addObject(new DERInteger(1));
		// The issuer is re-parsed from its DER encoding so that the signer info names the
		// certificate's exact issuer; verifySigned matches on this issuer together with the
		// serial.
		byte[] data=cert.getIssuerX500Principal().getEncoded();
		ASN1InputStream in = new ASN1InputStream(data);
		sis.addObject(new IssuerAndSerialNumber(new X509Name((ASN1Sequence) in.readObject()), new DERInteger(cert.getSerialNumber())));
		sis.addObject(new AlgorithmIdentifier(new DERObjectIdentifier(digestOid)));
		sis.addObject(new AlgorithmIdentifier(new DERObjectIdentifier(digestEncryptionOid)));
		// Signer info fields follow this order: version, issuerAndSerialNumber, digest algorithm,
		// digest-encryption algorithm, and signature octets.
		sis.addObject(new DEROctetString(signVal));

		DERInteger v = new DERInteger(1);

		DERConstructedSequence sd = new DERConstructedSequence();
		sd.addObject(v);
		sd.addObject(diSet);
		sd.addObject(cis);
		sd.addObject(dert);

		DERConstructedSet sisSet = new DERConstructedSet();
		sisSet.addObject(sis);
		sd.addObject(sisSet);

		DERConstructedSequence conis = new DERConstructedSequence();
		// this. is required because the parameter named signedData hides the OID field.
		conis.addObject(this.signedData);
		conis.addObject(new DERTaggedObject(0,sd));

		return conis.getEncoded("DER");
	}

	/**
	 * Requires exactly one signer info, and an embedded certificate whose serial and issuer match
	 * it, or it throws SecurityException. The signature itself is then checked against the cert
	 * argument rather than the embedded one. On failure it logs the whole message in hex and
	 * throws; on success it returns the embedded content bytes.
	 */
	public byte[] verifySigned(byte[] signedMsg, X509Certificate cert) throws Exception {

		ContentInfo cinfo = getContentInfo(signedMsg);
		SignedData sdata = SignedData.getInstance(cinfo.getContent());

		ASN1Set digestAlgorithmSet = sdata.getDigestAlgorithms();
		ContentInfo content = sdata.getContentInfo();
		ASN1Set signCerts = sdata.getCertificates();
		DERConstructedSet signerInfoSet = (DERConstructedSet) sdata.getSignerInfos();

		// Get the digestAlgorithm
		String digestAlgorithmOID = "";
		// Only the first digest algorithm is inspected, and an unknown OID is merely logged.
		if(digestAlgorithmSet != null && digestAlgorithmSet.size() > 0 )
		{
			AlgorithmIdentifier digestAlgorithmIdentifier = AlgorithmIdentifier.getInstance(digestAlgorithmSet.getObjectAt(0));
			digestAlgorithmOID = digestAlgorithmIdentifier.getObjectId().getId();
			String pkcsDigestAlgorithm = digestAlgorithmOID ;
			checkSignAlgOid("digestAlgorithm", pkcsDigestAlgorithm);
		}

		X509Certificate pkcsCert = null;

		// only a single SignerInfo is supported
		if (signerInfoSet.getSize() != 1) {
			throw new SecurityException(
					"This PKCS#7 object has multiple SignerInfos - only one is supported at this time");
		}

		// Get the signed content
		byte[] octs = null;
		// Without content, octs stays null and is passed as such to SM2UtilV2.verify.
		if(content.getContent()!=null){
			octs = ((ASN1OctetString)content.getContent()).getOctets();
		}

		SignerInfo signerInfo = SignerInfo.getInstance(signerInfoSet.getObjectAt(0));
		IssuerAndSerialNumber issuerAndSerialNumber = signerInfo.getIssuerAndSerialNumber();
		BigInteger serialNumber = issuerAndSerialNumber.getCertificateSerialNumber().getValue();
		X509Principal issuer = new X509Principal(issuerAndSerialNumber.getName());

		// Find the certificate
		if (signCerts != null) {
			Enumeration e = signCerts.getObjects();

			// Stops at the first embedded certificate whose serial and issuer DN both equal those
			// in the signer info.
			while (e.hasMoreElements()) {
				X509Certificate crt = new X509CertificateObject(X509CertificateStructure.getInstance(e.nextElement()));

				if (serialNumber.equals(crt.getSerialNumber())) {
					if (issuer.equals(crt.getIssuerDN())) {
						pkcsCert = crt;
						break;
					}
				}
			}
		}

		if (pkcsCert == null) {
			throw new SecurityException(
					"Can't find signing certificate with serial " + serialNumber.toString(16));
		}

		// the signature is verified against the given certificate
		pkcsCert = cert;
		// Get the digestAlgorithm of the signerInfo
		String signerDigestAlgorithmOID = signerInfo.getDigestAlgorithm().getObjectId().getId();
		// Get the digestEncryptionAlgorithm (SM2)
		String encryptionAlgorithmOID = signerInfo.getDigestEncryptionAlgorithm().getObjectId().getId();
		// encryptedDigest
		byte[] encryptedDigest = signerInfo.getEncryptedDigest().getOctets();
		// These checks only log a warning; they never stop verification.
		checkSignAlgOid( "digestAlgorithm", signerDigestAlgorithmOID);
		checkSignAlgOid( "digestEncryptionAlgorithm", encryptionAlgorithmOID);

		// using pkcsCert
		if (!SM2UtilV2.verify(octs, encryptedDigest, pkcsCert.getPublicKey())) {
			log.warn("verifySigned verify is fail, signed: " + BaseUtils.byteToHex(signedMsg));
			throw new SecurityException("verifySigned verify is fail");
		}
		return octs;
	}

	/**
	 * 输出pkcs7非对称加密密文
	 * @param cert
	 *            对方的公钥证书
	 * @param src
	 *            要加密的数据
	 * @return 返回P7的字节数组密文
	 * @throws Exception
	 */

	/*
	 * EnvelopedData data ::= SEQUENCE { version Version, recipientInfos
	 * RecipientInfos, encryptedContentInfo EncryptedContentInfo }
	 */
	public byte[] enveloped(X509Certificate cert,byte[] src) throws Exception {
		// A fresh SM4 key is made for each call and used both for the content cipher and as the
		// value SM2-encrypted for the recipient.
		byte[] k = SM4KeyUtil.generateKeyByte();

		byte[] encKey = null;
		// The same key is SM2-encrypted and DER-encoded for up to ten attempts, with each failure
		// logged. If all ten fail, encKey stays null and a DecryptKeyException follows.
		for (int i = 0; i < 10; i++) {// 当加密出来的对称密钥非标准的时候 重做
			try {
				byte[] cipherDERFormat = SM2UtilV2.encrypt(k, cert.getPublicKey());
				encKey = InfoSecUtils.encodeSM2CipherToDER(cipherDERFormat);
				break;
			} catch (Exception e) {
				log.error("DecryptKeyException fail -i: " + i, e);
			}
		}
		if (encKey == null) {// 到这一步表示失败
			throw new DecryptKeyException("malformed integer");
		}

		byte[] encBytes = null;
		AlgorithmIdentifier aiEncKey = null;
		if (isCbcEnc) {
			// The IV is stored as an OCTET STRING parameter of the content algorithm, and that
			// parameter is how unEnveloped detects CBC.
			byte[] iv = SM4KeyUtil.generateKeyByte();
			encBytes = SM4UtilV2.encrypt_Cbc_Padding(k, iv, src);
			aiEncKey = new AlgorithmIdentifier(new DERObjectIdentifier(contentEncryptionOid), new DEROctetString(iv));
		} else {
			encBytes = SM4UtilV2.encrypt_Ecb_Padding(k, src);
			aiEncKey = new AlgorithmIdentifier(new DERObjectIdentifier(contentEncryptionOid), null);
		}

		DERInteger version = new DERInteger(0);
		// The issuer comes from getIssuerDN().toString() here. checkIssuerAndSerialNumber later
		// compares that same string form for equality.
		X509Name x500Name = new X509Name(cert.getIssuerDN().toString());
		DERInteger serial = new DERInteger(cert.getSerialNumber());
		IssuerAndSerialNumber issuerAndSerialNumber = new IssuerAndSerialNumber(x500Name, serial);
		AlgorithmIdentifier ai = new AlgorithmIdentifier(new DERObjectIdentifier(keyEncryptionOid), null);
		DEROctetString os = new DEROctetString(encKey);

		// The RecipientInfo holds version 0, issuerAndSerialNumber, key encryption algorithm and
		// encrypted key; unEnveloped reads positions 1 to 3 of it.
		DERConstructedSequence dcs = new DERConstructedSequence();
		dcs.addObject(version);
		dcs.addObject(issuerAndSerialNumber);
		dcs.addObject(ai);
		dcs.addObject(os);

		DERSet derSet = new DERSet(dcs);


		// The encrypted content is typed with PKCSObjectIdentifiers.data, not with this.data.
		DERObjectIdentifier oid = PKCSObjectIdentifiers.data;
		DEROctetString aifs = new DEROctetString(encBytes);

		// An explicit [0] wraps the ciphertext octet string as the encrypted content.
		DERTaggedObject aph = new DERTaggedObject(true, 0, aifs);

		DERConstructedSequence contentinfo = new DERConstructedSequence();
		contentinfo.addObject(oid);
		contentinfo.addObject(aiEncKey);
		contentinfo.addObject(aph);

		DERInteger ver = new DERInteger(0);

		DERConstructedSequence econs = new DERConstructedSequence();
		econs.addObject(ver);
		econs.addObject(derSet);
		econs.addObject(contentinfo);

		DERConstructedSequence conis = new DERConstructedSequence();
		conis.addObject(this.envelopedData);

		DERTaggedObject dert = new DERTaggedObject(true, 0, econs);

		conis.addObject(dert);

		return conis.getEncoded("DER");
	}

/*1.ContentInfo的getInstance，得到contentinfo 2.Contentinfo的getContent，
parse成一个EnvelopedData对象 3.解出对称密钥后解密，最终拿到的是明文的byte数组*/
	public byte[] unEnveloped(PrivateKey key, X509Certificate cert, byte[] der) throws Exception {

		// Reads only the first recipient info. It checks the key algorithm, then requires the
		// recipient to match cert (else CertificateNotMatchException), SM2-decrypts the SM4 key
		// with the private key, and decrypts the content in CBC when an IV is present, otherwise
		// in ECB.
		ContentInfo cinfo = getContentInfo(der);

		EnvelopedData ed = EnvelopedData.getInstance(cinfo.getContent());

		ASN1Set recipientInfos = ed.getRecipientInfos();
		EncryptedContentInfo encryptedContentInfo = ed.getEncryptedContentInfo();

		Enumeration infos = recipientInfos.getObjects();
		ASN1Sequence info = (ASN1Sequence) infos.nextElement();

		IssuerAndSerialNumber inSn = IssuerAndSerialNumber.getInstance(info.getObjectAt(1));
		String keyEncryptionAlgorithmOid = AlgorithmIdentifier.getInstance(info.getObjectAt(2)).getObjectId().getId();
		byte[] cipherData = ((DEROctetString) info.getObjectAt(3)).getOctets();

		checkEncAlgOid( "keyEncryptionAlgorithm", keyEncryptionAlgorithmOid);

		if(!checkIssuerAndSerialNumber(inSn, cert)){
			throw new CertificateNotMatchException("Certification is not match");
		}

		encryptedContentInfo.getContentType().getId();
		String contentEncryptionAlgorithm = encryptedContentInfo.getContentEncryptionAlgorithm().getObjectId().getId();

		byte[] encryptedContent = encryptedContentInfo.getEncryptedContent().getOctets();

		byte[] iv = null;
		// An IV is taken only when parameters exist and do not print as "NULL"; messages that
		// enveloped writes in ECB mode carry none.
		if(encryptedContentInfo.getContentEncryptionAlgorithm().getParameters() != null
				&& !"NULL".equals(encryptedContentInfo.getContentEncryptionAlgorithm().getParameters().toString())){
			iv = ((DEROctetString)encryptedContentInfo.getContentEncryptionAlgorithm().getParameters()).getOctets();
		}
		checkEncAlgOid("contentEncryptionAlgorithm", contentEncryptionAlgorithm);

		// Turns the DER-encoded key ciphertext back into the form SM2UtilV2.decrypt takes, the
		// inverse of encodeSM2CipherToDER in enveloped.
		byte[] constructCipherData = InfoSecUtils.decodeDERSM2Cipher(cipherData);
		cipherData = SM2UtilV2.decrypt(constructCipherData,key);
		if(iv != null){
			return SM4UtilV2.decrypt_Cbc_Padding(cipherData, iv, encryptedContent);
		}else{
			return SM4UtilV2.decrypt_Ecb_Padding(cipherData, encryptedContent);
		}
	}

	/**
	 * Returns true only when the issuer strings are equal and the serials match. Serials match
	 * when they are equal, or when the recipient serial's decimal text occurs in the certificate
	 * serial's decimal text at an index above 0. For example, cert 123456 with recipient 3456
	 * gives lastIndexOf 2, a match; recipient 1234 gives 0, no match.
	 */
	private boolean checkIssuerAndSerialNumber(IssuerAndSerialNumber inSn, X509Certificate cert) {
		String certDn = cert.getIssuerDN().toString();
		BigInteger certSn = cert.getSerialNumber();
		String recepDn = inSn.getName().toString();
		BigInteger recepSn = inSn.getCertificateSerialNumber().getValue();
		boolean isSnEquals = false;
		if(recepSn != null && certSn != null){
			isSnEquals = recepSn.equals(certSn)
					|| StrUtil.lastIndexOfIgnoreCase(certSn.toString(), recepSn.toString()) > 0;//有可能截断
		}

		if (isSnEquals
				&& certDn.equals(recepDn)) {
			return true;
		}

		log.error("Certification is not match:-->certIssuer:[" + certDn + "] ,certSN: [" + certSn + " , hex: " + certSn.toString(16) + "]  --> recipientInfo.issuer:["
				+ recepDn + "] ,recipientInfo.sn: [" + recepSn + " , hex: " + recepSn.toString(16) + "]");
		return false;
	}

	/**
	 * Turns raw DER bytes into an ASN.1 object through InfoSecUtils.toDERObject and reads it as a
	 * ContentInfo.
	 */
	public ContentInfo getContentInfo(byte[] sigBytes) throws IOException {
		return ContentInfo.getInstance(InfoSecUtils.toDERObject(sigBytes));
	}

	/**
	 * 证书转换
	 * @param cert 证书
	 * @return
	 * @throws Exception
	 */
	public DERConstructedSet certToDERConstructedSet(X509Certificate cert) throws Exception {
		// Re-reads the certificate's encoding as an ASN.1 object and makes it the only element of
		// the set that signed uses as its certificates field.
		DERConstructedSet dcs = new DERConstructedSet();
		DERInputStream derInput = new DERInputStream(new ByteArrayInputStream(cert.getEncoded()));
		dcs.addObject(derInput.readObject());
		return dcs;
	}

	/**
	 * Looks up val and, when it is absent, logs a warning listing the known OIDs; it returns true
	 * either way, and callers ignore the result.
	 */
	protected static boolean checkSignAlgOid(String algId, String val) {
		String alg = signAlgMap.get(val);
		if (alg == null) {
			log.warn(algId + " algorithmOID not exists signAlgMap: " + signAlgMap + ", algorithmOID:" + val);
		}
		return true;
	}

	protected static boolean checkEncAlgOid(String algId, String val) {
		String alg = encAlgMap.get(val);
		if (alg == null) {
			log.warn(algId + " algorithmOID not exists encAlgMap: " + encAlgMap + ", algorithmOID:" + val);
		}
		return true;
	}

}
