/*
 * Lazily loads four pieces of bank-connection material from fixed file names: a TLS socket factory
 * from bank-cert.pfx, the bank and client X.509 certificates from .cer files, and an SM2 private
 * key from hex text in sm2private.txt. Each getter checks its field, then rechecks it under the
 * shared JsnxCert.class lock, so only one thread performs the load. The getters are independent of
 * each other and may be called in any order.
 */
package com.zaldarel.szpos.services.paysvc.allpay.trdpay.sdk.jsnx;

import com.zaldarel.szpos.services.Services;
import com.zaldarel.szpos.services.paysvc.allpay.trdpay.sdk.jsnx.sdk.http.MySSLSocketFactory;
import com.zaldarel.szpos.services.paysvc.allpay.trdpay.sdk.jsnx.sdk.smv2.SM2KeyUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.security.PrivateKey;
import java.security.cert.X509Certificate;

import javax.net.ssl.SSLSocketFactory;

/**
 * Loads TLS and SM2 material from files in the given folder (the PFX password is the device
 * setting jsnx_pfxPassword) and caches each item per JVM.
 * certsDir only matters on the first successful load; later calls ignore it.
 */
public class JsnxCert {
    private static SSLSocketFactory sslSocketFactory;
    private static X509Certificate bankCert;
    private static X509Certificate clientCert;
    private static PrivateKey clientPrivateKey;

    public static SSLSocketFactory getSslSocketFactory(String certsDir){
        // The lock is taken only while the field is still null; once it is set, callers read it
        // without locking.
        if(sslSocketFactory==null){
            synchronized (JsnxCert.class){
                if(sslSocketFactory==null){
                    // certsDir is the pay-mode setting trdPayFilePath; a relative one lies under user.dir.
                    File certPath = new File(certsDir, "bank-cert.pfx");
                    try {
                        // Only a missing file is caught here. The password is read from the device
                        // configuration on each load attempt.
                        sslSocketFactory = MySSLSocketFactory.getSSLSocketFactoryP12(Services.getInstance().getDeviceService().getDevConf().getConf("jsnx_pfxPassword"), new FileInputStream(certPath));
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                        // A missing file returns null and leaves the field unset, so the next call
                        // tries to load again, possibly from another certsDir.
                        return null;
                    }
                }
            }
        }
        return sslSocketFactory;
    }
    
    public static X509Certificate getBankCert(String certsDir) {
        if(bankCert == null) {
        	synchronized (JsnxCert.class){
            	if(bankCert == null) {
                    // Follows the same pattern as getSslSocketFactory; getClientCert below differs
                    // only in reading client-cert.cer.
                    File certPath = new File(certsDir, "bank-cert.cer");
                    try {
                    	bankCert = SM2KeyUtil.getX509Certificate(new FileInputStream(certPath));
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                        return null;
                    }
            	}
        	}
        }
        return bankCert;
    }
    
    public static X509Certificate getClientCert(String certsDir) {
        if(clientCert == null) {
        	synchronized (JsnxCert.class){
            	if(clientCert == null) {
                    File certPath = new File(certsDir, "client-cert.cer");
                    try {
                    	clientCert = SM2KeyUtil.getX509Certificate(new FileInputStream(certPath));
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                        return null;
                    }
            	}
        	}
        }
        return clientCert;
    }
    
    public static PrivateKey getClientPrivateKey(String certsDir) {
        if(clientPrivateKey == null){
            synchronized (JsnxCert.class){
                if(clientPrivateKey == null){
                    String keyPath = new File(certsDir, "sm2private.txt").getPath();
                    try {
                        // Any exception from reading or parsing the key is caught and returns
                        // null. The bytes are decoded with the platform default charset before the
                        // hex is parsed.
                        clientPrivateKey= SM2KeyUtil.getPrivateKeyForHex(new String(readFile(keyPath)));
                    } catch (Exception e) {
                        e.printStackTrace();
                        return null;
                    }
                }
            }
        }
        return clientPrivateKey;
    }
    
    private static byte[] readFile(String path) throws Exception {
        try (FileInputStream fi = new FileInputStream(new File(path))) {
            // The buffer is sized from available() and filled by a single read call; the stream
            // closes when the try block ends.
            byte[] buff = new byte[fi.available()];
            fi.read(buff);
            return buff;
        }
    }
}
