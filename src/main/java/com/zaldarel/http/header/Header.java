package com.zaldarel.http.header;

/**
 * One HTTP header: a name and its value. Headers of the same name are gathered in a HeaderGroup.
 */
public class Header {

    /**
     * Content type used by bodies that name none of their own.
     */
    public static final Header CT_PLAIN_TEXT = newContentType("text/plain; charset=UTF-8");

    private final String name;
    private final String value;

    public Header(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public static Header newHeader(String name, String value) {
        return new Header(name, value);
    }

    /**
     * A Content-Type header with the given value, e.g. "application/json".
     */
    public static Header newContentType(String contentType) {
        return new Header("Content-Type", contentType);
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    @Override
    public String toString() {
        return name + ": " + value;
    }
}
