/*
 * Turns Base64 image text into a Bitmap, optionally converted to grey, and encodes a Bitmap back
 * into PNG bytes.
 */
package com.zaldarel.szpos.tool;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Base64;

import java.io.ByteArrayOutputStream;

public class BmpTool {
    /**
     * Base64转Bitmap
     */
    public static Bitmap base64ToBmp(String src, boolean isColorful) {
        if (TextUtils.isEmpty(src)) {
            return null;
        }
        Bitmap bitmap = null;

        try {
            //base64去除前缀
            if (src.contains(",")) {
                // A data-URI header ends at the first comma, so index 1 keeps the payload after
                // it.
                src = src.split(",")[1];
            }

            // Decoding errors are caught below, so the method returns null instead of throwing.
            byte[] bytes = Base64.decode(src, Base64.DEFAULT);

            bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);

            if (!isColorful) {
                bitmap = convertToBlackWhite(bitmap);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return bitmap;
    }

    /**
     * 转黑白图
     */
    public static Bitmap convertToBlackWhite(Bitmap bmp) {

        int width = bmp.getWidth(); // 获取位图的宽
        int height = bmp.getHeight(); // 获取位图的高

        int[] pixels = new int[width * height]; // 通过位图的大小创建像素点数组

        bmp.getPixels(pixels, 0, width, 0, 0, width, height);
        final double GRAY_RATIO = 0.59;
        final double BLUE_RATIO = 0.11;
        final double RED_RATIO = 0.3;
        // Every output pixel is fully opaque, and the source alpha is dropped.
        int alpha = 0xFF << 24;
        for (int i = 0; i < height; i++) {
            for (int j = 0; j < width; j++) {
                int grey = pixels[width * i + j];
                int red = ((grey & 0x00FF0000) >> 16);
                int green = ((grey & 0x0000FF00) >> 8);
                int blue = (grey & 0x000000FF);
                // Weighted sum, e.g. red 200, green 100, blue 50 gives 60 + 59 + 5.5 = 124.5,
                // truncated to 124.
                grey = (int) ((float) red * RED_RATIO + (float) green * GRAY_RATIO + (float) blue * BLUE_RATIO);
                // The grey level is copied into all three colour channels.
                grey = alpha | (grey << 16) | (grey << 8) | grey;
                //灰度图
                pixels[width * i + j] = grey;
            }
        }
        // RGB_565 stores no alpha and fewer bits per channel than the int pixels hold.
        Bitmap newBmp = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
        newBmp.setPixels(pixels, 0, width, 0, 0, width, height);
        // The input bitmap is recycled, so callers must use only the returned one afterward.
        bmp.recycle();
        bmp = newBmp;
        return bmp;
    }

    public static byte[] bmp2byte(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value 100 has no effect.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
        return baos.toByteArray();
    }
}
