/*
 * Reads, writes and deletes a JSON proxy setting kept in a file, and applies it to OkHttp clients.
 * Every method uses isSelf to pick between two config files. getProxyConfig parses the chosen file
 * with GsonUtil, and the setHttpProxy overloads call it and set an HTTP proxy only when a host is
 * present. saveProxyConfig can mirror the setting into a third file, and clearProxyConfig deletes
 * that third file as well.
 */
package com.zaldarel.szpos.utils;

import android.text.TextUtils;

import com.zaldarel.szpos.tool.APPConstance;
import com.zaldarel.szpos.tool.FileUtil;
import com.zaldarel.szpos.tool.GsonUtil;
import com.zaldarel.szpos.vo.ProxySetVO;

import java.io.File;
import java.net.InetSocketAddress;
import java.net.Proxy;

import okhttp3.OkHttpClient;

public class NetConfigure {
    public static OkHttpClient.Builder setHttpProxy(boolean isSelf,
                                                    OkHttpClient.Builder client) {
        if (client == null) {
            return null;
        }
        ProxySetVO proxy = getProxyConfig(isSelf);
        // With no file or an empty host, the builder is returned untouched, leaving any proxy
        // already set on it in place.
        if (proxy != null && !TextUtils.isEmpty(proxy.getHost())) {
            client.proxy(new Proxy(Proxy.Type.HTTP, new InetSocketAddress(
                    proxy.getHost(), Integer.valueOf(proxy.getPort()))));
        }
        return client;
    }

    public static OkHttpClient setHttpProxy(boolean isSelf, OkHttpClient client) {
        if (client == null) {
            return null;
        }
        // newBuilder copies the client's settings, so the proxy lands on a newly built client and
        // the passed one is left as it was.
        return setHttpProxy(isSelf, client.newBuilder()).build();
    }

    public static ProxySetVO getProxyConfig(boolean isSelf) {
        ProxySetVO proxy = null;
        try {
            String p = APPConstance.PATH.PROXY_FILE_SZ_POS;
            if (isSelf) {
                p = APPConstance.PATH.PROXY_FILE_SZ_SELF;
            }
            // A missing file, unreadable text or any parse error yields null, which setHttpProxy
            // treats as no proxy.
            boolean b = new File(p).exists();
            if (b) {
                String str = FileUtil.readFileFromSDPath(p);
                proxy = GsonUtil.fromStr(str, ProxySetVO.class);
            }
        } catch (Exception e) {
        }
        return proxy;
    }

    public static boolean saveProxyConfig(String host, int port, boolean isSelf,
                                          boolean isSync) throws Exception {
        String p = APPConstance.PATH.PROXY_FILE_SZ_POS;
        if (isSelf) {
            p = APPConstance.PATH.PROXY_FILE_SZ_SELF;
        }
        ProxySetVO ps = new ProxySetVO(host, port);
        // Unlike the other methods, write failures here propagate to the caller; the true result
        // is reached only after the writes succeed.
        FileUtil.saveString2SDPath(GsonUtil.toStr(ps), p, false);
        if (isSync) {
            p = APPConstance.PATH.PROXY_FILE_ZFB;
            FileUtil.saveString2SDPath(GsonUtil.toStr(ps), p, false);
        }
        return true;
    }

    public static boolean clearProxyConfig(boolean isSelf) {
        try {
            String p = APPConstance.PATH.PROXY_FILE_SZ_POS;
            if (isSelf) {
                p = APPConstance.PATH.PROXY_FILE_SZ_SELF;
            }
            File f = new File(p);
            if (f.exists()) {
                f.delete();
            }
            // The mirrored file is removed whatever isSelf is, and the method reports false only
            // if something throws.
            File f1 = new File(APPConstance.PATH.PROXY_FILE_ZFB);
            if (f1.exists()) {
                f1.delete();
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
