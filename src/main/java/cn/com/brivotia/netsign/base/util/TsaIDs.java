/*
 * Holds OID constants used when parsing time-stamp tokens and signed attributes, and maps a few
 * algorithm names to and from OIDs. getAlgOid and getAlgName cover the same four algorithms: SHA1,
 * RSA, SM3 and SM2. getHashByteSize gives the digest length that TimeStampToken uses to check a
 * message imprint.
 */
package cn.com.brivotia.netsign.base.util;

import cn.com.brivotia.asn1.DERObjectIdentifier;

public class TsaIDs {
    public final static DERObjectIdentifier id_ContentType = new
        DERObjectIdentifier(
        "1.2.840.113549.1.9.3");
    public final static DERObjectIdentifier id_messageDigest = new
        DERObjectIdentifier(
        "1.2.840.113549.1.9.4");
    public final static DERObjectIdentifier id_aa_signingCertificate = new
        DERObjectIdentifier(
        "1.2.840.113549.1.9.16.2.12");

    public final static DERObjectIdentifier id_signingTime=new DERObjectIdentifier("1.2.840.113549.1.9.5");

    public final static DERObjectIdentifier id_SHA1 = new DERObjectIdentifier(
        "1.3.14.3.2.26");
    public final static DERObjectIdentifier id_SM3 = new DERObjectIdentifier(
        "1.2.156.10197.1.401");
    public final static DERObjectIdentifier id_SM2 = new DERObjectIdentifier(
        "1.2.156.10197.1.301.1");

    /**
     * These two are plain strings, not DERObjectIdentifier, so they are compared with an OID's
     * getId() text rather than with equals on an OID.
     */
    public  static final String OID_SM3withSM2="1.2.156.197.1.501";
    public  static final String OID_SM3withSM2_N="1.2.156.10197.1.501";

    public final static DERObjectIdentifier rsa = new DERObjectIdentifier(
        "1.2.840.113549.1.1.1");

    public final static DERObjectIdentifier signedData = new
        DERObjectIdentifier(
        "1.2.840.113549.1.7.2");

    /**
     * TimeStampToken accepts this as an outer content type alongside signedData.
     */
    public final static DERObjectIdentifier OID_signedData = new DERObjectIdentifier("1.2.156.10197.6.1.4.2.2");
    public final static DERObjectIdentifier id_ct_TSTInfo = new
        DERObjectIdentifier(
        "1.2.840.113549.1.9.16.1.4");

    /**
     * Matching ignores case, so "sha1" and "SHA1" both give id_SHA1; any other name gives null,
     * and a null name throws NullPointerException.
     */
    public static DERObjectIdentifier getAlgOid(String alg) {
        if (alg.equalsIgnoreCase("SHA1")) {
            return id_SHA1;
        }
        else if (alg.equalsIgnoreCase("RSA")) {
            return rsa;
        }
        else if (alg.equalsIgnoreCase("SM3")) {
            return id_SM3;
        }
        else if (alg.equalsIgnoreCase("SM2")) {
            return id_SM2;
        }
        return null;
    }

    /**
     * Inverse of getAlgOid for the same four OIDs, matched with equals; any other OID gives null.
     */
    public static String getAlgName(DERObjectIdentifier oid) {
        if (oid.equals(id_SHA1)) {
            return "SHA1";
        }
        else if (oid.equals(rsa)) {
            return "RSA";
        }
        else if (oid.equals(id_SM3)) {
            return "SM3";
        }
        else if (oid.equals(id_SM2)) {
            return "SM2";
        }
        return null;
    }

    /**
     * 根据摘要算法得到hash值的字节长度
     * @param dERObjectIdentifier DERObjectIdentifier
     * @return int
     */
    public static int getHashByteSize(DERObjectIdentifier dERObjectIdentifier) {
        // SHA1 digests are 20 bytes and SM3 digests 32; -1 marks an unknown algorithm and can
        // never equal an array length.
        if (id_SHA1.equals(dERObjectIdentifier)) {
            return 20;
        }
        else if (id_SM3.equals(dERObjectIdentifier)) {
            return 32;
        }
        return -1;
    }



}
