package cn.com.brivotia.jce.provider.fastparser;

/**
 * Position of one DER element in the parsed buffer: the tag byte, where its head starts, and
 * where its value starts and how long it is. An absent element has length 0 and no head.
 */
public class Item {

	public int tag;

	public int headOffset;

	public int offset;

	public int length;

	public Item(int tag, int headOffset, int offset, int length) {
		this.tag = tag;
		this.headOffset = headOffset;
		this.offset = offset;
		this.length = length;
	}
}
