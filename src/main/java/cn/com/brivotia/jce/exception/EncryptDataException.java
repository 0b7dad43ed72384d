package cn.com.brivotia.jce.exception;

/**
 * The content could not be encrypted.
 */
public class EncryptDataException extends Exception {

	public EncryptDataException(String msg) {
		super(msg);
	}
}
