/*
 * Declares turning the page at an HTML path into an image of a given width and height, as stream
 * bytes or as a BufferedImage.
 */
package com.zaldarel.szpos.utils.h5;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;

public interface H5ConvertImage {
    ByteArrayOutputStream convertImage(String htmlPath, Integer imageWidth, Integer imageHeight) throws Exception;
    java.awt.image.BufferedImage convertBufferedImage(String htmlPath, Integer imageWidth, Integer imageHeight) throws Exception ;
}
