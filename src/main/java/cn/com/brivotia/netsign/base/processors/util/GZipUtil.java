/*
 * Compresses and decompresses data in the GZIP format with java.util.zip streams, either between
 * byte arrays held in memory or from an input stream into a file. zip and unzip are inverse
 * operations. zip2File instead works chunk by chunk, so the whole input never has to sit in one
 * array. main runs a round trip as a demonstration, and no state is shared between calls.
 */
package cn.com.brivotia.netsign.base.processors.util;

import cn.com.brivotia.netsign.logger.ConsoleLogger;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public class GZipUtil {

    public GZipUtil() {
    }

    public static byte[] zip(byte[] bt) throws IOException {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        BufferedOutputStream out = new BufferedOutputStream(new GZIPOutputStream(bos));
        out.write(bt);
        // Closing the buffered stream flushes it and closes the GZIPOutputStream, which writes the
        // GZIP trailer; reading bos before this would give an incomplete stream.
        out.close();
        return bos.toByteArray();
    }

    public static void zip2File(InputStream in,String toFile) throws IOException{
            FileOutputStream fos = null;
            try {
                fos = new FileOutputStream(toFile);

                // Compressed output collects in byteOut and is copied to the file after each chunk
                // read, so memory holds only what one 1 MiB input chunk produced.
                ByteArrayOutputStream byteOut = new ByteArrayOutputStream();
                GZIPOutputStream zipOut = new GZIPOutputStream(byteOut);
                byte[] buf = new byte[1024*1024];
                int len = 0;
                // The loop ends when read returns 0 or -1.
                while ((len = in.read(buf)) > 0) {
                    zipOut.write(buf, 0, len);
                    fos.write(byteOut.toByteArray());
                    // only the newly compressed bytes go to the file next time
                    byteOut.reset();
                    fos.flush();
                }
                // Closing zipOut finishes the deflater and writes the remaining data and trailer
                // into byteOut, which is why byteOut is written once more after the loop.
                zipOut.close();

                fos.write(byteOut.toByteArray());
                fos.flush();
                fos.close();
            } finally {
                try {
                    fos.close();
                } catch (Exception e) {
                }
            }
    }


    public static byte[] unzip(byte[] zipBytes) throws IOException {
        BufferedInputStream in = null;
        ByteArrayOutputStream bos = null;

        try {
            in = new BufferedInputStream(
                     new GZIPInputStream(
                        new ByteArrayInputStream(zipBytes)));
            bos = new ByteArrayOutputStream(1024);
            byte[] bufs = new byte[1024];
            int i = 0;

            // Reads up to 1024 decompressed bytes per call until end of stream (-1); input that is
            // not valid GZIP makes the GZIPInputStream constructor or read throw IOException.
            while ( (i = in.read(bufs, 0, 1024)) != -1) {
                bos.write(bufs, 0, i);
            }
            byte[] bytes = bos.toByteArray();
            return bytes;
        } finally {
            try {
                if(bos!=null)
                    bos.close();
                if(in!=null)
                    in.close();
            } catch (IOException ex) {
                // A failure while closing is only logged, so a result already computed is still
                // returned.
                ConsoleLogger.logException(ex);
            }
        }
    }

    public static void main(String[] args) {
        String str = "Test123";
        byte[] zipBytes = null;
        byte[] unzipBytes = null;
        try {
            // Compresses, decompresses and compresses again, so the following unzip should print
            // "Test123" unchanged.
            zipBytes = zip(unzip(zip(str.getBytes())));
            unzipBytes = unzip(zipBytes);
            System.out.println(new String(unzipBytes));
        } catch (IOException ex) {
            ConsoleLogger.logException(ex);
        }

    }
}
