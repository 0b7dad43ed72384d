package com.zaldarel.szpos.services.paysvc.allpay.trdpay.sdk.jsnx.sdk.http;

import java.io.InputStream;
import java.security.KeyStore;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;

/**
 * 由 PKCS#12 证书文件建立双向 TLS：文件中的私钥与证书链用于客户端认证，其证书同时作为信任锚
 */
public class MySSLSocketFactory {

    public static SSLSocketFactory getSSLSocketFactoryP12(String password, InputStream p12) {
        try (InputStream in = p12) {
            KeyStore keyStore = KeyStore.getInstance("PKCS12");
            keyStore.load(in, password.toCharArray());
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(keyStore, password.toCharArray());
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            tmf.init(keyStore);
            SSLContext context = SSLContext.getInstance("TLS");
            context.init(kmf.getKeyManagers(), tmf.getTrustManagers(), null);
            return context.getSocketFactory();
        } catch (Exception e) {
            throw new RuntimeException("加载SSL证书失败：" + e.getMessage(), e);
        }
    }
}
