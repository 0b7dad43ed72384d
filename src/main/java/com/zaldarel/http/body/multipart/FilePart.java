/*
 * A multipart part that streams a file's raw bytes. It defaults to application/octet-stream, UTF-8
 * and binary transfer encoding. The constructor checks that the file is a regular, readable file,
 * so bad paths fail when the part is added rather than in the middle of a request. Part.send calls
 * the header and data hooks in order; this class adds a filename attribute to the disposition line
 * and reopens the file on each send.
 */
package com.zaldarel.http.body.multipart;

import com.zaldarel.http.utils.Encoding;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/**
 * FilePart */
public class FilePart extends Part {

    /** Default content encoding of file attachments. */
    public static final String DEFAULT_CONTENT_TYPE = "application/octet-stream";

    /** Default transfer encoding of file attachments. */
    public static final String DEFAULT_TRANSFER_ENCODING = "binary";

    /** Attachment's file name as a part of the Content-Disposition header. */
    protected static final String FILE_NAME = " filename=";

    private final File athFile;

    public FilePart(String name, File athFile, String contentType, Charset charset) throws FileNotFoundException {
        // The defaults are resolved inline because the call to super must come first, before the
        // null check on the file.
        super(name, contentType == null ? DEFAULT_CONTENT_TYPE : contentType, charset == null ? StandardCharsets.UTF_8 : charset, DEFAULT_TRANSFER_ENCODING);

        if (athFile == null) {
            throw new IllegalArgumentException("athFile can't be null.");
        }

        if (!athFile.isFile()) {
            throw new FileNotFoundException("File: " + athFile.getName() + " is not a normal file.");
        } else if (!athFile.canRead()) {
            throw new FileNotFoundException("File: " + athFile.getName() + " is not readable.");
        }

        this.athFile = athFile;
    }

    public FilePart(String name, File file) throws FileNotFoundException {
        this(name, file, null, null);
    }

    @Override
    protected void sendData(OutputStream out) throws IOException {
        // try-with-resources closes the file even if a write fails. The 4096-byte buffer keeps
        // memory use fixed whatever the file's size.
        try (InputStream is = new FileInputStream(athFile)) {
            byte[] buffer = new byte[4096];
            int len;
            while ((len = is.read(buffer)) > 0) {
                out.write(buffer, 0, len);
            }
        }
    }

    @Override
    protected void sendDispositionHeader(OutputStream out) throws IOException {
        super.sendDispositionHeader(out);
        // Only the file's last path segment is sent. For field "doc" and file /tmp/a.txt, the line
        // reads: name="doc";  filename="a.txt", with two spaces because of the base method's
        // trailing space.
        out.write((FILE_NAME + "\"" + athFile.getName() + "\"").getBytes(StandardCharsets.UTF_8));
    }

    @Override
    public String getValue() {
        // This returns the full path. FormBody's URL-encoded branch never sees it, because adding
        // a file forces multipart mode.
        return athFile.toString();
    }

    public File getFile() {
        return athFile;
    }

    @Override
    protected long lengthOfData() throws IOException {
        // length unknown
        return -1;
    }
}
