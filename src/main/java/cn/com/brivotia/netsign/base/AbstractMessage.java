package cn.com.brivotia.netsign.base;

import java.io.Serializable;

/**
 * Common header of a service message: the processor that serves it, its type ("request" or
 * "response"), the client id, and for a response the result code (negative on failure) and
 * error text. getString renders the message fields as text.
 */
public abstract class AbstractMessage implements Serializable {

	private static final long serialVersionUID = 1L;

	private String processor;

	private String type;

	private String clientId;

	private int result;

	private String errMsg;

	private int size;

	public String getProcessor() {
		return processor;
	}

	public void setProcessor(String processor) {
		this.processor = processor;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getClientId() {
		return clientId;
	}

	public void setClientId(String clientId) {
		this.clientId = clientId;
	}

	public int getResult() {
		return result;
	}

	public void setResult(int result) {
		this.result = result;
	}

	public String getErrMsg() {
		return errMsg;
	}

	public void setErrMsg(String errMsg) {
		this.errMsg = errMsg;
	}

	public int getSize() {
		return size;
	}

	public void setSize(int size) {
		this.size = size;
	}

	public abstract String getString();
}
