/*
 * Wraps an encoded time-stamp token, a CMS SignedData whose encapsulated content is a TSTInfo, and
 * reads fields from it. The constructor checks the outer and inner content types and the message
 * imprint's hash length, then keeps the TSTInfo and the set of SignerInfo entries. Signer-specific
 * getters find their SignerInfo by matching the certificate stored through setSignerCert against
 * each signer's issuer and serial number, so that certificate must be set before they are called.
 * compareX509Name lets issuer names match even when attribute order differs.
 */
package cn.com.brivotia.netsign.base.util;

import cn.com.brivotia.asn1.ASN1Set;
import cn.com.brivotia.asn1.DEROctetString;
import cn.com.brivotia.asn1.cms.Attribute;
import cn.com.brivotia.asn1.cms.ContentInfo;
import cn.com.brivotia.asn1.cms.IssuerAndSerialNumber;
import cn.com.brivotia.asn1.cms.SignedData;
import cn.com.brivotia.asn1.cms.SignerInfo;
import cn.com.brivotia.asn1.tsp.MessageImprint;
import cn.com.brivotia.asn1.tsp.TSTInfo;
import cn.com.brivotia.asn1.x509.X509Name;
import cn.com.brivotia.asn1.x509.X509NameTokenizer;
import cn.com.brivotia.netsign.exceptions.DERDecodeException;
import cn.com.brivotia.netsign.exceptions.TsaTokenException;

import java.security.Principal;
import java.security.cert.X509Certificate;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Vector;

public class TimeStampToken {
    private TSTInfo tstoken;
    private byte[] btoken;
    private ASN1Set signers;
    private X509Certificate signerCert;

    /**
     * Error codes: -100291 when the outer type is not signed data, -100290 when the encapsulated
     * type is not TSTInfo, -100292 when the hash length does not fit its algorithm.
     */
    public TimeStampToken(byte[] btoken) throws TsaTokenException,
        DERDecodeException {
        ContentInfo info = ContentInfo.getInstance(
            DERUtil.derDecode(btoken));
        // Either of the two signed-data OIDs is accepted.
        if (!TsaIDs.signedData.getId().equals(info.getContentType().getId())
            && !TsaIDs.OID_signedData.getId().equals(info.getContentType().getId())) {
            throw new TsaTokenException( -100291);
        }
        SignedData signedData = SignedData.getInstance(info.getContent());
        ContentInfo content = signedData.getEncapContentInfo();
        if (!TsaIDs.id_ct_TSTInfo.equals(content.getContentType())) {
            throw new TsaTokenException( -100290);
        }
        this.btoken = btoken;
        // The encapsulated content is cast to an octet string and the TSTInfo is DER-decoded from
        // its octets.
        this.tstoken = TSTInfo.getInstance(DERUtil.derDecode(((DEROctetString)
            content.getContent()).
                                                               getOctets()));
        MessageImprint imprint = this.tstoken.getMessageImprint();
        // getHashByteSize returns -1 for algorithms other than SHA1 and SM3, so an imprint using
        // any other hash fails here; with SM3 the hashed message must be 32 bytes.
        if (imprint.getHashedMessage().length !=
            TsaIDs.getHashByteSize(imprint.getHashAlgorithm().getObjectId())) {
            throw new TsaTokenException( -100292);
        }
        this.signers = signedData.getSignerInfos();
    }

    public byte[] getHashedMessage() {
        return this.tstoken.getMessageImprint().getHashedMessage();
    }

    public byte[] getMessageDigest() throws TsaTokenException {
        SignerInfo signerInfo = this.getSignerInfo(this.signerCert);
        ASN1Set attributes = signerInfo.getAuthenticatedAttributes();
        byte[] messageDigest = null;
        // Scans every authenticated attribute; if several have the message-digest type the last
        // one wins, and null is returned when none does. Only the first value of the attribute is
        // read.
        for (int i = 0; i < attributes.size(); i++) {
            Attribute attribute = Attribute.getInstance(attributes.getObjectAt(i));
            if (attribute.getAttrType().equals(TsaIDs.id_messageDigest)) {
                DEROctetString octetString =
                    (DEROctetString) DEROctetString.getInstance(
                    attribute.getAttrValues().getObjectAt(0));
                messageDigest = octetString.getOctets();
            }
        }
        return messageDigest;
    }

    public String getSignDigestAlg() throws TsaTokenException {
        SignerInfo signerInfo = this.getSignerInfo(this.signerCert);
        // getAlgName yields null for an OID it does not know.
        return TsaIDs.getAlgName(signerInfo.getDigestAlgorithm().getObjectId());
    }

    public String getMessageHashAlg() {
        return TsaIDs.getAlgName(this.tstoken.getMessageImprint().getHashAlgorithm().
                                 getObjectId());
    }

    public String getSignEncryptAlg() throws TsaTokenException {
        SignerInfo signerInfo = this.getSignerInfo(this.signerCert);
        return TsaIDs.getAlgName(signerInfo.getDigestEncryptionAlgorithm().
                                 getObjectId());
    }

    public byte[] getSignature() throws TsaTokenException {
        SignerInfo signerInfo = this.getSignerInfo(this.signerCert);
        return signerInfo.getEncryptedDigest().getOctets();
    }

    public Date getGenTime() throws TsaTokenException {
        // The pattern expects the time string to end in an RFC 822 zone such as +0800; a string
        // that does not parse is reported as -100295.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmssZ");
        try {
            return sdf.parse(tstoken.getGenTime().getTime());
        }
        catch (ParseException ex) {
            throw new TsaTokenException( -100295);
        }
    }

    /**
     * Returns the first signer whose issuer name and serial number both match the certificate,
     * throwing -100294 for an empty set or no match. The SID is read as IssuerAndSerialNumber, so
     * only signers identified that way can match.
     */
    public SignerInfo getSignerInfo(X509Certificate cert) throws
        TsaTokenException {
        int i = 0;
        if (this.signers.size() <= 0) {
            throw new TsaTokenException( -100294);
        }
        SignerInfo signer = null;
        for (i = 0; i < this.signers.size(); i++) {
            signer = SignerInfo.getInstance(this.signers.getObjectAt(i));
            IssuerAndSerialNumber serialNumber =
                IssuerAndSerialNumber.getInstance(signer.getSID().getId());
            if (compareX509Name(serialNumber.getName(), cert.getIssuerDN()) &&
                serialNumber.getSerialNumber().getValue().equals(cert.
                getSerialNumber())) {
                break;
            }
        }
        // i reaches the size only when the loop ran to the end without a break.
        if (i == this.signers.size()) {
            throw new TsaTokenException( -100294);
        }
        return signer;
    }

    public static boolean compareX509Name(X509Name objectName, Principal cp) {
        // The Principal is converted through its string form, so the comparison depends on
        // toString producing a name X509Name can parse.
        return compareX509Name(objectName, new X509Name(cp.toString()));
    }

    /**
     * After a direct equals check, both names are split into components and must have the same
     * nonzero count, with every component of objectName found somewhere in computedName;
     * "CN=A,O=B" against "O=B,CN=A" gives two tokens each, both found, so true, while "CN=A"
     * against "CN=a" is false because tokens compare case-sensitively.
     */
    public static boolean compareX509Name(X509Name objectName,
                                          X509Name computedName) {
        if (objectName.equals(computedName)) {
            return true;
        }
        Vector vec = new Vector();
        X509NameTokenizer x509NameTokenizer = new X509NameTokenizer(objectName.
            toString());
        while (x509NameTokenizer.hasMoreTokens()) {
            vec.add(x509NameTokenizer.nextToken());
        }
        String[] objectStringTokens = (String[]) vec.toArray(new String[vec.size()]);
        x509NameTokenizer = new X509NameTokenizer(computedName.toString());
        vec.clear();
        while (x509NameTokenizer.hasMoreTokens()) {
            vec.add(x509NameTokenizer.nextToken());
        }
        String[] computedStringTokens = (String[]) vec.toArray(new String[vec.
            size()]);
        if (objectStringTokens.length != computedStringTokens.length ||
            objectStringTokens.length == 0) {
            return false;
        }
        boolean mainfound = true;
        boolean found = true;
        for (int i = 0; i < objectStringTokens.length; i++) {
            found = false;
            // Bounding by objectStringTokens.length is enough because both arrays have equal
            // length at this point.
            for (int j = 0; j < objectStringTokens.length; j++) {
                if (objectStringTokens[i].equals(computedStringTokens[j])) {
                    found = true;
                    break;
                }
            }
            if (!found) {
                mainfound = false;
                break;
            }
        }
        return mainfound;
    }

    public void setSigners(ASN1Set signers) {
        this.signers = signers;
    }

    public ASN1Set getSigners() {
        return signers;
    }

    public void setTstoken(TSTInfo tstoken) {
        this.tstoken = tstoken;
    }

    public TSTInfo getTstoken() {
        return tstoken;
    }

    public void setBtoken(byte[] btoken) {
        this.btoken = btoken;
    }

    public byte[] getBtoken() {
        return btoken;
    }


    public void setSignerCert(X509Certificate signerCert) {
        this.signerCert = signerCert;
    }

    public X509Certificate getSignerCert() {
        return signerCert;
    }


}
