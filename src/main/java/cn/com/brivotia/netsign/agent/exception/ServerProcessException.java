package cn.com.brivotia.netsign.agent.exception;

/**
 * Failure reported by the NetSign server: the negative result code of the response and its
 * error text.
 */
public class ServerProcessException extends Exception {

	private int errorCode;

	public ServerProcessException(int errorCode, String msg) {
		super(msg);
		this.errorCode = errorCode;
	}

	public int getErrorCode() {
		return errorCode;
	}
}
