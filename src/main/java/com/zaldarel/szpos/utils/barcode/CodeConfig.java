/*
 * Holds barcode generation settings: the format defaults to CODE_128 and can be changed, while
 * height stays at 80 because it has no setter.
 */
package com.zaldarel.szpos.utils.barcode;

import com.google.zxing.BarcodeFormat;

/**
 * 条码生成参数，默认 CODE_128、高 80 像素
 */
public class CodeConfig {
    private BarcodeFormat format = BarcodeFormat.CODE_128;
    private int height = 80;

    public BarcodeFormat getFormat() {
        return format;
    }

    public void setFormat(BarcodeFormat format) {
        this.format = format;
    }

    public int getHeight() {
        return height;
    }
}
