/*
 * Holds the fields of a certificate (serial, validity dates, subject and issuer, key, extensions
 * and signature algorithm) alongside an optional DER encoding. That encoding is only what a caller
 * passes to the byte-array constructor. getEncoded returns it untouched and never builds one from
 * the fields. Most setters clear the stored encoding, so after one of them runs, getEncoded
 * returns null.
 */
package cn.com.brivotia.netsign.der.util;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Date;

public class Certificate implements DERObject
{
    private BigInteger serailNumber;
    private Date notBefore;
    private Date notAfter;
    private String subject;
    private String issuer;
    private PublicKey subjectKeyInfo;
    private ArrayList extensions;
    private String signatureAlgOid;
    /**
     * Holds the DER bytes from the constructor. It is null after the no-argument constructor, or
     * after any setter that clears it.
     */
    private byte[] certder;
    private byte[] publicKeyData;
    
    public Certificate() {
        this.extensions = new ArrayList();
    }
    
    public Certificate(final byte[] der) {
        this.extensions = new ArrayList();
        this.certder = der;
    }
    
    @Override
    public byte[] getEncoded() {
        return this.certder;
    }
    
    public String getSignatureAlgOid() {
        return this.signatureAlgOid;
    }
    
    public void setSignatureAlgOid(final String signatureAlgOid) {
        this.signatureAlgOid = signatureAlgOid;
        this.certder = null;
    }
    
    public BigInteger getSerailNumber() {
        return this.serailNumber;
    }
    
    public void setSerailNumber(final BigInteger serailNumber) {
        this.serailNumber = serailNumber;
        this.certder = null;
    }
    
    public Date getNotBefore() {
        return this.notBefore;
    }
    
    public void setNotBefore(final Date notBefore) {
        this.notBefore = notBefore;
        this.certder = null;
    }
    
    public Date getNotAfter() {
        return this.notAfter;
    }
    
    public void setNotAfter(final Date notAfter) {
        this.notAfter = notAfter;
        this.certder = null;
    }
    
    public String getSubject() {
        return this.subject;
    }
    
    public void setSubject(final String subject) {
        this.subject = subject;
        this.certder = null;
    }
    
    public String getIssuer() {
        return this.issuer;
    }
    
    public void setIssuer(final String issuer) {
        this.issuer = issuer;
        this.certder = null;
    }
    
    public PublicKey getSubjectKeyInfo() {
        return this.subjectKeyInfo;
    }
    
    public void setSubjectKeyInfo(final PublicKey subjectKeyInfo) {
        this.subjectKeyInfo = subjectKeyInfo;
        this.certder = null;
    }
    
    public ArrayList getExtensions() {
        return this.extensions;
    }
    
    /**
     * Stores the caller's list itself, so later changes made through that list, or through
     * addExtension, are visible here.
     */
    public void setExtensions(final ArrayList extensions) {
        this.extensions = extensions;
        this.certder = null;
    }
    
    /**
     * Appends to the current list without clearing certder, unlike setExtensions, so getEncoded
     * still returns the earlier bytes.
     */
    public void addExtension(final Extension extension) {
        this.extensions.add(extension);
    }
    
    public byte[] getPublicKeyData() {
        return this.publicKeyData;
    }
    
    /**
     * Stored separately from subjectKeyInfo. Unlike the other setters, it leaves certder in place.
     */
    public void setPublicKeyData(final byte[] publicKeyData) {
        this.publicKeyData = publicKeyData;
    }
}
