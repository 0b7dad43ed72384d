/*
 * Base type for PDF placement, holding a type code (direct, bookmark or text) plus accessors for
 * every field any position kind might use. Here the setters do nothing and the getters return 0 or
 * null. Each subclass overrides only the accessors for its own kind, so reading a field its kind
 * does not support quietly gives the default.
 */
package cn.com.brivotia.netsign.base;

public class PDFPosition {
	public final static int PDF_DIRECT_POS = 1;
	public final static int PDF_BOOKMARK_POS = 2;
	public final static int PDF_TEXT_POS = 3;
	
	/**
	 * Set by callers to one of the three constants above; nothing here checks that it matches the
	 * subclass.
	 */
	private int type;
	
	public void setType(int type) {
		this.type = type;
	}
	
	public int getType() {
		return type;
	}

	public void setPage(int page) {
	}
	
	public int getPage() {
		return 0;
	}

	public void setX1(int x1) {
	}
	
	public int getX1() {
		return 0;
	}

	public void setY1(int y1) {
	}
	
	public int getY1() {
		return 0;
	}

	public void setX2(int x2) {
	}
	
	public int getX2() {
		return 0;
	}

	public void setY2(int y2) {
	}
	
	public int getY2() {
		return 0;
	}

	public void setText(String text) {
	}
	
	public String getText() {
		return null;
	}

	public void setRelativePos(int relativePos) {		
	}
	
	public int getRelativePos() {
		return 0;
	}

	public void setWidth(int width) {		
	}
	
	public int getWidth() {
		return 0;
	}

	public void setHeight(int height) {		
	}
	
	public int getHeight() {
		return 0;
	}

	public void setBookmark(String bookmark) {		
	}
	
	public String getBookmark() {
		return null;
	}
}
