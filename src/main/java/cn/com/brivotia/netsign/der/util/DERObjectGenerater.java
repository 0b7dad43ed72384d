/*
 * Builds DER encodings by nesting DERUtil tag-length-value wrappers: extension lists, single
 * extensions, algorithm identifiers with a NULL parameter, and distinguished names through
 * X500Principal. Each static constant is a complete 11-byte tag-6 element, and they differ only in
 * the last byte.
 */
package cn.com.brivotia.netsign.der.util;

import java.io.IOException;
import java.util.ArrayList;

import javax.security.auth.x500.X500Principal;

public class DERObjectGenerater
{
    public static final byte[] OID_PKCS7_DATA;
    public static final byte[] OID_PKCS7_SIGNEDDATA;
    public static final byte[] OID_PKCS7_ENVELOPEDDATA;
    public static final byte[] OID_PKCS7_SIGNEDANDENVELOPEDDATA;
    public static final byte[] OID_PKCS7_DIGESTEDDATA;
    public static final byte[] OID_PKCS7_ENCRYPTEDDATA;
    
    /**
     * Concatenates each extension's SEQUENCE in list order. The result is wrapped in a SEQUENCE
     * (48) and then in tag 163 (0xA3, context-specific constructed [3]). An empty list still
     * produces both wrappers around empty content.
     */
    public byte[] generateExtensions(final ArrayList extensions) {
        byte[] exten = new byte[0];
        for (int i = -1, i2 = extensions.size(); ++i < i2;) {
            exten = DERUtil.connect(exten, this.generateExtension((Extension) extensions.get(i)));
        }
        return DERUtil.generateDERCode(163, DERUtil.generateDERCode(48, exten));
    }
    
    /**
     * The critical flag is written only when true, as DERTRUE after the OID. The value bytes are
     * appended raw, with no wrapper added here.
     */
    private byte[] generateExtension(final Extension extension) {
        byte[] oid = DERUtil.generateDERCode(6, DERUtil.oid2ASN1(extension.getOid()));
        if (extension.isCritical()) {
            oid = DERUtil.connect(oid, DERUtil.DERTRUE);
        }
        return DERUtil.generateDERCode(48, DERUtil.connect(oid, extension.getValue()));
    }
    
    /**
     * A null OID gives null instead of an encoding. Otherwise the OID element and the NULL
     * parameter are placed together inside a SEQUENCE.
     */
    public byte[] generateAlgorithmIdentifier(final String oid) {
        if (oid == null) {
            return null;
        }
        return DERUtil.generateDERCode(48, DERUtil.connect(DERUtil.generateDERCode(6, DERUtil.oid2ASN1(oid)), DERUtil.DERNULL));
    }
    
    /**
     * X500Principal parses the name string and returns its DER form. A malformed name makes its
     * constructor throw IllegalArgumentException.
     */
    public byte[] generateDN(final String dn) throws IOException {
        final X500Principal xp = new X500Principal(dn);
        return xp.getEncoded();
    }
    
    static {
        OID_PKCS7_DATA = new byte[] { 6, 9, 42, -122, 72, -122, -9, 13, 1, 7, 1 };
        OID_PKCS7_SIGNEDDATA = new byte[] { 6, 9, 42, -122, 72, -122, -9, 13, 1, 7, 2 };
        OID_PKCS7_ENVELOPEDDATA = new byte[] { 6, 9, 42, -122, 72, -122, -9, 13, 1, 7, 3 };
        OID_PKCS7_SIGNEDANDENVELOPEDDATA = new byte[] { 6, 9, 42, -122, 72, -122, -9, 13, 1, 7, 4 };
        OID_PKCS7_DIGESTEDDATA = new byte[] { 6, 9, 42, -122, 72, -122, -9, 13, 1, 7, 5 };
        OID_PKCS7_ENCRYPTEDDATA = new byte[] { 6, 9, 42, -122, 72, -122, -9, 13, 1, 7, 6 };
    }
}
