package com.zalmevik.pos.apdutrans;

/**
 * Command APDU: 4 command bytes (CLA INS P1 P2), Lc, data and Le.
 */
public class ApduSend {
	private byte[] command;
	private short lc;
	private byte[] dataIn;
	private short le;

	public byte[] getCommand() {
		return command;
	}

	public void setCommand(byte[] command) {
		this.command = command;
	}

	public short getLc() {
		return lc;
	}

	public void setLc(short lc) {
		this.lc = lc;
	}

	public byte[] getDataIn() {
		return dataIn;
	}

	public void setDataIn(byte[] dataIn) {
		this.dataIn = dataIn;
	}

	public short getLe() {
		return le;
	}

	public void setLe(short le) {
		this.le = le;
	}
}
