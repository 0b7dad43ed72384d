package com.zaldarel.http.body;

import com.zaldarel.http.header.Header;

import java.io.IOException;
import java.io.OutputStream;

/**
 * data sender */
public interface RequestBody {

    /**
     * send data to server
     *
     * @param out output to send data
     * @throws IOException IO error
     */
    void sendData(OutputStream out) throws IOException;

    /**
     * get content type
     *
     * @return type
     * */
    Header getContentType();


    /**
     * get content length header (null by default)
     *
     * @return length header
     */
    default Header getContentLength() {
        // Null means no Content-Length header is sent. Only bodies that know their byte count up
        // front override this.
        return null;
    }
}
