/*
 * Builds and opens PKCS#7/CMS messages with SM2, SM3 and SM4 through Bouncy Castle. signed wraps
 * content in a DER SignedData that carries the signer's certificate. signedDataVerify checks each
 * signer against certificates found inside the message and returns the content. enveloped encrypts
 * data under a fresh SM4 key, which is itself SM2-encrypted to the recipient certificate, and
 * unEnveloped reverses this with the recipient private key. Signing and verifying name the
 * provider "BC", so it must be registered with the JCA first. The static algMap, filled once at
 * class load, maps OID strings to names for checkAlgorithmOid's logging.
 */
package com.zaldarel.szpos.services.paysvc.allpay.trdpay.sdk.jsnx.ext.bcpkcs;

import com.zaldarel.szpos.services.paysvc.allpay.trdpay.sdk.jsnx.sdk.smv2.SM2UtilV2;
import com.zaldarel.szpos.services.paysvc.allpay.trdpay.sdk.jsnx.sdk.smv2.SM4KeyUtil;
import com.zaldarel.szpos.services.paysvc.allpay.trdpay.sdk.jsnx.sdk.smv2.SM4UtilV2;
import com.zaldarel.szpos.services.paysvc.allpay.trdpay.sdk.jsnx.sdk.util.BaseUtils;

import java.io.IOException;
import java.security.PrivateKey;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1InputStream;
import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.ASN1Set;
import org.bouncycastle.asn1.DEROctetString;
import org.bouncycastle.asn1.DERSet;
import org.bouncycastle.asn1.cms.CMSObjectIdentifiers;
import org.bouncycastle.asn1.cms.ContentInfo;
import org.bouncycastle.asn1.cms.EncryptedContentInfo;
import org.bouncycastle.asn1.cms.EnvelopedData;
import org.bouncycastle.asn1.cms.IssuerAndSerialNumber;
import org.bouncycastle.asn1.cms.KeyTransRecipientInfo;
import org.bouncycastle.asn1.cms.OriginatorInfo;
import org.bouncycastle.asn1.cms.RecipientIdentifier;
import org.bouncycastle.asn1.cms.RecipientInfo;
import org.bouncycastle.asn1.gm.GMObjectIdentifiers;
import org.bouncycastle.asn1.pkcs.PKCSObjectIdentifiers;
import org.bouncycastle.asn1.x509.AlgorithmIdentifier;
import org.bouncycastle.cert.X509CertificateHolder;
import org.bouncycastle.cert.jcajce.JcaCertStore;
import org.bouncycastle.cms.CMSProcessableByteArray;
import org.bouncycastle.cms.CMSSignedData;
import org.bouncycastle.cms.CMSSignedDataGenerator;
import org.bouncycastle.cms.SignerInfoGenerator;
import org.bouncycastle.cms.SignerInformation;
import org.bouncycastle.cms.SignerInformationStore;
import org.bouncycastle.cms.jcajce.JcaSignerInfoGeneratorBuilder;
import org.bouncycastle.cms.jcajce.JcaSimpleSignerInfoVerifierBuilder;
import org.bouncycastle.operator.ContentSigner;
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder;
import org.bouncycastle.operator.jcajce.JcaDigestCalculatorProviderBuilder;
import org.bouncycastle.util.Store;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * P7 签名、验签、数字信封工具（SM2/SM3/SM4）
 */
public class PKCS7BCUtils implements PKCSObjectIdentifiers {

	/**
	 * Dotted OID strings that this class uses only as algMap keys; ID_SM4_1 is never entered
	 * there.
	 */
	static final String ID_SM2 = "1.2.156.10197.1.301.3";
	static final String ID_SM4 = "1.2.156.10197.1.104";
	static final String ID_SM4_1 = "1.2.156.10197.1.104.1";
	static final String ID_SM3 = "1.2.156.10197.1.401";
	static final String ID_SM3withSM2 = "1.2.156.10197.1.501";

	private static final Logger log = LoggerFactory.getLogger(PKCS7BCUtils.class);

	/**
	 * JCA signature name that signed passes to JcaContentSignerBuilder, and also the value stored
	 * under ID_SM3withSM2 in algMap; it is static and not final, so changing it affects every
	 * instance.
	 */
	private static String digestAlgorithm = "SM3withSM2";

	String digestAlg = "SM3";

	String sAlg = "SM4";

	/**
	 * Shared lookup from OID string to algorithm name, filled in the static block below and read
	 * by checkAlgorithmOid.
	 */
	static HashMap<String, String> algMap = new HashMap<String, String>();

	static {

		algMap.put(ID_SM2, "SM2");
		algMap.put(ID_SM4, "SM4");
		algMap.put(ID_SM3, "SM3");
		algMap.put(ID_SM3withSM2, digestAlgorithm);
	}

	/**
	 * 数字签名
	 * 
	 * @param key
	 * @param cert
	 * @param cmsContent
	 * @return
	 * @throws Exception
	 */
	public byte[] signed(PrivateKey key, X509Certificate cert, byte[] cmsContent) throws Exception {
		log.debug("signed start......");

		// 2 get actual cert to sign
		List<X509Certificate> certList = new ArrayList<X509Certificate>();
		// The signer certificate is placed in the message's certificate store; signedDataVerify
		// depends on this, because it looks up the verifying certificate inside the message.
		certList.add(cert);
		JcaCertStore certs = new JcaCertStore(certList);

		// 3 get data to sign
		CMSProcessableByteArray cmsTypedData = new CMSProcessableByteArray(cmsContent);

		log.debug("cmsTypedData.cmsContent: " + cmsTypedData);

		// 4 digest with sign cert key
		ContentSigner signer = new JcaContentSignerBuilder(digestAlgorithm).setProvider("BC").build(key);
		CMSSignedDataGenerator signGen = new CMSSignedDataGenerator();
		signGen.addCertificates(certs);
		// The signer info pairs the SM3withSM2 content signer above with a BC digest calculator
		// and is keyed to the given cert.
		SignerInfoGenerator signerInfoGenerator = (new JcaSignerInfoGeneratorBuilder(
				new JcaDigestCalculatorProviderBuilder().setProvider("BC").build())).build(signer, cert);
		signGen.addSignerInfoGenerator(signerInfoGenerator);
		// 5 get signed result
		CMSSignedData signedData = signGen.generate(cmsTypedData, true);
		// Passing true to generate above encapsulates the content, which is what lets
		// signedDataVerify return it later; the whole structure is then DER-encoded.
		byte[] signedBytes = signedData.getEncoded("DER");
		log.debug("signed end......");
		return signedBytes;
	}

	/**
	 * 验证数字签名
	 */
	@SuppressWarnings("unchecked")
	public byte[] signedDataVerify(byte[] signedData) throws Exception {

		log.debug("signedDataVerify start......");
		try {
			// Any parse, lookup or verification failure, including the explicit failure below,
			// reaches the catch and is rethrown as a PKCS7Exception with a fixed message; the
			// original cause is only logged.
			CMSSignedData cmsSignData = new CMSSignedData(signedData);

			// 1 get actual cert(want know the algo before validate)
			Store certs = cmsSignData.getCertificates();
			SignerInformationStore signers = cmsSignData.getSignerInfos();
			// verifyRet starts false when there are no signers, so a message without a SignerInfo
			// is rejected; otherwise every signer must pass, because one failure clears the flag
			// and nothing sets it back.
			boolean verifyRet = !signers.getSigners().isEmpty();
			SignerInformation signer = null;
			for (Object name : signers.getSigners()) {
				signer = (SignerInformation) name;

				Collection<X509CertificateHolder> collection = certs.getMatches(signer.getSID());
				// Takes the first embedded certificate that matches the signer ID; if none
				// matches, next() throws NoSuchElementException and control goes to the catch.
				X509CertificateHolder certHolder = collection.iterator().next();

				// 2 verify
				if (!signer.verify(new JcaSimpleSignerInfoVerifierBuilder().setProvider("BC").build(certHolder))) {
					verifyRet = false;
				}
			}
			// 验签失败则不返回内容
			log.debug("signedDataVerify end......verifyRet: " + verifyRet);
			if (!verifyRet) {
				throw new PKCS7Exception("signedData verify failed");
			}
			// Content is returned only after all signers have verified; for a detached signature
			// getSignedContent gives null, and the next line then fails into the catch.
			org.bouncycastle.cms.CMSTypedData signedContent = cmsSignData.getSignedContent();

			byte[] realcontent = (byte[]) signedContent.getContent();
			return realcontent;
		} catch (Exception e) {
			log.error("验证数字签名失败", e);
			throw new PKCS7Exception("DecryptKeyException .malformed integer");
		}
	}

	/**
	 * Enveloped
	 */
	public byte[] enveloped(X509Certificate cert, byte[] data) throws Exception {
		log.debug("enveloped start......");
		// data is replaced by the output of BaseUtils.fillNoPadding before encryption, since the
		// SM4 step below runs in its no-padding CBC form.
		data = BaseUtils.fillNoPadding(data);
		// The certificate is re-parsed into a holder only to read its issuer and serial, which
		// name the recipient in the KeyTransRecipientInfo; unEnveloped does not compare this
		// identifier with anything.
		X509CertificateHolder certHolder = X509CertUtil.parseCertData(cert.getEncoded());
		IssuerAndSerialNumber issuerAndSerial = new IssuerAndSerialNumber(certHolder.getIssuer(),
				certHolder.getSerialNumber());

		// 随机
		byte[] iv = SM4KeyUtil.generateKeyByte();
		// 随机
		byte[] secretKey = SM4KeyUtil.generateKeyByte();

		// Stays null if all ten SM2 attempts throw, which leads to the PKCS7Exception below; each
		// failed attempt is logged with its index, 0 to 9.
		byte[] tempSecretKey = null;
		// SM2 加密对称密钥，失败最多重试 10 次
		for (int i = 0; i < 10; i++) {
			try {
				tempSecretKey = SM2UtilV2.encryptToDER(secretKey, cert.getPublicKey());
				break;
			} catch (Exception e) {
				log.error("DecryptKeyException fail -i: " + i, e);
			}
		}
		if (null == tempSecretKey) {
			throw new PKCS7Exception("DecryptKeyException .malformed integer");
		}
		// The SM2-encrypted key goes into an OCTET STRING in a key-transport recipient info tagged
		// sm2encrypt; this is the only recipient added.
		KeyTransRecipientInfo recipientInfo = new KeyTransRecipientInfo(new RecipientIdentifier(issuerAndSerial),
				new AlgorithmIdentifier(GMObjectIdentifiers.sm2encrypt), new DEROctetString(tempSecretKey));

		ASN1EncodableVector recipientInfos = new ASN1EncodableVector();
		recipientInfos.add(new RecipientInfo(recipientInfo));

		byte[] cipher = null;
		try {
			cipher = SM4UtilV2.encrypt_Cbc_NoPadding(secretKey, iv, data);
		} catch (Exception e) {
			e.printStackTrace();
		}

		// The content algorithm is the sm_scheme branch "104", and its parameter carries the
		// random IV in clear as an OCTET STRING; unEnveloped reads the IV from here and picks CBC
		// when it is present.
		EncryptedContentInfo eci = new EncryptedContentInfo(CMSObjectIdentifiers.data,
				new AlgorithmIdentifier(ASN1ObjectIdentifier.getInstance(GMObjectIdentifiers.sm_scheme.branch("104")),
						new DEROctetString(iv)),
				new DEROctetString(cipher));

		// Built without originator info or unprotected attributes, then wrapped in a ContentInfo
		// of type envelopedData, which is the first thing unEnveloped checks.
		EnvelopedData sMIMEEnvelopedData = new EnvelopedData((OriginatorInfo) null, new DERSet(recipientInfos), eci,
				(ASN1Set) null);
		ContentInfo res = new ContentInfo(CMSObjectIdentifiers.envelopedData, sMIMEEnvelopedData);
		byte[] envelopMsg = null;
		try {
			// An encoding failure here surfaces as an unchecked RuntimeException, not as a
			// PKCS7Exception.
			envelopMsg = res.getEncoded("DER");
		} catch (IOException e) {
			throw new RuntimeException("p7 envelop build failed", e);
		}

		return envelopMsg;
	}

	/**
	 * 解密方法
	 * 
	 * @param clientPrivateKey
	 * @param cert
	 * @param eceodingText
	 * @return
	 * @throws Exception
	 */
	public byte[] unEnveloped(PrivateKey clientPrivateKey, X509Certificate cert, byte[] eceodingText) throws Exception {
		log.debug("unEnveloped start......");
		// Only one ASN.1 object is read from the input; any bytes after it are ignored.
		ASN1InputStream aIn = new ASN1InputStream(eceodingText);
		ContentInfo contentInfo = ContentInfo.getInstance(aIn.readObject());

		ASN1ObjectIdentifier contentType = contentInfo.getContentType();
		if (!contentType.equals(CMSObjectIdentifiers.envelopedData)) {
			throw new PKCS7Exception("illegal content type " + contentType.getId());
		}

		EnvelopedData env = EnvelopedData.getInstance(contentInfo.getContent());

		if (null == env) {
			throw new PKCS7Exception("parse envelopedData error");
		}
		// 目前版本为0
		if (env.getVersion().getValue().intValue() != 0) {
			throw new PKCS7Exception("unsupported envelopedData version " + env.getVersion().getValue().intValue());
		}

		// Only the first recipient info is read, and it must be a key-transport entry; its
		// recipient identifier is not checked.
		KeyTransRecipientInfo ktri = KeyTransRecipientInfo.getInstance(env.getRecipientInfos().getObjectAt(0));
		// 对密钥进行解密
		byte[] tempSecretKey = ktri.getEncryptedKey().getOctets();
		// 真正加密使用的密钥
		byte[] secretKey = null;
		try {
			// Mirrors SM2UtilV2.encryptToDER in enveloped; any failure is wrapped as a
			// PKCS7Exception with the cause kept.
			secretKey = SM2UtilV2.der2Decrypt(tempSecretKey, clientPrivateKey);
		} catch (Exception e) {
			throw new PKCS7Exception(e);
		}
		/** alg info **/
		EncryptedContentInfo encInfo = env.getEncryptedContentInfo();
		log.info("EncryptionAlgorithm:" + encInfo.getContentEncryptionAlgorithm().getAlgorithm());
		log.debug("EncryptionAlgorithm.Parameters:" + encInfo.getContentEncryptionAlgorithm().getParameters());

		byte[] iv = null;
		// A missing parameter, or an ASN.1 NULL whose toString is "NULL", means there is no IV;
		// any other parameter is cast to an OCTET STRING, and because this cast is outside the
		// try, a wrong type escapes as ClassCastException.
		if (encInfo.getContentEncryptionAlgorithm().getParameters() != null && !"NULL"
				.equals(encInfo.getContentEncryptionAlgorithm().getParameters().toString())) {

			iv = ((DEROctetString) encInfo.getContentEncryptionAlgorithm().getParameters()).getOctets();

		}
		try {
			// DER对象,DER encoded := TLV
			byte[] encryptedContent = encInfo.getEncryptedContent().getOctets();
			byte[] decodeText;
			// With an IV, the content is decrypted with SM4 in CBC mode, matching what enveloped
			// writes; without one, ECB mode is used with the key alone.
			if (iv != null) {

				log.debug("iv -->: " + BaseUtils.byteToHex(iv));
				decodeText = SM4UtilV2.decrypt_Cbc_Padding(secretKey, iv, encryptedContent);
				log.info(" SM4UtilV2.decrypt_Cbc_Padding");
			} else {
				decodeText = SM4UtilV2.decrypt_Ecb_Padding(secretKey, encryptedContent);
				log.info(" SM4UtilV2.decrypt_Ecb_Padding");
			}
			return decodeText;
		} catch (Exception e) {
			throw new PKCS7Exception(e);
		}
	}

	/**
	 * 校验算法OID，仅记录日志，始终返回 true
	 * 
	 * @param identity
	 * @param algorithmOID
	 * @return
	 */
	private static boolean checkAlgorithmOid(String identity, String algorithmOID) {
		// An OID missing from algMap is logged at error level together with the whole map, and the
		// method then continues exactly as for a known OID.
		String algorithmName = algMap.get(algorithmOID);
		if (null == algorithmName) {
			log.error(identity + " algorithmOID not exists algMap: " + algMap + ", algorithmOID:" + algorithmOID);
			return true;
		}
		log.debug(identity + " algorithmName is: " + algorithmName);
		return true;
	}

}
