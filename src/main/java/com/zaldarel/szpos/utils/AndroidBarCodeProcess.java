/*
 * Renders a ZXing BitMatrix as a PNG into the given stream, optionally with the code text centred
 * below the bars. Each set matrix cell becomes an opaque black pixel and every other cell a
 * transparent one. When text is added, only the top 60% of rows are drawn as bars, so the text
 * fits in the lower part of a full-height image.
 */
package com.zaldarel.szpos.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;

import com.google.zxing.common.BitMatrix;
import com.zaldarel.szpos.utils.barcode.BarCodeProcess;
import com.zaldarel.szpos.utils.barcode.CodeConfig;

import java.io.ByteArrayOutputStream;

public class AndroidBarCodeProcess extends BarCodeProcess {

	@Override
	public void generateImgAddString(BitMatrix matrix, String codeStr, ByteArrayOutputStream outputStream
			, CodeConfig codeConfig) throws Exception {
		// An empty or null codeStr gives a plain bar image of full matrix height.
		boolean appendStr = !TextUtils.isEmpty(codeStr);// 是否需要在条码下方插入字符串
		//条码的宽 高
		int w = matrix.getWidth();
		int h = matrix.getHeight();
		//插入字符串，则bar高度利用0.6
		int barH = h;
		if (appendStr) {
			//给条码的比例
			double barCodeC = 0.6;
			// For example, a 100-row matrix keeps rows 0–59 for the bars. The matrix rows below
			// barH are never drawn.
			barH = Calculate.create(h).mul(barCodeC).iv();
		}
		//制作条形码图像
		int[] pixels = new int[w * barH];
		for (int index = 0; index< barH; index++) {
			for (int x = 0; x < w; x++) {
				if (matrix.get(x, index)) {
					pixels[index * w + x]= 0xff000000; // 0xAARRGGBB
				} else {
					pixels[index * w + x]= 0x00000000;
				}
			}
		}
		Bitmap bitmap = Bitmap.createBitmap(w, barH, Bitmap.Config.ARGB_8888);
		bitmap.setPixels(pixels, 0, w, 0, 0, w, barH);
		if (appendStr) {
			 /*
	         * 下面是打印字符串图像
	         */
			double stringH = 0.28;
			// The text size is 28% of h, e.g. 28 for h = 100, which leaves 12 rows below the text.
			int stringHeight = Calculate.create(h).mul(stringH).iv();// 可调整打印字符高度
	        int strH = stringHeight;
	        Paint paint = new Paint();
	        paint.setAntiAlias(true);
	        paint.setStyle(Paint.Style.FILL);
	        paint.setColor(Color.BLACK);
	        paint.setFakeBoldText(true);
            // 字体大小
            paint.setTextSize(strH);
	        // Full-height image. Everything outside the drawn bars and text stays transparent.
	        Bitmap image = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);

	        Canvas canvas = new Canvas(image);
	        canvas.drawBitmap(bitmap, 0, 0, paint);
	        // After the translate, y = strH puts the text baseline strH rows below the bars, at
	        // row 88 for h = 100.
	        canvas.translate(0, barH);
	        canvas.save();
	        float textWidth = paint.measureText(codeStr);
	        // For example, w = 300 and a text width of 120 give x = 90.
	        float xPosition = (w-textWidth)/2;// 使文字位于中间
	        float yPosition = strH;// 文字基线位置
	        canvas.drawText(codeStr, xPosition, yPosition, paint);

            image.compress(Bitmap.CompressFormat.PNG, 100, outputStream); // 将bitmap以PNG格式存入文件流
		}else{
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream); // 将bitmap以PNG格式存入文件流
		}
	}

	@Override
	public void generateImg(BitMatrix matrix, ByteArrayOutputStream outputStream, CodeConfig codeConfig) throws Exception {
		return;
	}
}
