/*
 * Collects a PDF document, its owner password and two ordered lists of requests: signature
 * rectangles and images to place. Every add method builds a position of one of three kinds (direct
 * coordinates, bookmark or text anchor) plus a payload, then wraps them in a PDFRequest. The two
 * addRequest methods create their list lazily on first use, so the getters return null until
 * something has been added.
 */
package cn.com.brivotia.netsign.base;

import java.util.ArrayList;

/**
 * PDF参数。
 * 
 */

public class PDFParameters {
	private byte[] pdf = null;
	private byte[] pdfPassword = null;
	private ArrayList pdfRectangles = null;
	private ArrayList pdfImages = null;
	
	public ArrayList getRectangles() {
		return pdfRectangles;
	}

	public ArrayList getImages() {
		return pdfImages;
	}

	/**
	 * Resets the list only when it already exists, so a null list stays null.
	 */
	public void clearPdfRectangles() {
		if (pdfRectangles != null)
			pdfRectangles = new ArrayList();
	}

	public void clearPdfImages() {
		if (pdfImages != null)
			pdfImages = new ArrayList();
	}
	
	public void setPdf(byte[] pdf) {
		this.pdf = pdf;
	}
	
	public byte[] getPdf() {
		return pdf;
	}
	
	public byte[] getOwnerPassword() {
		return pdfPassword;
	}
	
	public void setOwnerPassword(byte[] password) {
		this.pdfPassword = password;
	}

	/**
	 * Null or empty image data is ignored. The far corner is the origin plus the size, e.g. x=100,
	 * y=200, width=50, height=30 gives (100,200)–(150,230).
	 */
	public void addImage(byte[] image, int width, int height, int pageNo,
			int x, int y) {
		if (image == null || image.length == 0)
			return;
		PDFImage pdfImage = new PDFImage();
		PDFPosition pos = new PDFDirectPos();

		pdfImage.setImage(image);

		pos.setType(PDFPosition.PDF_DIRECT_POS);

		pos.setPage(pageNo);
		pos.setX1(x);
		pos.setY1(y);
		pos.setX2(x + width);
		pos.setY2(y + height);

		addRequest2AddImage(pos, pdfImage);
	}

	/**
	 * Unlike addImage, this does not check the image bytes for null or emptiness.
	 */
	public void addImageByBookmarkPos(byte[] image, String bookmark) {
		PDFImage pdfImage = new PDFImage();
		PDFPosition pos = new PDFBookmarkPos();

		pdfImage.setImage(image);

		pos.setType(PDFPosition.PDF_BOOKMARK_POS);

		pos.setBookmark(bookmark);

		addRequest2AddImage(pos, pdfImage);
	}

	/**
	 * The image size is stored on the text position itself, which carries the width and height for
	 * text-anchored placement.
	 */
	public void addImageByTextpos(byte[] image, String text, int width,
			int height, int relativePos) {
		PDFImage pdfImage = new PDFImage();
		PDFPosition pos = new PDFTextPos();

		pdfImage.setImage(image);

		pos.setType(PDFPosition.PDF_TEXT_POS);

		pos.setText(text);
		pos.setWidth(width);
		pos.setHeight(height);
		pos.setRelativePos(relativePos);

		addRequest2AddImage(pos, pdfImage);
	}

	public void addRectangle2Sign(int x1, int y1, int x2, int y2, int page,
			String signField, String digestStamp, String fontName) {
		PDFSignElements pse = new PDFSignElements();
		PDFPosition pos = new PDFDirectPos();

		pos.setType(PDFPosition.PDF_DIRECT_POS);

		pos.setX1(x1);
		pos.setY1(y1);
		pos.setX2(x2);
		pos.setY2(y2);
		pos.setPage(page);

		pse.setFieldName(signField);
		pse.setStamp(digestStamp);
		pse.setSignSubject(fontName);

		addRequest2Sign(pos, pse);
	}

	public void addRectangleByBookmark2Sign(String bookmark, String signField,
			String digestStamp, String fontName) {
		PDFSignElements pse = new PDFSignElements();
		PDFPosition pos = new PDFBookmarkPos();

		pos.setType(PDFPosition.PDF_BOOKMARK_POS);

		pos.setBookmark(bookmark);

		pse.setFieldName(signField);
		pse.setStamp(digestStamp);
		pse.setSignSubject(fontName);

		addRequest2Sign(pos, pse);
	}

	public void addRectangleByText2Sign(String text, int width, int height,
			int relativePos, String signField, String digestStamp,
			String fontName) {
		PDFSignElements pse = new PDFSignElements();
		PDFPosition pos = new PDFTextPos();

		pos.setType(PDFPosition.PDF_TEXT_POS);

		pos.setText(text);
		pos.setRelativePos(relativePos);
		pos.setWidth(width);
		pos.setHeight(height);

		pse.setFieldName(signField);
		pse.setStamp(digestStamp);
		pse.setSignSubject(fontName);

		addRequest2Sign(pos, pse);
	}

	/**
	 * Creates a direct position with only the page set to 1, so every coordinate stays at its
	 * default of 0.
	 */
	public void addSignature(String type, String value) {
		PDFSignElements pse = new PDFSignElements();
		PDFPosition pos = new PDFDirectPos();

		pos.setType(PDFPosition.PDF_DIRECT_POS);
		pos.setPage(1);

		pse.setFieldName(type);
		pse.setSignSubject(value);

		addRequest2Sign(pos, pse);
	}

	/**
	 * Requests are kept in insertion order. This overload leaves the request's digest algorithm
	 * unset.
	 */
	public void addRequest2Sign(PDFPosition pos, PDFSignElements pda) {
		PDFRequest pr = new PDFRequest();

		pr.setPdfPos(pos);
		pr.setPdfObj(pda);

		if (pdfRectangles == null)
			pdfRectangles = new ArrayList();
		pdfRectangles.add(pr);
	}

	public void addRequest2AddImage(PDFPosition pos, PDFImage pi) {
		PDFRequest pr = new PDFRequest();

		pr.setPdfPos(pos);
		pr.setPdfObj(pi);

		if (pdfImages == null)
			pdfImages = new ArrayList();
		pdfImages.add(pr);
	}
	
	/**
	 * Same as the eight-argument form, except the digest algorithm is passed through to the stored
	 * request.
	 */
	public void addRectangle2Sign(int x1, int y1, int x2, int y2, int page,
			String signField, String digestStamp, String fontName, String digestAlg) {
		PDFSignElements pse = new PDFSignElements();
		PDFPosition pos = new PDFDirectPos();

		pos.setType(PDFPosition.PDF_DIRECT_POS);

		pos.setX1(x1);
		pos.setY1(y1);
		pos.setX2(x2);
		pos.setY2(y2);
		pos.setPage(page);

		pse.setFieldName(signField);
		pse.setStamp(digestStamp);
		pse.setSignSubject(fontName);

		addRequest2Sign(pos, pse, digestAlg);
	}
	
	public void addRectangleByBookmark2Sign(String bookmark, String signField,
			String digestStamp, String fontName, String digestAlg) {
		PDFSignElements pse = new PDFSignElements();
		PDFPosition pos = new PDFBookmarkPos();

		pos.setType(PDFPosition.PDF_BOOKMARK_POS);

		pos.setBookmark(bookmark);

		pse.setFieldName(signField);
		pse.setStamp(digestStamp);
		pse.setSignSubject(fontName);

		addRequest2Sign(pos, pse, digestAlg);
	}
	
	public void addRectangleByText2Sign(String text, int width, int height,
			int relativePos, String signField, String digestStamp,
			String fontName, String digestAlg) {
		PDFSignElements pse = new PDFSignElements();
		PDFPosition pos = new PDFTextPos();

		pos.setType(PDFPosition.PDF_TEXT_POS);

		pos.setText(text);
		pos.setRelativePos(relativePos);
		pos.setWidth(width);
		pos.setHeight(height);

		pse.setFieldName(signField);
		pse.setStamp(digestStamp);
		pse.setSignSubject(fontName);

		addRequest2Sign(pos, pse, digestAlg);
	}
	
	/**
	 * Same as the two-argument addRequest2Sign, but also stores the digest algorithm on the
	 * request.
	 */
	public void addRequest2Sign(PDFPosition pos, PDFSignElements pda, String digestAlg) {
		PDFRequest pr = new PDFRequest();

		pr.setPdfPos(pos);
		pr.setPdfObj(pda);
		pr.setPdfDigestAlg(digestAlg);

		if (pdfRectangles == null)
			pdfRectangles = new ArrayList();
		pdfRectangles.add(pr);
	}
}
