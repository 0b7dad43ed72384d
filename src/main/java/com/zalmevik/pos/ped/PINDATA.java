/*
 * Holds a byte array, empty until setPindata stores a caller's array reference.
 */
package com.zalmevik.pos.ped;

public class PINDATA {
	private byte[] pinData = new byte[0];

	public byte[] GetPindata() {
		return pinData;
	}

	public void setPindata(byte[] pinData) {
		this.pinData = pinData;
	}

}
