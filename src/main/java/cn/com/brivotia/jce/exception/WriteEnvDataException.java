package cn.com.brivotia.jce.exception;

/**
 * The envelope could not be encoded.
 */
public class WriteEnvDataException extends Exception {

	public WriteEnvDataException(String msg) {
		super(msg);
	}
}
