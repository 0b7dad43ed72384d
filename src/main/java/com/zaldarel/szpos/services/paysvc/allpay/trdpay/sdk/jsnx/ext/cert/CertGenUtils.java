/*
 * Generates a key pair, a PKCS#10 certificate request and an X.509 v3 certificate for RSA, SM2 or
 * ECC, writes each one to a file under a base path, and returns the file names. genCert drives the
 * whole flow. It picks a signature algorithm, calls generateKeyPair, writes the private key twice
 * and the public key once through savePem and writePemObject, then builds and saves a signed
 * request. Finally it builds the certificate from that request's subject and public key. With no
 * issuer certificate the result is self-signed with the new key; with one, the issuer
 * certificate's subject becomes the issuer name and iPrivateKey signs. prase reads one PEM object
 * back from a file and accepts it only if it is a certification request.
 */
package com.zaldarel.szpos.services.paysvc.allpay.trdpay.sdk.jsnx.ext.cert;

import cn.hutool.core.io.FileUtil;
import cn.hutool.crypto.PemUtil;

import com.zaldarel.szpos.services.paysvc.allpay.trdpay.sdk.jsnx.sdk.smv2.BouncyCastleProviderInit;

import java.io.BufferedWriter;
import java.io.File;
import java.io.IOException;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.rmi.RemoteException;
import java.security.InvalidAlgorithmParameterException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.cert.X509Certificate;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bouncycastle.asn1.pkcs.PKCSObjectIdentifiers;
import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.asn1.x509.AccessDescription;
import org.bouncycastle.asn1.x509.AuthorityInformationAccess;
import org.bouncycastle.asn1.x509.BasicConstraints;
import org.bouncycastle.asn1.x509.CRLDistPoint;
import org.bouncycastle.asn1.x509.DistributionPoint;
import org.bouncycastle.asn1.x509.DistributionPointName;
import org.bouncycastle.asn1.x509.ExtendedKeyUsage;
import org.bouncycastle.asn1.x509.Extension;
import org.bouncycastle.asn1.x509.ExtensionsGenerator;
import org.bouncycastle.asn1.x509.GeneralName;
import org.bouncycastle.asn1.x509.GeneralNames;
import org.bouncycastle.asn1.x509.KeyPurposeId;
import org.bouncycastle.asn1.x509.KeyUsage;
import org.bouncycastle.asn1.x509.SubjectPublicKeyInfo;
import org.bouncycastle.cert.X509CertificateHolder;
import org.bouncycastle.cert.X509v3CertificateBuilder;
import org.bouncycastle.cert.bc.BcX509ExtensionUtils;
import org.bouncycastle.cert.jcajce.JcaX509CertificateConverter;
import org.bouncycastle.jce.ECNamedCurveTable;
import org.bouncycastle.jce.spec.ECNamedCurveParameterSpec;
import org.bouncycastle.openssl.PEMParser;
import org.bouncycastle.openssl.jcajce.JcaPEMWriter;
import org.bouncycastle.operator.ContentSigner;
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder;
import org.bouncycastle.pkcs.PKCS10CertificationRequest;
import org.bouncycastle.pkcs.PKCS10CertificationRequestBuilder;
import org.bouncycastle.pkcs.jcajce.JcaPKCS10CertificationRequestBuilder;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CertGenUtils {
    /**
     * Provider name passed to every key generator, signer and converter lookup in this class.
     * Those lookups succeed only when a provider is registered under this name.
     */
    private static final String BC_PROVIDER = "BC";
    private static final Logger log = LoggerFactory.getLogger(CertGenUtils.class);
    static {
        // Runs once when the class is loaded, so it always comes before any method below asks for
        // the BC provider.
        BouncyCastleProviderInit.init();
    }
    /**
     * Only the first PEM object in the file is read. Anything other than a PKCS#10 request ends in
     * a RemoteException, and so does an empty file, where readObject gives null and the instanceof
     * test fails.
     */
    public static PKCS10CertificationRequest prase(File file) throws IOException {
        PEMParser pemParser = new PEMParser(FileUtil.getReader(file, StandardCharsets.UTF_8));
        Object object = pemParser.readObject();
        if (object instanceof PKCS10CertificationRequest)
            return (PKCS10CertificationRequest)object;
        throw new RemoteException("prase PKCS10CertificationRequest fail");
    }

    /**
     * 产生密钥对
     *
     * @param algorithm 算法，RSA，SM2,ECC
     * @return KeyPair
     * @throws NoSuchProviderException            异常
     * @throws NoSuchAlgorithmException           异常
     * @throws InvalidAlgorithmParameterException 异常
     */
    public static KeyPair generateKeyPair(String algorithm) throws NoSuchProviderException, NoSuchAlgorithmException, InvalidAlgorithmParameterException {
        KeyPairGenerator keyPairGenerator;
        SecureRandom secureRandom = new SecureRandom();
        // Names are matched ignoring case, so rsa, Sm2 and ECC each select a branch. Any other
        // value, null included, reaches the last branch and throws IllegalArgumentException.
        if ("RSA".equalsIgnoreCase(algorithm)) {
            keyPairGenerator = KeyPairGenerator.getInstance("RSA", BC_PROVIDER);
            // RSA keys are always 2048 bits.
            keyPairGenerator.initialize(2048, secureRandom);
        }else if ("SM2".equalsIgnoreCase(algorithm)) {
            // SM2 keys are generated as EC keys on the named curve sm2p256v1.
            ECNamedCurveParameterSpec parameterSpec = ECNamedCurveTable.getParameterSpec("sm2p256v1");
            keyPairGenerator = KeyPairGenerator.getInstance("EC", BC_PROVIDER);
            keyPairGenerator.initialize(parameterSpec, secureRandom);
        } else {
            if (!"ECC".equalsIgnoreCase(algorithm))
                throw new IllegalArgumentException("算法不支持");
            // ECC means the secp256k1 curve under the ECDSA algorithm name, which is a different
            // curve from the SM2 branch.
            ECNamedCurveParameterSpec ecGenParameterSpec = ECNamedCurveTable.getParameterSpec("secp256k1");
            keyPairGenerator = KeyPairGenerator.getInstance("ECDSA", BC_PROVIDER);
            keyPairGenerator.initialize(ecGenParameterSpec, secureRandom);
        }
        return keyPairGenerator.generateKeyPair();
    }

    /**
     * 证书申请
     *
     * @param algorithm         算法
     * @param basePath          基础路径
     * @param serialNumber      序列号
     * @param subject           主体 CN=xxx
     * @param iCertificate      上级证书，便于获取 issuer
     * @param iPrivateKey       上级证书私钥，有上级证书时用于签发
     * @return 密钥文件映射
     * @throws Exception 例外
     */
    public static Map genCert(String algorithm, String basePath, BigInteger serialNumber, String subject, X509Certificate iCertificate, PrivateKey iPrivateKey) throws Exception {
        // Captured once, so both validity bounds below are derived from the same instant.
        LocalDateTime currentTime = LocalDateTime.now();
        Map map = new LinkedHashMap();
        String algorithmName;
        // Maps the key algorithm to the signature algorithm used for both the request and the
        // certificate. It accepts the same names as generateKeyPair, so an unsupported name throws
        // here, before any key is made or any file is written.
        if ("RSA".equalsIgnoreCase(algorithm)) {
            algorithmName = "Sha256WithRSA";
        } else if ("SM2".equalsIgnoreCase(algorithm)) {
            algorithmName = "SM3withSM2";
        } else {
            if (!"ECC".equalsIgnoreCase(algorithm))
                throw new IllegalArgumentException("算法不支持");
            algorithmName = "SHA256withECDSA";
        }
        /**
         * 密钥产生
         */
        KeyPair keyPair = generateKeyPair(algorithm);
        // Every file name shares this prefix: the algorithm exactly as passed, then the serial in
        // lowercase hex; for example SM2 with serial 255 gives SM2_ff. basePath is joined to it by
        // plain string concatenation, so basePath must end with its own separator.
        String fileNameFix =  algorithm + "_" + serialNumber.toString(16);
        /**
         * 备份私钥
         */
        String backPrivateKeyName = fileNameFix+"-back-.private.key";
        // The map is a LinkedHashMap, so its keys come back in the order the files were written.
        // Its values are bare file names without basePath.
        map.put("PrivateKey-back", backPrivateKeyName);
        // savePem leaves the PEM encoding and header for this key object to JcaPEMWriter. The next
        // file instead writes the key's getEncoded bytes under a fixed PRIVATE KEY header.
        savePem(keyPair.getPrivate(), basePath + backPrivateKeyName);
        /**
         * 私钥
         */
        String privateKeyName = fileNameFix+".private.key";
        map.put("PrivateKey", privateKeyName);
        writePemObject("PRIVATE KEY", keyPair.getPrivate().getEncoded(),  basePath + privateKeyName);

        /**
         * 公钥
         */
        String publicKeyName = fileNameFix+".public.key";
        map.put("PublicKey", publicKeyName);
        writePemObject("PUBLIC KEY", keyPair.getPublic().getEncoded(),  basePath + publicKeyName);

        /**
         * 证书请求
         */
        ContentSigner csrContentSigner = (new JcaContentSignerBuilder(algorithmName)).setProvider(BC_PROVIDER).build(keyPair.getPrivate());
        PKCS10CertificationRequest csrRequest = null;
        try {
            X500Name csrSubject = new X500Name(subject);
            PublicKey publicKey = keyPair.getPublic();
            PKCS10CertificationRequestBuilder p10Builder = (new JcaPKCS10CertificationRequestBuilder(csrSubject, publicKey));
            ExtensionsGenerator extGen = new ExtensionsGenerator();
            // SAN
            GeneralNames subjectAltName = new GeneralNames(
                    new GeneralName[] {
                            new GeneralName(GeneralName.dNSName, "Test Csr")
                    });
            // The request asks for one non-critical subject alternative name, a fixed DNS name,
            // carried inside an extensionRequest attribute.
            extGen.addExtension(Extension.subjectAlternativeName, false, subjectAltName);
            p10Builder.addAttribute(PKCSObjectIdentifiers.pkcs_9_at_extensionRequest, extGen.generate());
            // The request is signed here. Its subject and public key are read back below to build
            // the certificate, so csrRequest is never null once this block completes.
            csrRequest = p10Builder.build(csrContentSigner);
            String name = fileNameFix+".csr";
            map.put("CertificateRequest", name);
            savePem(csrRequest, basePath + name);
        } catch (Exception e) {
            // The error is logged and rethrown unchanged. Any files already written stay on disk.
            log.error("csrGenerator fail", e);
            throw e;
        }

        /**
         * 申请证书
         */
        try {
            // Validity starts one day before now and ends ten years after now. The local clock
            // reading is always interpreted at UTC+8, whatever the JVM zone; for example 10:00
            // local becomes 02:00 UTC.
            Date notBefore = Date.from(currentTime.minusDays(1).toInstant(ZoneOffset.of("+8")));
            Date notAfter = Date.from(currentTime.plusYears(10).toInstant(ZoneOffset.of("+8")));
            X500Name certSubject = csrRequest.getSubject();
            // Starts as the subject itself, meaning self-signed; the branch below reassigns it in
            // either case.
            X500Name certIssuer = new X500Name(subject);
            if (iCertificate == null) {
                certIssuer = new X500Name(subject);
            }else {
                // With an issuer certificate, that certificate's subject DN string becomes this
                // certificate's issuer name.
                String iSubject = iCertificate.getSubjectDN().getName();
                certIssuer = new X500Name(iSubject);
            }

            BcX509ExtensionUtils extUtils = new BcX509ExtensionUtils();
            // The subject and public key are taken from the request rather than from keyPair. They
            // hold the same key, because the request was built from keyPair.
            SubjectPublicKeyInfo publicKeyInfo = csrRequest.getSubjectPublicKeyInfo();
            /**
             * 最核心的地方到了，看这个证书构造器 new X509v3CertificateBuilder(issuer, serial, notBefore, notAfter, subject, publicKeyInfo);
             * 需要 证书的发布者、序列号、有效期的起止时间、使用者、公钥（我们生成的证书请求文件里有这玩意啊~）
             * 其中，subject就是 X500Name subjectName = new X500Name("CN=客户端,OU=单位部门名称,O=单位名称,L=所在地市,ST=所在省,C=国家缩写"); 嗯，是证书使用者的信息
             * 这是6个参数的构造，其他还有几种构造，可以自行查看
             */
            X509v3CertificateBuilder certificateBuilder = new X509v3CertificateBuilder(certIssuer, serialNumber, notBefore, notAfter, certSubject, publicKeyInfo);
            // OCSP
            AccessDescription ocsp_AD = new AccessDescription(AccessDescription.id_ad_ocsp,
                    new GeneralName(GeneralName.uniformResourceIdentifier, "http://ocsptest.cfca.com.cn:80/ocsp"));
            // A non-critical authority information access extension naming a fixed OCSP responder
            // address.
            certificateBuilder.addExtension(Extension.authorityInfoAccess, false, new AuthorityInformationAccess(ocsp_AD));
            // AKI
            if (iCertificate != null) {
                // An authority key identifier is added only for issued certificates, derived from
                // the issuer's public key. Self-signed output carries none.
                certificateBuilder.addExtension(Extension.authorityKeyIdentifier, false,extUtils.createAuthorityKeyIdentifier(SubjectPublicKeyInfo.getInstance(iCertificate.getPublicKey().getEncoded())));
            }
            // SKI
            certificateBuilder.addExtension(Extension.subjectKeyIdentifier, false, extUtils.createSubjectKeyIdentifier(SubjectPublicKeyInfo.getInstance(keyPair.getPublic().getEncoded())));
            // Extended key usage allows client authentication and email protection only. The
            // subject key identifier added just above is hashed from the new public key.
            KeyPurposeId[] keyPurposes = new KeyPurposeId[] { KeyPurposeId.id_kp_clientAuth,KeyPurposeId.id_kp_emailProtection};
            certificateBuilder.addExtension(Extension.extendedKeyUsage, false, new ExtendedKeyUsage(keyPurposes));
            // Basic constraints are marked critical with cA false, which marks the certificate as
            // an end-entity certificate.
            certificateBuilder.addExtension(Extension.basicConstraints, true, new BasicConstraints(false));
            // Key usage, also critical, allows only digitalSignature and nonRepudiation.
            certificateBuilder.addExtension(Extension.keyUsage, true, new KeyUsage(KeyUsage.digitalSignature | KeyUsage.nonRepudiation));
            // CRL distribution points
            /**CRLDistPoint
             CRLDistrPoint ::= SEQUENCE SIZE (1..MAX) OF DistributionPoint
             DistributionPoint ::= SEQUENCE {
             distributionPoint [0] DistributionPointName OPTIONAL,
             reasons [1] ReasonFlags OPTIONAL,
             cRLIssuer [2] GeneralNames OPTIONAL}
             DistributionPointName ::= CHOICE {
             fullName [0] GeneralNames,
             nameRelativeToCRLIssuer [1] RelativeDistinguishedName}
             ReasonFlags ::= BIT STRING {
             unused (0),
             keyCompromise (1),
             cACompromise (2),
             affiliationChanged (3),
             superseded (4),
             cessationOfOperation (5),
             certificateHold (6),
             privilegeWithdrawn (7),
             aACompomise (8)}
             */
            GeneralName generalName = new GeneralName(GeneralName.uniformResourceIdentifier, "http://210.74.42.3/OCA31/SM2/crl184.crl");
            // One distribution point whose full name is a single fixed URI, with no reasons and no
            // CRL issuer fields.
            GeneralNames generalNames = new GeneralNames(generalName);
            DistributionPointName distributionPointName = new DistributionPointName(generalNames);
            DistributionPoint[] distributionPoints = new DistributionPoint[] {new DistributionPoint(distributionPointName, null, null)};
            certificateBuilder.addExtension(Extension.cRLDistributionPoints, false, new CRLDistPoint(distributionPoints));

            // 申请证书
            X509CertificateHolder x509CertificateHolder = certificateBuilder.build(iCertificate == null ? csrContentSigner : new JcaContentSignerBuilder(algorithmName).setProvider(BC_PROVIDER).build(iPrivateKey));
            // 证书转换, 并验证
            JcaX509CertificateConverter converter = new JcaX509CertificateConverter();
            // The builder just above signs with csrContentSigner when self-signed. Otherwise it
            // signs with a new signer over iPrivateKey, which must belong to iCertificate's public
            // key for verify below to pass.
            X509Certificate x509Certificate = converter.setProvider(BC_PROVIDER).getCertificate(x509CertificateHolder);

            String pemCertName = fileNameFix+".pem.cer";
            map.put("Certificate_pem", pemCertName);
            // The certificate is written twice, as PEM text and as raw DER bytes.
            savePem(x509Certificate, basePath + pemCertName);
            String x509CerName = fileNameFix+".cer";
            map.put("Certificate_x509", x509CerName);
            FileUtil.writeBytes(x509Certificate.getEncoded(), new File(basePath + x509CerName));
            // Verification runs only after both certificate files are written. A signature that
            // does not match the expected public key throws here, and the written files remain on
            // disk.
            x509Certificate.verify(iCertificate == null ? keyPair.getPublic() : iCertificate.getPublicKey(), BC_PROVIDER);
            // notBefore is set a day back, which covers the UTC+8 reading for every JVM zone: even
            // at UTC+14 the instant is only 6 hours ahead, still 18 hours in the past after the
            // shift.
            x509Certificate.checkValidity();
        } catch (Exception e) {
            log.error("x509Certificate fail", e);
            throw e;
        }

        return map;
    }

    /**
     * Creates any missing parent directories, then overwrites the file (append is false) with the
     * PEM form of the object JcaPEMWriter receives; here that is a key, a request or a
     * certificate. The path must contain a directory part, otherwise getParentFile returns null.
     */
    public static void savePem(Object object, String path) throws IOException {
        File file = new File(path);
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        BufferedWriter bufferedWriter = FileUtil.getWriter(new File(path), StandardCharsets.UTF_8, false);
        JcaPEMWriter jcaPEMWriter = new JcaPEMWriter(bufferedWriter);
        jcaPEMWriter.writeObject(object);
        // Closing the PEM writer flushes the buffered text and closes the underlying file writer.
        // Without this step the file may stay empty.
        jcaPEMWriter.close();
    }

    /**
     * Handles directories the same way as savePem, but the caller supplies the PEM type and the
     * raw bytes, which hutool's PemUtil wraps as base64 under that type header.
     */
    public static void writePemObject(String type, byte[] content, String path) throws IOException {
        File file = new File(path);
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        PemUtil.writePemObject(type, content, FileUtil.getWriter(new File(path), StandardCharsets.UTF_8, false));
    }
}
