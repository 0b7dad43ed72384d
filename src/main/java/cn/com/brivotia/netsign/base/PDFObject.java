package cn.com.brivotia.netsign.base;

/**
 * What a PDF request places at a position: an image or signature elements.
 */
public interface PDFObject {
}
