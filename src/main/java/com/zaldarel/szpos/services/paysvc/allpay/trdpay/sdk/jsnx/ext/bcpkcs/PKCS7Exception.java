/*
 * Checked exception thrown by PKCS7BCUtils for failed verification, a bad envelope structure and
 * wrapped crypto errors; every constructor forwards to Exception.
 */
package com.zaldarel.szpos.services.paysvc.allpay.trdpay.sdk.jsnx.ext.bcpkcs;

/**
 * p7操作异常
 */
public class PKCS7Exception extends Exception {
	public PKCS7Exception() {
		super();
	}
	public PKCS7Exception(String msg) {
		super(msg);
	}
	public PKCS7Exception(Throwable cause) {
		super(cause);
	}
	public PKCS7Exception(String msg, Throwable cause) {
		super(msg, cause);
	}
	
}
