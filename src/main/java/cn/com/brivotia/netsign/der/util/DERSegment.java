/*
 * Wraps a DER byte array and reads it element by element. The header at an offset gives a content
 * length and a header length, and each read copies one element into a new segment. getInnerData
 * steps into the first element's content; nextDERSegment reads forward from a cursor;
 * subDERSegment and getDERSegment skip a count of elements from the start. Each read first uses
 * fits to check that the header and content lie inside the array, and returns null when they do
 * not.
 */
package cn.com.brivotia.netsign.der.util;

public class DERSegment implements DERObject
{
    /**
     * Caches the header of the element at offset 0. nextDERSegment and getDERSegment preset it on
     * the segments they create, so it is not parsed again.
     */
    private DERHead head;
    private byte[] der;
    /**
     * Cursor used only by nextDERSegment and hasMoreDERSegment. It starts at 0, moves past each
     * element read, and can be repositioned with setIndex.
     */
    private int indexNow;
    
    public DERSegment(final byte[] der) {
        this.indexNow = 0;
        this.der = der;
    }
    
    public void setIndex(final int index) {
        this.indexNow = index;
    }
    
    @Override
    public byte[] getEncoded() {
        return this.der;
    }
    
    /**
     * The first byte is the tag. An empty array throws ArrayIndexOutOfBoundsException.
     */
    public byte getType() {
        return this.der[0];
    }
    
    public DERHead getDERHead() {
        if (this.head != null) {
            return this.head;
        }
        return this.head = DERUtil.parseDERHead(this.der, 0);
    }
    
    public void setDERHead(final DERHead head) {
        this.head = head;
    }
    
    /**
     * Copies only the first element's content. For example, with 30 03 02 01 05, a two-byte header
     * reporting length 3 yields 02 01 05.
     */
    public byte[] getInnerData() {
        if (this.head == null) {
            this.head = DERUtil.parseDERHead(this.der, 0);
        }
        if (this.head == null || !this.fits(this.head, 0)) {
            return null;
        }
        final int len = this.head.getLengthInt();
        final byte[] out = new byte[len];
        System.arraycopy(this.der, this.head.getLengthOfHead(), out, 0, len);
        return out;
    }
    
    public DERSegment getInnerDERSegment() {
        return new DERSegment(this.getInnerData());
    }
    
    /**
     * True while the cursor is before the end. It does not check that a whole element remains.
     */
    public boolean hasMoreDERSegment() {
        return this.indexNow < this.der.length;
    }
    
    /**
     * Copies the element at the cursor, header included, then moves the cursor past it. On failure
     * the cursor stays where it was.
     */
    public DERSegment nextDERSegment() {
        final DERHead head = DERUtil.parseDERHead(this.der, this.indexNow);
        if (head == null || !this.fits(head, this.indexNow)) {
            return null;
        }
        final int len = head.getLengthInt() + head.getLengthOfHead();
        final byte[] out = new byte[len];
        System.arraycopy(this.der, this.indexNow, out, 0, len);
        this.indexNow += len;
        final DERSegment dss = new DERSegment(out);
        dss.setDERHead(head);
        return dss;
    }
    
    /**
     * Skips go elements from the start and returns all remaining bytes. With 02 01 05 04 00, go 1
     * returns 04 00, and go 0 returns a copy of the whole array.
     */
    public DERSegment subDERSegment(final int go) {
        int index = 0;
        for (int i = 0; i < go; ++i) {
            final DERHead head = DERUtil.parseDERHead(this.der, index);
            if (head == null || !this.fits(head, index)) {
                return null;
            }
            index += head.getLengthInt() + head.getLengthOfHead();
        }
        final byte[] out = new byte[this.der.length - index];
        System.arraycopy(this.der, index, out, 0, out.length);
        return new DERSegment(out);
    }
    
    /**
     * Like subDERSegment, but returns only the single element at that position, so go 0 gives the
     * first element. It ignores the cursor.
     */
    public DERSegment getDERSegment(final int go) {
        int index = 0;
        for (int i = 0; i < go; ++i) {
            final DERHead head = DERUtil.parseDERHead(this.der, index);
            if (head == null || !this.fits(head, index)) {
                return null;
            }
            index += head.getLengthInt() + head.getLengthOfHead();
        }
        final DERHead head = DERUtil.parseDERHead(this.der, index);
        if (head == null || !this.fits(head, index)) {
            return null;
        }
        final int len = head.getLengthInt() + head.getLengthOfHead();
        final byte[] out = new byte[len];
        System.arraycopy(this.der, index, out, 0, len);
        final DERSegment dss = new DERSegment(out);
        dss.setDERHead(head);
        return dss;
    }
    
    /**
     * Checks that the offset lies within the array, then that the header and the content each fit
     * in the bytes left. Comparing against the remaining length, instead of adding lengths to the
     * offset, keeps large values from overflowing int.
     */
    private boolean fits(final DERHead head, final int offset) {
        final int lengthInt = head.getLengthInt();
        final int lengthOfHead = head.getLengthOfHead();
        return offset >= 0 && offset <= this.der.length && lengthInt >= 0 && lengthOfHead >= 0
                && lengthOfHead <= this.der.length - offset
                && lengthInt <= this.der.length - offset - lengthOfHead;
    }
}
