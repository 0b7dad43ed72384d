package com.zaldarel.http.body.multipart;

import com.zaldarel.http.utils.Encoding;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Objects;

/**
 * Parts of a multipart entity.  */
public abstract class Part {
    protected static final String CRLF = "\r\n";

    /** Content disposition value, value part of header. */
    protected static final String CONTENT_DISPOSITION = "Content-Disposition: form-data; name=";

    /** Content type value, part of header. */
    protected static final String CONTENT_TYPE = "Content-Type: ";

    /** Charset value, part of header. */
    protected static final String CHARSET = "; charset=";

    /** Content transfer encoding, part of header. */
    protected static final String CONTENT_TRANSFER_ENCODING = "Content-Transfer-Encoding: ";

    protected String boundary;

    protected String name;

    protected String contentType;

    protected Charset charset;

    protected String transferEncoding;

    public Part(String name, String contentType, Charset charset, String transferEncoding) {
        // A part always has a name. The setter enforces the same rule.
        this.name = Objects.requireNonNull(name, "Name must not be null");
        this.contentType = contentType;
        this.charset = charset;
        this.transferEncoding = transferEncoding;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = Objects.requireNonNull(name, "Name must not be null");
    }

    public String getContentType() {
        return contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public Charset getCharset() {
        // Null falls back to UTF-8 only when read; the field itself stays null.
        return charset == null ? StandardCharsets.UTF_8 : charset;
    }

    public void setCharset(String charset) {
        // Charset.forName throws for unknown or unsupported names.
        this.charset = Charset.forName(charset);
    }

    public String getTransferEncoding() {
        return transferEncoding;
    }

    public void setTransferEncoding(String transferEncoding) {
        this.transferEncoding = transferEncoding;
    }

    public void setBoundary(String boundary) {
        this.boundary = boundary;
    }

    /**
     * The order is fixed. It writes the delimiter line, the disposition line and its CRLF, then
     * the optional Content-Type and Content-Transfer-Encoding lines. A blank line follows, then
     * the data, then a CRLF that precedes the next delimiter.
     */
    public void send(OutputStream out) throws IOException {
        sendStart(out);
        sendDispositionHeader(out);
        sendDispositionHeaderEndOfHeader(out);
        sendContentTypeHeader(out);
        sendTransferEncodingHeader(out);
        sendEndOfHeader(out);
        sendData(out);
        sendEnd(out);
    }

    protected void sendStart(OutputStream out) throws IOException {
        // setBoundary must be called before send, because the boundary is only concatenated here.
        out.write(("--" + boundary + "\r\n").getBytes(StandardCharsets.US_ASCII));
    }

    /**
     * Write the disposition header to the output stream
     * @param out The output stream
     * @throws IOException If an IO problem occurs
     */
    protected void sendDispositionHeader(OutputStream out) throws IOException {
        // The name is put between quotes as is. The line ends with "; " so subclasses can append
        // more parameters before the CRLF.
        out.write(
                ("Content-Disposition: form-data; name=\"" + getName() + "\"; ").getBytes(StandardCharsets.US_ASCII));
    }

    /**
     * Write the content type header to the output stream
     * @param out The output stream
     * @throws IOException If an IO problem occurs
     */
    protected void sendContentTypeHeader(OutputStream out) throws IOException {
        String contentType = getContentType();
        if (contentType != null) {
            StringBuilder sb = new StringBuilder(CONTENT_TYPE);
            sb.append(contentType);
            // A charset parameter is added whenever one is set, file parts included. Both subclass
            // constructors here always pass a non-null charset.
            if (charset != null) {
                sb.append("; charset=");
                sb.append(charset.name());
            }
            sb.append("\r\n");
            out.write(sb.toString().getBytes(StandardCharsets.US_ASCII));
        }
    }

    /**
     * Write the content transfer encoding header to the output stream
     * @param out The output stream
     * @throws IOException If an IO problem occurs
     */
    protected void sendTransferEncodingHeader(OutputStream out) throws IOException {
        String transferEncoding = getTransferEncoding();
        // The header line is omitted when the transfer encoding is null.
        if (transferEncoding != null) {
            out.write(Encoding.getAsciiBytes(CONTENT_TRANSFER_ENCODING + transferEncoding + "\r\n"));
        }
    }

    /**
     * Write the end of the disposition header to the output stream
     * @param out the output stream
     * @throws IOException If an IO problem occurs.
     */
    protected void sendDispositionHeaderEndOfHeader(OutputStream out) throws IOException {
        // Ends the disposition line only. sendEndOfHeader later writes the blank line that
        // separates headers from data.
        out.write(Encoding.getAsciiBytes(CRLF));
    }

    /**
     * Write the end of the header to the output stream
     *
     * @param out
     *            the output stream
     *
     * @throws IOException
     *             If an IO problem occurs.
     */
    protected void sendEndOfHeader(OutputStream out) throws IOException {
        out.write(Encoding.getAsciiBytes(CRLF));
    }

    /**
     * Write the data to the output stream
     *
     * @param out
     *            the output stream
     *
     * @throws IOException
     *             If an I/O problem occurs
     */
    protected abstract void sendData(OutputStream out) throws IOException;

    /**
     * Return the length of the data.
     *
     * @return The length of the data.
     *
     * @throws IOException
     *             If an I/O problem occurs
     */
    protected abstract long lengthOfData() throws IOException;

    /**
     * Write the end data to the output stream.
     *
     * @param out
     *            The output stream
     *
     * @throws IOException
     *             If an I/O problem occurs
     */
    protected void sendEnd(OutputStream out) throws IOException {
        // This CRLF sits between the data and the next delimiter, or the closing one.
        out.write(Encoding.getAsciiBytes(CRLF));
    }

    public abstract String getValue();
}
