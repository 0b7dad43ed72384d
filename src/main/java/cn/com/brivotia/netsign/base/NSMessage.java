/*
 * Holds the fields of one service request message (payload text, certificate and key, algorithm
 * names, PDF signing rectangles and images, barcode settings, bank and API credentials) and
 * renders them as an XML-like text fragment. getString wraps the output of getDesc in a tag named
 * by the inherited getType. getDesc appends each element only when its field is set,
 * Base64-encodes binary values, and calls getPDFSignatureRectangles2Trans and getPDFImages2Trans
 * to flatten the two PDF lists. Barcode settings are kept both as separate fields and as a
 * BarCodeParameters object. setBarCodeParameters copies the object into the fields, while
 * getBarCodeParameters builds the object from the fields once and then caches it.
 */
package cn.com.brivotia.netsign.base;

import cn.com.brivotia.netsign.base.util.Utils;
import cn.com.brivotia.netsign.crypto.util.Base64;
import cn.com.brivotia.netsign.logger.ConsoleLogger;

import java.security.MessageDigest;
import java.security.PublicKey;
import java.security.cert.X509Certificate;
import java.util.ArrayList;

/**
 * Setters store the passed references directly, so arrays and lists given to them are shared with
 * the caller rather than copied.
 */
public class NSMessage extends AbstractMessage {

	private static final long serialVersionUID = -7287357755588305320L;

	private CSRParameters csr;

	private String notice;

	private String resourceName;

	private String bankID;

	private String bankName;

	private byte[] APIPasswd;

	/**
	 * While null, getDesc writes no pdfpasswd element at all.
	 */
	private byte[] pdfpasswd = null;

	/**
	 * The elements are cast to PDFRequest by getPDFSignatureRectangles2Trans, so any other element
	 * type fails with a ClassCastException when the message is rendered.
	 */
	private ArrayList pdfSignatureRectangles; // 一个或多个签名矩形
	/**
	 * The elements are cast to PDFRequest by getPDFImages2Trans, and each one supplies its bytes
	 * through encodeImage.
	 */
	private ArrayList pdfImages; // PDF签名中涉及的图片

	/**
	 * Cache filled lazily by getBarCodeParameters. Once built, later calls to the setBc setters do
	 * not update it.
	 */
	private BarCodeParameters bcPara = null;
	/**
	 * getDesc emits the numeric barcode fields when they are zero or more, so the 0 and 1.0
	 * defaults are always written unless they are set negative.
	 */
	private double bcHeight = 0;
	private double bcElementWidth = 0;
	private boolean bcDoQuietZone = false;
	private double bcQuietZoneWidth = 0;
	private boolean bcDisplayHumanReadable = false;
	private boolean bcDisplayHumanReadableStartStop = false;
	/**
	 * The -1 default keeps this value out of getDesc output, because only values of zero or more
	 * are written. The same applies to bcEncodingMode and bcErrorCorrectingLevel.
	 */
	private int bcReturnFormat = -1;
	private boolean bcAddCheckSUM = false;
	private float bcWideFactor = 1.0F;
	private int bcEncodingMode = -1;
	private int bcErrorCorrectingLevel = -1;
	private float bcAspectRatio = 0;
	private float bcYHeight = 1.0F;
	private int bcBarSize = 0;

	// 用于标识该消息是否需要进行规范化操作
	private boolean needCanonial = false;

	private String xmlSigID;
	private String xmlReferenceURI;

	/****************
	 * 服务请求消息属性描述
	 ***************************************************************************
	 * 中级平台请求字段属性描述
	 */

	// 1 = plain text, 0 = crypto text
	private int communicateMode = 1;

	/**
	 * getDesc writes a zip-mode element only when this is true.
	 */
	private boolean zipMode = false;

	private byte[] encKey = null;

	private byte[] keyHash = null;

	private byte[] plainText = null;

	private byte[] cryptoText = null;

	private byte[] tsaText = null;

	private NetSignInputStream[] in;

	private String plainTextFile;
	private String cryptoTextFile;

	/**
	 * getDesc emits this as a used-tsa attribute only when it is true, and writes nothing when it
	 * is false.
	 */
	private boolean usedTSA = false;

	private X509Certificate cert = null;

	private PublicKey publickey = null;

	private byte[] hashValue;

	// 标志是否透传证书和公钥，默认为false，不透传
	private boolean transCert = false;

	private String encCertDN = null;

	private String signCertDN = null;

	private String signCertType = null;

	private String digestAlg = null;

	private String symmetricalAlg = null;

	public void setCSRParameters(CSRParameters csr) {
		this.csr = csr;
	}

	public CSRParameters getCSRParameters() {
		return csr;
	}

	public void setNotice(String notice) {
		this.notice = notice;
	}

	public String getNotice() {
		return notice;
	}

	public String getResourceName() {
		return resourceName;
	}

	public void setResourceName(String resourceName) {
		this.resourceName = resourceName;
	}

	public String getBankID() {
		return bankID;
	}

	public void setBankID(String bankID) {
		this.bankID = bankID;
	}

	public String getBankName() {
		return bankName;
	}

	public void setBankName(String bankName) {
		this.bankName = bankName;
	}

	public byte[] getAPIPasswd() {
		return APIPasswd;
	}

	public void setAPIPasswd(byte[] passwd) {
		APIPasswd = passwd;
	}

	/**
	 * @param xmlReferenceURI
	 *            The xmlReferenceURI to set.
	 */
	public void setXmlReferenceURI(String xmlReferenceURI) {
		this.xmlReferenceURI = xmlReferenceURI;
	}

	/**
	 * @return Returns the xmlReferenceURI.
	 */
	public String getXmlReferenceURI() {
		return xmlReferenceURI;
	}

	/**
	 * @param xmlSigID
	 *            The xmlSigID to set.
	 */
	public void setXmlSigID(String xmlSigID) {
		this.xmlSigID = xmlSigID;
	}

	/**
	 * @return Returns the xmlSigID.
	 */
	public String getXmlSigID() {
		return xmlSigID;
	}

	/**
	 * Any communicateMode other than 1 or 0 yields null, which getDesc then writes as the literal
	 * text "null" inside the communicate-mode element.
	 */
	private String getCommDesc() {
		switch (this.communicateMode) {
		case 1:
			return "PlainText";
		case 0:
			return "CryptoText";
		}
		return null;
	}

	/**
	 * Returns null both for null input and when encoding throws, so callers cannot tell the two
	 * cases apart.
	 */
	private String getBase64Desc(byte[] in) {
		String base64Text = null;
		try {
			if (in == null) {
				return base64Text;
			}
			base64Text = Base64.encode(in);
		} catch (Exception e) {
			return null;
		}
		return base64Text;
	}

	/**
	 * Output order is fixed by the sequence of appends below. The processor, communicate-mode and
	 * certificate elements are always present, and the rest appear only when their field is set.
	 */
	String getDesc() {

		StringBuffer sb = new StringBuffer();

		String url = "<processor>" + getProcessor() + "</processor>";
		sb.append(url);

		if (getClientId() != null) {
			url = "<client-id>" + getClientId() + "</client-id>";
			sb.append(url);
		}

		url = "<communicate-mode>" + getCommDesc() + "</communicate-mode>";
		sb.append(url);

		if (isZipMode()) {
			url = "<zip-mode>" + isZipMode() + "</zip-mode>";
			sb.append(url);
		}

		if (getPlainText() != null) {
			url = "<plain-text>" + getBase64Desc(getPlainText()) + "</plain-text>";
			sb.append(url);
		}

		if (getCryptoText() != null) {
			url = "<crypto-text>" + getBase64Desc(getCryptoText()) + "</crypto-text>";
			sb.append(url);
		}

		if (getUsedTSA() == true) {
			url = "<used-tsa usedTSA=\"" + getUsedTSA() + "\"/>";
			sb.append(url);
		}

		if (getTSAText() != null) {
			url = "<tsa-text>" + getBase64Desc(getTSAText()) + "</tsa-text>";
			sb.append(url);
		}

		// The certificate element is always written, carrying the transCert attribute even when no
		// certificate is set, in which case its body is empty.
		url = "<certificate transCert=\"" + isTransCert() + "\">";
		sb.append(url);
		if (getCert() != null) {
			// If getEncoded throws, the exception is logged and the element is closed with an
			// empty body, so rendering continues.
			try {
				sb.append(getBase64Desc(getCert().getEncoded()));
			} catch (Exception e) {
				ConsoleLogger.logException(e);
			}
		}
		sb.append("</certificate>");

		if (getPublicKey() != null) {
			try {
				url = "<publickey>" + getBase64Desc(getPublicKey().getEncoded())
						+ "</publickey>";
				sb.append(url);
			} catch (Exception e) {
				ConsoleLogger.logException(e);
			}
		}

		if (getEncCertDN() != null) {
			url = "<enc-cert-subject>" + getEncCertDN() + "</enc-cert-subject>";
			sb.append(url);
		}

		if (getSignCertDN() != null) {
			url = "<sign-cert-subject>" + getSignCertDN()
					+ "</sign-cert-subject>";
			sb.append(url);
		}

		if (getDigestAlg() != null) {
			url = "<digest-alg>" + getDigestAlg() + "</digest-alg>";
			sb.append(url);
		}

		if (getSymmetricalAlg() != null) {
			url = "<symmetrical-alg>" + getSymmetricalAlg()
					+ "</symmetrical-alg>";
			sb.append(url);
		}

		// only the SHA-1 digest of the PDF password is transferred
		if (pdfpasswd != null) {
			// If SHA-1 is unavailable or digesting fails, the exception is dropped and the
			// pdfpasswd element is simply omitted.
			try {
				MessageDigest sha = MessageDigest.getInstance("sha1");
				byte[] digestedPWD = sha.digest(pdfpasswd);
				url = "<pdfpasswd>" + Base64.encode(digestedPWD) + "</pdfpasswd>";
				sb.append(url);
			} catch (Exception e) {

			}
		}
		// 从pdfSignatureRectangle中读取出一个或多个签名矩形信息
		String pdfSignRetangle = getPDFSignatureRectangles2Trans();
		// Null when the rectangle list is null or empty, so no pdfsignrectangles element appears
		// in that case.
		if (pdfSignRetangle != null) {
			url = "<pdfsignrectangles>" + pdfSignRetangle + "</pdfsignrectangles>";
			sb.append(url);
		}

		// 从pdfImages中读取出PDF签名中所有涉及的图片
		byte[] pdfImage = getPDFImages2Trans();
		// The whole length-prefixed image buffer is Base64-encoded as a single value.
		if (pdfImage != null) {
			url = "<pdfimages>" + Base64.encode(pdfImage) + "</pdfimages>";
			sb.append(url);
		}

		if (bcHeight >= 0) {
			url = "<bcHeight>" + bcHeight + "</bcHeight>";
			sb.append(url);
		}
		if (bcElementWidth >= 0) {
			url = "<bcElementWidth>" + bcElementWidth + "</bcElementWidth>";
			sb.append(url);
		}
		// Boolean barcode flags are written only when true, unlike the numeric ones, which are
		// written for any value of zero or more.
		if (bcDoQuietZone) {
			url = "<bcDoneQuietZone>" + bcDoQuietZone + "</bcDoneQuietZone>";
			sb.append(url);
		}
		if (bcQuietZoneWidth >= 0) {
			url = "<bcQuietZoneWidth>" + bcQuietZoneWidth + "</bcQuietZoneWidth>";
			sb.append(url);
		}
		if (bcDisplayHumanReadable) {
			url = "<bcDisplayHumanReadable>" + bcDisplayHumanReadable
					+ "</bcDisplayHumanReadable>";
			sb.append(url);
		}
		if (bcDisplayHumanReadableStartStop) {
			url = "<bcDisplayHumanReadableStartStop>" + bcDisplayHumanReadableStartStop
					+ "</bcDisplayHumanReadableStartStop>";
			sb.append(url);
		}
		if (bcReturnFormat >= 0) {
			url = "<bcReturnFormat>" + bcReturnFormat + "</bcReturnFormat>";
			sb.append(url);
		}
		if (bcAddCheckSUM) {
			url = "<bcAddCheckSUM>" + bcAddCheckSUM + "</bcAddCheckSUM>";
			sb.append(url);
		}
		if (bcWideFactor >= 0) {
			url = "<bcWideFactor>" + bcWideFactor + "</bcWideFactor>";
			sb.append(url);
		}
		if (bcEncodingMode >= 0) {
			url = "<bcEncodingMode>" + bcEncodingMode + "</bcEncodingMode>";
			sb.append(url);
		}
		if (bcErrorCorrectingLevel >= 0) {
			url = "<bcErrorCorrectingLevel>" + bcErrorCorrectingLevel + "</bcErrorCorrectingLevel>";
			sb.append(url);
		}
		if (bcAspectRatio >= 0) {
			url = "<bcAspectRatio>" + bcAspectRatio + "</bcAspectRatio>";
			sb.append(url);
		}
		if (bcYHeight >= 0) {
			url = "<bcYHeight>" + bcYHeight + "</bcYHeight>";
			sb.append(url);
		}
		if (bcBarSize >= 0) {
			url = "<bcBarSize>" + bcBarSize + "</bcBarSize>";
			sb.append(url);
		}

		if (getBankID() != null) {
			url = "<bankid>" + getBankID() + "</bankid>";
			sb.append(url);
		}
		if (getBankName() != null) {
			url = "<bankname>" + getBankName() + "</bankname>";
			sb.append(url);
		}
		// The API password is sent as Base64 of its raw bytes, not as a digest like the PDF
		// password.
		if (getAPIPasswd() != null) {
			url = "<APIPasswd>" + Base64.encode(getAPIPasswd()) + "</APIPasswd>";
			sb.append(url);
		}

		if (resourceName != null) {
			sb.append("<ResourceName>").append(resourceName).append("</ResourceName>");
		}

		if (notice != null) {
			sb.append("<Notice>").append(notice).append("</Notice>");
		}

		// Calls csr.getEncoded directly, so the CSR must be able to produce its encoding whenever
		// the message is rendered.
		if (csr != null) {
			sb.append("<csr>").append(Base64.encode(csr.getEncoded())).append(
					"</csr>");
		}

		return sb.toString();
	}

	/**
	 * Concatenates all images, each preceded by its 4-byte length.
	 */
	public byte[] getPDFImages2Trans() {
		// Example: two images whose encodeImage results are 3 and 5 bytes give 4+3+4+5 = 16 bytes
		// in total. A null or empty list returns null rather than an empty array.
		if (pdfImages == null || pdfImages.size() <= 0)
			return null;

		byte[] sr2Trans = new byte[0];
		int numOfImages = pdfImages.size();
		for (int i = 0; i < numOfImages; i++) {
			PDFRequest pdfReq = (PDFRequest) pdfImages.get(i);
			byte[] currentImage = pdfReq.encodeImage();
			byte[] currentLen = Utils.generateBytes(currentImage.length);
			// Each pass allocates a new buffer of the old length plus 4 plus the image length. The
			// earlier content is copied first, so images keep their list order.
			byte[] tmpPDFSR = new byte[sr2Trans.length + 4 + currentImage.length];
			System.arraycopy(sr2Trans, 0, tmpPDFSR, 0, sr2Trans.length);
			// Only the first 4 bytes returned by Utils.generateBytes are copied as the length
			// prefix.
			System.arraycopy(currentLen, 0, tmpPDFSR, sr2Trans.length, 4);
			System.arraycopy(currentImage, 0, tmpPDFSR, sr2Trans.length + 4,
					currentImage.length);
			sr2Trans = tmpPDFSR;
		}
		return sr2Trans;
	}

	/**
	 * @return the barCodeParameters
	 */
	public BarCodeParameters getBarCodeParameters() {
		// Only five settings are carried into the new object: height, module width, quiet-zone
		// flag, human-readable flag and image format. Quiet-zone width and the remaining bc fields
		// are not set on it here.
		if (bcPara == null) {
			bcPara = new BarCodeParameters();
			bcPara.setBarHeight(getBcHeight());
			bcPara.setModuleWidth(getBcElementWidth());
			bcPara.setDoQuietZone(isBcDoQuietZone());
			bcPara.setDisplayHumanReadable(isBcDisplayHumanReadable());
			bcPara.setImageFormat(getBcReturnFormat());
		}
		return bcPara;
	}

	/**
	 * @param p
	 *            the barCodeParameters to set
	 */
	public void setBarCodeParameters(BarCodeParameters p) {
		// p must be non-null, since its getters are called right away. The cache is replaced and
		// six values are copied into the fields, including quiet-zone width. The other bc fields
		// keep their current values.
		this.bcPara = p;
		setBcHeight(p.getBarHeight());
		setBcElementWidth(p.getModuleWidth());
		setBcQuietZoneWidth(p.getQuietZoneWidth());
		setBcDoQuietZone(p.isDoQuietZone());
		setBcDisplayHumanReadable(p.isDisplayHumanReadable());
		setBcReturnFormat(p.getImageFormat());
	}

	public byte[] getPdfpasswd() {
		return pdfpasswd;
	}

	public void setPdfpasswd(byte[] pdfpasswd) {
		this.pdfpasswd = pdfpasswd;
	}

	/**
	 * Joins all signature rectangles with the "&lt;psr&gt;" separator.
	 */
	public String getPDFSignatureRectangles2Trans() {
		// Example: three rectangles whose toString values are A, B and C give "A<psr>B<psr>C". A
		// null or empty list returns null.
		if (pdfSignatureRectangles == null || pdfSignatureRectangles.size() <= 0)
			return null;

		StringBuffer sr2Trans = new StringBuffer();
		int numOfSignatureRectangles = pdfSignatureRectangles.size();
		for (int i = 0; i < numOfSignatureRectangles; i++) {
			PDFRequest pdfReq = (PDFRequest) pdfSignatureRectangles.get(i);
			String currentSR = pdfReq.toString();
			sr2Trans.append(currentSR);
			// The separator is appended only between items, never after the last one.
			if ((i + 1) != numOfSignatureRectangles) {
				sr2Trans.append("<psr>");
			}
		}
		return sr2Trans.toString();
	}

	/**
	 * Reads the same field as getAPIPasswd, so both accessor pairs see the same value.
	 */
	public byte[] getApiPasswd() {
		return APIPasswd;
	}

	/**
	 * Writes the same field as setAPIPasswd, and whichever setter runs last wins.
	 */
	public void setApiPasswd(byte[] apiPasswd) {
		this.APIPasswd = apiPasswd;
	}

	/**
	 * @return Returns the in.
	 */
	public NetSignInputStream[] getNetSignInputStream() {
		return in;
	}

	/**
	 * @param in
	 *            The in to set.
	 */
	public void setNetSignInputStream(NetSignInputStream[] in) {
		this.in = in;
	}

	/**
	 * @return Returns the plainTextFile.
	 */
	public String getPlainTextFile() {
		return plainTextFile;
	}

	/**
	 * @param plainTextFile
	 *            The plainTextFile to set.
	 */
	public void setPlainTextFile(String plainTextFile) {
		this.plainTextFile = plainTextFile;
	}

	/**
	 * @return Returns the cryptoTextFile.
	 */
	public String getCryptoTextFile() {
		return cryptoTextFile;
	}

	/**
	 * @param cryptoTextFile
	 *            The cryptoTextFile to set.
	 */
	public void setCryptoTextFile(String cryptoTextFile) {
		this.cryptoTextFile = cryptoTextFile;
	}

	public void setHashValue(byte[] digest) {
		hashValue = digest;
	}

	public byte[] getHashValue() {
		return hashValue;
	}

	public boolean isTransCert() {
		return transCert;
	}

	public void setTransCert(boolean transCert) {
		this.transCert = transCert;
	}

	public void setUsedTSA(boolean usedTSA) {
		this.usedTSA = usedTSA;
	}

	public boolean getUsedTSA() {
		return this.usedTSA;
	}

	public int getCommunicateMode() {
		return communicateMode;
	}

	public void setCommunicateMode(int communicateMode) {
		this.communicateMode = communicateMode;
	}

	public boolean isZipMode() {
		return zipMode;
	}

	public void setZipMode(boolean zipMode) {
		this.zipMode = zipMode;
	}

	public byte[] getEncKey() {
		return encKey;
	}

	public void setEncKey(byte[] encKey) {
		this.encKey = encKey;
	}

	public byte[] getKeyHash() {
		return keyHash;
	}

	public void setKeyHash(byte[] keyHash) {
		this.keyHash = keyHash;
	}

	public byte[] getPlainText() {
		return plainText;
	}

	public void setPlainText(byte[] plainText) {
		this.plainText = plainText;
	}

	public byte[] getCryptoText() {
		return cryptoText;
	}

	public void setCryptoText(byte[] cryptoText) {
		this.cryptoText = cryptoText;
	}

	public byte[] getTSAText() {
		return tsaText;
	}

	public void setTSAText(byte[] tsaText) {
		this.tsaText = tsaText;
	}

	public X509Certificate getCert() {
		return cert;
	}

	public void setCert(X509Certificate cert) {
		this.cert = cert;
	}

	public PublicKey getPublicKey() {
		return publickey;
	}

	public void setPublicKey(PublicKey publickey) {
		this.publickey = publickey;
	}

	public String getEncCertDN() {
		return encCertDN;
	}

	public void setEncCertDN(String encCertDN) {
		this.encCertDN = encCertDN;
	}

	public String getSignCertDN() {
		return signCertDN;
	}

	public void setSignCertDN(String signCertDN) {
		this.signCertDN = signCertDN;
	}

	public String getDigestAlg() {
		return digestAlg;
	}

	public void setDigestAlg(String digestAlg) {
		this.digestAlg = digestAlg;
	}

	public String getSymmetricalAlg() {
		return symmetricalAlg;
	}

	public void setSymmetricalAlg(String symmetricalAlg) {
		this.symmetricalAlg = symmetricalAlg;
	}

	public double getBcHeight() {
		return bcHeight;
	}

	public void setBcHeight(double bcHeight) {
		this.bcHeight = bcHeight;
	}

	public double getBcElementWidth() {
		return bcElementWidth;
	}

	public void setBcElementWidth(double bcElementWidth) {
		this.bcElementWidth = bcElementWidth;
	}

	public boolean isBcDoQuietZone() {
		return bcDoQuietZone;
	}

	public void setBcDoQuietZone(boolean bcDoQuietZone) {
		this.bcDoQuietZone = bcDoQuietZone;
	}

	public double getBcQuietZoneWidth() {
		return bcQuietZoneWidth;
	}

	public void setBcQuietZoneWidth(double bcQuietZoneWidth) {
		this.bcQuietZoneWidth = bcQuietZoneWidth;
	}

	public boolean isBcDisplayHumanReadable() {
		return bcDisplayHumanReadable;
	}

	public void setBcDisplayHumanReadable(boolean bcDisplayHumanReadable) {
		this.bcDisplayHumanReadable = bcDisplayHumanReadable;
	}

	public boolean isBcDisplayHumanReadableStartStop() {
		return bcDisplayHumanReadableStartStop;
	}

	public void setBcDisplayHumanReadableStartStop(boolean bcDisplayHumanReadableStartStop) {
		this.bcDisplayHumanReadableStartStop = bcDisplayHumanReadableStartStop;
	}

	public int getBcReturnFormat() {
		return bcReturnFormat;
	}

	public void setBcReturnFormat(int bcReturnFormat) {
		this.bcReturnFormat = bcReturnFormat;
	}

	public boolean isBcAddCheckSUM() {
		return bcAddCheckSUM;
	}

	public void setBcAddCheckSUM(boolean bcAddCheckSUM) {
		this.bcAddCheckSUM = bcAddCheckSUM;
	}

	public float getBcWideFactor() {
		return bcWideFactor;
	}

	public void setBcWideFactor(float bcWideFactor) {
		this.bcWideFactor = bcWideFactor;
	}

	public int getBcEncodingMode() {
		return bcEncodingMode;
	}

	public void setBcEncodingMode(int bcEncodingMode) {
		this.bcEncodingMode = bcEncodingMode;
	}

	public int getBcErrorCorrectingLevel() {
		return bcErrorCorrectingLevel;
	}

	public void setBcErrorCorrectingLevel(int bcErrorCorrectingLevel) {
		this.bcErrorCorrectingLevel = bcErrorCorrectingLevel;
	}

	public float getBcAspectRatio() {
		return bcAspectRatio;
	}

	public void setBcAspectRatio(float bcAspectRatio) {
		this.bcAspectRatio = bcAspectRatio;
	}

	public float getBcYHeight() {
		return bcYHeight;
	}

	public void setBcYHeight(float bcYHeight) {
		this.bcYHeight = bcYHeight;
	}

	public int getBcBarSize() {
		return bcBarSize;
	}

	public void setBcBarSize(int bcBarSize) {
		this.bcBarSize = bcBarSize;
	}

	@Override
	public String getString() {
		StringBuffer sb = new StringBuffer();
		sb.append("<" + getType() + ">");
		sb.append(getDesc());
		sb.append("</" + getType() + ">");
		return sb.toString();
	}

	public boolean isNeedCanonial() {
		return needCanonial;
	}

	public void setNeedCanonial(boolean needCanonial) {
		this.needCanonial = needCanonial;
	}

	/**
	 * The list is kept by reference, so items added to it later still appear the next time getDesc
	 * runs.
	 */
	public void setPDFSignatureRectangles(ArrayList psrs) {
		this.pdfSignatureRectangles = psrs;

	}

	/**
	 * The list is kept by reference, and its items must be PDFRequest objects for
	 * getPDFImages2Trans to succeed.
	 */
	public void setPdfImages(ArrayList images) {
		this.pdfImages = images;

	}

	public ArrayList getPDFSignatureRectangles() {
		return pdfSignatureRectangles;
	}

	public ArrayList getPdfImages() {
		return pdfImages;
	}

	public void setSignCertType(String signCertType) {
		this.signCertType = signCertType;

	}

	public String getSignCertType() {
		return signCertType;
	}
}
