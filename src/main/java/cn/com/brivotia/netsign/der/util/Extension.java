package cn.com.brivotia.netsign.der.util;

/**
 * A certificate extension: its OID, whether it is critical, and its extnValue encoded as an
 * OCTET STRING element.
 */
public class Extension {

	private final String oid;

	private final boolean critical;

	private final byte[] value;

	public Extension(String oid, boolean critical, byte[] value) {
		this.oid = oid;
		this.critical = critical;
		this.value = value;
	}

	public String getOid() {
		return oid;
	}

	public boolean isCritical() {
		return critical;
	}

	public byte[] getValue() {
		return value;
	}
}
