/*
 * Models an attribute as an object identifier, given either as a string or as encoded bytes, with
 * a value. Its DER form is built on the first request and cached.
 */
package cn.com.brivotia.netsign.der.util;

public class Attribute
{
    private String oid;
    private byte[] oidbs;
    private byte[] value;
    private byte[] encoded;
    
    public String getOid() {
        return this.oid;
    }
    
    public byte[] getOidbs() {
        return this.oidbs;
    }
    
    public byte[] getEncoded() {
        // Once an encoding has been built or set, it is returned as is. Later setters do not clear
        // it, so any field changes must happen before the first call.
        if (this.encoded != null) {
            return this.encoded;
        }
        // Encoded OID bytes take priority. The string is converted only when no bytes were set,
        // and the result is stored back into oidbs.
        if (this.oidbs == null) {
            this.oidbs = DERUtil.oid2ASN1(this.oid);
        }
        if (this.value == null) {
            // A missing value defaults to the DER NULL constant, and that default is stored back
            // into the field.
            this.value = DERUtil.DERNULL;
        }
        // Tag 6 wraps the OID and tag 49 (0x31, SET) wraps the value bytes, which are used raw as
        // the set's content. Tag 48 (0x30, SEQUENCE) then wraps both.
        final byte[] data = DERUtil.connect(DERUtil.generateDERCode(6, this.oidbs), DERUtil.generateDERCode(49, this.value));
        this.encoded = data;
        this.encoded = DERUtil.generateDERCode(48, this.encoded);
        return this.encoded;
    }
    
    public byte[] getValue() {
        return this.value;
    }
    
    public void setOid(final String oid) {
        this.oid = oid;
    }
    
    public void setOidbs(final byte[] oidbs) {
        this.oidbs = oidbs;
    }
    
    public void setEncoded(final byte[] encoded) {
        this.encoded = encoded;
    }
    
    public void setValue(final byte[] value) {
        this.value = value;
    }
}
