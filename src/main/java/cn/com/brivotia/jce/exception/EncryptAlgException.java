package cn.com.brivotia.jce.exception;

/**
 * The content encryption algorithm is unknown or unavailable.
 */
public class EncryptAlgException extends Exception {

	public EncryptAlgException(String msg) {
		super(msg);
	}
}
