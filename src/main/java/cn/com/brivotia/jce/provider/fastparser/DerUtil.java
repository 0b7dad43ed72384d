/*
 * read decodes one tag-length header and records where the element starts (headOffset), where its
 * value starts (offset) and the value length; the other methods work only with those positions in
 * the shared buffer.
 */
package cn.com.brivotia.jce.provider.fastparser;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Offset-based DER reading: elements are located in the buffer instead of being copied out.
 */
public class DerUtil {

	/** The whole element (tag, length and value) as a copy; empty for an absent element. */
	public static byte[] getItemDataAndTag(byte[] data, Item item) {
		// Header plus value: an element at headOffset 10 with a 2-byte header and 5 value bytes
		// has offset 12, giving 12 + 5 − 10 = 7 bytes.
		byte[] out = new byte[item.offset + item.length - item.headOffset];
		System.arraycopy(data, item.headOffset, out, 0, out.length);
		return out;
	}

	/** The element starting at off. */
	static Item read(byte[] data, int off) throws IOException {
		if (off + 2 > data.length) {
			throw new IOException("DER data truncated");
		}
		int tag = data[off] & 0xff;
		int pos = off + 1;
		int len = data[pos++] & 0xff;
		// Long form: the low 7 bits count the length bytes that follow, so 0x82 0x01 0x2c gives
		// 300. At most four are allowed, and a four-byte length with its top bit set turns
		// negative and is rejected below.
		if (len > 0x80) {
			int n = len & 0x7f;
			if (n > 4 || pos + n > data.length) {
				throw new IOException("bad DER length");
			}
			len = 0;
			for (int i = 0; i < n; i++) {
				len = (len << 8) | (data[pos++] & 0xff);
			}
		} else if (len == 0x80) {
			throw new IOException("indefinite length not supported");
		}
		if (len < 0 || pos + len > data.length) {
			throw new IOException("DER data truncated");
		}
		return new Item(tag, off, pos, len);
	}

	/** The elements inside a constructed element. */
	static List<Item> children(byte[] data, Item parent) throws IOException {
		List<Item> list = new ArrayList<Item>();
		int pos = parent.offset;
		int end = parent.offset + parent.length;
		while (pos < end) {
			Item it = read(data, pos);
			list.add(it);
			// The next sibling begins where this one's value ends.
			pos = it.offset + it.length;
		}
		return list;
	}

	static boolean sameBytes(byte[] data, Item a, byte[] other, Item b) {
		int la = a.offset + a.length - a.headOffset;
		if (la != b.offset + b.length - b.headOffset) {
			return false;
		}
		for (int i = 0; i < la; i++) {
			if (data[a.headOffset + i] != other[b.headOffset + i]) {
				return false;
			}
		}
		return true;
	}

	static String oid(byte[] data, Item item) {
		StringBuilder sb = new StringBuilder();
		long value = 0;
		boolean first = true;
		for (int i = item.offset; i < item.offset + item.length; i++) {
			int b = data[i] & 0xff;
			value = (value << 7) | (b & 0x7f);
			if ((b & 0x80) == 0) {
				if (first) {
					// The first subidentifier packs two arcs as 40·X + Y: bytes 2A 86 48 decode to
					// 42, giving "1.2", then 6·128 + 72 = 840, giving "1.2.840".
					int x = value < 80 ? (int) (value / 40) : 2;
					sb.append(x).append('.').append(value - x * 40);
					first = false;
				} else {
					sb.append('.').append(value);
				}
				value = 0;
			}
		}
		return sb.toString();
	}
}
