/*
 * Encodes text into a barcode bit matrix with ZXing and passes it to a subclass, which renders it
 * as an image into an in-memory stream. generate fixes the encoding options and then calls one of
 * the two abstract renderers, depending on whether caption text was supplied. The caller receives
 * the filled stream.
 */
package com.zaldarel.szpos.utils.barcode;

import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.common.BitMatrix;
import com.zaldarel.szpos.utils.StrKit;

import java.io.ByteArrayOutputStream;
import java.util.HashMap;
import java.util.Map;

public abstract class BarCodeProcess {

	public ByteArrayOutputStream generate(String contents, CodeConfig config, String barCodeText) throws Exception {
		MultiFormatWriter multiFormatWriter = new MultiFormatWriter();
		//参数设置
		Map<EncodeHintType, Object> hints = new HashMap<>(2);
		//设置字符编码
		hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
		hints.put(EncodeHintType.MARGIN, 0);
		// A width of 0 and a margin of 0 leave sizing to the encoder and add no blank border.
		// Format and height come from config, and any encoding failure propagates out of generate
		// as an exception.
		BitMatrix bitMatrix = multiFormatWriter.encode(contents, config.getFormat(), 0, config.getHeight(), hints);
		ByteArrayOutputStream out=new ByteArrayOutputStream();

		// A caption that StrKit reports as empty takes the plain path. Any other text is drawn
		// with the bars by the subclass.
		if(StrKit.isNotEmpty(barCodeText)){
			generateImgAddString(bitMatrix,barCodeText,out,config);
		}else{
			generateImg(bitMatrix, out, config);
		}
		return out;
	}
	/**
	 * 将生成的位图转换成图片
	 * @param bitMatrix
	 * @param out
	 * @param config
	 * @throws Exception
	 */
	public  abstract void generateImg(BitMatrix bitMatrix,ByteArrayOutputStream out, CodeConfig config) throws Exception;

	/**
	 * 将生成的位图转换成图片,并把条码文字写在条码下
	 * @param bitMatrix
	 * @param barCodeText
	 * @param out
	 * @param config
	 * @throws Exception
	 */
	public  abstract void generateImgAddString(BitMatrix bitMatrix, String barCodeText,ByteArrayOutputStream out,CodeConfig config) throws Exception;

}
