/*
 * Runs a manual sign-then-verify round trip with PKCS7BCUtils. It loads two certificates and a
 * PKCS#8 private key from files under doc/, signs a UTF-8 sample with the client key and
 * certificate, logs the DER result in hex, and verifies it. Only the client certificate and key
 * take part in the round trip; the bank certificate is only loaded and logged. The relative paths
 * resolve against the working directory, so it must contain doc/.
 */
package com.zaldarel.szpos.services.paysvc.allpay.trdpay.sdk.jsnx.ext.bcpkcs;

import com.zaldarel.szpos.services.paysvc.allpay.trdpay.sdk.jsnx.sdk.smv2.SM2KeyUtil;
import com.zaldarel.szpos.services.paysvc.allpay.trdpay.sdk.jsnx.sdk.util.BaseUtils;

import java.io.FileInputStream;
import java.nio.charset.StandardCharsets;
import java.security.PrivateKey;
import java.security.cert.X509Certificate;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PKCS7BCUtilsV2Test {

    private static final Logger log = LoggerFactory.getLogger(PKCS7BCUtilsV2Test.class);

    /**
     * 测试方法：签名并验签
     */
    public static void main(String[] args) throws Exception {
        // The sample mixes ASCII, Chinese characters and JSON text with trailing spaces, so the
        // encapsulated content includes multi-byte UTF-8.
        byte[] data = "test中文测试测试 :{\"Head\": { \"zoneno\":\"02301\", \"brno\":\"320223900\", \"tellerno\":\"320223900B01\", \"itemno\":\"120346\", \"subitemno\":\"00\", \"channelcode\":\"007\", \"channeldate\":\"20210412\", \"channelseq\":\"12345678900987654321\", \"transcode\":\"900040\", \"chkdate\":\"\" }, \"Body\": {\"sysno\":\"800761\", \"reqdate\":\"20210412\", \"reqno\":\"12345678900987654321\", \"licensetag\":\"苏A12345\", \"licensecolor\":\"1\", \"idtype\":\"01\", \"idno\":\"110101199001010000\", \"custname\":\"张三\", \"phonenum\":\"13800000000\", \"account\":\"6200000000000000000\", \"subsysno\":\"01\", \"note1\":\"100\", \"note2\":\"100\", \"note3\":\"100\", \"note4\":\"100\", \"note5\":\"100\"}}  ".getBytes(StandardCharsets.UTF_8);
        X509Certificate bankCert = SM2KeyUtil.getX509Certificate(new FileInputStream("doc/bank-cert/000.cer"));
        X509Certificate clientCert = SM2KeyUtil.getX509Certificate(new FileInputStream("doc/client-cert/n9-cert.cer"));
        // The PEM key file is first converted to encoded bytes, then parsed as PKCS#8.
        PrivateKey clientPrivateKey = SM2KeyUtil.getPrivateKeyForPKCS8(SM2KeyUtil.convertPEMToEncodedData(new FileInputStream("doc/client-cert/n9-private.key")));
        log.info("clientPrivateKey.Algorithm---------->: " + clientPrivateKey.getAlgorithm());
        log.debug("clientCert info -> SerialNumber: " + clientCert.getSerialNumber() + " , SubjectDN: " + clientCert.getSubjectDN());
        log.debug("bankCert info -> SerialNumber: " + bankCert.getSerialNumber() + " , SubjectDN: " + bankCert.getSubjectDN());

        PKCS7BCUtils pkcs7BCUtils = new PKCS7BCUtils();
        byte[] signtureed = pkcs7BCUtils.signed(clientPrivateKey, clientCert, data);
        log.info("signedData: " + BaseUtils.byteToHex(signtureed));
        // The returned content is ignored; success shows only as the absence of a PKCS7Exception.
        pkcs7BCUtils.signedDataVerify(signtureed);

    }

}
