package cn.com.brivotia.netsign.der.util;

/**
 * The head of one DER element: its tag, the number of bytes of tag and length together, and the
 * length of the content.
 */
public class DERHead {

	private final int tag;

	private final int lengthOfHead;

	private final int lengthInt;

	public DERHead(int tag, int lengthOfHead, int lengthInt) {
		this.tag = tag;
		this.lengthOfHead = lengthOfHead;
		this.lengthInt = lengthInt;
	}

	public int getTag() {
		return tag;
	}

	public int getLengthOfHead() {
		return lengthOfHead;
	}

	public int getLengthInt() {
		return lengthInt;
	}
}
