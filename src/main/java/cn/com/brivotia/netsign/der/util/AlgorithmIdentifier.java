/*
 * Holds a parsed algorithm identifier: the raw DER bytes given at construction, plus an object
 * identifier string and a parameter segment that are filled in afterwards through the setters.
 */
package cn.com.brivotia.netsign.der.util;

import java.io.IOException;
import java.security.GeneralSecurityException;

public class AlgorithmIdentifier implements DERObject
{
    private String oid;
    private DERSegment param;
    private byte[] encoded;
    
    /**
     * This constructor is package-private, so only code in this package, such as the parser, can
     * create instances. The bytes are stored as given, and getEncoded later returns them
     * unchanged.
     */
    AlgorithmIdentifier(final byte[] encoded) {
        this.encoded = encoded;
    }
    
    public String getOid() {
        return this.oid;
    }
    
    public void setOid(final String oid) {
        this.oid = oid;
    }
    
    public DERSegment getParam() {
        return this.param;
    }
    
    public void setParam(final DERSegment param) {
        this.param = param;
    }
    
    @Override
    public byte[] getEncoded() throws IOException, GeneralSecurityException {
        return this.encoded;
    }
}
