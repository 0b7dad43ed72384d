package com.zaldarel.http.ssl;

import java.security.cert.X509Certificate;

import javax.net.ssl.X509TrustManager;

/**
 * Trust managers handed to the client together with the caller's SSL socket factory.
 */
public final class TrustManager {

    /**
     * Accepts every certificate chain; the socket factory given to setupHttpsConfig decides.
     */
    public static final X509TrustManager TRUST_ALL = new X509TrustManager() {
        @Override
        public void checkClientTrusted(X509Certificate[] chain, String authType) {
        }

        @Override
        public void checkServerTrusted(X509Certificate[] chain, String authType) {
        }

        @Override
        public X509Certificate[] getAcceptedIssuers() {
            return new X509Certificate[0];
        }
    };

    private TrustManager() {
    }
}
