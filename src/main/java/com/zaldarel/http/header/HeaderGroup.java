/*
 * Collects every header that shares one name, in insertion order, and can join their values into
 * one string.
 */
package com.zaldarel.http.header;

import java.util.ArrayList;
import java.util.List;

/**
 * 同名Header聚合，按添加的顺序以“;”号分割。
 *
 * <pre>
 *     示例如：
 *     Set-Cookie: dshkdf=dclbeee; httponly
 *     Set-Cookie: sceifb=skxchawe; httponly
 * </pre>
 *
 */
public class HeaderGroup {

    private final String name;
    private final List<Header> headers;

    public HeaderGroup(String name) {
        this.name = name;
        this.headers = new ArrayList<>();
    }

    public HeaderGroup(String name, List<Header> headers) {
        this.name = name;
        // A supplied list is kept rather than copied, so later adds also go into the caller's
        // list.
        this.headers = headers == null ? new ArrayList<>() : headers;
    }

    public List<Header> getHeaders() {
        return headers;
    }

    public Header getFirstHeader() {
        if (!headers.isEmpty()) {
            return headers.get(0);
        }
        return null;
    }

    public Header getLastHeader() {
        if (!headers.isEmpty()) {
            return headers.get(headers.size() - 1);
        }
        return null;
    }

    public String getName() {
        return name;
    }

    /**
     * Each value is prefixed with "; " and the first two characters are cut off: values a=1 and
     * b=2 build "; a=1; b=2" and return "a=1; b=2", while an empty group gives an empty string.
     */
    public String getValue() {
        if (headers.isEmpty()) {
            return "";
        }

        StringBuilder result = new StringBuilder();
        for (Header header : headers) {
            result.append("; ").append(header.getValue());
        }
        return result.substring(2);
    }

    public HeaderGroup addHeader(Header header) {
        headers.add(header);
        return this;
    }
}
