package com.zalmevik.pos.util;

/**
 * Out-parameter holder for a byte array.
 */
public class BytesArray {
	private byte[] data;

	public void setData(byte[] data) {
		this.data = data;
	}

	public byte[] getData() {
		return data;
	}
}
