/*
 * Holds one signature-check outcome: a return code, issuer and subject strings, a serial number,
 * two long validity times, a certificate string, a signature id and a reference list. toString
 * writes these as one semicolon-separated line, and parse reads them back by position. toString
 * stands in " " for null strings and "0" for a null serial, and parse skips the " " placeholders.
 */
package cn.com.brivotia.netsign.base;

import java.math.BigInteger;

public class XMLVerifyResult {
	/**
	 * The return code defaults to 1 and stays 1 when parse reads " " in its slot.
	 */
	private int returnCode = 1;
	private String sigId;
	private String issuerSubject;
	private BigInteger sn;
	private String subject;
	private long notBefore;
	private long notAfter;
	private String[] reference;
	private String b64cert;
	public String getSigId() {
		return sigId;
	}
	public void setSigId(String sigId) {
		this.sigId = sigId;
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
		return sn;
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
	
	public String[] getReference() {
		return reference;
	}
	public void setReference(String[] reference) {
		this.reference = reference;
	}
	public String getB64cert() {
		return b64cert;
	}
	public void setB64cert(String b64cert) {
		this.b64cert = b64cert;
	}
	/**
	 * The field order is code;issuer;serial in
	 * hex;subject;sigId;notBefore;notAfter;cert;references. reference must be non-null here. A ';'
	 * inside any field shifts every later position when the line is parsed.
	 */
	public String toString(){
		StringBuffer bf = new StringBuffer();
		bf.append(returnCode);
		bf.append(";");
		if(issuerSubject != null){
			bf.append(issuerSubject);
		}else{
			bf.append(" ");
		}
		bf.append(";");
		if(sn != null){
			bf.append(sn.toString(16));
		}else{
			bf.append("0");
		}
		bf.append(";");
		if(subject != null){
			bf.append(subject);
		}else{
			bf.append(" ");
		}
		bf.append(";");
		if(sigId != null){
			bf.append(sigId);
		}else{
			bf.append(" ");
		}
		bf.append(";");
		bf.append(notBefore).append(";").append(notAfter).append(";");
		if(b64cert != null){
			bf.append(b64cert);
		}else{
			bf.append(" ");
		}
		bf.append(";");
		// Entries are joined with commas, so {"a","b"} gives "a,b", and an empty array writes
		// nothing after the last ';'.
		for(int i=0 ; i<reference.length ; i++){
			bf.append(reference[i]);
			if(i< reference.length -1){
				bf.append(",");
			}
		}
		return bf.toString();
	}
	public static XMLVerifyResult parse(String input){
		XMLVerifyResult r = new XMLVerifyResult();
		// split drops trailing empty strings, so an empty reference section yields only eight
		// elements.
		String[] vals = input.split(";");
		if(!vals[0].equals(" ")){
			r.setReturnCode(Integer.parseInt(vals[0]));
		}
		if(!vals[1].equals(" ")){
			r.setIssuerSubject(vals[1]);
		}
		try{
			// The serial is read as hex, so the "0" placeholder becomes zero rather than null.
			// Unparsable text leaves the serial null.
			r.setSn(new BigInteger(vals[2], 16));
		}catch(final Exception e){
		}
		if(!vals[3].equals(" ")){
			r.setSubject(vals[3]);
		}
		if(!vals[4].equals(" ")){
			r.setSigId(vals[4]);
		}
		// The time fields have no placeholder check, so non-numeric text throws
		// NumberFormatException.
		r.setNotBefore(Long.parseLong(vals[5]));
		r.setNotAfter(Long.parseLong(vals[6]));
		if(!vals[7].equals(" ")){
			r.setB64cert(vals[7]);
		}
		// A missing reference section becomes a one-element array holding "".
		if(vals.length<9){
			r.setReference(new String[]{""});
		}else{
			if(!vals[8].equals(" ")){
				r.setReference(vals[8].trim().split(","));
			}
		}
		return r;
	}
}
