/*
 * Walks a DER-encoded PKCS#7 ContentInfo that holds SignedData and copies its parts into one
 * PKCS7SignedData: the content-type OID, the embedded content bytes, every certificate in the [0]
 * set, and fields of the first SignerInfo. parse descends through the outer layers and then
 * dispatches on each remaining element's tag byte. It hands the signer set to parseSignerInfo,
 * which fills the signer fields on the same result object. Elements are read in encoded order
 * through nextDERSegment, so each read assumes the one before it has already moved past the
 * earlier elements.
 */
package cn.com.brivotia.netsign.der.util;

import cn.com.brivotia.netsign.logger.ConsoleLogger;

import java.io.ByteArrayInputStream;
import java.math.BigInteger;
import java.security.NoSuchProviderException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;

/**
 * The parser for PKCS7 signed data.
 */
public class PKCS7SignedDataParser {
    public static PKCS7SignedData parse(byte[] signMsg, String provider) throws NoSuchProviderException, CertificateException {

        PKCS7SignedData sd = new PKCS7SignedData();

        DERSegment der = new DERSegment(signMsg);

        // The outer SEQUENCE is read in order: first the contentType OID, then the [0] wrapper
        // whose inner SEQUENCE is SignedData.
        DERSegment signedDataSegment = der.getInnerDERSegment();

        sd.setSignedDataOID(signedDataSegment.nextDERSegment().getInnerData());


        // Two steps inward: the explicit [0] tag gives the SignedData SEQUENCE, and the next line
        // opens that SEQUENCE's elements.
        DERSegment tncSegment = signedDataSegment.nextDERSegment().getInnerDERSegment();
        DERSegment derSegment = tncSegment.getInnerDERSegment();

        // SignedData begins with version and digestAlgorithms, so index 2 leaves contentInfo
        // (SEQUENCE 0x30), the optional certificates ([0], 0xA0), optional CRLs ([1], 0xA1,
        // matched by no case and ignored) and signerInfos (SET 0x31).
        derSegment = derSegment.subDERSegment(2);
        while (derSegment.hasMoreDERSegment()) {
            DERSegment seg = derSegment.nextDERSegment();
            // Masking turns the signed tag byte into 0–255 so it can match labels such as 0xA0,
            // which as a byte is -96.
            int segType = seg.getType() & 0xFF;
            switch (segType) {
                case 0x30: {
                    DERSegment content = seg.getInnerDERSegment();
                    while (content.hasMoreDERSegment()) {
                        DERSegment ce = content.nextDERSegment();
                        // Only the [0] element of contentInfo carries content, so a detached
                        // signature leaves the content unset; the explicit [0] wraps an OCTET
                        // STRING whose value bytes are stored.
                        if ((ce.getType() & 0xFF) == 0xA0) {
                            sd.setContent(ce.getInnerDERSegment().getInnerData());
                        }
                    }
                    break;
                }
                case 0xA0: {
                    DERSegment cs = seg.getInnerDERSegment();
                    // A null provider uses X.509 from the INFOSEC provider, the name INFOSEC
                    // selects its X.509FX type, and any other name asks that provider for X.509;
                    // an unregistered provider raises NoSuchProviderException.
                    CertificateFactory cf = null;
                    if (provider == null) {
                        cf = CertificateFactory.getInstance("X.509", "INFOSEC");
                    } else if ("INFOSEC".equals(provider)) {
                        cf = CertificateFactory.getInstance("X.509FX", provider);
                    } else {
                        cf = CertificateFactory.getInstance("X.509", provider);
                    }

                    while (cs.hasMoreDERSegment()) {
                        // Each certificate is taken with its own tag and length so the factory
                        // receives a complete DER certificate; a malformed one raises
                        // CertificateException.
                        byte[] certificates = cs.nextDERSegment().getEncoded();
                        sd.addCert(cf.generateCertificate(new ByteArrayInputStream(certificates)));
                    }
                    break;
                }
                case 0x31: {
                    // Only the first SignerInfo in the set is parsed; any further signers are
                    // skipped.
                    parseSignerInfo(sd, seg.getInnerDERSegment().getDERSegment(0));
                    break;
                }
            }
        }
        return sd;

    }

    private static void parseSignerInfo(PKCS7SignedData sd, DERSegment ds) {
        DERSegment d = ds.getInnerDERSegment();
        // Index 1 skips the version INTEGER; the rest follows the PKCS#7 order
        // issuerAndSerialNumber, digestAlgorithm, [0] attributes, digestEncryptionAlgorithm,
        // encryptedDigest, [1] attributes.
        d = d.subDERSegment(1);
        int derCount = 0;
        while (d.hasMoreDERSegment()) {
            DERSegment seg = d.nextDERSegment();
            int segType = seg.getType() & 0xFF;

            switch (segType) {
                case 0x30:
                    // SEQUENCE elements are told apart only by position: first the issuer and
                    // serial, second the digest algorithm, third the signature algorithm; the [0]
                    // attributes between them carry another tag and do not advance the count.
                    derCount++;
                    switch (derCount) {
                        case 1: {
                            DERSegment signCertIdentifier = seg.getInnerDERSegment();
                            sd.setSignCertIssuerSubjectDer(signCertIdentifier.nextDERSegment().getEncoded());
                            DERSegment certSerialNumber = signCertIdentifier.nextDERSegment();
                            // BigInteger reads the value as big-endian two's complement, so bytes
                            // 00 80 give 128 while a lone 80 gives -128.
                            BigInteger serialNumber = new BigInteger(certSerialNumber.getInnerData());
                            sd.setSignCertSN(serialNumber);
                            break;
                        }
                        case 2:
                            DERSegment digestAlgorithm = seg.getInnerDERSegment();
                            // Only the algorithm OID, element 0 of the AlgorithmIdentifier, is
                            // kept; any parameters are dropped.
                            sd.setDigestAlgOid(DERUtil.ASN12OID(digestAlgorithm.getDERSegment(0).getInnerData()));
                            break;
                        case 3:
                            DERSegment signAlgorithm = seg.getInnerDERSegment();
                            sd.setDigestEncryptionAlgOid(DERUtil.ASN12OID(signAlgorithm.getDERSegment(0).getInnerData()));
                            break;
                    }
                    break;
                case 0xA0:
                    // The whole [0] element, tag and length included, is stored before its
                    // attributes are split out.
                    sd.setAuthenticateAttributesData(seg.getEncoded());
                    DERSegment aas = seg.getInnerDERSegment();
                    while (aas.hasMoreDERSegment()) {
                        DERSegment aa = aas.nextDERSegment();
                        DERSegment i = aa.getInnerDERSegment();
                        // Each attribute is a SEQUENCE of a type OID and a value SET; both calls
                        // advance i, so the first gives the OID bytes and the second the contents
                        // of the value set.
                        sd.putAuthenticatedAttribute(i.nextDERSegment().getInnerData(), i.nextDERSegment().getInnerData());
                    }
                    break;
                case 0xA1:
                    break;
                case 0x04:
                    sd.setSignature(seg.getInnerData());
                    break;

                default:
                    // Unexpected elements are only dumped, and only when ConsoleLogger.isDebug is
                    // set; parsing then continues.
                    ConsoleLogger.logBinary("bs", seg.getEncoded());
            }
        }
    }
}
