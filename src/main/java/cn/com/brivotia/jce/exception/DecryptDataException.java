package cn.com.brivotia.jce.exception;

/**
 * The envelope's content could not be decrypted.
 */
public class DecryptDataException extends Exception {

	public DecryptDataException(String msg) {
		super(msg);
	}
}
