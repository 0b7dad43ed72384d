/*
 * Parses the header of one DER element at a given offset in a byte array: its tag byte, its
 * definite length in short or long form, where its content starts, and the element's total encoded
 * size. Callers use the total size to step from one element to the next.
 */
package cn.com.brivotia.netsign.base.util;

import cn.com.brivotia.netsign.exceptions.DERDecodeException;

public class DERBytes {
    private int tag;
    private int contentLength;
    private int contentOffset;
    private int length;

    public DERBytes(byte[] bytes, int offset) throws DERDecodeException {
        // At least two bytes, the tag and the first length byte, must remain from offset; a tag
        // byte of 0xFF reads as -1 and is rejected.
        if (offset + 2 > bytes.length) {
            throw new DERDecodeException("offset out of range");
        }
        this.tag = (int) bytes[offset];
        if (this.tag == -1) {
            throw new DERDecodeException("no data to read");
        }
        this.readContentLength(bytes, offset + 1);
        if (this.contentLength < 0
            || bytes.length - this.contentOffset < this.contentLength) {
            throw new DERDecodeException("bytes error");
        }
        // Total size is header plus content; for bytes 30 82 01 00 at offset 0, 0x82 announces two
        // length bytes giving 256, contentOffset is 4 and length is 260.
        this.length = this.contentOffset - offset + this.contentLength;
    }

    public int getLength() {
        return this.length;
    }

    public boolean isConstructed() {
        // Bit 0x20 of the tag marks a constructed type, so 0x30 is constructed and 0x04 is not.
        return (this.tag & 0x20) != 0;
    }

    public int getTag() {
        return this.tag;
    }

    public int getContentOffset() {
        return this.contentOffset;
    }

    public int getContentLength() {
        return this.contentLength;
    }

    //读取内容的长度
    protected void readContentLength(byte[] bytes, int offset) throws
        DERDecodeException {
        int length = (int) bytes[offset];
        this.contentLength = length;
        this.contentOffset = offset + 1;
        // A lone 0x80 length byte means indefinite length, which DER does not allow.
        if ((length & 0xff) == 0x80) {
            throw new DERDecodeException("indefinite-length encoding");
        }
        // A negative signed byte has its high bit set, meaning long form: the low seven bits count
        // the following length bytes, read big-endian.
        if (length < 0) {
            int tmpLength = length & 0x7f;
            this.contentOffset += tmpLength;
            if (this.contentOffset >= bytes.length) {
                throw new DERDecodeException("EOF found reading length");
            }
            length = 0;
            int index = 0;
            while (index < tmpLength) {
                int bt = (bytes[offset + 1] & 0xff);
                // Checked before shifting so that shifting left by 8 cannot overflow an int.
                if (length > (Integer.MAX_VALUE >> 8)) {
                    throw new DERDecodeException("length too large");
                }
                length = (length << 8) + bt;
                index++;
                offset++;
            }
            this.contentLength = length;
        }
    }
}
