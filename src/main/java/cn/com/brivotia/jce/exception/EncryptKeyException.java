package cn.com.brivotia.jce.exception;

/**
 * The content key could not be encrypted for the recipient.
 */
public class EncryptKeyException extends Exception {

	public EncryptKeyException(String msg) {
		super(msg);
	}
}
