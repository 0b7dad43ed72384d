package com.zaldarel.szpos.hardware.print.masung;

import java.io.ByteArrayOutputStream;
import java.nio.charset.Charset;

/**
 * 玛尚打印机 ESC/POS 指令
 */
public class PrintCmd {

    /**
     * ESC @ 清除缓冲并初始化
     */
    public static byte[] SetClean() {
        return new byte[]{0x1B, 0x40};
    }

    /**
     * ESC a n 对齐：0 左，1 中，2 右
     */
    public static byte[] SetAlignment(int align) {
        return new byte[]{0x1B, 0x61, (byte) (align < 0 || align > 2 ? 0 : align)};
    }

    /**
     * GBK 文本，lineFeed 非 0 时保证以换行结束（换行即打印）
     */
    public static byte[] PrintString(String text, int lineFeed) {
        if (lineFeed != 0 && !text.endsWith("\n")) {
            text = text + "\n";
        }
        return text.getBytes(Charset.forName("GBK"));
    }

    /**
     * ESC d n 打印并走纸 n 行
     */
    public static byte[] PrintFeedline(int lines) {
        return new byte[]{0x1B, 0x64, (byte) Math.min(Math.max(lines, 0), 255)};
    }

    /**
     * GS V m 0 走纸并切纸：0 全切，其他半切
     */
    public static byte[] PrintCutpaper(int mode) {
        return new byte[]{0x1D, 0x56, (byte) (mode == 0 ? 0x41 : 0x42), 0x00};
    }

    /**
     * ESC 3 n 行间距（点）
     */
    public static byte[] SetLinespace(int dots) {
        return new byte[]{0x1B, 0x33, (byte) dots};
    }

    /**
     * ESC V n 旋转 90 度：0 取消，1 旋转
     */
    public static byte[] SetRotate(int rotate) {
        return new byte[]{0x1B, 0x56, (byte) (rotate == 0 ? 0 : 1)};
    }

    /**
     * ESC - n 下划线：0 取消，1 一点粗，2 两点粗
     */
    public static byte[] SetUnderline(int underline) {
        return new byte[]{0x1B, 0x2D, (byte) underline};
    }

    /**
     * 一维条码：模块宽度 2~6，高度（点），HRI 字体 0/1，HRI 位置 0 不打印 1 上方 2 下方 3 上下，
     * 类型 0 UPC-A，1 UPC-E，2 EAN13，3 EAN8，4 CODE39，5 ITF，6 CODABAR，7 CODE93，8 及以上 CODE128
     */
    public static byte[] Print1Dbar(int width, int height, int hriFont, int hriPosition, int type, String data) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(0x1D); out.write(0x77); out.write(Math.min(Math.max(width, 2), 6));
        out.write(0x1D); out.write(0x68); out.write(Math.min(Math.max(height, 1), 255));
        out.write(0x1D); out.write(0x66); out.write(hriFont == 0 ? 0 : 1);
        out.write(0x1D); out.write(0x48); out.write(Math.min(Math.max(hriPosition, 0), 3));
        byte[] d = data.getBytes(Charset.forName("US-ASCII"));
        out.write(0x1D); out.write(0x6B);
        if (type >= 8) {
            out.write(73);
            out.write(d.length + 2);
            out.write(0x7B); out.write(0x42);
        } else {
            out.write(65 + Math.max(type, 0));
            out.write(d.length);
        }
        out.write(d, 0, d.length);
        out.write(0x0A);
        return out.toByteArray();
    }

    /** DLE EOT 1 打印机状态 */
    public static byte[] GetStatus1() {
        return new byte[]{0x10, 0x04, 0x01};
    }

    /** DLE EOT 2 脱机状态 */
    public static byte[] GetStatus2() {
        return new byte[]{0x10, 0x04, 0x02};
    }

    /** DLE EOT 3 错误状态 */
    public static byte[] GetStatus3() {
        return new byte[]{0x10, 0x04, 0x03};
    }

    /** DLE EOT 4 纸传感器状态 */
    public static byte[] GetStatus4() {
        return new byte[]{0x10, 0x04, 0x04};
    }

    /**
     * 0 正常，1 脱机（未连接）
     */
    public static int CheckStatus1(byte status) {
        return (status & 0x08) != 0 ? 1 : 0;
    }

    /**
     * 0 正常，3 纸仓盖（打印头）打开，7 缺纸停止
     */
    public static int CheckStatus2(byte status) {
        if ((status & 0x04) != 0) return 3;
        if ((status & 0x20) != 0) return 7;
        return 0;
    }

    /**
     * 0 正常，4 切刀错误，5 可自动恢复错误（打印头过热）
     */
    public static int CheckStatus3(byte status) {
        if ((status & 0x08) != 0) return 4;
        if ((status & 0x40) != 0) return 5;
        return 0;
    }

    /**
     * 0 正常，7 缺纸，8 纸将尽
     */
    public static int CheckStatus4(byte status) {
        if ((status & 0x60) != 0) return 7;
        if ((status & 0x0C) != 0) return 8;
        return 0;
    }
}
