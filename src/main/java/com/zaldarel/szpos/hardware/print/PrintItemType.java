/*
 * Kinds of print content items, covering codes, text, layout and images.
 */
package com.zaldarel.szpos.hardware.print;

public enum PrintItemType {
    barCode,
    qrCode,
    htmlCode,
    cut,
    text,  //文本
    align,
    size,
    imgBase64,
    bmp
}
