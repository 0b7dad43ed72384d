/*
 * Carries the field name, stamp and sign subject of a seal request as a PDFObject payload;
 * PDFRequest.parse fills it and toString writes null or empty fields as " ".
 */
package cn.com.brivotia.netsign.base;

/**
 * 电子签章元素
 * 
 */
public class PDFSignElements implements PDFObject {
	private String fieldName;
	private String stamp;
	private String signSubject;

	public String getFieldName() {
		return fieldName;
	}

	public void setFieldName(String fieldName) {
		this.fieldName = fieldName;
	}

	public String getStamp() {
		return stamp;
	}

	public void setStamp(String stamp) {
		this.stamp = stamp;
	}

	public String getSignSubject() {
		return signSubject;
	}

	public void setSignSubject(String signSubject) {
		this.signSubject = signSubject;
	}

}
