package cn.com.brivotia.netsign.base;

/**
 * Bookmark position: keeps the bookmark name that the base class ignores.
 */
public class PDFBookmarkPos extends PDFPosition {
	private String bookmark;

	@Override
	public void setBookmark(String bookmark) {
		this.bookmark = bookmark;
	}

	@Override
	public String getBookmark() {
		return bookmark;
	}
}
