/*
 * Parses a signed-and-enveloped data SEQUENCE, reading version, recipientInfos, digestAlgorithms
 * and encryptedContentInfo in that fixed order and then sorting any remaining elements by tag.
 * getInstance accepts an existing instance, a raw sequence or a tagged object wrapping one; the
 * getters return what the constructor stored.
 */
package com.zaldarel.szpos.services.paysvc.allpay.trdpay.sdk.jsnx.sdk.infosec.asn1.cms;

import cn.com.brivotia.asn1.ASN1Encodable;
import cn.com.brivotia.asn1.ASN1Sequence;
import cn.com.brivotia.asn1.ASN1Set;
import cn.com.brivotia.asn1.ASN1TaggedObject;
import cn.com.brivotia.asn1.BERTaggedObject;
import cn.com.brivotia.asn1.DERInteger;
import cn.com.brivotia.asn1.DERObject;
import cn.com.brivotia.asn1.cms.EncryptedContentInfo;

import java.util.Enumeration;

public class SignedAndEnvelopedDataV2 extends ASN1Encodable {

    private DERInteger version;

    private ASN1Set recipientInfos;
    private ASN1Set digestAlgorithms;
    private EncryptedContentInfo encryptedContentInfo;

    private ASN1Set certificates;

    /**
     * True when the tag 0 certificates element was BER-encoded.
     */
    private boolean certsBer;

    private ASN1Set crls;

    private boolean crlsBer;

    private ASN1Set signerInfos;

    public SignedAndEnvelopedDataV2(ASN1Sequence seq) {
        // Elements are consumed by position, so the first four must come in this order; a wrong
        // type at a cast throws ClassCastException.
        Enumeration e = seq.getObjects();

        //
        // data.version
        //
        this.version = (DERInteger) e.nextElement();

        //
        // recipientInfos
        //
        Object objTmp = e.nextElement();
        // recipientInfos goes through ASN1Set.getInstance, while digestAlgorithms below is a
        // direct cast and must already be a set.
        this.recipientInfos = ASN1Set.getInstance(objTmp);

        //
        // digestAlgorithms
        this.digestAlgorithms = (ASN1Set) e.nextElement();

        //
        // encryptedContentInfo
        //
        this.encryptedContentInfo = EncryptedContentInfo.getInstance(e.nextElement());

        // Tag 0 holds certificates and tag 1 CRLs, both implicitly tagged; an untagged element
        // becomes signerInfos. A repeated tag or later untagged element overwrites the earlier
        // value, and parts not present stay null.
        while (e.hasMoreElements()) {
            DERObject o = (DERObject) e.nextElement();
            if (o instanceof ASN1TaggedObject) {
                ASN1TaggedObject tagged = (ASN1TaggedObject) o;
                switch (tagged.getTagNo()) {
                    case 0:
                        certsBer = tagged instanceof BERTaggedObject;
                        certificates = ASN1Set.getInstance(tagged, false);
                        break;
                    case 1:
                        crlsBer = tagged instanceof BERTaggedObject;
                        crls = ASN1Set.getInstance(tagged, false);
                        break;
                    default:
                        // Any other tag number rejects the whole structure.
                        throw new IllegalArgumentException("unknown tag value " + tagged.getTagNo());
                }
            } else {
                signerInfos = (ASN1Set) o;
            }
        }
    }

    public static SignedAndEnvelopedDataV2 getInstance(ASN1TaggedObject obj, boolean explicit) {
        return getInstance(ASN1Sequence.getInstance(obj, explicit));
    }

    public static SignedAndEnvelopedDataV2 getInstance(Object obj) {
        // null passes through as null, and an existing instance is returned as is.
        if (obj == null || obj instanceof SignedAndEnvelopedDataV2) {
            return (SignedAndEnvelopedDataV2) obj;
        }
        if (obj instanceof ASN1Sequence) {
            return new SignedAndEnvelopedDataV2((ASN1Sequence) obj);
        }

        throw new IllegalArgumentException("Invalid EnvelopedData: " + obj.getClass().getName());
    }

    public DERInteger getVersion() {
        return this.version;
    }

    public ASN1Set getRecipientInfos() {
        return this.recipientInfos;
    }

    public ASN1Set getDigestAlgorithms() {
        return digestAlgorithms;
    }

    public EncryptedContentInfo getEncryptedContentInfo() {
        return this.encryptedContentInfo;
    }

    public ASN1Set getCertificates() {
        return certificates;
    }

    public ASN1Set getCrls() {
        return crls;
    }

    public ASN1Set getSignerInfos() {
        return signerInfos;
    }

    @Override
    public DERObject toASN1Object() {
        return null;
    }
}
