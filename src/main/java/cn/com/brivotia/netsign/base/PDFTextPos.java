package cn.com.brivotia.netsign.base;

/**
 * Text position: keeps the text to find, the position relative to it, and the width and height
 * that the base class ignores.
 */
public class PDFTextPos extends PDFPosition {
	private String text;
	private int relativePos;
	private int width;
	private int height;

	@Override
	public void setText(String text) {
		this.text = text;
	}

	@Override
	public String getText() {
		return text;
	}

	@Override
	public void setRelativePos(int relativePos) {
		this.relativePos = relativePos;
	}

	@Override
	public int getRelativePos() {
		return relativePos;
	}

	@Override
	public void setWidth(int width) {
		this.width = width;
	}

	@Override
	public int getWidth() {
		return width;
	}

	@Override
	public void setHeight(int height) {
		this.height = height;
	}

	@Override
	public int getHeight() {
		return height;
	}
}
