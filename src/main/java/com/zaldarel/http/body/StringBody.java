/*
 * Sends a string as a byte array that is encoded once at construction, and reports its exact byte
 * count as Content-Length. A null charset encodes as UTF-8 while the field stays null, and
 * getCharset reports UTF-8 in that case. When no header is given, the content type falls back to
 * plain text.
 */
package com.zaldarel.http.body;

import com.zaldarel.http.header.Header;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Objects;

/**
 * direct send data to server
 */
public class StringBody implements RequestBody {

    private Header contentType;

    private final byte[] data;

    private final Charset charset;

    public StringBody(String data) {
        this(data, StandardCharsets.UTF_8);
    }

    public StringBody(String data, Charset charset) {
        Objects.requireNonNull(data, "data can't be null or blank.");
        this.charset = charset;
        // Because the bytes are fixed here, Content-Length matches what sendData writes. For
        // example, "héllo" in UTF-8 is 6 bytes, not 5.
        this.data = data.getBytes(charset == null ? StandardCharsets.UTF_8 : charset);
    }

    public StringBody(Header contentType, String data, Charset charset) {
        this(data, charset);
        this.contentType = contentType;
    }

    public StringBody(Header contentType, String data) {
        this(data);
        this.contentType = contentType;
    }

    @Override
    public void sendData(OutputStream out) throws IOException {
        out.write(data);
        out.flush();
        // The output is closed after one write, so the body cannot be followed by more data on the
        // same stream.
        out.close();
    }

    public byte[] getData() {
        return data;
    }

    public Charset getCharset() {
        return charset == null ? StandardCharsets.UTF_8 : charset;
    }

    @Override
    public Header getContentType() {
        return contentType == null ? Header.CT_PLAIN_TEXT : contentType;
    }

    @Override
    public Header getContentLength() {
        if (data == null) {
            return null;
        }
        // The length counts encoded bytes, not characters.
        return Header.newHeader("Content-Length", String.valueOf(data.length));
    }
}
