/*
 * Renders ZXing bit matrices into Android bitmaps: a QR code, or a Code128 barcode with optional
 * text underneath. Both public methods encode first and then share toBitmap, which maps set
 * modules to black and the rest to white. Bad arguments or any exception give null.
 */
package com.zaldarel.szpos.tool;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.HashMap;
import java.util.Map;

/**
 * 二维码、条形码图片生成，失败返回 null
 */
public class QRCodeUtil {

    /**
     * 生成二维码图片
     */
    public static Bitmap createQRImage(String content, int width, int height) {
        if (content == null || content.isEmpty() || width <= 0 || height <= 0) return null;
        try {
            Map<EncodeHintType, Object> hints = new HashMap<>();
            hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
            // Level M lets about 15% of the symbol be damaged and still read. UTF-8 is needed for
            // non-ASCII content, and MARGIN 1 keeps a one-module quiet zone.
            hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.M);
            hints.put(EncodeHintType.MARGIN, 1);
            BitMatrix matrix = new MultiFormatWriter().encode(content, BarcodeFormat.QR_CODE, width, height, hints);
            return toBitmap(matrix);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 生成 Code128 条形码图片，showText 为 true 时在条码下方显示内容
     */
    public static Bitmap creatBarcode(String content, int width, int height, boolean showText) {
        if (content == null || content.isEmpty() || width <= 0 || height <= 0) return null;
        try {
            // With text shown, a quarter of the height, at least 16 px, is reserved for the text.
            // Height 100 gives 25 px, so the bars get 75 px and the text size is 20; height 40
            // still reserves 16 px.
            int textHeight = showText ? Math.max(height / 4, 16) : 0;
            Map<EncodeHintType, Object> hints = new HashMap<>();
            hints.put(EncodeHintType.MARGIN, 0);
            BitMatrix matrix = new MultiFormatWriter().encode(content, BarcodeFormat.CODE_128, width, height - textHeight, hints);
            Bitmap code = toBitmap(matrix);
            if (!showText) return code;
            // The canvas takes the encoded width, which can exceed the requested width when the
            // content needs more modules.
            Bitmap bitmap = Bitmap.createBitmap(code.getWidth(), height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            canvas.drawColor(Color.WHITE);
            canvas.drawBitmap(code, 0, 0, null);
            Paint paint = new Paint();
            paint.setAntiAlias(true);
            paint.setColor(Color.BLACK);
            paint.setTextSize(textHeight * 0.8f);
            paint.setTextAlign(Paint.Align.CENTER);
            // The text is centred horizontally, with its baseline 15% of the text band above the
            // bottom edge.
            canvas.drawText(content, code.getWidth() / 2f, height - textHeight * 0.15f, paint);
            // The bar bitmap is recycled once it has been copied onto the canvas.
            code.recycle();
            return bitmap;
        } catch (Exception e) {
            return null;
        }
    }

    private static Bitmap toBitmap(BitMatrix matrix) {
        int w = matrix.getWidth();
        int h = matrix.getHeight();
        // Pixels are filled row by row into one array and written with a single setPixels call.
        int[] pixels = new int[w * h];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                pixels[y * w + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
        return bitmap;
    }
}
