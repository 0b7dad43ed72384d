package cn.com.brivotia.netsign.base;

/**
 * Image bytes to place on a PDF page.
 */
public class PDFImage implements PDFObject {
	private byte[] image;

	public byte[] getImage() {
		return image;
	}

	public void setImage(byte[] image) {
		this.image = image;
	}
}
