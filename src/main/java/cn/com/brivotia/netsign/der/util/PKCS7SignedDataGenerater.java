/*
 * Builds the DER bytes of a ContentInfo carrying PKCS#7 SignedData from the values in a
 * PKCS7SignedData. generatePKCS7SignedData concatenates version, digest algorithm set, inner
 * content info, an optional certificate block and the signer info set. It then wraps them in a
 * SEQUENCE, an explicit [0], and an outer SEQUENCE led by the signed-data OID. Most intermediate
 * pieces are cached in fields, may be preset through setters and are reused on later calls until
 * setParas clears them. generateSignerInfo depends on digestAlgorithm having been filled by
 * generatePKCS7SignedData.
 */
package cn.com.brivotia.netsign.der.util;

import java.io.IOException;
import java.security.cert.Certificate;
import java.security.cert.CertificateEncodingException;

/**
 * 生成PKCS7签名数据。
 */
public class PKCS7SignedDataGenerater extends DERObjectGenerater {

	private PKCS7SignedData paras;
	
	private byte[] digestAlgorithms;
	private byte[] contentInfo;
	private byte[] certificates;
	private byte[] issuerAndSerialNumber;
	private byte[] digestAlgorithm;
	private byte[] digestEncryptionAlgorithm;
	private byte[] encryptDigest;
	
	/**
	 * Full INTEGER TLV: tag 0x02, length 1, value 1, used as both the SignedData and SignerInfo
	 * version.
	 */
	private byte[] version = new byte[]{0x02, 0x01, 0x01};
	
	public PKCS7SignedDataGenerater(PKCS7SignedData paras) {
		this.paras = paras;
	}
	
	/**
	 * 生成PKCS7签名数据
	 * @return
	 * @throws CertificateEncodingException
	 * @throws IOException
	 */
	public byte[] generatePKCS7SignedData() throws CertificateEncodingException, IOException{
		byte[] signedData = new byte[0];
		signedData = DERUtil.connect(signedData, version);
		// Computed only once; later calls reuse it even if the digest OID in paras has changed.
		if(digestAlgorithm == null)
			digestAlgorithm = generateAlgorithmIdentifier(paras.getDigestAlgOid());
		if(digestAlgorithms == null)
			digestAlgorithms = DERUtil.generateDERCode(0x31, digestAlgorithm);
		signedData = DERUtil.connect(signedData, digestAlgorithms);
		if(contentInfo == null){
			if(paras.getSignedDataOID() != null){
				byte[] oid = paras.getSignedDataOID();
				// A bare OID body gets its 0x06 tag added; bytes that already start with 0x06 are
				// taken as a complete TLV.
				if(oid[0] != 0x06)
					contentInfo = DERUtil.generateDERCode(0x06, oid);
				else
					contentInfo = oid;
			}
			else
				contentInfo = OID_PKCS7_DATA;
			// The empty content is written back into paras, which also clears that object's cached
			// encoding.
			if(paras.getContent() == null)
				paras.setContent(new byte[0]);
			// The content goes in as an OCTET STRING inside an explicit [0] tag.
			byte[] content = DERUtil.generateDERCode(0xA0, DERUtil.generateDERCode(0x04, paras.getContent()));
			contentInfo = DERUtil.connect(contentInfo, content);
			contentInfo = DERUtil.generateDERCode(0x30, contentInfo);
		}
		signedData = DERUtil.connect(signedData, contentInfo);
		// A preset certificate block is used as is; otherwise each certificate's DER is
		// concatenated under a [0] tag, and no certificates means no block.
		if(certificates != null)
			signedData = DERUtil.connect(signedData, certificates);
		else if(paras.getCerts() != null && paras.getCerts().length > 0){
			certificates = new byte[0];
			Certificate[] certs = paras.getCerts();
			for(int i = 0; i < certs.length; i++)
				certificates = DERUtil.connect(certificates, certs[i].getEncoded());
			certificates = DERUtil.generateDERCode(0xA0, certificates);
			signedData = DERUtil.connect(signedData, certificates);
		}
		signedData = DERUtil.connect(signedData, generateSignerInfo());
		// The SignedData body becomes a SEQUENCE, then is wrapped in the explicit [0] that follows
		// the content type OID.
		signedData = DERUtil.generateDERCode(0xA0, DERUtil.generateDERCode(0x30, signedData));
		signedData = DERUtil.generateDERCode(0x30, DERUtil.connect(OID_PKCS7_SIGNEDDATA, signedData));
		return signedData;
	}
	
	/**
	 * 生成签名者信息
	 * @return
	 * @throws IOException 
	 */
	private byte[] generateSignerInfo() throws IOException{
		byte[] signerInfo = new byte[0];
		signerInfo = DERUtil.connect(signerInfo, version);
		// The issuer DER is preferred, else it is built from the string; either way it must be
		// present along with the serial number.
		if(issuerAndSerialNumber == null){
			//颁发者及证书序列号
			if(paras.getSignCertIssuerSubjectDer() == null)
				issuerAndSerialNumber = generateDN(paras.getSignCertIssuerSubject());
			else
				issuerAndSerialNumber = paras.getSignCertIssuerSubjectDer();
			// toByteArray gives minimal two's complement, e.g. 255 becomes 00 FF, so the INTEGER
			// stays positive.
			byte[] temp = DERUtil.generateDERCode(0x02, paras.getSignCertSN().toByteArray());
			issuerAndSerialNumber = DERUtil.connect(issuerAndSerialNumber, temp);
			issuerAndSerialNumber = DERUtil.generateDERCode(0x30, issuerAndSerialNumber);
		}
		signerInfo = DERUtil.connect(signerInfo, issuerAndSerialNumber);
		
		// Reuses the identifier computed at the start of generatePKCS7SignedData, the only caller.
		signerInfo = DERUtil.connect(signerInfo, digestAlgorithm);
		//已签名属性，带[0]标记
		if(paras.getAuthenticateAttributesData() != null)
			signerInfo = DERUtil.connect(signerInfo, paras.getAuthenticateAttributesData());
		//摘要加密算法标识
		digestEncryptionAlgorithm = generateAlgorithmIdentifier(paras.getDigestEncryptionAlgOid());
		signerInfo = DERUtil.connect(signerInfo, digestEncryptionAlgorithm);
		
		// The signature bytes are stored as an OCTET STRING.
		encryptDigest = DERUtil.generateDERCode(0x04, paras.getSignature());
		signerInfo = DERUtil.connect(signerInfo, encryptDigest);
		
		signerInfo = DERUtil.generateDERCode(0x30, signerInfo);
		// SignerInfos is a SET holding this one SignerInfo SEQUENCE.
		signerInfo = DERUtil.generateDERCode(0x31, signerInfo);
		
		return signerInfo;
	}

	public PKCS7SignedData getParas() {
		return paras;
	}

	/**
	 * 设置了新的参数后，所有的数据将重置
	 * @param paras
	 */
	public void setParas(PKCS7SignedData paras) {
		// Every cached piece except version is cleared so the next generation uses only the new
		// parameters.
		this.paras = paras;
		digestAlgorithms = null;
		contentInfo = null;
		certificates = null;
		issuerAndSerialNumber = null;
		digestAlgorithm = null;
		digestEncryptionAlgorithm = null;
		encryptDigest = null;
	}

	public byte[] getDigestAlgorithms() {
		return digestAlgorithms;
	}

	public void setDigestAlgorithms(byte[] digestAlgorithms) {
		this.digestAlgorithms = digestAlgorithms;
	}

	public byte[] getContentInfo() {
		return contentInfo;
	}

	public void setContentInfo(byte[] contentInfo) {
		this.contentInfo = contentInfo;
	}

	public byte[] getCertificates() {
		return certificates;
	}

	public void setCertificates(byte[] certificates) {
		this.certificates = certificates;
	}

	public byte[] getIssuerAndSerialNumber() {
		return issuerAndSerialNumber;
	}

	public void setIssuerAndSerialNumber(byte[] issuerAndSerialNumber) {
		this.issuerAndSerialNumber = issuerAndSerialNumber;
	}

	public byte[] getDigestAlgorithm() {
		return digestAlgorithm;
	}

	public void setDigestAlgorithm(byte[] digestAlgorithm) {
		this.digestAlgorithm = digestAlgorithm;
	}

	public byte[] getDigestEncryptionAlgorithm() {
		return digestEncryptionAlgorithm;
	}

	public void setDigestEncryptionAlgorithm(byte[] digestEncryptionAlgorithm) {
		this.digestEncryptionAlgorithm = digestEncryptionAlgorithm;
	}

	public byte[] getEncryptDigest() {
		return encryptDigest;
	}

	public void setEncryptDigest(byte[] encryptDigest) {
		this.encryptDigest = encryptDigest;
	}

	public byte[] getVersion() {
		return version;
	}

	public void setVersion(byte[] version) {
		this.version = version;
	}
	
}
