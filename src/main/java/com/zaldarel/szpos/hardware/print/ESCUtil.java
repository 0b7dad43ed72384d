package com.zaldarel.szpos.hardware.print;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.EncodeHintType;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.google.zxing.qrcode.encoder.Encoder;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * ESC/POS 指令生成
 */
public class ESCUtil {

    public static final byte ESC = 0x1B;
    public static final byte FS = 0x1C;
    public static final byte GS = 0x1D;

    /**
     * ESC @ 初始化打印机
     */
    public static byte[] initPrinter() {
        return new byte[]{ESC, 0x40};
    }

    /**
     * ESC a n 对齐方式，0 居左，1 居中，2 居右
     */
    public static byte[] align(int align) {
        if (align < 0 || align > 2) align = 0;
        return new byte[]{ESC, 0x61, (byte) align};
    }

    /**
     * ESC E 1 加粗
     */
    public static byte[] boldOn() {
        return new byte[]{ESC, 0x45, 0x01};
    }

    /**
     * ESC E 0 取消加粗
     */
    public static byte[] boldOff() {
        return new byte[]{ESC, 0x45, 0x00};
    }

    /**
     * GS ! n 字体倍数，size 为宽高倍数 1~8
     */
    public static byte[] setTextSize(int size) {
        int n = Math.min(Math.max(size, 1), 8) - 1;
        return new byte[]{GS, 0x21, (byte) ((n << 4) | n)};
    }

    /**
     * GS V 66 0 走纸到切刀位置并切纸
     */
    public static byte[] cutter() {
        return new byte[]{GS, 0x56, 0x42, 0x00};
    }

    /**
     * ESC p 0 t1 t2 钱箱脉冲，脉冲宽度由 CashBox 按 popupLevel 计算
     */
    public static byte[] openCashBox() {
        return new byte[]{ESC, 0x70, 0x00, (byte) CashBox.getTime1(), (byte) CashBox.getTime2()};
    }

    /**
     * 二维码，size 为期望的打印宽度（点），换算为模块大小，纠错等级 M
     */
    public static byte[] getPrintQrCode(String code, int size) {
        int modules = 25;
        try {
            Map<EncodeHintType, Object> hints = new HashMap<>();
            hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
            modules = Encoder.encode(code, ErrorCorrectionLevel.M, hints).getMatrix().getWidth();
        } catch (Exception e) {
        }
        int moduleSize = Math.min(Math.max(size / modules, 1), 16);
        return getPrintQrCode(code, moduleSize, 1);
    }

    /**
     * 二维码 GS ( k：模块大小 1~16，纠错等级 0 L，1 M，2 Q，3 H
     */
    public static byte[] getPrintQrCode(String code, int moduleSize, int errorLevel) {
        byte[] data = code.getBytes(StandardCharsets.UTF_8);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // 模型 2
        write(out, GS, 0x28, 0x6B, 0x04, 0x00, 0x31, 0x41, 0x32, 0x00);
        // 模块大小
        write(out, GS, 0x28, 0x6B, 0x03, 0x00, 0x31, 0x43, Math.min(Math.max(moduleSize, 1), 16));
        // 纠错等级
        write(out, GS, 0x28, 0x6B, 0x03, 0x00, 0x31, 0x45, 0x30 + Math.min(Math.max(errorLevel, 0), 3));
        // 存储数据
        int len = data.length + 3;
        write(out, GS, 0x28, 0x6B, len & 0xFF, (len >> 8) & 0xFF, 0x31, 0x50, 0x30);
        out.write(data, 0, data.length);
        // 打印
        write(out, GS, 0x28, 0x6B, 0x03, 0x00, 0x31, 0x51, 0x30);
        write(out, 0x0A);
        return out.toByteArray();
    }

    /**
     * Code128 条码（CODE B），模块宽度 2，文字显示在条码下方
     */
    public static byte[] getPrintBarCode128Large(String code, int height) {
        byte[] data = code.getBytes(StandardCharsets.US_ASCII);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        write(out, GS, 0x68, Math.min(Math.max(height, 1), 255));
        write(out, GS, 0x77, 0x02);
        write(out, GS, 0x48, 0x02);
        write(out, GS, 0x6B, 0x49, data.length + 2, 0x7B, 0x42);
        out.write(data, 0, data.length);
        write(out, 0x0A);
        return out.toByteArray();
    }

    /**
     * 位图转光栅指令 GS v 0 m，doubleSize 为 true 时按倍宽倍高打印
     */
    public static byte[] bitmapToBytes(Bitmap bitmap, boolean doubleSize) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int widthBytes = (width + 7) / 8;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        write(out, GS, 0x76, 0x30, doubleSize ? 3 : 0,
                widthBytes & 0xFF, (widthBytes >> 8) & 0xFF, height & 0xFF, (height >> 8) & 0xFF);
        int[] pixels = new int[width];
        byte[] row = new byte[widthBytes];
        for (int y = 0; y < height; y++) {
            bitmap.getPixels(pixels, 0, width, 0, y, width, 1);
            java.util.Arrays.fill(row, (byte) 0);
            for (int x = 0; x < width; x++) {
                int p = pixels[x];
                int gray = (Color.red(p) * 30 + Color.green(p) * 59 + Color.blue(p) * 11) / 100;
                if (Color.alpha(p) > 127 && gray < 128) {
                    row[x / 8] |= (byte) (0x80 >> (x % 8));
                }
            }
            out.write(row, 0, widthBytes);
        }
        return out.toByteArray();
    }

    private static void write(ByteArrayOutputStream out, int... bytes) {
        for (int b : bytes) out.write(b);
    }
}
