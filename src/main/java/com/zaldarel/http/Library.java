/*
 * Reports whether the okhttp DefaultHttpClient class can be loaded, by trying to load it by name.
 */
package com.zaldarel.http;

class Library {

    /**
     * 是否存在okhttp实现类
     */
    static boolean useOkHttp() {
        try {
            Class.forName("com.zaldarel.http.okhttp.DefaultHttpClient");
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }
}
