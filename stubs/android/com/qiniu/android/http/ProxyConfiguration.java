// Stand-in for com.qiniu.android.http.ProxyConfiguration (Qiniu Android SDK 8.x, replaced whole): the
// proxy uploads go through, with optional basic-auth credentials.
package com.qiniu.android.http;

import java.net.InetSocketAddress;
import java.net.Proxy;

public final class ProxyConfiguration {

    public final String hostAddress;
    public final int port;
    public final String user;
    public final String password;
    public final Proxy.Type type;

    public ProxyConfiguration(String hostAddress, int port, String user, String password, Proxy.Type type) {
        this.hostAddress = hostAddress;
        this.port = port;
        this.user = user;
        this.password = password;
        this.type = type;
    }

    public Proxy proxy() {
        return new Proxy(type, new InetSocketAddress(hostAddress, port));
    }
}
