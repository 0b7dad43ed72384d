/*
 * Saves a 200 response body to distFile and returns the file's absolute path; any other status
 * becomes an IOException whose message is the response body read as text.
 */
package com.zaldarel.http.handler;

import com.zaldarel.http.HttpResponse;
import com.zaldarel.http.utils.StreamUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;

public class DownloadHandler implements ResponseHandler<String> {

    public File distFile;

    public DownloadHandler(File distFile) {
        this.distFile = distFile;
    }

    @Override
    public String handle(HttpResponse response) throws IOException {
        int code = response.getResponseCode();
        if (code == HttpURLConnection.HTTP_OK) {
            File parentFile = distFile.getParentFile();
            // Missing parent directories are created first; a bare file name has no parent, so
            // nothing is created then.
            if (parentFile != null && !parentFile.exists()) {
                parentFile.mkdirs();
            }
            // The output stream is opened without append, so an existing file at distFile is
            // overwritten.
            try (FileOutputStream fis = new FileOutputStream(distFile);
                 InputStream in = response.getInputStream()) {
                byte[] buf = new byte[4096];
                while (true) {
                    int i = in.read(buf);
                    if (i <= 0) {
                        break;
                    }
                    fis.write(buf, 0, i);
                }
            }

            return distFile.getAbsolutePath();
        } else {
            try (InputStream in = response.getInputStream()) {
                throw new IOException(StreamUtils.toString(in));
            }
        }
    }
}
