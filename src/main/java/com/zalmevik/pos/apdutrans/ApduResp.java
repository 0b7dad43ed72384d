package com.zalmevik.pos.apdutrans;

/**
 * Response APDU: data and the status words SW1 (SWA) and SW2 (SWB).
 */
public class ApduResp {
	private byte[] dataOut;
	private byte SWA;
	private byte SWB;

	public byte[] getDataOut() {
		return dataOut;
	}

	public void setDataOut(byte[] dataOut) {
		this.dataOut = dataOut;
	}

	public byte getSWA() {
		return SWA;
	}

	public void setSWA(byte SWA) {
		this.SWA = SWA;
	}

	public byte getSWB() {
		return SWB;
	}

	public void setSWB(byte SWB) {
		this.SWB = SWB;
	}
}
