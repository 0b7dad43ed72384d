/*
 * Sends an input stream to the server unchanged by copying it with StreamUtils, then closes both
 * the input and the output. When no content type is given, it reports plain text.
 */
package com.zaldarel.http.body;

import com.zaldarel.http.header.Header;
import com.zaldarel.http.utils.StreamUtils;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * direct send input stream
 */
public class InputStreamBody implements RequestBody {

    private final InputStream in;

    private Header contentType;

    public InputStreamBody(InputStream in) {
        this.in = in;
    }

    public InputStreamBody(InputStream in, Header contentType) {
        this.in = in;
        this.contentType = contentType;
    }

    @Override
    public void sendData(OutputStream out) throws IOException {
        try {
            StreamUtils.copy(in, out);
        } finally {
            // This cleanup runs even if the copy fails. An IOException from closing is swallowed,
            // so it never replaces an exception thrown by the copy.
            try {
                if (in != null) {
                    in.close();
                }

                if (out != null) {
                    out.flush();
                    out.close();
                }
            } catch (IOException e) {
                // ignore
            }
        }
    }

    @Override
    public Header getContentType() {
        return contentType == null ? Header.CT_PLAIN_TEXT : contentType;
    }

    public InputStream getInputStream() {
        return in;
    }
}
