/*
 * Builds one trust manager lazily and shares it between the exposed X509 trust manager and every
 * TLS socket factory handed out, so both always agree on which certificates are trusted.
 */
package com.vallaria.yoyonet.http.base

import java.security.KeyStore
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

/**
 * TLS for the SDK's own connections, with the platform's trusted certificates.
 */
object SSLSocketClient {
    private val trustManager: X509TrustManager by lazy {
        val factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
        // A null KeyStore makes the factory load the platform's default trusted certificates.
        factory.init(null as KeyStore?)
        // first() throws NoSuchElementException if the factory offers no X509 manager.
        factory.trustManagers.filterIsInstance<X509TrustManager>().first()
    }

    @JvmStatic
    fun getX509TrustManager(): X509TrustManager = trustManager

    /**
     * Each call builds a fresh SSLContext; only the trust manager is shared between them.
     */
    @JvmStatic
    fun getSSLSocketFactory(): SSLSocketFactory =
        SSLContext.getInstance("TLS").apply { init(null, arrayOf(trustManager), null) }.socketFactory
}
