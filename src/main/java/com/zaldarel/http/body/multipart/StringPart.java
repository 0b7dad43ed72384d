package com.zaldarel.http.body.multipart;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Objects;

/**
 * StringPart */
public class StringPart extends Part {

    /** Default content encoding of string parameters. * */
    public static final String DEFAULT_CONTENT_TYPE = "text/plain";

    /** Default transfer encoding of string parameters* */
    public static final String DEFAULT_TRANSFER_ENCODING = "8bit";

    /** Contents of this StringPart. */
    private byte[] content;

    /** The String value of this part. */
    private final String value;

    public StringPart(String name, String value, Charset charset, String contentType) {
        // Defaults are text/plain, UTF-8 and 8bit.
        super(name, contentType == null ? DEFAULT_CONTENT_TYPE : contentType, charset == null ? StandardCharsets.UTF_8 : charset, DEFAULT_TRANSFER_ENCODING);
        this.value = Objects.requireNonNull(value, "Value must not be null");
        // Values containing the NUL character are rejected.
        if (value.indexOf(0) != -1) {
            throw new IllegalArgumentException("NULs may not be present in string parts");
        }
    }

    /**
     * Gets the content in bytes. Bytes are lazily created to allow the charset to be changed before calling.
     *
     * @return the content in bytes.
     */
    private byte[] getContent() {
        // The bytes are encoded on first use and cached. setCharset clears the cache, so the next
        // send or length call re-encodes with the new charset.
        if (content == null) {
            if (charset == null) {
                charset = StandardCharsets.UTF_8;
            }
            content = value.getBytes(charset);
        }
        return content;
    }

    /**
     * Writes the data to the given OutputStream.
     *
     * @param out the output stream to write to
     * @throws IOException if there is a write error
     */
    @Override
    protected void sendData(final OutputStream out) throws IOException {
        out.write(getContent());
    }

    @Override
    public void setCharset(String charset) {
        super.setCharset(charset);
        // The cached bytes were encoded with the old charset, so they are dropped here.
        content = null;
    }

    @Override
    protected long lengthOfData() {
        // The length counts encoded bytes in the current charset, not characters.
        return getContent().length;
    }

    /**
     * Return the String value of this part.
     * @return The String value
     */
    @Override
    public String getValue() {
        return value;
    }
}
