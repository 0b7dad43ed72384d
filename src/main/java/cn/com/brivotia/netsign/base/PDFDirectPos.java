/*
 * Fixed-rectangle PDF position that stores a page number and two corner coordinates, overriding
 * the matching no-op accessors of PDFPosition. Its text, bookmark, size and relative-position
 * accessors keep the base no-op behaviour.
 */
package cn.com.brivotia.netsign.base;

public class PDFDirectPos extends PDFPosition {
	private int X1;
	private int X2;
	private int Y1;
	private int Y2;
	private int page;

	@Override
	public void setPage(int page) {
		this.page = page;
	}

	@Override
	public int getPage() {
		return page;
	}

	@Override
	public void setX1(int x1) {
		this.X1 = x1;
	}

	@Override
	public int getX1() {
		return X1;
	}

	@Override
	public void setY1(int y1) {
		this.Y1 = y1;
	}

	@Override
	public int getY1() {
		return Y1;
	}

	@Override
	public void setX2(int x2) {
		this.X2 = x2;
	}

	@Override
	public int getX2() {
		return X2;
	}

	@Override
	public void setY2(int y2) {
		this.Y2 = y2;
	}

	@Override
	public int getY2() {
		return Y2;
	}

}
