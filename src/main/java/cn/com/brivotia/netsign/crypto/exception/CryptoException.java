package cn.com.brivotia.netsign.crypto.exception;

/**
 * Failure of a local cipher operation.
 */
public class CryptoException extends Exception {

	public CryptoException(String msg) {
		super(msg);
	}
}
