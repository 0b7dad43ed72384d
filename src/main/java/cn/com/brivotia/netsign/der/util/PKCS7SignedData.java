/*
 * Holds the fields of a PKCS#7 SignedData with one signer and builds its DER encoding on demand
 * through PKCS7SignedDataGenerater, caching the result in encodedSignedData. Each setter clears
 * that cache so the next getEncoded call re-encodes, but putAuthenticatedAttribute and changes
 * made through the returned map or arrays do not. The issuer name of the signing certificate is
 * kept as a string and as DER, each derived from the other when first asked for. getSignCert finds
 * the signer among certs by matching serial number and issuer DER.
 */
package cn.com.brivotia.netsign.der.util;

import java.io.IOException;
import java.math.BigInteger;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.HashMap;

import javax.security.auth.x500.X500Principal;

/**
 * PKCS7签名数据对象
 */
public class PKCS7SignedData implements DERObject {

	/**
	 * Content type OID, either a bare OID body or a full TLV starting with tag 0x06; when null the
	 * generator uses OID_PKCS7_DATA.
	 */
	private byte[] signedDataOid;
	
	private String digestAlgOid;
	
	private byte[] content;
	
	private Certificate[] certs;
	
	private String digestEncryptionAlgOid;
	
	/**
	 * String form of the signer's issuer name, converted to DER with X500Principal by
	 * getSignCertIssuerSubjectDer and cached there.
	 */
	private String signCertIssuerSubject;
	private byte[] signCertIssuerSubjectDer;
	/**
	 * Filled by getSignCert on the first match and returned from then on; no setter clears it.
	 */
	private X509Certificate signCert;
	
	private BigInteger signCertSN;
	
	private byte[] signature;
	
	//扩展属性
	private HashMap authenticatedAttributes = new HashMap();
	/**
	 * Pre-encoded, already [0]-tagged attribute block that the generator copies verbatim into
	 * SignerInfo; the map above is not encoded.
	 */
	private byte[] authenticatedAttributesData;
	/**
	 * Cached output of getEncoded; null means it must be rebuilt.
	 */
	private byte[] encodedSignedData;
	
	public byte[] getSignedDataOID(){
		return signedDataOid;
	}
	
	public void setSignedDataOID(byte[] oid){
		this.signedDataOid = oid;
		this.encodedSignedData = null;
	}
	

	/**
	 * 获取PKCS7签名数据
	 */
	@Override
	public byte[] getEncoded() throws IOException, CertificateException {
		// A new generator is built each time, so none of its cached pieces carry over from an
		// earlier encoding.
		if(encodedSignedData == null)
			encodedSignedData = new PKCS7SignedDataGenerater(this).generatePKCS7SignedData();
		return encodedSignedData;
	}
	
	/**
	 * 获取签名证书颁发者主题项数据
	 */
	public byte[] getSignCertIssuerSubjectDer(){
		// The DER form wins when both exist; otherwise the string is converted once and the result
		// is kept.
		if(signCertIssuerSubjectDer != null)
			return signCertIssuerSubjectDer;
		if(signCertIssuerSubject != null)
			return this.signCertIssuerSubjectDer = new X500Principal(signCertIssuerSubject).getEncoded();
		return null;
	}
	
	public void setSignCertIssuerSubjectDer(byte[] dn){
		this.signCertIssuerSubjectDer = dn;
		this.encodedSignedData = null;
	}

	public String getDigestAlgOid() {
		return digestAlgOid;
	}

	public void setDigestAlgOid(String digestAlgOid) {
		this.digestAlgOid = digestAlgOid;
		this.encodedSignedData = null;
	}

	public byte[] getContent() {
		return content;
	}

	public void setContent(byte[] content) {
		this.content = content;
		this.encodedSignedData = null;
	}

	public Certificate[] getCerts() {
		return certs;
	}

	public void setCerts(Certificate[] certs) {
		this.certs = certs;
		this.encodedSignedData = null;
	}

	public void addCert(Certificate cert){
		this.encodedSignedData = null;
		// Grows the array by one on each call, e.g. two existing certs give a new array of length
		// 3 with the new cert at index 2.
		Certificate[] certs = new Certificate[this.certs == null ? 1 : this.certs.length + 1];
		if(this.certs == null){
			certs[0] = cert;
			this.certs = certs;
		}else{
			System.arraycopy(this.certs, 0, certs, 0, this.certs.length);
			certs[this.certs.length] = cert;
			this.certs = certs;
		}
	}
	
	public String getDigestEncryptionAlgOid() {
		return digestEncryptionAlgOid;
	}
	
	public void setDigestEncryptionAlgOid(String digestEncryptionAlgOid) {
		this.digestEncryptionAlgOid = digestEncryptionAlgOid;
		this.encodedSignedData = null;
	}
	
	/**
	 * 获取签名证书颁发者主题项
	 * @return
	 */
	public String getSignCertIssuerSubject(){
		if(signCertIssuerSubject != null)
			return signCertIssuerSubject;
		if(signCertIssuerSubjectDer != null)
			return signCertIssuerSubject = new X500Principal(signCertIssuerSubjectDer).getName();
		return null;
	}
	
	/**
	 * 设置签名证书颁发者主题项
	 * @param dn
	 */
	public void setSignCertIssuerSubject(String dn){
		this.signCertIssuerSubject = dn;
		// Clears the DER form so both getters derive it again from the new string instead of
		// returning the old issuer.
		this.signCertIssuerSubjectDer = null;
		this.encodedSignedData = null;
	}

	public BigInteger getSignCertSN() {
		return signCertSN;
	}

	public void setSignCertSN(BigInteger signCertSN) {
		this.signCertSN = signCertSN;
		this.encodedSignedData = null;
	}

	public byte[] getSignature() {
		return signature;
	}

	public void setSignature(byte[] signature) {
		this.signature = signature;
		this.encodedSignedData = null;
	}
	
	/**
	 * 获取签名证书
	 * @return
	 */
	public X509Certificate getSignCert(){
		if(signCert != null)
			return signCert;
		if(certs != null && certs.length > 0){
			for(int i = 0, len = certs.length; i < len; i++){
				X509Certificate cert = null;
				try{
					// An entry that is not an X509Certificate throws ClassCastException, which is
					// logged before that entry is skipped.
					cert = (X509Certificate)certs[i];
				}catch (Exception e) {
					ConsoleLogger.logException(e);
					continue;
				}
				if(signCertIssuerSubjectDer == null)
					getSignCertIssuerSubjectDer();
				// Both the serial number and the issuer must match; an unset signCertSN never
				// equals a certificate's serial.
				if(cert.getSerialNumber().equals(signCertSN) && DERUtil.equalsDN(cert.getIssuerX500Principal().getEncoded(), signCertIssuerSubjectDer))
					return signCert = cert;
			}
		}
		// Reached when certs is empty or no entry matches.
		return null;
	}
	
	//----------以下是对已签名属性的接口----------
	/**
	 * 添加一个已签名属性（仅限于使用原字节数组属性值）
	 * @param oid 已签名属性OID
	 * @param bytes 已签名属性值
	 */
	public void putAuthenticatedAttribute(byte[] oid,byte[] bytes){
		// Keys are BigIntegers built from the OID bytes, so equal byte content gives equal keys;
		// an empty array makes the BigInteger constructor throw.
		authenticatedAttributes.put(new BigInteger(oid), bytes);
	}
	
	/**
	 * <p>获取一个已签名属性</p>
	 * <p>注意：这里的oid是ASN1形式的，而非字符串形式的。</p>
	 */
	public byte[] getAuthenticatedAttribute(byte[] oid){
		if(oid == null || oid.length == 0)
			return null;
		return (byte[])authenticatedAttributes.get(new BigInteger(oid));
	}
	
	/**
	 * <p>这里的参数是字符串形式的oid。</p>
	 */
	public byte[] getAuthenticateAttribute(String oid){
		// Converts the dotted OID to ASN.1 bytes so the key matches those stored by
		// putAuthenticatedAttribute.
		return (byte[])authenticatedAttributes.get(new BigInteger(DERUtil.oid2ASN1(oid)));
	}

	/**
	 * <p>获取完整的已签属性集合</p>
	 * <p>注意：其中key的类型请阅读{@link #getAuthenticatedAttribute(byte[] oid)}方法的注释。</p>
	 * @return
	 */
	public HashMap getAuthenticatedAttributes(){
		// Returns the live map, so changes made by the caller affect this object.
		return this.authenticatedAttributes;
	}
	
	public void setAuthenticateAttributesData(byte[] data){
		this.authenticatedAttributesData = data;
		this.encodedSignedData = null;
	}
	
	public byte[] getAuthenticateAttributesData(){
		return authenticatedAttributesData;
	}
}
