/*
 * Builds a self-signed SM2 root certificate with Bouncy Castle, signed with SM3withSM2 and valid
 * from a minute ago to a day ahead. It then asks CertGenUtils.genCert to issue a child certificate
 * under that root into a temporary folder. Finally it reads the child back and checks the child's
 * issuer and signature against the root. genCert returns a map whose "Certificate_x509" entry
 * gives the written file's name relative to the base path.
 */
package com.zaldarel.szpos.services.paysvc.allpay.trdpay.sdk.jsnx.ext.cert;

import static org.junit.Assert.assertEquals;

import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.cert.jcajce.JcaX509CertificateConverter;
import org.bouncycastle.cert.jcajce.JcaX509v3CertificateBuilder;
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.math.BigInteger;
import java.security.KeyPair;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.Date;
import java.util.Map;

public class CertGenUtilsTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void certificateUnderAParentIsSignedByTheParent() throws Exception {
        // The root's keys come from CertGenUtils itself, so this test also depends on its SM2 key
        // generation.
        KeyPair parentKeys = CertGenUtils.generateKeyPair("SM2");
        X500Name root = new X500Name("CN=Root,C=CN");
        long now = System.currentTimeMillis();
        // Issuer and subject are both the root name, with serial 1. The window runs from now minus
        // 60000 ms to now plus 86400000 ms (one day), so the root is valid while the test runs.
        X509Certificate parent = new JcaX509CertificateConverter().setProvider("BC").getCertificate(new JcaX509v3CertificateBuilder(root,
                BigInteger.ONE, new Date(now - 60000), new Date(now + 86400000L), root, parentKeys.getPublic())
                .build(new JcaContentSignerBuilder("SM3withSM2").setProvider("BC").build(parentKeys.getPrivate())));
        // The trailing separator matters because the file name taken from the map is appended
        // straight onto base.
        String base = folder.getRoot().getPath() + File.separator;

        // Serial 10 and the child's subject are passed in. Passing the parent certificate and its
        // private key makes the root the signer.
        Map files = CertGenUtils.genCert("SM2", base, BigInteger.TEN, "CN=Child,C=CN", parent, parentKeys.getPrivate());

        X509Certificate child;
        try (InputStream in = new FileInputStream(base + files.get("Certificate_x509"))) {
            child = (X509Certificate) CertificateFactory.getInstance("X.509", "BC").generateCertificate(in);
        }
        // The child's issuer must equal the root's subject. verify then throws, failing the test,
        // unless the root's public key checks the child's signature.
        assertEquals(parent.getSubjectX500Principal(), child.getIssuerX500Principal());
        child.verify(parent.getPublicKey(), "BC");
    }
}
