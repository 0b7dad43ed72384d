/*
 * Wraps an IssuerAndSerialNumber element found at a given position in a DER buffer, keeping the
 * issuer only as its Item position and decoding the serial number into a BigInteger.
 */
package cn.com.brivotia.jce.provider.fastparser;

import java.io.IOException;
import java.math.BigInteger;
import java.util.List;

/**
 * IssuerAndSerialNumber ::= SEQUENCE { issuer Name, serialNumber INTEGER } located in a buffer.
 */
public class IssuerAndSerialNumber {

	private final Item issuer;

	private final SerialNumber serialNumber;

	public IssuerAndSerialNumber(byte[] data, Item item) throws IOException {
		List<Item> parts = DerUtil.children(data, item);
		issuer = parts.get(0);
		// Only the INTEGER's content bytes are copied, without its tag and length.
		Item sn = parts.get(1);
		byte[] v = new byte[sn.length];
		System.arraycopy(data, sn.offset, v, 0, sn.length);
		// Content bytes are read as big-endian two's complement, so a first byte with its high bit
		// set gives a negative value.
		serialNumber = new SerialNumber(new BigInteger(v));
	}

	public Item getIssuer() {
		return issuer;
	}

	public SerialNumber getSerialNumber() {
		return serialNumber;
	}

	/** The serial number of the certificate. */
	public static class SerialNumber {

		private final BigInteger value;

		SerialNumber(BigInteger value) {
			this.value = value;
		}

		public BigInteger getSerialNumber() {
			return value;
		}
	}
}
