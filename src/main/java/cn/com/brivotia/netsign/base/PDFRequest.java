/*
 * Holds a seal-signing request and converts it to and from a text form and a byte form. The
 * request has a position that says where the seal goes, a payload object and an optional digest
 * algorithm name. parse reads a semicolon-separated string whose first token picks direct
 * coordinates, bookmark ("b") or text ("t") positioning, and fills a PDFSignElements payload.
 * toString writes the same layout back, with " " for empty fields. encodeImage and decodeImage do
 * the same for a PDFImage payload: a 4-byte length, the image bytes, then a position string.
 */
package cn.com.brivotia.netsign.base;

import cn.com.brivotia.netsign.base.util.Utils;

/**
 * 签章PDF请求参数
 * 
 */
public class PDFRequest {

	/**
	 * Payload: a PDFSignElements after parse and a PDFImage after decodeImage; toString casts it
	 * to PDFSignElements and encodeImage casts it to PDFImage, so it must match the method used.
	 */
	private PDFObject pdfObj;
	/**
	 * Its type (1 direct, 2 bookmark, 3 text) selects the layout written by toString and
	 * encodeImage.
	 */
	private PDFPosition pdfPos;
	/**
	 * Stays null when the request string gives " " for the algorithm or, in the direct form,
	 * leaves it out.
	 */
	private String pdfDigestAlg;

	/**
	 * 设置PDF签章使用的摘要算法
	 * 
	 * @param pdfDigestAlg
	 */
	public void setPdfDigestAlg(String pdfDigestAlg) {
		this.pdfDigestAlg = pdfDigestAlg;
	}

	/**
	 * 获得PDF签章使用的摘要算法
	 * 
	 * @return
	 */
	public String getPdfDigestAlg() {
		return pdfDigestAlg;
	}

	/**
	 * 将用";"号分隔的字符串解析成PDFRequest，空字段用" "表示
	 * 
	 * <br>
	 * 直接定位：page;x1;y1;x2;y2;fieldname;stamp;subject;alg<br>
	 * 当alg为空时:page;x1;y1;x2;y2;fieldname;stamp;subject<br>
	 * <br>
	 * 关键字定位:”b;bookmakrname;fieldname;stamp;subject;alg”<br>
	 * <br>
	 * 相对关键字定位:”t;keywords;relatPos;width;height;fieldname;stamp;subject;alg”<br>
	 * 
	 * @param reqStr
	 * @return pdfRequest
	 * 
	 */
	public PDFRequest parse(String reqStr) {
		// parse builds and returns a new PDFRequest; the object it is called on is not changed.
		PDFRequest pdfReq = null;
		PDFSignElements element = null;
		PDFPosition pdfPos = null;
		if (reqStr == null || reqStr.length() == 0) {
			return null;
		}
		// The " " placeholders keep every token in place, because split drops only trailing empty
		// strings. Example: "1;10;20;110;80; ;seal1; ;SHA256" gives page 1, corners (10,20) and
		// (110,80), no field name, stamp "seal1", no subject and digest "SHA256".
		String[] temp = reqStr.split(";");
		element = new PDFSignElements();
		pdfReq = new PDFRequest();
		// Any first token other than "b" or "t" is read as a page number, so it must be an integer
		// string or Integer.parseInt throws NumberFormatException.
		if (!temp[0].equals("b") && !temp[0].equals("t")) {
			pdfPos = new PDFDirectPos();
			pdfPos.setType(1);
			pdfPos.setPage(Integer.parseInt(temp[0]));
			pdfPos.setX1(Integer.parseInt(temp[1]));
			pdfPos.setY1(Integer.parseInt(temp[2]));
			pdfPos.setX2(Integer.parseInt(temp[3]));
			pdfPos.setY2(Integer.parseInt(temp[4]));
			if (!temp[5].equals(" ")) {
				element.setFieldName(temp[5]);
			}
			if (!temp[6].equals(" ")) {
				element.setStamp(temp[6]);
			}
			if (!temp[7].equals(" ")) {
				element.setSignSubject(temp[7]);
			}
			// Only the direct form treats the algorithm as optional: with 8 tokens the digest
			// stays null.
			if (temp.length == 9 && !temp[8].equals(" ")) {
				pdfReq.setPdfDigestAlg(temp[8]);
			}
		} else if (temp[0].equals("b")) {
			pdfPos = new PDFBookmarkPos();
			pdfPos.setType(2);
			pdfPos.setBookmark(temp[1]);
			if (!temp[2].equals(" ")) {
				element.setFieldName(temp[2]);
			}
			if (!temp[3].equals(" ")) {
				element.setStamp(temp[3]);
			}
			if (!temp[4].equals(" ")) {
				element.setSignSubject(temp[4]);
			}
			// The bookmark form always reads the sixth token, so the algorithm field must be
			// present, at least as " ".
			if (!temp[5].equals(" ")) {
				pdfReq.setPdfDigestAlg(temp[5]);
			}
		} else if (temp[0].equals("t")) {
			pdfPos = new PDFTextPos();
			pdfPos.setType(3);
			pdfPos.setText(temp[1]);
			// relatPos, width and height must be integer strings.
			pdfPos.setRelativePos(Integer.parseInt(temp[2]));
			pdfPos.setWidth(Integer.parseInt(temp[3]));
			pdfPos.setHeight(Integer.parseInt(temp[4]));
			if (!temp[5].equals(" ")) {
				element.setFieldName(temp[5]);
			}
			if (!temp[6].equals(" ")) {
				element.setStamp(temp[6]);
			}
			if (!temp[7].equals(" ")) {
				element.setSignSubject(temp[7]);
			}
			// As in the bookmark form, the ninth token must be present even when the algorithm is
			// empty.
			if (!temp[8].equals(" ")) {
				pdfReq.setPdfDigestAlg(temp[8]);
			}
		}
		pdfReq.setPdfObj(element);
		pdfReq.setPdfPos(pdfPos);
		return pdfReq;
	}

	public void setPdfPos(PDFPosition pdfPos) {
		this.pdfPos = pdfPos;
	}

	public PDFPosition getPdfPos() {
		return pdfPos;
	}

	public void setPdfObj(PDFObject pdfObj) {
		this.pdfObj = pdfObj;
	}

	public PDFObject getPdfObj() {
		return pdfObj;
	}

	@Override
	public String toString() {
		// Needs pdfPos to be set. Each position helper ends with ";", so the element fields follow
		// directly. Example: bookmark "mark" and field "f1", with no stamp, subject or algorithm,
		// gives "b;mark;f1; ; ; ", which parse reads back unchanged.
		int type = this.pdfPos.getType();
		StringBuffer pdfReq = new StringBuffer();
		switch (type) {
		case 1: {
			pdfReq.append(directPos2String(pdfPos, pdfObj));
			break;
		}
		case 2: {
			pdfReq.append(bookmarkPos2String(pdfPos, pdfObj));
			break;
		}
		case 3: {
			pdfReq.append(textPos2String(pdfPos, pdfObj));
			break;
		}
		default:
			break;
		}
		// Null and "" are both written as " ", which parse treats as unset, so the two cases
		// cannot be told apart after a round trip.
		if (((PDFSignElements) this.pdfObj).getFieldName() == null
				|| ((PDFSignElements) this.pdfObj).getFieldName().equals("")) {
			pdfReq.append(" ");
		} else {
			pdfReq.append(((PDFSignElements) this.pdfObj).getFieldName());
		}
		pdfReq.append(";");
		if (((PDFSignElements) this.pdfObj).getStamp() == null
				|| ((PDFSignElements) this.pdfObj).getStamp().equals("")) {
			pdfReq.append(" ");
		} else {
			pdfReq.append(((PDFSignElements) this.pdfObj).getStamp());
		}
		pdfReq.append(";");
		if (((PDFSignElements) this.pdfObj).getSignSubject() == null
				|| ((PDFSignElements) this.pdfObj).getSignSubject().equals("")) {
			pdfReq.append(" ");
		} else {
			pdfReq.append(((PDFSignElements) this.pdfObj).getSignSubject());
		}
		pdfReq.append(";");
		if (this.pdfDigestAlg == null || this.pdfDigestAlg.equals("")) {
			pdfReq.append(" ");
		} else {
			pdfReq.append(this.pdfDigestAlg);
		}

		return pdfReq.toString();
	}

	private String directPos2String(PDFPosition pdfPos, PDFObject pdfObj) {
		StringBuffer strpos = new StringBuffer();
		strpos.append(pdfPos.getPage()).append(";").append(pdfPos.getX1())
				.append(";").append(pdfPos.getY1()).append(";")
				.append(pdfPos.getX2()).append(";").append(pdfPos.getY2())
				.append(";");
		return strpos.toString();
	}

	private String bookmarkPos2String(PDFPosition pdfPos, PDFObject pdfObj) {
		StringBuffer strpos = new StringBuffer("b;");
		strpos.append(pdfPos.getBookmark()).append(";");
		return strpos.toString();
	}

	private String textPos2String(PDFPosition pdfPos, PDFObject pdfObj) {
		StringBuffer strpos = new StringBuffer("t;");
		strpos.append(pdfPos.getText()).append(";")
				.append(pdfPos.getRelativePos()).append(";")
				.append(pdfPos.getWidth()).append(";")
				.append(pdfPos.getHeight()).append(";");
		return strpos.toString();
	}

	/**
	 * 将图片请求按照格式转换成byte数组：4字节图片长度 + 图片数据 + 位置信息
	 * 
	 * @return
	 */
	public byte[] encodeImage() {
		int type = this.pdfPos.getType();
		byte[] pImage = ((PDFImage) this.pdfObj).getImage();
		// A null or empty image gives null instead of a buffer.
		if (pImage == null || pImage.length == 0) {
			return null;
		}
		StringBuffer sbImage = new StringBuffer();
		// The bookmark and text heads end without a ";", while the direct head keeps one;
		// decodeImage copes with both because split drops the trailing empty token.
		switch (type) {
		case 1:
			sbImage.append(this.pdfPos.getPage()).append(";");
			sbImage.append(this.pdfPos.getX1()).append(";");
			sbImage.append(this.pdfPos.getY1()).append(";");
			sbImage.append(this.pdfPos.getX2()).append(";");
			sbImage.append(this.pdfPos.getY2()).append(";");
			break;
		case 2:
			sbImage.append("b;");
			sbImage.append(this.pdfPos.getBookmark());
			break;
		case 3:
			sbImage.append("t;");
			sbImage.append(this.pdfPos.getText()).append(";");
			sbImage.append(this.pdfPos.getRelativePos()).append(";");
			sbImage.append(this.pdfPos.getWidth()).append(";");
			sbImage.append(this.pdfPos.getHeight());
			break;
		default:
			break;
		}
		// getBytes here and new String in decodeImage both use the platform default charset, so
		// non-ASCII bookmark or text values round-trip only when both sides share it.
		byte[] pHead = sbImage.toString().getBytes();
		byte[] len = Utils.generateBytes(pImage.length);
		byte[] pBuf = null;
		// Example: a 100-byte image and the head "b;mark" (6 bytes) give 110 bytes: length in
		// bytes 0-3, image in bytes 4-103, head in bytes 104-109.
		pBuf = new byte[4 + pImage.length + pHead.length];
		System.arraycopy(len, 0, pBuf, 0, 4);
		System.arraycopy(pImage, 0, pBuf, 4, pImage.length);
		System.arraycopy(pHead, 0, pBuf, 4 + pImage.length, pHead.length);
		return pBuf;
	}

	/**
	 * 根据图片数据解析成PDFRequest,完成request的创建;
	 * 
	 * @param pBuf
	 * @return
	 */
	public PDFRequest decodeImage(byte[] pBuf) {
		if (pBuf == null || pBuf.length == 0) {
			return null;
		}
		PDFRequest pdfReq = null;
		PDFPosition pdfPos = null;
		PDFImage pdfImage = null;
		pdfReq = new PDFRequest();
		pdfImage = new PDFImage();
		byte[] length = new byte[4];
		System.arraycopy(pBuf, 0, length, 0, 4);
		// Utils.generateInt must read the same 4-byte encoding that Utils.generateBytes writes in
		// encodeImage.
		int len = Utils.generateInt(length);
		// A length of zero or less, or one that runs past the buffer, gives null. For a 110-byte
		// buffer, len may be at most 106.
		if (len <= 0 || len > pBuf.length - 4) {
			return null;
		}
		byte[] image = new byte[len];
		System.arraycopy(pBuf, 4, image, 0, len);
		pdfImage.setImage(image);
		// Whatever follows the image is the position head; it may be empty.
		byte[] head = new byte[pBuf.length - 4 - len];
		System.arraycopy(pBuf, 4 + len, head, 0, pBuf.length - 4 - len);
		String reqHead = new String(head);
		String[] temp = reqHead.split(";");
		if (!temp[0].equals("b") && !temp[0].equals("t")) {
			pdfPos = new PDFDirectPos();
			pdfPos.setType(1);
			pdfPos.setPage(Integer.parseInt(temp[0]));
			pdfPos.setX1(Integer.parseInt(temp[1]));
			pdfPos.setY1(Integer.parseInt(temp[2]));
			pdfPos.setX2(Integer.parseInt(temp[3]));
			pdfPos.setY2(Integer.parseInt(temp[4]));
			// Direct positions also get a size from their corners: x1=10 and x2=110 give width
			// 100; y1=20 and y2=80 give height 60.
			pdfPos.setWidth(pdfPos.getX2() - pdfPos.getX1());
			pdfPos.setHeight(pdfPos.getY2() - pdfPos.getY1());
		}
		if (temp[0].equals("b")) {
			pdfPos = new PDFBookmarkPos();
			pdfPos.setType(2);
			pdfPos.setBookmark(temp[1]);
		}
		if (temp[0].equals("t")) {
			pdfPos = new PDFTextPos();
			pdfPos.setType(3);
			pdfPos.setText(temp[1]);
			pdfPos.setRelativePos(Integer.parseInt(temp[2]));
			pdfPos.setWidth(Integer.parseInt(temp[3]));
			pdfPos.setHeight(Integer.parseInt(temp[4]));
		}
		pdfReq.setPdfPos(pdfPos);
		// Only the position and image are set; the digest algorithm is not carried in the byte
		// form.
		pdfReq.setPdfObj(pdfImage);
		return pdfReq;
	}
}
