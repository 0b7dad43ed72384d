/*
 * Builds an HTTP form body and sends it either as URL-encoded key=value pairs or as
 * multipart/form-data. Each added parameter or file becomes a Part that carries the same fixed
 * boundary. Adding any file switches the whole body to multipart mode, and nothing switches it
 * back. sendData and getContentType both read that flag, so the advertised header matches the
 * bytes written. sendData closes the stream it is given, so it can run only once per stream.
 */
package com.zaldarel.http.body;

import com.zaldarel.http.body.multipart.FilePart;
import com.zaldarel.http.body.multipart.Part;
import com.zaldarel.http.body.multipart.StringPart;
import com.zaldarel.http.header.Header;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.OutputStream;
import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * data format:
 * key=value
 * <p>
 * multipart/form-data */
public class FormBody implements RequestBody {

    /**
     * Every part gets this boundary, and the multipart Content-Type header advertises it, so the
     * two always agree.
     */
    private final static String boundary = "------Simple-HttpClient-boundary";

    private final List<Part> parts = new ArrayList<>();

    /**
     * Only addBinary sets this flag. Once it is true, later string parameters are also sent as
     * multipart parts.
     */
    private boolean useMultiPartMode = false;

    private final Charset charset;

    public FormBody(Charset charset) {
        this.charset = charset;
    }

    public FormBody() {
        this(StandardCharsets.UTF_8);
    }

    public FormBody addBinary(String name, File file) throws FileNotFoundException {
        return addBinary(name, file, null);
    }

    public FormBody addBinary(String name, File file, String contentType) throws FileNotFoundException {
        Part part = new FilePart(name, file, contentType, charset);
        part.setBoundary(boundary);
        parts.add(part);
        useMultiPartMode = true;

        return this;
    }

    public FormBody addParameter(Map<String, String> params) {
        for (Map.Entry<String, String> entry : params.entrySet()) {
            // Each entry becomes a string part with the default content type, in the map's own
            // iteration order.
            addParameter(entry.getKey(), entry.getValue(), null);
        }
        return this;
    }

    public FormBody addParameter(String name, String value) {
        return addParameter(name, value, null);
    }

    public FormBody addParameter(String name, String value, String contentType) {
        // StringPart rejects null values and values containing NUL characters, so bad input fails
        // here rather than while sending.
        Part part = new StringPart(name, value, charset, contentType);
        part.setBoundary(boundary);
        parts.add(part);
        return this;
    }


    @Override
    public void sendData(OutputStream out) throws IOException {
        // Each part writes its own opening boundary, headers, data and trailing CRLF. Only the
        // closing delimiter, "--" + boundary + "--" CRLF, is written here.
        if (useMultiPartMode) {
            DataOutputStream dataOutputStream = new DataOutputStream(out);
            for (Part part : parts) {
                part.send(dataOutputStream);
            }

            dataOutputStream.writeBytes("--");
            dataOutputStream.writeBytes(boundary);
            dataOutputStream.writeBytes("--");
            dataOutputStream.writeBytes("\r\n");
        } else {
            // In URL-encoded mode, names are appended unchanged and only values are encoded, and
            // any per-part content type is not used. For example, a="x y" and b="1&2" give
            // "a=x+y&b=1%262".
            StringBuilder sb = new StringBuilder();
            for (Part part : parts) {
                if (sb.length() > 0) {
                    sb.append("&");
                }
                sb.append(part.getName());
                sb.append("=");
                sb.append(URLEncoder.encode(part.getValue(), charset.displayName()));
            }
            out.write(sb.toString().getBytes(charset));
        }
        out.flush();
        // Closing here ends the caller's stream, so no further bytes can follow the body.
        out.close();
    }

    @Override
    public Header getContentType() {
        if (useMultiPartMode) {
            return Header.newContentType("multipart/form-data; boundary=" + boundary);
        } else {
            // This uses the canonical charset name, for example "UTF-8" for the default.
            return Header.newContentType("application/x-www-form-urlencoded; charset=" + charset.name());
        }
    }

    public Charset getCharset() {
        return charset == null ? StandardCharsets.UTF_8 : charset;
    }

    public boolean isUseMultiPartMode() {
        return useMultiPartMode;
    }

    public List<Part> getParts() {
        return parts;
    }
}
