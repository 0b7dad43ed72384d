/*
 * Unchecked exception for failures during XML serialization or deserialization. The constructors
 * are private, so callers obtain instances through the two static factories, which tag each one
 * with a code.
 */
package com.zaldarel.szpos.services.paysvc.yst.sdk.exception;

import com.zaldarel.szpos.utils.StrKit;

/**
 *
 * 在序列化/反序列化前后发生的异常
 * 
 */
public class MarshalException extends RuntimeException {

	private MarshalException(String message) {
		super(message);
	}

	private MarshalException(Throwable cause) {
		super(cause);
	}
	
	private MarshalException(String message, Throwable cause) {
        super(message, cause);
    }

	/**
	 * The code is set only by the factories. isMarshaling and isUnmarshaling compare against it,
	 * so an instance with a null code answers false to both.
	 */
	private String code;
	
	/**
	 * Wraps the cause and tags it "marshal".
	 */
	public static MarshalException marshalException(Throwable cause) {
		MarshalException marshalException = new MarshalException(cause);
		marshalException.code = "marshal";
		return marshalException;
	}
	
	/**
	 * Wraps the cause and tags it "unmarshal".
	 */
	public static MarshalException unmarshalException(Throwable cause) {
		MarshalException marshalException = new MarshalException(cause);
		marshalException.code = "unmarshal";
		return marshalException;
	}
	
	public boolean isMarshaling() {
		return StrKit.equals("marshal", code);
	}

	public boolean isUnmarshaling() {
		return StrKit.equals("unmarshal", code);
	}

}
