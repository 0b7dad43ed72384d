/*
 * Holds one signature verification result (field name, return code, issuer and subject, serial
 * number, notBefore and notAfter, base64 certificate and timestamp time) and converts it to and
 * from a semicolon-separated string. parse and toString use the same order:
 * fieldName;returnCode;issuer;subject;sn in hex;notBefore;notAfter;b64cert;tsatime, with " " for
 * an absent text field.
 */
package cn.com.brivotia.netsign.base;

import java.math.BigInteger;

public class PDFVerifyResult {
	private String fieldName;
	/**
	 * Stays 1 when parse finds " " in the return code field.
	 */
	private int returnCode = 1;
	private String issuerSubject;
	/**
	 * May stay null; getSn then returns zero and toString writes "0".
	 */
	private BigInteger sn;
	private String subject;
	private long notBefore;
	private long notAfter;
	private long tsatime; // 时间戳时间
	private String b64cert; // base64 cert

	public String getB64cert() {
		return b64cert;
	}

	public void setB64cert(String b64cert) {
		this.b64cert = b64cert;
	}

	public static PDFVerifyResult parse(String reqStr) {
		PDFVerifyResult vr = new PDFVerifyResult();
		// Example: "f1;0;CN=CA;CN=User;1a2b;1000;2000; ; " gives field "f1", code 0, sn 0x1a2b =
		// 6699, notBefore 1000, notAfter 2000, no certificate and tsatime 0.
		String[] temp = reqStr.split(";");
		if (!temp[0].equals(" ")) {
			vr.setFieldName(temp[0]);
		}
		if (!temp[1].equals(" ")) {
			vr.setReturnCode(Integer.parseInt(temp[1]));
		}
		if (!temp[2].equals(" ")) {
			vr.setIssuerSubject(temp[2]);
		}
		if (!temp[3].equals(" ")) {
			vr.setSubject(temp[3]);
		}
		// Any failure to read the hex serial, such as " ", is swallowed and sn stays null.
		try {
			vr.setSn(new BigInteger(temp[4], 16));
		} catch (Exception e) {
		}
		// These two fields have no " " check, so they must be numeric or Long.parseLong throws.
		vr.setNotBefore(Long.parseLong(temp[5]));
		vr.setNotAfter(Long.parseLong(temp[6]));
		if (!temp[7].equals(" ")) {
			vr.setB64cert(temp[7]);
		}
		if (!temp[8].equals(" ")) {
			vr.setTsatime(Long.parseLong(temp[8]));
		}
		return vr;
	}

	@Override
	public String toString() {
		StringBuffer sb = new StringBuffer();
		if (fieldName != null) {
			sb.append(fieldName);
		} else {
			sb.append(" ");
		}
		sb.append(";");
		sb.append(returnCode);
		sb.append(";");
		if (issuerSubject != null) {
			sb.append(issuerSubject);
		} else {
			sb.append(" ");
		}
		sb.append(";");
		if (subject != null) {
			sb.append(subject);
		} else {
			sb.append(" ");
		}
		sb.append(";");
		if (sn != null) {
			// Written in hex, the same radix parse reads.
			sb.append(sn.toString(16));
		} else {
			sb.append("0");
		}
		sb.append(";");
		sb.append(notBefore).append(";").append(notAfter).append(";");
		if (b64cert != null) {
			sb.append(b64cert);
		} else {
			sb.append(" ");
		}
		sb.append(";");
		// A zero tsatime is written as " ", which parse leaves at 0.
		if (tsatime != 0) {
			sb.append(tsatime).append(";");
		} else {
			sb.append(" ");
		}
		return sb.toString();
	}

	public String getFieldName() {
		return fieldName;
	}

	public void setFieldName(String fieldName) {
		this.fieldName = fieldName;
	}

	public int getReturnCode() {
		return returnCode;
	}

	public void setReturnCode(int returnCode) {
		this.returnCode = returnCode;
	}

	public String getIssuerSubject() {
		return issuerSubject;
	}

	public void setIssuerSubject(String issuerSubject) {
		this.issuerSubject = issuerSubject;
	}

	public BigInteger getSn() {
		return sn != null ? sn : BigInteger.ZERO;
	}

	public void setSn(BigInteger sn) {
		this.sn = sn;
	}

	public String getSubject() {
		return subject;
	}

	public void setSubject(String subject) {
		this.subject = subject;
	}

	public long getNotBefore() {
		return notBefore;
	}

	public void setNotBefore(long notBefore) {
		this.notBefore = notBefore;
	}

	public long getNotAfter() {
		return notAfter;
	}

	public void setNotAfter(long notAfter) {
		this.notAfter = notAfter;
	}

	public void setTsatime(long tsatime) {
		this.tsatime = tsatime;
	}

	public long getTsatime() {
		return tsatime;
	}

}
