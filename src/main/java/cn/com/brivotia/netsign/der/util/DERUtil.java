package cn.com.brivotia.netsign.der.util;

import java.io.ByteArrayOutputStream;
import java.math.BigInteger;
import java.util.Arrays;

import javax.security.auth.x500.X500Principal;

/**
 * Byte-level DER helpers: reading an element head, building an element from tag and content,
 * joining encodings, and OIDs between dotted text and their content bytes.
 */
public class DERUtil {

	public static final byte[] DERNULL = { 5, 0 };

	public static final byte[] DERTRUE = { 1, 1, (byte) 0xff };

	/** The head of the element at offset, or null when the bytes hold no complete head. */
	public static DERHead parseDERHead(byte[] der, int offset) {
		if (der == null || offset < 0 || offset + 2 > der.length) {
			return null;
		}
		int len = der[offset + 1] & 0xff;
		if (len < 0x80) {
			return new DERHead(der[offset] & 0xff, 2, len);
		}
		int n = len & 0x7f;
		if (n == 0 || n > 4 || offset + 2 + n > der.length) {
			return null;
		}
		len = 0;
		for (int i = 0; i < n; i++) {
			len = (len << 8) | (der[offset + 2 + i] & 0xff);
		}
		return new DERHead(der[offset] & 0xff, 2 + n, len);
	}

	/** The element with the given tag (one byte) and content. */
	public static byte[] generateDERCode(int tag, byte[] content) {
		int len = content.length;
		ByteArrayOutputStream out = new ByteArrayOutputStream(len + 6);
		out.write(tag);
		if (len < 0x80) {
			out.write(len);
		} else {
			int n = len > 0xffffff ? 4 : len > 0xffff ? 3 : len > 0xff ? 2 : 1;
			out.write(0x80 | n);
			for (int i = n - 1; i >= 0; i--) {
				out.write(len >>> (8 * i));
			}
		}
		out.write(content, 0, len);
		return out.toByteArray();
	}

	public static byte[] connect(byte[] a, byte[] b) {
		byte[] out = new byte[a.length + b.length];
		System.arraycopy(a, 0, out, 0, a.length);
		System.arraycopy(b, 0, out, a.length, b.length);
		return out;
	}

	/** The content bytes of an OBJECT IDENTIFIER given as dotted text. */
	public static byte[] oid2ASN1(String oid) {
		String[] parts = oid.split("\\.");
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		writeArc(out, new BigInteger(parts[0]).multiply(BigInteger.valueOf(40)).add(new BigInteger(parts[1])));
		for (int i = 2; i < parts.length; i++) {
			writeArc(out, new BigInteger(parts[i]));
		}
		return out.toByteArray();
	}

	private static void writeArc(ByteArrayOutputStream out, BigInteger v) {
		int groups = Math.max(1, (v.bitLength() + 6) / 7);
		for (int i = groups - 1; i >= 0; i--) {
			int b = v.shiftRight(7 * i).intValue() & 0x7f;
			out.write(i > 0 ? b | 0x80 : b);
		}
	}

	/** The dotted text of OBJECT IDENTIFIER content bytes. */
	public static String ASN12OID(byte[] data) {
		StringBuilder sb = new StringBuilder();
		BigInteger v = BigInteger.ZERO;
		boolean first = true;
		for (int i = 0; i < data.length; i++) {
			v = v.shiftLeft(7).or(BigInteger.valueOf(data[i] & 0x7f));
			if ((data[i] & 0x80) == 0) {
				if (first) {
					int x = v.compareTo(BigInteger.valueOf(80)) < 0 ? v.intValue() / 40 : 2;
					sb.append(x).append('.').append(v.subtract(BigInteger.valueOf(x * 40L)));
					first = false;
				} else {
					sb.append('.').append(v);
				}
				v = BigInteger.ZERO;
			}
		}
		return sb.toString();
	}

	/** Whether two encoded distinguished names name the same entity (compared canonically). */
	public static boolean equalsDN(byte[] dn1, byte[] dn2) {
		if (dn1 == null || dn2 == null) {
			return dn1 == dn2;
		}
		try {
			return new X500Principal(dn1).equals(new X500Principal(dn2));
		} catch (IllegalArgumentException e) {
			return Arrays.equals(dn1, dn2);
		}
	}
}
