package cn.com.brivotia.jce.exception;

/**
 * The envelope's content key could not be decrypted.
 */
public class DecryptKeyException extends Exception {

	public DecryptKeyException(String msg) {
		super(msg);
	}
}
