/*
 * Holds the details a signing operation reports back: the signing and encryption certificate
 * fields, the timestamp time, the digest algorithm, PDF and XML verification results and raw
 * barcode bytes. Callers fill it through setters, and getString then serializes everything into
 * one tag-wrapped string. That string starts with the parent's getDesc() output, then adds each
 * optional section only when its data is present. The verification lists are stored as raw
 * ArrayLists and cast element by element during serialization, so they must contain only the
 * matching result type.
 */
package cn.com.brivotia.netsign.base;

import cn.com.brivotia.netsign.crypto.util.Base64;

import java.util.ArrayList;

public class NSMessageOpt extends NSMessage {
	private static final long serialVersionUID = -5489219674476439077L;

	public static final String SIGN_CERT_RSA = "RSA";
	public static final String SIGN_CERT_SM2 = "SM2";

	/**
	 * Only the two constants above are defined as values here, but the setter accepts any string
	 * unchecked.
	 */
	private String signCertType = null;// 签名证书类型, RSA | SM2
	private String signSubject = null;
	private String signSerNumber = null;
	private String signIssuerSubject = null;
	private String signStartTime = null;
	private String signEndTime = null;
	private String encSubject = null;
	private String encSerNumber = null;
	private String encIssuerSubject = null;
	private String encStartTime = null;
	private String encEndTime = null;
	private String tsaGenerateTime = null;
	private String digestAlg = null;

	/**
	 * Expected to hold only PDFVerifyResult objects; getPDFVerifyResults2Trans casts each element
	 * and fails on anything else.
	 */
	private ArrayList pdfVerifyResults = null;
	/**
	 * Expected to hold only XMLVerifyResult objects, for the same casting reason as the PDF list.
	 */
	private ArrayList xmlVerifyResults = null;

	/**
	 * Raw barcode bytes; getString emits them Base64-encoded rather than as binary.
	 */
	private byte[] bcSymbology = null;

	public byte[] getBcSymbology() {
		return bcSymbology;
	}

	public void setBcSymbology(byte[] bcSymbology) {
		this.bcSymbology = bcSymbology;
	}

	/**
	 * Stores the caller's list reference as-is, so later changes to that list show up in the
	 * serialized output.
	 */
	public void setPDFVerifyResults(ArrayList pvr) {
		this.pdfVerifyResults = pvr;
	}

	public ArrayList getPDFVerifyResults() {
		return pdfVerifyResults;
	}

	@Override
	public String getDigestAlg() {
		return digestAlg;
	}

	@Override
	public void setDigestAlg(String digestAlg) {
		this.digestAlg = digestAlg;
	}

	public String getTSAGenerateTime() {
		return tsaGenerateTime;
	}

	public void setTSAGenerateTime(String tsaGenerateTime) {
		this.tsaGenerateTime = tsaGenerateTime;
	}

	@Override
	public String getSignCertType() {
		return signCertType;
	}

	@Override
	public void setSignCertType(String signCertType) {
		this.signCertType = signCertType;
	}

	public String getSignSubject() {
		return signSubject;
	}

	public void setSignSubject(String signSubject) {
		this.signSubject = signSubject;
	}

	public String getSignSerNumber() {
		return signSerNumber;
	}

	public void setSignSerNumber(String signSerNumber) {
		this.signSerNumber = signSerNumber;
	}

	public String getSignIssuerSubject() {
		return signIssuerSubject;
	}

	public void setSignIssuerSubject(String signIssuerSubject) {
		this.signIssuerSubject = signIssuerSubject;
	}

	public String getSignStartTime() {
		return signStartTime;
	}

	public void setSignStartTime(String signStartTime) {
		this.signStartTime = signStartTime;
	}

	public String getSignEndtime() {
		return signEndTime;
	}

	public void setSignEndTime(String signEndTime) {
		this.signEndTime = signEndTime;
	}

	public String getEncSubject() {
		return encSubject;
	}

	public void setEncSubject(String encSubject) {
		this.encSubject = encSubject;
	}

	public String getEncSerNumber() {
		return encSerNumber;
	}

	public void setEncSerNumber(String encSerNumber) {
		this.encSerNumber = encSerNumber;
	}

	public String getEncIssuerSubject() {
		return encIssuerSubject;
	}

	public void setEncIssuerSubject(String encIssuerSubject) {
		this.encIssuerSubject = encIssuerSubject;
	}

	public String getEncStartTime() {
		return encStartTime;
	}

	public void setEncStartTime(String encStartTime) {
		this.encStartTime = encStartTime;
	}

	public String getEncEndtime() {
		return encEndTime;
	}

	public void setEncEndTime(String encEndTime) {
		this.encEndTime = encEndTime;
	}

	/**
	 * Joins each result's toString() with "<pvr>" between entries but not after the last, e.g.
	 * three results a, b, c give "a<pvr>b<pvr>c". A null or empty list returns null, which makes
	 * getString omit the pdfverifyresults section.
	 */
	public String getPDFVerifyResults2Trans() {
		if (pdfVerifyResults == null || pdfVerifyResults.size() <= 0)
			return null;

		StringBuffer sb = new StringBuffer();
		int size = pdfVerifyResults.size();
		for (int i = 0; i < size; i++) {
			PDFVerifyResult pvr = (PDFVerifyResult) pdfVerifyResults.get(i);
			sb.append(pvr.toString());
			if ((i + 1) != size)
				sb.append("<pvr>");
		}

		return sb.toString();
	}

	/**
	 * Joins each XML result's toString() with "<xvr>" between entries, in the same way as the PDF
	 * variant.
	 */
	public String getXMLVerifyResults2Trans() {
		if (xmlVerifyResults == null || xmlVerifyResults.size() < 0) {
			return null;
		}

		StringBuffer sb = new StringBuffer();

		int size = xmlVerifyResults.size();

		for (int i = 0; i < size; i++) {
			XMLVerifyResult xvr = (XMLVerifyResult) xmlVerifyResults.get(i);
			sb.append(xvr.toString());
			if ((i + 1) != size)
				sb.append("<xvr>");
		}

		return sb.toString();
	}

	/**
	 * Serializes in a fixed order: the description, the encryption certificate, the signing
	 * certificate, PDF results, XML results, the timestamp time, then barcode data. A receiver
	 * that parses by position depends on this order.
	 */
	@Override
	public String getString() {
		StringBuffer sb = new StringBuffer("<Message>");
		sb.append(getDesc());

		// The encryption block appears only when its subject is set. The other four fields are
		// appended even when null, which StringBuffer renders as the text "null".
		if (getEncSubject() != null) {
			sb.append("<enc-cert>");
			sb.append(new StringBuffer("<subject>").append(getEncSubject())
					.append("</subject>").toString());
			sb.append(new StringBuffer("<ser-number>")
					.append(getEncSerNumber()).append("</ser-number>")
					.toString());
			sb.append(new StringBuffer("<issuer-subject>")
					.append(getEncIssuerSubject()).append("</issuer-subject>")
					.toString());
			sb.append(new StringBuffer("<start-time>")
					.append(getEncStartTime()).append("</start-time>")
					.toString());
			sb.append(new StringBuffer("<end-time>").append(getEncEndtime())
					.append("</end-time>").toString());
			sb.append("</enc-cert>");
		}
		// The signing block is gated on the subject alone, in the same way as the encryption block
		// above.
		if (getSignSubject() != null) {
			sb.append("<sign-cert>");
			sb.append(new StringBuffer("<subject>").append(getSignSubject())
					.append("</subject>").toString());
			sb.append(new StringBuffer("<ser-number>")
					.append(getSignSerNumber()).append("</ser-number>")
					.toString());
			sb.append(new StringBuffer("<issuer-subject>")
					.append(getSignIssuerSubject()).append("</issuer-subject>")
					.toString());
			sb.append(new StringBuffer("<start-time>")
					.append(getSignStartTime()).append("</start-time>")
					.toString());
			sb.append(new StringBuffer("<end-time>").append(getSignEndtime())
					.append("</end-time>").toString());
			sb.append("</sign-cert>");
		}

		String pvr = getPDFVerifyResults2Trans();
		if (pvr != null)
			sb.append(new StringBuffer(
					"<pdfverifyresults>").append(pvr).append(
					"</pdfverifyresults>").toString());

		String xvr = getXMLVerifyResults2Trans();
		if (xvr != null)
			sb.append(new StringBuffer(
					"<xmlverifyresults>").append(xvr).append(
					"</xmlverifyresults>").toString());

		if (getTSAGenerateTime() != null)
			sb.append(new StringBuffer("<tsa-gen-time>").append(
					getTSAGenerateTime()).append("</tsa-gen-time>").toString());

		// Barcode bytes are turned into text with the Base64 helper so they fit inside the tagged
		// string.
		if (bcSymbology != null) {
			sb.append(new StringBuffer(
					"<bcSymbology>").append(
					Base64.encode(bcSymbology)).append("</bcSymbology>")
					.toString());
		}

		sb.append("</Message>");
		return sb.toString();
	}

	public ArrayList getXmlVerifyResults() {
		return xmlVerifyResults;
	}

	public void setXmlVerifyResults(ArrayList xmlVerifyResults) {
		this.xmlVerifyResults = xmlVerifyResults;
	}
}
