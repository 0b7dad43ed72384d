package cn.com.brivotia.netsign.agent.exception;

/**
 * Failure found on the agent side (bad argument, connection, local parsing), with a negative
 * error code.
 */
public class NetSignAgentException extends Exception {

	private int errorCode;

	public NetSignAgentException(String msg) {
		super(msg);
	}

	public NetSignAgentException(int errorCode, String msg) {
		super(msg);
		this.errorCode = errorCode;
	}

	public int getErrorCode() {
		return errorCode;
	}
}
