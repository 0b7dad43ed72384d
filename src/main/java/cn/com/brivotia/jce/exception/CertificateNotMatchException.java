package cn.com.brivotia.jce.exception;

/**
 * The certificate given does not match the recipient of an envelope.
 */
public class CertificateNotMatchException extends Exception {

	public CertificateNotMatchException(String msg) {
		super(msg);
	}
}
